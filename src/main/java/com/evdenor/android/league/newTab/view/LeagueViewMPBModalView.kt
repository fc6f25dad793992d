/*
 * Draws a self-contained promotional card in Compose for a companion app: a trophy image, then a
 * content column shifted upward to overlap it, a headline and description, three rows of two
 * checkmarked feature labels, and a blue call-to-action button. Layout and text are fixed, so the
 * caller's modifier is the only outside influence on size and placement. The card holds no state,
 * and every recomposition builds the same tree. The context is used only by the button's click
 * lambda, which calls Helpers.openAppOrPlayStore with a package id chosen by ConfigUtils.isNFL()
 * at the moment of the tap.
 */
package com.evdenor.android.league.newTab.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import com.evdenor.util.composableColor
import com.evdenor.util.handleClick

/**
 * The caller's modifier comes first in the outer chain, so any padding or size it carries applies
 * outside the shadow, gradient and border rather than inside the card.
 */
@Composable
fun LeagueViewMPBModalView(
    context: Context,
    modifier: Modifier
) {

    // The shadow colors are ARGB with alpha 0x0D (13 of 255, about 5% black), which keeps the
    // elevation faint. endY = POSITIVE_INFINITY makes the gradient span the card's full drawn
    // height, so it runs from 0.98 grey at the top to pure white at 75% of the height, and the
    // last quarter is solid white. Background and border share the same 18dp rounded shape so
    // their edges line up.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .shadow(
                elevation = 8.dp,
                ambientColor = Color(0x0D000000),
                spotColor = Color(0x0D000000),
            )
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to Color(red = 0.98f, green = 0.98f, blue = 0.98f, alpha = 1f),
                        0.75f to Color(red = 1f, green = 1f, blue = 1f, alpha = 1f),
                        1f to Color(red = 1f, green = 1f, blue = 1f, alpha = 1f)
                    ),
                    startY = 0f,
                    endY = Float.POSITIVE_INFINITY
                ),
                shape = RoundedCornerShape(18.dp),
            )
            .border(1.dp, R.color.draft_board_divider_grey.composableColor,RoundedCornerShape(18.dp))
    ) {

        // fillMaxWidth with ContentScale.Fit makes the image as wide as the card, with its height
        // set by the drawable's aspect ratio, and the content column below is placed after that
        // height.
        Image(
            painter = painterResource(R.drawable.league_view_trophy),
            contentDescription = "Trophy",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )

        // offset only moves where the column is drawn, not how it is measured, so the text
        // overlaps the bottom 30dp of the trophy while the outer column still reserves the full
        // height, leaving about 30dp of empty card under the button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .offset(y = (-30).dp)
        ) {

            // With no width modifier the headline wraps its content and is centered by the parent;
            // textAlign only matters when it breaks onto several lines.
            Text(
                text = "Winning Lineup Advice",
                color = R.color.black.composableColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // No color is set here, so this text falls back to the ambient text style and content
            // color instead of R.color.black. The horizontal padding insets it a further 20dp on
            // each side inside the already padded column.
            Text(
                text = "Get custom start/sit, waiver, and trade advice in the FREE My Playbook app.",
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
            )

            // MARK: FeatureList-showing row
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
            ) {

                // Both cells have weight 1f, so they split the row evenly whatever the label
                // lengths; in a 300dp row each cell gets 150dp. Because the trailing Spacer also
                // has weight, it takes all leftover width, so Arrangement.Center has nothing left
                // to center, and the icon and label sit at the cell's start, lined up with the
                // cells in the rows below.
                Row(modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    // padding comes before size, so the 8dp on each side lies outside the 18dp
                    // icon and the icon takes 34dp of the cell's width.
                    Image(
                        painter = painterResource(R.drawable.checkmark_with_gray_circle),
                        contentDescription = "check",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(18.dp)
                    )
                    // Unweighted children are measured before the weighted Spacer, so the label
                    // gets the cell width left after the 34dp icon and wraps there if it is too
                    // long, since no maxLines is set.
                    Text(
                        text = "Player Rankings",
                        color = R.color.black.composableColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    // This weighted Spacer is what pushes the icon and label to the cell's start,
                    // as described for the first cell.
                    Spacer(Modifier.weight(1f))
                }

                // Same cell layout as the first one; both labels in this row share its 20dp top
                // gap.
                Row(modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.checkmark_with_gray_circle),
                        contentDescription = "check",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(18.dp)
                    )
                    // Label text is the only difference between this cell and the first; all cells
                    // must keep identical icon padding and size for the columns to line up.
                    Text(
                        text = "Injury Alerts",
                        color = R.color.black.composableColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    // Removing this spacer would let Arrangement.Center center this label and put
                    // it out of line with the left-aligned cells above and below.
                    Spacer(Modifier.weight(1f))
                }

            }

            // MARK: FeatureList-showing row
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {

                // This row and the last use a 12dp top gap against the first row's 20dp, which
                // groups the feature list below the description.
                Row(modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.checkmark_with_gray_circle),
                        contentDescription = "check",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(18.dp)
                    )
                    // A longer label such as this one is more likely to wrap on narrow screens,
                    // since each cell gets only half the content width minus the icon.
                    Text(
                        text = "Start/Sit Advice",
                        color = R.color.black.composableColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.weight(1f))
                }

                // Right-hand cell, with the same weight-based split as the left one.
                Row(modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.checkmark_with_gray_circle),
                        contentDescription = "check",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(18.dp)
                    )
                    Text(
                        text = "Waiver Assistant",
                        color = R.color.black.composableColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.weight(1f))
                }

            }

            // MARK: FeatureList-showing row
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {

                // Last feature row, built like the two above it.
                Row(modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.checkmark_with_gray_circle),
                        contentDescription = "check",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(18.dp)
                    )
                    Text(
                        text = "Trade Analyzer",
                        color = R.color.black.composableColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.weight(1f))
                }

                // The final cell mirrors the others, so both label columns stay aligned down all
                // three rows.
                Row(modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.checkmark_with_gray_circle),
                        contentDescription = "check",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(18.dp)
                    )
                    Text(
                        text = "Daily Analysis",
                        color = R.color.black.composableColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.weight(1f))
                }

            }

            // padding comes before background and handleClick in the chain, so the 20dp gap above
            // the button is neither blue nor inside the area handleClick is attached to; only the
            // filled 6dp-rounded box is.
            Box(
                contentAlignment = Alignment.Center, // Align content inside the box
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .background(R.color.promo_blue.composableColor, RoundedCornerShape(6.dp))
                    .handleClick {
                        // The package id is chosen each time the button is tapped, not when the
                        // card is composed: "com.evdenor.myplaybook" when ConfigUtils.isNFL() is
                        // true, otherwise "com.evdenor.myplaybookmlb".
                        Helpers.openAppOrPlayStore(
                            context,
                            if (ConfigUtils.isNFL()) "com.evdenor.myplaybook"
                            else "com.evdenor.myplaybookmlb")
                    }
            ) {
                // The 14dp vertical padding on the label sets the button's height, one line of
                // 16sp text plus 28dp, while the Box supplies the full width.
                Text(
                    text = "Get My Playbook",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(vertical = 14.dp)
                )
            }

        }
    }
}
