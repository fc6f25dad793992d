package com.evdenor.android.drafts

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.R
import com.evdenor.android.waitingroom.WaitingRoomFragment
import com.evdenor.websockets.DraftEventServiceImpl
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/**
 * The live lobby on the Drafts tab, then its waiting room: a seat, a new team name, a
 * new position, each on the server and in the draft's socket.io room.
 */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WaitingRoomTest {

    private fun seats(id: String, key: String) = AppHost.call("/mud/mudDraft?format=json&sport=nfl&mudId=$id&forceKey=$key")

    @Test
    fun joinsALiveDraftRenamesTheTeamAndMovesSeat() {
        val host = AppHost()
        val key = host.signIn("lobbyist").getString("apikey")
        val main = host.launchMain()
        host.waitFor("the Drafts tab") { host.shown<DraftsFragment>()?.view != null }
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("multiUserDrafts", false) }
        // the user pulls the tab down to refresh it, now that live drafts are switched on
        val refresh = host.views(host.shown<DraftsFragment>()!!.requireView()).filterIsInstance<SwipeRefreshLayout>().first()
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val lobby = host.shown<DraftsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.live_mock_drafts_rv)
        host.waitFor("the live lobby") { (lobby.adapter?.itemCount ?: 0) > 0 && lobby.findViewHolderForAdapterPosition(0) != null }
        lobby.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.row_layout).performClick()

        host.waitFor("the waiting room") { host.shown<WaitingRoomFragment>()?.view != null }
        val room = host.shown<WaitingRoomFragment>()!!
        val id = room.draft.id
        host.waitFor("the user's seat") { seats(id, key).toString().contains("lobbyist") }
        // a second client in the same socket.io room sees what the app sends there
        val seen = CopyOnWriteArrayList<JSONObject>()
        val other = IO.socket(URI(AppHost.server).run { "$scheme://$authority" },
            IO.Options().apply { forceNew = true; query = "mudId=$id"; reconnectionDelay = 2000; randomizationFactor = 0.0 })
        other.on("preDraftEvent") { seen.add(it[0] as JSONObject) }
        other.connect()
        host.waitFor("the second client") { other.connected() }
        fun sent(cmd: String, test: (JSONArray) -> Boolean) =
            seen.any { it.optString("cmd") == cmd && test(it.getJSONArray("teams")) }
        fun JSONArray.names() = (0 until length()).map { getJSONObject(it).optString("name") }

        room.binding!!.teamNameEt.setText("Lobby Sharks")
        room.binding!!.teamNameEt.onEditorAction(EditorInfo.IME_ACTION_DONE)
        host.waitFor("the new team name on the server") { seats(id, key).toString().contains("Lobby Sharks") }
        host.waitFor("the new name in the room") { sent("renameTeam") { "Lobby Sharks" in it.names() } }

        val positions = room.binding!!.draftPositionRv
        val before = seats(id, key).get("userPos").asInt
        val slot = if (before >= 3) 1 else 4
        host.waitFor("the seats") { positions.findViewHolderForAdapterPosition(slot) != null }
        positions.findViewHolderForAdapterPosition(slot)!!.itemView.findViewById<android.view.View>(R.id.position_place_holder).performClick()
        host.waitFor("the move on the server") { seats(id, key).get("userPos").asInt != before }
        host.waitFor("the move in the room") { sent("switchPosition") { it.names().indexOf("Lobby Sharks") == slot } }

        // the room's connections drop: the app waits seconds, not milliseconds, before it connects again
        StubServer.dropRoomConnections(AppHost.server)
        Thread.sleep(1000)
        assertEquals(0, StubServer.roomConnections(AppHost.server, id))
        // the leave goes out only once the app's own socket has heard that it is back
        val socket = DraftEventServiceImpl::class.java.getDeclaredField("mSocket").apply { isAccessible = true }
        host.waitFor("the app and the second client back in the room") {
            StubServer.roomConnections(AppHost.server, id) == 2 && (socket.get(room.presenter.socketEventService) as Socket).connected()
        }

        // the user leaves: the room hears of it
        main.left_button_tv.performClick()
        host.waitFor("the leave in the room") { sent("leave") { true } }
        host.waitFor("the Drafts tab") { host.shown<DraftsFragment>()?.view != null }
        other.close()
        assertEquals(main, host.activity)
    }
}
