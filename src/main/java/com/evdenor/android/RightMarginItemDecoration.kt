/*
 * Declares a RecyclerView item decoration subclass built from a single integer argument.
 */
package com.evdenor.android

import androidx.recyclerview.widget.RecyclerView

class RightMarginItemDecoration(pxToDp: Int) : RecyclerView.ItemDecoration()
