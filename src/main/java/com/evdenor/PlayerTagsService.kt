/*
 * Background service that downloads the logged-in user's player tags each time it handles an
 * intent. It refills the shared PlayerTagsMap tag list and passes a map from each player id to its
 * tag to updatePlayerTags. No request is made without a non-empty API key.
 */
package com.evdenor

import android.app.IntentService
import android.content.Intent
import android.util.Log

import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.LogInService
import com.google.gson.Gson

import java.util.HashMap

import org.json.JSONObject

class PlayerTagsService : IntentService("PlayerTagsService") {
    private val JOB_ID = 1

    override fun onHandleIntent(intent: Intent?) {
        updatePlayerTags()
    }

    val playerTagMap = HashMap<Long, TagPlayer>()

    fun updatePlayerTags() {
        val apiKey = LogInService.getApiKey(applicationContext)

        // With a null or empty key, the download and its callback never run, so the shared data
        // keeps its old contents.
        if (apiKey != null && apiKey.length != 0) {
            FPNetwork(FPNetwork.P1Server, "tagPlayer?forceKey=" + LogInService.getApiKey(applicationContext), object : FPNetwork.NetworkCallbackInterfaceWithString {
                override fun onDownloadFinished(result: JSONObject?, resultId: String?) {
                    result?.let {
                        if(it.has("tags")){
                            PlayerTagsMap.getInstance().tagPlayerList.clear()
                            playerTagMap.clear()
                            val arrayTags = it.optJSONArray("tags")
                            Log.e("tagtext", arrayTags.toString())
                            // The range 0..length-1 is empty for a zero-length array, so an empty
                            // "tags" array leaves both the list and the map empty.
                            for (i in 0..arrayTags.length() - 1){
                                val items = arrayTags.get(i)
                                // Each element is serialized back to a string and parsed into a
                                // TagPlayer by a new Gson instance.
                                val tagPlayer = Gson().fromJson(items.toString(), TagPlayer::class.java)
                                PlayerTagsMap.getInstance().tagPlayerList.add(tagPlayer)
                                // If a player id appears under several tags, the last tag in the
                                // array wins, because later assignments overwrite earlier ones.
                                for(id in tagPlayer.playerIds){
                                   playerTagMap[id] = tagPlayer
                                }
                            }
                        }
                    }

                    // This also runs for a null result. playerTagMap is cleared only with the list
                    // above, so without "tags" ids from an earlier download in the same instance remain.
                    PlayerTagsMap.getInstance().updatePlayerTags(playerTagMap)
                }

                // A failed download is only logged; the shared map and list stay as they were.
                override fun onDownloadFailed(result: String?) {
                    Log.e("PlayerTagsService", "failed")
                }
            }).download()
        }
    }
}
