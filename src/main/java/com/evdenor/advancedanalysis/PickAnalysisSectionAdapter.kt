/*
 * Supplies one section of a sectioned RecyclerView list of draft picks: a header showing
 * headerValue, then one row per PickAnalysisRowItem. The first item holder created records the row
 * layout's original background and the three text colors. Every bind restores those defaults
 * before styling, because recycled views keep the styling of whatever item they showed last. Rows
 * of the player's own team get the highlight background with white text, and other even positions
 * get a white background.
 */
package com.evdenor.advancedanalysis

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.util.ArrayList

class PickAnalysisSectionAdapter(val context: Context?,val headerValue: String = "",val pickAnalysisItems: ArrayList<PickAnalysisRowItem>): Section(SectionParameters.builder().itemResourceId(R.layout.pick_analysis_row).headerResourceId(R.layout.pick_analysis_header).build()) {

    /**
     * Data for one row; isPlayersTeam alone decides the highlight styling.
     */
    class PickAnalysisRowItem {
        var isPlayersTeam: Boolean = false
        var draftPosition: String = ""
        var playerName: String = ""
        var playerTeam: String = ""
    }

    override fun getContentItemsTotal(): Int {
        return pickAnalysisItems.size
    }

    /**
     * Baseline styling captured from the first inflated row and reapplied on each bind; both stay
     * null until getItemViewHolder runs once.
     */
    private var defaultRowBackground: Drawable.ConstantState? = null
    private var defaultTextColors: List<ColorStateList>? = null

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val holder = MyItemViewHolder(view)
        // Only the first holder is sampled, so this relies on every row inflating with the same
        // default background and colors.
        if (defaultTextColors == null) {
            defaultRowBackground = holder.rowLayout.background?.constantState
            defaultTextColors = listOf(holder.draftPosition.textColors, holder.playerName.textColors, holder.playerTeam.textColors)
        }
        return holder
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MyItemViewHolder
        val pickItem = pickAnalysisItems[position]

        itemHolder.draftPosition.text = pickItem.draftPosition
        itemHolder.playerName.text = pickItem.playerName
        itemHolder.playerTeam.text = pickItem.playerTeam

        // newDrawable gives each row its own drawable instance instead of one object shared across
        // views.
        itemHolder.rowLayout.background = defaultRowBackground?.newDrawable()
        defaultTextColors?.let {
            itemHolder.draftPosition.setTextColor(it[0])
            itemHolder.playerName.setTextColor(it[1])
            itemHolder.playerTeam.setTextColor(it[2])
        }

        // Example: an item on the player's team is highlighted at any position; otherwise position
        // 4 turns white and position 3 keeps the restored default, giving stripes. With a null
        // context neither branch runs and the row keeps its defaults.
        if (pickItem.isPlayersTeam && context != null) {
            itemHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.userHighlightColor))
            itemHolder.draftPosition.setTextColor(ContextCompat.getColor(context, R.color.white))
            itemHolder.playerName.setTextColor(ContextCompat.getColor(context, R.color.white))
            itemHolder.playerTeam.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        else  if (position % 2 == 0 && context != null) {
            itemHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // The not-null assertion below throws if the section library ever passes a null holder.
        val headerHolder = holder as HeaderViewHolder?
        headerHolder!!.headerTeamName.text = headerValue
    }
}
