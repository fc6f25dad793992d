package com.evdenor.android.drafts

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdenor.StatViewsUtils
import com.evdenor.advancedanalysis.AuctionAdvancedAnalysisFragment
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.draft.auction.AuctionTeam
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.spanWith
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import kotlin.math.ceil

class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {

    private lateinit var context: Context
    lateinit var draft: AuctionDraft

    private lateinit var NFLchartOrder : Map<String,Int>
    private lateinit var MLBchartOrder : Map<String,Int>
    private lateinit var scoringType: String
    private var currentBid: AuctionBid? = null
    private lateinit var bids: ArrayList<AuctionBid>
    private var maxBidTime: Int = 0
    private var userMinBid: Int = 0
    private var selectedPosition: String? = null
    private lateinit var auctionTabListener: TabLayout.OnTabSelectedListener
    private lateinit var postAnalysisTabListener: TabLayout.OnTabSelectedListener
    private fun updateNomineeHeader(nominee: Long) {
        val player = SportCache.getCache("nfl").getPlayerFromId(nominee)

        if (player.player_image_url != null && player.player_image_url!!.isNotEmpty()) {
            var imageURL: String = player.player_image_url!!

            // Swaps the 70x70 size segment and everything after it for a 210x210 image named by
            // fpId, e.g. ".../70x70/a.png" becomes ".../210x210/<fpId>.jpg". A segment at index 0
            // is left unchanged.
            if (imageURL.indexOf("70x70/") > 0) {
                val index = imageURL.indexOf("70x70/")
                imageURL = imageURL.substring(0, index)
                imageURL += "210x210/" + player.fpId + ".jpg"
            }
            Picasso.get().load(imageURL)
                .placeholder(R.drawable.photo_missing)
                .error(R.drawable.photo_missing)
                .into(player_image)
        } else {
            val imageURL : String = "https://images.sportsdata.example/images/players/nfl/missing/headshot/500x500.png"
            Picasso.get().load(imageURL)
                .placeholder(R.drawable.photo_missing)
                .error(R.drawable.photo_missing)
                .into(player_image)
        }
        val text =
            SpannableString("${player.fullName}" + "\n" + "${player.position} - ${player.realTeam}")
        spanWith(text, "${player.fullName}", UpdateNomineeHeader2)
        nomianted_player_tv.text = text
        nomianted_player_tv.visibility = View.VISIBLE

        // currentBid must already be set, or this throws.
        current_bid.text = "Current Bid: $" + currentBid!!.bid
        current_bid.visibility = View.VISIBLE
        suggested_value.visibility = View.VISIBLE
        updateSuggestedValue()
        nominate_alert.visibility = View.GONE

    }

    private fun initalizePositionFilter(){

        position_ll.removeAllViews()

        var positions : MutableList<String> = mutableListOf("ALL")
        var draftPositions : String = draft.rosterPositions

        var sortedPositions : List<String>

        if(ConfigUtils.isMLB()){
            val temp_df = draftPositions.split(",")
            sortedPositions = temp_df.filter { MLBchartOrder.containsKey(it) }
        }else{
            // NFL slots such as "RB/WR" are split into single positions. MLB keeps slashed names
            // whole.
            draftPositions = draftPositions.replace("/",",")
            val temp_df = draftPositions.split(",")
            sortedPositions = temp_df.filter { NFLchartOrder.containsKey(it) }
       }



        // "ALL" always comes first. The rest follow the roster string's order, with duplicates and
        // unknown positions removed.
        positions.addAll(sortedPositions.distinct())
        setScreenDensity()
        for(pos in positions){

            val relLayout = RelativeLayout(requireContext())
            relLayout.tag = "$pos"
            val param1 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            param1.setMargins((4 * StatViewsUtils.getScreenDensity()).toInt(),0,(4 * StatViewsUtils.getScreenDensity()).toInt(),0)
            relLayout.layoutParams = param1

            val themesText = TextView(requireContext())
            themesText.layoutParams = param1
            themesText.text = pos
            themesText.isSingleLine = true
            themesText.textSize = 16f
            themesText.gravity = Gravity.CENTER
            themesText.setTypeface(null, Typeface.BOLD)
            themesText.setTextColor(if (pos == selectedPosition) Color.BLACK else Color.LTGRAY)
            // On API 17 and up the label gets a fixed 50dp width, which replaces the margined
            // params set above.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                themesText.layoutParams =
                RelativeLayout.LayoutParams((50 * StatViewsUtils.getScreenDensity()).toInt(), RelativeLayout.LayoutParams.MATCH_PARENT)


            themesText.setOnClickListener {
                selectedPosition = pos
                changePositionFilter(pos)
            }

            position_ll.addView(themesText)

            // This runs once per added label. Each call posts a width check after layout.
            checkPositionLLSize()
        }
    }

    fun displayAdvancedAnalysis() {
        val draftCount = ConfigureMockDraftActivity.getConfigValue(context, "Count_Draft")
        val neverRate = ConfigureMockDraftActivity.getConfigValue(context, "RateNever")
        val isNever = neverRate > 0

        // A review prompt is tried every time. Any failure is ignored so the analysis branch still
        // runs.
        try {
            (activity as MainActivity).launchReviewFlow()
        } catch (e: Exception) {
        }

        // Analysis is shown if the user declined rating, or on draft counts other than 5 and
        // multiples of 15. On those counts the review flow is shown instead.
        if (isNever || (draftCount != 5 && draftCount % 15 != 0)) {

            // Analysis needs a logged-in user. Without one, offer login and stop.
            if (LogInService.getUsername(requireContext()).isEmpty()) {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.login_detailed_analysis_text))
                    .setCancelable(false)
                    .setPositiveButton("Login") { _, _ ->
                        (activity as MainActivity)
                            .goToLoginRegisterActivity(getString(R.string.login_detailed_analysis_text))
                    }
                    .setNegativeButton("No Thanks", null)
                    .show()
                return
            }

            if(ConfigUtils.isMLB()){
                // For MLB the whole analysis object is passed as the team analysis.
                AuctionAdvancedAnalysisFragment.newInstance(
                    draft,
                    analysisObject.toString(),
                    analysisObject.optString("pickAnalysis")
                )
                    .show(
                        (activity as MainActivity)
                            .supportFragmentManager.beginTransaction(),
                        "AdvancedAnalysis"
                    )
            } else{
                AuctionAdvancedAnalysisFragment.newInstance(
                    draft,
                    analysisObject.optString("teamAnalysis"),
                    analysisObject.optString("pickAnalysis")
                )
                    .show(
                        (activity as MainActivity)
                            .supportFragmentManager.beginTransaction(),
                        "AdvancedAnalysis"
                    )
            }

        } else {
            (activity as MainActivity).launchReviewFlow()
        }
    }

    /**
     * helper function to save information to next activity
     * @param intent the intent to be passed to next activity
     */
    private fun saveToIntent(intent: Intent) {
        intent.putExtra("teamCount", draft.teamCount)
        intent.putExtra("userPos", draft.userPos)
        intent.putExtra("clock", 10)
        intent.putExtra("scoringType", scoringType)
        intent.putExtra("universe", draft.universe)
        intent.putExtra("positionDesc", draft.rosterPositions)

        val pickIDs: List<Int> = draft.picks.map { it.id }

        // Pick ids go as one string, e.g. "[3, 7, 12]".
        intent.putExtra("pickLog", pickIDs.toString())
        intent.putExtra("round", draft.round)

        // Extras are keyed by team index, so draft.teams needs at least teamCount entries.
        for (i in 0 until draft.teamCount) {
            val playerArray = LongArray(draft.teams[i].players.size)
            for (j in 0 until draft.teams[i].players.size) {
                playerArray[j] = draft.teams[i].players[j].toLong()
            }
            intent.putExtra("team$i", playerArray)
            intent.putExtra("teamName$i", draft.teams[i].name)
        }
        if(draft != null)
            intent.putExtra("draftKey",draft!!.mockDraftKey)

    }

    fun checkPositionLLSize(){
        position_ll.post {
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val width  = outMetrics.widthPixels

            // If the screen is wider than the strip, every position fits, so the scroll arrow is
            // removed.
            if(width > position_ll.width){
                position_list_arrow_rl.removeAllViews()
            }
        }
    }

    fun changePositionFilter(newPos: String){
        try {
            for(i in 0..position_ll.childCount-1){

                // Only TextView children are recolored; the matching label turns black.
                if(position_ll.getChildAt(i) is TextView){
                    (position_ll.getChildAt(i) as TextView).setTextColor(if ((position_ll.getChildAt(i) as TextView).text == newPos) Color.BLACK else Color.LTGRAY)
                }
            }
            // Tab 0 shows the queue; any other tab shows the cheat sheet.
            if (players_tabs.selectedTabPosition == 0) {
                displayQueueList(newPos)
            } else {
                displayCheatSheet(newPos)
            }
        } catch (e: Exception) { }
    }

    /**
     * An unmatched id returns 0, the same as the first team.
     */
    fun findTeamPos(team_id: Int): Int{
        for ((i,team) in draft.teams.withIndex()) {
            if (team.id == team_id) return i
        }
        return 0
    }




    fun createNewBidSequence(){
        // Replacing the list discards any unplayed bids from an earlier sequence.
        bids = ArrayList<AuctionBid>()
        buildBidSequence()
    }

    /**
     * Builds the whole bidding war up front by recursion, one bid per call. It ends because each
     * added bid comes from a team whose maxBid is above the last bid, so the price rises until no
     * team qualifies.
     */
    fun buildBidSequence(){
        if(bids.size == 0){
            currentBid = null
            // Every sequence opens with the nominator bidding $1; an empty list then recurses to
            // add the counter-bids.
            bids.add(AuctionBid(draft.nominator,draft.nominee,1,1.0))
            buildBidSequence()
            return
        }else{
            val last = bids.last()
            val teams = ArrayList<AuctionTeam>()
            for(team in draft.teams){
                // team must have the budget to outbid, not be the current highest bidder and not be the user's team
                if(team.maxBid > last.bid && team.id != last.teamId && team.id != draft.teams[draft.userPos].id) {
                    teams.add(team)
                }
            }
            // No team can outbid the last one, so the sequence is complete and playback starts.
            if (teams.size == 0){
                sequenceComplete()
                return
            }
            // Shuffling picks a random eligible team as the next bidder.
            teams.shuffle()
            val i : Int
            val time : Double
            // Big jump: with maxBid 41 and last bid 10 the gap is 31, so the new bid is 10 + 15 =
            // 25 and the team keeps headroom.
            if(teams.first().maxBid - last.bid > 10 ){
                // if the team can bid well above the current bid, make a big jump
                time = maxBidTime / 10.0
                i = last.bid + (ceil((teams.first().maxBid - last.bid).toDouble()) / 2.0).toInt()

            }else if((0..2).shuffled().first() == 0){
                time = maxBidTime / 10.0
                i = last.bid + 1
            }else {
                // Slower bid: with maxBidTime 10 the delay is 2 plus 0 to 6.75 in steps of 0.75.
                time = maxBidTime/5.0 + ((0..9).shuffled().first()/10.0 * maxBidTime)*.75
                // Within a gap of at most 10 the bid rises by half the gap, e.g. maxBid 15 and
                // last bid 10 gives 12.
                i = last.bid + (ceil((teams.first().maxBid - last.bid).toDouble()) / 2.0).toInt()
            }
            val bid = AuctionBid(teams.first().id, draft.nominee, i, time)
            bids.add(bid)
            buildBidSequence()
        }
    }


    private fun showGradeAnalysis() {
        grade_layout.visibility = View.VISIBLE
        draftLogLayout.visibility = View.GONE
        rostersLayout.visibility = View.GONE
        standings_fragment.visibility = View.GONE
    }

    private fun showStandings() {
        standings_fragment.visibility = View.VISIBLE
        grade_layout.visibility = View.GONE
        draftLogLayout.visibility = View.GONE
        rostersLayout.visibility = View.GONE
    }

    private fun hideSimulatorViews() {
        swipe_nominate_layout.visibility = View.GONE
        bidding_rv.visibility = View.GONE
        playersLayout.visibility = View.GONE
        bid_buttons_layout.visibility = View.GONE
    }

    protected fun setDraftAnalysisTab() {
        tabIndicator.removeAllTabs()
        // Detaching the auction listener sends later tab changes only to the post-analysis
        // listener.
        tabIndicator.removeOnTabSelectedListener(auctionTabListener)

        tabIndicator.addTab(tabIndicator.newTab().setText("Grade"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Projections"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Rosters"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Draft Log"))
        tabIndicator.addOnTabSelectedListener(postAnalysisTabListener)
    }

    /**
     * Only the first queued bid is applied here; it is removed after doBid so the rest of the
     * sequence stays queued in order.
     */
    fun sequenceComplete(){
        if(bids.isNotEmpty()) {
            val bid = bids.first()
            doBid(bid)
            bids.remove(bid)
        }
    }

    fun setBidListener(){
        bid_button.setOnClickListener {
            val team : AuctionTeam = draft.teams[draft.userPos]
            // A bid needs a nominee (0 means none) and must not exceed the team's absolute
            // maximum.
            if(draft.teams.size > 0 && draft.nominee != 0L && userMinBid <= team.absMaxBid) {
                updateCurrentBid(
                    AuctionBid(
                        draft.teams[draft.userPos].id,
                        draft.nominee,
                        userMinBid,
                        0.0
                    )
                )
                decrease_bid.alpha = 0.5f
            }
        }

        decrease_bid.setOnClickListener {
            // The user's bid never drops below one more than the current bid; the button dims at
            // that floor.
            if(userMinBid > currentBid!!.bid + 1) {
                userMinBid--
                bid_button.text = "Bid: $" + userMinBid
                increase_bid.background.alpha = 255
                if (userMinBid == currentBid!!.bid + 1) {
                    decrease_bid.alpha = 0.5f
                } else {
                    decrease_bid.alpha = 1f
                }
            }
        }

        increase_bid.setOnClickListener {
            val team : AuctionTeam = draft.teams[draft.userPos]
            // Raising is capped at absMaxBid; the button background is half-transparent at the
            // cap.
            if (userMinBid < team.absMaxBid) {
                userMinBid++
                bid_button.text = "Bid: $" + userMinBid
                decrease_bid.alpha = 1f
                if (userMinBid == draft.teams[draft.userPos].absMaxBid) {
                    increase_bid.background.alpha = 128
                } else {
                    increase_bid.background.alpha = 255
                }
            }
        }
    }


}
