/*
 * Supplies a Column whose content is centered horizontally, with a faint shadow and a dashed
 * rounded border drawn behind the children. The border is painted in drawBehind, so it follows the
 * column's measured bounds and sits under the content. The caller's modifier is applied before the
 * shadow and border, so its size and padding decide the area the outline covers.
 */
package com.evdenor.fp_ui.Composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The companion object only groups the composable so callers reach it as
 * Containers.DottedLineColumn.
 */
class Containers {
    companion object {
        @Composable
        fun DottedLineColumn(
            modifier: Modifier = Modifier,
            verticalColumnCenter: Arrangement.Vertical? = null,
            content: @Composable ColumnScope.() -> Unit = {},
        ) {

            // Width and dash lengths are raw pixels, not dp: 20px dash, 20px gap, 8px thick. On
            // denser screens it therefore looks thinner. Half the width (4px) falls outside the
            // bounds.
            val dashed = Stroke(
                width = 8f,
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(20f, 20f),
                    phase = 0f
                )
            )

            // The shadow colors have alpha 0x0D, about 5% opacity.
            Column(
                modifier = modifier
                    .shadow(
                        elevation = 15.dp,
                        ambientColor = Color(0x0D000000),
                        spotColor = Color(0x0D000000),
                    )
                    .drawBehind {
                        // The 15dp radius is converted with the draw scope's density, so corners
                        // scale with the screen.
                        drawRoundRect(
                            color = Color(0xFFE1E4E5),
                            cornerRadius = CornerRadius(15.dp.toPx()),
                            style = dashed
                        )
                    },
                verticalArrangement = verticalColumnCenter ?: Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no content given, the column draws only its border and shadow.
                content()
            }
        }
    }
}
