package com.evdenor.android.util.listeners;

/**
 * Implemented by view holders that change how they look while being dragged and after being
 * dropped.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Item is selected via drag & drop.
     */
    void onStartDrag();

    /**
     * Item has been dropped at the new position.
     */
    void onReleaseDrag();
}
