package com.evdenor.android

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.evdenor.android.shell.ShellTestSupport
import com.evdenor.android.simulator.NewSimulatorFragment
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.loginregistration.TestServer
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * F2: a signed-in user finishes a mock and opens the full NFL analysis from the grade screen;
 * FootballAnalysisActivity shows the standings and the team's strengths from the analyzer's answer.
 */
@RunWith(RobolectricTestRunner::class)
class FootballAnalysisJobTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ShellTestSupport.keepRunningOnBackgroundErrors()
        try {
            Picasso.setSingletonInstance(Picasso.Builder(app).build())
        } catch (e: IllegalStateException) {
        }
    }

    private fun waitFor(what: String, timeoutMs: Long = 30000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val service = shadowOf(app).nextStartedService ?: break
                val cls = Class.forName(service.component!!.className).asSubclass(Service::class.java)
                Robolectric.buildService(cls, service).create().startCommand(0, 1)
            }
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun findRoom(fragments: List<Fragment>): NewSimulatorFragment? {
        for (f in fragments) {
            if (f is NewSimulatorFragment) return f
            findRoom(f.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }

    @Test
    fun finishedMockOpensTheFullAnalysis() {
        TestServer.base()
        val main = ShellTestSupport.launchMain()
        LogInService.saveUserInformation(TestServer.register(), app)
        if (SportCache.getCache("nfl").getPlayers(app).size() == 0) {
            val sync = Intent(app, SyncJsonFilesService::class.java).putExtra("TYPE", SyncJsonFilesService.PLAYERS)
            Robolectric.buildIntentService(SyncJsonFilesService::class.java, sync).handleIntent()
            SportCache.getCache("nfl").reloadPlayers(app)
        }
        main.startDraftSimulator(DraftSettings(teamCount = 10, userPos = 0, scoringType = 2, clock = 0,
            positionDesc = "QB,RB,WR,TE,BN"))
        var room: NewSimulatorFragment? = null
        waitFor("the room") { room = findRoom(main.supportFragmentManager.fragments); room != null }
        while (!room!!.draft.isCompleted) {
            val before = room!!.draft.picks.size
            waitFor("suggestions") { room!!.suggestedPlayers.isNotEmpty() || room!!.draft.isCompleted }
            if (room!!.draft.isCompleted) break
            room!!.onDraftClick(room!!.suggestedPlayers.first().fpId)
            waitFor("the pick") { room!!.draft.picks.size > before }
        }
        waitFor("the grade") { room!!.binding.analyzerLayout.gradeText.text.isNotEmpty() }

        room!!.binding.analyzerLayout.btdDetailedAnalysis.performClick()
        val intent = ShellTestSupport.nextStarted(FootballAnalysisActivity::class.java)
        assertEquals(10, intent.getIntExtra("teamCount", 0))
        val analysis = Robolectric.buildActivity(FootballAnalysisActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(analysis.findViewById<LinearLayout>(R.id.linearLayoutStandings).childCount > 0)
        assertTrue(analysis.findViewById<TextView>(R.id.strength_tv).text.isNotEmpty())
    }
}
