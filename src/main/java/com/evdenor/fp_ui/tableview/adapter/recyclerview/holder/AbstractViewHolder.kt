package com.evdenor.fp_ui.tableview.adapter.recyclerview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of every holder a table adapter creates: row headers, column headers and cells.
 */
abstract class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
