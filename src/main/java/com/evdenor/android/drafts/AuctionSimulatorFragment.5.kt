package com.evdenor.android.drafts

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.simulator.isPitcher
import com.evdenor.android.ui.AuctionQueueCardAdapter
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.spanWith
import com.evdenor.StatViewsUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {

    lateinit var draft: AuctionDraft

    private var selectedPosition: String? = null
    var queuedPlayers: ArrayList<FantasyPlayer> = ArrayList()
    private var selectedShowRosterPos = 0
    private var showTaken = false
    private var autoBid = false
    private var scoringTypeInt = 0
    private var auctionInflation = 1.0
    private var context: Context? = null

    private lateinit var clockHandler: Handler
    private var pauseClock = false
    private var timeLeft = 0
    private var currentBid: AuctionBid? = null

    private var resumeKey: String? = null
    private lateinit var positionMap: HashMap<String, ArrayList<Long>>
    private lateinit var bids: ArrayList<AuctionBid>
    private lateinit var bidDisposable: CompositeDisposable

    interface OnPlayerClick {
        fun onPlayerClick(id: Long)
        fun onQueueClick(id: Long)
        fun onDraftClick(id: Long)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setTabLayout()
        setStatLayout()
        setBidListener()

        positions_scroll_view.setOnScrollChangedListener { _, _, _, _ ->
        }
        stats_sv.setOnScrollChangedListener { scrollX, _, _, _ ->
            if (scrollX > 0) {
                position_list_arrow_rl.visibility = View.GONE
            } else {
                position_list_arrow_rl.visibility = View.VISIBLE
            }
        }
        setPlayerTabs()
        this.initalizePositionFilter()
        this.initCSSpinner()

        clock_tv.setOnClickListener {
            changeClockStatus()
        }

        this.nav_close.setOnClickListener {
            this.displayExitWindow()
        }

        this.drawer_get_help.setOnClickListener {
            onDrawerGetHelp()
        }

        this.nav_settings.setOnClickListener {
            drawer_layout.openDrawer(Gravity.END)
        }

        this.setPositionFilterMap()
        this.setQueueAdapter(
            AuctionQueueCardAdapter(requireContext(),
                this.queuedPlayers,
                this.draftRankings,
                draft.userNominates,
                object : OnPlayerClick {
                    override fun onPlayerClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        displayPlayerCard(player!!)
                    }

                    override fun onQueueClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        queuedPlayers.remove(player)
                        queueAdapter.notifyDataSetChanged()
                        Log.v("onQueueCard", "Click")
                    }

                    override fun onDraftClick(id: Long) {
                        if (draft.userNominates) {
                            callDraftEndpoint(id)
                        }
                        Log.v("onDraftCard", "Click")
                    }
                }
            ))

        queue_rv.adapter = this.queueAdapter
        queue_rv.layoutManager = LinearLayoutManager(this.requireContext())

        this.setSearchListener()

        checkToDisplayAds()

        // A missing or empty resumeKey starts a new draft; otherwise the saved mock is resumed.
        if (resumeKey.isNullOrEmpty()) {
            callDraftEndpoint()
        } else {
            this.resumeMock()
        }
    }

    /**
     * The position must be "ALL" or a key of positionMap, because any other value throws at the
     * !!.
     */
    private fun updateCheatSheet(position: String? = selectedPosition, rankings: DraftRankings = cheatSheetRankings) {
        val tempArr = ArrayList<Long>()
        if (position == "ALL") {
            tempArr.addAll(rankings.getPlayerIDs())
        } else {
            tempArr.addAll(positionMap[position]?.toTypedArray()!!)
        }
        // Drafted players are dropped unless showTaken is set.
        val taken = draft.picks.map { it.id.toLong() }

        if (!showTaken) {
            tempArr.removeAll(taken)
        }

        // Universe 1 keeps only AL players and universe 2 only NL players. The ids checked come
        // from cheatSheetRankings even when a different rankings object is passed in.
        if (draft.universe == 1) {
            for (id in cheatSheetRankings.getPlayerIDs()) {
                val thisPlayer = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!thisPlayer.isAL) {
                    tempArr.remove(id)
                }
            }
        } else if (draft.universe == 2) {
            for (id in cheatSheetRankings.getPlayerIDs()) {
                val thisPlayer = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!thisPlayer.isNL) {
                    tempArr.remove(id)
                }
            }
        }
        val nominationIds = queuedPlayers.map { it.getFpId() }
        cheatsheet_rv.adapter = AuctionCheatSheetAdapter(requireContext(), tempArr, draftRankings, taken, nominationIds, draft.userNominates, auctionInflation, object : AuctionSimulatorFragment.OnPlayerClick {
            override fun onPlayerClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                displayPlayerCard(player!!)
            }

            override fun onQueueClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                // Prevents the same player from being queued twice.
                if (!queuedPlayers.contains(player)) {
                    queuedPlayers.add(player)
                }
                Log.v("onQueueCard", "Click")
            }

            override fun onDraftClick(id: Long) {
                if (draft.userNominates) {
                    callDraftEndpoint(id)
                }
                Log.v("onDraftCard", "Click")
            }
        })
        cheatsheet_rv.layoutManager = LinearLayoutManager(this.requireContext())
    }

    private fun changeClockStatus() {
        // The flag is cleared before startClock because startClock does nothing while pauseClock
        // is true.
        when (pauseClock) {
            true -> {
                pauseClock = false
                this.startClock()
            }
            false -> {
                this.stopClock()
                pauseClock = true
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       return AuctionSimulatorDialog(this, requireActivity(), theme)
    }

    /**
     * Ends bidding on the current player. Pending bid updates and clock ticks are cancelled first
     * so neither can fire after the result is decided. With no bids, the next nomination is
     * requested; otherwise the highest bid wins, and on a tie maxByOrNull keeps the first one in
     * the list.
     */
    fun passPick() {
        bidDisposable.clear()
        clockHandler.removeCallbacksAndMessages(null)
        if (this.bids.size == 0) {
            callDraftEndpoint()
            return
        }
        try {
            val currentHighBid = bids.maxByOrNull { it.bid }
            if (currentHighBid != null) {
                this.updateCurrentBid(currentHighBid)
                wonBid(currentHighBid)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Counts down once per second by reposting itself, so it does nothing while paused. Each call
     * removes any pending tick first, so only one countdown runs at a time.
     */
    private fun startClock(startTime: Int = timeLeft) {
        if (!pauseClock) {
            if (draft.isCompleted) {
                this.clockHandler.removeCallbacksAndMessages(null)
                this.clock_tv.visibility = View.GONE
                return
            }
            this.clock_tv.visibility = View.VISIBLE
            this.current_clock_setting.text = "Pause"
            timeLeft = startTime
            this.clockHandler.removeCallbacksAndMessages(null)
            if (this.clock_tv != null) {
                // Pads single digits, so 7 shows "0:07" and 15 shows "0:15".
                if (timeLeft < 10) {
                    this.clock_tv.text = "0:" + "0${timeLeft}"
                } else {
                    this.clock_tv.text = "0:" + "${timeLeft}"
                }
                this.clock_tv.visibility = View.VISIBLE
            }
            if (startTime > 0) {
                this.clockHandler.postDelayed({
                    this.startClock(startTime - 1)
                }, 1000)
            } else {
                // At zero, a user nomination falls back to the first queued player, or to the
                // draft's timeout nominee when the queue is empty. Otherwise the current bid wins;
                // with no current bid nothing happens and the clock stays at zero.
                if (draft.userNominates) {
                    if (queuedPlayers.size == 0) {
                        this.callDraftEndpoint(draft.timeoutNominee)
                    } else {
                        this.callDraftEndpoint(queuedPlayers[0].getFpId())
                    }
                } else {
                    // No Bids at timeout
                    val currentBid = this.currentBid
                    if (currentBid != null) {
                        this.wonBid(currentBid)
                    }
                }
            }
        }
    }

    fun onDrawerGetHelp() {
        val alertDialogBuilder = AlertDialog.Builder(this.requireContext())

        val customTitle = TextView(this.requireContext())
        customTitle.text = "Help / Information"
        customTitle.setPadding(10, 10, 10, 10)
        customTitle.gravity = Gravity.CENTER
        customTitle.setTextColor(Color.BLACK)
        customTitle.textSize = 20f
        alertDialogBuilder.setCustomTitle(customTitle)
        val wv = WebView(this.requireContext())
        wv.loadUrl(FPNetwork.HelpArticleUrl)
        wv.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL in the same view keeps followed links inside
            // this dialog instead of handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        }
        alertDialogBuilder.setView(wv)

        alertDialogBuilder.setNegativeButton("Close") { dialog, id ->
            dialog.dismiss()
        }
        alertDialogBuilder.show()
    }


    /**
     * The clock and bid subscriptions are stopped so no tick or bid result runs while the fragment
     * is stopped.
     */
    override fun onStop() {
        stopClock()
        bidDisposable?.dispose()
        super.onStop()
    }

    private fun stopClock() {
        this.current_clock_setting.text = "Resume"
        this.clockHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Undoes the latest pick and then refetches the draft. With no picks nothing changes.
     */
    private fun revertPick() {
        try {
            stopClock()
            if (draft.picks.size > 0) {
                val lastPick = draft.picks.removeAt(draft.picks.size - 1)
                //remove player from all rosters
                for (team in draft.teams) {
                    // playerIndex walks backwards in step with the reversed copy, so it always
                    // points at the same element in team.players. Only the last matching entry on
                    // each roster is removed.
                    var playerIndex = team.players.size - 1
                    for (player in team.players.reversed()) {
                        if (player.toLong() == lastPick.id.toLong()) {
                            team.players.removeAt(playerIndex)
                            break
                        }
                        playerIndex--
                    }
                }
                this.callDraftEndpoint(0,true)
            }
        } catch (e: Exception) {

        }
    }

    private fun restartDraft() {
        try {
            // The copy is taken before draft is replaced, because the new draft keeps only team
            // count, user slot, roster positions and scoring. Picks and teams start empty.
            val oldDraft = this.draft.copy()
            draft = AuctionDraft()
            draft.teamCount = oldDraft.teamCount
            draft.userPos = oldDraft.userPos
            draft.rosterPositions = oldDraft.rosterPositions
            draft.scoring = oldDraft.scoring
            // The roster view goes back to the user's own team.
            selectedShowRosterPos = draft.userPos
            this.callDraftEndpoint()
        } catch (e : Exception) {

        }
    }

    private fun autoDraft() {
        this.stopClock()
        // The flag is set before the call so the request is made with auto-bidding already on.
        autoBid = true
        this.callDraftEndpoint(0, true)
    }

    /**
     * If no team matches the bid's teamId, nothing is shown and the draft does not move on.
     */
    private fun wonBid(currentBid: AuctionBid) {
        val biddingTeam = draft.teams.find { it.id == currentBid.teamId }
        if (biddingTeam != null) {
            val end = "Sold for $${currentBid.bid} to:"
            // With a bid of 25 this reads "Sold for $25 to:" plus a newline and the team name.
            // Only the first line is bold.
            val bidText = "Sold for $${currentBid.bid} to:\n${biddingTeam.name}"
            val spanBid = SpannableString(bidText)
            spanBid.spanWith(end) {
                what = StyleSpan(Typeface.BOLD)
            }
            suggested_value.visibility = View.GONE
            current_bid.visibility = View.GONE
            nominate_alert.text = spanBid
            nominate_alert.visibility = View.VISIBLE
            // The sale message stays on screen for 2 seconds before the next call, and the result
            // is delivered on the main thread so the views can be updated.
            val observable =  Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe {
                callDraftEndpoint()
            }
        }
    }

    private fun setStatLayout(fpPlayer: FantasyPlayer? = null) {
        // Old views are cleared first so repeated calls do not stack stat rows.
        stats_ll.removeAllViews()
        var stats = ArrayList<String>()

        val seasonStatView = StatViewsUtils.createYearLabel(this.context, ConfigUtils.CURRENT_YEAR)
        val rllp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        rllp.gravity = Gravity.CENTER_VERTICAL

        seasonStatView.layoutParams = rllp
        stats_ll.addView(seasonStatView)

        stats_ll.addView(
            StatViewsUtils.createECRRankingView(this.context, fpPlayer, false, draftRankings)
        )
        stats_ll.addView(
            StatViewsUtils.createADPView(this.context, fpPlayer, scoringTypeInt)
        )
        if (ConfigUtils.isMLB()) {
            // For MLB with no player, the stats list stays empty and only the year, ECR and ADP
            // views are shown.
            if (fpPlayer != null) {
                stats = if (fpPlayer.isPitcher()) {
                    pitcherStats
                } else {
                    battingStats
                }
            }
        } else {
            // The checks run in order, so a player listing several positions gets the stat set of
            // the first match (QB, RB, WR, TE, K, then DST).
            stats = if (fpPlayer?.getPositions()?.contains("QB") == true) {
                arrayListOf(
                    "pass_yds",
                    "pass_tds",
                    "pass_ints",
                    "rush_yds",
                    "rush_tds"
                )
            } else if (fpPlayer?.getPositions()?.contains("RB") == true) {
                arrayListOf(
                    "rush_yds",
                    "rush_tds",
                    "rec_rec",
                    "rec_yds",
                    "rec_tds"
                )
            } else if (fpPlayer?.getPositions()?.contains("WR") == true) {
                arrayListOf(
                    "rec_rec",
                    "rec_yds",
                    "rec_tds"
                )
            } else if (fpPlayer?.getPositions()?.contains("TE") == true) {
                arrayListOf(
                    "rec_rec",
                    "rec_yds",
                    "rec_tds"
                )
            } else if (fpPlayer?.getPositions()?.contains("K") == true) {
                arrayListOf(
                    "fg",
                    "xp"
                )
            } else if (fpPlayer?.getPositions()?.contains("DST") == true) {
                arrayListOf(
                    "def_sack",
                    "def_int",
                    "fumbles"
                )
            } else {
                arrayListOf()
            }

        }

        for (stat in stats) {
            val statView = StatViewsUtils.getProjectionView(this.context, fpPlayer, stat)
            stats_ll.addView(statView)
        }
    }

}
