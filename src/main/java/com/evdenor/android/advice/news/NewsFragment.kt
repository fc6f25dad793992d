/*
 * Shows a scrolling news list, opens NewsActivity for a tapped item and tries to keep the scroll
 * position across pauses. As on the article screen, a FeedPresenterImpl created in onCreate is
 * asked for news once the RecyclerView and NewsListAdapater are in place, and its reply arrives
 * through displayLatestNews. The first fully visible position is stored in a companion field in
 * onPause, scrolled back to in onResume and then reset to 0. displayLatestNews scrolls to whatever
 * value is stored when the list arrives.
 */
package com.evdenor.android.advice.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdenor.android.advice.FeedPresenterImpl
import com.evdenor.android.advice.FeedView
import com.evdenor.android.databinding.FragmentNewsBinding

import org.parceler.Parcels

class NewsFragment : Fragment(), FeedView {
    private var newsListAdapater: NewsListAdapater? = null
    private var presenter: FeedPresenterImpl? = null
    private var sportType: String? = null
    var binding : FragmentNewsBinding? = null

    override fun dismissProgressDialog() {}

    private var fragmentView : View? = null

    override fun displayLatestNews(newsList: ArrayList<News>?) {
        if (activity != null) {
            activity!!.runOnUiThread {
                if (newsListAdapater != null) {
                    newsListAdapater!!.updateNews(newsList)
                    // Restore the scroll position saved in onPause
                    try {
                        (binding?.feedRecyclerView?.layoutManager as LinearLayoutManager).scrollToPosition(currentVisiblePosition.toInt())
                    } catch (e: Exception) {
                        Log.e(TAG, "Unable to scroll to position")
                    }
                }
            }
        }
    }

    override fun displayLatestArticles(articleList: ArrayList<News>?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = FeedPresenterImpl(requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = FragmentNewsBinding.inflate(inflater,container,false)
        return binding?.root




    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        newsListAdapater = NewsListAdapater(context, ArrayList()) {
            startNewsActivity(it!!)
        }


        val linearLayoutManager = LinearLayoutManager(this.activity)
        binding?.feedRecyclerView?.layoutManager = linearLayoutManager
        binding?.feedRecyclerView?.adapter = newsListAdapater

        presenter?.getLatestNews()
    }

    fun startNewsActivity(news: News) {
        if (getActivity() != null) {
            getActivity()!!.runOnUiThread {
                val intent = Intent(context, NewsActivity::class.java)
                // The whole News object travels wrapped by Parceler, so NewsActivity receives it
                // rather than separate fields as on the article screen.
                intent.putExtra("news", Parcels.wrap(news))
                intent.putExtra("sportType", "nfl")
                startActivity(intent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val layoutManager = binding?.feedRecyclerView?.layoutManager
        // Returns NO_POSITION (-1) when no row is fully visible, and that value is stored as it
        // is.
        currentVisiblePosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition().toLong()
    }

    override fun onResume() {
        super.onResume()
        val layoutManager = binding?.feedRecyclerView?.layoutManager
        (layoutManager as LinearLayoutManager).scrollToPosition(currentVisiblePosition.toInt())
        // Reset so a later resume starts at the top unless onPause records a new position.
        currentVisiblePosition = 0
    }

    companion object {
        private const val TAG = "NewsFragment"

        /**
         * Held in the companion object, so the value is shared by every NewsFragment instance and
         * outlives any one view.
         */
        private var currentVisiblePosition: Long = 0
    }


}
