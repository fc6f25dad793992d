package com.evdenor.android.drafts

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.R
import com.github.mikephil.charting.charts.BarChart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** After finished mocks, the Drafts tab's trend card opens the trends screen with its charts and win rate. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for the stat chips
class DraftTrendsTest {

    @Test
    fun finishedMockShowsInTheDraftTrends() {
        val host = AppHost()
        val apiKey = host.signIn("trender", "MVP").getString("apikey")
        val main = host.launchMain()
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("simulator", false) }

        // a quick auction mock, bid automatically to its end and graded
        main.configureMockDraft()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
        val setup = host.shown<ConfigureMockFragment>()!!
        setup.binding!!.clMockSetupDraftTypeRow.performClick()
        setup.popupwindow_obj!!.contentView.findViewById<View>(R.id.tv_draft_type_salary_popup).performClick()
        main.btn_start_mock.performClick()
        host.waitFor("the auction room") { host.shown<AuctionSimulatorFragment>()?.view != null }
        val room = host.shown<AuctionSimulatorFragment>()!!
        host.waitFor("the first nomination") { room.draft.teams.isNotEmpty() }
        // the lot's two-line stat chips (value over ECR, ADP, Rush Yds, ...) hold both lines
        host.settle()
        val chips = host.views(room.stats_ll).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.lineCount == 2 }
        assertTrue(chips.isNotEmpty() && chips.all { it.layout.height + it.paddingTop + it.paddingBottom <= it.height })
        // the bidding list lays out every team, not only the rows that fit below the lot
        assertTrue(room.bidding_rv.childCount > 1 && room.bidding_rv.childCount == room.bidding_rv.adapter!!.itemCount)
        room.drawer_auto_draft_layout.performClick()
        host.waitFor("the grade", 60000) { room.draft.isCompleted && room.gradeText.text.isNotEmpty() }
        room.dismiss()
        // and a draft the user won (alone in it), as the analyzer graded it
        AppHost.call("/p1/json/mobileAnalyzer?e0=Me&t0=&key=won&forceKey=$apiKey")

        main.navController.navigate(R.id.nav_drafts)
        host.waitFor("the trend card") {
            host.shown<DraftsFragment>()?.view?.findViewById<View>(R.id.draft_trends_layout)?.visibility == View.VISIBLE
        }
        host.shown<DraftsFragment>()!!.requireView().findViewById<View>(R.id.draft_trends_layout).performClick()
        host.waitFor("the trends screen's charts") {
            val trends = host.shown<DraftTrendDetailsFragment>()?.view
            trends != null && host.views(trends).filterIsInstance<BarChart>().any { it.data != null && it.data.dataSets.any { set -> set.entries.isNotEmpty() } }
        }
        // one win in the two drafts
        assertTrue(host.texts(host.shown<DraftTrendDetailsFragment>()!!.requireView()).contains("50%\nWin Rate"))
    }
}
