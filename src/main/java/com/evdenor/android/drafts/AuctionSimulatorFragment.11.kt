package com.evdenor.android.drafts

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.StatViewsUtils
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.SportCache
import com.evdenor.draft.auction.AuctionTeam
import com.evdenor.draft.auction.BiddingRecyclerAdapter
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.spanWith
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AuctionSimulatorFragment : DialogFragment(),
        ISimulatorPlayerCard, FPPlayerCardDraftInterface {

    private var strengths: ArrayList<String> = arrayListOf()
    private var weaknesses: ArrayList<String> = arrayListOf()

    private var currentBid: AuctionBid? = null
    private lateinit var bidHistory: ArrayList<AuctionBid>
    private lateinit var positionMap : HashMap<String, ArrayList<Long>>

    private var userMinBid = 0
    private var scaledDensity = 0f
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var bidDisposable: CompositeDisposable
    private var selectedShowRosterPos = 0


    /**
     * Schedules a bid to take effect after bid.time milliseconds. A bid that does not beat the
     * current bid is dropped at once, and is checked again when the timer fires.
     */
    fun doBid(bid: AuctionBid) {
        Log.v("BidTime", "${bid.time}")
        Log.v("BidValue", "${bid.bid}")
        // Equal bids are rejected too, so a bid must be at least one dollar over the current one
        // to be scheduled.
        if((currentBid != null) && (bid.bid <= currentBid!!.bid)){
            return
        }
        // The delay runs on the io scheduler, but the result is handled on the main thread because
        // it touches views. Adding it to bidDisposable lets every pending bid be cancelled
        // together.
        bidDisposable.add(Observable.timer(bid.time.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Another bid may have landed while this one waited, so the check is repeated
                // against the bid current now.
                if((getCurrentBid() == null) || (bid.bid > getCurrentBid()!!.bid)) {
                    updateCurrentBid(bid)
                    sequenceComplete()
                }
            })
    }


    /**
     * Shows the new bid, records it, restarts the clock and moves the user's minimum bid to one
     * above it.
     */
    private fun updateCurrentBid(newBid: AuctionBid) {
        val bidString = "Current Bid: \$" + newBid.bid.toString()
        // use spannable string to change color of bid when out of auction bid
        val spannable = SpannableString(bidString)

        var auctionValue = draftRankings.getAuctionValue(newBid.nomineeId)
        // A player with no auction value (-1) is treated as worth $1, so any bid over $1 on them
        // shows in red.
        auctionValue = if(auctionValue == -1) 1 else auctionValue

        if(newBid.bid > auctionValue){
            spannable.spanWith("\$" + newBid.bid.toString()) {
                what = ForegroundColorSpan(requireContext().resources.getColor(R.color.red_timer))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        } else {
            spannable.spanWith("\$" + newBid.bid.toString()) {
                what = ForegroundColorSpan(requireContext().resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
        spannable.spanWith("\$" + newBid.bid.toString()) {
            what = StyleSpan(Typeface.BOLD)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        current_bid.text = spannable
        current_bid.visibility = View.VISIBLE
        // currentBid must be set before updateBiddingTable, which passes it to the adapter along
        // with the history.
        currentBid = newBid
        bidHistory.add(currentBid!!)
        updateBiddingTable()

        startClock(10)

        // For example, a current bid of $12 makes the button read "Bid: $13".
        userMinBid = newBid.bid+1
        bid_button.text = "Bid: \$" + userMinBid.toString()
        // When the next legal bid is over the user's absMaxBid, the bid controls are dimmed.
        if(userMinBid > (draft.teams[draft.userPos] as AuctionTeam).absMaxBid){
            increase_bid.background.alpha = 128
            decrease_bid.alpha = 0.5f
            bid_button.background.alpha = 128
        } else {
            increase_bid.background.alpha = 255
            decrease_bid.alpha = 0.5f
            bid_button.background.alpha = 255

            bid_button.isClickable = true
            decrease_bid.isClickable = true
            increase_bid.isClickable = true
        }

    }

    /**
     * A new adapter is built each time so it picks up the whole history and the latest bid.
     */
    private fun updateBiddingTable(){
        bidding_rv.adapter = BiddingRecyclerAdapter(draft.teams, requireContext(),
            bidHistory, currentBid)
        bidding_rv.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updateRosterView(team: AuctionTeam) {
        roster_rv.adapter = RosterAuctionAdapter(requireContext(), team, draft.picks)
        roster_rv.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun initalizeRosterSpinner() {
        val adapter = ArrayAdapter<String>(requireContext(),
                android.R.layout.simple_spinner_item,
                draft.teams.map { it.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        teamSpinner.adapter = adapter
        // Restores the team that was last chosen, starting from the first team.
        teamSpinner.setSelection(selectedShowRosterPos)
        teamSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View,
                    position: Int,
                    id: Long
            ) {
                setSelectedShowRosterPos(position)
                val team = draft.teams[position] as AuctionTeam
                updateRosterView(team)
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
    }

    private fun initalizeDraftLogView() {
        draft_log_no_players.visibility = View.GONE
        draft_log_rv.adapter = AuctionDraftLogAdapter(requireContext(), draft.picks)
        draft_log_rv.layoutManager = LinearLayoutManager(requireContext())

    }

    fun setScreenDensity() {
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        StatViewsUtils.setScreenDensity(metrics.density)
    }


    /**
     * Groups player ids by position key. In MLB one player can land under several keys. For
     * example, "2B,SS" is added under Util, MI, IF and also under "2B,SS" itself.
     */
    private fun setPositionFilterMap(dr: DraftRankings = draftRankings) {
        val ids = ArrayList(draftRankings.playerIDs)
        for(id in ids){
            val player = SportCache.getCache("nfl").getPlayerFromId(id)

            if (player != null) {
                var pos = player.position!!
                // IDP positions are grouped under 'IDP'
                pos = if (isIDPPosition(pos)) "IDP" else pos
                // fielding positions only apply to mlb
                if(ConfigUtils.isMLB()) {
                    if (isOutFieldPosition(pos)) {
                        addPlayerIDToPositionMap("OF", id)
                    }

                    if (isUtilPosition(pos)) {
                        addPlayerIDToPositionMap("Util", id)
                    }

                    if(isMiddleInfield(pos)){
                        addPlayerIDToPositionMap("MI", id)
                    }

                    if(isCenterInfield(pos)){
                        addPlayerIDToPositionMap("CI", id)
                    }

                    if(isInfield(pos)){
                        addPlayerIDToPositionMap("IF", id)
                    }
                }
                if(ConfigUtils.isMLB()){
                    // Any position text containing "P" goes under P, plus SP or RP, and is never
                    // stored under its own text.
                    if(pos.contains("P")){
                        if(pos.contains("SP")) {
                            addPlayerIDToPositionMap("SP", id)
                        }

                        if(pos.contains("RP")){
                            addPlayerIDToPositionMap("RP", id)
                        }
                        addPlayerIDToPositionMap("P", id)
                    } else {
                        addPlayerIDToPositionMap(pos, id)
                    }
                } else {
                    addPlayerIDToPositionMap(pos, id)
                }
            }
        }
    }

    // add the player id to the position map
    private fun addPlayerIDToPositionMap(pos: String, id: Long){
        // Duplicates are not checked, so an id added twice under one key appears twice in its
        // list.
        if (positionMap.containsKey(pos)) {
            val playerList = positionMap.get(pos)!!
            playerList.add(id)
            positionMap.put(pos, playerList)
        }
        else {
            val playerList = arrayListOf<Long>()
            playerList.add(id)
            positionMap.put(pos, playerList)
        }
    }

    private fun isInfield(pos:String):Boolean{
        return pos.contains("1B") || pos.contains("2B") ||
                pos.contains("3B") || pos.contains("SS")
    }

    /**
     * 1B and 3B are grouped under the "CI" key.
     */
    private fun isCenterInfield(pos: String):Boolean{
        return pos.contains("1B") || pos.contains("3B")
    }

    private fun isMiddleInfield(pos: String):Boolean{
        return pos.contains("2B") || pos.contains("SS")
    }


    // method checks if position is Utility position
    private fun isUtilPosition(pos:String):Boolean{
        // Every non-pitcher counts as Util, including catchers and designated hitters.
        return !pos.contains("P")
    }

    // method check if outfield position
    private fun isOutFieldPosition(pos: String): Boolean{
        // This matches any position text containing "F", such as "LF", "CF", "RF" or "OF".
        return pos.contains("F")
    }

    fun isIDPPosition(positions:String):Boolean{
        // These are substring matches, so combined strings like "DL,LB" match. "S" is compared
        // exactly because a substring test for it would also match "SS" or "QB".
        return positions.contains("DB") || positions.contains("IDP")
                || positions.contains("DL") || positions.contains("LB")
                || positions.contains("DE") || positions.contains("DT")
                || positions.contains("CB") || positions == "S"

    }

    /**
     * The dialog cannot be cancelled, so the user must choose. "Yes" closes the dialog and then
     * this fragment.
     */
    fun displayExitWindow() {
        AlertDialog.Builder(requireContext())
            .setMessage("Are you sure you want to exit this draft?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                this.dismiss()
            }
            .setNegativeButton("No", null)
            .show()
    }

    fun processAnalysis(
        mainObject: JSONObject,
        pct: Double,
        grade: String = "F"
    ) {
        if(ConfigUtils.isMLB()){
            createMLBStandingsSpinner(mainObject)
        } else {
            val standingsObject: JSONObject = mainObject.optJSONObject("standings")
            createStandingsSpinner(standingsObject)
        }

        scoreText.text = "$pct out of 100"
        gradeText.text = grade
        if (pct > 87) {
            analysis_grade_background.background =
                resources.getDrawable(R.drawable.analysis_grade_back_green)
        } else if ((pct >= 73) && pct <= 86) {
            analysis_grade_background.background =
                resources.getDrawable(R.drawable.analysis_grade_back_grey)
        } else if (pct < 73) {
            analysis_grade_background.background =
                resources.getDrawable(R.drawable.analysis_grade_back_red)
        }

        // team analysis section
        val sc = SportCache.getCache("nfl")

        val rowParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The row height scales with scaledDensity. For example, a density of 2 gives 50 px.
        val posLayoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            (25 * scaledDensity).toInt()
        )
        val roster = (draft.teams[draft.userPos] as AuctionTeam).roster

        // Rows are rebuilt from scratch so calling this again does not duplicate them.
        analysisRosterLayout.removeAllViews()
        var color = true
        for (user in roster) {
            // Players missing from the cache are skipped. They do not flip the row shading, so the
            // stripes stay alternating.
            val player = sc.getPlayerFromId(user.id) ?: continue
            val tr = TableRow(requireContext())
            tr.layoutParams = rowParams
            analysisRosterLayout.addView(tr)
            val rPos = TextView(requireContext())
            rPos.layoutParams = posLayoutParams
            rPos.text = user.slot
            rPos.setTextSize(12f)
            rPos.isSingleLine = true
            rPos.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            rPos.gravity = Gravity.CENTER
            rPos.setTextColor(Color.parseColor("#b1b1b1"))
            tr.addView(rPos)
            val rName = TextView(requireContext())
            rName.layoutParams = posLayoutParams
            rName.setTextSize(12f)
            rName.text = player.fullName
            rName.isSingleLine = true
            rName.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            rName.gravity = Gravity.CENTER_VERTICAL
            rName.setTypeface(null, Typeface.BOLD)
            rName.setTextColor(Color.parseColor("#767676"))
            tr.addView(rName)
            val rTeam = TextView(requireContext())
            rTeam.layoutParams = posLayoutParams
            rTeam.setTextSize(12f)
            rTeam.text = player.realTeam
            rTeam.isSingleLine = true
            rTeam.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
            rTeam.gravity = Gravity.CENTER_VERTICAL
            rTeam.setTextColor(Color.parseColor("#989898"))
            tr.addView(rTeam)
            if (color) {
                tr.setBackgroundColor(Color.parseColor("#f7f7f7"))
            } else {
                tr.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            color = !color
        }
        // Removes duplicates that differ only in case and sorts the result. For example, ["RB",
        // "rb", "QB"] becomes "QB, RB", keeping the first spelling added.
        val strengthsSet: MutableSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
        strengthsSet.addAll(strengths)
        // The list is replaced by the deduplicated one, so later calls start from unique entries.
        strengths = ArrayList<String>(strengthsSet)
        if (!strengths.isEmpty()) {
            var sText = ""
            for (str in strengths) {
                if (sText.isNotEmpty()) {
                    sText += ", "
                }
                sText += str
            }
            strengthsText.text = sText
        } else {
            // An empty list shows "None" rather than a blank field.
            strengthsText.text = "None"
        }

        val weaknessesSet: MutableSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
        weaknessesSet.addAll(weaknesses)
        weaknesses = ArrayList<String>(weaknessesSet)
        if (!weaknesses.isEmpty()) {
            var wText = ""
            for (weak in weaknesses) {
                if (wText.isNotEmpty()) {
                    wText += ", "
                }
                wText += weak
            }
            weaknessesText.text = wText
        } else {
            weaknessesText.text = "None"
        }

        analyzer_cover.visibility = View.GONE
        val handler = Handler()
        // The ad is shown 50 ms after the cover is hidden, and only if one has been loaded.
        handler.postDelayed({
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(requireActivity())
            }
        }, 50)
    }

}
