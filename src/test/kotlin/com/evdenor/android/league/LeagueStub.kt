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
