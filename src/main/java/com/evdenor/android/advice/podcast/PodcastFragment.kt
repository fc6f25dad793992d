/*
 * Loads a podcast RSS feed with Retrofit and Simple XML and fills the fragment's RecyclerView with
 * a PodcastAdapter, choosing the feed from the app's NFL or MLB configuration. The view binding is
 * inflated in onCreateView. onViewCreated then wires the listen button and starts one request,
 * which shows a loading dialog until the response or failure callback dismisses it. When neither
 * configuration is active, no request is made and the list stays empty.
 */
package com.evdenor.android.advice.podcast

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentPodcastBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import okhttp3.OkHttpClient
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

class PodcastFragment() : Fragment() {

    internal var call: Call<List<Podcast>>? = null
    /**
     * Shared by both loaders and their callbacks; each load replaces it, so the callbacks dismiss
     * whichever dialog was created last.
     */
    internal var progressDialog: SweetAlertDialog? = null
    internal var isVisibleToUser: Boolean = false
    internal var fragmentView: View? = null
    internal var playMusicButton: Button? = null
    /**
     * Set in onCreateView; the callbacks reach it only through safe calls, so a null binding turns
     * the adapter assignment into a no-op.
     */
    var binding: FragmentPodcastBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Helpers.logFirebaseEvent("advice_podcast_view", context)
        binding = FragmentPodcastBinding.inflate(inflater, container, false)
        fragmentView = binding?.root
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // Looked up on the root view saved in onCreateView, which is the same view passed in here.
        playMusicButton = fragmentView?.findViewById(R.id.podcast_buttton)
        playMusicButton?.setOnClickListener {
            goToPlayMusicPodcast(context)
        }

        // NFL is checked first, so if both flags were set only the NFL feed would load.
        if (ConfigUtils.isNFL()) {
            getNFLPodcastList()
        }
        else if (ConfigUtils.isMLB()) {
            getMLBPodcastList()
        }
    }

    private fun getMLBPodcastList() {
        // A fresh Retrofit instance and OkHttp client are built per load; the builder needs a base
        // URL, but this request ignores it because the call passes an absolute address through
        // @Url.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://podcast.example/")
                .client(OkHttpClient())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(Persister(AnnotationStrategy())))
                .build()
        progressDialog = Helpers.createLoadingIndidcator(context, "Loading")
        val service = retrofit.create(MLBPodcastService::class.java)
        val call = service.listRepos("https://feeds.soundcloud.com/users/soundcloud:users:209959459")
        // Retrofit on Android runs these callbacks on the main thread, which allows the direct
        // view updates below.
        call.enqueue(object : Callback<PodcastJava> {
            override fun onResponse(call: Call<PodcastJava>, response: Response<PodcastJava>) {
                try {
                    // body() is null for non-2xx responses; the adapter then gets a null list and
                    // shows no rows.
                    val podcast = response.body()
                    binding?.recyclerView?.adapter = PodcastAdapter(context, podcast?.feedChannelNew?.itemList)
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                } catch (e: Exception) {
                }
                // The dialog is closed after either outcome, including when adapter setup throws,
                // because the catch above swallows the exception.
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

            override fun onFailure(call: Call<PodcastJava>, t: Throwable) {
                // Network and XML conversion errors arrive here; only the message is logged, and
                // the list keeps whatever it showed before.
                Log.e("PodcastFragment", t.message ?: "")
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    fun getNFLPodcastList() {
        // A property value ending in one or more slashes loses them before the partner path is
        // appended, so the rss path below resolves to that server's partners/podcast/rss.
        val retrofit = Retrofit.Builder()
                // The server setting, when set, serves the feed under /partners/podcast/.
                .baseUrl(System.getProperty("draftwizard.server")?.let { it.trimEnd('/') + "/partners/podcast/" } ?: "http://podcast.example/")
                .client(OkHttpClient())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(Persister(AnnotationStrategy())))
                .build()
        progressDialog = Helpers.createLoadingIndidcator(context, "Loading")
        val service = retrofit.create(NFLPodcastService::class.java)
        // Takes no URL, so the request path is the @GET value resolved against the base URL above.
        val call = service.listRepos()
        call.enqueue(object : Callback<PodcastJava> {
            override fun onResponse(call: Call<PodcastJava>, response: Response<PodcastJava>) {
                try {
                    val podcast = response.body()
                    // Same handling as the MLB loader: a null body or a missing channel gives an
                    // empty list.
                    binding?.recyclerView?.adapter = PodcastAdapter(context, podcast?.feedChannelNew?.itemList)
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                } catch (e: Exception) {
                }
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

            override fun onFailure(call: Call<PodcastJava>, t: Throwable) {
                Log.e("PodcastFragment", t.message ?: "")
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        })
    }

    interface NFLPodcastService {
        /**
         * A relative path, resolved against the base URL; Retrofit requires that base URL to end
         * in a slash, which both branches of the builder call satisfy.
         */
        @GET("rss")
        fun listRepos(): Call<PodcastJava>
    }

    interface MLBPodcastService {
        @GET
        fun listRepos(@Url url: String): Call<PodcastJava>
    }
}
