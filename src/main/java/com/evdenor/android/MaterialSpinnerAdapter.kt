/*
 * An ArrayAdapter whose filter always reports the whole values array, so typing into an attached
 * text field never narrows the list.
 */
package com.evdenor.android

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class MaterialSpinnerAdapter<T>(context: Context, layout: Int, values: Array<T>) : ArrayAdapter<T>(context, layout, values) {
    var values = values
    /**
     * performFiltering ignores the constraint, null included, and publishResults only asks the
     * views to redraw.
     */
    private val filter_that_does_nothing: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            filterResults.values = this@MaterialSpinnerAdapter.values
            filterResults.count = this@MaterialSpinnerAdapter.values.size
            return filterResults
        }
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter_that_does_nothing
    }

}
