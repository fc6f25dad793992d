package com.evdenor.android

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
 * F2: a signed-in user finishes a mock and opens the full NFL analysis from the grade screen;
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

        // a free user: the categories tab is locked, the rosters tab opens
        host.tap("buttonCategories")
        assertEquals("Team Analysis is for premium users only.  Please upgrade.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(View.INVISIBLE, analysis.findViewById<View>(R.id.underlineCategories).visibility)
        host.tap("buttonRosters")
        assertEquals(View.VISIBLE, analysis.findViewById<View>(R.id.scrollViewRosters).visibility)
        // each tab shows its own content alone; the rosters, their names and the summary's ranks run side by side
        for (id in listOf(R.id.linearLayoutPickAnalysis, R.id.spinnerPAshow, R.id.linearLayoutStandings, R.id.standingsSpinner, R.id.teamAnalysisLL))
            assertTrue(analysis.resources.getResourceEntryName(id), !analysis.findViewById<View>(id).isShown)
        for (id in listOf(R.id.teamNameView, R.id.rosterView))
            assertTrue(generateSequence(analysis.findViewById<View>(id).parent) { it.parent }.contains(analysis.findViewById(R.id.scrollViewRosters)))
        for (id in listOf(R.id.rosterView, R.id.teamNameView, R.id.summary_ll))
            analysis.findViewById<ViewGroup>(id).let { g -> (0 until g.childCount).map { IntArray(2).also(g.getChildAt(it)::getLocationOnScreen) } }
                .let { assertTrue(analysis.resources.getResourceEntryName(id), it.size > 2 && it.all { p -> p[1] == it[0][1] } && it[2][0] > it[1][0]) }
    }
}
