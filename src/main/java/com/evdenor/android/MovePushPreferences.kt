package com.evdenor.android

import android.app.Activity
import android.content.Context
import com.evdenor.android.util.LogInService
import com.evdenor.pushnotifications.FPPushNotifications

/**
 * Moves the push topic choices kept in MyPreferences (a key never stored counts as on) to the
 * push identity of email: after login the user's email, after logout "".
 */
fun movePushPreferences(activity: Activity, email: String) {
    val uuid = if (email.isEmpty()) "" else LogInService.getUuid(activity)
    FPPushNotifications.setEmail(email, uuid, activity)
    val preferences = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
    val subscribed = ArrayList<String>()
    val unsubscribed = ArrayList<String>()
    pushKeys.forEach {
        if (preferences.getBoolean(it, true)) {
            subscribed.add(it)
        } else {
            unsubscribed.add(it)
        }
    }
    FPPushNotifications.setSubscriptions("dwApp", subscribed, unsubscribed, pushKeys, activity)
}
