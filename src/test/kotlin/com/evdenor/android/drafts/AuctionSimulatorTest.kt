package com.evdenor.android.drafts

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.advancedanalysis.AuctionAdvancedAnalysisFragment
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.DraftSettings
import com.evdenor.android.R
import com.evdenor.android.util.SportCache
import com.evdenor.draft.auction.BiddingRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * An auction mock started from mock setup with the user third at the table runs to its
 * end. The robots nominate and bid within their top bids; the user outbids them and wins on
 * passing, passes on the next player, nominates when the turn comes round, and the rest is
 * bid automatically; then the analysis and the advanced analysis show.
 */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AuctionSimulatorTest {

    private val host = AppHost()
    private lateinit var room: AuctionSimulatorFragment

    private val user get() = room.draft.teams[room.draft.userPos]

    /** Waits for a robot's nominee and the bids on it; gives back the nominee. */
    private fun robotNominee(after: Int): Long {
        host.waitFor("nomination ${after + 1}") { room.draft.picks.size == after && room.draft.nominee != 0L }
        val nominee = room.draft.nominee
        host.waitFor("the bidding") { room.bidHistory.any { it.nomineeId == nominee } }
        return nominee
    }

    private fun sold(nominee: Long): AuctionPick {
        host.waitFor("the sale") { room.nominate_alert.isShown && room.nominate_alert.text.startsWith("Sold for") }
        val alert = room.nominate_alert.text.toString()
        host.waitFor("the sale to reach the draft") { room.draft.picks.any { it.id.toLong() == nominee } }
        val sale = room.draft.picks.first { it.id.toLong() == nominee }
        assertEquals("Sold for $" + sale.bid + " to:\n" + room.draft.teams[sale.ownerPos].name, alert)
        assertEquals(room.draft.picks.size, room.draft_log_rv.adapter!!.itemCount)
        return sale
    }

    @Test
    fun auctionFromMockSetupRunsToTheEnd() {
        // salary cap drafts are an MVP feature; the billing stand-in answers unpaid, so the test
        // grants it here
        host.signIn("bidder", "MVP")
        val main = host.launchMain()
        // the room reads the nominees, the cheat sheet and the board from the start's players
        host.waitForPlayers()
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("simulator", false) }

        main.draftPositionForMockSetup = 3
        main.configureMockDraft()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
        val setup = host.shown<ConfigureMockFragment>()!!
        setup.binding!!.clMockSetupDraftTypeRow.performClick()
        setup.popupwindow_obj!!.contentView.findViewById<View>(R.id.tv_draft_type_salary_popup).performClick()
        assertEquals(main.getString(R.string.salary_cap), setup.binding!!.tvMockSetupDraftType.text.toString())
        main.btn_start_mock.performClick()

        host.waitFor("the auction room") { host.shown<AuctionSimulatorFragment>()?.view != null }
        room = host.shown<AuctionSimulatorFragment>()!!
        assertFalse("the room hides the setup's START MOCK", main.btn_start_mock.isShown)
        val first = robotNominee(0)
        // the toolbar holds close and settings, and settings opens the drawer; with Bidding
        // selected the bidding list shows and no other tab's section
        assertTrue(listOf(room.nav_close, room.nav_settings).all { it.isShown && it.parent === room.binding!!.simulatorToolbar })
        room.nav_settings.performClick()
        host.settle()
        // the drawer slides in as a frame is drawn
        room.requireView().rootView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
        assertTrue(room.drawer_layout.isDrawerVisible(android.view.Gravity.END))
        room.drawer_layout.closeDrawer(android.view.Gravity.END, false)
        assertTrue(room.bidding_rv.isShown && listOf(room.rostersLayout, room.draftLogLayout, room.playersLayout).none { it.isShown })
        fun at(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }
        // the lot's stat chips stand in a row in their scroll view
        val oneRow = { l: android.view.ViewGroup -> (0 until l.childCount).map { l.getChildAt(it) }.filter { it.isShown }.let { c -> c.size > 2 && c.zipWithNext().all { (a, b) -> b.left >= a.right } } }
        assertTrue(room.stats_ll.parent === room.stats_sv && oneRow(room.stats_ll))
        // the bidding list's header and each team are one row, each label over its column
        val bidRows = room.bidding_rv.run { (0 until childCount).map { getChildAt(it) as android.view.ViewGroup } }
        assertTrue(bidRows.size > 1 && bidRows.all { r -> oneRow(r) && (0 until r.childCount).all { r.getChildAt(it).left == bidRows[0].getChildAt(it).left } })
        val teams = room.draft.teams.size
        val rounds = room.draft.rosterPositions.split(",").size
        assertEquals(2, room.draft.userPos)
        assertNotEquals(user.id, room.draft.nominator)

        // the user raises the bid to one over the most any robot will pay, bids, and passes
        val robotsTop = room.draft.teams.filter { it.id != user.id }.maxOf { it.maxBid }
        assertTrue(robotsTop < user.absMaxBid)
        repeat(robotsTop + 1) { if (room.userMinBid < robotsTop + 1) room.increase_bid.performClick() }
        assertEquals("Bid: $" + (robotsTop + 1), room.bid_button.text.toString())
        room.bid_button.performClick()
        assertEquals(user.id, room.currentBid!!.teamId)
        assertEquals(room.currentBid, (room.bidding_rv.adapter as BiddingRecyclerAdapter).currentBid)
        host.settle()
        assertEquals("no robot bids over its top bid", user.id, room.currentBid!!.teamId)
        room.drawer_pass_pick.performClick()
        val won = sold(first)
        assertEquals(room.draft.userPos, won.ownerPos)
        assertEquals(robotsTop + 1, won.bid)
        assertEquals(listOf(first.toInt()), user.players.map { it.toInt() })
        assertEquals(listOf(first.toInt()), (room.roster_rv.adapter as RosterAuctionAdapter).team.players.map { it.toInt() })
        assertTrue(user.absMaxBid <= 200 - won.bid - (rounds - 2))

        // the user can't raise past what it has left to spend, and passes on the second robot's
        // nominee: a robot buys him
        val second = robotNominee(1)
        repeat(200) { room.increase_bid.performClick() }
        assertEquals(user.absMaxBid, room.userMinBid)
        room.drawer_pass_pick.performClick()
        val passed = sold(second)
        assertNotEquals(room.draft.userPos, passed.ownerPos)
        // the Draft Log shows each pick as one row
        room.tabIndicator.getTabAt(3)!!.select()
        host.settle()
        assertTrue(room.draft_log_rv.isShown && oneRow(room.draft_log_rv.getChildAt(0) as android.view.ViewGroup))

        // the nomination comes round to the user, who puts up the top player left on the cheat sheet
        host.waitFor("the user's turn to nominate") { room.draft.userNominates && room.nominate_alert.isShown }
        assertEquals(main.getString(R.string.your_turn_to_nominate), room.nominate_alert.text.toString())
        room.tabIndicator.getTabAt(1)!!.select()
        room.players_tabs.getTabAt(1)!!.select()
        host.settle()
        // the position filter is one row in its scroll view
        assertTrue(room.position_ll.parent === room.positions_scroll_view && oneRow(room.position_ll))
        val row = room.cheatsheet_rv.getChildAt(0)
        // a cheat sheet row is one compact line, draft button, name and star side by side, so
        // several players show at once in the Players section
        val x = listOf(R.id.draftButton, R.id.playerName, R.id.star_button).map { at(row.findViewById(it))[0] }
        assertTrue(x.zipWithNext().all { (a, b) -> a < b } && row.height * 3 <= room.playersLayout.height)
        row.findViewById<View>(R.id.draftButton).performClick()
        host.waitFor("the user's nominee") { room.draft.nominee != 0L }
        val third = room.draft.nominee
        assertTrue(third != first && third != second)
        assertEquals(user.id, room.draft.nominator)
        host.waitFor("the bidding") { room.currentBid?.nomineeId == third && room.bidHistory.isNotEmpty() }
        assertEquals("the user opens at \$1", user.id, room.bidHistory.first().teamId)
        room.drawer_pass_pick.performClick()
        sold(third)

        // the rest of the auction is bid automatically, once the next robot's nomination is
        // answered (an answer after the end's would take the draft back)
        robotNominee(3)
        room.drawer_auto_draft_layout.performClick()
        host.waitFor("the end of the auction", 60000) { room.draft.isCompleted && room.gradeText.text.isNotEmpty() }
        assertEquals(teams * rounds, room.draft.picks.size)
        assertTrue(room.draft.teams.all { it.players.size == rounds })
        assertTrue(room.draft.teams.indices.all { t -> room.draft.picks.filter { it.ownerPos == t }.sumOf { it.bid } <= 200 })
        assertEquals(View.VISIBLE, room.grade_layout.visibility)
        assertTrue("the bidding is gone", !room.bid_button.isShown && !room.current_bid.isShown)
        assertTrue(host.texts(room.requireView()).any { it.contains("Grade") || it == room.gradeText.text.toString() })

        // the advanced analysis opens over the room with the finished draft
        room.btdDetailedAnalysis.performClick()
        host.waitFor("the advanced analysis") { host.shown<AuctionAdvancedAnalysisFragment>()?.view != null }
        // it opens on Team Analysis: close and title over the tabs, the board gone, and each
        // position's rank in a column of its own, side by side at the top
        val analysis = host.shown<AuctionAdvancedAnalysisFragment>()!!.binding!!
        val ranks = analysis.summaryLl.run { (0 until childCount).map { getChildAt(it) } }.filter { it.width > 1 }
        assertTrue(at(analysis.navClose)[1] < at(analysis.tabIndicator)[1] && !analysis.draftBoardLayout.root.isShown)
        assertTrue(ranks.size == analysis.summaryLl.childCount / 2 && ranks.all { at(it)[1] == at(ranks[0])[1] } &&
            at(analysis.summaryLl)[1] + analysis.summaryLl.height <= analysis.root.rootView.height)
        // Draft Board: the team analysis gone; in scrollViewRosters, the position column and each
        // team's column side by side, each under its name
        analysis.tabIndicator.getTabAt(1)!!.select()
        host.settle()
        assertTrue(!analysis.summaryLl.isShown && !analysis.teamAnalysisLL.isShown)
        val names = analysis.draftBoardLayout.teamNameView
        val columns = analysis.draftBoardLayout.rosterView
        assertTrue(generateSequence(columns.parent) { it.parent }.contains(analysis.draftBoardLayout.scrollViewRosters))
        assertEquals(teams + 1, columns.childCount)
        assertTrue((1..teams).all { i -> val c = columns.getChildAt(i); val n = names.getChildAt(i); val p = columns.getChildAt(i - 1)
            at(c)[0] == at(p)[0] + p.width && at(c)[0] == at(n)[0] && at(c)[1] == at(n)[1] + n.height })
        // its draft board shows what the user paid for the first player
        val bought = SportCache.getCache("nfl").getPlayerFromId(first)!!
        val board = host.texts(host.shown<AuctionAdvancedAnalysisFragment>()!!.requireView())
        assertTrue(board.toString(), board.indices.any { i ->
            board[i].endsWith("\n" + bought.lastName) && board.getOrNull(i + 1)?.endsWith(" - $" + won.bid) == true })

        // the room is a dialog over the setup: back inside it asks before leaving, and close, Yes
        // lands on the setup with its toolbar and START MOCK
        host.shown<AuctionAdvancedAnalysisFragment>()!!.requireView().findViewById<View>(R.id.nav_close).performClick()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        room.requireView().rootView.run { dispatchKeyEvent(back); dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP)) }
        host.settle()
        val ask = ShadowDialog.getLatestDialog() as? AlertDialog
        assertTrue("back asks before leaving", ask?.isShowing == true && room.isAdded)
        ask!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        room.nav_close.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        assertEquals(R.id.configureMockFragment, main.navController.currentDestination!!.id)
        assertEquals(main.getString(R.string.new_mock_draft), main.toolbar_title_tv.text.toString())
        assertTrue(main.btn_start_mock.isShown && host.shown<ConfigureMockFragment>()!!.requireView().isShown)
    }

    /**
     * The drawer's revert takes back the last sale, the Drafts tab resumes the auction the server
     * kept, and the drawer's restart begins a new one with the same table.
     */
    @Test
    fun revertResumeAndRestart() {
        val apiKey = host.signIn("reverter").getString("apikey")
        val main = host.launchMain()
        host.waitForPlayers()
        main.startDraftSimulator(DraftSettings(type = 3, teamCount = 10, userPos = 2, scoringType = 2,
            positionDesc = "QB,RB,RB,WR,WR,TE,WRT,K,DST,BN"))
        room = auctionRoom(null)
        val first = robotNominee(0)
        room.drawer_pass_pick.performClick()
        sold(first)
        val second = robotNominee(1)
        room.drawer_pass_pick.performClick()
        sold(second)

        // the room takes the sale back at once; the server's answer replaces the draft
        val before = room.draft
        room.drawer_revert_pick_layout.performClick()
        host.waitFor("the revert on the server") { room.draft !== before }
        assertEquals(1, room.draft.picks.size)
        assertEquals(first, room.draft.picks[0].id.toLong())
        assertTrue(room.draft.teams.none { t -> t.players.any { it.toLong() == second } })

        val key = room.draft.mockDraftKey
        val saved = AppHost.call("/p1/json/userMocks?sport=nfl&forceKey=$apiKey").getAsJsonArray("mocks")
            .map { it.asJsonObject }.first { it.get("key").asString == key }
        main.resumeSimulator(MockDraft(JSONObject(saved.toString())))
        val resumed = auctionRoom(room)
        host.waitFor("the resumed auction") { resumed.draft.picks.isNotEmpty() }
        assertEquals(key, resumed.draft.mockDraftKey)
        assertEquals(listOf(first), resumed.draft.picks.map { it.id.toLong() })
        assertEquals(listOf(first), resumed.draft.teams[resumed.draft.picks[0].ownerPos].players.map { it.toLong() })

        resumed.drawer_restart_draft_layout.performClick()
        host.waitFor("the new auction") { resumed.draft.mockDraftKey.let { it.isNotEmpty() && it != key } && resumed.draft.teams.isNotEmpty() }
        assertTrue(resumed.draft.picks.isEmpty() && resumed.draft.teams.all { it.players.isEmpty() })
        assertEquals(10, resumed.draft.teams.size)
        assertEquals(2, resumed.draft.userPos)
    }

    private fun auctionRoom(earlier: AuctionSimulatorFragment?): AuctionSimulatorFragment {
        var found: AuctionSimulatorFragment? = null
        host.waitFor("the auction room") {
            found = main().supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<AuctionSimulatorFragment>().firstOrNull { it !== earlier && it.view != null }
            found != null
        }
        return found!!
    }

    private fun main() = host.activity as com.evdenor.android.MainActivity
}
