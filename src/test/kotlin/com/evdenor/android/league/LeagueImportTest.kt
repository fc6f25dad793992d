/*
 * Drives the league import activity end to end against the stub server. openSite starts the import
 * from the Leagues tab and taps a site by its button's content description. enter fills and
 * submits an ID or login form, pickTeam taps a team in the list the stub returns, and landed
 * checks the activity's result and passes it back to the main activity. The web view tests play
 * the page scripts' part themselves: they wait for a page load or a script call, then feed the
 * JavaScript bridge the messages a page would send, using JSON fetched from the stub. The last
 * test calls FPImportBaseFragment.checkTeamExists directly, with no screens.
 */
package com.evdenor.android.league

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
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
import com.evdenor.fp_import.FPImportLeagueWebStepsFragment
import com.evdenor.fp_import.FPImportLeagueWebViewFragment
import com.evdenor.fp_import.FPImportLeagueYahooWebFragment
import com.evdenor.fp_import.classes.FPImportWebviewMessageInterface
import com.evdenor.fp_import.SendMessageInterface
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** A league imported from a site the stub lists (by its ID, the site login, the site's steps or its own page), choosing the user's team. */
@RunWith(AndroidJUnit4::class)
class LeagueImportTest {

    private val host = AppHost()

    /** The main screen, on the Leagues tab, with the import's site list open from its add button. */
    private fun openSite(label: String): Pair<MainActivity, Activity> {
        val main = host.launchMain()
        main.bottom_navigation.selectedItemId = com.evdenor.android.R.id.nav_leagues
        // addLeague opens the import activity, and the site button is then searched for in the
        // current activity's decor view.
        main.addLeague()
        // A lambda, so it is evaluated again on each call as the host's current activity changes
        // from main to the import activity; it gives null while no such button exists.
        val site = { host.activity?.let { a -> host.find(a.window.decorView) { it is Button && it.contentDescription == label } } }
        host.waitFor("the site list") { host.activity is FPImportLeagueActivity && site() != null }
        // Kept before the click, since the site's screens appear inside this same import activity.
        val import = host.activity!!
        site()!!.performClick()
        return main to import
    }

    /**
     * reified T lets the wait and its label use the fragment class. For a login form the second
     * value is the password, so login callers must pass two values.
     */
    private inline fun <reified T : FPImportLeagueIDUrlFragment> enter(vararg values: String): T {
        val screen = host.waitShown<T>("the ${T::class.simpleName}")
        screen.inputView.setText(values[0])
        if (screen is FPImportLeagueLoginFragment) screen.passwordView.setText(values[1])
        screen.submitButton.performClick()
        return screen
    }

    /** Picks the team at that place in the league's list, after checking its name. */
    private fun pickTeam(import: Activity, teams: Int, place: Int, name: String) {
        var list: ListView? = null
        host.waitFor("the league's teams") {
            // The team list has no other mark here: it is the ListView whose adapter holds exactly
            // teams rows.
            list = host.find(import.window.decorView) { it is ListView && it.adapter != null && it.adapter.count == teams } as ListView?
            list != null
        }
        // the team list's step is opaque: the earlier step doesn't show through it
        assertEquals(android.graphics.PixelFormat.OPAQUE, (list!!.parent as android.view.View).background?.opacity)
        // A row freshly inflated by the adapter; checking its name first makes sure the click
        // lands on the expected team at that place.
        val row = list!!.adapter.getView(place, null, list!!)
        assertEquals(name, row.findViewById<TextView>(R.id.leagueTeamTV).text.toString())
        row.findViewById<android.view.View>(R.id.holderLL).performClick()
    }

    /** The import ends with the league's key and, back on the main screen, the league is in the Leagues tab; gives it back. */
    private fun landed(main: MainActivity, import: Activity, apiKey: String): JsonObject {
        // isFinishing turns true once the import activity has called finish.
        host.waitFor("the import to finish") { import.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
        // The result intent carries the new league's key under FPImport.LEAGUE_KEY, and the stub
        // must hold that league for this user, or the !! fails.
        val imported = league(apiKey, shadowOf(import).resultIntent.getStringExtra(FPImport.LEAGUE_KEY)!!)!!
        // Robolectric passes the result back only through receiveResult, so main is handed the
        // result for the intent that started the import.
        shadowOf(main).receiveResult(import.intent, shadowOf(import).resultCode, shadowOf(import).resultIntent)
        val key = imported.get("key").asString
        host.waitFor("the league in the tab") { main.leaguesTabViewModel.leaguesUpcoming.any { it.key == key } }
        return imported
    }

    @Test
    fun importsLeagueByIdAndTeam() {
        val apiKey = host.signIn("importer").getString("apikey")
        val (main, import) = openSite("NFL.com")
        enter<FPImportLeagueIDUrlFragment>("99999")
        // An unknown ID brings up an alert with this text, and the form stays open for another
        // try.
        host.confirmAlert("No league has that ID.")
        enter<FPImportLeagueIDUrlFragment>("48213")
        // the network is down as the team is imported: the failure is shown, and the user tries again
        try {
            // Points the app at port 1 on loopback, where the import request is expected to fail.
            // The finally block restores the stub's address even if the wait times out.
            System.setProperty("draftwizard.server", "http://127.0.0.1:1")
            pickTeam(import, 10, 2, "Red Zone Raiders")
            host.waitFor("the failure's alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        } finally {
            System.setProperty("draftwizard.server", AppHost.server)
        }
        // Dismisses the failure alert, then goes back once before picking the same team again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        import.onBackPressed()
        pickTeam(import, 10, 2, "Red Zone Raiders")
        val imported = landed(main, import, apiKey)
        assertEquals("Lakeside League", imported.get("leagueName").asString)
        // Place 2 in the zero-based list becomes team id 3.
        assertEquals(3, imported.get("userTeamId").asInt)
        // Index 9 is the last of the league's ten teams.
        assertEquals("Bye Week Blues", imported.getAsJsonArray("teams")[9].asJsonObject.get("name").asString)
        // The drawer's list of user leagues must hold exactly this one league.
        host.waitFor("the league in the drawer") { main.userLeaguesView.adapter?.itemCount == 1 }
    }

    @Test
    fun importsLeagueThroughTheSiteLogin() {
        val apiKey = host.signIn("sitelogin").getString("apikey")
        val (main, import) = openSite("CBS")
        // With a wrong password the stub has no leagues, so an alert shows; the right password
        // brings up the team list.
        enter<FPImportLeagueLoginFragment>("coach@site.example", "wrong")
        host.confirmAlert("No leagues for that site login.")
        enter<FPImportLeagueLoginFragment>("coach@site.example", "huddle")
        pickTeam(import, 8, 0, "Desk Jockeys")
        val imported = landed(main, import, apiKey)
        assertEquals("Office Pool", imported.get("leagueName").asString)
        assertEquals(1, imported.get("userTeamId").asInt)
    }

    // The sites' pages run their scripts in the web view, which can't run them here: the tests wait
    // for the page to load, then do what its script does (the site's calls, its message to the app).

    @Test
    fun importsLeagueReadInTheSitesWebView() {
        val apiKey = host.signIn("sitewebview").getString("apikey")
        val (main, import) = openSite("Yahoo")
        val screen = host.waitShown<FPImportLeagueYahooWebFragment>("the site's screen")
        // the screen waits half a second before it fetches the site's steps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // runCatching turns a throw from reading importWebView before it is set up into null.
        val web = { runCatching { screen.importWebView }.getOrNull() }
        // Waits until the web view's last loaded URL is the stub's /p1/site/ page of that name.
        val page = { name: String -> host.waitFor("the site's $name page") { web()?.let { shadowOf(it).lastLoadedUrl } == "${AppHost.server}/p1/site/$name" } }
        // Waits until the JavaScript evaluated in the web view contains the given call, which
        // shows the steps have asked the page for it.
        val script = { call: String -> host.waitFor("the steps' script") { web()?.let { shadowOf(it).lastEvaluatedJavascript?.contains(call) } == true } }
        // Messages go in through the ImportTeamWebSteps bridge, as a page script would send them.
        val send = { message: String -> (shadowOf(web()!!).getJavascriptInterface("ImportTeamWebSteps") as FPImportWebviewMessageInterface).sendMessage(message) }
        val account = "account=fan%40site.example"
        page("session")
        send("{\"user_logged_in\":false}")
        // A logged-out answer moves the steps to the login page, and the sign-in is then done on
        // the stub directly.
        page("login")
        AppHost.call("/p1/site/signin", "user=fan%40site.example&password=touchdown")
        send("{\"user_logged_in\":true,\"userEmail\":\"fan@site.example\"}")
        // signed in, the steps read the account's leagues; the chosen team's league is read after a session check
        script("/p1/site/leagues?account=")
        // The stub's leagues JSON is sent back as the page's answer to that call.
        send(AppHost.call("/p1/site/leagues?$account").toString())
        pickTeam(import, 5, 2, "Foam Fingers")
        page("session")
        send("{\"user_logged_in\":true}")
        // The league read must be for the chosen team, so id 3 has to appear in the evaluated
        // script.
        script("\"teamId\":3")
        send(AppHost.call("/p1/site/league?$account&leagueId=3141&teamId=3").toString())
        val imported = landed(main, import, apiKey)
        assertEquals("Tailgate League", imported.get("leagueName").asString)
        assertEquals(3, imported.get("userTeamId").asInt)
        assertTrue(imported.get("useHorse").asBoolean)
    }

    @Test
    fun importsLeagueThroughTheSiteStepsSessionCookies() {
        val apiKey = host.signIn("sitesteps").getString("apikey")
        val (main, import) = openSite("ESPN")
        // Waits for the steps fragment whose web view has loaded the stub's cookies page.
        val steps = host.waitShown<FPImportLeagueWebStepsFragment>("the site's sign-in page") {
            shadowOf(it.webView).lastLoadedUrl == "${AppHost.server}/p1/site/cookies"
        }
        val bridge = shadowOf(steps.webView).getJavascriptInterface("ImportTeamWebSteps") as SendMessageInterface
        // A real sign-in on the stub gives the session value that the cookie message carries.
        val session = AppHost.call("/p1/site/signin", "user=rookie%40site.example&password=pigskin").get("session").asString
        bridge.sendMessage("{\"espn_s2\":\"$session\",\"SWID\":\"rookie@site.example\"}")
        pickTeam(import, 6, 3, "Mailbox Money")
        val imported = landed(main, import, apiKey)
        assertEquals("Cul-de-sac Classic", imported.get("leagueName").asString)
        assertEquals(4, imported.get("userTeamId").asInt)
    }

    @Test
    fun importsLeagueThroughTheSitesOwnImportPage() {
        val apiKey = host.signIn("sitepage").getString("apikey")
        val (main, import) = openSite("Fleaflicker")
        val page = host.waitShown<FPImportLeagueWebViewFragment>("the site's import page") {
            shadowOf(it.webView).lastLoadedUrl?.startsWith("${AppHost.server}/p1/site/import?") == true
        }
        val webView = page.webView
        // the page imports with the user's key, then opens the app's link with the league's key
        assertEquals(apiKey, Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("forceKey"))
        // Does on the stub what the page would do, and keeps the new league's key.
        val key = AppHost.call("/p1/api/addLeagueJSON", "step=3&type=17&sport=nfl&p=dw-android&leagueId=2468&teamId=2&forceKey=$apiKey")
            .get("key").asString
        // Returning true means the web view client handles the app link itself, and this link ends
        // the import with that league key.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "evdenor://import?importDone&LeagueKey=$key"))
        val imported = landed(main, import, apiKey)
        assertEquals("Garage League", imported.get("leagueName").asString)
        // userTeamId is one-based, hence the minus one to index the teams array.
        assertEquals("Oil Change", imported.getAsJsonArray("teams")[imported.get("userTeamId").asInt - 1].asJsonObject.get("name").asString)
    }

    @Test
    fun teamAlreadyImportedIsRecognisedByLeagueAndTeamId() {
        // A config that already lists league 48213, team 3, checked through a fragment that is
        // never shown.
        val config = FPImportConfig("key", currentLeagueTeams = listOf(FPExistingTeam("48213", "3")))
        val screen = FPImportBaseFragment().apply { configuration = config }
        val team = FPImportLeagueTeam().apply { leagueId = "48213"; teamId = 3 }
        assertTrue(screen.checkTeamExists(team))
        team.teamId = 4
        // Both ids must match: the same league with team 4 isn't found, and nothing is found when
        // the config lists no teams.
        assertFalse(screen.checkTeamExists(team))
        assertFalse(FPImportBaseFragment().apply { configuration = FPImportConfig("key") }.checkTeamExists(team))
    }
}
