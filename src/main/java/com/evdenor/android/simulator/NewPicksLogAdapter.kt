/*
 * Shows a draft simulator's pick log in a RecyclerView, with round header rows and one row per
 * pick, where header rows act as sticky headers. Each entry in picks decides its row type, and
 * binding fills the row from that entry, from the player looked up in the NFL sport cache, and
 * from bye weeks stored in shared preferences. When no player is found, the row shows the owning
 * team's open roster slots, built by getTeamNeeds from the fragment's current draft. Recycled rows
 * are reset field by field on every bind, so each branch sets the visibility of every view it
 * relies on.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdenor.dpToPx
import com.evdenor.pxToDp
import com.evdenor.StatViewsUtils
import com.evdenor.android.R
import com.evdenor.android.databinding.TeamNeedsTextviewLayoutBinding
import com.evdenor.android.simulator.views.StickyHeaders
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache

/**
 * Rows come from picks in list order, and header entries are mixed in with pick entries. isModal
 * and isPerfectDraft are fixed for the life of the adapter, so every row bound by one adapter
 * takes the same modal layout and the same bye-week source. positionMap maps a position code to an
 * ordered list of player ids, and a player's index in that list gives the rank shown on the row.
 */
class NewPicksLogAdapter(
    val fragment: NewSimulatorFragment,
    val picks: List<SimulatorPicks>,
    val teams: ArrayList<Drafter>,
    val isModal: Boolean = false,
    val clickListener: PicksLogClickListener,
    val positionMap: HashMap<String, ArrayList<Long>>,
    val isPerfectDraft: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {
    /**
     * The view type values must differ, because getItemViewType returns them and
     * onCreateViewHolder branches on them to choose the layout.
     */
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    /**
     * The store is opened once, at construction, so the fragment must already be attached. Bind
     * reads bye weeks from it, keyed by a team code.
     */
    private val preferences =
        fragment.requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)


    /**
     * Headers inflate the round label layout and every other type inflates the pick row, so any
     * type other than TYPE_HEADER gets a NewPicksViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.draft_rankings_picks_round_layout, parent, false)
            PicksHeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(fragment.requireContext()).inflate(
                    R.layout.new_picks_row,
                    parent,
                    false
                )
            NewPicksViewHolder(view)
        }
    }

    /**
     * Header entries count as rows too, so the count is the whole list and not the number of
     * picks.
     */
    override fun getItemCount(): Int {
        return picks.size
    }

    /**
     * Both this and isStickyHeader read the same isHeader flag, so every header row is also a
     * sticky header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (picks[position].isHeader) TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any exception raised while binding, including a failed holder cast, is logged and
        // swallowed, and the row keeps whatever was set before the failure.
        try {
            // Header rows show only the round number, formatted by a string resource.
            if (picks[position].isHeader) {
                (holder as PicksHeaderViewHolder).tv_header.text =
                    fragment.requireContext().getString(
                        R.string.draft_picks_round_label,
                        picks[position].round
                    )
            } else {
                // The divider shows only between two adjacent non-user picks outside a modal. For
                // example, the last row has no next entry (position + 1 == picks.size), so its
                // divider is invisible.
                if (position + 1 < picks.size && !picks[position + 1].isHeader && !picks[position + 1].isUserTeam && !picks[position].isUserTeam && !isModal) (holder as NewPicksViewHolder).v_divider.visibility =
                    View.VISIBLE
                else
                    (holder as NewPicksViewHolder).v_divider.visibility =
                        View.INVISIBLE
                // A keeper shows KPR. A non-positive slot shows its raw number, so 0 shows "0".
                // Otherwise the label is round and slot, so round 3, slot 7 shows "3.7".
                if (picks[position].isKeeper) (holder as NewPicksViewHolder).draft_pick.text =
                    "KPR"
                else if (picks[position].posInRound <= 0)
                    (holder as NewPicksViewHolder).draft_pick.text =
                        picks[position].posInRound.toString()
                else
                    (holder as NewPicksViewHolder).draft_pick.text =
                        "${picks[position].round}.${picks[position].posInRound}"

                // The user's own picks get a tinted row and an owned team badge. Other rows are
                // reset to white, so a recycled user row does not keep its tint.
                if (picks[position].isUserTeam) {
                    (holder as NewPicksViewHolder).root_layout.setBackgroundColor(
                        fragment.requireContext().getColor(R.color.picks_header_user_team_blue_light)
                    )
                    (holder as NewPicksViewHolder).team_name.background =
                        fragment.requireContext()
                            .getDrawable(R.drawable.draft_pick_team_background)
                } else {
                    (holder as NewPicksViewHolder).root_layout.setBackgroundColor(
                        fragment.requireContext().getColor(R.color.white)
                    )
                    (holder as NewPicksViewHolder).team_name.background =
                        fragment.requireContext()
                            .getDrawable(R.drawable.draft_pick_team_background_unowned)
                }
                (holder as NewPicksViewHolder).team_name.text = picks[position].owner
                // The pick id is looked up in the NFL cache whatever the sport. A missing player
                // sends the row to the team-needs branch further down.
                val player = SportCache.getCache("nfl").getPlayerFromId(picks[position].id)
                // Team-needs views from a prior use of this holder are hidden first, because only
                // the no-player branch shows them.
                if (player != null) {
                    (holder as NewPicksViewHolder).your_team_needs.visibility = View.GONE
                    (holder as NewPicksViewHolder).your_team_needs_tags.visibility = View.GONE
                    (holder as NewPicksViewHolder).non_user_team_needs_tags.visibility = View.GONE
                    (holder as NewPicksViewHolder).tv_position_rank.visibility =
                        if (positionMap.isNotEmpty() && positionMap.keys.contains(player.position)) View.VISIBLE else View.GONE
                    // indexOf gives -1 when the player is not in the position list, so the label
                    // then shows rank 0. A player at index 2 shows rank 3.
                    if (positionMap.isNotEmpty() && positionMap.keys.contains(player.position)) {
                        val positionRankings = positionMap[player.position]!!
                        val rank = positionRankings.indexOf(player.fpId)
                        (holder as NewPicksViewHolder).tv_position_rank.apply {
                            // The position badge is tinted with the same color helper that
                            // getTeamNeeds uses for its slot tags.
                            backgroundTintList =
                                fragment.requireContext().resources.getColorStateList(
                                    StatViewsUtils.getPositionColorForSimulatorRankings(player.position)
                                )
                        }
                        (holder as NewPicksViewHolder).tv_position_rank.text =
                            fragment.requireContext().getString(
                                R.string.player_position_with_pos_ranking,
                                player.position, (rank + 1).toString()
                            )
                    }
                    (holder as NewPicksViewHolder).tv_player_info.visibility = View.VISIBLE
                    // MLB rows show every eligible position and the team, with no bye week.
                    if (ConfigUtils.isMLB())
                        (holder as NewPicksViewHolder).tv_player_info.text =
                            "${player.allPositions} - ${player.realTeam}"
                    else {
                        if (!isPerfectDraft) {
                            // A team missing from preferences gives "-", so the text reads "(Bye
                            // -)". A stored "0" drops the bye part and leaves the team and a
                            // trailing space.
                            val byeWeek = preferences?.getString(player.realTeam, "-")
                            val finalByeWeek = if (byeWeek != "0") {
                                "(Bye $byeWeek)"
                            } else {
                                ""
                            }

                            (holder as NewPicksViewHolder).tv_player_info.text =
                                "${player.realTeam} $finalByeWeek"
                        } else {
                            // A perfect draft uses the hindsight team and the previous year's bye.
                            // The team and bye are shown only when the team is non-empty and the
                            // bye is not -1.
                            (holder as NewPicksViewHolder).tv_player_info.text = ""
                            // Text was cleared just above, so when no team is found, or the bye is
                            // -1, the row keeps an empty info line.
                            val realTeam =
                                SportCache.getCache("nfl").findHindsightTeam(player.fpId)
                            if (realTeam != null) {
                                val byeWeek = Helpers.getPreviousYearByeWeek(realTeam)
                                if (byeWeek != -1 && realTeam != "") {

                                    val finalByeWeek =
                                        "(Bye $byeWeek)"

                                    (holder as NewPicksViewHolder).tv_player_info.text =
                                        "$realTeam $finalByeWeek"
                                }
                            }
                        }
                    }
                    (holder as NewPicksViewHolder).player_tag_image.visibility = View.VISIBLE
                    // Tags from the holder's previous player are removed before the fragment adds
                    // this player's tags. The cast on the line above smart-casts holder, so no
                    // cast is needed here.
                    holder.player_tag_image.removeAllViews()
                    fragment.updateTagEmojis(player, holder.player_tag_image)
                    (holder as NewPicksViewHolder).player_name.visibility = View.VISIBLE
                    (holder as NewPicksViewHolder).player_name.setTextColor(
                        fragment.requireContext().getColor(R.color.black)
                    )
                    (holder as NewPicksViewHolder).your_pick.visibility = View.GONE
                    (holder as NewPicksViewHolder).player_name.text = player.fullName
                    // Margins are changed only in modal mode. Because isModal is fixed per
                    // adapter, no row of a non-modal adapter ever needs them reset.
                    if (isModal) {
                        (holder as NewPicksViewHolder).v_divider.visibility = View.GONE
                        val params = (holder as NewPicksViewHolder).draft_pick.layoutParams
                        (params as ConstraintLayout.LayoutParams).topMargin =
                            pxToDp(20)
                        (holder as NewPicksViewHolder).draft_pick.layoutParams = params
                        val imageParams = (holder as NewPicksViewHolder).player_image.layoutParams
                        (imageParams as ConstraintLayout.LayoutParams).topMargin = pxToDp(6)
                        (holder as NewPicksViewHolder).player_image.layoutParams = imageParams
                    }
                    // A null or empty URL falls through to the shared missing-headshot image, with
                    // the same placeholder and circle crop.
                    if (player.player_image_url != null) {
                        if (player.player_image_url!!.isNotEmpty()) {
                            var newUrl =
                                player.player_image_url!!
                            // Swap the small headshot for the larger size
                            val index = newUrl.indexOf("70x70/")
                            // Only a match after the first character is rewritten. Everything from
                            // "70x70/" onward is replaced with the larger size folder and the
                            // player id, so ".../70x70/123.png" with fpId 123 becomes
                            // ".../210x210/123.jpg".
                            if (index > 0) {
                                newUrl =
                                    newUrl.substring(
                                        0,
                                        index
                                    ) + "210x210/" + player.fpId + ".jpg"
                            }
                            Glide.with(fragment.requireContext()).load(newUrl).circleCrop()
                                .placeholder(R.drawable.photo_missing)
                                .into((holder as NewPicksViewHolder).player_image)
                        } else {

                            Glide.with(fragment.requireContext()).load(
                                "https://images.draftapp.example/images/players/nfl/missing/headshot/500x500.png"
                            ).circleCrop()
                                .placeholder(R.drawable.photo_missing)
                                .into((holder as NewPicksViewHolder).player_image)
                        }
                    } else {
                        Glide.with(fragment.requireContext()).load(
                            "https://images.draftapp.example/images/players/nfl/missing/headshot/500x500.png"
                        ).circleCrop()
                            .placeholder(R.drawable.photo_missing)
                            .into((holder as NewPicksViewHolder).player_image)
                    }
                    (holder as NewPicksViewHolder).root_layout.setOnClickListener {
                        // The listener captures this bind's player, so a recycled row opens the
                        // player it currently shows.
                        fragment.onPlayerClick(player.fpId)
                    }
                } else {
                    (holder as NewPicksViewHolder).root_layout.setOnClickListener {}
                    (holder as NewPicksViewHolder).tv_position_rank.visibility = View.GONE
                    (holder as NewPicksViewHolder).tv_player_info.visibility = View.GONE
                    (holder as NewPicksViewHolder).player_tag_image.visibility = View.GONE
                    if (picks[position].isUserTeam) {
                        // Clearing Glide's request first keeps a pending headshot load from
                        // overwriting the clock icon set next.
                        Glide.with(fragment.requireContext()).clear((holder as NewPicksViewHolder).player_image)
                        (holder as NewPicksViewHolder).player_image.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_pick_log_clock)
                        )
                        // The user's own open pick shows its needs under the user's label. Other
                        // teams' empty picks use the non-user tag row instead.
                        getTeamNeeds(
                            picks[position].ownerPos,
                            (holder as NewPicksViewHolder).your_team_needs_tags
                        )

                        (holder as NewPicksViewHolder).player_name.visibility = View.GONE
                        (holder as NewPicksViewHolder).your_pick.visibility = View.VISIBLE
                        (holder as NewPicksViewHolder).your_team_needs.visibility = View.VISIBLE
                        (holder as NewPicksViewHolder).your_team_needs_tags.visibility = View.VISIBLE
                        (holder as NewPicksViewHolder).non_user_team_needs_tags.visibility =
                            View.GONE
                    } else {
                        // Non-user empty picks show the missing headshot and a grey team-needs
                        // label in place of a player name.
                        Glide.with(
                            fragment.requireContext()
                        ).load(
                            "https://images.draftapp.example/images/players/nfl/missing/headshot/500x500.png"
                        ).placeholder(R.drawable.photo_missing).circleCrop()
                            .into((holder as NewPicksViewHolder).player_image)
                        (holder as NewPicksViewHolder).player_name.visibility = View.VISIBLE
                        (holder as NewPicksViewHolder).your_pick.visibility = View.GONE
                        (holder as NewPicksViewHolder).your_team_needs.visibility = View.GONE
                        (holder as NewPicksViewHolder).your_team_needs_tags.visibility = View.GONE
                        getTeamNeeds(
                            picks[position].ownerPos,
                            (holder as NewPicksViewHolder).non_user_team_needs_tags
                        )
                        (holder as NewPicksViewHolder).non_user_team_needs_tags.visibility =
                            View.VISIBLE
                        (holder as NewPicksViewHolder).player_name.text = fragment.requireContext().getString(
                            R.string.team_needs)
                        (holder as NewPicksViewHolder).player_name.setTextColor(
                            fragment.requireContext().getColor(R.color.premium_promo_grey)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The log tag is fixed, so failures from every row share one tag.
            Log.e("NewPicksLogAdapter", "Error in onBindViewHolder", e)
        }
    }

    /**
     * teams is indexed by the position argument, so position must be a valid index into teams and
     * not a row position. It returns the roster slot holding the player, or an empty string when
     * the player is not on that roster.
     */
    private fun getDraftedPositionSlot(position: Int, player: FantasyPlayer): String {
        val team = teams[position]
        val roster = team.roster.find { it.playerId == player.fpId }
        if (roster != null) {
            return roster.slot
        }
        return ""
    }

    /**
     * Called through the StickyHeaders interface, and it must agree with getItemViewType on which
     * rows are headers.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return picks[position].isHeader
    }

    /**
     * The label view is resolved once per holder, so binding does not search the view tree again.
     */
    class PicksHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_header: TextView = itemView.findViewById(R.id.tv_draft_picks_round_label)
    }

    /**
     * Every child view is found once, when the holder is created. Binding only changes text,
     * visibility, colors and listeners, so it must set each of them again on every bind.
     */
    class NewPicksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root_layout: ConstraintLayout = itemView.findViewById(R.id.root_layout)
        val draft_pick: TextView = itemView.findViewById(R.id.tv_draft_pick_log_draft_pick)
        val player_image: ImageView = itemView.findViewById(R.id.iv_draft_pick_log_player_image)
        val player_name: TextView = itemView.findViewById(R.id.tv_draft_pick_log_player_name)
        val your_pick: TextView = itemView.findViewById(R.id.tv_draft_pick_log_your_pick)
        val your_team_needs: TextView = itemView.findViewById(R.id.tv_draft_pick_log_your_team_needs)
        val your_team_needs_tags: LinearLayout = itemView.findViewById(R.id.ll_draft_pick_log_your_pick_needs_tags)
        val non_user_team_needs_tags: LinearLayout = itemView.findViewById(R.id.ll_draft_pick_log_non_user_needs_tags)
        val team_name: TextView = itemView.findViewById(R.id.tv_draft_pick_log_team_name)
        val tv_position_rank: TextView = itemView.findViewById(R.id.tv_draft_pick_log_position_rank)
        val tv_player_info: TextView = itemView.findViewById(R.id.tv_draft_pick_log_player_info)
        val player_tag_image: LinearLayout = itemView.findViewById(R.id.ll_draft_pick_log_player_tag)
        val v_divider: View = itemView.findViewById(R.id.v_draft_pick_log_divider)
    }


    /**
     * The callback takes a whole pick entry rather than a player id.
     */
    interface PicksLogClickListener {
        fun onClicK(pick: SimulatorPicks)
    }

    /**
     * Fills the given container with one tag for each distinct open slot the drafter at ownerPos
     * still has. If there is none, it shows a single text from the none string. ownerPos must be a
     * valid index into the fragment's draft drafters.
     */
    fun getTeamNeeds(ownerPos: Int, teamNeedsHolder: LinearLayout) {
        // The container belongs to a recycled holder, so old tags are cleared before new ones are
        // added.
        teamNeedsHolder.removeAllViews()
        val team = fragment.draft.drafters[ownerPos]
        // Open slots, each listed once, except bench, kicker and defense
        val roster = ArrayList<String>()
        for (entry in team.roster) {
            // A playerId of 0 marks an unfilled slot. The contains check keeps each slot code
            // once, in first-seen order, so open slots QB, RB, RB, WR and BN give QB, RB, WR.
            if (entry.playerId == 0L && !roster.contains(entry.slot) &&
                entry.slot != "BN" && entry.slot != "K" && entry.slot != "DST"
            ) {
                roster.add(entry.slot)
            }
        }
        // With nothing left to fill, a single plain TextView is built in code in place of the tag
        // layout.
        if (roster.isEmpty()) {
            val tv = TextView(fragment.requireContext())
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val tvTypeface =
                ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium)
            tv.typeface = tvTypeface
            tv.layoutParams = params
            tv.text = fragment.requireContext().getString(R.string.none)
            tv.setTextColor(fragment.requireContext().getColor(R.color.black))
            tv.textSize = 14f

            teamNeedsHolder.addView(tv)

        } else {
            // The fragment's inflater is used for each tag, and the tags follow the order of the
            // slot list.
            val inflater = fragment.layoutInflater
            roster.forEach {
                val binding =
                    TeamNeedsTextviewLayoutBinding.inflate(inflater)
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).also {
                        // The end margin spaces the tags apart along the row.
                        it.marginEnd = dpToPx(4)
                    }
                binding.root.layoutParams = params
                binding.root.text = it
                // Each tag is tinted by its slot code, using the same color helper as the position
                // rank badge.
                binding.root.backgroundTintList =
                    fragment.requireContext().resources.getColorStateList(
                        StatViewsUtils.getPositionColorForSimulatorRankings(it)
                    )
                teamNeedsHolder.addView(binding.root)
            }
        }

    }
}
