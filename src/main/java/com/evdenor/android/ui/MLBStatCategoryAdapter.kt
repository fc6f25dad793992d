/*
 * Shows one row per stat category name, with a check mark for each name found in the selected
 * list, and lets the user toggle rows only while the owning fragment is in custom mode. Each bind
 * reads the fragment's isCustom flag, so rows pick up a mode change only after the fragment calls
 * notifyDataSetChanged. A tap edits the selected list in place and stores the stat's "stat_"
 * config value as 1 or 0, keeping the list and the stored config in step.
 */
package com.evdenor.android.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentOptionCheckBinding

class MLBStatCategoryAdapter(
    val context: Context,
    val statCategories: Array<String>,
    val selectedStat: ArrayList<String>,
    val fragment: StatCategoryFragment
) : RecyclerView.Adapter<MLBStatCategoryAdapter.ViewHolder>() {

    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently created
     * row; each holder keeps its own views.
     */
    var binding: FragmentOptionCheckBinding? = null

    /**
     * Caches the three views of one row; the binding must be non-null because its root is read
     * with !!.
     */
    class ViewHolder(binding: FragmentOptionCheckBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        var relativeLayout: RelativeLayout? = binding?.relativeLayout
        var check_iv: ImageView? = binding?.checkIv
        var optionText: TextView? = binding?.optionText
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val s = statCategories[position]
        // Both branches set visibility because a recycled holder still carries the check state of
        // the row it showed before.
        if (selectedStat.contains(s)) {
            holder.check_iv?.visibility = View.VISIBLE
        } else {
            holder.check_iv?.visibility = View.GONE
        }

        // Rows become clickable only in custom mode.
        if(fragment.isCustom) {
            holder.relativeLayout?.apply {
                isClickable = true
                isFocusable = true
                // Listener goes on this holder's own row so each row toggles its own stat
                setOnClickListener(View.OnClickListener {
                    // The tapped row's name s is captured here: if s is selected, a tap removes
                    // it, hides the check and stores stat_s as 0; the next tap adds it back and
                    // stores 1.
                    if (selectedStat.contains(s)) {
                        selectedStat.remove(s)
                        holder.check_iv?.visibility = View.GONE
                        ConfigureMockDraftActivity.setConfigValue(context!!, "stat_" + s, 0)
                    } else {
                        selectedStat.add(s)
                        holder.check_iv?.visibility = View.VISIBLE
                        ConfigureMockDraftActivity.setConfigValue(context!!, "stat_" + s, 1)
                    }
                })
            }
        }else{
            // Outside custom mode, clickability and focus are turned off for the row.
            holder.relativeLayout?.isClickable = false
            holder.relativeLayout?.isFocusable = false
        }
        holder.optionText?.setText(s)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        binding = FragmentOptionCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.fragment_option_check, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return statCategories.size
    }
}
