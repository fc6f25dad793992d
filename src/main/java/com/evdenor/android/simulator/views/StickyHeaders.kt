package com.evdenor.android.simulator.views

import android.view.View

/**
 * Interface for ItemDecoration implementations to return a sticky header item for a
 * certain position in the RecyclerView
 */
interface StickyHeaders {

    /**
     * @param position layout position of the item in question
     * @return true if the item at `position` is a sticky header
     */
    fun isStickyHeader(position: Int): Boolean

    /**
     * Allows Decoration classes to setup and down Views of sticky headers when they are
     * bound and recycled by the Adapter.
     */
    interface ViewSetup {
        /**
         * Setup the view for presentation. This will be called when the sticky header view is about to
         * be presented to the user.
         *
         * @param stickyHeader the view to prepare
         */
        fun setupStickyHeaderView(stickyHeader: View)

        /**
         * Tear down the sticky header view. This will be called when the View is recycled, so that
         * it can be re-bound to another position
         *
         * @param stickyHeader the view to tear down
         */
        fun teardownStickyHeaderView(stickyHeader: View)
    }
}
