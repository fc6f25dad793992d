/*
 * Drives the app's screens under Robolectric through an AppHost, tapping views named by string and
 * waiting on labelled conditions before each next step. The helpers act on whichever activity is
 * in front: openLogin opens the module's entry screen, type fills a field on it, and dialogMessage
 * reads the newest dialog still showing. Robolectric does not hand a finished screen's result to
 * its caller by itself, so the sign-up test does it with handBack, innermost screen first.
 */
package com.evdenor.loginregistration

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.evdenor.android.AppHost
import com.evdenor.android.MainActivity
import com.evdenor.android.util.LogInService
import com.evdenor.loginregistration.fragments.LoginRegisterActivity
import com.evdenor.loginregistration.fragments.LoginRegisterLoginActivity
import com.evdenor.loginregistration.fragments.LoginRegisterRegisterActivity
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The drawer's log in opens the login module against the stub server. The email screen flags
 * bad addresses, a new user signs up and the app keeps the session, a wrong password is refused
 * and the right one logs in and is kept in Room.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRegisterJobTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own AppHost.
     */
    private val host = AppHost()

    private fun openLogin(): LoginRegisterActivity {
        host.tap("loginButtonView")
        host.waitFor("the email screen") { host.activity is LoginRegisterActivity }
        return host.activity as LoginRegisterActivity
    }

    /**
     * Finds the id on the activity now in front, so the field must belong to that screen; with no
     * activity the !! throws.
     */
    private fun type(id: Int, text: String) = host.activity!!.findViewById<EditText>(id).setText(text)

    /**
     * Null when no dialog was shown or the newest one is dismissed; an older dialog still showing
     * is not seen.
     */
    private fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Hands a finished screen's result back to the screen that started it, as Android does. */
    private fun handBack(from: Activity, to: Activity) =
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    @Test
    fun emailScreenFlagsEmptyAndMalformedAddressesAndPassesAGoodOne() {
        host.launchMain()
        val entry = openLogin()
        host.tap("goBtn")
        assertEquals("Please enter an email.", dialogMessage())
        type(R.id.emailET, "not-an-email")
        host.tap("goBtn")
        assertEquals("Please enter a valid email address.", dialogMessage())

        type(R.id.emailET, "pat@example.com")
        // Clicks on the entry screen directly and checks the intent it started, without waiting
        // for the password screen.
        entry.findViewById<android.view.View>(R.id.goBtn).performClick()
        val next = shadowOf(entry).nextStartedActivityForResult
        assertEquals(LoginRegisterLoginActivity::class.java.name, next.intent.component!!.className)
        assertEquals("pat@example.com", next.intent.getStringExtra("passedEmail"))
        assertEquals(LoginRegisterConfig.LOGIN, next.requestCode)
    }

    @Test
    fun newUserSignsUpAndTheAppKeepsTheSession() {
        val main = host.launchMain()
        val entry = openLogin()
        val email = "new${System.nanoTime() % 100000000}@example.com"
        type(R.id.emailET, email)
        host.tap("continueWithLL")
        host.waitFor("the sign-up screen") { host.activity is LoginRegisterRegisterActivity }
        val register = host.activity!!
        type(R.id.usernameEt, "newfan")
        type(R.id.passwordET, "secret12")
        type(R.id.passwordET1, "secret12")
        host.tap("registerBtn")
        host.waitFor("the new account") { register.isFinishing }

        // Order matters: the entry screen finishes only after it gets the sign-up result, and only
        // then can the main screen receive the entry screen's result and keep the session.
        handBack(register, entry)
        host.waitFor("the module's answer") { entry.isFinishing }
        handBack(entry, main)
        host.waitFor("the kept session") { LogInService.getEmail(host.context) == email }
        assertEquals("newfan", LogInService.getUsername(host.context))
        assertFalse(LogInService.getApiKey(host.context).isEmpty())
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneIsKeptInRoom() {
        // Creates the account first and returns its JSON; the later log in with "secret1" succeeds
        // only if that is the password it was registered with.
        val user = AppHost.register("pat")
        host.launchMain()
        openLogin()
        type(R.id.emailET, user.getString("email"))
        host.tap("goBtn")
        host.waitFor("the password screen") { host.activity is LoginRegisterLoginActivity }
        val login = host.activity as LoginRegisterLoginActivity

        type(R.id.passwordET, "not-the-one")
        host.tap("loginBtn")
        host.waitFor("the refusal") { dialogMessage() == "Invalid username or password." }
        // A refused password leaves the password screen open.
        assertFalse(login.isFinishing)

        type(R.id.passwordET, "secret1")
        host.tap("loginBtn")
        host.waitFor("the log in") { login.isFinishing }
        // The login screen's result carries a JSON string under "json", whose apikey must match
        // the one the account was created with.
        assertEquals(user.getString("apikey"), org.json.JSONObject(shadowOf(login).resultIntent.getStringExtra("json")!!).getString("apikey"))
        host.waitFor("the user in Room") { login.userRepo.getUserEntityBlocking()?.email == user.getString("email") }
    }
}
