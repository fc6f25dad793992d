/*
 * Lays out a two-part table in code. On the left is a column with the corner view above the
 * row-header list. On the right is one HorizontalScrollView holding the column-header list above
 * the cell list, so those two scroll sideways as one. Vertical sync comes from a pair of scroll
 * listeners that replay each list's dy on the other, guarded by a shared flag. setAdapter plugs
 * the adapter's three inner adapters into the three lists and hands the adapter a back reference,
 * which it uses to report clicks and match row heights.
 */
package com.evdenor.fp_ui.tableview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.fp_ui.tableview.adapter.AbstractTableAdapter
import com.evdenor.fp_ui.tableview.listener.ITableViewListener

/**
 * A table of rows with a fixed row-header column on the left, and column headers above cells that
 * scroll sideways together. The row headers and the cells scroll up and down together.
 */
class TableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val rowHeaderRecyclerView: RecyclerView = RecyclerView(context)
    val columnHeaderRecyclerView: RecyclerView = RecyclerView(context)
    val cellRecyclerView: RecyclerView = RecyclerView(context)

    var tableViewListener: ITableViewListener? = null

    private val cornerHolder = FrameLayout(context)
    private val rowHeaderColumn = LinearLayout(context)
    private var adapter: AbstractTableAdapter? = null
    /**
     * This flag is set while one list replays a scroll on the other, so the follower's own
     * onScrolled does not send the same dy back.
     */
    private var syncingScroll = false

    init {
        orientation = HORIZONTAL

        rowHeaderColumn.orientation = VERTICAL
        rowHeaderRecyclerView.layoutManager = LinearLayoutManager(context)
        rowHeaderColumn.addView(cornerHolder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 makes the row-header list fill the height left under the corner
        // view.
        rowHeaderColumn.addView(rowHeaderRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(rowHeaderColumn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

        val cellColumn = LinearLayout(context)
        cellColumn.orientation = VERTICAL
        columnHeaderRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        cellRecyclerView.layoutManager = LinearLayoutManager(context)
        cellColumn.addView(columnHeaderRecyclerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        cellColumn.addView(cellRecyclerView, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))

        val horizontalScroll = HorizontalScrollView(context)
        // isFillViewport stretches the cell column to at least the visible width when the columns
        // are narrower than the view.
        horizontalScroll.isFillViewport = true
        horizontalScroll.addView(cellColumn, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Width 0 with weight 1 gives the scrolling part all the width the row-header column does
        // not take.
        addView(horizontalScroll, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))

        // Both directions are wired, so dragging either list moves the other, and syncingScroll
        // stops the echo.
        followVerticalScroll(rowHeaderRecyclerView, cellRecyclerView)
        followVerticalScroll(cellRecyclerView, rowHeaderRecyclerView)
    }

    private fun followVerticalScroll(source: RecyclerView, follower: RecyclerView) {
        source.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Events with dy of 0, such as those after a layout pass, have no vertical
                // movement to copy.
                if (!syncingScroll && dy != 0) {
                    syncingScroll = true
                    follower.scrollBy(0, dy)
                    syncingScroll = false
                }
            }
        })
    }

    fun setAdapter(tableAdapter: AbstractTableAdapter) {
        // The previous adapter is detached first, so its back reference no longer points at this
        // table.
        adapter?.tableView = null
        adapter = tableAdapter
        tableAdapter.tableView = this
        rowHeaderRecyclerView.adapter = tableAdapter.rowHeaderAdapter
        columnHeaderRecyclerView.adapter = tableAdapter.columnHeaderAdapter
        cellRecyclerView.adapter = tableAdapter.cellRowAdapter
        cornerHolder.removeAllViews()
        // The corner view is rebuilt from each new adapter, and the old one is removed so only one
        // sits above the row headers.
        cornerHolder.addView(tableAdapter.onCreateCornerView())
    }

    fun getAdapter(): AbstractTableAdapter? = adapter

    fun setRowHeaderWidth(width: Int) {
        // Only the width changes on the existing params; the MATCH_PARENT height set in init is
        // kept.
        rowHeaderColumn.layoutParams = (rowHeaderColumn.layoutParams as LayoutParams).also { it.width = width }
    }

    fun scrollToRow(row: Int) {
        // An offset of 0 puts the row flush with the top of both lists.
        scrollToRowWithOffset(row, 0)
    }

    /**
     * Puts the row offset pixels below the top of the table, in the headers and the cells alike.
     */
    fun scrollToRowWithOffset(row: Int, offset: Int) {
        (rowHeaderRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(row, offset)
        (cellRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(row, offset)
    }
}
