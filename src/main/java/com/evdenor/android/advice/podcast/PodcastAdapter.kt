/*
 * Shows feed episodes in a RecyclerView, one row each, with the title and a line of relative age
 * plus duration. Tapping any row logs an event and opens the external listening page through
 * goToPlayMusicPodcast. The age is measured against the current clock at bind time, so the text
 * only changes when a row is rebound.
 */
package com.evdenor.android.advice.podcast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R
import com.evdenor.android.util.Helpers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PodcastAdapter(val context: Context?, val podcastList: List<ItemNew>?): RecyclerView.Adapter<PodcastAdapter.ViewHolder>() {

    // RSS pubDate values use English day and month names
    val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val podcast = podcastList!![position]
        holder.title.text = podcast.podcastTitle
        // Example: published two hours ago with duration 45:10 gives "2 hours ago - 45:10"; an
        // unparsable date gives just " - 45:10".
        holder.descriptionText.text = getPodcastTimeAgo(podcast.pubDate!!) + " - " + podcast.duration
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_podcast, parent, false)
        // The listener is set once per created view rather than per bind, since every row opens
        // the same page whatever its position.
        view.setOnClickListener {
            Helpers.logFirebaseEvent("podcast_episode_tap", context)
            goToPlayMusicPodcast(context)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return podcastList?.size ?: 0
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.podcast_title)
        val descriptionText: TextView = itemView.findViewById(R.id.podcast_info)
    }

    /**
     * Picks the largest unit reached: days once 24 hours have passed, then hours from one hour,
     * otherwise minutes. TimeUnit conversion truncates, so 47 hours 59 minutes reads "1 day ago".
     */
    fun getPodcastTimeAgo(dateString: String): String {
        try {
            val simpleDate = simpleDateFormat.parse(dateString)
            val currentDate: Date = Date()
            val minute = TimeUnit.MILLISECONDS.toMinutes(currentDate.time - simpleDate.time)
            val hour = TimeUnit.MILLISECONDS.toHours(currentDate.time - simpleDate.time)
            val day = TimeUnit.MILLISECONDS.toDays(currentDate.time - simpleDate.time)
            return when {
                hour >= 24 -> {
                    if (day == 1.toLong()) {
                        "$day day ago"
                    } else {
                        "$day days ago"
                    }
                }
                hour >= 1 -> {
                    if (hour == 1.toLong()) {
                        "$hour hour ago"
                    } else {
                        "$hour hours ago"
                    }
                }
                else -> {
                    "$minute minutes ago"
                }
            }
        } catch (e: Exception) {
            // Any parse failure yields an empty age, so the row still binds.
            return ""
        }
    }
}
