/*
 * Tracks one touch gesture at a time. The down event picks the row under the finger and asks
 * canDismiss. Move events slide and fade that row once the drag is clearly horizontal. The up
 * event decides, by distance or fling speed, whether to animate the row out and call onDismiss or
 * animate it back. reset clears the per-gesture state after each up or cancel.
 */
package com.evdenor.android.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-dismiss for the rows of a RecyclerView: a row dragged sideways past half its width,
 * or flung, slides out and is reported through DismissCallbacks; otherwise it slides back.
 */
public class SwipeDismissRecyclerViewTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions);
    }

    private final RecyclerView recyclerView;
    private final DismissCallbacks callbacks;
    private final int slop;
    /**
     * Sixteen times the system minimum, so only a fast flick dismisses a row without the
     * half-width distance.
     */
    private final int minFlingVelocity;
    private final long animationTime;

    private float downX;
    private float downY;
    private boolean swiping;
    private int downPosition = RecyclerView.NO_POSITION;
    private View downView;
    /**
     * Obtained only on a down over a dismissable row and released in reset; move and up events do
     * nothing while it is null.
     */
    private VelocityTracker velocityTracker;

    public SwipeDismissRecyclerViewTouchListener(RecyclerView recyclerView, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(recyclerView.getContext());
        this.slop = vc.getScaledTouchSlop();
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        this.animationTime = recyclerView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (downView != null) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    downPosition = recyclerView.getChildAdapterPosition(downView);
                    if (callbacks.canDismiss(downPosition)) {
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                    } else {
                        downView = null;
                    }
                }
                // Returns false so the RecyclerView still gets the down and keeps its usual tap
                // and scroll handling.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // A swipe starts when horizontal travel passes the slop and vertical travel stays
                // under half of it: with a slop of 16, dx 40, dy 15 starts one and dx 40, dy 25
                // does not. Once started, it stays on until reset.
                if (Math.abs(deltaX) > slop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    // Keeps the RecyclerView's parents from taking the gesture while the row is
                    // dragged.
                    recyclerView.requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                    // Alpha falls from 1 to 0 as the row travels half its width, e.g. 100 px on a
                    // 400 px row gives 0.5, and stays at 0 beyond that.
                    downView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / downView.getWidth())));
                    // Consuming the move keeps the list from scrolling during the swipe.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }
                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                // Dismissing needs an active swipe plus either travel past half the row width or a
                // fling of at least minFlingVelocity in the same direction as the travel; a fast
                // fling back toward the start does not dismiss.
                boolean dismiss = swiping && (Math.abs(deltaX) > downView.getWidth() / 2
                        || (Math.abs(velocityX) >= minFlingVelocity && (velocityX < 0) == (deltaX < 0)));
                final View swipedView = downView;
                final int position = downPosition;
                if (dismiss) {
                    swipedView.animate().translationX(deltaX > 0 ? swipedView.getWidth() : -swipedView.getWidth())
                            .alpha(0).setDuration(animationTime).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // The row is put back in place before onDismiss, so the view
                                    // does not keep the offset or the transparency when it is
                                    // reused.
                                    swipedView.setTranslationX(0);
                                    swipedView.setAlpha(1);
                                    callbacks.onDismiss(recyclerView, new int[]{position});
                                }
                            });
                } else if (swiping) {
                    swipedView.animate().translationX(0).alpha(1).setDuration(animationTime);
                }
                reset();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (downView != null && swiping) {
                    downView.animate().translationX(0).alpha(1).setDuration(animationTime);
                }
                reset();
                break;
            }
        }
        return false;
    }

    private void reset() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
        downView = null;
        downPosition = RecyclerView.NO_POSITION;
        swiping = false;
    }
}
