/*
 * Shows the queued players of a draft simulator as rows in a RecyclerView, each with a headshot,
 * position rank, team and bye info, a pick-predictor percentage and draft, queue and suggestion
 * controls. onBindViewHolder reads the shared lists and maps passed in by the fragment and sends
 * every tap back to that fragment by player fpId or player object. Rows can be reordered by
 * dragging the handle through the supplied ItemTouchHelper, and ViewHolder recolors the row while
 * it is dragged. Flags such as isPerfectDraft, hideDraftButton and disableDraftButtons are read at
 * bind time, so a change shows only after the rows are rebound.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdenor.StatViewsUtils
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.listeners.ItemTouchHelperViewHolder
import com.evdenor.spanWith
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * The constructor keeps references to the caller's lists and maps rather than copies, so edits the
 * fragment makes to them show up here on the next bind.
 */
class SimulatorQueueAdapter(
    val fragment: NewSimulatorFragment,
    val queuedPlayers: ArrayList<FantasyPlayer>,
    val itemTouchHelper: ItemTouchHelper,
    val hideDraftButton: Boolean,
    val positionMap: HashMap<String, ArrayList<Long>>,
    val isPerfectDraft: Boolean,
    val ppPercentages: HashMap<Long, Int>,
    val suggestedPlayers: ArrayList<FantasyPlayer>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on each bind; setting it redraws nothing until the adapter is notified.
     */
    var disableDraftButtons = false

    val context: Context = fragment.requireContext()
    /**
     * Maps a team name to its bye week as a string; read only for non-MLB rows outside
     * perfect-draft mode.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.row_simulator_queue, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return queuedPlayers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fantasyPlayer = queuedPlayers[position]
        val viewHolder = holder as ViewHolder
        viewHolder.player_name.text = fantasyPlayer.fullName
        // Only MLB sets the info line here; for other sports it is written further down from
        // bye-week data.
        if (ConfigUtils.isMLB()) {
            viewHolder.player_info.text =
                "${fantasyPlayer.allPositions} - ${fantasyPlayer.realTeam}"
        }
        // A null or empty image URL falls back to the same fixed missing-headshot image.
        fantasyPlayer.player_image_url?.apply {
            if (isNotEmpty()) {
                var newUrl = this
                // Swap the 70x70 thumbnail path for the larger 210x210 image
                if (newUrl.indexOf("70x70/") > 0) {
                    // Everything after "70x70/" is dropped and rebuilt from fpId, so
                    // "a/70x70/b.png" with fpId 17 becomes "a/210x210/17.jpg"; a match at index 0
                    // is not swapped.
                    newUrl = newUrl.substring(0, newUrl.indexOf("70x70/")) + "210x210/" + fantasyPlayer.fpId + ".jpg"
                }
                Glide.with(fragment.requireContext())
                    .load(newUrl)
                    .placeholder(R.drawable.photo_missing)
                    .circleCrop()
                    .into(viewHolder.player_image)
            } else {
                Glide.with(fragment.requireContext())
                    .load("https://images.draftsite.example/images/players/nfl/missing/headshot/500x500.png")
                    .placeholder(R.drawable.photo_missing)
                    .circleCrop()
                    .into(viewHolder.player_image)
            }
        } ?: run {
            Glide.with(fragment.requireContext())
                .load("https://images.draftsite.example/images/players/nfl/missing/headshot/500x500.png")
                .placeholder(R.drawable.photo_missing)
                .circleCrop()
                .into(viewHolder.player_image)
        }
        // The rank is the player's 1-based index in the fpId list for its position: with [11, 42,
        // 7] and fpId 42 the label shows rank 2. An fpId missing from the list gives indexOf -1
        // and shows rank 0.
        if (positionMap.keys.contains(fantasyPlayer.position)) {
            positionMap[fantasyPlayer.position]!!.apply {
                val posRank = indexOf(fantasyPlayer.fpId)
                viewHolder.tv_player_position.text =
                    context.getString(R.string.player_position_with_pos_ranking, fantasyPlayer.position, "${posRank+1}")
            }
        }
        viewHolder.tv_player_position.backgroundTintList =
            fragment.requireContext().resources.getColorStateList(StatViewsUtils.getPositionColorForSimulatorRankings(fantasyPlayer.position))
        SpannableString(fantasyPlayer.fullName.toString()).apply {
            spanWith(fantasyPlayer.fullName.toString()) {
                what = StyleSpan(Typeface.BOLD)
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
        viewHolder.draft_button.setOnClickListener {
            fragment.onDraftClick(fantasyPlayer.fpId)
        }
        viewHolder.draft_button.contentDescription = "Draft ${fantasyPlayer.fullName} Button"
        viewHolder.iv_simulator_queue_row_underlying_queue.setOnClickListener {
            fragment.onQueueClick(fantasyPlayer.fpId)
        }
        // Hiding takes precedence over the disabled state, and both branches set isEnabled and the
        // tint explicitly so a recycled row does not keep the previous player's state.
        if (hideDraftButton) {
            viewHolder.draft_button.visibility = View.GONE
        } else if (viewHolder.disableDraftButtons(disableDraftButtons)) {
            viewHolder.draft_button.isEnabled = false
            viewHolder.draft_button.backgroundTintList =
                context.resources.getColorStateList(R.color.disabled_color)
        } else {
            viewHolder.draft_button.isEnabled = true
            viewHolder.draft_button.backgroundTintList =
                context.resources.getColorStateList(R.color.draft_button_blue)
        }
        // The tag container is cleared before the fragment adds emojis, otherwise a recycled row
        // would accumulate tags from earlier players.
        viewHolder.playerTag_image.removeAllViews()
        fragment.updateTagEmojis(fantasyPlayer, viewHolder.playerTag_image)
        viewHolder.drag_icon.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN && queuedPlayers.size > 1) {
                itemTouchHelper.startDrag(viewHolder)
            }
            return@setOnTouchListener false
        }
        if (!isPerfectDraft) {
            displayPickPredictorValue(fantasyPlayer.fpId, viewHolder)
            // Non-premium users see values only for the first three rows (positions 0, 1 and 2);
            // from position 3 on, a lock replaces the percentage and opens the upgrade prompt.
            if (!ConfigUtils.isPremium(fragment.requireContext()) && position >= 3) {
                viewHolder.iv_lock.visibility = View.VISIBLE
                viewHolder.pick_predictor_tv.visibility = View.GONE

                viewHolder.iv_lock.setOnClickListener {
                    fragment.displayPickPredictorUpgrade()
                }
            } else {
                viewHolder.iv_lock.visibility = View.GONE
                viewHolder.pick_predictor_tv.visibility = View.VISIBLE
            }

            if(!ConfigUtils.isMLB()) {
                // A team missing from preferences gives "(Bye -)", while a stored "0" shows no bye
                // text at all.
                val byeString = preferences.getString(fantasyPlayer.realTeam, "-")
                val byeText = if (byeString != "0") "(Bye $byeString)" else ""
                viewHolder.player_info.text = "${fantasyPlayer.realTeam} $byeText"
            }
        } else {
            viewHolder.iv_lock.visibility = View.GONE
            viewHolder.pick_predictor_tv.visibility = View.GONE
            if(!ConfigUtils.isMLB()) {
                // In perfect-draft mode the info line changes only when a team is found, its bye
                // lookup is not -1 and the team is non-empty; otherwise the text bound earlier
                // stays.
                SportCache.getCache("nfl").findHindsightTeam(fantasyPlayer.fpId)?.let { team ->
                    val year = Helpers.getPreviousYearByeWeek(team)
                    if (year != -1 && team != "") {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append("(Bye ")
                        stringBuilder.append(year)
                        stringBuilder.append(")")
                        val text = stringBuilder.toString()
                        viewHolder.player_info.text = "$team $text"
                    }
                }
            }

        }

        if (suggestedPlayers.contains(fantasyPlayer)) {
            viewHolder.iv_simulator_queue_row_underlying_suggested.setImageDrawable(context.resources.getDrawable(R.drawable.ic_suggestion_dismiss))
        } else {
            viewHolder.iv_simulator_queue_row_underlying_suggested.setImageDrawable(context.resources.getDrawable(R.drawable.ic_add_circle_green))
        }

        viewHolder.iv_simulator_queue_row_underlying_suggested.setOnClickListener {
            // The icon is flipped from the membership seen before the fragment call, on the
            // expectation that addOrRemoveFromSuggestions toggles the player's membership.
            if (suggestedPlayers.contains(fantasyPlayer)) {
                viewHolder.iv_simulator_queue_row_underlying_suggested.setImageDrawable(context.resources.getDrawable(R.drawable.ic_add_circle_green))
            } else {
                viewHolder.iv_simulator_queue_row_underlying_suggested.setImageDrawable(context.resources.getDrawable(R.drawable.ic_suggestion_dismiss))
            }
            fragment.addOrRemoveFromSuggestions(fantasyPlayer)
        }

        viewHolder.root_layout.setOnClickListener {
            fragment.onPlayerClick(fantasyPlayer.fpId)
        }
    }

    /**
     * Sets the percentage text, its color and the lock tint from ppPercentages, and wires the tap
     * on the percentage.
     */
    private fun displayPickPredictorValue(
        playerId: Long,
        holder: ViewHolder
    ) {
        if (ppPercentages.containsKey(playerId)) {
            val player: FantasyPlayer = SportCache.getCache("nfl").getPlayerFromId(playerId)
            Log.e("PP", "Player ID: ${player.fullName} - ${player.fpId}")
            // The containsKey check just above means the key is present here.
            val probability = ppPercentages.get(playerId)!!
            holder.pick_predictor_tv.text = "$probability%"

            // Premium users get an explanatory tooltip; other users get the upgrade prompt
            // instead.
            holder.pick_predictor_tv.setOnClickListener {
                if (ConfigUtils.isPremium(fragment.requireContext())) {
                    displayToolTip(
                        holder.pick_predictor_tv,
                        "Odds that the player will be taken before your next turn.")
                } else {
                    fragment.displayPickPredictorUpgrade()
                }
            }

            // 75 and above is red, and 50 to 74 is yellow. Anything below 50 is green, and only a
            // stored 0 shows as "<1%".
            if (probability >= 75) {
                holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_red))
                holder.iv_lock.setColorFilter(context.resources.getColor(R.color.predictor_red))
            } else if (probability >= 50) {
                holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_yellow))
                holder.iv_lock.setColorFilter(context.resources.getColor(R.color.predictor_yellow))
            } else {
                holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_green))
                holder.iv_lock.setColorFilter(context.resources.getColor(R.color.predictor_green))
                // Only a stored 0 reaches this text, since the values are integers.
                if (probability < 1) {
                    holder.pick_predictor_tv.text = "<1%"
                }
            }
        } else {
            // A player absent from the map is shown as green "<1%", the same as a stored 0.
            holder.pick_predictor_tv.setTextColor(context.resources.getColor(R.color.predictor_green))
            holder.iv_lock.setColorFilter(context.resources.getColor(R.color.predictor_green))
            holder.pick_predictor_tv.text = "<1%"
        }
    }

    /**
     * Non-positive ids are dropped before ranking; the player qualifies if it is among the first
     * three remaining ids. For [5, -1, 8, 9, 3], id 9 has index 2 and returns true, while id 3 has
     * index 3 and returns false.
     */
    fun shouldShowPickPredictor(playerIdsWithHeaders: ArrayList<Long>, playerId: Long): Boolean {
        val ids = playerIdsWithHeaders.filter {it > 0 }
        return (ids.contains(playerId) && ids.indexOf(playerId)  < 3)
    }

    /**
     * Shows a tooltip above the anchor view with a transparent overlay.
     */
    private fun displayToolTip(v: View, message: String, duration : Int = 3000) {
        val tip = SimpleTooltip.Builder(context)
            .anchorView(v)
            .text(message)
            .gravity(Gravity.TOP)
            .transparentOverlay(true)
            .build()
        tip.show()
    }

    /**
     * Finds each row view once at creation, and implements ItemTouchHelperViewHolder so a row
     * turns light gray while dragged and white again on release.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v), ItemTouchHelperViewHolder {

        var root_layout: ConstraintLayout = v.findViewById(R.id.root_layout)
        var drag_icon: ImageView = v.findViewById(R.id.drag_icon)
        var player_image: ImageView = v.findViewById(R.id.player_image)
        var player_name: TextView = v.findViewById(R.id.player_name)
        var player_info: TextView = v.findViewById(R.id.player_info)
        var draft_button: Button = v.findViewById(R.id.draft_button)
        var playerTag_image: LinearLayout = v.findViewById(R.id.ll_player_tag_queue)
        var tv_player_position: TextView = v.findViewById(R.id.tv_simulator_queue_player_info_position)
        var pick_predictor_tv: TextView = v.findViewById(R.id.tv_queue_pick_predictor)
        var iv_simulator_queue_row_underlying_queue: ImageView = itemView.findViewById(R.id.iv_simulator_queue_row_underlying_queue)
        var iv_simulator_queue_row_underlying_suggested: ImageView = itemView.findViewById(R.id.iv_simulator_queue_row_underlying_suggested)
        var iv_lock: ImageView = itemView.findViewById(R.id.iv_simulator_queue_lock_view)
        override fun onStartDrag() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onReleaseDrag() {
            itemView.setBackgroundColor(Color.WHITE)
        }

        /**
         * Returns the flag it is given unchanged, so the bind branch follows the adapter's
         * disableDraftButtons value directly.
         */
        fun disableDraftButtons(disableDraftButtons: Boolean): Boolean {
            return disableDraftButtons
        }
    }
}
