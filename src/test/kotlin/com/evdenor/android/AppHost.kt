package com.evdenor.android

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Runs the app under Robolectric against the stub server, the way the job tests share: the
 * manifest's launcher started through DraftWizardApplication, the app's services and the
 * activities it opens followed, a signed-in user made on the stub, and waits on the main looper
 * while the app's requests answer on their own threads.
 */
class AppHost {
    val context: Application = ApplicationProvider.getApplicationContext()
    var activity: Activity? = null
    val server = Companion.server
    /** The app's started services that are alive: each one's controller and its last start id. */
    private val live = HashMap<String, Pair<ServiceController<out Service>, Int>>()

    /** Starts the manifest's launcher activity (with a deep link, if given) and settles. */
    fun launch(data: Uri? = null): Activity {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        launch.data = data
        // the manifest's Picasso provider, which Robolectric doesn't start
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        start(launch)
        settle()
        return activity!!
    }

    /** The launcher, past the tour, to the main screen. */
    fun launchMain(): MainActivity {
        // ButterKnife drops a click until the main looper has run after the last one
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        preferences(context).edit().putBoolean("not_viewed_onboarding", false).commit()
        launch()
        waitFor("the main screen") { activity is MainActivity }
        return activity as MainActivity
    }

    /** Starts the activity the manifest resolves the intent to, as a device does; none there fails the test. */
    fun start(intent: Intent): Activity {
        val info = context.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: throw AssertionError("no activity in the manifest for $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        val created = Robolectric.buildActivity(type, intent).create()
        // as on a device, an activity that finished in its onCreate is neither started nor resumed
        activity = (if (created.get().isFinishing) created else created.start().postCreate(null).resume().visible().topActivityResumed(true)).get()
        return activity!!
    }

    /** Runs the main looper, the services the app started and the activities it opened, until quiet. */
    fun settle(rounds: Int = 30) {
        repeat(rounds) {
            step()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Does what settle does until done() holds, or fails when the time is up. */
    fun waitFor(what: String, timeoutMs: Long = 30000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            step()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /** One round: idle the looper, run the app's started services, follow a newly started activity. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(context)
        // as on a device: a service that stopped itself at its last start, or was stopped, is destroyed
        while (true) live.remove(shadow.nextStoppedService?.component?.className ?: break)?.first?.destroy()
        live.entries.removeIf { (_, s) -> (shadowOf(s.first.get()).run { isStoppedBySelf && stopSelfId == s.second }).also { if (it) s.first.destroy() } }
        while (true) {
            val service = shadow.nextStartedService ?: break
            // the app's own services; the libraries' ones need a bound client here
            val name = service.component!!.className
            if (!name.startsWith("com.evdenor")) continue
            // as on a device, a service runs only if the manifest declares it
            context.packageManager.resolveService(service, 0) ?: throw AssertionError("$name is not declared in the manifest")
            // one live instance per service, created once, given each start in turn with its own id
            val (controller, id) = live[name] ?: (Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), service).create() to 0)
            live[name] = controller to id + 1
            controller.withIntent(service).startCommand(0, id + 1)
        }
        val next = shadow.nextStartedActivity ?: return
        val current = activity
        if (current == null || current.isFinishing || next.component?.className != current.javaClass.name) start(next)
    }

    /** The next activity the app started, of the given class, passing over others. */
    fun nextStarted(expected: Class<out Activity>): Intent {
        var intent = shadowOf(context).nextStartedActivity
        while (intent != null && intent.component?.className != expected.name) intent = shadowOf(context).nextStartedActivity
        return intent ?: throw AssertionError("${expected.simpleName} was not started")
    }

    /** The fragment of this type that the current screen shows, if any. */
    inline fun <reified T : Fragment> shown(): T? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager ?: return null
        return host.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()
    }

    /**
     * Waits for the last of the start's player loads (the players are read again after each): the
     * sync service tells it once the players with this season's stats are read.
     */
    fun waitForPlayers() = waitFor("the players with this season's stats") {
        broadcasts("com.evdenor.android.util.LoadPlayersService.displayevent") > 0 && SportCache.getCache("nfl").getPlayers(context).size() > 0
    }

    /** How many broadcasts of this action the app has sent (the list grows on the app's own threads meanwhile). */
    fun broadcasts(action: String) = runCatching { shadowOf(context).broadcastIntents.count { it.action == action } }.getOrDefault(0)

    /** Waits until the current screen shows a fragment of this type, with its view, that passes ready; gives it. */
    inline fun <reified T : Fragment> waitShown(what: String, crossinline ready: (T) -> Boolean = { true }): T {
        var found: T? = null
        waitFor(what) {
            found = shown<T>()?.takeIf { it.view != null && ready(it) }
            found != null
        }
        return found!!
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

    /** Waits for the alert with that message and taps its positive button. */
    fun confirmAlert(message: String) {
        var dialog: AlertDialog? = null
        waitFor("the alert '$message'") {
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog?.isShowing == true && shadowOf(dialog).message?.toString() == message
        }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    fun texts(root: View = activity!!.window.decorView): List<String> = views(root)
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().trim() }

    /** Prints the screen's visible texts and writes a PNG of it to target/screenshots. */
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

    fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** The first view under root that passes the test, depth first. */
    fun find(root: View, test: (View) -> Boolean): View? = views(root).firstOrNull(test)

    /**
     * Registers a new user on the stub and signs the app in as it, as the log-in screen stores a
     * session; level (e.g. "MVP") is a paid level set here in the tests alone. Gives back the user.
     */
    fun signIn(name: String, level: String? = null): JSONObject {
        val user = register(name)
        LogInService.saveUserInformation(user, context)
        if (level != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LogInService.SUBSCRIPTION_LEVEL, level).commit()
            // and on the stub, so the app's own refresh of the account keeps it
            StubServer.grant(server, user.getString("apikey"), "sub-" + level.lowercase())
        }
        return user
    }

    companion object {
        /** The stub server's base URL; the app reads it through the draftwizard.server setting. */
        val server: String = System.getProperty("draftwizard.server")
            ?: StubServer.start(0).also { System.setProperty("draftwizard.server", it) }

        private var users = 0

        fun preferences(context: Context) = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

        /** A GET, or a form POST when form is given, straight to the stub server. */
        fun call(path: String, form: String? = null): JsonObject {
            val c = URL(server + path).openConnection() as HttpURLConnection
            if (form != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                c.outputStream.use { it.write(form.toByteArray()) }
            }
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        }

        /** A new user on the stub's account site (each name made unique); gives back its user JSON with the api key. */
        fun register(name: String): JSONObject {
            val unique = name + (++users)
            val e = URLEncoder.encode("$unique@example.com", "UTF-8")
            return JSONObject(call("/secure/api/register", "username=$unique&email=$e&password1=secret1&password2=secret1").toString())
        }
    }
}
