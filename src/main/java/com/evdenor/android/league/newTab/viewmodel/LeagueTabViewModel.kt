/*
 * Backs the league tab by splitting the cached NFL leagues into upcoming and past Compose state
 * lists, formatting draft dates, and turning user actions into simulator launches, upgrade or edit
 * screens, or server calls. updateLeagues must run before the lists hold anything; refreshLeague
 * later swaps in one league, and setDraftDate changes one. Actions that take a Context act only
 * when it resolves to MainActivity, whose pDialog loading indicator is created before each network
 * call and dismissed in its callbacks. The isDrafting and hasDrafted extensions at the end decide
 * which list each league lands in.
 */
package com.evdenor.android.league.newTab.viewmodel

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel

import com.evdenor.android.ActivityResultCodes
import com.evdenor.android.DraftSettings
import com.evdenor.android.DraftWizardApplication
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.Util
import com.evdenor.android.addHours
import com.evdenor.android.addMinutes
import com.evdenor.android.league.EditLeagueActivity
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.ImportDataHelper
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.draft.ScheduledDraft
import com.evdenor.util.getAsMainActivity

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

class LeagueTabViewModel: ViewModel() {

    var isInitialLoad by mutableStateOf(true)
    val curWeek by mutableStateOf(0)

    var leaguesUpcoming = mutableStateListOf<ScheduledDraft>()
    var leaguesPast = mutableStateListOf<ScheduledDraft>()

    /**
     * The application context, not an Activity, so the view model can outlive any screen. Calls
     * that need an Activity take their own Context parameter.
     */
    private val context = DraftWizardApplication.applicationContext()


    /**
     * Rebuilds both lists from the cache on every call. A league counts as past only once its
     * draft time has passed and it is outside the live window. For example, a draft that started
     * 30 minutes ago stays in upcoming until two hours after its start.
     */
    fun updateLeagues() {
        val list = SportCache.getCache("nfl").getLeagues(context, true)
        leaguesUpcoming.clear()
        leaguesPast.clear()

        list.forEach { draft ->
            if  (draft.hasDrafted && !draft.isDrafting) {
                leaguesPast.add(draft)
            } else  {
                leaguesUpcoming.add(draft)
            }
        }
        // Sorts by draft time, newest first. A league with a null draftTime sorts lowest, so it
        // ends up last.
        leaguesUpcoming.sortByDescending { it.draftTime }
        leaguesPast.sortByDescending { it.draftTime }
    }


    /**
     * True only when updateLeagues or a refresh has left both lists empty.
     */
    fun hasNoLeagues(): Boolean{
        return (leaguesUpcoming.isEmpty() && leaguesPast.isEmpty())
    }

    /**
     * Returns null both for a missing time and for the epoch-zero placeholder time. Otherwise the
     * pattern gives, for example, "9/5 7:30PM" for 5 September at 19:30 in an English locale.
     */
    fun getDraftDate(league: ScheduledDraft): String?{
        if (league.draftTime == null) {
            return null
        }

        val sourceDate = SimpleDateFormat("M/d h:mma").format(league.draftTime)
        if(league.draftTime.time != 0.toLong()){
           return sourceDate
        }
        else{
            return null
        }
    }

    fun getCurWeek_2(): String{
        return "-"
    }

    /**
     * True only for the BASIC level; any other level counts as not free.
     */
    fun userIsFree(): Boolean {
        return LogInService.getLevel(context) ==
                SubscriptionLevel.BASIC
    }

    /**
     * Maps the scheduled league onto DraftSettings and hands them to MainActivity. An analytics
     * event is logged for a mock draft or a sync, but not for the manual assistant. If the context
     * is not a MainActivity, the settings are built and then dropped.
     */
    fun startSimulator(context: Context,draft: ScheduledDraft, isDraftSync: Boolean = false, isManualAssistant: Boolean = false) {
        val mainActivity = context.getAsMainActivity()
        if (!isDraftSync && !isManualAssistant) {
            Helpers.logFirebaseEvent("myleagues_mock_draft", context)
        } else if (isDraftSync) {
            Helpers.logFirebaseEvent("myleagues_draft_assistant_sync", context)
        }
        val settings = DraftSettings()
        settings.scheduledDraftKey=draft.key
        settings.round=0

        // "PPR" matches case-sensitively, while HALF and CUSTOM ignore case. Any other value,
        // including "ppr", maps to 1.
        if (draft.scoringType=="PPR") {
            settings.scoringType = 2
        } else if (draft.scoringType.equals("HALF",ignoreCase=true)) {
            settings.scoringType = 5
        } else if (draft.scoringType.equals("CUSTOM",ignoreCase=true)) {
            settings.scoringType = 4
        } else {
            settings.scoringType = 1
        }

        settings.positionDesc=draft.positions
        settings.teamCount=draft.teams.size
        settings.totalRounds=draft.totalRounds
        settings.isDraftSync = isDraftSync
        settings.isManualAssistant = isManualAssistant

        // Type 3 is copied only for premium users. For non-premium users, and for draft types
        // other than 1 to 3, settings.type keeps its DraftSettings value.
        if (draft.draftType==3 && ConfigUtils.isPremium(context)) {
            settings.type=3
        }
        if (draft.draftType==2) {
            settings.type=2
        }
        if (draft.draftType==1) {
            settings.type=1
        }
        settings.userPos=draft.userPos
        for (x in 0 until draft.teams.size) {
            val team = draft.teams[x]
        }

        settings.universe=draft.universe

        mainActivity?.startDraftSimulator(settings)
    }


    /**
     * Re-syncs one league from its source. A league flagged isUseHorse goes through
     * ImportDataHelper; every other league is fetched from the addLeagueJSON endpoint. The loading
     * indicator is cancelable, so the user can dismiss it while the request runs.
     */
    fun refreshLeague(draft: ScheduledDraft,context: Context) {
        val mainActivity = context.getAsMainActivity() ?: return
        mainActivity.pDialog = Helpers.createLoadingIndidcator(mainActivity,  "Syncing League")
        mainActivity.pDialog?.setCancelable(true)

        if (draft.isUseHorse) {
            ImportDataHelper.shared.refreshLeague(draft) { _ ->
                if (mainActivity.pDialog != null && mainActivity.pDialog!!.isShowing) {
                    mainActivity.pDialog!!.dismiss()
                }
            }
            return
        }
        // The query carries the league key and type, the encoded user email and the app's source
        // string, and asks for JSON output.
        var s = "api/addLeagueJSON"
        s +="?action=sync&key=" + draft.key + "&type=" + draft.leagueType
        s +="&e=" + Util.getEncodedEmail(mainActivity) + "&output=json"
        s +=  Helpers.getSourceString()


        var nc = FPNetwork(FPNetwork.P1Server, s, object : FPNetwork.NetworkCallbackInterface {
            override fun onDownloadFinished(result: JSONObject) {
                if (mainActivity.pDialog != null) {
                    if (mainActivity.pDialog!!.isShowing) {
                        mainActivity.pDialog!!.dismiss()
                    }
                }

                // List changes run on the UI thread because the lists are Compose state. The
                // synced copy replaces the entry with the same key: upcoming is searched first,
                // then past. If neither list holds that key, nothing changes. The entry keeps its
                // list and position, so it is not re-sorted or moved between upcoming and past.
                mainActivity.runOnUiThread {
                    // Replace the matching league with the freshly synced copy
                    val refreshedDraft = ScheduledDraft("nfl", result)
                    val upcomingIndex = leaguesUpcoming.indexOfFirst{ it.key == refreshedDraft.key  }
                    if (upcomingIndex == -1) {
                        val pastIndex = leaguesPast.indexOfFirst{ it.key == refreshedDraft.key  }
                        if (pastIndex != -1){
                            var newItem = leaguesPast.toMutableList()
                            newItem[pastIndex] = refreshedDraft
                            leaguesPast.clear()
                            // The property is pointed at a new state list built from the edited
                            // copy, after the old list has been emptied.
                            leaguesPast = newItem.toMutableStateList()
                        }
                        return@runOnUiThread
                    }
                    var newItem = leaguesUpcoming.toMutableList()
                    newItem[upcomingIndex] = refreshedDraft
                    leaguesUpcoming.clear()
                    leaguesUpcoming = newItem.toMutableStateList()
                }
            }

            override fun onDownloadFailed(error: String) {
                if (mainActivity.pDialog != null) {
                    if (mainActivity.pDialog!!.isShowing) {
                        mainActivity.pDialog!!.dismiss()
                    }
                }

                // Toast creation is wrapped in a try so a failure to show the error is only
                // logged.
                try {
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                } catch (ex: Exception) {
                    Log.e("LeagueFragment", "onDownloadFailed: ${ ex.message}")
                }
            }
        }, context)

        nc.download()
    }

    /**
     * Sends the new timestamp to the configureDraft endpoint with action setDraftTime. Nothing is
     * sent unless the context resolves to MainActivity.
     */
    fun saveLeagueDraftTime(context: Context, draft: ScheduledDraft, draftTime: Long) {
        val mainActivity = context.getAsMainActivity()

        if (mainActivity != null) {
            try {
                var s = "configureDraft?sport=nfl&key=" + draft.key
                s += "&action=setDraftTime"
                s += "&draftTimestamp=" + draftTime
                s += "&output=json"

                mainActivity.pDialog = Helpers.createLoadingIndidcator(mainActivity, "Saving League")
                mainActivity.pDialog?.setCancelable(true)

                val nc = FPNetwork(FPNetwork.P1Server, s, object :
                    FPNetwork.NetworkCallbackInterface {
                    override fun onDownloadFinished(mainObject: JSONObject) {
                        if (mainActivity.pDialog != null) {
                            mainActivity.pDialog!!.dismiss()
                        }
                        // On success, SyncJsonFilesService is started with type 2 and the
                        // reloadLeagues broadcast name, so the leagues are reloaded from the
                        // server after the change.
                        mainActivity.runOnUiThread {
                            val intent = Intent(context, SyncJsonFilesService::class.java)
                            intent.putExtra("TYPE", 2)
                            intent.putExtra(
                                "BROADCAST_TYPE",
                                "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
                            )
                            mainActivity.startService(intent)
                        }
                    }

                    override fun onDownloadFailed(resultString: String) {
                        if (mainActivity.pDialog != null) {
                            mainActivity.pDialog!!.dismiss()
                        }
                        mainActivity.runOnUiThread {
                            Toast.makeText(mainActivity, resultString , Toast.LENGTH_SHORT).show()
                        }
                    }
                }, mainActivity)
                nc.download()

            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Opens EditLeagueActivity for the given key. It launches only when the context is itself a
     * MainActivity, since this uses a plain cast rather than getAsMainActivity. The result arrives
     * in MainActivity under EDIT_ACTIVITY.
     */
    fun editSettings(context: Context, draft: ScheduledDraft) {
        val intent = Intent(context, EditLeagueActivity::class.java)
        intent.putExtra("draftKey", draft.key)
        val mainActivity = context as? MainActivity
        mainActivity?.startActivityForResult(intent, ActivityResultCodes.EDIT_ACTIVITY)
    }

    fun editLeague(context: Context, draft: ScheduledDraft) {
        editSettings(context, draft)
    }

    /**
     * Synced draft assistant. BASIC and PRO see the assistant promo instead, as on the league
     * screen.
     */
    fun hasAssistant(context: Context, draft: ScheduledDraft) {
        val level = LogInService.getLevel(context)
        if (level === SubscriptionLevel.BASIC || level === SubscriptionLevel.PRO) {
            context.getAsMainActivity()?.displayDraftAssistantPromo("general")
            return
        }
        // Passing isDraftSync as true sets the sync flag and logs the sync event in
        // startSimulator.
        startSimulator(context, draft, true)
    }

    /**
     * Manual draft assistant. BASIC users are sent to the upgrade screen, as on the league screen.
     */
    fun launchAssistant(context: Context, draft: ScheduledDraft) {
        if (LogInService.getLevel(context) === SubscriptionLevel.BASIC) {
            val upgradeIntent = Intent(context, UpgradeActivity::class.java)
            upgradeIntent.putExtra("header", "Draft Assistant")
            upgradeIntent.putExtra(
                "subheader",
                "Get expert help for your real draft, pick by pick, as it unfolds for the ultimate edge.")
            // The upgrade image is added only when the app runs as NFL.
            if (ConfigUtils.isNFL()) upgradeIntent.putExtra("image", R.drawable.upgrade_assist)
            context.startActivity(upgradeIntent)
            return
        }
        // Passing isManualAssistant as true means startSimulator logs no analytics event for this
        // launch.
        startSimulator(context, draft, false, true)
    }

    /**
     * Closing the popup re-syncs the league so the list shows server state.
     */
    fun closePopup(draft: ScheduledDraft, context: Context) {
        refreshLeague(draft, context)
    }

    fun moveLeague(context: Context, draft: ScheduledDraft) {
        context.getAsMainActivity()?.removeClick(draft)
    }

    /**
     * The local draft object is updated before the save is sent, so its new time shows even if the
     * save later fails.
     */
    fun setDraftDate(draftTime: Long, draft: ScheduledDraft, context: Context) {
        draft.draftTime = Date(draftTime)
        saveLeagueDraftTime(context, draft, draftTime)
    }

}

/**
 * Live window runs from 10 minutes before the draft time to 2 hours after it, with both ends
 * excluded. For a draft at 20:00, this is true strictly between 19:50 and 22:00. A null or
 * epoch-zero time is never live.
 */
val ScheduledDraft.isDrafting: Boolean get() {
    return if (this.draftTime == null || this.draftTime.time == 0.toLong()){
        false
    } else {
        val start = this.draftTime.addMinutes(-10)
        val end = this.draftTime.addHours(2)
        val current = Date()

        return current.compareTo(start) > 0 && current.compareTo(end) < 0
    }
}

/**
 * True once a real (non-null, non-zero) draft time is earlier than now. That includes the live
 * window, which is why updateLeagues also checks isDrafting.
 */
val ScheduledDraft.hasDrafted: Boolean get() {
    return (this.draftTime != null) &&
            (this.draftTime.time != 0.toLong()) &&
            this.draftTime.compareTo(Date()) < 0
}
