package com.evdenor.classhelpers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom LinearLayoutManager which scales its children down the farther they are from the
 * center of the RecyclerView while scrolling.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * Amount by which an item is shrunk at the maximum distance from the center
     */
    private final float mShrinkAmount = 0.15f;
    /**
     * Fraction of the half size of the RecyclerView beyond which no further shrinking is applied
     */
    private final float mShrinkDistance = 0.9f;

    public CenterZoomLayoutManager(final Context context) {
        super(context);
    }

    public CenterZoomLayoutManager(final Context context, final int orientation,
            final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Handle vertical scroll and scale recycler view items.
     */
    @Override
    public int scrollVerticallyBy(final int consumed, final RecyclerView.Recycler recycler,
            final RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            // The scroll happens first, so the scaling below uses child positions after the move.
            int result = super.scrollVerticallyBy(consumed, recycler, state);
            // Allow the items to be scaled on the y position
            float midpoint = getHeight() / 2.f;
            float d0 = 0.f;
            // Children whose centres are at least 90% of half the height away from the middle all
            // get the minimum scale.
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
                float distanceMid = Math.abs(midpoint - childMidpoint);
                float distance = Math.min(d1, distanceMid);
                // Linear step from 1 at the centre down to 0.85 at d1. Example: height 1000 gives
                // midpoint 500 and d1 450; a child centred 225px off gets 1 - 0.15 * 0.5 = 0.925.
                float scale = s0 + (s1 - s0) * ((distance - d0) / (d1 - d0));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }

            return result;
        }
        // When the orientation does not match, the scroll is ignored and no distance is consumed.
        return 0;
    }

    /**
     * Handle horizontal scroll and scale recycler view items.
     */
    @Override
    public int scrollHorizontallyBy(final int consumed, final RecyclerView.Recycler recycler,
            final RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            // Same mapping as the vertical case, measured along the width instead.
            int result = super.scrollHorizontallyBy(consumed, recycler, state);
            // Allow the items to be scaled on the x position
            float midpoint = getWidth() / 2.f;
            float d0 = 0.f;
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
                float distanceMid = Math.abs(midpoint - childMidpoint);
                float distance = Math.min(d1, distanceMid);
                float scale = s0 + (s1 - s0) * ((distance - d0) / (d1 - d0));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }

            return result;
        }
        return 0;
    }
}
