/*
 * Tests three prompts that the main screen raises at start-up, each run through AppHost under a
 * paused main looper. Each test sets its condition first, either on the stub server (a league with
 * a near draft time, a trial offer) or in the app's preferences. It then launches the main
 * activity one or more times, waits for the prompt, taps through it and checks where the tap
 * leads.
 */
package com.evdenor.android.drafts

import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.AssistantPromoDialog
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.onboarding.OnboardingActivity
import com.evdenor.android.onboarding.OnboardingFragmentLastPage
import com.evdenor.android.util.SportCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** The draft assistant promo before a league draft, the league import prompt, and the premium-mocks trial modal. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PromosTest {
    private val host = AppHost()

    @Test
    fun aFreeUserWithADraftTomorrowSeesTheAssistantPromoOnce() {
        val key = host.signIn("drafter").getString("apikey")
        // Twelve hours ahead in milliseconds (12 × 3600 × 1000 = 43,200,000); the promo's text
        // must call a draft at this time tomorrow.
        val soon = System.currentTimeMillis() + 12 * 3600 * 1000L
        AppHost.call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=$key&leagueName=Friday&teamCount=10&draftTimestamp=$soon")
        host.launchMain()
        // The first launch only has to sync the league, so the test polls the nfl cache's leagues
        // until it holds one.
        host.waitFor("the league synced") { SportCache.getCache("nfl").getLeagues(host.context as ContextWrapper, true).isNotEmpty() }

        // the next start checks the synced league's draft time
        host.launchMain()
        // The promo is a dialog fragment found through the host, and a non-null view means it has
        // been created.
        host.waitFor("the promo") { host.shown<AssistantPromoDialog>()?.view != null }
        val promo = host.shown<AssistantPromoDialog>()!!.requireView()
        assertTrue(promo.findViewById<TextView>(R.id.top_text).text.startsWith("You have a league draft tomorrow"))
        promo.findViewById<View>(R.id.unlockButton).performClick()
        // The upgrade screen is matched by the simple name of the current activity's class.
        host.waitFor("the upgrade screen") { host.activity?.javaClass?.simpleName == "UpgradeInAppPurchaseActivity" }

        // only once
        host.launchMain()
        host.settle()
        // A third launch, given time to settle, must show no promo for the same league.
        assertNull(host.shown<AssistantPromoDialog>())
    }

    @Test
    fun theFifthStartOffersALeagueImport() {
        // a user with no leagues (the cache is static, shared with this class's other tests)
        SportCache.getCache("nfl").resetLeagues()
        host.signIn("newfan")
        // commit writes the flag synchronously, so it is stored before the next launch reads it.
        AppHost.preferences(host.context).edit().putBoolean("leagueImports", true).commit()
        // the first start runs through the tour, then three more starts before this one
        (host.launch() as OnboardingActivity).skipOnboarding()
        host.waitFor("the tour's last page") { host.activity!!.findViewById<View>(R.id.do_not_import_btn) != null }
        host.tap("do_not_import_btn")
        host.waitFor("the main screen") { host.activity is MainActivity }
        // The tour's start plus these four launches makes five starts, and the prompt must appear
        // on the fifth.
        repeat(4) { host.launchMain() }
        host.waitFor("the import prompt") { host.shown<OnboardingFragmentLastPage>() != null }
    }

    @Test
    fun theTrialModalOpensMockSetupWherePremiumStaysLocked() {
        val key = host.signIn("trialist").getString("apikey")
        // The stub offers this user a trial with the value 3, which must come back in the setup's
        // trial text.
        StubServer.offerTrial(AppHost.server, key, 3)
        val main = host.launchMain()
        // The trial offer is the main activity's bottom sheet, and the wait ends once it is
        // showing.
        host.waitFor("the trial modal") { main.bottomSheetDialog?.isShowing == true }
        main.bottomSheetDialog!!.findViewById<View>(R.id.btn_premium_promo)!!.performClick()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
        val setup = host.shown<ConfigureMockFragment>()!!
        // The expected text is built from the same string resource with 3 as its argument, so the
        // check doesn't depend on the resource's wording.
        assertEquals(main.getString(R.string.mock_promo_trial_text, 3), setup.binding!!.tvMockSetupPremiumTrialText.text.toString())
        // the trial is no subscription: the premium card stays, salary cap drafts stay locked
        assertEquals(View.VISIBLE, setup.binding!!.clMockSetupMockPremiumRow.visibility)
        setup.binding!!.clMockSetupDraftTypeRow.performClick()
        assertEquals(View.GONE, setup.popupwindow_obj!!.contentView.findViewById<View>(R.id.tv_draft_type_salary_popup).visibility)
    }
}
