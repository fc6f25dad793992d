/*
 * A single shared instance refreshes one already imported league by driving an FPImportWebView in
 * update mode, then reports the outcome to a LeagueFragment and an optional Boolean callback.
 * refreshLeague records both receivers and makes sure the site steps are loaded and cached.
 * startRefresh then builds the web view on first use, or points the existing one at the new league
 * and restarts its steps. The web view answers through the interface methods: update success
 * reports true, while update failure or a needed login reports false. Most other callbacks only
 * log.
 */
package com.evdenor.android.util

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evdenor.android.DraftWizardApplication
import com.evdenor.android.MainActivity
import com.evdenor.android.league.LeagueFragment
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.draft.ScheduledDraft
import com.evdenor.fp_import.classes.FPImportConfig
import com.evdenor.fp_import.classes.FPImportConfigApp
import com.evdenor.fp_import.classes.FPImportConfigSport
import com.evdenor.fp_import.classes.FPImportWebFetchData
import com.evdenor.fp_import.classes.FPImportWebHandleType
import com.evdenor.fp_import.classes.FPImportWebSourceType
import com.evdenor.fp_import.classes.FPImportWebView
import com.evdenor.fp_import.classes.FPImportWebViewInterface
import com.evdenor.fp_import.classes.FPSiteImport

import org.json.JSONArray
import org.json.JSONObject

@Suppress("PropertyName")
class ImportDataHelper : FPImportWebViewInterface {

    /**
     * The receivers for the refresh in progress. Each refreshLeague call overwrites both, so only
     * the most recent caller hears the outcome.
     */
    var callbackLeagueFragment : LeagueFragment? = null
    var callback : ((Boolean) -> Unit)? = null

    /**
     * Created on the first successful startRefresh and reconfigured on every later one instead of
     * being rebuilt.
     */
    var importWebView : FPImportWebView? = null
    /**
     * The site steps, cached after the first fetch and handed back to the web view through
     * getAllSiteSteps. This stays null until that fetch completes.
     */
    var currentSteps : JSONObject? = null

    /**
     * The object is only reached through shared, so the cached steps and the web view persist
     * across refreshes.
     */
    companion object {
        private val instance = ImportDataHelper()
        val shared get() = instance
    }

    fun refreshLeague(
            league: ScheduledDraft,
            callbackFragment : LeagueFragment? = null,
            callback: ((Boolean) -> Unit)? = null
    ) {
        this.callbackLeagueFragment = callbackFragment
        this.callback = callback

        // The first refresh starts only from the fetch's completion callback. Once the steps are
        // cached, later refreshes start at once.
        if(currentSteps == null) {
            FPImportWebView.fetchAllSteps { steps ->
                currentSteps = steps
                startRefresh(league)
            }
        } else {
            startRefresh(league)
        }
    }

    fun startRefresh(league: ScheduledDraft) {
        // A configuration exists only when there is a main activity with a non-empty API key.
        // Without one, failure goes straight to both receivers and no web view is touched.
        if(getMainActivity() != null && getConfiguration() != null) {
            val imp = importWebView

            if(imp == null) {
                importWebView = FPImportWebView(
                        getMainActivity()!!,
                        this,
                        getMainActivity()!! as AppCompatActivity,
                        FPImportWebFetchData.fetchLeagueData(
                                FPImportWebSourceType.Import,
                                FPImportWebHandleType.Update,
                                null,
                                league.getSimpleJSON()),
                        getConfiguration()!!,
                        getSite(league),
                        false,
                        null)
            } else {
                // Every value the constructor path would pass is reassigned before updateSteps and
                // handleFirstStep run. This way the restarted steps use this league, configuration
                // and site rather than the previous refresh's.
                imp.importInterface = this
                importWebView?.callingActivity = getMainActivity()!! as AppCompatActivity
                importWebView?.dataToFetch = FPImportWebFetchData.fetchLeagueData(
                        FPImportWebSourceType.Import,
                        FPImportWebHandleType.Update,
                        null,
                        league.getSimpleJSON())
                importWebView?.configuration = getConfiguration()!!
                importWebView?.site = getSite(league)
                importWebView?.promptUserLoggedIn = false

                importWebView?.updateSteps()

                importWebView?.handleFirstStep()
            }
        } else {
            callbackLeagueFragment?.horseLeagueFailure()
            callback?.invoke(false)
        }
    }

    /**
     * The site descriptor takes the league's type and horse flag and a fixed label.
     */
    fun getSite(league : ScheduledDraft): FPSiteImport {
        val fpsi = FPSiteImport()
        fpsi.type = league.leagueType
        fpsi.label = "Yahoo"
        fpsi.useHorse = league.useHorse
        return fpsi
    }

    /**
     * This is null whenever the application currently holds no main activity.
     */
    fun getMainActivity(): MainActivity? = DraftWizardApplication.applicationContext().mainActivity

    /**
     * Returns null when there is no main activity or the API key is empty. The sport is mlb when
     * ConfigUtils.isMLB() is true and nfl otherwise. No existing teams are passed, and both flags
     * are false. The test-server flag is true only if the stored "admin_server" string contains
     * "dwtest"; a missing preference reads as "" and gives false.
     */
    fun getConfiguration() : FPImportConfig? {
        getMainActivity()?.let { activity ->
            val apiKey = LogInService.getApiKey(activity)!!
            if (apiKey.isNotEmpty()) {
                var importSport = FPImportConfigSport.nfl
                if (ConfigUtils.isMLB()) {
                    importSport = FPImportConfigSport.mlb
                }
                val sharedPreferences = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                val adminServer = sharedPreferences.getString("admin_server", "") ?: ""
                return FPImportConfig(
                        apiKey,
                        FPImportConfigApp.dw,
                        importSport,
                        null,
                        false,
                        false,
                        adminServer.contains("dwtest"))
            }
        }
        return null
    }

    //
    // FPImportWebViewInterface Methods
    //

    override fun loginNeeded() {
        // A needed login ends this refresh as a failure first, and only then asks the main
        // activity to prompt the user.
        Log.e("FPImport", "loginNeeded")
        callbackLeagueFragment?.horseLeagueFailure()
        callback?.invoke(false)

        // PROMPT USER TO LOG IN
        getMainActivity()?.yahooLoginNeeded()
    }

    /**
     * This callback and the other log-only ones below leave the receivers untouched, so they never
     * end a refresh.
     */
    override fun addLeagueSuccess(leagueKey: String) {
        Log.e("FPImport", "addLeagueSuccess")
    }

    override fun addLeagueFailure(reason: String?) {
        Log.e("FPImport", "addLeagueFailure")
    }

    /**
     * This is the only path that reports success, notifying the fragment and invoking the callback
     * with true.
     */
    override fun updateLeagueSuccess(leagueKey: String) {
        Log.e("FPImport", "updateLeagueSuccess")
        callbackLeagueFragment?.horseLeagueFetched()
        callback?.invoke(true)
    }

    override fun updateLeagueFailure(reason: String, leagueKey: String?) {
        Log.e("FPImport", "updateLeagueFailure")
        // The failed key is matched against the cached league list only to name the league in a
        // toast. A null key or no match skips the toast, but failure is still reported below.
        getMainActivity()?.let { activity ->
            if(leagueKey != null) {
                var league: ScheduledDraft? = null
                for (draft in SportCache.getCache("nfl").getLeagues(activity, true)) {
                    if (draft.getKey() == leagueKey) {
                        league = draft
                        break
                    }
                }
                league?.let { l ->
                    Toast.makeText(
                            activity,
                            "Unable to import data for league '${l.getLeagueName()}'.  This can occur if you are not logged in as an account that can view that league.",
                            Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        callbackLeagueFragment?.horseLeagueFailure()
        callback?.invoke(false)
    }

    override fun fetchLeagueDataSuccess(leagueKey: String, leagueData: JSONObject?) {
        Log.e("FPImport", "fetchLeagueDataSuccess")
    }

    override fun fetchLeagueDataFailure(reason: String, leagueKey: String?) {
        Log.e("FPImport", "fetchLeagueDataFailure")
    }

    override fun loginSuccess(email: String?) {
        Log.e("FPImport", "loginSuccess")
    }

    override fun getAllSiteSteps(): JSONObject? {
        return currentSteps
    }

    /**
     * Both loading hooks do nothing, so no loading indicator is shown from here during a refresh.
     */
    override fun hideLoading() {}

    override fun showLoading(text: String) {}

    override fun allLeaguesFound(foundLeagues: JSONArray?) {
        Log.e("FPImport", "allLeaguesFound")
    }

    override fun allLeaguesFailure(reason: String) {
        Log.e("FPImport", "allLeaguesFailure")
    }

    override fun trackAnalytics(key: String, value: String?) {
        Log.e("FPImport", "trackAnalytics")
    }
}
