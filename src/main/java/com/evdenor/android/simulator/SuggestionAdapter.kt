/*
 * Shows suggested players in a RecyclerView: one row for each entry in players, then one footer
 * row, so the count is always players.size + 1. Each row shows the player's rank from
 * draftRankings and his vote share from votingPcts. Row taps, draft-button taps and the footer
 * button are handed to the listener, the first two with the player's fpId.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.databinding.SuggestMoreButtonBinding
import com.evdenor.android.databinding.SuggestedRowBinding
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer

/**
 * Calls isEligibleAt with the sport key "nfl", the given eligibility (-1 by default) and slot "P".
 */
fun isPitcher(player: FantasyPlayer, eligibility: Int = -1): Boolean {
    return player.isEligibleAt("nfl", eligibility, "P")
}

/**
 * The suggested players in SimulatorFragment's queue tab: one row a player (name, position and
 * team, overall rank and the share of the room's votes for him) with a draft button, and a last
 * row that asks for one more suggestion.
 */
class SuggestionAdapter(
    val context: Context,
    val players: ArrayList<FantasyPlayer>,
    val votingPcts: HashMap<Long, Int>,
    val draftRankings: DraftRankings,
    val listener: SimulatorFragment.OnPlayerClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each position below players.size is an ITEM, and the one position after them is the FOOTER.
     */
    private val ITEM = 1
    private val FOOTER = 0

    class PlayerHolder(val binding: SuggestedRowBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterHolder(val binding: SuggestMoreButtonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = if (position < players.size) ITEM else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == ITEM) {
            PlayerHolder(SuggestedRowBinding.inflate(inflater, parent, false))
        } else {
            FooterHolder(SuggestMoreButtonBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayerHolder) {
            val player = players[position]
            // indexOf returns -1 for an unranked player, which gives rank 0 and an empty label.
            // The first ranked ID shows "#1".
            val rank = draftRankings.playerIDs.indexOf(player.fpId) + 1
            holder.binding.playerName.text = player.fullName
            holder.binding.playerInfo.text = "${player.positionId} - ${player.realTeam}"
            holder.binding.tvPositionRank.text = if (rank > 0) "#$rank" else ""
            // A player with no entry in votingPcts shows "0%".
            holder.binding.suggestionValue.text = "${votingPcts[player.fpId] ?: 0}%"
            holder.binding.draftButton.setOnClickListener { listener.onDraftClick(player.fpId) }
            holder.itemView.setOnClickListener { listener.onPlayerClick(player.fpId) }
        } else if (holder is FooterHolder) {
            // The footer has no data to bind; only its button listener is set.
            holder.binding.suggestMoreBtn.setOnClickListener { listener.onMoreSuggestionClick() }
        }
    }

    override fun getItemCount(): Int = players.size + 1
}
