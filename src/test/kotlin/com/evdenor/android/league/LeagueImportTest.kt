package com.evdenor.android.league

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.fp_import.FPImportBaseFragment
import com.evdenor.fp_import.FPImportLeagueIDUrlFragment
import com.evdenor.fp_import.R
import com.evdenor.fp_import.classes.FPImport
import com.evdenor.fp_import.classes.FPExistingTeam
import com.evdenor.fp_import.classes.FPImportConfig
import com.evdenor.fp_import.classes.FPImportLeagueTeam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** I1: a league imported from a site the stub lists, by its ID, choosing the user's team. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LeagueImportTest {

    @Test
    fun importsLeagueByIdAndTeam() {
        val apiKey = LeagueStub.signUp("importer")
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.evdenor.fp_import.FPImportLeagueActivity::class.java)
        intent.putExtra("config", FPImportConfig(apiKey))
        ActivityScenario.launchActivityForResult<Activity>(intent).use { scenario ->
            var site: Button? = null
            LeagueStub.waitFor("the site list") {
                scenario.onActivity { a ->
                    site = LeagueStub.find(a.window.decorView) { it is Button && it.contentDescription == "NFL.com" } as Button?
                }
                site != null
            }
            scenario.onActivity { site!!.performClick() }

            var idScreen: FPImportLeagueIDUrlFragment? = null
            LeagueStub.waitFor("the league ID screen") {
                scenario.onActivity { a ->
                    idScreen = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                        .filterIsInstance<FPImportLeagueIDUrlFragment>().firstOrNull()
                }
                idScreen?.view != null
            }
            scenario.onActivity {
                idScreen!!.inputView.setText("48213")
                idScreen!!.submitButton.performClick()
            }

            var teams: ListView? = null
            LeagueStub.waitFor("the league's teams") {
                scenario.onActivity { a ->
                    teams = LeagueStub.find(a.window.decorView) { it is ListView && it.adapter != null && it.adapter.count == 10 } as ListView?
                }
                teams != null
            }
            scenario.onActivity {
                val row = teams!!.adapter.getView(2, null, teams!!)
                assertEquals("Team 3", row.findViewById<TextView>(R.id.leagueTeamTV).text.toString())
                row.findViewById<android.view.View>(R.id.holderLL).performClick()
            }

            LeagueStub.waitFor("the import to finish") {
                var finishing = true
                try {
                    scenario.onActivity { finishing = it.isFinishing }
                } catch (e: Exception) {
                    // the activity is gone
                }
                finishing
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            val key = scenario.result.resultData.getStringExtra(FPImport.LEAGUE_KEY)!!

            val leagues = LeagueStub.call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey").getAsJsonArray("leagues")
            val league = leagues.map { it.asJsonObject }.first { it.get("key").asString == key }
            assertEquals("League 48213", league.get("leagueName").asString)
            assertEquals(3, league.get("userTeamId").asInt)
        }
    }

    @Test
    fun teamAlreadyImportedIsRecognisedByLeagueAndTeamId() {
        val config = FPImportConfig("key", currentLeagueTeams = listOf(FPExistingTeam("48213", "3")))
        val screen = FPImportBaseFragment().apply { configuration = config }
        val team = FPImportLeagueTeam().apply { leagueId = "48213"; teamId = 3 }
        assertTrue(screen.checkTeamExists(team))
        team.teamId = 4
        assertFalse(screen.checkTeamExists(team))
        assertFalse(FPImportBaseFragment().apply { configuration = FPImportConfig("key") }.checkTeamExists(team))
    }
}
