package com.evdenor.android.drafts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.R
import com.evdenor.android.league.LeagueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** The Drafts tab's leagues and mocks, see all drafts, and the legacy empty-draft screen. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DraftListsTest {
    private val host = AppHost()

    @Test
    fun seeAllListsEveryMockTheTabPreviews() {
        val key = host.signIn("collector").getString("apikey")
        // 17 finished mocks and one in progress, stored on the stub as the rooms save them
        for (i in 1..17) AppHost.call("/draftwizard/json/saveMock", "forceKey=$key&sport=nfl&name=Mock+$i&grade=${"ABF"[i % 3]}&inProgress=false")
        AppHost.call("/draftwizard/json/saveMock", "forceKey=$key&sport=nfl&name=Live&round=3&totalRounds=15&inProgress=true")
        val league = AppHost.call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=$key&leagueName=Home%20League").get("key").asString
        val main = host.launchMain()
        host.waitFor("the Drafts tab") { host.shown<DraftsFragment>()?.view != null }
        val tab = host.shown<DraftsFragment>()!!.requireView()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.perfect_draft_promo).visibility)
        val preview = tab.findViewById<RecyclerView>(R.id.my_drafts_rv)
        host.waitFor("the finished mocks") { preview.adapter != null }
        // the tab previews at most 16 finished mocks
        assertEquals(16, preview.adapter!!.itemCount)
        assertEquals(1, tab.findViewById<RecyclerView>(R.id.inprogress_drafts_rv).adapter!!.itemCount)

        // the user's league on the tab opens the league screen
        val leagues = tab.findViewById<RecyclerView>(R.id.my_leagues_rv)
        host.waitFor("the league row") { leagues.findViewHolderForAdapterPosition(0) != null }
        // the first row of the lobby, in-progress, finished and leagues lists is a card wide enough for its words
        val lists = listOf(R.id.live_mock_drafts_rv, R.id.inprogress_drafts_rv, R.id.my_drafts_rv, R.id.my_leagues_rv).map { tab.findViewById<RecyclerView>(it) }
        host.waitFor("a row in each list") { lists.all { it.findViewHolderForAdapterPosition(0) != null } }
        for (list in lists) {
            val card = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(main.resources.getResourceEntryName(list.id), card.width > 0 && host.views(card).any { it is TextView && it.text.isNotBlank() && it.width > 0 })
        }
        // a pull down from the top of the tab reloads its lists
        val shown = tab.findViewById<RecyclerView>(R.id.inprogress_drafts_rv).adapter
        val swipe = tab.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val pull = listOf(android.view.MotionEvent.ACTION_DOWN to 0, android.view.MotionEvent.ACTION_MOVE to 40, android.view.MotionEvent.ACTION_MOVE to 400, android.view.MotionEvent.ACTION_UP to 400)
        for ((action, dp) in pull) swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, swipe.width / 2f, dp * main.resources.displayMetrics.density, 0))
        assertTrue(swipe.isRefreshing)
        // its spinner's animation ends as a device draws it (Robolectric's animation runner doesn't call View.onAnimationEnd)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke((0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it is android.widget.ImageView })
        host.waitFor("the pull's reload") { tab.findViewById<RecyclerView>(R.id.inprogress_drafts_rv).adapter !== shown && !swipe.isRefreshing }
        val row = leagues.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Home League", row.findViewById<TextView>(R.id.league_name_tv).text.toString())
        // a row bound to a live draft, then recycled for one that is not, shows the button as a new row does
        val myLeagues = leagues.adapter as DraftMyLeaguesAdapter
        val recycled = myLeagues.createViewHolder(leagues, myLeagues.ROW) as DraftMyLeaguesAdapter.ViewHolderRow
        val fresh = myLeagues.createViewHolder(leagues, myLeagues.ROW) as DraftMyLeaguesAdapter.ViewHolderRow
        val draftTime = myLeagues.scheduledDrafts[0].draftTime
        myLeagues.scheduledDrafts[0].draftTime = java.util.Date(System.currentTimeMillis() - 3600 * 1000L)
        myLeagues.onBindViewHolder(recycled, 0)
        myLeagues.scheduledDrafts[0].draftTime = draftTime
        myLeagues.onBindViewHolder(recycled, 0)
        myLeagues.onBindViewHolder(fresh, 0)
        assertEquals(fresh.startDraftButton.text.toString(), recycled.startDraftButton.text.toString())
        assertEquals(fresh.startDraftButton.currentTextColor, recycled.startDraftButton.currentTextColor)
        assertEquals(fresh.startDraftButton.background?.javaClass, recycled.startDraftButton.background?.javaClass)
        row.performClick()
        host.waitFor("the league screen") { host.shown<LeagueFragment>()?.arguments?.getString("leagueKey") == league }
        main.navController.popBackStack()
        host.waitFor("the Drafts tab's mocks again") {
            host.shown<DraftsFragment>()?.view?.findViewById<RecyclerView>(R.id.my_drafts_rv)?.adapter != null
        }

        host.tap("my_drafts_see_all")
        host.waitFor("see all") { host.shown<SeeAllDraftFragment>()?.view != null }
        val all = host.shown<SeeAllDraftFragment>()!!.requireView().findViewById<RecyclerView>(R.id.drafts_rv)
        assertEquals(18, all.adapter!!.itemCount)
        // the one in progress comes first
        assertEquals(true, ((all.adapter as AllDraftAdapter).drafts[0] as MockDraft).inProgress)
    }

    /**
     * The legacy screen has no way in from the app's navigation (every DraftView's
     * displayEmptyDraftFragment is empty), so it is shown here over the main screen.
     */
    @Test
    fun emptyDraftScreenStartsAMock() {
        host.signIn("newcomer")
        val main = host.launchMain()
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("simulator", false) }
        val empty = EmptyDraftFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, empty).commitNow()
        // signed in: no log-in prompt
        assertEquals(View.INVISIBLE, empty.requireView().findViewById<View>(R.id.login_text).visibility)
        empty.requireView().findViewById<View>(R.id.start_mock_layout).performClick()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
    }
}
