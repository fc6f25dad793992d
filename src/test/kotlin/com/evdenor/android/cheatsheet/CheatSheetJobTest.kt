package com.evdenor.android.cheatsheet

import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import java.net.URL
import java.net.HttpURLConnection
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.UpgradeActivity
import android.text.Editable
import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.CreateCheatSheetActivity
import com.evdenor.android.MyRankingsActivity
import com.evdenor.android.R
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.PlayerTagsMap
import com.evdenor.PlayerTagsService
import com.evdenor.loginregistration.TestServer
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * G7/G10: a signed-in user creates a cheat sheet, it is saved on the stub server and synced back,
 * and it opens in CheatSheetActivity with the ranked players in the table.
 */
@RunWith(AndroidJUnit4::class)
class CheatSheetJobTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun signedInWithPlayers() {
        TestServer.base()
        LogInService.saveUserInformation(TestServer.register(), app)
        sync(SyncJsonFilesService.PLAYERS)
        // What Picasso's start-up provider does on a device; Robolectric may not run it.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(app).build())
        } catch (alreadySet: IllegalStateException) {
        }
    }

    private fun sync(type: Int) {
        val intent = Intent(app, SyncJsonFilesService::class.java).putExtra("TYPE", type)
        Robolectric.buildIntentService(SyncJsonFilesService::class.java, intent).handleIntent()
    }

    /** Creates a sheet through the create screen, syncs it back and opens it, as the job does. */
    private fun createAndOpen(title: String, expertSync: Boolean = false): CheatSheetActivity {
        val create = Robolectric.buildActivity(CreateCheatSheetActivity::class.java).setup().get()
        create.findViewById<EditText>(R.id.leagueName).setText(title)
        create.findViewById<View>(R.id.create_ll).performClick()
        TestServer.waitUntil { create.isFinishing }
        assertEquals(888, shadowOf(create).resultCode)
        sync(SyncJsonFilesService.CHEAT_SHEETS)
        val sheet = SportCache.getCache("nfl").getCheatSheets(app).firstOrNull { it.title.toString() == title }
        assertNotNull(sheet)
        if (expertSync) {
            val url = "${FPNetwork.P1Server}json/userCheatSheets?forceKey=${LogInService.getApiKey(app)}&key=${sheet!!.key}&action=setExpertSync&value=Y"
            (URL(url).openConnection() as HttpURLConnection).responseCode
            sync(SyncJsonFilesService.CHEAT_SHEETS)
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(MyRankingsActivity.SELECTED_CHEAT_SHEET_KEY, sheet!!.key).commit()
        val view = Robolectric.buildActivity(CheatSheetActivity::class.java,
            Intent(app, CheatSheetActivity::class.java).putExtra("is_editing", false)).setup().get()
        TestServer.waitUntil { view.cheatSheetHelper.cheatsheetTableAdapter.players.isNotEmpty() }
        return view
    }

    @Test
    fun createdSheetIsSavedSyncedAndOpensInTheTable() {
        val view = createAndOpen("Draft day sheet")
        assertEquals("Draft day sheet", view.cs.title.toString())
        val ranked = view.displayedRankings.getPlayerIDs()
        assertEquals(ranked.first { SportCache.getCache("nfl").getPlayerFromId(it) != null },
            view.cheatSheetHelper.cheatsheetTableAdapter.players[0].fpId)
    }

    @Test
    fun searchStepsThroughTheMatchesAndWrapsAround() {
        val helper = createAndOpen("Search sheet").cheatSheetHelper
        val query = Editable.Factory.getInstance().newEditable("a")
        val count = helper.getSearchedPlayerCount(query)
        assertTrue(count > 1)
        helper.numberOfPlayersFound = count
        helper.currentPosition = count - 1
        helper.arrowToNextFoundPlayer(true)
        assertEquals(0, helper.currentPosition)
        helper.arrowToNextFoundPlayer(false)
        assertEquals(count - 1, helper.currentPosition)
    }

    /** A row-header tap starts a move only for PRO users, and never while expert sync is on. */
    @Test
    fun movingAPlayerNeedsProAndNoExpertSync() {
        val view = createAndOpen("Move sheet")
        val table = view.cheatSheetHelper.cheatSheetTableView
        val holder = table.rowHeaderRecyclerView.findViewHolderForAdapterPosition(0)
            ?: object : androidx.recyclerview.widget.RecyclerView.ViewHolder(View(app)) {}
        CheatSheetHelper.editState = false

        table.tableViewListener!!.onRowHeaderClicked(holder, 1)
        assertEquals(UpgradeActivity::class.java.name, shadowOf(view).nextStartedActivity.component!!.className)
        assertFalse(CheatSheetHelper.editState)

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sub-pro", true).commit()
        val ids = view.displayedRankings.getPlayerIDs()
        val moved = ids[1]
        table.tableViewListener!!.onRowHeaderClicked(holder, 1)
        assertTrue(CheatSheetHelper.editState)
        assertEquals(moved, CheatSheetHelper.playerToEdit)
        table.tableViewListener!!.onRowHeaderClicked(holder, 3)
        assertFalse(CheatSheetHelper.editState)
        assertEquals(moved, view.cheatSheetHelper.cheatsheetTableAdapter.players[3].fpId)

        val synced = createAndOpen("Synced sheet", expertSync = true)
        assertEquals(1, synced.cs.syncMode)
        synced.cheatSheetHelper.cheatSheetTableView.tableViewListener!!.onRowHeaderClicked(holder, 1)
        assertFalse(CheatSheetHelper.editState)
    }

    /** G9: a tag checked on a player is saved on the server, shown beside the player and synced back. */
    @Test
    fun playerTagIsSavedShownAndSynced() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sub-pro", true).commit()
        val helper = createAndOpen("Tag sheet").cheatSheetHelper
        Robolectric.buildIntentService(PlayerTagsService::class.java, Intent(app, PlayerTagsService::class.java)).handleIntent()
        TestServer.waitUntil { PlayerTagsMap.getInstance().tagPlayerList.isNotEmpty() }
        val player = helper.cheatsheetTableAdapter.players[0]
        val tag = PlayerTagsMap.getInstance().tagPlayerList[0]

        helper.openPlayerTagBottomSheet(player)
        helper.updatePlayerTagsOnCheck(true, tag, player)
        TestServer.waitUntil {
            PlayerTagsMap.getInstance().tagPlayerList.any { it.text == tag.text && it.playerIds.contains(player.fpId) }
        }
        TestServer.waitUntil { helper.llCheatsheetPlayerTagEmojiHolder.childCount > 0 }

        PlayerTagsMap.getInstance().tagPlayerList.clear()
        Robolectric.buildIntentService(PlayerTagsService::class.java, Intent(app, PlayerTagsService::class.java)).handleIntent()
        TestServer.waitUntil {
            PlayerTagsMap.getInstance().tagPlayerList.any { it.text == tag.text && it.playerIds.contains(player.fpId) }
        }
    }

    /** G1: the cheat sheet tab lists the user's sheets, and a swipe on a row deletes that sheet. */
    @Test
    fun listTabShowsTheSheetsAndASwipeDeletesOne() {
        createAndOpen("List sheet")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.bottom_navigation!!.selectedItemId = R.id.nav_cheat_sheet
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val list = host.childFragmentManager.fragments.filterIsInstance<CheatSheetFragment>().first()
        TestServer.waitUntil {
            // what the system would do with the sync the screen starts
            shadowOf(app).nextStartedService?.let { Robolectric.buildIntentService(SyncJsonFilesService::class.java, it).handleIntent() }
            list.sheets?.any { it.title.toString() == "List sheet" } == true
        }
        val rv = list.cheatSheetRecyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val position = list.sheets.indexOfFirst { it.title.toString() == "List sheet" }
        val row = rv.findViewHolderForAdapterPosition(position)!!

        val touch = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as ItemTouchHelper.Callback
        swipe.onSwiped(row, ItemTouchHelper.LEFT)

        var delete: Intent? = null
        TestServer.waitUntil {
            delete = shadowOf(app).nextStartedService
            while (delete != null && delete!!.getIntExtra("TYPE", 0) != SyncJsonFilesService.DELETE_CHEAT_SHEETS) delete = shadowOf(app).nextStartedService
            delete != null
        }
        Robolectric.buildIntentService(SyncJsonFilesService::class.java, delete).handleIntent()
        assertFalse(SportCache.getCache("nfl").getCheatSheets(app).any { it.title.toString() == "List sheet" })
    }

    /** G8: tagging a player is for premium users; anyone else is asked to upgrade. */
    @Test
    fun taggingAPlayerAsksAFreeUserToUpgrade() {
        val view = createAndOpen("Free tag sheet")
        assertTrue(Helpers.getStoredBoolean("cheatSheetCreator", app))
        val player = view.cheatSheetHelper.cheatsheetTableAdapter.players[0]
        view.cheatSheetHelper.showTagPlayerPopup(player, android.widget.TextView(view))
        assertEquals("Please upgrade to PRO/MVP/HOF/GOAT to use Player Tags.", TestServer.latestDialogMessage())
    }
}
