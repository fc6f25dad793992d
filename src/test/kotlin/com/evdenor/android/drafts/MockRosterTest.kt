/*
 * Drives the mock draft setup screens under Robolectric with a paused main looper. Each test signs
 * a user in through AppHost, waits for the "simulator" flag in MyPreferences, opens mock setup and
 * then acts on views directly. The chosen settings are read back through
 * ConfigureMockDraftActivity.getConfigValue. For the roster they are read a second time from the
 * DraftSettings parcel that NewSimulatorFragment receives when the mock starts. The host tracks a
 * current activity, so the roster test points it back at the main activity before it starts the
 * mock.
 */
package com.evdenor.android.drafts

import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ConfigureMockDraftRosterActivity
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.DraftSettings
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.battingCategories
import com.evdenor.android.simulator.NewSimulatorFragment
import com.evdenor.android.ui.StatCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.annotation.LooperMode

/** The mock's custom roster, and the MLB stat categories. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MockRosterTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host.
     */
    private val host = AppHost()

    /**
     * configureMockDraft is called only after the "simulator" flag reads true. The helper returns
     * only once the setup fragment has a view, so callers can use its binding at once.
     */
    private fun mockSetup(name: String): MainActivity {
        host.signIn(name)
        val main = host.launchMain()
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("simulator", false) }
        main.configureMockDraft()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
        return main
    }

    @Test
    fun customRosterGoesIntoTheMock() {
        val main = mockSetup("rosterer")
        host.shown<ConfigureMockFragment>()!!.binding!!.clMockSetupRosterRow.performClick()
        host.waitFor("the roster screen") { host.activity is ConfigureMockDraftRosterActivity }
        val roster = host.activity as ConfigureMockDraftRosterActivity
        val list = roster.findViewById<ListView>(R.id.optionsListView)
        // Inflates a row straight from the adapter, with no recycled view, so a row can be clicked
        // even if the ListView has not laid it out.
        fun rowAt(position: Int) = list.adapter.getView(position, null, list)
        // Reads the stored config value for a roster code, using the roster activity as the
        // context.
        fun value(code: String) = ConfigureMockDraftActivity.getConfigValue(roster, code)

        // the ESPN preset: one flex, seven on the bench
        list.performItemClick(rowAt(2), 2, 0)
        // One click on the preset at position 2 must set both Rst to 1 and BN to 7.
        assertEquals(1, value("Rst"))
        assertEquals(7, value("BN"))
        // custom: a second quarterback
        list.performItemClick(rowAt(5), 5, 0)
        host.settle(3)
        // Looks the QB row up by value in the adapter's codes; first() throws
        // NoSuchElementException if no row has that code, which fails the test.
        val qb = (0 until list.adapter.count).first { (list.adapter as com.evdenor.android.ui.OptionsRosterListAdapter).codes[it] == "QB" }
        rowAt(qb).findViewById<View>(R.id.incrementButton).performClick()
        // After one press of the row's increment button, QB must read 2.
        assertEquals(2, value("QB"))
        roster.finish()

        // Points the host back at the main activity after the roster screen finishes, since the
        // start button and the fragment lookups below belong to main.
        host.activity = main
        main.btn_start_mock.performClick()
        host.waitFor("the snake room") { host.shown<NewSimulatorFragment>() != null }
        // The simulator gets its settings as a Parceler-wrapped DraftSettings under the
        // "draftSettings" argument, and unwrap gives the object back.
        val settings = Parcels.unwrap<DraftSettings>(host.shown<NewSimulatorFragment>()!!.requireArguments().getParcelable("draftSettings"))
        // positionDesc holds one comma-separated entry per slot, so counting equal entries gives
        // the slot count: two "QB" entries for the custom roster and seven "BN".
        val slots = settings.positionDesc.split(",")
        assertEquals(2, slots.count { it == "QB" })
        assertEquals(7, slots.count { it == "BN" })
    }

    /**
     * The MLB build opens the categories from the scoring row; this NFL build never does
     * (BuildConfig.SPORT_TYPE is "nfl"), so the test calls the setup's own opener.
     */
    @Test
    fun statCategoriesAreChosenOneByOneOnlyInCustomMode() {
        mockSetup("statter")
        host.shown<ConfigureMockFragment>()!!.displayMLBScoringOptions()
        host.waitFor("the stat categories") { host.shown<StatCategoryFragment>()?.view != null }
        val screen = host.shown<StatCategoryFragment>()!!.requireView()
        val batting = screen.findViewById<RecyclerView>(R.id.batting_rv)
        // Uses the first batting category; its config key is the category name with a "stat_"
        // prefix.
        val stat = "stat_" + battingCategories[0]
        // Read before any click, so the toggle can be checked without knowing the stored value.
        val before = ConfigureMockDraftActivity.getConfigValue(host.context, stat)

        screen.findViewById<View>(R.id.custom_settings).performClick()
        // Picking custom settings must store adv_category as 1.
        assertEquals(1, ConfigureMockDraftActivity.getConfigValue(host.context, "adv_category"))
        // RecyclerView binds rows only after layout, so the test waits until row 0 has a view
        // holder before clicking it.
        host.waitFor("the batting rows") { batting.findViewHolderForAdapterPosition(0) != null }
        batting.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A tap flips the stat between 0 and 1: 1 - before gives 1 if it was 0, and 0 if it was 1.
        assertEquals(1 - before, ConfigureMockDraftActivity.getConfigValue(host.context, stat))

        screen.findViewById<View>(R.id.five_by_five).performClick()
        // Going back to the preset stores adv_category as 0 and dims the batting list to alpha
        // 0.4.
        assertEquals(0, ConfigureMockDraftActivity.getConfigValue(host.context, "adv_category"))
        assertEquals(0.4f, batting.alpha)
    }
}
