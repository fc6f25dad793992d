package com.evdenor.android.cheatsheet

import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.PlayerTagsMap
import com.evdenor.PlayerTagsService
import com.evdenor.RosterSelectFragment
import com.evdenor.android.AppHost
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.CreateCheatSheetActivity
import com.evdenor.android.DraftSettings
import com.evdenor.android.ExpertPickerActivity
import com.evdenor.android.LeagueSelectFragment
import com.evdenor.android.MainActivity
import com.evdenor.android.MyRankingsActivity
import com.evdenor.android.NewPlayerCardDialogFragment
import com.evdenor.android.R
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.simulator.NewSimulatorFragment
import com.evdenor.android.util.PlayerTags
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.URLEncoder

/**
 * Cheat sheets as a signed-in user reaches them: the main screen's cheat sheet tab, the create
 * screen with its choices, the sheet itself (CheatSheetActivity), player tags and the legacy list,
 * against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class CheatSheetJobTest {
    private val host = AppHost()
    private lateinit var apiKey: String

    @Before
    fun freshCaches() {
        // the app's caches are static and this class's tests share one JVM
        SportCache.getCache("nfl").resetCheatSheets()
        SportCache.getCache("nfl").resetLeagues()
        PlayerTagsMap.getInstance().tagPlayerList.clear()
    }

    /** A new signed-in user; a PRO one holds the product on the stub too, which the app's user refresh reads. */
    private fun signIn(level: String? = null) {
        apiKey = host.signIn("sheets", level).getString("apikey")
        if (level == "PRO") StubServer.grant(host.server, apiKey, "sub-pro")
    }

    /** A sheet made on the stub for the user (overall and four positions), as the create screen asks for one. */
    private fun sheetOnServer(title: String, expertSync: Boolean = false): String =
        AppHost.call("/p1/saveCheatSheet", "forceKey=$apiKey&createCS=true&sport=nfl&title=" + URLEncoder.encode(title, "UTF-8") +
            "&position=Overall,QB,RB,WR,TE&scoring=STD&type=DRAFT&expertSync=" + (if (expertSync) "Y" else "N")).get("key").asString

    private fun sheetsOnServer(): List<JsonObject> =
        AppHost.call("/p1/json/userCheatSheets?sport=nfl&forceKey=$apiKey").getAsJsonArray("cheatSheets").map { it.asJsonObject }

    private lateinit var tab: CheatSheetFragment

    /**
     * The main screen on the cheat sheet tab, once the start's players are read (a sheet's table
     * is built from them) and the tab's two loads, on show and on resume, have each answered: the
     * tab then shows the cache's last list, whose sheets the sheet screen opens and renames.
     */
    private fun openTab(): CheatSheetFragment {
        host.launchMain()
        host.waitForPlayers()
        host.tap("nav_cheat_sheet")
        host.waitFor("the cheat sheet list, loaded twice") {
            host.broadcasts(SyncJsonFilesService.RELOAD_CHEAT_SHEETS) >= 2 && host.shown<CheatSheetFragment>()?.sheets?.isNotEmpty() == true
        }
        host.settle()
        tab = host.shown<CheatSheetFragment>()!!
        return tab
    }

    /** Back on the tab once the sheet's screen has closed. */
    private fun backToTab(): CheatSheetFragment {
        host.activity = tab.requireActivity()
        return tab
    }

    /** Lays the view out at screen size, as the first frame does. */
    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** The tag cell of the table's first row, once the table is laid out. */
    private fun firstTagCell(view: CheatSheetActivity): View {
        val rows = view.cheatSheetHelper.cheatSheetTableView.cellRecyclerView
        layOut(rows)
        host.views(rows).filterIsInstance<RecyclerView>().forEach { layOut(it) }
        return host.views(rows).first { it.id == R.id.tv_cheatsheet_player_tag_button }
    }

    /** Taps the list's row at that position, as a finger does. */
    private fun tapRow(list: RecyclerView, position: Int) {
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        host.settle()
    }

    /** Opens the sheet with that title from the tab's list and waits for its table. */
    private fun openSheet(list: CheatSheetFragment, title: String): CheatSheetActivity {
        tapRow(list.cheatSheetRecyclerView, list.sheets.indexOfFirst { it.title.toString() == title })
        host.waitFor("the sheet '$title'") {
            (host.activity as? CheatSheetActivity)?.let { it.cs?.title?.toString() == title && it.cheatSheetHelper.cheatsheetTableAdapter.players.isNotEmpty() } == true
        }
        return host.activity as CheatSheetActivity
    }

    /** The sheet on the tab, made on the stub first. */
    private fun sheetFromTheTab(title: String, level: String? = null, expertSync: Boolean = false): CheatSheetActivity {
        signIn(level)
        sheetOnServer(title, expertSync)
        return openSheet(openTab(), title)
    }

    /** The screen's own controller, to pause or turn it as a device does. */
    private fun controller(a: android.app.Activity) =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(a)) as ActivityController<*>

    private fun latestAlert(): android.app.AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last()

    /**
     * From the tab's create button a PRO user names a sheet, picks the league it follows
     * (its scoring and positions come along), drops a position, chooses two experts and turns
     * expert sync on; DONE saves it on the server and it opens in the table.
     */
    @Test
    fun sheetCreatedFromTheTabKeepsItsChoicesAndOpens() {
        signIn("PRO")
        for ((name, scoring) in listOf("Office league" to "STD", "Family league" to "PPR")) {
            AppHost.call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=$apiKey&leagueName=" +
                URLEncoder.encode(name, "UTF-8") + "&teamCount=10&userPos=4&scoringSystem=$scoring&positions=QB,RB,RB,WR,WR,TE,K,DST,BN")
        }
        sheetOnServer("First sheet")
        val main = openTab().activity as MainActivity
        host.waitFor("the user's leagues") { SportCache.getCache("nfl").getLeagues(main, true).size == 2 }

        // the add button shows its picture on the tab
        assertTrue(main.add_draft.isShown && main.add_draft.drawable != null)
        host.tap("add_draft")
        host.waitFor("the create screen") { host.shown<CreateCheatSheetFragment>() != null }
        host.tap("Select League (optional)")
        host.waitFor("the league list") { host.shown<LeagueSelectFragment>() != null }
        host.tap("Family league")
        host.waitFor("the create screen again") { host.shown<CreateCheatSheetFragment>()?.selectedLeague?.leagueName == "Family league" }
        assertTrue(host.texts().contains("PPR"))

        host.tap("Positions")
        host.waitFor("the positions") { host.shown<RosterSelectFragment>() != null }
        host.tap("TE")
        host.tap("left_button_iv")
        host.waitFor("the create screen with the positions") { host.shown<CreateCheatSheetFragment>()?.rosterPositions == "QB,RB,WR,K,DST" }

        host.tap("Custom Experts")
        host.waitFor("the experts") { (host.activity as? ExpertPickerActivity)?.let { a -> host.views(a.window.decorView).count { it is CheckBox } > 3 } == true }
        val boxes = host.views(host.activity!!.window.decorView).filterIsInstance<CheckBox>().filter { it.id != R.id.selectAllExperts }
        boxes.forEachIndexed { i, box -> box.isChecked = i < 2 }
        host.tap("create_ll")
        assertTrue(host.activity!!.isFinishing)
        host.activity = main

        val create = host.shown<CreateCheatSheetFragment>()!!
        host.views(main.window.decorView).filterIsInstance<SwitchCompat>().first { it.id == R.id.expert_sync_switch }.performClick()
        // with no name DONE shows the message and saves nothing
        host.tap("DONE")
        host.confirmAlert(main.getString(R.string.cheatsheet_empty_name))
        assertEquals(1, sheetsOnServer().size)
        host.views(main.window.decorView).filterIsInstance<EditText>().first { it.id == R.id.et_create_cheatsheet_name }.setText("Family board")
        assertTrue(create.isExpertSync)
        host.tap("DONE")
        host.waitFor("the new sheet") { (host.activity as? CheatSheetActivity)?.cs?.title?.toString() == "Family board" }

        val sheet = sheetsOnServer().first { it.get("title").asString == "Family board" }
        assertEquals("PPR", sheet.get("scoring").asString)
        assertEquals(1, sheet.get("syncMode").asInt)
        assertEquals(2, sheet.get("expertCount").asInt)
        assertEquals(listOf("Overall", "QB", "RB", "WR", "K", "DST"), sheet.getAsJsonArray("rankings").map { it.asJsonObject.get("position").asString })
        val view = host.activity as CheatSheetActivity
        host.waitFor("the table") { view.cheatSheetHelper.cheatsheetTableAdapter.players.isNotEmpty() }
        assertEquals(view.displayedRankings.getPlayerIDs().first { SportCache.getCache("nfl").getPlayerFromId(it) != null },
            view.cheatSheetHelper.cheatsheetTableAdapter.players[0].fpId)

        // the next sheet, custom experts chosen and Default ECR tapped again, is made from the default experts
        view.finish()
        host.activity = main
        host.tap("add_draft")
        host.waitFor("the create screen") { host.shown<CreateCheatSheetFragment>() != null }
        host.tap("Custom Experts")
        host.waitFor("the experts again") { (host.activity as? ExpertPickerActivity)?.let { a -> host.views(a.window.decorView).count { it is CheckBox } > 3 } == true }
        host.tap("create_ll")
        host.activity = main
        // the picker covered the main screen, which resumes as on a device
        controller(main).pause().resume()
        layOut(rankings_option_rv)
        host.tap("Default ECR")
        // a row bound as Default ECR, then recycled for Expert Sync, shows no check there
        val options = rankings_option_rv.adapter as CheatSheetRankingOptionsAdapter
        val recycled = options.onCreateViewHolder(rankings_option_rv, 0)
        options.onBindViewHolder(recycled, 0)
        options.onBindViewHolder(recycled, 2)
        assertTrue(recycled.optionArrow.drawable === recycled.arrowImage)
        host.views(main.window.decorView).filterIsInstance<EditText>().first { it.id == R.id.et_create_cheatsheet_name }.setText("Default board")
        host.tap("DONE")
        host.waitFor("the default sheet") { (host.activity as? CheatSheetActivity)?.cs?.title?.toString() == "Default board" }
        val expertCount = sheetsOnServer().associate { it.get("title").asString to it.get("expertCount").asInt }
        assertEquals(expertCount["First sheet"], expertCount["Default board"])
    }

    /** A position tab shows that position's rankings; renaming is saved on leaving, and the settings menu deletes the sheet. */
    @Test
    fun positionTabsRenameAndDelete() {
        val view = sheetFromTheTab("Old name")
        host.tap("RB")
        assertTrue(view.cheatSheetHelper.cheatsheetTableAdapter.players.all { it.position.contains("RB") })
        assertEquals("RB", view.displayedRankings.getPositionFilter())

        view.cheatSheetHelper.onMenuItemClick(menuItem(view, R.id.cs_menu_item_rename))
        val rename = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        rename.findViewById<EditText>(R.id.et_rename_cheatsheet_dialog)!!.setText("New name")
        rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        host.tap("iv_cheatsheet_back")
        shadowOf(latestAlert()).clickOnItem(0)
        host.waitFor("the sheet to close") { view.isFinishing }
        assertTrue(sheetsOnServer().any { it.get("title").asString == "New name" })

        val again = openSheet(backToTab(), "New name")
        again.cheatSheetHelper.onMenuItemClick(menuItem(again, R.id.cs_menu_item_delete))
        shadowOf(latestAlert()).clickOnItem(0)
        host.waitFor("the sheet deleted on the server") { sheetsOnServer().none { it.get("title").asString == "New name" } }
        assertTrue(again.isFinishing)
    }

    /** The settings menu's item with that id, as the popup shows it. */
    private fun menuItem(view: CheatSheetActivity, id: Int): android.view.MenuItem {
        host.tap("iv_cheatsheet_settings")
        val menu = androidx.appcompat.view.menu.MenuBuilder(view)
        view.menuInflater.inflate(R.menu.cheat_sheet_change_delete, menu)
        return menu.findItem(id)
    }

    /** Search: a typed name finds the matching players; the arrows step through them and wrap at both ends. */
    @Test
    fun searchStepsThroughTheMatchesAndWrapsAround() {
        val view = sheetFromTheTab("Search sheet")
        val query = "an"
        val count = view.cheatSheetHelper.cheatsheetTableAdapter.players.count { it.fullName.contains(query, true) }
        assertTrue(count > 2)
        fun shown(at: Int) = view.getString(R.string.find_player_results, at, count)
        host.tap("iv_cheatsheet_utility_bar_search")
        view.findViewById<EditText>(R.id.et_cheatsheet_find_player).setText(query)
        host.waitFor("the matches") { view.findViewById<TextView>(R.id.tv_cheatsheet_searched_players_result).text.toString() == shown(1) }
        host.tap("iv_cheatsheet_find_player_arrow_down")
        assertEquals(shown(2), view.cheatSheetHelper.tvCSSearchedPlayerResult.text.toString())
        host.tap("iv_cheatsheet_find_player_arrow_up")
        host.tap("iv_cheatsheet_find_player_arrow_up")
        assertEquals(shown(count), view.cheatSheetHelper.tvCSSearchedPlayerResult.text.toString())
        host.tap("iv_cheatsheet_find_player_arrow_down")
        assertEquals(shown(1), view.cheatSheetHelper.tvCSSearchedPlayerResult.text.toString())
    }

    /** A row-header tap starts a move only for PRO users, and never while expert sync is on; the sheet's switch turns it off. */
    @Test
    fun movingAPlayerNeedsProAndNoExpertSync() {
        val view = sheetFromTheTab("Move sheet")
        val table = view.cheatSheetHelper.cheatSheetTableView
        val holder = object : RecyclerView.ViewHolder(View(view)) {}
        CheatSheetHelper.editState = false

        table.tableViewListener!!.onRowHeaderClicked(holder, 1)
        assertEquals(UpgradeActivity::class.java.name, shadowOf(view).nextStartedActivity.component!!.className)
        assertFalse(CheatSheetHelper.editState)

        PreferenceManager.getDefaultSharedPreferences(view).edit().putBoolean("sub-pro", true).commit()
        fun heldOrder() = sheetsOnServer().first { it.get("title").asString == "Move sheet" }.getAsJsonArray("rankings")[0].asJsonObject.getAsJsonArray("players").map { it.asLong }
        val consensus = view.displayedRankings.getPlayerIDs().toList()
        val heldConsensus = heldOrder()
        val moved = consensus[1]
        table.tableViewListener!!.onRowHeaderClicked(holder, 1)
        assertTrue(CheatSheetHelper.editState)
        assertEquals(moved, CheatSheetHelper.playerToEdit)
        table.tableViewListener!!.onRowHeaderClicked(holder, 3)
        assertFalse(CheatSheetHelper.editState)
        assertEquals(moved, view.cheatSheetHelper.cheatsheetTableAdapter.players[3].fpId)
        host.confirmAlert("Cheat Sheet Saved!")
        // the sheet as saved is one whole JSON object
        assertTrue(JsonParser.parseString(view.cs.getJSON()).isJsonObject)
        // a sheet made with sync off turns it on from its switch
        host.tap("switch_cheatsheet_utility_bar")
        host.confirmAlert(view.getString(R.string.cheatsheet_turn_expert_sync_on_details))
        host.waitFor("expert sync on") { sheetsOnServer().first { it.get("title").asString == "Move sheet" }.get("syncMode").asInt == 1 }
        // the hand-moved player goes back: the sheet reloads in the consensus order, which the stub holds
        host.waitFor("the synced sheet reloaded") { view.cs.syncMode == 1 }
        assertEquals(consensus, view.displayedRankings.getPlayerIDs())
        assertEquals(heldConsensus, heldOrder())

        view.finish()
        sheetOnServer("Synced sheet", expertSync = true)
        val list = backToTab()
        // what the tab does when it shows again
        list.reloadCheatSheet(false)
        host.waitFor("the synced sheet in the list") { list.sheets.any { it.title.toString() == "Synced sheet" } }
        val synced = openSheet(list, "Synced sheet")
        assertEquals(1, synced.cs.syncMode)
        synced.cheatSheetHelper.cheatSheetTableView.tableViewListener!!.onRowHeaderClicked(holder, 1)
        assertFalse(CheatSheetHelper.editState)

        // in the sheet, its switch turns expert sync off on the server, and moving works again
        host.tap("switch_cheatsheet_utility_bar")
        host.confirmAlert(synced.getString(R.string.cheatsheet_turn_expert_sync_off_details))
        host.waitFor("expert sync off") { synced.cs.syncMode == 2 }
        assertEquals(2, sheetsOnServer().first { it.get("title").asString == "Synced sheet" }.get("syncMode").asInt)
        synced.cheatSheetHelper.cheatSheetTableView.tableViewListener!!.onRowHeaderClicked(holder, 1)
        assertTrue(CheatSheetHelper.editState)
        // and turns it on again
        host.tap("switch_cheatsheet_utility_bar")
        host.confirmAlert(synced.getString(R.string.cheatsheet_turn_expert_sync_on_details))
        host.waitFor("expert sync on again") { synced.cs.syncMode == 1 }
        assertEquals(1, sheetsOnServer().first { it.get("title").asString == "Synced sheet" }.get("syncMode").asInt)
    }

    /** A move inside a position tab down to its last row lands there, and the overall list follows. */
    @Test
    fun movingAPlayerToTheLastRowOfAPositionTab() {
        val view = sheetFromTheTab("Tab move sheet")
        PreferenceManager.getDefaultSharedPreferences(view).edit().putBoolean("sub-pro", true).commit()
        host.tap("RB")
        val holder = object : RecyclerView.ViewHolder(View(view)) {}
        CheatSheetHelper.editState = false
        val backs = view.displayedRankings.getPlayerIDs().toList()
        val last = backs.size - 1
        view.cheatSheetHelper.cheatSheetTableView.tableViewListener!!.onRowHeaderClicked(holder, last - 1)
        view.cheatSheetHelper.cheatSheetTableView.tableViewListener!!.onRowHeaderClicked(holder, last)
        assertEquals(backs[last - 1], view.cheatSheetHelper.cheatsheetTableAdapter.players[last].fpId)
        val overall = view.rankingsList[0].getPlayerIDs()
        assertEquals(overall.indexOf(backs[last]) + 1, overall.indexOf(backs[last - 1]))
        host.confirmAlert("Cheat Sheet Saved!")
    }

    /**
     * A PRO user taps a player's tag cell, makes a custom emoji tag from the tag sheet (saved
     * on the server under its whole name, spaces and ampersand included), checks it for the
     * player, and the tag shows beside him and syncs back.
     */
    @Test
    fun customEmojiTagIsMadeCheckedShownAndSynced() {
        val view = sheetFromTheTab("Tag sheet", level = "PRO")
        val helper = view.cheatSheetHelper
        val player = helper.cheatsheetTableAdapter.players[0]
        firstTagCell(view).performClick()
        assertEquals(player.fullName, helper.tvCheatsheetPlayerTagPlayerName.text.toString())
        host.tap("tv_cheatsheet_player_tag_bottomsheet_create_tag")
        val sheet = view.supportFragmentManager.findFragmentByTag("CreatePlayerTagModalBottomSheet") as CreatePlayerTagModalBottomSheet
        sheet.binding.etCreatePlayerTagName.setText("Boom & Bust")
        sheet.binding.ivAddPlayerTag.performClick()
        // the picker's grid loads on its own; the pick goes to the listener the sheet gave it
        val picker = host.views(sheet.popupwindow_obj!!.contentView).filterIsInstance<EmojiPickerView>().first()
        @Suppress("UNCHECKED_CAST")
        val picked = EmojiPickerView::class.java.getDeclaredField("onEmojiPickedListener").apply { isAccessible = true }
            .get(picker) as androidx.core.util.Consumer<EmojiViewItem>
        picked.accept(EmojiViewItem("\uD83D\uDD25", emptyList()))
        assertTrue(sheet.binding.tvCreatePlayerTagHeaderSave.isEnabled)
        sheet.binding.tvCreatePlayerTagHeaderSave.performClick()
        host.waitFor("the new tag") { PlayerTagsMap.getInstance().tagPlayerList.any { it.text == "Boom & Bust" } }
        val tag = PlayerTagsMap.getInstance().tagPlayerList.first { it.text == "Boom & Bust" }
        assertEquals("\uD83D\uDD25", tag.emoji)

        helper.updatePlayerTagsOnCheck(true, tag, player)
        host.waitFor("the tag on the server") {
            AppHost.call("/p1/tagPlayer?forceKey=$apiKey").getAsJsonArray("tags").map { it.asJsonObject }
                .any { it.get("text").asString == "Boom & Bust" && it.getAsJsonArray("playerIds").any { id -> id.asLong == player.fpId } }
        }
        host.waitFor("the emoji beside the player") { helper.llCheatsheetPlayerTagEmojiHolder.childCount > 0 }

        // a Sleeper from the tag sheet stays when the player card gives another player a Target
        fun tagged(name: String) = AppHost.call("/p1/tagPlayer?forceKey=$apiKey").getAsJsonArray("tags").map { it.asJsonObject }
            .first { it.get("text").asString == name }.getAsJsonArray("playerIds").map { it.asLong }
        helper.updatePlayerTagsOnCheck(true, PlayerTagsMap.getInstance().tagPlayerList.first { it.text == "Sleeper" }, player)
        host.waitFor("the Sleeper, as his card reads it") { PlayerTags.getTag(view, player.fpId) == PlayerTags.SLEEPER }
        val other = helper.cheatsheetTableAdapter.players[1]
        (tab.requireActivity() as MainActivity).tagPlayer(other, TextView(view), true)
        shadowOf(latestAlert()).clickOnItem(1)
        host.waitFor("the Target on the server") { tagged("Target").contains(other.fpId) }
        assertTrue(tagged("Sleeper").contains(player.fpId))

        // the device turns with the create sheet open: the screen is made again and the sheet closes
        host.tap("tv_cheatsheet_player_tag_bottomsheet_create_tag")
        val turned = controller(view)
        view.recreate()
        host.activity = turned.get()
        host.settle()
        assertNull((turned.get() as CheatSheetActivity).supportFragmentManager.findFragmentByTag("CreatePlayerTagModalBottomSheet"))
    }

    /** The cheat sheet tab lists the user's sheets, and a swipe on a row deletes that sheet. */
    @Test
    fun listTabShowsTheSheetsAndASwipeDeletesOne() {
        signIn()
        sheetOnServer("List sheet")
        sheetOnServer("Kept sheet")
        val list = openTab()
        host.waitFor("both sheets") { list.sheets.size == 2 }
        val rv = list.cheatSheetRecyclerView
        layOut(rv)
        val row = rv.findViewHolderForAdapterPosition(list.sheets.indexOfFirst { it.title.toString() == "List sheet" })!!
        val touch = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as ItemTouchHelper.Callback
        swipe.onSwiped(row, ItemTouchHelper.LEFT)
        host.waitFor("the list without the sheet") { list.sheets.map { it.title.toString() } == listOf("Kept sheet") }
        assertEquals(listOf("Kept sheet"), sheetsOnServer().map { it.get("title").asString })
    }

    /** A free user tapping a player's tag cell in the table is sent to the upgrade screen. */
    @Test
    fun taggingAPlayerSendsAFreeUserToUpgrade() {
        val view = sheetFromTheTab("Free tag sheet")
        firstTagCell(view).performClick()
        assertEquals("PRO", host.nextStarted(UpgradeActivity::class.java).getStringExtra("upgrade_level"))
        assertFalse(view.playerTagSheetBehavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED)
    }

    /** In a mock draft a premium user tags a player from his card as a target; the card shows it and the tag lists go to the server. */
    @Test
    fun classicTagFromThePlayerCardIsUploaded() {
        signIn("PRO")
        val main = host.launchMain()
        host.waitForPlayers()
        // the start's tag refresh (PlayerTagsService) reads the user's tags from the stub
        host.waitFor("the user's tags") { PlayerTagsMap.getInstance().tagPlayerList.any { it.text == "Sleeper" } }
        main.startDraftSimulator(DraftSettings(teamCount = 10, userPos = 1, scoringType = 5, clock = 0, positionDesc = "QB,RB,RB,WR,WR,TE,K,DST,BN,BN"))
        var room: NewSimulatorFragment? = null
        host.waitFor("the draft room") { room = host.shown<NewSimulatorFragment>(); room?.suggestedPlayers?.isNotEmpty() == true }
        val player = room!!.suggestedPlayers.first().fpId
        room!!.onPlayerClick(player)
        host.waitFor("the player card") { room!!.childFragmentManager.findFragmentByTag("player_card") != null }
        val card = room!!.childFragmentManager.findFragmentByTag("player_card") as NewPlayerCardDialogFragment
        val tagRow = card.requireView().findViewById<android.widget.LinearLayout>(R.id.layoutTag)
        tagRow.performClick()
        shadowOf(latestAlert()).clickOnItem(1)
        assertEquals("Target", (tagRow.getChildAt(0) as TextView).text.toString())
        host.waitFor("the targets on the server") {
            AppHost.call("/p1/json/userCheatSheets?sport=nfl&forceKey=$apiKey").get("targets").asString.split(",").contains(player.toString())
        }
        // the tag refresh, as the drafts tab starts it, gives the cheat sheet table his Target tag
        main.startService(android.content.Intent(main, PlayerTagsService::class.java))
        host.waitFor("the Target tag for the table") { PlayerTagsMap.getInstance().getPlayerTag(player)?.text == "Target" }
    }

    /**
     * The legacy list shows the user's sheets; its create form saves a new one, the list
     * reloads with it, and a row opens that sheet.
     */
    @Test
    fun legacyListCreatesAndOpensSheets() {
        signIn()
        sheetOnServer("Legacy sheet")
        val main = host.launchMain()
        main.menuCheatSheet(null)
        host.waitFor("the legacy list") { host.activity is MyRankingsActivity && titles(host.activity as MyRankingsActivity) == listOf("Legacy sheet") }
        val rankings = host.activity as MyRankingsActivity
        host.tap("create_sheet_ll")
        host.waitFor("the create form") { host.activity is CreateCheatSheetActivity }
        val form = host.activity as CreateCheatSheetActivity
        form.findViewById<EditText>(R.id.leagueName).setText("Made in the old list")
        host.tap("create_ll")
        host.waitFor("the form to close") { form.isFinishing }
        // what the system hands back to the list when the form closes
        shadowOf(rankings).receiveResult(shadowOf(rankings).nextStartedActivityForResult.intent, shadowOf(form).resultCode, null)
        host.activity = rankings
        host.waitFor("the list with the new sheet") { titles(rankings).contains("Made in the old list") }
        assertTrue(sheetsOnServer().any { it.get("title").asString == "Made in the old list" })

        val rows = rankings.findViewById<ListView>(R.id.chooser_list_view)
        val at = titles(rankings).indexOf("Legacy sheet")
        rows.performItemClick(null, at, at.toLong())
        host.waitFor("the sheet") { (host.activity as? CheatSheetActivity)?.cs?.title?.toString() == "Legacy sheet" }
    }

    private fun titles(list: MyRankingsActivity): List<String> {
        val adapter = list.findViewById<ListView>(R.id.chooser_list_view).adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }
}
