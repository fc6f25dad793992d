package com.evdenor.android.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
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

import com.evdenor.StatViewsUtils
import com.evdenor.android.R
import com.evdenor.android.drafts.AuctionSimulatorFragment
import com.evdenor.android.drafts.battingStats
import com.evdenor.android.drafts.pitcherStats
import com.evdenor.android.simulator.isPitcher
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.spanWith
import com.squareup.picasso.Picasso

/**
 * Binds one auction queue card per FantasyPlayer. Every click is forwarded to the listener by the
 * player's fpId, never by list position.
 */
class AuctionQueueCardAdapter(
    val context : Context,
    val players: List<FantasyPlayer>,
    val draftRankings: DraftRankings,
    val userNominates: Boolean = false,
    val onClickListener : AuctionSimulatorFragment.OnPlayerClick): RecyclerView.Adapter<AuctionQueueCardAdapter.ViewHolder>() {


    private val preferences: SharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val rootLayout : ConstraintLayout = itemView.findViewById(R.id.rootLayout)
        val player_image : CircularImageView = itemView.findViewById(R.id.player_image)
        val stats_ll : LinearLayout = itemView.findViewById(R.id.stats_ll)
        val playerName : TextView = itemView.findViewById(R.id.playerName)
        val playerTeam : TextView = itemView.findViewById(R.id.playerTeam)
        val draft_button : AppCompatImageButton = itemView.findViewById(R.id.draft_button)
        val queue_star : AppCompatImageButton = itemView.findViewById(R.id.queue_star)
        val stats_sv : FPHorizontalScrollView = itemView.findViewById(R.id.stats_sv)
        val suggested_value : TextView = itemView.findViewById(R.id.suggested_value)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.auction_queue_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = players.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val player = players[position]

        holder.rootLayout.setOnClickListener {
            onClickListener.onPlayerClick(player.fpId)
        }

        if (player.player_image_url.isNullOrEmpty()) {
            Picasso.get().load("https://images.example/images/players/nfl/missing/headshot/500x500.png").placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing)
                .into(holder.player_image)
        } else {
            var image_url = player.player_image_url as String

            //massage our own URL into a larger image
            var index = image_url.indexOf("70x70/")
            // Uses > 0 rather than >= 0, so a URL that begins with "70x70/" is left as is. For
            // example, ".../headshot/70x70/abc.jpg" becomes ".../headshot/210x210/<fpId>.jpg".
            // Anything after the marker is dropped.
            if (index > 0) {

                image_url = image_url.substring(0, index)
                image_url += "210x210/" + player.fpId + ".jpg"

            }

            Picasso.get().load(image_url).placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing)
                .into(holder.player_image)
        }

        holder.player_image.setBorderWidth(0)

        val nameSpan = SpannableString(player.fullName.toString())
        nameSpan.spanWith(player.fullName.toString()) {
            this.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            this.what = StyleSpan(Typeface.BOLD)
        }

        holder.queue_star.isSelected = false
        holder.queue_star.setOnClickListener {
            // The star flips its own selected state before notifying the listener, so the icon
            // changes at once.
            holder.queue_star.isSelected = !holder.queue_star.isSelected
            onClickListener.onQueueClick(player.fpId)
        }

        holder.draft_button.setOnClickListener {
            onClickListener.onDraftClick(player.fpId)
        }

        if (ConfigUtils.isNFL()) {

            // The bye week is read from preferences keyed by the team name. "-" is shown when no
            // entry exists.
            holder.playerTeam.text = player.position+ " - "+ player.realTeam+ "  - Bye:" + preferences.getString(player.realTeam, "-")

        } else {
            holder.playerTeam.text = player.position+ " - "+ player.realTeam
        }


        holder.playerName.text = nameSpan

        // When the user does not nominate, the button keeps its click listener and only shows the
        // disabled icon.
        if(userNominates)
            holder.draft_button.setImageResource(R.drawable.ic_round_add_button)
        else
            holder.draft_button.setImageResource(R.drawable.ic_draft_disabled)

        val customValue = draftRankings.getAuctionValue(player.fpId)
        // "$$customValue" renders a literal dollar sign before the amount, e.g. 42 gives
        // "Value\n$42". Only the "$42" part is bolded.
        val suggestedValueText = SpannableString("Value\n$$customValue")
        suggestedValueText.spanWith("$$customValue") {
            this.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            this.what = StyleSpan(Typeface.BOLD)
        }


        holder.stats_sv.setOnScrollChangedListener { l, t, oldl, oldt -> }

        // Holders are recycled, so views from the previous binding must be removed here. Otherwise
        // stat columns would pile up on every rebind.
        holder.stats_ll.removeAllViews()

        val yearTextView = StatViewsUtils.createYearLabel(context, ConfigUtils.CURRENT_YEAR)

        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        yearTextView.layoutParams = params

        holder.stats_ll.addView(yearTextView)

        val ecrView = StatViewsUtils.createECRRankingView(context, player, false, draftRankings)
        holder.stats_ll.addView(ecrView)

        val adpView = StatViewsUtils.createADPView(context, player, 0)
        holder.stats_ll.addView(adpView)


        // Stays empty for an NFL player whose positions match no branch below. That card then
        // shows only the year, ECR and ADP views.
        var statsList = arrayListOf<String>()

        if(ConfigUtils.isMLB()){

            statsList = if (isPitcher(player))
                // The cast requires both stat lists to be ArrayList instances. Any other list type
                // throws ClassCastException.
                pitcherStats as ArrayList<String>
            else
                battingStats as ArrayList<String>
        } else {
            // The first matching branch wins, so a player with several positions gets the stats of
            // the earliest one in this order. positions!! throws if positions is null.
            when {
                player?.positions!!.contains("QB") -> {
                    statsList = arrayListOf("pass_yds","pass_tds","pass_ints","rush_yds","rush_tds")
                }

                player.positions!!.contains("RB") -> {
                    statsList = arrayListOf("rush_yds","rush_tds","rec_rec","rec_yds","rec_tds")
                }
                player.positions!!.contains("WR") -> {
                    statsList = arrayListOf("rec_rec","rec_yds","rec_tds")
                }
                player.positions!!.contains("TE") -> {
                    statsList = arrayListOf("rec_rec","rec_yds","rec_tds")
                }
                player.positions!!.contains("K") -> {
                    statsList = arrayListOf("fg","xp")
                }
                player.positions!!.contains("DST") -> {
                    statsList = arrayListOf("def_sack","def_int","fumbles")
                }
            }
        }

        // Each key adds one projection view, appended after the year, ECR and ADP views, in list
        // order.
        statsList.forEach {
            val statView = StatViewsUtils.getProjectionView(context, player, it)
            holder.stats_ll.addView(statView)

        }


        holder.suggested_value.text = suggestedValueText
    }

}
