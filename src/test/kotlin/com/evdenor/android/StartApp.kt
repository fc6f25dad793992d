package com.evdenor.android

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * Starts the app as a person would see it: the stub server, then the manifest's launcher activity
 * through the real Application class, following every activity and service the app starts. After
 * the start and after each tap named in -Dtaps (comma separated: a visible text or a view id name)
 * it prints the screen's visible texts and writes a PNG to target/screenshots.
 * Run it with: mvn -B test -Dtest=StartApp -Dtaps="..." (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = AppHost()
        app.launch()
        app.show("start")
        (System.getProperty("taps") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, tap ->
                app.tap(tap)
                app.show("tap${i + 1}")
            }
    }
}

/** Runs the app under Robolectric against the stub server: the test helper that the job tests share. */
class AppHost {
    val context: Application = ApplicationProvider.getApplicationContext()
    var activity: Activity? = null
    val server = Companion.server

    /** Starts the manifest's launcher activity and settles. */
    fun launch(): Activity {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        start(launch)
        return activity!!
    }

    fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
    }

    /** Runs the main looper, the services the app started and the activities it opened, until quiet. */
    fun settle(rounds: Int = 30) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            val shadow = shadowOf(context)
            shadow.nextStartedService?.let { runService(it) }
            shadow.nextStartedActivity?.let { next ->
                val current = activity
                if (current == null || current.isFinishing || next.component?.className != current.javaClass.name) {
                    start(next)
                    return
                }
            }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun runService(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Service>
        Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }

    /** Clicks the view that shows this text, or the view with this id name. */
    fun tap(what: String) {
        val root = activity!!.window.decorView
        val id = context.resources.getIdentifier(what, "id", context.packageName)
        val target = (if (id != 0) root.findViewById<View>(id) else null)
            ?: views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == what }
            ?: error("nothing to tap: $what; visible: ${texts()}")
        var v: View = target
        while (!v.isClickable && v.parent is View) v = v.parent as View
        (if (v.isClickable) v else target).performClick()
        settle()
    }

    fun texts(): List<String> = views(activity!!.window.decorView)
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().trim() }

    fun show(name: String) {
        val a = activity!!
        println("== ${a.javaClass.simpleName}: " + texts().joinToString(" | "))
        val root = a.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val dir = File(System.getProperty("screenshot.dir") ?: "target/screenshots").apply { mkdirs() }
            File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: " + File(dir, "$name.png"))
        }
    }

    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    companion object {
        /** The stub server's base URL; the app reads it through the draftwizard.server setting. */
        val server: String = System.getProperty("draftwizard.server")
            ?: StubServer.start(0).also { System.setProperty("draftwizard.server", it) }

        fun preferences(context: Context) = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
    }
}
