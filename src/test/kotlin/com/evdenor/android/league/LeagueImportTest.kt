package com.evdenor.android.league

import android.app.Activity
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.league.LeagueCalls.league
import com.evdenor.fp_import.FPImportBaseFragment
import com.evdenor.fp_import.FPImportLeagueActivity
import com.evdenor.fp_import.FPImportLeagueIDUrlFragment
import com.evdenor.fp_import.R
import com.evdenor.fp_import.classes.FPExistingTeam
import com.evdenor.fp_import.classes.FPImport
import com.evdenor.fp_import.classes.FPImportConfig
import com.evdenor.fp_import.classes.FPImportLeagueTeam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** I1: a league imported from a site the stub lists, by its ID, choosing the user's team. */
@RunWith(AndroidJUnit4::class)
class LeagueImportTest {

    private val host = AppHost()

    private fun enterLeagueId(id: String) {
        var screen: FPImportLeagueIDUrlFragment? = null
        host.waitFor("the league ID screen") {
            screen = host.shown<FPImportLeagueIDUrlFragment>()
            screen?.view != null
        }
        screen!!.inputView.setText(id)
        screen!!.submitButton.performClick()
    }

    @Test
    fun importsLeagueByIdAndTeam() {
        val apiKey = host.signIn("importer").getString("apikey")
        val main = host.launchMain()
        main.bottom_navigation.selectedItemId = com.evdenor.android.R.id.nav_leagues
        // the Leagues tab's add button
        main.addLeague()
        host.waitFor("the site list") {
            host.activity is FPImportLeagueActivity &&
                host.find(host.activity!!.window.decorView) { it is Button && it.contentDescription == "NFL.com" } != null
        }
        val import = host.activity!!
        host.find(import.window.decorView) { it is Button && it.contentDescription == "NFL.com" }!!.performClick()

        enterLeagueId("99999")
        host.confirmAlert("No league has that ID.")
        enterLeagueId("48213")
        var teams: ListView? = null
        host.waitFor("the league's teams") {
            teams = host.find(import.window.decorView) { it is ListView && it.adapter != null && it.adapter.count == 10 } as ListView?
            teams != null
        }
        val row = teams!!.adapter.getView(2, null, teams!!)
        assertEquals("Red Zone Raiders", row.findViewById<TextView>(R.id.leagueTeamTV).text.toString())
        row.findViewById<android.view.View>(R.id.holderLL).performClick()

        host.waitFor("the import to finish") { import.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
        val key = shadowOf(import).resultIntent.getStringExtra(FPImport.LEAGUE_KEY)!!
        val imported = league(apiKey, key)!!
        assertEquals("Lakeside League", imported.get("leagueName").asString)
        assertEquals(3, imported.get("userTeamId").asInt)
        assertEquals("Bye Week Blues", imported.getAsJsonArray("teams")[9].asJsonObject.get("name").asString)

        // back on the main screen, the league is in the Leagues tab and the drawer
        shadowOf(main).receiveResult(import.intent, shadowOf(import).resultCode, shadowOf(import).resultIntent)
        host.waitFor("the league in the tab and the drawer") {
            main.leaguesTabViewModel.leaguesUpcoming.any { it.key == key } && main.userLeaguesView.adapter?.itemCount == 1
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
