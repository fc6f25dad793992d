/*
 * Binds an auction team's roster into a list whose first row is a header and whose later rows each
 * show one roster slot. Adapter position p > 0 maps to team.roster[p - 1], so the item count is
 * always one more than the roster size. For a filled slot, the player is looked up in the "nfl"
 * sport cache and the picks list supplies the pick number and bid. Each row resets its views
 * before binding because holders are reused while scrolling. Both view types are bound through the
 * same ViewHolder class.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.ui.CircularImageView
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.draft.auction.AuctionTeam
import com.squareup.picasso.Picasso

import java.util.ArrayList

class RosterAuctionAdapter(
    val context: Context?,
    val team: AuctionTeam,
    val picks: ArrayList<AuctionPick>,
) :
    RecyclerView.Adapter<RosterAuctionAdapter.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private var HEADER = 0
    private val ITEMS = 1

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val player_bye: TextView = itemView.findViewById(R.id.player_bye)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val player_pos_tv: TextView = itemView.findViewById(R.id.player_pos_tv)
        val root_layout: RelativeLayout = itemView.findViewById(R.id.root_layout)
        val player_image: CircularImageView = itemView.findViewById(R.id.player_image)
        val player_name: TextView = itemView.findViewById(R.id.player_name)
        val player_bid: TextView = itemView.findViewById(R.id.player_bid)
        val player_bye: TextView = itemView.findViewById(R.id.player_bye)
        val player_pick: TextView = itemView.findViewById(R.id.player_pick)
    }

    /**
     * Row 0 only hides the bye view; other rows are cleared first, then filled from the roster
     * slot, the player cache and the picks list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val prefs = context?.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

        if (position == 0) {
            holder.player_bye.visibility = View.GONE
        } else {

            // Shifts past the header, so position 1 binds roster[0].
            val rosterIndex = position - 1

            // Clears values left over from whatever row this recycled holder showed before.
            holder.player_name.setText("Empty")
            holder.player_pick.setText("")
            holder.player_bid.setText("")

            holder.player_image.setImageDrawable(null)

            // Assumes rosterIndex is within the roster, which holds while getItemCount is
            // roster.size + 1.
            val roster = team.roster[rosterIndex]

            // Alternate row background colors
            if (rosterIndex % 2 == 1) {
                // Odd roster indexes are grey and even ones white: position 1 (index 0) is white,
                // position 2 (index 1) is grey.
                holder.root_layout.setBackgroundColor(context!!.resources.getColor(R.color.empty_grey_background))
            } else {
                holder.root_layout.setBackgroundColor(context!!.resources.getColor(R.color.white))
            }

            // Shows the slot label first; a found player replaces it with the player's own
            // position further down.
            holder.player_pos_tv.text = roster.slot

            // An id of 0 marks an unfilled slot, which takes the cleared branch at the end.
            if (roster.id != 0L) {

                val player: FantasyPlayer? = SportCache.getCache("nfl").getPlayerFromId(roster.id)

                if (player != null) {
                    if (player.player_image_url != null && player.player_image_url?.isNotEmpty() == true) {
                        var image_url = player.player_image_url!!
                        // Swap the thumbnail path for the larger headshot
                        val idx = image_url.indexOf("70x70/")
                        if (idx > 0)
                            // Only a match after index 0 is rewritten: a URL like
                            // ".../70x70/x.png" for fpId 123 becomes ".../210x210/123.jpg".
                            image_url = image_url.substring(0, idx) + "210x210/" + player.fpId + ".jpg"
                        holder.player_image.setImageDrawable(null)
                        Picasso.get().load(image_url)
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing).into(holder.player_image)
                        holder.player_image.visibility = View.VISIBLE
                    } else {
                        // A player without an image URL gets a fixed placeholder headshot, with
                        // the local missing-photo drawable as fallback.
                        Picasso.get()
                            .load("https://images.example/images/players/nfl/missing/headshot/500x500.png")
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing).into(holder.player_image)
                        holder.player_image.visibility = View.VISIBLE
                    }

                    holder.player_image.setBorderWidth(0)

                    holder.player_name.text = player.fullName

                    if (ConfigUtils.isNFL()) {
                        // The bye text is read from the "MyPreferences" store keyed by the
                        // player's team, defaulting to an empty string.
                        val bye = prefs?.getString(player.getRealTeam(), "")
                        holder.player_bye.text = bye.toString()
                    } else {
                        holder.player_bye.visibility = View.GONE
                    }


                    // Scans every pick without stopping, so if several picks carry this player's
                    // id, the last one sets the pick and bid.
                    for (i in picks) {
                        if (i.id.toLong() == player.fpId) {
                            holder.player_pick.text = i.posInRound.toString()
                            holder.player_bid.text = "$" + i.bid.toString()
                        }
                    }

                    holder.player_pos_tv.text = player.position

                } else {
                    holder.player_name.setText("Empty")
                    holder.player_pick.setText("")
                    holder.player_bid.setText("")
                    holder.player_bye.setText("")
                    holder.player_image.setImageDrawable(null)
                    holder.player_image.visibility = View.INVISIBLE
                }

            } else {
                holder.player_name.text = "Empty"
                holder.player_pick.text = ""
                holder.player_bid.text = ""
                holder.player_bye.text = ""
                // Cancels any pending Picasso load so an image for the previous player cannot
                // arrive on this reused view.
                Picasso.get().cancelRequest(holder.player_image);
                holder.player_image.setImageResource(0)
                holder.player_image.setImageDrawable(null)

                holder.player_image.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Both branches wrap the inflated layout in ViewHolder, so the header layout must also contain
     * every id that ViewHolder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RosterAuctionAdapter.ViewHolder {

        var view: View? = null

        if (viewType == HEADER) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.auction_roster_header, parent, false)
        } else {
            view = LayoutInflater.from(context)
                .inflate(R.layout.auction_roster_layout, parent, false)
        }

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // For example, a 15-slot roster gives 16 rows.
        return team.roster.size + 1 // 1 for the header row
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else ITEMS
    }

}
