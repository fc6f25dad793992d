package com.evdenor.android.league

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

    private fun upcomingCount(scenario: ActivityScenario<com.evdenor.android.MainActivity>): Int {
        var n = -1
        scenario.onActivity { n = it.leaguesTabViewModel.leaguesUpcoming.size }
        return n
    }

    @Test
    fun leaguesTabShowsTheUsersLeagues() {
        val apiKey = LeagueStub.signIn("tabuser")
        LeagueStub.addLeague(apiKey, "Keeper Cup")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { upcomingCount(scenario) == 1 }
            compose.onNodeWithText("Keeper Cup").assertExists()
        }
    }

    @Test
    fun leagueCardOpensTheLeague() {
        val apiKey = LeagueStub.signIn("detailuser")
        LeagueStub.addLeague(apiKey, "Sunday Crew")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { upcomingCount(scenario) == 1 }
            compose.onNodeWithText("Sunday Crew").performClick()
            LeagueStub.waitFor("the league screen") {
                var id = 0
                scenario.onActivity { id = it.navController.currentDestination?.id ?: 0 }
                id == R.id.leagueFragment
            }
            compose.onNodeWithText("Sunday Crew").assertExists()
        }
    }

    @Test
    fun cardMenuSetsDraftTimeAndRemovesLeague() {
        val apiKey = LeagueStub.signIn("menuuser")
        val key = LeagueStub.addLeague(apiKey, "Office League")
        LeagueStub.startOnLeaguesTab().use { scenario ->
            LeagueStub.waitFor("the league on the tab") { upcomingCount(scenario) == 1 }
            val draftTime = System.currentTimeMillis() + 3 * 24 * 3600 * 1000L
            scenario.onActivity {
                val vm = it.leaguesTabViewModel
                vm.setDraftDate(draftTime, vm.leaguesUpcoming[0], it)
            }
            LeagueStub.waitFor("the draft time on the server") {
                LeagueStub.league(apiKey, key)!!.get("draftTimestamp").asLong == draftTime
            }
            scenario.onActivity {
                val vm = it.leaguesTabViewModel
                vm.moveLeague(it, vm.leaguesUpcoming[0])
            }
            (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            LeagueStub.waitFor("the league to go") { LeagueStub.league(apiKey, key) == null && upcomingCount(scenario) == 0 }
        }
    }

    @Test
    fun keepersNeedMvpOrHigher() {
        for ((name, level) in listOf("freekeeper" to null, "mvpkeeper" to "MVP")) {
            val apiKey = LeagueStub.signIn(name, level)
            val key = LeagueStub.addLeague(apiKey, "Dynasty $name")
            LeagueStub.startOnLeaguesTab().use { scenario ->
                LeagueStub.waitFor("the league on the tab") { upcomingCount(scenario) == 1 }
                scenario.onActivity {
                    it.navController.navigate(R.id.action_global_leagueFragment, android.os.Bundle().apply { putString("leagueKey", key) })
                }
                LeagueStub.waitFor("the league screen") {
                    var shown = false
                    scenario.onActivity { a -> shown = a.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.any { f -> f is LeagueFragment && f.draft != null } == true }
                    shown
                }
                scenario.onActivity { a ->
                    val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { f -> f is LeagueFragment } as LeagueFragment
                    fragment.goToKeepers()
                }
                LeagueStub.waitFor("keepers or the upgrade prompt") { true }
                val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
                if (level == null) {
                    assertNull(started)
                    val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
                    assertEquals("Please upgrade to MVP or HOF to enter Keepers.", shadowOf(dialog).message.toString())
                    dialog.dismiss()
                } else {
                    assertEquals(KeepersActivity::class.java.name, started.component!!.className)
                    assertEquals(key, started.getStringExtra("draftKey"))
                }
            }
        }
    }
}
