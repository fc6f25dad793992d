/*
 * Launches the app twice on one host. The first run shows the tour, and the test waits for the
 * players to load. Clearing the tour flag then makes the second launch open the main screen, and
 * the load broadcasts are counted before that launch to compare after it.
 */
package com.evdenor.android

import com.evdenor.android.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsTheTourOnAFirstRunAndTheMainScreenAfter() {
        val host = AppHost()
        // The application context is the manifest's own Application subclass.
        assertTrue(host.context is DraftWizardApplication)
        assertTrue(host.launch() is OnboardingActivity)

        host.waitForPlayers()
        val loads = host.broadcasts("com.evdenor.android.util.LoadPlayersService.displayevent")
        AppHost.preferences(host.context).edit().putBoolean("not_viewed_onboarding", false).commit()
        assertTrue(host.launch() is MainActivity)
        // within a day of the sync, the second start reads the players without syncing them again
        assertEquals(loads, host.broadcasts("com.evdenor.android.util.LoadPlayersService.displayevent"))
    }
}
