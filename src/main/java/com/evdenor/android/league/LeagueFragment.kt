/*
 * Shows one fantasy league's details in a Compose view and starts the actions tied to it: mock
 * draft, draft assistant, manual assistant, edit, sync, duplicate, delete and keepers.
 * printSettings scans the "nfl" SportCache for the league whose key equals the leagueKey argument,
 * keeps it in draft and pushes it into the view model, which the string getters near the end of
 * the class read. Slow work runs in SyncJsonFilesService; each intent names a BROADCAST_TYPE that
 * matches a filter registered in onResume. The shared broadcastReceiver then closes pDialog,
 * rereads the league or launches the next step. shouldRefresh, draft and pDialog are the state
 * these paths share.
 */
package com.evdenor.android.league

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import butterknife.OnClick

import com.evdenor.getOrdinalFor
import com.evdenor.android.ActivityResultCodes
import com.evdenor.android.BaseFragment
import com.evdenor.android.DraftSettings
import com.evdenor.android.KeepersActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.SyncAssistantActivity
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.databinding.FragmentLeagueViewBinding
import com.evdenor.android.league.newTab.view.LeagueDetailView
import com.evdenor.android.league.newTab.viewmodel.LeagueDetailViewModel
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.FantasyLeague
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.ImportDataHelper
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.draft.ScheduledDraft
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

class LeagueFragment : BaseFragment() {

    /**
     * True from onCreate or onResume until onSaveInstanceState; allowFragmentCommit exposes it so
     * callers can check before a fragment transaction, because committing after state is saved
     * throws IllegalStateException.
     */
    private var mAllowCommit: Boolean = false
    /**
     * Indexed by draft.universe in printSettings for MLB, so universe must be 0, 1 or 2 or the
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    var universeString = arrayOf("Mixed", "AL", "NL")
    var sharedPreferences: SharedPreferences? = null
    /**
     * When true, printSettings re-picks the league from the cache even if draft is already set,
     * and the receiver reruns printSettings on any broadcast; both reset it to false after use.
     */
    var shouldRefresh = false
    /**
     * Null until printSettings finds a league whose key matches leagueKey; handlers guard on null
     * first, then use it with !!.
     */
    var draft: ScheduledDraft? = null
    var fragmentView: View? = null
    /**
     * Starts as an empty string and is replaced from the "leagueKey" argument in onCreate; it is
     * nullable because Bundle.getString can return null.
     */
    var leagueKey: String? = ""

    /**
     * Holds the selected league that getScoringTypeString, getDraftTypeString and the other
     * getters read through league?.value.
     */
    val viewModel by viewModels<LeagueDetailViewModel>()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var leagueDetailView: LeagueDetailView

    var binding: FragmentLeagueViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAllowCommit = true
        // Without arguments leagueKey stays an empty string, so printSettings matches no league
        // unless one has an empty key.
        if (arguments != null) {
            leagueKey = requireArguments().getString("leagueKey")
        }

    }

    fun allowFragmentCommit() = mAllowCommit

    override fun onSaveInstanceState(outState: Bundle) {
        // Cleared before super so that any commit check made during or after state saving sees
        // false; onResume sets it back.
        mAllowCommit = false
        super.onSaveInstanceState(outState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLeagueViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leagueDetailView = LeagueDetailView(this)
        // Runs before setContent so draft and the view model's league are filled from the cache
        // before the first composition reads them.
        printSettings()
        binding?.composeView?.apply {
            // Ties disposal of the composition to the view lifecycle rather than the fragment, so
            // a view recreated from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                leagueDetailView.LeagueDetailViewLayout()
            }
        }

    }


    /**
     * Takes one of three paths: custom scoring with current rankings loads them and starts at
     * once; custom scoring otherwise shows a cancelable loader and asks the service for them, and
     * the receiver calls this method again when the "customScoringLeague" broadcast arrives; any
     * other league loads standard rankings and starts.
     */
    @OnClick(R.id.start_simulator_btn)
    fun launchSimulator() {
        var cache = SportCache.getCache("nfl")
        // Returns when the fragment is detached or no league is selected yet, since startSimulator
        // dereferences draft with !!.
        if (activity == null || context == null || draft == null) {
            return
        }

        if (draft!!.useCustomScoring && Helpers.customRankingIsNotOutDated(draft!!.key, activity)) {
            cache.loadCustomScoringRankings(activity, draft!!.key)
            startSimulator(false, false)
        } else if (draft!!.useCustomScoring
        ) {
            pDialog = Helpers.createLoadingIndidcator(context, "Loading Custom Scoring")
            pDialog!!.setCancelable(true)
            val intent = Intent(activity, SyncJsonFilesService::class.java)
            intent.putExtra("draftKey", draft!!.key)
            // BROADCAST_TYPE is the action the service answers with; it must match one of the
            // IntentFilters registered in onResume for the receiver to see the result.
            intent.putExtra("TYPE", 6)
            intent.putExtra(
                "BROADCAST_TYPE",
                "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague")
            requireActivity().startService(intent)

        } else {
            cache.loadRankings(activity)
            startSimulator(false, false)
        }

    }

    /**
     * Copies the selected league into a DraftSettings and hands it to MainActivity. Both flags are
     * nullable but are unwrapped with !!, so callers must pass values; every caller here passes
     * literals. draft must be non-null.
     */
    fun startSimulator(isDraftSync: Boolean?, isManualAssistant: Boolean?) {
        Helpers.logFirebaseEvent("view_league_mock_draft", context)
        val draftSettings = DraftSettings()
        draftSettings.scheduledDraftKey = draft!!.key
        draftSettings.round = 0
        // "PPR" is compared case-sensitively, while "HALF" and "CUSTOM" ignore case; for example
        // "half" gives 5, and any other value gives 1.
        if (draft!!.scoringType == "PPR") {
            draftSettings.scoringType = 2
        } else if (draft!!.scoringType.equals("HALF", ignoreCase = true)) {
            draftSettings.scoringType = 5
        } else if (draft!!.scoringType.equals("CUSTOM", ignoreCase = true)) {
            draftSettings.scoringType = 4
        } else {
            draftSettings.scoringType = 1
        }
        draftSettings.positionDesc = draft!!.positions
        draftSettings.teamCount = draft!!.teams.size
        draftSettings.totalRounds = draft!!.totalRounds
        draftSettings.isDraftSync = isDraftSync!!
        draftSettings.isManualAssistant = isManualAssistant!!
        // Type 3 is copied only for premium users; types 1, 2 and 5 are copied for everyone; any
        // other draftType leaves DraftSettings' own default type.
        if (draft!!.draftType == 3 && ConfigUtils.isPremium(context)) {
            draftSettings.type = 3
        }
        if (draft!!.draftType == 2) {
            draftSettings.type = 2
        }
        if (draft!!.draftType == 1) {
            draftSettings.type = 1
        }

        if (draft!!.draftType == 5) {
            draftSettings.type = 5

        }
        draftSettings.userPos = draft!!.userPos
        for (x in draft!!.teams.indices) {
            val team = draft!!.teams[x]

        }
        draftSettings.universe = draft!!.universe
        (activity as MainActivity?)!!.startDraftSimulator(draftSettings)
    }

    /**
     * A null draft always gets the unsupported toast. A draft with an empty syncAction is allowed
     * only when hasSync is true, and a draft with a non-empty syncAction skips that check. BASIC
     * and PRO users then see the assistant promo, and all other levels start a synced simulator.
     */
    @OnClick(R.id.start_assistant_btn)
    fun launchAssistant() {
        if (activity == null) {
            return
        }
        val level = LogInService.getLevel(activity)
        if (draft == null || draft!!.syncAction.isEmpty()) {
            if (draft == null) {
                val toastMessage = "This league does not support Draft Assistant"
                Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show()
                return
            }
            if (!draft!!.hasSync(activity)) {
                val toastMessage = "This league does not support Draft Assistant"
                Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show()
                return
            }
        }
        if (level === SubscriptionLevel.BASIC || level === SubscriptionLevel.PRO) {
            (activity as MainActivity?)!!.displayDraftAssistantPromo("general")
        } else {
            // Cleared so a later broadcast does not reselect the league from the cache while the
            // assistant flow runs.
            shouldRefresh = false
            Helpers.logFirebaseEvent("view_league_draft_assistant_sync", activity)
            startSimulator(true, false)
        }
    }



    /**
     * BASIC users are sent to the upgrade screen, which gets the image only in the NFL
     * configuration; every other level, PRO included, starts the manual assistant when a league is
     * selected.
     */
    @OnClick(R.id.start_manual_btn)
    fun launchManual() {
        if (activity == null) return
        val level = LogInService.getLevel(activity)
        if (level === SubscriptionLevel.BASIC) {
            val upgradeIntent = Intent(activity, UpgradeActivity::class.java)
            upgradeIntent.putExtra("header", "Draft Assistant")
            upgradeIntent.putExtra(
                "subheader",
                "Get expert help for your real draft, pick by pick, as it unfolds for the ultimate edge.")
            if (ConfigUtils.isNFL()) upgradeIntent.putExtra("image", R.drawable.upgrade_assist)
            requireActivity().startActivity(upgradeIntent)
            return
        }
        if (activity != null && context != null && draft != null) {
            startSimulator(false, true)
        }
    }

    /**
     * One receiver serves all three filters from onResume. It closes the loader first, then
     * reloads the league when asked. After that it takes only the first matching case:
     * custom-scoring results rerun launchSimulator, a SUCCESS result opens SyncAssistantActivity,
     * and a MESSAGE is shown as a toast.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, serviceIntent: Intent) {
            if (pDialog != null) {
                pDialog!!.dismiss()
            }
            // Either a pending refresh from onResume or a broadcast flagged "reloadLeagues"
            // rereads the league; shouldRefresh is then cleared so only that first broadcast
            // forces reselection.
            if (shouldRefresh || serviceIntent.getBooleanExtra(
                    "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues", false)
            ) {
                printSettings()
                shouldRefresh = false
            }
            if (serviceIntent.getBooleanExtra(
                    "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague", false)
            ) {
                launchSimulator()
            } else if (serviceIntent.getBooleanExtra("SUCCESS", false)) {
                if (activity != null) {
                    requireActivity().runOnUiThread {
                        // Forwards the "asistantPicks" and "draftKey" extras from the service
                        // intent unchanged under the same keys.
                        val intent = Intent(activity, SyncAssistantActivity::class.java)
                        intent.putExtra("asistantPicks",
                            serviceIntent.getStringExtra("asistantPicks"))
                        intent.putExtra("draftKey",
                            serviceIntent.getStringExtra("draftKey"))
                        activity!!.startActivity(intent)
                    }
                } else if (serviceIntent.hasExtra(
                        "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague")
                ) {
                    launchSimulator()
                }
            } else if (serviceIntent.getStringExtra("MESSAGE") != null) {
                Toast.makeText(context, serviceIntent.getStringExtra("MESSAGE"),
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * True only when draftTime is set, is not the zero epoch, and lies more than 14,400,000 ms (4
     * × 60 × 60 × 1000) in the past. Example: a draft 5 hours ago gives a diff of 18,000,000,
     * which is greater, so the result is true; a future draft gives a negative diff and false.
     */
    fun draftTimeHasPastFourHours(draft: ScheduledDraft?): Boolean {
        if (draft?.draftTime == null || draft.draftTime.time == 0L) {
            return false
        }
        val diff = System.currentTimeMillis() - draft.draftTime.time
        return diff > 4 * 60 * 60 * 1000
    }

    /**
     * The dialog is not cancelable, so the user must answer Yes or No. Yes logs the event, asks
     * the service to delete the league and pops this fragment without waiting for the service's
     * reply.
     */
    fun removeClick(): Unit {
        if (this.draft == null) return
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("Are you sure you want to permanently delete the league '" + draft!!.leagueName + "' ?").setCancelable(
            false)
            .setPositiveButton("Yes") { dialog, id ->
                Helpers.logFirebaseEvent("view_league_remove", activity)
                deleteLeague(draft!!.key)
                if (activity != null) {
                    activity!!.supportFragmentManager.popBackStack()
                }
            }
            .setNegativeButton("No", null)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Sends the key under DELETE_DRAFT_KEY with a reloadLeagues broadcast type, so a registered
     * receiver rereads the league list when the service answers.
     */
    fun deleteLeague(draftKey: String?) {
        if (activity != null) {
            val intent = Intent(activity, SyncJsonFilesService::class.java)
            intent.putExtra("TYPE", 2)
            intent.putExtra("DELETE_DRAFT_KEY", draftKey)
            intent.putExtra(
                "BROADCAST_TYPE",
                "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues")
            requireActivity().startService(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the empty catch absorbs it along with any dialog error.
        try {
            if (pDialog != null) {
                pDialog!!.dismiss()
            }
            if (activity != null) {
                requireActivity().unregisterReceiver(broadcastReceiver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Pairs with onPause: the same receiver is registered for three actions on each resume and
     * unregistered on each pause. shouldRefresh is set so the next broadcast rereads the league.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            mAllowCommit = true
            Helpers.registerAppReceiver(requireActivity(), broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"))
            Helpers.registerAppReceiver(requireActivity(), broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"))
            Helpers.registerAppReceiver(requireActivity(), broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncJsonFilesService.customScoringLeague"))
            if (activity != null) {
                (activity as MainActivity?)!!.enableBackButton()
            }
            shouldRefresh = true
        }
    }

    /**
     * Fills draft and the view model from the cached leagues. An empty username yields an empty
     * list, so nothing changes and draft keeps its value. The scan does not stop at the first
     * match; with duplicate keys the last match wins, and every match is pushed into the view
     * model.
     */
    fun printSettings() {
        var cache = SportCache.getCache("nfl")
        val username = LogInService.getUsername(activity)
        val leagues =
            if (username.isEmpty()) ArrayList() else cache.getLeagues(activity, true).toMutableList()
        if (leagues != null && leagues.isNotEmpty()) {
            if (draft == null || shouldRefresh) {
                for (foundDraft in leagues) {
                    if (foundDraft.key == leagueKey) {
                        draft = foundDraft
                        viewModel.updateSelectedLeague(foundDraft)
                        viewModel.updateSelectedTeam()
                    }
                }
            }
            if (draft == null) {
                return
            }
            // Derives display values from the selected league: completion, sync support,
            // subscription level, league type name and, for MLB, a roster summary.
            var draftCompleted = draftTimeHasPastFourHours(draft)
            val hasSync = draft!!.hasSync(activity)
            val level = LogInService.getLevel(activity)
            var isCurrentUserLeague = false
            // BASIC subscribers always count as viewing their own league.
            if (level === SubscriptionLevel.BASIC) isCurrentUserLeague = true
            if (draft!!.leagueType != 1 && !draft!!.isUseHorse &&
                (draft!!.leagueId != null && draft!!.leagueId.isNotEmpty()) &&
                (draft!!.leagueType == 2 ||
                    draft!!.leagueType == 10 ||
                    draft!!.syncAction.isNotEmpty())
            ) {
            }
            if (draft!!.draftTime != null && draft!!.draftTime.time != 0L) {
                val dayDateFormat = SimpleDateFormat("MMM d")
                val timeDateFormat = SimpleDateFormat("h:mmaa")
            }
            var leagueType = ""
            // A leagueType of 0 or less keeps the empty string rather than calling FantasyLeague.
            if (draft!!.leagueType > 0) {
                leagueType = FantasyLeague.getTypeAsString(draft!!.leagueType)
            }
            var format = ""
            // MLB only: the universe picks the format name, and positions is a comma list of
            // roster slots that is tallied and rebuilt in a fixed order.
            if (ConfigUtils.isMLB()) {
                format = universeString[draft!!.universe]
                val positions = draft!!.positions
                // dropLastWhile removes only trailing empty entries: "C,1B," gives C and 1B, while
                // "C,,1B" keeps an empty middle entry.
                val splitIgnoreEmpty = positions.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Count how often each roster slot occurs
                val occurDict = HashMap<String, Int>()
                // Example: "OF,OF,OF,C" tallies to OF = 3 and C = 1.
                for (value in splitIgnoreEmpty) {
                    if (occurDict[value] != null) {
                        occurDict[value] = occurDict[value]!! + 1
                    } else {
                        occurDict[value] = 1
                    }
                }
                var positionsString = ""
                val posList = occurDict.entries.iterator()
                // Output follows this array's order rather than HashMap order; a slot absent from
                // the array is never printed. The NFL configuration swaps in NFL slot names.
                var positionArray = arrayOf("C", "1B", "2B", "SS", "3B", "OF", "Util", "SP", "RP", "P")
                if (ConfigUtils.isNFL()) {
                    positionArray = arrayOf("QB",
                        "RB",
                        "WR",
                        "TE",
                        "FLX",
                        "QB/WR/RB/TE",
                        "WR/RB/TE",
                        "WR/RB",
                        "WR/TE",
                        "RB/TE",
                        "DST",
                        "K",
                        "DL",
                        "LB",
                        "DB",
                        "IDP",
                        "DE",
                        "DT",
                        "S",
                        "CB",
                        "BN",
                        "WRT",
                        "SF",
                        "W/R",
                        "W/T",
                        "R/T")
                }
                for (position in positionArray) {
                    if (occurDict[position] != null) {
                        val number = occurDict[position]
                        // A single slot prints its name with the short flex codes expanded, for
                        // example "WRT" as "WR/RB/TE". Counts above one print as count and name
                        // without expansion, so {C = 1, OF = 3} in MLB order gives "C, 3 OF".
                        if (number == 1) {
                            if (positionsString == "") {
                                positionsString = position.replace("WRT", "WR/RB/TE")
                                    .replace("W/R", "WR/RB")
                                    .replace("R/T", "RB/TE")
                                    .replace("W/T", "WR/TE")
                                    .replace("SF", "QB/WR/RB/TE")
                            } else {
                                positionsString += ", " + position.replace("WRT", "WR/RB/TE")
                                    .replace("W/R", "WR/RB")
                                    .replace("R/T", "RB/TE")
                                    .replace("W/T", "WR/TE")
                                    .replace("SF", "QB/WR/RB/TE")
                            }
                        } else if (number != null) {
                            if (positionsString == "") {
                                positionsString += number.toString() + " " + position
                            } else {
                                positionsString += ", " + number + " " + position
                            }
                        }
                    }
                }
                // Empties occurDict by removing each entry through its iterator.
                while (posList.hasNext()) {
                    val pair = posList.next() as Map.Entry<*, *>
                    posList.remove()
                }
                // A null teams list counts as zero teams.
                val teamCount = if (draft!!.teams != null) draft!!.teams.size else 0
            }
        }
    }

    /**
     * Lets callers force the next printSettings call or broadcast to reselect the league from the
     * cache.
     */
    fun setRefresh(refresh: Boolean) {
        shouldRefresh = refresh
    }

    /**
     * Starts the activity through the host activity, so the result arrives in the activity's
     * onActivityResult with EDIT_ACTIVITY as the request code, not in this fragment. EDIT_TEAM is
     * added only when editTeam is true.
     */
    fun editClick(editTeam: Boolean = false) {
        if (activity == null || draft == null) {
            return
        }
        Helpers.logFirebaseEvent("view_league_edit", activity)
        val intent = Intent(activity, EditLeagueActivity::class.java)
        intent.putExtra("draftKey", draft!!.key)
        if (editTeam) {
            intent.putExtra("EDIT_TEAM", true)
        }
        requireActivity().startActivityForResult(intent, ActivityResultCodes.EDIT_ACTIVITY)
    }

    fun displaySnackbarError() {
        if (activity != null) {
            (activity as MainActivity?)!!.displaySnackbarError()
        }
    }

    /**
     * Uses the bottom sheet owned by MainActivity, so the cast requires that host, and the sheet
     * is re-inflated on every click. Edit leaves the sheet open; remove opens the confirmation and
     * then dismisses the sheet.
     */
    @OnClick(R.id.extra_options_btn)
    fun onExtraOptionsClick() {
        val bottomSheetDialog: BottomSheetDialog? = (activity as MainActivity).bottomSheetDialog
        if (bottomSheetDialog != null) {
            val sheetView = layoutInflater.inflate(
                R.layout.bottom_sheet_edit_league_options, null)
            val edit_layout =
                sheetView.findViewById<View>(R.id.edit_league_layout) as LinearLayout
            val duplicate_layout =
                sheetView.findViewById<View>(R.id.duplicate_league_layout) as LinearLayout
            val remove_layout =
                sheetView.findViewById<View>(R.id.remove_league_layout) as LinearLayout
            edit_layout.setOnClickListener {
                editClick()
            }
            duplicate_layout.setOnClickListener {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing) {
                    bottomSheetDialog.dismiss()
                }
            }
            remove_layout.setOnClickListener {
                removeClick()
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing) {
                    bottomSheetDialog.dismiss()
                }
            }
            bottomSheetDialog!!.setContentView(sheetView)
            bottomSheetDialog!!.show()
        }
    }


    /**
     * Asks the server to copy the league under its name plus " - Copy", form-encoded, so "Home
     * League" becomes "Home+League+-+Copy". On success MainActivity shows the league list; on
     * failure the server text is shown as a toast.
     */
    fun duplicateLeague() {
        pDialog = Helpers.createLoadingIndidcator(activity, "Duplicating League")
        val orderKey: String = draft!!.key
        var parameters = "api/addLeagueJSON?action=duplicate&key=$orderKey&leagueName=" + URLEncoder.encode(
            draft!!.leagueName + " - Copy") + "&e=" + getEncodedEmail(context) + "&output=json" + Helpers.getSourceString()
        if (draft!!.teams != null) {
            if (draft!!.teams.size > 0) {
                val order = StringBuilder()
                // Joins the team ids with a comma after each one, and substring drops the last
                // comma: ids 4, 7 and 9 give "4,7,9". The size check above keeps substring from
                // getting -1.
                for (x in draft!!.teams.indices) {
                    val team = draft!!.teams[x]
                    order.append(team.id)
                    order.append(",")
                }
                parameters += "&draftOrder=" + (order.substring(0,
                    order.length - 1))
            }
        }
        FPNetwork(FPNetwork.P1Server,
            parameters,
            object : FPNetwork.NetworkCallbackInterface {
                override fun onDownloadFinished(result: JSONObject) {
                    if (pDialog != null && pDialog!!.isShowing) {
                        pDialog!!.dismiss()
                    }
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            (activity as MainActivity?)!!.displayLeagueFragment()
                        }
                    }
                }

                override fun onDownloadFailed(result: String) {
                    if (pDialog != null && pDialog!!.isShowing) {
                        pDialog!!.dismiss()
                    }
                    try {
                        // The toast can throw when the fragment has no context any more, and the
                        // empty catch swallows that.
                        Toast.makeText(context, result, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                    }
                }
            },
            context).download()
    }

    /**
     * Shows a cancelable loader, then takes one of two routes: leagues with isUseHorse are
     * refreshed through ImportDataHelper with this fragment, and the rest call the sync API with
     * the league key and type. A successful reply replaces the league in the cache and on screen.
     */
    fun syncLeague() {
        pDialog = Helpers.createLoadingIndidcator(activity, "Syncing League")
        pDialog!!.setCancelable(true)
        if (draft == null) {
            return
        }
        if (draft!!.isUseHorse) {
            ImportDataHelper.shared.refreshLeague(draft!!, this, null)
            return
        }
        val orderKey: String = draft!!.key
        val parameters = "api/addLeagueJSON?action=sync&key=" + orderKey + "&type=" + draft!!.leagueType + "&e=" + getEncodedEmail(
            context) + "&output=json" + Helpers.getSourceString()
        FPNetwork(FPNetwork.P1Server,
            parameters,
            object : FPNetwork.NetworkCallbackInterface {
                override fun onDownloadFinished(result: JSONObject) {
                    if (pDialog != null && pDialog!!.isShowing) {
                        dismissLoadingIndicator()
                    }
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            // Parses the reply twice, so draft and the view model hold separate
                            // ScheduledDraft objects built from the same JSON.
                            draft = ScheduledDraft("nfl", result)
                            viewModel.updateSelectedLeague(ScheduledDraft("nfl",
                                result))
                            viewModel.updateSelectedTeam()

                            val cache = SportCache.getCache("nfl")
                            cache.replaceLeague(draft!!.key, draft)
                            // shouldRefresh is set around printSettings so it rescans the cache
                            // after replaceLeague has stored the new copy, then cleared so later
                            // broadcasts do not rescan.
                            shouldRefresh = true
                            printSettings()
                            shouldRefresh = false
                        }
                    }
                }

                override fun onDownloadFailed(result: String) {
                    if (pDialog != null && pDialog!!.isShowing) {
                        pDialog!!.dismiss()
                    }
                    try {
                        Toast.makeText(context, result, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        Log.e("LeagueFragment", "onDownloadFailed: " + e.message)
                    }
                }
            },
            context).download()
    }

    /**
     * Starts the same TYPE 2 request as deleteLeague but without DELETE_DRAFT_KEY, and asks for a
     * reloadLeagues broadcast; the receiver then closes the loader and rereads the league.
     */
    fun horseLeagueFetched() {
        Log.e("FPImport", "horseLeagueFetched")
        val intent = Intent(activity, SyncJsonFilesService::class.java)
        intent.putExtra("TYPE", 2)
        intent.putExtra(
            "BROADCAST_TYPE",
            "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues")
        requireActivity().startService(intent)
    }

    /**
     * Only closes the loader; the selected league stays as it was.
     */
    fun horseLeagueFailure() {
        if (pDialog != null && pDialog!!.isShowing) {
            pDialog!!.dismiss()
        }
    }

    /**
     * Matches scoring codes case-sensitively, unlike startSimulator's checks for HALF and CUSTOM;
     * a missing league or any other code gives the standard label.
     */
    fun getScoringTypeString(): String {
        val scoringTypeString: String = when (viewModel.league?.value?.scoringType) {
            "PPR" -> getString(R.string.ppr)
            "HALF" -> getString(R.string.half_ppr)
            "CUSTOM" -> getString(R.string.custom)
            else -> getString(R.string.standard)
        }
        return scoringTypeString
    }



    /**
     * Tallies roster slots in first-seen order, because mutableMapOf keeps insertion order, and
     * prefixes a count only above one, with no space: "QB,RB,RB,WR" gives "QB,2RB,WR". Null input
     * gives an empty string, and so does an empty string: it splits to one empty slot, builds ",",
     * and the suffix is removed.
     */
    fun getPositionsForDetail(input: String?): String{
        var stringList = input?.split(",")
        val countMap = mutableMapOf<String?, Int?>()
        for (x in stringList.orEmpty()) {
            countMap[x] = (countMap[x] ?: 0) + 1
        }
        val roster = StringBuilder()
        for ((key, value) in countMap) {
            if (value!! >1) {
                roster.append("$value")
            }
            roster.append("$key,")
        }
        return if (roster.isNotEmpty()) roster.toString().removeSuffix(",") else ""
    }

    /**
     * Only types 1, 2 and 3 get a label; a missing league and every other type, 5 included, give
     * an empty string.
     */
    fun getDraftTypeString(): String {
        return when (viewModel.league?.value?.draftType) {
            1 -> { getString(R.string.league_detail_draft_type, getString(R.string.snake))}
            2 -> { getString(R.string.league_detail_draft_type, getString(R.string.linear))}
            3 -> { getString(R.string.league_detail_draft_type, getString(R.string.auction))}
            else -> { "" }
        }
    }


    fun getRoundCount(): String {
        // totalRounds is passed as it stands, including null when no league is selected.
        return getString(R.string.round_count, viewModel.league?.value?.totalRounds)
    }

    fun getUserDraftPosition(): String {
        // userPos is zero-based, so 1 is added before formatting: userPos 0 is shown as position 1
        // with its ordinal suffix.
        return getString(R.string.drafting_position_league_detail, ("${viewModel.league?.value?.userPos?.plus(1)}"+ getOrdinalFor(viewModel.league?.value?.userPos?.plus(1))))
    }

    fun getDraftPosition(position: Int): String {
        // Takes a one-based position, which is used as given.
        return getString(R.string.drafting_position_league_detail, ("$position" + getOrdinalFor(position)))
    }

    fun getDraftDate(): String {
        val draftDate = viewModel.league?.value?.draftTime

        return if (draftDate == null) {
            getString(R.string.draft_date_not_available)
        } else {
            // Prints month and day without leading zeros and 12-hour time with an AM/PM marker, in
            // the device's default locale.
            var formatter = SimpleDateFormat("M/d h:mma", Locale.getDefault())
            "${getString(R.string.draft_date)} ${viewModel.league?.value?.draftTime?.let { it1 ->
                formatter.format(it1)
            }}"
        }
    }

    fun goToDraftIntelFragment(){
        (activity as MainActivity?)!!.goToCustomMockDraftIntelFragment()
    }

    fun openLearnMoreUrl(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for the URL.
        val launchBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(launchBrowserIntent)
    }

    /**
     * BASIC and PRO users get a dialog that offers the in-app purchase screen; other levels open
     * KeepersActivity for the selected league, which requires draft to be non-null.
     */
    fun goToKeepers(){
        if(activity != null){
            val level = LogInService.getLevel(activity)
            if (level === SubscriptionLevel.BASIC || level === SubscriptionLevel.PRO) {
                AlertDialog.Builder(activity)
                    .setMessage("Please upgrade to MVP or HOF to enter Keepers.").setCancelable(false)
                    .setPositiveButton("Upgrade") { dialog, id ->
                        startInAppPurchaseActivity()
                    }.setNegativeButton("OK", null).show()
            }else{
                val intent = Intent(activity, KeepersActivity::class.java)
                intent.putExtra("draftKey", draft!!.key)
                activity!!.startActivity(intent)
            }
        }
    }
}
