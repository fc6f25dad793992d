/*
 * Draws a team logo as a circular image loaded by Glide, inside a circle-shaped box whose
 * light-gray-to-white vertical gradient shows as a ring when outlinePadding is above zero. The
 * same placeholder covers both the loading and the failed states. isUser chooses between full
 * color and grayscale through a color matrix applied to the drawn image.
 */
package com.evdenor.fp_ui.Composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.Placeholder

class UserLeagueDetailComposables {
    companion object {
        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
         fun RoundedTeamImage(
            url: String?,
            placeholder: Placeholder,
            size: Dp,
            outlinePadding: Dp = 0.dp,
            isUser: Boolean = true
        ) {

            // Non-user teams are drawn in grayscale
            val customMatrix = ColorMatrix()
            // Saturation 1 leaves colors as they are, while 0 reduces every pixel to its
            // luminance.
            if (isUser) {
                customMatrix.setToSaturation(1f)
            } else {
                customMatrix.setToSaturation(0f)
            }

            // wrapContentSize lets the box fit the image plus its padding, so the gradient ring is
            // exactly outlinePadding thick; for example, size 40.dp with outlinePadding 2.dp gives
            // a 44.dp circle.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.LightGray, Color.White)
                        ), shape = CircleShape
                    )
                    .padding(outlinePadding),
                contentAlignment = Alignment.TopStart
            ) {
                // size comes before clip, so the image is first fixed to a square of the given
                // size and then cropped to a circle of that diameter.
                GlideImage(
                    model = url,
                    contentDescription = "Team Logo",
                    modifier = Modifier
                        .size(size)
                        .clip(CircleShape),
                    failure = placeholder,
                    colorFilter = ColorFilter.colorMatrix(customMatrix),
                    loading = placeholder
                )

            }


        }
    }
}
