/*
 * Holds the table's data and drives three RecyclerView adapters from it. The row headers and the
 * cell rows are vertical lists indexed by row, and the column headers are a horizontal list of
 * columnCount items. Each cell row is a single RecyclerView item: a horizontal strip into which
 * one subclass-made holder per column is inserted, so a whole row scrolls vertically as one view.
 * Clicks and long presses on any holder go to the listener of the TableView that setAdapter linked
 * in, with the position read at click time. After each row binds, a posted step evens out the
 * heights of the row header and the strip.
 */
package com.evdenor.fp_ui.tableview.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.fp_ui.tableview.TableView
import com.evdenor.fp_ui.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * Feeds a TableView. Subclasses create and bind the holders of the row headers, the column
 * headers and the cells; a cell's view type depends on its column only. The items are handed over
 * in one go through setAllItems, and a row's cells are cellItems[row].
 */
abstract class AbstractTableAdapter(private val mContext: Context) {

    /**
     * Items are indexed as cellItems[row][column]. A row may be shorter than columnCount, and its
     * missing cells get no bind call.
     */
    private var cellItems: List<List<Any>> = emptyList()
    private var columnHeaderItems: List<Any> = emptyList()
    private var rowHeaderItems: List<Any> = emptyList()

    /**
     * TableView.setAdapter sets and clears this reference. While it is null, clicks are not
     * reported and heights are not matched.
     */
    internal var tableView: TableView? = null

    private companion object {
        /**
         * This width applies to any cell whose holder sets no positive width. 120 dp becomes 240
         * px at density 2.0.
         */
        const val DEFAULT_COLUMN_WIDTH_DP = 120
    }

    /**
     * All three adapters read this object's lists directly, so setAllItems changes them all at
     * once.
     */
    internal val rowHeaderAdapter = RowHeaderAdapter()
    internal val columnHeaderAdapter = ColumnHeaderAdapter()
    internal val cellRowAdapter = CellRowAdapter()

    /**
     * The type depends on the column alone, so every cell in a column shares one view type. The
     * strip reuse in CellRowAdapter relies on that.
     */
    abstract fun getCellItemViewType(column: Int): Int
    abstract fun getColumnHeaderItemViewType(column: Int): Int
    abstract fun getRowHeaderItemViewType(row: Int): Int

    abstract fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindCellViewHolder(holder: AbstractViewHolder, cellItem: Any, column: Int, row: Int)
    abstract fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItem: Any, column: Int)
    abstract fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItem: Any, row: Int)

    abstract fun onCreateCornerView(): View

    /**
     * Called for a cell holder whose row has left the screen and is about to be reused.
     */
    open fun onViewRecycled(holder: AbstractViewHolder) {
    }

    /**
     * Replaces every item. The column count is the size of the first cell row (or of the column
     * headers when there are no cells); the row count is the number of cell rows.
     */
    fun setAllItems(cellItems: List<List<Any>>, columnHeaderItems: List<Any>, rowHeaderItems: List<Any>) {
        this.cellItems = cellItems
        this.columnHeaderItems = columnHeaderItems
        this.rowHeaderItems = rowHeaderItems
        // Nothing is diffed; all three lists rebind from scratch.
        notifyDataSetChanged()
    }

    /**
     * An out-of-range row or column gives null rather than throwing.
     */
    fun getCellItem(column: Int, row: Int): Any? = cellItems.getOrNull(row)?.getOrNull(column)

    fun getRowHeaderItem(row: Int): Any? = rowHeaderItems.getOrNull(row)

    fun getColumnHeaderItem(column: Int): Any? = columnHeaderItems.getOrNull(column)

    val columnCount: Int
        get() = cellItems.firstOrNull()?.size ?: columnHeaderItems.size

    fun notifyDataSetChanged() {
        rowHeaderAdapter.notifyDataSetChanged()
        columnHeaderAdapter.notifyDataSetChanged()
        cellRowAdapter.notifyDataSetChanged()
    }

    /**
     * Rebinds rows positionStart until positionStart + itemCount (headers and cells).
     */
    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        // Column headers are not rebound, because a row range says nothing about columns.
        rowHeaderAdapter.notifyItemRangeChanged(positionStart, itemCount)
        cellRowAdapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    internal inner class RowHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The row-header count comes from rowHeaderItems, while cell rows count cellItems. Rows
         * pair up by index only while the two lists have the same length.
         */
        override fun getItemCount(): Int = rowHeaderItems.size

        override fun getItemViewType(position: Int): Int = getRowHeaderItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = onCreateRowHeaderViewHolder(parent, viewType)
            holder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at creation, because the
                // holder is reused for other rows. NO_POSITION means the holder is not currently
                // bound, and the click is dropped.
                val row = holder.bindingAdapterPosition
                if (row != RecyclerView.NO_POSITION) tableView?.tableViewListener?.onRowHeaderClicked(holder, row)
            }
            holder.itemView.setOnLongClickListener {
                val row = holder.bindingAdapterPosition
                if (row != RecyclerView.NO_POSITION) tableView?.tableViewListener?.onRowHeaderLongPressed(holder, row)
                // Returning true marks the long press as consumed, so no plain click follows it.
                true
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This clears any height an earlier row forced onto this reused holder before
            // alignRowHeight measures again.
            holder.itemView.minimumHeight = 0
            onBindRowHeaderViewHolder(holder as AbstractViewHolder, rowHeaderItems[position], position)
        }
    }

    internal inner class ColumnHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = columnCount

        override fun getItemViewType(position: Int): Int = getColumnHeaderItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = onCreateColumnHeaderViewHolder(parent, viewType)
            holder.itemView.setOnClickListener {
                val column = holder.bindingAdapterPosition
                if (column != RecyclerView.NO_POSITION) tableView?.tableViewListener?.onColumnHeaderClicked(holder, column)
            }
            holder.itemView.setOnLongClickListener {
                val column = holder.bindingAdapterPosition
                if (column != RecyclerView.NO_POSITION) tableView?.tableViewListener?.onColumnHeaderLongPressed(holder, column)
                true
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Columns past the end of columnHeaderItems get no bind call.
            val item = getColumnHeaderItem(position) ?: return
            onBindColumnHeaderViewHolder(holder as AbstractViewHolder, item, position)
        }
    }

    /**
     * One item per table row: a horizontal strip holding one holder per column.
     */
    internal class CellRowHolder(val strip: LinearLayout) : RecyclerView.ViewHolder(strip) {
        /**
         * The strip's holders are kept in column order. The list's size tells onBindViewHolder
         * whether the strip can be reused as is.
         */
        val cells = ArrayList<RecyclerView.ViewHolder>()
    }

    internal inner class CellRowAdapter : RecyclerView.Adapter<CellRowHolder>() {
        override fun getItemCount(): Int = cellItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellRowHolder {
            val strip = LinearLayout(mContext)
            strip.orientation = LinearLayout.HORIZONTAL
            // WRAP_CONTENT in both directions makes the strip as wide as its columns and as tall
            // as its tallest cell.
            strip.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return CellRowHolder(strip)
        }

        override fun onBindViewHolder(holder: CellRowHolder, position: Int) {
            val columns = columnCount
            // The strip is rebuilt only when the column count differs from its holder count, for
            // example 3 against 4. Otherwise the existing holders are rebound. A new strip holds 0
            // cells, so it is built on its first bind unless there are 0 columns.
            if (holder.cells.size != columns) {
                holder.strip.removeAllViews()
                holder.cells.clear()
                for (column in 0 until columns) {
                    // The view type comes from the column, so a reused strip's holder in each
                    // column always has that column's type.
                    val cell = onCreateCellViewHolder(holder.strip, getCellItemViewType(column))
                    cell.itemView.setOnClickListener {
                        // The row is read from the strip holder, since the cell holders are not
                        // RecyclerView items themselves. column is fixed by the loop and stays
                        // right across rebinds.
                        val row = holder.bindingAdapterPosition
                        if (row != RecyclerView.NO_POSITION) tableView?.tableViewListener?.onCellClicked(cell, column, row)
                    }
                    cell.itemView.setOnLongClickListener {
                        val row = holder.bindingAdapterPosition
                        if (row != RecyclerView.NO_POSITION) tableView?.tableViewListener?.onCellLongPressed(cell, column, row)
                        true
                    }
                    val params = cell.itemView.layoutParams
                    // A holder that set a positive width keeps it. No params, or the negative
                    // MATCH_PARENT and WRAP_CONTENT constants, fall back to the default width, and
                    // the cell fills the strip's height.
                    if (params == null || params.width <= 0) {
                        val width = (DEFAULT_COLUMN_WIDTH_DP * mContext.resources.displayMetrics.density).toInt()
                        cell.itemView.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    holder.cells.add(cell)
                    holder.strip.addView(cell.itemView)
                }
            }
            // The height forced by an earlier alignment is reset, so the strip can shrink for a
            // shorter row.
            holder.strip.minimumHeight = 0
            val row = cellItems[position]
            for (column in 0 until columns) {
                // Columns that this row lacks, or whose item is null, get no onBindCellViewHolder
                // call.
                val item = row.getOrNull(column) ?: continue
                onBindCellViewHolder(holder.cells[column] as AbstractViewHolder, item, column, position)
            }
            // This is posted so it runs after layout, when both heights are measured.
            holder.strip.post { alignRowHeight(holder) }
        }

        /**
         * Gives the row's header and its cells the taller of their two heights.
         */
        private fun alignRowHeight(holder: CellRowHolder) {
            // The position is read again because the holder may have been rebound or removed
            // between the post and the run.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The header is looked up by adapter position, so it is found only while the
            // row-header list holds a view for that row. Otherwise nothing changes.
            val header = tableView?.rowHeaderRecyclerView?.findViewHolderForAdapterPosition(position)?.itemView ?: return
            // Example: a header of 80 px and a strip of 120 px give 120. The header gets a
            // minimumHeight of 120, and the strip is left alone.
            val height = maxOf(header.height, holder.strip.height)
            if (header.height < height) {
                header.minimumHeight = height
                header.requestLayout()
            }
            if (holder.strip.height < height) {
                holder.strip.minimumHeight = height
                holder.strip.requestLayout()
            }
        }

        override fun onViewRecycled(holder: CellRowHolder) {
            for (cell in holder.cells) {
                // Each column's holder goes to the subclass hook, so a subclass sees one call per
                // cell, not one per row.
                this@AbstractTableAdapter.onViewRecycled(cell as AbstractViewHolder)
            }
        }
    }
}
