/*
 * Renders one titled section of team standings in a sectioned RecyclerView, one table row per team
 * showing the name, an empty column, a horizontal score bar and the rounded score. The constructor
 * finds the top scorer once and caches the font scale. Each item bind reads both, sizing the bar
 * against that top score and turning dimension constants into pixels. Rows are rebuilt from
 * scratch on every bind, and the user's team gets a highlighted background with white text. The
 * header bind only sets the section title.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.advancedanalysis.TeamStanding
import com.evdenor.android.R

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

import java.text.DecimalFormat

class TeamProjectionAdapter(
    val context: Context,
    val sectionHeader: String,
    val teamProjections: ArrayList<TeamStanding>)
    : StatelessSection(
    SectionParameters.builder()
        .itemResourceId(R.layout.standings_row)
        .headerResourceId(R.layout.standings_header)
        .build()
    ) {

    /**
     * Team with the largest score, or null when the list is empty; its score is the full-width
     * reference for every bar.
     */
    val highestScorer : TeamStanding?
    internal var scaledDensity: Float = 0.toFloat()

    init {
        highestScorer = teamProjections.maxByOrNull { it.score  }
        // Scale factor applied to the constants below to get pixels, e.g. 25 becomes 50 at a
        // factor of 2.
        scaledDensity = context.resources.displayMetrics.scaledDensity

    }

    override fun getContentItemsTotal(): Int {
        return teamProjections.size
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        // Falls back to 0.0 with no top scorer, which the ratio step below turns into an empty
        // bar.
        val maxRank = highestScorer?.score?.toDouble() ?: 0.0
        val itemHolder = viewHolder as ItemViewHolder

        val standing = teamProjections[pos]

        val tableLayout = itemHolder.tableLayout
        // Holders are recycled, so old rows are cleared before the new row is added; without this,
        // rows would pile up.
        tableLayout.removeAllViews()
        // Index 2 is the bar container, so it takes the spare width.
        tableLayout.setColumnStretchable(2, true)
        val rowLp = TableLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val hth = (25 * scaledDensity).toInt()
        val params = TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            hth
        )

        val idx = pos / 2
        val format = DecimalFormat("#")
        val score = standing.score

        val row = TableRow(context)
        row.layoutParams = rowLp
        tableLayout.addView(row)

        val column1 = TextView(context)
        column1.layoutParams = params
        column1.text = standing.name
        column1.textSize = 12f
        column1.isSingleLine = true
        column1.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
        column1.gravity = Gravity.CENTER
        row.addView(column1)

        val column2 = TextView(context)
        column2.layoutParams = params
        column2.textSize = 12f
        column2.text = ""
        column2.isSingleLine = true
        column2.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
        column2.gravity = Gravity.CENTER_VERTICAL
        row.addView(column2)

        val barSectionPercent = LinearLayout(context)

        val b_params = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (11 * scaledDensity).toInt())
        b_params.setMargins(10, (7 * scaledDensity).toInt(), (20 * scaledDensity).toInt(), 0)
        barSectionPercent.layoutParams = b_params
        barSectionPercent.setBackgroundColor(Color.parseColor("#cccccc"))
        barSectionPercent.orientation = LinearLayout.HORIZONTAL
        val barPad = (1 * scaledDensity).toInt()
        barSectionPercent.setPadding(barPad, barPad, barPad, barPad)
        row.addView(barSectionPercent)

        var hexColor = "#d8d8d8"

        if (standing.isUser) {
            hexColor = "#717171"
        }

        var lp: LinearLayout.LayoutParams

        // Share of the top score, e.g. 45 against a top of 90 gives 0.5; a zero top score yields
        // 0.0 instead of dividing by zero.
        val ratio =  if (maxRank == 0.0) 0.0 else (score.toDouble()/maxRank)

        val bar = LinearLayout(context)
        // The filled bar and the white remainder split the container by weights that sum to 100,
        // so a ratio of 0.5 gives weights 50 and 50.
        lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, (ratio*100).toFloat())
        bar.layoutParams = lp
        bar.setBackgroundColor(Color.parseColor(hexColor))
        barSectionPercent.addView(bar)

        val extra = LinearLayout(context)
        lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - (ratio*100).toFloat())
        extra.setBackgroundColor(Color.parseColor("#ffffff"))
        extra.layoutParams = lp
        barSectionPercent.addView(extra)


        val column3 = TextView(context)
        column3.layoutParams = params
        column3.textSize = 12f
        // The "#" pattern prints no decimals, so the score is rounded to a whole number, e.g. 45.6
        // shows as 46.
        column3.text = format.format(score.toDouble())
        column3.isSingleLine = true
        column3.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
        column3.gravity = Gravity.CENTER_VERTICAL
        row.addView(column3)

        //Color roster
        if (standing.isUser) {
            row.setBackgroundColor(Color.parseColor("#EAA844"))
            column1.setTextColor(Color.WHITE)
            column2.setTextColor(Color.WHITE)
            column3.setTextColor(Color.WHITE)
        } else {
            column1.setTextColor(Color.BLACK)
            column2.setTextColor(Color.BLACK)
            column3.setTextColor(Color.BLACK)
        }
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // The cast and assertion throw if the holder is null or was not made by
        // getHeaderViewHolder.
        val headerHolder = holder as HeaderViewHolder?
        headerHolder!!.header_label.text = sectionHeader

    }

    /**
     * Wraps the row layout's table, which onBindItemViewHolder empties and refills on each bind.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tableLayout: TableLayout
                = itemView.findViewById(R.id.tableLayout)
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header_label: TextView = view.findViewById(R.id.header_label)
        val top_border: View = view.findViewById(R.id.top_border)
        val bottom_border: View = view.findViewById(R.id.bottom_border)
    }
}
