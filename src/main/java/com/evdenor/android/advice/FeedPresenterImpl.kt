package com.evdenor.android.advice

import android.content.Context
import com.evdenor.android.advice.news.News
import com.evdenor.android.util.FPNetwork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Loads the news feed and the article feed from the partners server and hands each to the view.
 * Both requests run on background threads; the view hops to the UI thread itself.
 */
class FeedPresenterImpl(private val context: Context?, private val view: FeedView) {

    /**
     * Fetches both feeds. The progress dialog is dismissed once the news answer (or its failure)
     * is in; a failed feed is shown as an empty list.
     */
    fun getLatestNews() {
        FPNetwork(FPNetwork.PartnersServer, NEWS_PATH, object : FPNetwork.NetworkCallbackInterface {
            override fun onDownloadFinished(result: JSONObject) {
                view.displayLatestNews(parseNews(result, "news"))
                view.dismissProgressDialog()
            }

            override fun onDownloadFailed(result: String) {
                view.displayLatestNews(ArrayList())
                view.dismissProgressDialog()
            }
        }, context).download()
        FPNetwork(FPNetwork.PartnersServer, ARTICLES_PATH, object : FPNetwork.NetworkCallbackInterface {
            override fun onDownloadFinished(result: JSONObject) {
                view.displayLatestArticles(parseNews(result, "articles"))
            }

            override fun onDownloadFailed(result: String) {
                view.displayLatestArticles(ArrayList())
            }
        }, context).download()
    }

    companion object {
        const val NEWS_PATH = "api/v1/news.php?output=JSON&days=30&sport=NFL"
        const val ARTICLES_PATH = "api/v1/articles.php?output=JSON&sport=NFL"

        /**
         * The items of the named array, newest first as the server sends them; none when the key
         * is missing.
         */
        @JvmStatic
        fun parseNews(result: JSONObject, key: String): ArrayList<News> {
            val items = result.optJSONArray(key) ?: return ArrayList()
            return Gson().fromJson(items.toString(), object : TypeToken<ArrayList<News>>() {}.type)
        }
    }
}
