package com.evdenor.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically. Touch events have their X and Y swapped before the horizontal
 * paging logic sees them, and the page transformer moves pages along Y instead of X.
 */
public class VerticalViewPager extends ViewPager {


    @Override
    public boolean canScrollVertically(int direction) {
        // Vertical scrolling is reported from the horizontal capability, because paging runs on
        // the flipped coordinates. This calls ViewPager's own method, not the override below that
        // always returns false.
        return super.canScrollHorizontally(direction);
    }

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    private static final class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                //set Y position to swipe in from top
                float yPosition = position * pageHeight;
                view.setTranslationY(yPosition);


            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent flipXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Each axis is scaled by the view's aspect ratio so the point stays inside the bounds. On
        // a 1080x1920 view, (0, 1920) becomes (1080, 0). Applying this twice gives back the
        // original point.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is changed in place, so it must be flipped back before returning. Otherwise
        // children and later handlers see swapped coordinates.
        boolean intercepted = super.onInterceptTouchEvent(flipXY(ev));
        flipXY(ev);  // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(flipXY(ev));
        flipXY(ev);  // return touch coordinates to original reference frame for any child views
        return handled;
    }

}
