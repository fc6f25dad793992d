package com.evdenor.loginregistration

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.MainActivity
import com.evdenor.android.util.LogInService
import com.evdenor.loginregistration.databinding.LoginRegisterActivityBinding
import com.evdenor.loginregistration.fragments.LoginRegisterActivity
import com.evdenor.loginregistration.fragments.LoginRegisterLoginActivity
import com.evdenor.loginregistration.fragments.LoginRegisterRegisterActivity
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * B1: the login module against the stub server — the email screen flags bad addresses, a new
 * user signs up, a wrong password is refused, the right one logs in, and the user is kept in Room.
 */
@RunWith(AndroidJUnit4::class)
class LoginRegisterJobTest {
    private val config = LoginRegisterConfig("Log in", false, true)

    @Before
    fun server() {
        TestServer.base()
        ShadowDialog.reset()
    }

    private fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit = {}): T {
        val intent = Intent(ApplicationProvider.getApplicationContext(), cls)
        intent.putExtra("config", config as Parcelable)
        intent.extras()
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun emailScreenFlagsEmptyAndMalformedAddressesAndPassesAGoodOne() {
        val activity = start(LoginRegisterActivity::class.java)
        val binding = LoginRegisterActivityBinding.bind(activity.findViewById(R.id.holderRL))

        binding.goBtn.performClick()
        assertEquals("Please enter an email.", TestServer.latestDialogMessage())

        binding.emailET.setText("not-an-email")
        binding.goBtn.performClick()
        assertEquals("Please enter a valid email address.", TestServer.latestDialogMessage())

        binding.emailET.setText("pat@example.com")
        binding.goBtn.performClick()
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginRegisterLoginActivity::class.java.name, next.intent.component!!.className)
        assertEquals("pat@example.com", next.intent.getStringExtra("passedEmail"))
        assertEquals(LoginRegisterConfig.LOGIN, next.requestCode)
    }

    @Test
    fun newUserRegistersThenLogsInAndIsKeptInRoom() {
        val email = "reg${System.nanoTime()}@example.com"
        val username = "u${System.nanoTime() % 100000000}"

        val register = start(LoginRegisterRegisterActivity::class.java) { putExtra("passedEmail", email) }
        register.findViewById<android.widget.EditText>(R.id.usernameEt).setText(username)
        register.findViewById<android.widget.EditText>(R.id.passwordET).setText("secret12")
        register.findViewById<android.widget.EditText>(R.id.passwordET1).setText("secret12")
        register.findViewById<android.view.View>(R.id.registerBtn).performClick()
        TestServer.waitUntil { register.isFinishing }
        val signup = shadowOf(register).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertTrue(signup.hasExtra("signup"))
        assertEquals(email, JSONObject(signup.getStringExtra("json")!!).getString("email"))

        val wrong = start(LoginRegisterLoginActivity::class.java) { putExtra("passedEmail", email) }
        wrong.findViewById<android.widget.EditText>(R.id.passwordET).setText("not-the-one")
        wrong.findViewById<android.view.View>(R.id.loginBtn).performClick()
        TestServer.waitUntil { TestServer.latestDialogMessage() != null }
        assertEquals("Invalid username or password.", TestServer.latestDialogMessage())
        assertFalse(wrong.isFinishing)

        val login = start(LoginRegisterLoginActivity::class.java) { putExtra("passedEmail", email) }
        login.findViewById<android.widget.EditText>(R.id.passwordET).setText("secret12")
        login.findViewById<android.view.View>(R.id.loginBtn).performClick()
        TestServer.waitUntil { login.isFinishing }
        val result = shadowOf(login).resultIntent
        assertTrue(result.getBooleanExtra("login", false))
        val json = JSONObject(result.getStringExtra("json")!!)
        assertEquals(username, json.getString("username"))
        assertTrue(json.getString("apikey").isNotEmpty())

        TestServer.waitUntil { login.userRepo.getUserEntityBlocking()?.email == email }
    }

    /** The result reaches MainActivity: the session is kept for the app, the drawer shows the user, log out clears it. */
    @Test
    fun mainActivityKeepsTheSessionAndShowsTheUser() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.goToLoginRegisterActivity(null)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginRegisterActivity::class.java.name, request.intent.component!!.className)

        val user = TestServer.register()
        val login = start(LoginRegisterLoginActivity::class.java) { putExtra("passedEmail", user.getString("email")) }
        login.findViewById<android.widget.EditText>(R.id.passwordET).setText("secret12")
        login.findViewById<android.view.View>(R.id.loginBtn).performClick()
        TestServer.waitUntil { login.isFinishing }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        assertEquals(user.getString("email"), LogInService.getEmail(app))
        assertEquals(user.getString("apikey"), LogInService.getApiKey(app))

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(user.getString("username"), again.username.text.toString())
        assertEquals(android.view.View.VISIBLE, again.signedInSideLayout.visibility)

        LogInService.logOut(app)
        assertEquals("", LogInService.getEmail(app))
        again.updateSideMenu()
        assertEquals(android.view.View.GONE, again.signedInSideLayout.visibility)
    }
}
