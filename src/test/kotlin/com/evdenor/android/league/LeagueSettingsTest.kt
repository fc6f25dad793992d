package com.evdenor.android.league

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.OptionsRecyclerAdapter
import com.evdenor.android.R
import com.evdenor.android.league.LeagueCalls.addLeague
import com.evdenor.android.league.LeagueCalls.league
import com.evdenor.android.league.LeagueCalls.leaguesTab
import com.evdenor.android.util.ImportHelper
import com.evdenor.fp_import.classes.FPImport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** H3 (a league's settings and draft order) and I3 (a league entered by hand). */
@RunWith(AndroidJUnit4::class)
class LeagueSettingsTest {

    private val host = AppHost()

    /** Taps the settings row at that position; the list is laid out tall enough to hold them all. */
    private fun clickOption(activity: Activity, position: Int) {
        val rv = activity.findViewById<RecyclerView>(R.id.option_rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        (rv.findViewHolderForAdapterPosition(position) as OptionsRecyclerAdapter.OptionViewHolder).optionLayout.performClick()
    }

    /** Opens the date picker from the settings row at that position and takes today. */
    private fun pickToday(activity: FragmentActivity, position: Int) {
        clickOption(activity, position)
        host.waitFor("the date picker") { activity.supportFragmentManager.findFragmentByTag("SUBLIME_PICKER")?.isAdded == true }
        val picker = activity.supportFragmentManager.findFragmentByTag("SUBLIME_PICKER") as DialogFragment
        val ok = host.find(picker.dialog!!.window!!.decorView) { it is Button && it.text.toString() == activity.getString(android.R.string.ok) }
        ok!!.performClick()
    }

    private fun settings(activity: Activity) = activity.findViewById<RecyclerView>(R.id.option_rv)?.adapter?.itemCount ?: 0

    @Test
    fun editsNameAndDraftOrder() {
        val apiKey = host.signIn("editor").getString("apikey")
        val key = addLeague(apiKey, "Old Name")
        val main = leaguesTab(host, "Old Name")
        // the card menu's edit
        main.leaguesTabViewModel.editLeague(main, main.leaguesTabViewModel.leaguesUpcoming.first { it.key == key })
        host.waitFor("the settings") { host.activity is EditLeagueActivity && settings(host.activity!!) > 4 }
        val edit = host.activity as EditLeagueActivity
        edit.findViewById<EditText>(R.id.edit_text).setText("New Name")
        pickToday(edit, 2)
        clickOption(edit, 4)
        host.waitFor("the draft order") { edit.supportFragmentManager.findFragmentById(R.id.frame) is LeagueDraftOrderFragment }
        val order = edit.supportFragmentManager.findFragmentById(R.id.frame) as LeagueDraftOrderFragment
        // the last team moves to the first pick, as a drag to the top does
        order.fantasyTeams.add(0, order.fantasyTeams.removeAt(order.fantasyTeams.size - 1))
        edit.findViewById<View>(R.id.action_done).performClick()
        host.waitFor("the settings again") { edit.supportFragmentManager.findFragmentById(R.id.frame) is EditLeagueActivity.EditLeagueOptionsFragment }
        edit.findViewById<View>(R.id.action_done).performClick()
        host.confirmAlert("Your league has been updated")
        host.waitFor("the screen to close") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val league = league(apiKey, key)!!
        assertEquals("New Name", league.get("leagueName").asString)
        assertEquals("Team 10", league.getAsJsonArray("teams")[0].asJsonObject.get("name").asString)
    }

    @Test
    fun entersLeagueByHandInThreeSteps() {
        val apiKey = host.signIn("byhand").getString("apikey")
        val main = host.launchMain()
        // the import screen's answer when the user chose to enter the league by hand
        ImportHelper.processActivityResult(ActivityResult(Activity.RESULT_CANCELED, Intent().putExtra(FPImport.SHOW_MANUAL_DRAFT, true)), main)
        host.waitFor("the first step") { host.activity is AddManualLeagueActivity && settings(host.activity!!) > 2 }
        val wizard = host.activity as AddManualLeagueActivity
        wizard.findViewById<EditText>(R.id.edit_text).setText("Garage League")
        pickToday(wizard, 2)
        wizard.findViewById<Button>(R.id.next_button).performClick()
        host.waitFor("the teams step") { wizard.supportFragmentManager.findFragmentById(R.id.frame) is com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment }
        wizard.findViewById<Button>(R.id.next_button).performClick()
        host.waitFor("the roster step") { wizard.supportFragmentManager.findFragmentById(R.id.frame) is com.evdenor.android.league.stepFragments.LeagueRosterSettingsFragment }
        wizard.findViewById<Button>(R.id.next_button).performClick()
        host.confirmAlert("Your league has been created!")
        host.waitFor("the screen to close") { wizard.isFinishing }
        assertEquals(999, shadowOf(wizard).resultCode)
        val leagues = AppHost.call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey").getAsJsonArray("leagues")
        assertEquals("Garage League", leagues.single().asJsonObject.get("leagueName").asString)
    }
}
