/*
 * Answers slider item selections with a handler that does nothing.
 */
package com.evdenor.android

import com.evdenor.classhelpers.SliderLayoutManager

class DraftTrackerItemSelectedListener : SliderLayoutManager.OnItemSelectedListener {
    override fun onItemSelected(layoutPosition: Int) {}
}
