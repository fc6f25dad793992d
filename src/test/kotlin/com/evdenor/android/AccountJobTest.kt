/*
 * Each test gets its own AppHost and drives real screens. It taps visible text or id names and
 * waits on conditions while the app's requests to the stub run. It then checks the session through
 * LogInService, default shared preferences and the ConfigUtils gates. A screen that needs a
 * session comes after launchMain or signIn, and waitFor is what follows each newly started
 * activity into host.activity.
 */
package com.evdenor.android

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.evdenor.android.tour.SplashActivity
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.android.util.UpdateSubscriptionService
import com.evdenor.fp_upgrade.UpgradeInAppPurchaseActivity
import com.evdenor.teamimport.ManualImport2Activity
import com.evdenor.util.IabHelper
import com.facebook.FacebookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs against the stub server: the legacy log in and sign-up, account settings
 * and log out, the profile refresh, the upgrade screen and its purchase and
 * the legacy in-app purchase, which both end unpaid with every gate still closed.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    /**
     * JUnit makes a new instance for each test, so the host's tracked activity and live services
     * are never carried from one test to the next.
     */
    private val host = AppHost()
    private val ctx = host.context

    /**
     * Gives null while there is no dialog or the latest one is hidden, so a waitFor on it keeps
     * polling until the message is on screen.
     */
    private fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun legacyLogInRefusesAWrongPasswordAndKeepsTheRightOnesSession() {
        host.launchMain().showLogIn()
        // The log-in screen becomes host.activity only because waitFor's rounds follow the
        // activity the main screen started.
        host.waitFor("the legacy log in") { host.activity is LoginNewActivity }
        val login = host.activity as LoginNewActivity
        // Facebook's SDK goes as far as its own log-in screen, which would need Facebook's servers
        login.findViewById<View>(R.id.fb_login_ll).performClick()
        // Passes over other started intents and fails if this one never started; the activity
        // itself is not run.
        host.nextStarted(FacebookActivity::class.java)

        // register adds a running number to the name and always sets the password "secret1", which
        // is used below.
        val user = AppHost.register("legacy")
        login.etUsername.setText(user.getString("username"))
        login.etPassword.setText("not-the-one")
        host.tap("Log in")
        host.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid username or password." }
        assertFalse(login.isFinishing)
        // The refused attempt leaves no session, so the stored email is still empty.
        assertEquals("", LogInService.getEmail(ctx))

        login.etPassword.setText("secret1")
        host.tap("Log in")
        host.waitFor("the log in") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(user.getString("email"), LogInService.getEmail(ctx))
        assertEquals(user.getString("apikey"), LogInService.getApiKey(ctx))
    }

    @Test
    fun legacySignUpShowsTheSportSwitchesOnlyAfterIt() {
        host.launchMain().showLogIn()
        host.waitFor("the legacy log in") { host.activity is LoginNewActivity }
        val login = host.activity as LoginNewActivity
        host.tap("Register")
        assertTrue(login.register_holder.isShown)
        // Before sign up, the sport switches and subscribe header are all hidden.
        assertFalse(login.nfl_switch.isShown || login.sb_switch.isShown || login.subscribeHeader.isShown)
        login.etEmail.setText("newcomer@example.com")
        login.register_etUsername.setText("newcomer")
        login.register_etPassword.setText("secret1")
        login.etPasswordRepeat.setText("secret1")
        host.tap("Sign up")
        // Sign up posts to the stub and shows the subscribe step only after the account is made.
        host.waitFor("the subscribe step") { login.subscribeLayout.isShown }
        assertTrue(login.nfl_switch.isShown && login.sb_switch.isShown)
        assertFalse(login.register_holder.isShown || login.login_holder.isShown)
        // the password fields mask the password; the white terms and privacy links read on their ground
        assertTrue(listOf(login.etPassword, login.register_etPassword, login.etPasswordRepeat).all { it.transformationMethod is android.text.method.PasswordTransformationMethod })
        // A link with no ColorDrawable background is measured against white, so white on white
        // gives a ratio of 1 and fails the usual minimum of 4.5 for text.
        for (link in listOf(login.tosTextView, login.subscribePrivacyText)) assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(android.graphics.Color.WHITE, (link.background as? android.graphics.drawable.ColorDrawable)?.color ?: android.graphics.Color.WHITE) >= 4.5)
    }

    @Test
    fun accountSettingsShowTheUserAndLogOutClearsTheSession() {
        // The MVP level is set both in the app's preferences and, as a grant, on the stub.
        val user = host.signIn("settings", "MVP")
        val main = host.launchMain()
        // the start's account refresh (it alone sets the product flag) is in before the log out
        host.waitFor("the account refresh") { PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("sub-mvp", false) }
        assertEquals(View.VISIBLE, main.signedInSideLayout.visibility)
        // No view shows this text, so it is tapped by its id name.
        host.tap("settingsLayout")
        host.waitFor("the settings") { host.activity is SettingsActivity }
        val settings = host.activity as SettingsActivity
        // The fragment is looked up again on each use because opening the account page replaces
        // the one in fragmentContent.
        fun page() = settings.supportFragmentManager.findFragmentById(R.id.fragmentContent) as PreferenceFragmentCompat
        val account = page().findPreference<Preference>("ACCOUNT_KEY")!!
        assertEquals(user.getString("username"), account.summary)
        account.performClick()
        host.waitFor("the account page") { page() is AccountPreferenceFragment }

        page().findPreference<Preference>("LOGOUT_KEY")!!.performClick()
        val splash = host.nextStarted(SplashActivity::class.java)
        // The clear-task flag means that going back from the splash screen cannot return to a
        // signed-in screen.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", LogInService.getEmail(ctx))
        assertEquals("", LogInService.getApiKey(ctx))
        assertEquals(SubscriptionLevel.BASIC, LogInService.getLevel(ctx))
        // The side menu is rebuilt by hand before checking that the signed-in part is hidden.
        main.updateSideMenu()
        assertEquals(View.GONE, main.signedInSideLayout.visibility)
    }

    @Test
    fun subscriptionRefreshTakesTheLevelTheServerHolds() {
        host.launchMain()
        host.signIn("refresh")
        // The pro flag is set only on the device; the stub grants this user nothing.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("sub-pro", true).commit()
        assertTrue(ConfigUtils.hasAccessTo(ctx, "sub-pro"))

        // AppHost's rounds run the started service, and the refresh replaces the local flag with
        // what the stub holds.
        ctx.startService(Intent(ctx, UpdateSubscriptionService::class.java))
        host.waitFor("the refreshed level") { !ConfigUtils.hasAccessTo(ctx, "sub-pro") }
        assertEquals(SubscriptionLevel.BASIC, LogInService.getLevel(ctx))
    }

    @Test
    fun upgradeScreenPurchaseComesBackUnpaid() {
        host.launchMain()
        host.signIn("upgrade")
        // start resolves the intent through the manifest, and the header extra becomes the
        // screen's title.
        val upgrade = host.start(Intent(ctx, UpgradeActivity::class.java).putExtra("header", "Choose Experts"))
        assertEquals("Choose Experts", upgrade.findViewById<android.widget.TextView>(R.id.header_tv).text.toString())

        host.tap("Upgrade")
        host.waitFor("the purchase screen") { host.activity is UpgradeInAppPurchaseActivity }
        val purchase = host.activity as UpgradeInAppPurchaseActivity
        purchase.buy("pro_1month_android_2022")
        // The wait reads only a showing dialog's message, so an earlier dialog that has been
        // closed does not count.
        host.waitFor("the billing answer") { dialogMessage()?.contains("Billing service unavailable") == true }
        assertFalse(purchase.isFinishing)
        // RESULT_CANCELED is an activity's default result, so no result was ever set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).resultCode)
        assertFalse(ConfigUtils.hasAccessTo(ctx, "sub-pro"))
        assertFalse(ConfigUtils.isPremium(ctx))
    }

    @Test
    fun legacyInAppPurchaseEndsUnpaidWithTheGateClosed() {
        host.launchMain()
        host.signIn("legacy-iab")
        // the manual league screen's keeper choice is for MVP and up; its Upgrade opens the legacy purchase screen
        val league = host.start(Intent(ctx, ManualImport2Activity::class.java))
        league.findViewById<android.widget.CheckBox>(R.id.keeperYes).performClick()
        // The click is undone for a basic user, and the box stays unchecked.
        assertFalse(league.findViewById<android.widget.CheckBox>(R.id.keeperYes).isChecked)
        // confirmAlert waits for this exact message, and its positive button is what opens the
        // legacy purchase screen.
        host.confirmAlert("Please upgrade to MVP or HOF to create a keeper league.")
        host.waitFor("the legacy purchase screen") { host.activity is InAppPurchasesActivity }

        host.tap("subscribe_btn")
        host.waitFor("the billing error") { host.activity is ErrorDetailsActivity }
        // The error screen receives the billing response code as its "response" extra.
        assertEquals(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, host.activity!!.intent.getIntExtra("response", 0))
        // The product's own preference flag stays false, as well as the sub-mvp gate.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("mvp_1year_android", false))
        assertFalse(ConfigUtils.hasAccessTo(ctx, "sub-mvp"))
        assertEquals(SubscriptionLevel.BASIC, LogInService.getLevel(ctx))
    }
}
