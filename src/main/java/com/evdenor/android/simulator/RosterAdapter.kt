/*
 * Shows one drafter's roster as a list with a single header row followed by one row per roster
 * slot. Position 0 is the header: getItemViewType marks it, and it is inflated from an MLB or a
 * default layout. Every other position maps to team.roster[position - 1]. A filled slot looks its
 * player up in the NFL sport cache, loads a headshot through Picasso and finds the pick label by
 * matching the player's fpId against the picks list. Empty slots (playerId 0) and unresolved
 * players show "Empty" with the image hidden.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R
import com.evdenor.android.ui.CircularImageView
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.SportCache
import com.squareup.picasso.Picasso

class RosterAdapter(val context: Context?, val team: Drafter, val picks:ArrayList<SimulatorPicks>) : RecyclerView.Adapter<RosterAdapter.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val HEADER = 0
    private val ITEMS = 1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // context is nullable, so preferences are read only when it is present.
        var preferences: SharedPreferences? = null
        if (context != null) {
            preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        }

        // The header row carries no bound data, so binding stops before any roster field is
        // touched.
        if (position == 0) {
           return
        }

        // Text and image are cleared first because holders are recycled between slots.
        holder.player_name.text = "Empty"
        holder.player_pick.text = ""
        holder.player_image.setImageResource(0)
        holder.player_image.setImageDrawable(null)

        // Shifts by one to skip the header, so adapter position 1 is roster index 0.
        val roster = team.roster[position - 1]

        // Stripes count from the first roster row rather than the header, so roster index 1
        // (adapter position 2) is grey.
        if ((position - 1) % 2 == 1) {
            holder.root_layout.setBackgroundColor(context?.resources!!.getColor(R.color.empty_grey_background))
        } else {
            holder.root_layout.setBackgroundColor(context?.resources!!.getColor(R.color.white))
        }

        // The slot label shows first and is replaced by the player's positionId once a player
        // resolves.
        holder.player_pos_tv.text = roster.slot
        holder.player_image.visibility = View.VISIBLE

        if (roster.playerId == 0L) {
            holder.player_name.text = "Empty"
            holder.player_pick.text = ""
            holder.player_bye.text = ""
            // Cancelling stops an earlier Picasso load for this holder from filling the image
            // after the row has become empty.
            Picasso.get().cancelRequest(holder.player_image)
            holder.player_image.setImageResource(0)
            holder.player_image.setImageDrawable(null)
            holder.player_image.visibility = View.INVISIBLE
            return
        } else {
            val player = SportCache.getCache("nfl").getPlayerFromId(roster.playerId)

            if (player != null) {
                if (player.player_image_url != null && !player.player_image_url!!.isEmpty()) {
                    var image_url = player.player_image_url!!

                    // Swap the thumbnail size segment for the larger headshot
                    var urlIndex = image_url.indexOf("70x70/",0,false)
                    // The URL is rewritten only when the segment appears after index 0. For
                    // example, "a/70x70/x.png" with fpId 123 becomes "a/210x210/123.jpg", because
                    // the original file name is replaced by the fpId.
                    if(urlIndex > 0){
                        image_url = image_url.substring(0,urlIndex)+"210x210/" + player.fpId.toString() + ".jpg"
                    }

                    // Clearing the drawable keeps the previous player's photo from showing while
                    // the new load runs.
                    holder.player_image.setImageDrawable(null)

                    Picasso.get().load(image_url)
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing)
                            .into(holder.player_image)
                } else {
                    // A player without an image URL gets a fixed missing-headshot image, with the
                    // same local placeholder and error drawable.
                    Picasso.get().load("https://images.evdenor.com/images/players/nfl/missing/headshot/500x500.png")
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing)
                            .into(holder.player_image)
                }

                holder.player_image.setBorderWidth(0)
                holder.player_name.text = player.fullName
                if (ConfigUtils.isNFL()){
                    holder.player_bye.text = "" + preferences?.getString(player.realTeam, "")
                }

                // Scans every pick, so when several share this fpId the last one wins. Round 3,
                // position 7 prints "3.7". With no match, the text stays empty from the reset
                // above.
                for (pick in picks){
                    if (pick.id == player.fpId){
                        holder.player_pick.text = "${pick.round}.${pick.posInRound}"
                    }
                }
                holder.player_pos_tv.text = player.positionId
            }    else {
                holder.player_name.text = "Empty"
                holder.player_pick.text = ""
                holder.player_bye.text = ""
                holder.player_image.setImageDrawable(null)
                holder.player_image.setImageResource(0)
                holder.player_image.visibility = View.INVISIBLE
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v : View
        if (viewType == HEADER)
        {
            if (ConfigUtils.isMLB()) {
                v = LayoutInflater.from(context).inflate(R.layout.simulator_roster_header_mlb, parent, false)
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.simulator_roster_header, parent, false)
            }
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.simulator_roster_layout, parent, false)
        }

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // One extra item holds the header, so a 15-slot roster yields 16 rows.
        return team.roster.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HEADER
        }

        return ITEMS

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val player_pos_tv = itemView.findViewById<TextView>(R.id.player_pos_tv)
        val root_layout = itemView.findViewById<RelativeLayout>(R.id.root_layout)
        val player_image = itemView.findViewById<CircularImageView>(R.id.player_image)
        val player_name = itemView.findViewById<TextView>(R.id.player_name)
        val player_bye = itemView.findViewById<TextView>(R.id.player_bye)
        val player_pick = itemView.findViewById<TextView>(R.id.player_pick)
    }
}
