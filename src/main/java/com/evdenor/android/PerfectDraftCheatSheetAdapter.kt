/*
 * Binds a list of player ids to cheat-sheet rows. Each row looks the player up in the NFL cache
 * and shows the name, position, team line, a points figure, and a rank taken from where the id
 * sits in the ADP hindsight rankings. Ids in the taken list are faded, and ids in the queued list
 * get a selected star. Row, star and draft-button taps pass the player id to the supplied
 * listener, so every change to the lists is left to the caller.
 */
package com.evdenor.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.drafts.AuctionSimulatorFragment
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.SportCache

/**
 * The id lists are read on every bind and are held by reference, so a caller whose taken or queued
 * lists change must rebind or replace the adapter before the rows show it.
 */
class PerfectDraftCheatSheetAdapter(val context: Context,
                                    val playerIds: List<Long>,
                                    val adpHindsinght: DraftRankings,
                                    val takenPlayerIds: List<Long>,
                                    val queuedPlayersIds: List<Long>,
                                    val onClickListener: AuctionSimulatorFragment.OnPlayerClick
    ) : RecyclerView.Adapter<PerfectDraftCheatSheetAdapter.ViewHolder>(){

    private var HEADER = 0
    private val ITEMS = 1

    private val cache = SportCache.getCache("nfl")

    class ViewHolder (itemView : View) : RecyclerView.ViewHolder(itemView) {

        val playerRank = itemView.findViewById<TextView>(R.id.playerRank)
        val playerName = itemView.findViewById<TextView>(R.id.playerName)
        val playerPos = itemView.findViewById<TextView>(R.id.playerPos)
        val playerTeam = itemView.findViewById<TextView>(R.id.playerTeam)
        val layoutTag = itemView.findViewById<LinearLayout>(R.id.layoutTag)
        val tvWorstHeader = itemView.findViewById<TextView>(R.id.tvWorstHeader)
        val tvWorst = itemView.findViewById<TextView>(R.id.tvWorst)
        val tvMaxHeader = itemView.findViewById<TextView>(R.id.tvMaxHeader)
        val tvMax = itemView.findViewById<TextView>(R.id.tvMax)
        val tvECR = itemView.findViewById<TextView>(R.id.tvECR)
        val tvPPPercent = itemView.findViewById<TextView>(R.id.tvPPPercent)
        val draftButton = itemView.findViewById<AppCompatImageButton>(com.evdenor.draftwizard.football.R.id.draftButton)
        val star_button = itemView.findViewById<ImageButton>(R.id.star_button)
        val root_layout = itemView.findViewById<LinearLayout>(R.id.root_layout)

    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        val playerId = playerIds[position]

        holder.root_layout.setOnClickListener {
            onClickListener.onPlayerClick(playerId)
        }

        val player = SportCache.getCache("nfl").getPlayerFromId(playerId)

        // Rows alternate by position: odd positions are grey and even ones white, so position 3
        // gets the grey background.
        if(position % 2 == 1)  holder.root_layout.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
        else holder.root_layout.setBackgroundColor(context.resources.getColor(R.color.white))

        holder.tvECR.text = "ADP"

        if (player != null) {
            holder.playerName.text = player.fullName
            // Rank is the one-based index in the ADP list. An id that is missing from it gives an
            // indexOf of -1, which shows as 0.
            holder.playerRank.text = (adpHindsinght.playerIDs.indexOf(playerId)+1).toString()

            if ( ConfigUtils.isMLB() ) {
                holder.playerTeam.text = " - " + player.realTeam
                holder.playerPos.text = player.positionId
            } else {
                // Outside MLB the team comes from the hindsight lookup and the bye from
                // BYEWEEKS_2019. A team code absent from the map makes the text read "Bye null".
                val team = cache.findHindsightTeam(player.fpId)
                val bye = BYEWEEKS_2019[team]
                holder.playerTeam.text = " - " + team + " - Bye " + bye
                holder.playerPos.text = player.position
            }

            holder.tvMaxHeader.text = "'20 Pts"


            // Defenses are shown with standard scoring, everyone else with half-PPR
            try {
                // Failures while reading stats are ignored, and tvMax is left blank.
                val playerpoints = (SportCache.getCache("nfl")).getPlayerFromId(playerId)
                val points = if (playerpoints.positionId == "DST")
                        playerpoints.perfectDraftYearStats.pointsSTD
                    else
                        playerpoints.perfectDraftYearStats.pointsHalf
                holder.tvMax.text = points.toString()
            }
            catch (e: Exception) { holder.tvMax.text = "" }

            // The star flips its own selected state at once, while the listener only gets the id.
            // The next bind sets the star again from queuedPlayersIds.
            holder.star_button.setOnClickListener {
                it.isSelected = !it.isSelected
                onClickListener.onQueueClick(playerId)
            }

            holder.draftButton.setOnClickListener {
                onClickListener.onDraftClick(playerId)
            }
            holder.draftButton.contentDescription = "Nominate " + player.fullName

            holder.star_button.isSelected = queuedPlayersIds.contains(playerId)
            holder.star_button.contentDescription = "Add " + player.fullName + " to Queue"
        } else {
            // Holders are recycled, so when the player is missing, the listeners and star state
            // left by the player bound before are cleared. The name, team and points texts are not
            // cleared.
            holder.star_button.setOnClickListener(null)
            holder.draftButton.setOnClickListener(null)
            holder.star_button.isSelected = false
            holder.star_button.contentDescription = null
            holder.draftButton.contentDescription = null
        }


        // Alpha is set on every bind, in both branches, so a recycled row does not keep the faded
        // look of a taken player.
        if(takenPlayerIds.contains(playerId)) holder.root_layout.alpha = .4f
        else holder.root_layout.alpha = 1f


        holder.draftButton.setImageResource(R.drawable.ic_round_add_button)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.auction_cheat_sheet_row, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return playerIds.size
    }


    /**
     * Only position 0 reports HEADER. onCreateViewHolder ignores viewType, so every row inflates
     * the same layout.
     */
    override fun getItemViewType(position: Int) : Int {
        if(position == 0)
            return HEADER
        else return ITEMS
    }

}
