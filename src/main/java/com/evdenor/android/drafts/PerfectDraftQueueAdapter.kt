/*
 * RecyclerView adapter that turns a list of players into draft-queue cards, each with a headshot,
 * a bold name, a position and team line, a star toggle, a draft button and a horizontal row of
 * last-season stat cells. Taps on the card, star and draft button all pass the bound player's fpId
 * to the supplied PerfectDraftSimulator.OnPlayerClick. Star state lives in the adapter rather than
 * in the views, so it survives view recycling. On every bind the stat row is cleared and rebuilt:
 * a year label, then an ADP cell from createHindsightADPView, then one cell per stat key from
 * getHindsight, which reads each value through getPreviousYearStat.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.createYearLabel
import com.evdenor.pxToDp
import com.evdenor.screenDensity
import com.evdenor.spanWith
import com.evdenor.statToString
import com.evdenor.android.BYEWEEKS_2019
import com.evdenor.android.PerfectDraftSimulator
import com.evdenor.android.R
import com.evdenor.android.simulator.isPitcher
import com.evdenor.android.ui.CircularImageView
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.stats.FootballProjections
import com.squareup.picasso.Picasso

class PerfectDraftQueueAdapter(val context: Context,val players: List<FantasyPlayer>, val draftRankings: DraftRankings, val onClickListener: PerfectDraftSimulator.OnPlayerClick) : RecyclerView.Adapter<PerfectDraftQueueAdapter.ViewHolder>() {
    private val cache = SportCache.getCache("nfl")
    /**
     * Holds the fpIds whose star the user has flipped away from the layout's default state. Adding
     * an id that is already present fails, so a second tap removes it and the set acts as a
     * toggle.
     */
    private val toggledStars = mutableSetOf<Any?>()

    /**
     * Looks up each child view once per inflated card so that binding does not repeat
     * findViewById. Its ids come from two different R classes.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val player_image = itemView.findViewById<CircularImageView>(com.evdenor.draftwizard.football.R.id.player_image)
        val stats_ll = itemView.findViewById<LinearLayout>(com.evdenor.draftwizard.football.R.id.stats_ll)
        val playerName = itemView.findViewById<TextView>(R.id.playerName)
        val playerTeam = itemView.findViewById<TextView>(R.id.playerTeam)
        val draft_button = itemView.findViewById<AppCompatImageButton>(R.id.draft_button)
        val queue_star = itemView.findViewById<AppCompatImageButton>(R.id.queue_star)
        // Read once, when the holder is built and before any bind changes it, so it records the
        // star's selected state as inflated from the layout.
        val starSelectedDefault = queue_star.isSelected
        val stats_sv = itemView.findViewById<FPHorizontalScrollView>(com.evdenor.draftwizard.football.R.id.stats_sv)
        val suggested_value = itemView.findViewById<TextView>(com.evdenor.draftwizard.football.R.id.suggested_value)
        val rootLayout : ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every listener below is set again on each bind and closes over this player, so a
        // recycled holder reports the fpId of its current player and not of an earlier one.
        val player = players[position]

        holder.rootLayout.setOnClickListener {
            onClickListener.onPlayerClick(player.fpId)
        }

        // For a URL such as .../70x70/abc.png, everything up to the size folder is kept and the
        // tail becomes 210x210/<fpId>.jpg. A URL without that folder, or with it at index 0, is
        // loaded unchanged.
        if (!player.player_image_url.isNullOrEmpty()) {
            var playerImageUrl = player.player_image_url!!
            // request the larger headshot instead of the 70x70 thumbnail
            val i = playerImageUrl.indexOf("70x70/")
            if (i > 0) {
                val prefix = playerImageUrl.substring(0,i)
                playerImageUrl = prefix + "210x210/" + player.fpId + ".jpg"
            }
            Picasso.get()
                .load(playerImageUrl)
                .placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing)
                .into(holder.player_image)
        }
        else{
            // A null or empty image URL still loads a fixed fallback image, and photo_missing
            // covers both the loading and failed states.
            Picasso.get()
                .load("https://images.sportsdata.example/images/players/nfl/missing/headshot/500x500.png")
                .placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing)
                .into(holder.player_image)
        }

        holder.player_image.setBorderWidth(0)


        val titleText = "${player.fullName}"
        val string = SpannableString(titleText)
        string.spanWith(titleText){
            what = StyleSpan(Typeface.BOLD)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }

        // Selected state is the default XOR membership in toggledStars. With a default of false, a
        // player whose star was tapped once binds as selected and an untapped one binds as
        // unselected, whichever holder is reused.
        holder.queue_star.isSelected = holder.starSelectedDefault != (player.fpId in toggledStars)
        holder.queue_star.setOnClickListener {

            // The view is flipped directly and the set is updated to match, so the next bind of
            // this player derives the same state from toggledStars.
            it.isSelected = !it.isSelected
            if (!toggledStars.add(player.fpId)) toggledStars.remove(player.fpId)
            onClickListener.onQueueClick(player.fpId)
        }

        holder.draft_button.setOnClickListener {
            onClickListener.onDraftClick(player.fpId)
        }

        // The NFL line adds a bye week looked up by the team that cache.findHindsightTeam returns
        // for the player. Other sports show the player's realTeam and no bye.
        if (ConfigUtils.isNFL()) {
            val team = cache.findHindsightTeam(player.fpId)
            val bye = BYEWEEKS_2019[team]
            holder.playerTeam.text = "${player.position} - $team - Bye $bye"
        } else {
            holder.playerTeam.text = "${player.position} - ${player.realTeam}"
        }
        holder.playerName.text = string

        holder.draft_button.setImageResource(R.drawable.ic_round_add_button)

        holder.stats_sv.setOnScrollChangedListener { x: Int, y: Int, oldx: Int, oldy: Int ->

        }

        // Recycled holders still carry the previous player's stat cells. Without clearing, each
        // bind would append another full row to the old one.
        holder.stats_ll.removeAllViews()

        // The label shows one less than ConfigUtils.PERFECT_DRAFT_YEAR, because the cells that
        // follow hold previous-season figures.
        val yearLabelView = createYearLabel(context, (ConfigUtils.PERFECT_DRAFT_YEAR - 1).toString())

        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_VERTICAL
        yearLabelView.layoutParams = lp

        holder.stats_ll.addView(yearLabelView)

        // The ADP cell always comes right after the year label, before any stat cells.
        val adpView = createHindsightADPView(context, player, 0)
        holder.stats_ll.addView(adpView)

        // MLB chooses between pitcher and batter lists. Otherwise the first matching position
        // wins, so a player listing both RB and WR gets the RB list. A player matching no position
        // gets an empty list and shows only the year and ADP cells.
        val showStats = when {
            ConfigUtils.isMLB() -> if(isPitcher(player)) pitcherStats else battingStats
            else -> when {
                player.positions.contains("QB") -> arrayListOf("points_half", "pass_yds", "pass_tds", "pass_ints", "rush_yds", "rush_tds")
                player.positions.contains("RB") -> arrayListOf("points_half", "rush_yds", "rush_tds", "rec_rec", "rec_yds", "rec_tds")
                (player.positions.contains("WR") || player.positions.contains("TE")) -> arrayListOf("points_half", "rec_rec", "rec_yds", "rec_tds")
                player.positions.contains("K") -> arrayListOf("points_half", "fg", "xp")
                player.positions.contains("DST") -> arrayListOf("points_half", "def_sack", "def_int", "fumbles")
                else -> arrayListOf<String>()
            }
        }
        for (stat in showStats){
            val view = getHindsight(context, player, stat)
            holder.stats_ll.addView(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val contactView = LayoutInflater.from(context).inflate(R.layout.auction_queue_card, parent, false)
        return ViewHolder(contactView)
    }

    override fun getItemCount(): Int = players.size

    /**
     * Builds one two-line cell: the formatted value, then the stat label. val_ stays "-" when the
     * player is null or the stat lookup yields "null".
     */
    private fun getHindsight(context: Context?, player: FantasyPlayer?, statType: String): View {
        val dim = context?.resources?.getDimension(R.dimen.default_stat_width) ?: screenDensity
        val dimh = context?.resources?.getDimension(R.dimen.default_stat_height) ?: screenDensity*8
        // If statToString has no entry, toString on the null result gives "null", and the raw key
        // is shown uppercased instead, so "fg" with no mapping appears as FG.
        val stat = statToString[statType].toString().let { if (it == "null") statType.uppercase() else it }
        var val_ = "-"
        if (player != null) {
            val n = getPreviousYearStat(player, statType)
            if (n != "null")
                // A batting average goes through "#.000" with any leading zeros trimmed, so 0.2857
                // shows as .286.
                if (statType == "avg") {
                    val df = java.text.DecimalFormat("#.000")
                    val fin = df.format(n.toDouble())
                    val x = fin.trimStart('0')
                    val_ = x
                }
                else if (statType == "era" || statType == "whip") {
                    // ERA and WHIP keep at most two decimals, so 3.456 shows as 3.46 and 3.0 shows
                    // as 3.
                    val df = java.text.DecimalFormat("#.##")
                    val fin = df.format(n.toDouble())
                    val_ = fin
                }
                else {
                    // Any other numeric value keeps at most one decimal, so 1234.56 becomes 1234.6
                    // and 12.0 becomes 12. A non-numeric value, such as the "-" from
                    // getPreviousYearStat's fallback, is shown as it stands.
                    val n_ = n.toDoubleOrNull()
                    val_ = when {
                        n_ != null ->  {
                            java.text.DecimalFormat("#.#").format(n.toDouble())

                        }
                        else -> n
                    }
                }
        }

        // Any label containing "points", in any case, is shortened to POINTS so that every scoring
        // variant fits the same cell.
        val points = if (stat.lowercase().contains("points")) "POINTS" else stat
        val string = SpannableString(val_ + "\n" + points)
        // The value is shown slightly enlarged, and the label is shrunk and greyed by the two
        // spans that follow.
        string.spanWith(val_){
            what = RelativeSizeSpan(1.1F)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE}
        string.spanWith(points){
            what = RelativeSizeSpan(0.75F)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE}
        string.spanWith(points){what =
            ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        }

        val textView = TextView(context)
        textView.isAllCaps = false

        textView.text = string
        textView.setTextColor(context!!.resources.getColor(R.color.black))
        textView.gravity = Gravity.CENTER
        // The height comes from default_stat_height, while the width wraps the content. The
        // horizontal margins of 8 pass through pxToDp.
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dimh.toInt())
        lp.setMargins(pxToDp(8), 0, pxToDp(8), 0)
        textView.layoutParams = lp
        return textView
    }

    /**
     * Maps a stat key to the matching FootballProjections.format call and converts the result with
     * toString. A key not listed returns "-".
     */
    public fun getPreviousYearStat(player: FantasyPlayer, statType: String) : String =
        when (statType) {
            "points" -> FootballProjections.format(player, 2, 0).toString()
            "points_ppr" -> FootballProjections.format(player, 2, 1).toString()
            "points_half" -> FootballProjections.format(player, 2, 2).toString()
            "xpt", "xp" -> FootballProjections.format(player, 2, 18).toString()
            "fg" -> FootballProjections.format(player, 2, 17).toString()
            "pass_att" -> FootballProjections.format(player, 2, 3).toString()
            "pass_cmp" -> FootballProjections.format(player, 2, 4).toString()
            "pass_yds" -> FootballProjections.format(player, 2, 5).toString()
            "pass_tds" -> FootballProjections.format(player, 2, 6).toString()
            "pass_ints" -> FootballProjections.format(player, 2, 7).toString()
            "rush_att" -> FootballProjections.format(player, 2, 8).toString()
            "rush_yds" -> FootballProjections.format(player, 2, 9).toString()
            "rush_tds" -> FootballProjections.format(player, 2, 10).toString()
            "rec_att" -> FootballProjections.format(player, 2, 11).toString()
            "rec_rec" -> FootballProjections.format(player, 2, 11).toString()
            "rec_yds" -> FootballProjections.format(player, 2, 12).toString()
            "rec_tds" -> FootballProjections.format(player, 2, 13).toString()
            "fumbles" -> FootballProjections.format(player, 2, 14).toString()
            "def_sack" -> FootballProjections.format(player, 2, 19).toString()
            "def_int" -> FootballProjections.format(player, 2, 20).toString()
            else -> "-"
        }

    /**
     * Shows the player's 1-based position in the cache's adpHindsightRanking, or "-" when the
     * player is not ranked. The scroingType argument is not read.
     */
    public fun createHindsightADPView(context: Context?, player: FantasyPlayer?, scroingType: Int): View {
        val dim = context?.resources?.getDimension(R.dimen.ecr_position_width) ?: screenDensity

        val cache = SportCache.getCache("nfl")
        val adpRanking = cache.adpHindsightRanking.playerIDs
        // indexOf returns -1 for an id that is absent, so adding 1 gives 0 for unranked players. A
        // player at index 2 gets rank 3. A null player throws here.
        val val_ = adpRanking.indexOf(player!!.fpId) + 1

        val dimh = context?.resources?.getDimension(R.dimen.default_stat_height) ?: screenDensity*8
        var textView : TextView

        // The ranked branch enlarges the rank and shrinks and greys "ADP". The unranked branch
        // leaves the "-" unstyled and styles only the label.
        val string = when {
            val_ != 0 -> {
                val rank = val_.toString()
                SpannableString(rank + "\n" + "ADP").apply {
                    spanWith(rank) {
                        what = RelativeSizeSpan(1.1F)
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    spanWith("ADP") {
                        what = RelativeSizeSpan(0.75F)
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    spanWith("ADP") {
                        what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                }
            }
            else -> {
                SpannableString("-" + "\n" + "ADP").apply {
                    spanWith("ADP") {
                        what = RelativeSizeSpan(0.75F)
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    spanWith("ADP") {
                        what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                }
            }
        }

        textView = TextView(context)
        textView.isAllCaps = false

        textView.text = string
        textView.setTextColor(context!!.resources.getColor(R.color.black))
        textView.gravity = Gravity.CENTER
        // Same size and margins as the stat cells from getHindsight, so the ADP cell lines up with
        // the rest of the row.
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dimh.toInt())
        lp.setMargins(pxToDp(8), 0, pxToDp(8), 0)
        textView.layoutParams = lp
        return textView

    }

}
