/*
 * Exercises the app's shell under Robolectric: start-up routing, the first-run tour, the bottom
 * tabs, the side drawer signed in and signed out, the status ticker, the admin menu, deep links
 * and the notification permission prompt. Before every test, features() turns on three feature
 * flags in the app's preferences, so each tab is reachable unless a test turns one off again.
 * Tests drive screens through AppHost, waiting on conditions with waitFor or settle rather than
 * fixed delays, and read the nav controller's current destination to see which screen a step
 * reached.
 */
package com.evdenor.android.shell

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.evdenor.android.AppHost
import com.evdenor.android.MainActivity
import com.evdenor.android.PerfectDraftLandingFragment
import com.evdenor.android.R
import com.evdenor.android.SettingsActivity
import com.evdenor.android.cheatsheet.CheatSheetFragment
import com.evdenor.android.onboarding.OnboardingActivity
import com.evdenor.android.util.LogInService
import com.evdenor.loginregistration.fragments.LoginRegisterActivity
import com.evdenor.pushnotifications.fragments.FPPushNotificationsPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

/** The start, the tour, the four tabs, the side drawer, the ticker, admin tools and deep links. */
@RunWith(AndroidJUnit4::class)
class ShellJobsTest {
    private val host = AppHost()
    /**
     * The tests read this store back to check what the app saved: not_viewed_onboarding,
     * admin_server and bootCount.
     */
    private val prefs = AppHost.preferences(host.context)

    @Before
    fun features() {
        // commit writes synchronously, so the flags are stored before any screen starts.
        prefs.edit().putBoolean("leagueImports", true).putBoolean("cheatSheetCreator", true)
            .putBoolean("simulator", true).commit()
    }

    @Test
    fun startOpensTheDraftsTab() {
        val main = host.launchMain()
        // With no other state set, the first launch lands on the drafts destination.
        assertEquals(R.id.nav_drafts, main.navController.currentDestination?.id)
    }

    @Test
    fun firstRunShowsTheTourThenTheApp() {
        // Without stored onboarding state the first launch is the tour; the cast fails otherwise.
        val tour = host.launch() as OnboardingActivity
        tour.skipOnboarding()
        // skipOnboarding jumps ahead, and the wait holds until the last page's do_not_import_btn
        // exists.
        host.waitFor("the tour's last page") { tour.findViewById<View>(R.id.do_not_import_btn) != null }
        host.tap("do_not_import_btn")
        host.waitFor("the main screen") { host.activity is MainActivity }
        // Finishing the tour stores not_viewed_onboarding as false; with the true default, nothing
        // stored would fail this check.
        assertFalse(prefs.getBoolean("not_viewed_onboarding", true))
    }

    @Test
    fun eachTabOpensItsScreenUnlessItsFeatureIsOff() {
        val main = host.launchMain()
        // Each tab in turn must become the current destination, ending back on drafts.
        for (tab in listOf(R.id.nav_advice, R.id.nav_leagues, R.id.nav_cheat_sheet, R.id.nav_drafts)) {
            main.bottom_navigation.selectedItemId = tab
            host.waitFor("tab $tab") { main.navController.currentDestination?.id == tab }
        }
        // With leagueImports off, selecting the leagues tab must leave the destination on drafts.
        prefs.edit().putBoolean("leagueImports", false).commit()
        main.bottom_navigation.selectedItemId = R.id.nav_leagues
        host.settle()
        assertEquals(R.id.nav_drafts, main.navController.currentDestination?.id)
    }

    @Test
    fun drawerSignedOutOffersLogInAndRegister() {
        val main = host.launchMain()
        // Signed out, only the signed-out part of the drawer is visible, and its register button
        // opens the login/register screen.
        assertEquals(View.VISIBLE, main.signedOutSideLayout.visibility)
        assertEquals(View.GONE, main.signedInSideLayout.visibility)
        host.tap("registerButtonView")
        assertTrue(host.activity is LoginRegisterActivity)
    }

    @Test
    fun drawerSignedInShowsTheUserAndTheirLeagues() {
        val user = host.signIn("drawerfan")
        // Adds a manual ten-team league named Drawer League for this user before the main screen
        // starts, so the drawer has it to list.
        AppHost.call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=${user.getString("apikey")}&leagueName=Drawer%20League&teamCount=10&userPos=4")
        val main = host.launchMain()
        assertEquals(user.getString("username"), main.username.text.toString())
        // Opening without animation lets the wait check the leagues list right away.
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        host.waitFor("the drawer's leagues") { "Drawer League" in host.texts(main.userLeaguesView) }
        host.tap("settingsLayout")
        assertTrue(host.activity is SettingsActivity)
    }

    @Test
    fun statusTickerShowsTheServersMessageUntilClosed() {
        val main = host.launchMain()
        host.waitFor("the ticker") { main.status_ticker.visibility == View.VISIBLE }
        assertTrue(main.ticker_text.text.isNotEmpty())
        host.tap("close_ticker")
        // Closing sets the ticker to GONE, not INVISIBLE.
        assertEquals(View.GONE, main.status_ticker.visibility)
    }

    @Test
    fun adminToolsOnlyForAnAdmin() {
        val key = host.signIn("boss").getString("apikey")
        // Before any admin status is stored, the admin row is GONE.
        assertEquals(View.GONE, host.launchMain().findViewById<View>(R.id.admin_ll).visibility)
        // the stub makes the user an admin; a start's account refresh stores it, the next start shows the row
        StubServer.setStatus(host.server, key, "admin")
        // This launch is only for its account refresh; the wait holds until the admin status is
        // stored.
        host.launchMain()
        host.waitFor("the admin status") { LogInService.getStatus(host.context) == "admin" }
        // A third launch reads the stored status and shows the row.
        val main = host.launchMain()
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        host.settle()
        // the row shows a label of its own that the user taps
        assertTrue(host.views(main.findViewById(R.id.admin_ll)).any { it is TextView && it.isShown && it.height > 0 })
        host.tap("Admin")
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The first admin item is Change Server; picking it opens a second list, and its item at
        // index 1 stores test.example as admin_server.
        assertTrue(menu.listView.adapter.getItem(0).toString().startsWith("Change Server"))
        menu.listView.performItemClick(null, 0, 0)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        assertEquals("test.example", prefs.getString("admin_server", null))
    }

    @Test
    fun deepLinkGoesThroughTheSplashToItsTab() {
        // With the tour marked seen, the link must reach the advice tab.
        prefs.edit().putBoolean("not_viewed_onboarding", false).commit()
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://dw.draftsite.example/football/advice")).setClassName(host.context, MainActivity::class.java.name))
        // A finishing MainActivity is skipped, so only a live main screen on the advice tab ends
        // the wait.
        host.waitFor("the advice tab") { (host.activity as? MainActivity)?.takeIf { !it.isFinishing }?.navController?.currentDestination?.id == R.id.nav_advice }
    }

    @Test
    fun deepLinkToARunningAppOpensItsScreenUnlessOfTheOtherSport() {
        host.signIn("linker")
        val main = host.launchMain()
        fun open(link: String) {
            // Hands the link to the already running activity through onNewIntent, then settles.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            host.settle()
        }
        // A baseball link leaves the destination on the drafts tab.
        open("https://dw.draftsite.example/baseball/advice")
        assertEquals(R.id.nav_drafts, main.navController.currentDestination?.id)
        open("https://dw.draftsite.example/football/draft-assistant")
        host.waitFor("the leagues tab") { main.navController.currentDestination?.id == R.id.nav_leagues }
        open("https://dw.draftsite.example/football/perfect-draft")
        host.waitFor("the Perfect Draft landing") { main.navController.currentDestination?.id == R.id.perfectDraftLandingFragment }
        // Play shows first, its views inside play_sv, the web views gone; each other tab shows only its web view
        val landing = host.waitShown<PerfectDraftLandingFragment>("the landing's view").binding!!
        // Each entry tells whether the start button, the My Drafts web view and the Leaderboard
        // web view are shown, in that order.
        fun tabShows() = listOf(landing.startButton, landing.myDraftsWebview, landing.leaderboardWebview).map { it.isShown }
        assertEquals(listOf(true, false, false), tabShows())
        host.tap("My Drafts")
        assertEquals(listOf(false, true, false), tabShows())
        host.tap("Leaderboard")
        assertEquals(listOf(false, false, true), tabShows())
        // once the cheat sheet tab has shown, its rankings link opens the create screen
        main.bottom_navigation.selectedItemId = R.id.nav_cheat_sheet
        // The rankings link is sent only once the cheat sheet fragment is resumed.
        host.waitFor("the cheat sheet tab") { host.shown<CheatSheetFragment>()?.isResumed == true }
        open("https://dw.draftsite.example/football/cheat-sheets/rankings")
        host.waitFor("the create screen") { main.navController.currentDestination?.id == R.id.createCheatSheetFragment }
    }

    @Test
    fun notificationPromptAsksForThePermissionOrWaitsTwentyStarts() {
        val main = host.launchMain()
        host.waitFor("the notification prompt") { host.shown<FPPushNotificationsPermissionFragment>() != null }
        fun press(label: String) {
            val prompt = host.shown<FPPushNotificationsPermissionFragment>()!!.requireView()
            // Finds the prompt's button by its label; the !! fails the test if it is missing.
            host.find(prompt) { it is Button && it.text == label }!!.performClick()
            // the system's permission screen is not followed
            shadowOf(Looper.getMainLooper()).idle()
        }
        press("Turn on")
        // Turn on must ask the activity for POST_NOTIFICATIONS.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
        press("Not now")
        assertNull(host.shown<FPPushNotificationsPermissionFragment>())
        // Not now dismisses the prompt and stores bootCount as 0; the -1 default would show that
        // nothing was stored.
        assertEquals(0, prefs.getInt("bootCount", -1))
    }
}
