/*
 * Shows an auction bidding table with a header row of column titles, then one row per team giving
 * its latest bid, absolute max bid, money left and player count. Adapter position 0 is the header,
 * so team rows are offset by one, and getItemViewType makes onCreateViewHolder inflate a separate
 * header layout for it. Team rows alternate grey and white backgrounds. The bid cell whose bid
 * equals currentBid is drawn bold and white on green.
 */
package com.evdenor.draft.auction

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R
import com.evdenor.android.drafts.AuctionBid
import java.util.ArrayList

class BiddingRecyclerAdapter(val teams : ArrayList<AuctionTeam>, val context : Context, val bids : ArrayList<AuctionBid>, val currentBid : AuctionBid?) : RecyclerView.Adapter<BiddingRecyclerAdapter.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private var HEADER = 0
    private val ITEMS = 1

    /**
     * The same holder serves both layouts, so each layout needs all six ids; a missing id makes
     * the non-null assignment throw.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val team_name_tv: TextView = itemView.findViewById(R.id.team_name_tv)
        val team_last_bid: TextView    = itemView.findViewById(R.id.team_last_bid)
        val team_max: TextView    = itemView.findViewById(R.id.team_max)
        val team_left: TextView    = itemView.findViewById(R.id.team_left)
        val team_players: TextView    = itemView.findViewById(R.id.team_players)
        val root_layout : LinearLayout = itemView.findViewById(R.id.root_layout)

    }
    override fun onBindViewHolder(holder: BiddingRecyclerAdapter.ViewHolder, position: Int) {
        if(position == 0) { //header
            holder.team_name_tv.text = "TEAM"
            holder.team_last_bid.text = "BID"
            holder.team_max.text = "MAX"
            holder.team_left.text = "LEFT"
            holder.team_players.text = "PLAYERS"

        } else {
            // Position 3 maps to team index 2, which is even and gets white; position 2 maps to
            // index 1, which is odd and gets grey.
            val teamPos = position - 1
            val team = teams[teamPos]
            if(teamPos % 2 == 1) {
                holder.root_layout.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
            } else {
                holder.root_layout.setBackgroundColor(context.resources.getColor(R.color.white))
            }
            holder.team_name_tv.text = team.name
            // Clearing the text first stops a recycled holder from showing another team's bid when
            // this team has none.
            holder.team_last_bid.text = ""
            if(teamPos % 2 == 1) {
                holder.team_last_bid.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
            } else {
                holder.team_last_bid.setBackgroundColor(context.resources.getColor(R.color.white))
            }
            // Every bid with this team's id overwrites the cell, so the last match in bids is the
            // one shown; the currentBid check uses equals.
            bids.forEach { it ->
                if(it.teamId == team.id) {
                    holder.team_last_bid.text = "$${it.bid}"
                    if(it == currentBid) {
                        holder.team_last_bid.setTextColor(context.resources.getColor(R.color.white))
                        holder.team_last_bid.setBackgroundColor(context.resources.getColor(R.color.nominate_green))
                        holder.team_last_bid.setTypeface(null, Typeface.BOLD)
                    } else {
                        holder.team_last_bid.setTextColor(context.resources.getColor(R.color.black))
                        holder.team_last_bid.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }
            holder.team_max.text = "$${team.absMaxBid}"
            holder.team_left.text = "$${team.moneyLeft}"
            holder.team_players.text = (team.players.size).toString()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BiddingRecyclerAdapter.ViewHolder {
        val itemView : View
        if(viewType == HEADER) {
            itemView = LayoutInflater.from(context).inflate(R.layout.auction_bids_header, parent, false)
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.auction_bids_layout, parent, false)
        }
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty team list still shows the header.
        return teams.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if(position == 0) {
            return HEADER
        } else return ITEMS
    }
}
