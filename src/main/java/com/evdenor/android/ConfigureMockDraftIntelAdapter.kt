/*
 * Shows one row per ScheduledDraft with its league name and type, its team and pattern counts, and
 * a switch for Draft Intel in the simulator. The adapter only inflates rows and hands each holder
 * its league, its position and the list size. Switch changes go back to the fragment through
 * toggleDraftIntel, which owns the actual state change.
 */
package com.evdenor.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.databinding.RowConfigureMockDraftIntelBinding
import com.evdenor.android.util.FantasyLeague
import com.evdenor.draft.ScheduledDraft

class ConfigureMockDraftIntelAdapter(
        val context: Context,
        private val leagueList: List<ScheduledDraft>,
        private val configureMockDraftIntelFragment: ConfigureMockDraftIntelFragment
) : RecyclerView.Adapter<ConfigureMockDraftIntelAdapter.ConfigureMockDraftIntelViewHolder>() {

    /**
     * The same context is handed to every holder for formatting row strings.
     */
    var ctx: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigureMockDraftIntelViewHolder {
        val binding = RowConfigureMockDraftIntelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ConfigureMockDraftIntelViewHolder(binding, ctx, configureMockDraftIntelFragment)
    }

    override fun getItemCount(): Int = leagueList.size

    override fun onBindViewHolder(holder: ConfigureMockDraftIntelViewHolder, position: Int) {
        // The list size travels with the position so the holder can tell whether it is binding the
        // last row.
        holder.bind(leagueList[position], position, leagueList.size)
    }

    class ConfigureMockDraftIntelViewHolder(
            private val itemBinding: RowConfigureMockDraftIntelBinding,
            val context: Context,
            val fragment: ConfigureMockDraftIntelFragment
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(userLeague: ScheduledDraft, position: Int, leagueSize: Int) {
            itemBinding.apply {
                tvDraftIntelLeagueName.text = context.getString(
                        R.string.custom_mock_league_name,
                        userLeague.leagueName,
                        FantasyLeague.getTypeAsString(userLeague.leagueType)
                )

                tvDraftIntelTeamsPatterns.text = context.getString(
                        R.string.draft_intel_teams_and_patterns,
                        userLeague.teams.size,
                        userLeague.diTeamsWithPatterns
                )

                // The listener is cleared before isChecked is set, so reusing a recycled row does
                // not report the new league's stored state as a toggle of the league it showed
                // before.
                switchDraftIntel.setOnCheckedChangeListener(null)
                switchDraftIntel.isChecked = userLeague.diEnabledInSimulator

                // A fresh listener captures this row's league, so every toggle reaches the
                // fragment with the item currently bound.
                itemBinding.switchDraftIntel.setOnCheckedChangeListener { _, isChecked ->
                    fragment.toggleDraftIntel(userLeague, isChecked)
                }

                // Only the last row hides its divider: with three leagues, position 2 equals 3 - 1
                // and gets none, while positions 0 and 1 show it.
                if (position == leagueSize -1) {
                    vDraftIntelDivider.visibility = View.GONE
                } else {
                    vDraftIntelDivider.visibility = View.VISIBLE
                }
            }
        }
    }
}
