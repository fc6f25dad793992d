/*
 * Runs a scripted login and league import inside a WebView, using the numbered steps in
 * si.site.steps, with curStep marking the step now running. Each step can load a URL, run
 * JavaScript, wait, or wait for user input, and page scripts send results back through a
 * JavaScript bridge. handleJavascriptMessage reads those results and decides whether to advance,
 * jump to a failure step, restart at step 1, or close. On success, handleSuccess saves the two
 * credential values, calls the step's success URL with them, and opens either the final import or
 * a team-selection fragment. Network and bridge callbacks reach the UI through runOnUiThread.
 */
package com.evdenor.fp_import

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdenor.fp_import.classes.FPImportLeagueTeam
import com.evdenor.fp_import.classes.FPImportWebStep
import com.evdenor.fp_import.classes.FPImportWebStepsFailure
import com.evdenor.fp_import.classes.FPImportWebStepsSuccess
import com.evdenor.fp_import.classes.FPSiteImport
import com.google.gson.JsonParseException

import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

class FPImportLeagueWebStepsFragment: FPImportBaseFragment() {
    var url = "https://www.espn.com/fantasy/football/"
    /**
     * The step now running. It stays null until startImportLoad or handleNextStep finds a matching
     * step, and handleStep and handleJavascriptMessage return early while it is null.
     */
    var curStep: FPImportWebStep? = null
    lateinit var webView: WebView
    lateinit var contentView: RelativeLayout
    /**
     * Set to true when parseJson finds every required key or when handleSuccess runs.
     */
    var wasSuccess = false
    lateinit var espnHolder: RelativeLayout
    lateinit var espnLabel: TextView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit view fields are assigned here, so onViewCreated and every later method that
        // touches them depend on this running first.
        val v = inflater.inflate(R.layout.fp_team_import_web_steps, container, false)
        webView = v.findViewById(R.id.webView) as WebView
        espnHolder = v.findViewById(R.id.espnHolder) as RelativeLayout
        espnLabel = v.findViewById(R.id.espnLabel) as TextView
        contentView = v.findViewById(R.id.contentView) as RelativeLayout
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().title = si.site.label + " League Sync"

        espnLabel.text = Html.fromHtml("<b>Acme Sports Notice</b><br />In order for our advice to be based on the latest data for your league, a copy of your encrypted ESPN cookie is securely stored on our servers.<br /><br />This cookie is used to periodically sync your ESPN league to make sure that rosters and league settings are up-to-date. Please note that this cookie does not contain any personally identifiable information.")

        // setupWebView runs before the cookies are cleared, so each visit starts the login with no
        // earlier session cookies in the WebView; flush writes the removal to storage.
        setupWebView()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        var startLoad = true
        val ctx = this.ctx
        val sharedPref = ctx.getSharedPreferences("WebImportPreferences", Context.MODE_PRIVATE)
        // There are three start paths. fixCredentials wipes the stored keys and fetches the site
        // list. Stored non-empty credentials open a reuse dialog. Any other case loads step 1 at
        // once. The first two clear startLoad because getSites or a dialog button starts the load
        // later.
        if (configuration.fixCredentials) {
            startLoad = false
            requireActivity().title = si.site.label + " Update Credentials"
            val editor = sharedPref.edit()
            editor.remove("espn_s2")
            editor.remove("SWID")
            // commit writes synchronously, so the keys are gone before getSites can lead to a new
            // login.
            editor.commit()
            getSites()
        }
        else if (sharedPref != null && sharedPref.all != null && sharedPref.all.isNotEmpty() &&
            sharedPref.getString("espn_s2", "") != "" && sharedPref.getString("SWID", "") != "")
        {
            startLoad = false
            // The dialog cannot be cancelled, so the user must pick a button; otherwise neither
            // path would start.
            AlertDialog.Builder(ctx)
                .setTitle("Already Logged In")
                .setMessage("You are currently logged in with an existing ESPN account. Do you want to use this account to import another league?")
                .setPositiveButton("Use Current ESPN Account") { _, _ ->

                    for (stepKV in this.si.site.steps) {
                        // Takes the first step in map iteration order that has a success handler
                        // and feeds it the stored credentials as if the page had returned them.
                        // This skips the web login entirely.
                        val step = stepKV.value
                        if (step.success != null) {
                            val map: MutableMap<String, String?> = mutableMapOf()
                            map["espn_s2"] =  sharedPref.getString("espn_s2", "")
                            map["SWID"] =  sharedPref.getString("SWID", "")
                            // handleSuccess looks up values by each parameter's jsonKey, so the
                            // map's keys must match those jsonKeys for the stored values to be
                            // used.
                            handleSuccess(step.success!!, JSONObject(map as Map<*, *>?))
                            break
                        }
                    }
                }
                .setNegativeButton("Use Another ESPN Account") { _, _ ->
                    val editor = sharedPref.edit()
                    editor.remove("espn_s2")
                    editor.remove("SWID")
                    editor.commit()
                    // Both keys are removed before the web login restarts, so a failed login
                    // cannot fall back to the old account.
                    startImportLoad()
                }
                .setCancelable(false)
                .create()
                .show()
        }

        if (startLoad) {
            startImportLoad()
        }


        setupKeyboardListener()
    }

    override fun onStop() {
        super.onStop()
        // clearWebView sets webViewCleared, so a WebView that was already cleared during success
        // or close is not cleared again.
        if (!webViewCleared)
            clearWebView()
    }

    /**
     * Fetches the site list. It keeps the first entry flagged active whose parsed steps are not
     * empty, resets si, installs that site and starts step 1. If no entry matches or the request
     * fails, it hides the loading indicator on the UI thread and shows the server's message or a
     * default.
     */
    fun getSites() {
        showLoading()

        getURL(siteUrl + "/api/addLeagueJSON?step=sites&sport=" + configuration.sportString + "&p=" + configuration.appString + "-android") { json, msg ->
            if (json != null) {
                var matchedSite = false
                val sites = json.getJSONArray("sites")
                for (i in 0 until sites.length()) {
                    val siteJSON = sites.getJSONObject(i)
                    if (siteJSON.has("active") && siteJSON.optBoolean("active", false)) {
                        val site = FPSiteImport(siteJSON)
                        if (site.steps.isNotEmpty()) {
                            this.si.reset()
                            this.si.site = site
                            matchedSite = true
                            break
                        }
                    }
                }

                if (matchedSite) {
                    this.startImportLoad()
                }
                else {
                    requireActivity().runOnUiThread {
                        hideLoading()
                    }
                    showErrorAlert(msg ?: "Unable to find sites.")
                }
            }
            else {
                requireActivity().runOnUiThread {
                    hideLoading()
                }
                showErrorAlert(msg ?: "Unable to load sites.")
            }
        }
    }

    var isKeyboardShowing = false
    fun setupKeyboardListener() {
        // A global layout listener fires on every layout pass, so isKeyboardShowing makes the
        // callback run only when the state actually changes.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            contentView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = contentView.rootView.height
            // For example, with a 2000 px root view and a visible frame ending at 1400,
            // keypadHeight is 600, which is above 300, so the keyboard counts as open. A frame
            // ending at 1950 gives 50, so it counts as closed.
            val keypadHeight = screenHeight - rect.bottom

            // The keyboard counts as open once it covers more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(true)
                }
            } else {
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(false)
                }
            }
        }
    }

    /**
     * Hides the notice panel while the keyboard is open, so the login form keeps the freed space.
     */
    fun onKeyboardVisibilityChanged(opened: Boolean) {
            if (opened) {
                espnHolder.visibility = View.GONE
            }
            else {
                espnHolder.visibility = View.VISIBLE
            }
    }

    fun setupWebView() {
        webView.settings.apply {
            // JavaScript must stay on: steps run scripts with evaluateJavascript, and pages call
            // the bridge.
            javaScriptEnabled = true
        }
        val webStepsClient = WebStepsClient()
        webStepsClient.stepsFragment = this
        webView.webViewClient = webStepsClient
        webView.webChromeClient = object: WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                doLog("dw-android: console" + consoleMessage.message())
                return true
            }
        }
        // Page scripts reach SendMessageInterface through the global name ImportTeamWebSteps.
        webView.addJavascriptInterface(SendMessageInterface(this), "ImportTeamWebSteps")
    }

    /**
     * The flow always starts at the step keyed "1". If the site has no such step, nothing happens.
     */
    fun startImportLoad() {
        if (si.site.steps["1"] != null) {
            curStep = si.site.steps["1"]
            requireActivity().runOnUiThread {
                this.handleStep()
            }
        }
    }

    fun handleStep() {
        if (curStep == null)
            return

        val step = curStep!!
        doLog("Hanlding step " + step.stepNumber)

        requireActivity().runOnUiThread {
            // webviewVisible defaults to false when absent, which hides both the WebView and the
            // notice panel.
            val webViewVisible = unwrap(step.webviewVisible, false)
            if (webViewVisible) {
                webView.visibility = View.VISIBLE
                espnHolder.visibility = View.VISIBLE
            }
            else {
                webView.visibility = View.GONE
                espnHolder.visibility = View.GONE
            }
            // A null showLoading leaves the loading indicator as it was.
            if (step.showLoading != null) {
                if (step.showLoading!!) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }

        // A wait step parses waitTime as milliseconds and adds 2000 ms; for example, "1500"
        // schedules handleNextStep after 3500 ms. If the text is not a number, nothing is
        // scheduled and the flow stays on this step. The return means a wait step never loads a
        // URL or runs a script.
        if (step.waitTime != null) {
            val handler = Handler()
            val delayWaitTime = step.waitTime?.toLongOrNull()
            val tmpWaitTime = delayWaitTime
            if (tmpWaitTime != null) {
                handler.postDelayed({
                    handleNextStep()
                }, tmpWaitTime + 2000)
            }
            return
        }
        else if (step.stepType != null) {
            // The loadUrl and javascript checks are independent. Any other stepType does nothing
            // here and relies on userInput or later messages.
            if (step.stepType == "loadUrl") {
                if (step.url != null) {
                    webView.loadUrl(step.url!!)
                }
            }
            if (step.stepType == "javascript") {
                if (step.javascript != null) {
                    runJavascript(step.javascript!!)
                }
            }
        }

        // The evaluateJavascript callback is empty, so the waitFor script's result has to come
        // back through the bridge.
        if (unwrap(step.userInput, false)) {

            if (step.waitFor != null) {
                if (step.waitFor!!.javascript != null) {
                    runJavascript(step.waitFor!!.javascript!!)
                }
            }
        }
    }

    /**
     * With forceStep set, jumps to that step number. Otherwise it follows curStep.goToStep; for
     * example, a goToStep of 3 runs steps["3"]. If the target key is missing, curStep stays
     * unchanged and nothing runs, so the flow stops there.
     */
    fun handleNextStep(forceStep: Long? = null) {
        if (forceStep != null) {
            if (si.site.steps[forceStep.toString()] != null) {
                curStep = (si.site.steps[forceStep.toString()])
                requireActivity().runOnUiThread {
                    this.handleStep()
                }
            }
        }
        else if (curStep != null) {
            val curStepForced = curStep
            if (curStepForced?.goToStep != null) {
                if (si.site.steps[curStepForced.goToStep.toString()] != null) {
                    curStep = (si.site.steps[curStepForced.goToStep.toString()])
                    requireActivity().runOnUiThread {
                        this.handleStep()
                    }
                }
            }
        }
    }

    fun runJavascript(javascript: String) {
        // Each script is logged in full before it runs.
        doLog("RUnning: $javascript")
        requireActivity().runOnUiThread {
            webView.evaluateJavascript(javascript) {}
        }
    }

    /**
     * Handles a bridge message. An empty message advances at once. Otherwise the waitFor rules are
     * checked first, then the step-level success and failure rules. If neither parse handles the
     * message, it advances to goToStep.
     */
    fun handleJavascriptMessage(message: String) {
        if (curStep == null) {
            return
        }

        var handled = false
        val curStepForced = curStep!!
        if (message.isEmpty()) {
            requireActivity().runOnUiThread {
                this.handleNextStep()
            }
            return
        }

        // The waitFor branch runs only when success and handleData are both set.
        if (curStepForced.waitFor != null && curStepForced.waitFor!!.success != null && curStepForced.waitFor!!.handleData != null) {
            // The close value clears the WebView and closes the flow but does not return, so the
            // checks below still see the same message.
            if (unwrap(curStepForced.waitFor!!.closeReturnValue) == message) {
                requireActivity().runOnUiThread {
                    this.clearWebView()
                    this.closeLogin()
                }
            }
            // The restart value shows a sign-in prompt; tapping OK sets curStep back to step 1 and
            // runs it again.
            if (unwrap(curStepForced.waitFor!!.restartReturnValue) == message && si.site.steps["1"] != null) {
                requireActivity().runOnUiThread {
                    this.showAlert(null, "Please sign in to your ESPN account to sync your league with Draft Wizard.") { _, _ ->
                        requireActivity().runOnUiThread {
                            curStep = si.site.steps["1"]
                            handleStep()
                        }

                    }
                }
            }

            // Parse errors are swallowed and handled stays false, so a message that is not JSON
            // falls through to handleNextStep.
            if (curStepForced.waitFor!!.handleData == "parse_to_json") {
                try {
                    val json = JSONObject(message)
                    handled = parseJson(json, curStepForced.waitFor!!.success!!, null)
                } catch (e: JsonParseException) {
                } catch (e: JSONException) {
                }
            }
        }

        // This result overwrites handled from the waitFor branch whenever the step has its own
        // handleData, success and failure.
        if (curStep != null && curStepForced.handleData != null && curStepForced.success != null && curStepForced.failure != null) {
            if (curStepForced.handleData == "parse_to_json") {
                try {
                    val json = JSONObject(message)
                    handled = parseJson(json, curStepForced.success!!, curStepForced.failure!!)
                } catch (e: JsonParseException) {
                } catch (e: JSONException) {
                }
            }
        }

        if (!handled) {
            handleNextStep()
        }
    }

    var webViewCleared = false
    /**
     * Replacing both clients stops page callbacks from reaching this fragment, so no further steps
     * are triggered after a close or a success.
     */
    fun clearWebView() {
        webViewCleared = true
        webView.visibility = View.INVISIBLE
        espnHolder.visibility = View.INVISIBLE

        webView.webChromeClient = null
        webView.webViewClient = object : WebViewClient() {}
        webView.loadUrl("javascript:document.open();about:blank");
    }

    /**
     * Counts the keysExist entries whose values are present and not blank. For example, with two
     * keys where one is blank, keysPassed is 1, not 2, so it jumps to failure.goToStep if one is
     * given. When all keys pass, it moves to curStep.goToStep, or calls handleSuccess if there is
     * none. It returns true whenever keysExist is set, pass or fail, so the caller advances on its
     * own only when keysExist is null.
     */
    fun parseJson(json: JSONObject, success: FPImportWebStepsSuccess, failure: FPImportWebStepsFailure?): Boolean {
        if (success.keysExist != null) {
            var keysPassed = 0
            for (key in success.keysExist!!) {
                val v = parseString(json, key)
                if (v != null && v.trim() != "") {
                    keysPassed++
                }
            }

            if (success.keysExist!!.size == keysPassed) {
                wasSuccess = true
                if (curStep != null) {
                    if (curStep!!.goToStep != null) {
                        if (si.site.steps[curStep!!.goToStep.toString()] != null) {
                            curStep = (si.site.steps[curStep!!.goToStep.toString()])
                            this.handleStep()
                        }
                    }
                    else {
                        handleSuccess(success, json)
                    }
                }
            }
            else {
                if (failure != null && failure.goToStep != null) {
                    handleNextStep(failure.goToStep)
                }
            }
            return true
        }
        return false
    }

    /**
     * wasSuccess is set and the WebView is cleared before any network call, so the login page
     * cannot start more steps.
     */
    fun handleSuccess(success: FPImportWebStepsSuccess, json: JSONObject) {
        wasSuccess = true
        requireActivity().runOnUiThread {
            this.clearWebView()
        }

        if (success.callURL != null) {

            var s2key = ""
            var swidKey = ""

            val params: MutableMap<String, String> = mutableMapOf()
            val ctx = this.ctx
            val sharedPref = ctx.getSharedPreferences("WebImportPreferences",
                Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            if (success.parameters != null) {
                // Only parameters with urlKey "s2" or "swid" are used. The s2 value goes into the
                // query as received; the swid value is URL-encoded for the query. Both are stored
                // raw under their jsonKey.
                for (parameter in success.parameters!!) {
                    if (parameter.urlKey != null && parameter.jsonKey != null) {
                        val value = parseString(json, parameter.jsonKey!!)
                        if (value != null) {
                            doLog(parameter.jsonKey!! + " received")
                            if (parameter.urlKey == "s2") {
                                s2key = value
                                params[parameter.urlKey!!] = value
                                editor.putString(parameter.jsonKey, value)
                            }
                            if (parameter.urlKey == "swid") {
                                swidKey = value
                                val valueEscaped = URLEncoder.encode(value, "UTF-8")
                                params[parameter.urlKey!!] = valueEscaped
                                editor.putString(parameter.jsonKey, value)
                            }
                        }
                    }
                }
            }
            // apply saves in the background, so the values may not be on disk yet when the request
            // below starts.
            editor.apply()


            requireActivity().runOnUiThread {
                this.showLoading()
            }

            // Updating credentials passes the raw values to importInterface and closes the flow
            // without calling callURL.
            if (configuration.fixCredentials) {
                requireActivity().runOnUiThread {
                    this.hideLoading()
                    val creds = mutableMapOf("s2" to s2key, "swid" to swidKey)
                    importInterface.credentialUpdate(creds)
                    if (this.isAdded) {
                        this.closeAllImportFragments()
                    }
                }
                return
            }


            // Every added parameter starts with '&', so callURL must already contain a query
            // string.
            var fullURL = success.callURL
            fullURL += "&forceKey=" + configuration.apiKey
            fullURL += "&sport=" + configuration.sportString
            fullURL += "&p=dw-android"
            fullURL += "&type=" + si.site.type

            for (param in params) {
                fullURL += "&" + param.key + "=" + param.value
            }

            getURL(fullURL) { json, msg ->
                if (json != null) {
                    doLog(json.toString())
                    // A non-empty error field shows an alert whose OK button closes the whole
                    // import.
                    val error = parseString(json, "error")
                    if (error != null && error.isNotEmpty()) {
                        requireActivity().runOnUiThread {
                            this.hideLoading()
                            this.showAlert("Error", error) { _, _ -> this.closeLogin() }
                        }
                    } else {
                        // Each league entry becomes an FPImportLeagueTeam, and the credentials
                        // from this login are attached when they are non-empty.
                        val teams = json.getJSONArray("leagues")
                        if (teams != null) {
                            si.league_teams = ArrayList()
                            for (i in 0 until teams.length()) {
                                val dataObj = teams.getJSONObject(i)
                                val team = FPImportLeagueTeam(dataObj)
                                if (s2key.isNotEmpty()) {
                                    team.s2 = s2key
                                }
                                if (swidKey.isNotEmpty()) {
                                    team.swid = swidKey
                                }
                                si.league_teams.add(
                                    team
                                )
                                doLog(team.toString())
                            }

                            // A single league skips the selection screen. This fragment is popped
                            // without animation and the final import starts. With more leagues,
                            // FPImportLeagueSelectTeamFragment replaces this fragment.
                            if (si.league_teams.size == 1) {
                                requireActivity().runOnUiThread {
                                    doNotAnimateFragment = true
                                    this.popCurrentFragment()
                                    val team = si.league_teams[0]
                                    launchFinalImport(team)
                                    hideLoading()
                                }
                            } else {
                                requireActivity().runOnUiThread {
                                    val fragment = FPImportLeagueSelectTeamFragment()
                                    fragment.configuration = configuration
                                    doNotAnimateFragment = true
                                    popCurrentFragment()
                                    launchSharedFragment(fragment)
                                    hideLoading()
                                }
                            }
                        }
                    }
                }
                else {
                    requireActivity().runOnUiThread {
                        this.hideLoading()
                        this.showAlert("Error", msg ?: "Unable to load leagues.") { _, _ -> this.closeLogin() }
                    }
                }
            }
        }
    }

    /**
     * Any path that ends without an import closes every import fragment, but only while this
     * fragment is still attached.
     */
    override fun didNotImport() {
        if (this.isAdded) {
            this.closeAllImportFragments()
        }
    }

    fun closeLogin() {
        doLog("CLOSE LOGIN")
        // The isAdded check stops a late callback from closing fragments after this one has been
        // removed.
        if (this.isAdded) {
            this.closeAllImportFragments()
        }
    }

    /**
     * With no listener given, OK simply dismisses the dialog. The button colour is set after show
     * because getButton returns the button only once the dialog is shown.
     */
    fun showAlert(title: String? = null, message: String? = null, onOKClick: DialogInterface.OnClickListener? = null) {
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(title)
        builder.setMessage(message)
        if (onOKClick == null) {
            builder.setPositiveButton("OK") { _, _ -> }
        }
        else {
            builder.setPositiveButton("OK", onOKClick)
        }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    }

    fun doLog(message: String) {
        // Every message goes under the tag dw-android at info level.
        Log.i("dw-android", message)
    }
}
