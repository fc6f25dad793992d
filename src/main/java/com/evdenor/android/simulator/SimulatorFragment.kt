/*
 * Runs a mock snake draft as a full-screen dialog and, once the draft ends, shows its post-draft
 * analysis. When the view is first created it loads overall rankings, from the sport cache or else
 * from the server, builds tabs, filters and adapters, and then either resumes a saved mock or
 * starts a new one. Each command (draft, autopick, suggest) goes through callDraftEndpoint, which
 * sends the whole Draft state as request parameters; updateDraft then replaces `draft` with the
 * response, and the views, suggestions, pick modal and per-pick clock are refreshed from it.
 * `draft`, positionMap, suggestedPlayers, draftModalPicks and the filter selections are shared by
 * nearly every method, and all requests and timers go into `subscriptions`, which onPause clears.
 * A completed draft switches to showAnalysis, which swaps in the post-draft tabs and builds grade,
 * roster, strengths, weaknesses and standings from the analyzer response.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.TimeCounter
import com.evdenor.android.UpgradeActivity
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
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdenor.android.DraftSettings
import com.evdenor.android.MLBStatCategoryMap
import com.evdenor.android.battingCategories
import com.evdenor.android.drafts.battingStats
import com.evdenor.android.drafts.pitcherStats
import com.evdenor.android.pitchingCategories
import com.evdenor.android.util.SportCache
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkModule
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.parceler.Parcels
import timber.log.Timber
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.playercards.fragments.FPPlayerCardFragment
import com.evdenor.playercards.objects.FPPlayerCardHideOptions
import android.app.AlertDialog
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.WindowManager
import com.evdenor.android.ConfigureMockDraftActivity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import com.evdenor.android.PerfectDraftSimulator
import com.evdenor.screenDensity
import android.graphics.PorterDuff
import androidx.appcompat.widget.SearchView
import android.text.Html
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ScrollView
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import com.evdenor.ManualDraftFragment
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import android.widget.Button
import java.util.regex.Pattern
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.LinearLayoutCompat
import java.text.DecimalFormat
import java.util.TreeSet
import org.json.JSONException
import android.content.ContextWrapper
import android.content.res.Resources
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdenor.android.BaseballAnalysisActivity
import com.evdenor.android.FootballAnalysisActivity
import com.evdenor.android.MainActivity
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Open so subclasses can override the many open members; code below branches on `this is
 * ManualDraftFragment` and `this !is PerfectDraftSimulator`. Implementing
 * FPPlayerCardDraftInterface lets a player card opened by displayPlayerCard call back into
 * onDraftClick, onPlayerCardAdd, addPlayer and draftPlayer(String) at the end of the class.
 */
open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard,
    FPPlayerCardDraftInterface {

    companion object {
        private const val DRAFT_KEY = "draft_key"
        var TAG = "SimulatorFragment"

        /**
         * Builds the fragment with its draft key carried in its arguments, as the saved mock to
         * resume.
         */
        fun newInstance(draftKey: String): SimulatorFragment {
            val fragment = SimulatorFragment()
            val bundle = Bundle()
            // The arguments go in under "draftSettings" as Parceler-wrapped settings, as onCreate
            // reads them back.
            bundle.putParcelable("draftSettings", Parcels.wrap(DraftSettings(resumeMockKey = draftKey)))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The three maps are filled only by loadRankings(JsonObject), keyed by each ranking's
     * positionFilter, so a later entry with the same filter replaces an earlier one; only the
     * "Overall" entry is read afterwards.
     */
    val ecrRankingsSTD = HashMap<String, DraftRankings>()
    val ecrRankingsPPR = HashMap<String, DraftRankings>()
    val ecrRankingsHALF = HashMap<String, DraftRankings>()
    /**
     * Empty means no scheduled draft; when set it is sent as "scheduledDraft" to the draft
     * endpoint and as "scheduledDraftKey" to the pick predictor and the analyzer.
     */
    var scheduledDraftKey = ""

    /**
     * Comes from the settings and is sent only by resumeMock as "round"; callDraftEndpoint sends
     * draft.round instead. revertPick lowers it by one on each revert.
     */
    var curRound = 0

    /**
     * A non-empty key makes loadDraftRoom call resumeMock instead of starting a mock, and makes
     * onCreate keep the default clock rather than the one in the settings. restartDraft clears it.
     */
    var resumeKey = ""

    /**
     * Only the keys are read in this class, to keep roster tokens that are real positions:
     * "QB,WR/RB/TE,BN" split on "/" and "," gives QB, WR, RB, TE, and "BN" is dropped because it
     * is not a key.
     */
    var NFLchartOrder = mapOf("QB" to 1, "RB" to 2, "WR" to 3, "TE" to 4, "K" to 5, "DST" to 6, "DL" to 7, "LB" to 8, "DB" to 9, "IDP" to 10)

    var MLBchartOrder = mapOf("C" to 1, "1B" to 2, "2B" to 3, "SS" to 4, "3B" to 5, "OF" to 6, "P" to 7, "SP" to 8, "RP" to 9)

    /**
     * Index into draft.drafters of the team shown in the Rosters tab; it starts at the user's seat
     * and follows the spinner selection.
     */
    var selectedShowRosterPos = 0

    /**
     * Every network request and the modal animation timer are added here. onPause calls clear(),
     * which disposes them but leaves the container usable, so a response still in flight when the
     * screen pauses is never delivered.
     */
    internal var subscriptions = CompositeDisposable()

    internal var gson = Gson()

    lateinit var timer: TimeCounter

    lateinit var dispoableTimer: Disposable

    /**
     * Picks already stepped through in the pick modal. addPlayerToDraftModal appends one pick from
     * draft.picks at a time until both lists have the same size, and revertPick removes an entry
     * from here for every pick it removes from the draft.
     */
    var draftModalPicks = ArrayList<SimulatorPicks>()

    lateinit var suggestionAdapter: SuggestionAdapter

    /**
     * Runs the countdown: each posted runnable calls startClock with one second less, and
     * removeCallbacksAndMessages(null) stops the chain wherever it is.
     */
    var clockHandler = Handler()

    /**
     * Last second value passed to startClock; onResume restarts the countdown from it, so a paused
     * clock carries on where it stopped.
     */
    internal var timeLeft = 60

    /**
     * Seconds per pick. 0 means no clock, and startClock then hides the clock view and runs no
     * countdown.
     */
    internal var draftClock = 60

    /**
     * Set by the drawer's auto-draft item. While true, the modal steps every 100 ms instead of 500
     * ms, and each endpoint response also calls animatePickDialog.
     */
    var autoDraft = false
    /**
     * Taken from the display metrics in onCreate and multiplied into the pixel sizes of the
     * analysis tables and standings bars.
     */
    internal var scaledDensity = 0f

    /**
     * Assigned only when the analyzer response arrives; displayAdvancedAnalysis reads it, so that
     * response has to come in before the detailed analysis button is used.
     */
    lateinit var analysisObject: JSONObject

    /**
     * Inside the class, log calls that use TAG resolve to this instance property, not to the
     * companion's TAG.
     */
    internal var TAG = "Simulator"

    /**
     * Created only by checkToDisplayAds when its conditions hold, which is why processAnalysis
     * checks isInitialized before showing it.
     */
    lateinit var publisherInterstitialAd: PublisherInterstitialAd

    /**
     * Strengths and weaknesses are appended when the analyzer response is handled; processAnalysis
     * then sorts them and merges entries that differ only in case before displaying them.
     */
    internal var strengths = ArrayList<String>()

    internal var weaknesses = ArrayList<String>()

    /**
     * Overall ranking for the chosen scoring. It supplies the player order for suggestions, the
     * pick predictor, searches and the position map, and it is set by isAbleToloadRankings or by
     * loadRankings(JsonObject).
     */
    lateinit var draftRankings: DraftRankings

    /**
     * Ranking shown in the cheat sheet. It starts equal to draftRankings, and the cheat sheet
     * spinner can swap in the overall ranking of a saved cheat sheet.
     */
    lateinit var cheatSheetRankings: DraftRankings

    var scoringType = ""

    /**
     * Scoring code from the settings; onCreate maps 1 to "STD", 2 to "PPR" and 5 to "HALF", and
     * the same code selects which ECR list is read from the cache.
     */
    var scoringTypeInt = 0

    /**
     * Current draft state. updateDraft replaces the whole object after each server response, so
     * code that holds an old reference to its lists sees stale data.
     */
    lateinit var draft: Draft

    /**
     * Player id mapped to the value the analyze endpoint returned for that player.
     * runPickPredictor writes into it without clearing it first, so new values overwrite old ones
     * and ids that are no longer returned keep their last value.
     */
    var pickPredictor = HashMap<Long, Int>()

    /**
     * Position key mapped to ranked player ids, built by setPositionFilterMap. A player can appear
     * under several keys (an MLB "SS" goes under Util, MI, IF and "SS"). Drafted players are never
     * removed from it; readers remove them from copies instead.
     */
    var positionMap = HashMap<String, ArrayList<Long>>()

    /**
     * The SuggestionAdapter holds this same list, so clearing and refilling it and then calling
     * notifyDataSetChanged is how the suggestions on screen change.
     */
    var suggestedPlayers = ArrayList<FantasyPlayer>()

    var clockPaused = false

    /**
     * Filter pill selected for suggestions and the cheat sheet, and for the pick predictor on the
     * next field; "ALL" means the whole ranking instead of one positionMap entry.
     */
    var selectedPosition = "ALL"

    var ppSelectedPosition = "ALL"

    /**
     * Created in loadDraftRoom over draftModalPicks; the endpoint response handlers call it, so
     * the draft room must be loaded before any response arrives.
     */
    lateinit var draftLogAdapterModal: NewDraftLogAdapter

    /**
     * When false, drafted ids are removed from the cheat sheet and search lists. The showTaken_tv
     * label switches it and redraws the cheat sheet.
     */
    var showTaken = false

    /**
     * Filled by networkComponent.inject in onCreate; every request below depends on that having
     * run.
     */
    @Inject internal lateinit var service: PartnerService
    /**
     * Set in onAttach. It hides Fragment.context, and the many `context!!` uses here read this
     * field.
     */
    internal var context: Context? = null

    /**
     * Inflated once and then returned again by every later onCreateView, because retainInstance
     * keeps this instance and its fields across configuration changes.
     */
    internal var fragmentView: View? = null
    /**
     * The view that onViewCreated last set up. If the same view comes back, setup is skipped, so
     * tabs, pills and listeners are not added a second time.
     */
    private var preparedView: View? = null

    lateinit var networkComponent: NetworkComponent

    /**
     * Listener for the four draft-room tabs added by setTabLayout; tab positions 0 to 3 are
     * Players, Rosters, Draft Log and Predictor. The Predictor tab is open only above the BASIC
     * level.
     */
    private val defaultTabListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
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
                    // Selecting the previous tab again before starting the upgrade screen keeps
                    // the Predictor view from showing and leaves selectedTab unchanged.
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
     * Index of the last top tab the user was allowed to open. updateViews selects it again after
     * each response and reruns the predictor when it is 3.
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

        // Tab positions here follow setDraftAnalysisTab: Grade, Projections, Rosters, Draft Log.
        // Each tab except Grade also logs a Firebase event.
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == 0) {
                showGradeAnalysis()
            } else if (tab.position == 1) {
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

    /**
     * Player id mapped to the vote percentage from the compare endpoint. SuggestionAdapter gets
     * this same map, so comparePlayers clearing and refilling it updates the vote numbers shown.
     */
    var votingPcts: HashMap<Long, Int> = HashMap()

    /**
     * Empty until showAnalysis sets it to "postdraft"; it is the start of the Firebase event names
     * "<prefix>_draft_end" and "<prefix>_analysis".
     */
    open var firebasePrefix: String = ""

    /**
     * The dialog built by onCreateDialog exists by this point, so its window can get the dialog
     * animation style; `dialog!!` requires the fragment to be shown as a dialog.
     */
    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0);
        val window = this.dialog!!.window!!
        window.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Stretches the dialog window to fill the screen on every start. The null check covers the
     * fragment being used without a dialog.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The component is built and injected first because onViewCreated soon needs `service` for
        // the rankings request.
        networkComponent = DaggerNetworkComponent.builder().networkModule(NetworkModule(getContext())).build()
        networkComponent.inject(this)
        scaledDensity = resources.displayMetrics.scaledDensity

        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

        // Without arguments `draft` is never assigned, and the MLB stat lookups below and later
        // view setup would then fail on the uninitialised lateinit.
        val arg = arguments
        if (arg != null) {
            val draftSettings = Parcels.unwrap<DraftSettings>(arg.getParcelable("draftSettings"))
            draft = Draft()
            draft.teamCount = draftSettings.teamCount
            draft.userPos = draftSettings.userPos
            // Turns the settings' flex shorthands into explicit slash lists, for example
            // "QB,RB,W/R,SF" becomes "QB,RB,WR/RB,QB/WR/RB/TE". "WRT" is replaced before "W/R", so
            // a "WRT" token is expanded as a whole.
            draft.rosterPositions = draftSettings.positionDesc.replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB").replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE")

            val scoringType = draftSettings.scoringType
            // Codes other than 1, 2 and 5 are sent as their number, so 3 becomes "3".
            val scoringTypeString = when (scoringType) {
                1 -> "STD"
                2 -> "PPR"
                5 -> "HALF"
                else -> scoringType.toString()
            }
            //If it IDP then set the flag
            if (draft.rosterPositions.contains("IDP") || draft.rosterPositions.contains("LB") || draft.rosterPositions.contains("DB")) {
                draft.isIDP = true
            }
            scoringTypeInt = draftSettings.scoringType
            draft.scoring = scoringTypeString
            selectedShowRosterPos = draft.userPos
            curRound = draftSettings.round
            resumeKey = draftSettings.resumeMockKey
            scheduledDraftKey = draftSettings.scheduledDraftKey
            // For a resumed mock the settings clock is ignored and draftClock keeps its default of
            // 60.
            if (resumeKey.isNullOrEmpty()) {
                draftClock = draftSettings.clock
            }
            if(ConfigUtils.isMLB()) {
                draft.universe = draftSettings.universe
                // The MLB categories are sent as one comma list, for example [3, 7] becomes "3,7";
                // getPitcherStatCategories and getBattingStatCategories split it back.
                draft.statCategories = draftSettings.scoringCategories.joinToString(",")
            }
        }
        if(ConfigUtils.isMLB()) {
            // Overwrites the shared top-level pitcherStats and battingStats lists from the drafts
            // package, so other screens that read them see this draft's categories.
            pitcherStats = getPitcherStatCategories()
            battingStats = getBattingStatCategories()
        }
        // The countdown starts from the full clock, or from 60 when a mock is resumed.
        timeLeft = draftClock
    }

    /**
     * Turns draft.statCategories ids back into lowercase category names. It walks
     * pitchingCategories in their own order, looks up each name's id in MLBStatCategoryMap and
     * keeps it if the id is in the draft's list, so the output follows pitchingCategories, not the
     * stored list. An empty list gives the five defaults, and a token that is not a number makes
     * toInt throw.
     */
    private fun getPitcherStatCategories() : ArrayList<String> {
        val selectedCategories = ArrayList<String>()
        val scoringCategories  = draft.statCategories

        if(scoringCategories.isNullOrEmpty())
            return arrayListOf("w", "sv", "era", "whip", "k")

        val statList : List<Int> = draft.statCategories.split(","). map {
            it.toInt()
        }

        for(category in pitchingCategories) {
            val statId = MLBStatCategoryMap[category]
            if(statList.contains(statId))
                selectedCategories.add(category.lowercase(Locale.getDefault()))
        }

        return selectedCategories
    }

    /**
     * Works the same way as getPitcherStatCategories, over battingCategories and with five batting
     * defaults when no categories are stored.
     */
    private fun getBattingStatCategories() : ArrayList<String> {
        val selectedCategories = ArrayList<String>()
        val scoringCategories  = draft.statCategories

        if(scoringCategories.isNullOrEmpty())
            return arrayListOf("r", "hr", "rbi", "sb", "avg")

        val statList : List<Int> = draft.statCategories.split(","). map {
            it.toInt()
        }

        for(category in battingCategories) {
            val statId = MLBStatCategoryMap[category]
            if(statList.contains(statId))
                selectedCategories.add(category.lowercase(Locale.getDefault()))
        }

        return selectedCategories
    }

    /**
     * The parameter is not used. MLB looks up scoring 1 first, but after a cache reload both
     * sports retry with scoringTypeInt. Unlike isAbleToloadRankings, this does not set
     * cheatSheetRankings.
     */
    fun loadRankings(scoringType: Int?) {
        val cache = SportCache.getCache("nfl")
        var overallList = if(ConfigUtils.isMLB()) cache.getEcr("Overall", 1) else cache.getEcr("Overall", scoringTypeInt)
        if (overallList == null) {
            cache.loadRankings(activity!!)
            overallList = cache.getEcr("Overall", scoringTypeInt)
        }
        draftRankings = overallList
    }

    fun setFullScreen() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * The dialog uses the theme set by setStyle in onCreate. Back press opens the exit
     * confirmation instead of closing, so leaving always goes through displayExitWindow.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                displayExitWindow()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        retainInstance = true
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_simulator, container, false)
        }
        // A view reused after a rotation still sits in the old dialog, which must let it go first.
        (fragmentView!!.parent as? ViewGroup)?.removeView(fragmentView)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the same view returned after a rotation, repeating setup would add a second set of
        // tabs and listeners.
        if (view === preparedView) return
        preparedView = view

        // onComplete or onError of the rankings request dismisses this indicator.
        Helpers.showLoadingIndidcator(context!!, "Loading Draft Room")
        // A synchronous cache hit builds the room at once, and loadDraftRoom then dismisses the
        // loading indicator itself; otherwise the room is built in the network response handler.
        if (isAbleToloadRankings(scoringTypeInt)) {
            loadDraftRoom()
        } else {
            getRankingsFromServer()
        }
    }

    /**
     * Fetches the NFL rankings, then parses them and builds the draft room on the main thread. An
     * exception from parsing or from loadDraftRoom inside onNext is dropped, and onComplete still
     * dismisses the loading indicator.
     */
    private fun getRankingsFromServer() {
        val rankingsObservable = service.getRankings("nfl")
        subscriptions.add(rankingsObservable.
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onComplete() {
                    Helpers.dismissDialog()
                    Log.v(TAG, "onComplete")
                }

                override fun onError(e: Throwable) {
                    Helpers.dismissDialog()
                    Timber.e(e.message)
                    Toast.makeText(context!!, "Unable to load rankings", Toast.LENGTH_LONG).show()
                }

                override fun onNext(response: JsonObject) {
                    try {
                        loadRankings(response)
                        loadDraftRoom()
                    } catch (ex: Exception) {
                    }
                }

            }))
    }

    /**
     * Interface for when click events happen.
     */
    interface OnPlayerClick {
        fun onDraftClick(id: Long)

        fun onPlayerClick(id: Long)

        fun onMoreSuggestionClick()
    }

    /**
     * Loads ECR and ADP rankings from a rankings response.
     *
     * @param response rankings response
     */
    fun loadRankings(response: JsonObject) {
        // Each of the six keys is optional. ECR lists fill the per-scoring maps keyed by position
        // filter. From the ADP lists, only rankings whose title contains "composite" reach the
        // cache, stored under codes 1, 2 and 5 to match STD, PPR and HALF.
        val jsonObj = JSONObject(response.toString())
        if (jsonObj.has("ecr")) {
            val ecrJson = jsonObj.getJSONArray("ecr")
            for (i in 0 until ecrJson.length()) {
                val ranking = DraftRankings("nfl", "STD", ecrJson.getJSONObject(i))
                ecrRankingsSTD[ranking.positionFilter] = ranking
            }
        }
        if (jsonObj.has("adp")) {
            val adpJson = jsonObj.getJSONArray("adp")
            for (i in 0 until adpJson.length()) {
                val ranking = DraftRankings("nfl", "STD", adpJson.getJSONObject(i))
                if (ranking.title.lowercase().contains("composite")) {
                    SportCache.getCache("nfl").setADPRankings(ranking, 1)
                }
            }
        }
        if (jsonObj.has("ecr_ppr")) {
            val ecrJson = jsonObj.getJSONArray("ecr_ppr")
            for (i in 0 until ecrJson.length()) {
                val ranking = DraftRankings("nfl", "PPR", ecrJson.getJSONObject(i))
                ecrRankingsPPR[ranking.positionFilter] = ranking
            }
        }
        if (jsonObj.has("adp_ppr")) {
            val adpJson = jsonObj.getJSONArray("adp_ppr")
            for (i in 0 until adpJson.length()) {
                val ranking = DraftRankings("nfl", "PPR", adpJson.getJSONObject(i))
                if (ranking.title.lowercase().contains("composite")) {
                    SportCache.getCache("nfl").setADPRankings(ranking, 2)
                }
            }
        }
        if (jsonObj.has("ecr_half")) {
            val ecrJson = jsonObj.getJSONArray("ecr_half")
            for (i in 0 until ecrJson.length()) {
                val ranking = DraftRankings("nfl", "HALF", ecrJson.getJSONObject(i))
                ecrRankingsHALF[ranking.positionFilter] = ranking
            }
        }
        if (jsonObj.has("adp_half")) {
            val adpJson = jsonObj.getJSONArray("adp_half")
            for (i in 0 until adpJson.length()) {
                val ranking = DraftRankings("nfl", "HALF", adpJson.getJSONObject(i))
                if (ranking.title.lowercase().contains("composite")) {
                    SportCache.getCache("nfl").setADPRankings(ranking, 5)
                }
            }
        }

        // Picks the Overall list for the scoring in use: 2 means PPR, 5 means HALF, and any other
        // code, 1 or 3 for example, falls back to STD. The `!!` throws when the response had no
        // Overall entry for that scoring, and the caller's onNext swallows that.
        if (scoringTypeInt == 2) {
            this.draftRankings = ecrRankingsPPR["Overall"]!!
        } else if (scoringTypeInt == 5) {
            this.draftRankings = ecrRankingsHALF["Overall"]!!
        } else {
            this.draftRankings = ecrRankingsSTD["Overall"]!!
        }
        this.cheatSheetRankings = this.draftRankings
    }

    /**
     * Loads the overall rankings from the cache.
     *
     * @param scoringType not used; [scoringTypeInt] is used instead
     *
     * @return true if rankings have loaded
     */
    private fun isAbleToloadRankings(scoringType: Int): Boolean {
        try {
            val cache = SportCache.getCache("nfl")
            var rankings =
                if (ConfigUtils.isMLB())   cache.getEcr("Overall", 1) else cache.getEcr(
                    "Overall", scoringTypeInt
                )
            if (rankings == null) {
                cache.loadRankings(activity!!)
                rankings = cache.getEcr("Overall", scoringTypeInt)
            }
            //            STD 1, PPR 2, HALF 5
            draftRankings = rankings
            cheatSheetRankings = rankings
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Load draft room with data and views.
     */
    fun loadDraftRoom() {
        setTabLayout()
        setPlayerTabs()
        setSearchListener()
        requireView().findViewById<FPHorizontalScrollView>(R.id.positions_scroll_view)
            .setOnScrollChangedListener(object : FPHorizontalScrollView.OnScrollChangedListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}

                override fun onScrollDirectionChanged(direction: FPHorizontalScrollView.Direction) {}

                override fun onScrolledToLeft() {}

                override fun onScrolledToRight() {}
            })
        initalizePickPredictorPositionFilter()
        initalizePositionFilter()
        initCSSpinner()
        requireView().findViewById<ImageView>(R.id.nav_close).setOnClickListener {
            displayExitWindow()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_get_help).setOnClickListener {
            onDrawerGetHelp()
        }
        setNavClickListener()
        requireView().findViewById<ImageView>(R.id.nav_settings).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }

        // positionMap has to be filled before any position pill or per-position suggestion reads
        // it.
        setPositionFilterMap()
        // The adapter is given suggestedPlayers and votingPcts by reference, so later changes to
        // either collection show up after notifyDataSetChanged.
        suggestionAdapter = SuggestionAdapter(
            context!!,
            suggestedPlayers,
            votingPcts,
            draftRankings,
            object : OnPlayerClick {
                override fun onDraftClick(id: Long) {
                    draftPlayer(id)
                }

                override fun onPlayerClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    displayPlayerCard(player)
                }

                override fun onMoreSuggestionClick() {
                    addSuggestionFromServer()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.queue_rv).adapter = suggestionAdapter
        requireView().findViewById<RecyclerView>(R.id.queue_rv).layoutManager =
            LinearLayoutManager(context!!)

        requireView().findViewById<ImageView>(R.id.nav_close).setOnClickListener {
            displayExitWindow()
        }
        requireView().findViewById<ImageView>(R.id.nav_settings).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }

        // The modal log shares draftModalPicks, so appending to that list and calling notify is
        // how new picks appear in the pick modal.
        draftLogAdapterModal = NewDraftLogAdapter(context!!, draftModalPicks, true)
        requireView().findViewById<RecyclerView>(R.id.draft_log_modal).adapter =
            draftLogAdapterModal
        val layoutManager = LinearLayoutManager(context!!)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        requireView().findViewById<RecyclerView>(R.id.draft_log_modal).layoutManager = layoutManager
        requireView().findViewById<TextView>(R.id.current_clock_setting).text =
            "$draftClock seconds"
        // Sets up the banner and the interstitial before the first draft request, so an
        // interstitial may be loaded by the time showAnalysis runs.
        checkToDisplayAds()

        com.evdenor.android.util.Helpers.dismissDialog()
        // A non-empty resume key reloads the saved mock; otherwise the current settings are sent
        // to start a new one.
        if (resumeKey.isNotEmpty()) {
            resumeMock()
        } else {
            callDraftEndpoint()
        }
    }

    /**
     * Initialize player card viewer
     *
     * @param player - Fantasy player
     */
    open fun displayPlayerCard(player: FantasyPlayer) {
        val helpCard = FPPlayerCardFragment()
        helpCard.setCallingActivity(activity!! as androidx.appcompat.app.AppCompatActivity)
        helpCard.setConfig(
            com.evdenor.playercards.objects.FPPlayerCardConfig.initDWCard(
                sport = com.evdenor.playercards.objects.FPSport.valueOf("nfl"),
                playerId = player.fpId.toString(),
                currentYear = ConfigUtils.CURRENT_YEAR.toInt(),
                scoring = com.evdenor.playercards.objects.FPPlayerCardOptionsScoring.standard,
                draftInterface = this,
                cardInterface = object :
                    com.evdenor.playercards.objects.FPPlayerCardInterface {
                    override fun launchSharedFragment(fragment: Fragment) {
                        // Only DialogFragment instances can be shown through the child manager
                        // here; any other fragment type is ignored.
                        if (fragment is DialogFragment) {
                            fragment.show(childFragmentManager, "");
                        }
                    }

                    override fun comparePlayers(firstId: String, secondId: String) {
                    }

                    override fun addToTrade(playerId: String) {
                    }

                    override fun addToWaiver(playerId: String) {
                    }

                    override fun cardClosed() {
                    }

                    override fun animatingCardIn() {
                    }

                    override fun importTeam() {
                    }

                    override fun addToCompare(playerId: String) {

                    }
                },
                hideOptions = mutableListOf(FPPlayerCardHideOptions.starButton),
                site = com.evdenor.playercards.objects.FPSite.yahoo,
                comparePlayers = null
            )
        );
        helpCard.show(childFragmentManager, "")
    }

    /**
     * Listen to clicks on game board navigation.
     */
    open fun setNavClickListener() {
        requireView().findViewById<LinearLayout>(R.id.drawer_revert_pick_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            revertPick()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_auto_draft_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            autoDraft = true
            autoDraft()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_restart_draft_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            restartDraft()
        }
        requireView().findViewById<RelativeLayout>(R.id.drawer_draft_clock_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            showClockSettings()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_get_help).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
        }
    }

    /**
     * Undoes the user's latest pick. It walks draft.picks from the newest backwards, removing each
     * pick, its modal entry and its id from the owning team, until it reaches the user's previous
     * pick, then sends the shortened state. Example: user picks A at index 4 and B at index 19 of
     * 25 picks; indices 24 down to 5 are removed, B included, and the request goes out with 5
     * picks.
     */
    fun revertPick() {
        val userPlayers: ArrayList<Long> = draft.drafters[draft.userPos].players
        if (userPlayers.size == 0) {
            return
        }
        // With only one user pick there is no earlier pick to stop at, so the whole draft restarts
        // instead.
        if (userPlayers.size == 1) {
            restartDraft()
            return
        }
        val lastPickPlayerID: Long = userPlayers[userPlayers.lastIndex - 1]
        val oldPlayers: List<Long> = draft.picks.map { it.id }
        curRound = curRound-1
        for (id in oldPlayers.lastIndex downTo 0) {
            if (oldPlayers[id] == lastPickPlayerID) {
                callDraftEndpoint()
                return
            }
            // Picks are removed newest first, so the popped id is its team's last entry, which is
            // why the team's last element is removed. draftModalPicks must hold at least as many
            // entries as are removed here.
            draft.picks.removeAt(draft.picks.lastIndex)
            draftModalPicks.removeAt(draftModalPicks.lastIndex)
            for (team in draft.drafters) {
                if (team.players.contains(oldPlayers[id])) {
                    team.players.removeAt(team.players.lastIndex)
                }
            }
        }
    }

    /**
     * One request with cmd "autopick"; its response goes through the same update path as a manual
     * pick.
     */
    fun autoDraft() {
        callDraftEndpoint(hashMapOf("cmd" to "autopick"))
    }

    /**
     * Counts down by calling itself every second through clockHandler. Clearing the handler first
     * keeps only one chain running. The label shows minutes and zero-padded seconds: 75 shows
     * "1:15" and 5 shows "0:05". Reaching 0 calls forcePick, and a 0 clock or a completed draft
     * hides the label.
     */
    fun startClock(sec: Int = draftClock) {
        if (draftClock != 0 && !draft.isCompleted) {
            requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.VISIBLE
            timeLeft = sec
            clockHandler.removeCallbacksAndMessages(null)
            if (requireView().findViewById<TextView>(R.id.clock_tv) != null) {
                requireView().findViewById<TextView>(R.id.clock_tv).text = "${sec/60}:${if (sec%60 < 10) { "0" } else {""}}${sec%60}"
                requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.VISIBLE
            }
            if (sec > 0) {
                clockHandler.postDelayed(object : Runnable {
                    override fun run() {
                        startClock(sec-1)
                    }
                }, 1000)
            } else {
                forcePick()
            }
        } else {
            clockHandler.removeCallbacksAndMessages(null)
            requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.GONE
        }
    }

    /**
     * At time-out the server's first suggestion is offered as the auto-pick in a dialog that
     * cannot be cancelled. Nothing is sent until OK. If no suggestion or player is found, the
     * exception is swallowed, no dialog appears and the clock stays stopped at 0:00.
     */
    open fun forcePick() {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
            val id = draft.suggestions[0]
            val sportCache = SportCache.getCache("nfl")
            val player = sportCache.getPlayerFromId(id)
            builder.setTitle("Time's up!").setCancelable(false).setMessage("Auto-pick drafted ${player.fullName} (${player.realTeam} - ${player.position})")
                .setNegativeButton("Revert Pick", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    // The auto-pick is sent only on OK, so reverting it leaves the user's own
                    // picks as they are and gives the user the clock again.
                    startClock()
                })
                .setNeutralButton("Clock Settings", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    showClockSettings()
                })
                .setPositiveButton("OK", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    callDraftEndpoint(hashMapOf("cmd" to "draft", "pick" to player.fpId.toString()))
                    startClock()
                })
            builder.show()
        } catch (e: Exception) { }
    }

    /**
     * The options map in order to 15, 30, 60, 90 and 120 seconds; "No Clock" stores 0, which makes
     * startClock hide the clock. The choice is saved under "Clk" and the countdown restarts at
     * once with it.
     */
    protected fun showClockSettings() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context!!)
        builder.setTitle("Set Clock Settings...")
        builder.setCancelable(false)
        val optionsList = arrayOf<CharSequence>("15 seconds", "30 seconds", "1 minute", "90 seconds", "2 minutes",  "No Clock")
        builder.setItems(optionsList) { dialog, which ->
            when (which) {
                0 -> draftClock = 15
                1 -> draftClock = 30
                2 -> draftClock = 60
                3 -> draftClock = 90
                4 -> draftClock = 120
                else -> draftClock = 0
            }
            requireView().findViewById<TextView>(R.id.current_clock_setting).text = "$draftClock seconds"
            ConfigureMockDraftActivity.setConfigValue(context!!, "Clk", draftClock)
            startClock()
            dialog.dismiss()
        }

        builder.show()
    }

    fun restartDraft() {
        try {
            // Only team count, user position, roster positions, scoring, IDP, universe and stat
            // categories carry over. Everything else starts from a fresh Draft.
            val copiedDraft: Draft = draft.copy()
            // The settings are read back from a copy because `draft` is replaced on the next line.
            draft = Draft()
            draft.teamCount = copiedDraft.teamCount
            draft.userPos = copiedDraft.userPos
            draft.rosterPositions = copiedDraft.rosterPositions
            draft.scoring = copiedDraft.scoring
            draft.isIDP = copiedDraft.isIDP
            draft.universe = copiedDraft.universe
            draft.statCategories = copiedDraft.statCategories
            selectedShowRosterPos = draft.userPos
            draftModalPicks.clear()
            draftLogAdapterModal.notifyDataSetChanged()
            // Clearing the resume key starts a new mock on the next request instead of reloading
            // the saved one. Exceptions from this block, such as the modal adapter not being
            // ready, are swallowed.
            resumeKey = ""
            callDraftEndpoint()
        } catch (e: Exception) { }
    }

    /**
     * Fills positionMap from a ranking's ids in ranking order, so each entry keeps players
     * best-ranked first. It adds to the map without clearing it, so calling it again appends the
     * same ids a second time.
     */
    fun setPositionFilterMap(rankings: DraftRankings = draftRankings) {
        val ids: ArrayList<Long> = ArrayList(rankings.playerIDs)
        if (draft.isIDP) {
            // For IDP drafts, each roster token that is a known position also pulls in that
            // position's ECR list, with scoring 0, from the cache. For example "QB,LB,DB" adds QB,
            // LB and DB players not already in the overall ranking.
            val rosterPos: List<String> = draft.rosterPositions.replace("/", ",").split(",")
                .filter { it in NFLchartOrder }
            // Add idps from ECR
            for (rPos: String in rosterPos) {
                SportCache.getCache("nfl").getEcr(rPos, 0).playerIDs.forEach { nid: Long ->
                    if (!ids.contains(nid)) {
                        ids.add(nid)
                    }
                }
            }
        }
        for (id: Long in ids) {
            val sportCache = SportCache.getCache("nfl")
            val player: FantasyPlayer? = sportCache.getPlayerFromId(id)
            if (player != null) {
                // MLB players are keyed by positionId, NFL players by position.
                val position = if (ConfigUtils.isMLB()) {
                    player.positionId
                } else {
                    player.position
                }
                // MLB groups use substring tests on the position string. "SS" goes under Util, MI,
                // IF and its own "SS" key; "1B,3B" goes under Util, CI, IF and under the whole
                // string "1B,3B" from the branch below. A player's own key is always the full
                // string.
                if (ConfigUtils.isMLB()) {
                    if (isOutFieldPosition(position!!)) {
                        addPlayerIDToPositionMap("OF", id)
                    }

                    if (isUtilPosition(position)) {
                        addPlayerIDToPositionMap("Util", id)

                    }

                    if (isMiddleInfield(position)) {
                        addPlayerIDToPositionMap("MI", id)
                    }

                    if (isCenterInfield(position)) {
                        addPlayerIDToPositionMap("CI", id)
                    }

                    if (isInfield(position)) {
                        addPlayerIDToPositionMap("IF", id)
                    }
                }
                // Any MLB position containing "P" counts as a pitcher: "SP,RP" goes under SP, RP
                // and P and skips the own-position key.
                if (ConfigUtils.isMLB() && position!!.contains("P")) {

                    if (position.contains("SP")) {
                        addPlayerIDToPositionMap("SP", id)
                    }


                    if (position.contains("RP")) {
                        addPlayerIDToPositionMap("RP", id)
                    }

                    addPlayerIDToPositionMap("P", id)
                } else if (!draft.isIDP) {
                    addPlayerIDToPositionMap(position!!, id)
                } else if (isIDPPosition(position!!)) {

                    if (isDLTypePosition(position)) {
                        addPlayerIDToPositionMap("DL", id)
                        addPlayerIDToPositionMap("IDP", id)
                    }

                    if (isDBTypePosition(position)) {
                        addPlayerIDToPositionMap("DB", id)
                        addPlayerIDToPositionMap("IDP", id)
                    }

                    if (isLBTypePosition(position)) {
                        addPlayerIDToPositionMap("LB", id)
                        addPlayerIDToPositionMap("IDP", id)
                    }

                } else {
                    addPlayerIDToPositionMap(position, id)
                }
            }
        }
    }

    /**
     * Appends without checking for duplicates; list order is the order in which
     * setPositionFilterMap reaches the ids.
     */
    private fun addPlayerIDToPositionMap(pos: String, l: Long) {
        if (positionMap.containsKey(pos)) {
            val list: ArrayList<Long> = positionMap[pos]!!
            list.add(l); positionMap[pos] = list
        } else {
            val list: ArrayList<Long> = ArrayList()
            list.add(l); positionMap[pos] = list
        }
    }

    private fun isInfield(pos: String): Boolean {
        return pos.contains("1B") || pos.contains("2B") || pos.contains(
            "3B"
        ) || pos.contains("SS")
    }

    private fun isCenterInfield(pos: String): Boolean {
        return pos.contains("1B") || pos.contains("3B")
    }

    private fun isMiddleInfield(pos: String): Boolean {
        return pos.contains("2B") || pos.contains("SS")
    }

    /**
     * Util holds every MLB position without a "P", so all hitters.
     */
    private fun isUtilPosition(pos: String): Boolean {
        return !pos.contains("P")
    }

    /**
     * Any "F" counts as outfield, so "LF", "CF", "RF" and "OF" all match.
     */
    private fun isOutFieldPosition(pos: String): Boolean {
        return pos.contains("F")
    }

    /**
     * Writes the display density into the shared top-level screenDensity used to size the pills.
     */
    fun setScreenDensity() {
        val metrics = DisplayMetrics()
        val windowManager = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        com.evdenor.screenDensity = metrics.density
    }

    /**
     * Rebuilds the player filter pills as "ALL" plus the distinct roster tokens in roster order.
     * NFL tokens are split on "/" too: "QB,RB,RB,WR/RB/TE,BN" gives ALL, QB, RB, WR, TE. Each pill
     * is 50 density units wide, and its text is compared with selectedPosition to choose its
     * colour.
     */
    fun initalizePositionFilter() {
        view!!.findViewById<LinearLayout>(R.id.position_ll).removeAllViews()
        val positions = ArrayList<String>()
        positions.add("ALL")
        val rosterPosStr = draft.rosterPositions
        val baseRosterPos = if (ConfigUtils.isMLB()) {
            rosterPosStr.split(",").filter { MLBchartOrder.containsKey(it) }
        } else {
            rosterPosStr.replace("/", ",").split(",").filter { NFLchartOrder.containsKey(it) }
        }
        positions.addAll(baseRosterPos.distinct())
        setScreenDensity()
        for (thePos in positions) {
            val layout = RelativeLayout(context!!)
            layout.tag = "$thePos"
            val scale = 4F
            val pmParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
            pmParams.setMargins(
                (scale * screenDensity).toInt(), 0, (scale * screenDensity).toInt(), 0
            )
            layout.layoutParams = pmParams
            val posTV = TextView(context!!)
            posTV.layoutParams = pmParams
            posTV.text = thePos
            posTV.isSingleLine = true
            posTV.textSize = 16F
            posTV.gravity = Gravity.CENTER
            posTV.setTypeface(null, Typeface.BOLD)
            posTV.setTextColor(if (thePos == selectedPosition) {
                Color.BLACK
            } else {
                Color.LTGRAY
            })

            if (Build.VERSION.SDK_INT > 16) {
                posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
            } else {
                posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
            }
            // Taps pass the pill's own text, which must match a positionMap key for a position
            // list to appear.
            posTV.setOnClickListener {
                changePositionFilter(thePos)
            }
            view!!.findViewById<LinearLayout>(R.id.position_ll).addView(posTV)
            checkPositionLLSize()
        }
    }

    /**
     * Runs after layout through post; when the pill row is narrower than the screen the arrow hint
     * views are removed. Each pill queues its own check.
     */
    fun checkPositionLLSize() {
        view!!.findViewById<LinearLayout>(R.id.position_ll).post {
            val display = activity!!.windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val phoneWidth = metrics.widthPixels
            val linearLayout = view!!.findViewById<LinearLayout>(R.id.position_ll)
            val positionLLWidth = linearLayout.width
            if (phoneWidth > positionLLWidth) {
                view!!.findViewById<RelativeLayout>(R.id.position_list_arrow_rl).removeAllViews()
            }
        }
    }

    fun initalizePickPredictorPositionFilter() {
        // PerfectDraftSimulator gets no predictor pills; for other classes this works like
        // initalizePositionFilter but uses ppSelectedPosition and the predictor filter.
        if (this !is PerfectDraftSimulator) {
            view!!.findViewById<LinearLayout>(R.id.pp_position_ll).removeAllViews()
            val positions = ArrayList<String>()
            positions.add("ALL")
            val rosterPosStr = draft.rosterPositions
            val baseRosterPos = if (ConfigUtils.isMLB()) {
                rosterPosStr.split(",").filter { MLBchartOrder.containsKey(it) }
            } else {
                rosterPosStr.replace("/", ",").split(",").filter { NFLchartOrder.containsKey(it) }
            }
            (positions as java.util.ArrayList<String>).addAll(baseRosterPos.distinct())
            setScreenDensity()
            for (thePos in positions) {
                val layout = RelativeLayout(context!!)
                layout.tag = "$thePos"
                val scale = 4F
                val pmParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
                pmParams.setMargins(
                    (scale * screenDensity).toInt(), 0, (scale * screenDensity).toInt(), 0)
                layout.layoutParams = pmParams
                val posTV = TextView(context!!)
                posTV.layoutParams = pmParams
                posTV.text = thePos
                posTV.isSingleLine = true
                posTV.textSize = 16F
                posTV.gravity = Gravity.CENTER
                posTV.setTypeface(null, Typeface.BOLD)
                posTV.setTextColor(
                    if (thePos == ppSelectedPosition) {
                        Color.BLACK
                    } else {
                        Color.LTGRAY
                    }
                )

                if (Build.VERSION.SDK_INT > 16)run {
                    posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
                } else {
                    posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
                }
                posTV.setOnClickListener {
                    changePickPredictorPositionFilter(thePos)
                }
                view!!.findViewById<LinearLayout>(R.id.pp_position_ll).addView(posTV)
                checkPositionLLSize()
            }
        }
    }

    /**
     * Shows the modal and starts stepping through the picks it has not shown yet.
     */
    fun animatePickDialog() {
        view!!.findViewById<RelativeLayout>(R.id.pickAnimationModal).visibility = View.VISIBLE
        addPlayerToDraftModal()
    }

    /**
     * Highlights the tapped pill by comparing pill text, then shows the full predictor for "ALL"
     * or that position's list minus drafted ids. A position without a positionMap entry makes the
     * `!!` throw, which is swallowed, so the highlight changes but the list does not.
     */
    private fun changePickPredictorPositionFilter(newPos: String) {
        try {
            val numOfChilds = view!!.findViewById<LinearLayout>(R.id.pp_position_ll).childCount
            for (i in 0 until numOfChilds) {
                if (view!!.findViewById<LinearLayout>(R.id.pp_position_ll).getChildAt(i) is TextView) {
                    val posTV = view!!.findViewById<LinearLayout>(R.id.pp_position_ll).getChildAt(i) as TextView
                    posTV.setTextColor(if (posTV.text == newPos) Color.BLACK else Color.LTGRAY)
                }
            }
            ppSelectedPosition = newPos
            if (newPos == "ALL") {
                updatePickPredictorView()
            } else {
                val filteredPositions = ArrayList(positionMap[newPos]!!)
                // This removes drafted ids from a copy, not from the list stored in positionMap
                // itself.
                filteredPositions.removeAll(draft.picks.map { it.id })

                val ppAdapter = PickPredictorAdapter(
                    context!!,
                    filteredPositions,
                    pickPredictor,
                    draftRankings,
                    object : OnPlayerClick {
                        override fun onDraftClick(id: Long) {
                            draftPlayer(id)
                        }

                        override fun onPlayerClick(id: Long) {
                        }

                        override fun onMoreSuggestionClick() {

                        }
                    }
                )
                view!!.findViewById<RecyclerView>(R.id.pick_predictor_rv).adapter = ppAdapter
                view!!.findViewById<RecyclerView>(R.id.pick_predictor_rv).layoutManager =
                    LinearLayoutManager(context!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the current suggestions as "currentQueue" and the drafted ids as "taken" to the
     * compare endpoint, then rebuilds suggestedPlayers in descending vote order. Players without
     * "percVote" drop out of the list. Example: votes {A:20, B:55, C:25} give B, C, A. With no
     * suggestions nothing is sent.
     */
    fun comparePlayers() {
        if (suggestedPlayers.size == 0) {
            return
        }

        val compareParams = hashMapOf<String, String?>()
        compareParams["origin"] = "android"
        compareParams["eligibilityRule"] = "-1"
        compareParams["teamCount"] = draft.teamCount.toString()
        compareParams["isAuction"] = "false"
        compareParams["rookiesOnly"] = "false"
        compareParams["cheatsheetKeys"] = "ECR"
        compareParams["hasIDP"] = draft.isIDP.toString()
        compareParams["draftAgainst"] = "both"
        compareParams["sport"] = "nfl".lowercase()
        if (ConfigUtils.isNFL()) {
            compareParams["universe"] = "-1"
        } else {
            if (draft.universe == 1) {
                compareParams["universe"] = "1"
            } else if (draft.universe == 2) {
                compareParams["universe"] = "2"
            } else {
                compareParams["universe"] = "0"
            }
        }
        compareParams["isProUser"] = LogInService.isAtleastPro(context!!).toString()
        compareParams["isMVP"] = LogInService.isAtleastMVP(context!!).toString()
        compareParams["isHOF"] = LogInService.isHOF(context!!).toString()
        if (LogInService.getApiKey(context!!).isNullOrEmpty() == false) {
            compareParams["forceKey"] = LogInService.getApiKey(context!!).toString()
        }


        if (ConfigUtils.isNFL()) {
            compareParams["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            compareParams["scoringSystem"] = draft.scoring.toString()
        } else {
            // Use stat categories only if there are any
            if (draft.statCategories.isNullOrEmpty() == false) {
                compareParams["userStats"] = draft.statCategories
            }
        }

        compareParams["positions"] = draft.rosterPositions.toString()
        // joinToString puts ", " between ids and the regex strips the spaces, so [1, 2, 3] is sent
        // as "1,2,3".
        compareParams["currentQueue"] =
            suggestedPlayers.map { it.fpId }.joinToString().replace("\\s".toRegex(), "")
        compareParams["taken"] =
            draft.picks.map { it.id }.joinToString().replace("\\s".toRegex(), "")

        // Subtracting the key gives a copy without the API key; the request itself still carries
        // it.
        Log.v("compareParams", (compareParams - "forceKey").toString())

        subscriptions.add(service.comparePlayers(compareParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onComplete() {
                    Log.v(TAG, "onComplete")
                }

                override fun onError(e: Throwable) {
                    Timber.e(e.message)
                }

                override fun onNext(response: JsonObject) {
                    try {
                        votingPcts.clear()
                        for (element in response.getAsJsonArray("players")) {
                            val player = JSONObject(element.toString())
                            if (player.has("percVote")) {
                                val percVote = player.getInt("percVote")
                                votingPcts[player.optLong("id", -1)] = percVote
                            }
                        }
                        // Highest vote percentage first
                        val sortedPctMap = votingPcts.entries.sortedWith(compareBy { it.value })
                            .map { it.key }.reversed()
                        suggestedPlayers.clear()
                        for (id in sortedPctMap) {
                            suggestedPlayers.add(SportCache.getCache("nfl").getPlayerFromId(id))
                        }
                        suggestionAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        Log.e(TAG, e.message!!)
                    }
                }
            })
        )
    }

    /**
     * Highlights the tapped pill, then fills suggestions when the Suggested tab is selected and
     * the cheat sheet otherwise, which includes the Search tab. Exceptions are swallowed.
     */
    open fun changePositionFilter(newPos: String) {
        try {
            selectedPosition = newPos
            val childCount = requireView().findViewById<LinearLayout>(R.id.position_ll).childCount
            for (i in 0 until childCount) {
                val child = requireView().findViewById<LinearLayout>(R.id.position_ll).getChildAt(i)
                if (child is TextView) {
                    // Highlight only the pill of the selected position
                    child.setTextColor(if (child.text == newPos) Color.BLACK else Color.LTGRAY)
                }
            }
            val tv = requireView().findViewById<TabLayout>(R.id.players_tabs)
            if (tv.selectedTabPosition == 0) {
                showSuggestions(newPos)
            } else {
                displayCheatSheet(newPos)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * "ALL" shows the server's suggestions. A position shows the first N remaining players of its
     * positionMap entry, in ranking order, after removing picks and keepers. Example with N=4: RB
     * list [10,11,12,13,14,15] with 11 drafted gives 10,12,13,14. A position with no entry changes
     * nothing. comparePlayers then reorders by votes.
     */
    private fun showSuggestions(newPos: String = "ALL", numberOfSuggestions: Int = 4) {
        if (newPos == "ALL") {
            suggestedPlayers.clear()
            for (number in draft.suggestions) {
                val player = SportCache.getCache("nfl").getPlayerFromId(number.toLong())
                suggestedPlayers.add(player)
            }
            comparePlayers()
        } else if (positionMap.containsKey(newPos)) {
            suggestedPlayers.clear()
            var temp = ArrayList(positionMap.get(newPos)!!)
            // temp is a copy of the list stored in positionMap, so removing picked and kept ids
            // here leaves the map whole for players a revert or restart frees.
            temp.removeAll(draft.picks.map { x -> x.id })
            if (draft.keepers != null && draft.keepers!!.isNotEmpty()) {
                temp.removeAll(parseKeepers(draft.keepers!!))
            }
            if (temp.size > numberOfSuggestions) {
                temp = ArrayList(temp.subList(0, numberOfSuggestions))
            }
            for (l in temp) {
                val player = SportCache.getCache("nfl").getPlayerFromId((l))
                suggestedPlayers.add(player)
            }
            comparePlayers()
        }
    }

    /**
     * Builds the cheat sheet list: the whole ranking for "ALL" or a copy of the positionMap entry,
     * minus AL or NL mismatches for universes 1 and 2, minus picks and keepers unless showTaken is
     * set. IDP positions switch to that position's ECR ranking. The taken ids also go to the
     * adapter, and any exception leaves the list as it was.
     */
    open fun displayCheatSheet(position: String = selectedPosition, rankings: DraftRankings = cheatSheetRankings) {
        try {
            requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = LinearLayout.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = RecyclerView.GONE
            requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.GONE
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = RelativeLayout.GONE
            var playerIdList = ArrayList<Long>()
            var taken = ArrayList<Long>()
            if (position == "ALL") {
                playerIdList.addAll(rankings.playerIDs)
            } else if (positionMap.containsKey(position)) {
                // Copies the map entry so the taken-player filtering below leaves positionMap
                // unchanged, as showSuggestions does.
                val temp = positionMap.get(position)!!.toTypedArray().toList()
                playerIdList.addAll(temp)
            }

            val pickedPlayers = draft.picks.map { x -> x.id }
            if(pickedPlayers.isNotEmpty()) {
                taken.addAll(pickedPlayers)
            }
            if (draft.keepers != null && draft.keepers!!.isNotEmpty()) {
                taken.addAll(parseKeepers(draft.keepers!!))
            }

            // The universe filter walks cheatSheetRankings, not the `rankings` argument, so only
            // players in that list can be removed this way.
            if (draft.universe == 1) {
                for (l in cheatSheetRankings.playerIDs) {
                    val p = SportCache.getCache("nfl").getPlayerFromId(l)
                    if (!p.isAL()) {
                        playerIdList.remove(l)
                    }
                }
            }

            else if (draft.universe == 2) {
                for (l in cheatSheetRankings.playerIDs) {
                    val p = SportCache.getCache("nfl").getPlayerFromId((l))
                    if (!p.isNL()) {
                        playerIdList.remove(l)
                    }
                }
            }

            if(!showTaken) {
                playerIdList.removeAll(taken)
            }
            playerIdList.distinct()

            var rankings_temp = rankings
            if (isIDPPosition(position)) {
                if (position == "LB") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("LB", scoringTypeInt)
                }

                if (position == "DL") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("DL", scoringTypeInt)
                }

                if (position == "DB") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("DB", scoringTypeInt)
                }

                if (position == "IDP") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("IDP", scoringTypeInt)
                }
            }

            val adapter = CheatSheetAdapter(
                context!!,
                ArrayList(playerIdList),
                rankings_temp,
                taken,
                object : OnPlayerClick {
                    override fun onDraftClick(playerId: Long) {
                        draftPlayer(playerId)
                        Log.v("onDraftCard", "Click")
                    }

                    override fun onPlayerClick(playerId: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(playerId)
                        displayPlayerCard(player)

                        Log.v("onPlayerClick", "Click")
                    }

                    override fun onMoreSuggestionClick() {
                        addSuggestionFromServer()
                    }
                })
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).layoutManager = LinearLayoutManager(context!!)
        } catch (e: Exception) {

        }
    }

    /**
     * Takes the second comma field of each ";"-separated entry as a player id: "3,1234;7,5678"
     * gives [1234, 5678]. One malformed entry makes the whole result empty.
     */
    private fun parseKeepers(keepers: String): ArrayList<Long> {
        return try {
            val playerIds = ArrayList<Long>()
            for(keeper in keepers.split(";")) {
                playerIds.add(keeper.split(",")[1].toLong())
            }
            playerIds
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Adds Suggested, Cheat Sheet and Search tabs and tints the first icon, since it starts
     * selected. Selecting Search only opens the search field. Reselecting Search reopens it,
     * because closing the search field hides it.
     */
    open fun setPlayerTabs() {
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Suggested").setIcon(
            R.drawable.ic_bulb_icon))
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Cheat Sheet").setIcon(
            R.drawable.ic_sheet))
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Search").setIcon(
            R.drawable.ic_search_black_48dp))
        requireView().findViewById<TabLayout>(R.id.players_tabs).getTabAt(0)!!.icon!!.setColorFilter(
            resources.getColor(R.color.tab_blue),
            PorterDuff.Mode.SRC_ATOP)

        requireView().findViewById<TabLayout>(R.id.players_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(
                        resources.getColor(R.color.tab_blue),
                        PorterDuff.Mode.SRC_ATOP)
                }
                if(tab.position == 0) {//Suggestions
                    displaySuggestions()
                } else if(tab.position == 1) {//Cheat Sheet
                    displayCheatSheet(selectedPosition)
                }else if(tab.position == 2) {//Search
                    requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.VISIBLE
                    requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_grey), PorterDuff.Mode.SRC_ATOP)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 2) {
                    requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.VISIBLE
                    requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
                }
            }
        })
    }

    /**
     * The tab order here must match the positions handled by defaultTabListener.
     */
    open fun setTabLayout() {
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Players"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Rosters"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Draft Log"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Predictor"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addOnTabSelectedListener(defaultTabListener)
    }

    fun displaySearchView() {
        requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.VISIBLE
        requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
    }

    /**
     * Shows the empty layout instead of the list when no suggestions are loaded.
     */
    private fun displaySuggestions(newPos: String = "ALL") {
        requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = LinearLayout.GONE
        requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.GONE
        if (suggestedPlayers.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = RelativeLayout.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = RecyclerView.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = RelativeLayout.GONE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = RecyclerView.VISIBLE
        }
    }

    /**
     * Each time the Predictor tab is shown a new analyze request is sent; the list appears when
     * the response arrives.
     */
    private fun showPickPredictor() {
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
        runPickPredictor()
    }

    /**
     * Sends the full draft to the analyze endpoint. Drafters are keyed by drafter id here
     * ("i<id>", "t<id>"), unlike callDraftEndpoint, which keys them by list index; picks go in
     * order as p0, p1 and so on. teamCount is the number of drafters.
     */
    private fun runPickPredictor() {
        val parameters = hashMapOf<String, String>()
        if (ConfigUtils.isMLB()) parameters["sport"] = "mlb" else parameters["sport"] = "nfl"
        parameters["positions"] = draft.rosterPositions
        parameters["eligibilityRule"] = "-1"
        if (draft.universe == 1) {
            parameters["universe"] = "1"
        } else if (draft.universe == 2){
            parameters["universe"] = "2"
        } else {
            parameters["universe"] = "0"
        }
        parameters["isProUser"] = "true"
        parameters["teamCount"] = draft.drafters.size.toString()
        parameters["isAuction"] = "false"
        parameters["cmd"] = "analyzePro"
        parameters["round"] = draft.round.toString()
        parameters["force"] = "drafter@mail.example"
        parameters["format"] = "json"
        parameters["origin"] = "android"
        parameters["scoringSystem"] = draft.scoring
        if (scheduledDraftKey.isNotEmpty()) parameters["scheduledDraftKey"] = scheduledDraftKey

        for (t in 0 until draft.drafters.size) {
            val drafter = draft.drafters[t]
            parameters["i"+drafter.id] = drafter.name
            parameters["t"+drafter.id] = drafter.players.joinToString().replace(Regex("\\s"), "")
        }
        parameters["userPos"] = draft.userPos.toString()

        for (t in 0 until draft.picks.size) {
            val pick = draft.picks[t]
            parameters["p"+t]  = pick.id.toString()
        }

        subscriptions.add(service.analyzePro(parameters).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
            override fun onComplete() {
                Log.v(TAG, "onComplete")
            }

            override fun onError(e: Throwable) {
                Timber.e(e.message)
            }

            // Only the first object of "pickPredictors" is read. Its numeric keys are player ids
            // and the other keys are skipped; kept players are left out. The view is redrawn only
            // when that array is not empty.
            override fun onNext(response: JsonObject) {
                try {
                    val pickPredictorArray = response.getAsJsonArray("pickPredictors")
                    val json = JSONArray(pickPredictorArray.toString())
                    if (json.length() > 0) {
                        val pickPredictor: JSONObject = json.getJSONObject(0)
                        val iter = pickPredictor.keys()
                        while(iter.hasNext()) {
                            val key = iter.next()
                            if (Helpers.isNumeric(key)) {
                                val id = key.toLong()
                                // Players already kept by a team are left out of the predictor
                                if (!draft.keepers.isNullOrEmpty()) {
                                    val keepers = parseKeepers(draft.keepers)
                                    if (!keepers.contains(id)) this@SimulatorFragment.pickPredictor[key.toLong()] = pickPredictor.optInt(key, 0)
                                } else {
                                    this@SimulatorFragment.pickPredictor[key.toLong()] = pickPredictor.optInt(key, 0)
                                }

                            }

                        }
                        updatePickPredictorView()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.message!!)
                }
            }
        }))
    }

    /**
     * Lists the overall ranking minus drafted ids, in ranking order, with the stored predictor
     * values.
     */
    private fun updatePickPredictorView() {
        val playerIDs = ArrayList(draftRankings.playerIDs)
        playerIDs.removeAll(draft.picks.map { it.id })
        val adapter = PickPredictorAdapter(context!!, playerIDs, pickPredictor, draftRankings, object: OnPlayerClick {
            override fun onPlayerClick(id: Long) {

            }
            override fun onDraftClick(id: Long) {
                draftPlayer(id)
            }
            override fun onMoreSuggestionClick() {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.pick_predictor_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.pick_predictor_rv).layoutManager = LinearLayoutManager(context!!)
    }

    /**
     * Schedules the next modal step 100 ms or 500 ms later on the main thread. With
     * addPlayerToDraftModal this forms a loop that shows one pick per step: three unseen picks at
     * 500 ms take about 1.5 s before the clock starts. The timer sits in `subscriptions`, so
     * onPause stops the loop.
     */
    fun startDraftModalAnimation() {
        val delay: Long
        if (autoDraft) {
            delay = 100
        } else {
            delay = 500
        }
        subscriptions.add(
            Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    addPlayerToDraftModal()
                })
    }

    /**
     * Each step stops the clock, moves one pick from draft.picks into the modal log and sets the
     * title from the picks still left to show. Example: 10 picks with 7 shown adds index 7,
     * leaving 2, so the title is "2 more picks". Once both lists are equal the modal hides and the
     * clock starts.
     */
    private fun addPlayerToDraftModal() {
        pauseTimer()
        val size = draftModalPicks.size
        if (draft.picks.size > draftModalPicks.size) {
            draftModalPicks.add(size, draft.picks[size])
            draftLogAdapterModal.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.draft_log_modal).smoothScrollToPosition(draftModalPicks.size)
            val pickDelta = draft.picks.size - draftModalPicks.size

            requireView().findViewById<TextView>(R.id.pickAnimationTitle)?.let {
                requireView().findViewById<LinearLayout>(R.id.player_drafted_ll).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.clock_image).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.pickAnimationTitle).visibility = View.VISIBLE
                var htmlPickDelta = ""
                if (pickDelta == 0) {
                    htmlPickDelta = "<b>Your turn to draft a player!</b>"
                } else if (pickDelta > 0) {
                    htmlPickDelta = "<b>${pickDelta}</b> more picks until your turn..."

                    requireView().findViewById<ImageView>(R.id.clock_image).visibility = View.VISIBLE
                } else {
                    htmlPickDelta = "<b>Welcome to the draft!</b>"
                }
                requireView().findViewById<TextView>(R.id.pickAnimationTitle).text = Html.fromHtml(htmlPickDelta)
            }

            startDraftModalAnimation()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.pickAnimationModal).visibility = View.GONE
            startClock()
        }
    }

    /**
     * The four show methods switch between the draft-room sections by visibility only; Rosters and
     * Draft Log also hide the analysis layouts, since they are used after the draft too.
     */
    fun showPlayerView() {
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.VISIBLE
    }

    fun showRosterView() {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.GONE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
    }

    fun showDraftLog() {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.GONE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
    }

    /**
     * Builds a new adapter for one team over the current draft.picks list.
     */
    private fun updateRosterView(team: Drafter) {
        val adapter = RosterAdapter(context!!, team, draft.picks)
        requireView().findViewById<RecyclerView>(R.id.roster_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.roster_rv).layoutManager = LinearLayoutManager(context!!)
    }

    /**
     * Lists the teams with a bullet before the user's team; the match is by name, so another team
     * with the same name gets a bullet too. The selection starts at selectedShowRosterPos, and
     * choosing an item saves its index and redraws that roster.
     */
    fun initalizeRosterSpinner() {
        val drafters = draft.drafters
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item,
            drafters.map { item -> if (draft.drafters[draft.userPos].name == item.name)  "• ${item.name}" else item.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.teamSpinner).adapter = adapter
        requireView().findViewById<Spinner>(R.id.teamSpinner).setSelection(selectedShowRosterPos)

        requireView().findViewById<Spinner>(R.id.teamSpinner).onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: android.widget.AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                selectedShowRosterPos = position
                val team = draft.drafters[position]
                updateRosterView(team)
            }

            override fun onNothingSelected(parentView: android.widget.AdapterView<*>) {
            }
        }
    }

    /**
     * Only a submitted query searches; text changes are reported as handled and do nothing.
     * Closing the search hides the field.
     */
    fun setSearchListener() {
        requireView().findViewById<SearchView>(R.id.searchView).setOnClickListener { v: View? ->
            requireView().findViewById<SearchView>(R.id.searchView).setIconified(false)
        }
        requireView().findViewById<SearchView>(R.id.searchView).queryHint = "Search by name"
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchByName(query)
                return false
            }
        })
        requireView().findViewById<SearchView>(R.id.searchView).setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                requireView().findViewById<SearchView>(R.id.searchView).visibility = View.GONE
                return false
            }
        })
    }

    /**
     * Finds every cached player whose full name contains the query, ignoring case, then keeps only
     * ranked players in rank order. Drafted players (unless showTaken is set), keepers and
     * universe mismatches are then removed. Example: "smith" matching five players, three of them
     * ranked, lists those three. With no results the search field opens again.
     */
    open fun searchByName(query: String?) {
        requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = View.GONE
        requireView().findViewById<SearchView>(R.id.searchView).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.GONE
        query?.let {
            val players = SportCache.getCache("nfl").getPlayers(activity!!)
            val foundPlayersId = ArrayList<Long>()
            for (i in 0 until players.size()) {
                val player = players.valueAt(i)
                if (player.fullName.lowercase().contains(query.lowercase())) {
                    foundPlayersId.add(player.fpId)
                }
            }
            sortPlayerIdsByRanking(foundPlayersId)

            // check if show taken is enabled
            val draftPicks =  draft.picks
            val pickPlayers = draftPicks.map { it.id }
            if (showTaken == false)
                foundPlayersId.removeAll(pickPlayers)

            // if keeper, remove keepers
            if (draft.keepers.isNullOrEmpty() == false)
                foundPlayersId.removeAll(parseKeepers(draft.keepers))

            // universe 1 keeps only AL players, universe 2 only NL players
            if (draft.universe == 1) {
                for (id in cheatSheetRankings.playerIDs) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    if (player.isAL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            }
            else if (draft.universe == 2) {
                for (id in cheatSheetRankings.playerIDs)
                {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    if (player.isNL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            }

            foundPlayersId.distinct()

            // create and set cheat sheet recyclerview
            val onPlayerClick = object: OnPlayerClick {
                override fun onDraftClick(id: Long) {
                    // Do draft
                    draftPlayer(id)
                    Log.v("onDraftCard", "Click")
                }

                override fun onPlayerClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    displayPlayerCard(player)
                    Log.v("onPlayerClick", "Click")
                }

                override fun onMoreSuggestionClick() {
                    addSuggestionFromServer()
                }
            }
            val adapter = CheatSheetAdapter(context!!, foundPlayersId, draftRankings, pickPlayers, onPlayerClick)
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).layoutManager = LinearLayoutManager(context!!)
            if (foundPlayersId.size == 0)
                displaySearchView()
        }
    }

    /**
     * Rebuilds the list in ranking order; found ids that are not in the ranking are dropped.
     */
    fun sortPlayerIdsByRanking(foundPlayersId: ArrayList<Long>, rankings: DraftRankings = draftRankings) {
        // sort ids based on rankings
        val playerIDs = ArrayList(rankings.playerIDs)
        val sorted_foundPlayersId = playerIDs.filter { foundPlayersId.contains(it) }
        foundPlayersId.clear()
        foundPlayersId.addAll(sorted_foundPlayersId)
    }

    /**
     * asReversed gives a reversed view of draft.picks, newest first, not a copy. Because
     * updateDraft replaces `draft`, the adapter keeps the old list until this runs again.
     */
    fun initalizeDraftLogView() {
        requireView().findViewById<TextView>(R.id.draft_log_no_players).visibility = View.GONE
        val pickLog = draft.picks.asReversed()
        val adapter = NewDraftLogAdapter(context!!, pickLog)
        requireView().findViewById<RecyclerView>(R.id.draft_log_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.draft_log_rv).layoutManager = LinearLayoutManager(context!!)
    }

    /**
     * Entry 0, "ECR", maps to draftRankings; entry n uses saved cheat sheet n-1, and only its
     * "Overall" ranking is shown.
     */
    open fun initCSSpinner() {
        val cheatsheet_modals = SportCache.getCache("nfl").getCheatSheets(activity!!)
        val cs_name_list = ArrayList<String>()
        cs_name_list.add("ECR")
        for (modal in cheatsheet_modals) {
            cs_name_list.add(modal.title)
        }
        val csAdapter = ArrayAdapter<String>(context!!, R.layout.spinner_item, cs_name_list)
        csAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.csSpinner).adapter = csAdapter
        requireView().findViewById<Spinner>(R.id.csSpinner).setSelection(0)
        requireView().findViewById<Spinner>(R.id.csSpinner).onItemSelectedListener = object:  AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // display cheat sheet based off position
                if (position == 0) {
                    cheatSheetRankings = draftRankings
                    displayCheatSheet()
                }
                else {
                    val modal = cheatsheet_modals[position - 1]
                    for (modal_rkns: DraftRankings in modal.getRankings()) {
                        // only display overall ranks
                        if (modal_rkns.positionFilter == "Overall") {
                            cheatSheetRankings = modal_rkns
                            displayCheatSheet()
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        // Switches between showing and hiding drafted players and redraws the cheat sheet; the
        // label names the action a tap will take next.
        requireView().findViewById<TextView>(R.id.showTaken_tv).setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View?) {
                if (showTaken) {
                    requireView().findViewById<TextView>(R.id.showTaken_tv).text = "Show Taken"
                    showTaken = false
                }
                else {
                    requireView().findViewById<TextView>(R.id.showTaken_tv).text = "Hide Taken"
                    showTaken = true
                }
                displayCheatSheet()
            }

        })
    }

    /**
     * Reloads a saved mock with the resume command and its key. All returned picks are put into
     * the modal log first, so updateViews finds nothing left to show, hides the modal and starts
     * the clock. A completed draft, or one whose round is past the roster size, goes straight to
     * analysis.
     */
    fun resumeMock() {
        val params = hashMapOf<String, String>()
        params["origin"] = "android"
        params["eligibilityRule"] = "-1"

        if (draft.universe == 1) {
            params["universe"] = "1"
        } else if (draft.universe == 2) {
            params["universe"] = "2"
        } else {
            params["universe"] = "0"
        }

        params["teamCount"] = draft.teamCount.toString()
        params["scoringSystem"] = draft.scoring.toString()
        params["isAuction"] = "false"
        params["rookiesOnly"] = "false"
        params["cheatsheetKeys"] = "ECR"
        params["hasIDP"] = draft.isIDP.toString()
        params["draftAgainst"] = "both"
        params["initialAction"] = "resumeMock"
        params["cmd"] = "resumeMock"
        params["mockDraftKey"] = resumeKey
        params["userPos"] = draft.userPos.toString()
        params["round"] = curRound.toString()
        params["sport"] = "nfl".lowercase()

        if (ConfigUtils.isNFL()) {
            params["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            params["scoringSystem"] = draft.scoring.toString()
        } else {
            if (draft.statCategories.isNullOrEmpty() == false)
                params["userStats"] = draft.statCategories
        }
        Log.v("Params", params.toString())

        subscriptions.add(service.auctionDraftEndpoint(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    try {
                        updateDraft(response)
                        if (resumeKey.isNullOrEmpty() == false)
                            draftModalPicks.addAll(draft.picks)
                        // if round is over the amount of roster positions that mock draft is over, don't start clock.
                        if (draft.isCompleted || draft.round > draft.rosterPositions.split(",").size) {
                            showAnalysis()
                            return
                        }
                        updateViews()
                        initalizeRosterSpinner()
                        startClock()
                    }
                    catch (e: java.lang.Exception) {
                        Log.e(TAG, e.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e.message)
                }

                override fun onComplete() {
                    Log.v(TAG, "onComplete")
                }

            })
        )
    }

    // Posts the current draft state to the mobile draft endpoint and applies the response
    open fun callDraftEndpoint(extraParameters: HashMap<String, String> = HashMap(), showLoading: Boolean = false) {
        // The base keys are set before extraParameters, so a caller can override them;
        // eligibilityRule, universe, the subscription flags and the later keys are written after
        // the extras, so the caller cannot override those.
        val mParms: HashMap<String, String> = hashMapOf(
            "origin" to "android",
            "eligibilityRule" to "-1",
            "teamCount" to "${draft.teamCount}",
            "scoringSystem" to "${draft.scoring}",
            "isAuction" to "false",
            "rookiesOnly" to "false",
            "cheatsheetKeys" to "ECR",
            "hasIDP" to draft.isIDP.toString(),
            "draftAgainst" to "both",
            "sport" to "nfl".lowercase()
        )

        mParms.putAll(extraParameters)
        mParms["eligibilityRule"] = "-1"

        if (ConfigUtils.isNFL()) {
            mParms["universe"] = "-1"

        } else {
            if (draft.universe == 1) {
                mParms["universe"] = "1"
            } else if (draft.universe == 2) {
                mParms["universe"] = "2"
            } else {
                mParms["universe"] = "0"
            }
        }

        mParms["isProUser"] = LogInService.isAtleastPro(context!!).toString()
        mParms["isMVP"] = LogInService.isAtleastMVP(context!!).toString()
        mParms["isHOF"] = LogInService.isHOF(context!!).toString()
        if (!LogInService.getApiKey(context!!).isNullOrEmpty()) {
            mParms["forceKey"] = LogInService.getApiKey(context!!).toString()
        }

        if (ConfigUtils.isNFL()) {
            mParms["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            mParms["scoringSystem"] to draft.scoring.toString()

        } else {
            if (!draft.statCategories.isNullOrEmpty()) {
                mParms["userStats"] = draft.statCategories
            }
        }


        mParms["userPos"] = draft.userPos.toString()
        mParms["round"] = draft.round.toString()

        if (!draft.mockDraftKey.isNullOrEmpty()) {
            mParms["mockDraftKey"] = draft.mockDraftKey
        }
        // create all expected params for each drafter
        var i = 0
        // Each drafter is sent by list index: e (URL-encoded name), i (id), r, t (players with
        // spaces removed, for example "5,9") and slots, plus ot and init when set.
        draft.drafters.forEach {
            mParms["e$i"] = URLEncoder.encode(it.name, "UTF-8")
            mParms["i$i"] = it.id.toString()
            mParms["r$i"] = it.r
            if (!it.ot.isNullOrEmpty()) {
                mParms["ot$i"] = it.ot
            }
            if (!it.init.isNullOrEmpty()) {
                mParms["init$i"] = it.init.toString()
            }
            mParms["t$i"] = it.players.joinToString().replace("\\s".toRegex(), "")
            mParms["slots$i"] = it.slots


            i += 1
        }

        i = 0
        // create all expected params for picks
        draft.picks.forEach {
            mParms["p$i"] = it.id.toString()
            i += 1
        }

        // A round of 0 or less asks the server to start the mock instead of continuing one.
        if (draft.round <= 0) {
            mParms["round"] = "0"
            mParms["initialAction"] = "startMock"
        }

        mParms["positions"] = draft.rosterPositions.toString()

        // Both strings are formatted from the device clock in the default locale.
        val timestamp = SimpleDateFormat("MMM d, h:mm a").format(Date())
        mParms["timestamp"] = timestamp
        val defaultTitle = SimpleDateFormat("LLLL d, h:mm a").format(Date())
        mParms["mockTitle"] = "Mobile Snake Draft - $defaultTitle"

        if (!draft.mockDraftKey.isNullOrEmpty()) {
            mParms["mockDraftKey"] = draft.mockDraftKey
        }

        if (scheduledDraftKey.isNotEmpty()) {
            mParms["scheduledDraft"] = scheduledDraftKey
        }

        // The API key is left out of the log
        Log.v("SimulatorParms", (mParms - "forceKey").toString())

        // The loading dialog appears only for requests with a "pick" parameter, using the player
        // name from the cache; the response handlers dismiss it.
        if (showLoading) {
            try {
                if (mParms.keys.contains("pick")) {
                    val pickedPlayer = mParms["pick"] as String
                    val player = SportCache.getCache("nfl")
                        .getPlayerFromId(pickedPlayer.toLong())
                    Helpers.showLoadingIndidcator(context!!, "Drafting ${player!!.fullName}...")

                }
            } catch (e: Exception) {

            }
        }


        val observable: Observable<JsonObject> =
            service.mobileDraftEndpoint(mParms)
        subscriptions.add(
            observable.subscribeOn(Schedulers.io()) //Performing on Background Thread
                .observeOn(AndroidSchedulers.mainThread()) //Performing on Android UI Thread
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onComplete() {
                        Log.v(TAG, "onComplete")
                    }
                    override fun onError(e: Throwable) {
                        try {
                            Helpers.dismissDialog()
                            Timber.e(e.message)
                        } catch (e: Exception) {
                        }

                    }

                    // The response replaces `draft`. A completed draft opens the analysis.
                    // ManualDraftFragment refreshes the views and suggestions without touching the
                    // clock. A "suggest" request, marked by numberOfPlayersToSuggest, only
                    // refreshes suggestions. Any other request starts the clock and then refreshes
                    // the views, and the pick modal that updateViews opens pauses the clock again
                    // until it has shown every pick.
                    override fun onNext(response: JsonObject) {

                        try {
                            updateDraft(response)
                            Helpers.dismissDialog()

                            // In auto-draft the modal is opened here as well as in updateViews, so
                            // it shows each round of picks.
                            if (autoDraft) {
                                animatePickDialog()
                            }



                            if (draft.isCompleted) {
                                showAnalysis()
                                Helpers.logFirebaseEvent("${firebasePrefix}_draft_end", context!!)

                            } else {

                                initalizeRosterSpinner()
                                if (this@SimulatorFragment is ManualDraftFragment) {
                                    updateViews()
                                    suggestedPlayers.clear()
                                    draft.suggestions.forEach { it ->
                                        val playerId = it.toLong()

                                        var player = SportCache.getCache("nfl")
                                            .getPlayerFromId(playerId)
                                        suggestedPlayers.add(player)
                                    }
                                    comparePlayers()
                                } else {

                                    if (!mParms.containsKey("numberOfPlayersToSuggest")) {
                                        startClock()
                                        updateViews()

                                    } else {
                                        suggestedPlayers.clear()
                                        draft.suggestions.forEach { it ->
                                            val playerId = it.toLong()

                                            var player = SportCache.getCache("nfl")
                                                .getPlayerFromId(playerId)
                                            suggestedPlayers.add(player)
                                        }

                                        comparePlayers()
                                    }
                                }
                            }

                        } catch (e: Exception) {
                        }
                    }

                })
        )
    }

    /**
     * "ALL" asks the server for one more suggestion than is shown now (4 shown asks for 5); a
     * position takes one more player from its local list instead.
     */
    fun addSuggestionFromServer() {
        if (selectedPosition == "ALL") {
            callDraftEndpoint(
                hashMapOf(
                    "numberOfPlayersToSuggest" to (suggestedPlayers.size + 1).toString(),
                    "cmd" to "suggest"
                ), true
            )
        } else {
            showSuggestions(selectedPosition, suggestedPlayers.size + 1)

        }
    }

    /**
     * The round total is the number of comma tokens in the roster, and a slash group such as
     * "WR/RB/TE" counts as one. The pick label is the pick count plus one. The method then
     * refreshes the log, suggestions, votes, pick modal, selected tab, predictor and cheat sheet
     * from the new draft.
     */
    open fun updateViews() {

        val rounds = draft.rosterPositions.split(",")
        requireView().findViewById<TextView>(R.id.round_count_tv).text =
            "Round ${draft.round} of ${rounds.size}"
        requireView().findViewById<TextView>(R.id.pick_placement_tv).text =
            "Pick ${draft.picks.size + 1} Overall"
        initalizeDraftLogView()
        suggestedPlayers.clear()
        draft.suggestions.forEach { it ->
            val playerId = it.toLong()

            var player = SportCache.getCache("nfl").getPlayerFromId(playerId)
            suggestedPlayers.add(player)
        }
        if (this !is PerfectDraftSimulator) {
            comparePlayers()
        }
        animatePickDialog()
        val tabs = requireView().findViewById<TabLayout>(R.id.tabIndicator)
        tabs.getTabAt(selectedTab)?.select()
        if (selectedTab == 3) {
            runPickPredictor()
        }
        updateCheatSheets()
    }

    /**
     * The player list comes from selectedPosition, but the IDP ranking choice uses the `position`
     * argument. With no try block here, selectedPosition must be "ALL" or a key present in
     * positionMap. The adapter is replaced on the existing RecyclerView.
     */
    open fun updateCheatSheets(position: String = selectedPosition, rankings: DraftRankings = cheatSheetRankings) {
        var newRankings = rankings
        val players = ArrayList<Long>()

        if (selectedPosition == "ALL") {
            players.addAll(cheatSheetRankings.playerIDs)
        } else {
            players.addAll(positionMap[selectedPosition]!!)
        }
        val picks = draft.picks.map { it.id }
        if (!showTaken) {
            players.removeAll(picks)
        }

        if (draft.keepers != null && draft.keepers.isNotEmpty()) {
            players.removeAll(parseKeepers(draft.keepers!!))
        }

        // Universe 1 keeps only AL players, universe 2 only NL players
        if (draft.universe == 1) {
            for (id in cheatSheetRankings.playerIDs) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!player.isAL) {
                    players.remove(id)
                }
            }
        } else if (draft.universe == 2) {
            for (id in cheatSheetRankings.playerIDs) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!player.isNL) {
                    players.remove(id)
                }
            }
        }

        players.distinct()

        if (isIDPPosition(position)) {

            if (position == "LB") newRankings =
                    SportCache.getCache("nfl").getEcr("LB", scoringTypeInt)
            if (position == "DL") newRankings =
                    SportCache.getCache("nfl").getEcr("DL", scoringTypeInt)
            if (position == "DB") newRankings =
                    SportCache.getCache("nfl").getEcr("DB", scoringTypeInt)
            if (position == "IDP") newRankings =
                    SportCache.getCache("nfl").getEcr("IDP", scoringTypeInt)

        }

        val onPlayerClick: OnPlayerClick = object : OnPlayerClick {
            override fun onDraftClick(position: Long) {
                draftPlayer(position)
                Log.v("onDraftCard", "Click")
            }

            override fun onPlayerClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                displayPlayerCard(player)
                Log.v("onPlayerClick", "Click")
            }

            override fun onMoreSuggestionClick() {
                addSuggestionFromServer()
            }
        }

        val cheatSheetAdapter = CheatSheetAdapter(context!!, players, newRankings, picks, onPlayerClick)
        val cheatSheetRv = requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv)
        cheatSheetRv.adapter = cheatSheetAdapter

    }

    /**
     * Marks the draft complete, stops the clock, swaps in the analysis tabs, raises the two stored
     * draft counters (read by displayAdvancedAnalysis and checkToDisplayAds) and sends the final
     * rosters and picks to the analyzer. The API key and timestamp are sent only when an email is
     * stored.
     */
    fun showAnalysis() {
        firebasePrefix = "postdraft"
        draft.isCompleted = true
        pauseTimer()
        setDraftAnalysisTab()
        ConfigureMockDraftActivity.setConfigValue(
                context!!,
                "Count_Draft",
                ConfigureMockDraftActivity.getConfigValue(context!!, "Count_Draft") + 1
        )
        ConfigureMockDraftActivity.setConfigValue(
                context!!,
                "DraftCompleted",
                ConfigureMockDraftActivity.getConfigValue(context!!, "DraftCompleted") + 1
        )
        Helpers.logFirebaseEvent(firebasePrefix + "_analysis", context!!)

        hideSimulatorViews()
        initalizeDraftLogView()
        showGradeAnalysis()
        initalizeRosterSpinner()
        updateRosterView(draft.drafters[selectedShowRosterPos])
        displayAnalysisTitleBar()
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btdDetailedAnalysis).setOnClickListener {
            displayAdvancedAnalysis()
        }

        val params = hashMapOf(
                "origin" to "android",
                "sport" to "nfl",
                "positions" to draft.rosterPositions.toString(),
                "isAuction" to "false",
                "eligibilityRule" to "-1"
        )
        if (ConfigUtils.isNFL()) {
            params.put("userStats", "26,27,28,30,32,5,2,10,12,13")
            params["scoringSystem"] = draft.scoring.toString()
        } else {
            if(draft.statCategories.isNullOrEmpty()){
                params.put("userStats", "26,27,28,30,32,5,2,10,12,13")
                params["scoringSystem"] = draft.scoring.toString()
            }else{
                params.put("userStats", draft.statCategories!!)

            }
        }
        params.put("universe", "-1")
        params.put("teamCount", draft.drafters.size.toString())
        if (LogInService.getEmail(context!!).isNotEmpty()) {
            params["forceKey"] = LogInService.getApiKey(context!!)
            val df = SimpleDateFormat("MMM d, h:mm a")
            val date = df.format(Date())
            params["timestamp"] = date
        }
        if (scheduledDraftKey.isNotEmpty()) {
            params["scheduledDraftKey"] = scheduledDraftKey
        }

        params["userPos"] = draft.userPos.toString()
        var x = 0
        draft.drafters.forEach {
            params["e$x"] = it.name.toString()
            params["i$x"] = it.id.toString()
            params["t$x"] = it.players.joinToString().replace("\\s".toRegex(), "")
            x++
        }
        var y = 0
        // y counts every pick but only picks with a valid owner are sent, so indices can skip:
        // three picks whose middle owner is out of range are sent as p0 and p2.
        draft.picks.forEach {
            if (it.ownerPos < draft.drafters.size)
                params["p$y"] = it.id.toString()
            y++
        }
        Log.v("Analyzer", (params - "forceKey").toString())
        Helpers.showLoadingIndidcator(context, "Analyzing Draft...")
        // A stored email picks the analyzer call that also takes the mock draft key.
        val observer: Observable<JsonObject> =
                if (LogInService.getEmail(context!!).isNotEmpty()) {
                    service.mobileAnalyzer(params, draft.mockDraftKey)
                } else {
                    service.mobileAnalyzer(params)
                }
        subscriptions.add(
                observer
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                object : DisposableObserver<JsonObject>() {
                                    override fun onNext(obj: JsonObject) {
                                        try {
                                            Helpers.dismissDialog()
                                            analysisObject = JSONObject(obj.toString())

                                            // MLB strengths and weaknesses come from the leading
                                            // number of each category's rank string, compared with
                                            // a quarter of the team count. With 10 teams the limit
                                            // is 2.5, so ranks up to round(2.5)=3 are strengths
                                            // and ranks from round(7.5)=8 up are weaknesses; ranks
                                            // 4 to 7 are neither.
                                            if (ConfigUtils.isMLB()) {
                                                //Circumvent NFL logic for MLB
                                                val mainObject = analysisObject.optJSONObject("Team").optJSONObject("Averages")
                                                val categoryGroup = mainObject.optJSONArray("categories")
                                                val standings = mainObject.getJSONArray("standings")

                                                for (i in 0 until categoryGroup.length()) {
                                                    val categories = categoryGroup.getJSONObject(i).optJSONArray("categories")
                                                    for (j in 0 until categories.length()) {
                                                        val category = categories.getJSONObject(j)
                                                        val rankKey = category.optString("rank")
                                                        val MATCH_NUMBER = "^([0-9]+)"
                                                        val p = Pattern.compile(MATCH_NUMBER)
                                                        val m = p.matcher(rankKey)
                                                        if (m.find()) {
                                                            val rankThreshold = Integer.parseInt(m.group())
                                                            val strengthWeaknessLimit = (standings.length().toFloat() / 4).toFloat()
                                                            if (rankThreshold <= Math.round(strengthWeaknessLimit)) {
                                                                strengths.add(category.getString("statName"))

                                                            } else if (rankThreshold >= Math.round(3 * strengthWeaknessLimit)) {
                                                                weaknesses.add(category.getString("statName"))
                                                            }
                                                        }

                                                    }

                                                }

                                                processAnalysis(
                                                        analysisObject,
                                                        analysisObject.optDouble("percent", 0.0),
                                                        analysisObject.optString("grade", "")
                                                )

                                            } else {
                                                //NFL Logic
                                                val teamAnalysisObject = analysisObject.getJSONObject("teamAnalysis")
                                                val teamWeaknessesArray = teamAnalysisObject.getJSONArray("weaknesses")
                                                val teamStrengthsArray = teamAnalysisObject.getJSONArray("strengths")
                                                for (i in 0 until teamStrengthsArray.length()) {
                                                    strengths.add(teamStrengthsArray.getString(i))
                                                }
                                                for (i in 0 until teamWeaknessesArray.length()) {
                                                    weaknesses.add(teamWeaknessesArray.getString(i))
                                                }
                                            }

                                            processAnalysis(
                                                    analysisObject,
                                                    analysisObject.optDouble("percent", 0.0),
                                                    analysisObject.optString("grade", "")
                                            )
                                            Log.v(TAG, obj.toString())
                                        } catch (ex: Exception) {
                                            Log.e(TAG, ex.message!!)
                                        }
                                    }

                                    override fun onComplete() {
                                        Log.v(TAG, "onComplete")
                                    }

                                    override fun onError(e: Throwable) {
                                        try{
                                        Helpers.dismissDialog()
                                        Timber.e(e.message)
                                        }catch (e: Exception){

                                        }
                                    }
                                })
        )

    }

    /**
     * Fills the grade screen: standings spinner, score, grade, background colour, the user's
     * roster table, then the strengths and weaknesses lists. Scores above 87 are green, 73 to 86
     * grey and below 73 red; a value such as 86.5 matches no range and keeps the current
     * background.
     */
    fun processAnalysis(mainObject: JSONObject, pct: Double, grade: String) {


        if (ConfigUtils.isMLB()) {
            createMLBStandingsSpinner(mainObject)
        } else {

            val standings: JSONObject = mainObject.optJSONObject("standings")
            createNFLStandingsSpinner(standings)

        }


        val score = requireView().findViewById<View>(R.id.scoreText) as TextView
        score.text = pct.toString() + " out of 100"

        val gradeTxt = requireView().findViewById<View>(R.id.gradeText) as TextView
        gradeTxt.text = grade

        if (pct > 87) {
            val bg = requireView().findViewById<View>(R.id.analysis_grade_background) as RelativeLayout
            bg.background = resources.getDrawable(R.drawable.analysis_grade_back_green)


        } else if (pct in 73.0..86.0) {
            val bg = requireView().findViewById<View>(R.id.analysis_grade_background) as RelativeLayout
            bg.background = resources.getDrawable(R.drawable.analysis_grade_back_grey)

        } else if (pct < 73) {
            val bg = requireView().findViewById<View>(R.id.analysis_grade_background) as RelativeLayout
            bg.background = resources.getDrawable(R.drawable.analysis_grade_back_red)

        }

        val cache = SportCache.getCache("nfl")

        val tableParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        val textParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (25 * scaledDensity).toInt())

        // Alternates the row background shade
        var darkShade = true


        val roster = draft.drafters[draft.userPos].roster

        (requireView().findViewById<View>(R.id.analysisRosterLayout) as TableLayout).removeAllViews()

        // Roster players missing from the cache are skipped, and the row shading alternates only
        // over rows that are added.
        for (rosterPlayer in roster) {
            val player = cache.getPlayerFromId(rosterPlayer.playerId)
                    ?: continue

            val tr = TableRow(context!!)
            tr.layoutParams = tableParams
            (requireView().findViewById<View>(R.id.analysisRosterLayout) as TableLayout).addView(tr)

            val pos = TextView(context!!)
            pos.layoutParams = textParams
            pos.text = rosterPlayer.slot
            pos.textSize = 12f
            pos.isSingleLine = true
            pos.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            pos.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            pos.setTextColor(Color.parseColor("#b1b1b1"))
            tr.addView(pos)

            val name = TextView(context!!)
            name.layoutParams = textParams
            name.textSize = 12f
            name.text = player.fullName
            name.isSingleLine = true
            name.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            name.gravity = Gravity.CENTER_VERTICAL
            name.setTypeface(null, Typeface.BOLD)
            name.setTextColor(Color.parseColor("#767676"))
            tr.addView(name)

            val team = TextView(context!!)
            team.layoutParams = textParams
            team.textSize = 12f
            team.text = player.realTeam
            team.isSingleLine = true
            team.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
            team.gravity = Gravity.CENTER_VERTICAL
            team.setTextColor(Color.parseColor("#989898"))
            tr.addView(team)

            if (darkShade) {
                tr.setBackgroundColor(Color.parseColor("#f7f7f7"))
            } else {
                tr.setBackgroundColor(Color.parseColor("#ffffff"))
            }

            darkShade = !darkShade

        }

        var strengthText = ""

        // The TreeSet sorts the entries and merges case-only duplicates, keeping the first one
        // added: ["RB","rb","QB"] becomes "QB, RB".
        strengths = ArrayList(TreeSet(String.CASE_INSENSITIVE_ORDER).apply { addAll(strengths) })

        if (!strengths.isEmpty()) {

            for (st in strengths) {
                if (strengthText.isNotEmpty()) {
                    strengthText += ", "
                }
                strengthText = strengthText + st
            }

            (requireView().findViewById<View>(R.id.strengthsText) as TextView).text = strengthText

        } else {
            (requireView().findViewById<View>(R.id.strengthsText) as TextView).text = "None"

        }

        var weaknessText = ""

        weaknesses = ArrayList(TreeSet(String.CASE_INSENSITIVE_ORDER).apply { addAll(weaknesses) })

        if (!weaknesses.isEmpty()) {

            for (st in weaknesses) {
                if (weaknessText.isNotEmpty()) {
                    weaknessText += ", "
                }
                weaknessText += st
            }

            (requireView().findViewById<View>(R.id.weaknessesText) as TextView).text = weaknessText

        } else {
            (requireView().findViewById<View>(R.id.weaknessesText) as TextView).text = "None"
        }

        requireView().findViewById<RelativeLayout>(R.id.analyzer_cover).visibility = View.GONE


        // The interstitial is shown shortly after the results are drawn, and only if
        // checkToDisplayAds created it and it has finished loading.
        Handler().postDelayed({
            if (::publisherInterstitialAd.isInitialized && publisherInterstitialAd.isLoaded) {
                publisherInterstitialAd.show()
            }
        }, 50)

    }

    /**
     * Item 0 draws the Overall table and item 1 draws the Starters and Bench tables; selecting 0
     * at the end draws the first view.
     */
    fun createNFLStandingsSpinner(standingsObject: JSONObject) {
        val spinnerItems = arrayOf("All Drafted Players", "Starters vs. Bench")
        val spinnerAdapter = ArrayAdapter(context!!, R.layout.spinner_item, spinnerItems)

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().findViewById<Spinner>(R.id.standingsSpinner).adapter = spinnerAdapter

        requireView().findViewById<Spinner>(R.id.standingsSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                if (i == 0)
                    printStandingsNFL(false, standingsObject)
                else
                    printStandingsNFL(true, standingsObject)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        requireView().findViewById<Spinner>(R.id.standingsSpinner).setSelection(0);
    }

    /**
     * Clears the standings area, then for each section adds a separator line (all but the first),
     * a label, a shadow strip and a table built from the array under the section name. A
     * JSONException stops only that section.
     */
    fun printStandingsNFL(isStarters: Boolean, standings: JSONObject) {

        (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).removeAllViews()

        var standingTitles = arrayOf("Overall")
        var standingTypes = arrayOfNulls<String>(1)
        standingTypes[0] = "Overall"
        if (isStarters) {
            standingTitles = arrayOf("Starters", "Bench")
            standingTypes = arrayOf("Starters", "Bench")

        }

        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins((15 * scaledDensity).toInt(), (5 * scaledDensity).toInt(), 0, (5 * scaledDensity).toInt())

        for (i in standingTitles.indices) {
            try {
                if (i != 0) {
                    val spacer = RelativeLayout(context!!)
                    val spacerParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt())
                    spacer.layoutParams = spacerParams
                    spacer.setBackgroundColor(Color.parseColor("#dcdcdc"))
                    (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(spacer)
                }


                val divider = TextView(context!!)
                divider.textSize = 10f
                divider.text = standingTitles[i]
                divider.setTextColor(Color.parseColor("#9b9b9b"))
                divider.setTypeface(null, Typeface.BOLD)
                divider.layoutParams = lp
                (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(divider)

                val shadow = RelativeLayout(context!!)
                val shadowParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (5 * scaledDensity).toInt())
                shadow.layoutParams = shadowParams
                shadow.setBackgroundResource(R.drawable.research_shadow_bg)
                (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(shadow)


                val st = TableLayout(context!!)
                st.setColumnStretchable(2, true)

                val standingsJSONArray: JSONArray = standings.optJSONArray(standingTitles[i])

                createProjectionsTable(st, standingsJSONArray)

                (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(st)

                val standingParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                standingParams.setMargins((15 * scaledDensity).toInt(), (0 * scaledDensity).toInt(), (15 * scaledDensity).toInt(), (5 * scaledDensity).toInt())
                st.layoutParams = standingParams


            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Draws one row per team: name, an empty owner column, a score bar and the score. The bar
     * width is the score relative to the first entry's score, or 1000 if it has none: top 1500 and
     * score 1200 give weight 80 filled and 20 empty. The user's row, found by id or "isUser", is
     * highlighted.
     */
    fun createProjectionsTable(tableLayout: TableLayout, standingsType: JSONArray) {

        val tableParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val textParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (25 * scaledDensity).toInt())


        val topScore = standingsType.optJSONObject(0).optInt("score", 1000)

        val df = DecimalFormat("#")

        for (j in 0 until standingsType.length()) {
            val obj = standingsType.optJSONObject(j)
            val score = obj.optInt("score", 0)


            val tr = TableRow(context!!)
            tr.layoutParams = tableParams

            tableLayout.addView(tr)

            val name = TextView(context!!)
            name.layoutParams = textParams
            name.text = obj.optString("name")
            name.textSize = 12f
            name.isSingleLine = true
            name.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            name.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            tr.addView(name)

            val owner_name = TextView(context!!)
            owner_name.layoutParams = textParams
            owner_name.textSize = 12f
            owner_name.text = ""
            owner_name.isSingleLine = true
            owner_name.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            owner_name.gravity = Gravity.CENTER_VERTICAL
            tr.addView(owner_name)

            //Score graphics

            val bar = LinearLayout(context!!)
            val barParams = TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (11 * scaledDensity).toInt())
            barParams.setMargins(10, (7 * scaledDensity).toInt(), (20 * scaledDensity).toInt(), 0)
            bar.layoutParams = barParams
            bar.setBackgroundColor(Color.parseColor("#cccccc"))
            bar.orientation = LinearLayout.HORIZONTAL
            bar.setPadding((1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt())

            tr.addView(bar)


            val participant_id = obj.optInt("id", -1)

            val color = if (participant_id == draft.drafters[draft.userPos].id || obj.optBoolean("isUser", false)) "#717171" else "#d8d8d8"

            val percent = score.toDouble() / topScore * 100

            val progressBar = LinearLayout(context!!)

            Log.v(TAG, percent.toString())
            val progressBarParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, percent.toFloat())
            progressBar.layoutParams = progressBarParams
            progressBar.setBackgroundColor(Color.parseColor(color))

            bar.addView(progressBar)

            val emptyBar = LinearLayout(context!!)
            val emptyBaryParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - percent.toFloat())
            emptyBar.setBackgroundColor(Color.parseColor("#ffffff"))
            emptyBar.layoutParams = emptyBaryParams

            bar.addView(emptyBar)

            val score_obj = TextView(context!!)
            score_obj.layoutParams = textParams
            score_obj.textSize = 12f
            score_obj.text = df.format(score)
            score_obj.isSingleLine = true
            score_obj.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
            score_obj.gravity = Gravity.CENTER_VERTICAL
            tr.addView(score_obj)

            if (obj.optInt("id", -1) == draft.drafters[draft.userPos].id || obj.optBoolean("isUser", false)) {
                tr.setBackgroundColor(Color.parseColor("#EAA844"))
                name.setTextColor(Color.WHITE)
                owner_name.setTextColor(Color.WHITE)
                score_obj.setTextColor(Color.WHITE)

            } else {
                name.setTextColor(Color.BLACK)
                owner_name.setTextColor(Color.BLACK)
                score_obj.setTextColor(Color.BLACK)

            }
        }
    }

    /**
     * Same two views as the NFL spinner, drawn by printStandingsMLB from the MLB analysis object.
     */
    fun createMLBStandingsSpinner(jsonObject: JSONObject) {

        val spinnerItems = arrayOf("All Drafted Players", "Starters vs. Bench")
        val spinnerAdapter = ArrayAdapter(context!!, R.layout.spinner_item, spinnerItems)

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().findViewById<Spinner>(R.id.standingsSpinner).adapter = spinnerAdapter

        requireView().findViewById<Spinner>(R.id.standingsSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                if (i == 0)
                    printStandingsMLB(false, jsonObject)
                else
                    printStandingsMLB(true, jsonObject)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        requireView().findViewById<Spinner>(R.id.standingsSpinner).setSelection(0);
    }

    /**
     * Reads the "standings" array under each section's "Sums": Team, Hitters and Pitchers, or
     * Starters and Bench. A missing object throws JSONException, which this method does not catch.
     */
    fun printStandingsMLB(isStarters: Boolean, jsonObject: JSONObject)
    {
        requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).removeAllViews()

        var statNames = arrayOf("TeamAverages", "HittersAverages", "PitchersAverages")
        var labels = arrayOf("Overall", "Hitters", "Pitchers")
        var StandingsTypes = arrayOf("Team", "Hitters", "Pitchers")

        if (isStarters)
        {
            statNames = arrayOf("StartersAverages", "BenchAverages")
            labels = arrayOf("Starters", "Bench")
            StandingsTypes = arrayOf("Starters", "Bench")
        }

        val projectionsTextPadding = 15
        val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tvParams.setMargins((projectionsTextPadding * this.scaledDensity).toInt(), (5 * this.scaledDensity).toInt(), 0, (5 * this.scaledDensity).toInt())

        for (y in labels.indices)
        {
            val standingsObject = jsonObject.getJSONObject(StandingsTypes[y]).getJSONObject("Sums").getJSONArray("standings")

            if (y != 0)
            {
                val horizontalLine = RelativeLayout(this.context!!)
                horizontalLine.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (1 * this.scaledDensity).toInt())
                horizontalLine.setBackgroundColor(Color.parseColor("#dcdcdc"))
                requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(horizontalLine)
            }

            val projStatsTitle = TextView(this.context!!)
            projStatsTitle.textSize = 10f
            projStatsTitle.text = labels[y]
            projStatsTitle.setTextColor(Color.parseColor("#9b9b9b"))
            projStatsTitle.setTypeface(null, Typeface.BOLD)

            projStatsTitle.layoutParams = tvParams
            requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(projStatsTitle)

            val shadow = RelativeLayout(this.context!!)
            shadow.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (5 * this.scaledDensity).toInt())
            shadow.setBackgroundResource(R.drawable.research_shadow_bg)

            requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(shadow)

            val standingsTable = TableLayout(this.context!!)
            standingsTable.setColumnStretchable(2, true)

            createProjectionsTable(standingsTable, standingsObject)

            requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(standingsTable)

            val lp2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp2.setMargins((projectionsTextPadding * this.scaledDensity).toInt(), (0 * this.scaledDensity).toInt(), (projectionsTextPadding * this.scaledDensity).toInt(), (5 * this.scaledDensity).toInt())
            standingsTable.layoutParams = lp2
        }
    }

    /**
     * The old tabs and the draft-room listener are removed before the new tabs go in, so positions
     * 0 to 3 reach only postAnalysisTabListener.
     */
    protected fun setDraftAnalysisTab()
    {
        requireView().findViewById<TabLayout>(R.id.tabIndicator).removeAllTabs()
        requireView().findViewById<TabLayout>(R.id.tabIndicator).removeOnTabSelectedListener(defaultTabListener)
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Grade"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Projections"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Rosters"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Draft Log"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addOnTabSelectedListener(postAnalysisTabListener)
    }

    /**
     * Shows the help page in a WebView inside an alert; returning false keeps link navigation
     * inside that WebView.
     */
    fun onDrawerGetHelp()
    {
        val alertDialog = android.app.AlertDialog.Builder(this.context!!)

        val title = TextView(this.context!!)
        title.text = "Help / Information"
        title.setPadding(10, 10, 10, 10) // Set Padding
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.BLACK)
        title.textSize = 20f
        alertDialog.setCustomTitle(title)
        val webView = WebView(this.context!!)

        val imageURL = "https:\\help.example/faq/android_mock_draft_mlb.html"

        webView.loadUrl(imageURL)
        webView.webViewClient = object : WebViewClient()
        {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
            {
                return false
            }
        }

        alertDialog.setView(webView)
        alertDialog.setNegativeButton("Close"
        ) { dialog, _ -> dialog.dismiss() }

        alertDialog.show()
    }

    private fun displayAnalysisTitleBar()
    {
        requireView().findViewById<ImageView>(R.id.nav_settings).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.round_count_tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.pick_placement_tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.nav_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.nav_title).text = "Draft Analysis"
    }

    /**
     * Parses the response into a new Draft. Universe and roster positions are copied from the
     * current draft, so any values in the response for them are ignored. The team count comes from
     * the drafters and the round is picks / teams + 1: 30 picks and 12 teams give round 3. No
     * drafters makes the division throw, which the callers catch.
     */
    fun updateDraft(response: JsonObject)
    {
        val updatedDraft = this.gson.fromJson(response.toString(), Draft::class.java)
        updatedDraft.universe = draft.universe
        updatedDraft.rosterPositions = draft.rosterPositions
        updatedDraft.teamCount = updatedDraft.drafters.size
        updatedDraft.round = updatedDraft.picks.size / updatedDraft.drafters.size  + 1

        this.draft = updatedDraft.copy()
    }

    private fun showGradeAnalysis()
    {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.GONE
    }

    private fun showStandings()
    {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
    }

    private fun hideSimulatorViews()
    {
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
    }

    // display confirmation for exiting mock draft.
    fun displayExitWindow()
    {
        androidx.appcompat.app.AlertDialog
                .Builder(this.context!!)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton("Yes") { di: DialogInterface, _: Int ->
                    di.dismiss()
                    dismiss()
                }.setNegativeButton("No", null).show()
    }

    /**
     * The review flow is tried first every time. A user who has never rated is then sent to the
     * review flow again, without opening the analysis, when the draft count is 5 or a multiple of
     * 15 (0 included), and the count goes up by one. Otherwise a logged-in user opens the sport's
     * analysis screen with the saved JSON; MLB passes the JSON through a static field.
     */
    fun displayAdvancedAnalysis()
    {
        val draftCount = ConfigureMockDraftActivity.getConfigValue(this.context, "Count_Draft")
        val reviewEverAttempted = ConfigureMockDraftActivity.getConfigValue(this.context, "RateNever") > 0

        try
        {
            (activity as MainActivity).launchReviewFlow()
        }
        catch (e: Exception)
        {

        }

        if (!reviewEverAttempted && (draftCount == 5 || draftCount % 15 == 0))
        {
            (activity as MainActivity).launchReviewFlow()

            ConfigureMockDraftActivity.setConfigValue(this.context!!, "Count_Draft", (draftCount + 1))
        }
        else
        {
            val needsToLogin = LogInService.getUsername(this.context!!).isEmpty()

            if(needsToLogin)
            {
                AlertDialog
                        .Builder(this.context!!)
                        .setMessage("You must be logged in to view the detailed analysis.")
                        .setCancelable(false)
                        .setPositiveButton("Login")
                        { _: DialogInterface, _: Int ->
                            (activity as MainActivity).showLogIn(false, "You must be logged in to view the detailed analysis.")

                        }.setNegativeButton("No Thanks", null).show()
            }
            else
            {
                if (ConfigUtils.isMLB())
                {
                    BaseballAnalysisActivity.jsonString = this.analysisObject.toString()

                    val intent = Intent(activity, BaseballAnalysisActivity::class.java)
                    intent.putExtra("pickLog", draft.picks.map { a -> a.id }.toString())

                    saveToIntent(intent)

                    startActivity(intent)
                }
                else
                {
                    val intent = Intent(activity, FootballAnalysisActivity::class.java)
                    intent.putExtra("json", this.analysisObject.toString())
                    intent.putExtra("userId", this.draft.drafters[this.draft.userPos].id)
                    intent.putExtra("myPickLog", draft.picks.map { a -> a.id }.toString())

                    saveToIntent(intent)

                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The clock is always sent as 10 here, and scoringType is passed as it stands.
     */
    private fun saveToIntent(intent: Intent)
    {
        intent.putExtra("teamCount", this.draft.teamCount)
        intent.putExtra("userPos", this.draft.userPos)
        intent.putExtra("clock", 10)
        intent.putExtra("scoringType", scoringType)
        intent.putExtra("universe", draft.universe)
        intent.putExtra("positionDesc", draft.rosterPositions)
        intent.putExtra("pickLog", draft.picks.map { a -> a.id }.toString())
        intent.putExtra("round", draft.round)

        // This reads drafters 0 until teamCount, so teamCount must not exceed the drafter list.
        // Every player entry must be a Long, or unboxing it throws.
        for (i in 0 until this.draft.teamCount)
        {
            intent.putExtra("team$i", this.draft.drafters[i].players.toLongArray())
            intent.putExtra("teamName$i", this.draft.drafters[i].name)
        }

        if(this.draft != null)
        {
            intent.putExtra("draftKey", this.draft.mockDraftKey)
        }
    }

    /**
     * Reloads the cached players if needed, then restarts the countdown from timeLeft when a clock
     * is set. That happens for a draft still running, and also for one marked complete whose round
     * is past the roster size. The pick modal is hidden, so a pick animation cut off by the pause
     * does not resume.
     */
    override fun onResume()
    {
        super.onResume()

        if (!SportCache.getCache("nfl").isLoaded)
        {
            SportCache.getCache("nfl").loadPlayers(this.requireActivity() as ContextWrapper)
        }

        this.clockHandler.removeCallbacksAndMessages(null)
        if (this.draftClock != 0)
        {
            if(this.draft.isCompleted && this.draft.round > this.draft.rosterPositions.split(",").size)
            {
                startClock(this.timeLeft)
            }
            else if(!this.draft.isCompleted)
            {
                startClock(this.timeLeft)
            }
        }

        if(requireView().findViewById<RelativeLayout>(R.id.pickAnimationModal) != null)
        {
            requireView().findViewById<RelativeLayout>(R.id.pickAnimationModal).visibility = View.GONE
        }
    }

    /**
     * Stopping the clock and clearing subscriptions means no timer tick, modal step or response
     * runs while paused.
     */
    override fun onPause()
    {
        super.onPause()
        this.pauseTimer()

        this.subscriptions?.clear()
    }

    /**
     * Drafts from the player card with the loading dialog; a null player makes the `!!` throw.
     */
    override fun onDraftClick(player: FantasyPlayer?) {
        val extraParameters = hashMapOf(
            "cmd" to "draft",
            "pick" to player!!.fpId.toString()
        )
        callDraftEndpoint(extraParameters, true)
    }

    /**
     * Adds the player to the suggestions and asks for votes; the vote response rebuilds the list,
     * keeping only players that have a vote.
     */
    override fun onPlayerCardAdd(player: FantasyPlayer?) {
        suggestedPlayers.add(player!!)
        suggestionAdapter.notifyDataSetChanged()
        comparePlayers()
    }

    override fun starPlayer(playerId: String) {
    }

    override fun addPlayer(playerId: String) {
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId.toLong())
        suggestedPlayers.add(player!!)
        suggestionAdapter.notifyDataSetChanged()
        comparePlayers()
    }

    /**
     * Unlike the Long overload, this one sends the pick without a loading dialog.
     */
    override fun draftPlayer(playerId: String) {
        val extraParameters = hashMapOf(
            "cmd" to "draft",
            "pick" to playerId
        )
        callDraftEndpoint(extraParameters)
    }

    open fun draftPlayer(id: Long) {
        val extraParameters = hashMapOf(
            "cmd" to "draft",
            "pick" to id.toString()
        )
        callDraftEndpoint(extraParameters, true)
    }

    /**
     * Removes every pending countdown step; timeLeft keeps the last second shown, so
     * startClock(timeLeft) continues from there.
     */
    fun pauseTimer() {
        clockHandler.removeCallbacksAndMessages(null)
    }

    /**
     * check premium status of the user and the configuration of the app to decide on displaying the ads
     */
    fun checkToDisplayAds() {

        if (ConfigUtils.isPremium(context!!)) {
            // hide ad views for premium user
            view!!.findViewById<AdManagerAdView>(R.id.adView).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.adViewSeparator).visibility = View.GONE
        } else {
            val adRequest = AdManagerAdRequest.Builder().build()
            view!!.findViewById<AdManagerAdView>(R.id.adView).loadAd(adRequest)
            // We must show interstitial if a user finished at least 5 mock draft
            if (ConfigureMockDraftActivity.getConfigValue(context!!, "DraftCompleted") >= 5) {
                val sharedPreferences = context!!.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                val last = Date(sharedPreferences.getLong("last_ad_show", 1487808124000))

                val difference = (System.currentTimeMillis() - last.time) / 1000
                if (difference > 360) {
                    // We can show add now

                    this.publisherInterstitialAd = PublisherInterstitialAd(context!!)
                    // load the correct ad_unit_id depending on the sport
                    if (ConfigUtils.isMLB()) {
                        this.publisherInterstitialAd.adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id_mlb)
                    } else {
                        this.publisherInterstitialAd.adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id)
                    }
                    requestNewInterstitial()
                    val current = Date()
                    val sharedPreferencesEditor = sharedPreferences.edit()
                    sharedPreferencesEditor.putLong("last_ad_show", current.time)
                    sharedPreferencesEditor.commit()
                }
            }
        }
    }

    private fun requestNewInterstitial() {
        val adRequest = PublisherAdRequest.Builder().build()
        this.publisherInterstitialAd.loadAd(adRequest)
    }
}

/**
 * Substring matches, except "S", which must match exactly: "DT/DE", "CB/S" and "MLB" are true,
 * while "QB" and "SS" are false.
 */
fun isIDPPosition(positions : String) : Boolean {

    return positions.contains("DB") || positions.contains("IDP") ||
            positions.contains("DL") || positions.contains("LB") ||
            positions.contains("DE") || positions.contains("DT") ||
            positions.contains("CB") || positions == "S"

}

/**
 * The three group tests need an exact match, so "DT/DE" is a DL type but "DE/DT" is not.
 */
fun isDLTypePosition(pos : String) : Boolean {
    return pos == "DL" || pos == "DT/DE" || pos == "DE" || pos == "DT"
}

fun isDBTypePosition(pos: String) : Boolean {
    return pos == "DB" || pos == "CB/S" || "S" == pos || "SS" == pos || "FS" == pos || "CB" == pos
}

fun isLBTypePosition(pos: String) : Boolean {
    return pos == "LB" || pos == "OLB" || "MLB" == pos
}
