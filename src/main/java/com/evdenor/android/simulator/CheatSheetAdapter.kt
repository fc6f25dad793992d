/*
 * Binds a list of player ids to cheat-sheet rows in the draft simulator. Each id is looked up in
 * the "nfl" sport cache to fill the name, rank, position, team, tag and ADP columns. The rank is
 * the id's index in draftRankings.playerIDs, and ids in takenPlayerIds are drawn faded. Draft taps
 * and row taps go to the OnPlayerClick listener with the player's fpId. Holders are recycled, so
 * visibility and alpha are set on both branches of each check.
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
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.InjuryStatus
import com.evdenor.PlayerTagsMap
import com.evdenor.TagPlayer
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.SportCache

class CheatSheetAdapter(
    val context: Context,
    val playerIds: ArrayList<Long>,
    val draftRankings: DraftRankings,
    val takenPlayerIds: List<Long>,
    val listener: SimulatorFragment.OnPlayerClick,
) : RecyclerView.Adapter<CheatSheetAdapter.ViewHolder>() {

    /**
     * Read during binding for each team's bye value, which is stored under the team string as its
     * key.
     */
    private val preferences =
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    /**
     * View-type codes returned by getItemViewType: 0 for the first position and 1 for every later
     * one.
     */
    private var HEADER = 0
    private val ITEMS = 1

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every view type inflates the same row layout. attachToRoot is false because the
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.auction_cheat_sheet_row,
            parent,
            false
        );
        return ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val id = playerIds[position]

        // The lookup always uses the "nfl" cache. If it returns null, the player fields keep
        // whatever the recycled holder showed, and only the background and alpha are updated.
        val player = SportCache.getCache("nfl").getPlayerFromId(id)
        // Odd positions get grey and even positions get white, which gives alternating stripes;
        // for example, position 3 is grey.
        if (position % 2 == 1) {
            viewHolder.root_layout.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
        } else {
            viewHolder.root_layout.setBackgroundColor(context.resources.getColor(R.color.white))
        }
        player?.let { nflPlayer ->

            viewHolder.playerName.text = nflPlayer.fullName
            // The rank shown is one-based: an id at index 4 shows "5". The text is set only when
            // the id is found in the rankings.
            if (draftRankings.playerIDs.indexOf(id) >= 0) {
                viewHolder.playerRank.text = (draftRankings.playerIDs.indexOf(id) + 1).toString()
            }
            // For MLB, positionId is shown and no bye is added. Otherwise the team is followed by
            // the bye value from preferences, or "-" when none is stored, giving for example " -
            // KC - Bye -".
            if (ConfigUtils.isMLB()) {
                viewHolder.playerPos.text = nflPlayer.positionId
                viewHolder.playerTeam.text = " - " + nflPlayer.realTeam
            } else {
                viewHolder.playerPos.text = nflPlayer.position
                viewHolder.playerTeam.text = " - " + nflPlayer.realTeam  + " - Bye " + preferences.getString(nflPlayer.realTeam, "-")
            }
            viewHolder.tvMaxHeader.text = "ADP"
            // An injury takes precedence over a player tag. When neither applies, the tag card is
            // INVISIBLE, so it still keeps its space in the row.
            if (InjuryStatus.getInstance()
                    .containsInjuredPlayer(nflPlayer.fpId.toInt())
            ) {
                viewHolder.playerTagView.visibility = View.VISIBLE
                viewHolder.playerTag.text =
                    InjuryStatus.getInstance().getInjuryType(nflPlayer.fpId.toInt())
                viewHolder.playerTag.setBackgroundColor(context.resources.getColor(R.color.ir_red))
            } else if (PlayerTagsMap.getInstance()
                    .containsTagPlayer(nflPlayer.fpId.toLong())
            ) {
                viewHolder.playerTagView.visibility = View.VISIBLE
                val tagPlayer: TagPlayer =
                    PlayerTagsMap.getInstance().getPlayerTag(nflPlayer.fpId.toLong())
                viewHolder.playerTag.text =
                    tagPlayer.text
                // parseColor throws IllegalArgumentException if baseColor is not a color string it
                // can parse.
                viewHolder.playerTag.setBackgroundColor(Color.parseColor(tagPlayer.baseColor))
            } else {
                viewHolder.playerTagView.visibility = View.INVISIBLE
            }

            // ADP comes from the cache for the player's own sport and the rankings' scoring
            // setting.
            viewHolder.tvMax.text = SportCache.getCache(nflPlayer.sport)
                .getPlayerADPKotlin(nflPlayer.fpId, draftRankings.scoring).toString()

            // For positions that isIDPPosition accepts, the ADP header and value are GONE and take
            // no space, and tvECR shows the rankings' position filter. For other positions both
            // are made visible again, which a recycled holder needs.
            when (isIDPPosition(nflPlayer.position)) {
                false -> {
                    viewHolder.tvMaxHeader.visibility = View.VISIBLE
                    viewHolder.tvMax.visibility = View.VISIBLE

                    viewHolder.tvMaxHeader.text = "ADP"
                    viewHolder.tvMax.text = SportCache.getCache(nflPlayer.sport)
                        .getPlayerADPKotlin(nflPlayer.fpId, draftRankings.scoring).toString()
                }
                true -> {
                    viewHolder.tvMaxHeader.visibility = View.GONE
                    viewHolder.tvMax.visibility = View.GONE
                    viewHolder.tvECR.text = draftRankings.positionFilter
                }
            }

            // The toggle only flips the view's selected state and stores nothing.
            viewHolder.star_button.setOnClickListener { v -> v.isSelected = !v.isSelected }
            viewHolder.draftButton.contentDescription =
                "Draft ${nflPlayer.fullName} Button"
            // Both callbacks receive fpId, not the id from playerIds.
            viewHolder.draftButton.setOnClickListener { listener.onDraftClick(nflPlayer.fpId) }
            viewHolder.root_layout.setOnClickListener { listener.onPlayerClick(nflPlayer.fpId) }
        }
        // This runs whether or not the player was found. Taken ids are drawn at 40% opacity, and
        // the else branch restores full opacity so a recycled row does not stay faded.
        if (takenPlayerIds.contains(id)) {
            viewHolder.root_layout.alpha = .4f
        } else {
            viewHolder.root_layout.alpha = 1f
        }
        // Hidden on every row, after any click listener has been attached.
        viewHolder.star_button.visibility = View.GONE

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return playerIds.size;
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER
        } else {
            ITEMS
        }
    }

    // Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the views for a data item in a view holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerRank: TextView = itemView.findViewById(R.id.playerRank);
        val playerName: TextView = itemView.findViewById(R.id.playerName);
        val playerPos: TextView = itemView.findViewById(R.id.playerPos);
        val playerTeam: TextView = itemView.findViewById(R.id.playerTeam);
        val playerTag: TextView = itemView.findViewById(R.id.playerTag)
        val playerTagView: CardView = itemView.findViewById(R.id.playerTagView)
        val tvWorstHeader: TextView = itemView.findViewById(R.id.tvWorstHeader)
        val tvWorst: TextView = itemView.findViewById(R.id.tvWorst)
        val tvMaxHeader: TextView = itemView.findViewById(R.id.tvMaxHeader)
        val tvMax: TextView = itemView.findViewById(R.id.tvMax)
        val tvECR: TextView = itemView.findViewById(R.id.tvECR)
        val tvPPPercent: TextView = itemView.findViewById(R.id.tvPPPercent)
        val draftButton: AppCompatImageButton = itemView.findViewById(R.id.draftButton)
        val star_button: AppCompatImageButton = itemView.findViewById(R.id.star_button)
        val root_layout: LinearLayout = itemView.findViewById(R.id.root_layout)

    }
}
