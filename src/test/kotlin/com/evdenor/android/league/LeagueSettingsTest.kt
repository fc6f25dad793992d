package com.evdenor.android.league

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.OptionsRecyclerAdapter
import com.evdenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog

/** H3 (a league's settings and draft order) and I3 (a league entered by hand). */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LeagueSettingsTest {

    private fun <A : Activity> onScreen(scenario: ActivityScenario<A>, what: String, find: (A) -> Boolean) =
        LeagueStub.waitFor(what) {
            var found = false
            scenario.onActivity { found = find(it) }
            found
        }

    /** Taps the settings row at that position; the list is laid out tall enough to hold them all. */
    private fun clickOption(activity: Activity, position: Int) {
        val rv = activity.findViewById<RecyclerView>(R.id.option_rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        (rv.findViewHolderForAdapterPosition(position) as OptionsRecyclerAdapter.OptionViewHolder).optionLayout.performClick()
    }

    private fun pickTodayInDatePicker(activity: FragmentActivity) {
        val picker = activity.supportFragmentManager.findFragmentByTag("SUBLIME_PICKER") as DialogFragment
        val ok = LeagueStub.find(picker.dialog!!.window!!.decorView) { it is Button && it.text.toString() == activity.getString(android.R.string.ok) }
        ok!!.performClick()
    }


    @Test
    fun editsNameAndDraftOrder() {
        val apiKey = LeagueStub.signIn("editor")
        val key = LeagueStub.addLeague(apiKey, "Old Name")
        LeagueStub.syncLeagues(key)
        // as the league menus open it
        val edit = Intent(ApplicationProvider.getApplicationContext(), EditLeagueActivity::class.java).putExtra("draftKey", key)
        ActivityScenario.launchActivityForResult<EditLeagueActivity>(edit).use { scenario ->
            onScreen(scenario, "the settings") { (it.findViewById<RecyclerView>(R.id.option_rv)?.adapter?.itemCount ?: 0) > 4 }
            scenario.onActivity {
                it.findViewById<EditText>(R.id.edit_text).setText("New Name")
                clickOption(it, 2)
            }
            onScreen(scenario, "the date picker") { it.supportFragmentManager.findFragmentByTag("SUBLIME_PICKER")?.isAdded == true }
            scenario.onActivity { pickTodayInDatePicker(it) }
            scenario.onActivity { clickOption(it, 4) }
            onScreen(scenario, "the draft order") { it.supportFragmentManager.findFragmentById(R.id.frame) is LeagueDraftOrderFragment }
            scenario.onActivity {
                val order = it.supportFragmentManager.findFragmentById(R.id.frame) as LeagueDraftOrderFragment
                // the last team moves to the first pick, as a drag to the top does
                order.fantasyTeams.add(0, order.fantasyTeams.removeAt(order.fantasyTeams.size - 1))
                it.findViewById<android.view.View>(R.id.action_done).performClick()
            }
            onScreen(scenario, "the settings again") { it.supportFragmentManager.findFragmentById(R.id.frame) is EditLeagueActivity.EditLeagueOptionsFragment }
            scenario.onActivity { it.findViewById<android.view.View>(R.id.action_done).performClick() }
            LeagueStub.confirmAlert("Your league has been updated")
            assertEquals(Activity.RESULT_OK, LeagueStub.resultOf(scenario).resultCode)
        }
        val league = LeagueStub.league(apiKey, key)!!
        assertEquals("New Name", league.get("leagueName").asString)
        assertEquals("Team 10", league.getAsJsonArray("teams")[0].asJsonObject.get("name").asString)
    }

    @Test
    fun entersLeagueByHandInThreeSteps() {
        val apiKey = LeagueStub.signIn("byhand")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddManualLeagueActivity::class.java)
        intent.putExtra("leagueType", -1)
        ActivityScenario.launchActivityForResult<AddManualLeagueActivity>(intent).use { scenario ->
            onScreen(scenario, "the first step") { (it.findViewById<RecyclerView>(R.id.option_rv)?.adapter?.itemCount ?: 0) > 2 }
            scenario.onActivity {
                it.findViewById<EditText>(R.id.edit_text).setText("Garage League")
                clickOption(it, 2)
            }
            onScreen(scenario, "the date picker") { it.supportFragmentManager.findFragmentByTag("SUBLIME_PICKER")?.isAdded == true }
            scenario.onActivity {
                pickTodayInDatePicker(it)
                it.findViewById<Button>(R.id.next_button).performClick()
            }
            onScreen(scenario, "the teams step") { it.supportFragmentManager.findFragmentById(R.id.frame) is com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment }
            scenario.onActivity { it.findViewById<Button>(R.id.next_button).performClick() }
            onScreen(scenario, "the roster step") { it.supportFragmentManager.findFragmentById(R.id.frame) is com.evdenor.android.league.stepFragments.LeagueRosterSettingsFragment }
            scenario.onActivity { it.findViewById<Button>(R.id.next_button).performClick() }
            LeagueStub.confirmAlert("Your league has been created!")
            assertEquals(999, LeagueStub.resultOf(scenario).resultCode)
        }
        val leagues = LeagueStub.call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey").getAsJsonArray("leagues")
        assertEquals("Garage League", leagues.single().asJsonObject.get("leagueName").asString)
    }
}
