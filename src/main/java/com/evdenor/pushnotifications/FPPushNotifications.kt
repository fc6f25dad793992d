package com.evdenor.pushnotifications

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log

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

/**
 * The app's push identity and topic subscriptions. The user's email and device token, the topics
 * subscribed and unsubscribed per app key and per email, and the pushes opened are kept in the
 * "FPPushNotifications" preferences; the context of the latest call is remembered for the calls
 * that take none.
 */
object FPPushNotifications {
    private const val PREFERENCES = "FPPushNotifications"
    private const val TAG = "FPPushNotifications"

    private var context: Context? = null

    private fun preferences(ctx: Context): SharedPreferences {
        context = ctx.applicationContext
        return ctx.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * An empty email signs the device out of the push identity; its topics stay stored under the
     * email they were set for.
     */
    fun setEmail(email: String, userId: String, ctx: Context) {
        preferences(ctx).edit().putString("email", email).putString("userId", userId).apply()
    }

    fun setDeviceToken(token: String, ctx: Context) {
        preferences(ctx).edit().putString("deviceToken", token).apply()
    }

    fun trackEvent(eventName: String, dataFields: JSONObject?) {
        Log.i(TAG, "Event $eventName ${dataFields ?: ""}")
    }

    /**
     * Counts the opened push and keeps its payload keys (news, post, campaign ...) as the last one
     * opened.
     */
    fun trackOpen(extras: Bundle, ctx: Context) {
        val prefs = preferences(ctx)
        val payload = JSONObject()
        for (key in extras.keySet()) {
            payload.put(key, extras.get(key)?.toString())
        }
        prefs.edit()
            .putInt("openCount", prefs.getInt("openCount", 0) + 1)
            .putString("lastOpened", payload.toString())
            .apply()
    }

    /**
     * Gives the topics stored for the current email under the app key, subscribed first; both are
     * null while nothing was stored or no context was given yet.
     */
    fun getSubscriptions(app: String, callback: (List<String>?, List<String>?) -> Unit) {
        val ctx = context
        if (ctx == null) {
            callback(null, null)
            return
        }
        val prefs = preferences(ctx)
        val email = prefs.getString("email", "")
        val subscribed = prefs.getString("$app:$email:subscribed", null)
        val unsubscribed = prefs.getString("$app:$email:unsubscribed", null)
        callback(
            subscribed?.let { JSONArray(it).toStringArray.toList() },
            unsubscribed?.let { JSONArray(it).toStringArray.toList() }
        )
    }

    /**
     * Stores both full lists for the current email; changed names the topics this call is for.
     */
    fun setSubscriptions(app: String, subscribed: List<String>, unsubscribed: List<String>, changed: List<String>, ctx: Context) {
        val prefs = preferences(ctx)
        val email = prefs.getString("email", "")
        prefs.edit()
            .putString("$app:$email:subscribed", JSONArray(subscribed).toString())
            .putString("$app:$email:unsubscribed", JSONArray(unsubscribed).toString())
            .apply()
        Log.i(TAG, "Subscriptions changed: $changed")
    }

    /**
     * The picture shown on the notification opt-in screen.
     */
    fun setNotificationImage(): Int = android.R.drawable.ic_popup_reminder
}
