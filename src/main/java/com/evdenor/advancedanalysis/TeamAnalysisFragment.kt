/*
 * Builds a team ranking screen from the JSON string held by BaseballAnalysisActivity. onCreateView
 * inflates the binding once and caches its root view, so onViewCreated runs initView only after
 * that first inflate. initView wires two spinners, one choosing team or starters and one choosing
 * averages or totals, then printTeamAnalysis fills all four category layouts up front. Each
 * spinner selection updates selectedScope or selectedAggregation and calls checkFilters, which
 * shows the one layout matching both choices and hides the other three, so switching filters never
 * reparses the JSON.
 */
package com.evdenor.advancedanalysis

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.evdenor.android.BaseFragment
import com.evdenor.android.BaseballAnalysisActivity
import com.evdenor.android.FootballAnalysisActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentTeamAnalysisBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TeamAnalysisFragment : BaseFragment() {
    var binding: FragmentTeamAnalysisBinding? = null
    val SHOW_STARTERS = 1
    val SHOW_TOTALS = 1
    var SHOW_TEAM: Int = 0
        private set
    var SHOW_AVG: Int = 0
        private set
    /**
     * Holds 0 or 1, compared with the SHOW_ values in checkFilters; since SHOW_TEAM and SHOW_AVG
     * are 0 and SHOW_STARTERS and SHOW_TOTALS are 1, each pair of values matches exactly one of
     * the four layouts.
     */
    var selectedAggregation = 0
    var selectedScope = 0
    /**
     * Copied from BaseballAnalysisActivity on every onCreateView call; printAnalysis parses it
     * again for each of the four layouts.
     */
    internal var jsonString: String = ""
    internal var fragmentView: View? = null
    /**
     * True only right after a fresh inflate, so initView builds spinners and rows once per cached
     * view rather than on every view re-creation.
     */
    internal var needToCreateView = false
    /**
     * Set in onCreate and used to turn fixed sizes into pixels, e.g. a margin of 15 at
     * scaledDensity 2.0 becomes 30 px; it stays 0 until onCreate runs.
     */
    internal var scaledDensity = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scaledDensity = resources.displayMetrics.scaledDensity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        arguments
        jsonString = BaseballAnalysisActivity.jsonString
        // The binding is inflated only while no view is cached; later calls return the same root
        // view with the rows already built inside it.
        if (fragmentView == null) binding = FragmentTeamAnalysisBinding.inflate(inflater, container, false)

        if (fragmentView == null) {
            fragmentView = binding?.root as View?
            needToCreateView = true
        }
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (needToCreateView) {
            if (activity is BaseballAnalysisActivity) {
                initView()
            } else if (activity is FootballAnalysisActivity) {

            }
            needToCreateView = false

        }

    }

    fun initView(){
        var analysisStarterSpinnerValue: Array<String?> =
                arrayOf("Team", "Starters Only")
        var analysisStarterAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
                requireContext(),
                R.layout.spinner_item,
                analysisStarterSpinnerValue
        )
        analysisStarterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        var analysisStarterSpinner = binding?.analysisStarterSpinner
        analysisStarterSpinner?.setAdapter(analysisStarterAdapter)
        analysisStarterSpinner?.setSelection(0)
        analysisStarterSpinner?.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is "Team" and position 1 is "Starters Only", matching the array order
                // above.
                if (position == 0) {
                    selectedScope = SHOW_TEAM
                } else {
                    selectedScope = SHOW_STARTERS
                }
                // Only visibility changes here; the rows for every combination already exist.
                checkFilters()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }

        })
        var analysisTotalSpinnerValue: Array<String?> = arrayOf("Averages", "Totals")
        var analysisTotalAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
                requireContext(),
                R.layout.spinner_item,
                analysisTotalSpinnerValue
        )
        analysisTotalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        var analysisTotalSpinner = binding?.analysisTotalSpinner
        analysisTotalSpinner?.setAdapter(analysisTotalAdapter)
        analysisTotalSpinner?.setSelection(0)
        analysisTotalSpinner?.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is "Averages" and position 1 is "Totals", matching the array order
                // above.
                if (position == 0) {
                    selectedAggregation = SHOW_AVG
                } else {
                    selectedAggregation = SHOW_TOTALS
                }
                checkFilters()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }

        })

        // All four layouts are filled regardless of the spinner choices; visibility alone decides
        // which one the user sees.
        printTeamAnalysis()
    }

    fun printTeamAnalysis() {
        binding?.linearLayoutCategoriesTeamAvg?.let { printAnalysis(it, "Team", "Averages") }
        // The JSON key for totals is "Sums", not "Totals" as in the spinner label.
        binding?.linearLayoutCategoriesTeamTot?.let { printAnalysis(it, "Team", "Sums") }
        binding?.linearLayoutCategoriesStartersAvg?.let { printAnalysis(it, "Starters", "Averages") }
        binding?.linearLayoutCategoriesStartersTot?.let { printAnalysis(it, "Starters", "Sums") }
    }

    /**
     * Reads jsonString[first][second].categories, a list of groups each holding its own categories
     * list; every stat there appends a grey bold title, a shadow strip and a table of teams to
     * layout, in that order. A missing key or wrong type throws JSONException, which is logged and
     * ends the loops, leaving any views already added in place.
     */
    fun printAnalysis(layout: LinearLayout, first: String, second: String) {
        try {
            val `object` = JSONObject(jsonString)
            val jsonArray: JSONArray =
                    `object`.getJSONObject(first).getJSONObject(second).getJSONArray("categories")

            var lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // One lp instance is shared by every category title; margins truncate to whole pixels,
            // e.g. 5 * 2.75 = 13.75 gives 13.
            lp.setMargins((15 * scaledDensity).toInt(), (5 * scaledDensity).toInt(), 0, (5 * scaledDensity).toInt())

            var rlp: TableLayout.LayoutParams = TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every rank, name and score cell shares tlp, giving each row a fixed height of 25
            // scaled units.
            var tlp: TableRow.LayoutParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    (25 * scaledDensity).toInt()
            )

            for (i in 0 until jsonArray.length()) {
                val objCategory = jsonArray.getJSONObject(i)
                val jsonArray1: JSONArray = objCategory.getJSONArray("categories")

                for (j in 0 until jsonArray1.length()) {
                    val o1 = jsonArray1.getJSONObject(j)
                    val statName: String = o1.getString("statName")

                    // j restarts at 0 for each outer group, so the first stat of every group gets
                    // no divider while later ones get a one-unit grey line above their title.
                    if (j != 0) {
                        val rlDivider = RelativeLayout(context)
                        val lpRl = LinearLayoutCompat.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                (1 * scaledDensity).toInt()
                        )
                        rlDivider.setLayoutParams(lpRl)
                        rlDivider.setBackgroundColor(Color.parseColor("#dcdcdc"))
                        layout.addView(rlDivider)
                    }
                    val tvCategory = TextView(context)
                    tvCategory.textSize = 10f
                    tvCategory.text = statName
                    tvCategory.setTextColor(
                            Color.parseColor("#9b9b9b")
                    )
                    tvCategory.setTypeface(null, Typeface.BOLD)
                    tvCategory.layoutParams = lp
                    layout.addView(tvCategory)

                    val rlShadow = RelativeLayout(context)
                    val lpShadow = LinearLayoutCompat.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (5 * scaledDensity).toInt()
                    )
                    rlShadow.setLayoutParams(lpShadow)
                    rlShadow.setBackgroundResource(R.drawable.research_shadow_bg)
                    layout.addView(rlShadow)

                    val table = TableLayout(context)
                    // Column 1 holds the name, so it takes any spare width while rank and score
                    // keep their content width.
                    table.setColumnStretchable(1, true)

                    val teamStandings = o1.getJSONArray("teams")

                    for (k in 0 until teamStandings.length()) {
                        val teamStanding = teamStandings.getJSONObject(k)

                        val row = TableRow(context)
                        row.setLayoutParams(rlp)
                        table.addView(row)

                        //rank
                        val tvRank = TextView(context)
                        tvRank.setLayoutParams(tlp)
                        // The rank shown is the position in the teams array plus one, so the array
                        // order decides the ranking; no rank field is read from the JSON.
                        tvRank.text = "" + (k + 1)
                        tvRank.textSize = 12f
                        tvRank.setSingleLine(true)
                        tvRank.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
                        tvRank.gravity = Gravity.CENTER
                        row.addView(tvRank)
                        //name
                        val tvName = TextView(context)
                        tvName.layoutParams = tlp
                        tvName.textSize = 12f
                        tvName.text = teamStanding.getString("name")
                        tvName.setSingleLine(true)
                        tvName.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
                        tvName.gravity = Gravity.CENTER_VERTICAL
                        row.addView(tvName)
                        //score
                        val tvScore = TextView(context)
                        tvScore.layoutParams = tlp
                        tvScore.textSize = 12f
                        tvScore.text = teamStanding.getString("score")
                        tvScore.setSingleLine(true)
                        tvScore.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
                        tvScore.gravity = Gravity.CENTER_VERTICAL
                        row.addView(tvScore)
                        // getBoolean throws if isUser is missing, which stops the whole layout
                        // through the catch below; the user's own team gets an orange row with
                        // white text.
                        if (teamStanding.getBoolean("isUser")) {
                            row.setBackgroundColor(Color.parseColor("#EAA844"))
                            tvRank.setTextColor(Color.WHITE)
                            tvName.setTextColor(Color.WHITE)
                            tvScore.setTextColor(Color.WHITE)
                        } else {
                            tvRank.setTextColor(Color.BLACK)
                            tvName.setTextColor(Color.BLACK)
                            tvScore.setTextColor(Color.BLACK)
                        }
                    }

                    layout.addView(table)

                    // These params are set after addView and give the table side margins of 15
                    // scaled units and a bottom margin of 5.
                    val lpTable = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lpTable.setMargins(
                            (15 * scaledDensity).toInt(),
                            (0 * scaledDensity).toInt(),
                            (15 * scaledDensity).toInt(),
                            (5 * scaledDensity).toInt()
                    )
                    table.setLayoutParams(lpTable)
                }
            }
        } catch (e: JSONException) {
            Log.e("ex", e.localizedMessage)
        }
    }

    /**
     * Shows only the layout whose scope and aggregation both match the current spinner choices and
     * sets the other three to GONE, so they take no space.
     */
    private fun checkFilters() {
        binding?.linearLayoutCategoriesTeamAvg?.let {
            it.visibility = if ((selectedScope == SHOW_TEAM)
                && (selectedAggregation == SHOW_AVG)
            ) View.VISIBLE
            else View.GONE
        }
        binding?.linearLayoutCategoriesTeamTot?.let {
            it.visibility = if ((selectedScope == SHOW_TEAM)
                && (selectedAggregation == SHOW_TOTALS)
            ) View.VISIBLE
            else View.GONE
        }
        binding?.linearLayoutCategoriesStartersAvg?.let {
            it.visibility = if ((selectedScope == SHOW_STARTERS)
                && (selectedAggregation == SHOW_AVG)
            ) View.VISIBLE
            else View.GONE
        }
        binding?.linearLayoutCategoriesStartersTot?.let {
            it.visibility = if ((selectedScope == SHOW_STARTERS)
                && (selectedAggregation == SHOW_TOTALS)
            ) View.VISIBLE
            else View.GONE
        }
    }
}
