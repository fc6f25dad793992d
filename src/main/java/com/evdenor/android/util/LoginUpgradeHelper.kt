/*
 * Builds the in-app upgrade screen's configuration from stored login state and app resources,
 * launches that screen, and then applies what it returns. launchUpgrade fills an UpgradeConfig,
 * puts it and a remote-config flag on an intent, logs a view event and starts the intent through
 * the caller's launcher. processActivityResult reads the returned intent's extras, records
 * purchase analytics, merges subscription fields into the login JSON, and, when a JSON carries
 * both apikey and email, saves it through processLoginJSON and starts background syncs.
 * processLoginJSON stores the user, moves push preferences, tags Crashlytics with the email and
 * starts two sync service runs.
 */
package com.evdenor.android.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.evdenor.PlayerTagsService
import com.evdenor.android.DraftWizardApplication
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.movePushPreferences
import com.evdenor.fp_upgrade.UpgradeInAppPurchaseActivity
import com.evdenor.fp_upgrade.classes.UpgradeConfig
import com.evdenor.models.FirebaseConfigConstants
import com.evdenor.pushnotifications.FPPushNotifications
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Holds no state; every entry point sits in the companion object, so callers use it without an
 * instance.
 */
class LoginUpgradeHelper {
    companion object {
        /**
         * When startForResult is null the config is still built and the view event still logged,
         * but the safe call at the end launches nothing.
         */
        fun launchUpgrade(callingActivity: AppCompatActivity, startForResult: ActivityResultLauncher<Intent>?) {
            val upgradeIntent = Intent(callingActivity, UpgradeInAppPurchaseActivity::class.java)

            val upgradeConfig = UpgradeConfig(
                league = "nfl".lowercase(Locale.ROOT),
                page = "dw",
                upgradeDescription = "Log in or create a free account to sync leagues, join live drafts, save draft history, and create custom cheat sheets."
            )

            val apiKey = LogInService.getApiKey(callingActivity)
            // An empty key leaves isLoggedIn at whatever UpgradeConfig starts it with; only a
            // non-empty key marks the user as logged in.
            if (apiKey.isNotEmpty()) {
                upgradeConfig.isLoggedIn = true
            }

            val subscriptionSource = LogInService.getSubscriptionSource(callingActivity)
            upgradeConfig.subscriptionStoreSource = subscriptionSource

            val subscriptionAppSource = LogInService.getSubscriptionAppSource(callingActivity)
            upgradeConfig.subscriptionAppSource = subscriptionAppSource

            val levelString = LogInService.getLevelString(callingActivity)
            upgradeConfig.planLevel = levelString

            upgradeConfig.user_id = LogInService.getUserId(callingActivity)
            upgradeConfig.user_api_key = LogInService.getApiKey(callingActivity)

            // Each tier gets its own perk list, read from a string-array resource and converted to
            // a List.
            upgradeConfig.proFeatureList = callingActivity.resources.getStringArray(R.array.upgrade_pro_perks).toList()
            upgradeConfig.mvpFeatureList = callingActivity.resources.getStringArray(R.array.upgrade_mvp_perks).toList()
            upgradeConfig.hofFeatureList = callingActivity.resources.getStringArray(R.array.upgrade_hof_perks).toList()
            upgradeConfig.goatFeatureList = callingActivity.resources.getStringArray(R.array.upgrade_goat_perks).toList()

            // Each current tier lists its products in the order one month, six months, one year.
            upgradeConfig.proProductIds = ArrayList(listOf(
                "pro_1month_android_2022",
                "pro_6month_android_2022",
                "pro_1year_android_2022"
            ))
            upgradeConfig.mvpProductIds = ArrayList(listOf(
                "mvp_1month_android_2022",
                "mvp_6month_android_2022",
                "mvp_1year_android_2022"
            ))
            upgradeConfig.hofProductIds = ArrayList(listOf(
                "hof_1month_android_2022",
                "hof_6month_android_2022",
                "hof_1year_android_2022"
            ))
            upgradeConfig.goatProductIds = ArrayList(listOf(
                "goat_1month_android",
                "goat_6month_android",
                "goat_1year_android"
            ))
            // These identifiers are kept apart from the four current tier lists above.
            upgradeConfig.oldProductIds = ArrayList(listOf(
                "pro_1month_android",
                "mvp_1month_android",
                "mvp_6month_android",
                "hof_1month_android",
                "hof_6month_android",
                "hof_1year_android",
                "mvp_1month_android_2021",
                "mvp_6month_android_2021",
                "mvp_1year_android",
                "pro_1month_android_2021",
                "pro_6month_android_2",
                "pro_1year_android"
            ))

            upgradeConfig.upgradeSubtitle =
                callingActivity.resources.getString(R.string.upgrade_subtitle)
            upgradeConfig.upgradeProSubtitle =
                callingActivity.resources.getString(R.string.upgrade_pro_subtitle)
            upgradeConfig.upgradeMvpSubtitle =
                callingActivity.resources.getString(R.string.upgrade_mvp_subtitle)
            upgradeConfig.upgradeHofSubtitle =
                callingActivity.resources.getString(R.string.upgrade_hof_subtitle)
            upgradeConfig.upgradeGoatSubtitle =
                callingActivity.resources.getString(R.string.upgrade_goat_subtitle)

            upgradeConfig.bottomFeatureTopLeft =
                callingActivity.resources.getString(R.string.upgrade_suggestion_text)
            upgradeConfig.bottomFeatureTopRight =
                callingActivity.resources.getString(R.string.upgrade_manage_text)
            upgradeConfig.bottomFeatureBottomLeft =
                callingActivity.resources.getString(R.string.upgrade_advice_text)
            upgradeConfig.bottomFeatureBottomRight =
                callingActivity.resources.getString(R.string.upgrade_tool_text)

            // The cast selects the Parcelable overload of putExtra, so the whole config travels as
            // one parcel under the key "config".
            upgradeIntent.putExtra("config", upgradeConfig as Parcelable)

            val remoteConfig = FirebaseRemoteConfig.getInstance()

            // The remote-config value is passed as a raw string and is not interpreted here.
            upgradeIntent.putExtra("goat_enabled", remoteConfig.getString(FirebaseConfigConstants.GOAT_ENABLED))

            // With the fixed league this logs the event name "DW_nfl_upgrade_view" with no
            // properties.
            FPPushNotifications.trackEvent("DW_" + "nfl".lowercase(Locale.ROOT) + "_upgrade_view", null)

            startForResult?.launch(upgradeIntent)
        }

        /**
         * Works only from the returned intent's extras; the result code is never checked, so any
         * result that carries data is processed.
         */
        fun processActivityResult(result: ActivityResult, callingActivity: AppCompatActivity) {

            // Each stays null unless the returned intent has that extra, and the steps below
            // branch on which of the two came back.
            var updatedJson: String? = null
            var json: String? = null

            if (result.data != null) {
                if (result.data!!.hasExtra("updatedJson")) {
                    updatedJson = result.data!!.getStringExtra("updatedJson")
                }
                if (result.data!!.hasExtra("json")) {
                    json = result.data!!.getStringExtra("json")
                }

                // Purchase tracking
                if (result.data?.hasExtra("orderPrice") == true) {
                    // The 0.0 default is never reached because hasExtra was checked first; the
                    // amount is recorded as a charge on the Mixpanel people profile.
                    val orderPrice = result.data!!.getDoubleExtra("orderPrice", 0.0)
                    val mMixpanel =
                        MixpanelAPI.getInstance(
                            callingActivity,
                            DraftWizardApplication.MIXPANEL_TOKEN
                        )
                    mMixpanel.people.trackCharge(orderPrice, null)
                }

                // Track InApp Purchase for firebase
                if (result.data?.hasExtra("firebaseJSON") == true) {
                    // The outer catch drops the whole event if firebaseJSON is not valid JSON, and
                    // the inner catch drops only a key whose value cannot be read. getString turns
                    // numbers into text, so {"value":9.99,"currency":"USD"} becomes a bundle
                    // holding "9.99" and "USD".
                    try {
                        val firebaseJSON = result.data?.getStringExtra("firebaseJSON")
                        if (firebaseJSON != null) {
                            val fbEventsJSONObject = JSONObject(firebaseJSON)
                            val fbEventsBundle = Bundle()
                            val iter: Iterator<String> = fbEventsJSONObject.keys()
                            while (iter.hasNext()) {
                                val key: String = iter.next()
                                if (fbEventsJSONObject.has(key)) {
                                    try {
                                        fbEventsBundle.putString(
                                            key,
                                            fbEventsJSONObject.getString(key)
                                        )
                                    } catch (ex: JSONException) {
                                    }
                                }
                            }
                            // Every key of the JSON ends up as a String entry in the bundle logged
                            // as "in_app_purchase".
                            Helpers.logFirebaseEvent(
                                "in_app_purchase",
                                callingActivity,
                                fbEventsBundle
                            )
                        }
                    } catch (e: JSONException) {
                    }
                }
            }

            // Copy the subscription fields from the updated JSON into the login JSON
            if (json != null && updatedJson != null) {
                // The merge runs only when both JSONs came back. For example, json
                // {"apikey":"k","email":"e","subscription_level":"free"} with updatedJson
                // {"subscription_level":"pro"} yields level "pro" while the other keys keep their
                // values. If either string fails to parse, json is left as it was, because it is
                // reassigned only after the loop.
                try {
                    val jsObj = JSONObject(json)
                    val encryptedJs = JSONObject(updatedJson)

                    val encList = arrayListOf(
                        "subscription_level",
                        "subscription_source",
                        "subscription_app_source",
                    )
                    for (item in encList) {
                        if (encryptedJs.has(item)) {
                            // The value is copied as a string, whatever its type in the updated
                            // JSON.
                            jsObj.put(item, encryptedJs.getString(item))
                        }
                    }
                    json = jsObj.toString()
                } catch (e: JSONException) {
                }
            }

            // After a login, reload leagues and player tags, then recreate the activity.
            try {
                // json takes priority: if it is present but lacks apikey or email, updatedJson is
                // ignored, and nothing happens.
                if (json != null) {
                    val jsObj = JSONObject(json)
                    if (jsObj.has("apikey") && jsObj.has("email")) {
                        processLoginJSON(jsObj, callingActivity)
                        //setup  intent service
                        val reloadLeaguesIntent = Intent(callingActivity, SyncJsonFilesService::class.java)
                        // processLoginJSON has already started a TYPE 2 run without a broadcast
                        // extra; this second TYPE 2 run carries the BROADCAST_TYPE action string.
                        reloadLeaguesIntent.putExtra(
                            "TYPE",
                            2
                        )
                        reloadLeaguesIntent.putExtra(
                            "BROADCAST_TYPE",
                            "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
                        )
                        callingActivity.startService(reloadLeaguesIntent)
                        val playerTagsService = Intent(callingActivity, PlayerTagsService::class.java)
                        callingActivity.startService(playerTagsService)

                        // recreate comes after the service starts, so they are issued from the
                        // live activity before it is rebuilt with the saved login state.
                        callingActivity.recreate()
                    }
                } else if (updatedJson != null) {
                    val jsObj = JSONObject(updatedJson)
                    if (jsObj.has("apikey") && jsObj.has("email")) {
                        processLoginJSON(jsObj, callingActivity)
                        // Only MainActivity refreshes its side menu on this path; other callers
                        // save the login but show no change until they redraw.
                        if (callingActivity is MainActivity) {
                            callingActivity.updateSideMenu()
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        }

        /**
         * Acts only when jsObj has an "email" key and never modifies jsObj.
         */
        fun processLoginJSON(jsObj: JSONObject, callingActivity: AppCompatActivity) {
            if (jsObj.has("email")) {
                try {
                    // If saving throws a JSONException, the push move, the Crashlytics user ID and
                    // both sync starts are skipped and only the log line runs.
                    LogInService.saveUserInformation(jsObj, callingActivity)

                    try {
                        // The cast cannot fail because AppCompatActivity extends FragmentActivity.
                        // Any exception from moving push preferences or setting the Crashlytics
                        // user is swallowed, so the sync runs still start.
                        movePushPreferences(
                            callingActivity as FragmentActivity,
                            jsObj.getString("email")
                        )
                        FirebaseCrashlytics.getInstance().setUserId(jsObj.getString("email"))
                    } catch (e: Exception) {

                    }

                    val syncJsonFilesService =
                        Intent(callingActivity, SyncJsonFilesService::class.java)
                    // TYPE 2 and TYPE 4 are sent as two separate intents, so the service receives
                    // two start requests.
                    syncJsonFilesService.putExtra("TYPE", 2)
                    callingActivity.startService(syncJsonFilesService)

                    val syncJsonFilesService2 =
                        Intent(callingActivity, SyncJsonFilesService::class.java)
                    syncJsonFilesService2.putExtra("TYPE", 4)
                    callingActivity.startService(syncJsonFilesService2)
                } catch (e: JSONException) {
                    // Logged under the tag "Ex"; the exception is not rethrown, so callers carry
                    // on as if the login was saved.
                    Log.e("Ex", e.localizedMessage)
                }
            }
        }
    }
}
