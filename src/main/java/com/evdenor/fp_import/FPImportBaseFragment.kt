package com.evdenor.fp_import

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.evdenor.fp_import.classes.FPCurrentSiteImport
import com.evdenor.fp_import.classes.FPExistingTeam
import com.evdenor.fp_import.classes.FPImportConfig
import com.evdenor.fp_import.classes.FPImportConfigApp
import com.evdenor.fp_import.classes.FPImportInterface
import com.evdenor.fp_import.classes.FPImportLeagueTeam
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result

import org.json.JSONException
import org.json.JSONObject

/**
 * Base for the import screens: it holds the shared configuration and the interface used to push
 * the next screen, runs network calls on their own threads, manages one progress dialog and error
 * alerts, and unwinds the back stack. Subclasses override the open hooks such as didNotImport and
 * checkError.
 */
open class FPImportBaseFragment : Fragment() {

    /**
     * Assigned from requireContext in both onCreate and onViewCreated, so reading it before
     * onCreate throws an uninitialized-property exception.
     */
    lateinit var ctx: Context
    /**
     * Must be set by whoever creates the fragment before checkTeamExists, launchFinalImport or
     * siteUrl run; launchFinalImport copies it into the next fragment.
     */
    lateinit var configuration: FPImportConfig
    /**
     * When true, onCreateAnimation swaps any transition for a zero-duration animation, so the
     * fragment appears or leaves at once.
     */
    var doNotAnimateFragment = false
    /**
     * Must be set before launchSharedFragment runs; that method hands it to every fragment it
     * launches, so only the first fragment needs it set from outside.
     */
    lateinit var importInterface: FPImportInterface
    /**
     * Read once at construction; launchFinalImport stores the chosen team on it before pushing the
     * finish screen.
     */
    var si = FPCurrentSiteImport.instance

    // Loading Indicator
    var pDialog: SweetAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctx = requireContext()

        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // Density is the dp-to-pixel factor, for example 2.0 where one dp spans two pixels.
        screenDensity = displayMetrics.density;
    }

    /**
     * Stays 1.0 until onCreate overwrites it with the display's density.
     */
    var screenDensity = 1.0.toFloat()
    /**
     * Repeats the context and density lookup from onCreate once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ctx = requireContext()

        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        screenDensity = displayMetrics.density;

    }

    companion object {
        /**
         * Posts form parameters on a new thread and reports through onComplete with either a JSON
         * object or an error string, or with both null when an error body is JSON without a
         * "message" key.
         */
        fun postURL(url: String,
                    parameters: List<Pair<String, String?>>,
                    onComplete: (JSONObject?, String?) -> Unit) {
            val thread = Thread {
                url.httpPost(parameters).responseJson { _, res, result ->
                    when (result) {
                        is Result.Failure -> {
                            val ex = result.getException()
                            // The failed response body is read as text: a body {"message":"Bad
                            // key"} gives the error "Bad key", and a body that is not JSON is
                            // passed on unchanged as the error.
                            val errors = String(res.data)
                            if (errors.isNotEmpty()) {
                                try {
                                    val jError = JSONObject(errors)
                                    if (jError.has("message")) {
                                        onComplete(null, jError.getString("message"))
                                    }
                                    else {
                                        onComplete(null, null)
                                    }
                                }
                                catch(e: Exception) {
                                    onComplete(null, errors)
                                }
                            }
                            else {
                                // An empty body, as when no response arrived, falls back to the
                                // exception's message.
                                onComplete(null, ex.localizedMessage.toString())
                            }
                        }
                        is Result.Success -> {
                            try {
                                // obj() needs the body to be a JSON object; any other body raises
                                // JSONException, which is reported as the error string.
                                val resultString = result.get().obj()
                                onComplete(resultString, null)
                            } catch (e: JSONException) {
                                onComplete(null, e.localizedMessage.toString())
                            }
                        }
                    }
                }
            }
            // Each call starts its own thread, so several requests can be in flight and their
            // callbacks can arrive in any order.
            thread.priority = Thread.MAX_PRIORITY
            thread.start()
        }

        /**
         * Same pattern as postURL for a GET with optional query parameters, but a failure reports
         * only the exception message and ignores the response body.
         */
        fun getURL(url: String,
                   params: List<Pair<String, String?>> = listOf(),
                   onComplete: (JSONObject?, String?) -> Unit) {
            Log.i("URL", url)
            val thread = Thread {
                url.httpGet(params).responseJson { _, _, result ->
                    when (result) {
                        is Result.Failure -> {
                            val ex = result.getException()
                            // localizedMessage can be null, in which case the caller receives
                            // (null, null).
                            onComplete(null, ex.localizedMessage)
                        }
                        is Result.Success -> {
                            try {
                                val resultString = result.get().obj()
                                onComplete(resultString, null)
                            } catch (e: JSONException) {
                                onComplete(null, e.localizedMessage)
                            }
                        }
                    }
                }
            }
            thread.priority = Thread.MAX_PRIORITY
            thread.start()
        }

        /**
         * Hands the body through as plain text without parsing, so any successful body, JSON or
         * not, counts as success.
         */
        fun getURLString(url: String,
                   onComplete: (String?, String?) -> Unit) {
            Log.i("URL", url)
            val thread = Thread {
                url.httpGet().responseString { _, _, result ->
                    when (result) {
                        is Result.Failure -> {
                            val ex = result.getException()
                            onComplete(null, ex.localizedMessage)
                        }
                        is Result.Success -> {
                            try {
                                val resultString = result.get()
                                onComplete(resultString, null)
                            } catch (e: JSONException) {
                                onComplete(null, e.localizedMessage)
                            }
                        }
                    }
                }
            }
            thread.priority = Thread.MAX_PRIORITY
            thread.start()
        }
    }

    /**
     * Registers a listener that stays attached while any back-stack entry name contains
     * "FPImportLeague" and removes itself on the first change where none does. Does nothing when
     * the fragment has no activity.
     */
    fun addBackStackListener() {
        val activity = activity
        activity?.let {
            val listener = object : FragmentManager.OnBackStackChangedListener{
                override fun onBackStackChanged() {
                    val mgr = activity.supportFragmentManager
                    val cnt = mgr.getBackStackEntryCount()

                    var count = 0
                    // For a stack of entries named "Home" and "FPImportLeagueList", count ends at
                    // 1 and the listener stays.
                    for (i in (cnt - 1 downTo 0)) {
                        val name = mgr.getBackStackEntryAt(i).name ?: ""
                        if (name.contains("FPImportLeague")) {
                            count++
                        }
                    }

                    if (count == 0) {
                        // Removal happens inside the callback, so the listener outlives the import
                        // screens by exactly one back-stack change.
                        mgr.removeOnBackStackChangedListener(this)
                    }
                    else {
                        // check if visible fragment is an import fragment
                        val currentFragment = mgr.fragments.lastOrNull()
                        val isFPFragment = currentFragment is FPImportBaseFragment
                    }
                }
            }
            it.supportFragmentManager.addOnBackStackChangedListener(listener)
        }
    }

    /**
     * Pops only the top entry; popBackStack schedules the pop rather than doing it immediately.
     */
    fun popCurrentFragment() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (doNotAnimateFragment) {
            val animation = object : Animation() {}
            animation.duration = 0;
            return animation
        }
        else {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Creates a new dialog only when none exists or the last one is no longer showing, so repeated
     * calls during one load do not stack dialogs. requireContext throws if the fragment is
     * detached.
     */
    open fun showLoading(text: String = "Loading") {
        if (pDialog == null || pDialog?.isShowing == false) {
            pDialog = createLoadingIndidcator(requireContext(), text)
            pDialog?.show()
        }
    }

    /**
     * Assigns pDialog and shows it as well as returning it; being cancelable, the user can dismiss
     * it with back.
     */
    open fun createLoadingIndidcator(ctx: Context, text: String) : SweetAlertDialog? {
        pDialog = SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE)
        pDialog?.progressHelper?.barColor = Color.parseColor("#E4781D")
        pDialog?.titleText = text
        pDialog?.setCancelable(true)
        pDialog?.show()
        return pDialog
    }

    /**
     * Callable from network callbacks: dismissal is posted to the UI thread, nothing happens when
     * the fragment is not added, and any exception from dismiss is ignored.
     */
    open fun hideLoading() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                if (pDialog != null && pDialog!!.isShowing) {
                    try {
                        pDialog?.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Hook run when the user confirms the "League Exists" alert; empty here for subclasses to
     * override.
     */
    open fun didNotImport() {

    }

    /**
     * Linear scan of configuration.currentLeagueTeams; a null list means no match. A match needs
     * both the league id and the team id, with the candidate's teamId turned into a string before
     * being passed to equalTo.
     */
    open fun checkTeamExists(team: FPImportLeagueTeam) : Boolean {
        var exists = false
        if (configuration.currentLeagueTeams != null) {
            for (t in configuration.currentLeagueTeams!!) {
                if (equalTo(t.leagueId, team.leagueId) &&
                        equalTo(t.teamId, team.teamId.toString())) {
                    exists = true
                    break
                }
            }
        }
        return exists
    }

    /**
     * A league already imported gets an alert that calls didNotImport on OK; otherwise the team is
     * recorded on si and the finish fragment is pushed with the same configuration.
     */
    open fun launchFinalImport(team: FPImportLeagueTeam) {

        if (checkTeamExists(team)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("League Exists")
            builder.setMessage("You have already imported this league.  Please choose another league.")
            builder.setPositiveButton("OK") { _, _ ->
                didNotImport()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()

            // Color of the OK button in black
            val button: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // getButton returns the button only after show, so this must follow dialog.show.
            button.setTextColor(Color.BLACK)
        }
        else {
            si.current_import_team = team

            val launch = FPImportLeagueFinishFragment()
            launch.configuration = configuration
            launchSharedFragment(launch)
        }
    }

    /**
     * Recomputed on every read. The system property wins over everything; otherwise the test or
     * live host is chosen, the dw app has its own host, and other apps build the host from the
     * sport, e.g. rawValue "NFL" is inserted as "nfl" after "mpb".
     */
    val siteUrl: String
        get() {
        // The server setting points every server address at one base, where the import API sits
        // beside the app's own p1 calls.
        System.getProperty("draftwizard.server")?.let { return "$it/p1" }
        if (configuration.useTestServer) {
            if (configuration.app == FPImportConfigApp.dw) {
                return "https://dwtest.draftsite.example"
            }
            return "https://mpb" + configuration.sport.rawValue.lowercase() + "test.draftsite.example"
        }
        else {
            if (configuration.app == FPImportConfigApp.dw) {
                return "https://dw.draftsite.example"
            }
            return "https://mpb" + configuration.sport.rawValue.lowercase() + ".draftsite.example"
        }
    }

    /**
     * With closeAfter true, pressing OK also unwinds the import screens through
     * closeAllImportFragments.
     */
    fun showErrorAlert(message: String, closeAfter: Boolean = false) {
        // This goes through the UI thread so it can be called from network callbacks.
        // Nothing is shown if the fragment is already detached.
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            val builder = android.app.AlertDialog.Builder(requireContext())
            builder.setMessage(message)
            builder.setPositiveButton("OK") { _, _ ->
                if (closeAfter) {
                    closeAllImportFragments()
                }
            }
            val dialog: android.app.AlertDialog = builder.create()
            dialog.show()

            // Color of the OK button in black
            val button: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setTextColor(Color.BLACK)
        }
    }

    /**
     * Returns true and shows the message when obj has an "error" key; a missing key makes
     * getString throw JSONException, which is swallowed and yields false.
     */
    open fun checkError(obj: JSONObject) : Boolean {
        try {
            val message = obj.getString("error")
            showErrorAlert(message)
            return true
        }
        catch (e: JSONException) {
        }
        return false
    }

    /**
     * Walks from the top of the stack to the first entry whose name lacks "FPImportLeague" and
     * pops everything above it while keeping that entry. For [Home, FPImportLeagueA,
     * FPImportLeagueB] it calls popBackStack("Home", 0), leaving Home on top; if every entry
     * matches, nothing is popped.
     */
    fun closeAllImportFragments() {
        // go back to main page for FPImport
        val mgr = requireActivity().supportFragmentManager
        val cnt = mgr.getBackStackEntryCount()
        for (i in (cnt - 1 downTo 0)) {
            val name = mgr.getBackStackEntryAt(i).name ?: ""
            if (name.contains("FPImportLeague")) {
            }
            else {
                mgr.popBackStack(mgr.getBackStackEntryAt(i)!!.name, 0)
                handleKeyboardClose()
                break
            }
        }
    }

    /**
     * Closes the keyboard before the hand-off and passes on importInterface, so the new fragment
     * can itself launch further screens.
     */
    fun launchSharedFragment(fragment: FPImportBaseFragment) {
        // push fragment through the shared import interface
        handleKeyboardClose()

        fragment.importInterface = importInterface
        importInterface.launchSharedFragment(fragment)
    }

    /**
     * Uses the fragment view's window token, so it is a no-op before the view is created or after
     * it is destroyed.
     */
    fun handleKeyboardClose() {
        // close keyboard
        val view = view
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
