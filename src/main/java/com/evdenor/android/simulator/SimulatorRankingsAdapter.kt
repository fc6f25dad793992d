/*
 * Feeds a RecyclerView from one flat list of ids, where a negative id marks a tier header row and
 * a positive id marks a player row. The sign of each id decides the view type, which holder is
 * inflated, how the row is bound and whether it sticks as a header. Player rows fetch the player
 * from a shared cache and then set the queue and suggestion toggles, rank, position colour, bye
 * info, headshot, pick predictor, draft button, injury tag and one stats or notes panel chosen by
 * the display type in the ranking data. Taps on queue, suggestion, lock, row and draft go to the
 * fragment held in that ranking data, and so does touch on the stats scroll view. Header rows take
 * their colour from how many players in the tier remain, and they collapse when none remain unless
 * taken players are being shown.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdenor.InjuryStatus
import com.evdenor.StatViewsUtils
import com.evdenor.pxToDp
import com.evdenor.spanWith
import com.evdenor.android.R
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.drafts.battingStats
import com.evdenor.android.drafts.pitcherStats
import com.evdenor.android.simulator.models.DraftRankingData
import com.evdenor.android.simulator.views.StickyHeaders
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * Reads everything from draftRankingData on each bind, so when queues, suggestions, taken ids or
 * the display type change, the caller must update that object and notify the adapter before rows
 * show the change.
 */
class SimulatorRankingsAdapter(val draftRankingData: DraftRankingData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {

    /**
     * Resolved once at construction with requireContext, so the fragment must be attached when the
     * adapter is built. Inflation and most resource lookups use this context.
     */
    val context = draftRankingData.fragment.requireContext()
    /**
     * Bye weeks are read from this store under the player's team value. See the player-row branch
     * of onBindViewHolder for how a missing key or a stored "0" is shown.
     */
    private val preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    /**
     * Compared against viewType in onCreateViewHolder. It must differ from TYPE_ITEM, or header
     * ids would get player layouts.
     */
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    /**
     * Public flag read on every player-row bind. After changing it the caller must rebind rows, or
     * buttons that are already on screen keep their old enabled state and tint.
     */
    var disableDraftButtons = false

    /**
     * Counts header entries as well as players, because both occupy positions in playerIds.
     */
    override fun getItemCount(): Int {
        return draftRankingData.playerIds.size
    }

    /**
     * Only strictly negative ids are headers. An id of zero falls to TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {

        return if (draftRankingData.playerIds[position] < 0)
            TYPE_HEADER
        else
            TYPE_ITEM

    }

    /**
     * Chooses the binding path by the same sign test as getItemViewType, so the casts to each
     * holder type match the holder inflated for that position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (draftRankingData.playerIds[position] < 0) {
            (viewHolder as RankingsHeaderHolder).apply {
                // The tier number is the id without its sign. For example, -3 becomes tier 3, and
                // that value is the key into both draftRankings.tierMap and the fragment's
                // remainingPlayersTiersMap.
                var tier = Math.abs(draftRankingData.playerIds[position])
                val totalPlayersInRow = draftRankingData.draftRankings.tierMap[tier.toInt()]?.size
                val remainingPlayersInRow =
                    draftRankingData.fragment.remainingPlayersTiersMap[tier.toInt()]?.size


                // A tier missing from the remaining map gives null, and null is not 0, so that
                // header still shows. Only a count of exactly zero hides the header, and only when
                // taken players are hidden.
                if (remainingPlayersInRow != 0 || draftRankingData.showTakenPlayers) {
                    root.visibility = View.VISIBLE
                    // The height is set again on every visible bind because a recycled holder may
                    // have been collapsed to 0x0 by the else branch below.
                    root.layoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pxToDp(25))


                    // The colour follows the remaining count: a full tier is green, an empty one
                    // is grey with a black label, 1–3 left is red, 4–7 is yellow and 8 or more is
                    // green. For example, a tier of 10 with 2 left is red, and one with 9 left is
                    // green. When both counts are null they are equal, so the first branch gives
                    // green.
                    if (totalPlayersInRow == remainingPlayersInRow) {
                        tv_header.setTextColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_green))
                        v_draft_rankings_tier_label_one.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_green))
                        v_draft_rankings_tier_label_two.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_green))
                    } else if (remainingPlayersInRow == 0) {
                        tv_header.setTextColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_board_position_selected_black))
                        v_draft_rankings_tier_label_one.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.picks_round_divider_grey))
                        v_draft_rankings_tier_label_two.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.picks_round_divider_grey))
                    } else if (remainingPlayersInRow == 1 || remainingPlayersInRow == 2 || remainingPlayersInRow == 3) {
                        tv_header.setTextColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_red))
                        v_draft_rankings_tier_label_one.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_red))
                        v_draft_rankings_tier_label_two.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_red))
                    } else if (remainingPlayersInRow == 4 || remainingPlayersInRow == 5 || remainingPlayersInRow == 6 || remainingPlayersInRow == 7) {
                        tv_header.setTextColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_yellow))
                        v_draft_rankings_tier_label_one.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_yellow))
                        v_draft_rankings_tier_label_two.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_yellow))
                    } else {
                        tv_header.setTextColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_green))
                        v_draft_rankings_tier_label_one.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_green))
                        v_draft_rankings_tier_label_two.setBackgroundColor(draftRankingData.fragment.requireContext().resources.getColor(R.color.draft_rankings_tier_label_green))
                    }

                    // The label resource is formatted with the tier number taken from the id.
                    tv_header.setText(
                        draftRankingData.fragment.getString(
                            R.string.draft_rankings_tier_label,
                            tier
                        )
                    )
                } else {
                    // Setting zero layout params as well as GONE makes sure the hidden header
                    // takes no height in the list.
                    root.visibility = View.GONE
                    root.layoutParams = LinearLayout.LayoutParams(0, 0)
                }
            }
        } else {
            // playerId here is positive, because the negative case was handled above.
            val playerId = draftRankingData.playerIds[position]
            var isTierLast = false
            // isTierLast is true only when the next entry is a player id. As a result, the divider
            // shows between two consecutive player rows and stays hidden before a header and on
            // the final row.
            if (position + 1 < draftRankingData.playerIds.size) {
                isTierLast = draftRankingData.playerIds[position + 1] > 0

            }
            (viewHolder as SimulatorRankingViewHolder).apply {
                // Players are always looked up in the cache under the "nfl" key, whatever sport
                // ConfigUtils reports. If the lookup returns null, the name falls back to an empty
                // string.
                val player = SportCache.getCache("nfl").getPlayerFromId(playerId)
                player_name.text = player?.fullName ?: ""

                if (isTierLast) {
                    v_simulator_rankings_divider.visibility = View.VISIBLE
                } else {
                    v_simulator_rankings_divider.visibility = View.GONE
                }

                // The star reflects queue membership at bind time, and each bind resets it because
                // holders are recycled.
                if (draftRankingData.queuedPlayers.contains(player)) {
                    iv_simulator_rankings_row_underlying_queue.setBackgroundDrawable(context.resources.getDrawable(R.drawable.ic_star_active))
                } else {
                    iv_simulator_rankings_row_underlying_queue.setBackgroundDrawable(context.resources.getDrawable(R.drawable.ic_star_inactive_queue))
                }

                // The icon flips at once based on the queue's contents before the fragment handles
                // the tap. onQueueClick is then expected to add or remove the player, so the next
                // bind agrees with the flipped icon.
                iv_simulator_rankings_row_underlying_queue.setOnClickListener {
                    if (draftRankingData.queuedPlayers.contains(player)) {
                        iv_simulator_rankings_row_underlying_queue.setBackgroundDrawable(
                            context.resources.getDrawable(R.drawable.ic_star_inactive_queue)
                        )
                    } else {
                        iv_simulator_rankings_row_underlying_queue.setBackgroundDrawable(context.resources.getDrawable(R.drawable.ic_star_active))
                    }

                    draftRankingData.fragment.apply {
                        onQueueClick(player.fpId)
                    }
                }
                // The same bind-then-toggle pattern as the queue star, but for the suggested list.
                // The dismiss icon means the player is already suggested, and the green add icon
                // means they are not.
                if (draftRankingData.suggestedPlayers.contains(player)) {
                    iv_simulator_rankings_row_underlying_suggested.setImageDrawable(
                        context.resources.getDrawable(
                            R.drawable.ic_suggestion_dismiss
                        )
                    )
                } else {
                    iv_simulator_rankings_row_underlying_suggested.setImageDrawable(
                        context.resources.getDrawable(
                            R.drawable.ic_add_circle_green
                        )
                    )
                }
                // The icon is swapped before addOrRemoveFromSuggestions runs, so it shows the
                // state the fragment is about to apply.
                iv_simulator_rankings_row_underlying_suggested.setOnClickListener {
                    if (draftRankingData.suggestedPlayers.contains(player)) {
                        iv_simulator_rankings_row_underlying_suggested.setImageDrawable(
                            context.resources.getDrawable(
                                R.drawable.ic_add_circle_green
                            )
                        )
                    } else {
                        iv_simulator_rankings_row_underlying_suggested.setImageDrawable(context.resources.getDrawable(R.drawable.ic_suggestion_dismiss))
                    }
                    draftRankingData.fragment.apply {
                        addOrRemoveFromSuggestions(player)
                    }
                }

                // With "ALL" selected, the rank is the 1-based index in the overall ranking list;
                // a player at index 0 shows "1". Otherwise the rank is the index in the list for
                // the selected position in positionMap.
                if (draftRankingData.selectedPosition == "ALL") {
                    if (player != null && draftRankingData.draftRankings.playerIDs.indexOf(player.fpId) >= 0)
                        ranking_tv.text =
                            (draftRankingData.draftRankings.playerIDs.indexOf(player.fpId) + 1).toString()
                } else {
                    if (draftRankingData.positionMap[draftRankingData.selectedPosition] != null)
                        if (draftRankingData.positionMap[draftRankingData.selectedPosition]!!.indexOf(
                                player.fpId
                            ) >= 0
                        )
                            ranking_tv.text =
                                (draftRankingData.positionMap[draftRankingData.selectedPosition]!!.indexOf(
                                    player.fpId
                                ) + 1).toString()
                }
                // The badge tint comes from the player's primary position through StatViewsUtils.
                player_position.backgroundTintList =
                    draftRankingData.fragment.requireContext().resources.getColorStateList(
                        StatViewsUtils.getPositionColorForSimulatorRankings(
                            player.position
                        )
                    )
                // MLB rows show every eligible position plus the team. Other sports show the
                // primary position and bye information.
                if (ConfigUtils.isMLB()) {
                    player_position.text = player.allPositions
                    player_info.text = player.allPositions + " - " + player.realTeam
                } else {
                    player_position.text = player.position
                    if (!draftRankingData.isPerfectDraft) {

                        // A team with no stored entry yields "-", which shows "(Bye -)". A stored
                        // "7" shows "(Bye 7)", and only a stored "0" drops the bye suffix.
                        val byeWeek = preferences.getString(player.realTeam, "-")

                        var byeInfo = if (byeWeek != "0") {
                            "(Bye $byeWeek)"
                        } else {
                            ""
                        }
                        player_info.text = player.realTeam + " " + byeInfo
                    } else {
                        // Perfect drafts use the player's hindsight team and that team's
                        // previous-year bye week. If the bye is -1 or the team is empty,
                        // player_info is not written at all.
                        val team = SportCache.getCache("nfl").findHindsightTeam(player.fpId)
                        team?.let {
                            val byeWeek =
                                Helpers.getPreviousYearByeWeek(team)
                            if (byeWeek != -1 && team != "") {
                                val byeInfo = "(Bye $byeWeek)"
                                player_info.text = team + " " + byeInfo
                            }
                        }
                    }
                }

                //add tag emoji Views to view
                player_tag_image.removeAllViews()
                // Old emoji views are removed first because a recycled holder still carries the
                // previous player's tags. The fragment then adds the tags for this player.
                draftRankingData.fragment.updateTagEmojis(player, player_tag_image)

                //replace with other sized headshots (from 70x70 to 210x210) and circle crop images
                var imageUrl = player.player_image_url

                // With no image URL, a fixed placeholder headshot URL is loaded. Both branches
                // show photo_missing while loading and crop to a circle.
                if (imageUrl.isNullOrEmpty()) {
                    Glide.with(draftRankingData.fragment.requireContext())
                        .load("https://images.sports-app.example/images/players/nfl/missing/headshot/500x500.png")
                        .placeholder(R.drawable.photo_missing)
                        .circleCrop()
                        .into(player_image)
                } else {
                    imageUrl = imageUrl!!
                    //replacing old thumbnail image path to headshot image
                    val imageSuffix = "70x70/"
                    // The thumbnail path is rewritten only when "70x70/" appears after index 0.
                    // Everything from that marker onward is replaced, so ".../70x70/123.png" for
                    // fpId 123 becomes ".../210x210/123.jpg". A URL without the marker loads
                    // unchanged.
                    val truncationIndex = imageUrl!!.indexOf(imageSuffix)
                    if (truncationIndex > 0) {
                        imageUrl = imageUrl!!.substring(0, truncationIndex) + "210x210/" + player.fpId + ".jpg"
                    }

                    Glide.with(draftRankingData.fragment.requireContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.photo_missing)
                        .circleCrop()
                        .into(player_image)
                }

                var spannableName =
                    SpannableString(player.fullName.toString()).spanWith(player.fullName.toString()) {
                        setWhat(StyleSpan(Typeface.BOLD))
                        setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                // Hide all the pick predictor stuff in perfect draft
                if (draftRankingData.isPerfectDraft) {
                    lock_iv.visibility = View.GONE
                    pick_predictor_tv.visibility = View.GONE
                } else {
                    // The predictor text and colour are always filled in, then visibility decides
                    // what is seen. Premium users see every value. Others see values only for the
                    // first three player entries in the current list, and every other row shows a
                    // lock that opens the fragment's upgrade prompt.
                    displayPickPredictorValue(player.fpId, this, draftRankingData.fragment)
                    if (ConfigUtils.isPremium(context) || shouldShowPickPredictor(
                            draftRankingData.playerIds,
                            player.fpId
                        )
                    ) {
                        pick_predictor_tv.visibility = View.VISIBLE
                        lock_iv.visibility = View.GONE
                    } else {
                        pick_predictor_tv.visibility = View.GONE
                        lock_iv.visibility = View.VISIBLE
                        lock_iv.setOnClickListener {
                            draftRankingData.fragment.displayPickPredictorUpgrade()
                        }

                    }
                }

                // A hidden draft button skips the enable and tint logic entirely, so those
                // properties keep whatever the recycled holder last had.
                if (draftRankingData.hideDraftButton) {
                    draft_button.visibility = View.GONE
                } else {
                    // disableDraftButtons(...) returns the adapter flag unchanged, so every bound
                    // player row is greyed out together.
                    if (disableDraftButtons(disableDraftButtons)) {
                        draft_button.isEnabled = false
                        draft_button.backgroundTintList =
                            draftRankingData.fragment.requireContext().resources.getColorStateList(
                                R.color.disabled_color
                            )
                    } else {
                        draft_button.isEnabled = true
                        draft_button.backgroundTintList =
                            draftRankingData.fragment.requireContext().resources.getColorStateList(
                                R.color.promo_blue
                            )
                    }
                }


                // Injury lookups narrow fpId to Int. Any exception in this block skips its
                // remaining steps, including the draft button description and the row click
                // listener.
                try {
                    if (InjuryStatus.getInstance()
                            .containsInjuredPlayer(player.fpId.toInt())
                    ) {
                        player_tag_view.visibility = View.VISIBLE
                        player_tag.text =
                            InjuryStatus.getInstance().getInjuryType(player.fpId.toInt())
                        player_tag.setBackgroundColor(
                            draftRankingData.fragment.requireContext().resources.getColor(
                                R.color.ir_red
                            )
                        )
                    } else {
                        player_tag_view.visibility = View.GONE
                    }
                    draft_button.contentDescription = "Draft ${player.fullName} Button"

                    root_layout.setOnClickListener {
                        draftRankingData.fragment.onPlayerClick(player.fpId)
                    }
                } catch (e: Exception) {
                }
                // Grey out all of the rows that contain players who have already been drafted. Prevents accidentally drafting them.
                if (draftRankingData.takenPlayerIds.contains(player.fpId)) {
                    root_layout.alpha = 0.4f
                    draft_button.setOnClickListener(null)
                } else {
                    root_layout.alpha = 1f
                    draft_button.setOnClickListener {
                        draftRankingData.fragment.onDraftClick(player.fpId)
                    }
                }

            // Handle the populating of the projections and news in the vieHolder
                if(ConfigUtils.isNFL()){
                    if (!draftRankingData.isPerfectDraft) {
                        when (draftRankingData.statDisplayType) {

                            0 -> displaySummary(this, player)
                            1 -> displayUserNotes(this, player)
                            2 -> displayExpertNotes(this, player)
                            3 -> displayPlayerNews(this, player)
                            4 -> displayProjections(this, player)
                            5 -> displayStats(this, player)
                            else -> displayNone(this)
                    }
                    }
                    else{
                        displayStats(this,player)
                    }

                } else {
                    // Outside NFL the numbering is shorter: 0 is expert notes, 1 news, 2
                    // projections and 3 stats. The same number therefore shows a different panel
                    // per sport.
                    when (draftRankingData.statDisplayType) {

                        0 -> displayExpertNotes(this, player)
                        1 -> displayPlayerNews(this, player)
                        2 -> displayProjections(this, player)
                        3 -> displayStats(this, player)
                        else -> displayNone(this)
                    }
                }

            }
        }
    }

    // No Stats to display. Hide All Views
    private fun displayNone(holder: SimulatorRankingViewHolder) {
        // Hides both the stats scroller and the text panel, leaving only the player header
        // information in the row.
        holder.stats_sv.visibility = (View.GONE)
        holder.players_news.visibility = (View.GONE)

    }

    /**
     * Launches UpgradeActivity for the Pick Predictor offer, passing the header, upgrade level,
     * subheader and image resource as extras.
     */
    private fun displayPremiumModal() {
        val upgradeIntent = Intent(context, UpgradeActivity::class.java)
        upgradeIntent.putExtra("header", "Pick Predictor")
        upgradeIntent.putExtra("upgrade_level", "PRO")
        upgradeIntent.putExtra(
            "subheader",
            "Pick Predictor shows you the probability of each player being drafted before your next pick"
        )
        upgradeIntent.putExtra(
            "image",
            R.drawable.upgrade_pick_predictor_mlb
        )
        context.startActivity(upgradeIntent)
    }

    /**
     * At 75 or more the percentage is red, at 50 to 74 yellow. Below 50 it is green, and a stored
     * 0 displays "<1%". A player with no entry is also shown as
     * green "<1%". A tap shows a tooltip for premium users and the upgrade prompt for others.
     */
    private fun displayPickPredictorValue(
        playerId: Long,
        holder: SimulatorRankingViewHolder,
        fragment: NewSimulatorFragment
    ) {

        // A click listener is attached only when the player has an entry, so rows without one keep
        // whatever listener the recycled holder set before. The lock icon is tinted in the same
        // band colour as the text. For example, 80 shows "80%" in red, and 0 shows "<1%" in green.
        if (draftRankingData.ppPercentages.containsKey(playerId)) {
            val percent = draftRankingData.ppPercentages[playerId]
            holder.pick_predictor_tv.text = "$percent%"
            holder.pick_predictor_tv.setOnClickListener {
                if (ConfigUtils.isPremium(context)) {
                    displayToolTip(
                        holder.pick_predictor_tv,
                        "Odds that the player will be taken before your next turn."
                    )
                } else {
                    draftRankingData.fragment.displayPickPredictorUpgrade()
                }


            }
            if (percent!! >= 75) {
                holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_red))
                holder.lock_iv.setColorFilter(context.resources.getColor(R.color.predictor_red))
            } else if (percent >= 50) {
                holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_yellow))
                holder.lock_iv.setColorFilter(context.resources.getColor(R.color.predictor_yellow))
            } else {
                holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_green))
                holder.lock_iv.setColorFilter(context.resources.getColor(R.color.predictor_green))
                if (percent < 1) {
                    holder.pick_predictor_tv.text = "<1%"
                }
            }

        } else {
            holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_green))
            holder.lock_iv.setColorFilter(context.resources.getColor(R.color.predictor_green))
            holder.pick_predictor_tv.text = "<1%"
        }
    }

    /**
     * Rebuilds the stats row from scratch. It picks stat keys by sport and position, adds a
     * fantasy points view on NFL, and then adds one view per stat key unless this is a perfect
     * draft.
     */
    private fun displayStats(
        holder: SimulatorRankingViewHolder,
        player: FantasyPlayer
    ) {

        try {
            holder.stats_ll.removeAllViews()

            var statsList = ArrayList<String>()

            holder.stats_sv.visibility = (View.VISIBLE)
            holder.players_news.visibility = (View.GONE)
            var player = player

            // On MLB, ids 7354001 and 7354002 are swapped for the cache entry 7354 before the
            // views are built. 7354001 always gets the batting list, even when isPitcher reports
            // true.
            if (ConfigUtils.isMLB()) {
                statsList = if (isPitcher(player) && player.fpId != 7354001L) {
                    pitcherStats
                } else {
                    battingStats
                }
                if (player.fpId == 7354001L || player.fpId == 7354002L) {
                    player = SportCache.getCache("nfl").getPlayerFromId(7354L)

                }

            } else if (player?.positions!!.contains("QB")) {
                statsList = arrayListOf("pass_yds", "pass_tds", "pass_ints", "rush_yds", "rush_tds")
            } else if (player?.positions!!.contains("RB")) {
                statsList = arrayListOf("rush_yds", "rush_tds", "rec_rec", "rec_yds", "rec_tds")
            } else if (player?.positions!!.contains("WR") || player?.positions!!.contains("TE")) {
                statsList = arrayListOf("rec_rec", "rec_yds", "rec_tds")
            } else if (player?.positions!!.contains("K")) {
                statsList = arrayListOf("fg", "xp")
            } else if (player?.positions!!.contains("DST")) {
                statsList = arrayListOf("def_sack", "def_int", "fumbles")
            }
            // Get point stats view

            if (ConfigUtils.isNFL()) {
                // Half PPR is checked before PPR, so if both flags are set the half-PPR points key
                // is used.
                val points =
                    if (draftRankingData.draftRankings.isHalfPPR) "points_half" else if (draftRankingData.draftRankings.isPPR) "points_ppr" else "points"
                val pointsView = StatViewsUtils.getSimulatorStatView(
                    context,
                    player,
                    points, null, draftRankingData.isPerfectDraft
                )
                holder.stats_ll.addView(pointsView)
            }

            // Perfect drafts show only the points view, because the per-stat views are skipped.
            if (!draftRankingData.isPerfectDraft) {
                // Get all other stats
                for (statName in statsList) {
                    val statView =
                        StatViewsUtils.getSimulatorStatView(
                            context,
                            player,
                            statName, null
                        )
                    holder.stats_ll.addView(statView)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Mirrors displayStats, including the stat selection and the MLB id swap, but builds
     * projection views. It adds every listed stat even in perfect drafts.
     */
    private fun displayProjections(
        holder: SimulatorRankingViewHolder,
        player: FantasyPlayer
    ) {
        try {
            holder.stats_ll.removeAllViews()
            holder.stats_sv.visibility = (View.VISIBLE)
            holder.players_news.visibility = (View.GONE)
            var player = player
            var statsList = ArrayList<String>()

            if (ConfigUtils.isMLB()) {
                statsList = if (isPitcher(player) && player.fpId != 7354001L) {
                    pitcherStats
                } else {
                    battingStats
                }
                if (player.fpId == 7354001L || player.fpId == 7354002L) {
                    player = SportCache.getCache("nfl").getPlayerFromId(7354L)
                }
            } else if (player?.positions!!.contains("QB")) {
                statsList = arrayListOf("pass_yds", "pass_tds", "pass_ints", "rush_yds", "rush_tds")
            } else if (player?.positions!!.contains("RB")) {
                statsList = arrayListOf("rush_yds", "rush_tds", "rec_rec", "rec_yds", "rec_tds")
            } else if (player?.positions!!.contains("WR") || player?.positions!!.contains("TE")) {
                statsList = arrayListOf("rec_rec", "rec_yds", "rec_tds")
            } else if (player?.positions!!.contains("K")) {
                statsList = arrayListOf("fg", "xp")
            } else if (player?.positions!!.contains("DST")) {
                statsList = arrayListOf("def_sack", "def_int", "fumbles")
            }
            // Get point stats view
            if (ConfigUtils.isNFL()) {
                val points =
                    if (draftRankingData.draftRankings.isHalfPPR) "points_half" else if (draftRankingData.draftRankings.isPPR) "points_ppr" else "points"
                val pointsView = StatViewsUtils.getSimulatorProjectionView(
                    context,
                    player,
                    points, false
                )
                holder.stats_ll.addView(pointsView)

            }

            // Get all other projections
            for (statName in statsList) {
                val statView =
                    StatViewsUtils.getSimulatorProjectionView(
                        context,
                        player,
                        statName, false
                    )
                holder.stats_ll.addView(statView)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Text is cleared before the panel is shown, so a player without news shows an empty panel
     * rather than the last player's news. Only the first news item's quote is displayed.
     */
    private fun displayPlayerNews(
        holder: SimulatorRankingViewHolder,
        player: FantasyPlayer?
    ) {
        // An empty news list throws on index 0. The catch then leaves the panel visible with the
        // cleared text.
        try {
            var player = player
            if (ConfigUtils.isMLB() && (player!!.fpId == 7354001L || player.fpId == 7354002L)) {
                player = SportCache.getCache("nfl").getPlayerFromId(7354L)
            }
            holder.stats_sv.visibility = (View.GONE)
            holder.players_news.visibility = (View.VISIBLE)
            holder.players_news.text = ""

            if (player!!.news != null) {
                var news = player.news!![0].quote
                holder.players_news.text = news

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the first expert note's content in black text. The panel is made visible only when
     * notes exist.
     */
    private fun displayExpertNotes(
        holder: SimulatorRankingViewHolder,
        player: FantasyPlayer?
    ) {
        try {
            holder.stats_sv.visibility = (View.GONE)
            var player = player

            if (ConfigUtils.isMLB() && (player!!.fpId == 7354001L || player.fpId == 7354002L)) {
                player = SportCache.getCache("nfl").getPlayerFromId(7354L)
            }
            if (player!!.notes != null) {
                val notes = player.notes!![0].content
                holder.players_news.text = notes
                holder.players_news.setTextColor(context.resources.getColor(R.color.black))
                holder.players_news.visibility = (View.VISIBLE)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * User notes come from commentsMap keyed by the player id as a string, shown in silver. With
     * no map or no entry, the text panel is hidden.
     */
    private fun displayUserNotes(
        holder: SimulatorRankingViewHolder,
        player: FantasyPlayer
    ) {
        holder.stats_sv.visibility = (View.GONE)
        holder.players_news.text = ""
        val commentsMap = draftRankingData.commentsMap
        if (commentsMap != null) {
            if (commentsMap[player.fpId.toString()] != null) {
                holder.players_news.text = commentsMap[player.fpId.toString()]
                holder.players_news.setTextColor(context.resources.getColor(R.color.silver_text))
                holder.players_news.visibility = (View.VISIBLE)
            } else {
                holder.players_news.visibility = (View.GONE)

            }
        } else {
            holder.players_news.visibility = (View.GONE)
        }
    }

    /**
     * TYPE_HEADER inflates the tier label layout, and every other type inflates the player row.
     * Both attach to parent only for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.draft_ranking_tier_layout,
                parent,
                false
            )
            RankingsHeaderHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(
                R.layout.simulator_rankings_row,
                parent,
                false
            )
            SimulatorRankingViewHolder(view)
        }

    }

    /**
     * Holds the tier label container, its text and the two coloured bars that onBindViewHolder
     * tints together.
     */
    class RankingsHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.cl_draft_rankings_tier_label)
        val tv_header: TextView = itemView.findViewById(R.id.tv_draft_rankings_tier_label)
        val v_draft_rankings_tier_label_one: View =
            itemView.findViewById(R.id.v_draft_rankings_tier_label_one)
        val v_draft_rankings_tier_label_two: View =
            itemView.findViewById(R.id.v_draft_rankings_tier_label_two)
    }

    /**
     * Declared inner so the touch listener in init can reach the adapter's
     * draftRankingData.fragment.
     */
    inner class SimulatorRankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val root_layout: ConstraintLayout =
            itemView.findViewById(R.id.ll_simulator_rankings_root_layout)
        val ranking_tv: TextView = itemView.findViewById(R.id.tv_simulator_rankings_ranking)
        val player_image: ImageView =
            itemView.findViewById(R.id.iv_simulator_rankings_player_image)
        val player_tag_view: CardView = itemView.findViewById(R.id.cv_simulator_rankings_player_Tag)
        val player_tag_image: LinearLayout =
            itemView.findViewById(R.id.ll_player_tag_simulator_rankings)
        val player_tag: TextView = itemView.findViewById(R.id.tv_simulator_rankings_player_tag)
        val player_name: TextView = itemView.findViewById(R.id.tv_simulator_rankings_player_name)
        val players_news: TextView =
            itemView.findViewById(R.id.tv_simulator_rankings_players_news)
        val player_info: TextView = itemView.findViewById(R.id.tv_simulator_rankings_player_info)
        val player_position: TextView =
            itemView.findViewById(R.id.tv_simulator_rankings_player_info_position)
        val draft_button: Button =
            itemView.findViewById(R.id.btn_simulator_rankings_draft_button)
        val pick_predictor_tv: TextView =
            itemView.findViewById(R.id.tv_simulator_rankings_pick_predictor)
        val stats_ll: LinearLayout =
            itemView.findViewById(R.id.ll_simulator_rankings_ranking_stat)
        val stats_sv: FPHorizontalScrollView =
            itemView.findViewById(R.id.sv_simulator_rankings_row_rankings)
        val lock_iv: ImageView = itemView.findViewById(R.id.iv_simulator_rankings_lock_view)
        val v_simulator_rankings_divider: View =
            itemView.findViewById(R.id.v_simulator_rankings_divider)

        val iv_simulator_rankings_row_underlying_queue: ImageView =
            itemView.findViewById(R.id.iv_simulator_rankings_row_underlying_queue)
        val iv_simulator_rankings_row_underlying_suggested: ImageView =
            itemView.findViewById(R.id.iv_simulator_rankings_row_underlying_suggested)

        /**
         * Every branch returns false, so the scroll view still handles the gesture itself. The
         * fragment only learns when a touch starts or moves (true) and when it ends or is
         * cancelled (false).
         */
        init {
            /**
             * Tell the fragment while the stats scroll view is being touched
             */
            stats_sv.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        draftRankingData.fragment.setScrollViewBeingTouched(true)
                        false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        draftRankingData.fragment.setScrollViewBeingTouched(true)
                        false
                    }

                    MotionEvent.ACTION_UP -> {
                        draftRankingData.fragment.setScrollViewBeingTouched(false)
                        false
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        draftRankingData.fragment.setScrollViewBeingTouched(false)
                        false
                    }

                    else -> {
                        false
                    }
                }
            }
        }

        /**
         * Returns its argument unchanged. The bind code passes the adapter flag, which makes this
         * the single place where a row's disabled state is decided.
         */
        fun disableDraftButtons(disableDraftButtons: Boolean): Boolean {
            return disableDraftButtons
        }
    }

    /**
     * Uses the same negative-id rule as getItemViewType, so every tier header row sticks at the
     * top while its tier scrolls.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return draftRankingData.playerIds[position] < 0
    }

    /**
     * Headers are removed before indexing, so only player rows count. For [-1, 10, 20, -2, 30,
     * 40], player 30 is at index 2 and returns true, while 40 is at index 3 and returns false. An
     * id not in the list also returns false.
     */
    fun shouldShowPickPredictor(playerIdsWithHeaders: ArrayList<Long>, playerId: Long): Boolean {
        val playerIds = playerIdsWithHeaders.filter { it > 0 }
        return playerIds.contains(playerId) && playerIds.indexOf(playerId) < 3
    }

    /**
     * Shows a tooltip above the anchor view with a transparent overlay.
     */
    private fun displayToolTip(view: View?, caption: String, autoHideDuration: Int = 3000) {
        SimpleTooltip.Builder(context)
            .anchorView(view)
            .text(caption)
            .gravity(Gravity.TOP)
            .transparentOverlay(true)
            .build()
            .show()
    }

    /**
     * Shows the minimum and maximum expert-consensus rank, fantasy points and, when it has text,
     * the points projection. The page number passed to the ECR lookups is 5 for half PPR, 2 for
     * PPR, 1 for standard NFL scoring and 0 outside NFL.
     */
    private fun displaySummary(
        holder: SimulatorRankingViewHolder,
        player: FantasyPlayer?
    ){
        try {
            holder.stats_ll.removeAllViews()
            holder.stats_sv.visibility = (View.VISIBLE)
            holder.players_news.visibility = (View.GONE)
            var ecrPageNumber = if (ConfigUtils.isNFL()) {
                when {
                    draftRankingData.draftRankings.isHalfPPR -> 5
                    draftRankingData.draftRankings.isPPR -> 2
                    else -> 1
                }
            } else 0
            if(player != null){
                val ecrLowView = StatViewsUtils.createECRView(context, player.getEcrMin(ecrPageNumber, player.position), false)
                holder.stats_ll.addView(ecrLowView)
                val ecrHighView = StatViewsUtils.createECRView(context, player.getEcrMax(ecrPageNumber, player.position), true)
                holder.stats_ll.addView(ecrHighView)

                val points =
                    if (draftRankingData.draftRankings.isHalfPPR) "points_half" else if (draftRankingData.draftRankings.isPPR) "points_ppr" else "points"
                val pointsView = StatViewsUtils.getSimulatorStatView(
                    context,
                    player,
                    points, true
                )
                holder.stats_ll.addView(pointsView)
                val projectionView = StatViewsUtils.getSimulatorProjectionView(
                    context,
                    player,
                    points, true
                ) as TextView
                // The projection view is cast to TextView and added only when it has text, so
                // players with no projection show just the rank and points views.
                if(projectionView.text.isNotEmpty()){
                    holder.stats_ll.addView(projectionView)
                }


            }
        } catch (e: Exception) {

        }
    }


}
