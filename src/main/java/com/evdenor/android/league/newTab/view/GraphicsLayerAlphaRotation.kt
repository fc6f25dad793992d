/*
 * Graphics-layer block that turns content upside down with a 180-degree rotation and sets alpha to
 * 0.99.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object GraphicsLayerAlphaRotation : (GraphicsLayerScope) -> Unit {
    override fun invoke(gls: GraphicsLayerScope) {
        gls.alpha = 0.99f
        gls.rotationZ = 180f
    }
}
