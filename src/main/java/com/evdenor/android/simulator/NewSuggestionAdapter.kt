/*
 * Shows a list of suggested draft players in a RecyclerView for the draft simulator fragment, with
 * an optional "suggest more" footer row after the last player. The fragment passes in its lists
 * and maps (players, queued players, vote percentages, rankings, position rank lists, comments),
 * and each bind reads them as they are at that moment. The adapter does not edit those
 * collections; every tap (row, queue star, draft, dismiss option, more suggestions) is sent back
 * to the fragment. onBindViewHolder fills the row header first, then picks one display* helper
 * from statDisplayType and the sport, then rebuilds the ECR and ADP tags. The dismiss popup built
 * on each tap is kept in popupWindow so its option listeners can close it.
 */
package com.evdenor.android.simulator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.InjuryStatus
import com.evdenor.StatViewsUtils
import com.evdenor.android.R
import com.evdenor.android.databinding.DismissPlayerPopupBinding
import com.evdenor.android.databinding.SuggestedPlayerAdpEcrTextviewBinding
import com.evdenor.android.drafts.battingStats
import com.evdenor.android.drafts.pitcherStats
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache
import com.evdenor.dpToPx
import com.evdenor.pxToDp
import com.evdenor.spanWith
import com.squareup.picasso.Picasso

/**
 * The collections are held by reference, not copied. After the fragment changes players,
 * queuedPlayers, votingPcts or positionMap, it must call a notify method before the rows show the
 * change.
 */
class NewSuggestionAdapter (val fragment: NewSimulatorFragment,
                            val players: ArrayList<FantasyPlayer>,
                            val queuedPlayers: ArrayList<FantasyPlayer>,
                            val votingPcts: HashMap<Long, Int>,
                            val draftRankings: DraftRankings,
                            val statDisplayType: Int,
                            val hideDraftButton: Boolean,
                            val commentsMap: Map<String, String>?,
                            showSuggestMore: Boolean,
                            val positionMap: HashMap<String, ArrayList<Long>>,
                            val scoringType: Int): RecyclerView.Adapter<NewSuggestionAdapter.ViewHolder>() {
    /**
     * These are the two view-type codes returned by getItemViewType and tested in
     * onCreateViewHolder. The only requirement is that the two values differ.
     */
    private var FOOTER = 0
    private val ITEMS = 1
    /**
     * requireContext throws if the fragment is not attached, so the adapter can only be built
     * while the fragment is attached.
     */
    val context = fragment.requireContext()
    /**
     * This flag is read during binding, so changing it affects only rows that are bound again
     * afterwards.
     */
    var disableDraftButtons = false
    val TAG = "NewSuggestionAdapter"
    /**
     * While true, getItemCount reserves one extra position after the players for the footer.
     * Toggle it together with a notify call, or the item count and the rows will not match.
     */
    var showSuggestMoreButton = showSuggestMore
    /**
     * This holds the most recently created dismiss popup, and each tap on a dismiss area replaces
     * it. Being lateinit, reading it before the first tap throws.
     */
    lateinit var popupWindow: PopupWindow


    /**
     * This store maps a team abbreviation to a bye week string, and it is read once per player row
     * bind.
     */
    private val preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    /**
     * Looks up every row view once, when the holder is created, so rebinding a recycled row does
     * not repeat the findViewById calls.
     */
    inner class SuggestionViewHolder(itemView: View): ViewHolder(itemView) {
        val player_image: ImageView = itemView.findViewById(R.id.player_image)
        val stats_ll: LinearLayout = itemView.findViewById(R.id.stats_ll)
        val playerName: TextView = itemView.findViewById(R.id.player_name)
        val playerInfo: TextView = itemView.findViewById(R.id.player_info)
        val tags_ll: LinearLayout = itemView.findViewById(R.id.tags_ll)
        val emojis_ll: LinearLayout = itemView.findViewById(R.id.emojis_ll)
        val draft_button: Button = itemView.findViewById(R.id.draft_button)
        val queue_star: AppCompatImageButton = itemView.findViewById(R.id.queue_star)
        val stats_sv: FPHorizontalScrollView = itemView.findViewById(R.id.stats_sv)
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
        val suggestion_value: TextView = itemView.findViewById(R.id.suggestion_value)
        val players_news: TextView = itemView.findViewById(R.id.players_news)
        val v_player_image_background: View = itemView.findViewById(R.id.v_player_image_background)
        val tv_position_rank: TextView = itemView.findViewById(R.id.tv_position_rank)
        val cl_dismiss_suggestion: ConstraintLayout = itemView.findViewById(R.id.cl_dismiss_suggestion)


        // Tells the fragment that the horizontal stats strip is being touched on down and move
        // (true), and released on up and cancel (false). Every branch returns false, so the scroll
        // view still gets and handles the event itself.
        init {
            stats_sv.setOnTouchListener { _, event ->
                when (event.action)
                {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.setScrollViewBeingTouched(true)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        fragment.setScrollViewBeingTouched(true)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        fragment.setScrollViewBeingTouched(false)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        fragment.setScrollViewBeingTouched(false)
                        return@setOnTouchListener false
                    }
                }
                return@setOnTouchListener false
            }
        }
        fun disableDraftButtons(disableDraftButtons: Boolean): Boolean {
            return disableDraftButtons
        }
    }
    inner class FooterViewHolder(itemView: View): ViewHolder(itemView) {
        val suggest_layout: ConstraintLayout = itemView.findViewById(R.id.suggest_layout)
        val suggest_more_btn: Button = itemView.findViewById(R.id.suggest_more_btn)
    }

    /**
     * This shared base type lets onCreateViewHolder return either the player row holder or the
     * footer holder under one adapter type parameter.
     */
    open class ViewHolder (v: View) : RecyclerView.ViewHolder (v)

    /**
     * The layout is chosen from the view type code. For the footer, a tap anywhere on its root
     * view also asks the fragment for more suggestions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        if (viewType == FOOTER) {
            val contactView = LayoutInflater.from(context).inflate(R.layout.suggest_more_button, parent, false)
            contactView.setOnClickListener{
                fragment.onMoreSuggestionClick()
            }
            return FooterViewHolder(contactView)
        } else {
            val contactView = LayoutInflater.from(context).inflate(R.layout.suggested_row, parent, false)
            return SuggestionViewHolder(contactView)
        }
    }

    /**
     * For example, 10 players with the footer enabled gives 11 items, and position 10 is the
     * footer.
     */
    override fun getItemCount(): Int {
        return if (showSuggestMoreButton) {
            players.size + 1
        } else {
            players.size
        }
    }

    /**
     * Only the position just past the last player is the footer, and only while the flag is on.
     * Every other position is a player row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == players.size && showSuggestMoreButton) {
            FOOTER
        } else {
            ITEMS
        }
    }

    /**
     * Binds either the footer or a player row. If any step of a row bind throws, the exception is
     * logged and that row is collapsed with GONE instead of being shown half-filled.
     */
    override fun onBindViewHolder(viewHolder: NewSuggestionAdapter.ViewHolder, position: Int) {
        try {
            // Positions at or past players.size can only be the footer. The listeners are set on
            // both its layout and its button so either tap reaches the same fragment callback.
            if (position >= players.size) {
                val footerViewHolder = viewHolder as FooterViewHolder
                footerViewHolder.suggest_layout.setOnClickListener{
                    fragment.onMoreSuggestionClick()
                }
                footerViewHolder.suggest_more_btn.setOnClickListener{
                    fragment.onMoreSuggestionClick()
                }
            } else {
                val itemViewHolder = viewHolder as SuggestionViewHolder
                val player = players[position]
                // Visibility is restored here because this recycled holder may have been collapsed
                // by an earlier bind that failed in the catch block below.
                itemViewHolder.rootLayout.visibility = View.VISIBLE

                itemViewHolder.rootLayout.setOnClickListener{
                    fragment.onPlayerClick(player.fpId)
                }


                // A new popup is built on every tap and shown as a drop-down, at fixed pixel
                // offsets from the dismiss area.
                itemViewHolder.cl_dismiss_suggestion.setOnClickListener {
                    popupWindow = showDismissPlayerPopup(player)
                    popupWindow!!.showAsDropDown(itemViewHolder.cl_dismiss_suggestion, -165, -250)
                }

                // DST rows hide the team-colored backdrop behind the image, and every other
                // position shows it.
                if (player.position  == "DST")
                {
                    itemViewHolder.v_player_image_background.visibility = View.INVISIBLE
                } else {
                    itemViewHolder.v_player_image_background.visibility = View.VISIBLE
                }

                // The rank label and its tint are cleared first. Otherwise a recycled row would
                // keep another player's rank when this player has no image URL or the position is
                // missing from positionMap.
                itemViewHolder.tv_position_rank.text = ""
                itemViewHolder.tv_position_rank.backgroundTintList = null
                //Set player image and position rank
                if(player.player_image_url != null && player.player_image_url!!.isNotEmpty()) {
                    var playerImageUrl: String? = player.player_image_url
                    // Everything from "70x70/" onward is replaced with a larger size and the
                    // player's id. For example, ".../70x70/123.jpg" for fpId 456 becomes
                    // ".../210x210/456.jpg". An index of 0 or -1 leaves the URL unchanged.
                    var index = playerImageUrl?.indexOf("70x70/", 0)
                    if (index!! > 0) {
                        playerImageUrl = playerImageUrl!!.substring(0, index) + "210x210/" + player.fpId + ".jpg"
                    }

                    // The rank is the 1-based index of the player's id in that position's list;
                    // for example, id 22 in [11, 22, 33] gives rank 2. An id missing from the list
                    // gives indexOf -1, so the label shows rank 0. This local position shadows the
                    // bind position only inside this block.
                    if (positionMap.isNotEmpty() && positionMap.keys.contains(player.position)) {
                        val posRanks = positionMap[player.position]
                        val position = posRanks!!.indexOf(player.fpId)

                        itemViewHolder.tv_position_rank.backgroundTintList = fragment.requireContext().resources.getColorStateList(StatViewsUtils.getPositionColorForSimulatorRankings(player.position))

                        itemViewHolder.tv_position_rank.text = context.getString(R.string.player_position_with_pos_ranking, player.position, (position + 1).toString())
                    }
                    // teamColor is the String extension defined below, applied to the team
                    // abbreviation.
                    itemViewHolder.v_player_image_background.background.setTint(player.realTeam.teamColor(ConfigUtils.isMLB()))
                    Picasso.get()
                        .load(playerImageUrl)
                        .error(R.drawable.photo_missing)
                        .into(itemViewHolder.player_image)
                } else {
                    // With no image URL, a fixed placeholder is loaded, and the missing-photo
                    // drawable is the fallback if that load fails.
                    Picasso.get()
                        .load("https://images.draftapp.example/images/players/nfl/missing/headshot/210x210.png")
                        .error(R.drawable.photo_missing)
                        .into(itemViewHolder.player_image)
                }

                // The star's state is stored in its view tag, so the click handler can toggle it
                // without checking queuedPlayers again. contains depends on FantasyPlayer
                // equality.
                if (queuedPlayers.contains(player)) {
                    itemViewHolder.queue_star.setBackgroundDrawable(context.resources.getDrawable(R.drawable.ic_star_active))
                    itemViewHolder.queue_star.tag = R.drawable.ic_star_active
                } else {
                    itemViewHolder.queue_star.setBackgroundDrawable(context.resources.getDrawable(R.drawable.ic_star_inactive_queue))
                    itemViewHolder.queue_star.tag = R.drawable.ic_star_inactive_queue
                }
                itemViewHolder.queue_star.contentDescription = "Queue ${player.fullName} Button"
                // The icon flips immediately and then the fragment is told. queuedPlayers is not
                // changed here, so the next bind shows whatever the fragment has put in that list.
                itemViewHolder.queue_star.setOnClickListener {
                    if (itemViewHolder.queue_star.tag == R.drawable.ic_star_inactive_queue) {
                        itemViewHolder.queue_star.tag = R.drawable.ic_star_active
                        itemViewHolder.queue_star.setBackgroundDrawable(context.resources.getDrawable(R.drawable.ic_star_active))
                    } else {
                        itemViewHolder.queue_star.tag = R.drawable.ic_star_inactive_queue
                        itemViewHolder.queue_star.setBackgroundDrawable(context.resources.getDrawable(R.drawable.ic_star_inactive_queue))
                    }
                    fragment.onQueueClick(player.fpId)
                }

                var byeweeks = ""
                // A team missing from preferences reads as "-", and only "0" suppresses the text.
                // So an unknown team shows "(Bye -)", while a stored "7" shows "(Bye 7)".
                val byeWeek = preferences.getString(player.realTeam, "-")
                if (byeWeek != "0")
                    byeweeks = "(Bye $byeWeek)"

                if (ConfigUtils.isMLB()) {
                    itemViewHolder.playerInfo.text = player.allPositions  + " - " + player.realTeam
                } else {
                    itemViewHolder.playerInfo.text = player.realTeam + " " + byeweeks
                }

                InjuryStatus.getInstance().containsInjuredPlayer(player.fpId.toInt())
                itemViewHolder.playerName.text = player.fullName

                // The value is cleared so that players without a vote percentage do not show a
                // value left by a recycled row.
                itemViewHolder.suggestion_value.text = ""
                if (votingPcts.containsKey(player.fpId)) {
                    val votePct = votingPcts[player.fpId]
                    // For example, a value of 42 becomes "42%", enlarged 1.3 times and bold.
                    val percentSpan = SpannableString("$votePct%")

                    percentSpan.spanWith("$votePct%") {
                        what = RelativeSizeSpan(1.3f)
                        flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    }

                    percentSpan.spanWith("$votePct%") {
                        what =  StyleSpan(Typeface.BOLD)
                        flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    }

                    // Here position is the adapter position, because the position rank variable
                    // above is out of scope at this point.
                    if (position == 0) { // set percentage green if first
                        percentSpan.spanWith("$votePct%") {
                            what = ForegroundColorSpan(context.resources.getColor(R.color.suggested_green))
                            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        }
                    }

                    itemViewHolder.suggestion_value.text = percentSpan

                }
                // add an empty lambda to the scroll changed listener
                itemViewHolder.stats_sv.setOnScrollChangedListener { _, _, _, _ ->

                }

                // The meaning of statDisplayType depends on the sport. NFL codes 0 to 5 include a
                // summary and user notes, while other sports use 0 to 3 starting at expert notes.
                // Any other value calls no helper, so the stats and news views keep whatever the
                // recycled row last showed.
                if (ConfigUtils.isNFL()) {
                    when (statDisplayType) {
                        0 -> displaySummary(itemViewHolder, player)
                        1 -> displayUserNotes(itemViewHolder, player)
                        2 -> displayExpertNotes(itemViewHolder, player)
                        3 -> displayPlayerNews(itemViewHolder, player)
                        4 -> displayProjections(itemViewHolder, player)
                        5 -> displayStats(itemViewHolder, player)
                    }
                } else {
                    when (statDisplayType) {
                        0 -> displayExpertNotes(itemViewHolder, player)
                        1 -> displayPlayerNews(itemViewHolder, player)
                        2 -> displayProjections(itemViewHolder, player)
                        3 -> displayStats(itemViewHolder, player)
                    }
                }

                // hideDraftButton takes precedence, and INVISIBLE keeps the button's layout space.
                // Otherwise the adapter-wide disableDraftButtons flag decides between the enabled
                // blue state and the disabled grey state.
                if (hideDraftButton) {
                    itemViewHolder.draft_button.visibility = View.INVISIBLE
                } else if (!itemViewHolder.disableDraftButtons(disableDraftButtons)) {
                    itemViewHolder.draft_button.setEnabled(true)
                    itemViewHolder.draft_button.backgroundTintList = context.resources.getColorStateList(R.color.draft_button_blue)
                    itemViewHolder.draft_button.setOnClickListener {
                        fragment.onDraftClick(player.fpId)
                    }
                    itemViewHolder.draft_button.contentDescription = "Draft ${player.fullName}"
                } else {
                    itemViewHolder.draft_button.setEnabled(false)
                    itemViewHolder.draft_button.backgroundTintList = context.resources.getColorStateList(R.color.disabled_color)
                }

                // The tags are rebuilt on every bind because a recycled row still holds the
                // previous player's tags.
                itemViewHolder.tags_ll.removeAllViews()
                // ECR and ADP tags; -1 means not ranked

                val ecr = if (draftRankings != null) draftRankings.playerIDs.indexOf(player.fpId) + 1 else -1
                if (ecr > 0) {
                    val tagValue = createTagView("ECR ${ecr}", false)
                        itemViewHolder.tags_ll.addView(tagValue, 0)
                }

                // Get ADP from CACHE
                val adp = SportCache.getCache("nfl").getPlayerADPKotlin(player.fpId, scoringType)
                // An ADP value of -1 means there is no value, so no tag is added.
                if (adp != -1) {
                    val tagValue = createTagView("ADP ${adp}", false)
                    itemViewHolder.tags_ll.addView(tagValue)
                }
                // The fragment fills the emoji tags itself, using this row's container.
                fragment.updateTagEmojis(player, itemViewHolder.emojis_ll)
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            val itemViewHolder = viewHolder as SuggestionViewHolder
            itemViewHolder.rootLayout.visibility = View.GONE
        }
    }
    /**
     * Inflates one tag label with a fixed height of 20 dp and a 4 dp end margin, so tags line up
     * in a single row inside tags_ll.
     */
    private fun createTagView(tag: String, tagImage : Boolean): View {
        val tagBinding = SuggestedPlayerAdpEcrTextviewBinding.inflate(fragment.layoutInflater)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            dpToPx(20))
        layoutParams.setMarginEnd(dpToPx(4))
        tagBinding.root.layoutParams = layoutParams
        tagBinding.root.text = tag
        return tagBinding.root
    }

    /**
     * Returns the id of the player with the most season fantasy points in the active format,
     * checking half PPR before PPR. Ties keep the earlier player. An empty list, or no one above
     * 0, returns -1.
     */
    private fun findPlayerWithMostPoints(players: List<FantasyPlayer>): Long {
        var winningPlayer: Long = -1
        var mostPoints: Double = 0.0
        players.forEach {
            var points = if(draftRankings.isHalfPPR) it.nflStats.pointsHalf else if (draftRankings.isPPR) it.nflStats.pointsPPR else it.nflStats.pointsSTD
            if (points > mostPoints) {
                mostPoints = points
                winningPlayer = it.fpId
            }
        }
        return winningPlayer
    }

    /**
     * Works the same way using projected points, but only for NFL. For any other sport no player
     * is compared, so the result is -1.
     */
    private fun findPlyerWithMostProjPoints(players: List<FantasyPlayer>): Long {
        var winningPlayer: Long = -1
        var mostPoints: Double = 0.0
        players.forEach {
            if (ConfigUtils.isNFL()) {
                val points = if (draftRankings.isHalfPPR) it.nflProjections.pointsHalf else if (draftRankings.isPPR) it.nflProjections.pointsPPR else it.nflProjections.pointsSTD
                if (points > mostPoints) {
                    mostPoints = points
                    winningPlayer = it.fpId
                }
            }
        }
        return winningPlayer
    }

    /**
     * The stored previewMode flag chooses 1 or 0 as the third argument of getStatOrProjection, for
     * stat key 11. The !! throws if any player returns null for that key.
     */
    private fun findPlayerWithMostRec(players: List<FantasyPlayer>): Long {
        var  previewMode = Helpers.getStoredBoolean("previewMode", context)
        var winningPlayer: Long = -1
        var mostRec: Double = 0.0
        players.forEach {
            val recs = if (previewMode) it.getStatOrProjection("nfl", 11, 1)!! else it.getStatOrProjection("nfl", 11, 0)!!
            if (recs > mostRec) {
                mostRec = recs
                winningPlayer = it.fpId
            }
        }
        return winningPlayer
    }

    /**
     * Uses the same scan and previewMode switch as the receptions search, but for stat key 37.
     */
    private fun findPlayerWithMostYards(players: List<FantasyPlayer>): Long {
        val previewMode = Helpers.getStoredBoolean("previewMode", context)
        var winningPlayer: Long = -1
        var mostYards: Double = 0.0
        players.forEach {
            val yards = if (previewMode) it.getStatOrProjection("nfl", 37, 1)!! else it.getStatOrProjection("nfl", 37, 0)!!
            if (yards > mostYards) {
                mostYards = yards
                winningPlayer = it.fpId
            }
        }
        return winningPlayer
    }

    /**
     * Unlike the two searches above, this one always passes -1 as the third argument and does not
     * read previewMode.
     */
    private fun findPlayerWithMostTD(players: List<FantasyPlayer>): Long {
        var winningPlayer: Long = -1
        var mostTDs: Double= 0.0
        players.forEach {
            val tds = it.getStatOrProjection("nfl", 38, -1)!!
            if (tds > mostTDs) {
                mostTDs = tds
                winningPlayer = it.fpId
            }
        }
        return winningPlayer
    }

    /**
     * Builds the summary strip in this order: ECR minimum, ECR maximum, season points, then
     * projection. The projection is added only if its text is not empty. Any exception is
     * swallowed, and the views added before the failure stay in place.
     */
    private fun displaySummary(itemViewHolder: SuggestionViewHolder, player: FantasyPlayer) {
        try {
            itemViewHolder.stats_ll.removeAllViews()
            itemViewHolder.stats_sv.visibility = View.VISIBLE
            itemViewHolder.players_news.visibility = View.GONE
            // This local value shadows the constructor's scoringType. It is 5 for half PPR, 2 for
            // PPR, 1 for standard, and stays 0 outside NFL. It is passed only to the ECR range
            // lookups.
            var scoringType: Int = 0
            if (ConfigUtils.isNFL()) {
                when {
                    draftRankings.isHalfPPR -> scoringType = 5
                    draftRankings.isPPR -> scoringType = 2
                    else -> scoringType = 1
                }
            }

            player.let {
                val ecrMin = it.getEcrMin(scoringType, it.position)
                val minView = StatViewsUtils.createECRView(context, ecrMin, false)
                itemViewHolder.stats_ll.addView(minView)
                val ecrMax = it.getEcrMax(scoringType, it.position)
                val maxView = StatViewsUtils.createECRView(context, ecrMax, true)
                itemViewHolder.stats_ll.addView(maxView)

                val fpScoringType = if (draftRankings.isHalfPPR) "points_half" else if (draftRankings.isPPR) "points_ppr" else "points"

                val statsView = StatViewsUtils.getSimulatorStatView(context, player, fpScoringType, true)
                itemViewHolder.stats_ll.addView(statsView)

                val projView = StatViewsUtils.getSimulatorProjectionView(context, player, fpScoringType, true) as TextView
                if (projView.text.isNotEmpty()) {
                    itemViewHolder.stats_ll.addView(projView)
                }
            }
        } catch (ex: Exception) {
        }
    }
    /**
     * The notes are keyed by the player's id as a string. The stats strip is always hidden, and
     * the news view is shown in silver only when a note exists.
     */
    private fun displayUserNotes(itemViewHolder: SuggestionViewHolder, player: FantasyPlayer) {
        itemViewHolder.stats_sv.visibility = View.GONE
        itemViewHolder.players_news.text = ""
        if(commentsMap != null && commentsMap[player.fpId.toString()] != null) {
            itemViewHolder.players_news.text = commentsMap[player.fpId.toString()]
            itemViewHolder.players_news.setTextColor(context.resources.getColor(R.color.silver_text))
            itemViewHolder.players_news.visibility = View.VISIBLE
        } else {
            itemViewHolder.players_news.visibility = View.GONE
        }
    }
    /**
     * Shows only the first expert note. An empty notes list throws here, and the catch block then
     * hides the news view.
     */
    private fun displayExpertNotes(itemViewHolder: SuggestionViewHolder, player: FantasyPlayer) {
        try {
            itemViewHolder.stats_sv.visibility = View.GONE
            var playerTmp = player
            // These two ids read their notes from the cached player with id 7354 instead of from
            // the row's own player.
            if (player.fpId == 7354001L || player.fpId == 7354002L)
                playerTmp = SportCache.getCache("nfl").getPlayerFromId(7354)

            if(playerTmp.notes != null) {
                val notes = playerTmp.notes!![0].content
                itemViewHolder.players_news.setTextColor(context.resources.getColor(R.color.black))
                itemViewHolder.players_news.text = notes
                itemViewHolder.players_news.visibility = View.VISIBLE
            } else {
                itemViewHolder.players_news.visibility = View.GONE
            }
        } catch (ex: Exception) {
            itemViewHolder.players_news.visibility = View.GONE
        }
    }
    /**
     * Follows the same rules as the expert notes: the first item only, the same id substitution,
     * and the view is hidden when there are no news items or the lookup throws.
     */
    private fun displayPlayerNews(itemViewHolder: SuggestionViewHolder, player: FantasyPlayer) {
        try {
            itemViewHolder.stats_sv.visibility = View.GONE
            var playerTmp = player
            if (player.fpId == 7354001L || player.fpId == 7354002L)
                playerTmp = SportCache.getCache("nfl").getPlayerFromId(7354)

            if(playerTmp.news != null) {
                val news = playerTmp.news!![0].content
                itemViewHolder.players_news.visibility = View.VISIBLE
                itemViewHolder.players_news.text = news
            } else {
                itemViewHolder.players_news.visibility = View.GONE
            }
        } catch (ex: Exception) {
            itemViewHolder.players_news.visibility = View.GONE
        }
    }
    /**
     * Builds the key list from the sport and position. For MLB, the pitcher check uses the row's
     * own player, and id 7354001 always gets batting keys. The player is only swapped for the base
     * player afterwards. For NFL, a fantasy points column comes first and is followed by one view
     * per key.
     */
    private fun displayProjections(itemViewHolder: SuggestionViewHolder, player: FantasyPlayer) {
        try {
            itemViewHolder.stats_ll.removeAllViews()
            itemViewHolder.stats_sv.visibility = View.VISIBLE
            itemViewHolder.players_news.visibility = View.GONE
            var pitcherBatter = player
            player?.let {
                val keyList: ArrayList<String> = if (ConfigUtils.isMLB()) {
                    // Custom stats keys for MLB
                    val mlbKeys = if (isPitcher(pitcherBatter) && pitcherBatter.fpId != 7354001L) {
                        pitcherStats
                    } else {
                        battingStats
                    }
                    // Alternate player ids use the base player's data
                    if (player.fpId == 7354001L || player.fpId == 7354002L) {
                        pitcherBatter = SportCache.getCache("nfl").getPlayerFromId(7354)
                    }
                    mlbKeys
                } else {
                    var projList = arrayListOf<String>()
                    // Positions are checked in order, so a player whose positions include both RB
                    // and WR gets the RB list. A player matching none of them gets an empty list,
                    // and for NFL only the points column then appears.
                    if (player.positions.contains("QB")) {
                        projList = arrayListOf("pass_yds", "pass_tds", "pass_ints", "rush_yds", "rush_tds")
                    } else if (player.positions.contains("RB") ) {
                        projList = arrayListOf("rush_yds", "rush_tds", "rec_rec" ,"rec_yds", "rec_tds")
                    } else if (player.positions.contains("WR") || player.positions.contains("TE")) {
                        projList = arrayListOf("rec_rec", "rec_yds", "rec_tds")
                    } else if (player.positions.contains("K")) {
                        projList = arrayListOf("fg", "xp")
                    } else if (player.positions.contains("DST")) {
                        projList = arrayListOf("def_sack", "def_int", "fumbles")
                    }
                    projList
                }

                if (ConfigUtils.isNFL()) {
                    val fpScoringType =
                        if (draftRankings.isHalfPPR) "points_half" else if (draftRankings.isPPR) "points_ppr" else "points"
                    // FPTS STD/PPR/HALF
                    val projView = StatViewsUtils.getSimulatorProjectionView(
                        context,
                        pitcherBatter,
                        fpScoringType,
                        false
                    )
                    itemViewHolder.stats_ll.addView(projView)
                }

                // Add rest of stats to display
                for (option in keyList) {
                    val projView = StatViewsUtils.getSimulatorProjectionView(
                        context,
                        pitcherBatter,
                        option,
                        false
                    )
                    itemViewHolder.stats_ll.addView(projView)
                }
            }
        } catch (ex: Exception) {
        }
    }
    /**
     * Mirrors displayProjections, but it shows recorded stats and passes null as the last
     * argument. Any exception leaves the strip partly filled.
     */
    private fun displayStats(itemViewHolder: SuggestionViewHolder, player: FantasyPlayer) {
        try {
            itemViewHolder.stats_ll.removeAllViews()
            var keyList: ArrayList<String> = arrayListOf()
            itemViewHolder.stats_sv.visibility = View.VISIBLE
            itemViewHolder.players_news.visibility = View.GONE
            var playerTemp = player

            if (ConfigUtils.isMLB()) {
                // Custom stats keys for MLB
                if (isPitcher(playerTemp) && playerTemp.fpId != 7354001L) {
                    keyList = pitcherStats
                } else {
                    keyList = battingStats
                }
                // Alternate player ids use the base player's data
                if (player.fpId == 7354001L || player.fpId == 7354002L) {
                    playerTemp = SportCache.getCache("nfl").getPlayerFromId(7354)
                }
            }else {
                if (player.positions.contains("QB")) {
                    keyList = arrayListOf("pass_yds", "pass_tds", "pass_ints", "rush_yds", "rush_tds")
                } else if (player.positions.contains("RB") ) {
                    keyList = arrayListOf("rush_yds", "rush_tds", "rec_rec" ,"rec_yds", "rec_tds")
                } else if (player.positions.contains("WR") || player.positions.contains("TE")) {
                    keyList = arrayListOf("rec_rec", "rec_yds", "rec_tds")
                } else if (player.positions.contains("K")) {
                    keyList = arrayListOf("fg", "xp")
                } else if (player.positions.contains("DST")) {
                    keyList = arrayListOf("def_sack", "def_int", "fumbles")
                }
            }

            var fpScoringType: String
            if (ConfigUtils.isNFL()) {
                // FPTS STD/PPR/HALF
                fpScoringType = if (draftRankings.isHalfPPR) "points_half" else if (draftRankings.isPPR) "points_ppr" else "points"
                val statsView = StatViewsUtils.getSimulatorStatView(context, playerTemp, fpScoringType, null)
                itemViewHolder.stats_ll.addView(statsView)
            }

            // Add rest of stats to display
            for (option in keyList) {
                val statsView = StatViewsUtils.getSimulatorStatView(context, playerTemp, option, null)
                itemViewHolder.stats_ll.addView(statsView)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     *   Generates the ECR view for a player
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun createECRRankingView(
        context: Context?,
        player: FantasyPlayer?,
        useExpert: Boolean,
        rankings: DraftRankings?
    ): View {

        // The height comes from a dimension resource, or from 8 times the screen density when
        // there is no context.
        val height = context?.resources?.getDimension(com.evdenor.android.R.dimen.year_stat_height)
            ?: (8 * StatViewsUtils.screenDensity)
        var rank = -1
        // The rank is 1-based, and an id that is not in the rankings, or a null player, gives 0.
        // For example, index 2 renders "3" above a smaller grey "ECR", while 0 or -1 renders "-"
        // in place of the number.
        rank = if (rankings != null)
            rankings.playerIDs.indexOf(player?.fpId) + 1
        else -1
        val spannableECR: SpannableString
        if (rank != -1 && rank != 0 && player != null) {
            spannableECR = SpannableString("$rank\nECR")
            spannableECR.spanWith(rank.toString()) {
                what = RelativeSizeSpan(1.1f)
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannableECR.spanWith("ECR") {
                what = RelativeSizeSpan(.75f)
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            spannableECR.spanWith("ECR") {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        } else {
            spannableECR = SpannableString("-\nECR")
            spannableECR.spanWith("ECR") {
                what = RelativeSizeSpan(.75f)
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            spannableECR.spanWith("ECR") {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
        // The label is centered black text with an 8 dp margin on each side, and its height is the
        // value computed above.
        var ecrView = TextView(context)
        ecrView.isAllCaps = false
        ecrView.text = spannableECR
        ecrView.setTextColor(context!!.resources.getColor(R.color.black))
        ecrView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            height.toInt()
        )
        layoutParams.setMargins(dpToPx(8), 0, dpToPx(8), 0)
        ecrView.layoutParams = layoutParams
        return ecrView
    }

    /**
     * For MLB, the MLB map is tried first, and an abbreviation missing from it falls through to
     * the NFL map. For example, "PIT" with isMLB uses the MLB entry, while "BUF" with isMLB uses
     * the NFL one. Both maps are rebuilt on every call.
     */
    fun String.teamColor(isMLB: Boolean = false): Int {
        if (isMLB) {
            val teamColorMap = mapOf(
                "ARI" to "c41130",
                "ATL" to "00457c",
                "BAL" to "231f20",
                "BOS" to "eb111f",
                "CHC" to "005596",
                "CWS" to "231f20",
                "CIN" to "e8124a",
                "CLE" to "002a5c",
                "COL" to "25328c",
                "DET" to "001641",
                "HOU" to "002c61",
                "KC" to "004a8d",
                "LAA" to "ce0f41",
                "LAD" to "005a9c",
                "LV" to "00483a",
                "MIA" to "0b7ac5",
                "MIL" to "00225d",
                "MIN" to "002a5c",
                "NYM" to "004a8d",
                "NYY" to "002a5c",
                "OAK" to "00483a",
                "PHI" to "d60024",
                "PIT" to "000000",
                "SD" to "2f241d",
                "SEA" to "0c2c56",
                "SF" to "cb4e0c",
                "STL" to "c41e3a",
                "TB" to "00275d",
                "TEX" to "004a8d",
                "TOR" to "134a8e",
                "WSH" to "002c62"
            )
            val teamColor = teamColorMap[this]

            // This return exits teamColor itself, not just the let block, so an MLB match skips
            // the NFL map.
            teamColor?.let { return Color.parseColor("#$teamColor") }
        }
        val color = mapOf(
            "ARI" to "870619",
            "ATL" to "BD0D18",
            "BAL" to "280353",
            "BUF" to "00338D",
            "CAR" to "0088CE",
            "CHI" to "03202F",
            "CIN" to "000000",
            "CLE" to "26201E",
            "DAL" to "002244",
            "DEN" to "FB4F14",
            "DET" to "006DB0",
            "GB" to "213D30",
            "HOU" to "02253A",
            "IND" to "003B7B",
            "JAC" to "000000",
            "KC" to "B20032",
            "MIA" to "008d97",
            "MIN" to "4F2682",
            "NE" to "0D254C",
            "NO" to "D2B887",
            "NYG" to "192F6B",
            "NYJ" to "0C371D",
            "OAK" to "C4C8CB",
            "PHI" to "003B48",
            "PIT" to "000000",
            "LAC" to "08214A",
            "SF" to "AF1E2C",
            "SEA" to "06192E",
            "STL" to "13264B",
            "TB" to "D60A0B",
            "TEN" to "648FCC",
            "WAS" to "773141"
        )[this]

        // An abbreviation found in neither map comes out black. A found value is a six-digit hex
        // string, which parseColor needs prefixed with "#".
        return if (color == null)
            Color.BLACK
        else
            Color.parseColor("#$color")
    }

    /**
     * Builds a new popup, stores it in popupWindow and returns it. Each of the three options
     * passes 1, 2 or 100 to the fragment's dismissPlayerFromSuggestions, then closes the stored
     * popup.
     */
    fun showDismissPlayerPopup(player: FantasyPlayer): PopupWindow {

        popupWindow = PopupWindow(context!!)

        val inflater = fragment.layoutInflater
        val binding = DismissPlayerPopupBinding.inflate(inflater)

        binding.tvDismissThisRound.setOnClickListener {
            fragment.dismissPlayerFromSuggestions(player, 1)
            popupWindow.dismiss()
        }

        binding.tvDismissTwoRounds.setOnClickListener {
            fragment.dismissPlayerFromSuggestions(player, 2)
            popupWindow.dismiss()
            popupWindow.dismiss()
        }

        binding.tvDismissCompletely.setOnClickListener {
            fragment.dismissPlayerFromSuggestions(player, 100)
            popupWindow.dismiss()
            popupWindow.dismiss()
        }
        // Creating a popup window
        popupWindow.apply {
            // focusable true is necessary for dismissing on touching outside
            isFocusable = true
            // The width is a fixed 420 pixels and the height wraps the content. The transparent
            // background lets the inflated layout's own shape show through.
            width = 420
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT ))
            elevation = 10.0F
            contentView = binding.root
        }



        return popupWindow
    }
}
