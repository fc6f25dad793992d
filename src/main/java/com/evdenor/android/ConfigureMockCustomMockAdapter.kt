/*
 * Shows each ScheduledDraft as a list row with its logo, its league name and type, the user's team
 * name and a checkmark for the chosen league. Each row reads the fragment's selectedLeague when it
 * is bound, and a tap hands the league to fragment.selectLeague, which changes the selection and
 * calls notifyDataSetChanged so every row is bound again and the checkmark moves.
 */
package com.evdenor.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.evdenor.android.databinding.RowConfigureMockBinding
import com.evdenor.android.util.FantasyLeague
import com.evdenor.draft.ScheduledDraft
import androidx.recyclerview.widget.RecyclerView

class ConfigureMockCustomMockAdapter(val context: Context, private val leagueList: List<ScheduledDraft>, private val configureMockCustomMockFragment: ConfigureMockCustomMockFragment) :
    RecyclerView.Adapter<ConfigureMockCustomMockAdapter.ConfigureMockViewHolder>() {

    var ctx: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigureMockViewHolder {
        val itemBinding = RowConfigureMockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the adapter's context, which it uses to format the league-name string;
        // the layout is inflated with the parent's context.
        return ConfigureMockViewHolder(itemBinding, ctx, configureMockCustomMockFragment)
    }

    override fun getItemCount(): Int = leagueList.size

    /**
     * The list size is passed along so each row can tell whether it is last.
     */
    override fun onBindViewHolder(holder: ConfigureMockViewHolder, position: Int) =
        holder.bind(leagueList[position], position, leagueList.size)

    class ConfigureMockViewHolder(private val itemBinding: RowConfigureMockBinding, val context: Context, val fragment: ConfigureMockCustomMockFragment) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(userLeague: ScheduledDraft, position: Int, leagueSize: Int) {
            val userTeamId = userLeague.userTeamId
            // teams!! throws if the draft has no team list; firstOrNull gives null when no team
            // has userTeamId, and the team name text is then set to null.
            val userTeam = userLeague.teams!!.firstOrNull {
                it.id == userTeamId
            }

            itemBinding.run {
                Glide.with(root.context)
                    .load(userLeague.logoUrl)
                    .placeholder(R.drawable.ic_no_team_icon)
                    .circleCrop()
                    .into(ivConfigureMockLeagueImage)
                tvConfigureMockLeagueName.text = context.getString(
                    R.string.custom_mock_league_name,
                    userLeague.leagueName,
                    FantasyLeague.getTypeAsString(userLeague.leagueType)
                )
                tvConfigureMockTeamName.text = userTeam?.name

                // The match is by leagueId, so a row is checked even when it holds a different
                // object for the same league; with no selection every checkmark is hidden.
                fragment.selectedLeague?.let { selected ->
                    if (selected.leagueId == userLeague.leagueId) {
                        ivConfigureMockCheckmark.visibility = View.VISIBLE
                    } else {
                        ivConfigureMockCheckmark.visibility = View.GONE
                    }
                } ?: run {
                    ivConfigureMockCheckmark.visibility = View.GONE
                }

                clConfigureMockRow.setOnClickListener {
                    fragment.selectLeague(
                        userLeague
                    )
                }

                // Only the last row hides its divider; with 3 leagues, position 2 equals 3 - 1 and
                // gets GONE, while positions 0 and 1 show it.
                if (position == leagueSize - 1) {
                    vConfigureMockDivider.visibility = View.GONE
                } else {
                    vConfigureMockDivider.visibility = View.VISIBLE
                }
            }
        }
    }
}
