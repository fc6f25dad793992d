/*
 * Glide listener that puts the target ImageView on a software layer when a PictureDrawable loads,
 * and removes the layer and logs the error when loading fails. Both callbacks return false, so
 * Glide still applies its normal result or error handling. Both casts require an ImageViewTarget;
 * any other target type throws ClassCastException.
 */
package com.evdenor.android.ui

import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<PictureDrawable>,
            isFirstResource: Boolean
    ): Boolean {
        val view = (target as ImageViewTarget<*>).view
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        Log.e("SVG Loading Error: ", "${e}")
        return false
    }

    override fun onResourceReady(
            resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?,
            dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        val view = (target as ImageViewTarget<*>).view
        // Hardware-accelerated canvases on older Android versions cannot draw a Picture, so a
        // software layer is used for PictureDrawable content.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
