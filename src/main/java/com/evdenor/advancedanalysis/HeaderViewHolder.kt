/*
 * Holds the team name text view of a header row, looked up once when the holder is created.
 */
package com.evdenor.advancedanalysis

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R

class HeaderViewHolder (view: View) : RecyclerView.ViewHolder(view) {

    val headerTeamName: TextView = view.findViewById(R.id.teamName)

}
