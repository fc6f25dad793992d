/*
 * Runs a scripted sign-in to a fantasy football site inside a WebView, then sends the captured
 * session values to a server to fetch the user's leagues. Steps come from si.site.steps, keyed by
 * number strings and starting at "1". handleStep carries out the step held in curStep: it toggles
 * visibility, waits, loads a URL or runs a script. handleNextStep moves curStep along goToStep
 * links. Replies from the page go through handleJavascriptMessage and parseJson, which check for
 * required JSON keys; once every key is present, handleSuccess saves the values, calls the step's
 * callURL and opens either the final import or a league picker.
 */
package com.evdenor.teamimport

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdenor.android.R
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.fp_import.classes.FPImportWebStep
import com.evdenor.fp_import.classes.FPImportWebStepsFailure
import com.evdenor.fp_import.classes.FPImportWebStepsSuccess
import com.evdenor.playercards.objects.parseString
import com.evdenor.playercards.objects.parseToLong
import com.evdenor.playercards.objects.unwrap
import com.google.gson.JsonParseException

import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

class ImportTeamWebSteps: ImportBaseActivity() {
    /**
     * Step being run now; handleStep reads it, while handleNextStep, parseJson and the restart
     * prompt replace it. Once it is null, handleStep and handleNextStep return without doing
     * anything.
     */
    var curStep: FPImportWebStep? = null
    /**
     * Last keyboard state reported, so onKeyboardVisibilityChanged fires only when the state
     * flips, not on every layout pass.
     */
    var isKeyboardShowing = false
    var wasSuccess = false
    lateinit var webView: WebView

    var url = "https://www.espn.com/fantasy/football/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.team_import_web_steps)

        val esnpInfo = findViewById<TextView>(R.id.espnLabel)
        esnpInfo.text = Html.fromHtml("<b>EvdeNor Notice</b><br />" +
                "In order for our advice to be based on the latest data for your league, a copy of your encrypted ESPN cookie is securely stored on our servers.<br /><br />" +
                "This cookie is used to periodically sync your ESPN league to make sure that rosters and league settings are up-to-date. Please note that this cookie does not contain any personally identifiable information.")

        setupWebView()
        title = si.site.label + " League Sync"

        // Removes every WebView cookie and flushes the store before any step loads, so each
        // sign-in starts with no earlier web session; values saved in the preferences file are not
        // touched.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        var shownAlert = false
        var sp = this.getSharedPreferences("WebImportPreferences", Context.MODE_PRIVATE)

        // Both saved values must be non-empty before the reuse prompt appears; otherwise the flow
        // starts straight at step 1.
        if (sp.all.size > 0 && sp.getString("espn_s2","") != "" && sp.getString("SWID","") != ""){
            shownAlert = true
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Already Logged In")
                    .setMessage("You are currently logged in with an existing ESPN account. Do you want to use this account to import another league?")
                    .setPositiveButton("Use Current ESPN Account", { dialog, which ->
                        for((k,v) in si.site.steps){
                            if (v.userInput == null){
                                continue
                            }
                            if (v.userInput!! && v.waitFor != null){
                                if (v.waitFor!!.success != null){
                                    var js =  JSONObject()
                                    js.put("espn_s2", sp.getString("espn_s2", ""))
                                    js.put("SWID", sp.getString("SWID", ""))

                                    handleSuccess(v.waitFor!!.success!!, js)
                                    break
                                }
                            }

                        }

                    })
                    .setNegativeButton("Use Another ESPN Account", { dialog, which -> run {
                        // Removes both saved values with a synchronous commit before step 1
                        // starts, so a later visit will not offer reuse.
                        var ed = sp.edit()
                        ed.remove("espn_s2")
                        ed.remove("SWID")
                        ed.commit()

                        startImportLoad()
                    }})
                    .setCancelable(false)
            val dialog: AlertDialog = builder.create()
            dialog.show()

        }

        // While the prompt is open, shownAlert keeps step 1 from starting; the dialog's buttons
        // start the flow instead.
        if (!shownAlert)
            startImportLoad()

        setupKeyboardListener()
    }

    /**
     * On each layout pass, compares the bottom of the visible frame with the root view height.
     * Example: root height 2000 and r.bottom 1200 give 800, which is above 300 (15% of 2000), so
     * the keyboard counts as shown; with r.bottom 1950 the gap is 50, so it counts as hidden.
     */
    fun setupKeyboardListener(){
        val contentView = findViewById<RelativeLayout>(R.id.contentView)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            findViewById<RelativeLayout>(R.id.contentView).getWindowVisibleDisplayFrame(r)
            val screenHeight = findViewById<RelativeLayout>(R.id.contentView).rootView.height
            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(true)
                }
            }
            else {
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(false)
                }
            }
        })
    }

    /**
     * Hides the notice holder while the keyboard is open and shows it again when the keyboard
     * closes.
     */
    fun onKeyboardVisibilityChanged(opened: Boolean) {
        if (opened) {
            findViewById<RelativeLayout>(R.id.espnHolder).visibility = View.GONE
        }else{
            findViewById<RelativeLayout>(R.id.espnHolder).visibility = View.VISIBLE
        }

        Log.e("KEY", "keyboard " + opened)
    }

    fun setupWebView(){
        webView = findViewById<WebView>(R.id.webView)

        // Scripts must be enabled because steps run code in the page through evaluateJavascript.
        webView.settings.javaScriptEnabled = true
        // The custom client gets this activity through actv before it is attached to the WebView.
        val client = WebStepsClient()
        client.actv = this
        webView.webViewClient = client

        webView.webChromeClient = object: WebChromeClient() {
            // Every console line from the page goes to doLog; returning true marks the message as
            // handled.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                doLog("dw-android: console" + consoleMessage.message())
                return true
            }
        }

        // Page scripts can reach SendMessageInterface as a global object named
        // "ImportTeamWebSteps".
        webView.addJavascriptInterface(SendMessageInterface(this), "ImportTeamWebSteps")

    }

    /**
     * The flow always begins at key "1". If the map has no such key, nothing runs.
     */
    fun startImportLoad(){
        if (si.site.steps["1"] != null) {
            curStep = si.site.steps["1"]

            runOnUiThread {
                handleStep()
            }

        }

    }

    fun handleStep(){
        // Reads curStep into a local once, so this pass keeps working on the same step even if
        // curStep changes meanwhile.
        var localStep = curStep ?: return
        doLog("Hanlding step " + localStep.stepNumber)

        runOnUiThread {
            // A missing webviewVisible counts as false, which hides both the WebView and the
            // notice. A null showLoading leaves the loading indicator as it is.
            if (unwrap(localStep.webviewVisible, false)) {
                webView.visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.espnHolder).visibility = View.VISIBLE
            }else{
                webView.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.espnHolder).visibility = View.GONE
            }

            if (localStep.showLoading != null){
                if (localStep.showLoading!!) showLoading()
                else hideLoading()
            }
        }


        // A waiting step only pauses and then follows goToStep. The delay is the parsed value plus
        // 2000 ms, so "3000" waits 5000 ms. If waitTime does not parse, no timer is set and the
        // method still returns, so the flow stays on this step. A waiting step never loads a URL,
        // runs a script or polls.
        if (localStep.waitTime != null){
            val ms = parseToLong(localStep.waitTime!!)
            if (ms != null){
                val handler = Handler()
                handler.postDelayed({
                    handleNextStep()
                }, ms + 2000)
            }
            return
        }

        // Only "loadUrl" and "javascript" do anything here. Any other stepType falls through to
        // the user-input check.
        if (localStep.stepType != null){
            if (localStep.stepType == "loadUrl"){
                if (localStep.url != null){
                    webView.loadUrl(localStep.url!!)
                }
            }

            if (localStep.stepType == "javascript"){
                if (localStep.javascript != null){
                    runJavascript(localStep.javascript!!)
                }
            }
        }

        // steps waiting on user input poll the page with their own script
        if (unwrap(localStep.userInput, false)){
            // If there is no waitFor script, the step does nothing more here.
            if (localStep.waitFor == null || localStep.waitFor!!.javascript == null) return

            runJavascript(localStep.waitFor!!.javascript!!)
        }

    }

    /**
     * forceStep jumps to that key and ignores goToStep; for example, failure.goToStep 4 looks up
     * key "4". An unknown key leaves curStep unchanged and starts nothing.
     */
    fun handleNextStep(forceStep: Long? = null){
        if (forceStep != null){
            if (si.site.steps[forceStep.toString()] != null) {
                curStep = si.site.steps[forceStep.toString()]
                runOnUiThread {
                    handleStep()
                }
            }
            return
        }

        var localStep = curStep ?: return
        // If the step has no goToStep, the flow stops on it.
        val goToStep = localStep.goToStep ?: return

        if (si.site.steps[goToStep.toString()] != null) {
            curStep = si.site.steps[goToStep.toString()]
            runOnUiThread {
                handleStep()
            }
        }
    }


    /**
     * Evaluation is posted to the UI thread, as WebView calls require. The result callback is
     * empty, so the script's return value is discarded.
     */
    fun runJavascript(js: String){
        doLog("RUnning: " + js)
        runOnUiThread {
            webView.evaluateJavascript(js){

            }
        }
    }

    /**
     * An empty reply advances at once. Otherwise the waitFor rules are checked first: a close
     * value clears the page and finishes, a restart value asks the user to sign in and then
     * returns to step 1, and a JSON reply is checked against waitFor.success. After that the
     * step's own success and failure rules are checked. The flow follows goToStep only when
     * neither parse reports true.
     */
    fun handleJavascriptMessage(messageStr: String){
        var didParseSuccessfully = false
        val localStep = curStep

        if (localStep != null) {
            if (messageStr.isEmpty()){
                runOnUiThread {
                    handleNextStep()
                }
                return
            }

            val waitFor = localStep.waitFor
            val waitSuccess = waitFor?.success
            val waitHandleData = waitFor?.handleData

            // All three waitFor fields must be set; if any is missing, the close, restart and
            // parse checks are all skipped.
            if (waitFor != null && waitSuccess != null && waitHandleData != null) {
                if (unwrap(waitFor.closeReturnValue) == messageStr){
                    runOnUiThread {
                        clearWebView()
                        closeLogin()
                    }
                }
                // Restarting needs a step "1". The user's OK tap resets curStep there and runs it.
                if (unwrap(waitFor.restartReturnValue) == messageStr){
                    if (si.site.steps["1"] != null){
                        runOnUiThread {
                            showAlert(null, "Please sign in to your ESPN account to sync your league with Draft Wizard.", DialogInterface.OnClickListener { dialog, which ->
                                runOnUiThread {
                                    curStep = si.site.steps["1"]
                                    handleStep()
                                }
                            })
                        }
                    }
                }

                // Passes null as the failure, so missing keys here never cause a jump. A reply
                // that is not valid JSON is caught and leaves didParseSuccessfully false.
                if (waitHandleData == "parse_to_json") {
                    try {
                        didParseSuccessfully = parseJson(JSONObject(messageStr), waitSuccess, null)
                    } catch (ex: JsonParseException){

                    } catch (ex: JSONException) {
                    }
                }
            }

            val handleData = localStep.handleData
            val success = localStep.success
            val failure = localStep.failure

            // If this parse completes, its result replaces the earlier waitFor result. If it
            // throws, the earlier value stays.
            if (handleData != null && success != null && failure != null && handleData == "parse_to_json") {
                try {
                    didParseSuccessfully = parseJson(JSONObject(messageStr), success, failure)
                } catch (ex: JsonParseException){

                } catch (ex: JSONException){
                }
            }
        }

        // This is also reached when curStep is null; handleNextStep then returns at once.
        if (!didParseSuccessfully) {
            handleNextStep()
        }


    }

    /**
     * INVISIBLE hides the view but keeps its layout space. A plain WebViewClient and a null chrome
     * client replace the step-aware ones, so later page events no longer reach this activity. The
     * page is then replaced through a javascript: URL that opens a new document.
     */
    fun clearWebView(){
        webView.visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.espnHolder).visibility = View.INVISIBLE

        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.loadUrl("javascript:document.open();about:blank");
    }

    /**
     * Counts the keysExist entries whose value from parseString is non-blank after trimming; the
     * check passes only when the count equals the list size. Example: two keys with one value " "
     * gives 1 ≠ 2, which takes the failure branch. The method returns true whenever keysExist is
     * set, whatever the outcome, so the caller does not advance. It returns false only when
     * keysExist is null.
     */
    fun parseJson(json: JSONObject, success: FPImportWebStepsSuccess, failure: FPImportWebStepsFailure?): Boolean {

        if (success.keysExist != null){
            var keysThatExist = 0
            for (keyToCheck in success.keysExist!!) {
                val key = parseString(json, keyToCheck)
                if (key != null) {
                    var remTrimmedKey = key.trim()
                    if (remTrimmedKey != "") {
                        keysThatExist++
                    }
                }
            }

            // If the step has a goToStep, the method jumps there and runs handleStep on the
            // calling thread. A goToStep whose key is missing does nothing. Without a goToStep,
            // the JSON goes to handleSuccess.
            if (success.keysExist!!.size == keysThatExist) {
                wasSuccess = true
                val sendFront = curStep
                if (sendFront != null) {
                    if (sendFront.goToStep != null) {
                        if (si.site.steps[sendFront.goToStep!!.toString()] != null) {
                            curStep = si.site.steps[sendFront.goToStep!!.toString()]
                            handleStep()
                        }
                    }else{
                        handleSuccess(success, json)
                    }
                }
            } else if (failure != null && failure.goToStep != null) {
                handleNextStep(failure.goToStep!!)
            }

            return true
        }

        return false
    }

    /**
     * Clears the web view first in every case; if callURL is null, nothing else happens.
     */
    fun handleSuccess(success: FPImportWebStepsSuccess, json: JSONObject){
        wasSuccess = true
        runOnUiThread {
            clearWebView()
        }

        val callURL = success.callURL ?: return

        var s2 = ""
        var swid = ""
        val getParams = mutableMapOf<String, String>()

        val sp = this.getSharedPreferences("WebImportPreferences", Context.MODE_PRIVATE)
        val sped = sp.edit()
        // Only parameters whose urlKey is "s2" or "swid" are used; all others are ignored. Values
        // are stored under their jsonKey, so the reuse prompt in onCreate finds them only if
        // jsonKey matches the two names it looks up.
        if (success.parameters != null) {
            for (param in success.parameters!!) {
                val b = param.urlKey ?: continue
                val a = param.jsonKey ?: continue

                val value = parseString(json, a) ?: continue

                doLog("Read parameter " + a)
                if (b == "s2") {
                    s2 = value
                    getParams[b] = value
                    sped.putString(a, value)
                }

                if (b == "swid") {
                    swid = value
                    // The swid value is URL-encoded, while s2 goes into the query unchanged.
                    getParams[b] = URLEncoder.encode(value, "UTF-8")
                    sped.putString(a, value)
                }

            }
        }

        // apply writes the preferences in the background, without waiting.
        sped.apply()

        runOnUiThread {
            showLoading()
        }

        // Builds a query string that starts with "&": e, forceKey, sport, p and type, then s2 and
        // swid when present. For example:
        // "&e=…&forceKey=…&sport=nfl&p=dw-android&type=…&s2=…&swid=…".
        var pString = ""
        pString += "&e=" + URLEncoder.encode(LogInService.getEmail(ctx), "UTF-8")
        pString += "&forceKey="+ URLEncoder.encode(LogInService.getApiKey(ctx), "UTF-8")
        pString += "&sport=nfl"
        pString += "&p=dw-android"
        pString += "&type=" + si.site.type

        for((k,v) in getParams){
            pString += "&" + k + "=" + v
        }

        // A non-empty "error" field shows an alert and skips the league handling. Otherwise each
        // entry in "leagues" becomes an ImportLeagueTeam, with s2 and swid copied in when they are
        // non-empty.
        val network = FPNetwork(callURL,
                pString,
                object : FPNetwork.NetworkCallbackInterface {
                    override fun onDownloadFinished(result: JSONObject) {
                        doLog(result.toString())
                        var hasError = false
                        val err = parseString(result, "error")
                        if (err != null && err.isNotEmpty()) {
                            runOnUiThread {
                                showAlert("Error", err)
                            }
                            hasError = true
                        }
                        if (!hasError) {
                            val leagues = result.getJSONArray("leagues")
                            if (leagues != null) {
                                si.league_teams = ArrayList<ImportLeagueTeam?>()
                                for (i in 0 until leagues.length()) {
                                    val tm = ImportLeagueTeam(leagues.getJSONObject(i))
                                    // set the s2 from here
                                    if (s2.isNotEmpty()) tm.s2 = s2
                                    if (swid.isNotEmpty()) tm.swid = swid

                                    si.league_teams.add(tm)
                                    doLog(tm.toString())
                                }

                                // Exactly one league goes straight to the final import. Any other
                                // count, including zero, opens the picker with request code 1234.
                                if (si.league_teams.size == 1) {
                                    runOnUiThread {
                                        launchFinalImport(si.league_teams[0])
                                        pDialog.dismiss()
                                    }
                                } else {
                                    runOnUiThread {
                                        val intent = Intent(ctx, ImportLeagueSelectTeam::class.java)
                                        startActivityForResult(intent, 1234)
                                        pDialog.dismiss()
                                    }
                                }
                            }
                        }

                        // Runs after every finished download, including the error case.
                        runOnUiThread {
                            hideLoading()
                        }
                    }

                    override fun onDownloadFailed(result: String) {
                        runOnUiThread {
                            hideLoading()
                            showAlert("Error", "Your leagues could not be loaded. Please try again.")
                        }
                    }
                },
                this)

        network.download()

    }


    /**
     * If the base class reports that nothing was imported, this screen closes.
     */
    override fun didNotImport(){
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child result of 999 is passed up and closes this screen as well; any other code keeps
        // it open.
        if (resultCode == 999){
            setResult(999)
            finish()
        }
    }

    fun closeLogin(){
        doLog("CLOSE LOGIN")
        finish()
    }

    fun showLoading(){
        // Creates a new indicator only when none is showing, so repeated calls do not stack
        // dialogs.
        val showLoading = pDialog == null || !pDialog.isShowing
        if (showLoading){
            pDialog = Helpers.createLoadingIndidcator(this, "Loading")
        }
    }

    fun hideLoading(){
        if (pDialog != null && pDialog.isShowing) {
            // Any exception thrown by dismiss is ignored.
            try {
                pDialog.dismiss()
            }catch (ex: Exception){

            }
        }
    }

    /**
     * There is always an OK button; without a listener, it only closes the dialog.
     */
    fun showAlert(title: String? = null, message: String? = null, onOKClick: DialogInterface.OnClickListener? = null){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        if (onOKClick != null) {
            builder.setPositiveButton("OK", onOKClick)
        }else{
            builder.setPositiveButton("OK", { dialog, which ->

            })
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
        // The button is styled only after show(), because AlertDialog creates its buttons at that
        // point.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    }

    /**
     * Every trace in this activity goes to the info level under a single tag.
     */
    fun doLog(m: String){
        Log.i("dw-android", m)
    }
}
