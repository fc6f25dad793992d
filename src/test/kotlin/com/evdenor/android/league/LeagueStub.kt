package com.evdenor.android.league

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.preference.PreferenceManager
import android.app.Service
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evdenor.android.MainActivity
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The stub server for the league tests, a signed-up user on it, and waits on the main looper for
 * what the app's background requests bring.
 */
object LeagueStub {
    val base: String by lazy {
        val url = StubServer.start(0)
        System.setProperty("draftwizard.server", url)
        url
    }

    private var users = 0

    /** Each sign-up gets a name of its own: the stub server lives as long as the test JVM. */
    private fun unique(name: String) = name + (++users)

    fun call(path: String, form: String? = null): JsonObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        c.inputStream.use { input ->
            val bytes = ByteArrayOutputStream()
            input.copyTo(bytes)
            return JsonParser.parseString(bytes.toString("UTF-8")).asJsonObject
        }
    }

    /** Signs up a new user and gives back its api key. */
    fun signUp(given: String): String {
        val name = unique(given)
        val e = URLEncoder.encode("$name@example.com", "UTF-8")
        val user = call("/secure/api/register", "username=$name&email=$e&password1=secret1&password2=secret1")
        return user.get("apikey").asString
    }

    /**
     * Signs up a new user and signs the app in as it (level e.g. "MVP" for a paid user, set here in
     * the tests alone); the tour counts as seen. Gives back the api key.
     */
    fun signIn(given: String, level: String? = null): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val name = unique(given)
        val e = URLEncoder.encode("$name@example.com", "UTF-8")
        val user = call("/secure/api/register", "username=$name&email=$e&password1=secret1&password2=secret1")
        LogInService.saveUserInformation(JSONObject(user.toString()), app)
        if (level != null) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(LogInService.SUBSCRIPTION_LEVEL, level).commit()
        }
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("not_viewed_onboarding", false).putBoolean("leagueImports", true).commit()
        return user.get("apikey").asString
    }

    /** A league set up by hand on the stub for that user; gives back its key. */
    fun addLeague(apiKey: String, name: String): String {
        val n = URLEncoder.encode(name, "UTF-8")
        return call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=$apiKey&leagueName=$n&teamCount=10&userPos=4")
            .get("key").asString
    }

    fun league(apiKey: String, key: String): JsonObject? =
        call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey").getAsJsonArray("leagues")
            .map { it.asJsonObject }.firstOrNull { it.get("key").asString == key }

    /** Waits until the screen has finished, then gives its result. */
    fun <A : android.app.Activity> resultOf(scenario: ActivityScenario<A>): android.app.Instrumentation.ActivityResult {
        waitFor("the screen to close") {
            var finishing = true
            try {
                scenario.onActivity { finishing = it.isFinishing }
            } catch (e: Exception) {
                // the activity is gone
            }
            finishing
        }
        return scenario.result
    }

    /** Waits for the alert with that message and taps its positive button. */
    fun confirmAlert(message: String) {
        var dialog: android.app.AlertDialog? = null
        waitFor("the alert '$message'") {
            dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
            dialog?.isShowing == true && shadowOf(dialog).message?.toString() == message
        }
        dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Has the app fetch the user's leagues, as the Leagues tab does, and waits for one of them. */
    fun syncLeagues(key: String) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.startService(Intent(app, SyncJsonFilesService::class.java).putExtra("TYPE", 2))
        waitFor("the leagues in the app") {
            SportCache.getCache("nfl").getLeagues(app as ContextWrapper, true).any { it.key == key }
        }
    }

    /** The app started as its launcher starts it, signed in: MainActivity, on the Leagues tab. */
    fun startOnLeaguesTab(): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val splash = ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idle()
        val main = shadowOf(app).nextStartedActivity
        splash.close()
        val scenario = ActivityScenario.launch<MainActivity>(main)
        scenario.onActivity { it.bottom_navigation.selectedItemId = com.evdenor.android.R.id.nav_leagues }
        return scenario
    }

    /**
     * Idles the main looper, runs the services the app started (Robolectric only records them)
     * and checks again, until done or the time is up.
     */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val service = shadowOf(app).nextStartedService ?: break
                // the app's own services; the libraries' ones need a bound client here
                if (!service.component!!.className.startsWith("com.evdenor")) continue
                val cls = Class.forName(service.component!!.className).asSubclass(Service::class.java)
                Robolectric.buildService(cls, service).create().startCommand(0, 1)
            }
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /** The first view under root that passes the test, depth first. */
    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), test)?.let { return it }
            }
        }
        return null
    }
}
