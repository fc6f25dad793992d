/*
 * Keeps references to the four views of one row, its draft position, row layout, player name and
 * player team, so binding a row needs no further view lookups.
 */
package com.evdenor.advancedanalysis

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R

class MyItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val draftPosition: TextView
    val rowLayout: RelativeLayout
    val playerName: TextView
    val playerTeam: TextView

    init {

        // All four lookups run once here in init, and every bind of this holder reuses them.
        draftPosition = itemView.findViewById(R.id.draftPosition)
        rowLayout = itemView.findViewById(R.id.rowLayout)
        playerName = itemView.findViewById(R.id.playerName)
        playerTeam = itemView.findViewById(R.id.playerTeam)
    }
}
