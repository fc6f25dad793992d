/*
 * Shows one news item full screen: title, quote, analysis, author with time-ago, position and
 * player picture. onCreate takes the item either parceled under "news", shown at once, or as an id
 * under "news_id", which loadNews fetches and hands to displayNews on the main thread. onDestroy
 * clears the shared binding, so a fetch that finishes late changes nothing; fromPush, set in
 * onCreate, decides in onBackPressed whether home is started first.
 */
package com.evdenor.android.advice.news

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.Util
import com.evdenor.android.advice.FeedPresenterImpl
import com.evdenor.android.databinding.ActivityNewsBinding
import com.evdenor.android.util.FPNetwork
import com.squareup.picasso.Picasso
import org.json.JSONObject
import org.parceler.Parcels

/**
 * One news item in full. It comes wrapped under "news" from the feed, or as "news_id" from a push
 * (from_push), in which case it is fetched from the news feed by its id.
 */
class NewsActivity : AppCompatActivity() {
    /**
     * Nullable so onDestroy can release the views; displayNews returns early while it is null.
     */
    var binding: ActivityNewsBinding? = null
    private var fromPush = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        fromPush = intent.getBooleanExtra("from_push", false)
        binding!!.appBarLayout.toolbarTitleTv.text = getString(R.string.news)
        binding!!.appBarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding!!.appBarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }

        // A parceled item wins over an id; with neither extra the screen shows only its toolbar.
        val wrapped = intent.getParcelableExtra<Parcelable>("news")
        val newsId = intent.getStringExtra("news_id")
        if (wrapped != null) {
            displayNews(Parcels.unwrap<News>(wrapped))
        } else if (newsId != null) {
            loadNews(newsId)
        }
    }

    private fun loadNews(newsId: String) {
        // The id is appended to the news path as a query parameter; the parsed "news" items are
        // then searched for that id, so a reply without it shows nothing.
        FPNetwork(FPNetwork.PartnersServer, FeedPresenterImpl.NEWS_PATH + "&id=" + newsId, object : FPNetwork.NetworkCallbackInterface {
            override fun onDownloadFinished(result: JSONObject) {
                val news = FeedPresenterImpl.parseNews(result, "news").firstOrNull { it.id == newsId }
                // Views may be touched only on the main thread; a null match leaves the screen as
                // it is.
                runOnUiThread { if (news != null) displayNews(news) }
            }

            override fun onDownloadFailed(result: String) {}
        }, this).download()
    }

    fun displayNews(news: News) {
        val binding = binding ?: return
        binding.titleTv.text = news.title
        binding.quoteTv.text = news.quote
        binding.impactTv.text = news.content
        // Author "A" and time-ago "2h" give "A - 2h"; a null author or an empty time-ago drops
        // that part and its dash.
        binding.authorTv.text = listOfNotNull(news.author, Util.getTimeAgo(news.published).ifEmpty { null }).joinToString(" - ")
        binding.positionTv.text = news.position ?: ""
        binding.positionTv.visibility = if (news.position.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!news.fullImageUrl.isNullOrEmpty()) {
            Picasso.get().load(news.fullImageUrl).into(binding.playerIv)
        }
    }

    /**
     * Opened from a push this screen is the only one of its task, so back leads to the app's home.
     */
    override fun onBackPressed() {
        if (fromPush) {
            // Started before super finishes this screen, so the user lands on home instead of
            // leaving the app.
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
