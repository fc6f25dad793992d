package com.evdenor.android.league

import android.app.Application
import android.app.Service
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
    fun signUp(name: String): String {
        val e = URLEncoder.encode("$name@example.com", "UTF-8")
        val user = call("/secure/api/register", "username=$name&email=$e&password1=secret1&password2=secret1")
        return user.get("apikey").asString
    }

    /**
     * Idles the main looper, runs the services the app started (Robolectric only records them)
     * and checks again, until done or the time is up.
     */
    /**
     * Idles the main looper, runs the services the app started (Robolectric only records them)
     * and checks again, until done or the time is up.
     */
    /**
     * Signs up a new user and signs the app in as it (level e.g. "MVP" for a paid user, set here in
     * the tests alone); the tour counts as seen. Gives back the api key.
     */
    fun signIn(name: String, level: String? = null): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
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

    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val service = shadowOf(app).nextStartedService ?: break
                val cls = Class.forName(service.component!!.className).asSubclass(Service::class.java)
                Robolectric.buildService(cls, service).create().startCommand(0, 1)
            }
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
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
