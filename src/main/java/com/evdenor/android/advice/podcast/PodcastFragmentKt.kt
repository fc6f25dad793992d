/*
 * Opens the external listening page for the active configuration with an ACTION_VIEW intent, after
 * logging a tap event; JvmName lets Java call it as PodcastFragmentKt.goToPlayMusicPodcast.
 */
@file:JvmName("PodcastFragmentKt")

package com.evdenor.android.advice.podcast

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers

fun goToPlayMusicPodcast(context: Context?) {
    Helpers.logFirebaseEvent("podcast_listen_tap", context)
    if (ConfigUtils.isNFL()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://podcasts.google.com/feed/aHR0cDovL2ZhbnRhc3lwcm9zLmxpYnN5bi5jb20vcnNz?sa=X"))
        // With a null context the event is still logged but nothing opens; when neither
        // configuration matches, nothing opens either.
        context?.startActivity(intent)
    }
    else if (ConfigUtils.isMLB()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://podcasts.google.com/?feed=aHR0cHM6Ly9mZWVkcy5zb3VuZGNsb3VkLmNvbS91c2Vycy9zb3VuZGNsb3VkOnVzZXJzOjIwOTk1OTQ1OS9zb3VuZHMucnNz"))
        context?.startActivity(intent)
    }
}
