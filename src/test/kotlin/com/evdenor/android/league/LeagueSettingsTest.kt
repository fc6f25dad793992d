/*
 * Drives a league's settings screen and the hand-entry wizard under Robolectric, then checks what
 * the stub server stored. Each test first waits for the screen to be host.activity and its list to
 * hold enough rows, because rows are tapped by position: 2 opens the date picker and 4 opens the
 * draft order. layOut binds rows so they can be tapped, and pickToday accepts the picker's default
 * date. save passes the edit screen's result to the main screen, which lets the tab's list be read
 * again before the next edit() searches it.
 */
package com.evdenor.android.league

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.MainActivity
import com.evdenor.android.OptionsRecyclerAdapter
import com.evdenor.android.R
import com.evdenor.android.league.LeagueCalls.addLeague
import com.evdenor.android.league.LeagueCalls.league
import com.evdenor.android.league.LeagueCalls.leaguesTab
import com.evdenor.fp_import.FPImportLeagueActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** A league's settings and draft order, and a league entered by hand. */
@RunWith(AndroidJUnit4::class)
class LeagueSettingsTest {

    /**
     * Tracks the current activity; the test sets host.activity itself after the screen is
     * recreated.
     */
    private val host = AppHost()

    /** The settings list, laid out tall enough to hold them all. */
    private fun layOut(activity: Activity): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(R.id.option_rv)
        // A RecyclerView binds view holders only for rows it has laid out; measuring 1080 wide
        // with up to 6000 of height gives every row a holder, so findViewHolderForAdapterPosition
        // can reach rows below the first screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv
    }

    /** Taps the settings row at that position. */
    private fun clickOption(activity: Activity, position: Int) {
        (layOut(activity).findViewHolderForAdapterPosition(position) as OptionsRecyclerAdapter.OptionViewHolder).optionLayout.performClick()
    }

    /** Opens the date picker from the settings row at that position and takes today. */
    private fun pickToday(activity: FragmentActivity, position: Int) {
        clickOption(activity, position)
        // The row's tap adds the picker as a DialogFragment tagged SUBLIME_PICKER, and its dialog
        // can be read only once the fragment has been added.
        host.waitFor("the date picker") { activity.supportFragmentManager.findFragmentByTag("SUBLIME_PICKER")?.isAdded == true }
        val picker = activity.supportFragmentManager.findFragmentByTag("SUBLIME_PICKER") as DialogFragment
        // The button is matched by the platform's own OK string, so the match follows whatever
        // language the test runs in.
        val ok = host.find(picker.dialog!!.window!!.decorView) { it is Button && it.text.toString() == activity.getString(android.R.string.ok) }
        ok!!.performClick()
    }

    /**
     * Gives 0 while the list or its adapter is missing, so waits can poll before the screen is
     * built.
     */
    private fun settings(activity: Activity) = activity.findViewById<RecyclerView>(R.id.option_rv)?.adapter?.itemCount ?: 0

    /** The league's settings, opened from its card's menu. */
    private fun edit(main: MainActivity, key: String): EditLeagueActivity {
        // first() throws if the key is not among the upcoming leagues, so the league must be in
        // that list.
        main.leaguesTabViewModel.editLeague(main, main.leaguesTabViewModel.leaguesUpcoming.first { it.key == key })
        // Requiring a screen that is not finishing keeps a closing edit screen from matching; more
        // than 4 rows means position 4 exists.
        host.waitFor("the settings") { host.activity is EditLeagueActivity && !host.activity!!.isFinishing && settings(host.activity!!) > 4 }
        return host.activity as EditLeagueActivity
    }

    /** The toolbar's Done on the settings saves the league and closes the screen, whose answer the main screen gets. */
    private fun save(main: MainActivity, edit: EditLeagueActivity) {
        host.tap("Done")
        host.confirmAlert("Your league has been updated")
        host.waitFor("the screen to close") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The result is handed to the main screen by hand with the screen's own intent, as the
        // framework would deliver it.
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun editsNameAndDraftOrder() {
        val apiKey = host.signIn("editor").getString("apikey")
        val key = addLeague(apiKey, "Old Name")
        // Read before any change, so both saves can be checked against it.
        val userTeam = league(apiKey, key)!!.get("userTeamId").asInt
        val main = leaguesTab(host, "Old Name")
        // two settings changed and saved: the user's team keeps its slot
        var edit = edit(main, key)
        // The edit screen has no wizard's Next button.
        assertFalse("Next" in host.texts())
        edit.findViewById<EditText>(R.id.edit_text).setText("New Name")
        pickToday(edit, 2)
        save(main, edit)
        val saved = league(apiKey, key)!!
        assertEquals("New Name", saved.get("leagueName").asString)
        assertTrue(saved.get("draftTimestamp").asLong > 0)
        assertEquals(userTeam, saved.get("userTeamId").asInt)
        // The next edit() looks the league up in leaguesUpcoming, so the tab must have reloaded
        // first.
        host.waitFor("the leagues read again") { main.leaguesTabViewModel.leaguesUpcoming.any { it.leagueName == "New Name" } }
        // the draft order
        edit = edit(main, key)
        clickOption(edit, 4)
        host.waitFor("the draft order") { edit.supportFragmentManager.findFragmentById(R.id.frame) is LeagueDraftOrderFragment }
        val order = edit.supportFragmentManager.findFragmentById(R.id.frame) as LeagueDraftOrderFragment
        // the last team moves to the first pick, as a drag to the top does
        order.fantasyTeams.add(0, order.fantasyTeams.removeAt(order.fantasyTeams.size - 1))
        host.tap("Done")
        // Done on the draft order swaps the options fragment back into R.id.frame.
        host.waitFor("the settings again") { edit.supportFragmentManager.findFragmentById(R.id.frame) is EditLeagueActivity.EditLeagueOptionsFragment }
        // the device turns before the save: the screen is made again from its saved state
        val turned = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(edit)) as ActivityController<*>
        edit.recreate()
        // A different instance with its rows built means the recreation is complete.
        host.waitFor("the settings made again") { turned.get() !== edit && settings(turned.get()) > 4 }
        edit = turned.get() as EditLeagueActivity
        // host.tap and host.confirmAlert act on host.activity, so it must point at the new
        // instance.
        host.activity = edit
        layOut(edit)
        save(main, edit)
        val league = league(apiKey, key)!!
        // With teams Team 1 to Team 10 in order, removeAt(9) takes Team 10 and add(0) puts it
        // first, giving Team 10, Team 1, ... Team 9. That order survives the recreation and the
        // save.
        assertEquals("Team 10", league.getAsJsonArray("teams")[0].asJsonObject.get("name").asString)
        // Moving the teams leaves the user's team id unchanged.
        assertEquals(userTeam, league.get("userTeamId").asInt)
    }

    @Test
    fun entersLeagueByHandInThreeSteps() {
        val apiKey = host.signIn("byhand").getString("apikey")
        val main = host.launchMain()
        // the Leagues tab's add button, then the import's "Other Site", which is every site's last row
        main.bottom_navigation.selectedItemId = R.id.nav_leagues
        main.addLeague()
        // Checked again on each call against the current activity; a width above 0 means the
        // button has been laid out.
        val other = { host.activity?.let { a -> host.find(a.window.decorView) { it is Button && it.contentDescription == "Other Site" && it.width > 0 } } }
        host.waitFor("the site list") { host.activity is FPImportLeagueActivity && other() != null }
        val import = host.activity!!
        other()!!.performClick()
        host.waitFor("the import to close") { import.isFinishing }
        // The import's result is handed to the main screen, which then opens the hand-entry
        // wizard.
        shadowOf(main).receiveResult(import.intent, shadowOf(import).resultCode, shadowOf(import).resultIntent)
        // More than 2 rows means position 2, the date row, exists for pickToday.
        host.waitFor("the first step") { host.activity is AddManualLeagueActivity && settings(host.activity!!) > 2 }
        val wizard = host.activity as AddManualLeagueActivity
        // the title is white on the dark green bar, as the edit-league toolbar's words are
        assertEquals(android.graphics.Color.WHITE, wizard.findViewById<android.widget.TextView>(R.id.toolbar_title_tv).currentTextColor)
        wizard.findViewById<EditText>(R.id.edit_text).setText("Garage League")
        pickToday(wizard, 2)
        // Next advances the wizard from details to teams, from teams to roster, and from roster to
        // creating the league.
        wizard.findViewById<Button>(R.id.next_button).performClick()
        host.waitFor("the teams step") { wizard.supportFragmentManager.findFragmentById(R.id.frame) is com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment }
        wizard.findViewById<Button>(R.id.next_button).performClick()
        host.waitFor("the roster step") { wizard.supportFragmentManager.findFragmentById(R.id.frame) is com.evdenor.android.league.stepFragments.LeagueRosterSettingsFragment }
        wizard.findViewById<Button>(R.id.next_button).performClick()
        host.confirmAlert("Your league has been created!")
        host.waitFor("the screen to close") { wizard.isFinishing }
        // The wizard ends with result code 999, which is passed unchanged to the main screen at
        // the end of the test.
        assertEquals(999, shadowOf(wizard).resultCode)
        val leagues = AppHost.call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey").getAsJsonArray("leagues")
        // single() also requires that exactly one league exists.
        assertEquals("Garage League", leagues.single().asJsonObject.get("leagueName").asString)
        shadowOf(main).receiveResult(wizard.intent, 999, shadowOf(wizard).resultIntent)
        host.waitFor("the league in the tab") { main.leaguesTabViewModel.leaguesUpcoming.any { it.leagueName == "Garage League" } }
    }
}
