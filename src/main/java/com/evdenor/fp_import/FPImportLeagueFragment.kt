/*
 * Loads the list of league import sites from the server and shows one row per site. When a user
 * taps an active row, the tapped site is stored and the matching import screen is launched.
 * onViewCreated sends a checkuser request and then the sites request, whose callback fills `sites`
 * and has `printButtons` build the rows on the UI thread. `si` is reset each time the view is
 * created. `configuration` is passed on to every fragment launched from here.
 */
package com.evdenor.fp_import

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.evdenor.fp_import.classes.FPImportConfigApp
import com.evdenor.fp_import.classes.FPSiteImport

import java.io.UnsupportedEncodingException

import org.json.JSONException
import org.json.JSONObject

class FPImportLeagueFragment : FPImportBaseFragment() {
    var btn_holder: LinearLayout? = null
    var select_tv: TextView? = null
    var sites: ArrayList<FPSiteImport> = ArrayList()
    /**
     * A label to match against each site's label when the rows are built. The active row whose
     * label equals it is clicked automatically.
     */
    var selectedSite = ""
    /**
     * Appended as-is after the forceKey value in both request URLs, so any extra query text must
     * bring its own separator.
     */
    var source: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fp_team_import_main, container, false)
        // Resets `si` before any site is chosen, so a new visit does not reuse the site or league
        // id from an earlier flow.
        si.reset()


        btn_holder = view.findViewById(R.id.btn_holder)
        select_tv = view.findViewById(R.id.select_tv)
        (select_tv as TextView).setVisibility(View.GONE)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = "Add League"
        checkUser()
        downloadSites()
    }

    fun checkUser() {
        try {
            // Sent only when appString is non-null; the empty callback discards both the response
            // and any error.
            configuration?.appString?.let { appString ->
                getURL(
                        "$siteUrl/api/addLeagueJSON?step=checkuser&p=$appString-android&forceKey=${
                            configuration?.apiKey
                        }$source") { _: JSONObject?, _: String? -> }
            }
        } catch (e: UnsupportedEncodingException) {
        }
    }

    fun downloadSites() {
        showLoading("Loading Available Sites")
        try {
            getURL(
                    "$siteUrl/api/addLeagueJSON?step=sites&sport=${
                        configuration!!.sportString
                    }&p=${configuration?.appString}-android&forceKey=${
                        (configuration?.apiKey)
                    }$source") { json: JSONObject?, s: String? ->
                hideLoading()
                json?.let { json1 ->
                    try {
                        val sitesJSON = json1.getJSONArray("sites")
                        // Clears the list first, so a repeated download replaces the sites rather
                        // than adding to them.
                        sites.clear()
                        for (i in 0 until sitesJSON.length()) {
                            sites.add(FPSiteImport(sitesJSON.getJSONObject(i)))
                        }
                        // For the dw app only, adds a local "Other Site" entry with type -1; no
                        // server data backs it.
                        if (configuration?.app === FPImportConfigApp.dw) {
                            val si = FPSiteImport()
                            si.label = "Other Site"
                            si.type = -1
                            si.active = true
                            sites.add(si)
                        }

                        requireActivity().runOnUiThread {
                            printButtons()
                        }
                    } catch (e: JSONException) {
                        showErrorAlert(e.localizedMessage)
                    }
                }
                s?.let {
                    showErrorAlert(it)
                }
                // The callback's last expression is Unit, so the lambda returns Unit whichever
                // branches above ran.
                Unit
            }
        } catch (e: UnsupportedEncodingException) {
        }
    }

    fun printButtons() {
        val inflater = layoutInflater
        (select_tv as TextView).setVisibility(View.VISIBLE)
        for (fpsi in sites) {
            val row = inflater.inflate(R.layout.fp_import_arrow_row, btn_holder, false)
            val label_tv = row.findViewById<View>(R.id.label_tv) as TextView
            label_tv.text = fpsi.label
            val label_btn = row.findViewById<View>(R.id.row_btn) as Button
            label_btn.contentDescription = fpsi.label
            // A null active flag counts as inactive, so that site gets the "Coming Soon" label and
            // no click handler.
            if (fpsi.active.unwrap()) {
                label_btn.setOnClickListener {
                    si.site = fpsi
                    si.league_id = ""
                    // The first matching branch wins. For example, a site that has steps and also
                    // useLogin opens the web-steps screen, not the login screen. A type -1 entry
                    // reaches manual draft config only when none of the earlier flags is set.
                    if (si.site.steps.isNotEmpty()) {
                        val fp = FPImportLeagueWebStepsFragment()
                        fp.configuration = configuration
                        launchSharedFragment(fp)
                    } else if (si.site.useHorse) {
                        val fp = FPImportLeagueYahooWebFragment()
                        fp.configuration = configuration
                        launchSharedFragment(fp)
                    } else if (si.site.useLogin) {
                        val fp = FPImportLeagueLoginFragment()
                        fp.configuration = configuration
                        launchSharedFragment(fp)
                    } else if (si.site.useIframe) {
                        val fp = FPImportLeagueWebViewFragment()
                        fp.configuration = configuration
                        launchSharedFragment(fp)
                    } else if (si.site.useLeagueId || si.site.useLeagueUrl) {
                        val fp = FPImportLeagueIDUrlFragment()
                        fp.configuration = configuration
                        launchSharedFragment(fp)
                    } else if (si.site.type == -1) {
                        importInterface.showManualDraftConfig(fpsi)
                    }
                }
                // Runs after the listener is attached, so performClick follows the same route as a
                // user tap.
                if (selectedSite == fpsi.label) {
                    label_btn.performClick()
                }
            } else {
                // Inactive rows show the label in bold through HTML and mark it as not yet
                // available.
                label_tv.setTypeface(null, Typeface.NORMAL)
                label_tv.text = Html.fromHtml("<b>" + fpsi.label + "</b> (Coming Soon)")
            }
            btn_holder!!.addView(row)
        }
    }
}
