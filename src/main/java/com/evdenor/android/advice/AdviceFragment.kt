/*
 * Shows a three-tab pager of feeds and fills it with results from a presenter. When the view is
 * created it shows a spinner dialog and asks the presenter for the latest news; swipe-to-refresh
 * sends the same request again. The presenter answers through displayLatestNews,
 * displayLatestArticles and dismissProgressDialog, each of which moves onto the UI thread before
 * touching views. Lists are passed to FeedTypePagerAdapter, which hands them to the matching tab
 * fragment. Back presses go to the nav_drafts destination instead of the default back behaviour.
 */
package com.evdenor.android.advice

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.advice.news.News
import com.evdenor.android.advice.news.NewsActivity
import com.evdenor.android.databinding.FragmentFeedPagerBinding
import com.google.android.gms.ads.AdRequest

import java.util.ArrayList

import org.parceler.Parcels

import timber.log.Timber

class AdviceFragment : Fragment(), FeedView {

    private var fragmentView: View? = null
    private var pagerAdapter: FeedTypePagerAdapter? = null
    private var presenter: FeedPresenterImpl? = null
    var binding: FragmentFeedPagerBinding? = null
    internal var sportsType: String? = null
    internal var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both the cast and the !! can throw, for example when the host is not MainActivity.
        // Either failure is logged, so attaching still succeeds.
        try {
            (activity as MainActivity?)!!.showMainToolbar()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The dialog belongs to the activity window, so it is dismissed together with the view.
     * Clearing binding makes later presenter callbacks skip the swipe container.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here, not with the view, so it survives view recreation.
        presenter = FeedPresenterImpl(context, this)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = (activity as MainActivity?)!!.navController
                navController.navigate(R.id.nav_drafts)
            }
        }
        // The fragment is the lifecycle owner, so this callback only intercepts back presses while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFeedPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adRequest = AdRequest.Builder().build()
        binding?.swipeContainer?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        // The child fragment manager makes the tab fragments belong to this fragment, not to the
        // activity.
        pagerAdapter = FeedTypePagerAdapter(getChildFragmentManager(), requireContext())
        binding?.viewPager?.offscreenPageLimit = 1
        binding?.viewPager?.adapter = pagerAdapter
        if (binding?.viewPager != null) {
            binding?.tabIndicator?.setupWithViewPager(binding?.viewPager)
        }
        // The refresh indicator is stopped later, when results arrive in displayLatestNews or
        // displayLatestArticles.
        binding?.swipeContainer?.setOnRefreshListener { presenter!!.getLatestNews() }

        // This runs on the main thread, so runOnUiThread creates the dialog at once, before the
        // request starts.
        displayProgressDialog()
        presenter!!.getLatestNews()

    }

    override fun displayLatestNews(newsList: ArrayList<News>) {
        if (activity != null) {
            // Switching to the UI thread lets the presenter call this from any thread.
            requireActivity().runOnUiThread {

                // The indicator is only reset if a swipe started it; a first load through the
                // dialog leaves it untouched.
                if (binding?.swipeContainer != null && binding?.swipeContainer!!.isRefreshing) {
                    binding?.swipeContainer?.isRefreshing = false
                }
                pagerAdapter!!.updateNews(newsList)
            }
        }
    }

    override fun displayLatestArticles(articleList: ArrayList<News>) {
        if (activity != null) {
            requireActivity().runOnUiThread {

                if (binding?.swipeContainer != null && binding?.swipeContainer!!.isRefreshing) {
                    binding?.swipeContainer?.isRefreshing = false
                }
                pagerAdapter!!.updateArticles(articleList)
            }
        }
    }


    fun displayProgressDialog() {
        if (activity != null) {
            requireActivity().runOnUiThread {
                // Each call builds a new dialog and replaces the reference, so only the latest one
                // can be dismissed later.
                progressDialog = ProgressDialog(this@AdviceFragment.context)
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog!!.setMessage(resources.getString(R.string.downloading_news))
                progressDialog!!.show()
            }
        }
    }

    override fun dismissProgressDialog() {
        if (activity != null) {
            requireActivity().runOnUiThread {
                // The null and isShowing checks make this harmless before the dialog exists or
                // after onDestroyView has cleared it.
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
            }
        }
    }


    fun startNewsActivity(news: News) {
        val newsIntent = Intent(context, NewsActivity::class.java)
        // News is wrapped with Parceler so it can travel as an intent extra. It is sent under the
        // key "news", with sportsType under "sportType".
        newsIntent.putExtra("news", Parcels.wrap<Any>(news))
        newsIntent.putExtra("sportType", sportsType)
        startActivity(newsIntent)
    }

    fun startNewsActivityWithTransition(news: News) {
        val newsIntent = Intent(context, NewsActivity::class.java)
        newsIntent.putExtra("news", Parcels.wrap<Any>(news))
        newsIntent.putExtra("sportType", sportsType)

        startActivity(newsIntent)
    }

    override fun onResume() {
        super.onResume()
    }
}
