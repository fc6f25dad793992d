/*
 * Runs a mock or assisted draft against the server. onCreate turns the wrapped settings into a
 * Draft and mode flags, onViewCreated finds an overall ranking locally or downloads one, and
 * startDraft either resumes a saved mock or calls the draft endpoint. Every answer replaces the
 * whole Draft through updateDraft, and updateViews then rebuilds the draft log, tiers, suggestions
 * and the visible tab. After that the room either starts the pick clock, shows the bots' new picks
 * and fetches Pick Predictor odds, or, once the draft is completed, asks the analyzer for the
 * grade and standings. User actions such as drafting, auto-picking, reverting, restarting, asking
 * for suggestions and logging synced or manual picks change the Draft or the request parameters
 * and call the draft endpoint again. Requests live in one CompositeDisposable and the clock and
 * sync loops in two main-thread Handlers, all cleared in onDestroyView.
 */
package com.evdenor.android.simulator

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.DraftBoardAdapter
import com.evdenor.PlayerTagsMap
import com.evdenor.PredictorUpgradeFragment
import com.evdenor.android.BaseballAnalysisActivity
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.DraftSettings
import com.evdenor.android.FootballAnalysisActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.MainActivity
import com.evdenor.android.NewPlayerCardDialogFragment
import com.evdenor.android.databinding.FragmentNewSimulatorBinding
import com.evdenor.android.simulator.models.DraftRankingData
import com.evdenor.android.simulator.models.OnPlayerClickInterface
import com.evdenor.android.simulator.views.SwipeHelperCallback
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.SimulatorActivity
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkComponent
import com.evdenor.di.NetworkModule
import com.evdenor.di.PartnerService
import com.evdenor.draft.DraftPick
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.util.RxBus
import com.evdenor.util.RxEvent
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.parceler.Parcels

/**
 * The snake (or linear) mock draft room. The draft itself runs on the server's mobile draft
 * endpoint: each request carries the whole state (drafters, their players, the picks so far) and
 * the answer holds the bots' picks up to the user's next turn, the suggestions and the rosters.
 * The settings come from mock setup as a wrapped [DraftSettings] under "draftSettings"; they also
 * carry the other modes: a saved mock to resume, a league mock, the draft assistant synced to a
 * league draft, the manual assistant (the user logs every team's pick), and Perfect Draft.
 */
class NewSimulatorFragment : Fragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface,
    OnPlayerClickInterface {

    companion object {
        var TAG = "NewSimulatorFragment"

        /**
         * Tab indices, in the order setTabLayout adds the titles. showTab, searchByName and the
         * refresh calls depend on that order, so a new tab must keep both in step.
         */
        private const val TAB_SUGGESTED = 0
        private const val TAB_RANKINGS = 1
        private const val TAB_QUEUE = 2
        private const val TAB_TEAMS = 3
        private const val TAB_PICKS = 4
    }

    @Inject
    lateinit var service: PartnerService

    lateinit var networkComponent: NetworkComponent

    private var _binding: FragmentNewSimulatorBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and the getter throws outside that
     * window. That is why the network and handler callbacks test _binding before touching views.
     */
    val binding get() = _binding!!

    /**
     * Each draft-endpoint answer replaces this with a new Draft in updateDraft. Local edits (a
     * reverted pick, synced or manually logged picks) change the current one just before a request
     * sends its state, so a reference held across a request goes stale.
     */
    lateinit var draft: Draft
    var draftSettings = DraftSettings()

    var isManualAssistant = false
    var isDraftSync = false
    var isPerfectDraft = false
    /**
     * Prefix of analytics event names, set by mode in onCreate and set to "postdraft" when the
     * analysis starts. Names are plain concatenations: "mock" + "draft_revert" gives
     * "mockdraft_revert", while "${prefix}_draft_end" gives "mock_draft_end".
     */
    var firebasePrefix = "mock"

    /**
     * Scoring code from the settings. onCreate maps 1, 2 and 5 to STD, PPR and HALF and sends any
     * other code as its number; the rankings also pick their list by it.
     */
    var scoringTypeInt = 1
    var resumeKey = ""
    var scheduledDraftKey = ""
    /**
     * Seconds per pick; 0 means no clock. timeLeft follows the countdown and is set by each tick
     * of startClock.
     */
    var draftClock = 60
    var timeLeft = 0
    /**
     * When on, the bots' picks since the user's last turn are not shown in the modal.
     */
    var fastDraft = false

    lateinit var draftRankings: DraftRankings
    lateinit var analysisObject: JSONObject

    /**
     * Tier number to the players of that tier nobody has taken yet; the rankings' tier headers
     * read it.
     */
    val remainingPlayersTiersMap = HashMap<Int, ArrayList<Long>>()
    /**
     * The user's queue. Players already taken are removed from it on each updateViews.
     */
    val queuedPlayers = ArrayList<FantasyPlayer>()
    val suggestedPlayers = ArrayList<FantasyPlayer>()
    /**
     * Player id to the vote percentage from comparePlayers, used to order the suggestions.
     * ppPercentages maps player id to the Pick Predictor percentage from runPickPredictor.
     */
    val votingPcts = HashMap<Long, Int>()
    val ppPercentages = HashMap<Long, Int>()
    /**
     * Position filter to ranked player ids, rebuilt whole by setPositionFilterMap.
     */
    var positionMap = HashMap<String, ArrayList<Long>>()
    /**
     * Player id to the round in which he may be suggested again. loadSuggestions keeps him out
     * while the current round is below it.
     */
    val dismissedPlayers = HashMap<Long, Int>()
    /**
     * The picks in order, with a header entry before each new round; buildDraftLog rebuilds it for
     * the picks tab.
     */
    val draftLog = ArrayList<SimulatorPicks>()
    /**
     * The other teams' picks since the user's last turn, shown in the pick modal.
     */
    val modalPicks = ArrayList<SimulatorPicks>()
    var selectedPosition = "ALL"
    var statDisplayType = 0
    var showTakenPlayers = false
    var selectedTab = TAB_SUGGESTED
    /**
     * Index of the team shown on the teams tab. onCreate starts it at the user's team, and
     * refreshTeams resets it to 0 when it is past the team count.
     */
    var selectedTeamPos = 0

    private var scrollViewBeingTouched = false
    /**
     * Clock text such as "1:05". The draft board adapter gets it as a flow along with the view's
     * lifecycle owner. It holds an empty string when no clock runs.
     */
    val countdownClock = MutableStateFlow("")
    /**
     * Runs the one-second ticks of startClock on the main thread. Each startClock call removes any
     * pending tick first, so only one countdown runs.
     */
    private val clockHandler = Handler(Looper.getMainLooper())
    private val subscriptions = CompositeDisposable()
    private val gson = Gson()
    /**
     * Makes the first draft answer start the sync loop once; the loop then reschedules itself.
     */
    private var syncStarted = false
    private val syncHandler = Handler(Looper.getMainLooper())
    /**
     * Created on the first board refresh and kept, so later refreshes only push new data to it.
     */
    private var draftBoardAdapter: DraftBoardAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dagger builds the network component for this context, and inject fills service, which
        // every request below uses, so this must run first.
        networkComponent = DaggerNetworkComponent.builder().networkModule(NetworkModule(context)).build()
        networkComponent.inject(this)

        draft = Draft()
        // Without the argument, the default DraftSettings stays in place.
        arguments?.getParcelable<Parcelable>("draftSettings")?.let {
            draftSettings = Parcels.unwrap<DraftSettings>(it)
        }
        draft.teamCount = draftSettings.teamCount
        draft.userPos = draftSettings.userPos
        // Expands short flex codes in the slot list into their full position lists, e.g.
        // "QB,W/R,SF" becomes "QB,WR/RB,QB/WR/RB/TE". setPositionFilterMap and the requests use
        // the expanded form.
        draft.rosterPositions = draftSettings.positionDesc.replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB")
            .replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE")
        // IDP counts as on when the settings say so or when the slot list names IDP, LB or DB
        // anywhere; these are substring tests.
        draft.isIDP = draftSettings.isIDP || draft.rosterPositions.contains("IDP") ||
                draft.rosterPositions.contains("LB") || draft.rosterPositions.contains("DB")
        draft.isDynasty = draftSettings.isDynasty
        draft.isRookieOnly = draftSettings.isRookieOnly
        draft.rookieRounds = draftSettings.rookieRounds
        scoringTypeInt = draftSettings.scoringType
        // Maps the scoring code to the server's name, e.g. 2 gives "PPR" and 3 passes through as
        // "3".
        draft.scoring = when (scoringTypeInt) {
            1 -> "STD"
            2 -> "PPR"
            5 -> "HALF"
            else -> scoringTypeInt.toString()
        }
        if (ConfigUtils.isMLB()) {
            draft.universe = draftSettings.universe
            draft.statCategories = draftSettings.scoringCategories.joinToString(",")
        }
        resumeKey = draftSettings.resumeMockKey
        scheduledDraftKey = draftSettings.scheduledDraftKey
        isManualAssistant = draftSettings.isManualAssistant
        isDraftSync = draftSettings.isDraftSync
        isPerfectDraft = draftSettings.isPerfectDraft
        // When several flags are set, Perfect Draft wins, then sync, then manual. Perfect Draft
        // also replaces the scoring with HINDSIGHT, which the requests then send.
        if (isPerfectDraft) {
            firebasePrefix = "pdc"
            draft.scoring = "HINDSIGHT"
        } else if (isDraftSync) {
            firebasePrefix = "draft_assistant_sync_"
        } else if (isManualAssistant) {
            firebasePrefix = "draft_assistant_manual_"
        }
        // A resumed mock or an assistant has no clock.
        draftClock = if (resumeKey.isEmpty() && !isManualAssistant && !isDraftSync) draftSettings.clock else 0
        timeLeft = draftClock
        // A negative user position from the settings shows the first team on the teams tab.
        selectedTeamPos = maxOf(draft.userPos, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewSimulatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideToolbar()
        // The analysis, pick modal, board, player list and search all start hidden.
        binding.analyzerLayout.root.visibility = View.GONE
        binding.pickAnimationModal.visibility = View.GONE
        binding.draftBoardContainer.visibility = View.GONE
        binding.playersLayout.root.visibility = View.GONE
        binding.searchView.visibility = View.GONE
        binding.navTitle.text = when {
            isPerfectDraft -> "Perfect Draft"
            isDraftSync -> "Draft Assistant"
            isManualAssistant -> "Draft Assistant"
            else -> "Mock Draft"
        }
        // Controls are wired before any data exists; showTab then only switches layouts until
        // rankings and drafters arrive.
        setTabLayout()
        setNavListeners()
        setSearchListener()
        // The loading indicator stays up until a rankings or draft response handler dismisses it.
        Helpers.showLoadingIndidcator(requireContext(), "Loading Draft Room")
        // Rankings already in the cache start the draft at once; otherwise they are downloaded
        // first. Both paths end in startDraft.
        if (isAbleToLoadRankings()) {
            startDraft()
        } else {
            getRankingsFromServer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the clock ticks, the sync loop and every in-flight request before the binding
        // goes. clear() disposes them but leaves the CompositeDisposable usable if the view is
        // created again.
        pauseTimer()
        syncHandler.removeCallbacksAndMessages(null)
        subscriptions.clear()
        _binding = null
    }

    // ----- rankings -----

    private fun isAbleToLoadRankings(): Boolean {
        // Perfect Draft takes the hindsight ADP ranking. Every other mode takes the Overall list
        // of the cheat sheet chosen in mock setup, or else the consensus list for the scoring code
        // (code 1 for MLB). When nothing is found, the cache loads its rankings and is read once
        // more. Any exception counts as not loaded, which sends onViewCreated to the download.
        return try {
            val cache = SportCache.getCache("nfl")
            var rankings = if (isPerfectDraft) cache.getADPHindsightRanking() else MainActivity.selectedCheatsheetForMockSetup?.getRankings()
                ?.firstOrNull { it.positionFilter == "Overall" } ?: cache.getEcr("Overall", if (ConfigUtils.isMLB()) 1 else scoringTypeInt)
            if (rankings == null) {
                cache.loadRankings(requireActivity())
                rankings = if (isPerfectDraft) cache.getADPHindsightRanking() else cache.getEcr("Overall", scoringTypeInt)
            }
            if (rankings == null) return false
            draftRankings = rankings
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun getRankingsFromServer() {
        subscriptions.add(service.getRankings("nfl")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    try {
                        val json = JSONObject(response.toString())
                        // Chooses the ecr key from the scoring code: 2 reads ecr_ppr, 5 reads
                        // ecr_half, anything else reads plain ecr. A missing key falls back to
                        // ecr, and no list at all leaves the loop empty.
                        val key = when (scoringTypeInt) {
                            2 -> "ecr_ppr"
                            5 -> "ecr_half"
                            else -> "ecr"
                        }
                        val list = json.optJSONArray(key) ?: json.optJSONArray("ecr")
                        for (i in 0 until (list?.length() ?: 0)) {
                            val ranking = DraftRankings("nfl", draft.scoring, list!!.getJSONObject(i))
                            // The last Overall entry in the list is the one kept.
                            if (ranking.positionFilter == "Overall") {
                                draftRankings = ranking
                            }
                        }
                        // If no Overall entry was found, draftRankings is still unset. startDraft
                        // then throws on its first use, and the catch below shows the toast.
                        startDraft()
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                        Helpers.dismissDialog()
                        Toast.makeText(requireContext(), "Unable to load rankings", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onError(e: Throwable) {
                    Helpers.dismissDialog()
                    Log.e(TAG, e.toString())
                    Toast.makeText(requireContext(), "Unable to load rankings", Toast.LENGTH_LONG).show()
                }

                override fun onComplete() {}
            }))
    }

    private fun startDraft() {
        // The position map is built before the first request because the tabs filled from the
        // answer read it.
        setPositionFilterMap()
        if (resumeKey.isNotEmpty()) {
            resumeMock()
        } else {
            callDraftEndpoint()
        }
    }

    /**
     * Position filter to the ranked ids of the players who can fill it; flex slots such as
     * "WR/RB/TE" take every player of their positions.
     */
    fun setPositionFilterMap(rankings: DraftRankings = draftRankings) {
        // Filters are the distinct roster slots without BN, e.g. "QB,RB,RB,WR/RB/TE,BN" gives QB,
        // RB and WR/RB/TE. A ranked player joins every filter with a part among his positions
        // (split on commas and slashes), so an RB lands in both RB and WR/RB/TE. The IDP, DL, DB
        // and LB filters also take players the matching helper accepts. Players missing from the
        // cache or without positions are skipped, and ids keep ranking order.
        positionMap = HashMap()
        val cache = SportCache.getCache("nfl")
        val filters = ArrayList<String>()
        for (slot in draft.rosterPositions.split(",")) {
            if (slot.isNotEmpty() && slot != "BN" && !filters.contains(slot)) filters.add(slot)
        }
        for (filter in filters) {
            positionMap[filter] = ArrayList()
        }
        for (id in rankings.playerIDs) {
            val player = cache.getPlayerFromId(id) ?: continue
            val positions = (if (ConfigUtils.isMLB()) player.allPositions else player.positionId) ?: continue
            for (filter in filters) {
                val parts = filter.split("/")
                if (parts.any { positions.split(",", "/").contains(it) } ||
                    (filter == "IDP" && isIDPPosition(positions)) ||
                    (filter == "DL" && isDLTypePosition(positions)) ||
                    (filter == "DB" && isDBTypePosition(positions)) ||
                    (filter == "LB" && isLBTypePosition(positions))) {
                    positionMap[filter]!!.add(id)
                }
            }
        }
    }

    // ----- server calls -----

    /** The cheat sheet chosen in mock setup, or the consensus (ECR). */
    private fun cheatsheetKey() = MainActivity.selectedCheatsheetForMockSetup?.key ?: "ECR"

    /** The experts the robots draft as, from mock setup: all of them, the site's own, or both. */
    private fun draftAgainst() = when (draftSettings.draftAgainst) {
        1 -> "own"
        2 -> "both"
        else -> "all"
    }

    fun callDraftEndpoint(extraParameters: HashMap<String, String> = HashMap(), showLoading: Boolean = false) {
        // The request is rebuilt from scratch on each call: the draft's settings first, then the
        // caller's extras (a command such as draft, autopick or suggest). Everything written after
        // putAll wins over an extra with the same key.
        val mParms: HashMap<String, String> = hashMapOf(
            "origin" to "android",
            "eligibilityRule" to "-1",
            "teamCount" to "${draft.teamCount}",
            "scoringSystem" to draft.scoring,
            "isAuction" to "false",
            "rookiesOnly" to draft.isRookieOnly.toString(),
            "cheatsheetKeys" to cheatsheetKey(),
            "hasIDP" to draft.isIDP.toString(),
            "draftAgainst" to draftAgainst(),
            "draftType" to draftSettings.type.toString(),
            "sport" to "nfl"
        )
        mParms.putAll(extraParameters)
        mParms["eligibilityRule"] = "-1"
        if (ConfigUtils.isNFL()) {
            mParms["universe"] = "-1"
            mParms["userStats"] = "26,27,28,30,32,5,2,10,12,13"
        } else {
            // Only universes 1 and 2 pass through; any other value is sent as 0.
            mParms["universe"] = when (draft.universe) {
                1 -> "1"
                2 -> "2"
                else -> "0"
            }
            if (draft.statCategories.isNotEmpty()) mParms["userStats"] = draft.statCategories
        }
        mParms["isProUser"] = LogInService.isAtleastPro(requireContext()).toString()
        if (!LogInService.getApiKey(requireContext()).isNullOrEmpty()) {
            mParms["forceKey"] = LogInService.getApiKey(requireContext())
        }
        if (draft.isDynasty) mParms["isDynasty"] = "true"
        if (draft.isRookieOnly) mParms["rookieRounds"] = draft.rookieRounds.toString()
        // The assistants log every team's picks themselves, so no bot picks there.
        if (isManualAssistant || isDraftSync) mParms["isManual"] = "true"
        mParms["userPos"] = draft.userPos.toString()
        mParms["round"] = draft.round.toString()
        // Drafter i goes out as e<i> (URL-encoded name), i<i>, r<i>, optional ot<i> and init<i>,
        // t<i> and slots<i>. t<i> is the player ids joined with the default ", " and stripped of
        // whitespace, e.g. [11, 22] gives "11,22".
        draft.drafters.forEachIndexed { i, it ->
            mParms["e$i"] = URLEncoder.encode(it.name, "UTF-8")
            mParms["i$i"] = it.id.toString()
            mParms["r$i"] = it.r
            if (!it.ot.isNullOrEmpty()) mParms["ot$i"] = it.ot
            if (!it.init.isNullOrEmpty()) mParms["init$i"] = it.init
            mParms["t$i"] = it.players.joinToString().replace("\\s".toRegex(), "")
            mParms["slots$i"] = it.slots
        }
        // Picks go out as p0, p1 and so on, in draft order.
        draft.picks.forEachIndexed { i, it -> mParms["p$i"] = it.id.toString() }
        // updateDraft sets the round to at least 1 whenever the answer has drafters. A round of 0
        // or less therefore means a Draft the server has not filled yet, and the request starts a
        // new mock.
        if (draft.round <= 0) {
            mParms["round"] = "0"
            mParms["initialAction"] = "startMock"
        }
        mParms["positions"] = draft.rosterPositions
        // The timestamp and the title are formatted in the device's default locale and time zone.
        mParms["timestamp"] = SimpleDateFormat("MMM d, h:mm a").format(Date())
        mParms["mockTitle"] = "Mobile Snake Draft - " + SimpleDateFormat("LLLL d, h:mm a").format(Date())
        // mockDraftKey is parsed from the draft answer, and once set it is sent on every later
        // request.
        if (draft.mockDraftKey.isNotEmpty()) mParms["mockDraftKey"] = draft.mockDraftKey
        if (scheduledDraftKey.isNotEmpty()) mParms["scheduledDraft"] = scheduledDraftKey
        if (draftSettings.customDraftOrder.isNotEmpty()) mParms["customDraftOrder"] = draftSettings.customDraftOrder
        // The API key is left out of the logged parameters.
        Log.v("SimulatorParms", (mParms - "forceKey").toString())

        // The "Drafting …" text needs both showLoading and a pick id, so autopick and suggestion
        // requests show none.
        if (showLoading && mParms.containsKey("pick")) {
            val player = SportCache.getCache("nfl").getPlayerFromId(mParms["pick"]!!.toLong())
            if (player != null) Helpers.showLoadingIndidcator(requireContext(), "Drafting ${player.fullName}...")
        }
        // A request that asks for a number of suggestions is answered as suggestions only.
        subscribeToDraft(service.mobileDraftEndpoint(mParms), mParms.containsKey("numberOfPlayersToSuggest"))
    }

    fun resumeMock() {
        // Reloads the saved mock named by resumeKey, with the round taken from the settings and
        // rookiesOnly fixed at false. The answer goes through the same handler as a new draft.
        val params = hashMapOf(
            "origin" to "android",
            "eligibilityRule" to "-1",
            "teamCount" to draft.teamCount.toString(),
            "scoringSystem" to draft.scoring,
            "isAuction" to "false",
            "rookiesOnly" to "false",
            "cheatsheetKeys" to cheatsheetKey(),
            "hasIDP" to draft.isIDP.toString(),
            "draftAgainst" to draftAgainst(),
            "initialAction" to "resumeMock",
            "cmd" to "resumeMock",
            "mockDraftKey" to resumeKey,
            "userPos" to draft.userPos.toString(),
            "round" to draftSettings.round.toString(),
            "sport" to "nfl",
            "universe" to if (ConfigUtils.isNFL()) "-1" else draft.universe.toString(),
            "userStats" to "26,27,28,30,32,5,2,10,12,13"
        )
        if (!LogInService.getApiKey(requireContext()).isNullOrEmpty()) {
            params["forceKey"] = LogInService.getApiKey(requireContext())
        }
        subscribeToDraft(service.mobileDraftEndpoint(params), false)
    }

    private fun subscribeToDraft(observable: Observable<JsonObject>, suggestionsOnly: Boolean) {
        subscriptions.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    Helpers.dismissDialog()
                    // The view may be gone by the time the answer lands; the answer is then
                    // dropped.
                    if (_binding == null) return
                    try {
                        // The pick count before the update tells showNewPicks which picks are new.
                        val previousPicks = draft.picks.size
                        updateDraft(response)
                        // the league draft's picks go to the room's teams, once it has them
                        if (isDraftSync && !syncStarted) requestDraftSync()
                        // A suggestions answer only refreshes the suggestion list; the clock,
                        // modal and predictor stay as they are.
                        if (suggestionsOnly) {
                            loadSuggestions()
                            refreshSuggestions()
                            return
                        }
                        // A finished draft goes straight to the analysis, with no clock or
                        // predictor.
                        if (draft.isCompleted) {
                            Helpers.logFirebaseEvent("${firebasePrefix}_draft_end", requireContext())
                            if (isPerfectDraft) {
                                // Perfect Draft hands the directory draft id to whatever listens
                                // for FinishPerfectDraftSimulator on the RxBus.
                                if (response.has("directoryDraftId")) {
                                    RxBus.publish(RxEvent.FinishPerfectDraftSimulator(response.getAsJsonPrimitive("directoryDraftId").asString))
                                }
                            }
                            updateViews()
                            showAnalysis()
                        } else {
                            // Views come first so the lists match the new picks. Then the modal,
                            // then the clock, whose timeout reads the new suggestions, and the
                            // predictor last.
                            updateViews()
                            showNewPicks(previousPicks)
                            startClock()
                            runPickPredictor()
                        }
                    } catch (e: Exception) {
                        // A malformed answer is only logged.
                        Log.e(TAG, "draft response", e)
                    }
                }

                // A failed request gives the user no message; it is only logged.
                override fun onError(e: Throwable) {
                    Helpers.dismissDialog()
                    Log.e(TAG, e.toString())
                }

                override fun onComplete() {}
            }))
    }

    fun updateDraft(response: JsonObject) {
        // Gson parses the whole answer into a new Draft. The locally known settings then overwrite
        // whatever the answer holds for them.
        val updatedDraft = gson.fromJson(response.toString(), Draft::class.java)
        updatedDraft.universe = draft.universe
        updatedDraft.rosterPositions = draft.rosterPositions
        updatedDraft.isDynasty = draft.isDynasty
        updatedDraft.isRookieOnly = draft.isRookieOnly
        updatedDraft.rookieRounds = draft.rookieRounds
        updatedDraft.scoring = draft.scoring
        updatedDraft.statCategories = draft.statCategories
        updatedDraft.isIDP = draft.isIDP
        // teamCount follows the drafters returned, and the round comes from the pick count: 25
        // picks among 12 drafters gives 25 / 12 + 1 = 3. With no drafters, the parsed round stays.
        updatedDraft.teamCount = updatedDraft.drafters.size
        if (updatedDraft.drafters.isNotEmpty()) {
            updatedDraft.round = updatedDraft.picks.size / updatedDraft.drafters.size + 1
        }
        draft = updatedDraft.copy()
    }

    // ----- views -----

    private fun setTabLayout() {
        val tabs = binding.tabIndicator
        // Tabs are cleared first, so a second call does not duplicate them.
        tabs.removeAllTabs()
        for (title in arrayOf("Suggested", "Rankings", "Queue", "Teams", "Picks")) {
            tabs.addTab(tabs.newTab().setText(title))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The first addTab selects tab 0 before the listener exists, so the suggested layout is
        // shown here by hand.
        showTab(TAB_SUGGESTED)
    }

    private fun showTab(position: Int) {
        if (_binding == null) return
        binding.suggestedLayout.root.visibility = if (position == TAB_SUGGESTED) View.VISIBLE else View.GONE
        binding.rankingsLayout.root.visibility = if (position == TAB_RANKINGS) View.VISIBLE else View.GONE
        binding.queueLayout.root.visibility = if (position == TAB_QUEUE) View.VISIBLE else View.GONE
        binding.teamLayout.root.visibility = if (position == TAB_TEAMS) View.VISIBLE else View.GONE
        binding.pickLayout.root.visibility = if (position == TAB_PICKS) View.VISIBLE else View.GONE
        // The refreshers read the rankings and the drafters, so until both exist only the layouts
        // switch.
        if (::draftRankings.isInitialized && draft.drafters.isNotEmpty()) {
            when (position) {
                TAB_SUGGESTED -> refreshSuggestions()
                TAB_RANKINGS -> refreshRankings()
                TAB_QUEUE -> refreshQueue()
                TAB_TEAMS -> refreshTeams()
                TAB_PICKS -> refreshPicks()
            }
        }
    }

    private fun setNavListeners() {
        binding.navClose.setOnClickListener { displayExitWindow() }
        binding.navSettings.setOnClickListener { binding.drawerLayout.openDrawer(Gravity.END) }
        binding.search.setOnClickListener {
            binding.searchView.visibility = View.VISIBLE
            binding.searchView.isIconified = false
        }
        binding.tvDraftModalSkip.setOnClickListener { binding.pickAnimationModal.visibility = View.GONE }
        val settings = binding.drawerSimulatorOptions.navDraftSettingsLayout
        // The live-draft settings block is hidden in this room.
        binding.drawerSimulatorOptions.navLiveDraftSettingsLayout.root.visibility = View.GONE
        settings.drawerRevertPickLayout.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.END)
            revertPick()
        }
        settings.drawerRestartDraftLayout.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.END)
            restartDraft()
        }
        settings.drawerAutoDraftLayout.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.END)
            autoDraft()
        }
        // The label shows the clock as set when the drawer is wired, e.g. "60 seconds", or "0
        // seconds" with no clock.
        settings.currentClockSetting.text = "$draftClock seconds"
        settings.drawerDraftClockLayout.setOnClickListener {
            settings.root.visibility = View.GONE
            binding.drawerSimulatorOptions.navDraftClockLayout.root.visibility = View.VISIBLE
        }
        // Fast draft applies from the next answer on; a modal already open stays.
        settings.switchFastDraft.setOnCheckedChangeListener { _, checked -> fastDraft = checked }
        settings.switchDraftBoard.setOnCheckedChangeListener { _, checked ->
            binding.draftBoardContainer.visibility = if (checked) View.VISIBLE else View.GONE
            if (checked) refreshDraftBoard()
        }
        initClockSettingsLayout()
    }

    private fun initClockSettingsLayout() {
        val clockLayout = binding.drawerSimulatorOptions.navDraftClockLayout
        val settings = binding.drawerSimulatorOptions.navDraftSettingsLayout
        clockLayout.root.visibility = View.GONE
        val clockSettings = listOf(30, 60, 90, 120)
        // The list marks the current clock. A value not in the list, such as 0 or 45, marks 60
        // seconds (index 1).
        val index = clockSettings.indexOf(draftClock).let { if (it < 0) 1 else it }
        clockLayout.clockSettingsRv.layoutManager = LinearLayoutManager(requireContext())
        clockLayout.clockSettingsRv.adapter = SimulatorClockSettingsAdapter(requireActivity(), clockSettings, index,
            object : SimulatorActivity.OnClockClickListener {
                override fun onClick(position: Int) {
                    // A chosen clock is saved under "Clk" for later drafts, and the countdown
                    // restarts from its full length.
                    draftClock = clockSettings[position]
                    settings.currentClockSetting.text = "$draftClock seconds"
                    ConfigureMockDraftActivity.setConfigValue(requireContext(), "Clk", draftClock)
                    startClock()
                    binding.drawerLayout.closeDrawer(Gravity.END)
                }
            })
        clockLayout.clockSwitch.isChecked = draftClock > 0
        clockLayout.clockSwitch.setOnCheckedChangeListener { _, checked ->
            draftClock = if (checked) maxOf(ConfigureMockDraftActivity.getConfigValue(requireContext(), "Clk"), 30) else 0
            settings.currentClockSetting.text = "$draftClock seconds"
            clockLayout.clockSettingsRv.visibility = if (checked) View.VISIBLE else View.GONE
            startClock()
        }
        clockLayout.icBackClock.setOnClickListener {
            clockLayout.root.visibility = View.GONE
            settings.root.visibility = View.VISIBLE
        }
    }

    private fun setSearchListener() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                searchByName(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchByName(query)
                return true
            }
        })
        // Returning false lets SearchView also run its own close handling.
        binding.searchView.setOnCloseListener {
            binding.searchView.visibility = View.GONE
            searchByName("")
            false
        }
    }

    /**
     * Shows the rankings tab narrowed to the available players whose name holds the query.
     */
    fun searchByName(query: String?) {
        if (!::draftRankings.isInitialized) return
        // Selecting the tab fires its listener, which draws the rankings without the query; the
        // call below then draws them again with it.
        if (binding.tabIndicator.selectedTabPosition != TAB_RANKINGS) {
            binding.tabIndicator.getTabAt(TAB_RANKINGS)?.select()
        }
        refreshRankings(query)
    }

    /**
     * Everything that follows the draft's state: header, tabs and board.
     */
    fun updateViews() {
        // One round per roster slot. The label caps the round at that count, so round 17 with 16
        // slots reads "Round 16 of 16".
        val rounds = draft.rosterPositions.split(",").size
        binding.roundCountTv.text = "Round ${minOf(draft.round, rounds)} of $rounds"
        // The next overall pick number: with 24 picks made it shows "Pick 25 Overall".
        binding.pickPlacementTv.text = "Pick ${draft.picks.size + 1} Overall"
        // The derived lists are rebuilt from the new picks before the visible tab is redrawn,
        // because the tab's adapter reads them.
        buildDraftLog()
        updateRemainingTiers()
        loadSuggestions()
        val taken = takenIds()
        queuedPlayers.removeAll { taken.contains(it.fpId) }
        // selectedTabPosition is -1 when no tab is selected; coerceAtLeast maps that to the
        // suggested tab.
        showTab(binding.tabIndicator.selectedTabPosition.coerceAtLeast(0))
        if (binding.draftBoardContainer.visibility == View.VISIBLE) refreshDraftBoard()
    }

    /**
     * The server's suggestions for the user's pick, less the players the user dismissed.
     */
    private fun loadSuggestions() {
        suggestedPlayers.clear()
        val cache = SportCache.getCache("nfl")
        draft.suggestions.forEach { id ->
            val player = cache.getPlayerFromId(id)
            // A dismissed player returns once the round reaches his stored round. A player
            // dismissed in round 3 for one round stores 4, so he is hidden in round 3 and back in
            // round 4. Ids missing from the cache are skipped.
            if (player != null && (dismissedPlayers[id] ?: 0) <= draft.round) suggestedPlayers.add(player)
        }
        // Every non-empty suggestion list is sent off for votes, which reorder it when they
        // arrive.
        if (suggestedPlayers.isNotEmpty()) comparePlayers()
    }

    private fun takenIds(): ArrayList<Long> = ArrayList(draft.picks.map { it.id })

    private fun buildDraftLog() {
        draftLog.clear()
        var round = 0
        // A header entry marking the round goes in whenever the round changes: picks in rounds 1,
        // 1, 2 give header 1, pick, pick, header 2, pick.
        for (pick in draft.picks) {
            if (pick.round != round) {
                round = pick.round
                draftLog.add(SimulatorPicks(0, false, false, false, "", -1, 0, 0, round, null, null, true))
            }
            draftLog.add(pick)
        }
    }

    private fun updateRemainingTiers() {
        remainingPlayersTiersMap.clear()
        val taken = takenIds()
        // For each tier, the ids not yet taken. A null tier map leaves the map empty.
        draftRankings.tierMap?.forEach { (tier, ids) ->
            remainingPlayersTiersMap[tier] = ArrayList(ids.filter { !taken.contains(it) })
        }
    }

    private fun isUserTurn(): Boolean = !draft.isCompleted

    /**
     * The assistant synced to a league draft and a finished draft show no draft buttons.
     */
    private fun hideDraftButton(): Boolean = isDraftSync || draft.isCompleted

    fun refreshSuggestions() {
        // A new adapter over the shared lists on each refresh, so the list shows their state at
        // that moment.
        val adapter = NewSuggestionAdapter(this, suggestedPlayers, queuedPlayers, votingPcts, draftRankings,
            statDisplayType, hideDraftButton(), null, !isDraftSync, positionMap, scoringTypeInt)
        binding.suggestedLayout.suggestedRv.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestedLayout.suggestedRv.adapter = adapter
    }

    fun refreshRankings(query: String? = null) {
        val taken = takenIds()
        val cache = SportCache.getCache("nfl")
        // ALL uses the whole ranking; a position with no map entry gives an empty list.
        val source: List<Long> = if (selectedPosition == "ALL") draftRankings.playerIDs else (positionMap[selectedPosition] ?: ArrayList())
        val tierOf = HashMap<Long, Int>()
        draftRankings.tierMap?.forEach { (tier, ids) -> ids.forEach { tierOf[it] = tier } }
        val ids = ArrayList<Long>()
        var lastTier = -1
        for (id in source) {
            // Taken players are skipped unless Show Taken is on. A search keeps cached players
            // whose full name holds the query, ignoring case.
            if (!showTakenPlayers && taken.contains(id)) continue
            if (!query.isNullOrEmpty()) {
                val player = cache.getPlayerFromId(id) ?: continue
                if (!player.fullName.contains(query, ignoreCase = true)) continue
            }
            val tier = tierOf[id]
            // Tier headers go into the id list as the negative tier number, but only in the
            // unfiltered, unsearched ALL list. Ids 5 and 9 in tier 1 and 12 in tier 2 become -1,
            // 5, 9, -2, 12.
            if (query.isNullOrEmpty() && selectedPosition == "ALL" && tier != null && tier != lastTier) {
                ids.add(-tier.toLong())
                lastTier = tier
            }
            ids.add(id)
        }
        val data = DraftRankingData(this, draftRankings, ppPercentages, statDisplayType, taken, hideDraftButton(),
            null, positionMap, isPerfectDraft, ids, queuedPlayers, suggestedPlayers, showTakenPlayers, selectedPosition)
        binding.rankingsLayout.rankingsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.rankingsLayout.rankingsRv.adapter = SimulatorRankingsAdapter(data)
        binding.rankingsLayout.showTakenTv.text = if (showTakenPlayers) "Hide Taken" else "Show Taken"
        // Show Taken toggles and redraws with the same query.
        binding.rankingsLayout.showTakenTv.setOnClickListener {
            showTakenPlayers = !showTakenPlayers
            refreshRankings(query)
        }
        initPositionFilter()
    }

    private fun initPositionFilter() {
        val holder = binding.rankingsLayout.positionRankingsLl
        holder.removeAllViews()
        val filters = arrayListOf("ALL")
        // Filters are ordered by where each first appears in the slot string, so "QB,RB,WR/RB/TE"
        // orders QB, RB, WR/RB/TE; ALL is always first.
        filters.addAll(positionMap.keys.sortedBy { draft.rosterPositions.indexOf(it) })
        for (pos in filters) {
            val tv = TextView(requireContext())
            tv.text = pos
            tv.setPadding(24, 12, 24, 12)
            tv.setTextColor(if (pos == selectedPosition) Color.BLACK else Color.GRAY)
            // Picking a filter redraws the rankings without any search query.
            tv.setOnClickListener {
                selectedPosition = pos
                Helpers.logFirebaseEvent(firebasePrefix + "draft_position_select_" + pos, requireContext())
                refreshRankings()
            }
            holder.addView(tv)
        }
    }

    fun refreshQueue() {
        val recyclerView = binding.queueLayout.queueRv
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val swipeHelper = SwipeHelperCallback()
        // The swipe helper and the adapter are given the same queue list.
        swipeHelper.setItemTouchHelper(requireContext(), this, recyclerView, 80f, true, queuedPlayers)
        recyclerView.adapter = SimulatorQueueAdapter(this, queuedPlayers, swipeHelper.getSwipeTouchHelper(),
            hideDraftButton(), positionMap, isPerfectDraft, ppPercentages, suggestedPlayers)
        // The empty view shows when nothing is queued.
        binding.queueLayout.emptyLayout.visibility = if (queuedPlayers.isEmpty()) View.VISIBLE else View.GONE
    }

    fun refreshTeams() {
        val spinner = binding.teamLayout.teamSpinner
        // The user's team is labelled with "(You)" after its name.
        val names = draft.drafters.mapIndexed { i, d -> if (i == draft.userPos) "${d.name} (You)" else d.name }
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // A saved selection past the team count falls back to the first team.
        if (selectedTeamPos >= draft.drafters.size) selectedTeamPos = 0
        spinner.setSelection(selectedTeamPos)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedTeamPos = position
                showTeam(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        showTeam(selectedTeamPos)
    }

    private fun showTeam(position: Int) {
        // An index outside the drafters is ignored.
        if (position !in draft.drafters.indices) return
        binding.teamLayout.teamRv.layoutManager = LinearLayoutManager(requireContext())
        binding.teamLayout.teamRv.adapter = SimulatorTeamsAdapter(this, draft.drafters[position], draft.picks,
            position == draft.userPos, isPerfectDraft)
    }

    fun refreshPicks() {
        binding.pickLayout.picksRv.layoutManager = LinearLayoutManager(requireContext())
        binding.pickLayout.picksRv.adapter = NewPicksLogAdapter(this, draftLog, ArrayList(draft.drafters), false,
            object : NewPicksLogAdapter.PicksLogClickListener {
                override fun onClicK(pick: SimulatorPicks) {
                    onPlayerClick(pick.id)
                }
            }, positionMap, isPerfectDraft)
        binding.pickLayout.btnPicksLayout.setOnClickListener {
            // Jumps to the last log entry; an empty log scrolls to 0.
            binding.pickLayout.picksRv.scrollToPosition(maxOf(draftLog.size - 1, 0))
        }
    }

    /**
     * The board: a column a team, a row a round; the slot on the clock shows as selecting.
     */
    private fun refreshDraftBoard() {
        // No board until the server has returned the drafters.
        if (draft.drafters.isEmpty()) return
        val rounds = draft.rosterPositions.split(",")
        val teams = draft.drafters.size
        val cells = ArrayList<List<Any>>()
        for (round in 1..rounds.size) {
            val row = ArrayList<Any>()
            for (team in 0 until teams) {
                // Each cell is the pick with that round and owner, or a placeholder naming the
                // team. Only the user's cell in the current round of an unfinished draft is marked
                // as selecting.
                val pick = draft.picks.firstOrNull { it.round == round && it.ownerPos == team }
                row.add(pick ?: SimulatorPicks(0, false, false, team == draft.userPos, draft.drafters[team].name, team,
                    0, 0, round, round == draft.round && team == draft.userPos && !draft.isCompleted, null))
            }
            cells.add(row)
        }
        // The adapter is made and attached once; later refreshes only push the picks and cells
        // into it.
        val adapter = draftBoardAdapter ?: DraftBoardAdapter(this, rounds, draft.userPos, true, draft.picks,
            countdownClock, viewLifecycleOwner).also {
            draftBoardAdapter = it
            binding.draftBoard.setAdapter(it)
        }
        adapter.updateDraftLog(draft.picks)
        adapter.setAllItems(cells, draft.drafters, rounds)
    }

    /**
     * The bots' picks since the user's last one slide in over the room, unless fast draft is on.
     */
    private fun showNewPicks(previousPicks: Int) {
        modalPicks.clear()
        // New picks are those after previousPicks that the user's team did not make. With 5 picks
        // before and 16 after, one of them the user's, 10 are shown.
        modalPicks.addAll(draft.picks.drop(previousPicks).filter { !it.isUserTeam })
        // Nothing shows with fast draft on, with no new picks, or in the manual assistant.
        if (fastDraft || modalPicks.isEmpty() || isManualAssistant) {
            binding.pickAnimationModal.visibility = View.GONE
            return
        }
        binding.pickAnimationTitle.text = "${modalPicks.size} picks since your last turn"
        binding.draftLogModal.layoutManager = LinearLayoutManager(requireContext())
        binding.draftLogModal.adapter = NewPicksLogAdapter(this, modalPicks, ArrayList(draft.drafters), true,
            object : NewPicksLogAdapter.PicksLogClickListener {
                override fun onClicK(pick: SimulatorPicks) {
                    onPlayerClick(pick.id)
                }
            }, positionMap, isPerfectDraft)
        binding.pickAnimationModal.visibility = View.VISIBLE
    }

    // ----- clock -----

    fun startClock(sec: Int = draftClock) {
        // Each call cancels the pending tick before anything else, so a stale countdown stops even
        // when the view is gone.
        clockHandler.removeCallbacksAndMessages(null)
        if (_binding == null) return
        // The clock runs only in a mock with a clock set. A finished draft and both assistant
        // modes hide the clock and clear the shared text.
        if (draftClock != 0 && !draft.isCompleted && !isManualAssistant && !isDraftSync) {
            timeLeft = sec
            // Shown as m:ss: 65 gives "1:05" and 9 gives "0:09".
            val text = "${sec / 60}:${if (sec % 60 < 10) "0" else ""}${sec % 60}"
            binding.clockTv.text = text
            countdownClock.value = text
            binding.clockTv.visibility = View.VISIBLE
            binding.clockImage.visibility = View.VISIBLE
            // Each tick calls startClock again with one second less; reaching 0 drafts for the
            // user.
            if (sec > 0) {
                clockHandler.postDelayed({ startClock(sec - 1) }, 1000)
            } else {
                forcePick()
            }
        } else {
            countdownClock.value = ""
            binding.clockTv.visibility = View.GONE
            binding.clockImage.visibility = View.GONE
        }
    }

    fun pauseTimer() {
        // Only the pending tick is removed; timeLeft keeps its last value.
        clockHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Time's up: the first suggestion is drafted for the user.
     */
    fun forcePick() {
        // The first suggestion from the server is drafted; with none, the server is asked to pick
        // instead.
        val id = draft.suggestions.firstOrNull() ?: return autoDraft()
        val player = SportCache.getCache("nfl").getPlayerFromId(id)
        Helpers.logFirebaseEvent(firebasePrefix + "draft_autodraft", requireContext())
        // The draft request goes out before the dialog opens. Revert Pick runs revertPick on the
        // draft as it is held when tapped.
        callDraftEndpoint(hashMapOf("cmd" to "draft", "pick" to id.toString()))
        if (player != null) {
            AlertDialog.Builder(requireContext()).setTitle("Time's up!")
                .setMessage("Auto-pick drafted ${player.fullName} (${player.realTeam} - ${player.position})")
                .setNegativeButton("Revert Pick") { _, _ -> revertPick() }
                .setPositiveButton("OK", null)
                .show()
        }
    }

    fun autoDraft() {
        // The server chooses the player.
        callDraftEndpoint(hashMapOf("cmd" to "autopick"), true)
    }

    /**
     * Takes back the user's last pick and everything after it, then asks the server for the
     * draft from there.
     */
    fun revertPick() {
        if (draft.drafters.isEmpty()) return
        // Assumes userPos indexes a drafter. If the user has no players, or their last one is not
        // among the picks, nothing changes.
        val userPlayers: ArrayList<Long> = draft.drafters[draft.userPos].players
        if (userPlayers.isEmpty()) return
        val lastUserPick = userPlayers.last()
        val index = draft.picks.indexOfFirst { it.id == lastUserPick }
        if (index < 0) return
        // Picks are removed from the end down to the user's last one, each from every team. With
        // 30 picks and the user's last at index 26, picks 26 to 29 go and 26 remain. The request
        // then resends the shortened state.
        while (draft.picks.size > index) {
            val removed = draft.picks.removeAt(draft.picks.lastIndex)
            for (team in draft.drafters) {
                team.players.remove(removed.id)
            }
        }
        Helpers.logFirebaseEvent(firebasePrefix + "draft_revert", requireContext())
        callDraftEndpoint()
    }

    fun restartDraft() {
        val old = draft
        // The new Draft carries over only the settings, not the drafters, picks or mock key.
        draft = Draft()
        draft.teamCount = old.teamCount
        draft.userPos = old.userPos
        draft.rosterPositions = old.rosterPositions
        draft.scoring = old.scoring
        draft.isIDP = old.isIDP
        draft.isDynasty = old.isDynasty
        draft.isRookieOnly = old.isRookieOnly
        draft.rookieRounds = old.rookieRounds
        draft.universe = old.universe
        draft.statCategories = old.statCategories
        // resumeKey is cleared, and the queue and dismissals go with the old draft.
        resumeKey = ""
        queuedPlayers.clear()
        dismissedPlayers.clear()
        Helpers.logFirebaseEvent(firebasePrefix + "draft_restart", requireContext())
        callDraftEndpoint()
    }

    // ----- the assistant synced to a league draft -----

    /**
     * Reads the league draft's picks from the draft sync the legacy assistant's service reads, but
     * not through that service's broadcast: the Drafts tab answers it by opening the legacy
     * assistant.
     */
    fun requestDraftSync() {
        // The next read is scheduled before this one is sent, so the loop repeats every 30 seconds
        // whatever the result, until onDestroyView removes it.
        syncStarted = true
        // read again while the room is open, so the site's new picks come in
        syncHandler.postDelayed({ requestDraftSync() }, 30_000)
        FPNetwork(FPNetwork.DraftwizardServer, "json/draftSync?draftKey=$scheduledDraftKey", object : FPNetwork.NetworkCallbackInterface {
            override fun onDownloadFinished(result: JSONObject) {
                // The result is handled on the main thread, which the toasts and the draft request
                // need.
                Handler(Looper.getMainLooper()).post {
                    if (_binding == null) return@post
                    val picks = result.optJSONArray("picks")
                    // An answer without picks shows its error text, or "Server Error" when it has
                    // none.
                    if (picks == null) {
                        Toast.makeText(requireContext(), result.optString("error", "Server Error"), Toast.LENGTH_LONG).show()
                        return@post
                    }
                    val ids = ArrayList<Long>()
                    for (i in 0 until picks.length()) {
                        val pick = DraftPick(picks.getJSONObject(i))
                        // Entries without a player (id 0 or less) are skipped.
                        if (pick.playerId > 0) ids.add(pick.playerId)
                    }
                    applySyncedPicks(ids)
                }
            }

            override fun onDownloadFailed(reason: String) {
                Log.e(TAG, "draft sync: $reason")
            }
        }, requireContext()).download()
    }

    /**
     * The league draft's picks as the draft sync reports them; new ones are drafted into the
     * room in order, each for the team on the clock.
     */
    fun applySyncedPicks(ids: List<Long>) {
        val known = takenIds()
        // Only ids not already among the room's picks are applied, in the order the sync gave
        // them.
        val newIds = ids.filter { !known.contains(it) }
        if (newIds.isEmpty()) return
        Toast.makeText(requireContext(),
            if (newIds.size == 1) "1 player drafted since last refresh" else "${newIds.size} players drafted since last refresh",
            Toast.LENGTH_LONG).show()
        val teams = draft.drafters.size
        // With no drafters yet, the toast shows but nothing is applied.
        if (teams == 0) return
        for (id in newIds) {
            // Snake order: even rounds run from the first team, odd rounds back from the last;
            // a linear draft (type 2) runs every round from the first team.
            val n = draft.picks.size
            // Example with 10 teams and 13 picks made: round index 1 is odd, so the pick goes to
            // team index 10 - 1 - 3 = 6 as pick 14, the fourth of round 2. In a linear draft it
            // goes to team index 3.
            val round = n / teams
            val pos = if (round % 2 == 0 || draftSettings.type == 2) n % teams else teams - 1 - n % teams
            draft.drafters[pos].players.add(id)
            draft.picks.add(SimulatorPicks(id, false, true, pos == draft.userPos, draft.drafters[pos].name, pos,
                n + 1, n % teams + 1, round + 1, null, null))
        }
        // One draft request carries all the applied picks at once.
        callDraftEndpoint()
    }

    // ----- picks and the lists' callbacks -----

    override fun onDraftClick(playerId: Long) {
        // In the manual assistant, a tap logs someone's pick rather than drafting for the user.
        if (isManualAssistant) {
            showCrossOutOptions(playerId)
            return
        }
        pauseTimer()
        Helpers.logFirebaseEvent(firebasePrefix + "draft_player_tap", requireContext())
        // The clock stops first, so it cannot auto-pick while the user's pick is on its way.
        callDraftEndpoint(hashMapOf("cmd" to "draft", "pick" to playerId.toString()), true)
    }

    /**
     * The manual assistant asks which team took the player; the pick goes in for that team.
     */
    private fun showCrossOutOptions(playerId: Long) {
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId) ?: return
        val choices = Array<CharSequence>(draft.drafters.size) { i ->
            if (i == draft.userPos) "YOU" else draft.drafters[i].name
        }
        // The user's team is preselected. OK adds the player to the chosen team's player list and
        // resends the state; Cancel changes nothing.
        var chosen = draft.userPos
        AlertDialog.Builder(requireContext())
            .setTitle(player.fullName + " drafted By...")
            .setSingleChoiceItems(choices, chosen) { _, which -> chosen = which }
            .setPositiveButton("OK") { _, _ ->
                draft.drafters[chosen].players.add(playerId)
                callDraftEndpoint()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun onPlayerClick(playerId: Long) {
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId) ?: return
        Helpers.logFirebaseEvent(firebasePrefix + "draft_view_player_card", requireContext())
        // The card is told whether the player is already taken or already suggested.
        val card = NewPlayerCardDialogFragment.newInstance(
            scoringTypeInt,
            isTaken = takenIds().contains(playerId),
            isSuggested = suggestedPlayers.any { it.fpId == playerId },
            isAuction = false,
            isIDP = draft.isIDP
        )
        card.setPlayer(player)
        card.show(childFragmentManager, "player_card")
    }

    override fun onQueueClick(playerId: Long) {
        // A tap toggles the player in the queue, then the visible tab is redrawn.
        val index = queuedPlayers.indexOfFirst { it.fpId == playerId }
        if (index >= 0) {
            queuedPlayers.removeAt(index)
        } else {
            SportCache.getCache("nfl").getPlayerFromId(playerId)?.let { queuedPlayers.add(it) }
        }
        showTab(binding.tabIndicator.selectedTabPosition.coerceAtLeast(0))
    }

    override fun onMoreSuggestionClick() {
        Helpers.logFirebaseEvent(firebasePrefix + "suggest_another_player_tap", requireContext())
        // Asks for one more than now shown, so 3 suggestions asks for 4; the answer is handled as
        // suggestions only.
        callDraftEndpoint(hashMapOf("numberOfPlayersToSuggest" to (suggestedPlayers.size + 1).toString(), "cmd" to "suggest"), true)
    }

    override fun displayToolTip(view: View, comment: String) {
        Toast.makeText(requireContext(), comment, Toast.LENGTH_LONG).show()
    }

    override fun addOrRemoveFromSuggestions(player: FantasyPlayer) {
        val index = suggestedPlayers.indexOfFirst { it.fpId == player.fpId }
        // Toggles the player in the suggestions and asks for new votes on the changed list.
        if (index >= 0) suggestedPlayers.removeAt(index) else suggestedPlayers.add(player)
        comparePlayers()
    }

    /**
     * Dismissed for a number of rounds (100: for the rest of the draft).
     */
    fun dismissPlayerFromSuggestions(player: FantasyPlayer, rounds: Int) {
        // Stores the round he may return in: round 5 and 2 rounds gives 7. The request names only
        // players still hidden in the current round, so 100 rounds keeps one out for the rest of
        // the draft.
        dismissedPlayers[player.fpId] = draft.round + rounds
        suggestedPlayers.removeAll { it.fpId == player.fpId }
        callDraftEndpoint(hashMapOf("numberOfPlayersToSuggest" to (suggestedPlayers.size + 1).toString(), "cmd" to "suggest",
            "dismissedPlayers" to dismissedPlayers.filter { it.value > draft.round }.keys.joinToString(",")))
    }

    /**
     * Moves the player into the first empty roster slot named [slot] (e.g. "WR/RB/TE") of team
     * [teamPos]; the slot he leaves is empty then.
     */
    fun movePlayerSlot(playerId: Long, slot: String, teamPos: Int) {
        // Assumes teamPos indexes a drafter. Nothing happens if the player is not on the roster or
        // no empty slot has that name. The change stays local until the next answer replaces the
        // draft.
        val roster = draft.drafters[teamPos].roster
        val from = roster.indexOfFirst { it.playerId == playerId }
        val to = roster.indexOfFirst { it.playerId == 0L && it.slot == slot }
        if (from < 0 || to < 0) return
        roster[to] = roster[to].copy(playerId = playerId)
        roster[from] = roster[from].copy(playerId = 0L)
        refreshTeams()
    }

    fun updateTagEmojis(player: FantasyPlayer, holder: LinearLayout) {
        // Clears the old views, then adds one emoji view per tag that lists the player; the holder
        // hides when there are none.
        if (holder.childCount > 0) holder.removeAllViews()
        for (tag in PlayerTagsMap.getInstance().getPlayerTagList()) {
            if (tag.getPlayerIds().contains(player.fpId)) {
                val tv = TextView(requireContext())
                tv.text = tag.getEmoji()
                tv.textSize = 12f
                holder.addView(tv)
            }
        }
        holder.visibility = if (holder.childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Pick Predictor is for paying users; the others get the upgrade screen.
     */
    fun displayPickPredictorUpgrade() {
        Helpers.logFirebaseEvent(firebasePrefix + "pick_predictor_upgrade_tap", requireContext())
        PredictorUpgradeFragment.newInstance("Pick Predictor", "PRO").show(childFragmentManager, "predictor_upgrade")
    }

    fun setScrollViewBeingTouched(touched: Boolean) {
        scrollViewBeingTouched = touched
    }

    fun isScrollViewBeingTouched(): Boolean = scrollViewBeingTouched

    /**
     * The share of the room's votes each suggested player gets; the suggestions are reordered,
     * most votes first.
     */
    fun comparePlayers() {
        if (suggestedPlayers.isEmpty()) return
        // The server is asked to vote among the current suggestions (currentQueue), given the
        // picks so far.
        val params = hashMapOf(
            "origin" to "android",
            "eligibilityRule" to "-1",
            "teamCount" to draft.teamCount.toString(),
            "isAuction" to "false",
            "rookiesOnly" to "false",
            "cheatsheetKeys" to cheatsheetKey(),
            "hasIDP" to draft.isIDP.toString(),
            "draftAgainst" to draftAgainst(),
            "sport" to "nfl",
            "universe" to if (ConfigUtils.isNFL()) "-1" else draft.universe.toString(),
            "isProUser" to LogInService.isAtleastPro(requireContext()).toString(),
            "scoringSystem" to draft.scoring,
            "userStats" to "26,27,28,30,32,5,2,10,12,13",
            "positions" to draft.rosterPositions,
            "currentQueue" to suggestedPlayers.joinToString(",") { it.fpId.toString() },
            "taken" to draft.picks.joinToString(",") { it.id.toString() }
        )
        if (!LogInService.getApiKey(requireContext()).isNullOrEmpty()) {
            params["forceKey"] = LogInService.getApiKey(requireContext())
        }
        subscriptions.add(service.comparePlayers(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    try {
                        // Votes are replaced, not merged; a player with no vote sorts last as -1.
                        votingPcts.clear()
                        for (element in response.getAsJsonArray("players")) {
                            val player = JSONObject(element.toString())
                            if (player.has("percVote")) {
                                votingPcts[player.optLong("id", -1)] = player.getInt("percVote")
                            }
                        }
                        suggestedPlayers.sortByDescending { votingPcts[it.fpId] ?: -1 }
                        // The list is redrawn only when the suggested tab shows; other tabs read
                        // the new order on their next refresh.
                        if (_binding != null && binding.tabIndicator.selectedTabPosition == TAB_SUGGESTED) refreshSuggestions()
                    } catch (e: Exception) {
                        Log.e(TAG, "compare players", e)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                }

                override fun onComplete() {}
            }))
    }

    /**
     * Pick Predictor: for each available player, the chance he is gone before the user's next
     * pick. Every user gets it; past the first rows the lists show free users a lock.
     */
    fun runPickPredictor() {
        // Nothing is predicted for a finished draft.
        if (draft.isCompleted) return
        val parameters = hashMapOf(
            "sport" to if (ConfigUtils.isMLB()) "mlb" else "nfl",
            "positions" to draft.rosterPositions,
            "eligibilityRule" to "-1",
            "universe" to if (draft.universe == 1 || draft.universe == 2) draft.universe.toString() else "0",
            "isProUser" to "true",
            "teamCount" to draft.drafters.size.toString(),
            "isAuction" to "false",
            "cmd" to "analyzePro",
            "round" to draft.round.toString(),
            "format" to "json",
            "origin" to "android",
            "scoringSystem" to draft.scoring,
            "draftType" to draftSettings.type.toString(),
            "userPos" to draft.userPos.toString()
        )
        if (scheduledDraftKey.isNotEmpty()) parameters["scheduledDraftKey"] = scheduledDraftKey
        // Teams are keyed by drafter id here (i<id>, t<id>), not by index as in the draft request.
        for (drafter in draft.drafters) {
            parameters["i" + drafter.id] = drafter.name
            parameters["t" + drafter.id] = drafter.players.joinToString(",")
        }
        draft.picks.forEachIndexed { t, pick -> parameters["p$t"] = pick.id.toString() }
        subscriptions.add(service.analyzePro(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    try {
                        // Only the first predictor entry is read. Its numeric keys are player ids
                        // and its values the percentages; other keys are skipped.
                        val json = JSONArray(response.getAsJsonArray("pickPredictors").toString())
                        if (json.length() > 0) {
                            val predictor = json.getJSONObject(0)
                            ppPercentages.clear()
                            for (key in predictor.keys()) {
                                if (Helpers.isNumeric(key)) ppPercentages[key.toLong()] = predictor.optInt(key, 0)
                            }
                            // The visible tab is redrawn so its rows pick up the new percentages.
                            if (_binding != null) showTab(binding.tabIndicator.selectedTabPosition.coerceAtLeast(0))
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "pick predictor", e)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                }

                override fun onComplete() {}
            }))
    }

    // ----- ISimulatorPlayerCard / FPPlayerCardDraftInterface -----

    override fun onDraftClick(player: FantasyPlayer?) {
        // The player-card callbacks all route into the list handlers above. Ids given as strings
        // are parsed with toLong, which throws on a non-numeric id.
        player?.let { onDraftClick(it.fpId) }
    }

    override fun onPlayerCardAdd(player: FantasyPlayer?) {
        // Adds the player to the suggestions only if he is not there yet; it never removes.
        player?.let { if (suggestedPlayers.none { s -> s.fpId == it.fpId }) addOrRemoveFromSuggestions(it) }
    }

    override fun starPlayer(playerId: String) {
        onQueueClick(playerId.toLong())
    }

    override fun addPlayer(playerId: String) {
        SportCache.getCache("nfl").getPlayerFromId(playerId.toLong())?.let { onPlayerCardAdd(it) }
    }

    override fun draftPlayer(playerId: String) {
        onDraftClick(playerId.toLong())
    }

    // ----- the end: grade and standings -----

    /**
     * The draft is over: the analyzer grades the user's team and projects the standings.
     */
    fun showAnalysis() {
        pauseTimer()
        // From here on, events read "postdraft...", such as "postdraft_analysis" below.
        firebasePrefix = "postdraft"
        // Both saved counters go up by one per finished draft.
        ConfigureMockDraftActivity.setConfigValue(requireContext(), "Count_Draft",
            ConfigureMockDraftActivity.getConfigValue(requireContext(), "Count_Draft") + 1)
        ConfigureMockDraftActivity.setConfigValue(requireContext(), "DraftCompleted",
            ConfigureMockDraftActivity.getConfigValue(requireContext(), "DraftCompleted") + 1)
        Helpers.logFirebaseEvent(firebasePrefix + "_analysis", requireContext())
        binding.pickAnimationModal.visibility = View.GONE
        binding.clockTv.visibility = View.GONE
        binding.navTitle.text = "Draft Analysis"

        val params = hashMapOf(
            "origin" to "android",
            "sport" to "nfl",
            "positions" to draft.rosterPositions,
            "isAuction" to "false",
            "eligibilityRule" to "-1",
            "universe" to "-1",
            "teamCount" to draft.drafters.size.toString(),
            "userPos" to draft.userPos.toString(),
            "scoringSystem" to draft.scoring
        )
        params["userStats"] = if (ConfigUtils.isNFL() || draft.statCategories.isEmpty()) "26,27,28,30,32,5,2,10,12,13" else draft.statCategories
        val loggedIn = LogInService.getEmail(requireContext()).isNotEmpty()
        // The API key and timestamp go only with a signed-in email. Only then does a mock key pick
        // the keyed analyzer call.
        if (loggedIn) {
            params["forceKey"] = LogInService.getApiKey(requireContext())
            params["timestamp"] = SimpleDateFormat("MMM d, h:mm a").format(Date())
        }
        draft.drafters.forEachIndexed { x, it ->
            params["e$x"] = it.name
            params["i$x"] = it.id.toString()
            params["t$x"] = it.players.joinToString().replace("\\s".toRegex(), "")
        }
        // Picks whose owner is beyond the drafters are left out but keep their index, leaving a
        // gap in the p numbering.
        draft.picks.forEachIndexed { y, it -> if (it.ownerPos < draft.drafters.size) params["p$y"] = it.id.toString() }
        Helpers.showLoadingIndidcator(requireContext(), "Analyzing Draft...")
        val observable = if (loggedIn && draft.mockDraftKey.isNotEmpty()) service.mobileAnalyzer(params, draft.mockDraftKey) else service.mobileAnalyzer(params)
        subscriptions.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(obj: JsonObject) {
                    Helpers.dismissDialog()
                    if (_binding == null) return
                    try {
                        analysisObject = JSONObject(obj.toString())
                        processAnalysis(analysisObject)
                    } catch (e: Exception) {
                        Log.e(TAG, "analysis", e)
                    }
                }

                override fun onError(e: Throwable) {
                    Helpers.dismissDialog()
                    Log.e(TAG, e.toString())
                }

                override fun onComplete() {}
            }))
    }

    fun processAnalysis(mainObject: JSONObject) {
        val analyzer = binding.analyzerLayout
        analyzer.root.visibility = View.VISIBLE
        analyzer.root.setBackgroundColor(Color.WHITE)
        val pct = mainObject.optDouble("percent", 0.0)
        analyzer.gradeText.text = mainObject.optString("grade", "")
        analyzer.scoreText.text = "$pct out of 100"
        // The grade band is chosen by score: above 87, 73 to 87, or below 73. A score of 80 takes
        // the middle color.
        analyzer.analysisGradeBackground.setBackgroundColor(
            when {
                pct > 87 -> Color.parseColor("#2E7D32")
                pct >= 73 -> Color.parseColor("#757575")
                else -> Color.parseColor("#C62828")
            })
        val strengths = ArrayList<String>()
        val weaknesses = ArrayList<String>()
        mainObject.optJSONObject("teamAnalysis")?.let { team ->
            team.optJSONArray("strengths")?.let { for (i in 0 until it.length()) strengths.add(it.getString(i)) }
            team.optJSONArray("weaknesses")?.let { for (i in 0 until it.length()) weaknesses.add(it.getString(i)) }
        }
        analyzer.strengthsText.text = strengths.joinToString(", ")
        analyzer.weaknessesText.text = weaknesses.joinToString(", ")
        analyzer.strengthsLayout.visibility = if (strengths.isEmpty()) View.GONE else View.VISIBLE
        analyzer.weaknessesLayout.visibility = if (weaknesses.isEmpty()) View.GONE else View.VISIBLE

        // The user's roster by slot
        analyzer.analysisRosterLayout.removeAllViews()
        // Slots without a cached player, such as empty ones, get no row.
        val cache = SportCache.getCache("nfl")
        if (draft.userPos in draft.drafters.indices) {
            for (entry in draft.drafters[draft.userPos].roster) {
                val player = cache.getPlayerFromId(entry.playerId) ?: continue
                val row = TableRow(requireContext())
                row.addView(TextView(requireContext()).also { it.text = entry.slot; it.setPadding(0, 4, 24, 4) })
                row.addView(TextView(requireContext()).also { it.text = player.fullName })
                analyzer.analysisRosterLayout.addView(row)
            }
        }
        // Standings appear only when the answer has them. The button then opens the detailed
        // analysis.
        mainObject.optJSONObject("standings")?.let { createStandingsSpinner(it) }
        analyzer.btdDetailedAnalysis.setOnClickListener { displayAdvancedAnalysis() }
    }

    private fun createStandingsSpinner(standings: JSONObject) {
        val standingsBinding = binding.analyzerLayout.standingsFragment
        val items = arrayOf("All Drafted Players", "Starters vs. Bench")
        standingsBinding.standingsSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        standingsBinding.standingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                printStandings(position != 0, standings)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Overall is drawn at once, before the spinner reports a selection.
        printStandings(false, standings)
    }

    /**
     * One table a section ("Overall", or "Starters" and "Bench"): rank, team and projected points.
     */
    fun printStandings(isStarters: Boolean, standings: JSONObject) {
        val holder = binding.analyzerLayout.standingsFragment.linearLayoutStandings
        holder.removeAllViews()
        val sections = if (isStarters) arrayOf("Starters", "Bench") else arrayOf("Overall")
        for (section in sections) {
            val title = TextView(requireContext())
            title.text = section
            title.setTextColor(Color.parseColor("#9b9b9b"))
            holder.addView(title)
            val table = TableLayout(requireContext())
            table.setColumnStretchable(1, true)
            // A missing section draws its title over an empty table.
            val rows: JSONArray = standings.optJSONArray(section) ?: JSONArray()
            for (i in 0 until rows.length()) {
                val team = rows.optJSONObject(i) ?: continue
                val row = TableRow(requireContext())
                // The rank is the row's place in the array plus one, not a value from the answer.
                row.addView(TextView(requireContext()).also { it.text = "${i + 1}"; it.setPadding(0, 4, 16, 4) })
                row.addView(TextView(requireContext()).also { it.text = team.optString("name") })
                row.addView(TextView(requireContext()).also { it.text = team.optInt("score", 0).toString() })
                table.addView(row)
            }
            holder.addView(table)
        }
    }

    fun displayAdvancedAnalysis() {
        // The detailed analysis needs a signed-in username; otherwise only the notice shows.
        if (LogInService.getUsername(requireContext()).isEmpty()) {
            AlertDialog.Builder(requireContext())
                .setMessage("You must be logged in to view the detailed analysis.")
                .setPositiveButton("OK", null)
                .show()
            return
        }
        val intent: Intent
        if (ConfigUtils.isMLB()) {
            // MLB hands the analysis JSON through a static field. Football passes it in the json
            // extra, along with the user's id and pick log.
            BaseballAnalysisActivity.jsonString = analysisObject.toString()
            intent = Intent(activity, BaseballAnalysisActivity::class.java)
        } else {
            intent = Intent(activity, FootballAnalysisActivity::class.java)
            intent.putExtra("json", analysisObject.toString())
            intent.putExtra("userId", draft.drafters[draft.userPos].id)
            intent.putExtra("myPickLog", draft.picks.map { it.id }.toString())
        }
        intent.putExtra("teamCount", draft.teamCount)
        intent.putExtra("userPos", draft.userPos)
        intent.putExtra("clock", 10)
        intent.putExtra("scoringType", scoringTypeInt)
        intent.putExtra("universe", draft.universe)
        intent.putExtra("positionDesc", draft.rosterPositions)
        intent.putExtra("pickLog", draft.picks.map { it.id }.toString())
        intent.putExtra("round", draft.round)
        // Each team i is passed as team<i> (its player ids) and teamName<i>.
        for (i in draft.drafters.indices) {
            intent.putExtra("team$i", draft.drafters[i].players.toLongArray())
            intent.putExtra("teamName$i", draft.drafters[i].name)
        }
        intent.putExtra("draftKey", draft.mockDraftKey)
        startActivity(intent)
    }

    fun displayExitWindow() {
        // A finished draft exits without asking.
        if (draft.isCompleted) {
            exitSimulator()
            return
        }
        // The exit event carries the round, e.g. "mockdraft_exit_round_4".
        AlertDialog.Builder(requireContext())
            .setMessage("Are you sure you want to exit the draft?")
            .setPositiveButton("Exit") { _, _ ->
                Helpers.logFirebaseEvent(firebasePrefix + "draft_exit_round_" + draft.round, requireContext())
                exitSimulator()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun exitSimulator() {
        pauseTimer()
        try {
            // findNavController throws outside a navigation host; the activity's back handling
            // then closes the room.
            findNavController().popBackStack()
        } catch (e: Exception) {
            requireActivity().onBackPressed()
        }
    }
}
