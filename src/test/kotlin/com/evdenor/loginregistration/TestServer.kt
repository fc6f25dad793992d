package com.evdenor.loginregistration

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * One stub server for the whole test JVM, at the address the app was pointed at (the
 * draftwizard.server property); started there if nothing answers.
 */
object TestServer {
    fun base(): String {
        val current = System.getProperty("draftwizard.server")
        if (current != null && answers(current)) return current
        val port = current?.substringAfterLast(':')?.trimEnd('/')?.toIntOrNull() ?: 0
        val base = StubServer.start(port)
        System.setProperty("draftwizard.server", base)
        return base
    }

    private fun answers(base: String): Boolean = try {
        val c = URL("$base/p1/json/rankings").openConnection() as HttpURLConnection
        c.connectTimeout = 500
        c.responseCode > 0
    } catch (e: Exception) {
        false
    }

    /** Registers a new user on the server's account site and returns its user JSON. */
    fun register(): JSONObject {
        val n = System.nanoTime() % 1000000000
        val form = "username=user$n&email=user$n%40example.com&password1=secret12&password2=secret12"
        val c = URL(base() + "/secure/api/register/").openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** Runs the main looper until cond holds, while the network answers on its own threads. */
    fun waitUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** The message of the dialog shown last, or null. */
    fun latestDialogMessage(): String? {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
        if (!dialog.isShowing) return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}
