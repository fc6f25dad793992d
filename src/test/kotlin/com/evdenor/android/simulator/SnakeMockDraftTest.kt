package com.evdenor.android.simulator

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import com.evdenor.android.AppHost
import com.evdenor.android.DraftSettings
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.drafts.MockDraft
import com.evdenor.android.league.LeagueCalls
import com.evdenor.android.util.SportCache
import com.evdenor.draft.ScheduledDraft
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The snake mock room as the app opens it (mock setup, Perfect Draft, a saved mock, a league's
 * draft assistants), against the stub server: the bots pick through the server's draft, the user
 * picks, and the finished draft shows the analyzer's grade and standings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SnakeMockDraftTest {
    private val host = AppHost()

    /**
     * The main screen, once the start's loads are in: the players are read again after each, so
     * the room waits for the last (this season's projections beside last season's points).
     */
    private fun main(): MainActivity {
        val main = host.launchMain()
        host.waitForPlayers()
        return main
    }

    /** The room the app has just opened (not the given earlier one), once its teams are in. */
    private fun room(earlier: NewSimulatorFragment? = null): NewSimulatorFragment =
        host.waitShown("the draft room") { it !== earlier && it.draft.drafters.isNotEmpty() }

    /** A new mock of the default settings, at the user's first turn. */
    private fun firstTurn(): NewSimulatorFragment {
        main().startDraftSimulator(settings())
        val room = room()
        host.waitFor("the first turn") { room.suggestedPlayers.isNotEmpty() }
        return room
    }

    private fun settings(clock: Int = 0) = DraftSettings(
        teamCount = 12, userPos = 4, scoringType = 5, clock = clock,
        positionDesc = "QB,RB,RB,WR,WR,TE,WRT,K,DST,BN,BN,BN"
    )

    /** A league of the signed-in user, as the Leagues tab lists it. */
    private fun league(main: MainActivity, key: String): ScheduledDraft {
        main.bottom_navigation.selectedItemId = R.id.nav_leagues
        val vm = main.leaguesTabViewModel
        var league: ScheduledDraft? = null
        host.waitFor("the league on the tab") {
            league = (vm.leaguesUpcoming + vm.leaguesPast).firstOrNull { it.key == key }
            league != null
        }
        return league!!
    }

    @Test
    fun twelveTeamSnakeMockRunsToTheGradeAndStandings() {
        main().startDraftSimulator(settings())
        val room = room()
        // The bots before the user's slot have picked already.
        assertEquals(4, room.draft.picks.size)
        val rounds = 12
        var userPicks = 0
        while (!room.draft.isCompleted) {
            val before = room.draft.picks.size
            host.waitFor("suggestions") { room.suggestedPlayers.isNotEmpty() }
            val pick = room.suggestedPlayers.first().fpId
            room.onDraftClick(pick)
            host.waitFor("the pick") { room.draft.picks.size > before }
            assertTrue(room.draft.drafters[4].players.contains(pick))
            userPicks++
        }
        assertEquals(rounds, userPicks)
        assertEquals(12 * rounds, room.draft.picks.size)
        // Every team filled its roster and nobody was drafted twice.
        assertEquals(12 * rounds, room.draft.picks.map { it.id }.toSet().size)
        host.waitFor("the grade") { room.binding.analyzerLayout.gradeText.text.isNotEmpty() }
        assertTrue(room.binding.analyzerLayout.scoreText.text.contains("out of 100"))
        host.waitFor("the standings") { room.binding.analyzerLayout.standingsFragment.linearLayoutStandings.childCount > 0 }
    }

    @Test
    fun clockRunsOutAndAutoPicksTheFirstSuggestion() {
        val main = main()
        host.waitFor("the feature flags") { AppHost.preferences(main).getBoolean("simulator", false) }
        main.configureMockDraft()
        host.waitShown<com.evdenor.android.ConfigureMockFragment>("mock setup")
        main.startDraftSimulator(settings(clock = 30))
        val room = room()
        // The room hides the setup's toolbar and its START MOCK.
        assertFalse(main.btn_start_mock.isShown)
        host.waitFor("the first turn") { room.suggestedPlayers.isNotEmpty() }
        val suggestion = room.draft.suggestions.first()
        assertEquals(30, room.timeLeft)
        room.startClock(0)
        host.waitFor("the auto-pick") { room.draft.drafters[4].players.contains(suggestion) }
        assertFalse(room.draft.isCompleted)
    }

    @Test
    fun freeUserOpensThePlayerCardButNotThePickPredictor() {
        val room = firstTurn()
        host.tap("Rankings")
        val rows = room.binding.rankingsLayout.rankingsRv
        // A row opens the player's card.
        host.find(rows) { it.id == R.id.ll_simulator_rankings_root_layout && it.isShown }!!.performClick()
        host.waitFor("the player card") { room.childFragmentManager.findFragmentByTag("player_card") != null }
        // The odds are fetched for a free user too: the first rows show them (the best player is
        // likely taken before the user's next turn); past them a lock offers the upgrade.
        host.waitFor("the odds") { room.ppPercentages.isNotEmpty() }
        host.settle()
        assertEquals("100%", (host.find(rows) { it.id == R.id.tv_simulator_rankings_pick_predictor && it.isShown } as TextView).text.toString())
        rows.scrollToPosition(10)
        host.settle()
        host.find(rows) { it.id == R.id.iv_simulator_rankings_lock_view && it.isShown }!!.performClick()
        host.waitFor("the upgrade offer") {
            room.childFragmentManager.findFragmentByTag("predictor_upgrade") is com.evdenor.PredictorUpgradeFragment
        }
    }

    @Test
    fun searchFindsAPlayerToDraftFromTheRankings() {
        val room = firstTurn()
        // the last player the stub lists as doubtful, whose row shows that and his team's bye week
        val settings = AppHost.call("/partners/api/v1/settings.php?sport=nfl")
        val player = SportCache.getCache("nfl").getPlayerFromId(settings.getAsJsonObject("player_status").getAsJsonArray("D").last().asLong)!!
        host.tap("search")
        room.binding.searchView.setQuery(player.lastName, false)
        host.settle()
        val row = host.find(room.binding.rankingsLayout.rankingsRv) { it.id == R.id.ll_simulator_rankings_root_layout && "Draft ${player.fullName} Button" in host.views(it).map { v -> v.contentDescription } }!!
        val bye = settings.getAsJsonObject("bye_weeks").get(player.realTeam).asString
        assertTrue(host.texts(row).containsAll(listOf("D", "${player.realTeam} (Bye $bye)")))
        host.find(room.binding.rankingsLayout.rankingsRv) { it.contentDescription == "Draft ${player.fullName} Button" && it.isShown }!!.performClick()
        host.waitFor("the pick") { room.draft.drafters[4].players.contains(player.fpId) }
    }

    @Test
    fun queuedPlayerIsDraftedFromTheQueue() {
        val room = firstTurn()
        host.tap("Rankings")
        host.find(room.binding.rankingsLayout.rankingsRv) { it.id == R.id.iv_simulator_rankings_row_underlying_queue && it.isShown }!!
            .performClick()
        host.waitFor("the queue") { room.queuedPlayers.size == 1 }
        val queued = room.queuedPlayers[0]
        host.tap("Queue")
        host.find(room.binding.queueLayout.queueRv) { it.contentDescription == "Draft ${queued.fullName} Button" && it.isShown }!!
            .performClick()
        host.waitFor("the pick") { room.draft.drafters[4].players.contains(queued.fpId) }
        // Drafted, he leaves the queue.
        assertTrue(room.queuedPlayers.isEmpty())
    }

    @Test
    fun paidUserGetsThePickPredictorsOdds() {
        host.signIn("predictor", "PRO")
        main().startDraftSimulator(settings())
        val room = room()
        host.waitFor("the odds") { room.ppPercentages.isNotEmpty() }
        // Odds in percent for the players still there, none for those the bots took.
        assertTrue(room.ppPercentages.keys.none { id -> room.draft.picks.any { it.id == id } })
        assertTrue(room.ppPercentages.values.all { it in 0..100 })
        // The chance of being taken before the user's next turn: the best left likely go, the 60th not.
        val ranked = room.draftRankings.playerIDs.filter { room.ppPercentages.containsKey(it) }
        assertTrue(room.ppPercentages[ranked.first()]!! > room.ppPercentages[ranked.last()]!!)
    }

    @Test
    fun savedMockResumesWhereItStopped() {
        val apiKey = host.signIn("resumer").getString("apikey")
        val main = main()
        main.startDraftSimulator(settings())
        val room = room()
        host.waitFor("the first turn") { room.suggestedPlayers.isNotEmpty() }
        val pick = room.suggestedPlayers.first().fpId
        room.onDraftClick(pick)
        host.waitFor("the pick") { room.draft.drafters[4].players.contains(pick) }
        val picks = room.draft.picks.map { it.id }

        // The Drafts tab resumes the mock the server kept.
        val saved = AppHost.call("/p1/json/userMocks?sport=nfl&forceKey=$apiKey").getAsJsonArray("mocks")
            .map { it.asJsonObject }.first { it.get("key").asString == room.draft.mockDraftKey }
        main.resumeSimulator(MockDraft(JSONObject(saved.toString())))
        val resumed = room(room)
        host.waitFor("the resumed draft") { resumed.draft.picks.isNotEmpty() }
        assertEquals(picks, resumed.draft.picks.map { it.id })
        assertTrue(resumed.draft.drafters[4].players.contains(pick))
    }

    @Test
    fun restartedRookieMockKeepsItsRookieRounds() {
        main().startDraftSimulator(settings().copy(isDynasty = true, isRookieOnly = true, rookieRounds = 2))
        val room = room()
        room.binding.drawerSimulatorOptions.navDraftSettingsLayout.drawerRestartDraftLayout.performClick()
        host.waitFor("the restarted draft") { room.draft.drafters.isNotEmpty() }
        assertEquals(2, room.draft.rookieRounds)
    }

    @Test
    fun perfectDraftRunsToItsEnd() {
        // The Perfect Draft landing's slot picker opens the room.
        main().startPerfectDraftSimulator(3)
        val room = room()
        assertEquals("pdc", room.firebasePrefix)
        assertEquals("HINDSIGHT", room.draft.scoring)
        while (!room.draft.isCompleted) {
            val before = room.draft.picks.size
            host.waitFor("suggestions") { room.suggestedPlayers.isNotEmpty() }
            room.onDraftClick(room.suggestedPlayers.first().fpId)
            host.waitFor("the pick") { room.draft.picks.size > before }
        }
        assertEquals(12 * 15, room.draft.picks.size)
    }

    @Test
    fun manualAssistantLogsEveryTeamsPick() {
        val apiKey = host.signIn("manual", "PRO").getString("apikey")
        val key = AppHost.call("/p1/api/addLeagueJSON?step=manual&sport=nfl&forceKey=$apiKey&leagueName=Office&teamCount=10&userPos=4")
            .get("key").asString
        val main = main()
        main.leaguesTabViewModel.launchAssistant(main, league(main, key))
        val room = room()
        assertTrue(room.isManualAssistant)
        // No robot picks: the user logs every team's pick.
        assertEquals(10, room.draft.drafters.size)
        assertTrue(room.draft.picks.isEmpty())

        val first = room.draftRankings.playerIDs[0]
        room.onDraftClick(first)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1L)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.waitFor("the first team's pick") { room.draft.picks.size == 1 }
        assertEquals(1, room.draft.picks[0].ownerPos)
        assertEquals(listOf(first), room.draft.drafters[1].players.toList())

        // OK straight away gives the player to the user.
        val second = room.draftRankings.playerIDs[1]
        room.onDraftClick(second)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.waitFor("the user's pick") { room.draft.picks.size == 2 }
        assertTrue(room.draft.picks[1].isUserTeam)
        assertTrue(room.draft.drafters[room.draft.userPos].players.contains(second))
    }

    @Test
    fun draftAssistantFollowsTheLeagueDraft() {
        val apiKey = host.signIn("sync", "MVP").getString("apikey")
        val key = AppHost.call("/p1/api/addLeagueJSON?step=3&type=5&leagueId=48213&teamId=3&sport=nfl&forceKey=$apiKey")
            .get("key").asString
        val main = main()
        val league = league(main, key)
        // The league's draft began on its site five and a half minutes ago: five picks are in
        // (a pick a minute: set just before the room reads it, as the start's time varies).
        val began = System.currentTimeMillis() - 330_000L
        AppHost.call("/p1/configureDraft?key=$key&action=setDraftTime&draftTimestamp=$began&forceKey=$apiKey")
        val site = AppHost.call("/draftwizard/json/draftSync?draftKey=$key").getAsJsonArray("picks")
            .map { it.asJsonObject.get("p").asLong }
        assertEquals(5, site.size)

        main.leaguesTabViewModel.hasAssistant(main, league)
        val room = room()
        assertTrue(room.isDraftSync)
        host.waitFor("the league's picks") { room.draft.picks.size == 5 }
        assertEquals(site, room.draft.picks.map { it.id })
        // In snake order for the league's teams, and no robot picks after them.
        assertEquals(listOf(0, 1, 2, 3, 4), room.draft.picks.map { it.ownerPos })
        assertTrue(room.draft.drafters[2].players.contains(site[2]))
        assertEquals("5 players drafted since last refresh", ShadowToast.getTextOfLatestToast())

        // A sixth pick on the site while the room is open: the room reads the site's draft again.
        AppHost.call("/p1/configureDraft?key=$key&action=setDraftTime&draftTimestamp=${began - 60_000L}&forceKey=$apiKey")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        host.waitFor("the site's new pick") { room.draft.picks.size == 6 }
        assertEquals("1 player drafted since last refresh", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun draftAssistantFollowsALinearLeagueDraft() {
        val apiKey = host.signIn("linear", "MVP").getString("apikey")
        val key = AppHost.call("/p1/api/addLeagueJSON?step=3&type=5&leagueId=48213&teamId=3&sport=nfl&forceKey=$apiKey")
            .get("key").asString
        val main = main()
        league(main, key)
        // Twelve picks of the ten teams are in; the league drafts in linear order (draftType 2).
        AppHost.call("/p1/configureDraft?key=$key&action=setDraftTime&draftTimestamp=${System.currentTimeMillis() - 750_000L}&forceKey=$apiKey")
        val json = LeagueCalls.league(apiKey, key)!!.apply { addProperty("draftType", 2) }
        main.leaguesTabViewModel.hasAssistant(main, ScheduledDraft("nfl", JSONObject(json.toString())))
        val room = room()
        host.waitFor("the league's picks") { room.draft.picks.size == 12 }
        // The second round starts again from the first team.
        assertEquals((0 until 10).toList() + listOf(0, 1), room.draft.picks.map { it.ownerPos })
    }
}
