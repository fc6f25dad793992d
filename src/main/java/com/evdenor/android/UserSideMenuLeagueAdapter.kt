/*
 * Binds scheduled drafts into compact side-menu rows showing the user's team name, the league name
 * and a logo loaded through Glide. Each row has two click targets. A click on the row reports only
 * the league key through onLeagueSelect. A click on the action icon reports the whole draft
 * through onActionSelect.
 */
package com.evdenor.android

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdenor.android.databinding.RowLeaguesSideMenuBinding
import com.evdenor.draft.ScheduledDraft
import kotlin.text.contains

class UserSideMenuLeagueAdapter(
    val context: Context,
    val userLeagues: List<ScheduledDraft>,
    val listener: SideMenuLeagueListener
) : RecyclerView.Adapter<UserSideMenuLeagueAdapter.LeagueViewHolder>() {

    val screenDensity: Float = context.resources.displayMetrics.scaledDensity
    /**
     * Overwritten by each onCreateViewHolder; every holder reads its views from the binding it was
     * created with.
     */
    var binding: RowLeaguesSideMenuBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        binding = RowLeaguesSideMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeagueViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: LeagueViewHolder, position: Int) {
        if(position >= 0) {
            val league = userLeagues[position]

            if(league.teams.size > 0) {
                // The user's team is found by userTeamId; if none matches, the team name text is
                // set to null.
                val team = league.teams.firstOrNull { it.id == league.userTeamId }
                viewHolder.teamName?.text = team?.name
            }

            viewHolder.leagueInfo?.text = league.leagueName
            if(!league.logoUrl.isNullOrEmpty()) {
                // SVG logos show the helmet drawable as a placeholder while loading and are not
                // cropped; other URLs are circle-cropped.
                if(league.logoUrl.contains(".svg")) {
                    viewHolder.teamLogo?.let {
                        Glide.with(context)
                            .load(Uri.parse(league.logoUrl))
                            .placeholder(R.drawable.ic_helmet)
                            .into(it)
                    }
                } else {
                    viewHolder.teamLogo?.let {
                        Glide.with(context)
                            .load(league.logoUrl)
                            .circleCrop()
                            .into(it)
                    }
                }
            } else {
                // With a null or empty logo URL the helmet drawable is shown instead, uncropped.
                viewHolder.teamLogo?.let {
                    Glide.with(context)
                        .load(R.drawable.ic_helmet)
                        .into(it)
                }
            }

            // Listeners are replaced on each bind, so both callbacks refer to the league now shown
            // in this row.
            viewHolder.leagueAction?.setOnClickListener {
                listener.onActionSelect(league)
            }

            viewHolder.rowLayout?.setOnClickListener {
                listener.onLeagueSelect(league.key)
            }
        }
    }

    override fun getItemCount(): Int {
        return userLeagues.size
    }

    /**
     * ViewHolder, stores each Row view
     */
    class LeagueViewHolder(binding: RowLeaguesSideMenuBinding?) : RecyclerView.ViewHolder(binding?.root!!) {
        /**
         * In this layout the root is a LinearLayout, and it serves as the row's click target.
         */
        var rowLayout: LinearLayout? = binding?.root
        var teamLogo: ImageView? = binding?.leagueImage
        var leagueAction: ImageView? = binding?.leagueAction
        var teamName: TextView? = binding?.teamName
        var leagueInfo: TextView? = binding?.leagueInfo
    }

    /**
     * Callbacks for side-menu rows: one takes the full draft from the action icon, the other only
     * the league key from a row click.
     */
    interface SideMenuLeagueListener {
        fun onActionSelect(leagues: ScheduledDraft)
        fun onLeagueSelect(key: String)
    }
}
