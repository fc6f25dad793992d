package com.evdenor.android.simulator

import android.app.Application
import android.app.Service
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import com.evdenor.android.DraftSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import com.squareup.picasso.Picasso
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evdenor.android.shell.ShellTestSupport
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import android.content.Intent

/**
 * The snake mock room, started the way mock setup starts it (MainActivity.startDraftSimulator),
 * against the stub server: the bots pick through the server's draft, the user picks, and the
 * finished draft shows the analyzer's grade and standings.
 */
@RunWith(RobolectricTestRunner::class)
class SnakeMockDraftTest {

    @Before
    fun keepTheJvm() {
        ShellTestSupport.keepRunningOnBackgroundErrors()
        // What Picasso's start-up provider does on a device; Robolectric may not run it.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(ApplicationProvider.getApplicationContext<Application>()).build())
        } catch (e: IllegalStateException) {
            // already set by an earlier test
        }
    }

    /**
     * Idles the main looper and runs the services the app started (Robolectric only records
     * them) until the condition holds.
     */
    private fun waitFor(what: String, timeoutMs: Long = 30000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        val app = ApplicationProvider.getApplicationContext<Application>()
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

    /**
     * The app from its launcher to MainActivity, with the players its start loads, then the room
     * as mock setup opens it.
     */
    private fun startRoom(settings: DraftSettings): NewSimulatorFragment {
        val activity = ShellTestSupport.launchMain()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (SportCache.getCache("nfl").getPlayers(app).size() == 0) {
            val sync = Intent(app, SyncJsonFilesService::class.java).putExtra("TYPE", SyncJsonFilesService.PLAYERS)
            Robolectric.buildIntentService(SyncJsonFilesService::class.java, sync).handleIntent()
            SportCache.getCache("nfl").reloadPlayers(app)
        }
        waitFor("the players") { SportCache.getCache("nfl").getPlayers(app).size() > 0 }
        activity.startDraftSimulator(settings)
        var room: NewSimulatorFragment? = null
        waitFor("the draft room") {
            room = findRoom(activity.supportFragmentManager.fragments)
            room != null
        }
        return room!!
    }

    private fun findRoom(fragments: List<Fragment>): NewSimulatorFragment? {
        for (f in fragments) {
            if (f is NewSimulatorFragment) return f
            findRoom(f.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }

    private fun settings(clock: Int = 0) = DraftSettings(
        teamCount = 12, userPos = 4, scoringType = 5, clock = clock,
        positionDesc = "QB,RB,RB,WR,WR,TE,WRT,K,DST,BN,BN,BN"
    )

    @Test
    fun twelveTeamSnakeMockRunsToTheGradeAndStandings() {
        val room = startRoom(settings())
        waitFor("the first turn") { room.draft.drafters.size == 12 }
        // The bots before the user's slot have picked already.
        assertEquals(4, room.draft.picks.size)
        val rounds = 12
        var userPicks = 0
        while (!room.draft.isCompleted) {
            val before = room.draft.picks.size
            waitFor("suggestions") { room.suggestedPlayers.isNotEmpty() }
            val pick = room.suggestedPlayers.first().fpId
            room.onDraftClick(pick)
            waitFor("the pick") { room.draft.picks.size > before }
            assertTrue(room.draft.drafters[4].players.contains(pick))
            userPicks++
        }
        assertEquals(rounds, userPicks)
        assertEquals(12 * rounds, room.draft.picks.size)
        // Every team filled its roster and nobody was drafted twice.
        assertEquals(12 * rounds, room.draft.picks.map { it.id }.toSet().size)
        waitFor("the grade") { room.binding.analyzerLayout.gradeText.text.isNotEmpty() }
        assertTrue(room.binding.analyzerLayout.scoreText.text.contains("out of 100"))
        waitFor("the standings") { room.binding.analyzerLayout.standingsFragment.linearLayoutStandings.childCount > 0 }
    }

    @Test
    fun clockRunsOutAndAutoPicksTheFirstSuggestion() {
        val room = startRoom(settings(clock = 30))
        waitFor("the first turn") { room.draft.drafters.size == 12 && room.suggestedPlayers.isNotEmpty() }
        val suggestion = room.draft.suggestions.first()
        assertEquals(30, room.timeLeft)
        room.startClock(0)
        waitFor("the auto-pick") { room.draft.drafters[4].players.contains(suggestion) }
        assertFalse(room.draft.isCompleted)
    }

    @Test
    fun freeUserOpensThePlayerCardButNotThePickPredictor() {
        val room = startRoom(settings())
        waitFor("the first turn") { room.draft.drafters.size == 12 && room.suggestedPlayers.isNotEmpty() }
        val player = room.suggestedPlayers.first().fpId
        room.onPlayerClick(player)
        waitFor("the player card") { room.childFragmentManager.findFragmentByTag("player_card") != null }
        // The predictor's odds are never fetched for a free user; a tap on them offers the upgrade.
        assertTrue(room.ppPercentages.isEmpty())
        room.displayPickPredictorUpgrade()
        waitFor("the upgrade offer") {
            room.childFragmentManager.findFragmentByTag("predictor_upgrade") is com.evdenor.PredictorUpgradeFragment
        }
    }

    @Test
    fun savedMockResumesWhereItStopped() {
        com.evdenor.loginregistration.TestServer.base()
        val app = ApplicationProvider.getApplicationContext<Application>()
        com.evdenor.android.util.LogInService.saveUserInformation(com.evdenor.loginregistration.TestServer.register(), app)
        val room = startRoom(settings())
        waitFor("the first turn") { room.draft.drafters.size == 12 && room.suggestedPlayers.isNotEmpty() }
        val pick = room.suggestedPlayers.first().fpId
        room.onDraftClick(pick)
        waitFor("the pick") { room.draft.drafters[4].players.contains(pick) }
        val key = room.draft.mockDraftKey
        val picks = room.draft.picks.map { it.id }
        assertTrue(key.isNotEmpty())

        val resumed = startRoom(DraftSettings(teamCount = 12, userPos = 4, scoringType = 5, resumeMockKey = key,
            round = room.draft.round, positionDesc = "QB,RB,RB,WR,WR,TE,WRT,K,DST,BN,BN,BN"))
        waitFor("the resumed draft") { resumed.draft.picks.isNotEmpty() }
        assertEquals(picks, resumed.draft.picks.map { it.id })
        assertTrue(resumed.draft.drafters[4].players.contains(pick))
    }

    @Test
    fun perfectDraftRunsToItsEnd() {
        val settings = DraftSettings(teamCount = 12, userPos = 3, scoringType = 5, clock = 60, isPerfectDraft = true,
            positionDesc = "QB,RB,RB,WR,WR,WR,TE,WR/RB/TE,DST,BN,BN,BN,BN,BN,BN")
        val room = startRoom(settings)
        waitFor("the first turn") { room.draft.drafters.size == 12 }
        assertEquals("pdc", room.firebasePrefix)
        assertEquals("HINDSIGHT", room.draft.scoring)
        while (!room.draft.isCompleted) {
            val before = room.draft.picks.size
            waitFor("suggestions") { room.suggestedPlayers.isNotEmpty() }
            room.onDraftClick(room.suggestedPlayers.first().fpId)
            waitFor("the pick") { room.draft.picks.size > before }
        }
        assertEquals(12 * 15, room.draft.picks.size)
    }
}
