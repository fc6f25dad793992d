package com.evdenor.android.league

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ListView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.KeepersActivity
import com.evdenor.android.KeepersPlayerActivity
import com.evdenor.android.KeepersTeamActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.ui.LeagueAvatarView
import com.evdenor.android.league.LeagueCalls.addLeague
import com.evdenor.android.league.LeagueCalls.league
import com.evdenor.android.league.LeagueCalls.leaguesTab
import com.evdenor.android.util.SyncAssistantService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The Leagues tab, a league's screen, its draft time, refresh, keepers, and removing it. */
@RunWith(AndroidJUnit4::class)
class LeaguesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost()

    private fun upcoming(main: MainActivity, key: String) = main.leaguesTabViewModel.leaguesUpcoming.first { it.key == key }

    /** The league's screen, as the drawer and the cards open it. */
    private fun leagueScreen(main: MainActivity, key: String): LeagueFragment {
        main.navController.navigate(R.id.action_global_leagueFragment, Bundle().apply { putString("leagueKey", key) })
        return host.waitShown("the league screen") { it.draft != null }
    }

    @Test
    fun leagueCardOpensTheLeague() {
        val apiKey = host.signIn("detailuser").getString("apikey")
        val key = addLeague(apiKey, "Sunday Crew")
        leaguesTab(host, "Sunday Crew")
        compose.waitUntil(10000) { compose.onAllNodesWithText("Sunday Crew").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sunday Crew").performClick()
        // the tab's card shows the name too: the league's screen, once it has replaced the tab
        host.waitShown<LeagueFragment>("the league screen") { it.draft?.key == key }
        compose.waitUntil(10000) { compose.onAllNodesWithText("Sunday Crew").fetchSemanticsNodes().isNotEmpty() }
        // the user's slot (the league's 5th) is named as the Teams list below names it; no placeholder words above
        compose.onAllNodesWithText("Drafting", substring = true)[0].assertTextEquals("Drafting 5th")
        assertTrue(host.texts().none { it.startsWith("Assist") })
        // the assistant's sync of this league (one set up by hand, with no site draft) fails while the screen is up:
        // its message shows, from this screen and from the Drafts tab, which listens behind it
        val toasts = ShadowToast.shownToastCount()
        host.context.startService(Intent(host.context, SyncAssistantService::class.java).putExtra("draftKey", key))
        host.waitFor("the sync's error") { ShadowToast.shownToastCount() == toasts + 2 }
        assertEquals("This league's draft isn't synced with a fantasy site.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardMenuSetsTheDraftTimeAndRefreshes() {
        val apiKey = host.signIn("menuuser").getString("apikey")
        val key = addLeague(apiKey, "Office League")
        val main = leaguesTab(host, "Office League")
        val draftTime = System.currentTimeMillis() + 3 * 24 * 3600 * 1000L
        main.leaguesTabViewModel.setDraftDate(draftTime, upcoming(main, key), main)
        host.waitFor("the draft time on the server") { league(apiKey, key)!!.get("draftTimestamp").asLong == draftTime }
        // Refresh asks the server to sync the league
        main.leaguesTabViewModel.closePopup(upcoming(main, key), main)
        host.waitFor("the league's sync") { league(apiKey, key)!!.has("lastSync") }
    }

    @Test
    fun cardMenuRemovesTheLeague() {
        val apiKey = host.signIn("removeuser").getString("apikey")
        val kept = addLeague(apiKey, "Sunday Crew")
        // the later draft is the tab's first card
        val key = addLeague(apiKey, "Old Office", "&draftTimestamp=${System.currentTimeMillis() + 5 * 24 * 3600 * 1000L}")
        val main = leaguesTab(host, "Old Office")
        main.leaguesTabViewModel.moveLeague(main, upcoming(main, key))
        host.confirmAlert("Are you sure you want to permanently delete the league 'Old Office' ?")
        host.waitFor("the league to go") { league(apiKey, key) == null }
        // the card now first shows its own league's avatar
        host.waitFor("the card to go") { main.leaguesTabViewModel.leaguesUpcoming.none { it.key == key } }
        compose.waitForIdle()
        assertEquals(listOf(kept), host.views(main.window.decorView).filterIsInstance<LeagueAvatarView>().mapNotNull { it.league?.key })
    }

    @Test
    fun keepersAskAFreeUserToUpgrade() {
        val apiKey = host.signIn("freekeeper").getString("apikey")
        val key = addLeague(apiKey, "Dynasty Club")
        val screen = leagueScreen(leaguesTab(host, "Dynasty Club"), key)
        screen.goToKeepers()
        host.waitFor("the upgrade prompt") {
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog != null && shadowOf(dialog).message.toString() == "Please upgrade to MVP or HOF to enter Keepers."
        }
        assertNull(shadowOf(host.context).nextStartedActivity)
    }

    @Test
    fun keepersOfAPayingUserAreSaved() {
        val apiKey = host.signIn("mvpkeeper", "MVP").getString("apikey")
        StubServer.grant(AppHost.server, apiKey, "sub-mvp")
        val key = addLeague(apiKey, "Keeper Cup")
        val main = leaguesTab(host, "Keeper Cup")
        // the keeper picker and its result read the player list, which the start's loads refill
        host.waitForPlayers()
        leagueScreen(main, key).goToKeepers()
        host.waitFor("the league's teams") { host.activity is KeepersActivity }
        // the first team's row, then its first free keeper slot
        host.find(host.activity!!.findViewById(R.id.team_holder_ll)) { it is Button }!!.performClick()
        host.waitFor("the team's keepers") { host.activity is KeepersTeamActivity }
        val team = host.activity as KeepersTeamActivity
        host.tap("ADD")
        host.waitFor("the players") { host.activity is KeepersPlayerActivity }
        val picker = host.activity as KeepersPlayerActivity
        val list = picker.findViewById<ListView>(R.id.listPlayers)
        val playerId = (list.adapter.getItem(0) as com.evdenor.android.util.FantasyPlayer).fpId
        // the row shows the player's bye week, "-" when none is known
        val realTeam = (list.adapter.getItem(0) as com.evdenor.android.util.FantasyPlayer).realTeam
        assertEquals(AppHost.preferences(picker).getString(realTeam, "-"), list.adapter.getView(0, null, list).findViewById<android.widget.TextView>(R.id.tvLeft).text.toString())
        assertTrue(host.views(list.adapter.getView(0, null, list)).none { (it as? android.widget.TextView)?.text.toString() == "Player line" })
        list.adapter.getView(0, null, list).findViewById<Button>(R.id.addBtn).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(team).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        shadowOf(team).clickMenuItem(R.id.action_done)
        host.waitFor("the team's keepers saved") { team.isFinishing }
        assertTrue(league(apiKey, key)!!.get("keepers").asString.contains("1,$playerId,0,1"))
    }
}
