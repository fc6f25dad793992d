/*
 * Draws a filled, slanted amber bar across the whole area of a layout. The bar is drawn after the
 * normal layout drawing, so it covers the background and any children. The top edge is inset by
 * one dp on the left and the bottom edge by one dp on the right, which gives a parallelogram.
 */
package com.evdenor.android.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.RelativeLayout

class TabHeaderUnderlineView : RelativeLayout {

    /* Color of the rect interior */
    var mInnerPaint: Paint? = null


    // Horizontal inset (in dp) of the slanted ends
    val innerSpacing = 1f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Every constructor calls this, so the paint is ready before the first draw.
     */
    private fun init() {

        mInnerPaint = Paint().apply {
            color = Color.parseColor("#FFB800")
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND // default: MITER
        }
    }


    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // For example, with density 2, width 100 and height 4 the corners are (2,0), (100,0),
        // (98,4) and (0,4).
        val path = Path()
        path.moveTo(convertDpiToPixel(innerSpacing), 0F)
        path.lineTo(width.toFloat(), 0F)
        path.lineTo((width - convertDpiToPixel(innerSpacing)), height.toFloat())
        path.lineTo(0F, height.toFloat())
        path.lineTo(convertDpiToPixel(innerSpacing), 0F)

        mInnerPaint?.let { canvas.drawPath(path, it) }
    }

    fun convertDpiToPixel(dpi: Float): Float {
        // Uses the system display density, not the density from this view's context.
        return dpi * Resources.getSystem().displayMetrics.density
    }

}
