/*
 * Shows a scrolling list of articles and opens a detail screen when one is tapped. The fragment
 * creates a FeedPresenterImpl in onCreate with itself as the FeedView, builds the RecyclerView and
 * its ArticleListAdapter once the view exists, then asks the presenter for the feed. Results come
 * back through displayLatestArticles, which hands them to the adapter on the main thread;
 * displayLatestNews and dismissProgressDialog do nothing here. A tap goes from the adapter's row
 * click to ArticleClickListener and on to openArticleWebActivity, which packs the article's fields
 * as extras for ArticleWebActivity.
 */
package com.evdenor.android.advice.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdenor.android.Util
import com.evdenor.android.advice.FeedPresenterImpl
import com.evdenor.android.advice.FeedView
import com.evdenor.android.advice.news.News
import com.evdenor.android.databinding.FragmentNewsBinding

class ArticleFragment : Fragment(), FeedView {
    private var TAG = "ArticleFragment"
    private var articleListAdapter: ArticleListAdapter? = null
    private var presenter: FeedPresenterImpl? = null
    private var sportType: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so each use goes through a safe call and
     * does nothing once the view is gone.
     */
    var binding : FragmentNewsBinding? = null

    override fun onAttach(context: Context) { super.onAttach(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = FeedPresenterImpl(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
         binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts with an empty list that it owns, and updateArticle later replaces
        // that list's contents in place.
        articleListAdapter = ArticleListAdapter(requireContext(), ArrayList<News>(), object : ArticleClickListener {
                override fun onArticleClick(article: News) {
                    openArticleWebActivity(article)
                }
            })

        val linearLayoutManager = LinearLayoutManager(this.activity)
        binding?.feedRecyclerView?.layoutManager = linearLayoutManager
        binding?.feedRecyclerView?.adapter = articleListAdapter

        // Runs after the adapter is attached, because the reply is delivered into
        // articleListAdapter.
        presenter!!.getLatestNews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            binding = null
        }
    }

    override fun dismissProgressDialog() {}

    override fun displayLatestNews(newsList: ArrayList<News>?) {}

    override fun displayLatestArticles(newsList: ArrayList<News>) {
        if (activity != null) {
            // Posted to the main thread so the adapter changes there whatever thread the presenter
            // calls from; if the fragment is detached, the list is dropped.
            activity!!.runOnUiThread {
                if (articleListAdapter != null) {
                    articleListAdapter!!.updateArticle(newsList)
                }
            }
        }
    }

    fun openArticleWebActivity(article: News) {
        if (getActivity() != null) {
            getActivity()!!.runOnUiThread {
                val intent = Intent(context, ArticleWebActivity::class.java)

                intent.putExtra("article_url", article.url)
                intent.putExtra("article_title", article.title)
                intent.putExtra("imageURL", article.fullImageUrl)
                intent.putExtra("articleAuthor", article.author)
                // The time text is worked out when the article is opened, not taken from the list
                // row.
                intent.putExtra("articleTime", Util.getTimeAgo(article.published))
                intent.putExtra("post_id", article.postId)
                intent.putExtra("sportType", sportType)
                startActivity(intent)
            }
        }
    }

    interface ArticleClickListener {
        fun onArticleClick(article: News)
    }

}
