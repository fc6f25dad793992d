package com.evdenor.android.drafts

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evdenor.android.MainActivity
import com.evdenor.android.util.LogInService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app against the stub server for the drafts tests: a signed-in user, the launcher started the
 * way the app starts, the services and activities it starts followed, and waits on the main looper.
 */
class DraftsHost {
    val context: Application = ApplicationProvider.getApplicationContext()
    var activity: Activity? = null

    /** Signs up a new user on the stub server and stores its session as the login screen does. */
    fun signIn(name: String, vararg products: String): String {
        val e = URLEncoder.encode("$name@example.com", "UTF-8")
        val user = JSONObject(call("/secure/api/register", "username=$name&email=$e&password1=secret1&password2=secret1").toString())
        if (products.isNotEmpty()) user.put("products", org.json.JSONArray(products.toList()))
        LogInService.saveUserInformation(user, context)
        return user.getString("apikey")
    }

    /**
     * The launcher, past the tour, to the main screen. The tests run on a plain Application (see
     * their Config) and set Firebase up here as DraftWizardApplication does, once the sessions
     * service below can be bound.
     */
    fun launchMain(): MainActivity {
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("not_viewed_onboarding", false).commit()
        bindSessionsService()
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(context)
        // the provider Picasso's own manifest declares gives it its context on a device
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        waitFor("the main screen") { activity is MainActivity }
        return activity as MainActivity
    }

    /**
     * Firebase Sessions binds its lifecycle service, which Robolectric doesn't run; a messenger that
     * takes its messages stands in, so the session client has a live target.
     */
    private fun bindSessionsService() {
        shadowOf(context).setComponentNameAndServiceForBindService(
            android.content.ComponentName(context, "com.google.firebase.sessions.SessionLifecycleService"),
            android.os.Messenger(android.os.Handler(Looper.getMainLooper())).binder)
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper and what the app starts until done() holds. */
    fun waitFor(what: String, timeoutMs: Long = 30000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Crashlytics' handler (installed when the app starts it) ends the process on an
            // uncaught exception of a background thread, which here would end the test JVM.
            if (Thread.getDefaultUncaughtExceptionHandler() !== reportOnly) Thread.setDefaultUncaughtExceptionHandler(reportOnly)
            shadowOf(Looper.getMainLooper()).idle()
            val shadow = shadowOf(context)
            shadow.nextStartedService?.let {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(it.component!!.className) as Class<out Service>
                Robolectric.buildService(type, it).create().startCommand(0, 1)
            }
            shadow.nextStartedActivity?.let { next ->
                val current = activity
                if (current == null || current.isFinishing || next.component?.className != current.javaClass.name) start(next)
            }
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The fragment of this type that the main screen's navigation shows, if any. */
    inline fun <reified T : Fragment> shown(): T? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager ?: return null
        return host.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()
    }

    fun texts(root: View): List<String> = views(root).filter { it is android.widget.TextView && it.isShown }
        .map { (it as android.widget.TextView).text.toString() }

    fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    companion object {
        private val reportOnly = Thread.UncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e"); e.printStackTrace() }

        val server: String = System.getProperty("draftwizard.server")
            ?: StubServer.start(0).also { System.setProperty("draftwizard.server", it) }

        fun call(path: String, form: String? = null): JsonObject {
            val c = URL(server + path).openConnection() as HttpURLConnection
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
    }
}
