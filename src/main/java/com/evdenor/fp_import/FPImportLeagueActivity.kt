/*
 * Hosts a league import or login flow, chosen by an FPImportConfig passed in the intent extras. In
 * loginOnly mode onCreate shows one of two login web fragments. Otherwise it hands off to
 * FPImport.showImport. Fragments report back through the FPImportInterface callbacks.
 * trackAnalytics and credentialUpdate gather JSON state in fields, and doFinish packs that state
 * and the outcome into the result Intent before closing. Non-dialog fragments are stacked in
 * main_container on the back stack, which onBackPressed uses to decide between popping a fragment
 * and finishing.
 */
package com.evdenor.fp_import

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evdenor.fp_import.classes.FPImport
import com.evdenor.fp_import.classes.FPImportConfig
import com.evdenor.fp_import.classes.FPImportInterface
import com.evdenor.fp_import.classes.FPSiteImport
import org.json.JSONObject

class FPImportLeagueActivity : AppCompatActivity(), FPImportInterface {

    var loadingIndicator: AlertDialog? = null
    var configuration: FPImportConfig? = null
    var selectedSite: String = ""
    var source: String = ""

    /**
     * Stays null until the first trackAnalytics call. doFinish adds it to the result only when it
     * is set.
     */
    var firebaseJSON: JSONObject? = null
    /**
     * Each credentialUpdate call builds a new object, so keys from an earlier call are not kept.
     */
    var credentialUpdate: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fp_import_league_activity)

        val toolbar: Toolbar = this.findViewById(R.id.toolbar)
        // setSupportActionBar throws when the window already supplies an action bar. In that case
        // the toolbar is hidden instead of the activity crashing.
        try {
            setSupportActionBar(toolbar)
        }catch (ex: RuntimeException){

            toolbar.visibility = View.GONE
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("config")) {
            // The !! and the cast throw if the extra is present but null or of another type.
            configuration = intent.getParcelableExtra<Parcelable>("config")!! as FPImportConfig
        }
        if (intent.hasExtra("selectedSite")) {
            selectedSite = intent.getStringExtra("selectedSite")!!
        }
        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source")!!
        }

        // Without a config nothing is launched, and the activity stays on its empty layout.
        if (configuration != null) {

            if (configuration!!.loginOnly) {

                // A null fixIframeUrl selects the plain login fragment, and a set one selects the
                // sync-fix web view. Both call back into this activity as their importInterface.
                if (configuration!!.fixIframeUrl == null) {

                    val fragment = FPImportLeagueYahooWebFragment()
                    fragment.configuration = configuration!!
                    fragment.importInterface = this
                    launchSharedFragment(fragment)
                }
                else {


                    val webview = FPImportFixSyncIssueWebview()
                    webview.configuration = configuration!!
                    webview.importInterface = this
                    launchSharedFragment(webview)
                }
            }
            else {
                startImport(selectedSite, source)
            }
        }
    }

    override fun onBackPressed() {

        // With one or no entries left, popping would empty main_container. The activity finishes
        // instead, without doFinish, so no result extras are set.
        if (supportFragmentManager.backStackEntryCount > 1) {

            val top = supportFragmentManager.fragments[supportFragmentManager.backStackEntryCount-1]

            super.onBackPressed()
        }
        else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The toolbar up arrow acts like back. The superclass call below still runs, and its
            // value is returned.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A missing configuration ends the activity before FPImport is called.
     */
    fun startImport(selectedSite: String = "", source: String = "") {

        if (configuration == null) {
            finish()
            return
        }

        FPImport.showImport(configuration!!, this, selectedSite, source)
    }

    /**
     * A finished import returns RESULT_OK with the league key plus any collected analytics and
     * credential JSON.
     */
    override fun importComplete(leagueKey: String) {

        Log.i("FPImportWebView", "importComplete = $leagueKey")
        doFinish(resultOK = true, leagueKey = leagueKey)
    }

    /**
     * resultOK stays false, so this returns RESULT_CANCELED with SHOW_MANUAL_DRAFT set. That lets
     * the caller tell it apart from a plain cancel.
     */
    override fun showManualDraftConfig(site: FPSiteImport) {

        doFinish(showManualDraftConfig = true)
        Log.i("FPImportWebView", "showManualDraftConfig, site = $site")
    }

    /**
     * Builds a cancelable dialog with a spinner and a label side by side on white, shows it, then
     * returns it so the caller can dismiss it. The padding of 30 is in raw pixels, since
     * setPadding takes pixels.
     */
    fun showLoadingIndicator(context: Context?, text: String): AlertDialog {

        val spacing = 30
        val padding = spacing

        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.setPadding(padding, padding, padding, padding)
        layout.gravity = Gravity.CENTER
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER // Set layout gravity to center
        layout.layoutParams = params

        val progress = ProgressBar(this)
        progress.isIndeterminate = true
        progress.setPadding(0, 0, padding, 0)
        progress.layoutParams = params

        val textParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        textParams.gravity = Gravity.CENTER

        val readableText = TextView(context)
        readableText.text = text
        readableText.setTextColor(Color.parseColor("#000000"))
        readableText.textSize = 20F
        readableText.layoutParams = textParams

        layout.addView(progress)
        layout.addView(readableText)

        progress.setBackgroundColor(Color.WHITE)
        readableText.setBackgroundColor(Color.WHITE)
        layout.setBackgroundColor(Color.WHITE)

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setView(layout)
        val dialog = builder.create()
        dialog.show()

        // The window size is set after show(), replacing the default width with wrap_content so
        // the dialog shrinks to fit the row.
        if (dialog.window != null) {
            val lp = WindowManager.LayoutParams()
            val window = dialog.window
            lp.copyFrom(window!!.attributes)
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = lp
        }

        // Tints the spinner's indeterminate drawable after the dialog is shown.
        progress.indeterminateDrawable.setColorFilter(
                Color.parseColor("#2A7DE1"),
                PorterDuff.Mode.SRC_ATOP
        )

        return dialog
    }

    override fun trackAnalytics(key: String, value: String?) {

        if (firebaseJSON == null) {
            firebaseJSON = JSONObject()
        }

        // A null value is stored as an empty string so the key is still present. A repeated key
        // overwrites its earlier value.
        if (value == null) {
            firebaseJSON!!.put(key, "")
        }
        else {
            firebaseJSON!!.put(key, value)
        }

        Log.i("FPImport", "trackAnalytics, $key")
    }

    override fun credentialUpdate(map: Map<String, String>) {

        credentialUpdate = JSONObject()
        for (key in map.keys) {
            credentialUpdate!!.put(key, map[key]!!)
        }

        Log.i("FPImport", "credentialUpdate, $map")
    }

    override fun loginSuccess() {

        Log.i("FPImport", "loginSuccess")

        // Login callbacks only close the activity in loginOnly mode. Otherwise they just log.
        if (configuration != null) {

            if (configuration!!.loginOnly) {
                doFinish(wasLogin = true, resultOK = true)
            }
        }
    }

    override fun loginFailure() {

        Log.i("FPImport", "loginFailure")

        if (configuration != null) {

            if (configuration!!.loginOnly) {
                // A failed login returns RESULT_CANCELED with WAS_LOGIN set, while loginSuccess
                // returns RESULT_OK with the same flag.
                doFinish(wasLogin = true)
            }
        }
    }

    /**
     * Every closing path above ends here. Each extra is added only when it has a value, so the
     * caller must check whether it is present. For example, loginSuccess yields RESULT_OK with
     * WAS_LOGIN true and any analytics JSON, but no LEAGUE_KEY.
     */
    fun doFinish(resultOK: Boolean = false,
                 leagueKey: String? = null,
                 showManualDraftConfig: Boolean = false,
                 wasLogin: Boolean = false) {

        val result = Intent()

        if (firebaseJSON != null) {
            result.putExtra(FPImport.FIREBASE_JSON, firebaseJSON!!.toString())
        }

        if (credentialUpdate != null) {
            result.putExtra(FPImport.CREDENTIAL_UPDATE, credentialUpdate!!.toString())
        }

        if (leagueKey != null) {
            result.putExtra(FPImport.LEAGUE_KEY, leagueKey)
        }

        if (showManualDraftConfig) {
            result.putExtra(FPImport.SHOW_MANUAL_DRAFT, true)
        }

        if (wasLogin) {
            result.putExtra(FPImport.WAS_LOGIN, wasLogin)
        }

        if (resultOK) {
            result.extras
            setResult(Activity.RESULT_OK, result)
        }
        else {
            setResult(Activity.RESULT_CANCELED, result)
        }

        finish()
    }

    override fun launchSharedFragment(fragment: Fragment) {

        // Dialog fragments are shown over the activity without a back stack entry, so the count in
        // onBackPressed does not include them.
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, fragment.javaClass.toString())
            return
        }

        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()

        // The arguments are, in order, enter, exit, pop-enter and pop-exit animations: a new
        // fragment slides in, and popping slides it back out the other way.
        ft.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right
        )

        // add rather than replace keeps earlier fragments underneath. The tag is the class name,
        // so repeated launches of one class share a tag.
        ft.addToBackStack(fragment.javaClass.toString())
        ft.add(R.id.main_container, fragment, fragment.javaClass.toString())
        // Allowing state loss lets callbacks arriving after the state is saved still show a
        // fragment. Such a transaction is not restored if the activity is recreated.
        ft.commitAllowingStateLoss()
    }
}
