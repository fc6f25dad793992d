/*
 * Draws a grid of every drafter's roster: a header row of team names, a left column of position
 * labels and one column per team, with a player's name and real team in each slot. Data comes from
 * the constructor or, after recreation, from the host activity's analyzer and the fragment's
 * arguments. onCreateView keeps the first inflated root in fragmentView and raises
 * needToCreateView, and onViewCreated then calls fillRosterView once and lowers the flag, so a
 * reused view is returned without being filled again. fillRosterView resolves the ids from each
 * drafter's organizeTeam through the "nfl" sport cache.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evdenor.android.BaseFragment
import com.evdenor.android.BaseballAnalysisActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentDraftBoardBinding
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.draft.DraftRobot

class DraftBoardFragment(var drafters: List<DraftRobot> = listOf(), var positions: List<String> = listOf(),
                         var userPos: Int = 0) : BaseFragment() {
    var binding: FragmentDraftBoardBinding? = null
    /**
     * Kept across onCreateView calls, so the grid built into it survives view recreation within
     * the same fragment instance.
     */
    internal var fragmentView: View? = null
    internal var needToCreateView: Boolean = false
    /**
     * Multiplier for every cell size in fillRosterView; it stays 0 until onCreate runs, and with a
     * value of 2.0 a 62-wide label cell becomes 124 pixels.
     */
    internal var scaledDensity: Float = 0.toFloat()
    internal var jsonString: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // scaledDensity includes the user's font scale, so the grid cells grow along with larger
        // system text.
        scaledDensity = resources.displayMetrics.scaledDensity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDraftBoardBinding.inflate(inflater, container, false)
        jsonString = BaseballAnalysisActivity.jsonString
        // A fragment recreated through the no-argument constructor takes the host's drafters and
        // the positions and userPos kept in its arguments.
        if (drafters.isEmpty()) drafters = (activity as BaseballAnalysisActivity).rotoAnalyzer.drafters
        // userPos is read from arguments only when a positions list is stored there.
        arguments?.getStringArrayList("positions")?.let { positions = it; userPos = arguments!!.getInt("userPos") }

        // Only the first call keeps the root it inflates; later calls hand back the earlier view
        // with its roster already drawn.
        if (fragmentView == null) {
            fragmentView = binding?.root
            needToCreateView = true
        }
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (needToCreateView) {
            fillRosterView()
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
     * Fills the view with every team's roster
     */
    protected fun fillRosterView() {
        val dataSource = SportCache.getCache("nfl")

        // Only the roster area is emptied here; the team name header row is added to without
        // clearing.
        binding?.rosterView?.removeAllViews()

        var teamName = ArrayList<String>()
        var teamPlayers = ArrayList<ArrayList<FantasyPlayer?>>()

        // Builds parallel lists: teamName[i] and teamPlayers[i] both belong to drafters[i], and
        // the index i later decides which column is highlighted.
        for (i in drafters.indices) {
            teamName.add(drafters[i].name)
            val players = ArrayList<FantasyPlayer?>()
            val roster = drafters[i].organizeTeam(dataSource)
            for (id in roster) {
                // An id the cache cannot resolve is kept as a null entry, so the slot still gets a
                // blank cell and the order of slots is preserved.
                players.add(dataSource.getPlayerFromId(id))
            }
            teamPlayers.add(players)
        }

        val roster = LinearLayout(context)
        roster.orientation = LinearLayout.VERTICAL

        // Left column, includes names of each position
        for (i in positions.indices) {
            val position = TextView(context)
            position.layoutParams = LinearLayoutCompat.LayoutParams((62 * scaledDensity).toInt(), (112 * scaledDensity).toInt())
            position.setTypeface(null, Typeface.BOLD)
            position.setTextColor(Color.BLACK)
            position.gravity = Gravity.CENTER
            position.setTextSize(12f)
            position.text = positions[i]
            roster.addView(position)
            // Even rows gray and odd rows white; player cells use the same j % 2 rule, so each
            // stripe runs across the whole grid.
            if (i % 2 == 0) {
                position.setBackgroundResource(R.drawable.roster_gray)
            } else {
                position.setBackgroundResource(R.drawable.roster_white)
            }
        }

        // Top left box, always the same
        val posHeader = TextView(context)
        // Height 34 matches the team name cells, keeping the header row aligned with the 62-wide
        // label column below it.
        posHeader.layoutParams = LinearLayoutCompat.LayoutParams((62 * scaledDensity).toInt(), (34 * scaledDensity).toInt())
        posHeader.setTextColor(Color.parseColor("#9B9B9B"))
        posHeader.gravity = Gravity.CENTER
        posHeader.setTextSize(11f)
        posHeader.text = "POS"
        binding?.teamNameView?.addView(posHeader)

        // Add position column to view
        binding?.rosterView?.addView(roster)

        for (i in teamName.indices) {
            val name = TextView(context)
            // Width 142 matches the player cells, so each name sits over its own roster column.
            name.layoutParams = LinearLayoutCompat.LayoutParams((142 * scaledDensity).toInt(), (34 * scaledDensity).toInt())
            name.setTextColor(Color.parseColor("#9B9B9B"))
            name.gravity = Gravity.CENTER
            name.setTextSize(11f)
            name.text = teamName[i]
            binding?.teamNameView?.addView(name)

            // The user's team is marked with the roster_team background and white text; with
            // userPos 3 the fourth name is highlighted.
            if(i == userPos) {
                name.setBackgroundResource(R.drawable.roster_team)
                name.setTextColor(Color.WHITE)
            } else {
                name.setBackgroundResource(R.drawable.roster_white)
            }

            // The cast is unchecked for the element type at runtime, so null slots from the lookup
            // above still arrive here and are caught by the null checks below.
            val players = teamPlayers[i] as List<FantasyPlayer>

            // Add a team roster column
            val column = LinearLayout(context)
            column.orientation = LinearLayout.VERTICAL

            // Fill column with players
            for (j in players.indices) {
                val player = players[j]

                // Background color
                val back = RelativeLayout(context)
                // Every slot is 142 by 112, the same height as the position label cell.
                back.layoutParams = LinearLayoutCompat.LayoutParams((142 * scaledDensity).toInt(), (112 * scaledDensity).toInt())
                column.addView(back)
                if (j % 2 == 0) {
                    back.setBackgroundResource(R.drawable.roster_gray)
                } else {
                    back.setBackgroundResource(R.drawable.roster_white)
                }

                // Align name and team
                val gravity = LinearLayout(context)
                gravity.orientation = LinearLayout.VERTICAL
                val lparams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // The name and team stack is centred in its cell with 13 of horizontal margin on
                // each side, so long names wrap before the cell's edges.
                lparams.setMargins((13 * scaledDensity).toInt(), 0, (13 * scaledDensity).toInt(), 0)
                lparams.addRule(RelativeLayout.CENTER_IN_PARENT)
                gravity.layoutParams = lparams
                back.addView(gravity)

                // Player roster text
                val playerName = TextView(context)
                playerName.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT)
                // First and last name sit on separate lines; a null player leaves the cell blank
                // but keeps its stripe.
                if (player != null) playerName.text = "${player.firstName}\n${player.lastName}"
                playerName.setTextSize(13f)
                playerName.gravity = Gravity.CENTER
                playerName.setTextColor(Color.BLACK)
                playerName.setTypeface(null, Typeface.BOLD)
                gravity.addView(playerName)

                val playerTeam = TextView(context)
                playerTeam.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT)
                if (player != null) playerTeam.text = player.realTeam
                playerTeam.setTextSize(13f)
                playerTeam.gravity = Gravity.CENTER
                playerTeam.setTextColor(Color.BLACK)
                gravity.addView(playerTeam)
            }
            binding?.rosterView?.addView(column)
            // Writes one error-level log entry per team column, tagged with the team name and an
            // empty message.
            Log.e(teamName[i], "")
        }
    }
}
