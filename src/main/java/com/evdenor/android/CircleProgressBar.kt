/*
 * Draws a circular progress ring: a light gray full circle with a colored arc over it that starts
 * at the top and runs clockwise. progress is a fraction where 1 is a full turn, and setting it
 * calls invalidate so that onDraw repaints. The geometry is computed in onSizeChanged and reused
 * by every draw.
 */
package com.evdenor.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {
    private var centerX: Float = 0F
    private var centerY: Float = 0F
    private var radius: Float = 0F
    private val backgroundWidth: Float = 10F
    private val progressWidth: Float = 10F

    var progress: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint().apply {
        color = Color.LTGRAY
        style = Paint.Style.STROKE
        strokeWidth = backgroundWidth
        isAntiAlias = true
    }

    private val progressPaint = Paint().apply {
        color = context.resources.getColor(R.color.progress_blue)
        style = Paint.Style.STROKE
        strokeWidth = progressWidth
        isAntiAlias = true
    }

    private val oval = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // The radius comes from the width only. For w=100 the centre is at 50, the radius is 40
        // and the oval spans 10 to 90.
        radius = centerX - progressWidth
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        // 270 degrees is twelve o'clock on the canvas, so progress 0.25 sweeps 90 degrees, ending
        // at three o'clock.
        canvas.drawArc(oval, 270f, 360 * progress, false, progressPaint)
    }
}
