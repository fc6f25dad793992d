package com.evdenor.android.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.NotificationActivity
import com.evdenor.android.AboutPreferenceFragment
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.HomePageActivity
import com.evdenor.android.NotificationPreferenceFragment
import com.evdenor.android.R
import com.evdenor.android.SettingsActivity
import com.evdenor.android.advice.article.ArticleWebActivity
import com.evdenor.android.advice.news.NewsActivity
import com.evdenor.android.movePushPreferences
import com.evdenor.android.podcastPushKey
import com.evdenor.android.shell.ShellTestSupport.app
import com.evdenor.android.shell.ShellTestSupport.nextStarted
import com.evdenor.android.shell.ShellTestSupport.waitFor
import com.evdenor.android.tour.SplashActivity
import com.evdenor.android.ui.RatingDialogFragment
import com.evdenor.fp_help.FPHelpActivity
import com.evdenor.myplaybook.MoreAppPreferenceFragment
import com.evdenor.pushnotifications.FPPushNotifications
import com.evdenor.pushnotifications.objects.FPPushNotificationMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push messages and their routing, the settings pages, help and the rating prompt (A5, A8, L1-L4, L6, L7, M7). */
@RunWith(AndroidJUnit4::class)
class PushAndSettingsTest {

    @Before
    fun server() {
        ShellTestSupport.base
        ShellTestSupport.keepRunningOnBackgroundErrors()
    }

    @Test
    fun newsPushBuildsANotificationThatOpensTheNews() {
        val service = Robolectric.buildService(FPPushNotificationMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("device").setData(mapOf("title" to "Injury update", "body" to "Out for the week", "news" to "42")).build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Injury update", notification.extras.getString("android.title"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(NotificationActivity::class.java, tap).setup()
        val news = nextStarted(NewsActivity::class.java)
        assertEquals("42", news.getStringExtra("news_id"))
        assertTrue(news.getBooleanExtra("from_push", false))
    }

    @Test
    fun pushOpenRoutesByItsPayload() {
        fun open(vararg extras: Pair<String, String>) {
            val intent = Intent(app, NotificationActivity::class.java)
            extras.forEach { intent.putExtra(it.first, it.second) }
            Robolectric.buildActivity(NotificationActivity::class.java, intent).setup()
        }
        open("post" to "7")
        assertEquals("7", nextStarted(ArticleWebActivity::class.java).getStringExtra("post_id"))
        open("isReminderPush" to "1")
        assertTrue(nextStarted(com.evdenor.android.MainActivity::class.java).getBooleanExtra("isReminderPush", false))
        open("campaign" to "9")
        nextStarted(SplashActivity::class.java)
    }

    @Test
    fun settingsOpenTheirPages() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun page() = settings.supportFragmentManager.findFragmentById(R.id.fragmentContent) as PreferenceFragmentCompat
        fun click(key: String) {
            page().findPreference<Preference>(key)!!.performClick()
            waitFor { true }
        }
        click("NOTIFICATION_KEY")
        assertTrue(page() is NotificationPreferenceFragment)
        settings.onBackPressed()
        waitFor { page() is SettingsActivity.MainSettingsPreferenceFragment }
        click("MORE_APPS_KEY")
        assertTrue(page() is MoreAppPreferenceFragment)
        settings.onBackPressed()
        waitFor { page() is SettingsActivity.MainSettingsPreferenceFragment }
        click("ABOUT_KEY")
        assertTrue(page() is AboutPreferenceFragment)
        click("PRIVACY_KEY")
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        settings.onBackPressed()
        waitFor { page() is SettingsActivity.MainSettingsPreferenceFragment }
        click("HELP_KEY")
        val help = nextStarted(FPHelpActivity::class.java)
        assertTrue(help.getStringExtra("url")!!.startsWith(ShellTestSupport.base + "/help/"))
    }

    @Test
    fun pushTopicSwitchesAreKeptForTheUser() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, NotificationPreferenceFragment()).commitNow()
        val page = settings.supportFragmentManager.findFragmentById(R.id.fragmentContent) as NotificationPreferenceFragment
        val podcast = page.findPreference<SwitchPreferenceCompat>("PODCAST_PREF")!!
        assertTrue("topics start on", podcast.isChecked)
        podcast.performClick()
        assertFalse(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean(podcastPushKey, true))
        var unsubscribed: List<String>? = null
        FPPushNotifications.getSubscriptions("dwApp") { _, off -> unsubscribed = off }
        assertEquals(listOf(podcastPushKey), unsubscribed)
        // after a login the choices move to the user's push identity
        movePushPreferences(settings, "fan@example.com")
        FPPushNotifications.getSubscriptions("dwApp") { _, off -> unsubscribed = off }
        assertEquals(listOf(podcastPushKey), unsubscribed)
    }

    @Test
    fun legacyHomeOpens() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        assertFalse(home.isFinishing)
    }

    @Test
    fun ratingPromptDeclinedIsNotShownAgain() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val dialog = RatingDialogFragment()
        dialog.setActivity(host)
        dialog.show(host.supportFragmentManager, "")
        waitFor { dialog.binding != null }
        dialog.binding!!.thumbsDown.performClick()
        dialog.binding!!.negativeText.performClick()
        assertEquals(1, ConfigureMockDraftActivity.getConfigValue(host, "RateNever"))
    }
}
