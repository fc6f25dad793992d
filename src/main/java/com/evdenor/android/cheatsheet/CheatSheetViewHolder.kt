/*
 * Looks up the title, modified-time and scoring-type text views of a row once, when the holder is
 * created, so binding a row needs no further searches.
 */
package com.evdenor.android.cheatsheet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R

/**
 * Holds the title, time-ago and scoring views of one cs_chooser_row.
 */
internal class CheatSheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cheatSheetTitle: TextView = itemView.findViewById(R.id.title_tv)
    val modifiedTime: TextView = itemView.findViewById(R.id.modified_tv)
    val scoring_type_tv: TextView = itemView.findViewById(R.id.scoring_type_row_tv)
}
