/*
 * Drives a WebView through a numbered sequence of steps defined in server JSON. The steps load
 * pages, run JavaScript and read back messages that page scripts post, so the view can sign in to
 * a league site and fetch, add or update league data. Construction stores the inputs, reads the
 * step set for the current step type through importInterface.getAllSiteSteps(), installs the
 * clients and the JavaScript bridge, and then starts step "1". From there curStep is the shared
 * cursor. Page-finish events, timed waits and bridge messages each call handleStep or
 * handleNextStep, which follow goToStep links through the steps map. Results end in handleSuccess
 * or handleFailure, which choose an importInterface callback from dataToFetch's steps, handle and
 * source types; when site.useHorse is set, league adds and updates are first posted to the server.
 */
package com.evdenor.fp_import.classes

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.evdenor.fp_import.FPImportBaseFragment
import com.evdenor.fp_import.R
import com.evdenor.fp_import.unwrap
import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Primary constructor; the shorter constructors pass a null AttributeSet and a defStyleAttr of 0.
 * Creating an instance has side effects: it loads the steps, may attach the view to addToLayout,
 * and starts step "1" at once. importInterface.getAllSiteSteps() must therefore already return the
 * step JSON when the constructor runs.
 */
class FPImportWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, importInterface: FPImportWebViewInterface, callingActivity: AppCompatActivity, dataToFetch: FPImportWebFetchData, configuration: FPImportConfig, site: FPSiteImport, promptUserLoggedIn: Boolean = false, addToLayout: ViewGroup? = null) : WebView(context, attrs, defStyleAttr) {
    constructor(context: Context, importInterface: FPImportWebViewInterface, callingActivity: AppCompatActivity, dataToFetch: FPImportWebFetchData, configuration: FPImportConfig, site: FPSiteImport, promptUserLoggedIn: Boolean = false, addToLayout: ViewGroup? = null) : this(context, null, importInterface, callingActivity, dataToFetch, configuration, site, promptUserLoggedIn, addToLayout)
    constructor(context: Context, attrs: AttributeSet?, importInterface: FPImportWebViewInterface, callingActivity: AppCompatActivity, dataToFetch: FPImportWebFetchData, configuration: FPImportConfig, site: FPSiteImport, promptUserLoggedIn: Boolean = false, addToLayout: ViewGroup? = null) : this(context, attrs, 0, importInterface, callingActivity, dataToFetch, configuration, site, promptUserLoggedIn, addToLayout)


    /**
     * Step currently being run. It is null until handleFirstStep finds step "1", and while it is
     * null handleNextStep does nothing and handleJavascriptMessage ignores every message.
     */
    var curStep: FPImportWebStep? = null
    /**
     * Set true when parseJson's keysExist check passes, or when saveNewLeague or updateLeague
     * start posting. Once it is true, messages that match waitFor.closeReturnValue or
     * restartReturnValue return without any action.
     */
    var wasSuccess = false
    /**
     * Built by updateSteps from mobile_imports_global_settings; shouldOverrideUrlLoading hides the
     * view when a requested URL matches one of its always-hide patterns.
     */
    var webImportGlobalSettings: FPImportWebGlobalSettings? = null
    /**
     * Keyed by the string keys under steps_android, such as "1" and "2". Numeric goToStep values
     * are turned into keys with toString(), so goToStep 3 looks up steps["3"]. updateSteps adds or
     * overwrites entries and never clears the map, so entries from an earlier step set stay
     * reachable.
     */
    var steps: MutableMap<String, FPImportWebStep> = mutableMapOf()
    var stepOrder: MutableList<FPImportWebStepsType> = mutableListOf()
    /**
     * Default used until the step JSON supplies cdn_version; it replaces ${cdn_version} in
     * placeholders and in remote script URLs.
     */
    var cdnVersion: String = "v0.1"
    /// set when page starts to load and ends so we don't process multiple didFinish calls
    var pageLoadStatus: MutableMap<String, Boolean> = mutableMapOf()


    var importInterface: FPImportWebViewInterface
    var callingActivity: AppCompatActivity
    var addToLayout: ViewGroup?
    var dataToFetch: FPImportWebFetchData
    /**
     * When true and the login check reports a nickName, the user is asked whether to keep the
     * account that is already signed in.
     */
    var promptUserLoggedIn: Boolean = false
    /**
     * While true, updateSteps reads the CheckLogin step set instead of the one for
     * dataToFetch.stepsType. It is cleared when the first user_logged_in message arrives and by
     * restartImport.
     */
    var checkLogin: Boolean = false

    var site: FPSiteImport
    var configuration: FPImportConfig

    /**
     * Order matters here. importInterface must be assigned before updateSteps, which calls
     * getAllSiteSteps, and checkLogin must be set first so that the CheckLogin step set is the one
     * loaded.
     */
    init {

        this.importInterface = importInterface
        this.callingActivity = callingActivity
        this.addToLayout = addToLayout
        this.dataToFetch = dataToFetch
        this.promptUserLoggedIn = promptUserLoggedIn
        // Every step type other than the two login types starts with a login check. For example,
        // LeagueDataFetch sets checkLogin true, so the CheckLogin steps run first.
        if(this.dataToFetch.stepsType != FPImportWebStepsType.CheckLogin && this.dataToFetch.stepsType != FPImportWebStepsType.LoginSteps) {
            this.checkLogin = true
        }
        this.updateSteps()
        this.site = site
        this.configuration = configuration
        // The private init() below does the WebView setup and starts step "1", so it must run
        // after every field has been assigned.
        this.init()
    }

    /**
     * Enables JavaScript, optionally attaches the view, installs the page and console clients and
     * the bridge, then reloads the steps and starts step "1".
     */
    private fun init() {


        settings.javaScriptEnabled = true

        isFocusable = true
        isFocusableInTouchMode = true
        // Only a RelativeLayout parent is filled automatically, with match-parent size; for any
        // other ViewGroup the view is not added here.
        if(this.addToLayout != null && this.addToLayout is RelativeLayout) {
            this.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.addToLayout?.addView(this)
        }

        // set web view client
        webViewClient = object : WebViewClient() {
            // Handles each load of a URL once, only at progress 100 and only after onPageStarted
            // has recorded that URL as false. What happens next depends on curStep.
            override fun onPageFinished(view: WebView?, url: String?) {
                doLog("onPageFinished: ${url.unwrap()}  -   ${view!!.progress}")
                super.onPageFinished(view, url)
                if(url != null && view.progress == 100) {
                    if(pageLoadStatus[url.unwrap()] != null) {
                        val status = pageLoadStatus[url.unwrap()]!!
                        if(!status) {
                            pageLoadStatus[url.unwrap()] = true
                            // about:blank is what clearWebPage and the restart path navigate to,
                            // so finishing it never advances the steps.
                            if(url.lowercase() == "about:blank") {
                                doLog("ABOUT BLANK")

                            } else {
                                if(curStep != null) {
                                  // For steps that need jQuery, advancing is handed to
                                  // checkJQuery, whose bridge reply (hasJQuery or importJQuery)
                                  // moves on to the next step.
                                  if (curStep!!.requiresJquery.unwrap()) {
                                      checkJQuery()
                                  } else {
                                      importInterface.hideLoading()
                                      if(curStep!!.userInput != null && curStep!!.userInput!!) {
                                          if (curStep!!.waitFor != null) {
                                              if (curStep!!.waitFor!!.successUrlRegex != null) {
                                                  val rx = Regex(curStep!!.waitFor!!.successUrlRegex!!)
                                                  if (rx.containsMatchIn("${url}/")) {
                                                      if (curStep!!.waitFor!!.success != null && curStep!!.waitFor!!.success!!.goToStep != null) {
                                                          handleNextStep(curStep!!.waitFor!!.success!!.goToStep!!)
                                                          return
                                                      }
                                                  }
                                              }
                                          }
                                          handleNextStep()
                                          return
                                      }

                                      // A step with both success and failure waits for a bridge
                                      // message to be judged by parseJson, so a finished page does
                                      // not advance it; any other step moves on.
                                      if(curStep!!.success != null && curStep!!.failure != null) {
                                          // nothing to do here
                                      } else {
                                          handleNextStep()

                                      }

                                  }
                                } else {
                                    // With no current step, handleNextStep returns at once, so in
                                    // practice this branch only hides the loading indicator.
                                    importInterface.hideLoading()

                                    handleNextStep()
                                }
                            }
                        }
                    }
                }

            }

            // Marking the URL as not yet finished lets the next onPageFinished for it run the step
            // logic once; loading text comes from the current step, if any.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageLoadStatus[url.unwrap()] = false
                doLog("onPageStarted: ${url}")

                super.onPageStarted(view, url, favicon)
                importInterface.showLoading(curStep?.loadingText.unwrap())
            }

            // Always returns false, so the WebView loads every URL itself. The only effect here is
            // hiding the view when the requested URL matches an always-hide pattern.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                doLog("shouldOverrideUrlLoading? DECIDE FOR ${this@FPImportWebView.url}")
                if(request?.url != null) {
                    if(this@FPImportWebView.webImportGlobalSettings != null) {
                        val universalLinkOverrideRegexArray = this@FPImportWebView.webImportGlobalSettings?.universalLinkOverrideRegex
                        val alwaysHideUrlRegexArray = this@FPImportWebView.webImportGlobalSettings?.alwaysHideUrlRegex
                        if(alwaysHideUrlRegexArray != null) {
                            for (regexString in alwaysHideUrlRegexArray) {
                                val rx = Regex(regexString)
                                if (rx.containsMatchIn(request!!.url.toString())) {
                                    // hide webview
                                    callingActivity.runOnUiThread {
                                        this@FPImportWebView.setHidden(true)
                                    }

                                }
                            }
                        }
                    }
                }
                return false
            }
        }

        // set web chrome client
        webChromeClient = object : WebChromeClient() {
            // Page console output goes to the log, and returning true marks each message as
            // handled.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // log messages from javascript
                doLog("dw-android: console${consoleMessage.message()}")

                return true
            }
        }

        // Page scripts, including the one sent by checkJQuery, call sendMessage on this name, so
        // it must match the name those scripts use.
        addJavascriptInterface(FPImportWebviewMessageInterface(this), "ImportTeamWebSteps")

        // Reads the steps a second time, now that the clients and the bridge are in place, before
        // the first step starts.
        this.afterUpdate()

        this.handleFirstStep()

    }

    /**
     * Rereads the step set and reapplies the rule that non-login step types begin with checkLogin
     * true, then logs both login flags.
     */
    fun afterUpdate() {
        this.updateSteps()
        if(this.dataToFetch.stepsType != FPImportWebStepsType.CheckLogin && this.dataToFetch.stepsType != FPImportWebStepsType.LoginSteps) {
            this.checkLogin = true
        }
        doLog("checkLogin = ${this.checkLogin}")
        doLog("promptUserLoggedIn = ${this.promptUserLoggedIn}")
    }
    /**
     * Picks one step set out of the JSON from getAllSiteSteps() and fills steps and
     * webImportGlobalSettings from it. If there is no JSON, or no set for the key, the existing
     * state is left as it is.
     */
    fun updateSteps() {
        doLog("updateSteps function")
        val allSteps = importInterface.getAllSiteSteps()

        if(allSteps != null) {
            // get Cdn Version
            val cdnVersion = allSteps.parseString("cdn_version")
            if(cdnVersion != null) {
                this.cdnVersion = cdnVersion
                doLog("cdnVersion = ${this.cdnVersion}")
            }

            // regular steps
            val key = if(this.checkLogin) FPImportWebStepsType.CheckLogin.rawValue else this.dataToFetch.stepsType.rawValue
            doLog("updateSteps key = ${key}")
            val steps = allSteps.parseJSONObjectOrNull(key)
            if(steps != null) {
                doLog("updateSteps key = ${key} EXISTS")

                // steps
                try {
                    if(steps.has("steps_android")) {
                        val iosSteps = steps.getJSONObject("steps_android")
                        // Each object-valued entry becomes an FPImportWebStep through Gson;
                        // non-object entries are skipped. For example, {"1":{...},"2":{...}} fills
                        // steps["1"] and steps["2"]. A JSONException ends the loop, and the
                        // entries added before it are kept.
                        for (iosKey in iosSteps.keys()) {
                            if (iosSteps.get(iosKey) is JSONObject) {
                                val stepObject = iosSteps.getJSONObject(iosKey)
                                val gson = Gson()
                                val step: FPImportWebStep = gson.fromJson(stepObject.toString(), FPImportWebStep::class.java)

                                this.steps[iosKey] = step
                            }
                        }
                    }
                } catch (e: JSONException) {
                    doLog("updateSteps error = ${e.localizedMessage}")

                }
                doLog("updateSteps steps = ${this.steps.keys}")
                try {
                    if(steps.has("mobile_imports_global_settings")) {
                        val globalSettings = steps.getJSONObject("mobile_imports_global_settings")
                        // The settings are replaced only when at least one of the two arrays is
                        // present. An absent array gives an empty list, and with neither array the
                        // earlier settings stay.
                        if(globalSettings.has("universal_link_override_regex") || globalSettings.has("always_hide_url_regex")) {
                            var universalLinkRegex = mutableListOf<String>()
                            var alwaysHideRegex = mutableListOf<String>()
                            if(globalSettings.has("universal_link_override_regex")) {
                                val universalArray = globalSettings.parseJSONArray("universal_link_override_regex")
                                for(index in 0 until universalArray.length()) {
                                    val regexString = universalArray.getString(index)
                                    universalLinkRegex.add(regexString)
                                }
                            }
                            if(globalSettings.has("always_hide_url_regex")) {
                                val universalArray = globalSettings.parseJSONArray("always_hide_url_regex")
                                for(index in 0 until universalArray.length()) {
                                    val regexString = universalArray.getString(index)
                                    alwaysHideRegex.add(regexString)
                                }
                            }

                            this.webImportGlobalSettings = FPImportWebGlobalSettings(universalLinkRegex, alwaysHideRegex)



                        }
                    }
                } catch (e: JSONException) {
                    doLog("updateSteps 2 error = ${e.localizedMessage}")

                }
            }
        }
    }
    /**
     * Moves curStep and runs it. A forced step number wins over curStep.goToStep; for example,
     * forceNext 4 selects steps["4"]. If there is no current step, or the target key is not in
     * steps, nothing happens and curStep stays where it was.
     */
    fun handleNextStep(forceNext: Long? = null, overide_url: String? = null) {
        doLog("handleNextStep")

        if(this.curStep != null) {
            if(forceNext != null) {
                if(this.steps[forceNext.toString()] != null) {

                    doLog("FORCING TO ${forceNext}")
                    this.curStep = this.steps[forceNext.toString()]

                    if(overide_url != null) {
                        doLog("OVERRIDING URL")
                        // This writes into the step object stored in the map, so the override URL
                        // stays in place whenever that step runs again.
                        this.curStep!!.url = overide_url
                    }

                    handleStep()
                }
            } else if(this.curStep!!.goToStep != null) {
                if(this.steps[this.curStep!!.goToStep.toString()] != null) {

                    doLog("SWITCHING TO ${this.curStep!!.goToStep}")
                    this.curStep = this.steps[this.curStep!!.goToStep.toString()]

                    handleStep()
                }
            }
        }
    }

    /**
     * Starts the sequence at step "1". A loadUrl step is skipped when the page already showing
     * matches its noReloadUrlRegex. A loadEmptyPage step loads blank HTML under its URL and
     * returns, so advancing then comes from onPageFinished.
     */
    fun handleFirstStep() {
        doLog("handleFirstStep")
        val firstStep = this.steps["1"]
        if(firstStep != null) {
            this.curStep = firstStep
            if (curStep!!.stepType.unwrap("") == "loadUrl") {
                doLog("loadURL")
                val curUrl = this.url
                if (curUrl != null) {
                    // Placeholders are applied to the current page URL before it is matched
                    // against noReloadUrlRegex.
                    val useUrl = updateStringWithPlaceHolders(curUrl)
                    if (curStep!!.noReloadUrlRegex != null && Regex(
                            curStep!!.noReloadUrlRegex!!
                        ).containsMatchIn(useUrl)
                    ) {
                        // The page step 1 would load is already showing, so the sequence goes
                        // straight to step 1's goToStep target.
                        handleNextStep()
                        return
                    }
                }
            } else if (curStep!!.stepType.unwrap("") == "loadEmptyPage" && curStep!!.url != null) {
                doLog("loadEmptyPage")
                val useUrl = updateStringWithPlaceHolders(curStep!!.url!!)
                callingActivity.runOnUiThread {
                    this.loadDataWithBaseURL(
                        useUrl,
                        "<html><body></body></html>",
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
                return
            }
            // Every other case, including a loadUrl step whose pattern did not match, runs step 1
            // through handleStep.
            handleStep()
        }

    }
    /**
     * Applies the step's visibility and loading settings, then one action. waitTime takes
     * precedence and returns early, so a waiting step runs neither its stepType action nor its
     * waitFor script. Otherwise a loadUrl, loadEmptyPage, inline javascript or remote javascript
     * action runs. After that, user-input steps also run waitFor.javascript.
     */
    fun handleStep() {
        doLog("handleStep")
        if (this.curStep != null) {
            val step = this.curStep!!
            doLog("HANDLING ${step}")
            // wait to handle wait for until the end
            if (step.webviewVisible != null) {
                callingActivity.runOnUiThread {
                    this.setHidden(!step.webviewVisible!!)
                }
            }
            if (step.showLoading != null) {
                if (step.showLoading!!) {
                    importInterface.showLoading(step.loadingText.unwrap())
                } else {
                    importInterface.hideLoading()

                }
            }
            // For example, waitTime "3000" schedules handleNextStep after 5000 ms. A value that is
            // not a number schedules nothing, so the step stays current.
            if (step.waitTime != null) {
                val time = step.waitTime!!.toLongOrNull()
                if (time != null) {
                    // wait two seconds beyond the step's wait time
                    Handler().postDelayed({
                        this.handleNextStep()
                    }, time + 2000)

                }
                return
            } else if (step.stepType.unwrap("") == "loadUrl" && step.url != null) {

                val useUrl = updateStringWithPlaceHolders(step.url!!)

                doLog("URL = ${useUrl}")
                callingActivity.runOnUiThread {
                    this.loadUrl(useUrl)
                }

            } else if (step.stepType.unwrap("") == "loadEmptyPage" && step.url != null) {
                val useUrl = updateStringWithPlaceHolders(step.url!!)
                callingActivity.runOnUiThread {
                    this.loadDataWithBaseURL(
                        useUrl,
                        "<html><body></body></html>",
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            } else if (step.stepType.unwrap("") == "javascript" && step.javascript != null) {
                // Steps that need league data get a leagueData variable defined ahead of their
                // script. When there is no current league data it becomes an empty object, so the
                // script can always refer to leagueData.
                val requiresLeagueData = step.javascriptRequiresLeagueData.unwrap()
                var useJavascript = step.javascript!!
                if (requiresLeagueData) {
                    if (getCurLeagueDataJavascript().isEmpty()) {
                        useJavascript = "var leagueData = JSON.parse('{}');\n" + "${step.javascript!!}"
                    } else {
                        useJavascript = "${getCurLeagueDataJavascript()}\n" + "${step.javascript!!}"
                    }
                }
                // Placeholders are replaced after the league data is prepended, so ${...} text
                // inside the league JSON is replaced as well.
                useJavascript = updateStringWithPlaceHolders(useJavascript)

                doLog("SENDING:\n ${useJavascript}")


                loadJavascript(useJavascript)


            } else if (step.stepType.unwrap("") == "javascript" && step.loadJavascriptRemoteUrl != null) {
                // Only ${cdn_version} is replaced in a remote script URL; the other placeholders
                // are not.
                val url = step.loadJavascriptRemoteUrl!!.replace("\${cdn_version}", this.cdnVersion)
                this.loadJavascriptRemoteUrl(url)
            }
            // A user-input step also runs its waitFor script right after the main action.
            if (step.userInput != null && step.userInput!!) {
                if (step!!.waitFor != null) {
                    if (step.waitFor!!.javascript != null) {
                        loadJavascript(step.waitFor!!.javascript!!)
                    }
                }
            }
        }
    }

    /**
     * evaluateJavascript is posted to the UI thread because callers include bridge callbacks and
     * network callbacks; the script's result is discarded.
     */
    fun loadJavascript(javascript:String) {
        doLog("RUnning: ${javascript}")
        callingActivity.runOnUiThread {
            this.evaluateJavascript(javascript, {})
        }
    }

    /**
     * Downloads the script text and runs it, then advances at once without waiting for the
     * script's result. A null result goes to handleFailure with the error text, and a null error
     * there gets the default message.
     */
    fun loadJavascriptRemoteUrl(url: String) {
        doLog("loadJavascriptRemoteUrl ${url}")
        FPImportBaseFragment.getURLString(url) { result, error ->
            if(result != null) {
                doLog("loadJavascriptRemoteUrl success!")

                loadJavascript(result)
                handleNextStep()
                return@getURLString
            }
            handleFailure(error?.toString())
        }
    }

    fun doLog(message: String) {
        Log.i("FPImportWebView", message)
    }
    /**
     * The injected script answers through the bridge with importJQuery or hasJQuery, and
     * handleJavascriptMessage advances the step in both cases.
     */
    fun checkJQuery() {
        this.doLog("checkJQuery")
        this.loadJavascript("if (typeof jQuery == 'undefined') { ImportTeamWebSteps.sendMessage('importJQuery'); } else { ImportTeamWebSteps.sendMessage('hasJQuery'); }")
    }

    /**
     * Reads the bundled jQuery resource in 32768-byte chunks into one string and evaluates it. If
     * reading throws an IOException, file stays empty and an empty script is evaluated.
     */
    fun importJQuery() {
        this.doLog("importJQuery")

        val inputStream: InputStream = this.context.resources.openRawResource(R.raw.jquery)
        var file: String = ""
        try {
            val buf = ByteArray(0x8000)
            val sb = StringBuilder()
            var count: Int
            loop@ while (true) {
                count = inputStream.read(buf, 0, buf.size)
                when {
                    (count <= 0) -> break@loop
                    else -> sb.append(String(buf, 0, count))
                }
            }
            inputStream.close()
            file = sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }


        this.loadJavascript(file)
        this.doLog("importJQuery DONE")
    }

    /**
     * Routes a message that a page script posted through the bridge. Fixed strings come first: an
     * empty message advances, and importJQuery or hasJQuery finish the jQuery check. Any other
     * message may update league data, and is then handled by the first branch that fits: the
     * step's waitFor, its success and failure pair, or its own handleData. A message that no
     * branch marks as handled advances with handleNextStep.
     */
    fun handleJavascriptMessage(message: String) {
        this.doLog("handleJavascriptMessage is ${message}")
        var handledMessage = false
        if(this.curStep == null) {
            // do nothing
        } else if(message == "") {
            handledMessage = true
            handleNextStep()
        } else if(message == "importJQuery") {
            handledMessage = true
            this.importJQuery()
            // The half-second delay is fixed; it is not tied to the jQuery script actually
            // finishing.
            Handler().postDelayed({
                // wait half a second for JQuery to finish loading then go to next step
                this.handleNextStep()
            }, 500)
        } else if(message == "hasJQuery") {
            handledMessage = true
            this.handleNextStep()
        } else {

            var couldParse: JSONObject? = null
            try {
                couldParse = JSONObject(message)
            } catch (e: JSONException) {}

            // An updated_league_data object replaces currentLeagueJSONData, which later javascript
            // steps receive as leagueData.
            if(couldParse != null && this.curStep!!.handleData != null && this.curStep!!.handleData!! == "parse_to_json") {
                val updatedLeague = couldParse.parseJSONObjectOrNull("updated_league_data")
                if (updatedLeague != null) {
                    this.dataToFetch.currentLeagueJSONData = updatedLeague
                }
            }
            // In the waitFor branch the raw message is compared with the close and restart values
            // before any parsing. Both return early, so a matching message never falls through to
            // handleNextStep.
            if(this.curStep!!.waitFor != null && this.curStep!!.waitFor!!.handleData != null && this.curStep!!.waitFor!!.success != null) {
                this.doLog("WAITFOR EXISTS")
                if (this.curStep!!.waitFor!!.closeReturnValue != null) {
                    this.doLog("returnValue ${this.curStep!!.waitFor!!.closeReturnValue!!}")
                    if (this.curStep!!.waitFor!!.closeReturnValue!! == message) {
                        if (!this.wasSuccess) {
                            this.closeReturn()
                        }
                        return
                    }
                }
                if (this.curStep!!.waitFor!!.restartReturnValue != null) {
                    this.doLog("restartValue ${this.curStep!!.waitFor!!.restartReturnValue!!}")
                    if (this.curStep!!.waitFor!!.restartReturnValue!! == message) {
                        // The restart alerts the user, blanks the page and then runs step "1"
                        // again. The step change happens in the evaluateJavascript callback, which
                        // runs after the script is evaluated, not after the blank page has loaded.
                        if (!this.wasSuccess && this.steps["1"] != null) {
                            this.showAlert(
                                title= null,
                                message= "Please sign in to your ${this.site.label!!} account to sync your league with Draft Wizard.",
                                onOKClick= DialogInterface.OnClickListener { _, _ -> }
                            )

                            this.evaluateJavascript("window.location.replace('about:blank');") { result ->
                                this.curStep = this.steps["1"]!!
                                this.handleStep()
                            }
                        }
                        return
                    }
                }

                var response: JSONObject? = null
                if (this.curStep!!.waitFor!!.handleData!! == "parse_to_json") {
                    response = convertJsonStringToDictionary(message)
                }
                if(response != null) {
                    // parseJson returns true whenever success lists keysExist or
                    // arraysNamedHaveItems, even if the check fails. Such messages therefore never
                    // reach the fallback handleNextStep, and there is no failure step in this
                    // branch.
                    handledMessage = parseJson(response, this.curStep!!.waitFor!!.success!!, null)
                }
            } else if(this.curStep!!.handleData != null && this.curStep!!.success != null && this.curStep!!.failure != null) {
                var response: JSONObject? = null
                if(this.curStep!!.handleData!! == "parse_to_json") {
                    response = convertJsonStringToDictionary(message)
                }
                if(response != null) {
                    handledMessage = parseJson(response, this.curStep!!.success!!, this.curStep!!.failure!!)
                }

            } else if(this.curStep!!.handleData != null) {
                this.doLog("HANDLE1 = ${this.curStep!!.handleData!!}")
                // 1 off handling
                var couldParse: JSONObject? = null
                if(this.curStep!!.handleData!! == "parse_to_json") {
                    couldParse = convertJsonStringToDictionary(message)

                    if(couldParse != null) {
                        val errorString = couldParse.parseString("error")
                        val loggedIn = couldParse.parseBoolean("user_logged_in")
                        this.doLog("HANDLE1 = parse_to_json = ${couldParse}")
                        // For example, {"go_to_step":4,"override_url":"..."} switches to
                        // steps["4"] with its url replaced before it runs.
                        val goToStep = couldParse.parseInt("go_to_step")
                        if(goToStep != null) {
                            handledMessage = true
                            val ovverideUrl = couldParse.parseString("override_url")
                            if(ovverideUrl != null) {
                                handleNextStep(goToStep.toLong(), ovverideUrl)
                            } else {
                                handleNextStep(goToStep.toLong())
                            }
                        } else if(loggedIn != null) {
                            doLog("HANDLE1 = user_logged_in = ${loggedIn}")

                            // The first user_logged_in answer settles the login check. checkLogin
                            // is cleared before updateSteps, so updateSteps then loads the step
                            // set for dataToFetch.stepsType instead of CheckLogin, and the import
                            // restarts at step "1".
                            if (this.checkLogin) {
                                this.checkLogin = false
                                if (!loggedIn) {
                                    handledMessage = true
                                    importInterface.loginNeeded()
                                    return
                                } else {
                                    val nickName = couldParse.parseString("nickName")
                                    if (nickName != null && this.promptUserLoggedIn) {
                                        handledMessage = true

                                        AlertDialog.Builder(context)
                                            .setTitle("Already Logged In")
                                            .setMessage("You are currently logged in with an existing ${this.site.label!!} account '${nickName}'. Do you want to use this account to import another league?")
                                            .setPositiveButton(
                                                "Use Current ${this.site.label} Account",
                                                DialogInterface.OnClickListener { _, _ ->
                                                    this.updateSteps()
                                                    // Keeping the current account reloads the real step
                                                    // set and restarts from step "1".
                                                    this.handleFirstStep()
                                                }
                                            )
                                            .setNegativeButton(
                                                "Use Another ${this.site.label} Account",
                                                DialogInterface.OnClickListener { _, _ ->
                                                    this.handleCookieDelete(true)
                                                }
                                            )
                                            .setCancelable(false)
                                            .create()
                                            .show()

                                        return

                                    } else {
                                        handledMessage = true
                                        this.updateSteps()
                                        this.handleFirstStep()
                                    }
                                }
                            } else {
                                // success login
                                if(this.dataToFetch.stepsType == FPImportWebStepsType.LoginSteps) {
                                    if(loggedIn) {
                                        var userEmail: String? = null
                                        userEmail = couldParse.parseString("userEmail")
                                        importInterface.loginSuccess(userEmail)
                                    }
                                }
                            }
                        } else if(errorString != null && errorString != "") {
                            this.handleFailure(errorString)
                        }
                    }
                }
            }

        }
        // Anything left unhandled follows the current step's goToStep, if there is one.
        if(!handledMessage) {
            doLog("NEXT: handleJavascriptMessage !handledMessage")
            this.handleNextStep()
        }
    }

    /**
     * Judges a JSON reply against a success rule and optionally a failure rule. keysExist needs
     * every listed key to have a non-blank string, a true boolean, a non-empty object or, failing
     * those, a non-empty array. For example, keys ["league","teams"] with
     * {"league":{...},"teams":[]} count 1 of 2 and fail. arraysNamedHaveItems needs each named
     * value to be a JSONArray with at least one item.
     */
    fun parseJson(json: JSONObject, success: FPImportWebStepsSuccess, failure: FPImportWebStepsFailure?): Boolean {
        doLog("JSON = ${json}")
        var handledMessage = false

        var handledInSuccess = false

        if(success.keysExist != null) {
            handledMessage = true

            var count = 0
            for(key in success.keysExist!!) {
                val possibleString = json.parseString(key)
                val possibleBool = json.parseBoolean(key)
                val possibleObject = json.parseJSONObjectOrNull(key)
                val possibleList = json.parseJSONArray(key)

                var handledObject = false
                if(possibleString != null) {
                    handledObject = possibleString.trim() != ""
                } else if(possibleBool != null) {

                    // A false boolean counts as missing.
                    handledObject = possibleBool!!
                } else if(possibleObject != null) {
                    handledObject = !possibleObject.isEmpty()
                } else {
                    handledObject = possibleList.length() > 0
                }
                if(handledObject) {
                    count++
                }
            }
            doLog("COUNT is ${count}")
            if(count == success.keysExist!!.size) {
                handledInSuccess = true
                this.wasSuccess = true
                if(this.curStep != null) {
                    // A passing check first follows curStep.goToStep, and handleSuccess runs only
                    // when there is no goToStep. If the goToStep target is not in steps, neither
                    // happens.
                    if (this.curStep!!.goToStep != null) {


                        if (this.steps[this.curStep!!.goToStep.toString()] != null) {

                            doLog("GOING TO STEP ${this.curStep!!.goToStep!!}")
                            this.curStep = this.steps[this.curStep!!.goToStep.toString()]

                            handleStep()
                        }
                    } else {
                        this.handleSuccess(success, json)
                    }

                }
            } else {
                handledInSuccess = false
            }
        } else if(success.arraysNamedHaveItems != null) {
            handledMessage = true

            var count = 0
            for(key in success.arraysNamedHaveItems!!) {
                val possibleList = json.opt(key)
                val array = when (possibleList) {
                    is JSONArray -> possibleList
                    else -> null
                }
                if(array != null && array.length() > 0) {
                    count++
                }
            }

            if(count == success.arraysNamedHaveItems!!.size) {
                handledInSuccess = true
                doLog("SUCESS!!!")
                this.handleSuccess(success, json)
            } else {
                handledInSuccess = false
            }
        }
        // On a failed check, failure acts only when it has goToStep: it jumps when that step
        // exists and reports failureMessage when it does not. A null failure, or one without
        // goToStep, does nothing.
        if(!handledInSuccess) {
            doLog("FAILURE")
            if(failure != null) {
                if(failure.goToStep != null) {
                    if(this.steps[failure.goToStep.toString()] != null) {
                        doLog("NEXT: handleJavascriptMessage")
                        this.handleNextStep(failure.goToStep!!)
                    } else {
                        this.handleFailure(failure.failureMessage)
                    }
                }
            }
        }
        return handledMessage
    }

    /**
     * Removes every WebView cookie, flushes the change to storage, and restarts the import once
     * removal completes.
     */
    fun handleCookieDelete(restartImport: Boolean = false) {
        CookieManager.getInstance().removeAllCookies {
            CookieManager.getInstance().flush()
            this.restartImport()
        }

    }
    /**
     * Turns off the login check and asks the host to show login.
     */
    fun restartImport() {
        this.checkLogin = false
        importInterface.loginNeeded()
    }


    /**
     * Blanks the page; only for the Import source type is the host told through addLeagueFailure,
     * with a null reason.
     */
    fun closeReturn() {
        this.clearWebPage()
        if(this.dataToFetch.sourceType == FPImportWebSourceType.Import) {
            importInterface.addLeagueFailure(null)
        }
    }

    /**
     * Hidden steps run in the background; the web view shows again when a step wants the user.
     */
    fun setHidden(hidden: Boolean) {
        visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /**
     * Navigating to about:blank through a script leaves the step state as it is, because
     * onPageFinished skips about:blank.
     */
    fun clearWebPage() {
        callingActivity.runOnUiThread {
            this.evaluateJavascript("window.location.replace('about:blank');") { result ->
            }
        }
    }

    /// update a string with global vars like ${sport}
    fun updateStringWithPlaceHolders(string: String): String {
        val output = string.replace("\${sport}", this@FPImportWebView.configuration.sportString.lowercase())
            .replace("\${actualSport}", this@FPImportWebView.configuration.actualSportString.lowercase())
            .replace("\${leagueURL}", this@FPImportWebView.configuration.leagueUrlString)
            .replace("\${source}", this@FPImportWebView.getSourceString())
            .replace("\${cdn_version}", this@FPImportWebView.cdnVersion)

        return output
    }

    /// javascript that defines leagueData from the current league JSON data
    fun getCurLeagueDataJavascript(): String {

        if(this@FPImportWebView.dataToFetch.currentLeagueJSONData.isEmpty()) {
            return ""
        } else {
            // Backslashes are escaped before quotes so that the backslashes added for quotes are
            // not doubled. For example, {"n":"it's"} becomes {"n":"it\'s"}, which fits inside the
            // single-quoted JS literal.
            val rawText = this@FPImportWebView.dataToFetch.currentLeagueJSONData.jsonText().replace("\\", "\\\\").replace("'", "\\'")
            return "var leagueData = JSON.parse('${rawText}')\n"
        }
    }

    /**
     * Joins appString, a fixed "-ios-" and the source type, plus the trigger type when there is
     * one. With example values app, import and auto the result is "app-ios-import-auto", and
     * without a trigger type it is "app-ios-import".
     */
    fun getSourceString(): String {
        var output: String = "${this@FPImportWebView.configuration.appString}-ios-${this@FPImportWebView.dataToFetch.sourceType.rawValue}"
        if(this@FPImportWebView.dataToFetch.triggerType != null) {
            output += "-${this@FPImportWebView.dataToFetch.triggerType!!.rawValue}"
        }

        return output
    }

     /**
      * The OK button's colour is set after show(), because the dialog's buttons exist only once it
      * is shown.
      */
     fun showAlert(title: String? = null, message: String? = null, onOKClick: DialogInterface.OnClickListener? = null) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            if(onOKClick != null) {
                setPositiveButton("OK", onOKClick)
            } else {
                setPositiveButton("OK") { _, _ ->
                    // do nothing
                }
            }

        }.create().apply {
            show()
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        }
    }

    /**
     * Hides loading and acts only when the success rule's handleData is "returnJSON".
     * LeagueDataFetch routes by handleType: Add saves the "league" object, Update updates it, and
     * Fetch passes the whole reply with the current league key. AllLeagues passes found_leagues.
     * Other step types only hide the loading indicator.
     */
    fun handleSuccess(success: FPImportWebStepsSuccess, json: JSONObject) {
        doLog("handleSuccess")
        val handle = success.handleData

        this.importInterface.hideLoading()
        if(handle != null) {
            if (handle == "returnJSON") {
                 if(this.dataToFetch.stepsType == FPImportWebStepsType.LeagueDataFetch && this.dataToFetch.handleType != FPImportWebHandleType.None) {
                    // got new league data
                    if(this@FPImportWebView.dataToFetch.handleType == FPImportWebHandleType.Add) {
                        val league = json.parseJSONObjectOrNull("league")
                        if(league != null) {
                            saveNewLeague(league)
                        } else {
                            handleFailure("No leagues found.")
                        }
                    } else if(this@FPImportWebView.dataToFetch.handleType == FPImportWebHandleType.Update) {
                        val league = json.parseJSONObjectOrNull("league")
                        if(league != null) {
                            updateLeague(league)
                        } else {
                            handleFailure("No league settings found.")
                        }
                    } else if(this@FPImportWebView.dataToFetch.handleType == FPImportWebHandleType.Fetch) {
                        if(!json.isEmpty()) {
                            // A missing key is sent as an empty string, so the host always
                            // receives a non-null key.
                            val  key = this@FPImportWebView.dataToFetch.currentLeagueJSONData.parseString("key") ?: ""
                            this.importInterface.fetchLeagueDataSuccess(key, json)
                        } else {
                            this.importInterface.fetchLeagueDataFailure("No JSON data found", this@FPImportWebView.dataToFetch.currentLeagueJSONData["key"] as? String)
                        }

                    }

                } else if(this.dataToFetch.stepsType == FPImportWebStepsType.AllLeagues) {
                    val foundLeagues = json.parseJSONArray("found_leagues")
                    if(foundLeagues.length() > 0) {
                        this.importInterface.allLeaguesFound(foundLeagues)
                    } else {
                        handleFailure("No leagues found.")
                    }
                }
                if(this@FPImportWebView.dataToFetch.sourceType == FPImportWebSourceType.Import) {
                } else if(this@FPImportWebView.dataToFetch.sourceType == FPImportWebSourceType.Settings) {

                }
            }
        }
    }

    /**
     * Hides loading and sends the reason to the callback that matches the request. With no reason,
     * a default is built from sourceType; for example, a rawValue of "league_settings" gives "Step
     * 'league settings' failed.". Data fetches route by handleType; otherwise AllLeagues, Import
     * and everything else map to their own failure callbacks.
     */
    fun handleFailure(reason:String?) {
        importInterface.hideLoading()

        val failReason = reason ?: "Step '${this@FPImportWebView.dataToFetch.sourceType.rawValue.replace("_", " ")}' failed."
        if(this@FPImportWebView.dataToFetch.stepsType == FPImportWebStepsType.LeagueDataFetch && this@FPImportWebView.dataToFetch.handleType != FPImportWebHandleType.None) {
            if(this@FPImportWebView.dataToFetch.handleType == FPImportWebHandleType.Add) {
                importInterface.addLeagueFailure(failReason)
            } else if(this@FPImportWebView.dataToFetch.handleType == FPImportWebHandleType.Update) {
                importInterface.updateLeagueFailure(failReason, this@FPImportWebView.dataToFetch.currentLeagueJSONData.parseString("key"))
            } else if(this@FPImportWebView.dataToFetch.handleType == FPImportWebHandleType.Fetch) {
                importInterface.fetchLeagueDataFailure(failReason, this@FPImportWebView.dataToFetch.currentLeagueJSONData.parseString("key"))
            }

        } else {
            if(this@FPImportWebView.dataToFetch.stepsType == FPImportWebStepsType.AllLeagues) {
                importInterface.allLeaguesFailure(failReason)
            } else if(this@FPImportWebView.dataToFetch.sourceType == FPImportWebSourceType.Import) {
                importInterface.addLeagueFailure(failReason)
            } else {
                importInterface.updateLeagueFailure(failReason, this@FPImportWebView.dataToFetch.currentLeagueJSONData.parseString("key"))
            }
        }
    }


    /**
     * Acts only when site.useHorse is set; otherwise the league is only logged. It marks success,
     * hides and blanks the view, and posts the league wrapped in a one-item array as "selection".
     */
    fun saveNewLeague(league: JSONObject) {
        doLog("saveNewLeague = ${league}")
        if(this.site.useHorse) {
            this.wasSuccess = true
            this@FPImportWebView.setHidden(true)
            clearWebPage()

            var parameters: MutableList<Pair<String, String?>> = mutableListOf()
            parameters.add(Pair("step", "import"))
            parameters.add(Pair("type", this.site.type.toString()))
            parameters.add(Pair("forceKey", this.configuration.apiKey))
            parameters.add(Pair("sport", this.configuration.sportString))
            parameters.add(Pair("p", "${this.configuration.appString}-android"))
            parameters.add(Pair("horse", "true"))
            var leagueArray = JSONArray()
            leagueArray.put(0, league)
            val dataString = leagueArray.toString()
            parameters.add(Pair("selection", dataString))

            // the api key is left out of the log
            doLog("parameters = ${parameters.filter { it.first != "forceKey" }}")
            FPImportBaseFragment.postURL("${getSiteUrl()}/api/addLeagueJSON", parameters) { output, error ->
                doLog("GOT = ${output}")

                // An "error" field in the reply takes precedence over the transport error. With no
                // error, success needs a non-empty first string in newLeagues; for example,
                // {"newLeagues":["abc"]} reports key "abc", and anything else reports "Unable to
                // fetch league key".
                var finalError: String? = null
                if(error != null) {
                    finalError = error
                }
                if(output != null) {
                    val error = output!!.parseString("error")
                    if(error != null) {
                        finalError = error
                    }
                }
                if(finalError != null) {
                    importInterface.addLeagueFailure(finalError)
                } else {
                    var didSetKey = false
                    if(output != null) {
                        val newLeagues = output.parseJSONArray("newLeagues")
                        if (newLeagues.length() > 0) {
                            val key = try {
                                newLeagues.getString(0) ?: ""
                            } catch (e: JSONException) {
                                ""
                            }

                            if (key != "") {
                                didSetKey = true
                                try {
                                    importInterface.trackAnalytics("import_team_success", this.site.label)
                                    importInterface.addLeagueSuccess(key)
                                } catch (e: JSONException) {

                                }
                            }
                        }
                    }
                    if(!didSetKey) {
                        importInterface.addLeagueFailure("Unable to fetch league key")
                    }

                }
            }

        }
    }

    /**
     * Acts only when site.useHorse is set. The league's "key" is moved out of the JSON into its
     * own parameter, which modifies the caller's object in place. The rest of the league is sent
     * as "data".
     */
    fun updateLeague(league: JSONObject) {
        doLog("updateLeague = ${league}")

        if(this.site.useHorse) {
            this.wasSuccess = true
            this@FPImportWebView.setHidden(true)
            clearWebPage()

            var parameters: MutableList<Pair<String, String?>> = mutableListOf()

            val key = league.parseString("key")
            if(key != null) {
                parameters.add(Pair("key", key))
                league.remove("key")
            }

            val dataString = league.toString()
            parameters.add(Pair("data", dataString))
            parameters.add(Pair("forceKey", this.configuration.apiKey))
            parameters.add(Pair("horse", "true"))

            // the api key is left out of the log
            doLog("parameters = ${parameters.filter { it.first != "forceKey" }}")
            FPImportBaseFragment.postURL("${getSiteUrl()}/api/updateLeagueJSON", parameters) { output, error ->
                doLog("GOT = ${output}")
                var finalError: String? = null
                if(error != null) {
                    finalError = error
                }
                if(output != null) {
                    val error = output!!.parseString("error")
                    if(error != null) {
                        finalError = error
                    }
                }
                // Failures report the key sent in the request. Success needs a "key" field in the
                // reply, and that returned key is the one passed to updateLeagueSuccess.
                if(finalError != null) {
                    importInterface.updateLeagueFailure(finalError, key)
                } else {
                    var didSetKey = false
                    if(output != null) {
                        val key = output!!.parseString("key")
                        if (key != null) {
                            didSetKey = true
                            importInterface.updateLeagueSuccess(key)
                        }
                    }
                    if(!didSetKey) {
                        importInterface.updateLeagueFailure("Unable to fetch league key", key)
                    }

                }
            }
        }
    }


    /**
     * The draftwizard.server system property, when set, takes precedence with "/p1" appended.
     * Otherwise the host depends on useTestServer and app, and apps other than dw put the
     * lowercased sport rawValue in the host; for example, a rawValue of "NFL" gives "mpbnfl".
     */
    fun getSiteUrl(): String {
        // The server setting points every server address at one base (see FPImportBaseFragment).
        System.getProperty("draftwizard.server")?.let { return "$it/p1" }
        val url : String
        if(this@FPImportWebView.configuration.useTestServer) {
            if(this@FPImportWebView.configuration.app == FPImportConfigApp.dw) {
                url = "https://dwtest.import.example"
            } else {
                val sportString = this@FPImportWebView.configuration.sport.rawValue.lowercase()
                url = "https://mpb${sportString}test.import.example"
            }
        } else {
            if(this@FPImportWebView.configuration.app == FPImportConfigApp.dw) {
                url = "https://dw.import.example"
            } else {
                val sportString = this@FPImportWebView.configuration.sport.rawValue.lowercase()
                url = "https://mpb${sportString}.import.example"
            }
        }

        return url
    }




    // STATIC
    companion object {
        /**
         * Fetches the step JSON, using the draftwizard.server override when it is set. onComplete
         * runs only when a result arrives, so on an error the caller is never called back.
         */
        fun fetchAllSteps(onComplete: (JSONObject) -> Unit) {
            val base = System.getProperty("draftwizard.server")?.let { "$it/p1" } ?: "https://cdn.import.example"
            FPImportBaseFragment.getURL("$base/horses/v0.14/yahooMobileImportSteps.json") { result, error ->
                if(result != null) {
                    onComplete(result)
                }
            }
        }
    }


}
