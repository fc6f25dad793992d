package com.evdenor.android.shell

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.R
import com.evdenor.android.advice.AdviceFragment
import com.evdenor.android.advice.article.ArticleFragment
import com.evdenor.android.advice.article.ArticleWebActivity
import com.evdenor.android.advice.news.NewsActivity
import com.evdenor.android.advice.news.NewsFragment
import com.evdenor.android.advice.podcast.PodcastFragment
import com.evdenor.android.shell.ShellTestSupport.launchMain
import com.evdenor.android.shell.ShellTestSupport.nextStarted
import com.evdenor.android.shell.ShellTestSupport.prefs
import com.evdenor.android.shell.ShellTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Advice tab: news, the news detail, articles and podcasts from the stub server (J1-J4). */
@RunWith(AndroidJUnit4::class)
class AdviceJobsTest {

    @Before
    fun features() {
        ShellTestSupport.keepRunningOnBackgroundErrors()
        ShellTestSupport.base
        prefs().edit().putBoolean("leagueImports", true).putBoolean("cheatSheetCreator", true).commit()
    }

    private fun openAdvice(): AdviceFragment {
        val main = launchMain()
        main.bottom_navigation.selectedItemId = R.id.nav_advice
        waitFor { main.navController.currentDestination?.id == R.id.nav_advice }
        return main.navHostFragment.childFragmentManager.fragments.filterIsInstance<AdviceFragment>().single()
    }

    private inline fun <reified T : Fragment> AdviceFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.feed_recyclerView)

    @Test
    fun newsFeedOpensTheNewsDetail() {
        val advice = openAdvice()
        val news = advice.page<NewsFragment>().list()
        waitFor { ShellTestSupport.firstRow(news) != null }
        ShellTestSupport.firstRow(news)!!.performClick()
        waitFor { true }
        val detail = Robolectric.buildActivity(NewsActivity::class.java, nextStarted(NewsActivity::class.java)).setup().get()
        assertTrue(detail.binding!!.titleTv.text.isNotEmpty())
    }

    @Test
    fun pullToRefreshReloadsTheFeeds() {
        val advice = openAdvice()
        val news = advice.page<NewsFragment>().list()
        waitFor { (news.adapter?.itemCount ?: 0) > 0 && advice.progressDialog?.isShowing == false }
        // the first loads are in; the list is emptied so that only the refresh can fill it again
        (news.adapter as com.evdenor.android.advice.news.NewsListAdapater).updateNews(ArrayList())
        assertEquals(0, news.adapter!!.itemCount)
        advice.binding!!.swipeContainer.isRefreshing = true
        // the swipe's listener asks the server again
        val refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        refresh.isAccessible = true
        (refresh.get(advice.binding!!.swipeContainer) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { news.adapter!!.itemCount > 0 && !advice.binding!!.swipeContainer.isRefreshing }
    }

    @Test
    fun articleOpensInTheReader() {
        val advice = openAdvice()
        advice.binding!!.viewPager.currentItem = 1
        waitFor { advice.childFragmentManager.fragments.any { it is ArticleFragment && it.view != null } }
        val articles = advice.page<ArticleFragment>().list()
        waitFor { ShellTestSupport.firstRow(articles) != null }
        ShellTestSupport.firstRow(articles)!!.performClick()
        waitFor { true }
        val open = nextStarted(ArticleWebActivity::class.java)
        val reader = Robolectric.buildActivity(ArticleWebActivity::class.java, open).setup().get()
        assertEquals(open.getStringExtra("article_url"), shadowOf(reader.binding!!.wvArticleWebActivity).lastLoadedUrl)
        assertTrue(open.getStringExtra("article_url")!!.startsWith(ShellTestSupport.base))
    }

    @Test
    fun articlePushFindsTheArticleByItsId() {
        val first = ShellTestSupport.post("partners/api/v1/articles.php?output=JSON&sport=NFL", "").getJSONArray("articles").getJSONObject(0)
        val open = Intent(ShellTestSupport.app, ArticleWebActivity::class.java).putExtra("post_id", first.getString("post_id")).putExtra("from_push", true)
        val reader = Robolectric.buildActivity(ArticleWebActivity::class.java, open).setup().get()
        waitFor { shadowOf(reader.binding!!.wvArticleWebActivity).lastLoadedUrl != null }
        assertEquals(first.getString("url"), shadowOf(reader.binding!!.wvArticleWebActivity).lastLoadedUrl)
    }

    @Test
    fun newsPushFindsTheNewsByItsId() {
        val first = ShellTestSupport.post("partners/api/v1/news.php?output=JSON&days=30&sport=NFL", "").getJSONArray("news").getJSONObject(0)
        val open = Intent(ShellTestSupport.app, NewsActivity::class.java).putExtra("news_id", first.getString("id")).putExtra("from_push", true)
        val detail = Robolectric.buildActivity(NewsActivity::class.java, open).setup().get()
        waitFor { detail.binding!!.titleTv.text.toString() == first.getString("title") }
    }

    @Test
    fun podcastTapHandsItsLinkOn() {
        val advice = openAdvice()
        advice.binding!!.viewPager.currentItem = 2
        waitFor { advice.childFragmentManager.fragments.any { it is PodcastFragment && it.view != null } }
        val podcasts = advice.page<PodcastFragment>().binding!!.recyclerView
        waitFor { ShellTestSupport.firstRow(podcasts) != null }
        ShellTestSupport.firstRow(podcasts)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, org.robolectric.Shadows.shadowOf(ShellTestSupport.app).nextStartedActivity.action)
    }
}
