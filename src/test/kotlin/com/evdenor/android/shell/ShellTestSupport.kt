package com.evdenor.android.shell

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evdenor.android.MainActivity
import com.evdenor.android.tour.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.evdenor.android.AppHost
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the shell's tests share: the stub server of AppHost (one for the whole run, named by the
 * draftwizard.server setting the app reads), starting the app from its launcher, and waiting for
 * the app's background requests.
 */
object ShellTestSupport {
    val base: String get() = AppHost.server

    /**
     * A background error reaches Crashlytics' handler, which ends the process; under test it is
     * printed instead, so the test that met it fails on what it checks.
     */
    fun keepRunningOnBackgroundErrors() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("uncaught in ${thread.name}:")
            error.printStackTrace()
        }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun prefs() = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    /** Runs the main looper until cond holds, while the app's request threads answer. */
    fun waitFor(timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(25)
        }
    }

    /** The list's first row, laid out as a screen of 1080x1920 would show it; null while the list is empty. */
    fun firstRow(list: androidx.recyclerview.widget.RecyclerView): android.view.View? {
        if ((list.adapter?.itemCount ?: 0) == 0) return null
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)?.itemView
    }

    /** The next activity the app started, of the given class. */
    fun nextStarted(expected: Class<out Activity>): Intent {
        var intent = shadowOf(app).nextStartedActivity
        while (intent != null && intent.component?.className != expected.name) {
            intent = shadowOf(app).nextStartedActivity
        }
        assertEquals(expected.name, intent?.component?.className)
        return intent!!
    }

    /** The launcher activity from the manifest, started as the system starts it. */
    fun launchApp(data: android.net.Uri? = null): SplashActivity {
        base
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launch.data = data
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /** The app from its launcher through the splash screen to MainActivity, past the tour. */
    fun launchMainController(): ActivityController<MainActivity> {
        // ButterKnife drops a click until the main looper has run after the last one; a test that
        // ended right after a click leaves it dropping.
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        prefs().edit().putBoolean("not_viewed_onboarding", false).commit()
        launchApp()
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java)).setup()
    }

    fun launchMain(): MainActivity = launchMainController().get()

    /** A form POST straight to the stub server, e.g. to make an account the app then signs in with. */
    fun post(path: String, form: String): JSONObject {
        val c = URL("$base/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }
}
