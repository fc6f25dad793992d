package com.evdenor.android.shell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.onboarding.OnboardingActivity
import com.evdenor.android.shell.ShellTestSupport.app
import com.evdenor.android.shell.ShellTestSupport.launchApp
import com.evdenor.android.shell.ShellTestSupport.launchMain
import com.evdenor.android.shell.ShellTestSupport.nextStarted
import com.evdenor.android.shell.ShellTestSupport.post
import com.evdenor.android.shell.ShellTestSupport.prefs
import com.evdenor.android.shell.ShellTestSupport.waitFor
import com.evdenor.android.tour.SplashActivity
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.loginregistration.fragments.LoginRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import android.preference.PreferenceManager
import com.evdenor.android.SettingsActivity

/** The start, the tour, the four tabs, the side drawer and deep links (jobs A1-A4). */
@RunWith(AndroidJUnit4::class)
class ShellJobsTest {

    @Before
    fun features() {
        ShellTestSupport.base
        ShellTestSupport.keepRunningOnBackgroundErrors()
        prefs().edit().putBoolean("leagueImports", true).putBoolean("cheatSheetCreator", true)
            .putBoolean("simulator", true).commit()
    }

    @Test
    fun startOpensTheDraftsTab() {
        val main = launchMain()
        assertEquals(R.id.nav_drafts, main.navController.currentDestination?.id)
    }

    @Test
    fun firstRunShowsTheTourThenTheApp() {
        launchApp()
        val tour = Robolectric.buildActivity(OnboardingActivity::class.java, nextStarted(OnboardingActivity::class.java)).setup().get()
        tour.skipOnboarding()
        waitFor { tour.findViewById<View>(R.id.do_not_import_btn) != null }
        tour.findViewById<View>(R.id.do_not_import_btn).performClick()
        waitFor { true }
        assertFalse(prefs().getBoolean("not_viewed_onboarding", true))
        nextStarted(SplashActivity::class.java)
    }

    @Test
    fun eachTabOpensItsScreen() {
        val main = launchMain()
        for (tab in listOf(R.id.nav_advice, R.id.nav_leagues, R.id.nav_cheat_sheet, R.id.nav_drafts)) {
            main.bottom_navigation.selectedItemId = tab
            waitFor { main.navController.currentDestination?.id == tab }
        }
    }

    @Test
    fun tabWithItsFeatureOffStaysPut() {
        prefs().edit().putBoolean("leagueImports", false).commit()
        val main = launchMain()
        main.bottom_navigation.selectedItemId = R.id.nav_leagues
        waitFor { true }
        assertEquals(R.id.nav_drafts, main.navController.currentDestination?.id)
    }

    @Test
    fun drawerSignedOutOffersLogInAndRegister() {
        val main = launchMain()
        assertEquals(View.VISIBLE, main.signedOutSideLayout.visibility)
        assertEquals(View.GONE, main.signedInSideLayout.visibility)
        main.findViewById<View>(R.id.registerButtonView).performClick()
        waitFor { true }
        nextStarted(LoginRegisterActivity::class.java)
    }

    @Test
    fun drawerSignedInShowsTheUserAndTheirLeagues() {
        val user = post("secure/api/register/", "username=drawerfan&email=drawerfan%40example.com&password1=secret12&password2=secret12")
        post("p1/api/addLeagueJSON?step=manual&sport=nfl&e=drawerfan%40example.com&leagueName=Drawer%20League", "")
        val controller = ShellTestSupport.launchMainController()
        controller.get().findViewById<View>(R.id.loginButtonView).performClick()
        waitFor { true }
        val login = nextStarted(LoginRegisterActivity::class.java)
        shadowOf(controller.get()).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("login", true).putExtra("json", user.toString()))
        waitFor { true }
        // the login starts the league sync; it runs here as the system would run it
        val sync = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == SyncJsonFilesService::class.java.name && it.getIntExtra("TYPE", 0) == 2 }
        Robolectric.buildIntentService(SyncJsonFilesService::class.java, sync).create().handleIntent()
        val main = controller.get()
        assertEquals("drawerfan", main.username.text.toString())
        waitFor {
            main.drawerLayout.openDrawer(GravityCompat.START, false)
            (main.userLeaguesView.adapter?.itemCount ?: 0) > 0
        }
        val rows = main.userLeaguesView
        waitFor { ShellTestSupport.firstRow(rows) != null }
        assertTrue(texts(ShellTestSupport.firstRow(rows)!!).contains("Drawer League"))
        main.findViewById<View>(R.id.settingsLayout).performClick()
        waitFor { true }
        nextStarted(SettingsActivity::class.java)
    }

    @Test
    fun statusTickerShowsTheServersMessageUntilClosed() {
        val main = launchMain()
        waitFor { main.status_ticker.visibility == View.VISIBLE }
        assertTrue(main.ticker_text.text.isNotEmpty())
        main.close_ticker.performClick()
        waitFor { true }
        assertEquals(View.GONE, main.status_ticker.visibility)
    }

    @Test
    fun adminToolsOnlyForAnAdmin() {
        assertEquals(View.GONE, launchMain().findViewById<View>(R.id.admin_ll).visibility)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("status", "admin").commit()
        val main = launchMain()
        main.findViewById<View>(R.id.admin_ll).performClick()
        waitFor { true }
        val menu = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertTrue(menu.listView.adapter.getItem(0).toString().startsWith("Change Server"))
    }

    @Test
    fun deepLinkGoesThroughTheSplashToItsTab() {
        prefs().edit().putBoolean("not_viewed_onboarding", false).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://dw.draftsite.example/football/advice"))
        link.setClassName(app, MainActivity::class.java.name)
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val splash = nextStarted(SplashActivity::class.java)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java)).setup().get()
        assertEquals(R.id.nav_advice, main.navController.currentDestination?.id)
    }

    @Test
    fun deepLinkOfTheOtherSportIsIgnored() {
        val controller = ShellTestSupport.launchMainController()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://dw.draftsite.example/baseball/advice")))
        waitFor { true }
        assertEquals(R.id.nav_drafts, main.navController.currentDestination?.id)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://dw.draftsite.example/football/draft-assistant")))
        waitFor { main.navController.currentDestination?.id == R.id.nav_leagues }
    }

    private fun texts(view: View): String = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
