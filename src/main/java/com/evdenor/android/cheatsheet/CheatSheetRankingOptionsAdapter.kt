/*
 * Shows a list for choosing a rankings source, built from option codes. Codes 12 and 13 form a
 * two-way choice marked by a check image, and 14 and 15 are navigation rows that show the layout's
 * own arrow image. selectedPosition records which choice is checked: 0 for default, 1 for custom.
 * Tapping a choice row changes it and rebinds every row. Expert counts are read from
 * SharedPreferences at bind time, and every tap is also passed to the listener.
 */
package com.evdenor.android.cheatsheet

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils

class CheatSheetRankingOptionsAdapter(val context: Context,val rankingsOptions: Array<Int>,
                                       val listener: OnRankingOptionClick,
                                       val isCustomExpertSelect: Boolean = false,
                                       val isExpertSync: Boolean = false
)
    : RecyclerView.Adapter<CheatSheetRankingOptionsAdapter.ViewHolder>() {

    var leagueType = 0
    var scoringType = 0
    val leagueTypeOptions = arrayOf("2021 Season", "Dynasty", "Dynasty (Rookies)")
    val scoringOptions = arrayOf("Standard", "Half-PPR", "PPR")
    /**
     * Starts at 1 when the adapter is built for custom expert selection, so the custom row is
     * checked on first display.
     */
    var selectedPosition: Int = if (isCustomExpertSelect) 1 else 0

    /**
     * Counts are read from here on each bind, so a new stored count shows only after the rows are
     * bound again.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context);
        val inflatedView = inflater.inflate(R.layout.row_cheatsheet_ranking_options, parent, false);

        return ViewHolder(inflatedView);
    }

    override fun getItemCount(): Int {
        return rankingsOptions.size;
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Each option code selects which rankings row is shown
        when(rankingsOptions[position]) {
            12 -> {
                // The count comes from preferences. When it is 0 or missing, the value text is
                // cleared.
                val expertCount = preferences.getInt("expert_default_count", 0)
                if (expertCount > 0) {
                    viewHolder.optionValue.text = "$expertCount Experts"
                } else {
                    viewHolder.optionValue.text = ""
                }
                viewHolder.optionText.text = "Default ECR"
                // The choice rows swap the arrow image for a check, and rows 14 and 15 restore it
                // from arrowImage.
                viewHolder.optionArrow.setImageDrawable(context.getDrawable(R.drawable.ic_check_blue))
                // INVISIBLE rather than GONE keeps the check's space, so the text does not shift
                // between checked and unchecked rows.
                if (selectedPosition == 0) {
                    viewHolder.optionArrow.visibility = View.VISIBLE
                } else {
                    viewHolder.optionArrow.visibility = View.INVISIBLE
                }
                viewHolder.optionLayout.setOnClickListener {
                    selectedPosition = 0
                    // Rebinding every row moves the check mark, which hides it on the custom row.
                    notifyDataSetChanged()
                    listener.onDefaultExpertSelect()
                }
            }

            13 -> {
                val expertCount = preferences.getInt("expert_selected_count", 0)
                viewHolder.optionText.text = "Custom Experts"
                if (expertCount > 0) {
                    viewHolder.optionValue.text = "$expertCount Experts"
                } else {
                    viewHolder.optionValue.text = ""
                }
                viewHolder.optionArrow.setImageDrawable(context.getDrawable(R.drawable.ic_check_blue))
                if (selectedPosition == 1) {
                    viewHolder.optionArrow.visibility = View.VISIBLE
                } else {
                    viewHolder.optionArrow.visibility = View.INVISIBLE
                }
                viewHolder.optionLayout.setOnClickListener {
                    // The check moves to custom only when access to "sub-pro" is granted. The
                    // listener is called either way, so without access the check stays where it
                    // was.
                    if (ConfigUtils.hasAccessTo(context, "sub-pro")) {
                        selectedPosition = 1
                        notifyDataSetChanged()
                    }
                    listener.onCustomExpertClick()
                }
            }

            14 -> {
                viewHolder.optionText.text = "Consensus Projections"
                viewHolder.optionValue.text = ""
                // A row recycled from a choice row gets the layout's image back in place of the check.
                viewHolder.optionArrow.setImageDrawable(viewHolder.arrowImage)
                viewHolder.optionArrow.visibility = View.VISIBLE
                viewHolder.optionLayout.setOnClickListener {
                    listener.onConsensusProjectionClick()
                }
            }

            15 -> {
                viewHolder.optionText.text = "Expert Sync"
                viewHolder.optionArrow.setImageDrawable(viewHolder.arrowImage)
                viewHolder.optionArrow.visibility = View.VISIBLE
                // isExpertSync is a constructor val, so this text changes only when a new adapter
                // is built.
                if (isExpertSync) {
                    viewHolder.optionValue.text = "ON"
                } else {
                    viewHolder.optionValue.text = "OFF"
                }
                viewHolder.optionLayout.setOnClickListener {
                    listener.onExpertSyncClick()
                }
            }
        }

    }




    class ViewHolder : RecyclerView.ViewHolder {

        val optionValue: TextView
        val optionText: TextView
        val optionLayout: RelativeLayout
        val optionArrow: ImageButton
        val arrowImage: Drawable?


        constructor(itemView: View) : super(itemView) {
            optionValue = itemView.findViewById(R.id.optionValue);
            optionText = itemView.findViewById(R.id.optionText)
            optionLayout = itemView.findViewById(R.id.optionLayout)
            optionArrow = itemView.findViewById(R.id.optionArrow)
            // Captures the layout's original drawable before any bind replaces it with the check.
            // Rows 14 and 15 use it to restore the arrow on recycled holders.
            arrowImage = optionArrow.drawable

        }
    }


}
