package com.evdenor.android.drafts

import android.content.ContextWrapper
import android.content.Intent
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.R
import com.evdenor.android.SimulatorActivity
import com.evdenor.android.util.SportCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The legacy mock setup (opened by the legacy home screen, or by a league draft without
 * rounds with the league's key) takes the league's settings into the simulator's start; loading
 * another saved league is a PRO feature.
 */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LegacyMockSetupTest {
    private val host = AppHost()

    @Test
    fun leagueSettingsStartTheLegacySimulatorAndLoadingAnotherNeedsPro() {
        val key = host.signIn("legacy").getString("apikey")
        val league = AppHost.call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=$key" +
            "&leagueName=Old%20League&teamCount=10&userPos=3&scoringSystem=PPR").get("key").asString
        host.launchMain()
        host.waitFor("the league synced") { SportCache.getCache("nfl").getLeagues(host.context as ContextWrapper, true).isNotEmpty() }

        val setup = host.start(Intent(host.context, ConfigureMockDraftActivity::class.java).putExtra("draftKey", league))
        assertEquals("Old League", setup.findViewById<TextView>(R.id.selectedLeagueName).text.toString())
        setup.findViewById<Button>(R.id.start_button).performClick()
        val start = host.nextStarted(SimulatorActivity::class.java)
        assertEquals(league, start.getStringExtra("draftKey"))
        assertEquals(10, start.getIntExtra("teamCount", 0))
        assertEquals(3, start.getIntExtra("userPos", -1))
        assertEquals(2, start.getIntExtra("scoringType", 0))
        assertTrue(start.getStringExtra("positionDesc")!!.startsWith("QB,RB,RB,WR,WR,TE"))
        // the league's six bench spots, and the setup's own clock
        assertEquals(6, start.getStringExtra("positionDesc")!!.split(",").count { it == "BN" })
        assertEquals(60, start.getIntExtra("clock", 0))

        // "Clear" drops the league
        val load = setup.findViewById<Button>(R.id.btnLoadDraft)
        assertEquals("Clear", load.text.toString())
        load.performClick()
        assertEquals(-1, ConfigureMockDraftActivity.getConfigValue(setup, "selectedDraftIdx"))

        // without a league the button loads one, for PRO users only
        val fresh = host.start(Intent(host.context, ConfigureMockDraftActivity::class.java))
        assertEquals("", fresh.findViewById<TextView>(R.id.selectedLeagueName).text.toString())
        fresh.findViewById<Button>(R.id.btnLoadDraft).performClick()
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().startsWith("Please upgrade to PRO"))

        // its options list shows the settings; one more team reaches the simulator's start
        host.settle()
        host.find(fresh.findViewById<ListView>(R.id.optionsListView)) { it.id == R.id.incrementButton && it.isShown }!!.performClick()
        fresh.findViewById<Button>(R.id.start_button).performClick()
        assertEquals(11, host.nextStarted(SimulatorActivity::class.java).getIntExtra("teamCount", 0))

        // Teams − below the draft position clamps it, and the Position row shows the clamped value
        val list = fresh.findViewById<ListView>(R.id.optionsListView)
        ConfigureMockDraftActivity.setConfigValue(fresh, "#", 11)
        host.find(list) { it.id == R.id.decrementButton && it.isShown }!!.performClick()
        list.setSelection(5)
        host.settle()
        val row = host.find(list) { it.parent == list && it.findViewById<TextView>(R.id.optionText)?.text == "Your Draft Position" }
        assertEquals("10", row!!.findViewById<TextView>(R.id.optionValue).text.toString())
    }
}
