package com.evdenor.android.drafts

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.advancedanalysis.AuctionAdvancedAnalysisFragment
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** E3 and F4: an auction mock started from mock setup runs to its end; the analysis and the advanced analysis show. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AuctionSimulatorTest {

    @Test
    fun auctionFromMockSetupRunsToTheEnd() {
        val host = AppHost()
        // salary cap drafts are an MVP feature; the billing stand-in answers unpaid, so the test
        // grants it here
        host.signIn("bidder", "MVP")
        val main = host.launchMain()
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("simulator", false) }

        main.configureMockDraft()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
        val setup = host.shown<ConfigureMockFragment>()!!
        setup.binding!!.clMockSetupDraftTypeRow.performClick()
        setup.popupwindow_obj!!.contentView.findViewById<View>(R.id.tv_draft_type_salary_popup).performClick()
        assertEquals(main.getString(R.string.salary_cap), setup.binding!!.tvMockSetupDraftType.text.toString())
        main.btn_start_mock.performClick()

        host.waitFor("the auction room") { host.shown<AuctionSimulatorFragment>()?.view != null }
        val room = host.shown<AuctionSimulatorFragment>()!!
        host.waitFor("the first nomination") { room.draft.teams.isNotEmpty() && (room.draft.nominee != 0L || room.draft.userNominates) }
        val teams = room.draft.teams.size
        val rounds = room.draft.rosterPositions.split(",").size

        if (room.draft.userNominates) {
            // the user puts up the top player on the board
            room.callDraftEndpoint(room.draftRankings.playerIDs.first())
            host.waitFor("the user's nominee") { room.draft.nominee != 0L }
        }
        val nominee = room.draft.nominee
        host.waitFor("a bid") { room.currentBid != null && room.currentBid!!.nomineeId == nominee }

        // the user bids one over the current bid, then the bidding is closed
        room.bid_button.performClick()
        val userBid = room.currentBid!!
        assertEquals(room.draft.teams[room.draft.userPos].id, userBid.teamId)
        room.drawer_pass_pick.performClick()
        host.waitFor("the sale") { room.nominate_alert.isShown && room.nominate_alert.text.startsWith("Sold for") }
        host.waitFor("the sale to reach the draft") { room.draft.picks.any { it.id.toLong() == nominee } }
        val sale = room.draft.picks.first { it.id.toLong() == nominee }
        assertTrue(sale.bid >= userBid.bid)
        assertTrue(room.nominate_alert.text.toString().endsWith(room.draft.teams[sale.ownerPos].name))

        // the rest of the auction is bid automatically
        room.drawer_auto_draft_layout.performClick()
        host.waitFor("the end of the auction", 60000) { room.draft.isCompleted && room.gradeText.text.isNotEmpty() }
        assertEquals(teams * rounds, room.draft.picks.size)
        assertTrue(room.draft.teams.all { it.players.size == rounds })
        assertTrue(room.draft.teams.all { team -> room.draft.picks.filter { it.ownerPos == room.draft.teams.indexOf(team) }.sumOf { it.bid } <= 200 })
        assertEquals(View.VISIBLE, room.grade_layout.visibility)
        assertTrue(host.texts(room.requireView()).any { it.contains("Grade") || it == room.gradeText.text.toString() })

        // F4: the advanced analysis opens over the room with the finished draft
        room.btdDetailedAnalysis.performClick()
        host.waitFor("the advanced analysis") { host.shown<AuctionAdvancedAnalysisFragment>()?.view != null }
        assertTrue(host.texts(host.shown<AuctionAdvancedAnalysisFragment>()!!.requireView()).any { it.isNotBlank() })
    }
}
