/*
 * Lays out a RecyclerView as a horizontal row that snaps to items and reports which item ends up
 * centered. Attaching to a window stores the RecyclerView and hooks a LinearSnapHelper to it. When
 * scrolling goes idle, the manager compares each child's center with the list's center and passes
 * the nearest child's layout position to callback, if one is set.
 */
package com.evdenor.classhelpers

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SliderLayoutManager(context: Context) : LinearLayoutManager(context) {

    interface OnItemSelectedListener {
        fun onItemSelected(layoutPosition: Int)
    }

    var callback: OnItemSelectedListener? = null
    private lateinit var recyclerView: RecyclerView
    private val linearSnapHelper = LinearSnapHelper()

    init {
        orientation = RecyclerView.HORIZONTAL
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        // onScrollStateChanged reads this lateinit field, so reaching it before attachment throws
        // UninitializedPropertyAccessException.
        this.recyclerView = recyclerView!!
        linearSnapHelper.attachToRecyclerView(this.recyclerView)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Report the child whose center is closest to the center of the list
            val recyclerViewCenterX = getRecyclerViewCenterX()
            // Starting at the list width means any child closer than that can win; with no
            // children, NO_POSITION is what callback receives.
            var minDistance = recyclerView.width
            var position = RecyclerView.NO_POSITION
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX =
                    getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                val newDistance = Math.abs(childCenterX - recyclerViewCenterX)
                // Strict less-than keeps the earlier child when two are equally close.
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.getChildLayoutPosition(child)
                }
            }
            callback?.onItemSelected(position)
        }
    }

    private fun getRecyclerViewCenterX(): Int {
        // For example, left 20 and right 420 give 200.
        return (recyclerView.right - recyclerView.left) / 2
    }
}
