/*
 * Shows a full-screen dialog with post-draft analysis of an auction draft, built from a JSON
 * analysis string and the parceled draft passed in its arguments. onAttach unpacks both, onCreate
 * records the scaled density used for every pixel size, and onViewCreated builds the tab strip,
 * the strengths/weaknesses summary, the sport-specific team analysis and the draft board in one
 * pass. The NFL path draws one points-bar table per position. The MLB path renders four category
 * lists up front, and two spinners pick which one is visible through selectedScope,
 * selectedAggregation and checkFilters. The two tabs only switch visibility between the analysis
 * layout and the draft board, without rebuilding anything.
 */
package com.evdenor.advancedanalysis

import android.content.Context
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
import androidx.fragment.app.DialogFragment

import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentAuctionAdvancedAnalysisBinding
import com.evdenor.android.drafts.AuctionDraft
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache
import com.evdenor.draft.auction.AuctionTeam
import com.google.android.material.tabs.TabLayout

import java.text.DecimalFormat

import org.json.JSONException
import org.json.JSONObject
import org.parceler.Parcels

/**
 * Created through newInstance, which stores the arguments under the keys "draft" and
 * "teamAnalysis" that onAttach reads back.
 */
class AuctionAdvancedAnalysisFragment : DialogFragment() {

   /**
    * SHOW_TEAM/SHOW_STARTERS are the values for selectedScope, and SHOW_AVG/SHOW_TOTALS are the
    * values for selectedAggregation. The two pairs share the numbers 0 and 1, so each constant
    * must only be compared against its own field.
    */
   val SHOW_STARTERS: Int = 1
   val SHOW_TEAM: Int = 0
   val SHOW_AVG: Int = 0
   val SHOW_TOTALS: Int = 1
   /**
    * Both fields start at 0, which is SHOW_TEAM and SHOW_AVG. The spinner listeners only ever set
    * them to one of the constants above, so checkFilters always finds exactly one matching layout.
    */
   var selectedScope: Int = 0
   var selectedAggregation = 0
   internal var fragmentView: View? = null

   lateinit var draft: AuctionDraft
   /**
    * Raw JSON read in onAttach. printSummary, printTeamAnalysisNFL and printAnalysis each parse it
    * again on their own, so a malformed string only leaves their views empty.
    */
   internal var teamAnalysis: String? = ""

   /**
    * Formats NFL point totals with exactly one decimal, e.g. 87.26 becomes "87.3" and 90 becomes
    * "90.0".
    */
   private val df1 = DecimalFormat("0.0")

   /**
    * Pixel multiplier captured in onCreate; every size in the builders is a unit count times this
    * value. For example, with 2.0 a 25-unit row is 50 px tall. It must be set before onViewCreated
    * runs, since 0 would collapse every size to 0.
    */
   internal var scaledDensity: Float = 0.toFloat()

   /**
    * Set in onCreateView and cleared in onDestroy. Every view access goes through binding?., so
    * calls made after it is cleared do nothing.
    */
   var binding: FragmentAuctionAdvancedAnalysisBinding? = null

   /**
    * Stretches the dialog window to fill the screen in both directions. This is done at start
    * because the dialog's window is only available once the dialog exists.
    */
   override fun onStart() {
      super.onStart()
      if (dialog != null) {
         val d = dialog
         val window = d!!.window
         window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      }
   }

   /**
    * Reads the arguments written by newInstance. draft is lateinit, so it must be set here before
    * the builders in onViewCreated dereference draft.teams, draft.picks and draft.userPos.
    */
   override fun onAttach(context: Context) {
      super.onAttach(context)
      draft = Parcels.unwrap(arguments?.getParcelable("draft"))
      teamAnalysis = arguments?.getString("teamAnalysis")
   }

   /**
    * Density is read here so it is ready before any view is built; the full-screen dialog style is
    * applied before the dialog is created.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      scaledDensity = resources.displayMetrics.scaledDensity
      setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
   }

   /**
    * retainInstance keeps this fragment instance, with draft and teamAnalysis, across
    * configuration changes; the binding is inflated fresh for each view.
    */
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      // Inflate the layout for this fragment
      retainInstance = true
      binding = FragmentAuctionAdvancedAnalysisBinding.inflate(inflater, container, false)
      return binding?.root
   }

   /**
    * Builds everything once, in a fixed order: tabs, then the summary strip, then the analysis for
    * the current sport, then the draft board. The analysis layout is made visible here directly
    * rather than through the tab listener.
    */
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setAnalysisTab()
      printSummary()
      if (ConfigUtils.isMLB()) {
         binding?.teamAnalysisLayoutMlb?.visibility = View.VISIBLE
         printTeamAnalysisMLB()
      } else {
         binding?.teamAnalysisLayoutNfl?.visibility = View.VISIBLE
         printTeamAnalysisNFL()
      }
      createDraftBoard()
      // The close button only dismisses the dialog; no result is passed back.
      binding?.navClose.apply {
         this?.setOnClickListener { this@AuctionAdvancedAnalysisFragment.dismiss() }
      }
   }

   override fun onDestroy() {
      super.onDestroy()
      if (binding != null) {
         binding = null
      }
   }

   /**
    * Both tabs are added before the listener is registered, so the positions it checks, 0 and 1,
    * map to "Team Analysis" and "Draft Board" in that order.
    */
   protected fun setAnalysisTab() {
      binding?.tabIndicator?.newTab()?.setText("Team Analysis")?.let {
         binding?.tabIndicator?.addTab(it)
      }

      binding?.tabIndicator?.newTab()?.setText("Draft Board")?.let {
         binding?.tabIndicator?.addTab(it)
      }

      binding?.tabIndicator?.addOnTabSelectedListener(analysisTabListener)
   }

   /**
    * Logs an analytics event and swaps visibility for the chosen tab. It needs an attached context
    * because of context!!. Reselecting a tab changes nothing.
    */
   private val analysisTabListener = object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
         if (tab.position == 0) {
            Helpers.logFirebaseEvent("postdraft_analysis_team_analysis_view", context!!)
            showTeamAnalysis()
         } else if (tab.position == 1) {
            Helpers.logFirebaseEvent("postdraft_analysis_draft_log_view", context!!)
            showDraftBoard()
         }
      }

      override fun onTabReselected(tab: TabLayout.Tab) {
         //do nothing
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
         //do nothing
      }

   }

   /**
    * Hides the draft board and shows the analysis layout for the current sport only; the other
    * sport's layout is left untouched.
    */
   private fun showTeamAnalysis() {
      binding?.draftBoardLayout?.root?.visibility = View.GONE
      if (ConfigUtils.isMLB()) {
         binding?.teamAnalysisLayoutMlb?.visibility = View.VISIBLE
      } else {
         binding?.teamAnalysisLayoutNfl?.visibility = View.VISIBLE
      }
   }

   /**
    * Inverse of showTeamAnalysis: shows the draft board and hides the current sport's analysis
    * layout.
    */
   private fun showDraftBoard() {
      binding?.draftBoardLayout?.root?.visibility = View.VISIBLE
      if (ConfigUtils.isMLB()) {
         binding?.teamAnalysisLayoutMlb?.visibility = View.GONE
      } else {
         binding?.teamAnalysisLayoutNfl?.visibility = View.GONE
      }
   }

   /**
    * Fills the strengths and weaknesses text, plus a row of position-rank columns, from the keys
    * "strengths", "weaknesses" and "positionRanks". Any JSONException, including a missing key,
    * ends the method silently and leaves the remaining views unbuilt.
    */
   fun printSummary() {
      var steng = ""
      var weak = ""

      var strengths: ArrayList<String?> = ArrayList<String?>()
      var weaknesses: ArrayList<String?> = ArrayList<String?>()

      try {
         // Both arrays are fetched before either text is set, so if either key is missing, neither
         // text view is filled.
         val root = JSONObject(teamAnalysis)
         val weaks = root.getJSONArray("weaknesses")
         val streng = root.getJSONArray("strengths")

         for (i in 0 until streng.length()) {
            strengths.add(streng.getString(i))
         }

         for (i in 0 until weaks.length()) {
            weaknesses.add(weaks.getString(i))
         }

         // Joins entries with ", ", e.g. ["A", "B"] gives "A, B"; an empty array shows "None".
         if (!strengths.isEmpty()) {
            for (strength in strengths) {
               if (steng.length > 0) {
                  steng += ", "
               }
               steng += strength
            }
            binding?.strengthTv?.text = steng
         } else {
            binding?.strengthTv?.text = "None"
         }

         if (!weaknesses.isEmpty()) {
            for (weakness in weaknesses) {
               if (weak.length > 0) {
                  weak += ", "
               }
               weak += weakness
            }
            binding?.weaknessTv?.text = weak
         } else {
            binding?.weaknessTv?.text = "None"
         }

         // weightSum equals the number of ranks, and each column below has width 0 and weight 1,
         // so the columns split the width equally; e.g. 4 ranks give each column a quarter. The
         // dividers carry no weight and take their fixed width on top of that.
         val ranks = root.getJSONArray("positionRanks")
         binding?.summaryLl?.weightSum = ranks.length().toFloat()
         val weight = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
         // p1 is a vertical divider 1 unit wide and p2 a horizontal one 1 unit tall. These
         // LayoutParams objects, like weight, are shared by every divider and column created
         // below.
         val p1 = LinearLayout.LayoutParams((1 * scaledDensity).toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
         val p2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt())

         // Leading divider; one more is added after each column, so n ranks produce n+1 vertical
         // lines.
         val r2 = RelativeLayout(context!!)
         r2.setBackgroundColor(Color.parseColor("#efefef"))
         r2.layoutParams = p1
         binding?.summaryLl?.addView(r2)

         // Each column stacks a divider, the position label, a divider, a "#rank" label and a
         // final divider; e.g. rank 3 prints "#3". A non-numeric "rank" makes getInt throw, which
         // ends the loop through the catch.
         for (i in 0 until ranks.length()) {
            val r = ranks.getJSONObject(i)
            val summaryView = LinearLayout(context!!)
            summaryView.layoutParams = weight
            summaryView.orientation = LinearLayout.VERTICAL

            val cont = RelativeLayout(context!!)
            cont.layoutParams = p2
            cont.setBackgroundColor(Color.parseColor("#efefef"))
            summaryView.addView(cont)

            val pos = TextView(context!!)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            pos.layoutParams = params
            pos.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            pos.setPadding(0, (3 * scaledDensity).toInt(), 0, (3 * scaledDensity).toInt())
            pos.textSize = 9f
            pos.setTextColor(Color.parseColor("#666666"))
            pos.setTypeface(null, Typeface.BOLD)
            pos.text = r.getString("pos")
            summaryView.addView(pos)

            val cont1 = RelativeLayout(context!!)
            cont1.layoutParams = p2
            cont1.setBackgroundColor(Color.parseColor("#efefef"))
            summaryView.addView(cont1)

            val rank = TextView(context!!)
            val params1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            rank.layoutParams = params1
            rank.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            rank.setPadding(0, (6 * scaledDensity).toInt(), 0, (6 * scaledDensity).toInt())
            rank.textSize = 11f
            rank.setTextColor(Color.parseColor("#666666"))
            rank.text = "#" + r.getInt("rank")
            summaryView.addView(rank)

            val cont2 = RelativeLayout(context!!)
            cont2.layoutParams = p2
            cont2.setBackgroundColor(Color.parseColor("#efefef"))
            summaryView.addView(cont2)

            binding?.summaryLl?.addView(summaryView)

            val r3 = RelativeLayout(context!!)
            r3.layoutParams = p1
            r3.setBackgroundColor(Color.parseColor("#efefef"))
            binding?.summaryLl?.addView(r3)
         }
      } catch (e: JSONException) {
      }

   }

   /**
    * For each entry of "positionDetails", builds a position header, a shadow strip and a table
    * that lists every team in "standings" in array order, with a bar scaled to the best points
    * total. The user's team is found by matching its "id" against the team at draft.userPos. A
    * JSONException is logged and stops the build, leaving positions already drawn in place.
    */
   fun printTeamAnalysisNFL() {
      // linearParams, tabLayout and rowParams are created once and shared by every label and row
      // of every position table.
      val linearParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      linearParams.setMargins((scaledDensity * 15).toInt(), (scaledDensity * 5).toInt(), 0, (scaledDensity * 5).toInt())
      val tabLayout = TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      val rowParams = TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (scaledDensity * 25).toInt())

      try {
         val root = JSONObject(teamAnalysis)
         val arrayTeam = root.getJSONArray("positionDetails")

         for (j in 0 until arrayTeam.length()) {
            val posObj = arrayTeam.getJSONObject(j)
            val pos = posObj.getString("pos")

            val div1 = RelativeLayout(context!!)
            val p = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt())
            div1.layoutParams = p
            div1.setBackgroundColor(Color.parseColor("#dcdcdc"))
            binding?.teamAnalysisLL?.addView(div1)

            val positionTv = TextView(context!!)
            positionTv.textSize = 10f
            positionTv.text = pos
            positionTv.setTextColor(Color.parseColor("#9b9b9b"))
            positionTv.setTypeface(null, Typeface.BOLD)
            positionTv.layoutParams = linearParams
            binding?.teamAnalysisLL?.addView(positionTv)

            val div = RelativeLayout(context!!)
            val p1 = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (5 * scaledDensity).toInt())
            div.layoutParams = p1
            div.setBackgroundResource(R.drawable.research_shadow_bg)
            binding?.teamAnalysisLL?.addView(div)

            val tableLL = TableLayout(context!!)

            tableLL.setColumnStretchable(1, true)
            val teams = posObj.getJSONArray("standings")
            // First pass finds the highest points value, used to scale the bars. It starts at 0,
            // so it stays 0 if no team has positive points.
            var maxPoints = 0.0
            for (i in 0 until teams.length()) {
               val teamObj = teams.getJSONObject(i)
               val points = teamObj.getDouble("points")
               if (points > maxPoints) {
                  maxPoints = points
               }
            }

            for (i in 0 until teams.length()) {
               val teamObj = teams.getJSONObject(i)
               // The rank shown is the 1-based array index, so the JSON order is taken as the
               // ranking; the team name fills the remaining width through its weight of 1.
               val row1 = LinearLayout(context!!)
               row1.layoutParams = tabLayout
               row1.gravity = Gravity.CENTER_VERTICAL
               row1.orientation = LinearLayout.HORIZONTAL
               tableLL.addView(row1)

               val position = TextView(context!!)
               position.layoutParams = rowParams
               position.text = "" + (i + 1)
               position.textSize = 12f
               position.isSingleLine = true
               position.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
               position.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
               row1.addView(position)

               val teamName = TextView(context!!)
               val graphParams = LinearLayout.LayoutParams(0, (25 * scaledDensity).toInt(), 1.0f)
               teamName.layoutParams = graphParams
               teamName.textSize = 12f
               teamName.text = teamObj.getString("name")
               teamName.isSingleLine = true
               teamName.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
               teamName.gravity = Gravity.CENTER_VERTICAL
               row1.addView(teamName)

               // The bar track is a fixed 100 by 11 units, with a 1-unit grey border formed by its
               // padding. Its two children split the inner width by weight.
               val pointsGraph = LinearLayout(context!!)
               val ppp = LinearLayout.LayoutParams((100 * scaledDensity).toInt(), (11 * scaledDensity).toInt())
               ppp.setMargins((7 * scaledDensity).toInt(), 0, (15 * scaledDensity).toInt(), 0)
               pointsGraph.layoutParams = ppp
               pointsGraph.setBackgroundColor(Color.parseColor("#cccccc"))
               pointsGraph.orientation = LinearLayout.HORIZONTAL
               pointsGraph.setPadding((1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(),
                       (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt())
               row1.addView(pointsGraph)

               var color = "#d8d8d8"
               // The user's filled segment is darker than those of other teams.
               if (teamObj.getInt("id") == (draft.teams[draft.userPos] as AuctionTeam).id) {
                  color = "#717171"
               }

               // Worked example: 80 points against a max of 120 gives 66.67, so the filled part
               // gets weight 66 and the remainder (100 − 66.67) gets weight 33; the bar shows
               // 66/99 filled. The top team gets 100 and a remainder of 0. If every team has 0
               // points, 0/0 is NaN, toInt gives 0 and the < 100 test fails, so both weights are
               // 0.
               val percentage = teamObj.getDouble("points") / maxPoints * 100
               val percentDone = LinearLayout(context!!)
               val donePerParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, percentage.toInt().toFloat())
               percentDone.layoutParams = donePerParams
               percentDone.setBackgroundColor(Color.parseColor(color))
               pointsGraph.addView(percentDone)

               val percentNotDone = LinearLayout(context!!)
               var notpercent = 0
               if (percentage < 100) {
                  notpercent = (100 - percentage).toInt()
               }
               val notDonePerParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, notpercent.toFloat())
               percentNotDone.setBackgroundColor(Color.parseColor("#ffffff"))
               percentNotDone.layoutParams = notDonePerParams
               pointsGraph.addView(percentNotDone)

               val teamPoints = TextView(context!!)
               teamPoints.layoutParams = rowParams
               teamPoints.textSize = 12f
               teamPoints.text = df1.format(teamObj.getDouble("points"))
               teamPoints.isSingleLine = true
               teamPoints.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
               teamPoints.gravity = Gravity.CENTER_VERTICAL
               row1.addView(teamPoints)

               // Same id test as the bar colour: the user's row gets an orange background with
               // white text, and every other row gets black text.
               if (teamObj.getInt("id") == (draft.teams[draft.userPos] as AuctionTeam).id) {
                  row1.setBackgroundColor(Color.parseColor("#EAA844"))
                  position.setTextColor(Color.WHITE)
                  teamName.setTextColor(Color.WHITE)
                  teamPoints.setTextColor(Color.WHITE)
               } else {
                  position.setTextColor(Color.BLACK)
                  teamName.setTextColor(Color.BLACK)
                  teamPoints.setTextColor(Color.BLACK)
               }

            }
            // The layout params are replaced after the table is added, giving it 15-unit side
            // margins within the analysis list.
            binding?.teamAnalysisLL?.addView(tableLL)

            val linearParamTab = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            linearParamTab.setMargins((scaledDensity * 15).toInt(), (scaledDensity * 0).toInt(), (scaledDensity * 15).toInt(), (scaledDensity * 5).toInt())
            tableLL.layoutParams = linearParamTab

         }
      } catch (e: JSONException) {
         Log.e("Ex", e.localizedMessage)
      }

   }

   /**
    * Builds the draft board grid: a left column of roster-spot labels from draft.rosterPositions,
    * then one column per team in draft.teams order showing each rostered player's name, real team
    * and winning bid. Players and bids are looked up first, so the drawing loop only reads these
    * lookups. Every spot cell and player cell is 112 units tall, so the nth player of each team
    * sits beside the nth spot label.
    */
   protected fun createDraftBoard() {

      // Players are resolved from the sport cache obtained with the key "nfl". A null result is
      // kept in the list and leaves that cell's text blank.
      val fpCache = SportCache.getCache("nfl")
      // Clears earlier roster columns before the board is drawn.
      binding?.draftBoardLayout?.rosterView?.removeAllViews()
      val teams = ArrayList<String?>()
      val teamRosters = HashMap<Int, Int>()
      // idCache[i] holds team i's players in roster order, keeping its indices aligned with teams
      // and draft.userPos.
      val idCache = ArrayList<ArrayList<FantasyPlayer?>>()
      val size = draft.teams.size
      for (i in 0 until size) {
         teams.add((draft.teams[i] as AuctionTeam).name)
         val players = ArrayList<FantasyPlayer?>()
         val roster = (draft.teams[i] as AuctionTeam).roster.map { it.id }
         val rSize = roster.size
         for (j in 0 until rSize) {
            players.add(fpCache.getPlayerFromId(roster[j]))
         }
         idCache.add(players)
      }
      // Maps each pick's id to its bid; if an id appears twice, the later pick's bid wins.
      for(draftPick in draft.picks) {
         teamRosters[draftPick.id] = draftPick.bid
      }
      val rosterSpots = ArrayList<String>()
      // Split on commas with no trimming, e.g. "QB,RB,WR" gives three spot labels; an empty string
      // gives one empty label.
      rosterSpots.addAll(draft.rosterPositions.split(","))
      //add position array to roster view layout
      val spotsRow = LinearLayout(getContext())
      spotsRow.orientation = LinearLayout.VERTICAL
      var i = 0
      for(spot: String in rosterSpots) {
         val spotRectangle = TextView(getContext())
         val size_params = LinearLayoutCompat.LayoutParams((62 * scaledDensity).toInt(), (112 * scaledDensity).toInt())
         spotRectangle.layoutParams = size_params
         spotRectangle.setTypeface(null, Typeface.BOLD)
         spotRectangle.setTextColor(Color.BLACK)
         spotRectangle.gravity = Gravity.CENTER or Gravity.CENTER_HORIZONTAL
         spotRectangle.textSize = 12f
         spotRectangle.text = spot

         spotsRow.addView(spotRectangle)
         // Even rows get the grey background and odd rows white, the same parity striping the
         // player cells use, so rows read across.
         if(i % 2 == 0) {
            spotRectangle.setBackgroundResource(R.drawable.roster_gray)
         } else {
            spotRectangle.setBackgroundResource(R.drawable.roster_white)
         }
         i++
      }
      //add table headers
      val headerCell = TextView(getContext())
      val header_size_params = LinearLayoutCompat.LayoutParams((62 * scaledDensity).toInt(), (34 * scaledDensity).toInt())
      headerCell.layoutParams = header_size_params
      headerCell.setTextColor(Color.parseColor("#9B9B9B"))
      headerCell.gravity = Gravity.CENTER or Gravity.CENTER_HORIZONTAL
      headerCell.textSize = 11f
      headerCell.text = "POS"

      // The POS header sits above the spot column, so the header row and the roster row both start
      // with a 62-unit-wide column.
      binding?.draftBoardLayout?.teamNameView?.addView(headerCell)
      binding?.draftBoardLayout?.rosterView?.addView(spotsRow)

      for(index: Int in 0 until teams.size) {
         val teamCell = TextView(getContext())
         val team_size_params = LinearLayoutCompat.LayoutParams((142 * scaledDensity).toInt(), (34 * scaledDensity).toInt())
         teamCell.layoutParams = team_size_params
         teamCell.setTextColor(Color.parseColor("#9B9B9B"))
         teamCell.gravity = Gravity.CENTER or Gravity.CENTER_HORIZONTAL
         teamCell.textSize = 11f
         teamCell.text = teams[index]
         binding?.draftBoardLayout?.teamNameView?.addView(teamCell)

         // The user's column header is picked by draft.userPos, the same index used for teams and
         // idCache.
         if(index == draft.userPos) {
            teamCell.setBackgroundResource(R.drawable.roster_team)
            teamCell.setTextColor(Color.WHITE)
         } else {
            teamCell.setBackgroundResource(R.drawable.roster_white)
         }

         val roster = idCache[index]

         val team = LinearLayout(getContext())
         team.orientation = LinearLayout.VERTICAL

         // idx sets the stripe parity. id is the resolved player object, not a number, and may be
         // null.
         for((idx, id) in roster.withIndex()) {
            val position = RelativeLayout(getContext())
            val roster_size_params = LinearLayoutCompat.LayoutParams((142 * scaledDensity).toInt(), (112 * scaledDensity).toInt())
            position.layoutParams = roster_size_params
            team.addView(position)

            if(idx % 2 == 0) {
               position.setBackgroundResource(R.drawable.roster_gray)
            } else {
               position.setBackgroundResource(R.drawable.roster_white)
            }

            //add border
            val border = LinearLayout(getContext())
            border.orientation = LinearLayout.VERTICAL

            // border centres the name/team text block in the cell, with 13-unit side margins.
            val border_params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            border_params.setMargins((13 * scaledDensity).toInt(), 0, (13 * scaledDensity).toInt(), 0)
            border_params.addRule(RelativeLayout.CENTER_IN_PARENT)
            border.layoutParams = border_params

            position.addView(border)

            val textName = TextView(getContext())
            val p = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            textName.layoutParams = p
            if (id != null) {
               textName.text = id.firstName+"\n"+id.lastName
            }
            textName.textSize = 13f
            textName.gravity = Gravity.CENTER
            textName.setTextColor(Color.BLACK)
            textName.setTypeface(null, Typeface.BOLD)
            border.addView(textName)

            val textTeam = TextView(getContext())
            val p2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            textTeam.layoutParams = p2
            if (id != null) {
               var finalCost = ""
               // The bid is looked up by the player's fpId converted to Int and matched against
               // pick ids. With no matching pick, the text ends in a bare "$", e.g. "ABC - $"
               // instead of "ABC - $25".
               if(teamRosters.containsKey(id.fpId.toInt())) {
                  finalCost = teamRosters[id.fpId.toInt()].toString()
               }
               textTeam.text = id.realTeam+" - "+"$"+finalCost
            }
            textTeam.textSize = 13f
            textTeam.gravity = Gravity.CENTER
            textTeam.setTextColor(Color.BLACK)
            border.addView(textTeam)
         }

         binding?.draftBoardLayout?.rosterView?.addView(team)

         Log.e(teams[index], "")

      }

   }

   /**
    * Sets up the two MLB filter spinners and renders all four category views at once. Afterwards
    * only checkFilters changes which one is visible; nothing is parsed again when a filter
    * changes.
    */
   fun printTeamAnalysisMLB() {
      val starterText = "Starters Only"
      val textToSpendText = "Team"
      binding?.let {
         // Spinner position 0 maps to SHOW_TEAM and position 1 to SHOW_STARTERS in the listener
         // below, so this item order must stay in step with it.
         val weeks = arrayOf(textToSpendText, starterText)
         val adapter = ArrayAdapter(
             (requireContext())!!,
             R.layout.spinner_item, weeks
         )
         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
         it.analysisStarterSpinner.adapter = adapter
         // Starts at position 0 to agree with the initial value of selectedScope.
         it.analysisStarterSpinner.setSelection(SHOW_TEAM)
         it.analysisStarterSpinner.onItemSelectedListener =
             object : AdapterView.OnItemSelectedListener {
                 override fun onItemSelected(
                     adapterView: AdapterView<*>,
                     view: View?,
                     position: Int,
                     id: Long
                 ) {
                     if(position == 0) {
                        selectedScope = SHOW_TEAM
                     } else {
                        selectedScope = SHOW_STARTERS
                     }
                     checkFilters()
                 }

                 override fun onNothingSelected(adapterView: AdapterView<*>) {
                 }
             }
      }

      binding?.let {
         // The labels "Averages"/"Totals" map to SHOW_AVG/SHOW_TOTALS, but the JSON key used for
         // totals below is "Sums", not the label.
         val weeks1 = arrayOf<String>("Averages", "Totals")
         val adapter1 = ArrayAdapter(
                 (requireContext())!!,
                 R.layout.spinner_item,
                 weeks1
         )
         adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

         it.analysisTotalSpinner.adapter = adapter1
         it.analysisTotalSpinner.setSelection(SHOW_AVG)
         it.analysisTotalSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    adapterView: AdapterView<*>, view: View?,
                    position: Int, id: Long) {
               if(position == 0) {
                  selectedAggregation = SHOW_AVG
               } else {
                  selectedAggregation = SHOW_TOTALS
               }
               checkFilters()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
               // Another interface callback
            }
         }
      }

      // Each call parses teamAnalysis again and fills its own layout, reading the keys
      // root[scope][aggregation].
      binding?.linearLayoutCategoriesTeamAvg?.let { printAnalysis(it, "Team", "Averages")}
      binding?.linearLayoutCategoriesTeamTot?.let { printAnalysis(it, "Team", "Sums")}
      binding?.linearLayoutCategoriesStartersAvg?.let { printAnalysis(it, "Starters", "Averages")}
      binding?.linearLayoutCategoriesStartersTot?.let { printAnalysis(it, "Starters", "Sums")}
   }

   /**
    * Reads root[first][second]["categories"], an array of groups that each hold their own
    * "categories" list. For each category it draws a header, a shadow strip and a table of teams
    * ranked in listed order, with their "score" text. The user's row is found through each team's
    * "isUser" flag, not through draft.
    */
   fun printAnalysis(layout: LinearLayout, first: String, second: String) {
      val keyList = arrayListOf<String>()
      try {
         val root = JSONObject(teamAnalysis)
         val arrayTeam = root.getJSONObject(first).getJSONObject(second).getJSONArray("categories")

         val linearParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
         linearParams.setMargins((scaledDensity * 15).toInt(), (scaledDensity * 5).toInt(), 0, (scaledDensity * 5).toInt())

         val tabLayout = TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
         val rowParams = TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (25 * scaledDensity).toInt())

         for (j in 0 until arrayTeam.length()) {
            val category = arrayTeam.getJSONObject(j).getJSONArray("categories")
            for (z in 0 until category.length()) {
               val objectCat = category.getJSONObject(z)
               val key = objectCat.getString("statName")
               // The return ends the whole method, not just this group. For example, with groups
               // [R, HR] and [R, SB], R and HR are drawn and SB never is.
               if (keyList.contains(key)) { //once the keyList contains one key already then no need to look for more categories
                  return
               }
               keyList.add(key)
               // A divider is drawn only between categories inside one group, so the first
               // category of each later group has no divider above it.
               if (z != 0) {
                  val div1 = RelativeLayout(context)
                  val p = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt())
                  div1.layoutParams = p
                  div1.setBackgroundColor(Color.parseColor("#dcdcdc"))
                  layout.addView(div1)
               }
               val positionTv = TextView(context)
               positionTv.textSize = 10f
               positionTv.text = key
               positionTv.setTextColor(Color.parseColor("#9b9b9b"))
               positionTv.setTypeface(null, Typeface.BOLD)
               positionTv.layoutParams = linearParams
               layout.addView(positionTv)

               val div = RelativeLayout(context)
               val p1 = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (5 * scaledDensity).toInt())
               div.layoutParams = p1
               div.setBackgroundResource(R.drawable.research_shadow_bg)
               layout.addView(div)

               val tableLL = TableLayout(context)

               tableLL.setColumnStretchable(1, true)
               val teams = objectCat.getJSONArray("teams")
               for (i in 0 until teams.length()) {
                  val teamObj = teams.getJSONObject(i)
                  val row1 = TableRow(context)
                  row1.layoutParams = tabLayout
                  tableLL.addView(row1)

                  val position = TextView(context)
                  position.layoutParams = rowParams
                  position.text = "" + (i + 1)
                  position.textSize = 12f
                  position.isSingleLine = true
                  position.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
                  position.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                  row1.addView(position)

                  val teamName = TextView(context)
                  teamName.layoutParams = rowParams
                  teamName.textSize = 12f
                  teamName.text = teamObj.getString("name")
                  teamName.isSingleLine = true
                  teamName.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
                  teamName.gravity = Gravity.CENTER_VERTICAL
                  row1.addView(teamName)

                  val teamPoints = TextView(context)
                  teamPoints.layoutParams = rowParams
                  teamPoints.textSize = 12f

                  // The score is shown as the string from the JSON, so any number formatting comes
                  // from the data.
                  teamPoints.text = teamObj.getString("score")

                  teamPoints.isSingleLine = true
                  teamPoints.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
                  teamPoints.gravity = Gravity.CENTER_VERTICAL
                  row1.addView(teamPoints)

                  // getBoolean throws if "isUser" is missing, which ends all rendering for this
                  // layout through the catch below.
                  if (teamObj.getBoolean("isUser")) {
                     row1.setBackgroundColor(Color.parseColor("#EAA844"))
                     position.setTextColor(Color.WHITE)
                     teamName.setTextColor(Color.WHITE)
                     teamPoints.setTextColor(Color.WHITE)
                  } else {
                     position.setTextColor(Color.BLACK)
                     teamName.setTextColor(Color.BLACK)
                     teamPoints.setTextColor(Color.BLACK)
                  }

               }

               layout.addView(tableLL)
               val linearParamTab = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
               linearParamTab.setMargins((scaledDensity * 15).toInt(), (scaledDensity * 0).toInt(), (scaledDensity * 15).toInt(), (scaledDensity * 5).toInt())
               tableLL.layoutParams = linearParamTab
            }
         }
      } catch (e: JSONException) {
         Log.e("ex", e.localizedMessage)
      }
   }

   /**
    * Exactly one of the four layouts stays visible, since each field only holds 0 or 1. For
    * example, Starters plus Totals (1, 1) shows only linearLayoutCategoriesStartersTot.
    */
   private fun checkFilters() {
      binding?.linearLayoutCategoriesTeamAvg?.visibility = if (selectedScope == SHOW_TEAM && selectedAggregation == SHOW_AVG)
         View.VISIBLE else View.GONE
      binding?.linearLayoutCategoriesTeamTot?.visibility = if (selectedScope == SHOW_TEAM && selectedAggregation == SHOW_TOTALS)
         View.VISIBLE else View.GONE
      binding?.linearLayoutCategoriesStartersAvg?.visibility = if (selectedScope == SHOW_STARTERS && selectedAggregation == SHOW_AVG)
         View.VISIBLE else View.GONE
      binding?.linearLayoutCategoriesStartersTot?.visibility = if (selectedScope == SHOW_STARTERS && selectedAggregation == SHOW_TOTALS)
         View.VISIBLE else View.GONE
   }

   companion object {
      /**
       * Wraps the draft with Parceler and stores it, with the JSON string, under the exact keys
       * onAttach reads back.
       */
      fun newInstance(draft: AuctionDraft, jsonString: String, pickAnalysis: String): AuctionAdvancedAnalysisFragment {
         val fragment = AuctionAdvancedAnalysisFragment()
         val args = Bundle()
         args.putParcelable("draft", Parcels.wrap(draft))
         args.putString("teamAnalysis", jsonString)
         fragment.arguments = args
         return fragment
      }
   }
}
