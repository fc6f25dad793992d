package com.evdenor.android.drafts

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockCheatSheetFragment
import com.evdenor.android.ConfigureMockCustomMockFragment
import com.evdenor.android.ConfigureMockDraftAgainstFragment
import com.evdenor.android.ConfigureMockDraftIntelFragment
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.DraftSettings
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.cheatsheet.CreateCheatSheetFragment
import com.evdenor.android.simulator.NewSimulatorFragment
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.annotation.LooperMode
import java.net.URLEncoder

/**
 * Mock setup's option screens: the user's league (its settings), its draft intel switch,
 * the cheat sheet and the expert groups the robots draft as; the premium gates for a free user.
 */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MockOptionsTest {
    private val host = AppHost()
    private val rankings = AppHost.call("/partners/json/rankings?sport=nfl")
    /** The sheet's order: the consensus' 101st to 160th players by ADP, the other way round. */
    private val sleepers = rankings.getAsJsonArray("adp")[0].asJsonObject.getAsJsonArray("players").map { it.asLong }.subList(100, 160).reversed()
    private val sheets = URLEncoder.encode("[{\"title\":\"Sleeper sheet\",\"rankings\":[{\"key\":\"sl\",\"title\":\"Sleepers\"," +
        "\"position\":\"Overall\",\"players\":$sleepers}]}]", "UTF-8")

    /** A signed-in user with a league and a cheat sheet on the stub, on mock setup. */
    private fun setup(name: String, level: String?): Triple<MainActivity, String, String> {
        val key = host.signIn(name, level).getString("apikey")
        val league = AppHost.call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=$key" +
            "&leagueName=Home%20League&teamCount=10&userPos=3").get("key").asString
        AppHost.call("/p1/json/saveUserCheatSheets", "forceKey=$key&cheatSheets=$sheets")
        val main = host.launchMain()
        // the sheets sync, as after a log-in
        main.startService(Intent(main, SyncJsonFilesService::class.java).putExtra("TYPE", SyncJsonFilesService.CHEAT_SHEETS))
        host.waitFor("the league and sheet synced") {
            SportCache.getCache("nfl").getLeagues(host.context as ContextWrapper, true).isNotEmpty() &&
                SportCache.getCache("nfl").getCheatSheets(host.context).isNotEmpty()
        }
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("simulator", false) }
        main.configureMockDraft()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
        return Triple(main, key, league)
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> open(row: (ConfigureMockFragment) -> View): View {
        row(host.shown<ConfigureMockFragment>()!!).performClick()
        host.waitFor(T::class.java.simpleName) { host.shown<T>()?.view != null }
        return host.shown<T>()!!.requireView()
    }

    /** The row's view with that id, or the row itself. */
    private fun row(list: RecyclerView, at: Int, id: Int = View.NO_ID): View {
        host.waitFor("row $at") { list.findViewHolderForAdapterPosition(at) != null }
        val item = list.findViewHolderForAdapterPosition(at)!!.itemView
        return item.findViewById(id) ?: item
    }

    private fun back(main: MainActivity) {
        main.navController.popBackStack()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
    }

    @Test
    fun paidUserMocksWithTheLeaguesSettingsSheetExpertsAndIntel() {
        val (main, key, league) = setup("optioner", "PRO")

        // the league's settings replace the setup's own
        val leagues = open<ConfigureMockCustomMockFragment> { it.binding!!.clMockSetupSelectLeague }
        assertEquals(View.GONE, leagues.findViewById<View>(R.id.btn_custom_mock_upgrade).visibility)
        row(leagues.findViewById(R.id.rv_custom_mock_league_select), 0).performClick()
        back(main)
        assertEquals("Home League", host.shown<ConfigureMockFragment>()!!.binding!!.tvMockSetupSyncLeague.text.toString())

        // draft intel switched on for that league, on the server
        val intel = open<ConfigureMockDraftIntelFragment> { it.binding!!.clMockSetupDraftIntelRow }
        // a league set up by hand has no site draft to learn its teams' patterns from
        assertTrue(host.texts(row(intel.findViewById(R.id.rv_draft_intel), 0)).contains("10 teams, 0 with draft patterns"))
        row(intel.findViewById(R.id.rv_draft_intel), 0, R.id.switch_draft_intel).performClick()
        host.waitFor("draft intel on the server") {
            AppHost.call("/p1/json/userLeagues?sport=nfl&forceKey=$key").getAsJsonArray("leagues")
                .any { it.asJsonObject.get("key").asString == league && it.asJsonObject.get("diEnabledInSimulator")?.asBoolean == true }
        }
        back(main)

        // the user's own sheet instead of the consensus
        val sheets = open<ConfigureMockCheatSheetFragment> { it.binding!!.clMockSetupCheatSheetRow }
        row(sheets.findViewById(R.id.rv_mock_cheat_sheet), 1).performClick()
        assertEquals("Sleeper sheet", MainActivity.selectedCheatsheetForMockSetup!!.title.toString())
        back(main)
        assertEquals("Sleeper sheet", host.shown<ConfigureMockFragment>()!!.binding!!.tvMockSetupCheatSheetName.text.toString())

        // only the site's experts: one group on, the other off
        val against = open<ConfigureMockDraftAgainstFragment> { it.binding!!.clMockSetupDraftAgainstRow }
        against.findViewById<View>(R.id.tv_draft_against_evde_nor).performClick()
        assertEquals(2, main.draftAgainstForMockSetup)
        against.findViewById<View>(R.id.tv_draft_against_all_experts).performClick()
        assertEquals(1, main.draftAgainstForMockSetup)
        back(main)
        assertEquals(main.getString(R.string.fp_experts), host.shown<ConfigureMockFragment>()!!.binding!!.tvMockSetupDraftAgainstCount.text.toString())

        main.btn_start_mock.performClick()
        host.waitFor("the snake room") { host.shown<NewSimulatorFragment>() != null }
        val settings = Parcels.unwrap<DraftSettings>(host.shown<NewSimulatorFragment>()!!.requireArguments().getParcelable("draftSettings"))
        assertEquals(league, settings.scheduledDraftKey)
        assertEquals(10, settings.teamCount)
        assertEquals(3, settings.userPos) // the league's 4th pick
        assertEquals(1, settings.draftAgainst)

        // the room ranks by the sheet and suggests from it
        val room = host.waitShown<NewSimulatorFragment>("the draft") { it.draft.suggestions.isNotEmpty() }
        assertEquals(sleepers.take(10), room.draftRankings.playerIDs.take(10))
        assertTrue(sleepers.containsAll(room.draft.suggestions))
        // each robot takes the best left on one of the site's own experts' boards (the stub's Gridiron Notes experts)
        val own = rankings.getAsJsonArray("experts").map { it.asJsonObject }.filter { it.get("title").asString.endsWith("(Gridiron Notes)") }
            .map { board -> board.getAsJsonArray("players").map { it.asLong } }
        val picks = room.draft.picks.map { it.id }
        assertEquals(3, picks.size)
        picks.forEachIndexed { i, id -> assertTrue(own.any { board -> board.first { it !in picks.take(i) } == id }) }
    }

    @Test
    fun freeUserMeetsTheUpgradeOnEachOptionScreen() {
        val (main, key, _) = setup("freeoptioner", null)
        val leagues = open<ConfigureMockCustomMockFragment> { it.binding!!.clMockSetupSelectLeague }
        assertEquals(View.VISIBLE, leagues.findViewById<View>(R.id.btn_custom_mock_upgrade).visibility)
        back(main)
        // with no sheet at first, one made from the create button is listed on the way back
        val saved = AppHost.call("/p1/json/userCheatSheets?sport=nfl&forceKey=$key").getAsJsonArray("cheatSheets")[0].asJsonObject.get("key").asString
        fun sync(type: Int) = main.startService(Intent(main, SyncJsonFilesService::class.java).putExtra("TYPE", type).putExtra(SyncJsonFilesService.CHEAT_SHEET_KEY, saved))
        sync(SyncJsonFilesService.DELETE_CHEAT_SHEETS)
        host.waitFor("no sheet") { SportCache.getCache("nfl").getCheatSheets(host.context).isEmpty() }
        val sheets = open<ConfigureMockCheatSheetFragment> { it.binding!!.clMockSetupCheatSheetRow }
        assertEquals(View.VISIBLE, sheets.findViewById<View>(R.id.btn_custom_mock_cheat_sheet_upgrade).visibility)
        sheets.findViewById<View>(R.id.btn_mock_cheat_sheet_create_new).performClick()
        host.waitFor("the create screen") { host.shown<CreateCheatSheetFragment>() != null }
        AppHost.call("/p1/json/saveUserCheatSheets", "forceKey=$key&cheatSheets=${this.sheets}")
        sync(SyncJsonFilesService.CHEAT_SHEETS)
        host.waitFor("the sheet synced") { SportCache.getCache("nfl").getCheatSheets(host.context).isNotEmpty() }
        main.navController.popBackStack()
        host.waitFor("the new sheet listed") { host.shown<ConfigureMockCheatSheetFragment>()?.cheatSheetNames?.contains("Sleeper sheet") == true }
        back(main)

        // the expert groups stay as they are
        val against = open<ConfigureMockDraftAgainstFragment> { it.binding!!.clMockSetupDraftAgainstRow }
        assertEquals(View.VISIBLE, against.findViewById<View>(R.id.btn_draft_against_upgrade).visibility)
        against.findViewById<View>(R.id.tv_draft_against_evde_nor).performClick()
        assertEquals(0, main.draftAgainstForMockSetup)
        back(main)

        // no draft intel switches
        val intel = open<ConfigureMockDraftIntelFragment> { it.binding!!.clMockSetupDraftIntelRow }
        assertEquals(View.VISIBLE, intel.findViewById<View>(R.id.btn_draft_intel_upgrade).visibility)
        assertFalse(intel.findViewById<View>(R.id.rv_draft_intel).isShown)
    }
}
