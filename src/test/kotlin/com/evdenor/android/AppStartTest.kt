package com.evdenor.android

import com.evdenor.android.onboarding.OnboardingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsTheTourOnAFirstRunAndTheMainScreenAfter() {
        val host = AppHost()
        assertTrue(host.context is DraftWizardApplication)
        assertTrue(host.launch() is OnboardingActivity)

        AppHost.preferences(host.context).edit().putBoolean("not_viewed_onboarding", false).commit()
        assertTrue(host.launch() is MainActivity)
    }
}
