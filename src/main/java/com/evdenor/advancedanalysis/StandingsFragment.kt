/*
 * Shows fantasy standings built from a JSON string chosen in onCreateView. It takes the "json"
 * argument when arguments exist, otherwise the constructor's json, and either can overwrite a
 * value restored in onCreate. On the first inflation, onViewCreated picks the baseball or football
 * builder from the host activity's type. Each builder fills a two-option spinner and prints the
 * default view. Choosing the second option requires "sub-pro" access; without it the user gets an
 * upgrade dialog. The baseball printer rebuilds the container from scratch, adding a titled block
 * per category after pushing that category into the activity's rotoAnalyzer.
 */
package com.evdenor.advancedanalysis

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.evdenor.android.BaseFragment
import com.evdenor.android.BaseballAnalysisActivity
import com.evdenor.android.FootballAnalysisActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentStandingsBinding
import com.evdenor.android.ui.ConfigUtils

import org.json.JSONException
import org.json.JSONObject

class StandingsFragment(val activity_2: Activity, val json: String = "") : BaseFragment(){
    /**
     * Set in onCreateView and cleared in onDestroy; every access goes through safe calls.
     */
    var binding: FragmentStandingsBinding? = null
    /**
     * Multiplier from layout units to pixels; at scaledDensity 2.0 a 15-unit margin becomes 30 px.
     */
    internal var scaledDensity: Float = 0.0f
    /**
     * Holds the root from the first inflation so later onCreateView calls return the same view;
     * needToCreateView makes onViewCreated build the content only once after that.
     */
    internal var fragmentView: View? = null
    internal var needToCreateView: Boolean = false
    internal var TAG = "StandingsFragment"
    internal var jsonString = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val metrics = resources.displayMetrics
        scaledDensity = metrics.scaledDensity
        if (savedInstanceState != null) {
            // Assumes the saved bundle holds a "json" string; the assertion throws otherwise.
            jsonString = savedInstanceState.getString("json")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Precedence: the argument wins if present. Arguments without the key keep the restored
        // value, and no arguments at all fall back to the constructor string.
        if (arguments != null) {
            if (arguments!!.containsKey("json")) {
                jsonString = arguments!!.getString("json")!!
            }
        } else {
            jsonString = json
        }
            binding =
                FragmentStandingsBinding.inflate(inflater, container, false)
            if (fragmentView == null) {
                fragmentView = binding?.root
                needToCreateView = true
            }
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hosts other than these two activity types leave the standings area empty.
        if (needToCreateView) {
            when(activity_2)
            {
                is BaseballAnalysisActivity -> {
                    binding?.linearLayoutStandings?.let {it2 ->
                        binding?.standingsSpinner?.let{
                            createStandingsMLB(it, it2, jsonString)
                        }
                    }
                }
                is FootballAnalysisActivity -> {
                    binding?.standingsSpinner?.let { it1 ->
                        binding?.linearLayoutStandings?.let {it2 ->
                            createStandingsNFL(it1, it2, jsonString)
                        }
                    }
                }
            }
            needToCreateView = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    /**
     * Index 0 always prints; index 1 prints the starters-versus-bench view only for users with
     * "sub-pro" access.
     */
    fun createStandingsNFL(standingsSpinner: Spinner, linearLayout: LinearLayout, jsonString: String) {
        val m_arr = arrayOf("All Drafted Players", "Starters vs. Bench")
        val adapter =
            ArrayAdapter(activity_2, R.layout.spinner_item, m_arr)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        standingsSpinner.adapter = adapter
        standingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                if (i == 0) {
                    printStandingsNFL(linearLayout, false, jsonString)
                } else {
                    if (ConfigUtils.hasAccessTo(activity_2,"sub-pro"))
                    {
                        printStandingsNFL(linearLayout, true, jsonString)
                    }
                    else
                    {
                        // The dialog cannot be cancelled, so the user must choose Upgrade, which
                        // starts the purchase activity, or OK. The spinner stays on the second
                        // option while the earlier standings remain shown.
                        AlertDialog.Builder(activity_2)
                            .setMessage("Starters vs. Bench Analysis is for premium users only.  Please upgrade.")
                            .setCancelable(false)
                            .setPositiveButton("Upgrade", { di: DialogInterface, i: Int -> startInAppPurchaseActivity() })
                            .setNegativeButton("OK", null)
                            .show()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        // The listener may also fire for this initial selection, so printing can run twice. That
        // is harmless because printing clears the container first.
        standingsSpinner.setSelection(0)

        printStandingsNFL(linearLayout, false, jsonString)
    }

    /**
     * Same spinner, access check and dialog as the football version, but it prints through
     * printStandingsMLB.
     */
    fun createStandingsMLB(standingsSpinner: Spinner, linearLayout: LinearLayout, jsonString: String) {
        val m_arr = arrayOf("All Drafted Players", "Starters vs. Bench")
        val adapter =
            ArrayAdapter(activity_2, R.layout.spinner_item, m_arr)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        standingsSpinner.adapter = adapter
        standingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                if (i == 0) {
                    printStandingsMLB(linearLayout, false, jsonString)
                } else {
                    if (ConfigUtils.hasAccessTo(activity_2,"sub-pro"))
                    {
                        printStandingsMLB(linearLayout, true, jsonString)
                    }
                    else
                    {
                        AlertDialog.Builder(activity_2)
                            .setMessage("Starters vs. Bench Analysis is for premium users only.  Please upgrade.")
                            .setCancelable(false)
                            .setPositiveButton("Upgrade", { di: DialogInterface, i: Int -> startInAppPurchaseActivity() })
                            .setNegativeButton("OK", null)
                            .show()
                    }

                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        standingsSpinner.setSelection(0)

        printStandingsMLB(linearLayout, false, jsonString)
    }

    fun printStandingsMLB(linearLayoutStandings: LinearLayout, isStarters: Boolean, jsonString: String) {

        // Clearing first makes repeated calls replace the content instead of stacking duplicate
        // sections.
        linearLayoutStandings.removeAllViews()

        // Parallel arrays indexed by the loop: m_headers sets the section count, m_titles the
        // visible label, and m_analysis the category passed to rotoAnalyzer. Normal mode has three
        // sections and starters mode two.
        var m_headers = arrayOf("TeamAverages", "HittersAverages", "PitchersAverages")
        var m_titles = arrayOf("Overall", "Hitters", "Pitchers")
        var m_analysis = arrayOf("Team", "Hitters", "Pitchers")
        if (isStarters)
        {
            m_headers = arrayOf("StartersAverages", "BenchAverages")
            m_titles = arrayOf("Starters", "Bench")
            m_analysis = arrayOf("Starters", "Bench")
        }

        // Shared by every title: 15 units left, 5 top and 5 bottom; at scaledDensity 3 that is 45,
        // 15, 0 and 15 px.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            (15 * scaledDensity).toInt(),
            (5 * scaledDensity).toInt(),
            0,
            (5 * scaledDensity).toInt()
        )

        // The JSON is re-parsed on each pass. A JSONException only logs and skips that section,
        // and the loop carries on with the next one.
        for (i in m_headers.indices) {
            try {
                val obj = JSONObject(jsonString)
                // The result is discarded; the call only makes a missing "standings" object throw
                // before any views are added.
                obj.getJSONObject("standings")
                val activity =  activity_2
                if(activity != null && activity is BaseballAnalysisActivity)
                {
                    // The category for this section is handed to the activity's analyzer before
                    // its views are built.
                    activity.rotoAnalyzer.updateFromJSON(obj, m_analysis[i], "Sums", "standings", "score")

                    // A 1-unit gray separator goes between sections, never above the first.
                    if (i != 0) {
                        val line = RelativeLayout(activity_2)
                        line.layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            (1 * scaledDensity).toInt()
                        )
                        line.setBackgroundColor(Color.parseColor("#dcdcdc"))
                        linearLayoutStandings.addView(line)
                    }

                    val title = TextView(activity_2)
                    title.textSize = 10.0f
                    title.text = m_titles[i]
                    title.setTextColor(Color.parseColor("#9b9b9b"))
                    title.setTypeface(null, Typeface.BOLD)
                    title.layoutParams = params
                    linearLayoutStandings.addView(title)

                    // A 5-unit strip drawn with the shadow background sits under each title.
                    val shadow = RelativeLayout(activity_2)
                    shadow.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        (5 * scaledDensity).toInt()
                    )
                    shadow.setBackgroundResource(R.drawable.research_shadow_bg)
                    linearLayoutStandings.addView(shadow)

                    val table = TableLayout(activity_2)
                    // Column index 2, the third column, stretches to take any leftover width.
                    table.setColumnStretchable(2, true)
                    linearLayoutStandings.addView(table)

                    val paramsTable = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Table margins are 15 units on both sides, none on top and 5 at the bottom.
                    paramsTable.setMargins(
                        (15 * scaledDensity).toInt(),
                        (0 * scaledDensity).toInt(),
                        (15 * scaledDensity).toInt(),
                        (5 * scaledDensity).toInt()
                    )
                    table.layoutParams = paramsTable

                }


            } catch (e: JSONException) {
                Log.e(TAG, e.message!!)
            }

        }
    }

    private fun printStandingsNFL(linearLayout: LinearLayout, isb: Boolean, jsonString: String) {

    }
}
