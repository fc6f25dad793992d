/*
 * Draws a draft-board promo card: a stretched background image, a header image, a subtitle, a
 * two-by-two grid of sync buttons and a "See All" link. Every tap goes through the one syncLeague
 * callback. Each sync button passes its own FPImportOpenHost value, and "See All" passes null, so
 * the caller can tell a chosen host from a general request. syncButton draws one of these bordered
 * host rows. textBrush is a separate modifier that paints a brush only over the pixels a
 * composable has already drawn.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdenor.android.R
import com.evdenor.android.util.Helpers
import com.evdenor.util.composableColor
import com.evdenor.util.handleClick

/**
 * The outer Box takes its size only from the caller's modifier. The background image then fills
 * those bounds, and the content column is laid over it from the top-left corner.
 */
@Composable
fun LeagueViewDraftBoardPromoView(
    title: String,
    subtitle: String,
    modifier: Modifier,
    syncLeague: (FPImportOpenHost?) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to cover the card exactly, without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.no_draft_background),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With Fit and full width, the header's height follows the image's own aspect ratio,
            // so the content below starts wherever the image ends.
            Image(
                painter = painterResource(R.drawable.draft_board_gradient),
                contentDescription = "Draft Board",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            // The negative offset moves this block up 30dp so it overlaps the bottom of the header
            // image. Offset does not change measured size, so the parent column still reserves the
            // block's original slot, which leaves 30dp of empty space below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .offset(
                        x = 0.dp,
                        y = -30.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(R.drawable.custom_draft_advice),
                    contentDescription = "",
                )

                // This padding is added on top of the column's own 20dp horizontal padding, so the
                // subtitle text sits 40dp in from each side of the card.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(R.font.roboto_medium),
                        ),
                        letterSpacing = 0.14.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        lineHeight = 24.5.sp
                    )
                )

                // Two rows of two buttons each form the grid, with 8dp between rows and 8dp
                // between buttons.
                Column(
                    modifier = Modifier
                        .padding(top = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both buttons in a row get weight 1f, so the Row shares the available
                        // width equally between them. For example, 300dp of width minus the 8dp
                        // gap gives 146dp per button. The first string is the icon key, and the
                        // host value is what the button reports when tapped.
                        syncButton(
                            "yahoo",
                            "Sync Yahoo",
                            FPImportOpenHost.Yahoo,
                            Modifier.weight(1f),
                            syncLeague
                        )
                        syncButton(
                            "sleeper",
                            "Sync Sleeper",
                            FPImportOpenHost.Sleeper,
                            Modifier.weight(1f),
                            syncLeague
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        syncButton(
                            "espn",
                            "Sync ESPN",
                            FPImportOpenHost.ESPN,
                            Modifier.weight(1f),
                            syncLeague
                        )
                        syncButton(
                            "nfl",
                            "Sync NFL.com",
                            FPImportOpenHost.NFL,
                            Modifier.weight(1f),
                            syncLeague
                        )
                    }

                }

                // handleClick is applied before padding, so the 25dp top padding is part of the
                // tappable area. The callback gets null here rather than a host.
                Row(
                    modifier = Modifier
                        .handleClick {
                            syncLeague(null)
                        }
                        .padding(top = 25.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "See All",
                        modifier = Modifier.padding(end = 8.dp),
                        color = R.color.promo_blue.composableColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_chevron),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Renders one host button as a white row with rounded corners and a border. It shows the icon
 * found for the image key and the title, and calls syncLeague with host when tapped. The caller's
 * modifier is applied first, so a weight passed in controls the button's width.
 */
@Composable
fun syncButton(
    image: String,
    title: String,
    host: FPImportOpenHost,
    modifier: Modifier,
    syncLeague: (FPImportOpenHost?) -> Unit
) {
    // The background and the border use the same 8dp corner radius, so the fill and the outline
    // line up.
    Row(
        modifier = Modifier
            .then(modifier)
            .background(
                Color.White,
                shape = RoundedCornerShape(
                    size = 8.dp
                )
            )
            .border(
                width = 1.dp,
                color = R.color.draft_board_divider_grey.composableColor,
                shape = RoundedCornerShape(size = 8.dp)
            )
            .handleClick(onClick = {
                syncLeague(host)
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The drawable id comes from Helpers.getHostImageResId using the key string. The 22dp icon
        // with 12dp of padding above and below gives a row at least 46dp tall. The label's 24.5sp
        // line height only matters if the text grows taller than that.
        Image(
            painter = painterResource(Helpers.getHostImageResId(image)),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 30.dp)
                .padding(vertical = 12.dp)
                .size(22.dp)
                .clip(RoundedCornerShape(4.dp))

        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = R.color.promo_blue.composableColor,
            fontWeight = FontWeight.SemiBold,
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_medium),
                ),
                letterSpacing = 0.14.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                color = Color(0xFF0769DE),
                lineHeight = 24.5.sp
            )
        )
        // Because this weighted spacer takes up the leftover width, the row fills its full
        // allotted width. The white, bordered background therefore spans the whole button, while
        // the icon and label stay packed at the start.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Draws the element's content first, then paints the brush over it. Only the pixels the content
 * actually covered take the brush colours, which gives gradient-filled text or icons, and
 * transparent areas stay transparent.
 */
fun Modifier.textBrush(brush: Brush) =
    this
        .graphicsLayer(alpha = 0.99f) // offscreen layer so the blend mode only affects this content
        .drawWithCache {
            onDrawWithContent {
                drawContent() // draw the element first so it can act as the mask
                drawRect(brush, blendMode = BlendMode.SrcAtop) // SrcAtop paints the brush only where content was drawn
            }
        }
