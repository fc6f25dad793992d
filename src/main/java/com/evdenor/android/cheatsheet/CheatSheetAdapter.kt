/*
 * Shows a list of CheatSheet values, one cs_chooser_row per entry. Binding copies each entry's
 * title, timeAgo and scoring into its holder's three text views.
 */
package com.evdenor.android.cheatsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R
import com.evdenor.android.util.CheatSheet

internal class CheatSheetAdapter(val context: Context, val cheatSheets: List<CheatSheet>): RecyclerView.Adapter<CheatSheetViewHolder>() {
    override fun getItemCount(): Int {
        return cheatSheets.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheatSheetViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.cs_chooser_row,
            parent, false)
        return CheatSheetViewHolder(itemView)    }

    override fun onBindViewHolder(holder: CheatSheetViewHolder, position: Int) {
        // The adapter holds the list it was given, so the item count and these lookups follow that
        // list.
        val cheatSheet = cheatSheets[position]
        holder.cheatSheetTitle.text = cheatSheet.title
        holder.modifiedTime.text = cheatSheet.timeAgo
        holder.scoring_type_tv.text = cheatSheet.scoring
    }
}
