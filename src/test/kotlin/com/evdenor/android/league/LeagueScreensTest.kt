package com.evdenor.android.league

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.KeepersActivity
import com.evdenor.android.LeagueViewActivity
import com.evdenor.android.MyLeaguesActivity
import com.evdenor.android.R
import com.evdenor.android.league.LeagueCalls.addLeague
import com.evdenor.android.league.LeagueCalls.league
import com.evdenor.android.league.LeagueCalls.leaguesTab
import com.evdenor.android.util.ImportDataHelper
import com.evdenor.fp_import.FPImportLeagueActivity
import com.evdenor.fp_import.FPImportLeagueYahooWebFragment
import com.evdenor.fp_import.classes.FPImport
import com.evdenor.fp_import.classes.FPImportWebView
import com.evdenor.draft.ScheduledDraft
import com.evdenor.teamimport.CurrentSiteImport
import com.evdenor.teamimport.ImportLeague
import com.evdenor.teamimport.ImportLeagueFinish
import com.evdenor.teamimport.ImportLeagueTeam
import com.evdenor.teamimport.SiteImport
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.time.Duration
import stubserver.StubServer

/** Reconnecting a site, the older import wizard, the server-side sync of a league, and the older league screens. */
@RunWith(AndroidJUnit4::class)
class LeagueScreensTest {

    private val host = AppHost()

    /** Waits until the web view has loaded that page of the site; gives back the web view. */
    private fun loaded(page: String, webView: () -> FPImportWebView?): FPImportWebView {
        host.waitFor("the site's $page page") { webView()?.let { shadowOf(it).lastLoadedUrl } == "${AppHost.server}/p1/site/$page" }
        return webView()!!
    }

    @Test
    fun brokenSiteSyncAsksToReconnectAndLogsIn() {
        val apiKey = host.signIn("reconnect").getString("apikey")
        // the user's Yahoo league (its 2nd team), whose refresh runs the site's steps in the app
        val selection = URLEncoder.encode("[{\"leagueId\":\"3141\",\"teamId\":\"2\"}]", "UTF-8")
        val key = AppHost.call("/p1/api/addLeagueJSON?step=import&type=2&sport=nfl&forceKey=$apiKey&selection=$selection").get("key").asString
        val main = host.launchMain()
        val horse = ScheduledDraft("nfl", JSONObject(league(apiKey, key).toString()))
        main.leaguesTabViewModel.refreshLeague(horse, main) // the card menu's refresh
        // the site's pages run their scripts in the web view, which can't run them here: the
        // test sends their messages through the web view's bridge
        loaded("session") { ImportDataHelper.shared.importWebView }.handleJavascriptMessage("{\"user_logged_in\":false}")
        host.confirmAlert("We are unable to sync your Yahoo leagues. Please log in again to reconnect your account.")
        val login = host.waitShown<FPImportLeagueYahooWebFragment>("the site's login screen")
        val screen = host.activity as FPImportLeagueActivity
        assertTrue(screen.configuration!!.loginOnly)
        // the screen waits half a second before it fetches the site's steps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        loaded("login") { runCatching { login.importWebView }.getOrNull() }
            .handleJavascriptMessage("{\"user_logged_in\":true,\"userEmail\":\"fan@site.example\"}")
        host.waitFor("the login screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra(FPImport.WAS_LOGIN, false))
        // back on the main screen, the reconnect is confirmed
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals("Log in success!", ShadowToast.getTextOfLatestToast())
        // refreshed again, the steps read the league from the site and the server updates it
        main.leaguesTabViewModel.refreshLeague(horse, main)
        val web = ImportDataHelper.shared.importWebView!!
        host.waitFor("the steps' script") { shadowOf(web).lastEvaluatedJavascript?.contains("/p1/site/league?") == true }
        web.handleJavascriptMessage(AppHost.call("/p1/site/league?account=fan%40site.example&leagueId=3141&teamId=2&key=$key").toString())
        host.waitFor("the league's refresh on the server") { league(apiKey, key)!!.has("lastSyncType") }
    }

    @Test
    fun importedLeagueIsSyncedByTheServer() {
        val apiKey = host.signIn("serversync").getString("apikey")
        val main = host.launchMain()
        // the older wizard's site list, as its caller starts it: each site's row shows, to be tapped
        val sites = host.start(Intent(host.context, ImportLeague::class.java))
        val rows = { host.views(sites.window.decorView).filter { it.id == R.id.row_btn } }
        host.waitFor("the site list") { rows().size == 6 }
        assertTrue(rows().all { it.width > 0 })
        // the league import wizard's last step adds NFL.com's league 48213 with its 3rd team as the user's
        CurrentSiteImport.getInstance().apply {
            site = SiteImport().apply { type = 5 }
            current_import_team = ImportLeagueTeam().apply { leagueId = "48213"; teamId = 3 }
        }
        val finish = host.start(Intent(host.context, ImportLeagueFinish::class.java))
        host.waitFor("the wizard's answer") { finish.isFinishing }
        // its answer, the league's key and type, back on the main screen
        shadowOf(main).callOnActivityResult(1, 999, shadowOf(finish).resultIntent)
        val key = shadowOf(finish).resultIntent.getStringExtra("key")!!
        host.waitFor("the server's sync of the league") { league(apiKey, key)!!.has("lastSync") }
        assertEquals(5, league(apiKey, key)!!.get("lastSyncType").asInt)
    }

    @Test
    fun olderScreensListTheLeaguesOpenItsKeepersAndRemoveIt() {
        val apiKey = host.signIn("legacy", "MVP").getString("apikey")
        StubServer.grant(AppHost.server, apiKey, "sub-mvp")
        val key = addLeague(apiKey, "Old Guard", "&keepers=yes")
        // the older screens' Leagues menu
        host.launchMain().menuLeagues(null)
        host.waitFor("the league list") {
            (host.activity as? MyLeaguesActivity)?.findViewById<ListView>(R.id.listLeagues)?.adapter?.count == 1
        }
        val list = host.activity!!.findViewById<ListView>(R.id.listLeagues)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        host.waitFor("the league's screen") { host.activity is LeagueViewActivity }
        val leagueView = host.activity as LeagueViewActivity
        assertEquals("Old Guard - Custom", leagueView.findViewById<TextView>(R.id.league_name_tv).text.toString())
        host.tap("keeper_ll")
        host.waitFor("the league's teams") { host.activity is KeepersActivity }
        assertTrue(host.texts().containsAll(listOf("Team 1", "Team 10")))
        host.find(leagueView.window.decorView) { it is Button && it.text == "Remove" }!!.performClick()
        host.confirmAlert("Are you sure you want to permanently delete the league 'Old Guard' ?")
        host.waitFor("the league's screen to close") { leagueView.isFinishing }
        assertNull(league(apiKey, key))
    }

    @Test
    fun myLeaguesListDuplicatesALeague() {
        val apiKey = host.signIn("duplicator").getString("apikey")
        addLeague(apiKey, "Home League")
        val main = leaguesTab(host, "Home League")
        main.navController.navigate(R.id.myLeaguesFragment)
        val screen = host.waitShown<MyLeaguesFragment>("the league list") { it.listLeagues?.adapter?.count == 1 }
        val list = screen.listLeagues
        list.adapter.getView(0, null, list).findViewById<View>(R.id.option_btn).performClick()
        host.waitFor("the league's options") { main.bottomSheetDialog?.isShowing == true }
        main.bottomSheetDialog!!.findViewById<View>(R.id.duplicate_league_layout)!!.performClick()
        host.waitFor("the copy in the list") { screen.listLeagues.adapter.count == 2 }
        val names = AppHost.call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey").getAsJsonArray("leagues")
            .map { it.asJsonObject.get("leagueName").asString }
        assertEquals(listOf("Home League", "Home League - Copy"), names)
    }
}
