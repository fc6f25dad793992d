/*
 * Runs a mock auction draft as a full-screen dialog. The server keeps the draft: each
 * callDraftEndpoint call sends the whole local state (teams, rosters, picks, the standing bid) and
 * gets the next snapshot back, which updateDraft stores and updateViews renders. Between calls the
 * other teams' bidding is simulated locally. buildBidSequence precomputes a chain of rising
 * AuctionBid objects, doBid and sequenceComplete replay them on timers, updateCurrentBid shows
 * each one and restarts a ten-second clock, and wonBid announces the sale when the clock or
 * passPick ends bidding. Once a snapshot is completed, showAnalysis swaps in the grade, standings,
 * roster and log tabs and requests the analysis. State such as currentBid, bids, queuedPlayers and
 * pauseClock is shared by all these steps, and initViews must bind the views before any of them
 * run.
 */
package com.evdenor.android.drafts

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.StatViewsUtils
import com.evdenor.advancedanalysis.AuctionAdvancedAnalysisFragment
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.DraftSettings
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.MLBStatCategoryMap
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentAuctionSimulatorBinding
import com.evdenor.android.getBattingCategories
import com.evdenor.android.getPitchingCategories
import com.evdenor.android.simulator.isPitcher
import com.evdenor.android.ui.AuctionQueueCardAdapter
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkComponent
import com.evdenor.di.NetworkModule
import com.evdenor.di.PartnerService
import com.evdenor.draft.auction.AuctionTeam
import com.evdenor.draft.auction.BiddingRecyclerAdapter
import com.evdenor.playercards.fragments.FPPlayerCardFragment
import com.evdenor.playercards.objects.FPPlayerCardConfig
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.playercards.objects.FPPlayerCardHideOptions
import com.evdenor.playercards.objects.FPPlayerCardInterface
import com.evdenor.playercards.objects.FPPlayerCardOptionsScoring
import com.evdenor.playercards.objects.FPSite
import com.evdenor.playercards.objects.FPSport
import com.evdenor.spanWith
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.parceler.Parcels
import timber.log.Timber


/**
 * These are process-wide lists, not instance fields. onCreate refills pitcherStats and
 * battingStats and rebuilds allStats for MLB drafts. For NFL drafts it only empties allStats, so
 * the other two keep what an earlier MLB draft stored.
 */
var pitcherStats = ArrayList<String>()
var battingStats = ArrayList<String>()
var allStats = ArrayList<String>()

/**
 * Also serves as the player card's callbacks. starPlayer and onPlayerCardAdd put the player into
 * the nomination queue, while the FPPlayerCardDraftInterface methods at the end of the class are
 * empty.
 */
class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    // Layout Elements
    lateinit var teamSpinner: Spinner
    lateinit var queue_rv: RecyclerView
    lateinit var playersLayout: CoordinatorLayout
    lateinit var searchView: SearchView
    lateinit var current_bid : TextView
    lateinit var suggested_value:TextView
    lateinit var increase_bid:Button
    lateinit var decrease_bid:Button
    lateinit var bid_button:Button
    lateinit var clock_tv:TextView
    lateinit var draft_log_rv:RecyclerView
    lateinit var swipe_nominate_layout:LinearLayout
    lateinit var nominate_alert:TextView
    lateinit var position_ll:LinearLayout
    lateinit var rostersLayout:LinearLayout
    lateinit var linearLayoutStandings: LinearLayout
    lateinit var cheat_sheet_layout:LinearLayout
    lateinit var draftLogLayout:LinearLayout
    lateinit var players_tabs:TabLayout
    lateinit var pick_placement_tv:TextView
    lateinit var round_count_tv:TextView
    lateinit var positions_scroll_view:FPHorizontalScrollView
    lateinit var tabIndicator:TabLayout
    lateinit var empty_layout:RelativeLayout
    lateinit var analyzer_layout:RelativeLayout
    lateinit var nav_close:ImageView
    lateinit var nav_settings:ImageView
    lateinit var nav_title:TextView
    lateinit var bidding_rv:RecyclerView
    lateinit var drawer_layout:DrawerLayout
    lateinit var csSpinner:Spinner
    lateinit var cheatsheet_rv:RecyclerView
    lateinit var drawer_get_help:LinearLayout
    lateinit var drawer_pass_pick:LinearLayout
    lateinit var draft_log_no_players:TextView
    lateinit var nomianted_player_tv:TextView
    lateinit var btdDetailedAnalysis:Button
    lateinit var stats_ll:LinearLayout
    lateinit var stats_sv:FPHorizontalScrollView
    lateinit var position_list_arrow_rl:RelativeLayout
    lateinit var analysis_grade_background:RelativeLayout
    lateinit var bid_buttons_layout: LinearLayout
    lateinit var player_image: ImageView
    lateinit var grade_layout: NestedScrollView
    lateinit var analysisRosterLayout:TableLayout
    lateinit var gradeText:TextView
    lateinit var scoreText: TextView
    lateinit var strengthsText: TextView
    lateinit var weaknessesText: TextView
    lateinit var analyzer_cover:RelativeLayout
    lateinit var standingsSpinner:Spinner
    lateinit var standings_fragment:ConstraintLayout
    lateinit var adViewSeparator: LinearLayout
    lateinit var adView: AdView
    // Filled when requestNewInterstitial's load succeeds and reset to null when it fails.
    // processAnalysis shows it if it is set.
    var mInterstitialAd: InterstitialAd? = null
    // Index into draft.teams of the roster on display. It starts at the user's position and
    // follows the team spinner.
    var selectedShowRosterPos:Int = 0
    lateinit var drawer_revert_pick_layout: LinearLayout
    lateinit var drawer_restart_draft_layout: LinearLayout
    lateinit var drawer_auto_draft_layout: LinearLayout
    lateinit var drawer_draft_clock_layout: RelativeLayout
    lateinit var current_clock_setting: TextView
    lateinit var roster_rv: RecyclerView

    @Inject
    lateinit var service: PartnerService

    // Set in onCreateView. initViews copies its views into the lateinit fields, so those fields
    // can be used only after onViewCreated has called it.
    var binding: com.evdenor.android.databinding.FragmentAuctionSimulatorBinding? = null
        private set

    lateinit var networkComponent: NetworkComponent

    internal var fragmentView: View? = null

    lateinit var queueAdapter: AuctionQueueCardAdapter
    lateinit var draft: AuctionDraft
    lateinit var draftRankings: DraftRankings
    lateinit var cheatSheetRankings: DraftRankings

    // Inside this class the name refers to this field rather than Fragment's getContext().
    // onAttach sets it.
    internal var context: Context? = null
    // Converts the fixed sizes of the standings and roster tables to pixels, e.g. 25 at a density
    // of 3.0 gives 75.
    internal var scaledDensity: Float = 0f

    internal var TAG = "AuctionSimulator"
    // CompositeDisposable to hold and dispose of subscriptions
    internal var subscriptions = CompositeDisposable()
    internal var gson = Gson()

    // Filled from the analysis reply, then sorted and deduplicated ignoring case in
    // processAnalysis.
    internal var strengths = ArrayList<String>()
    internal var weaknesses = ArrayList<String>()

    // Assigned only when the analysis reply arrives. displayAdvancedAnalysis reads it for the
    // detailed view.
    lateinit var analysisObject: JSONObject
    lateinit var standingsObject: JSONObject

    // Scoring as text (STD, PPR or HALF). It is sent to the server, and updateDraft copies it into
    // every snapshot.
    var scoringType: String = ""

    // need to know the scoring type as an int
    var scoringTypeInt = 0

    // need to keep track of what the current round is
    var curRound = 0

    // player id of the current nominee
    private var currentNominee: Long = 0

    //bids utilities
    var currentBid: AuctionBid? = AuctionBid()
    // Precomputed computer bids for the current nominee. sequenceComplete takes them from the
    // front, and passPick reads the highest one left.
    var bids : ArrayList<AuctionBid> = ArrayList()
    // Every bid applied by updateCurrentBid for the current nominee, shown by the bidding table.
    // updateViews clears it on each reply.
    var bidHistory: ArrayList<AuctionBid> = ArrayList()

    var teamBids: HashMap<Int,AuctionBid> = HashMap()
    // Built once by setPositionFilterMap. The lists overlap, since one player can sit under
    // several keys.
    var positionMap: HashMap<String,ArrayList<Long>> = HashMap()  // Long is playerId.  pos -> drafted playerId array

    //bidding clock utilities
    var maxBidTime = 10000
    // Seconds left on the clock, updated each tick so onResume and an unpause restart from the
    // same point.
    internal var timeLeft = 10

    // The user's nomination queue. Its first player is nominated automatically when the user's
    // nomination clock runs out.
    var queuedPlayers: ArrayList<FantasyPlayer> = ArrayList()
    // Runs the one-second clock ticks on the main thread. Removing its callbacks is how the clock
    // stops.
    var clockHandler = Handler()
    // Amount offered by the Bid button. updateCurrentBid resets it to the standing bid plus one,
    // and the +/- buttons move it between that floor and the team's absMaxBid.
    var userMinBid = 1
    var selectedPosition: String = "ALL"    // Keeps track of the selected position

    // A non-empty value makes onViewCreated resume that mock instead of starting a new one.
    var resumeKey = ""

    var inflationEnabled = false
    // Event name prefix. showAnalysis switches it to postdraft before logging.
    var firebasePrefix = "mock_auction"
    // Sent with each draft request when it is not empty.
    private var scheduledDraftKey = ""

    // Holds the timers for simulated bids and the two-second sale delay, so passPick and onStop
    // can cancel them all at once.
    var bidDisposable = CompositeDisposable()
    var clockObervable = CompositeDisposable()

    // Set by autoDraft and not reset anywhere in this class. While it is true, every request uses
    // the autoBid command.
    var autoBid = false
    // While this is true, startClock returns at once, so neither ticks nor timeouts run.
    var pauseClock = false
    // When false, drafted players are hidden from the cheat sheet and search results.
    var showTaken = false

    // inflation switch toggle
    lateinit var inflation_switch:SwitchCompat
    // Multiplier for suggested values. It stays 1.0 until the inflation switch copies
    // draft.auctionInflation, e.g. 1.2 turns a $10 value into $12.
    private var auctionInflation:Double = 1.0

    lateinit var showTaken_tv:TextView

    // initalizePositionFilter uses only the keys of these maps, to decide which roster slot codes
    // get a filter button. The numbers are not read in this class.
    var NFLchartOrder: Map<String, Int> = mapOf("QB" to 1, "RB" to 2, "WR" to 3, "TE" to 4, "K" to 5, "DST" to 6)
    var MLBchartOrder: Map<String, Int> = mapOf("C" to 1, "1B" to 2, "2B" to 3, "SS" to 4, "3B" to 5, "OF" to 6, "SP" to 7, "RP" to 8, "P" to 9)

    private var statsDictionary = hashMapOf("rush_yds" to "Rush Yds",
            "rushTDs" to "Rush TDs",
            "recAtt" to "Receptions",
            "recYds" to "Rec Yards",
            "recTDs" to "Rec TDs",
            "passYds" to "Pass Yds",
            "passTDs" to "Pass TDs",
            "passInts" to "Ints",
            "fieldGoals" to "FGs",
            "extraPoints" to "XPs",
            "defSacks" to "Sacks",
            "defInts" to "Ints",
            "defTDs" to "TDs",
            "defFumblesRecovered" to "Fumbles")

    // Positions match the tab order from setTabLayout: Bidding, Players, Rosters, Draft Log.
    private val auctionTabListener = object:
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if(tab.position == 0){
                showBiddingView()
            }
            else if(tab.position == 1){
                showPlayerView()
            }
            else if(tab.position == 2){
                showRosterView()
            }
            else if(tab.position == 3){
                showDraftLog()
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
        override fun onTabUnselected(tab: TabLayout.Tab) {

        }
    }

    // Positions follow setDraftAnalysisTab: Grade, Projections, Rosters, Draft Log. The last three
    // first log an event through Helpers.logFirebaseEvent.
    private val postAnalysisTabListener = object:
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if(tab.position == 0){
                showGradeAnalysis()
            }
            else if(tab.position == 1){
                Helpers.logFirebaseEvent("postdraft_analysis_projected_standings_tap", requireContext())

                showStandings()
            }
            else if(tab.position == 2){
                Helpers.logFirebaseEvent("postdraft_analysis_mock_draft_rosters_view", requireContext())
                showRosterView()
            }
            else if(tab.position == 3){
                Helpers.logFirebaseEvent("postdraft_analysis_draft_log_view", requireContext())
                showDraftLog()
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
        override fun onTabUnselected(tab: TabLayout.Tab) {

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    // Stores the context in the class's own field, which setStatLayout and displayAdvancedAnalysis
    // read.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    // Stretches the dialog window to the full screen each time the fragment starts.
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window!!.setLayout(width, height)
        }
    }

    // Pending ticks are removed first, so resuming cannot run two tick chains at once. The clock
    // restarts from the saved timeLeft when the draft is not completed, or when draft.round
    // exceeds the number of comma-separated roster slots. startClock itself stops and hides the
    // clock on a completed draft.
    override fun onResume() {
        super.onResume()
        clockHandler!!.removeCallbacksAndMessages(null)
        if (!(draft.isCompleted) || draft.round > draft.rosterPositions.split(",").size
        ) {
            startClock(timeLeft)
        }

    }

    // Builds the injection graph and injects service before anything can request data. It then
    // turns the DraftSettings in the arguments into a fresh AuctionDraft and sets the fragment's
    // scoring, round, resume and schedule fields.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkComponent = DaggerNetworkComponent.builder()
            .networkModule(NetworkModule(getContext()))
            .build()

        networkComponent.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

        scaledDensity = resources.displayMetrics.scaledDensity

        if (arguments != null) {
            val draftSettings = Parcels.unwrap<DraftSettings>(arguments!!.getParcelable("draftSettings"))
            draft = AuctionDraft()
            draft.teamCount = draftSettings.teamCount
            draft.userPos = draftSettings.userPos
            // Flex slot codes are spelled out as slash lists, e.g. WRT becomes WR/RB/TE and SF
            // becomes QB/WR/RB/TE. initalizePositionFilter later splits NFL slots on commas and
            // slashes, while numRounds counts the comma-separated entries.
            draft.rosterPositions =
                draftSettings.positionDesc.replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB")
                    .replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE")
            scoringTypeInt = draftSettings.scoringType
            // Codes 1, 2 and 5 give STD, PPR and HALF, and any other code is sent as STD.
            // scoringTypeInt keeps the raw number for the ADP view.
            when (draftSettings.scoringType) {
                1 -> scoringType = "STD"
                2 -> scoringType = "PPR"
                5 -> scoringType = "HALF"
                else -> scoringType = "STD"
            }

            // NFL rankings are fetched for the scoring code, while other sports pass -1. The same
            // object backs the cheat sheet until the user picks another sheet.
            if (ConfigUtils.isNFL()) {
                draftRankings = SportCache.getCache("nfl").getEcr("Overall", draftSettings.scoringType)
            } else {
                draftRankings = SportCache.getCache("nfl").getEcr("Overall", -1)
            }
            draft.statCategories = draftSettings.scoringCategories.joinToString(",")
            cheatSheetRankings = draftRankings
            draft.scoring = scoringType
            draft.isCompleted = draftSettings.isCompleted
            selectedShowRosterPos = draftSettings.userPos
            curRound = draftSettings.round
            scheduledDraftKey = draftSettings.scheduledDraftKey
            resumeKey = draftSettings.resumeMockKey

            if (ConfigUtils.isMLB()) {
                draft.universe = draftSettings.universe
            }

        }

        //Add all the stats categories.
        if (ConfigUtils.isMLB()) {
            // These helpers read draft.statCategories, so they have to run after the arguments
            // block has filled it. With no stored categories, each returns its default list.
            pitcherStats = getPitcherStatCategories()
            battingStats = getBattingStatCategories()
            allStats.clear()
            allStats.addAll(pitcherStats)
            allStats.addAll(battingStats)
        }
        if (ConfigUtils.isNFL()) {
            allStats.clear()
        }

    }

    fun setFullScreen() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    // The addTab order fixes the positions that auctionTabListener switches on.
    private fun setTabLayout() {
        tabIndicator.addTab(tabIndicator.newTab().setText("Bidding"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Players"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Rosters"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Draft Log"))

        tabIndicator.addOnTabSelectedListener(auctionTabListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The instance survives configuration changes. Each call returns the newly inflated root,
        // whose views initViews wires into the fields.
        retainInstance = true
        binding = FragmentAuctionSimulatorBinding.inflate(inflater, container, false)

        fragmentView = binding?.root

        return fragmentView
    }

    // Order matters here. initViews fills the lateinit view fields that every later call uses.
    // queueAdapter is created before the first request because its callbacks and updateViews refer
    // to it. The draft is started, or resumed when resumeKey is set, only after every listener is
    // in place.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideToolbar()

        initViews()
        setTabLayout()
        setStatLayout()
        setBidListener()

        positions_scroll_view.setOnScrollChangedListener { _, _, _, _ ->
        }
        // Hides the arrow hint once the stats strip is scrolled away from its start, and shows it
        // again at scroll position 0.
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
        // This first adapter takes userNominates from the draft built in onCreate. updateViews
        // replaces it after each server reply so the flag stays current.
        this.queueAdapter =
            AuctionQueueCardAdapter(requireContext(),
                this.queuedPlayers,
                this.draftRankings,
                draft.userNominates,
                object : OnPlayerClick {
                    override fun onPlayerClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        displayPlayerCard(player!!)
                    }

                    // On a queue card the queue control removes the player. The cheat-sheet cards
                    // do the reverse and add.
                    override fun onQueueClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        queuedPlayers.remove(player)
                        queueAdapter.notifyDataSetChanged()
                        Log.v("onQueueCard", "Click")
                    }

                    override fun onDraftClick(id: Long) {
                        // Draft taps nominate only on the user's nomination turn; other taps are
                        // just logged.
                        if (draft.userNominates) {
                            callDraftEndpoint(id)
                        }
                        Log.v("onDraftCard", "Click")
                    }
                }
            )

        queue_rv.adapter = this.queueAdapter
        queue_rv.layoutManager = LinearLayoutManager(this.requireContext())

        this.setSearchListener()

        checkToDisplayAds()

        if (resumeKey.isNullOrEmpty()) {
            callDraftEndpoint()
        } else {
            this.resumeMock()
        }
    }

    // Redraws the cheat-sheet list without touching panel visibility; it runs after the inflation
    // switch changes. The list starts from all ranked IDs for ALL, or from the position's entry in
    // positionMap. Drafted players are removed unless showTaken is set, as are non-AL players in
    // universe 1 and non-NL players in universe 2. The adapter also receives the drafted and
    // queued IDs and the current inflation factor.
    private fun updateCheatSheet(position: String? = selectedPosition, rankings: DraftRankings = cheatSheetRankings) {
        val tempArr = ArrayList<Long>()
        if (position == "ALL") {
            tempArr.addAll(rankings.getPlayerIDs())
        } else {
            // Copying into tempArr keeps the removals below from changing positionMap. The
            // position must already be a key there.
            tempArr.addAll(positionMap[position]?.toTypedArray()!!)
        }
        val taken = draft.picks.map { it.id.toLong() }

        if (!showTaken) {
            tempArr.removeAll(taken)
        }

        // The universe loops walk every ID in cheatSheetRankings and remove the ones on the wrong
        // side. Removing an ID that is not in the list has no effect.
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

    // Toggles the pause flag. Resuming clears the flag before calling startClock, which returns at
    // once while paused. Pausing stops the clock first and then sets the flag, and stopClock
    // relabels the drawer item Resume.
    private fun changeClockStatus() {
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

    // Supplies AuctionSimulatorDialog, given this fragment and the full-screen theme chosen in
    // onCreate.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       return AuctionSimulatorDialog(this, requireActivity(), theme)
    }

    /**
     * Ends bidding on the current player. Pending bid updates and clock ticks are cancelled first
     * so neither can fire after the result is decided. With no bids, the next nomination is
     * requested; otherwise the highest bid wins, and on a tie maxByOrNull keeps the first one in
     * the list. Queued bids that don't beat the standing bid are dropped, as doBid drops them.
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
            val standing = currentBid
            // Example: with a standing $15 and a best queued $12, the standing bid wins as it is.
            // A queued $18 is first applied through updateCurrentBid, so the header and history
            // show it, and then it wins. With currentBid null, the best queued bid wins.
            if (currentHighBid != null && standing != null && currentHighBid.bid <= standing.bid) {
                wonBid(standing)
            } else if (currentHighBid != null) {
                this.updateCurrentBid(currentHighBid)
                wonBid(currentHighBid)
            }
        } catch (e: Exception) {

        }
    }

    // Ticks by reposting itself every 1000 ms with startTime - 1, clearing pending callbacks each
    // time so only one chain runs. While paused it does nothing, and on a completed draft it stops
    // and hides the clock. The label reads 0:SS, e.g. 7 shows 0:07 and 10 shows 0:10. timeLeft is
    // updated on each tick, so a stop and restart resume from the same second.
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
                // At zero, on the user's nomination turn, the first queued player is nominated, or
                // draft.timeoutNominee when the queue is empty. On other turns the standing bid
                // wins. With no standing bid, nothing happens until the clock is restarted.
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

    // Shows the help article in a WebView inside an alert with a centered custom title. The
    // WebViewClient loads each followed link in that same WebView and reports the URL as handled.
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

    // Stops the ticks and cancels pending simulated bids and sale delays. onResume restarts only
    // the clock, from timeLeft.
    override fun onStop() {
        stopClock()
        bidDisposable?.clear()
        super.onStop()
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    // Leaves timeLeft untouched, so a later startClock with no argument picks up from the same
    // second.
    private fun stopClock() {
        this.current_clock_setting.text = "Resume"
        this.clockHandler?.removeCallbacksAndMessages(null)
    }

    // Removes the last pick locally and takes that player out of every team's player list,
    // removing the last occurrence in each. It then asks the server for a fresh state with
    // isRevert set, so no bid is sent. With no picks it only stops the clock, and any exception is
    // ignored.
    private fun revertPick() {
        try {
            stopClock()
            if (draft.picks.size > 0) {
                val lastPick = draft.picks.removeAt(draft.picks.size - 1)
                //remove player from all rosters
                for (team in draft.teams) {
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

    // Starts over from a blank AuctionDraft that keeps only team count, user position, roster
    // slots and scoring. It shows the user's roster again by default and requests a new state.
    // Other fields of the old draft, such as universe and stat categories, are not copied.
    private fun restartDraft() {
        try {
            val oldDraft = this.draft.copy()
            draft = AuctionDraft()
            draft.teamCount = oldDraft.teamCount
            draft.userPos = oldDraft.userPos
            draft.rosterPositions = oldDraft.rosterPositions
            draft.scoring = oldDraft.scoring
            selectedShowRosterPos = draft.userPos
            this.callDraftEndpoint()
        } catch (e : Exception) {

        }
    }

    // Hands the rest of the draft to the server. autoBid is not reset anywhere in this class, so
    // this request and all later ones use the autoBid command and carry no user bid.
    private fun autoDraft() {
        this.stopClock()
        autoBid = true
        this.callDraftEndpoint(0, true)
    }

    // Announces the sale, e.g. "Sold for $23 to:" in bold with the team name on the next line, and
    // hides the bid and suggested value. It then waits two seconds on bidDisposable before asking
    // the server for the next step. A teamId that matches no team shows nothing and sends no
    // request.
    private fun wonBid(currentBid: AuctionBid) {
        val biddingTeam = draft.teams.find { it.id == currentBid.teamId }
        if (biddingTeam != null) {
            val end = "Sold for $${currentBid.bid} to:"
            val bidText = "Sold for $${currentBid.bid} to:\n${biddingTeam.name}"
            val spanBid = SpannableString(bidText)
            spanBid.spanWith(end) {
                what = StyleSpan(Typeface.BOLD)
            }
            suggested_value.visibility = View.GONE
            current_bid.visibility = View.GONE
            nominate_alert.text = spanBid
            nominate_alert.visibility = View.VISIBLE
            val observable =  Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            bidDisposable.add(observable.subscribe {
                callDraftEndpoint()
            })
        }
    }

    // Rebuilds the stats strip from scratch: year label, ranking view, ADP view, then one
    // projection view per stat key. MLB picks the draft's pitching or batting categories by
    // isPitcher. NFL picks a fixed key set by the first match in the order QB, RB, WR, TE, K, DST.
    // With no player there are no projection views.
    private fun setStatLayout(fpPlayer: FantasyPlayer? = null) {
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
            if (fpPlayer != null) {
                stats = if (isPitcher(fpPlayer)) {
                    pitcherStats
                } else {
                    battingStats
                }
            }
        } else {
            // Example: a player whose positions include both RB and WR gets the RB set, because RB
            // is tested first.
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

    /**
     * Pitching categories enabled for this draft, or the defaults when none are set.
     */
    private fun getPitcherStatCategories(): ArrayList<String> {
        val statsArray = ArrayList<String>()

        if (draft.statCategories.isNullOrEmpty()) {
            return arrayListOf("w", "sv", "era", "whip", "k")
        }
        // Each stored entry is parsed as an integer and compared with MLBStatCategoryMap's number
        // for each pitching name, so entries must be plain integers. Matches are added lowercased,
        // in getPitchingCategories order.
        val cats = draft.statCategories.split(",")
        val mappedCats = cats.map { s -> s.toInt() }
        for (s in getPitchingCategories()) {
            if (MLBStatCategoryMap[s] in mappedCats) {
                statsArray.add(s.lowercase())
            }
        }

        return statsArray
    }

    // Uses the same matching as the pitching helper, over the batting names, with its own default
    // list when no categories are stored.
    private fun getBattingStatCategories(): ArrayList<String> {
        val statsArray = ArrayList<String>()
        if (draft.statCategories.isNullOrEmpty()) {
            return arrayListOf("ab", "r", "hr", "rbi", "sb", "avg")
        }

        val cats = draft.statCategories.split(",")
        val mappedCats = cats.map { s -> s.toInt() }
        for (s in getBattingCategories()) {
            if (MLBStatCategoryMap[s] in mappedCats) {
                statsArray.add(s.lowercase())
            }
        }

        return statsArray
    }

    // The show* methods switch which panel is visible. showBiddingView and showPlayerView touch
    // only the four simulator panels. showRosterView and showDraftLog also hide the grade and
    // standings panels, which lets them serve both the bidding tabs and the analysis tabs.
    private fun showBiddingView() {
        bidding_rv.visibility = View.VISIBLE
        rostersLayout.visibility = View.GONE
        draftLogLayout.visibility = View.GONE
        playersLayout.visibility = View.GONE
    }

    private fun showPlayerView() {
        bidding_rv.visibility = View.GONE
        rostersLayout.visibility = View.GONE
        draftLogLayout.visibility = View.GONE
        playersLayout.visibility = View.VISIBLE
    }

    private fun showRosterView() {
        bidding_rv.visibility = View.GONE
        rostersLayout.visibility = View.VISIBLE
        draftLogLayout.visibility = View.GONE
        playersLayout.visibility = View.GONE
        grade_layout.visibility = View.GONE
        standings_fragment.visibility = View.GONE
    }

    private fun showDraftLog() {
        bidding_rv.visibility = View.GONE
        rostersLayout.visibility = View.GONE
        draftLogLayout.visibility = View.VISIBLE
        playersLayout.visibility = View.GONE
        grade_layout.visibility = View.GONE
        standings_fragment.visibility = View.GONE
    }

    /**
     * Player Tab Title Click Listener.
     */
    private fun setPlayerTabs() {
        players_tabs.addTab(
            players_tabs.newTab().setText("Queue").setIcon(R.drawable.ic_bulb_icon)
        )
        players_tabs.addTab(
            players_tabs.newTab().setText("Cheat Sheet").setIcon(R.drawable.ic_sheet)
        )
        players_tabs.addTab(
            players_tabs.newTab().setText("Search").setIcon(R.drawable.ic_search_black_48dp)
        )
        // The Queue tab is selected before the listener below is added, so its icon is tinted here
        // by hand.
        val queueTab = players_tabs.getTabAt(0)!!
        queueTab.icon!!.setColorFilter(resources.getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP)

        players_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP)
                }

                if (tab.position == 0) {
                    displayQueueList()
                } else if (tab.position == 1) {
                    displayCheatSheet(selectedPosition)
                } else if (tab.position == 2) {
                    // The Search tab only opens the SearchView; results appear when a query is
                    // submitted.
                    searchView.visibility = View.VISIBLE
                    searchView.isIconified = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_grey), PorterDuff.Mode.SRC_ATOP)
                }
            }

            // Reselecting Search reopens the SearchView after a search or a close has hidden it.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 2) {
                    searchView.visibility = View.VISIBLE
                    searchView.isIconified = false
                }
            }
        })
        setNavClickListener()
    }

    fun setNavClickListener() {
        drawer_auto_draft_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            autoDraft()
        }
        drawer_revert_pick_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            revertPick()
        }
        drawer_pass_pick.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            passPick()
        }
        drawer_restart_draft_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            restartDraft()
        }
        drawer_draft_clock_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            changeClockStatus()
        }
        inflation_switch.contentDescription = ""
        // When on, suggested values use draft.auctionInflation from the latest reply; when off,
        // they use 1.0. Either way, the suggested value and the cheat sheet refresh straight away.
        inflation_switch.setOnCheckedChangeListener { _, checked ->
            drawer_layout.closeDrawer(GravityCompat.END)
            if (checked) {
                auctionInflation = draft.auctionInflation
            } else {
                auctionInflation = 1.0
            }
            updateSuggestedValue()
            updateCheatSheet()
        }
    }

    fun setSearchListener() {
        searchView.setOnClickListener { searchView.isIconified = false }

        searchView.queryHint = "Search by name"

        // Typing does nothing. Only a submitted query runs searchByName, and closing the view
        // hides it.
        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchByName(query)
                return false
            }
        })
        searchView.setOnCloseListener(object : androidx.appcompat.widget.SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                searchView.visibility = View.GONE
                return false
            }
        })
    }

    // Matches every cached player whose full name contains the query, ignoring case, e.g. son
    // matches Son and son. Results are put in ranking order, which also drops unranked players.
    // Drafted players are then removed unless showTaken is set, and so are off-universe players.
    // An empty result reopens the SearchView, and a null query only switches the panels.
    private fun searchByName(query: String?) {
        cheat_sheet_layout.visibility = View.VISIBLE
        queue_rv.visibility = View.GONE
        searchView.visibility = View.GONE
        empty_layout.visibility = View.GONE
        if (query != null) {
            val playerCache = SportCache.getCache("nfl").getPlayers(requireActivity())
            val foundPlayersId: ArrayList<Long> = ArrayList()
            for (i in 0.until(playerCache.size())) {
                val player = playerCache.valueAt(i)
                val fullName = player.fullName
                if (fullName.lowercase().contains(query.lowercase())) {
                    foundPlayersId.add(player.fpId)
                }
            }

            sortPlayerIdsByRanking(foundPlayersId)

            val draftedPlayers = draft.picks.map { pick -> pick.id.toLong() }
            if (!showTaken) {
                foundPlayersId.removeAll(draftedPlayers)
            }
            val queuePlayersId = queuedPlayers.map { player -> player.fpId }

            // Universe 1 keeps only AL players, universe 2 only NL players
            if (draft.universe == 1) {
                for (id in cheatSheetRankings.playerIDs) {
                    if (SportCache.getCache("nfl").getPlayerFromId(id).isAL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            } else if (draft.universe == 2) {
                for (id in cheatSheetRankings.playerIDs) {
                    if (SportCache.getCache("nfl").getPlayerFromId(id).isNL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            }

            val adapter = AuctionCheatSheetAdapter(
                requireContext(),
                foundPlayersId,
                draftRankings,
                draftedPlayers,
                queuePlayersId,
                draft.userNominates,
                auctionInflation,
                object : OnPlayerClick {
                    override fun onDraftClick(id: Long) {
                        if (draft.userNominates) {
                            callDraftEndpoint(id)
                        }
                        Log.v("onDraftCard", "Click")
                    }

                    override fun onPlayerClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        displayPlayerCard(player!!)
                    }

                    override fun onQueueClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        if (!queuedPlayers.contains(player)) {
                            queuedPlayers.add(player)
                        }
                        Log.v("onQueueCard", "Click")
                    }
                })
            cheatsheet_rv.adapter = adapter
            cheatsheet_rv.layoutManager = LinearLayoutManager(requireContext())
            if (foundPlayersId.size == 0) {
                displaySearchView()
            }
        }
    }

    fun displaySearchView() {
        searchView.visibility = View.VISIBLE
        searchView.isIconified = false
    }

    /**
     * Helper function to order the cheat sheet, suggestions, or search results
     * per the draft's rankings
     */
    private fun sortPlayerIdsByRanking(foundPlayersId: ArrayList<Long>) {
        val draftRankingsCopy = ArrayList(draftRankings.playerIDs)
        val sortedRankings = ArrayList<Long>()
        // Walks the rankings in order and keeps the IDs found in the input, so unranked IDs
        // disappear. Example: rankings [7, 3, 9] and input [9, 5, 7] give [7, 9]. The in check
        // scans the input list once for each ranked ID.
        for (pid in draftRankingsCopy) {
            if (pid in foundPlayersId) {
                sortedRankings.add(pid)
            }
        }
        foundPlayersId.clear()
        foundPlayersId.addAll(sortedRankings)
    }

    /**
     * Starts the nomination clock and shows the user's nomination alert.
     */
    fun displayUserNominateHeader() {
        startClock(10)
        nominate_alert.visibility = View.VISIBLE
        nominate_alert.text = requireContext()
            .getString(R.string.your_turn_to_nominate)
    }

    // Opens a player card as a child dialog with its draft and add buttons hidden. This fragment
    // acts as the draft interface. In the card interface most actions are empty, and shared
    // fragments are shown only when they are dialogs.
    private fun displayPlayerCard(player: FantasyPlayer) {
        val fragment = FPPlayerCardFragment()
        fragment.setCallingActivity(requireActivity() as AppCompatActivity)
        val sport = FPSport.valueOf("nfl")
        fragment.config = FPPlayerCardConfig.initDWCard(
            sport,
            player.fpId.toString(),
            ConfigUtils.CURRENT_YEAR.toInt(),
            FPPlayerCardOptionsScoring.standard,
            this,
            object : FPPlayerCardInterface {
                override fun addToCompare(playerId: String) {}

                override fun addToTrade(playerId: String) {}

                override fun addToWaiver(playerId: String) {}

                override fun animatingCardIn() {}

                override fun cardClosed() {}

                override fun comparePlayers(firstId: String, secondId: String) {}

                override fun followPlayer(follow: Boolean, playerId: String, sportType: String): Boolean? {
                    return null
                }

                override fun importTeam() {}

                override fun isPlayerFollowed(playerId: String, sportType: String): Boolean {
                    return false
                }

                override fun launchSharedFragment(fragment: Fragment) {
                    if (fragment is DialogFragment) {
                        fragment.show(childFragmentManager, "")
                    }
                }
            },
            mutableListOf(FPPlayerCardHideOptions.draftButton, FPPlayerCardHideOptions.addButton),
            FPSite.yahoo,
            null
        )
        fragment.show(childFragmentManager, "")
    }

    // Shows the cheat sheet panel and fills it the same way as updateCheatSheet. The list is the
    // ranked or position list, minus drafted players unless showTaken is set, minus off-universe
    // players, with the drafted and queued IDs and the inflation factor passed on. The chosen
    // rankings set the list and its order, while draftRankings is still what the adapter receives.
    fun displayCheatSheet(position: String = selectedPosition, rankings: DraftRankings = cheatSheetRankings) {
        cheat_sheet_layout.visibility = View.VISIBLE
        queue_rv.visibility = View.GONE
        searchView.visibility = View.GONE
        empty_layout.visibility = View.GONE

        var playersToDisplay = mutableListOf<Long>()
        if (position == "ALL") {
            playersToDisplay.addAll(rankings.playerIDs)
        } else {
            // The position must already be a key in positionMap, which setPositionFilterMap fills
            // only for positions held by some ranked player.
            val playerIDs = positionMap[position]!!
            playersToDisplay.addAll(playerIDs)
        }


        val allTaken = draft!!.picks.map { it.id.toLong() }
        if (!showTaken) {
            playersToDisplay.removeAll(allTaken)
        }
        // Restrict the list to the draft's league universe
        if (draft!!.universe == 1) {
            for (id in cheatSheetRankings.playerIDs) {
                if (!SportCache.getCache("nfl").getPlayerFromId(id).isAL) {
                    playersToDisplay.remove(id)
                }
            }
        } else if (draft!!.universe == 2) {
            for (id in cheatSheetRankings.playerIDs) {
                if (!SportCache.getCache("nfl").getPlayerFromId(id).isNL) {
                    playersToDisplay.remove(id)
                }
            }
        }

        val queue = queuedPlayers.map { it.fpId }

        val click = object : OnPlayerClick {
            override fun onPlayerClick(id: Long) {
                displayPlayerCard(SportCache.getCache("nfl").getPlayerFromId(id)!!)
            }

            override fun onQueueClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!queuedPlayers.contains(player)) {
                    queuedPlayers.add(player)
                }
                Log.v("onQueueCard", "Click")
            }

            override fun onDraftClick(id: Long) {
                if (draft!!.userNominates) {
                    callDraftEndpoint(id)
                }
                Log.v("onDraftCard", "Click")
            }
        }

        val cheatsheetAdapter = AuctionCheatSheetAdapter(
            requireContext(),
            playersToDisplay,
            draftRankings,
            allTaken,
            queue,
            draft!!.userNominates,
            auctionInflation,
            click
        )
        cheatsheet_rv.adapter = cheatsheetAdapter
        cheatsheet_rv.layoutManager = LinearLayoutManager(requireContext())
    }

    // Entry 0 is ECR, the draft rankings, and entry n maps to cheatsheets[n - 1]. From a user
    // sheet, the rankings whose positionFilter is Overall become cheatSheetRankings. If several
    // match, the list is redrawn for each and the last one stays.
    fun initCSSpinner() {

        val cheatsheets = SportCache.getCache("nfl").getCheatSheets(requireActivity())
        val sheets = mutableListOf<String>()
        sheets.add("ECR")

        for (i in cheatsheets.indices) {
            sheets.add(cheatsheets[i].title)
        }

        val dataAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, sheets)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        csSpinner.adapter = dataAdapter

        csSpinner.setSelection(0)

        csSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                p1: View?,
                pos: Int,
                id: Long
            ) {
                if (pos == 0) {
                    cheatSheetRankings = draftRankings
                    displayCheatSheet(selectedPosition)
                } else {
                    val userCheatSheet = cheatsheets[pos - 1]
                    for (rank in userCheatSheet.getRankings()) {
                        if (rank.positionFilter == "Overall") {
                            cheatSheetRankings = rank!!
                            displayCheatSheet()
                        }
                    }

                }
            }

            override fun onNothingSelected(p0: AdapterView<*>) {
            }

        }

        // The label names what the next tap will do: Show Taken while taken players are hidden,
        // Hide Taken while they are shown.
        showTaken_tv.setOnClickListener {
            if (showTaken) {
                showTaken_tv.text = "Show Taken"
                showTaken = false
            } else {
                showTaken_tv.text = "Hide Taken"
                showTaken = true
            }
            displayCheatSheet()
        }


    }

    // Shows the queue list, or the empty layout when nothing is queued, and hides the cheat sheet
    // and search.
    private fun displayQueueList(newPos: String = "ALL") {
        cheat_sheet_layout.visibility = View.GONE
        searchView.visibility = View.GONE

        if (queuedPlayers.size == 0) {
            empty_layout.visibility = View.VISIBLE
            queue_rv.visibility = View.GONE
        } else {
            empty_layout.visibility = View.GONE
            queue_rv.visibility = View.VISIBLE
        }


    }

    // Sends one server step with the full local state and applies the reply. The command is
    // autoBid after autoDraft, nominate when a positive nominee id is given, and auctionPick
    // otherwise. Each team goes as indexed e/i/r/ot/init/t/slots fields and each pick as p/bv/bt.
    // The standing bid is added as teamPos/bid/pick only on a plain step once draft.round is
    // non-zero. The reply replaces draft, then either the analysis or the refreshed bidding views
    // are shown.
    fun callDraftEndpoint(nominee: Long = 0, isRevert: Boolean = false) {
        val parms = hashMapOf<String, String>()
        if (draft != null) {
            parms.putAll(
                hashMapOf(
                    "origin" to "android",
                    "eligibilityRule" to "-1",
                    "teamCount" to "${draft!!.teamCount}",
                    "isAuction" to "true",
                    "rookiesOnly" to "false",
                    "cheatsheetKeys" to "ECR",
                    "hasIDP" to "${draft!!.isIDP}",
                    "draftAgainst" to "both",
                    "sport" to "nfl".lowercase()
                )
            )
        }

        // NFL sends -1. Other sports send 1 or 2 when universe is 1 or 2, and 0 for any other
        // value.
        if (ConfigUtils.isNFL()) {
            parms.put("universe", "-1")
        } else {
            if (draft?.universe == 1) {
                parms.put("universe", "1")
            } else if (draft?.universe == 2) {
                parms.put("universe", "2")
            } else {
                parms.put("universe", "0")
            }

        }
        if (autoBid) {

            // Set autobid passed in pick
            if (nominee > 0L) {
                parms.put("cmd", "autoBid")
                parms.put("nominee", nominee.toString())
            } else {
                parms.put("cmd", "autoBid")
            }
        } else if (nominee > 0L) {
            parms.put("cmd", "nominate")
            parms.put("nominee", nominee.toString())
        } else {
            parms.put("cmd", "auctionPick")
        }

        parms.put("isProUser", LogInService.isAtleastPro(requireContext()).toString())
        parms.put("isMVP", LogInService.isAtleastMVP(requireContext()).toString())
        parms.put("isHOF", LogInService.isHOF(requireContext()).toString())
        parms.put("isGOAT", LogInService.isGOAT(requireContext()).toString())

        if (!LogInService.getApiKey(requireContext()).isNullOrEmpty()) {
            parms.put("forceKey", LogInService.getApiKey(requireContext()).toString())
        }

        // NFL sends a fixed userStats list together with the scoring text. Other sports send the
        // draft's own categories, or the same fixed list when none are stored.
        if (ConfigUtils.isNFL()) {

            parms.put(
                "userStats",
                "26,27,28,30,32,5,2,10,12,13"
            )
            parms.put("scoringSystem", draft!!.scoring.toString())
        } else {
            if (draft?.statCategories != null && draft?.statCategories!!.isNotEmpty()) {
                parms.put("userStats", draft?.statCategories!!)
            } else {

                parms.put(
                    "userStats",
                    "26,27,28,30,32,5,2,10,12,13"
                )

            }
        }
        if (draft != null) {
            parms.put("userPos", draft!!.userPos.toString())
            parms.put("round", draft!!.round.toString())
            if (draft!!.mockDraftKey != null && draft!!.mockDraftKey!!.isNotEmpty()) {
                parms.put("mockDraftKey", draft!!.mockDraftKey!!)
            }


            // Fields are numbered by team index, e.g. two teams give e0, i0, r0, ot0, t0, slots0
            // and the same set ending in 1. init is added only for teams that have an init_val.
            for (i in draft!!.teams.indices) {
                parms.put("e$i", draft!!.teams[i].name!!)
                parms.put("i$i", draft!!.teams[i].id.toString())
                parms.put("r$i", draft!!.teams[i].r!!)
                parms.put("ot$i", "")
                if (draft!!.teams[i].init_val != null) {
                    parms.put("init$i", draft!!.teams[i].init_val!!.toString())

                }
                // t lists the roster ids joined and stripped of whitespace, e.g. players 12 and 34
                // give 12,34.
                parms.put("t$i", draft!!.teams[i].players.joinToString().replace(Regex("\\s"), ""))


                parms.put("slots$i", draft!!.teams[i].slots!!)

            }
            for (i in draft!!.picks.indices) {
                // Picks whose ownerPos is not below the team count are left out, so the p/bv/bt
                // numbering skips their index.
                if (draft!!.picks[i].ownerPos < draft!!.teams.size) {
                    parms.put("p$i", draft!!.picks[i].id.toString())
                    parms.put("bv$i", draft!!.picks[i].bid.toString())
                    parms.put("bt$i", draft!!.picks[i].ownerPos.toString())
                }
            }

            // Send the user's current bid on the nominated player
            if (!isRevert && draft!!.round != 0 && nominee == 0L && !autoBid) {
                // teamPos is the bidder's index in draft.teams, found by id with a fallback of 0.
                // pick is the current nominee.
                if (currentBid != null) {
                    parms.put("teamPos", findTeamPos(currentBid!!.teamId).toString())
                    parms.put("bid", currentBid!!.bid.toString())
                    parms.put("pick", draft!!.nominee.toString())
                }
            }
        }

        // Round 0 marks the first request of a new draft, which also sends initialAction
        // startMock.
        if (draft!!.round == 0) {
            parms.put("initialAction", "startMock")
        }

        if (draft != null) {
            parms.put(
                "positions",
                draft!!.rosterPositions.toString()
            )
        }

        // These default-locale formats give a short month for timestamp and, through LLLL, the
        // full stand-alone month name for the mock title.
        var timeStamp: String = SimpleDateFormat(
            "MMM d, h:mm a"
        ).format(Date())
        parms.put("timestamp", timeStamp)
        timeStamp = SimpleDateFormat(
            "LLLL d, h:mm a"
        ).format(Date())
        parms.put("mockTitle", "Mobile Auction Draft - $timeStamp")

        if (scheduledDraftKey.isNotEmpty()) {
            parms.put("scheduledDraftKey", scheduledDraftKey)
        }

        Log.v("AuctionParms", parms.toString())

        // The loading dialog is dismissed in onComplete or onError, not in onNext.
        Helpers.showLoadingIndidcator(requireContext(), "Updating Draft")
        val observable = service.auctionDraftEndpoint(parms)
        subscriptions.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onComplete() {
                        Helpers.dismissDialog()
                        Log.v(TAG, "onComplete")
                    }

                    override fun onError(e: Throwable) {
                        Helpers.dismissDialog()
                        Timber.e(e.message)
                    }

                    // Any exception while applying the reply is caught and logged here rather than
                    // reaching RxJava's error path.
                    override fun onNext(response: JsonObject) {
                        try {
                            updateDraft(response)
                            // A completed snapshot opens the analysis. Otherwise the bidding views
                            // and roster spinner refresh, and on the user's turn the nomination
                            // clock starts at 10.
                            if (draft!!.isCompleted) {
                                showAnalysis()
                            } else {
                                updateViews()
                                initalizeRosterSpinner()
                                if (draft!!.userNominates) {
                                    displayUserNominateHeader()
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, e.message!!)
                        }
                    }
                })
        )
    }

    // Resumes the mock named by resumeKey with the resumeMock command and handles the reply the
    // same way callDraftEndpoint does. It sends no team, pick or bid fields. round comes from
    // curRound as set from the draft settings, and non-NFL drafts with no stored categories send
    // no userStats.
    fun resumeMock() {
        val params = hashMapOf("origin" to "android", "eligibilityRule" to "-1",
            "universe" to if (!ConfigUtils.isNFL()) if (draft?.universe == 1) "1" else if (draft?.universe == 2) "2" else "0" else "-1",
            "teamCount" to draft!!.teamCount.toString(), "scoringSystem" to draft!!.scoring.toString(),
            "isAuction" to "true", "rookiesOnly" to "false", "cheatsheetKeys" to "ECR",
            "hasIDP" to draft!!.isIDP.toString(), "draftAgainst" to "both",
            "initialAction" to "resumeMock", "cmd" to "resumeMock", "mockDraftKey" to resumeKey.toString(),
            "userPos" to draft.userPos.toString(), "round" to curRound.toString(), "sport" to "nfl".lowercase())

        if (ConfigUtils.isNFL())
            params["userStats"] = "26,27,28,30,32,5,2,10,12,13"
        else if (!draft.statCategories.isNullOrEmpty())
            params["userStats"] = draft.statCategories

        Log.v("AuctionParms", params.toString())

        Helpers.showLoadingIndidcator(requireContext(), "Resuming Draft")
        val auctionDraftEndpoint = service.auctionDraftEndpoint(params)


        val observable = auctionDraftEndpoint.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        subscriptions.add(observable
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    try {
                        updateDraft(response)
                        if (draft.isCompleted) {
                            showAnalysis()
                        }
                        else {
                            updateViews()
                            initalizeRosterSpinner()
                            if (draft.userNominates) {
                                displayUserNominateHeader()
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    Helpers.dismissDialog()
                    Timber.e(e.message)
                }

                override fun onComplete() {
                    Log.v(TAG, "onComplete")
                    Helpers.dismissDialog()
                }
            }))
    }

    // Draws one titled table per group, either Overall or Starters then Bench, reading each group
    // with optJSONArray from the standings object. A one-unit grey divider line precedes each
    // group after the first.
    fun printStandingsNFL(isStarters: Boolean, standings: JSONObject) {
        linearLayoutStandings.removeAllViews()

        var standingsGroups = arrayOf("Overall")

        if (isStarters) {
            standingsGroups = arrayOf("Starters", "Bench")
        }



        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // Sizes are multiplied by scaledDensity, e.g. a 15 margin at a density of 2.0 becomes 30
        // px.
        layoutParams.setMargins((15 * scaledDensity).toInt(), (5 * scaledDensity).toInt(), 0, (5 * scaledDensity).toInt())

        for (group in standingsGroups) {
            try {
                if (standingsGroups.indexOf(group) != 0) {
                    val rl = RelativeLayout(requireContext())
                    rl.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt()))
                    rl.setBackgroundColor(Color.parseColor("#dcdcdc"))
                    linearLayoutStandings.addView(rl)
                }

                val positionTitle = TextView(requireContext())
                positionTitle.textSize = 10f

                positionTitle.text = group
                positionTitle.setTextColor(Color.parseColor("#9b9b9b"))
                positionTitle.setTypeface(null, Typeface.BOLD)
                positionTitle.layoutParams = layoutParams

                linearLayoutStandings.addView(positionTitle)

                val standingsTable = RelativeLayout(requireContext())
                // A five-unit strip with the shadow drawable sits above each table.
                standingsTable.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * 5 * scaledDensity).toInt()))
                standingsTable.setBackgroundResource(R.drawable.research_shadow_bg)
                linearLayoutStandings.addView(standingsTable)

                val tableLayout: TableLayout
                tableLayout = TableLayout(requireContext())
                tableLayout.setColumnStretchable(2, true) //stretch projections bars
                val standingsArray = standings.optJSONArray(group)
                createProjectionsTable(tableLayout, standingsArray)

                linearLayoutStandings.addView(tableLayout)

                val table_params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                table_params.setMargins((15 * scaledDensity).toInt(), (0 * scaledDensity).toInt(), (15 * scaledDensity).toInt(), (5 * scaledDensity).toInt())

                tableLayout.layoutParams = table_params
            } catch (jex : JSONException) {

            }
        }
    }

    // The three arrays run in parallel by index. Group i is titled positionGroups[i], and its rows
    // come from the Sums.standings array of the standingsSlug[i] object, so the standingsGroups
    // names only drive the loop. getJSONObject and getJSONArray throw JSONException when a key is
    // missing.
    fun printStandingsMLB(isStarters: Boolean, jsonObject: JSONObject) {
        linearLayoutStandings.removeAllViews()

        var standingsGroups = arrayOf("TeamAverages", "HittersAverages", "PitchersAverages")
        var positionGroups = arrayOf("Overall", "Hitters", "Pitchers")
        var standingsSlug = arrayOf("Team", "Hitters", "Pitchers")

        if (isStarters) {
            standingsGroups = arrayOf("StartersAverages", "BenchAverages")
            positionGroups = arrayOf("Starters", "Bench")
            standingsSlug = arrayOf("Starters", "Bench")
        }



        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins((15 * scaledDensity).toInt(), (5 * scaledDensity).toInt(), 0, (5 * scaledDensity).toInt())

        for (group in standingsGroups) {
            val standingsObject = jsonObject.getJSONObject(standingsSlug[standingsGroups.indexOf(group)])
            val sumsObject = standingsObject.getJSONObject("Sums")
            val standingsArray = sumsObject.getJSONArray("standings")

            if (standingsGroups.indexOf(group) != 0) {
                val rl = RelativeLayout(requireContext())
                rl.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt()))
                rl.setBackgroundColor(Color.parseColor("#dcdcdc"))
                linearLayoutStandings.addView(rl)
            }

            val positionTitle = TextView(requireContext())
            positionTitle.textSize = 10f

            positionTitle.text = positionGroups[standingsGroups.indexOf(group)]
            positionTitle.setTextColor(Color.parseColor("#9b9b9b"))
            positionTitle.setTypeface(null, Typeface.BOLD)
            positionTitle.layoutParams = layoutParams

            linearLayoutStandings.addView(positionTitle)

            val standingsTable = RelativeLayout(requireContext())
            standingsTable.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * 5 * scaledDensity).toInt()))
            standingsTable.setBackgroundResource(R.drawable.research_shadow_bg)
            linearLayoutStandings.addView(standingsTable)

            val tableLayout: TableLayout
            tableLayout = TableLayout(requireContext())
            tableLayout.setColumnStretchable(2, true) //stretch projections bars
            createProjectionsTable(tableLayout, standingsArray)

            linearLayoutStandings.addView(tableLayout)

            val table_params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            table_params.setMargins((15 * scaledDensity).toInt(), (0 * scaledDensity).toInt(), (15 * scaledDensity).toInt(), (5 * scaledDensity).toInt())

            tableLayout.layoutParams = table_params
        }
    }

    // The chosen index serves as the isStarters flag: 0 draws all drafted players, 1 draws
    // starters against bench.
    fun createMLBStandingsSpinner(jsonObject: JSONObject) {
        val options = arrayOf("All Drafted Players", "Starters vs. Bench")
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, options)
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        standingsSpinner.setAdapter(adapter)

        standingsSpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(arg0: AdapterView<*>) {
                //Nothing
            }

            override fun onItemSelected(arg0: AdapterView<*>, view: View?, position: Int, arg3: Long) {
                if (position == 0) {
                    printStandingsMLB(false, jsonObject)
                } else {
                    printStandingsMLB(true, jsonObject)
                }
            }
        })

        standingsSpinner.setSelection(0)

    }

    // Offers the same two options as the MLB spinner, but the sport check runs at each selection
    // and picks the MLB or NFL printer.
    fun createStandingsSpinner(standingsObject: JSONObject) {
        val options = arrayOf("All Drafted Players", "Starters vs. Bench")
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, options)
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        standingsSpinner.setAdapter(adapter)

        standingsSpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(arg0: AdapterView<*>) {
                //Nothing
            }

            override fun onItemSelected(arg0: AdapterView<*>, view: View?, position: Int, arg3: Long) {
                if (position == 0) {
                    if (ConfigUtils.isMLB())
                        printStandingsMLB(false, standingsObject)
                    else
                        printStandingsNFL(false, standingsObject)
                } else {
                    if (ConfigUtils.isMLB())
                        printStandingsMLB(true, standingsObject)
                    else
                        printStandingsNFL(true, standingsObject)
                }
            }
        })

        standingsSpinner.setSelection(0)

    }

    // Adds one row per standings entry: team name, an empty position cell, a proportional bar and
    // the score. The user's row, matched by the user's team id or an isUser flag, gets an orange
    // background, white text and a darker bar.
    fun createProjectionsTable(tableLayout: TableLayout, standingsType: JSONArray) {
        val params = TableLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val params2 = TableRow.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            (25 * scaledDensity).toInt())

        // The first entry's score, or 1000 when it has none, is the 100% mark for every bar.
        val maxProjection = standingsType.optJSONObject(0).optInt("score", 1000)

        val formatter = DecimalFormat("#")

        for (projIndex in 0 until standingsType.length()) {
            val projection = standingsType.optJSONObject(projIndex)
            val dScore = projection.optInt("score", 0)

            val tableRow = TableRow(requireContext())
            tableRow.layoutParams = params
            tableLayout.addView(tableRow)

            val teamName = TextView(requireContext())
            teamName.layoutParams = params2
            teamName.text = projection.optString("name")
            teamName.textSize = 12f
            teamName.isSingleLine = true
            teamName.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            teamName.gravity = Gravity.CENTER
            tableRow.addView(teamName)

            val pos = TextView(requireContext())
            pos.layoutParams = params2
            pos.textSize = 12f
            pos.text = ""
            pos.isSingleLine = true
            pos.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            pos.gravity = Gravity.CENTER_VERTICAL
            tableRow.addView(pos)


            val linearLayout = LinearLayout(requireContext())
            val linearLayout_params = TableRow.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                (11 * scaledDensity).toInt())
            linearLayout_params.setMargins(10, (7 * scaledDensity).toInt(), (20 * scaledDensity).toInt(), 0)
            linearLayout.layoutParams = linearLayout_params
            linearLayout.setBackgroundColor(Color.parseColor("#cccccc"))
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.setPadding((1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt())
            tableRow.addView(linearLayout)


            val sColor = if (projection.optInt("id", -1) == (draft.teams[draft.userPos] as AuctionTeam).id || projection.optBoolean("isUser", false)) {
                "#717171"
            } else {
                "#d8d8d8"
            }

            // The bar weights split 100 between the filled and white parts, e.g. a score of 150
            // against a first score of 200 gives 75 filled and 25 white.
            val fill = (dScore.toDouble() / maxProjection.toDouble()) * 100
            val myll: LinearLayout
            myll = LinearLayout(requireContext())
            Log.v(TAG, fill.toString())
            val myParam = LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT, fill.toFloat())
            myll.layoutParams = myParam
            myll.setBackgroundColor(Color.parseColor(sColor))
            linearLayout.addView(myll)

            val myll2: LinearLayout
            myll2 = LinearLayout(requireContext())
            val myParam2 = LinearLayout.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 100 - fill.toFloat())
            myll2.setBackgroundColor(Color.parseColor("#ffffff"))
            myll2.layoutParams = myParam2
            linearLayout.addView(myll2)


            val projScore = TextView(requireContext())
            projScore.layoutParams = params2
            projScore.textSize = 12f
            projScore.text = formatter.format(dScore)
            projScore.isSingleLine = true
            projScore.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
            projScore.gravity = Gravity.CENTER_VERTICAL
            tableRow.addView(projScore)

            if (projection.optInt("id", -1) == (draft.teams[draft.userPos] as AuctionTeam).id || projection.optBoolean("isUser", false)) {
                tableRow.setBackgroundColor(Color.parseColor("#EAA844"))
                teamName.setTextColor(Color.WHITE)
                pos.setTextColor(Color.WHITE)
                projScore.setTextColor(Color.WHITE)
            } else {
                teamName.setTextColor(Color.BLACK)
                pos.setTextColor(Color.BLACK)
                projScore.setTextColor(Color.BLACK)
            }

            if (projIndex == (standingsType.length() - 1))
                break
        }
    }

    // Card callbacks that carry a player id: open the player card, toggle the queue, or nominate.
    interface OnPlayerClick {
        fun onQueueClick(id: Long)
        fun onDraftClick(id: Long)
        fun onPlayerClick(id: Long)
    }

    /*
    *   Analysis
    *   Displays the post draft results and requests the team analysis for the finished draft.
    * */
    fun showAnalysis() {
        firebasePrefix = "postdraft"

        setDraftAnalysisTab()

        // Both counters rise by one each time an analysis is shown. DraftCompleted gates
        // interstitials in checkToDisplayAds, and Count_Draft decides between the detailed
        // analysis and the review prompt.
        val countDraft = ConfigureMockDraftActivity.getConfigValue(requireContext(), "Count_Draft") + 1
        ConfigureMockDraftActivity.setConfigValue(requireContext(), "Count_Draft", countDraft)

        // Adding Completed Drafts
        val completedDrafts =
            ConfigureMockDraftActivity.getConfigValue(requireContext(), "DraftCompleted") + 1
        ConfigureMockDraftActivity.setConfigValue(requireContext(),
            "DraftCompleted",
            completedDrafts)

        Helpers.logFirebaseEvent(firebasePrefix + "_analysis", requireContext())

        // The local panels switch before the request, so the log, grade panel, rosters and title
        // bar are set up while the analysis loads. processAnalysis fills the grade panel and hides
        // analyzer_cover once the reply arrives.
        hideSimulatorViews()
        initalizeDraftLogView()
        showGradeAnalysis()
        initalizeRosterSpinner()

        val selTeam = draft.teams[selectedShowRosterPos]
        updateRosterView(selTeam)
        displayAnalysisTitleBar()
        analyzer_layout.visibility = View.VISIBLE
        btdDetailedAnalysis.setOnClickListener {
            displayAdvancedAnalysis()
        }


        // This request repeats callDraftEndpoint's team and pick fields without r, ot, init or
        // slots. It sends teamCount as the actual number of teams.
        val parameters: HashMap<String, String> =
            hashMapOf("origin" to "android")

        parameters["sport"] = "nfl".lowercase()
        parameters["positions"] = draft.rosterPositions.toString()

        parameters["isAuction"] = "true"

        parameters["eligibilityRule"] = "-1"

        if (ConfigUtils.isNFL()) {
            parameters["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            parameters["scoringSystem"] = draft.scoring.toString()
        } else {
            if (!draft.statCategories.isNullOrEmpty()) {
                parameters["userStats"] = draft.statCategories.toString()
            } else {
                parameters["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            }
        }

        if (ConfigUtils.isNFL()) {
            parameters["universe"] = "-1"
        } else {
            draft.universe
            if (draft.universe == 1) {
                parameters["universe"] = "1"
            } else if (draft.universe == 2) {
                parameters["universe"] = "2"
            } else {
                parameters["universe"] = "0"
            }
        }
        parameters["teamCount"] = draft.teams.size.toString()

        if (!LogInService.getApiKey(requireContext()).isNullOrEmpty()) {
            parameters["forceKey"] = LogInService.getApiKey(requireContext()).toString()
        }
        val sdf = SimpleDateFormat("MMM d, h:mm a")
        val currentDate = sdf.format(Date())

        parameters["timestamp"] = currentDate

        // The mock key is sent under the scheduledDraftKey name and is also passed to
        // mobileAnalyzer as a separate argument.
        if (!draft.mockDraftKey.isNullOrEmpty()) {
            parameters["scheduledDraftKey"] = draft.mockDraftKey.toString()
        }

        for ((index, element) in draft.teams.withIndex()) {
            parameters["e$index"] = element.name.toString()
            parameters["i$index"] = element.id.toString()
            parameters["t$index"] =
                element.players.joinToString().replace(("\\s").toRegex(), "")
        }

        for ((index, element) in draft.picks.withIndex()) {
            if (element.ownerPos < draft.teams.size) {
                parameters["p$index"] = element.id.toString()
                parameters["bv$index"] = element.bid.toString()
                parameters["bt$index"] = element.ownerPos.toString()
            }
        }

        Log.v("AuctionAnalyzer", parameters.toString())

        val observable = service.mobileAnalyzer(parameters, draft.mockDraftKey)

        subscriptions.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {

                    override fun onComplete() {
                        Log.v(TAG, "onComplete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e.message)
                    }

                    override fun onNext(respObj: JsonObject) {
                        try {

                            // The Gson reply is re-parsed into an org.json JSONObject, the type
                            // every analysis helper below expects.
                            analysisObject = JSONObject(respObj.toString())
                            // For MLB, strengths and weaknesses come from category ranks: the top
                            // quarter of teams counts as a strength and the bottom quarter as a
                            // weakness. Example with 12 teams: rank 3 or better is a strength (12
                            // / 4 = 3), rank 9 or worse is a weakness (36 / 4 = 9), and ranks 4 to
                            // 8 are neither.
                            if (ConfigUtils.isMLB()) {
                                val averageObject =
                                    analysisObject.optJSONObject("Team").optJSONObject("Averages")
                                val categories = averageObject.optJSONArray("categories")
                                val totalTeams = averageObject.getJSONArray("standings").length()
                                val categoriesSize = categories.length()

                                for (i in 0 until categoriesSize) {

                                    val standing = categories.getJSONObject(i)
                                    val statistics = standing.optJSONArray("categories")
                                    val statSize = statistics.length()

                                    for (j in 0 until statSize) {

                                        val stat = statistics.getJSONObject(j)
                                        val temp = stat.optString("rank")
                                        // Only the leading digits count, so a rank such as 3rd
                                        // reads as 3, and a rank with no leading digits is
                                        // skipped.
                                        val pattern = Pattern.compile("^([0-9]+)");
                                        val matcher = pattern.matcher(temp)
                                        if (matcher.find()) {
                                            val intValue = Integer.parseInt(matcher.group())
                                            if (intValue <= (totalTeams.toFloat() / 4).roundToInt()) {
                                                strengths.add(stat.getString("statName"))
                                            } else if (intValue >= ((totalTeams * 3).toFloat() / 4).roundToInt()) {
                                                weaknesses.add(stat.getString("statName"))
                                            }
                                        }
                                    }
                                }
                                processAnalysis(analysisObject,
                                    analysisObject.optDouble("percent", 0.0),
                                    analysisObject.optString("grade", ""))
                                Log.v(TAG, respObj.toString()
                                )
                            } else {
                                // For NFL the lists come ready-made from teamAnalysis. A missing
                                // key throws into the catch, so processAnalysis is not reached.
                                val teamAnalysisobject = analysisObject.getJSONObject("teamAnalysis")
                                val weaknessesJsonArray =
                                    teamAnalysisobject.getJSONArray("weaknesses")
                                val strengthsJsonArray = teamAnalysisobject.getJSONArray("strengths")
                                var i = 0
                                val strengthLength = strengthsJsonArray.length()
                                while (i < strengthLength) {
                                    strengths.add(strengthsJsonArray.getString(i))
                                    i++
                                }
                                i = 0
                                val weaknessLength = weaknessesJsonArray.length()
                                while (i < weaknessLength) {
                                    weaknesses.add(weaknessesJsonArray.getString(i))
                                    i++
                                }
                                processAnalysis(analysisObject,
                                    analysisObject.optDouble("percent", 0.0),
                                    analysisObject.optString("grade", ""))
                                Log.v(TAG, respObj.toString())
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, e.message!!)
                        }
                    }
                }))
    }

    // Swaps the bidding header items for a plain Draft Analysis title.
    private fun displayAnalysisTitleBar() {
        nav_settings.visibility = View.GONE
        round_count_tv.visibility = View.GONE
        pick_placement_tv.visibility = View.GONE
        clock_tv.visibility = View.GONE
        nav_title.visibility = View.VISIBLE
        nav_title.text = "Draft Analysis"
    }

    // Parses the reply into a new AuctionDraft. It overwrites universe, roster slots, team count,
    // scoring and stat categories with the local values, which later requests and views rely on.
    private fun updateDraft(response: JsonObject) {
        val respDraft = gson.fromJson(response.toString(), AuctionDraft::class.java)
        respDraft.universe = draft.universe
        respDraft.rosterPositions = draft.rosterPositions
        respDraft.teamCount = draft.teamCount
        respDraft.scoring = this.scoringType
        respDraft.statCategories = draft.statCategories
        // The round comes from the pick count, e.g. 23 picks with 10 teams gives 23 / 10 + 1 = 3.
        respDraft.round = (respDraft.picks.size / respDraft.teamCount) + 1

        // If the reply names the user's team as nominator while userNominates is false, the
        // previous nominator is kept instead. draft.userPos here still comes from the old draft,
        // since draft is replaced only on the next line.
        if (!respDraft.userNominates && respDraft.nominator == respDraft.teams[draft.userPos].id) {
            respDraft.nominator = draft.nominator
        }
        draft = respDraft.copy()
    }

    // Refreshes the header and decides how bidding goes on. A new nominee starts a nomination, the
    // user's turn redraws the bidding table, and otherwise a new simulated bid sequence is built.
    // Example: 16 roster slots and 15 picks with 10 teams show Round 2 of 16 and Pick 16 Overall.
    private fun updateViews() {
        val numRounds = draft.rosterPositions.split(",").size

        round_count_tv.text = "Round ${draft.round} of $numRounds"
        pick_placement_tv.text = "Pick ${draft.picks.size + 1} Overall"

        bidHistory.clear()
        // A nominee that differs from currentBid's nomineeId means a new player is up. When
        // currentBid is null, as buildBidSequence leaves it, this branch is skipped.
        if (currentBid != null && currentBid!!.nomineeId != draft.nominee) {
            nominatePlayer(draft.nominee)
            val sport = SportCache.getCache("nfl")
            val draftPlayer = sport.getPlayerFromId(draft.nominee)
            setStatLayout(draftPlayer)
            initalizeDraftLogView()

            if (queuedPlayers.contains(draftPlayer)) {
                queuedPlayers.remove(draftPlayer)
            }

        } else if (draft.userNominates) {
            updateBiddingTable()
        } else {
            createNewBidSequence()
        }

        // The queue adapter is rebuilt so its cards see the new userNominates value.
        queueAdapter = AuctionQueueCardAdapter(
            requireContext(),
            queuedPlayers,
            draftRankings,
            draft.userNominates,
            object : OnPlayerClick {
                override fun onQueueClick(id: Long) {
                    val sport = SportCache.getCache("nfl")
                    val player = sport.getPlayerFromId(id)
                    queuedPlayers.remove(player)
                    queueAdapter.notifyDataSetChanged()
                    Log.v("onQueueCard", "Click")
                }

                override fun onPlayerClick(id: Long) {
                    val sport = SportCache.getCache("nfl")
                    val player = sport.getPlayerFromId(id)
                    displayPlayerCard(player!!)
                }

                override fun onDraftClick(id: Long) {
                    if (draft.userNominates) {
                        callDraftEndpoint(id)
                    }
                    Log.v("onDraftCard", "Click")
                }
            })
        queue_rv.adapter = queueAdapter

        curRound = draft.round
        // Check nomination
        if (draft.nominee == 0L) {
            // A nominee id of 0 means nobody is up, so the bid controls are dimmed and made
            // unclickable.
            disableBidButtons()
        } else {
            enableBidButtons()
        }


        try {
            // Refreshes whichever player tab is showing; search results stay as they are.
            if (players_tabs.selectedTabPosition == 0) {
                displayQueueList()
            } else if (players_tabs.selectedTabPosition == 1) {
                displayCheatSheet(selectedPosition)
            }
        } catch (ex: Exception) {

        }
    }

    // Enabled and disabled states are shown through alpha. decrease_bid fades the whole view,
    // while the other two fade only their background.
    private fun enableBidButtons() {
        bid_button.background.alpha = 255
        decrease_bid.alpha = 1f
        increase_bid.background.alpha = 255

        bid_button.isClickable = true
        decrease_bid.isClickable = true
        increase_bid.isClickable = true
    }

    private fun disableBidButtons() {
        bid_button.background.alpha = 128
        decrease_bid.alpha = 0.5f
        increase_bid.background.alpha = 128

        bid_button.isClickable = false
        decrease_bid.isClickable = false
        increase_bid.isClickable = false
    }

    // Records the nominee on currentBid before the request, so the reply's updateViews finds
    // matching ids and does not nominate the same player again. The header is filled while the
    // request runs. An id of 0 or less does nothing.
    private fun nominatePlayer(nominee: Long) {
        if (nominee > 0) {
            currentNominee = nominee
            currentBid!!.nomineeId = nominee
            callDraftEndpoint(nominee)

            // Trigger view updates
            updateNomineeHeader(nominee)
        }
    }

    // The suggested value is the ranking's auction value times the inflation factor, truncated: 23
    // × 1.1 = 25.3 shows $25. The amount is colored and bolded, and any exception leaves the
    // previous text in place.
    private fun updateSuggestedValue() {
        try {
            val cache = SportCache.getCache("nfl")
            val nominee = cache.getPlayerFromId(currentNominee)

            val suggestedVal = (draftRankings.getAuctionValue(nominee.fpId) * auctionInflation).toInt()
            val suggestedStr = SpannableString("Suggested Value: $$suggestedVal")
            suggestedStr.spanWith("$$suggestedVal") {
                this.setWhat(ForegroundColorSpan(requireContext().resources.getColor(R.color.nominate_green)))
                setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            suggestedStr.spanWith("$$suggestedVal") {
                this.setWhat(StyleSpan(Typeface.BOLD))
                setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            suggested_value.text = suggestedStr
        } catch (ex: Exception) {

        }
    }

    // Shows the nominee: the headshot, with the same 70x70-to-210x210 rewrite as the draft log,
    // then the bold name over position and team, the current bid and the suggested value. It also
    // hides the nomination prompt.
    private fun updateNomineeHeader(nominee: Long) {
        val player = SportCache.getCache("nfl").getPlayerFromId(nominee)

        if (player.player_image_url != null && player.player_image_url!!.isNotEmpty()) {
            var imageURL: String = player.player_image_url!!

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
        spanWith(text, "${player.fullName}", boldNomineeName)
        nomianted_player_tv.text = text
        nomianted_player_tv.visibility = View.VISIBLE

        current_bid.text = "Current Bid: $" + currentBid!!.bid
        current_bid.visibility = View.VISIBLE
        suggested_value.visibility = View.VISIBLE
        updateSuggestedValue()
        nominate_alert.visibility = View.GONE

    }

    // Builds the filter bar: ALL, then the draft's slot codes found in the sport's order map,
    // deduplicated and in draft order. NFL slots are also split on slashes, so QB,RB,WR/RB/TE,K
    // gives ALL, QB, RB, WR, TE, K. MLB slots are split on commas only, and codes outside
    // MLBchartOrder, such as Util, get no button.
    private fun initalizePositionFilter(){

        position_ll.removeAllViews()

        var positions : MutableList<String> = mutableListOf("ALL")
        var draftPositions : String = draft.rosterPositions

        var sortedPositions : List<String>

        if(ConfigUtils.isMLB()){
            val temp_df = draftPositions.split(",")
            sortedPositions = temp_df.filter { MLBchartOrder.containsKey(it) }
        }else{
            draftPositions = draftPositions.replace("/",",")
            val temp_df = draftPositions.split(",")
            sortedPositions = temp_df.filter { NFLchartOrder.containsKey(it) }
       }



        positions.addAll(sortedPositions.distinct())
        setScreenDensity()
        for(pos in positions){

            val relLayout = RelativeLayout(requireContext())
            relLayout.tag = "$pos"
            val param1 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            param1.setMargins((4 * StatViewsUtils.screenDensity).toInt(),0,(4 * StatViewsUtils.screenDensity).toInt(),0)
            relLayout.layoutParams = param1

            val themesText = TextView(requireContext())
            themesText.layoutParams = param1
            themesText.text = pos
            themesText.isSingleLine = true
            themesText.textSize = 16f
            themesText.gravity = Gravity.CENTER
            themesText.setTypeface(null, Typeface.BOLD)
            themesText.setTextColor(if (pos == selectedPosition) Color.BLACK else Color.LTGRAY)
            // From API 17 on, the text gets a fixed 50-unit width in place of the params set
            // above.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                themesText.layoutParams =
                RelativeLayout.LayoutParams((50 * StatViewsUtils.screenDensity).toInt(), RelativeLayout.LayoutParams.MATCH_PARENT)


            // A tap stores the position, then changePositionFilter recolors the bar and reloads
            // the visible list.
            themesText.setOnClickListener {
                selectedPosition = pos
                changePositionFilter(pos)
            }

            position_ll.addView(themesText)

            checkPositionLLSize()
        }
    }

    // Attempts the review flow first and ignores any failure. The detailed analysis opens when
    // RateNever is set or when the draft count is neither 5 nor a multiple of 15. On those counts
    // the review flow is launched again instead. Users without a username are asked to log in
    // first.
    fun displayAdvancedAnalysis() {
        val draftCount = ConfigureMockDraftActivity.getConfigValue(context, "Count_Draft")
        val neverRate = ConfigureMockDraftActivity.getConfigValue(context, "RateNever")
        val isNever = neverRate > 0

        try {
            (activity as MainActivity).launchReviewFlow()
        } catch (e: Exception) {
        }

        // Example: count 30 with RateNever at 0 launches the review flow, while count 31 opens the
        // analysis.
        if (isNever || (draftCount != 5 && draftCount % 15 != 0)) {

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

            // MLB passes the whole analysis object as text, NFL only its teamAnalysis entry. Both
            // pass pickAnalysis.
            if(ConfigUtils.isMLB()){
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

        // pickLog is the list's toString form, e.g. [12, 34].
        intent.putExtra("pickLog", pickIDs.toString())
        intent.putExtra("round", draft.round)

        // Loops up to draft.teamCount, so draft.teams must hold at least that many teams.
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

    // After the bar is laid out, removes the scroll arrow's children when the screen is wider than
    // the filter bar, that is, when every filter already fits.
    fun checkPositionLLSize(){
        position_ll.post {
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val width  = outMetrics.widthPixels

            if(width > position_ll.width){
                position_list_arrow_rl.removeAllViews()
            }
        }
    }

    // Colors the matching filter text black and the rest light grey, then reloads the queue or the
    // cheat sheet depending on the selected tab. Exceptions are ignored.
    fun changePositionFilter(newPos: String){
        try {
            for(i in 0..position_ll.childCount-1){

                if(position_ll.getChildAt(i) is TextView){
                    (position_ll.getChildAt(i) as TextView).setTextColor(if ((position_ll.getChildAt(i) as TextView).text == newPos) Color.BLACK else Color.LTGRAY)
                }
            }
            if (players_tabs.selectedTabPosition == 0) {
                displayQueueList(newPos)
            } else {
                displayCheatSheet(newPos)
            }
        } catch (e: Exception) { }
    }

    // Maps a team id to its index in draft.teams; an unknown id gives 0.
    fun findTeamPos(team_id: Int): Int{
        for ((i,team) in draft.teams.withIndex()) {
            if (team.id == team_id) return i
        }
        return 0
    }

    fun createNewBidSequence(){
        bids = ArrayList<AuctionBid>()
        buildBidSequence()
    }

    // Precomputes the computer bidding for the current nominee, adding one bid per recursive call.
    // It begins by clearing currentBid and adding the nominator's opening $1 with a 1 ms delay.
    // Each later bid comes from a random team that has budget above the last bid, is not the last
    // bidder and is not the user.
    fun buildBidSequence(){
        if(bids.size == 0){
            currentBid = null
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
            // The chain ends once no team qualifies. Each step raises the bid by at least 1, so
            // the recursion ends. sequenceComplete then starts replaying from the front.
            if (teams.size == 0){
                sequenceComplete()
                return
            }
            teams.shuffle()
            val i : Int
            val time : Double
            // With more than 10 of headroom, the team jumps by half of it after 1000 ms, e.g. a
            // last bid of $10 and a max of $30 gives $20. Otherwise, one time in three it adds $1
            // after 1000 ms. In the remaining cases it jumps by half its headroom, at least $1,
            // after 2000 to 8750 ms.
            if(teams.first().maxBid - last.bid > 10 ){
                // if the team can bid well above the current bid, make a big jump
                time = maxBidTime / 10.0
                i = last.bid + (ceil((teams.first().maxBid - last.bid).toDouble()) / 2.0).toInt()

            }else if((0..2).shuffled().first() == 0){
                time = maxBidTime / 10.0
                i = last.bid + 1
            }else {
                time = maxBidTime/5.0 + ((0..9).shuffled().first()/10.0 * maxBidTime)*.75
                i = last.bid + (ceil((teams.first().maxBid - last.bid).toDouble()) / 2.0).toInt().coerceAtLeast(1)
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

    // The bidding listener is removed so its position mapping no longer drives the new Grade,
    // Projections, Rosters and Draft Log tabs.
    protected fun setDraftAnalysisTab() {
        tabIndicator.removeAllTabs()
        tabIndicator.removeOnTabSelectedListener(auctionTabListener)

        tabIndicator.addTab(tabIndicator.newTab().setText("Grade"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Projections"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Rosters"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Draft Log"))
        tabIndicator.addOnTabSelectedListener(postAnalysisTabListener)
    }

    // Replays the precomputed bids one at a time. The front bid goes to doBid and leaves the list
    // at once, and doBid's timer calls back here for the next one. An empty list ends the
    // simulation and leaves the clock to close bidding.
    fun sequenceComplete(){
        if(bids.isNotEmpty()) {
            val bid = bids.first()
            doBid(bid)
            bids.remove(bid)
        }
    }

    // Bid sends nothing to the server. It makes the user's team the standing bidder locally, and
    // the next callDraftEndpoint reports that. It needs a nominee and a userMinBid within the
    // team's absMaxBid.
    fun setBidListener(){
        bid_button.setOnClickListener {
            val team : AuctionTeam = draft.teams[draft.userPos]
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
            // The floor is one above the standing bid, e.g. a standing $15 lets the user come down
            // to $16, where the minus button fades.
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
            // The ceiling is the team's absMaxBid; reaching it fades the plus button.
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

    // A bid that is not above the standing bid is dropped, and the next one is tried at once.
    // Otherwise the bid is scheduled bid.time milliseconds later, with the fraction cut off.
    fun doBid(bid: AuctionBid) {
        Log.v("BidTime", "${bid.time}")
        Log.v("BidValue", "${bid.bid}")
        if((currentBid != null) && (bid.bid <= currentBid!!.bid)){
            bids.remove(bid)
            sequenceComplete()
            return
        }
        bidDisposable.add(Observable.timer(bid.time.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Checked again on firing because the user may have bid during the wait. A bid
                // that no longer wins is not applied and schedules nothing further.
                if((currentBid == null) || (bid.bid > currentBid!!.bid)) {
                    updateCurrentBid(bid)
                    sequenceComplete()
                }
            })
    }

    // Applies a bid from any source. It shows the bid, records it in bidHistory, redraws the
    // bidding table, restarts the clock at 10, and sets the user's next offer to the bid plus one.
    // The amount is red when above the nominee's ranked auction value and grey otherwise.
    private fun updateCurrentBid(newBid: AuctionBid) {
        val bidString = "Current Bid: \$" + newBid.bid.toString()
        // use spannable string to change color of bid when out of auction bid
        val spannable = SpannableString(bidString)

        var auctionValue = draftRankings.getAuctionValue(newBid.nomineeId)
        // A value of -1 is treated as 1, e.g. a $2 bid on such a player shows red.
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
        currentBid = newBid
        bidHistory.add(currentBid!!)
        updateBiddingTable()

        startClock(10)

        userMinBid = newBid.bid+1
        bid_button.text = "Bid: \$" + userMinBid.toString()
        // Example: a standing $40 against a user absMaxBid of 40 gives userMinBid 41, which is
        // over the limit, so the controls fade.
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

    // A new adapter is built each time from the teams, the bid history and the standing bid.
    private fun updateBiddingTable(){
        bidding_rv.adapter = BiddingRecyclerAdapter(draft.teams, requireContext(),
            bidHistory, currentBid)
        bidding_rv.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updateRosterView(team: AuctionTeam) {
        roster_rv.adapter = RosterAuctionAdapter(requireContext(), team, draft.picks)
        roster_rv.layoutManager = LinearLayoutManager(requireContext())
    }

    // Restores selectedShowRosterPos on every rebuild, so the chosen team survives each server
    // reply.
    private fun initalizeRosterSpinner() {
        val adapter = ArrayAdapter<String>(requireContext(),
                android.R.layout.simple_spinner_item,
                draft.teams.map { it.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        teamSpinner.adapter = adapter
        teamSpinner.setSelection(selectedShowRosterPos)
        teamSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
            ) {
                selectedShowRosterPos = position
                val team = draft.teams[position] as AuctionTeam
                updateRosterView(team)
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
    }

    // The adapter gets the current draft.picks list. updateDraft replaces draft, so this is
    // rebuilt on each new nominee and when the analysis opens.
    private fun initalizeDraftLogView() {
        draft_log_no_players.visibility = View.GONE
        draft_log_rv.adapter = AuctionDraftLogAdapter(requireContext(), draft.picks)
        draft_log_rv.layoutManager = LinearLayoutManager(requireContext())

    }

    // Stores the display density in StatViewsUtils.screenDensity, which the filter bar sizes read
    // right after.
    fun setScreenDensity() {
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        StatViewsUtils.screenDensity = metrics.density
    }

    // Files each ranked player id under every filter key it belongs to, with IDP codes collapsed
    // into IDP. In MLB, position strings are matched by substring, so the OF, Util, MI, CI and IF
    // lists overlap the player's own key, e.g. 2B lands under 2B, Util, MI and IF.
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
                    // In MLB, any position containing P is filed under SP and/or RP, plus P,
                    // instead of its own string, e.g. SP,RP goes under SP, RP and P.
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
        // Adds to the existing list in place, or starts a one-element list for a new position.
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

    // These helpers match substrings of the full position string, so a multi-position string like
    // 1B,OF counts as infield, isCenterInfield and outfield at once.
    private fun isInfield(pos:String):Boolean{
        return pos.contains("1B") || pos.contains("2B") ||
                pos.contains("3B") || pos.contains("SS")
    }

    private fun isCenterInfield(pos: String):Boolean{
        return pos.contains("1B") || pos.contains("3B")
    }

    private fun isMiddleInfield(pos: String):Boolean{
        return pos.contains("2B") || pos.contains("SS")
    }

    // method checks if position is Utility position
    private fun isUtilPosition(pos:String):Boolean{
        // Any string without a P counts, so every non-pitcher goes under Util.
        return !pos.contains("P")
    }

    // method check if outfield position
    private fun isOutFieldPosition(pos: String): Boolean{
        return pos.contains("F")
    }

    // Uses substring checks for the listed codes, but S must match exactly, so SS and other
    // strings containing S are not caught.
    fun isIDPPosition(positions:String):Boolean{
        return positions.contains("DB") || positions.contains("IDP")
                || positions.contains("DL") || positions.contains("LB")
                || positions.contains("DE") || positions.contains("DT")
                || positions.contains("CB") || positions == "S"

    }

    // Confirming dismisses this dialog fragment; No leaves the draft as it is.
    fun displayExitWindow() {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage("Are you sure you want to exit this draft?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                this.dismiss()
            }
            .setNegativeButton("No", null)
            .show()
    }

    // Fills the grade panel: the standings spinner, the score and letter grade, a background
    // chosen by score, and the user's roster as striped rows. Strengths and weaknesses appear as
    // sorted comma lists, or None. Callers pass the reply's grade, which is empty text when
    // absent. An interstitial that has loaded is shown 50 ms later.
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
        // Above 87 is green, 73 to 87 is grey and below 73 is red, e.g. 80.5 is grey and 87.1 is
        // green.
        if (pct > 87) {
            analysis_grade_background.background =
                resources.getDrawable(R.drawable.analysis_grade_back_green)
        } else if ((pct >= 73) && pct <= 87) {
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
        val posLayoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            (25 * scaledDensity).toInt()
        )
        val roster = (draft.teams[draft.userPos] as AuctionTeam).roster

        analysisRosterLayout.removeAllViews()
        var color = true
        for (user in roster) {
            // Roster entries with no cached player are skipped, and the stripes alternate over the
            // rows actually shown.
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
        // The case-insensitive TreeSet sorts the entries and drops those differing only in case,
        // keeping the first spelling, e.g. Speed, power, speed becomes power, Speed.
        val strengthsSet: MutableSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
        strengthsSet.addAll(strengths)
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
        handler.postDelayed({
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(requireActivity())
            }
        }, 50)
    }

    // Premium users, or anyone with a premiumMocksDaysLeft entry, get no banner. Others load the
    // banner. After at least 5 completed drafts, they also get an interstitial request once enough
    // time has passed since last_ad_show.
    private fun checkToDisplayAds() {
        val settings = requireContext().getSharedPreferences("MyPreferences", 0)
        if (ConfigUtils.isPremium(requireContext()) || settings.contains("premiumMocksDaysLeft")
            || settings.getInt("premiumMocksDaysLeft", 0) > 0
        ) {
            adView.visibility = View.GONE
            adViewSeparator.visibility = View.GONE
        } else {
            adView.loadAd(AdRequest.Builder().build())
            if (ConfigureMockDraftActivity.getConfigValue(requireContext(), "DraftCompleted") >= 5) {
                val _settings =
                    requireContext().getSharedPreferences("MyPreferences", 0)
                val lastAdShowInTime = Date(
                    _settings.getLong(
                        "last_ad_show",
                        1487808124000L
                    )
                )
                val diff = System.currentTimeMillis() - lastAdShowInTime.time
                val seconds = diff / 1000
                // Interstitials are shown at most once every 6 minutes
                if (seconds > 360) {
                    requestNewInterstitial()
                    // The time is stored when the ad is requested, not when it is shown, so a
                    // failed load still starts the wait.
                    val now = Date()
                    val editor = _settings.edit()
                        .putLong("last_ad_show", now.time)
                    editor.commit()
                }
            }
        }
    }

    // Uses the MLB ad unit for MLB and the default one otherwise. A load failure leaves
    // mInterstitialAd null.
    private fun requestNewInterstitial() {
        var ad_unit_id =
            getString(R.string.interstitial_before_analysis_ad_unit_id)
        if (ConfigUtils.isMLB()) {
            ad_unit_id =
                getString(R.string.interstitial_before_analysis_ad_unit_id_mlb)
        }

        InterstitialAd.load(requireContext(), ad_unit_id,
            AdManagerAdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    adError.message?.let { Log.d(TAG, it) }
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    // Adds to the queue without checking for duplicates, unlike the cheat-sheet queue button.
    override fun starPlayer(playerId: String) {
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId.toLong())
        queuedPlayers.add(player!!)
        queueAdapter.notifyDataSetChanged()
    }

    override fun onPlayerCardAdd(player: FantasyPlayer?) {
        queuedPlayers.add(player!!)
        queueAdapter.notifyDataSetChanged()
    }

    private fun updateAuctionState(response: JSONObject) {

    }

    // Copies views from the binding into the lateinit fields. Inside apply the binding is the
    // nearer receiver, so names that both share need this@AuctionSimulatorFragment. For example,
    // currentBid on the right here is the binding's view, not the bid field.
    fun initViews() {
        binding?.apply {
            this@AuctionSimulatorFragment.tabIndicator = tabIndicator
            positions_scroll_view = playersLayout.positionsScrollView
            stats_sv = statsSv
            position_list_arrow_rl = playersLayout.positionListArrowRl
            clock_tv = clockTv
            nav_close = navClose
            drawer_get_help = navDraftSettingsLayout.drawerGetHelp
            nav_settings = navSettings
            drawer_layout = drawerLayout
            queue_rv = playersLayout.queueRv
            cheatsheet_rv = playersLayout.cheatsheetRv
            current_clock_setting = navDraftSettingsLayout.currentClockSetting
            suggested_value = suggestedValue
            current_bid = currentBid
            nominate_alert = nominateAlert
            stats_ll = statsLl
            bidding_rv = biddingRv
            this@AuctionSimulatorFragment.rostersLayout = rostersLayout.root
            this@AuctionSimulatorFragment.draftLogLayout = draftLogLayout.root
            this@AuctionSimulatorFragment.playersLayout = playersLayout.root
            grade_layout = analyzerLayout.gradeLayout
            standings_fragment = analyzerLayout.standingsFragment.root
            players_tabs = playersLayout.playersTabs
            searchView = playersLayout.searchView
            drawer_auto_draft_layout = navDraftSettingsLayout.drawerAutoDraftLayout
            drawer_revert_pick_layout = navDraftSettingsLayout.drawerRevertPickLayout
            drawer_pass_pick = navDraftSettingsLayout.drawerPassPick
            drawer_restart_draft_layout = navDraftSettingsLayout.drawerRestartDraftLayout
            drawer_draft_clock_layout = navDraftSettingsLayout.drawerDraftClockLayout
            inflation_switch = navDraftSettingsLayout.inflationSwitch
            cheat_sheet_layout = playersLayout.cheatSheetLayout
            empty_layout = playersLayout.emptyLayout
            csSpinner = playersLayout.csSpinner
            showTaken_tv = playersLayout.showTakenTv
            linearLayoutStandings = analyzerLayout.standingsFragment.linearLayoutStandings
            analyzer_layout = analyzerLayout.root
            standingsSpinner = analyzerLayout.standingsFragment.standingsSpinner
            btdDetailedAnalysis = analyzerLayout.btdDetailedAnalysis
            round_count_tv = roundCountTv
            pick_placement_tv = pickPlacementTv
            nav_title = navTitle
            bid_button = bidButton
            decrease_bid = decreaseBid
            increase_bid = increaseBid
            player_image = playerImage
            nomianted_player_tv = nomiantedPlayerTv
            position_ll = playersLayout.positionLl
            swipe_nominate_layout = swipeNominateLayout
            bid_buttons_layout = bidButtonsLayout
            roster_rv = rostersLayout.rosterRv
            teamSpinner = rostersLayout.teamSpinner
            draft_log_no_players = draftLogLayout.draftLogNoPlayers
            draft_log_rv = draftLogLayout.draftLogRv
            scoreText = analyzerLayout.scoreText
            gradeText = analyzerLayout.gradeText
            analysis_grade_background = analyzerLayout.analysisGradeBackground
            analysisRosterLayout = analyzerLayout.analysisRosterLayout
            strengthsText = analyzerLayout.strengthsText
            weaknessesText = analyzerLayout.weaknessesText
            analyzer_cover = analyzerLayout.analyzerCover
            this@AuctionSimulatorFragment.adView = adView
            this@AuctionSimulatorFragment.adViewSeparator = adViewSeparator
        }
    }

    // These draft-interface methods are empty; the card opened by displayPlayerCard hides its
    // draft and add buttons.
    override fun onDraftClick(player: FantasyPlayer?) {

    }

    override fun addPlayer(playerId: String) {

    }

    override fun draftPlayer(playerId: String) {

    }
}
