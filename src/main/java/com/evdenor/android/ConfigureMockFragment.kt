/*
 * Drives the mock-draft setup screen. Integer options live behind
 * ConfigureMockDraftActivity.getConfigValue/setConfigValue, and the user's current choices sit in
 * fields on the hosting MainActivity; the fragment keeps both in step with the bound layout.
 * onCreateView seeds roster and scoring defaults. onViewCreated wires the activity's start button
 * and calls initViews, which paints every row and attaches popups and steppers, and onResume
 * rebuilds the roster summary. Starting a draft either proceeds at once or launches
 * SyncJsonFilesService and waits for broadcastReceiver, which is live only between onResume and
 * onPause, to retry. startDrafting folds everything into a DraftSettings for
 * MainActivity.startDraftSimulator.
 */
package com.evdenor.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.ContextCompat
import com.evdenor.android.databinding.ConfigureMockDraftTypePopupBinding
import com.evdenor.android.databinding.ConfigureMockLeagueFormatPopupBinding
import com.evdenor.android.databinding.ConfigureMockLeagueTypePopupBinding
import com.evdenor.android.databinding.ConfigureMockPickClockPopupBinding
import com.evdenor.android.databinding.ConfigureMockScoringSettingsPopupBinding
import com.evdenor.android.databinding.FragmentConfigureMockMainBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.CheatSheet
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.draft.ScheduledDraft
import com.evdenor.getOrdinalFor

import java.io.File

/**
 * Must be hosted by MainActivity, because nearly every method casts activity to it and any other
 * host throws ClassCastException on first use. Most of the state this screen edits (team count,
 * draft position, clock, scoring, draft type, league type and format) lives on MainActivity rather
 * than here, so rebuilding this view re-reads those values instead of resetting them.
 */
class ConfigureMockFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. initViews and the popup handlers reach
     * views through binding?., but onCreateView, onResume, updateDraftPositionText and the final
     * draft-position check use binding!!, so those must run while the view exists.
     */
    var binding: FragmentConfigureMockMainBinding? = null
    /**
     * Option codes serve both as config keys and as the when-labels in startDrafting. The MLB list
     * has nine entries, and "Hdr" appears twice. Entries line up by index with
     * OPTION_DESCRIPTIONS_MLB, and setRosters reads entries by index past
     * getCustomRosterPosition(), so inserting or reordering codes changes both. dropLastWhile only
     * trims trailing empty strings that a trailing comma would leave; none exist here.
     */
    private val OPTION_CODES_MLB =
        "Hdr,T,Rst,Unv,Sc,Typ,Hdr,#,Clk".split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
    /**
     * Ten NFL codes, in index order with OPTION_DESCRIPTIONS_NFL. OPTION_CODES_NFL_NO_IDP holds
     * the same ten codes, so for option codes the "sub-mvp" check in getOptionCodes does not
     * change the result.
     */
    private val OPTION_CODES_NFL =
        "Hdr,T,Rst,Sc,LeagueType,Typ,Hdr,#,Clk,RkRd".split(",".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
    /**
     * Chosen by getOptionCodes when the user lacks "sub-mvp" access. Its content and order match
     * OPTION_CODES_NFL, and it must stay index-aligned with OPTION_DESCRIPTIONS_NFL_NO_IDP.
     */
    private val OPTION_CODES_NFL_NO_IDP =
        "Hdr,T,Rst,Sc,LeagueType,Typ,Hdr,#,Clk,RkRd".split(",".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
    /**
     * Position codes used as config keys for per-slot counts. startDrafting repeats each code by
     * its count to build positionDesc, and onResume walks this list to order the roster summary,
     * so this order is the order users see. It has fifteen entries, including the combined codes
     * WR/RB, WR/RB/TE and QB/WR/RB/TE that the no-access list lacks.
     */
    private val OPTION_CODES_NFL_POSITIONS =
        "QB,RB,WR,TE,WRT,WR/RB,WR/RB/TE,QB/WR/RB/TE,W/R,W/T,R/T,SF,DST,K,BN".split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

    /**
     * Eighteen MLB position codes; this is the order in which startDrafting emits slots and
     * onResume prints counts. BN stays in the list, so its count is sent to the draft, but the
     * summary text skips it.
     */
    private val OPTION_CODES_MLB_POSITIONS =
        "C,1B,2B,3B,SS,MI,CI,IF,OF,LF,CF,RF,Util,DH,SP,RP,P,BN".split(",".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
    /**
     * NFL positions for users without "sub-mvp" access: twelve codes, without the three
     * slash-joined combined codes, and with W/R placed before WRT. setRosters writes only
     * getOptionCodes entries or preset codes, never the combined codes, so their counts stay at
     * whatever the config already held.
     */
    private val OPTION_CODES_NFL_NO_IDP_POSITIONS =
        "QB,RB,WR,TE,W/R,WRT,W/T,R/T,SF,DST,K,BN".split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
    /**
     * Index into getOptionCodes after which setRosters starts copying a scheduled draft's counts.
     * With 5, the MLB loop covers indices 6 to 8 (Hdr, #, Clk).
     */
    val CUSTOM_ROSTER_POS_MLB = 5

    /**
     * Same cut-off for NFL; with ten codes the copy covers indices 6 to 9 (Hdr, #, Clk, RkRd).
     */
    val CUSTOM_ROSTER_POS_NFL = 5

    /**
     * Picks the list by sport first. For NFL, the "sub-mvp" access check then chooses between two
     * lists that hold the same codes.
     */
    private fun getOptionCodes(ctx: Context): Array<String> {
        return if (isMlb) OPTION_CODES_MLB else if (ConfigUtils.hasAccessTo(
                ctx,
                "sub-mvp"
            )
        ) OPTION_CODES_NFL else OPTION_CODES_NFL_NO_IDP
    }

    /**
     * Unlike in getOptionCodes, the access check matters here: NFL users with "sub-mvp" get
     * fifteen position codes and others get twelve. startDrafting builds positionDesc from this
     * list, so without access the combined slots are left out of the draft even when their config
     * counts are above zero.
     */
    private fun getOptionCodesPositions(ctx: Context): Array<String> {
        return if (isMlb) OPTION_CODES_MLB_POSITIONS else if (ConfigUtils.hasAccessTo(
                ctx,
                "sub-mvp"
            )
        ) OPTION_CODES_NFL_POSITIONS else OPTION_CODES_NFL_NO_IDP_POSITIONS
    }

    /**
     * Returns 5 for both sports. setRosters reads its cut-off through this method, so the two
     * constants can diverge without touching that loop.
     */
    fun getCustomRosterPosition(): Int {
        return if (isMlb) CUSTOM_ROSTER_POS_MLB else CUSTOM_ROSTER_POS_NFL
    }


    /**
     * Labels parallel to OPTION_CODES_MLB by index, nine each, so codes[i] and descriptions[i]
     * describe the same row.
     */
    private val OPTION_DESCRIPTIONS_MLB = "LEAGUE SETTINGS,Teams,Roster Settings,League Format,Scoring,Draft Type,Draft Settings,Your Draft Position,Clock Settings".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    /**
     * Ten labels parallel to OPTION_CODES_NFL; "Rookie Rounds" pairs with RkRd at index 9.
     */
    private val OPTION_DESCRIPTIONS_NFL = "LEAGUE SETTINGS,Teams,Roster Settings,Scoring,League Type,Draft Type,Draft Settings,Your Draft Position,Clock Settings,Rookie Rounds".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    /**
     * Same text as OPTION_DESCRIPTIONS_NFL, matching the identical code list it pairs with.
     */
    private val OPTION_DESCRIPTIONS_NFL_NO_IDP = "LEAGUE SETTINGS,Teams,Roster Settings,Scoring,League Type,Draft Type,Draft Settings,Your Draft Position,Clock Settings,Rookie Rounds".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    /**
     * Uses the same selection rule as getOptionCodes, so the code and description arrays returned
     * for one context always have the same length.
     */
    private fun getOptionDescriptions(ctx: Context): Array<String> {
        return if (isMlb) OPTION_DESCRIPTIONS_MLB else if (ConfigUtils.hasAccessTo(
                ctx,
                "sub-mvp"
            )
        ) OPTION_DESCRIPTIONS_NFL else OPTION_DESCRIPTIONS_NFL_NO_IDP
    }

    /**
     * Both bounds stay 0 until setMinAndMaxTeams runs in onViewCreated. initViews compares the
     * team count against them, so it must run after that call.
     */
    var minTeamsForMock = 0
    var maxTeamsForMock = 0
    /**
     * Fixed range of 4 to 32 teams. The plus-team listener in initViews stops at a literal 32,
     * independent of maxTeamsForMock.
     */
    fun setMinAndMaxTeams() {
        minTeamsForMock = 4
        maxTeamsForMock = 32

    }

    /**
     * Holds the popup most recently opened from a row click, so showAsDropDown can anchor it. Each
     * show*Popup also stores the same instance in popupWindow.
     */
    var popupwindow_obj: PopupWindow? = null
    /**
     * Assigned at the start of every show*Popup. The popup's own option handlers dismiss through
     * this field, so they close whichever popup was built last.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * Copied from MainActivity.selectedLeagueForMockSetup in initViews; null means a manual setup.
     * When set, the league's team count, positions, scoring, draft type and user slot replace the
     * manual values in initViews, onResume and startDrafting.
     */
    var selectedLeague: ScheduledDraft? = null
    /**
     * Copied from MainActivity's companion value in initViews. Only its title is shown, and null
     * falls back to the default rankings label.
     */
    var selectedCheatSheet: CheatSheet? = null

    /**
     * Evaluated once when the fragment is constructed, so a later sport switch takes effect here
     * only with a new fragment instance.
     */
    private val isMlb = ConfigUtils.isMLB()
    /**
     * Besides inflating the layout, seeds config defaults before any view reads them. For Rst
     * values 1, 2, 3 and 5, setRosters writes preset slot counts; for NFL, Rst 3 yields QB 1, RB
     * 2, WR 3, TE 1, DST 1, K 1, BN 5 and every flex 0.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConfigureMockMainBinding.inflate(inflater, container, false)
        var cache = SportCache.getCache("nfl")
        cache.getLeagues(activity, false)

        LogInService.getUsername(context)
        // Only these four Rst values get presets on this path. Any other value leaves the stored
        // counts as they are, unless the Adv path below applies.
        if (ConfigureMockDraftActivity.getConfigValue(
                requireContext(),
                "Rst"
            ) == 2 || ConfigureMockDraftActivity.getConfigValue(
                requireContext(),
                "Rst"
            ) == 1 || ConfigureMockDraftActivity.getConfigValue(
                requireContext(),
                "Rst"
            ) == 3 || ConfigureMockDraftActivity.getConfigValue(requireContext(), "Rst") == 5
        ) {
            // Passing null selects the preset branch of setRosters rather than copying counts from
            // a scheduled draft.
            setRosters(
                requireContext(),
                ConfigureMockDraftActivity.getConfigValue(requireContext(), "Rst"),
                null
            )
        }
        // When Adv is 1, presets are written again for whatever Rst holds, including values
        // outside 1, 2, 3 and 5. For NFL such values write nothing, while for MLB they fall
        // through to the default roster.
        if (ConfigureMockDraftActivity.getConfigValue(requireContext(), "Adv") == 1) {
            setRosters(
                requireContext(),
                ConfigureMockDraftActivity.getConfigValue(requireContext(), "Rst"),
                null
            );
            // With Adv on and Rst 2, scoring is forced to 5, before the MLB check below runs.
            if (ConfigureMockDraftActivity.getConfigValue(requireContext(), "Rst")
                ==
                2
            ) {

                ConfigureMockDraftActivity.setConfigValue(
                    requireContext(),
                    "Sc",
                    5
                )
            }
        }

        // MLB accepts only Sc values 1 and 4, and anything else, including a 5 written just above,
        // is reset to 1. For example, Sc 2 becomes 1 and Sc 4 stays.
        if (isMlb && ConfigureMockDraftActivity.getConfigValue(
                requireContext(),
                "Sc"
            ) != 4 && ConfigureMockDraftActivity.getConfigValue(requireContext(), "Sc") != 1
        ) {
            ConfigureMockDraftActivity.setConfigValue(
                requireContext(),
                "Sc",
                1
            );
        }
        Helpers.checkAdminServer(activity)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The start button is a MainActivity view, so each new view of this fragment re-points its
        // click listener here. Any earlier fragment's listener is replaced.
        if (context != null) {
            var mainActivity: MainActivity = activity as MainActivity
            mainActivity.btn_start_mock.setOnClickListener { startDraftBtnClick() }
        }
        // Must precede initViews, because the team-stepper tints compare the count against these
        // bounds.
        setMinAndMaxTeams()
        initViews()
    }

    /**
     * Takes one of three paths. A league with custom scoring and a fresh local rankings file loads
     * those rankings and drafts at once. A custom-scoring league whose file is missing or older
     * than a day starts SyncJsonFilesService and returns, leaving broadcastReceiver to call this
     * method again. Anything else loads the default rankings and drafts.
     */
    fun startDraftBtnClick() {
        var cache = SportCache.getCache("nfl")
        if (selectedLeague != null && selectedLeague!!.useCustomScoring) {
            if (customRankingIsNotOutDated(selectedLeague!!.key)) {
                // Rankings are loaded into the cache before startDrafting, so the simulator starts
                // with the league's custom rankings in place.
                cache.loadCustomScoringRankings(
                    activity as ContextWrapper,
                    selectedLeague!!.key
                )
                startDrafting()
            } else {
                // The dialog is cancelable, so the user can close it while the sync runs. The
                // broadcast still re-enters this method if it arrives while the fragment is
                // resumed.
                pDialog = Helpers.createLoadingIndidcator(
                    context,
                    "Loading Custom Scoring"
                )
                pDialog.setCancelable(true)
                // The extras carry the league key, a TYPE of 6 and the action string
                // broadcastReceiver listens for. The reply must set a boolean extra under that
                // same string for the receiver to treat it as success.
                val serviceIntent = Intent(activity, SyncJsonFilesService::class.java)
                serviceIntent.putExtra(
                    "draftKey",
                    selectedLeague!!.key
                )
                serviceIntent.putExtra(
                    "TYPE",
                    6
                )
                serviceIntent.putExtra(
                    "BROADCAST_TYPE",
                    "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague"
                )
                activity!!.startService(serviceIntent)
            }
        } else {
            // Manual setups and leagues without custom scoring go straight to the default
            // rankings.
            cache.loadRankings(activity as ContextWrapper)
            startDrafting()
        }

    }


    /**
     * Completes the sync path of startDraftBtnClick. On success it stamps the league key with the
     * current time in MyPreferences, which is the value customRankingIsNotOutDated reads, then
     * calls startDraftBtnClick again. That second pass takes the fast path only if the rankings
     * file also exists; otherwise it starts another sync. On failure it shows a toast, and nothing
     * else runs.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // The dialog is dismissed before the result is checked, so it closes on both success
            // and failure.
            pDialog?.dismiss()
            if (intent.getBooleanExtra(
                    "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague",
                    false
                )
            ) {
                // If selectedLeague has become null meanwhile, no stamp is written and the
                // re-entry below takes the default-rankings path.
                selectedLeague?.let {
                    context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
                        .putLong(it.key, System.currentTimeMillis()).apply()
                }
                // Re-entry repeats the freshness check instead of calling startDrafting directly.
                startDraftBtnClick()
            } else {
                Toast.makeText(
                    context,
                    "Error: Unable to load league settings. Please try again.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Rebuilds the roster summary text. When a league is selected, it also copies the league's
     * position list and user slot into rosterListParam and MainActivity. Because registration
     * happens here and unregistration in onPause, sync results broadcast while the fragment is
     * paused are not delivered to it.
     */
    override fun onResume() {
        var rosterPos: ArrayList<String> = ArrayList<String>()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The matching
        // unregisterReceiver call is in onPause.
        if (activity != null) {
            (activity as MainActivity).enableBackButton()
            (activity as MainActivity).registerReceiver(
                broadcastReceiver,
                IntentFilter(
                    "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague"
                ), Context.RECEIVER_NOT_EXPORTED
            )
        }
        // Manual setup: each position with a stored count above zero becomes "<count><code>", and
        // BN is excluded. For example, QB 1, RB 2, BN 7 gives ["1QB", "2RB"].
        if (selectedLeague == null) {
            if (isMlb) {
                for (rosterPosition in OPTION_CODES_MLB_POSITIONS) {
                    if (ConfigureMockDraftActivity.getConfigValue(
                            context,
                            rosterPosition
                        ) > 0 && rosterPosition != "BN"
                    )
                         rosterPos.add(ConfigureMockDraftActivity.getConfigValue(
                                context,
                                rosterPosition
                            ).toString() + rosterPosition)

                }
            } else {
                for (rosterPosition in OPTION_CODES_NFL_POSITIONS) {
                    if (ConfigureMockDraftActivity.getConfigValue(
                            context,
                            rosterPosition
                        ) > 0 && rosterPosition != "BN"
                    ){
                        rosterPos.add(ConfigureMockDraftActivity.getConfigValue(
                                context,
                                rosterPosition
                            ).toString() + rosterPosition)}
                }
            }


        } else {
            Log.e("selectedLeagueType", selectedLeague!!.leagueType.toString())
            var rosterPositionsHash: HashMap<String, Int?> =
                HashMap<String, Int?>()
            // League setup: the league's comma-separated positions are tallied. For example,
            // "QB,RB,RB,WR,BN,BN" gives {QB=1, RB=2, WR=1}. BN never enters the map, because its
            // first occurrence is skipped and later BN entries then also miss the containsKey
            // branch.
            var rosterPositionInArray = selectedLeague!!.positions.split(",");
            for (position in rosterPositionInArray) {
                if (rosterPositionsHash.containsKey(position)) {
                    // Counts each repeat of a position; the !! holds because containsKey was just
                    // checked.
                    rosterPositionsHash[position] = rosterPositionsHash[position]!! + 1
                } else {
                    if (position != "BN") {
                        rosterPositionsHash[position] = 1
                    }

                }
            }

            // The map is read in the order of the code lists, not the order of the league string,
            // so league positions missing from those lists never reach the summary.
            if (isMlb) {
                for (rosterPosition in OPTION_CODES_MLB_POSITIONS){
                    if (rosterPositionsHash.containsKey(rosterPosition) && rosterPosition != "BN") {
                        rosterPos.add(rosterPositionsHash[rosterPosition].toString() + rosterPosition)
                    }
                }
            }

            // Runs for both sports. The MLB and NFL lists share only BN, which is skipped, so an
            // MLB summary gains no duplicates from this walk.
            for (rosterPosition in OPTION_CODES_NFL_POSITIONS) {
                if (rosterPositionsHash.containsKey(rosterPosition) && rosterPosition != "BN") {
                    rosterPos.add(rosterPositionsHash[rosterPosition].toString() + rosterPosition)
                }
                }
            // Keeps the raw league string, BN included, for startDrafting, which prefers it over
            // the list built from config.
            rosterListParam = selectedLeague!!.positions
            (activity as MainActivity).draftPositionForMockSetup = selectedLeague!!.userPos + 1
            // The league stores a zero-based slot, while MainActivity and the label are 1-based,
            // so userPos 0 is shown as 1 followed by its ordinal suffix.
            binding!!.tvMockSetupDraftPositionCount.text =
                "${(activity as MainActivity).draftPositionForMockSetup}${
                    getOrdinalFor(
                        (activity as MainActivity).draftPositionForMockSetup
                    )
                }"
        }
        // This local String shadows the selectedLeague field. From here to the end of the method,
        // the name means summary text, not the league.
        var selectedLeague =  rosterPos.joinToString(", ")
        // Drops a count of 1 unless that 1 is part of the code 1B. For example, "1QB, 2RB, 11B"
        // becomes "QB, 2RB, 1B": the first 1 of "11B" sits at a word boundary and is removed, and
        // the second is not at a boundary, so it stays. "21B" is left unchanged.
        selectedLeague = selectedLeague.replace("\\b1(?!B\\b)".toRegex(), "");
        // Expands flex codes to full text, and the order matters. R/T must be rewritten before
        // W/T, because W/T expands to WR/TE, which contains R/T and would otherwise become
        // WRB/TEE. None of the other expansions produce a code that a later step would rewrite.
        selectedLeague = selectedLeague.replace("WRT", "WR/RB/TE");
        selectedLeague = selectedLeague.replace("W/R", "WR/RB");
        selectedLeague = selectedLeague.replace("R/T", "RB/TE");
        selectedLeague = selectedLeague.replace("W/T", "WR/TE");
        selectedLeague = selectedLeague.replace("SF", "QB/WR/RB/TE");
        Log.e("selectedLeague", selectedLeague);
        binding!!.tvMockSetupRosterPositions.text = selectedLeague
        super.onResume()
    }

    /**
     * Unregisters the receiver registered in onResume. The two calls must stay paired, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null) {
            (activity as MainActivity).unregisterReceiver(
                broadcastReceiver
            )
        }
    }

    /**
     * Set only in onResume, from the selected league's raw positions with BN included. When it is
     * non-blank, startDrafting sends it as positionDesc instead of the string built from config
     * counts.
     */
    var rosterListParam: String = ""
    /**
     * Builds a DraftSettings by walking the sport's option codes. Most values come from
     * MainActivity fields and some from config. It then expands position counts into a roster
     * string and hands the settings to MainActivity.startDraftSimulator.
     */
    fun startDrafting() {
        val settings = DraftSettings()
        val intent = Intent(requireContext(), SimulatorActivity::class.java)
        // Default draft type; the Typ entry below overwrites it from MainActivity.
        settings.type = 0
        settings.draftAgainst = (activity as MainActivity).draftAgainstForMockSetup


        for (code in getOptionCodes(requireContext())) {
            val value = ConfigureMockDraftActivity.getConfigValue(requireContext(), code)
            when (code) {
                "Unv" -> {
                    // The config value goes into the intent, but settings.universe comes from the
                    // league format chosen on screen or copied from the league in initViews.
                    intent.putExtra("universe", value)
                    settings.universe = (activity as MainActivity).leagueFormatForMLBMockSetup
                }

                "Sc" -> {
                    // MLB categories come from the first source that applies: the league's list,
                    // then the custom picks when adv_category is 1, then a fixed list of twelve
                    // ids when it is 0. Any other adv_category value leaves scoringCategories as
                    // DraftSettings had it.
                    if (isMlb) {
                        // add scoring category
                        if (selectedLeague != null) {
                            // The league's scoringCategories must be comma-separated integers.
                            // toInt throws NumberFormatException on anything else, including an
                            // empty string, which split returns as a single empty element.
                            var list = ArrayList<Int>()
                            for (top in selectedLeague!!.scoringCategories.split(",")) {
                                list.add(top.toInt())
                            }
                            if (list.size > 0) {
                                settings.scoringCategories = list
                            }
                        } else if (ConfigureMockDraftActivity.getConfigValue(
                                requireContext(),
                                "adv_category"
                            ) == 1
                        ) {
                            settings.scoringCategories = getScoringCategories()
                        } else if (ConfigureMockDraftActivity.getConfigValue(
                                requireContext(),
                                "adv_category"
                            ) == 0
                        ) {
                            var list = ArrayList<Int>()
                            for (top in "13,2,28,5,32,12,30,9,21,26,10,4".split(",")) {
                                list.add(top.toInt())
                            }

                            settings.scoringCategories = list

                        }
                    } else {
                        // NFL scoring comes from MainActivity, which initViews maps from the
                        // league's scoring string when a league is selected.
                        settings.scoringType = (activity as MainActivity).scoringTypeForMockSetup
                        intent.putExtra("scoringType", (activity as MainActivity).scoringTypeForMockSetup)
                    }
                }

                "#" -> {
                    // The screen counts draft slots from 1 and DraftSettings from 0, so slot 5 is
                    // sent as 4.
                    intent.putExtra("userPos",( activity as MainActivity).draftPositionForMockSetup - 1)
                    settings.userPos = (activity as MainActivity).draftPositionForMockSetup - 1
                }

                "Rst" -> if (value != 1 && value != 2 && value != 3 && value != 23 && value != 101) {
                    val configTitle = "League$value Default"
                }

                "Typ" -> settings.type = (activity as MainActivity).draftTypeForMockSetup
                "Clk" -> settings.clock = (activity as MainActivity).draftClockForMockSetup
                "T" -> {
                    // The team count comes from MainActivity, which initViews overwrites with the
                    // league's count when a league is selected.
                    intent.putExtra("teamCount", (activity as MainActivity).teamsCountForMockSetup)
                    settings.teamCount = (activity as MainActivity).teamsCountForMockSetup
                }
                "RkRd" -> settings.rookieRounds = value
                "LeagueType" -> {
                    // Rookie-only is read from PP only for dynasty leagues; otherwise isRookieOnly
                    // keeps its default.
                    settings.isDynasty = (activity as MainActivity).isDynastyForMockSetup
                    if (settings.isDynasty) {
                        settings.isRookieOnly =
                            ConfigureMockDraftActivity.getConfigValue(context, "PP") == 1
                    }
                }
                "Adv" -> if (code == "Adv") {
                }
            }
        }
        // Expands counts into a slot list: QB 1, RB 2, WR 0 gives "QB,RB,RB". A count of 0 or
        // below adds nothing, because 0 until value is then empty.
        var positions = ""
        for (code in getOptionCodesPositions(requireContext())) {
            // Counts are read fresh from config here, so edits saved by the roster activity are
            // included.
            val value = ConfigureMockDraftActivity.getConfigValue(requireContext(), code)
            for (i in 0 until value) {
                if (positions.isNotEmpty()) positions += ","
                positions += code
            }
        }


        Helpers.logFirebaseEvent(
            "mock_draft_start_main_button_tap",
            activity
        )
        // A selected league's raw positions take precedence over the config-built string;
        // positions is still what goes into the intent extra.
        if (rosterListParam.isNotBlank()) {
            settings.positionDesc = rosterListParam
        } else {
            settings.positionDesc = positions
        }
        intent.putExtra("positionDesc", positions)
        // Set only when a league is selected; otherwise scheduledDraftKey keeps its default.
        selectedLeague?.let { settings.scheduledDraftKey = it.key }
        (activity as MainActivity).startDraftSimulator(settings)
    }


    /**
     * Collects ids for the categories switched on in config. A category counts when "stat_<code>"
     * equals 1 and getMLBStatCategoryMap has an entry for the code. Batting ids come first, then
     * pitching, each in the order their code lists return. A switched-on code with no map entry is
     * skipped without notice.
     */
    private fun getScoringCategories(): ArrayList<Int> {
        var list = ArrayList<Int>()

        var statCategories = getBattingCategories()

        for (code in statCategories) {
            val value =
                ConfigureMockDraftActivity.getConfigValue(requireContext(), "stat_" + code)

            if (value == 1) {
                if (getMLBStatCategoryMap()[code] != null)
                    list.add(getMLBStatCategoryMap()[code]!!)
            }
        }

        statCategories = getPitchingCategories()

        for (code in statCategories) {
            val value =
                ConfigureMockDraftActivity.getConfigValue(requireContext(), "stat_" + code)

            if (value == 1) {
                if (getMLBStatCategoryMap()[code] != null)
                    list.add(getMLBStatCategoryMap()[code]!!)
            }
        }

        return list

    }

    /**
     * Writes slot counts into config. With a scheduled draft, every option code after index
     * getCustomRosterPosition() gets that draft's getPositionCount for the code. Without one,
     * leagueType selects a preset for the sport. Each preset writes only the codes it lists, so
     * unlisted slots keep their previous values.
     */
    fun setRosters(ctx: Context, leagueType: Int, scheduledDraft: ScheduledDraft?) {
        if (scheduledDraft != null) {
            // For MLB this covers indices 6 to 8 of OPTION_CODES_MLB; for NFL, indices 6 to 9.
            for (i in getCustomRosterPosition() + 1 until getOptionCodes(ctx).size) {
                ConfigureMockDraftActivity.setConfigValue(
                    ctx,
                    getOptionCodes(ctx).get(i),
                    scheduledDraft.getPositionCount(getOptionCodes(ctx)[i])
                )
            }
        } else {
            // MLB presets 1, 3 and 23 leave 1B, 2B, 3B and SS untouched (1 and 3 also leave C),
            // while the default branch leaves MI and CI untouched, so switching between them can
            // mix slots from both. IF, LF, CF, RF and DH are never written. For example, preset 1
            // sets MI 1, CI 1, OF 5, Util 1, P 9, BN 3 and zeroes SP and RP.
            if (isMlb) {
                when (leagueType) {

                    1 -> {
                        ConfigureMockDraftActivity.setConfigValue(ctx, "MI", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "CI", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "OF", 5)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "Util", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SP", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RP", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "P", 9)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 3)
                    }
                    3 -> {
                        ConfigureMockDraftActivity.setConfigValue(ctx, "MI", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "CI", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "OF", 5)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "Util", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SP", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RP", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "P", 9)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 6)
                    }

                    23 -> {
                        ConfigureMockDraftActivity.setConfigValue(ctx, "C", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "MI", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "CI", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "OF", 5)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "Util", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SP", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RP", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "P", 9)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 7)
                    }
                    else -> {
                        ConfigureMockDraftActivity.setConfigValue(ctx, "C", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "1B", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "2B", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "3B", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SS", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "OF", 3)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "Util", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SP", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RP", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "P", 4)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 5)
                    }
                }
            } else if (ConfigUtils.isNFL()) {
                // NFL has presets only for 1, 2, 3 and 5, so any other leagueType writes nothing,
                // and a sport that is neither MLB nor NFL writes nothing either. No preset touches
                // WR/RB, WR/RB/TE or QB/WR/RB/TE.
                when (leagueType) {
                    // Presets 1 and 2 differ only in bench size, 7 against 6.
                    1 -> {
                        ConfigureMockDraftActivity.setConfigValue(ctx, "QB", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RB", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WR", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "TE", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WRT", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/R", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "R/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SF", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "DST", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "K", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 7)
                    }
                    2 -> {

                        ConfigureMockDraftActivity.setConfigValue(ctx, "QB", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RB", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WR", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "TE", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WRT", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/R", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "R/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SF", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "DST", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "K", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 6)

                    }
                    // Drops the WRT flex in favour of a third WR and shrinks the bench to 5.
                    3 -> {
                        ConfigureMockDraftActivity.setConfigValue(ctx, "QB", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RB", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WR", 3)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "TE", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WRT", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/R", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "R/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SF", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "DST", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "K", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 5)

                    }
                    // Uses a W/R flex instead of WRT, with a bench of 6.
                    5 -> {
                        ConfigureMockDraftActivity.setConfigValue(ctx, "QB", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "RB", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WR", 2)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "TE", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "WRT", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/R", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "W/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "R/T", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "SF", 0)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "DST", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "K", 1)
                        ConfigureMockDraftActivity.setConfigValue(ctx, "BN", 6)
                    }
                }
            }

        }
    }


    /**
     * Navigates through the nav graph's generated action to the stat-category screen. MLB uses
     * this in place of a scoring popup.
     */
    public fun displayMLBScoringOptions() {
        val action =
            ConfigureMockFragmentDirections.actionConfigureMockFragmentToStatCategoryFragment()

        (activity as MainActivity).navController.navigate(action)
    }

    /**
     * Redraws the setup rows from the stored config values after an option changes.
     */
    fun reloadList() {
        initViews()
    }

    /**
     * Repaints every row from MainActivity fields and config, and attaches click handlers; it runs
     * on view creation and through reloadList. When a cached league is selected, it first copies
     * that league's teams, scoring, dynasty flag and draft type into MainActivity, so the labels
     * drawn later in the method show the league's values. If binding is null, the whole body is
     * skipped.
     */
    fun initViews() {
        // This list decides below whether the selected league counts as a synced league.
        var leagues = SportCache.getCache("nfl").getLeagues(context, true)
        selectedLeague = (activity as MainActivity).selectedLeagueForMockSetup
        selectedCheatSheet = MainActivity.selectedCheatsheetForMockSetup

        val sharedPrefs = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        binding?.let {
            // Non-premium users see the upgrade row, and only the first child of the upgrade
            // button's root gets the click handler.
            if (!ConfigUtils.isPremium(context)) {
                it.btnMockSetupUpgrade.root.getChildAt(0).setOnClickListener {
                    (activity as MainActivity).onUpgradeClick()
                }
                it.clMockSetupMockPremiumRow.visibility = View.VISIBLE

            } else {
                it.clMockSetupMockPremiumRow.visibility = View.GONE
            }

            if (isMlb) {
                it.tvMockSetupLeagueType.text = getString(R.string.league_format)
                it.tvMockSetupScoring.text = getString(R.string.stat_categories)
            } else {
                it.tvMockSetupLeagueType.text = getString(R.string.league_type)
                it.tvMockSetupScoring.text = getString(R.string.scoring)
            }

            it.clMockSetupSelectLeague.setOnClickListener {
                (activity as MainActivity).goToCustomMockFragment()
            }

            it.clMockSetupDraftIntelRow.setOnClickListener {
                (activity as MainActivity).goToCustomMockDraftIntelFragment()
            }

            it.clMockSetupDraftAgainstRow.setOnClickListener {
                (activity as MainActivity).goToCustomMockDraftAgainstFragment()
            }



            // The trial text appears only when the promo flag is true and a days-left value is
            // stored, so the 0 default is never shown.
            if(sharedPrefs.getBoolean("premiumMocksPromo", false) && sharedPrefs.contains("premiumMocksDaysLeft")) {
                val daysLeft = sharedPrefs.getInt("premiumMocksDaysLeft", 0)
                it.tvMockSetupPremiumTrialText.visibility = View.VISIBLE
                it.tvMockSetupPremiumTrialText.text = getString(R.string.mock_promo_trial_text, daysLeft)
            } else {
                it.tvMockSetupPremiumTrialText.visibility = View.GONE
            }

            // A clock of 0 means no clock; other values are formatted through pick_clock_timer.
            if ((activity as MainActivity).draftClockForMockSetup == 0) {
                it.tvMockSetupClockSettingsCounter.text = getString(R.string.no_clock)
            } else {
                it.tvMockSetupClockSettingsCounter.text =
                    getString(
                        R.string.pick_clock_timer,
                        (activity as MainActivity).draftClockForMockSetup
                    )
            }

            // Values 0 and 2 share the all-experts label. Any other value leaves whatever text the
            // label already had.
            when ((activity as MainActivity).draftAgainstForMockSetup) {
                0 -> {
                    it.tvMockSetupDraftAgainstCount.text = getString(R.string.all_experts)
                }

                1 -> {
                    it.tvMockSetupDraftAgainstCount.text = getString(R.string.fp_experts)
                }

                2 -> {
                    it.tvMockSetupDraftAgainstCount.text = getString(R.string.all_experts)
                }
            }

            // Anchors the popup under the clock counter, with fixed pixel offsets of -165 and
            // -250.
            it.clMockSetupMockClockSettingsRow.setOnClickListener {
                popupwindow_obj = showPickClockPopup()
                popupwindow_obj!!.showAsDropDown(
                    binding?.tvMockSetupClockSettingsCounter, -165, -250
                )
            }


            // A draft position beyond the team count resets to slot 1, not to the last slot.
            if ((activity as MainActivity).draftPositionForMockSetup >
                (activity as MainActivity).teamsCountForMockSetup
            ) {
                (activity as MainActivity).draftPositionForMockSetup = 1
                updateDraftPositionText((activity as MainActivity).draftPositionForMockSetup)
            }


            it.clMockSetupCheatSheetRow.setOnClickListener {
                (activity as MainActivity).goToSelectCheatSheetForCustomMockFragment()
            }

            // Null falls back to the default rankings label.
            if (selectedCheatSheet != null) {
                it.tvMockSetupCheatSheetName.text = selectedCheatSheet?.title
            } else {
                it.tvMockSetupCheatSheetName.text = requireContext().getString(R.string.evdenor_ecr)
            }

            // A selected league that is not in the fetched list counts neither as synced nor as
            // manual: this block and the selectedLeague == null block below are both skipped, so
            // rows keep the handlers from earlier passes. contains relies on ScheduledDraft
            // equality.
            if (selectedLeague != null && leagues.contains(selectedLeague)) {
                it.tvMockSetupSyncLeague.text = (activity as MainActivity).selectedLeagueForMockSetup?.leagueName
                it.tvMockSetupSyncLeague.setTextColor(ContextCompat.getColor(context!!, R.color.silver_text))
                // Universe 1 and 2 get their own labels, and any other value shows as mixed. The
                // value is copied to MainActivity, so startDrafting sends the league's universe.
                if (isMlb) {
                    if (selectedLeague!!.universe == 1)
                        it.tvMockSetupLeagueTypeSeason.text = getString(R.string.al_only)
                    else if (selectedLeague!!.universe == 2)
                        it.tvMockSetupLeagueTypeSeason.text = getString(R.string.nl_only)
                    else
                        it.tvMockSetupLeagueTypeSeason.text = getString(R.string.mixed)

                    (activity as MainActivity).leagueFormatForMLBMockSetup = selectedLeague!!.universe
                } else {
                    it.tvMockSetupLeagueTypeSeason.text = if (selectedLeague!!.isDynasty) {getString(R.string.custom_mock_dynasty)} else getString(R.string.custom_mock_league_season, ConfigUtils.CURRENT_YEAR)
                }

                // Chevrons are hidden on rows the league fixes. Click handlers attached during
                // earlier manual passes are not removed.
                it.ivMockSetupLeagueTypeChevron.visibility = View.GONE


                it.ivMockSetupScoringChevron.visibility = View.GONE

                // Premium users take the league's draft type and get no new handler on this row.
                // Others keep a draft-type popup, while their stored type is set to 0 further
                // down.
                if (ConfigUtils.isPremium(context)) {
                    it.ivMockSetupDraftTypeChevron.visibility = View.GONE
                } else {
                    it.clMockSetupDraftTypeRow.setOnClickListener {
                        popupwindow_obj = showDraftTypePopup()
                        popupwindow_obj!!.showAsDropDown(binding?.tvMockSetupDraftType, -15, 0)
                    }
                }

                it.ivMockSetupRosterChevron.visibility = View.GONE

                (activity as MainActivity).teamsCountForMockSetup = selectedLeague!!.teamCount

                // Repeats the clamp above, because the team count was just replaced by the
                // league's.
                if ((activity as MainActivity).draftPositionForMockSetup >
                    (activity as MainActivity).teamsCountForMockSetup
                ) {
                    (activity as MainActivity).draftPositionForMockSetup = 1
                    updateDraftPositionText((activity as MainActivity).draftPositionForMockSetup)
                }

                // League scoring strings map to the codes that the scoring label and startDrafting
                // use: STD is 1, PPR 2, CUSTOM 4, and any other string 5.
                if (ConfigUtils.isNFL()) {
                    Log.e("scoring type", selectedLeague!!.scoringType)
                    (activity as MainActivity).scoringTypeForMockSetup = when (selectedLeague!!.scoringType) {
                        "STD" -> 1
                        "PPR" -> 2
                        "CUSTOM" -> 4
                        else -> 5
                    }
                }

                (activity as MainActivity).isDynastyForMockSetup = selectedLeague!!.isDynasty
                (activity as MainActivity).draftTypeForMockSetup =  if (ConfigUtils.isPremium(context)) selectedLeague!!.draftType else 0
                // Both team steppers are tinted grey to show the count is fixed; tinting does not
                // block taps.
                disableOrEnableIncrementButton(it.ivMockSetupMinusTeams, true)
                disableOrEnableIncrementButton(it.ivMockSetupPlusTeams, true)
            }

            // Manual setup: tints follow the bounds. For example, 4 teams greys minus and leaves
            // plus black, 32 does the reverse, and 12 leaves both black.
            if (selectedLeague == null) {
                if ((activity as MainActivity).teamsCountForMockSetup == minTeamsForMock) {
                    disableOrEnableIncrementButton(it.ivMockSetupMinusTeams, true)
                }
                if ((activity as MainActivity).teamsCountForMockSetup != maxTeamsForMock) {
                    disableOrEnableIncrementButton(it.ivMockSetupPlusTeams, false)
                }
                if ((activity as MainActivity).teamsCountForMockSetup == maxTeamsForMock) {
                    disableOrEnableIncrementButton(it.ivMockSetupPlusTeams, true)
                }
                if ((activity as MainActivity).teamsCountForMockSetup != minTeamsForMock) {
                    disableOrEnableIncrementButton(it.ivMockSetupMinusTeams, false)
                }
                it.tvMockSetupSyncLeague.text = getString(R.string.sync_league)
                it.tvMockSetupSyncLeague.setTextColor(ContextCompat.getColor(context!!, R.color.tab_blue))
                if ((activity as MainActivity).teamsCountForMockSetup <
                    (activity as MainActivity).draftPositionForMockSetup
                ) {
                    (activity as MainActivity).draftPositionForMockSetup = (activity as MainActivity).teamsCountForMockSetup
                    it.tvMockSetupDraftPositionCount.text =
                        "${(activity as MainActivity).draftPositionForMockSetup}${
                            getOrdinalFor(
                                (activity as MainActivity).draftPositionForMockSetup
                            )
                        }"
                }

                // MLB opens the AL/NL/mixed format popup and NFL the season/dynasty popup; both
                // anchor under the same label.
                it.clMockSetupLeagueTypeRow.setOnClickListener {
                    popupwindow_obj =
                        if (isMlb) showLeagueFormatPopup() else showLeagueTypePopup()
                    popupwindow_obj!!.showAsDropDown(
                        binding?.tvMockSetupLeagueTypeSeason, -15, 0
                    )
                }

                // For MLB, scoring leaves this screen for the stat-category picker; NFL uses the
                // popup instead.
                it.clMockSetupScoringRow.setOnClickListener {
                    if (isMlb) {
                        displayMLBScoringOptions()
                    } else {
                        popupwindow_obj = showScoringSettingPopup()
                        popupwindow_obj!!.showAsDropDown(
                            binding?.tvMockSetupScoringType, -15, 0
                        )
                    }
                }

                it.clMockSetupDraftTypeRow.setOnClickListener {
                    popupwindow_obj = showDraftTypePopup()
                    popupwindow_obj!!.showAsDropDown(
                        binding?.tvMockSetupDraftType, -15, 0
                    )
                }

                // Decrements only while the count is above minTeamsForMock, since the outer >= and
                // inner != together mean strictly above. If the draft position now exceeds the
                // count, it follows the count down. For example, 10 teams at slot 10 becomes 9
                // teams at slot 9.
                it.ivMockSetupMinusTeams.setOnClickListener { _ ->
                    if ((activity as MainActivity).teamsCountForMockSetup >=
                        minTeamsForMock
                    ) {
                        if ((activity as MainActivity).teamsCountForMockSetup != minTeamsForMock) {
                            (activity as MainActivity).teamsCountForMockSetup =
                                (activity as MainActivity).teamsCountForMockSetup - 1
                            it.tvMockSetupTeamsCount.text =
                                (activity as MainActivity).teamsCountForMockSetup.toString()

                            if ((activity as MainActivity).teamsCountForMockSetup
                                <
                                (activity as MainActivity).draftPositionForMockSetup
                            ) {
                                (activity as MainActivity).draftPositionForMockSetup = (activity as MainActivity).teamsCountForMockSetup
                                it.tvMockSetupDraftPositionCount.text =
                                    "${(activity as MainActivity).draftPositionForMockSetup}${
                                        getOrdinalFor(
                                            (activity as MainActivity).draftPositionForMockSetup
                                        )
                                    }"
                            }

                        }
                    }
                    if ((activity as MainActivity).teamsCountForMockSetup ==
                        minTeamsForMock
                    ) {
                        disableOrEnableIncrementButton(it.ivMockSetupMinusTeams, true)
                    }
                    if ((activity as MainActivity).teamsCountForMockSetup !=
                        maxTeamsForMock
                    ) {
                        disableOrEnableIncrementButton(it.ivMockSetupPlusTeams, false)
                    }
                }

                // Increments unless the count is already 32, then refreshes the tints. Once there
                // are more teams than the current slot, the draft-position plus button is tinted
                // black again.
                it.ivMockSetupPlusTeams.setOnClickListener { _ ->
                    if ((activity as MainActivity).teamsCountForMockSetup <=
                        maxTeamsForMock
                    ) {
                        if ((activity as MainActivity).teamsCountForMockSetup != 32) {
                            (activity as MainActivity).teamsCountForMockSetup =
                                (activity as MainActivity).teamsCountForMockSetup + 1
                            it.tvMockSetupTeamsCount.text =
                                (activity as MainActivity).teamsCountForMockSetup.toString()

                        }
                    }
                    if ((activity as MainActivity).teamsCountForMockSetup ==
                        maxTeamsForMock
                    ) {
                        disableOrEnableIncrementButton(it.ivMockSetupPlusTeams, true)
                    }
                    if ((activity as MainActivity).teamsCountForMockSetup !=
                        minTeamsForMock
                    ) {
                        disableOrEnableIncrementButton(it.ivMockSetupMinusTeams, false)
                    }
                    if ((activity as MainActivity).teamsCountForMockSetup >
                        (activity as MainActivity).draftPositionForMockSetup
                    ) {
                        disableOrEnableIncrementButton(it.ivMockSetupDraftPositionPlus, false)
                    }
                }

                // Roster editing happens in a separate activity, launched with the current team
                // count. Its changes come back through config, which onResume reads when this
                // fragment resumes.
                it.clMockSetupRosterRow.setOnClickListener {
                    val intent =
                        Intent(requireContext(), ConfigureMockDraftRosterActivity::class.java)
                    intent.putExtra(
                        "teamCount",
                        (activity as MainActivity).teamsCountForMockSetup
                    )
                    requireContext().startActivity(intent)
                }
            }

            // Advanced settings are hidden for MLB. For NFL they are shown, with the lock icon
            // hidden and the padding cleared.
            if (isMlb) {
                it.clMockSetupAdvancedSettings.visibility = View.GONE
                it.tvMockSetupAdvancedSettings.visibility = View.GONE
                it.ivMockSetupAdvancedSettings.visibility = View.GONE
            } else {
                it.clMockSetupAdvancedSettings.visibility = View.VISIBLE
                it.tvMockSetupAdvancedSettings.visibility = View.VISIBLE
                it.ivMockSetupAdvancedSettings.visibility = View.VISIBLE
                it.ivMockSetupLeagueSettingsLock.visibility = View.GONE
                it.clMockSetupAdvancedSettings.setPadding(0, 0, 0, 0)

            }

            // Redrawn on every pass from MainActivity, so the label matches whichever branch above
            // ran.
            updateDraftPositionText(
                (activity as MainActivity).draftPositionForMockSetup
            )
            // The season label is set again from MainActivity. For a league it shows the values
            // copied above; for manual setup, the last popup choice.
            if (isMlb) {
                if ((activity as MainActivity).leagueFormatForMLBMockSetup == 1) {
                    it.tvMockSetupLeagueTypeSeason.text = getString(R.string.al_only)
                } else if ((activity as MainActivity).leagueFormatForMLBMockSetup == 2) {
                    it.tvMockSetupLeagueTypeSeason.text = getString(R.string.nl_only)
                } else {
                    it.tvMockSetupLeagueTypeSeason.text = getString(R.string.mixed)
                }
            } else {
                it.tvMockSetupLeagueTypeSeason.text =
                    if ((activity as MainActivity).isDynastyForMockSetup) {
                        getString(R.string.custom_mock_dynasty)
                    } else getString(R.string.custom_mock_league_season, ConfigUtils.CURRENT_YEAR)
            }



            it.tvMockSetupTeamsCount.text =
                (activity as MainActivity).teamsCountForMockSetup.toString()

            // MLB shows adv_category 0 as five-by-five and 1 as custom. NFL maps 1, 2, 4 and 5 to
            // standard, PPR, custom and half PPR. Any other value leaves the label empty.
            it.tvMockSetupScoringType.text = if (isMlb) {
                when (ConfigureMockDraftActivity.getConfigValue(requireContext(),"adv_category")) {
                    0 -> getString(R.string.five_by_five)
                    1 -> getString(R.string.custom)
                    else -> ""
                }
            } else {
                when ((activity as MainActivity).scoringTypeForMockSetup) {
                    1 -> getString(R.string.standard)
                    2 -> getString(R.string.ppr)
                    4 -> getString(R.string.custom)
                    5 -> getString(R.string.half_ppr)
                    else -> ""
                }
            }


            // Draft type 0, which non-premium league setups get, shows an empty label.
            it.tvMockSetupDraftType.text =
                when ((activity as MainActivity).draftTypeForMockSetup) {
                    1 -> getString(R.string.snake)
                    2 -> getString(R.string.linear)
                    3 -> getString(R.string.salary_cap)
                    else -> ""
                }

            // Steps the slot down, never below 1. It greys minus on reaching 1 and turns plus
            // black again while the slot is below the team count.
            it.ivMockSetupDraftPositionMinus.setOnClickListener { _ ->
                if ((activity as MainActivity).draftPositionForMockSetup > 1) {
                    (activity as MainActivity).draftPositionForMockSetup = (activity as MainActivity).draftPositionForMockSetup.minus(1)
                    updateDraftPositionText(
                        (activity as MainActivity).draftPositionForMockSetup
                    )
                    if ((activity as MainActivity).draftPositionForMockSetup == 1) {
                        disableOrEnableIncrementButton(
                            it.ivMockSetupDraftPositionMinus,
                            true
                        )
                    }
                    if ((activity as MainActivity).draftPositionForMockSetup <
                        (activity as MainActivity).teamsCountForMockSetup
                    ) {
                        disableOrEnableIncrementButton(
                            it.ivMockSetupDraftPositionPlus,
                            false
                        )
                    }
                }
            }

            // Steps the slot up, never past the team count. For example, with 10 teams, slot 9
            // becomes 10, plus turns grey and minus black.
            it.ivMockSetupDraftPositionPlus.setOnClickListener { _ ->
                if ((activity as MainActivity).teamsCountForMockSetup >
                    (activity as MainActivity).draftPositionForMockSetup
                ) {
                    (activity as MainActivity).draftPositionForMockSetup = (activity as MainActivity).draftPositionForMockSetup.plus(1)
                    updateDraftPositionText(
                        (activity as MainActivity).draftPositionForMockSetup
                    )
                    if ((activity as MainActivity).draftPositionForMockSetup ==
                        (activity as MainActivity).teamsCountForMockSetup
                    ) {
                        disableOrEnableIncrementButton(
                            it.ivMockSetupDraftPositionPlus,
                            true
                        )
                    }
                    if ((activity as MainActivity).draftPositionForMockSetup > 1) {
                        disableOrEnableIncrementButton(
                            it.ivMockSetupDraftPositionMinus,
                            false
                        )
                    }
                }
            }

            // Greys the plus button when, at paint time, the slot already equals the team count.
            if ((activity as MainActivity).draftPositionForMockSetup ==
                (activity as MainActivity).teamsCountForMockSetup
            ) {
                disableOrEnableIncrementButton(binding!!.ivMockSetupDraftPositionPlus, true)
            }
        }
    }

    /**
     * Popup handlers reach the views through binding?., so they stop updating labels once binding
     * is cleared when the view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Clearing here releases the view tree while the fragment instance itself may live on. After
     * this, every binding!! in the class throws NullPointerException until onCreateView runs
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds a fresh popup on each call and stores it in popupWindow before wiring, so the option
     * handlers dismiss this instance. The check mark follows isDynastyForMockSetup. Choosing an
     * option sets that field and the row label, and startDrafting reads the field later.
     */
    fun showLeagueTypePopup(): PopupWindow {
        popupWindow = PopupWindow(context)
        val layoutInflater: LayoutInflater = layoutInflater
        val leagueTypePopup = ConfigureMockLeagueTypePopupBinding.inflate(layoutInflater)

        // The year comes from ConfigUtils.CURRENT_YEAR, the same label initViews shows for
        // non-dynasty setups.
        leagueTypePopup.tvLeagueTypePopupYear.text = getString(R.string.custom_mock_league_season, ConfigUtils.CURRENT_YEAR)

        if ((activity as MainActivity).isDynastyForMockSetup) {
            leagueTypePopup.ivLeagueTypePopupDynastyCheck.visibility = View.VISIBLE
            leagueTypePopup.ivLeagueTypePopupYearCheck.visibility = View.GONE
        } else {
            leagueTypePopup.ivLeagueTypePopupDynastyCheck.visibility = View.GONE
            leagueTypePopup.ivLeagueTypePopupYearCheck.visibility = View.VISIBLE
        }

        leagueTypePopup.tvLeagueTypePopupYear.setOnClickListener {
            (activity as MainActivity).isDynastyForMockSetup = false
            binding?.tvMockSetupLeagueTypeSeason?.text = getString(R.string.custom_mock_league_season, ConfigUtils.CURRENT_YEAR)
            popupWindow.dismiss()
        }

        leagueTypePopup.tvLeagueTypePopupDynasty.setOnClickListener {
            (activity as MainActivity).isDynastyForMockSetup = true
            binding?.tvMockSetupLeagueTypeSeason?.text = getString(R.string.custom_mock_dynasty)
            popupWindow.dismiss()
        }

        // Focusable with a non-null background, so the popup takes focus and a tap outside closes
        // it. The width is a fixed 420 pixels, and the height wraps the content.
        popupWindow.isFocusable = true
        val width = 420
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.width = width
        popupWindow.height = height

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.elevation = 10f
        popupWindow.contentView = leagueTypePopup.root
        return popupWindow
    }

    /**
     * Format 0 is mixed, 1 is AL and 2 is NL; any other value shows no check mark. Choosing an
     * option writes leagueFormatForMLBMockSetup, which startDrafting sends as settings.universe.
     */
    fun showLeagueFormatPopup(): PopupWindow {
        popupWindow = PopupWindow(context)
        val layoutInflater: LayoutInflater = layoutInflater
        val leagueFormatPopup = ConfigureMockLeagueFormatPopupBinding.inflate(layoutInflater)

        if ((activity as MainActivity).leagueFormatForMLBMockSetup == 0) {
            leagueFormatPopup.ivLeagueFormatPopupMixedCheck.visibility = View.VISIBLE
        } else if ((activity as MainActivity).leagueFormatForMLBMockSetup == 1) {
            leagueFormatPopup.ivLeagueFormatPopupAlCheck.visibility = View.VISIBLE
        } else if ((activity as MainActivity).leagueFormatForMLBMockSetup == 2) {
            leagueFormatPopup.ivLeagueFormatPopupNlCheck.visibility = View.VISIBLE
        }

        leagueFormatPopup.tvLeagueFormatPopupMixed.setOnClickListener {
            (activity as MainActivity).leagueFormatForMLBMockSetup = 0
            binding?.tvMockSetupLeagueTypeSeason?.text = getString(R.string.mixed)
            popupWindow.dismiss()
        }

        leagueFormatPopup.tvLeagueFormatPopupNl.setOnClickListener {
            (activity as MainActivity).leagueFormatForMLBMockSetup = 2
            binding?.tvMockSetupLeagueTypeSeason?.text = getString(R.string.nl_only)
            popupWindow.dismiss()
        }

        leagueFormatPopup.tvLeagueFormatPopupAl.setOnClickListener {
            (activity as MainActivity).leagueFormatForMLBMockSetup = 1
            binding?.tvMockSetupLeagueTypeSeason?.text = getString(R.string.al_only)
            popupWindow.dismiss()
        }

        popupWindow.isFocusable = true
        val width = 420
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.width = width
        popupWindow.height = height

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.elevation = 10f
        popupWindow.contentView = leagueFormatPopup.root
        return popupWindow
    }

    /**
     * Offers only codes 1, 5 and 2. The custom code 4 has no row and shows no check mark, so a
     * user at 4 can only move away from it here.
     */
    fun showScoringSettingPopup(): PopupWindow {
        popupWindow = PopupWindow(context)
        val layoutInflater: LayoutInflater = layoutInflater
        val scoringSettingsPopup = ConfigureMockScoringSettingsPopupBinding.inflate(layoutInflater)

        scoringSettingsPopup.tvScoringStandardPopup.setOnClickListener {
            binding?.tvMockSetupScoringType?.text = getString(R.string.standard)
            (activity as MainActivity).scoringTypeForMockSetup = 1
            popupWindow.dismiss()
        }

        scoringSettingsPopup.tvScoringHalfPprPopup.setOnClickListener {
            binding?.tvMockSetupScoringType?.text = getString(R.string.half_ppr)
            (activity as MainActivity).scoringTypeForMockSetup = 5
            popupWindow.dismiss()
        }

        scoringSettingsPopup.tvScoringPprPopup.setOnClickListener {
            binding?.tvMockSetupScoringType?.text = getString(R.string.ppr)
            (activity as MainActivity).scoringTypeForMockSetup = 2
            popupWindow.dismiss()
        }

        when ((activity as MainActivity).scoringTypeForMockSetup) {
            1 -> {
                scoringSettingsPopup.ivScoringStandardPopupCheck.visibility = View.VISIBLE
            }
            2 -> {
                scoringSettingsPopup.ivScoringPprPopupCheck.visibility = View.VISIBLE
            }
            5 -> {
                scoringSettingsPopup.ivScoringHalfPprPopupCheck.visibility = View.VISIBLE
            }
        }

        popupWindow.isFocusable = true
        val width = 420
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.width = width
        popupWindow.height = height

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.elevation = 10f
        popupWindow.contentView = scoringSettingsPopup.root;

        return popupWindow
    }

    /**
     * Without "sub-mvp" access, the salary-cap row and its divider are hidden, leaving snake (1)
     * and linear (2) as the selectable types.
     */
    fun showDraftTypePopup(): PopupWindow {
        popupWindow = PopupWindow(context)
        val layoutInflater: LayoutInflater = layoutInflater
        val draftTypePopup = ConfigureMockDraftTypePopupBinding.inflate(layoutInflater)
        val sharedPrefs = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

        if (!ConfigUtils.hasAccessTo(context, "sub-mvp")) {
            draftTypePopup.llExpertListDivider2.visibility = View.GONE
            draftTypePopup.tvDraftTypeSalaryPopup.visibility = View.GONE
            draftTypePopup.ivDraftTypeSalaryPopupCheck.visibility = View.GONE
        }

        draftTypePopup.tvDraftTypeSnakePopup.setOnClickListener {
            binding?.tvMockSetupDraftType?.text = getString(R.string.snake)
            (activity as MainActivity).draftTypeForMockSetup = 1
            popupWindow.dismiss()
        }

        draftTypePopup.tvDraftTypeLinearPopup.setOnClickListener {
            binding?.tvMockSetupDraftType?.text = getString(R.string.linear)
            (activity as MainActivity).draftTypeForMockSetup = 2
            popupWindow.dismiss()
        }

        draftTypePopup.tvDraftTypeSalaryPopup.setOnClickListener {
            binding?.tvMockSetupDraftType?.text = getString(R.string.salary_cap)
            (activity as MainActivity).draftTypeForMockSetup = 3
            popupWindow.dismiss()
        }

        when ((activity as MainActivity).draftTypeForMockSetup) {
            1 -> {
                draftTypePopup.ivDraftTypeSnakePopupCheck.visibility = View.VISIBLE
            }
            2 -> {
                draftTypePopup.ivDraftTypeLinearPopupCheck.visibility = View.VISIBLE
            }
            3 -> {
                draftTypePopup.ivDraftTypeSalaryPopupCheck.visibility = View.VISIBLE
            }
        }

        popupWindow.isFocusable = true
        val width = 420
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.width = width
        popupWindow.height = height

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.elevation = 10f
        popupWindow.contentView = draftTypePopup.root

        return popupWindow
    }

    /**
     * Offers 0 (no clock), 15, 30, 60, 90 and 120. A stored value outside this set shows no check
     * mark, and choosing an option writes draftClockForMockSetup, which startDrafting copies into
     * settings.clock.
     */
    fun showPickClockPopup(): PopupWindow {
        popupWindow = PopupWindow(context)
        val layoutInflater: LayoutInflater = layoutInflater
        val pickClockPopup = ConfigureMockPickClockPopupBinding.inflate(layoutInflater)

        pickClockPopup.tvPickClockFifteenPopup.text = getString(R.string.pick_clock_timer, "15")
        pickClockPopup.tvPickClockThirtyPopup.text = getString(R.string.pick_clock_timer, "30")
        pickClockPopup.tvPickClockSixtyPopup.text = getString(R.string.pick_clock_timer, "60")
        pickClockPopup.tvPickClockNinetyPopup.text = getString(R.string.pick_clock_timer, "90")
        pickClockPopup.tvPickClockTwoMinutesPopup.text = getString(R.string.pick_clock_timer, "120")

        pickClockPopup.tvPickClockNoClockPopup.setOnClickListener {
            binding?.tvMockSetupClockSettingsCounter?.text = getString(R.string.no_clock)
            (activity as MainActivity).draftClockForMockSetup = 0
            popupWindow.dismiss()
        }

        pickClockPopup.tvPickClockFifteenPopup.setOnClickListener {
            binding?.tvMockSetupClockSettingsCounter?.text = getString(R.string.pick_clock_timer, "15")
            (activity as MainActivity).draftClockForMockSetup = 15
            popupWindow.dismiss()
        }

        pickClockPopup.tvPickClockThirtyPopup.setOnClickListener {
            binding?.tvMockSetupClockSettingsCounter?.text = getString(R.string.pick_clock_timer, "30")
            (activity as MainActivity).draftClockForMockSetup = 30
            popupWindow.dismiss()
        }

        pickClockPopup.tvPickClockSixtyPopup.setOnClickListener {
            binding?.tvMockSetupClockSettingsCounter?.text = getString(R.string.pick_clock_timer, "60")
            (activity as MainActivity).draftClockForMockSetup = 60
            popupWindow.dismiss()
        }

        pickClockPopup.tvPickClockNinetyPopup.setOnClickListener {
            binding?.tvMockSetupClockSettingsCounter?.text = getString(R.string.pick_clock_timer, "90")
            (activity as MainActivity).draftClockForMockSetup = 90
            popupWindow.dismiss()
        }

        pickClockPopup.tvPickClockTwoMinutesPopup.setOnClickListener {
            binding?.tvMockSetupClockSettingsCounter?.text = getString(R.string.pick_clock_timer, "120")
            (activity as MainActivity).draftClockForMockSetup = 120
            popupWindow.dismiss()
        }

        when ((activity as MainActivity).draftClockForMockSetup) {
            0 -> {
                pickClockPopup.ivPickClockNoClockPopupCheck.visibility = View.VISIBLE
            }
            15 -> {
                pickClockPopup.ivPickClockFifteenPopupCheck.visibility = View.VISIBLE
            }
            30 -> {
                pickClockPopup.ivPickClockThirtyPopupCheck.visibility = View.VISIBLE
            }
            60 -> {
                pickClockPopup.ivPickClockSixtyPopupCheck.visibility = View.VISIBLE
            }
            90 -> {
                pickClockPopup.ivPickClockNinetyPopupCheck.visibility = View.VISIBLE
            }
            120 -> {
                pickClockPopup.ivPickClockTwoMinutesPopupCheck.visibility = View.VISIBLE
            }
        }

        popupWindow.isFocusable = true
        val width = 420
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.width = width
        popupWindow.height = height

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.elevation = 10f
        popupWindow.contentView = pickClockPopup.root

        return popupWindow
    }

    /**
     * Changes only the icon tint, grey for disabled and black for enabled. Click listeners stay
     * attached, so each handler relies on its own bounds checks. Requires an attached context
     * because of context!!.
     */
    fun disableOrEnableIncrementButton(view: ImageView, disable: Boolean) {
        if (disable) {
            view.drawable.setTint(ContextCompat.getColor(context!!, R.color.silver_text))
        } else {
            view.drawable.setTint(ContextCompat.getColor(context!!, R.color.black))
        }
    }

    /**
     * Needs a live view, since it goes through binding!!. The text is the number followed by
     * getOrdinalFor(position).
     */
    fun updateDraftPositionText(position: Int) {
        binding!!.tvMockSetupDraftPositionCount.text = "${position}${getOrdinalFor(position)}"
    }

    /**
     * Returns true when the league's rankings file nfl_<key>_rankings.json exists in filesDir and
     * the MyPreferences stamp under the key is less than a day old. For example, a stamp three
     * hours old gives diff 10800 seconds, below 86400, so the result is true. A missing stamp
     * reads as -1, which makes diff roughly the current epoch in seconds, so the result is false.
     * A detached fragment also returns false.
     */
    fun customRankingIsNotOutDated(key: String): Boolean {
        val sharedPref: SharedPreferences = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

        if (activity != null) {
            val basePath = activity!!.filesDir
            val filename = "nfl_${key}_rankings.json"
            val file = File(basePath, filename)
            val lastSavedTimestamp = sharedPref.getLong(key, -1L)
            val currentTimestamp = System.currentTimeMillis()
            // Integer division to whole seconds, compared against DAY_IN_MILLIS / 1000, which is
            // 86400.
            val diff = (currentTimestamp - lastSavedTimestamp) / 1000

            if (file.exists() && diff < DateUtils.DAY_IN_MILLIS / 1000) {
                return true
            } else {
                // On a stale result, false is returned. The timestamp is stored by broadcastReceiver
                // only after a successful sync, so the stamp records when a sync finished.
                return false
            }
        }
        return false
    }
}
