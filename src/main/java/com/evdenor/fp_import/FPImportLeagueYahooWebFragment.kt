/*
 * Runs a league sync that is driven by a web view. After a 500 ms delay it loads the step
 * definitions into currentSteps, which getAllSiteSteps hands back to the web view. It then builds
 * an FPImportWebView that either only logs in or fetches all leagues. The web view reports
 * progress through the interface callbacks: loginNeeded saves the pending fetch and starts a
 * login, and loginSuccess replays that fetch. allLeaguesFound picks a league and starts its data
 * fetch, and addLeagueSuccess reports the key and closes the import fragments. startLoginOnLaunch
 * or startLeagueListFetch must assign importWebView before any other method here uses it.
 */
package com.evdenor.fp_import

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.evdenor.fp_import.classes.FPImportLeagueTeam
import com.evdenor.fp_import.classes.FPImportWebFetchData
import com.evdenor.fp_import.classes.FPImportWebHandleType
import com.evdenor.fp_import.classes.FPImportWebSourceType
import com.evdenor.fp_import.classes.FPImportWebView
import com.evdenor.fp_import.classes.FPImportWebViewInterface

import org.json.JSONArray
import org.json.JSONObject

class FPImportLeagueYahooWebFragment : FPImportBaseFragment(), FPImportWebViewInterface {
    lateinit var importWebView: FPImportWebView
    /**
     * Stays null until the fetchAllSteps callback runs, so getAllSiteSteps returns null before
     * then.
     */
    var currentSteps : JSONObject? = null
    /**
     * Holds the fetch that a login interrupted; loginSuccess replays it once and then clears it.
     */
    var afterLoginStep : FPImportWebFetchData? = null
    var holderRL : RelativeLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fp_team_import_yahoo_webview, container, false)
        // This container is passed into each FPImportWebView constructor.
        holderRL = view.findViewById<View>(R.id.holderRL) as RelativeLayout
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().title = si.site.label + " League Sync"

        showLoading("Loading Steps")
        // Handler() binds to the calling thread's looper, and onViewCreated runs on the main
        // thread, so the delayed block runs there too.
        Handler().postDelayed(
            {
                FPImportWebView.fetchAllSteps { steps ->
                    currentSteps = steps
                    if (configuration.loginOnly) {
                        startLoginOnLaunch()
                    } else {
                        startLeagueListFetch()
                    }
                }
            },
            500)
    }

    /**
     * Swaps the existing web view's job for a login rather than creating a new view; dataToFetch
     * is set before afterUpdate and handleFirstStep so both act on the login job.
     */
    fun startLogin(ignoreLoggedInNickname : Boolean = false) {

        importWebView.dataToFetch = FPImportWebFetchData.doLogin()
        importWebView.promptUserLoggedIn = false
        importWebView.afterUpdate()
        requireActivity().runOnUiThread {
            importWebView.handleFirstStep()
        }
    }

    fun startLoginOnLaunch() {
        // Differs from startLeagueListFetch only in the fetch data that is passed in.
        importWebView = FPImportWebView(requireActivity() as Context, this, requireActivity() as AppCompatActivity, FPImportWebFetchData.doLogin(), configuration, si.site, true, holderRL as ViewGroup?)
    }

    fun startLeagueListFetch() {
        importWebView = FPImportWebView(requireActivity() as Context, this, requireActivity() as AppCompatActivity, FPImportWebFetchData.fetchAllLeagues(), configuration, si.site, true, holderRL as ViewGroup?)
    }

    /**
     * Uses the same update sequence as startLogin, but queues an Import/Add fetch for the chosen
     * league.
     */
    fun startLeagueDataFetch(selectedLeague : JSONObject) {
        importWebView.dataToFetch = FPImportWebFetchData.fetchLeagueData(
            FPImportWebSourceType.Import,
            FPImportWebHandleType.Add,
            selectedLeague = selectedLeague
        )
        importWebView.promptUserLoggedIn = false
        importWebView.afterUpdate()
        requireActivity().runOnUiThread {
            importWebView.handleFirstStep()
        }
    }

    fun closeScreen() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    //----------------------------------------------------------
    //------------------- FPImportWebViewInterface ------------------
    //----------------------------------------------------------

    override fun loginNeeded() {
        // Must be captured before startLogin, because startLogin overwrites dataToFetch with the
        // login job.
        afterLoginStep = importWebView.dataToFetch
        startLogin()
        Log.i("FPImportWebView", "loginNeeded")
    }

    override fun addLeagueSuccess(leagueKey: String) {
        hideLoading()
        Log.e("FPImportWebView", "addLeagueSuccess")
        importInterface.importComplete(leagueKey)
        closeAllImportFragments()
    }

    override fun addLeagueFailure(reason: String?) {
        Log.e("FPImportWebView", "addLeagueFailure")
    }

    override fun updateLeagueSuccess(leagueKey: String) {
        Log.e("FPImportWebView", "updateLeagueSuccess")
    }

    override fun updateLeagueFailure(reason: String, leagueKey: String?) {
        Log.e("FPImportWebView", "updateLeagueFailure")
    }

    override fun fetchLeagueDataSuccess(leagueKey: String, leagueData: JSONObject?) {
        Log.e("FPImportWebView", "fetchLeagueDataSuccess")
    }

    override fun fetchLeagueDataFailure(reason: String, leagueKey: String?) {
        Log.e("FPImportWebView", "fetchLeagueDataFailure")
    }

    override fun loginSuccess(email: String?) {
        // In login-only mode, a login ends the screen. Otherwise it resumes the saved fetch, or
        // only logs if there is none.
        if (configuration.loginOnly) {
            hideLoading()
            importInterface.loginSuccess()
            closeScreen()
        } else
        if (afterLoginStep != null) {
            // The saved step is passed through copyDataFetch rather than reused directly, and it
            // is cleared afterwards so a later login does not replay it again.
            importWebView.dataToFetch = FPImportWebFetchData.copyDataFetch(afterLoginStep!!)
            importWebView.promptUserLoggedIn = false
            importWebView.afterUpdate()
            requireActivity().runOnUiThread {
                importWebView.handleFirstStep()
            }
            afterLoginStep = null
        }
        Log.e("FPImportWebView", "loginSuccess")
    }

    override fun getAllSiteSteps(): JSONObject? {
        Log.e("FPImportWebView", "getAllSiteSteps")
        return currentSteps
    }

    override fun allLeaguesFound(foundLeagues: JSONArray?) {
        if (foundLeagues != null) {
            // The list is reset here and filled only when there is more than one team. With a
            // single team it stays empty, and with zero teams nothing else happens apart from the
            // log.
            si.league_teams = arrayListOf()
            val tempList = ArrayList<FPImportLeagueTeam>()
            for (i in 0.until(foundLeagues.length())) {
                val curTeam = foundLeagues.getJSONObject(i)
                tempList.add(
                    FPImportLeagueTeam(
                        curTeam
                    )
                )
            }

            if (tempList.size > 1) {
                si.league_teams = tempList
                val teamSF =
                     FPImportLeagueSelectTeamFragment()
                teamSF.configuration = configuration

                // Example: the count is 2 before launching, the selection screen makes it 3, and a
                // back press brings it to 2; since 2 <= 2 the listener fires, removes itself, pops
                // this fragment as well and sets the title.
                val beforeBackStackCount = requireActivity().supportFragmentManager.backStackEntryCount
                val backStackChangedListener : FragmentManager.OnBackStackChangedListener = object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        val newCount = requireActivity().supportFragmentManager.backStackEntryCount
                        Log.e("FPImportWebView", "BACK STACK CHANGED!! new = " + newCount + ", beforeBackStackCount = " + beforeBackStackCount)
                        if (newCount <= beforeBackStackCount) {
                            requireActivity().title = si.site.label + " League Sync"
                            requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
                            requireActivity().supportFragmentManager.popBackStack()
                            requireActivity().title = "Add League"
                        }
                    }
                }

                // The listener is removed before popping the selection screen, so that pop does
                // not also trigger the listener's extra pop of this fragment.
                teamSF.onLeagueSelected = {
                    requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
                    requireActivity().supportFragmentManager.popBackStack()
                    if (checkTeamExists(it)) {
                        // A league that checkTeamExists reports as already imported is not
                        // fetched; pressing OK calls didNotImport.
                        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                        dialogBuilder.setTitle("League Exists")
                        dialogBuilder.setMessage("You have already imported this league.  Please choose another league.")
                        dialogBuilder.setPositiveButton("OK",
                            { _, _ ->
                                didNotImport()
                            })
                        val alert: AlertDialog = dialogBuilder.create()
                        alert.show()
                        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)

                    } else {
                        startLeagueDataFetch(it.jsonObject)
                    }
                }

                launchSharedFragment(teamSF)
                requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
            } else if (tempList.size == 1) {
                //User has just one team
                startLeagueDataFetch(tempList.get(0).jsonObject)
            }
        }
        Log.e("FPImportWebView", "allLeaguesFound")
    }

    override fun allLeaguesFailure(reason: String) {
        Log.e("FPImportWebView", "allLeaguesFailure")
    }
    
    override fun trackAnalytics(key: String, value: String?) {
        Log.i("FPImportWebView", "trackAnalytics, " + key)
    }
}
