package com.evdenor.android.league

import android.app.Activity
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.MainActivity
import com.evdenor.android.league.LeagueCalls.league
import com.evdenor.fp_import.FPImportBaseFragment
import com.evdenor.fp_import.FPImportLeagueActivity
import com.evdenor.fp_import.FPImportLeagueIDUrlFragment
import com.evdenor.fp_import.FPImportLeagueLoginFragment
import com.evdenor.fp_import.R
import com.evdenor.fp_import.classes.FPExistingTeam
import com.evdenor.fp_import.classes.FPImport
import com.evdenor.fp_import.classes.FPImportConfig
import com.evdenor.fp_import.classes.FPImportLeagueTeam
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** I1: a league imported from a site the stub lists, by its ID or through the site login, choosing the user's team. */
@RunWith(AndroidJUnit4::class)
class LeagueImportTest {

    private val host = AppHost()

    /** The main screen, on the Leagues tab, with the import's site list open from its add button. */
    private fun openSite(label: String): Pair<MainActivity, Activity> {
        val main = host.launchMain()
        main.bottom_navigation.selectedItemId = com.evdenor.android.R.id.nav_leagues
        main.addLeague()
        val site = { host.activity?.let { a -> host.find(a.window.decorView) { it is Button && it.contentDescription == label } } }
        host.waitFor("the site list") { host.activity is FPImportLeagueActivity && site() != null }
        val import = host.activity!!
        site()!!.performClick()
        return main to import
    }

    private inline fun <reified T : FPImportLeagueIDUrlFragment> enter(vararg values: String): T {
        var screen: T? = null
        host.waitFor("the ${T::class.simpleName}") {
            screen = host.shown<T>()
            screen?.view != null
        }
        screen!!.inputView.setText(values[0])
        if (screen is FPImportLeagueLoginFragment) (screen as FPImportLeagueLoginFragment).passwordView.setText(values[1])
        screen!!.submitButton.performClick()
        return screen!!
    }

    /** Picks the team at that place in the league's list, after checking its name; gives back the imported league. */
    private fun pickTeam(import: Activity, teams: Int, place: Int, name: String, apiKey: String): JsonObject {
        var list: ListView? = null
        host.waitFor("the league's teams") {
            list = host.find(import.window.decorView) { it is ListView && it.adapter != null && it.adapter.count == teams } as ListView?
            list != null
        }
        val row = list!!.adapter.getView(place, null, list!!)
        assertEquals(name, row.findViewById<TextView>(R.id.leagueTeamTV).text.toString())
        row.findViewById<android.view.View>(R.id.holderLL).performClick()
        host.waitFor("the import to finish") { import.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
        return league(apiKey, shadowOf(import).resultIntent.getStringExtra(FPImport.LEAGUE_KEY)!!)!!
    }

    @Test
    fun importsLeagueByIdAndTeam() {
        val apiKey = host.signIn("importer").getString("apikey")
        val (main, import) = openSite("NFL.com")
        enter<FPImportLeagueIDUrlFragment>("99999")
        host.confirmAlert("No league has that ID.")
        enter<FPImportLeagueIDUrlFragment>("48213")
        val imported = pickTeam(import, 10, 2, "Red Zone Raiders", apiKey)
        assertEquals("Lakeside League", imported.get("leagueName").asString)
        assertEquals(3, imported.get("userTeamId").asInt)
        assertEquals("Bye Week Blues", imported.getAsJsonArray("teams")[9].asJsonObject.get("name").asString)

        // back on the main screen, the league is in the Leagues tab and the drawer
        shadowOf(main).receiveResult(import.intent, shadowOf(import).resultCode, shadowOf(import).resultIntent)
        val key = imported.get("key").asString
        host.waitFor("the league in the tab and the drawer") {
            main.leaguesTabViewModel.leaguesUpcoming.any { it.key == key } && main.userLeaguesView.adapter?.itemCount == 1
        }
    }

    @Test
    fun importsLeagueThroughTheSiteLogin() {
        val apiKey = host.signIn("sitelogin").getString("apikey")
        val (_, import) = openSite("CBS")
        enter<FPImportLeagueLoginFragment>("coach@site.example", "wrong")
        host.confirmAlert("No leagues for that site login.")
        enter<FPImportLeagueLoginFragment>("coach@site.example", "huddle")
        val imported = pickTeam(import, 8, 0, "Desk Jockeys", apiKey)
        assertEquals("Office Pool", imported.get("leagueName").asString)
        assertEquals(1, imported.get("userTeamId").asInt)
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
