/*
 * Drives the Advice tab's pages against the stub server. openAdvice launches the main screen,
 * selects the tab, and returns the AdviceFragment from the nav host; each page's fragment is then
 * found through that fragment's child fragment manager. firstRow lays out a list so row 0 has a
 * view, and open taps it; each test then checks where the tap led. The two push tests skip the tab
 * and start the detail screens with only an id and from_push, then compare the result with the
 * first item the server lists.
 */
package com.evdenor.android.shell

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.R
import com.evdenor.android.advice.AdviceFragment
import com.evdenor.android.advice.article.ArticleFragment
import com.evdenor.android.advice.article.ArticleWebActivity
import com.evdenor.android.advice.news.NewsActivity
import com.evdenor.android.advice.news.NewsFragment
import com.evdenor.android.advice.podcast.PodcastFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Advice tab: news, the news detail, articles and podcasts from the stub server. */
@RunWith(AndroidJUnit4::class)
class AdviceJobsTest {
    private val host = AppHost()

    @Before
    fun features() {
        // commit() writes the flags synchronously, before any test launches the main screen.
        AppHost.preferences(host.context).edit().putBoolean("leagueImports", true).putBoolean("cheatSheetCreator", true).commit()
    }

    private fun openAdvice(): AdviceFragment {
        val main = host.launchMain()
        main.bottom_navigation.selectedItemId = R.id.nav_advice
        // Setting the selected item navigates; fragments are searched only once the nav controller
        // is on the advice tab.
        host.waitFor("the advice tab") { main.navController.currentDestination?.id == R.id.nav_advice }
        // single() fails if there is no AdviceFragment or more than one.
        return main.navHostFragment.childFragmentManager.fragments.filterIsInstance<AdviceFragment>().single()
    }

    /**
     * Returns the first page of that type; it throws if the page has not been created, which is
     * why the articles and podcasts tests wait for their page first.
     */
    private inline fun <reified T : Fragment> AdviceFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.feed_recyclerView)

    /** The list's first row, laid out as a screen of 1080x1920 would show it; null while the list is empty. */
    private fun firstRow(list: RecyclerView): View? {
        // An empty list has no row to lay out; returning null keeps the caller's wait polling.
        if ((list.adapter?.itemCount ?: 0) == 0) return null
        // Rows get views only after layout, so each poll measures and lays out the list again at a
        // screen's size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)?.itemView
    }

    /** Waits for the list's first row and taps it; what it opens is left to the caller. */
    private fun open(list: RecyclerView) {
        host.waitFor("the first row") { firstRow(list) != null }
        firstRow(list)!!.performClick()
    }

    @Test
    fun newsFeedOpensTheNewsDetail() {
        open(openAdvice().page<NewsFragment>().list())
        host.waitFor("the news detail") { (host.activity as? NewsActivity)?.binding?.titleTv?.text?.isNotEmpty() == true }
    }

    @Test
    fun pullToRefreshReloadsTheFeeds() {
        val advice = openAdvice()
        // the pull acts on the pages
        assertSame(advice.binding!!.swipeContainer, advice.binding!!.viewPager.parent)
        val news = advice.page<NewsFragment>().list()
        host.waitFor("the first loads") { (news.adapter?.itemCount ?: 0) > 0 && advice.progressDialog?.isShowing == false }
        // the first loads are in; the list is emptied so that only the refresh can fill it again
        (news.adapter as com.evdenor.android.advice.news.NewsListAdapater).updateNews(ArrayList())
        assertEquals(0, news.adapter!!.itemCount)
        // The spinner is set by hand because onRefresh is called directly below; the wait then
        // needs it cleared, which shows the refresh finished.
        advice.binding!!.swipeContainer.isRefreshing = true
        // the swipe's listener asks the server again
        val refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        refresh.isAccessible = true
        (refresh.get(advice.binding!!.swipeContainer) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.waitFor("the refresh") { news.adapter!!.itemCount > 0 && !advice.binding!!.swipeContainer.isRefreshing }
    }

    @Test
    fun articleOpensInTheReader() {
        val advice = openAdvice()
        // Pager position 1 holds the articles page, and position 2 the podcasts page.
        advice.binding!!.viewPager.currentItem = 1
        host.waitFor("the articles page") { advice.childFragmentManager.fragments.any { it is ArticleFragment && it.view != null } }
        open(advice.page<ArticleFragment>().list())
        host.waitFor("the reader") { host.activity is ArticleWebActivity }
        val reader = host.activity as ArticleWebActivity
        val url = reader.intent.getStringExtra("article_url")!!
        // The reader loads exactly the URL it was handed, and that URL points at the stub server.
        assertEquals(url, shadowOf(reader.binding!!.wvArticleWebActivity).lastLoadedUrl)
        assertTrue(url.startsWith(AppHost.server))
    }

    @Test
    fun articlePushFindsTheArticleByItsId() {
        val first = AppHost.call("/partners/api/v1/articles.php?output=JSON&sport=NFL", "").getAsJsonArray("articles")[0].asJsonObject
        // Only the id is given, so the reader must look the article up to find its URL.
        val open = Intent(host.context, ArticleWebActivity::class.java).putExtra("post_id", first.get("post_id").asString).putExtra("from_push", true)
        val reader = host.start(open) as ArticleWebActivity
        // Waits for any load, then checks it was the first article's URL.
        host.waitFor("the article") { shadowOf(reader.binding!!.wvArticleWebActivity).lastLoadedUrl != null }
        assertEquals(first.get("url").asString, shadowOf(reader.binding!!.wvArticleWebActivity).lastLoadedUrl)
    }

    @Test
    fun newsPushFindsTheNewsByItsId() {
        val first = AppHost.call("/partners/api/v1/news.php?output=JSON&days=30&sport=NFL", "").getAsJsonArray("news")[0].asJsonObject
        val open = Intent(host.context, NewsActivity::class.java).putExtra("news_id", first.get("id").asString).putExtra("from_push", true)
        val detail = host.start(open) as NewsActivity
        host.waitFor("the news") { detail.binding!!.titleTv.text.toString() == first.get("title").asString }
    }

    @Test
    fun podcastTapHandsItsLinkOn() {
        val advice = openAdvice()
        advice.binding!!.viewPager.currentItem = 2
        host.waitFor("the podcasts page") { advice.childFragmentManager.fragments.any { it is PodcastFragment && it.view != null } }
        // laid out as a screen of 1080x1920, the pages fill all below the tabs
        advice.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        advice.requireView().layout(0, 0, 1080, 1920)
        // The pager fills the height left below the tabs: with the tab background ending at 200,
        // the pager is 1720 high.
        assertEquals(1920 - advice.binding!!.tabBackground.bottom, advice.binding!!.viewPager.height)
        open(advice.page<PodcastFragment>().binding!!.recyclerView)
        // The tap starts a view intent; nextStartedActivity reads it from the shadow context
        // without running it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.context).nextStartedActivity.action)
    }
}
