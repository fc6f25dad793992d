/*
 * Holds one tag row's checkbox, emoji, label and edit views, copied from the row binding so the
 * adapter can reach them as fields.
 */
package com.evdenor.android.cheatsheet

import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.databinding.CheatsheetPlayerTagBottomSheetRowBinding

/**
 * view holder for player tag bottom sheet items
 */

class PlayerTagBottomSheetViewHolder(val viewHolderBinding: CheatsheetPlayerTagBottomSheetRowBinding?) : RecyclerView.ViewHolder(viewHolderBinding?.root!!) {
    lateinit var cbPlayerTag: CheckBox
    lateinit var tvEditTag: TextView
    lateinit var tvTagEmoji: TextView
    lateinit var tvTagLabel: TextView

    /**
     * The superclass call dereferences the binding with !!, so a null binding throws before this
     * block; once it runs, all four lateinit views are assigned.
     */
    init {
        if (viewHolderBinding != null) {
            cbPlayerTag = viewHolderBinding.cbCheatsheetPlayerTagBottomsheetRow
            tvTagEmoji = viewHolderBinding.tvCheatsheetPlayerTagBottomsheetRow
            tvTagLabel = viewHolderBinding.tvCheatsheetPlayerTagLabelBottomsheetRow
            tvEditTag = viewHolderBinding.tvCheatsheetPlayerTagEditBottomsheetRow
        }
    }
}
