/*
 * Runs the create-cheat-sheet screen: the user picks a league, roster positions, options and
 * experts, and the screen posts the result to the server. onCreate picks the position set and
 * option codes by sport and subscribes to RxBus events for league choice, position changes and
 * saving. onViewCreated binds the views, defaults to the first cached league and builds both
 * option adapters. A save posts form data through FPNetwork; on success it starts
 * SyncJsonFilesService with a broadcast action. The receiver registered in onResume then stores
 * the first cached cheat sheet as selected, opens CheatSheetActivity and pops this fragment. Views
 * and disposables are file-level, so they are shared across instances, and the lateinit ones must
 * be set by onCreateView and initViews before use.
 */
package com.evdenor.android.cheatsheet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ActivityResultCodes
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.ExpertPickerActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.databinding.FragmentEditCheatSheetBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.draft.ScheduledDraft
import com.evdenor.models.StringConstants
import com.evdenor.util.RxBus
import com.evdenor.util.RxEvent
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * File-level, not per fragment: each onCreateView or initViews call replaces these, and reading
 * one before it is assigned throws UninitializedPropertyAccessException.
 */
internal lateinit var binding:FragmentEditCheatSheetBinding
lateinit var  option_rv:RecyclerView
lateinit var rankings_option_rv:RecyclerView
lateinit var right_button:TextView
lateinit var  et_create_cheatsheet_name:EditText
/**
 * The four RxBus subscriptions assigned in this file are all disposed in onDestroy.
 */
internal var saveEventDisposable: Disposable? = null
internal var leagueSelectDisposable: Disposable? = null
internal var positionsSelectedDisposable: Disposable? = null
internal var leagueTypeDisposable: Disposable? = null
private var leagueRosterDisposable: Disposable? = null
private var expertSyncDisposable: Disposable? = null
lateinit var expert_sync_switch: SwitchCompat
val density = Resources.getSystem().displayMetrics.density
/**
 * Option codes given to CheatSheetOptionsRecyclerAdapter. onCreate copies one of these arrays by
 * sport, and an OnDraftTypeChange event later replaces the choice.
 */
var NFLCheatSheetOptions = arrayOf(10, 11,
        7, 8
)
val MLBCheatSheetOptions = arrayOf(10, 9,
        0, 8
)
var RankingsOptions = arrayOf(12, 13)
val CheatSheetPrefix = "cheatsheet_"
/**
 * Key under which setSelectedCheatSheet stores the chosen cheat sheet in the default shared
 * preferences.
 */
internal const val SELECTED_CHEAT_SHEET_KEY="SELECTED_CHEAT_SHEET_KEY"


class CreateCheatSheetFragment : Fragment() {
    var optionsRecyclerAdapter: CheatSheetOptionsRecyclerAdapter? = null
    var selectedLeague: ScheduledDraft? = null
    /**
     * 0 for a plain draft, 1 for dynasty, 2 for a rookie draft, as derived from the selected
     * league. saveCheatSheet turns it into the "type" field and, for 2, into the "scoring" field.
     */
    var leagueType = 0
    var cheatSheetOptions = arrayOf<Int>()
    var rankingsOptions = arrayOf<Int>(12, 13)
    /**
     * Sent as-is in the save form; nothing shown here changes it from -1.
     */
    var eligibilityRule = -1
    var isCustomExpertSelected = false
    var isExpertSync = false
    /**
     * Dismisses the loading dialog on any broadcast it receives, but acts further only on the
     * action that syncCheatSheet asks the sync service to send. It then marks the first cached NFL
     * cheat sheet as selected, opens CheatSheetActivity for a new sheet and pops this fragment. A
     * null cheat sheet list throws at the `!!`.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, serviceIntent: Intent) {
            Helpers.dismissDialog()
            if ("com.evdenor.android.util.SyncJsonFilesService.startNewCheatSheets" == serviceIntent.action) {
                val cheat_sheets = SportCache.getCache("nfl").getCheatSheets(activity)
                if (cheat_sheets!!.isNotEmpty()) {
                    setSelectedCheatSheet(cheat_sheets[0].key)
                }
                val intent = Intent(activity, CheatSheetActivity::class.java)
                intent.putExtra("is_editing", false)
                startActivityForResult(
                    intent,
                    ActivityResultCodes.CHEAT_SHEET_EDIT
                )
                (activity!! as MainActivity).popFragment()
            }
        }
    }
    /**
     * Comma-joined position labels such as "QB,RB,WR". They are rebuilt by
     * setUniqueRosterPositions and by the positions-updated event, read by the adapters when they
     * are built, and sent by the save.
     */
    var rosterPositions = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        // MLB always resets the positions. The NFL branch runs only while the string is still
        // empty, which holds on a fresh instance.
        if (ConfigUtils.isMLB()) {
            rosterPositions = arrayListOf("H", "C", "1B", "2B", "SS", "3B", "CI", "MI", "LF", "CF", "RF", "DH", "OF", "P", "SP", "RP").joinToString(",")
            cheatSheetOptions = MLBCheatSheetOptions
        } else if (rosterPositions.isEmpty()) {
            rosterPositions =
                arrayListOf<String>("QB", "RB", "WR", "TE", "K", "DST", "DL", "LB", "DB", "IDP").joinToString(",")
            cheatSheetOptions = NFLCheatSheetOptions
        }

        // Sets leagueType and trims the positions before updateLeagueSettings, because the rebuilt
        // adapter copies both values when it is constructed.
        leagueSelectDisposable = RxBus.listen(RxEvent.LeagueSelectFragmentFinished::class.java)
            .subscribe { it ->
                it?.run {
                    selectedLeague = it.draft

                    selectedLeague?.run {
                        // Dynasty is checked first, so a league flagged as both dynasty and rookie
                        // draft counts as dynasty (1).
                        if (selectedLeague?.isDynasty == true) {
                            this@CreateCheatSheetFragment.leagueType = 1
                        } else if (selectedLeague?.isRookieDraft == true) {
                            this@CreateCheatSheetFragment.leagueType = 2
                        } else {
                            this@CreateCheatSheetFragment.leagueType = 0
                        }
                    }
                    setUniqueRosterPositions(it.draft.positions)
                    updateLeagueSettings(it.draft)
                }
            }
        positionsSelectedDisposable = RxBus.listen(RxEvent.CheatSheetPositionsUpdated::class.java)
            .subscribe {
                // Replaces only this field. The save reads the field at the moment it happens, so
                // the latest selection is the one posted.
                rosterPositions = it.positionsSelected.joinToString(",")
                optionsRecyclerAdapter?.notifyDataSetChanged()
            }
        // Shows the loading indicator first, then reads the name, scoring and positions at that
        // moment. A missing API key throws at the `!!`.
        saveEventDisposable = RxBus.listen(RxEvent.SaveCheatSheet::class.java).subscribe {
            Helpers.createLoadingIndidcator(context!!, "Creating Cheat Sheet")
            saveCheatSheet(
                LogInService.getApiKey(context!!)!!,
                cheatSheetName,
                scoringType,
                this.rosterPositions,
                leagueType,
                isCustomExpertSelected
            )
        }
    }


    /**
     * Keeps only the sport's known positions, in the sport's own order, each once. For example
     * "WR,QB,BN,QB" gives "QB,WR", and an empty string gives "".
     */
    private fun setUniqueRosterPositions(rosterPositions: String) {
        val validPositions: ArrayList<String> = if (ConfigUtils.isMLB()) {
            arrayListOf("H", "C","1B","2B","SS","3B","CI","MI","LF","CF","RF","DH","OF","P","SP","RP")
        } else {
            arrayListOf("QB", "RB", "WR", "TE", "K", "DST", "DL", "LB", "DB", "IDP")
        }
        val positions = ArrayList<String>()
        val positionArr = rosterPositions.split(",")
        for (x in validPositions) {
            if (positionArr.contains(x) && !positions.contains(x)){
                positions.add(x)
            }
        }
        this.rosterPositions = positions.joinToString(",")
        optionsRecyclerAdapter?.notifyDataSetChanged()
    }

    private fun updateLeagueSettings(scheduledDraft: ScheduledDraft?) {
        // Builds a new adapter from the current fields each time, so leagueType, cheatSheetOptions
        // and rosterPositions must already be updated. The old adapter is replaced, not refreshed.
        this.optionsRecyclerAdapter = CheatSheetOptionsRecyclerAdapter(
            fragment = this,
            cheatSheetOptions = this.cheatSheetOptions,
            leagueType = leagueType, // 0 draft - 1 - dynasty-
            scheduledDraft = scheduledDraft,
            rosterPositions = this.rosterPositions,
            listener = object : OnPositionOptionClick {
                override fun onPositionOptionClick() {
                    // Here, opening the roster picker needs a selected league; the listener built
                    // in onViewCreated does not check this.
                    if (selectedLeague != null) {
                        if (right_button != null) {
                            right_button.visibility = View.GONE
                        }
                        val action =
                            CreateCheatSheetFragmentDirections.actionCreateCheatSheetFragmentToRosterSelectFragment(
                                rosterPositions
                            )
                        (activity as MainActivity).navController.navigate(action)
                    }
                }

                override fun onLeagueSelectClick() {
                    // With no cached leagues, the league row starts adding a league; otherwise it
                    // opens the league picker on the current league's key.
                    if (SportCache.getCache("nfl").getLeagues(
                            this@CreateCheatSheetFragment.context,
                            true
                        ).size == 0
                    )
                        (activity as MainActivity).addLeague()
                    else {
                        if (selectedLeague != null) {
                            if (right_button != null) {
                                right_button.visibility = View.GONE
                            }
                            val action =
                                CreateCheatSheetFragmentDirections.actionCreateCheatSheetFragmentToLeagueSelectFragment(
                                    selectedLeague!!.key
                                )
                            (activity as MainActivity).navController.navigate(action)

                        }
                    }
                }
            })
        // option_rv is a lateinit, so a league event that arrives before initViews has run throws
        // here.
        if (option_rv != null) {
            option_rv.adapter = optionsRecyclerAdapter
        }
    }

    private fun startExpertSelectScreen() {
        // With "sub-pro" access, custom experts are marked as chosen before the picker even
        // returns, and the picker opens with request code 999. Without it, the upgrade screen
        // opens instead.
        if (ConfigUtils.hasAccessTo(
                activity,
                "sub-pro"
            )
        ) {
            isCustomExpertSelected = true
            Helpers.logFirebaseEvent(
                "cheat_sheet_create_choose_experts_tap",
                activity
            )
            val intent = Intent(activity, ExpertPickerActivity::class.java)
            startActivityForResult(
                intent,
                999
            )
        } else {
            val intent = Intent(activity, UpgradeActivity::class.java)
            intent.putExtra("header", "Choose Experts")
            intent.putExtra("upgrade_level", "Premium")
            intent.putExtra(
                "subheader",
                "Build a custom cheat sheet using rankings from only your favorite or the most accurate fantasy experts."
            )
            intent.putExtra(
                "image",
                R.drawable.upgrade_experts
            )
            startActivity(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Stores into the file-level binding that initViews reads its views from.
        binding = FragmentEditCheatSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var leagues =
            SportCache.getCache("nfl").getLeagues(this.context, true)
        // Must run first, because everything below uses the lateinit views it assigns.
        initViews()
        // Drops any subscription left from an earlier view so that type changes are not handled
        // twice.
        leagueTypeDisposable?.dispose()
        leagueTypeDisposable = RxBus.listen(RxEvent.OnDraftTypeChange::class.java)
            .subscribe {
                leagueType = it.value
                // A rookie draft (2) drops option code 8; every other type restores the four-code
                // list.
                if (leagueType == 2) {
                    cheatSheetOptions = arrayOf(10, 11, 7)
                } else {
                    cheatSheetOptions = arrayOf(10, 11, 7, 8)
                }
                updateLeagueSettings(selectedLeague)
            }
        // Builds the adapter before a default league is chosen, then again below once positions
        // are trimmed.
        updateLeagueSettings(selectedLeague)

        // Default to the first league when none has been selected yet
        if (leagues.isNotEmpty()) {
            if (selectedLeague == null) {
                selectedLeague = leagues[0]
                selectedLeague?.run {
                    if (selectedLeague?.isDynasty == true) {
                        this@CreateCheatSheetFragment.leagueType = 1
                    } else if (selectedLeague?.isRookieDraft == true) {
                        this@CreateCheatSheetFragment.leagueType = 2
                    } else {
                        this@CreateCheatSheetFragment.leagueType = 0
                    }
                }
                setUniqueRosterPositions(selectedLeague!!.positions)
            }
        }

        // Replaces the adapter set by updateLeagueSettings above. This listener opens the roster
        // picker even when no league is selected.
        this.optionsRecyclerAdapter = CheatSheetOptionsRecyclerAdapter(
            fragment = this,
            cheatSheetOptions = this.cheatSheetOptions,
            leagueType = leagueType, // 0 draft - 1 - dynasty-
            scheduledDraft = this.selectedLeague,
            rosterPositions = this.rosterPositions,
            listener = object : OnPositionOptionClick {
                override fun onPositionOptionClick() {
                    if (right_button != null) {
                        right_button.visibility = View.GONE
                    }
                    val action =
                        CreateCheatSheetFragmentDirections.actionCreateCheatSheetFragmentToRosterSelectFragment(
                            rosterPositions
                        )
                    (activity as MainActivity).navController.navigate(action)
                }

                override fun onLeagueSelectClick() {
                    if (SportCache.getCache("nfl").getLeagues(
                            this@CreateCheatSheetFragment.context,
                            true
                        ).size == 0
                    )
                        (activity as MainActivity).addLeague()
                    else {
                        if (selectedLeague != null) {
                            if (right_button != null) {
                                right_button.visibility = View.GONE
                            }
                            val action =
                                CreateCheatSheetFragmentDirections.actionCreateCheatSheetFragmentToLeagueSelectFragment(
                                    selectedLeague!!.key
                                )
                            (activity as MainActivity).navController.navigate(action)

                        }
                    }
                }
            })
        option_rv.layoutManager = LinearLayoutManager(context)
        option_rv.adapter = optionsRecyclerAdapter
        // Choosing custom experts opens the picker or the upgrade screen and adds code 15 to
        // rankingsOptions; choosing the default resets it. This adapter keeps the array it was
        // given, and onResume rebuilds it from the field.
        val rankingsAdapter = CheatSheetRankingOptionsAdapter(
            context!!,
            this.rankingsOptions,
            object : OnRankingOptionClick {
                override fun onDefaultExpertSelect() {
                    isCustomExpertSelected = false
                    rankingsOptions = arrayOf(12, 13)
                }

                override fun onCustomExpertClick() {
                    startExpertSelectScreen()
                    rankingsOptions =
                        arrayOf(12, 13, 15)
                }

                override fun onConsensusProjectionClick() {

                }

                override fun onExpertSyncClick() {

                }

            },
            isCustomExpertSelected,
            isExpertSync
        )
        rankings_option_rv.layoutManager = LinearLayoutManager(context)
        rankings_option_rv.adapter = rankingsAdapter

        // Clears the name each time the view is created.
        et_create_cheatsheet_name.setText("", TextView.BufferType.EDITABLE)
        // Hide the keyboard once the name is submitted
        et_create_cheatsheet_name.setOnEditorActionListener(fun(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Any of these IME actions, or an Enter key event, closes the keyboard and consumes
            // the event; anything else falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et_create_cheatsheet_name.windowToken, 0)
                return true
            }
            return false
        })

        // The switch starts from isExpertSync, and each toggle writes back to it; saveCheatSheet
        // turns the flag into "Y" or "N".
        expert_sync_switch.isChecked = isExpertSync
        expert_sync_switch.contentDescription = "Expert Sync $isExpertSync"
        expert_sync_switch.setOnCheckedChangeListener { compoundButton, _isExpertSync ->
            isExpertSync = _isExpertSync
        }
    }
    /**
     * Hides the activity's right button and passes the current flag to the expert sync screen.
     */
    fun showExpertSync(){
        right_button.visibility = View.GONE
        val action = CreateCheatSheetFragmentDirections.actionCreateCheatSheetFragmentToExpertSyncFragment(isExpertSync)
        (activity as MainActivity).navController.navigate(action)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Only subscriptions that are still live are disposed; leagueTypeDisposable is also
        // replaced on each onViewCreated.
        if (leagueSelectDisposable?.isDisposed == false) leagueSelectDisposable?.dispose()
        if (leagueTypeDisposable?.isDisposed == false) leagueTypeDisposable?.dispose()
        if (saveEventDisposable?.isDisposed == false) saveEventDisposable?.dispose()
        if (positionsSelectedDisposable?.isDisposed == false) positionsSelectedDisposable?.dispose()
    }

    /**
     * These getters read live UI and adapter state at save time. Before the options adapter
     * exists, scoringType and playerPool fall back to 0, which the save sends as "STD" scoring
     * and, on MLB, universe "0".
     */
    val cheatSheetName: String
        get() = if (et_create_cheatsheet_name != null) et_create_cheatsheet_name.text.toString() else ""
    val scoringType: Int
        get() = if (optionsRecyclerAdapter != null) optionsRecyclerAdapter!!.scoringType else 0
    val playerPool: Int
        get() = if (optionsRecyclerAdapter != null) optionsRecyclerAdapter!!.playerPoolSelection else 0

    override fun onResume() {
        super.onResume()
        // Rebuilds the rankings list from the latest rankingsOptions and custom-expert flag, so it
        // shows any change made while the screen was away.
        val rankingsAdapter = CheatSheetRankingOptionsAdapter(
            context = context!!,
            rankingsOptions = rankingsOptions,
            listener = object : OnRankingOptionClick {
                override fun onDefaultExpertSelect() {
                    isCustomExpertSelected = false
                    rankingsOptions = arrayOf(12, 13)
                }

                override fun onCustomExpertClick() {
                    startExpertSelectScreen()
                    rankingsOptions = arrayOf(12, 13, 15)
                }

                override fun onConsensusProjectionClick() {

                }

                override fun onExpertSyncClick() {

                }

            },
            isCustomExpertSelect = isCustomExpertSelected
        )
        rankings_option_rv.layoutManager = LinearLayoutManager(context)
        rankings_option_rv.adapter = rankingsAdapter
        // Registered here and unregistered in onPause, so the sync broadcast is handled only while
        // this fragment is resumed.
        Helpers.registerAppReceiver(context!!, broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncJsonFilesService.startNewCheatSheets"))
    }

    override fun onPause() {
        super.onPause()
        context!!.unregisterReceiver(broadcastReceiver)
    }

    private fun saveCheatSheet(apiKey: String, title: String, scoring: Int, positions: String,
                               leagueType: Int,
                               customExperts: Boolean = false) {
        val hashMap = HashMap<String, String>()
        hashMap["forceKey"] = apiKey
        hashMap["sport"] = "nfl"
        hashMap["createCS"] = "true"
        // "Overall" always comes first, followed by the chosen positions, e.g. "Overall,QB,RB".
        hashMap["position"] = "Overall,$positions"
        hashMap["title"] = title
        hashMap["eligibilityRule"] = eligibilityRule.toString()
        hashMap["action"] = "combine"
        hashMap["mobile"] = "android"
        if (isExpertSync){
            hashMap["expertSync"] = "Y"
        }
        else{
            hashMap["expertSync"] = "N"
        }
        // "-1" (the default experts) is sent unless custom experts are chosen and a list is stored.
        hashMap["experts"] = if (!customExperts) "-1" else requireContext().getSharedPreferences(
            "MyPreferences",
            Context.MODE_PRIVATE
        ).getString("expert_string", "-1")!!
        // A rookie draft overrides the scoring choice. For example, leagueType 2 with scoring 2
        // sends "ROOKIE" rather than "PPR" and sends no "type" key, because the `when` below has
        // no branch for 2.
        if (leagueType == 2) {
            hashMap["scoring"] = "ROOKIE"
        } else if (scoring == 1) {
            hashMap["scoring"] = "HALF"
        } else if (scoring == 2) {
            hashMap["scoring"] = "PPR"
        } else {
            hashMap["scoring"] = "STD"
        }
        when (leagueType) {
            0 -> {
                hashMap["type"] = "DRAFT"
            }
            1 -> {
                hashMap["type"] = "DYN"
            }
        }
        // MLB sends the player pool choice 1 or 2, and anything else as "0"; every other sport
        // sends "-1".
        if (ConfigUtils.isMLB()) {
            when (playerPool) {
                1 -> {
                    hashMap["universe"] = "1"
                }
                2 -> {
                    hashMap["universe"] = "2"
                }
                else -> {
                    hashMap["universe"] = "0"
                }
            }
        } else {
            hashMap["universe"] = "-1"
        }
        val n = object : FPNetwork.NetworkCallbackInterface {
            // On success the loading dialog stays up; the broadcast receiver dismisses it once the
            // sync finishes. On failure it is dismissed here.
            override fun onDownloadFinished(result: JSONObject) {
                Log.e("saveCheatSheet", result.toString())
                syncCheatSheet()
                Helpers.logFirebaseEvent("cheat_sheet_create_success", context)
            }

            override fun onDownloadFailed(result: String) {
                Log.e("saveCheatSheet", result)
                Helpers.dismissDialog()
            }
        }
        // Posts the form to the P1 server's cheat-sheet save endpoint, with the callback above.
        FPNetwork(
            FPNetwork.P1Server,
            StringConstants.SAVE_CHEAT_SHEET_URL,
            n,
            context!!
        ).post(hashMap)
    }

    fun syncCheatSheet() {
        val syncIntent =
            Intent(
                context,
                SyncJsonFilesService::class.java
            )
        // The action string below must equal the receiver's filter action for the success path to
        // finish.
        syncIntent.putExtra(
            "TYPE",
            4
        )
        syncIntent.putExtra(
            "BROADCAST_TYPE",
            "com.evdenor.android.util.SyncJsonFilesService.startNewCheatSheets"
        )
        activity!!.startService(syncIntent)
    }

    fun setSelectedCheatSheet(key: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = prefs.edit()
        editor.putString(SELECTED_CHEAT_SHEET_KEY, key)
        // commit writes synchronously, so the key is stored before the receiver starts
        // CheatSheetActivity.
        editor.commit()
    }

    fun initViews() {
        // Casts the host to MainActivity, which throws if the fragment runs in any other activity.
        right_button = (this.activity as MainActivity).right_button
        binding?.run {
            option_rv = optionRv
            rankings_option_rv = rankingsOptionRv
            et_create_cheatsheet_name = etCreateCheatsheetName
            expert_sync_switch = expertSyncSwitch
        }
    }
}
