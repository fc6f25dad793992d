/*
 * Draws a tappable premium promo card: a white rounded box with a dashed grey outline, holding a
 * row with an avatar placeholder, a premium icon and a heading, and a description text layered
 * over the same box. Tapping anywhere on the card calls addLeague on the activity that
 * getAsMainActivity resolves from the composition's context. The dashedBorder modifier draws the
 * dashed outline after the content, so the dashes sit on top of the card.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdenor.android.R
import com.evdenor.android.ui.LeagueAvatarViewCompose
import com.evdenor.util.getAsMainActivity
import com.evdenor.util.handleClick

@Composable
fun LeaguePremiumPromoView(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The background comes before dashedBorder and handleClick comes before padding, so the fill,
    // the outline and the tap area all cover the full card rather than the padded inner area.
    Box(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(18.dp))
            .dashedBorder(SolidColor(Color(0xFFCED2D8)), RoundedCornerShape(18.dp))
            .handleClick {
                // If getAsMainActivity returns null, the safe call skips addLeague and the tap
                // does nothing.
                context.getAsMainActivity()?.addLeague()
            }
            .padding(15.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // IntrinsicSize.Min sets the row's height to its children's minimum intrinsic height
        // instead of letting it stretch to the box constraints.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {

            // No league is passed, and isPremiumPromo is set instead; the 16dp clip rounds the
            // 66dp square.
            LeagueAvatarViewCompose(
                league = null,
                modifier = Modifier
                    .size(66.dp)
                    .clip(RoundedCornerShape(16.dp)),
                isPremiumPromo = true,
            )

            Image(
                painter = painterResource(id = R.drawable.ic_premium),
                contentDescription = "Premium Logo",
                modifier = Modifier
                    .width(width = 20.dp)
                    .height(height = 16.dp)
            )

            Text(
                text = context.getString(R.string.get_premium),
                style = TextStyle(
                    color = Color(0xFF0769DE),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.roboto_bold))
                )
            )
        }

        // This text is a sibling of the Row inside the TopStart box, so it overlaps the row. The
        // 77dp start padding moves it past the 66dp avatar plus the 10dp spacing (76dp), and the
        // 26dp top padding places it below the heading line.
        Text(
            text = context.getString(R.string.get_premium_desc),
            maxLines = 2,
            modifier = Modifier.padding(
                start = 77.dp,
                top = 26.dp
            ),
            style = TextStyle(
                color = Color(0xFF525A67),
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.roboto))
            )
        )

    }
}

/**
 * Draws a dashed border around the Shape. The area inside of the border keeps the same paint.
 *
 * @param strokeWidth Create a Pen with this Stroke Width
 * @param brush Supply a Brush.
 * @param shape Shape the border follows
 * @param cap Path ending of the dashes
 * @param dashLength The length of individual dashes
 * @param gapLength The length between dashes
 */
fun Modifier.dashedBorder(
    brush: Brush,
    shape: Shape,
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round
): Modifier {
    return drawWithContent {
        // The outline is rebuilt on every draw from the current size and layout direction, so it
        // follows the card when it resizes.
        val outline = shape.createOutline(size, layoutDirection, this)
        // The intervals alternate on and off along the path, starting with a dash because the
        // phase is 0. Round caps add half the stroke width at each end, so the defaults of a 6dp
        // dash, a 4dp gap and a 2dp stroke show about 8dp dashes with 2dp gaps.
        val stroke = Stroke(width = strokeWidth.toPx(),
            cap = cap,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(dashLength.toPx(), gapLength.toPx()),
                0f
            )
        )
        // The content is drawn first so the outline is painted over the background and the
        // children rather than under them.
        drawContent()
        drawOutline(outline = outline, brush = brush, style = stroke)
    }
}
