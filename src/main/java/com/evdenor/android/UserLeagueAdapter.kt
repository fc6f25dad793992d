/*
 * Binds a list of scheduled drafts to league rows, one row per entry. Each bind sets the user's
 * team name, the league name, a logo loaded through Glide, a type label with a per-type background
 * and a selection icon. A click on the row passes that draft to the listener. The view holder
 * caches the binding's views and also the label's inflated background, so a recycled row can get
 * that background back.
 */
package com.evdenor.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdenor.android.databinding.RowLeaguesBinding
import com.evdenor.android.drafts.leagueBackground
import com.evdenor.android.util.FantasyLeague
import com.evdenor.draft.ScheduledDraft
import kotlin.text.contains

class UserLeagueAdapter(
    val context: Context,
    val userLeagues: List<ScheduledDraft>,
    val currentSelectedDraft: ScheduledDraft?,
    val listener: UserLeagueClickListener
) : RecyclerView.Adapter<UserLeagueAdapter.LeagueViewHolder>() {

    val screenDensity: Float = context.resources.displayMetrics.scaledDensity
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder overwrites it, and each
     * holder keeps its own views.
     */
    var binding: RowLeaguesBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        binding = RowLeaguesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeagueViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: LeagueViewHolder, position: Int) {
        if(position >= 0) {
            val league = userLeagues[position]
            // A new listener is set on every bind, so a recycled row always reports the league it
            // currently shows.
            viewHolder.rowLayout?.setOnClickListener {
                listener.onLeagueClick(league)
            }

            if(league.teams.size > 0) {
                // The team is matched by userTeamId; if no team matches, the text becomes null and
                // the row shows no team name.
                val team = league.teams.firstOrNull { it.id == league.userTeamId }
                viewHolder.teamName?.text = team?.name
            } else {
                // Cleared explicitly so a recycled row does not keep the previous league's team
                // name.
                viewHolder.teamName?.text = null
            }

            viewHolder.leagueName?.text = league.leagueName
            if(!league.logoUrl.isNullOrEmpty()) {
                // Any URL containing ".svg" is loaded as a Uri with a placeholder and no crop; all
                // other URLs are circle-cropped with no placeholder.
                if(league.logoUrl.contains(".svg")) {
                    viewHolder.teamLogo?.let {
                        Glide.with(context)
                            .load(Uri.parse(league.logoUrl))
                            .placeholder(R.drawable.circle_avatar_background)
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
                viewHolder.teamLogo?.let {
                    Glide.with(context)
                        .load(R.drawable.ic_helmet)
                        .into(it)
                }
            }

            viewHolder.leagueHost?.text = FantasyLeague.getTypeAsString(league.leagueType)
            // Leagues whose type has no entry get the row's inflated default background.
            if (leagueBackground.containsKey(league.leagueType)) {
                // The map lookup is non-null here because containsKey just matched the same key.
                viewHolder.leagueHost?.background =
                    context.resources.getDrawable(leagueBackground[league.leagueType]!!)
            } else {
                viewHolder.leagueHost?.background = viewHolder.defaultHostBackground
            }

            // Selection is decided by comparing keys, and the icon is set in every branch so
            // recycled rows never keep a stale check; with no selected draft every row hides it.
            currentSelectedDraft?.let {
                if(currentSelectedDraft.key == league.key) {
                    viewHolder.selectedIcon?.visibility = View.VISIBLE
                } else {
                    viewHolder.selectedIcon?.visibility = View.GONE
                }
            } ?: run {
                viewHolder.selectedIcon?.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return userLeagues.size
    }

    /**
     * ViewHolder, stores each Row view
     */
    class LeagueViewHolder(binding: RowLeaguesBinding?) : RecyclerView.ViewHolder(binding?.root!!) {
        var rowLayout: RelativeLayout? = binding?.root
        var teamLogo: ImageView? = binding?.leagueImage
        var leagueHost: TextView? = binding?.leagueHost
        /**
         * Read when the holder is created, before any bind changes it, so it is the background the
         * layout was inflated with.
         */
        val defaultHostBackground: Drawable? = binding?.leagueHost?.background
        var selectedIcon: ImageView? = binding?.selectedIcon
        var teamName: TextView? = binding?.teamName
        var leagueName: TextView? = binding?.leagueName
    }
}
