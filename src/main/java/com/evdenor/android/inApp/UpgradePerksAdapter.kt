/*
 * Lists the perks of one subscription tier in a RecyclerView. It reads three string arrays from
 * resources and picks one by the lowercased tier name. The item count is the length of the longest
 * array, so a tier with a shorter array still gets bound rows past its end, and those rows hide
 * both the checkmark and the text.
 */
package com.evdenor.android.inApp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R

class UpgradePerksAdapter(val context: Context?, val subscriptionType: String): RecyclerView.Adapter<UpgradePerksAdapter.ViewHolder>(){

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val description = itemView.findViewById<TextView>(R.id.promo_text)
        val checkmark = itemView.findViewById<ImageView>(R.id.checkmark)
    }

    /**
     * Read once at construction; onBindViewHolder picks one by tier and getItemCount measures all
     * three.
     */
    internal var proFeatures: Array<String>? = context?.resources?.getStringArray(R.array.upgrade_pro_perks)
    internal var mvpFeatures: Array<String>? = context?.resources?.getStringArray(R.array.upgrade_mvp_perks)
    internal var hofFeatures: Array<String>? = context?.resources?.getStringArray(R.array.upgrade_hof_perks)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Both views are made visible first because a recycled holder may have been hidden by
            // the else branch at an earlier position.
            holder.checkmark.visibility = View.VISIBLE
            holder.description.visibility = View.VISIBLE
            if ((subscriptionType.lowercase() == "pro" && position < proFeatures!!.size)) {
                holder.description.text = proFeatures!![position]
            } else if ((subscriptionType.lowercase() == "mvp" && position < mvpFeatures!!.size)) {
                holder.description.text = mvpFeatures!![position]
            } else if ((subscriptionType.lowercase() == "hof" && position < hofFeatures!!.size)) {
                holder.description.text = hofFeatures!![position]
            } else {
                holder.checkmark.visibility = View.INVISIBLE
                holder.description.visibility = View.INVISIBLE
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val promoView = LayoutInflater.from(context).inflate(R.layout.row_upgrade_perks, parent, false)
        return ViewHolder(promoView)
    }

    override fun getItemCount(): Int {
        // Takes the largest of the three sizes: arrays of 4, 6 and 9 give 9 rows, so a pro list of
        // 4 shows rows 4 to 8 blank.
        return 0.coerceAtLeast(proFeatures!!.size).coerceAtLeast(mvpFeatures!!.size).coerceAtLeast(hofFeatures!!.size)
    }
}
