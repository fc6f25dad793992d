/*
 * Binds each entry of a JSON draft order to a tracker cell that shows a pick label, the drafted
 * player's headshot, or a live countdown for the pick on the clock. Each entry is read as [round,
 * pick within round, team id], and liveDraftPicks holds the picks made so far, so the position
 * equal to its size is the next pick. The caller sets centerIndex and draftClockExpire: slots
 * after centerIndex show as labels, and the countdown runs only when the next pick is also at
 * centerIndex. The team's logo colour, the user highlight and the status icon come from matching
 * the entry's team id against teams.
 */
package com.evdenor.android

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.util.FantasyTeam
import com.evdenor.android.util.SportCache
import com.evdenor.classhelpers.ScreenUtils
import com.evdenor.models.LiveDraftPick
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.gson.JsonArray
import com.skyfishjy.library.RippleBackground
import com.squareup.picasso.Picasso
import timber.log.Timber

class DraftTrackerAdapter(
    val context: MudDraftSimulator, val liveDraftPicks: java.util.ArrayList<LiveDraftPick>,
    val draftOrderArray: JsonArray, val teams: List<FantasyTeam>,
    val userPos: Int,
    val mudStatus: Int
) :
    RecyclerView.Adapter<DraftTrackerAdapter.ViewHolder>() {

    /**
     * Helmet background palette, picked by the team's index in teams modulo its size, so the 13th
     * team (index 12) reuses the first colour.
     */
    var allColors = arrayOf(
        "#BA2424", "#FFB055",
        "#FCDB3C", "#14B39D", "#75CC2D", "#258BE2", "#54DCFF", "#6D00F6", "#000000",
        "#AF8441", "#FF8D7F", "#122078"
    )

    /**
     * Epoch milliseconds when the current pick's clock runs out, compared against
     * System.currentTimeMillis() when the on-clock cell is bound.
     */
    var draftClockExpire: Long = 0
    /**
     * Slot that marks the current pick; picks after it are drawn as future labels even when a pick
     * already exists.
     */
    var centerIndex = 0;

    override fun getItemCount(): Int {
        // One cell per draft order entry, not per pick made, so unmade picks still get cells.
        return draftOrderArray.size()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.draft_tracker_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            val draftOrderJson = draftOrderArray[position] as JsonArray
            var draftPick: LiveDraftPick?
            if (liveDraftPicks.size == 0 || liveDraftPicks.size <= position) {
                displayFuturePick(draftOrderJson, holder)
            } else {
                draftPick = liveDraftPicks[position]

                // Hides a pick that already exists when it sits after the center slot.
                if (position > centerIndex) {
                    displayFuturePick(draftOrderJson, holder)
                } else {
                    holder.draft_pick_position.visibility = View.GONE
                    holder.player_iv.visibility = View.VISIBLE

                    // The player is looked up in the NFL cache by the pick's id; if he is missing
                    // or has an empty image URL, the fallback headshot with the photo_missing
                    // placeholder is loaded instead.
                    var player = SportCache.getCache("nfl").getPlayerFromId(draftPick.id)
                    if (player != null && player.player_image_url != null) {
                        if (player.player_image_url!!.isNotEmpty()) {
                            Picasso.get().load(player.player_image_url).into(holder.player_iv);
                        } else {
                            Picasso.get()
                                .load("https://images.draftapp.example/images/players/nfl/missing/headshot/500x500.png")
                                .placeholder(R.drawable.photo_missing)
                                .error(R.drawable.photo_missing).into(holder.player_iv)
                        }
                    } else {
                        Picasso.get()
                            .load("https://images.draftapp.example/images/players/nfl/missing/headshot/500x500.png")
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing).into(holder.player_iv)
                    }


                }
                if (draftPick.isUserTeam) {

                }
            }


            // The slot right after the last made pick, when it is also the center, is the pick on
            // the clock and gets the larger size and the countdown.
            if (position == liveDraftPicks.size && centerIndex == position) {
                var millis: Long = draftClockExpire - System.currentTimeMillis()
                // When the first pick's clock has already expired and mudStatus is at least 4, a
                // 31-second countdown is started instead of none.
                if (position == 0 && millis < 0 && mudStatus >= 4) {
                    millis = 31000
                }
                resizeItem(holder, 65)

                if (millis > 0) {
                    holder.draft_pick_position.visibility = View.VISIBLE
                    holder.player_iv.visibility = View.GONE

                    holder.draft_pick_position.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                    holder.draft_pick_position.setTypeface(null, Typeface.BOLD);

                    // Holders are recycled, so a countdown left from an earlier binding is
                    // cancelled; otherwise two timers would write into the same TextView.
                    if (holder.timer != null) holder.timer!!.cancel()
                    holder.timer =
                        object : CountDownTimer(millis, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Integer division truncates, so 45,600 ms left gives 45, which is
                                // shown as "30" by the cap below; 9,900 ms gives 9 and turns the
                                // text red.
                                val currentTimeLeft =
                                    millisUntilFinished.toInt() / 1000

                                if (currentTimeLeft <= 10) {
                                    holder.draft_pick_position.setTextColor(context.resources.getColor(R.color.red_timer))
                                } else {
                                    holder.draft_pick_position.setTextColor(context.resources.getColor(R.color.black))
                                }
                                if (currentTimeLeft > 30) {
                                    holder.draft_pick_position.text = "30"
                                } else {
                                    holder.draft_pick_position.text =
                                        String.format("%01d", currentTimeLeft)
                                }
                            }

                            override fun onFinish() {

                            }
                        }.start()

                } else {
                    // With the clock expired, the running timer is stopped; the first slot keeps
                    // its current text size, while other slots return to 8sp.
                    if (position == 0) {
                        if (holder.timer != null) holder.timer!!.cancel()
                    } else {
                        if (holder.timer != null) holder.timer!!.cancel()
                        holder.draft_pick_position.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
                    }
                }
            } else {
                // Cells that are not on the clock use the smaller 55 dp size, 8sp text and no
                // timer, which undoes any on-clock styling left on a recycled holder.
                resizeItem(holder, 55)
                holder.draft_pick_position.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
                if (holder.timer != null) holder.timer!!.cancel()
            }

            // Shows the name tooltip for 2 seconds on the most recent pick, but only when it sits
            // right before the center slot.
            if (position == (liveDraftPicks.size - 1) && position == centerIndex - 1) {
                displayToolTip(position, holder, 2000)
            }

            for ((i, fantasyTeam) in teams.withIndex()) {
                // Scans every team for the one whose id matches the entry's third element; the
                // index i is kept so the colour stays fixed per team order.
                if (fantasyTeam!!.id == (draftOrderJson.get(2).asInt)) {
                    // A null status or "R" shows the empty team icon on grey instead of a coloured
                    // helmet.
                    if (fantasyTeam.status == null || fantasyTeam.status == "R") {
                        holder.team_logo_iv.setImageResource(R.drawable.ic_no_team_icon)
                        holder.team_logo_iv.setBackgroundColor(context.resources.getColor(R.color.empty_grey_background))
                    } else {
                        holder.team_logo_iv.setImageResource(R.drawable.ic_helmet)
                        val selected_color = allColors[i % allColors.size]
                        holder.team_logo_iv.setBackgroundColor(Color.parseColor(selected_color))
                    }

                    // The ring is shown only on cells owned by the team at userPos.
                    if (fantasyTeam.id == teams[userPos]!!.id) {
                        holder.circle_background.visibility = View.VISIBLE

                    } else
                        holder.circle_background.visibility = View.GONE

                    // Status "A" shows the auto-pick icon and dims the cell to 70%; "H" shows the
                    // online icon; any other status shows the auto-pick icon at full opacity.
                    if (fantasyTeam.status == "A") {
                        holder.drafter_status_iv.setImageResource(R.drawable.ic_status_auto_pick)
                        holder.constraintLayout.alpha = 0.7F
                    } else if (fantasyTeam.status == "H") {
                        holder.drafter_status_iv.setImageResource(R.drawable.ic_status_online)
                        holder.constraintLayout.alpha = 1F
                    } else {
                        holder.drafter_status_iv.setImageResource(R.drawable.ic_status_auto_pick)
                        holder.constraintLayout.alpha = 1F
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while binding, such as a cast error or a bad index, is logged with its
            // position and the cell stays as far as it got.
            Timber.e(e.message + "At" + position)
        }

    }

    /**
     * Caches the cell's views and owns its countdown so the timer can be cancelled whenever the
     * holder is rebound.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val team_logo_iv: ImageView = view.findViewById(R.id.team_logo_iv)
        val frameLayoutLogo: FrameLayout = view.findViewById(R.id.frameLayoutLogo)
        val player_iv: ImageView = view.findViewById(R.id.player_iv)
        val drafter_status_iv: ImageView = view.findViewById(R.id.drafter_status)
        val ripple_layout: RippleBackground = view.findViewById(R.id.ripple_background)
        val draft_pick_position: TextView = view.findViewById(R.id.pick_tv)
        val circle_background: View = view.findViewById(R.id.circle_background)
        val constraintLayout: View = view.findViewById(R.id.constraint_layout)
        var timer: CountDownTimer? = null
    }

    private fun displayToolTip(position: Int, holder: ViewHolder, autoHideDuration: Int = 600) {
        var draftPick = liveDraftPicks[position]
        var player = SportCache.getCache("nfl").getPlayerFromId(draftPick.id)
        if (player != null) {

            // The name is formatted as first initial plus last name, for example "J. Smith".
            val playerName = """${player.firstName.substring(0, 1)}. ${player.lastName}"""
            ViewTooltip.on(context, holder.player_iv)
                .autoHide(true, autoHideDuration).corner(30)
                .color(context.resources.getColor(R.color.tab_blue))
                .align(ViewTooltip.ALIGN.CENTER)
                .textSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                .position(ViewTooltip.Position.TOP)
                .text(playerName).show();
        }
    }

    /**
     * Builds the "round.pick" label in grey from entry elements 0 and 1, for example [3, 7, id]
     * gives "3.7", and hides the headshot.
     */
    private fun displayFuturePick(
        draftOrderJson: JsonArray,
        holder: ViewHolder
    ) {
        try{

            val roundPosition = draftOrderJson.get(1).toString()
            val round = draftOrderJson.get(0).asString
            holder.draft_pick_position.visibility = View.VISIBLE
            holder.draft_pick_position.text = round + "." + roundPosition
            holder.draft_pick_position.setTextColor(context.resources.getColor(R.color.text_grey));
            holder.player_iv.visibility = View.GONE
            holder.draft_pick_position.setTypeface(null, Typeface.NORMAL);

        } catch (e : java.lang.Exception){
            Timber.e(e);
        }

    }

    /**
     * Sets the logo, its frame and the highlight ring to dpSize, and the outer layout to dpSize +
     * 10, so 65 dp gives a 75 dp outer box.
     */
    private fun resizeItem(holder: ViewHolder, dpSize: Int) {

        val px = ScreenUtils.dpToPx(context, dpSize)
        val px1 = ScreenUtils.dpToPx(context, dpSize + 10)

        // The cast requires the logo's parent to be a FrameLayout; any other parent throws, which
        // the caller's try block logs.
        var params: ViewGroup.LayoutParams = holder.team_logo_iv.layoutParams as FrameLayout.LayoutParams
        params.width = px
        params.height = px
        holder.team_logo_iv.layoutParams = params

        // resize image frame layout
        params = holder.frameLayoutLogo.layoutParams
        params.width = px
        params.height = px
        holder.frameLayoutLogo.layoutParams = params

        // resize image grey background
        params = holder.circle_background.layoutParams
        params.width = px
        params.height = px
        holder.circle_background.layoutParams = params

        // resize constraint layout
        params = holder.constraintLayout.layoutParams
        params.width = px1
        params.height = px1
        holder.constraintLayout.layoutParams = params

    }


}
