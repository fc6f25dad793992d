/*
 * Renders the auction pick log as RecyclerView rows with the newest pick at the top.
 * onCreateViewHolder inflates a row, the ViewHolder looks up its child views once, and
 * onBindViewHolder turns the adapter position into an index counted from the end of the list, so
 * position 0 reads the last pick. Each row shows the pick's number within its round, then the
 * player's position, name and headshot looked up from the cache by pick id, then the price and the
 * owning team's name.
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
import com.evdenor.android.util.SportCache
import com.squareup.picasso.Picasso

import java.util.ArrayList

class AuctionDraftLogAdapter(
    val context: Context,
    val picks: ArrayList<AuctionPick>
) : RecyclerView.Adapter<AuctionDraftLogAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerPick = itemView.findViewById<TextView>(R.id.playerPick)
        val player_image = itemView.findViewById<CircularImageView>(R.id.player_image)
        val position_tv = itemView.findViewById<TextView>(R.id.position_tv)
        val bid_value = itemView.findViewById<TextView>(R.id.bid_value)
        val playerName = itemView.findViewById<TextView>(R.id.playerName)
        val teamName = itemView.findViewById<TextView>(R.id.teamName)
        val playerContainer = itemView.findViewById<RelativeLayout>(R.id.playerContainer)
    }

    /**
     * Odd rows are grey and even rows white. Both branches set a color because a recycled row
     * keeps the last background it was given.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(position%2 == 1){
            holder.playerContainer.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
        }else{
            holder.playerContainer.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        // Newest pick is shown first
        val pick = picks[picks.size-1-position]
        // Lookups go to the cache keyed nfl. A null player clears the position, name and image
        // below, so a recycled row shows no earlier player.
        val cache = SportCache.getCache("nfl")
        val player = cache.getPlayerFromId(pick.id.toLong())
        holder.playerPick.text = pick.posInRound.toString()
        if (player != null){
            holder.position_tv.text = player.position.toString()
            holder.playerName.text = player.fullName.toString()
            if (player.player_image_url != null){
                if (player.player_image_url!!.isNotEmpty()){
                    var url = player.player_image_url!!
                    // Swap the thumbnail size for a larger headshot
                    val index = url.indexOf("70x70/")
                    // indexOf gives -1 when the size marker is missing and 0 when the URL starts
                    // with it, and both leave the URL unchanged. Otherwise everything from the
                    // marker on is replaced, e.g. a/b/70x70/x.png with fpId 42 becomes
                    // a/b/210x210/42.jpg.
                    if (index > 0) {
                        val part1 = url.substring(0, index)
                        val jpg = player.fpId
                        val part2 = part1 + "210x210/" + jpg + ".jpg"
                        url = part2
                    }
                    Picasso.get().load(url).placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing)
                        .into(holder.player_image)
                }else{
                    // A null or an empty image URL loads the same fixed fallback headshot. The
                    // bundled missing-photo drawable shows while it loads and if it fails.
                    Picasso.get().load("https://images.player-photos.example/images/players/nfl/missing/headshot/500x500.png").placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing)
                        .into(holder.player_image)
                }
            }else{
                Picasso.get().load("https://images.player-photos.example/images/players/nfl/missing/headshot/500x500.png").placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing)
                    .into(holder.player_image)
            }
            holder.player_image.borderWidth = 0
        }else{
            holder.position_tv.text = ""
            holder.playerName.text = ""
            // Cancelling stops a Picasso request started for this view's previous player from
            // finishing later and replacing the placeholder.
            Picasso.get().cancelRequest(holder.player_image)
            holder.player_image.setImageResource(R.drawable.photo_missing)
        }

        // The first $ is literal text and the second begins the template, so a bid of 12 reads
        // $12.
        holder.bid_value.text = "$${pick.bid}"
        holder.teamName.text = pick.owner
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.auction_draft_log_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return picks.size
    }
}
