/*
 * Builds a plain vertical form in code and turns its input into a league lookup. The form has a
 * prompt, one text field, whatever addFields inserts, and a Continue button. submit() checks the
 * field and chooses the url or leagueId parameter from the site's flags. loadLeagues() puts the
 * fixed request parameters ahead of the caller's and sends them through getURL. handleLeagues()
 * stores the reply's leagues in the shared si state, then chooses the next screen on the UI
 * thread. The open members let a subclass keep this layout and the T request while supplying its
 * own fields and parameters.
 */
package com.evdenor.fp_import

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.evdenor.fp_import.classes.FPImportLeagueTeam

import org.json.JSONException
import org.json.JSONObject

/**
 * For sites that import by league ID or league URL: the user enters one, and the site's leagues
 * come back from the T step. One league goes straight to the final import, several to the team
 * picker; a league that needs the user's site login opens the login screen.
 */
open class FPImportLeagueIDUrlFragment : FPImportBaseFragment() {
    lateinit var promptView: TextView
    lateinit var inputView: EditText
    lateinit var submitButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val density = inflater.context.resources.displayMetrics.density
        // This converts 20 dp to pixels: density 2.0 gives 40 px of padding, and 1.5 gives 30 px.
        val padding = (20 * density).toInt()
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        layout.setBackgroundColor(android.graphics.Color.WHITE)
        // A clickable root consumes touches, so taps on the form do not fall through to views
        // behind it.
        layout.isClickable = true

        promptView = TextView(inflater.context)
        promptView.textSize = 16f
        layout.addView(promptView)

        inputView = EditText(inflater.context)
        inputView.inputType = InputType.TYPE_CLASS_TEXT
        layout.addView(inputView)

        // addFields runs before the button is added, so added fields sit between the input and
        // Continue. It also runs inside onCreateView, before any subclass's onViewCreated.
        addFields(layout)

        submitButton = Button(inflater.context)
        submitButton.text = "Continue"
        layout.addView(submitButton)
        return layout
    }

    /**
     * Further fields below the first one.
     */
    open fun addFields(layout: LinearLayout) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = si.site.label + " League Sync"
        // URL entry is chosen only when the site takes URLs and not IDs. A site with both flags,
        // or neither, gets the ID prompt.
        if (si.site.useLeagueUrl && !si.site.useLeagueId) {
            promptView.text = "Please enter your league URL:"
            inputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        } else {
            promptView.text = "Please enter your league ID:"
        }
        submitButton.setOnClickListener {
            handleKeyboardClose()
            submit()
        }
    }

    open fun submit() {
        // The value is trimmed, so input of only spaces counts as empty.
        val value = inputView.text.toString().trim()
        // An empty field shows the prompt text itself as the error, and no request is sent.
        if (value.isEmpty()) {
            showErrorAlert(promptView.text.toString())
            return
        }
        val params = mutableListOf<Pair<String, String>>()
        // This is the same test as in onViewCreated, so the parameter name matches the prompt the
        // user saw.
        if (si.site.useLeagueUrl && !si.site.useLeagueId) {
            params.add("url" to value)
        } else {
            params.add("leagueId" to value)
        }
        loadLeagues(params)
    }

    /**
     * Asks the site's T step for the leagues, with the given parameters added.
     */
    fun loadLeagues(extraParams: List<Pair<String, String>>) {
        showLoading()
        // The fixed pairs come first and extraParams after. For example, submit() yields forceKey,
        // step=T, p=<app>-android, sport, type and then leagueId.
        val params = mutableListOf(
            "forceKey" to configuration.apiKey,
            "step" to "T",
            "p" to configuration.appString + "-android",
            "sport" to configuration.sportString,
            "type" to "${si.site.type}"
        )
        params.addAll(extraParams)
        getURL("$siteUrl/api/addLeagueJSON", params) { json: JSONObject?, error: String? ->
            hideLoading()
            // handleLeagues runs only when checkError(json) returns false. error is tested
            // separately afterwards, so one reply can lead to both branches.
            if (json != null && !checkError(json)) {
                handleLeagues(json)
            }
            if (error != null) {
                showErrorAlert(error)
            }
        }
    }

    fun handleLeagues(json: JSONObject) {
        try {
            if (json.has("leagues")) {
                val leagues = json.getJSONArray("leagues")
                // A fresh list replaces any leagues from an earlier lookup before this reply's
                // leagues are added.
                si.league_teams = ArrayList()
                for (i in 0 until leagues.length()) {
                    si.league_teams.add(FPImportLeagueTeam(leagues.getJSONObject(i)))
                }
                // Screen changes go through runOnUiThread, so this method works whichever thread
                // calls it.
                requireActivity().runOnUiThread {
                    // Only a size of exactly one goes straight to the import. An empty leagues
                    // array also takes the picker branch.
                    if (si.league_teams.size == 1) {
                        launchFinalImport(si.league_teams[0])
                    } else {
                        val fragment = FPImportLeagueSelectTeamFragment()
                        fragment.configuration = configuration
                        launchSharedFragment(fragment)
                    }
                }
            } else if (json.optInt("teamId", 0) == -1) {
                // The league is private: the site login is needed to read it.
                si.league_id = json.getString("leagueId")
                // The server's prompt is kept for the login screen. A missing key gives an empty
                // string, which that screen replaces with its default sign-in text.
                si.site.userPrompt = json.optString("userPrompt", "")
                requireActivity().runOnUiThread {
                    val fragment = FPImportLeagueLoginFragment()
                    fragment.configuration = configuration
                    launchSharedFragment(fragment)
                }
            } else {
                // This covers a reply with no leagues key and no teamId of -1. A missing teamId
                // reads as 0, so it lands here too.
                showErrorAlert("No leagues found.")
            }
        } catch (e: JSONException) {
            // A malformed reply ends here, such as leagues that is not an array, or teamId -1 with
            // no leagueId. The fallback text covers an exception that has no message.
            showErrorAlert(e.localizedMessage ?: "No leagues found.")
        }
    }
}
