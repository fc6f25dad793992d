package com.evdenor.fp_ui.tableview.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Taps and long presses on the table's parts. Rows and columns are 0-based adapter positions.
 */
interface ITableViewListener {
    fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int)

    fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int)

    fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int)

    fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int)

    fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int)

    fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int)
}
