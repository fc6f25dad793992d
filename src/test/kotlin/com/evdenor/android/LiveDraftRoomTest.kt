package com.evdenor.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdenor.android.drafts.DraftsFragment
import com.evdenor.android.waitingroom.WaitingRoomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A live draft joined from the lobby starts from its waiting room in MudDraftSimulator; the
 * user's pick goes to the server and comes back through the socket.io room, the clock runs out
 * into a pick made for the user, and auto-pick drafts the rest.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDraftRoomTest {

    @Test
    fun waitingRoomStartsTheLiveRoom() {
        System.setProperty("stubserver.lobbySeconds", "15")
        // long enough for the room to take in its turn and send the user's pick on a slow machine
        // (it took up to 3 s on two busy cores), short for the clock that is let run out
        System.setProperty("stubserver.pickSeconds", "10")
        val host = AppHost()
        val key = host.signIn("livewire").getString("apikey")
        val main = host.launchMain()
        // the room files each pick under the start's players, which their loads refill
        host.waitForPlayers()
        host.waitFor("the feature flags") { AppHost.preferences(main).getBoolean("multiUserDrafts", false) }
        val refresh = host.views(host.shown<DraftsFragment>()!!.requireView()).filterIsInstance<SwipeRefreshLayout>().first()
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val lobby = host.shown<DraftsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.live_mock_drafts_rv)
        host.waitFor("the live lobby") { lobby.findViewHolderForAdapterPosition(0) != null }
        lobby.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.row_layout).performClick()
        host.waitFor("the waiting room") { host.shown<WaitingRoomFragment>()?.view != null }
        val mudId = host.shown<WaitingRoomFragment>()!!.draft.id

        host.waitFor("the live room", 40000) { host.activity is MudDraftSimulator }
        val room = host.activity as MudDraftSimulator
        val state = { AppHost.call("/mud/mudDraft?format=json&sport=nfl&mudId=$mudId&forceKey=$key") }
        host.waitFor("the user's turn", 60000) { room.userIsOnTheClock }
        // on the ALL filter the room suggests the server's players (ordered by the vote share)
        assertEquals(room.serverSuggestedPlayers.toSet(), room.suggestedPlayers.map { it.fpId }.toSet())
        val pick = room.serverSuggestedPlayers.first()
        room.draftPlayer(pick.toString())
        host.waitFor("the pick back through the room") { room.pickLog.contains(pick) }
        assertTrue(state().getAsJsonArray("picks").any { it.asJsonObject.get("id").asLong == pick })

        // the next turn's clock runs out: the server picks for the user
        host.waitFor("the user's next turn", 60000) { room.userIsOnTheClock && !room.pickLog.isEmpty() && room.pickLog.last() != pick }
        val before = room.pickLog.size
        host.waitFor("the pick made when the clock ran out", 20000) { room.pickLog.size > before }
        assertTrue(state().getAsJsonArray("picks")[before].asJsonObject.get("isUserTeam").asBoolean)

        room.auto_pick_switch.isChecked = true
        host.waitFor("the rest drafted by auto-pick", 60000) { room.draft.isCompleted == true }
        val picks = state().getAsJsonArray("picks")
        assertEquals(picks.size() / 10, picks.count { it.asJsonObject.get("isUserTeam").asBoolean })
    }
}
