/*
 * Binds a list of player ids to rows of an auction cheat sheet shown in a RecyclerView. Each row
 * looks the player up in the NFL sport cache and shows the player's rank from the DraftRankings
 * order, team, bye week from shared preferences, and an auction value scaled by auctionInflation.
 * The taken and queued id lists set each row's dimming and star state. Row, star and draft taps
 * pass the player id to the OnPlayerClick listener.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.SportCache

class AuctionCheatSheetAdapter(
    val context: Context,
    val playerIds: MutableList<Long>,
    val draftRankings: DraftRankings,
    val takenPlayerIds: List<Long>,
    val queuedPlayersIds: List<Long>,
    val userNominates: Boolean = false,
    val auctionInflation: Double = 1.0,
    val onClickListener: AuctionSimulatorFragment.OnPlayerClick
) :
    RecyclerView.Adapter<AuctionCheatSheetAdapter.ViewHolder>() {

    /**
     * Finds every row view once when the holder is created, so each bind only sets text, listeners
     * and state on the cached references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerRank = itemView.findViewById<TextView>(R.id.playerRank)
        val playerName = itemView.findViewById<TextView>(R.id.playerName)
        val playerPos = itemView.findViewById<TextView>(R.id.playerPos)
        val playerTeam = itemView.findViewById<TextView>(R.id.playerTeam)
        val layoutTag = itemView.findViewById<LinearLayout>(R.id.layoutTag)
        val tvWorstHeader = itemView.findViewById<TextView>(R.id.tvWorstHeader)
        val tvWorst = itemView.findViewById<TextView>(R.id.tvWorst)
        val tvMaxHeader = itemView.findViewById<TextView>(R.id.tvMaxHeader)
        val tvMax = itemView.findViewById<TextView>(R.id.tvMax)
        val tvPPPercent = itemView.findViewById<TextView>(R.id.tvPPPercent)
        val draftButton = itemView.findViewById<AppCompatImageButton>(R.id.draftButton)
        val star_button = itemView.findViewById<ImageButton>(R.id.star_button)
        val root_layout = itemView.findViewById<LinearLayout>(R.id.root_layout)
    }

    /**
     * View type codes used by getItemViewType: position 0 gets HEADER (0) and every other position
     * gets ITEMS (1).
     */
    private val ITEMS = 1
    private var HEADER = 0
    /**
     * The bye week is read here for non-MLB rows, keyed by the team name, and shows "-" when
     * nothing is saved.
     */
    private val preferences =
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val playerID  = playerIds[position]
        // This listener is set before the null check, so a row whose player isn't cached still
        // reports its id when tapped.
        holder.root_layout.setOnClickListener {
            onClickListener.onPlayerClick(playerID)
        }
        val player = SportCache.getCache("nfl").getPlayerFromId(playerID)

        // Both branches set a color on every bind because recycled holders keep their previous
        // background.
        if (position % 2 == 1) {
            holder.root_layout.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
        } else {
            holder.root_layout.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        // Recycled holders keep old text and listeners, so an uncached player clears them; the
        // alpha, icon and star state below still apply.
        if (player == null) {
            holder.playerName.text = ""
            holder.playerRank.text = ""
            holder.playerTeam.text = ""
            holder.playerPos.text = ""
            holder.tvMax.text = ""
            holder.star_button.setOnClickListener(null)
            holder.draftButton.setOnClickListener(null)
        }

        player?.let {
            holder.playerName.text = it.fullName
            // The rank is the 1-based index in the rankings order, so an id missing from that list
            // gives indexOf -1 and shows "0".
            holder.playerRank.text = (draftRankings.playerIDs.indexOf(playerID) + 1).toString()
            if(ConfigUtils.isMLB()) {
                holder.playerTeam.text = " - ${it.realTeam}"
            } else {
                holder.playerTeam.text = " - ${it.realTeam} - Bye ${preferences.getString(it.realTeam, "-")}"
            }
            holder.playerPos.text = it.position
            holder.tvMaxHeader.text = "Value"
            try {
                // The inflated value is truncated toward zero, not rounded: a value of 15 with an
                // inflation of 1.15 gives 17.25 and shows "$17". Any exception from the lookup
                // leaves tvMax blank.
                val value = (draftRankings.getAuctionValue(it.fpId) * auctionInflation).toInt()
                holder.tvMax.text = "$" + value

            } catch(e: Exception) {
                holder.tvMax.text = ""
            }

            holder.star_button.setOnClickListener {
                // This flips the star at once, but the queue itself changes only through
                // onQueueClick, and the next bind resets the star from queuedPlayersIds.
                it.isSelected = !it.isSelected
                onClickListener.onQueueClick(playerID)
            }

            holder.draftButton.setOnClickListener {
                onClickListener.onDraftClick(playerID)
            }

            holder.draftButton.contentDescription = "Nominate " + it.fullName
        }

        // Taken players are dimmed to 40% opacity, and the else branch restores full opacity on
        // recycled rows.
        if (takenPlayerIds.contains(playerID)) {
            holder.root_layout.alpha = 0.4f
        } else {
            holder.root_layout.alpha = 1.0f
        }

        // The icon depends only on userNominates, and the draft listener above is attached either
        // way.
        if (userNominates) {
            holder.draftButton.setImageResource(R.drawable.ic_round_add_button)
        } else {
            holder.draftButton.setImageResource(R.drawable.ic_draft_disabled)
        }


        if (queuedPlayersIds.contains(playerID)) {
            holder.star_button.isSelected = true
        } else {
            holder.star_button.isSelected = false
        }

        if (player != null) {
            holder.star_button.contentDescription = "Add " + player.fullName + " to Queue"
        }

    }

    /**
     * Every view type inflates the same row layout, and the row is not attached to the parent
     * here; the RecyclerView adds it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val inflatedView = inflater.inflate(R.layout.auction_cheat_sheet_row, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return playerIds.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER
        } else {
            ITEMS
        }
    }

}
