/*
 * Serves a fixed set of three pages: news at 0, articles at 1 and podcast at 2. It keeps one
 * fragment per tab and passes updated lists to the news and article fragments. instantiateItem
 * keeps those references pointing at the fragments actually attached, so updates reach the visible
 * tabs.
 */
package com.evdenor.android.advice

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.evdenor.android.R
import com.evdenor.android.advice.article.ArticleFragment
import com.evdenor.android.advice.news.News
import com.evdenor.android.advice.news.NewsFragment
import com.evdenor.android.advice.podcast.PodcastFragment

import java.util.ArrayList

class FeedTypePagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var newsFragment = NewsFragment()
    private var articleFragment = ArticleFragment()
    private val podcastFragment = PodcastFragment()

    /**
     * Any position other than 0 or 1 falls through to the podcast title, so 2 gives
     * R.string.podcast.
     */
    fun getTabHeaderResource(position: Int): Int {
        when (position) {
            0 -> return R.string.news
            1 -> return R.string.articles
        }
        return R.string.podcast
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> newsFragment
            1 -> articleFragment
            2 -> podcastFragment
            else -> NewsFragment()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Keep the fragment the pager actually shows, which may be one restored by the manager.
        val fragment = super.instantiateItem(container, position)
        // The podcast reference is not synced because the adapter never sends data to it.
        when (position) {
            0 -> (fragment as? NewsFragment)?.let { newsFragment = it }
            1 -> (fragment as? ArticleFragment)?.let { articleFragment = it }
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val resource = getTabHeaderResource(position)
        return context.getString(resource)
    }

    override fun getCount(): Int {
        return 3
    }

    fun updateNews(newsList: ArrayList<News>) {
        // Before instantiateItem has run for position 0, this goes to the instance created with
        // the adapter.
        newsFragment.displayLatestNews(newsList)
    }

    fun updateArticles(articleList: ArrayList<News>) {
        articleFragment.displayLatestArticles(articleList)
    }
}
