package com.evdenor.android

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.drafts.DraftsFragment
import com.evdenor.android.util.SportCache
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The legacy activity simulator: a draft run from its setup screen, a saved mock reopened in
 * it, and the web analyzer posting a draft to the analyzer page.
 */
@RunWith(RobolectricTestRunner::class)
class LegacySimulatorTest {

    /** The player list the legacy screens read, once the app's start has loaded it. */
    private fun players(host: AppHost): List<Long> {
        val cache = SportCache.getCache("nfl")
        host.waitForPlayers()
        val all = cache.getPlayers(host.context)
        return (0 until all.size()).map { all.keyAt(it) }
    }

    /** waitFor with the main looper's clock running, for the simulator's delayed pick animations. */
    private fun AppHost.waitTicking(what: String, done: () -> Boolean) = waitFor(what, 60000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        done()
    }

    @Test
    fun setupScreenRunsADraftToItsGrade() {
        val host = AppHost()
        val user = host.signIn("legacy")
        host.launchMain()
        players(host)
        ConfigureMockDraftActivity.setConfigValue(host.context, "T", 4)
        host.start(Intent(host.context, ConfigureMockDraftActivity::class.java))
        host.tap("start_button")
        host.waitFor("the simulator") { host.activity is SimulatorActivity }
        val sim = host.activity as SimulatorActivity
        assertEquals(4, sim.drafters.size)
        // the analysis and search buttons wait for the draft's end and the search
        assertFalse(sim.findViewById<View>(R.id.btdDetailedAnalysis).isShown || sim.findViewById<View>(R.id.btnClose).isShown)
        assertFalse("Close" in host.texts())
        // a team defense's card counts its touchdowns in the TDs column
        host.waitTicking("the user's turn") { draftButton(host, sim) != null }
        val dst = players(host).map { SportCache.getCache("nfl").getPlayerFromId(it)!! }.filter { it.position == "DST" }.maxBy { it.getFootballProjection(21) }
        sim.addSuggested(dst)
        host.settle()
        val card = sim.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(sim.suggestedPlayers.indexOf(dst))!!.itemView
        assertEquals("${dst.getFootballProjection(21).toInt()}\nTDs", card.findViewById<TextView>(R.id.tvSeventh).text.toString())
        // the clock runs out on the user's first turn; taking the auto-pick back leaves round 1
        val before = sim.pickLog.size
        host.waitTicking("the auto-pick") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, sim.pickLog.size)
        assertEquals(1, sim.round)
        while (sim.findViewById<TextView>(R.id.gradeText).text.isEmpty()) {
            host.waitTicking("the user's turn or the grade") {
                sim.findViewById<TextView>(R.id.gradeText).text.isNotEmpty() || draftButton(host, sim) != null
            }
            draftButton(host, sim)?.performClick()
        }
        val mocks = AppHost.call("/draftwizard/json/userMocks?forceKey=" + user.getString("apikey")).getAsJsonArray("mocks")
        // saved while it ran, graded at its end
        assertEquals(1, mocks.size())
        assertEquals(sim.findViewById<TextView>(R.id.gradeText).text.toString(), mocks[0].asJsonObject.get("grade").asString)
        assertTrue(sim.findViewById<View>(R.id.btdDetailedAnalysis).isShown)
        // suggestions arriving while no overall ranking is cached (a league's rankings file is missing)
        SportCache.getCache("nfl").loadCustomScoringRankings(host.context, "missing")
        host.context.sendBroadcast(Intent("com.evdenor.android.util.SuggestPlayersService.displayevent")
            .setPackage(host.context.packageName).putExtra("SUGGESTIONS", "${dst.fpId}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(dst), sim.suggestedPlayers)
        SportCache.getCache("nfl").loadRankings(host.context)
    }

    /** The first untaken player's draft button, while the user is on the clock. */
    private fun draftButton(host: AppHost, sim: SimulatorActivity): View? {
        val p = sim.pickLog.size
        if ((if ((p / 4) % 2 == 0) p % 4 else 3 - p % 4) != sim.userPos) return null
        return host.views(sim.findViewById(R.id.layoutPlayers)).filterIsInstance<ImageButton>()
            .firstOrNull { it.id == R.id.draftButton && it.hasOnClickListeners() }
    }

    @Test
    fun savedMockOpensWithItsPicksAndAnalysis() {
        val host = AppHost()
        val user = host.signIn("reviewer")
        val main = host.launchMain()
        val ids = players(host).take(20)
        // a finished mock as the legacy simulator saves it: 4 teams, 5 rounds, snake order
        val teams = (0 until 4).map { t -> ids.filterIndexed { i, _ -> (if ((i / 4) % 2 == 0) i % 4 else 3 - i % 4) == t } }
        val form = (0 until 4).joinToString("&") { "e$it=Team+$it&i$it=${it + 11}&t$it=" + teams[it].joinToString("%2C") } +
            ids.indices.joinToString("") { "&p$it=${ids[it]}" } + "&origin=android&teamCount=4&scoringSystem=PPR&round=6&universe=0&eligibilityRule=0"
        val sim = openSavedMock(host, main, user, form, inProgress = false)
        host.waitTicking("the analysis") { sim.findViewById<TextView>(R.id.gradeText).text.isNotEmpty() }
        assertEquals(ids, sim.pickLog)
        assertEquals(20, sim.findViewById<ListView>(R.id.listDraftLog).adapter.count)
        assertTrue(sim.findViewById<TextView>(R.id.scoreText).text.endsWith("out of 100"))
        host.tap("btdDetailedAnalysis")
        host.waitFor("the full analysis") { host.activity is FootballAnalysisActivity }
    }

    @Test
    fun restartedMockWhereTheUserPicksFirstKeepsNoPicks() {
        val host = AppHost()
        val user = host.signIn("restarter")
        val main = host.launchMain()
        val ids = players(host).take(6)
        // a mock in progress, the user in the first slot of 4, six picks in
        val form = (0 until 4).joinToString("&") { "e$it=Team+$it&i$it=${it + 11}" } +
            ids.indices.joinToString("") { "&p$it=${ids[it]}" } + "&origin=android&teamCount=4&scoringSystem=PPR&round=2&totalRounds=5&universe=0&eligibilityRule=0"
        val sim = openSavedMock(host, main, user, form, inProgress = true)
        assertEquals(ids, sim.pickLog)
        sim.onNavigationRestartDraft(null)
        host.confirmAlert("Are you sure you want to restart this draft?")
        host.waitFor("the restarted draft") { host.activity is SimulatorActivity && host.activity !== sim }
        assertEquals(emptyList<Long>(), (host.activity as SimulatorActivity).pickLog)
    }

    /**
     * Saves the user's 4-team mock (the user in the first slot) as the legacy simulator does, opens
     * it from its list on the Drafts tab, and gives back its simulator.
     */
    private fun openSavedMock(host: AppHost, main: MainActivity, user: JSONObject, form: String, inProgress: Boolean): SimulatorActivity {
        val positions = URLEncoder.encode("QB,RB,WR,TE,BN", "UTF-8")
        AppHost.call("/draftwizard/json/saveMock?forceKey=${user.getString("apikey")}&userPos=0&positions=$positions&sport=nfl&inProgress=$inProgress", form)

        main.navController.navigate(R.id.nav_drafts)
        val list = { host.shown<DraftsFragment>()?.view?.findViewById<RecyclerView>(if (inProgress) R.id.inprogress_drafts_rv else R.id.my_drafts_rv) }
        host.waitFor("the mock on the Drafts tab") { list()?.findViewHolderForAdapterPosition(0) != null }
        host.find(list()!!.findViewHolderForAdapterPosition(0)!!.itemView) { it.hasOnClickListeners() }!!.performClick()
        host.waitFor("the simulator") { host.activity is SimulatorActivity }
        return host.activity as SimulatorActivity
    }

    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun webAnalyzerPostsTheDraftToItsPage() {
        val host = AppHost()
        host.signIn("webby")
        host.launchMain()
        val ids = players(host).take(20)
        // the draft as the legacy screens hand it on (AbstractDraftActivity.saveToIntent)
        val intent = Intent(host.context, WebAnalyzerActivity::class.java).putExtra("teamCount", 4).putExtra("userPos", 1)
            .putExtra("positionDesc", "QB,RB,WR,TE,BN").putExtra("scoringType", 2).putExtra("pickLog", ids.toLongArray())
        (0 until 4).forEach { intent.putExtra("teamName$it", "Team $it") }
        host.start(intent)
        val (url, form) = PostRecordingWebView.posted!!
        assertEquals(host.server + "/p1/analyzer/mobile.jsp", url)
        assertTrue(form.contains("&userPos=1&") && form.contains("&p19=${ids[19]}") && form.contains("&e1=My+Team"))

        val c = URL(url).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        val page = c.inputStream.bufferedReader().readText()
        assertTrue(page, page.contains("Your draft: ") && page.contains("My Team"))
        assertEquals(4, Regex("<tr><td>").findAll(page).count())
    }
}

/** WebView under Robolectric loads nothing; this keeps what the activity posts. */
@Implements(WebView::class)
class PostRecordingWebView : ShadowWebView() {
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        posted = url to String(postData)
    }

    companion object {
        var posted: Pair<String, String>? = null
    }
}
