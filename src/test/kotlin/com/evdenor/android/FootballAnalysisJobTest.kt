package com.evdenor.android

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.evdenor.android.simulator.NewSimulatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A signed-in user finishes a mock and opens the full NFL analysis from the grade screen;
 * FootballAnalysisActivity shows the standings and the team's strengths from the analyzer's answer,
 * with the pro-only categories tab locked for a free user.
 */
@RunWith(RobolectricTestRunner::class)
class FootballAnalysisJobTest {

    @Test
    fun finishedMockOpensTheFullAnalysis() {
        val host = AppHost()
        val main = host.launchMain()
        host.signIn("analyst")
        host.waitForPlayers()
        main.startDraftSimulator(DraftSettings(teamCount = 10, userPos = 0, scoringType = 2, clock = 0,
            positionDesc = "QB,RB,WR,TE,BN"))
        host.waitFor("the room") { host.shown<NewSimulatorFragment>() != null }
        val room = host.shown<NewSimulatorFragment>()!!
        while (!room.draft.isCompleted) {
            val before = room.draft.picks.size
            host.waitFor("suggestions") { room.suggestedPlayers.isNotEmpty() || room.draft.isCompleted }
            if (room.draft.isCompleted) break
            room.onDraftClick(room.suggestedPlayers.first().fpId)
            host.waitFor("the pick") { room.draft.picks.size > before }
        }
        host.waitFor("the grade") { room.binding.analyzerLayout.gradeText.text.isNotEmpty() }

        room.binding.analyzerLayout.btdDetailedAnalysis.performClick()
        host.waitFor("the full analysis") { host.activity is FootballAnalysisActivity }
        val analysis = host.activity as FootballAnalysisActivity
        assertEquals(10, analysis.intent.getIntExtra("teamCount", 0))
        assertTrue(analysis.findViewById<LinearLayout>(R.id.linearLayoutStandings).childCount > 0)
        assertTrue(analysis.findViewById<TextView>(R.id.strength_tv).text.isNotEmpty())
        // the four tabs run in one row, each underlined by its own bar, the selected one's shown
        val at = { v: View -> IntArray(2).also(v::getLocationOnScreen) }
        val tabs = listOf(R.id.buttonStandings, R.id.buttonCategories, R.id.buttonRosters, R.id.buttonPickAnalysis).map { analysis.findViewById<View>(it) }
        assertTrue(tabs.zipWithNext().all { (a, b) -> at(a)[1] == at(b)[1] && at(b)[0] > at(a)[0] })
        for ((tab, line) in tabs.zip(listOf(R.id.underlineStandings, R.id.underlineCategories, R.id.underlineRosters, R.id.underlineAnalysis).map { analysis.findViewById<View>(it) }))
            assertTrue(at(line)[1] == at(tab)[1] + tab.height && at(line)[0] == at(tab)[0] && line.height > 0)
        assertTrue(analysis.findViewById<View>(R.id.underlineStandings).isShown)

        // a free user: the categories tab is locked, the rosters tab opens
        host.tap("buttonCategories")
        assertEquals("Team Analysis is for premium users only.  Please upgrade.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(View.INVISIBLE, analysis.findViewById<View>(R.id.underlineCategories).visibility)
        assertTrue(!analysis.findViewById<View>(R.id.strength_tv).isShown) // still on Standings
        host.tap("buttonRosters")
        assertEquals(View.VISIBLE, analysis.findViewById<View>(R.id.scrollViewRosters).visibility)
        // each tab shows its own content alone; the rosters and their names run side by side
        for (id in listOf(R.id.linearLayoutPickAnalysis, R.id.spinnerPAshow, R.id.linearLayoutStandings, R.id.standingsSpinner, R.id.teamAnalysisLL, R.id.strength_tv))
            assertTrue(analysis.resources.getResourceEntryName(id), !analysis.findViewById<View>(id).isShown)
        for (id in listOf(R.id.teamNameView, R.id.rosterView))
            assertTrue(generateSequence(analysis.findViewById<View>(id).parent) { it.parent }.contains(analysis.findViewById(R.id.scrollViewRosters)))
        val sideBySide = { id: Int -> analysis.findViewById<ViewGroup>(id).let { g -> (0 until g.childCount).map { at(g.getChildAt(it)) } }
            .let { assertTrue(analysis.resources.getResourceEntryName(id), it.size > 2 && it.all { p -> p[1] == it[0][1] } && it[2][0] > it[1][0]) } }
        listOf(R.id.rosterView, R.id.teamNameView).forEach(sideBySide)
        // a pro user's team analysis shows the strengths and the summary's ranks
        PreferenceManager.getDefaultSharedPreferences(analysis).edit().putBoolean("sub-pro", true).commit()
        host.tap("buttonCategories")
        assertTrue(analysis.findViewById<View>(R.id.strength_tv).isShown)
        sideBySide(R.id.summary_ll)
    }
}
