/*
 * Builds an ItemTouchHelper and attaches it to a RecyclerView. A horizontal swipe scrolls the
 * row's itemView sideways to reveal a layout underneath, up to a width given in dp, instead of
 * dismissing the row. The swipe threshold and escape velocity are set to Int.MAX_VALUE, so
 * onChildDraw does the work, and the callback's fields carry scroll state from one frame to the
 * next. When a closed row starts moving left, other open rows are closed with a short bounce
 * posted on the main looper. For the queue adapter, vertical drags reorder queuedPlayers in place.
 */
package com.evdenor.android.simulator.views

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.simulator.NewSimulatorFragment
import com.evdenor.android.util.FantasyPlayer

class SwipeHelperCallback {
    /**
     * Assigned only at the end of setItemTouchHelper, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var touchHelper: ItemTouchHelper

    fun getSwipeTouchHelper(): ItemTouchHelper {
        return touchHelper
    }

    /**
     * Each call builds a new callback and helper for recyclerView and replaces the stored
     * touchHelper. underlyingLayoutWidth is in dp and is converted with the screen density.
     */
    fun setItemTouchHelper(
        context: Context,
        fragment: NewSimulatorFragment,
        recyclerView: RecyclerView,
        underlyingLayoutWidth: Float, // the width of the view UNDERNEATH the swipe views
        isQueueAdapter: Boolean = false, // To enable or disable Drag and Drop features
        queuedPlayers: MutableList<FantasyPlayer> = mutableListOf()
    ) {
        val swipeHelperCallback = object : ItemTouchHelper.Callback() {
            // This flag becomes true when the row is fully closed (scrollX 0). It stays true only
            // while dX is negative, and it is cleared once the row has scrolled, so the other rows
            // are closed only as this row starts to open.
            var leftSwipeChecker: Boolean = false
            private val handler: Handler
            // This is the row's scrollX captured at the frame where dX is 0. Active frames add the
            // finger movement to this base, so a swipe on a half-open row continues from where it
            // is.
            private var currentScrollX = 0
            private var currentScrollXWhenInActive = 0
            private var initXWhenInActive = 0f
            // These three fields snapshot scrollX and dX at the first frame after the finger is
            // lifted, for the proportional settle in onChildDraw.
            private var firstInActive = false
            // For example, 80 dp at density 2.75 gives 220 px, which is the widest the row may be
            // scrolled open.
            private val limitScrollX: Int = dipToPx(context, underlyingLayoutWidth)

            init {
                this.handler = Handler(Looper.getMainLooper())
            }

            // Because long press is turned off, a drag starts only through an explicit startDrag
            // call on the helper.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            // The threshold is a fraction of the view's width, so no release counts as a completed
            // swipe. ItemTouchHelper then animates dX back to 0, and that animation drives the
            // settle branch of onChildDraw.
            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                return Int.MAX_VALUE.toFloat()
            }

            override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
                // You need to return a big value since you don't want
                // your swipe action to be interrupted by
                // another "fling" gesture of the user
                return Int.MAX_VALUE.toFloat()
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // While the fragment reports that its scroll view is being touched, returning 0
                // turns off both swipe and drag for this row.
                if (fragment.isScrollViewBeingTouched()) {
                    return 0
                }
                return if (isQueueAdapter) {
                    var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    var swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    makeMovementFlags(dragFlags, swipeFlags)
                } else {
                    makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
                }


            }

            // For example, a drag from position 2 to 4 removes index 2 (the later items shift
            // down) and inserts the item at 4. That leaves the list in the same order that
            // notifyItemMoved(2, 4) tells the adapter. Outside the queue no drag flags are set, so
            // only the queue branch moves data.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                if (isQueueAdapter) {
                    val fromPosition = viewHolder.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition

                    val movedItem = queuedPlayers.removeAt(fromPosition)
                    queuedPlayers.add(toPosition, movedItem)

                    // Notify the adapter about the item move
                    recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)

                    return true

                }
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Swiping only scrolls the item in onChildDraw; nothing happens on a completed swipe
            }

            // When the gesture ends, this clamps scrollX into [0, limitScrollX]. Any value inside
            // that range is kept, so a row can stay partly open.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                if (viewHolder.itemView.scrollX > limitScrollX) {
                    viewHolder.itemView.scrollTo(limitScrollX, 0)
                } else if (viewHolder.itemView.scrollX < 0) {
                    viewHolder.itemView.scrollTo(0, 0)
                }
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Swipes are drawn by scrolling the content rather than translating the view, so
                // super is not called for them.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // A negative dX (finger moving left) raises scrollX, which is what opens the
                    // row.
                    if (viewHolder.itemView.scrollX == 0)
                        leftSwipeChecker = true
                    leftSwipeChecker = leftSwipeChecker && dX < 0

                    if (leftSwipeChecker) {
                        recoverSwipedItem(viewHolder, recyclerView)
                        if (viewHolder.itemView.scrollX != 0)
                            leftSwipeChecker = false
                    }


                    // scrollX == 0 means this is a new swipe event - no scrolling happened yet.
                    // scrollX > 0 means it's a continuation of a previous swipe and the new
                    // swipe should continue from there (and not reset it to the beginning).
                    // Note that this works since we're not changing the scrollX back to 0 after
                    // a swipe is completed; [recoverItemAnim] closes previously swiped views.
                    if (dX == 0f) {
                        currentScrollX = viewHolder.itemView.scrollX
                        firstInActive = true
                    }

                    // if it's active, it means the swipe is occurring
                    if (isCurrentlyActive) {
                        // scroll by the swipe distance, clamped to [0, limitScrollX]
                        var swipeDirection = currentScrollX + (-dX).toInt()
                        if (swipeDirection > limitScrollX)
                            swipeDirection = limitScrollX
                        else if (swipeDirection < 0)
                            swipeDirection = 0

                        viewHolder.itemView.scrollTo(swipeDirection, 0)
                    } else {
                        // The first frame after release records the scroll and dX. Later frames
                        // scale by dX's progress toward 0.
                        if (firstInActive) {
                            firstInActive = false
                            currentScrollXWhenInActive = viewHolder.itemView.scrollX
                            initXWhenInActive = dX
                        }

                        if (viewHolder.itemView.scrollX < limitScrollX) {
                            // scale the scroll position at release proportionally as dX settles
                            val moveXPos = (currentScrollXWhenInActive * dX / initXWhenInActive).toInt()
                            viewHolder.itemView.scrollTo(moveXPos, 0)

                        }
                    }
                }
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Only drags use ItemTouchHelper's default translation drawing.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }

            }


            // Only bound view holders are found, so rows that are off screen are not touched. The
            // row being swiped is skipped, as is any row whose scrollX is 0.
            private fun recoverSwipedItem(viewHolder: RecyclerView.ViewHolder, recyclerView: RecyclerView) {
                for (i in (recyclerView.adapter!!.itemCount downTo 0)) {
                    val child = recyclerView.findViewHolderForAdapterPosition(i)?.itemView
                    if (i != viewHolder.absoluteAdapterPosition && child != null && child.scrollX > 0) {
                        recoverItemAnim(child)
                    }
                }
            }

            // This closes the row at once, then plays a small bounce in raw pixels: 20 px at 50
            // ms, 0 at 100 ms, 10 at 200 ms and 0 at 300 ms.
            private fun recoverItemAnim(child: View?) {
                child?.scrollTo(0, 0)
                handler.postDelayed({ child?.scrollTo(20, 0) }, 50)
                handler.postDelayed({ child?.scrollTo(0, 0) }, 100)
                handler.postDelayed({ child?.scrollTo(10, 0) }, 200)
                handler.postDelayed({ child?.scrollTo(0, 0) }, 300)
            }
        }

        val touchHelper = ItemTouchHelper(swipeHelperCallback)
        touchHelper.attachToRecyclerView(recyclerView)

        // Store the ItemTouchHelper instance
        this.touchHelper = touchHelper
    }

    private fun dipToPx(context: Context, widthLimit: Float): Int {
        val metrics = context.resources.displayMetrics
        // The conversion truncates toward zero, so 80 dp at density 1.5 gives 120 px, and 10.5 dp
        // at 1.0 gives 10 px.
        return (widthLimit * metrics.density).toInt()
    }

}
