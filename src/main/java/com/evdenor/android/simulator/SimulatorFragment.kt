package com.evdenor.android.simulator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.TimeCounter
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.simulator.views.SimulatorViewPagerAdapter
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.di.NetworkComponent
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import org.json.JSONObject

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard,
    FPPlayerCardDraftInterface {

    companion object {
        private const val DRAFT_KEY = "draft_key"
        var TAG = "SimulatorFragment"

        /**
         * Builds the fragment with its draft key carried in its arguments.
         */
        fun newInstance(draftKey: String): SimulatorFragment {
            val fragment = SimulatorFragment()
            val bundle = Bundle()
            // The arguments go in under "KEY_ARG", so whatever reads them back must use the same
            // key and the Parcelable type.
            bundle.putParcelable("KEY_ARG", SimulatorFragmentArgs(draftKey) as Parcelable)
            fragment.arguments = bundle
            return fragment
        }
    }

    val ecrRankingsSTD = HashMap<String, DraftRankings>()
    val ecrRankingsPPR = HashMap<String, DraftRankings>()
    val ecrRankingsHALF = HashMap<String, DraftRankings>()
    var scheduledDraftKey = ""

    var curRound = 0

    var resumeKey = ""

    var NFLchartOrder = mapOf("QB" to 1, "RB" to 2, "WR" to 3, "TE" to 4, "K" to 5, "DST" to 6, "DL" to 7, "LB" to 8, "DB" to 9, "IDP" to 10)

    var MLBchartOrder = mapOf("C" to 1, "1B" to 2, "2B" to 3, "SS" to 4, "3B" to 5, "OF" to 6, "P" to 7, "SP" to 8, "RP" to 9)

    var selectedShowRosterPos = 0

    internal var subscriptions = CompositeDisposable()

    internal var gson = Gson()

    lateinit var timer: TimeCounter

    lateinit var dispoableTimer: Disposable

    lateinit var pagerAdapter: SimulatorViewPagerAdapter

    var draftModalPicks = ArrayList<SimulatorPicks>()

    lateinit var suggestionAdapter: SuggestionAdapter

    var clockHandler = Handler()

    internal var timeLeft = 60

    internal var draftClock = 60

    private var autoDraft = false
    internal var scaledDensity = 0f

    lateinit var analysisObject: JSONObject

    /**
     * Inside instance code this TAG hides the companion's TAG, so log lines there read
     * "Simulator", not "SimulatorFragment".
     */
    internal var TAG = "Simulator"

    lateinit var publisherInterstitialAd: PublisherInterstitialAd

    internal var strengths = ArrayList<String>()

    internal var weaknesses = ArrayList<String>()

    lateinit var draftRankings: DraftRankings

    lateinit var cheatSheetRankings: DraftRankings

    var scoringType = ""

    var scoringTypeInt = 0

    lateinit var draft: Draft

    var pickPredictor = HashMap<Long, Int>()

    var positionMap = HashMap<String, ArrayList<Long>>()

    var suggestedPlayers = ArrayList<FantasyPlayer>()

    var clockPaused = false

    var selectedPosition = "ALL"

    var ppSelectedPosition = "ALL"

    lateinit var draftLogAdapterModal: NewDraftLogAdapter

    var showTaken = false

    @Inject internal lateinit var service: PartnerService
    internal var context: Context? = null

    internal var fragmentView: View? = null

    lateinit var networkComponent: NetworkComponent

    private val defaultTabListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        // Positions are 0 players, 1 roster, 2 draft log and 3 pick predictor. This must match the
        // order of the tabs in tabIndicator.
        override fun onTabSelected(tab: TabLayout.Tab) {
            // selectedTab is set only after a tab is known to be allowed, so the paywalled tab can
            // step back to it.
            if (tab.position == 0) {
                selectedTab = tab.position
                showPlayerView()
            } else if (tab.position == 1) {
                selectedTab = tab.position
                showRosterView()
            } else if (tab.position == 2) {
                selectedTab = tab.position
                showDraftLog()
            } else if (tab.position == 3) {
                // Basic users are sent back to the previous tab and shown the upgrade screen
                if (LogInService.getLevel(context!!) == SubscriptionLevel.BASIC) {
                    // This works only because selectedTab is never set to 3 for basic users, so it
                    // still holds the last tab they were allowed to see. Selecting it fires
                    // onTabSelected again and redraws that view.
                    view!!.findViewById<TabLayout>(R.id.tabIndicator)
                        .getTabAt(selectedTab)?.select()
                    val intent = Intent(activity, UpgradeActivity::class.java)
                    intent.putExtra("header", "Pick Predictor")
                    intent.putExtra("upgrade_level", "PRO")
                    intent.putExtra(
                        "subheader",
                        "Pick Predictor shows you the probability of each player being drafted before your next pick"
                    )
                    if (ConfigUtils.isMLB()) {
                        intent.putExtra("image", R.drawable.upgrade_pick_predictor_mlb)
                    } else {
                        intent.putExtra("image", R.drawable.upgrade_pick_predictor)
                    }
                    activity!!.startActivity(intent)
                } else {
                    selectedTab = tab.position
                    showPickPredictor()
                }
            }
        }

    }

    /**
     * Starts at 0, the player view, matching the first tab.
     */
    var selectedTab = 0

    /**
     * Post Analysis
     */
    private val postAnalysisTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        // This listener uses different positions from defaultTabListener: here the roster is 2 and
        // the draft log 3. Tab 0 logs no event.
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == 0) {
                showGradeAnalysis()
            } else if (tab.position == 1) {
                // context!! throws if the fragment has no context when a tab is tapped.
                Helpers.logFirebaseEvent("postdraft_analysis_projected_standings_tap", context!!)
                showStandings()
            } else if (tab.position == 2) {
                Helpers.logFirebaseEvent("postdraft_analysis_mock_draft_rosters_view", context!!)
                showRosterView()
            } else if (tab.position == 3) {
                Helpers.logFirebaseEvent("postdraft_analysis_draft_log_view", context!!)
                showDraftLog()
            }
        }

    }


}
