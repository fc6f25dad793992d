/*
 * Shows three notification switches from the settings_preferences XML and keeps each one in step
 * with a push subscription. Choices are stored as booleans in the "MyPreferences"
 * SharedPreferences, keyed by the push keys. When a user email is present, they are instead
 * fetched through FPPushNotifications.getSubscriptions. Either path builds a subscribed list and
 * an unsubscribed list and passes them to displaySubscribedList. Its switch listeners then change
 * those same two list objects in place and send them on each toggle. A loading dialog covers the
 * remote fetch and is dismissed either at the end of the callback or in onDestroy.
 */
package com.evdenor.android

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.pushnotifications.FPPushNotifications

class NotificationPreferenceFragment: PreferenceFragmentCompat() {

    private val NOTIFICATION_PREF = "NOTIFICATION_PREF"
    private val DRAFT_PREF = "DRAFT_PREF"
    private val NOTIFICATION_GROUP = "NOTIFICATION_GROUP"
    private val PODCAST_PREF = "PODCAST_PREF"

    /**
     * Set only on the remote path, so it stays null when no email is stored.
     */
    private var pDialog: SweetAlertDialog? = null

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)

        sharedPreferences = requireActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

        // An empty email means the switches come only from local preferences.
        if (LogInService.getEmail(activity)!!.isEmpty()) {
            var subscriptions = ArrayList<String>()
            var unsubscribe = ArrayList<String>()

            pushKeys.forEach {
                // Missing keys default to true, so on a fresh install all three keys land in
                // subscriptions.
                if (sharedPreferences.getBoolean(it, true)) {
                    subscriptions.add(it)
                } else {
                    unsubscribe.add(it)
                }
            }
            displaySubscribedList(
                subscriptions, unsubscribe
            )

        } else {
            pDialog = Helpers.createLoadingIndidcator(requireActivity() as Context, "Loading")
            FPPushNotifications.getSubscriptions("dwApp") { subscribed, unsubscribed ->
                if (!isAdded) return@getSubscriptions
                // The callback has already returned if the fragment is detached, so
                // requireActivity cannot throw here; this local hides the field.
                val sharedPreferences = requireActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()

                if (LogInService.getEmail(requireContext()).isEmpty()) {
                    var subscriptions = ArrayList<String>()
                    var unsubscribe = ArrayList<String>()

                    pushKeys.forEach {
                        if (sharedPreferences.getBoolean(it, true)) {
                            subscriptions.add(it)
                            // Stores the default true only for keys never written, so explicit
                            // choices are kept.
                            if (!sharedPreferences.contains(it)) {
                                editor.putBoolean(it, true)
                            }
                        } else {
                            unsubscribe.add(it)
                        }
                    }
                    editor.commit()
                    displaySubscribedList(
                        subscriptions, unsubscribe
                    )
                } else {
                    var subscriptions = ArrayList<String>()
                    var unsubscribe = ArrayList<String>()

                    // The lists are copied into mutable ArrayLists because the switch listeners
                    // later add to and remove from them; a null leaves the list empty.
                    if (subscribed != null)
                        subscriptions = ArrayList(subscribed)
                    if (unsubscribed != null)
                        unsubscribe = ArrayList(unsubscribed)

                    // An empty server answer is treated as everything on, and true is stored for
                    // every key.
                    if (subscriptions.size == 0 && unsubscribe.size == 0) {
                        pushKeys.forEach {
                            editor.putBoolean(it, true)
                            subscriptions.add(it)
                        }
                    } else {
                        pushKeys.forEach {
                            // A key in both server lists counts as subscribed. A key in neither is
                            // turned on and added. For example, subscribed [generalPushKey] and
                            // unsubscribed [podcastPushKey] store general true, podcast false and
                            // draft reminder true.
                            if (subscriptions.contains(it)) {
                                editor.putBoolean(it, true)
                            } else if (unsubscribe.contains(it)) {
                                editor.putBoolean(it, false)
                            } else {
                                editor.putBoolean(it, true)
                                subscriptions.add(it)
                            }
                        }
                    }
                    editor.commit()
                    displaySubscribedList(
                        subscriptions, unsubscribe
                    )
                }
                // Dismissed only after the switches are set, so the dialog covers the whole load.
                pDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Closes the dialog if the fragment is destroyed before the fetch callback has run.
     */
    override fun onDestroy() {
        pDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * True when the key has no recorded choice either way, which displaySubscribedList treats as
     * on.
     */
    fun subscriptionNotExists(key: String, activeSubscriptions: ArrayList<String>, unsubscribed: ArrayList<String>): Boolean{
        return !activeSubscriptions.contains(key) && !unsubscribed.contains(key)
    }

    /**
     * Each key must exist in the XML as a switch, or its cast throws. The listeners capture these
     * two list objects, so every toggle sends the combined state of all earlier toggles.
     */
    private fun displaySubscribedList(activeSubscriptions: ArrayList<String>, unsubscribed: ArrayList<String>) {
        val draftPreference = findPreference<SwitchPreferenceCompat>(DRAFT_PREF) as SwitchPreferenceCompat
        val podcastPreference = findPreference<SwitchPreferenceCompat>(PODCAST_PREF) as SwitchPreferenceCompat
        val notificationPreference = findPreference<SwitchPreferenceCompat>(NOTIFICATION_PREF) as SwitchPreferenceCompat

        if (subscriptionNotExists(draftReminderKey, activeSubscriptions, unsubscribed)) {
            activeSubscriptions.add(draftReminderKey) // set default to on
        }

        if (subscriptionNotExists(podcastPushKey, activeSubscriptions, unsubscribed)) {
            activeSubscriptions.add(podcastPushKey) // set default to on
        }

        if (subscriptionNotExists(generalPushKey, activeSubscriptions, unsubscribed)) {
            activeSubscriptions.add(generalPushKey) // set default to on
        }

        // After the defaults above, a switch is unchecked only when its key is in unsubscribed.
        draftPreference.isChecked = activeSubscriptions.contains(draftReminderKey)
        podcastPreference.isChecked = activeSubscriptions.contains(podcastPushKey)
        notificationPreference.isChecked = activeSubscriptions.contains(generalPushKey)

        draftPreference.setOnPreferenceChangeListener { preference, o ->
            try {
                // The new switch value arrives as o. Any exception is only printed, and the
                // listener still returns true, so the switch changes anyway.
                if (o as Boolean) {
                    subscribeToPush(
                        draftReminderKey,
                        activeSubscriptions,
                        unsubscribed
                    )
                } else {
                    unsubscribeToPush(
                        draftReminderKey,
                        activeSubscriptions,
                        unsubscribed
                    )
                }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
            // Returning true accepts the new checked state.
            true
        }

        // Same flow as the draft switch, for the podcast key.
        podcastPreference.setOnPreferenceChangeListener { _, o ->
            try {
                if (o as Boolean) {
                    subscribeToPush(
                        podcastPushKey,
                        activeSubscriptions,
                        unsubscribed
                    )
                } else {
                    unsubscribeToPush(
                        podcastPushKey,
                        activeSubscriptions,
                        unsubscribed
                    )
                }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
            true
        }

        // Same flow again, for the general key.
        notificationPreference.setOnPreferenceChangeListener { preference, o ->
            try {
                if (o as Boolean) {
                    subscribeToPush(
                        generalPushKey,
                        activeSubscriptions,
                        unsubscribed
                    )
                } else {
                    unsubscribeToPush(
                        generalPushKey,
                        activeSubscriptions,
                        unsubscribed
                    )
                }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
            true
        }
    }

    /**
     * Moves the key from inactive to active without duplicates, stores true, then sends both full
     * lists plus the changed key. For example, active [general, podcast] and inactive [draft]
     * become [general, podcast, draft] and [].
     */
    private fun subscribeToPush(pushKey: String, activeSubscriptions: ArrayList<String>, inactiveSubscriptions: ArrayList<String>) {
        if (!activeSubscriptions.contains(pushKey)) {
            activeSubscriptions.add(pushKey)
        }
        if (inactiveSubscriptions.contains(pushKey)) {
            inactiveSubscriptions.remove(pushKey)
        }
        val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
        editor.putBoolean(pushKey, true)
        // commit writes synchronously, so the stored value is in place before setSubscriptions
        // runs.
        editor.commit()
        FPPushNotifications.setSubscriptions("dwApp", activeSubscriptions, inactiveSubscriptions, listOf(pushKey), requireContext())
    }

    /**
     * Mirror of subscribeToPush: moves the key into inactive, stores false and sends the same
     * three lists.
     */
    private fun unsubscribeToPush(pushKey: String, activeSubscriptions: ArrayList<String>, inactiveSubscriptions: ArrayList<String>) {
        if (!inactiveSubscriptions.contains(pushKey)) {
            inactiveSubscriptions.add(pushKey)
        }
        if (activeSubscriptions.contains(pushKey)) {
            activeSubscriptions.remove(pushKey)
        }
        val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
        editor.putBoolean(pushKey, false)
        editor.commit()
        FPPushNotifications.setSubscriptions("dwApp", activeSubscriptions, inactiveSubscriptions, listOf(pushKey), requireContext())
    }
}
