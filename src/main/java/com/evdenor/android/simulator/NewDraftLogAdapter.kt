/*
 * Binds a list of SimulatorPicks to draft-log rows. Each row shows a pick label, the owner, the
 * player's name with team, the position and a photo loaded with Picasso. Players are looked up by
 * pick id in the "nfl" sport cache, and a missing player leaves the name empty. isModal switches
 * to a compact form: the label becomes the overall pick number, the photo is hidden, and the round
 * separator's visibility is not touched. User-team picks get a light blue background, and other
 * rows alternate grey and white.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.util.SportCache
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class NewDraftLogAdapter(
    val context: Context,
    val picks: List<SimulatorPicks>,
    val isModal: Boolean = false,
) : RecyclerView.Adapter<NewDraftLogAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.fragment_draft_log_player,
            parent,
            false
        );
        return ViewHolder(view)
    }

    override fun getItemCount() = picks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val pick = picks[position]
        val player = SportCache.getCache("nfl").getPlayerFromId(pick.id)

        // A keeper shows "KPR". A posInRound of zero or below shows that number alone. Any other
        // pick shows round.posInRound, so round 3, slot 7 gives "3.7". isModal then overwrites all
        // of these with the overall pick.
        if (pick.isKeeper) {
            holder.playerPick.text = "KPR"
        } else if (pick.posInRound <= 0) {
            holder.playerPick.text = "${pick.posInRound}"
        } else {
            holder.playerPick.text = "${pick.round}.${pick.posInRound}"
        }
        if (isModal) {
            holder.playerPick.text = "${pick.pick}"
        }

        // The user's own picks override the stripes. For other rows, even positions are grey and
        // odd positions are white.
        if (pick.isUserTeam) {
            holder.playerLine.setBackgroundColor(Color.parseColor("#CAF7FA"))
        } else {
            if (position % 2 == 0) {
                holder.playerLine.setBackgroundColor(Color.parseColor("#F3F3F3"))
            } else {
                holder.playerLine.setBackgroundColor(Color.WHITE)
            }
        }

        // The separator appears above the first pick of each round after the first and is labeled
        // with the previous round's number: round 4, slot 1 shows "ROUND 3". Both branches set
        // visibility because holders are recycled.
        if (!isModal) {
            if (pick.round > 1 && pick.posInRound == 1) {
                holder.round_tv.text = "ROUND ${pick.round - 1}"
                holder.roundSeparator.visibility = View.VISIBLE
            } else {
                holder.roundSeparator.visibility = View.GONE
            }
        }


        holder.teamName.text = pick.owner
        // When the row is not modal and the player is missing, the image view keeps whatever the
        // recycled holder last showed.
        when {
            isModal -> {
                holder.player_image.visibility = View.GONE
            }
            player != null -> {

                holder.player_image.borderWidth = 0
                // A URL that contains "195x270" after its first character is rewritten to the
                // 210x210 file named by fpId. For example, "a/195x270/x.jpg" with fpId 42 becomes
                // "a/210x210/42.jpg". Picasso shows the photo_missing drawable while loading and
                // on error.
                if (player.player_image_url != null && player.player_image_url!!.isNotEmpty()) {
                    var player_image_url: String = player.player_image_url!!
                    val index = player.player_image_url!!.indexOf("195x270")
                    if (index > 0) {
                        val prefix = player.player_image_url!!.substring(0, index)
                        player_image_url = "${prefix}210x210/${player.fpId}.jpg"
                    }
                    Picasso.get().load(player_image_url)
                        .placeholder(com.evdenor.android.R.drawable.photo_missing)
                        .error(com.evdenor.android.R.drawable.photo_missing)
                        .into(holder.player_image)
                } else {
                    // With no stored URL, a fixed remote placeholder image is loaded, with the
                    // same local fallbacks.
                    Picasso.get()
                        .load("http://images.draftsite.example/images/photo_missing_square.jpg")
                        .placeholder(com.evdenor.android.R.drawable.photo_missing)
                        .error(com.evdenor.android.R.drawable.photo_missing)
                        .into(holder.player_image)
                }

            }
        }

        if (player != null) {
            // The team is added after a comma only when realTeam is not empty, as in "Name, KC".
            // position_tv is not cleared when the player is missing.
            holder.playerName.text =
                "${player.fullName}${if (player.realTeam.isNotEmpty()) ", ${player.realTeam}" else ""}"
            holder.position_tv.text = player.position

        } else {
            holder.playerName.text = ""
        }


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val playerPick: TextView = itemView.findViewById(R.id.tv_player_pick_new_draft_log)

        val player_image: CircleImageView =
            itemView.findViewById(R.id.iv_player_image_new_draft_log)
        val position_tv: TextView = itemView.findViewById(R.id.tv_position_name_new_draft_log)
        val playerName: TextView = itemView.findViewById(R.id.tv_player_name_new_draft_log)
        val teamName: TextView = itemView.findViewById(R.id.tv_team_name_new_draft_log)

        val playerLine: ConstraintLayout =
            itemView.findViewById(R.id.cl_player_line_new_draft_log)

        val round_tv: TextView = itemView.findViewById(R.id.round_tv)
        val roundSeparator: LinearLayout = itemView.findViewById(R.id.roundSeparator)

    }
}
