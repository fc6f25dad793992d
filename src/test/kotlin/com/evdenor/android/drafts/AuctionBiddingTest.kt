package com.evdenor.android.drafts

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.draft.auction.AuctionTeam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/**
 * The robots' bidding war in the auction room: who may bid, how high, and which bids count.
 */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AuctionBiddingTest {

    private fun team(id: Int, maxBid: Int) =
        AuctionTeam(maxBid, 0, id, "", maxBid, maxBid, "Team $id", 0, arrayListOf(), "", "", listOf(), "")

    private fun room(vararg teams: AuctionTeam, userPos: Int = 0, nominator: Int = 2): AuctionSimulatorFragment {
        val room = AuctionSimulatorFragment()
        room.draft = AuctionDraft(userPos = userPos, nominator = nominator, nominee = 4001L, teams = arrayListOf(*teams))
        return room
    }

    @Test
    fun robotsBidWithinTheirBudgetsUntilNoOneCanRaise() {
        repeat(20) {
            val room = room(team(1, 150), team(2, 40), team(3, 25), team(4, 0))
            room.createNewBidSequence()
            // the opening $1 bid is in play; the rest of the war is queued in order
            val war = room.bids
            assertTrue(war.isNotEmpty())
            var last = 1
            var lastTeam = 2
            for (bid in war) {
                val bidder = room.draft.teams.first { it.id == bid.teamId }
                assertTrue("the user's team never bids by itself", bid.teamId != 1)
                assertTrue("no team outbids itself", bid.teamId != lastTeam)
                assertTrue("every bid raises the price", bid.bid > last)
                assertTrue("no team bids past its max bid", bid.bid <= bidder.maxBid)
                assertEquals(4001L, bid.nomineeId)
                last = bid.bid
                lastTeam = bid.teamId
            }
            // the war ends only when no other robot can pay more
            assertTrue(room.draft.teams.none { it.id != 1 && it.id != lastTeam && it.maxBid > last })
        }
    }

    @Test
    fun aTeamThatCannotPayMoreSitsOut() {
        // team 4 has a full roster or an empty purse (max bid 0), team 3 can't pass the opening bid
        val room = room(team(1, 80), team(2, 30), team(3, 1), team(4, 0), nominator = 2)
        room.createNewBidSequence()
        assertTrue(room.bids.none { it.teamId == 3 || it.teamId == 4 })
    }

    @Test
    fun onlyABidOverTheCurrentOneIsPlaced() {
        val room = room(team(1, 80), team(2, 30))
        room.currentBid = AuctionBid(2, 4001L, 10, 0.0)
        room.doBid(AuctionBid(1, 4001L, 10, 0.0))
        room.doBid(AuctionBid(1, 4001L, 9, 0.0))
        assertEquals(0, room.bidDisposable.size())
        room.doBid(AuctionBid(1, 4001L, 11, 0.0))
        assertEquals(1, room.bidDisposable.size())
    }
}
