/*
 * Drives the push, settings, legacy home and rating screens under Robolectric and checks where
 * each message, tap or dialog answer leads, through the host's record of started activities and
 * the shadowed system services. Each test builds its screens through one AppHost, so stored
 * preferences and the signed-in user carry from one step to the next within that test. Clicks are
 * followed by idle() so that queued fragment transactions and activity starts have run before the
 * next page lookup or assertion.
 */
package com.evdenor.android.shell

import android.app.NotificationManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.NotificationActivity
import com.evdenor.android.AboutPreferenceFragment
import com.evdenor.android.AppHost
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.HomePageActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.ManageSettingsActivity
import com.evdenor.android.NotificationPreferenceFragment
import com.evdenor.android.R
import com.evdenor.android.SettingsActivity
import com.evdenor.android.advice.article.ArticleWebActivity
import com.evdenor.android.advice.news.NewsActivity
import com.evdenor.android.movePushPreferences
import com.evdenor.android.podcastPushKey
import com.evdenor.android.tour.SplashActivity
import com.evdenor.android.ui.RatingDialogFragment
import com.evdenor.android.util.LogInService
import com.evdenor.fp_help.FPHelpActivity
import com.evdenor.fp_upgrade.UpgradeInAppPurchaseActivity
import com.evdenor.myplaybook.MoreAppPreferenceFragment
import com.evdenor.pushnotifications.FPPushNotifications
import com.evdenor.pushnotifications.objects.FPPushNotificationMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Push messages and their routing, the settings pages, the legacy home, help and rating the app. */
@RunWith(AndroidJUnit4::class)
class PushAndSettingsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own host.
     */
    private val host = AppHost()

    /** Runs the main looper without following the activities started (some are other apps' or end the process). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The cast throws ClassCastException if the host returns any other activity, failing the test
     * at once.
     */
    private fun settings(): SettingsActivity = host.start(Intent(host.context, SettingsActivity::class.java)) as SettingsActivity

    /**
     * Reads whatever fragment sits in the settings content container now; the cast throws if it is
     * not a preference page, so a click that leads elsewhere fails here.
     */
    private fun SettingsActivity.page() = supportFragmentManager.findFragmentById(R.id.fragmentContent) as PreferenceFragmentCompat

    @Test
    fun newsPushBuildsANotificationThatOpensTheNews() {
        // The messaging service is created directly and handed a message, so no real push
        // connection is involved.
        val service = Robolectric.buildService(FPPushNotificationMessagingService::class.java).create().get()
        // The data payload carries the title, the body and the news id; "42" is what the opened
        // news screen must receive as news_id.
        service.onMessageReceived(RemoteMessage.Builder("device").setData(mapOf("title" to "Injury update", "body" to "Out for the week", "news" to "42")).build())
        // single() also fails the test unless exactly one notification was posted.
        val notification = shadowOf(host.context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Injury update", notification.extras.getString("android.title"))
        // Starting the pending intent's saved intent replays what a tap on the notification would
        // launch.
        host.start(shadowOf(notification.contentIntent).savedIntent)
        val news = host.nextStarted(NewsActivity::class.java)
        assertEquals("42", news.getStringExtra("news_id"))
        assertTrue(news.getBooleanExtra("from_push", false))
    }

    @Test
    fun pushOpenRoutesByItsPayload() {
        // Each open starts the push-open screen with only the given extras, so each routing case
        // is checked on its own.
        fun open(vararg extras: Pair<String, String>) {
            val intent = Intent(host.context, NotificationActivity::class.java)
            extras.forEach { intent.putExtra(it.first, it.second) }
            host.start(intent)
        }
        // A post id leads to the article page carrying post_id, a reminder flag to the main screen
        // with the flag kept, and a campaign to the splash.
        open("post" to "7")
        assertEquals("7", host.nextStarted(ArticleWebActivity::class.java).getStringExtra("post_id"))
        open("isReminderPush" to "1")
        assertTrue(host.nextStarted(MainActivity::class.java).getBooleanExtra("isReminderPush", false))
        open("campaign" to "9")
        host.nextStarted(SplashActivity::class.java)
    }

    @Test
    fun settingsOpenTheirPages() {
        val settings = settings()
        fun click(key: String) {
            // The key is looked up on the page showing now, so it must exist there; the !! fails
            // the test if not.
            settings.page().findPreference<Preference>(key)!!.performClick()
            idle()
        }
        fun back() {
            // Every back step also asserts that the main settings page is showing again.
            settings.onBackPressed()
            idle()
            assertTrue(settings.page() is SettingsActivity.MainSettingsPreferenceFragment)
        }
        click("NOTIFICATION_KEY")
        assertTrue(settings.page() is NotificationPreferenceFragment)
        back()
        click("MORE_APPS_KEY")
        assertTrue(settings.page() is MoreAppPreferenceFragment)
        back()
        click("ABOUT_KEY")
        assertTrue(settings.page() is AboutPreferenceFragment)
        // Privacy is clicked on the About page, not the main page, and must fire an ACTION_VIEW
        // intent to an outside viewer.
        click("PRIVACY_KEY")
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.context).nextStartedActivity.action)
        back()
        click("HELP_KEY")
        val help = host.nextStarted(FPHelpActivity::class.java)
        // The help url must start with the server's /help/ path.
        assertTrue(help.getStringExtra("url")!!.startsWith(AppHost.server + "/help/"))
    }

    @Test
    fun reloadAllDataLogsOutAndRestartsIntoTheSplash() {
        // Signing in and seeding two stored values gives the reload something to clear.
        host.signIn("reloader")
        AppHost.preferences(host.context).edit().putLong("nfl_last_check", 99).putString("currentYear", "2025").commit()
        val settings = settings()
        // The refresh entry first shows a confirmation; only its positive button starts the
        // reload.
        settings.page().findPreference<Preference>("REFRESH_KEY")!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // ProcessPhoenix's own screen would end this process; the restart it is handed is checked instead
        val rebirth = host.nextStarted(ProcessPhoenix::class.java)
        // Exactly one restart intent is expected, and it must target the splash.
        val next = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        // After the reload the username is empty, nfl_last_check is 0 rather than removed (a
        // removal would read the -1 default), and currentYear is removed.
        assertEquals("", LogInService.getUsername(host.context))
        assertEquals(0L, AppHost.preferences(host.context).getLong("nfl_last_check", -1))
        assertFalse(AppHost.preferences(host.context).contains("currentYear"))
    }

    @Test
    fun pushTopicSwitchesAreKeptForTheUser() {
        val settings = settings()
        // commitNow puts the notification page in place at once, so it is showing before the
        // lookup without idling.
        settings.supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, NotificationPreferenceFragment()).commitNow()
        val podcast = settings.page().findPreference<SwitchPreferenceCompat>("PODCAST_PREF")!!
        assertTrue("topics start on", podcast.isChecked)
        podcast.performClick()
        // Turning the switch off stores false under podcastPushKey; with the true default, a
        // missing value would fail this check.
        assertFalse(AppHost.preferences(host.context).getBoolean(podcastPushKey, true))
        var unsubscribed: List<String>? = null
        // The callback's second argument is the list of topics turned off; the first is ignored
        // here.
        FPPushNotifications.getSubscriptions("dwApp") { _, off -> unsubscribed = off }
        assertEquals(listOf(podcastPushKey), unsubscribed)
        // after a login the choices move to the user's push identity
        movePushPreferences(settings, "fan@example.com")
        // The same one-topic list must come back after the move, so the choice is not lost.
        FPPushNotifications.getSubscriptions("dwApp") { _, off -> unsubscribed = off }
        assertEquals(listOf(podcastPushKey), unsubscribed)
    }

    @Test
    fun legacyHomeDrawerOpensSettingsFeedbackReviewAndLogsOut() {
        val user = host.signIn("oldtimer")
        // the screen refreshes the account as it opens; the stub's account holds a product the app
        // doesn't yet, so the refresh's answer shows, and it is in before the log out
        StubServer.grant(AppHost.server, user.getString("apikey"), "sub-pro")
        // the players were loaded before it opens: it shows them without waiting for a load
        host.launchMain()
        host.waitForPlayers()
        val home = host.start(Intent(host.context, HomePageActivity::class.java))
        // A visible start button shows that the screen displayed the already loaded players.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.start_button).visibility)
        // Waits until the refreshed account has stored the sub-pro flag in the default shared
        // preferences.
        host.waitFor("the account refresh") { PreferenceManager.getDefaultSharedPreferences(host.context).getBoolean("sub-pro", false) }
        fun press(id: Int) {
            home.findViewById<View>(id).performClick()
            idle()
        }
        // This button opens the drawer from the right edge, which is why the check below uses
        // Gravity.RIGHT.
        press(R.id.right_image_button)
        // the drawer slides in as frames are drawn
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Twenty rounds of a draw followed by 50 ms of looper time give the slide up to one second
        // to finish.
        repeat(20) {
            home.window.decorView.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(home.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.RIGHT))
        press(R.id.settings_btn)
        host.nextStarted(ManageSettingsActivity::class.java)
        press(R.id.upgrade_btn)
        host.nextStarted(UpgradeInAppPurchaseActivity::class.java)
        press(R.id.feedback_tv)
        // Feedback opens help at the ticket path, unlike the plain help link.
        assertTrue(host.nextStarted(FPHelpActivity::class.java).getStringExtra("url")!!.startsWith(AppHost.server + "/help/ticket"))
        press(R.id.review_tv)
        // The review link is a market: URI built from the app's package name.
        assertEquals("market://details?id=" + host.context.packageName, shadowOf(host.context).nextStartedActivity.dataString)
        press(R.id.logout_btn)
        // The confirmation text includes the signed-in username; confirming it empties the stored
        // username.
        host.confirmAlert("Do you really want to log out from the account ${user.getString("username")} ?")
        idle()
        assertEquals("", LogInService.getUsername(host.context))
    }

    @Test
    fun ratingPromptRatesInTheStoreOrSendsFeedback() {
        // Each call sets MadeCS back to 3 and starts a new cheat sheet screen, then returns the
        // rating dialog shown; the !! fails the test if none shows.
        fun prompt(): RatingDialogFragment {
            // the cheat sheet screen asks once its user has made three
            ConfigureMockDraftActivity.setConfigValue(host.context, "MadeCS", 3)
            host.start(Intent(host.context, CheatSheetActivity::class.java).putExtra("is_editing", false))
            idle()
            return host.shown<RatingDialogFragment>()!!
        }
        var dialog = prompt()
        // Thumbs up, then the positive button, opens the store page and stores RateNever as 1.
        dialog.binding!!.thumbsUp.performClick()
        dialog.binding!!.positiveButton.performClick()
        assertEquals("market://details?id=" + host.context.packageName, shadowOf(host.context).nextStartedActivity.dataString)
        assertEquals(1, ConfigureMockDraftActivity.getConfigValue(host.context, "RateNever"))
        dialog = prompt()
        // Thumbs down, then the positive button, opens help at a ticket url instead of the store.
        dialog.binding!!.thumbsDown.performClick()
        dialog.binding!!.positiveButton.performClick()
        assertTrue(host.nextStarted(FPHelpActivity::class.java).getStringExtra("url")!!.contains("/help/ticket"))
    }

    @Test
    fun ratingPromptTurnedAwayAfterARotationStaysAway() {
        ConfigureMockDraftActivity.setConfigValue(host.context, "MadeCS", 3)
        // Built through Robolectric rather than the host so that the controller can recreate it
        // below.
        val screen = Robolectric.buildActivity(CheatSheetActivity::class.java, Intent(host.context, CheatSheetActivity::class.java).putExtra("is_editing", false)).setup()
        idle()
        // the prompt comes back with the rotated screen, and its "no thanks" is kept
        host.activity = screen.recreate().get()
        idle()
        // The negative text is the "no thanks" answer; it must store RateNever as 1.
        host.shown<RatingDialogFragment>()!!.binding!!.negativeText.performClick()
        assertEquals(1, ConfigureMockDraftActivity.getConfigValue(host.context, "RateNever"))
    }
}
