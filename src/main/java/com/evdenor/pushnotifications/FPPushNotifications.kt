package com.evdenor.pushnotifications

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns false for a null context or no active network. On Q and later, a network with none of
 * cellular, Wi-Fi or Ethernet transport also counts as offline.
 */
fun isOnline(context: Context?): Boolean {
    if (context == null) return false
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val r =
            manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        if (r.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
        if (r.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
        if (r.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
    } else {
        // activeNetworkInfo is deprecated from Q, so it is read only on older releases.
        val networkInfo = manager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) return true
    }
    return false
}

/**
 * Gives null when the key is absent or its value is not a String, so a JSON number never comes
 * back as text.
 */
fun JSONObject.parseString(key: String): String? =
    if (has(key) && get(key) is String) {
        getString(key)
    } else {
        null
    }

/**
 * Only a value stored as an Int matches; a Long or a Double such as 3.0 gives null.
 */
fun JSONObject.parseInt(key: String): Int? =
    if (has(key) && get(key) is Int) {
        getInt(key)
    } else {
        null
    }

val String.fixedDictionaryKey: String
    get() = this.replace("newsAndroid", "newsApp")

val JSONArray.toStringArray: Array<String>
    get() {
        var fixedArr: MutableList<String> = arrayListOf()

        try {
            val len: Int = this.length()

            for (i in 0 until len) {
                fixedArr.add(this.getString(i))
            }
        } catch (e: JSONException) {}

        return fixedArr.toTypedArray()
    }
