package com.evdenor.android.league

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.KeepersActivity
import com.evdenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog

/** H1–H5: the Leagues tab, a league's screen, its settings, keepers, and removing it. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LeaguesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun onTab(scenario: ActivityScenario<com.evdenor.android.MainActivity>, name: String): Boolean {
        var shown = false
        scenario.onActivity { shown = it.leaguesTabViewModel.leaguesUpcoming.any { l -> l.leagueName == name } }
        return shown
    }

    @Test
    fun leaguesTabShowsTheUsersLeagues() {
        val apiKey = LeagueStub.signIn("tabuser")
        LeagueStub.addLeague(apiKey, "Keeper Cup")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { onTab(scenario, "Keeper Cup") }
            compose.waitUntil(10000) { compose.onAllNodesWithText("Keeper Cup").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun leagueCardOpensTheLeague() {
        val apiKey = LeagueStub.signIn("detailuser")
        LeagueStub.addLeague(apiKey, "Sunday Crew")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { onTab(scenario, "Sunday Crew") }
            compose.waitUntil(10000) { compose.onAllNodesWithText("Sunday Crew").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Sunday Crew").performClick()
            LeagueStub.waitFor("the league screen") {
                var id = 0
                scenario.onActivity { id = it.navController.currentDestination?.id ?: 0 }
                id == R.id.leagueFragment
            }
            compose.waitUntil(10000) { compose.onAllNodesWithText("Sunday Crew").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun cardMenuSetsTheDraftTime() {
        val apiKey = LeagueStub.signIn("menuuser")
        val key = LeagueStub.addLeague(apiKey, "Office League")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { onTab(scenario, "Office League") }
            val draftTime = System.currentTimeMillis() + 3 * 24 * 3600 * 1000L
            scenario.onActivity {
                val vm = it.leaguesTabViewModel
                vm.setDraftDate(draftTime, vm.leaguesUpcoming.first { l -> l.key == key }, it)
            }
            LeagueStub.waitFor("the draft time on the server") {
                LeagueStub.league(apiKey, key)!!.get("draftTimestamp").asLong == draftTime
            }
        }
    }

    @Test
    fun cardMenuRemovesTheLeague() {
        val apiKey = LeagueStub.signIn("removeuser")
        val key = LeagueStub.addLeague(apiKey, "Old Office")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { onTab(scenario, "Old Office") }
            scenario.onActivity {
                val vm = it.leaguesTabViewModel
                vm.moveLeague(it, vm.leaguesUpcoming.first { l -> l.key == key })
            }
            LeagueStub.confirmAlert("Are you sure you want to permanently delete the league 'Old Office' ?")
            LeagueStub.waitFor("the league to go") { LeagueStub.league(apiKey, key) == null }
        }
    }

    @Test
    fun keepersAskAFreeUserToUpgrade() {
        val apiKey = LeagueStub.signIn("freekeeper")
        val key = LeagueStub.addLeague(apiKey, "Dynasty Club")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { onTab(scenario, "Dynasty Club") }
            scenario.onActivity {
                it.navController.navigate(R.id.action_global_leagueFragment, android.os.Bundle().apply { putString("leagueKey", key) })
            }
            var fragment: LeagueFragment? = null
            LeagueStub.waitFor("the league screen") {
                scenario.onActivity { a ->
                    fragment = a.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                        ?.filterIsInstance<LeagueFragment>()?.firstOrNull { f -> f.draft != null }
                }
                fragment != null
            }
            scenario.onActivity { fragment!!.goToKeepers() }
            var started: Intent? = null
            scenario.onActivity { a -> started = shadowOf(a).nextStartedActivity }
            assertNull(started)
            LeagueStub.waitFor("the upgrade prompt") {
                val dialog = ShadowAlertDialog.getLatestAlertDialog()
                dialog != null && shadowOf(dialog).message.toString() == "Please upgrade to MVP or HOF to enter Keepers."
            }
        }
    }
}
