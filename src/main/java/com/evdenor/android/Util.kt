package com.evdenor.android

import android.content.Context
import android.preference.PreferenceManager
import com.evdenor.util.ServerUtils
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time and text helpers shared by the draft lists, the league tab and the articles.
 */
object Util {

    /**
     * How long ago a draft was made or started, from epoch milliseconds ("3 hours ago").
     */
    @JvmStatic
    fun draftTimeLapsed(time: Long): String = ServerUtils.getTimeSince(Date(time))

    /**
     * How long ago an article was published. Accepts epoch seconds or milliseconds, or a
     * "yyyy-MM-dd HH:mm:ss" date.
     */
    @JvmStatic
    fun getTimeAgo(published: Long?): String {
        if (published == null || published <= 0) return ""
        val millis = if (published < 100000000000L) published * 1000 else published
        return ServerUtils.getTimeSince(Date(millis))
    }

    @JvmStatic
    fun getTimeAgo(published: String?): String {
        if (published.isNullOrEmpty()) return ""
        published.toLongOrNull()?.let { return getTimeAgo(it) }
        return try {
            ServerUtils.getTimeSince(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(published))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Whole hours from now until the given epoch milliseconds (a draft's start); negative once it
     * has passed.
     */
    @JvmStatic
    fun getTimeLapsedInHours(time: Long): Int = ((time - System.currentTimeMillis()) / (60 * 60 * 1000L)).toInt()

    @JvmStatic
    fun getEncodedEmail(context: Context): String = URLEncoder.encode(PreferenceManager.getDefaultSharedPreferences(context).getString("email", "") ?: "", "UTF-8")
}
