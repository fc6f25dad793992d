package com.evdenor.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.android.util.UpdateSubscriptionService
import com.evdenor.fp_upgrade.UpgradeInAppPurchaseActivity
import com.evdenor.loginregistration.TestServer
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
 * B5 and K1/K2: the profile refresh takes the level the server holds, and the upgrade screen's
 * purchase comes back unpaid with every gate still closed.
 */
@RunWith(AndroidJUnit4::class)
class AccountJobTest {
    private val ctx: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        TestServer.base()
        ShadowDialog.reset()
    }

    @Test
    fun subscriptionRefreshTakesTheLevelTheServerHolds() {
        LogInService.saveUserInformation(TestServer.register(), ctx)
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("sub-pro", true).commit()
        assertTrue(ConfigUtils.hasAccessTo(ctx, "sub-pro"))

        Robolectric.buildIntentService(UpdateSubscriptionService::class.java,
            Intent(ctx, UpdateSubscriptionService::class.java)).handleIntent()
        TestServer.waitUntil { !ConfigUtils.hasAccessTo(ctx, "sub-pro") }
        assertEquals(SubscriptionLevel.BASIC, LogInService.getLevel(ctx))
    }

    @Test
    fun upgradeScreenPurchaseComesBackUnpaid() {
        LogInService.saveUserInformation(TestServer.register(), ctx)
        val upgrade = Robolectric.buildActivity(UpgradeActivity::class.java,
            Intent(ctx, UpgradeActivity::class.java).putExtra("header", "Choose Experts")).setup().get()
        assertEquals("Choose Experts", upgrade.findViewById<android.widget.TextView>(R.id.header_tv).text.toString())

        upgrade.displayInAppPurchaseActivity()
        val started = shadowOf(upgrade).nextStartedActivity
        assertEquals(UpgradeInAppPurchaseActivity::class.java.name, started.component!!.className)
        val purchase = Robolectric.buildActivity(UpgradeInAppPurchaseActivity::class.java, started).setup().get()
        purchase.buy("pro_1month_android_2022")
        TestServer.waitUntil { TestServer.latestDialogMessage() != null }
        assertTrue(TestServer.latestDialogMessage()!!.contains("Billing service unavailable"))
        assertFalse(purchase.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).resultCode)
        assertFalse(ConfigUtils.hasAccessTo(ctx, "sub-pro"))
        assertFalse(ConfigUtils.isPremium(ctx))
    }
}
