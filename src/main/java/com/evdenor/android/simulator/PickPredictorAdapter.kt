/*
 * Binds a list of player IDs into draft rows that show rank, name, position, team and a
 * pick-probability badge. Each bind looks the player up in the NFL sport cache, takes the rank
 * from the player's place in draftRankings.playerIDs and reads the badge value from the
 * pickPredictor map. Clicks on the row and on the draft button go back to the OnPlayerClick
 * listener with the player ID. A row whose ID the cache cannot resolve gets only its background
 * colour set.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.SportCache

/**
 * Holds the player order, the per-player percentage map and the rankings; the adapter only reads
 * them.
 */
class PickPredictorAdapter(val context: Context, val playerIds: List<Long>, val pickPredictor: HashMap<Long, Int>, val draftRankings: DraftRankings, val listener: SimulatorFragment.OnPlayerClick) : RecyclerView.Adapter<PickPredictorAdapter.ViewHolder>() {
    /**
     * These preferences supply the bye-week text, keyed by the player's realTeam value.
     */
    private val preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val playerId = playerIds[position]
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId)

        // Odd positions are grey and even positions white. Both branches set a colour, so a
        // recycled row never keeps the previous row's stripe.
        if(position % 2 == 1){
            holder.playerContainer.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
        }else{
            holder.playerContainer.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        if(player != null) {
            holder.playerName.text = player.fullName

            SportCache.getCache("nfl").getPlayerADPKotlin(player.fpId, draftRankings.scoring)
            // indexOf returns -1 when the ID is absent, so a listed player shows a 1-based rank
            // (index 4 shows 5) and an unlisted player shows 0.
            val rank = draftRankings.playerIDs.indexOf(playerId) + 1

            holder.playerRank.text = rank.toString()
            // MLB rows show positionId and no bye week. Other sports show position plus the stored
            // bye value, or "-" when the team has no entry.
            if (ConfigUtils.isMLB()){
                holder.playerPos.text = player.positionId
                holder.playerTeam.text = " - "+player.realTeam
            } else {
                holder.playerTeam.text = " - "+player.realTeam+ " - Bye "  + preferences.getString(player.realTeam, "-")
                holder.playerPos.text = player.position
            }


            // Resets the badge to the grey "<1%" state first, so a recycled row never shows the
            // previous player's percentage when this player has no map entry.
            holder.tvPPPercent.visibility = View.VISIBLE
            holder.tvPPPercent.setBackgroundResource(R.drawable.pp_gray_back)
            holder.tvPPPercent.setTextColor(Color.parseColor("#656565"))
            holder.tvPPPercent.text = "<1%"

            if(pickPredictor.containsKey(playerId)) {
                var pctProbability = pickPredictor.get(playerId)!!

                holder.tvPPPercent.visibility = View.VISIBLE
                // Values above 99 are capped, so 100 displays as 99%.
                if (pctProbability > 99) {
                    pctProbability = 99
                }
                holder.tvPPPercent.text = pctProbability.toString() + "%"

                holder.tvPPPercent.setTextColor(Color.parseColor("#ffffff"))

                // Colour bands: 80 gives red with white text, 60 gives orange with white text and
                // 30 gives grey with dark text. A value of 0 or below falls back to the "<1%"
                // label.
                if (pctProbability >= 75) {
                    holder.tvPPPercent.setBackgroundResource(R.drawable.pp_red_back)
                } else if (pctProbability >= 50) {
                    holder.tvPPPercent.setBackgroundResource(R.drawable.pp_orange_back)
                } else {
                    holder.tvPPPercent.setTextColor(Color.parseColor("#656565"))
                    holder.tvPPPercent.setBackgroundResource(R.drawable.pp_gray_back)
                    if (pctProbability < 1) {
                        holder.tvPPPercent.text = "<1%"
                    }
                }
            }

            holder.draftButton.contentDescription = "Draft "+player.fullName
            // Each listener captures this row's playerId, so every bind replaces the handlers left
            // from the row's previous player.
            holder.draftButton.setOnClickListener { listener.onDraftClick(playerId) }
            holder.playerContainer.setOnClickListener { listener.onPlayerClick(playerId) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.fragment_cheat_sheet_player_draft, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return playerIds.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerRank: TextView = itemView.findViewById(R.id.playerRank)
        val playerName: TextView = itemView.findViewById(R.id.playerName)
        val playerPos: TextView = itemView.findViewById(R.id.playerPos)
        val playerTeam: TextView = itemView.findViewById(R.id.playerTeam)
        val layoutTag: LinearLayout = itemView.findViewById(R.id.layoutTag)
        val tvWorstHeader: TextView = itemView.findViewById(R.id.tvWorstHeader)
        val tvWorst: TextView = itemView.findViewById(R.id.tvWorst)
        val tvMaxHeader: TextView = itemView.findViewById(R.id.tvMaxHeader)
        val tvMax: TextView = itemView.findViewById(R.id.tvMax)
        val tvPPPercent: TextView = itemView.findViewById(R.id.tvPPPercent)
        val draftButton: AppCompatImageButton = itemView.findViewById(R.id.draftButton)
        val playerContainer: LinearLayout = itemView.findViewById(R.id.playerContainer)
        val playerLine: LinearLayout = itemView.findViewById(R.id.playerLine)
    }
}
