/*
 * Shows a list of roster position labels, one row each, with a check icon on each label that is in
 * selectedPositions. Tapping a row adds the label to that list or removes it, in place, and flips
 * the icon. The list object passed in is the one changed, so the caller sees every toggle without
 * a callback. DL, LB and DB exclude IDP: choosing one side removes the other, and the adapter then
 * redraws the rows at the end of the list so their icons match the list again.
 */
package com.evdenor.android.cheatsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.databinding.RowCheatsheetRosterOptionsBinding

class CheatsheetRosterAdapter(
        val context: Context,
        val rosterPositions: ArrayList<String>,
        var selectedPositions: ArrayList<String>
) : RecyclerView.Adapter<CheatsheetRosterAdapter.ViewHolder>() {

    val screenDensity = context.resources.displayMetrics.scaledDensity

    /**
     * The binding must be non-null, because the `!!` in the superclass call throws otherwise; the
     * three views are read once here and reused whenever the holder is rebound.
     */
    class ViewHolder(binding: RowCheatsheetRosterOptionsBinding?) : RecyclerView.ViewHolder(binding!!.getRoot()) {
        var rowLayout: RelativeLayout? = binding?.rowLayout
        // Getter renamed so it does not clash with RecyclerView.ViewHolder.getPosition()
        @get:JvmName("getPosition_2")
        var position: TextView? = binding?.position
        var selectedIcon: ImageView? = binding?.selectedIcon
    }

    /**
     * Holds only the binding of the most recently created row, since each onCreateViewHolder call
     * overwrites it.
     */
    var binding:RowCheatsheetRosterOptionsBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding= RowCheatsheetRosterOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val playerPositionString = rosterPositions[position]
        holder.position?.text = playerPositionString

        // The icon is set from the list at bind time, so a recycled row never keeps the previous
        // label's state.
        if (selectedPositions.contains(playerPositionString))  holder.selectedIcon?.visibility = View.VISIBLE
        else holder.selectedIcon?.visibility = View.GONE

        // The listener captures the label bound here; binding the holder again replaces the
        // listener with one for its new label.
        holder.rowLayout?.setOnClickListener {
            if (selectedPositions.contains(playerPositionString)) {
                selectedPositions.remove(playerPositionString)
                holder.selectedIcon?.visibility = View.GONE
            } else {
                selectedPositions.add(playerPositionString)
                holder.selectedIcon?.visibility = View.VISIBLE
            }
            // IDP and the individual defensive positions exclude each other
            when (playerPositionString) {
                "IDP" -> {
                    selectedPositions.remove("DL")
                    selectedPositions.remove("LB")
                    selectedPositions.remove("DB")
                    // The range starts at index size - 4, so it covers the defensive rows only
                    // when the list ends with DL, LB, DB and IDP; rows above that are not redrawn.
                    this.notifyItemRangeChanged(this.rosterPositions.size - 4, this.rosterPositions.size)
                }
                "DL", "LB", "DB" -> {
                    selectedPositions.remove("IDP")
                    // Removing IDP changes the IDP row's icon, so the same tail range is redrawn.
                    this.notifyItemRangeChanged(this.rosterPositions.size - 4, this.rosterPositions.size)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return this.rosterPositions.size
    }
}
