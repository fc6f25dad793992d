/*
 * Loads either a given address or, given only a post id, fetches the article feed filtered by that
 * id and loads the matching item's address. onCreate sets up the toolbar, the web view and the
 * text-size bar, then picks the source. loadArticle does the fetch and applies the result on the
 * UI thread. The nullable binding is shared by onCreate, the network callback and onDestroy, which
 * clears it so that a late answer does nothing.
 */
package com.evdenor.android.advice.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.advice.FeedPresenterImpl
import com.evdenor.android.databinding.ActivityArticleWebBinding
import com.evdenor.android.util.FPNetwork
import org.json.JSONObject

/**
 * Reads one article in a web view, with a bar to set the text size. The article comes as
 * "article_url" from the feed, or as "post_id" from a push (from_push), in which case its address
 * is looked up in the article feed.
 */
class ArticleWebActivity : AppCompatActivity() {
    var binding: ActivityArticleWebBinding? = null
    private var fromPush = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleWebBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        fromPush = intent.getBooleanExtra("from_push", false)
        // A local non-null copy, captured by the listeners below.
        val binding = binding!!
        binding.tbArticleWebActivity.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.tbArticleWebActivity.setNavigationOnClickListener { onBackPressed() }
        binding.tbArticleWebActivity.title = intent.getStringExtra("article_title") ?: ""
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to a browser.
        binding.wvArticleWebActivity.webViewClient = WebViewClient()
        binding.wvArticleWebActivity.settings.javaScriptEnabled = true

        // The bar's 0..100 maps to 50%..250% of the normal text size; it starts at 100%.
        binding.fontLL.visibility = View.GONE
        binding.fontIcon.setOnClickListener {
            binding.fontLL.visibility = if (binding.fontLL.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.articleWebFontSeek.max = 100
        // Set before the listener is attached, so it does not fire now; the web view keeps its own
        // default zoom until the bar is moved.
        binding.articleWebFontSeek.progress = 25
        binding.articleWebFontSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.wvArticleWebActivity.settings.textZoom = textZoom(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        val url = intent.getStringExtra("article_url")
        val postId = intent.getStringExtra("post_id")
        // An address takes precedence over a post id; with neither, the page stays blank.
        if (!url.isNullOrEmpty()) {
            binding.wvArticleWebActivity.loadUrl(url)
        } else if (postId != null) {
            loadArticle(postId)
        }
    }

    private fun loadArticle(postId: String) {
        FPNetwork(FPNetwork.PartnersServer, FeedPresenterImpl.ARTICLES_PATH + "&id=" + postId, object : FPNetwork.NetworkCallbackInterface {
            override fun onDownloadFinished(result: JSONObject) {
                // Takes the first item whose postId equals the requested one; if none is found,
                // the page is left unchanged.
                val article = FeedPresenterImpl.parseNews(result, "articles").firstOrNull { it.postId == postId }
                // The callback may run off the UI thread, so the views are touched only inside
                // runOnUiThread.
                runOnUiThread {
                    // Re-read when the block runs: after onDestroy it is null, and the article is
                    // dropped.
                    val binding = binding
                    if (article?.url != null && binding != null) {
                        binding.tbArticleWebActivity.title = article.title
                        binding.wvArticleWebActivity.loadUrl(article.url)
                    }
                }
            }

            override fun onDownloadFailed(result: String) {}
        }, this).download()
    }

    override fun onBackPressed() {
        if (fromPush) {
            // When the screen was opened from a push, back starts MainActivity before this screen
            // finishes, so the user lands in the app.
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * For example, progress 25 gives 100 and progress 100 gives 250.
         */
        fun textZoom(progress: Int): Int = 50 + progress * 2
    }
}
