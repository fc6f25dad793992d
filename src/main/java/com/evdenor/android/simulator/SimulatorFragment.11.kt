package com.evdenor.android.simulator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import java.text.DecimalFormat
import java.util.TreeSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    /**
     * Multiplies every size in this class. While it stays 0, those paddings, margins and heights
     * all come out as 0 px.
     */
    private var scaledDensity: Float = 0f
    lateinit var publisherInterstitialAd: PublisherInterstitialAd

    private var context: Context? = null

    private val TAG = SimulatorFragment::class.java.simpleName

    private var strengths: ArrayList<String> = ArrayList()
    private var weaknesses: ArrayList<String> = ArrayList()
    lateinit var draft: Draft

    /**
     * Fills the analysis screen from the result JSON. It needs the fragment's view and context to
     * exist and draft to be assigned, otherwise requireView, context!! or the lateinit read
     * throws.
     */
    fun processAnalysis(mainObject: JSONObject, pct: Double, grade: String) {


        if (ConfigUtils.isMLB()) {
            createMLBStandingsSpinner(mainObject)
        } else {

            // NFL standings come from the "standings" sub-object, while the MLB spinner receives
            // the whole object.
            val standings: JSONObject = mainObject.optJSONObject("standings")
            createNFLStandingsSpinner(standings)

        }


        val score = requireView().findViewById<View>(R.id.scoreText) as TextView
        score.text = pct.toString() + " out of 100"

        val gradeTxt = requireView().findViewById<View>(R.id.gradeText) as TextView
        gradeTxt.text = grade

        // Grade colour bands: a score above 87 gets a green background, 73 to 86 inclusive grey,
        // and below 73 red.
        if (pct > 87) {
            val bg = requireView().findViewById<View>(R.id.analysis_grade_background) as RelativeLayout
            bg.background = resources.getDrawable(R.drawable.analysis_grade_back_green)


        } else if (pct in 73.0..86.0) {
            val bg = requireView().findViewById<View>(R.id.analysis_grade_background) as RelativeLayout
            bg.background = resources.getDrawable(R.drawable.analysis_grade_back_grey)

        } else if (pct < 73) {
            val bg = requireView().findViewById<View>(R.id.analysis_grade_background) as RelativeLayout
            bg.background = resources.getDrawable(R.drawable.analysis_grade_back_red)

        }

        val cache = SportCache.getCache("nfl")

        val tableParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Row height is 25 times scaledDensity. For example, a scaledDensity of 2.0 gives 50 px.
        val textParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (25 * scaledDensity).toInt())

        // Alternates the row background shade
        var darkShade = true


        // Only the user's own drafter, at draft.userPos, is listed.
        val roster = draft.drafters[draft.userPos].roster

        (requireView().findViewById<View>(R.id.analysisRosterLayout) as TableLayout).removeAllViews()

        // The table was cleared above, so calling this again rebuilds the roster list instead of
        // appending to it.
        for (rosterPlayer in roster) {
            // Roster entries whose player id is not in the cache are skipped. Skipping them does
            // not advance the row shading.
            val player = cache.getPlayerFromId(rosterPlayer.playerId)
                    ?: continue

            val tr = TableRow(context!!)
            tr.layoutParams = tableParams
            (requireView().findViewById<View>(R.id.analysisRosterLayout) as TableLayout).addView(tr)

            val pos = TextView(context!!)
            pos.layoutParams = textParams
            pos.text = rosterPlayer.slot
            pos.textSize = 12f
            pos.isSingleLine = true
            pos.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            pos.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            pos.setTextColor(Color.parseColor("#b1b1b1"))
            tr.addView(pos)

            val name = TextView(context!!)
            name.layoutParams = textParams
            name.textSize = 12f
            name.text = player.fullName
            name.isSingleLine = true
            name.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            name.gravity = Gravity.CENTER_VERTICAL
            name.setTypeface(null, Typeface.BOLD)
            name.setTextColor(Color.parseColor("#767676"))
            tr.addView(name)

            val team = TextView(context!!)
            team.layoutParams = textParams
            team.textSize = 12f
            team.text = player.realTeam
            team.isSingleLine = true
            team.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
            team.gravity = Gravity.CENTER_VERTICAL
            team.setTextColor(Color.parseColor("#989898"))
            tr.addView(team)

            if (darkShade) {
                tr.setBackgroundColor(Color.parseColor("#f7f7f7"))
            } else {
                tr.setBackgroundColor(Color.parseColor("#ffffff"))
            }

            // Rows alternate shades, starting with #f7f7f7 for the first row.
            darkShade = !darkShade

        }

        var strengthText = ""

        // Sorts case-insensitively and drops entries that differ only by case; the first-added
        // spelling is kept. For example, ["speed", "Depth", "Speed"] becomes ["Depth", "speed"].
        strengths = ArrayList(TreeSet(String.CASE_INSENSITIVE_ORDER).apply { addAll(strengths) })

        if (!strengths.isEmpty()) {

            for (st in strengths) {
                // A comma and space go only between items, never before the first.
                if (strengthText.isNotEmpty()) {
                    strengthText += ", "
                }
                strengthText = strengthText + st
            }

            (requireView().findViewById<View>(R.id.strengthsText) as TextView).text = strengthText

        } else {
            (requireView().findViewById<View>(R.id.strengthsText) as TextView).text = "None"

        }

        var weaknessText = ""

        weaknesses = ArrayList(TreeSet(String.CASE_INSENSITIVE_ORDER).apply { addAll(weaknesses) })

        if (!weaknesses.isEmpty()) {

            for (st in weaknesses) {
                if (weaknessText.isNotEmpty()) {
                    weaknessText += ", "
                }
                weaknessText += st
            }

            (requireView().findViewById<View>(R.id.weaknessesText) as TextView).text = weaknessText

        } else {
            (requireView().findViewById<View>(R.id.weaknessesText) as TextView).text = "None"
        }

        // The cover is hidden only after the grade, roster and strengths have been filled in.
        requireView().findViewById<RelativeLayout>(R.id.analyzer_cover).visibility = View.GONE


        // The ad is shown 50 ms later rather than straight away. The isInitialized check is needed
        // because reading an unassigned lateinit property throws.
        Handler().postDelayed({
            if (::publisherInterstitialAd.isInitialized && publisherInterstitialAd.isLoaded) {
                publisherInterstitialAd.show()
            }
        }, 50)

    }

    fun createNFLStandingsSpinner(standingsObject: JSONObject) {
        val spinnerItems = arrayOf("All Drafted Players", "Starters vs. Bench")
        val spinnerAdapter = ArrayAdapter(context!!, R.layout.spinner_item, spinnerItems)

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().findViewById<Spinner>(R.id.standingsSpinner).adapter = spinnerAdapter

        requireView().findViewById<Spinner>(R.id.standingsSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
                // Position 0 shows a single "Overall" section; any other position shows "Starters"
                // and "Bench".
                if (i == 0)
                    printStandingsNFL(false, standingsObject)
                else
                    printStandingsNFL(true, standingsObject)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        // Selecting position 0 makes the overall standings the initial view.
        requireView().findViewById<Spinner>(R.id.standingsSpinner).setSelection(0);
    }


    fun printStandingsNFL(isStarters: Boolean, standings: JSONObject) {

        (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).removeAllViews()

        // The titles also serve as the keys looked up in the standings JSON. Renaming a title
        // changes which array is read.
        var standingTitles = arrayOf("Overall")
        var standingTypes = arrayOfNulls<String>(1)
        standingTypes[0] = "Overall"
        if (isStarters) {
            standingTitles = arrayOf("Starters", "Bench")
            standingTypes = arrayOf("Starters", "Bench")

        }

        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins((15 * scaledDensity).toInt(), (5 * scaledDensity).toInt(), 0, (5 * scaledDensity).toInt())

        for (i in standingTitles.indices) {
            try {
                // A 1-pixel-scaled grey rule separates each section from the one before; the first
                // section has none.
                if (i != 0) {
                    val spacer = RelativeLayout(context!!)
                    val spacerParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt())
                    spacer.layoutParams = spacerParams
                    spacer.setBackgroundColor(Color.parseColor("#dcdcdc"))
                    (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(spacer)
                }


                val divider = TextView(context!!)
                divider.textSize = 10f
                divider.text = standingTitles[i]
                divider.setTextColor(Color.parseColor("#9b9b9b"))
                divider.setTypeface(null, Typeface.BOLD)
                divider.layoutParams = lp
                (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(divider)

                val shadow = RelativeLayout(context!!)
                val shadowParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (5 * scaledDensity).toInt())
                shadow.layoutParams = shadowParams
                shadow.setBackgroundResource(R.drawable.research_shadow_bg)
                (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(shadow)


                val st = TableLayout(context!!)
                // Column 2 holds the score bar and stretches to fill the row's remaining width.
                st.setColumnStretchable(2, true)

                // The section key must match a key in the standings object exactly, e.g.
                // "Overall", "Starters" or "Bench".
                val standingsJSONArray: JSONArray = standings.optJSONArray(standingTitles[i])

                createProjectionsTable(st, standingsJSONArray)

                (requireView().findViewById<View>(R.id.linearLayoutStandings) as LinearLayout).addView(st)

                val standingParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                standingParams.setMargins((15 * scaledDensity).toInt(), (0 * scaledDensity).toInt(), (15 * scaledDensity).toInt(), (5 * scaledDensity).toInt())
                st.layoutParams = standingParams


            } catch (e: JSONException) {
            }
        }
    }

    fun createProjectionsTable(tableLayout: TableLayout, standingsType: JSONArray) {

        val tableParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val textParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (25 * scaledDensity).toInt())


        // Every bar is scaled against the first entry's score, so that entry draws as a full bar.
        // If the first entry has no "score", 1000 is used as the reference.
        val topScore = standingsType.optJSONObject(0).optInt("score", 1000)

        // The "#" pattern prints a whole number with no grouping separators, e.g. 1234 prints as
        // "1234".
        val df = DecimalFormat("#")

        for (j in 0 until standingsType.length()) {
            val obj = standingsType.optJSONObject(j)
            val score = obj.optInt("score", 0)


            val tr = TableRow(context!!)
            tr.layoutParams = tableParams

            tableLayout.addView(tr)

            val name = TextView(context!!)
            name.layoutParams = textParams
            name.text = obj.optString("name")
            name.textSize = 12f
            name.isSingleLine = true
            name.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            name.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            tr.addView(name)

            val owner_name = TextView(context!!)
            owner_name.layoutParams = textParams
            owner_name.textSize = 12f
            // This column is always left empty here; it only takes up space in the row.
            owner_name.text = ""
            owner_name.isSingleLine = true
            owner_name.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            owner_name.gravity = Gravity.CENTER_VERTICAL
            tr.addView(owner_name)

            //Score graphics

            val bar = LinearLayout(context!!)
            val barParams = TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (11 * scaledDensity).toInt())
            barParams.setMargins(10, (7 * scaledDensity).toInt(), (20 * scaledDensity).toInt(), 0)
            bar.layoutParams = barParams
            bar.setBackgroundColor(Color.parseColor("#cccccc"))
            bar.orientation = LinearLayout.HORIZONTAL
            bar.setPadding((1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt())

            tr.addView(bar)


            val participant_id = obj.optInt("id", -1)

            // The row is treated as the user's when its "id" matches the user's drafter id or when
            // the entry sets "isUser". Either test alone is enough.
            val color = if (participant_id == draft.drafters[draft.userPos].id || obj.optBoolean("isUser", false)) "#717171" else "#d8d8d8"

            // Example: with a reference score of 1500, a score of 1200 gives 80.0. The filled part
            // then gets weight 80 and the empty part weight 20.
            val percent = score.toDouble() / topScore * 100

            val progressBar = LinearLayout(context!!)

            Log.v(TAG, percent.toString())
            val progressBarParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, percent.toFloat())
            progressBar.layoutParams = progressBarParams
            progressBar.setBackgroundColor(Color.parseColor(color))

            bar.addView(progressBar)

            val emptyBar = LinearLayout(context!!)
            // The empty part's weight is what remains of 100. Together with the filled part, the
            // weights sum to 100 for any percent.
            val emptyBaryParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - percent.toFloat())
            emptyBar.setBackgroundColor(Color.parseColor("#ffffff"))
            emptyBar.layoutParams = emptyBaryParams

            bar.addView(emptyBar)

            val score_obj = TextView(context!!)
            score_obj.layoutParams = textParams
            score_obj.textSize = 12f
            score_obj.text = df.format(score)
            score_obj.isSingleLine = true
            score_obj.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
            score_obj.gravity = Gravity.CENTER_VERTICAL
            tr.addView(score_obj)

            // This repeats the user test above, so the highlighted row and the darker bar always
            // go to the same entry.
            if (obj.optInt("id", -1) == draft.drafters[draft.userPos].id || obj.optBoolean("isUser", false)) {
                tr.setBackgroundColor(Color.parseColor("#EAA844"))
                name.setTextColor(Color.WHITE)
                owner_name.setTextColor(Color.WHITE)
                score_obj.setTextColor(Color.WHITE)

            } else {
                name.setTextColor(Color.BLACK)
                owner_name.setTextColor(Color.BLACK)
                score_obj.setTextColor(Color.BLACK)

            }
        }
    }


    fun createMLBStandingsSpinner(jsonObject: JSONObject) {

        val spinnerItems = arrayOf("All Drafted Players", "Starters vs. Bench")
        val spinnerAdapter = ArrayAdapter(context!!, R.layout.spinner_item, spinnerItems)

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().findViewById<Spinner>(R.id.standingsSpinner).adapter = spinnerAdapter

        requireView().findViewById<Spinner>(R.id.standingsSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Same mapping as the NFL spinner: position 0 shows the overall standings, any other
            // position shows starters versus bench.
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
                if (i == 0)
                    printStandingsMLB(false, jsonObject)
                else
                    printStandingsMLB(true, jsonObject)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        requireView().findViewById<Spinner>(R.id.standingsSpinner).setSelection(0);
    }

}
