/*
 * Passes each scroll change on to one listener, then derives two more signals from the horizontal
 * offset. A direction event fires only when the movement's sign differs from the last one seen. An
 * edge event fires on every change that leaves the offset at 0 or at the right end of the first
 * child. The remembered direction is the only state kept between calls; with no listener set,
 * nothing is reported and the direction is not updated.
 */
package com.evdenor.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports its scrolling: every change, a change of direction, and
 * reaching either end.
 */
public class FPHorizontalScrollView extends HorizontalScrollView {

    public enum Direction {
        LEFT, RIGHT
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        default void onScrollDirectionChanged(Direction direction) {
        }

        default void onScrolledToLeft() {
        }

        default void onScrolledToRight() {
        }
    }

    private OnScrollChangedListener onScrollChangedListener;
    /**
     * Null until the first horizontal move, so that first move always fires
     * onScrollDirectionChanged.
     */
    private Direction direction;

    public FPHorizontalScrollView(Context context) {
        super(context);
    }

    public FPHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FPHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        OnScrollChangedListener listener = onScrollChangedListener;
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        if (l != oldl) {
            Direction now = l > oldl ? Direction.RIGHT : Direction.LEFT;
            if (now != direction) {
                direction = now;
                listener.onScrollDirectionChanged(now);
            }
        }
        if (l <= 0) {
            listener.onScrolledToLeft();
        } else if (getChildCount() > 0 && l + getWidth() >= getChildAt(0).getWidth()) {
            listener.onScrolledToRight();
        }
    }
}
