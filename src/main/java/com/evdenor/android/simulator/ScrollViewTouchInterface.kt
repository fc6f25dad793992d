/*
 * Lets an implementer report whether its scroll view is being touched; unless overridden, the
 * property reads false.
 */
package com.evdenor.android.simulator

interface ScrollViewTouchInterface {
    val isScrollViewBeingTouched: Boolean
        get() = false
}
