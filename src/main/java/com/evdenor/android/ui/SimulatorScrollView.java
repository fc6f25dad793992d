/*
 * Overrides only the intercept step. It records where each gesture starts and, while the finger
 * has moved more sideways than up or down, declines to intercept, so children keep receiving the
 * moves.
 */
package com.evdenor.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The draft room's vertical scroller. It leaves a horizontal drag to the stat rows inside it
 * instead of taking the gesture over.
 */
public class SimulatorScrollView extends ScrollView {

    private float downX;
    private float downY;

    public SimulatorScrollView(Context context) {
        super(context);
    }

    public SimulatorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimulatorScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares travel from the down point: dx 30, dy 10 leaves the gesture to the
                // child, while dx 10, dy 30 goes on to ScrollView's own vertical check.
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
