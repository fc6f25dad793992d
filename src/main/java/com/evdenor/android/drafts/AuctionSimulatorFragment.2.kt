package com.evdenor.android.drafts

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.ui.AuctionQueueCardAdapter
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.di.NetworkComponent
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import javax.inject.Inject

/**
 * Dialog-style fragment that runs the auction draft and also serves as the player-card callback
 * target for both implemented interfaces.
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
    var mInterstitialAd: InterstitialAd? = null
    var selectedShowRosterPos:Int = 0
    lateinit var drawer_revert_pick_layout: LinearLayout
    lateinit var drawer_restart_draft_layout: LinearLayout
    lateinit var drawer_auto_draft_layout: LinearLayout
    lateinit var drawer_draft_clock_layout: RelativeLayout
    lateinit var current_clock_setting: TextView
    lateinit var roster_rv: RecyclerView

    @Inject
    lateinit var service: PartnerService

    /**
     * Null until assigned, and only this class can assign it, so outside callers must handle null.
     */
    var binding: com.evdenor.android.databinding.FragmentAuctionSimulatorBinding? = null
        private set

    lateinit var networkComponent: NetworkComponent

    internal var fragmentView: View? = null

    lateinit var queueAdapter: AuctionQueueCardAdapter
    lateinit var draft: AuctionDraft
    lateinit var draftRankings: DraftRankings
    lateinit var cheatSheetRankings: DraftRankings

    /**
     * This internal property is separate from the Fragment's own context; the requireContext()
     * calls in the tab listeners never read it.
     */
    internal var context: Context? = null
    internal var scaledDensity: Float = 0f

    internal var TAG = "AuctionSimulator"
    // CompositeDisposable to hold and dispose of subscriptions
    internal var subscriptions = CompositeDisposable()
    internal var gson = Gson()

    internal var strengths = ArrayList<String>()
    internal var weaknesses = ArrayList<String>()

    lateinit var analysisObject: JSONObject
    lateinit var standingsObject: JSONObject

    var scoringType: String = ""

    // need to know the scoring type as an int
    var scoringTypeInt = 0

    // need to keep track of what the current round is
    var curRound = 0

    // player id of the current nominee
    private var currentNominee: Long = 0

    //bids utilities
    var currentBid: AuctionBid? = AuctionBid()
    var bids : ArrayList<AuctionBid> = ArrayList()
    var bidHistory: ArrayList<AuctionBid> = ArrayList()

    var teamBids: HashMap<Int,AuctionBid> = HashMap()
    var positionMap: HashMap<String,ArrayList<Long>> = HashMap()  // Long is playerId.  pos -> drafted playerId array

    //bidding clock utilities
    var maxBidTime = 10000
    /**
     * Starts at 10, which is maxBidTime / 1000 (10000 / 1000).
     */
    internal var timeLeft = 10

    var queuedPlayers: ArrayList<FantasyPlayer> = ArrayList()
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * posted clock ticks run on that thread.
     */
    var clockHandler = Handler()
    var userMinBid = 1
    var selectedPosition: String = "ALL"    // Keeps track of the selected position

    var resumeKey = ""

    var inflationEnabled = false
    var firebasePrefix = "mock_auction"
    private var scheduledDraftKey = ""

    /**
     * Kept apart from subscriptions so that bid and clock streams can be cleared without disposing
     * the other subscriptions.
     */
    var bidDisposable = CompositeDisposable()
    var clockObervable = CompositeDisposable()

    var autoBid = false
    var pauseClock = false
    var showTaken = false

    // inflation switch toggle
    lateinit var inflation_switch:SwitchCompat
    /**
     * Starts at 1.0, so any value multiplied by it stays unchanged until it is set.
     */
    private var auctionInflation:Double = 1.0

    lateinit var showTaken_tv:TextView

    /**
     * Ranks start at 1 and run in chart order, so "RB" (2) sorts before "WR" (3). Looking up a
     * position not listed returns null.
     */
    var NFLchartOrder: Map<String, Int> = mapOf("QB" to 1, "RB" to 2, "WR" to 3, "TE" to 4, "K" to 5, "DST" to 6)
    /**
     * Same scheme for baseball, from "C" (1) through "P" (9).
     */
    var MLBchartOrder: Map<String, Int> = mapOf("C" to 1, "1B" to 2, "2B" to 3, "SS" to 4, "3B" to 5, "OF" to 6, "SP" to 7, "RP" to 8, "P" to 9)

    /**
     * Labels are not unique, since "passInts" and "defInts" both map to "Ints", so a label cannot
     * be mapped back to one stat key.
     */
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

    /**
     * Tab indices 0 to 3 open bidding, players, rosters and draft log; any other index does
     * nothing. Reselecting the current tab is ignored, so its view is not rebuilt.
     */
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

    /**
     * Indices 0 to 3 open grade, standings, rosters and draft log. Tabs 1 to 3 log a Firebase
     * event before switching views, but tab 0 does not.
     */
    private val postAnalysisTabListener = object:
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if(tab.position == 0){
                showGradeAnalysis()
            }
            else if(tab.position == 1){
                // requireContext() throws IllegalStateException if a tab is selected while the
                // fragment is detached.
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
}
