package com.evdenor.android.simulator

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.evdenor.android.BaseballAnalysisActivity
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.FootballAnalysisActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface
{
    private var context: Context? = null
    private var scaledDensity: Float = Resources.getSystem().displayMetrics.scaledDensity

    internal lateinit var draft: Draft
    internal lateinit var analysisObject: JSONObject

    internal var subscriptions: CompositeDisposable? = null
    private val gson = Gson()

    private val clockHandler = Handler()

    private var timeLeft = 0
    private var draftClock = 0
    private var scoringType: String? = null

    private val defaultTabListener = DefaultTabListener()
    private val postAnalysisTabListener = PostAnalysisTabListener()

    fun printStandingsMLB(isStarters: Boolean, jsonObject: JSONObject)
    {
        // Clearing first keeps repeated calls from stacking duplicate sections.
        requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).removeAllViews()

        var statNames = arrayOf("TeamAverages", "HittersAverages", "PitchersAverages")
        var labels = arrayOf("Overall", "Hitters", "Pitchers")
        var StandingsTypes = arrayOf("Team", "Hitters", "Pitchers")

        // Starters mode replaces the three Overall/Hitters/Pitchers sections with two
        // Starters/Bench sections. labels, statNames and StandingsTypes must stay the same length.
        if (isStarters)
        {
            statNames = arrayOf("StartersAverages", "BenchAverages")
            labels = arrayOf("Starters", "Bench")
            StandingsTypes = arrayOf("Starters", "Bench")
        }

        val projectionsTextPadding = 15
        val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Margins are in pixels, scaled by the system scaledDensity. For example, 15 at density
        // 2.0 gives 30px.
        tvParams.setMargins((projectionsTextPadding * this.scaledDensity).toInt(), (5 * this.scaledDensity).toInt(), 0, (5 * this.scaledDensity).toInt())

        for (y in labels.indices)
        {
            // Each section expects the path <type> → Sums → standings. A missing key throws
            // JSONException and stops the remaining sections.
            val standingsObject = jsonObject.getJSONObject(StandingsTypes[y]).getJSONObject("Sums").getJSONArray("standings")

            // The divider goes only between sections, never above the first.
            if (y != 0)
            {
                val horizontalLine = RelativeLayout(this.context!!)
                horizontalLine.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (1 * this.scaledDensity).toInt())
                horizontalLine.setBackgroundColor(Color.parseColor("#dcdcdc"))
                requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(horizontalLine)
            }

            val projStatsTitle = TextView(this.context!!)
            projStatsTitle.textSize = 10f
            projStatsTitle.text = labels[y]
            projStatsTitle.setTextColor(Color.parseColor("#9b9b9b"))
            projStatsTitle.setTypeface(null, Typeface.BOLD)

            // One params object is shared by every section title.
            projStatsTitle.layoutParams = tvParams
            requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(projStatsTitle)

            val shadow = RelativeLayout(this.context!!)
            shadow.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (5 * this.scaledDensity).toInt())
            shadow.setBackgroundResource(R.drawable.research_shadow_bg)

            requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(shadow)

            val standingsTable = TableLayout(this.context!!)
            // Column 2 stretches to take the table's leftover width.
            standingsTable.setColumnStretchable(2, true)

            createProjectionsTable(standingsTable, standingsObject)

            requireView().findViewById<LinearLayout>(R.id.linearLayoutStandings).addView(standingsTable)

            val lp2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp2.setMargins((projectionsTextPadding * this.scaledDensity).toInt(), (0 * this.scaledDensity).toInt(), (projectionsTextPadding * this.scaledDensity).toInt(), (5 * this.scaledDensity).toInt())
            standingsTable.layoutParams = lp2
        }
    }

    protected fun setDraftAnalysisTab()
    {
        requireView().findViewById<TabLayout>(R.id.tabIndicator).removeAllTabs()
        // The simulator listener is removed first so tab selections reach only the post-analysis
        // listener. Adding the first tab to an empty TabLayout selects it before
        // postAnalysisTabListener is attached, so that selection is not delivered to it.
        requireView().findViewById<TabLayout>(R.id.tabIndicator).removeOnTabSelectedListener(defaultTabListener)
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Grade"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Projections"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Rosters"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Draft Log"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addOnTabSelectedListener(postAnalysisTabListener)
    }

    fun onDrawerGetHelp()
    {
        val alertDialog = android.app.AlertDialog.Builder(this.context!!)

        val title = TextView(this.context!!)
        title.text = "Help / Information"
        title.setPadding(10, 10, 10, 10) // Set Padding
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.BLACK)
        title.textSize = 20f
        alertDialog.setCustomTitle(title)
        val webView = WebView(this.context!!)

        val imageURL = "https:\\help.example/faq/android_mock_draft_mlb.html"

        webView.loadUrl(imageURL)
        webView.webViewClient = object : WebViewClient()
        {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
            {
                return false
            }
        }

        alertDialog.setView(webView)
        alertDialog.setNegativeButton("Close"
        ) { dialog, _ -> dialog.dismiss() }

        alertDialog.show()
    }

    private fun displayAnalysisTitleBar()
    {
        requireView().findViewById<ImageView>(R.id.nav_settings).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.round_count_tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.pick_placement_tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.nav_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.nav_title).text = "Draft Analysis"
    }

    fun updateDraft(response: JsonObject)
    {
        val updatedDraft = this.gson.fromJson(response.toString(), Draft::class.java)
        // Universe and roster positions are always taken from the current draft, replacing
        // whatever the response held for them.
        updatedDraft.universe = draft.universe
        updatedDraft.rosterPositions = draft.rosterPositions
        // Team count follows the drafter list, so saveToIntent can index drafters up to teamCount.
        updatedDraft.teamCount = updatedDraft.drafters.size
        // Integer division gives completed rounds plus one. For example, 10 drafters and 23 picks
        // give 23 / 10 = 2, so round 3. An empty drafters list throws ArithmeticException here.
        updatedDraft.round = updatedDraft.picks.size / updatedDraft.drafters.size  + 1

        this.draft = updatedDraft.copy()
    }

    private fun showGradeAnalysis()
    {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.GONE
    }

    private fun showStandings()
    {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
    }

    private fun hideSimulatorViews()
    {
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
    }

    // display confirmation for exiting mock draft.
    fun displayExitWindow()
    {
        // The dialog cannot be cancelled by tapping outside, so one of the two buttons must be
        // chosen.
        androidx.appcompat.app.AlertDialog
                .Builder(this.context!!)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton("Yes") { di: DialogInterface, _: Int ->
                    di.dismiss()
                    // Yes closes both the dialog and this fragment.
                    dismiss()
                }.setNegativeButton("No", null).show()
    }

    fun displayAdvancedAnalysis()
    {
        val draftCount = ConfigureMockDraftActivity.getConfigValue(this.context, "Count_Draft")
        val reviewEverAttempted = ConfigureMockDraftActivity.getConfigValue(this.context, "RateNever") > 0

        try
        {
            (activity as MainActivity).launchReviewFlow()
        }
        catch (e: Exception)
        {

        }

        // The review prompt appears only if RateNever is not above 0, and only on draft counts 5,
        // 15, 30, 45 and so on. A count of 0 also passes the modulo test.
        if (!reviewEverAttempted && (draftCount == 5 || draftCount % 15 == 0))
        {
            (activity as MainActivity).launchReviewFlow()

            // Count_Draft is advanced only on this branch.
            ConfigureMockDraftActivity.setConfigValue(this.context!!, "Count_Draft", (draftCount + 1))
        }
        else
        {
            // An empty username counts as logged out.
            val needsToLogin = LogInService.getUsername(this.context!!).isEmpty()

            if(needsToLogin)
            {
                AlertDialog
                        .Builder(this.context!!)
                        .setMessage("You must be logged in to view the detailed analysis.")
                        .setCancelable(false)
                        .setPositiveButton("Login")
                        { _: DialogInterface, _: Int ->
                            (activity as MainActivity).showLogIn(false, "You must be logged in to view the detailed analysis.")

                        }.setNegativeButton("No Thanks", null).show()
            }
            else
            {
                if (ConfigUtils.isMLB())
                {
                    // Baseball analysis receives the JSON through a static field, while football
                    // receives it as the "json" extra.
                    BaseballAnalysisActivity.jsonString = this.analysisObject.toString()

                    val intent = Intent(activity, BaseballAnalysisActivity::class.java)
                    intent.putExtra("pickLog", draft.picks.map { a -> a.id }.toString())

                    saveToIntent(intent)

                    startActivity(intent)
                }
                else
                {
                    val intent = Intent(activity, FootballAnalysisActivity::class.java)
                    intent.putExtra("json", this.analysisObject.toString())
                    // userPos must be a valid index into drafters.
                    intent.putExtra("userId", this.draft.drafters[this.draft.userPos].id)
                    intent.putExtra("myPickLog", draft.picks.map { a -> a.id }.toString())

                    saveToIntent(intent)

                    startActivity(intent)
                }
            }
        }
    }

    private fun saveToIntent(intent: Intent)
    {
        intent.putExtra("teamCount", this.draft.teamCount)
        intent.putExtra("userPos", this.draft.userPos)
        // The clock extra is always 10, whatever draftClock holds.
        intent.putExtra("clock", 10)
        intent.putExtra("scoringType", scoringType)
        intent.putExtra("universe", draft.universe)
        intent.putExtra("positionDesc", draft.rosterPositions)
        intent.putExtra("pickLog", draft.picks.map { a -> a.id }.toString())
        intent.putExtra("round", draft.round)

        // This reads drafters 0 until teamCount, so teamCount must not exceed the drafter list.
        // Every player entry must be a Long or the cast throws.
        for (i in 0 until this.draft.teamCount)
        {
            intent.putExtra("team$i", this.draft.drafters[i].players.map { it as Long }.toLongArray())
            intent.putExtra("teamName$i", this.draft.drafters[i].name)
        }

        if(this.draft != null)
        {
            intent.putExtra("draftKey", this.draft.mockDraftKey)
        }
    }

    override fun onResume()
    {
        super.onResume()

        // The nfl cache is requested on each resume until it reports loaded.
        if (!SportCache.getCache("nfl").isLoaded)
        {
            SportCache.getCache("nfl").loadPlayers(this.requireActivity() as ContextWrapper)
        }

        // Pending clock callbacks are dropped before any restart, so two clock loops never run at
        // once.
        this.clockHandler.removeCallbacksAndMessages(null)
        // A draftClock of 0 leaves the clock stopped.
        if (this.draftClock != 0)
        {
            // The clock restarts for a draft still in progress, or for a completed draft whose
            // round exceeds its roster slot count. For example, "QB,RB,RB" gives 3 slots, so round
            // 4 or later.
            if(this.draft.isCompleted && this.draft.round > this.draft.rosterPositions.split(",").size)
            {
                startClock(this.timeLeft)
            }
            else if(!this.draft.isCompleted)
            {
                startClock(this.timeLeft)
            }
        }

        // findViewById returns null when the layout has no pickAnimationModal, so hiding it is
        // skipped.
        if(requireView().findViewById<RelativeLayout>(R.id.pickAnimationModal) != null)
        {
            requireView().findViewById<RelativeLayout>(R.id.pickAnimationModal).visibility = View.GONE
        }
    }

    override fun onPause()
    {
        super.onPause()
        this.pauseTimer()

        // clear() disposes current subscriptions but leaves the container usable for new ones
        // after resume.
        this.subscriptions?.clear()
    }
}
