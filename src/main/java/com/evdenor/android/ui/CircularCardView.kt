/*
 * A CardView whose corner radius follows its height, so it draws as a pill or, when square, as a
 * circle.
 */
package com.evdenor.android.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.cardview.widget.CardView

class CircularCardView : CardView {
    constructor(context: Context?) : super(context!!) {}
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs) {
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
    }

    override fun draw(canvas: Canvas) {
        // Recomputed on every draw; integer halving makes a height of 121 give a radius of 60.
        radius = (height/2).toFloat()
        super.draw(canvas)
    }
}
