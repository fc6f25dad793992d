/*
 * Snaps horizontal LinearLayoutManager lists to the start edge instead of the centre. findSnapView
 * picks either the first visible item or the one after it. calculateDistanceToFinalSnap turns that
 * view into the scroll that brings its decorated start to the start padding. Both read positions
 * through one cached OrientationHelper.
 */
package com.evdenor

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so the item nearest the start lines up with the list's start edge.
 */
class StartSnapHelper : LinearSnapHelper() {

    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = helper(layoutManager)
            // A view left of the start edge gives a negative value. With start padding 0 and
            // decorated start -80, the list scrolls back 80px. out[1] stays 0, and a vertical
            // layout gets {0, 0}.
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        // No snap once the last item is fully shown, so the list can rest at its end.
        if (first == RecyclerView.NO_POSITION || layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
            return null
        }
        val view = layoutManager.findViewByPosition(first) ?: return null
        val helper = helper(layoutManager)
        // Past half of the first item, the next one snaps to the start.
        return if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2 && helper.getDecoratedEnd(view) > 0) {
            view
        } else {
            layoutManager.findViewByPosition(first + 1)
        }
    }

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Built for the first layout manager seen and reused after that.
        return horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
    }
}
