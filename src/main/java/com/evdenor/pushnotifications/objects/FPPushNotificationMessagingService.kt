/*
 * Builds and posts a system notification from a push's data map, with each received FCM message
 * passing into the companion's sendNotification. That method takes the title and text, resolves
 * the manifest icon and the NotificationActivity to open, merges any "extra" JSON into the data,
 * and copies the data onto the launch intent. It then picks the tap action and style from the
 * "itbl" payload or from the "uri", "ab_li" and "appboy_image_url" keys, and posts on the
 * "notification" channel. sendTestPush feeds a hand-built message through the same path, and
 * onNewToken stores each refreshed token in FPPushNotifications.
 */
package com.evdenor.pushnotifications.objects

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.evdenor.pushnotifications.FPPushNotifications
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.Random

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Firebase runs this service; all building and posting happens in companion functions, so tests
 * and callers without a service instance can use them.
 */
class FPPushNotificationMessagingService : FirebaseMessagingService() {
    private fun isCallable(intent: Intent): Boolean {
        val resolverInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolverInfo.size > 0
    }

    /**
     * Every data message gets the same handling; the service itself is passed as the Context.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendNotification(remoteMessage, this)
    }

    /**
     * The super call runs first, then the Iterable SDK is told the token changed, then the token
     * is saved in the FPPushNotifications preferences, which also records the application context
     * for its calls that take none.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        IterableFirebaseMessagingService.handleTokenRefresh()
        FPPushNotifications.setDeviceToken(token, this)
        Log.i("FPPushNotifications", "Device Token is $token")
    }
    companion object {
        private fun isCallable(intent: Intent, ctx: Context): Boolean {
            val resolverInfo = ctx.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return resolverInfo.size > 0
        }
        /**
         * Builds a fake RemoteMessage and runs it through sendNotification, so it posts only when
         * the icon meta-data and a NotificationActivity are in place. isPost chooses the payload:
         * true adds a "post" key, so an attachment shows as a big picture, while false adds "news"
         * and gets a large icon with big text.
         */
        fun sendTestPush(ctx: Context, isPost: Boolean) {
            val remoteMessage = RemoteMessage.Builder("YOUR_FCM_DEVICE_TOKEN")

            val data : MutableMap<String, String> = mutableMapOf<String, String>()
            if (isPost) {
                data["body"] = "Notification message"
                data["title"] = "Article/Push Title"
                data["post"] = "248918"
                data["itbl"] = "{\"defaultAction\":{\"type\":\"openApp\"},\"attachment-url\":\"https://cdn.example/wp-content/uploads/full_243556-1024x451.jpg\",\"campaignId\":1383458,\"isGhostPush\":false,\"messageId\":\"ca079554251c4b6d8acc7824313ffa6b\",\"actionButtons\":[],\"templateId\":1921865}"
            } else {
                data["body"] = "3B/OF Kris Bryant (back) is “ready to go” for Opening Day, said Cubs manager David Ross."
                data["title"] = "Kris Bryant (back) ‘ready to go for Opening Day’"
                data["news"] = "258966"
                data["itbl"] = "{\"defaultAction\":{\"type\":\"openApp\"},\"attachment-url\":\"https://images.example/images/mlb/players/210x210/4934.jpg\",\"campaignId\":1383458,\"isGhostPush\":false,\"messageId\":\"ca079554251c4b6d8acc7824313ffa6b\",\"actionButtons\":[],\"templateId\":1921865}"
            }
            // Builder.setData takes the whole map at once, so every key has to be set before this.
            remoteMessage.setData(data)
            val message = remoteMessage.build()
            sendNotification(message, ctx)
        }
        /**
         * Returns without posting when the title and text are both empty, the icon can't be
         * resolved, or no NotificationActivity resolves. Network images are fetched on the calling
         * thread before the notification is posted.
         */
        private fun sendNotification(remoteMessage: RemoteMessage, ctx: Context) {
            Log.i("FPPushNotifications", "Send Notification")
            val data = remoteMessage.data
            Log.i("FPPushNotifications", data.toString())
            // "title" and "body" win, and "t" and "a" are used only when those are absent or
            // empty. For example {"t":"Hi","a":"Msg"} gives title "Hi" and message "Msg", while
            // {"title":"X","t":"Hi"} keeps "X".
            var title =
                if (data["title"] != null) data["title"].toString() else ""
            if (title == "" && data["t"] != null) {
                title =
                    data["t"].toString()
            }
            var message =
                if (data["body"] != null) data["body"].toString() else ""
            if (message == "" && data["a"] != null) {
                message =
                    data["a"].toString()
            }
            // Either part alone is enough to post; an empty title later makes the message the
            // content title or the only text.
            if (title == "" && message == "") {
                Log.e("FPPushNotifications", "No Title")
                return
            }
            var found = false
            var intent = Intent()
            val appPackageName = ctx.applicationContext.packageName

            // The icon name comes from the app's manifest meta-data and is looked up as a drawable
            // in the app's package; getIdentifier gives 0 when no such drawable exists.
            val smallIcon = ctx.packageManager.getApplicationInfo(appPackageName, PackageManager.GET_META_DATA).metaData?.getString("FPPushNotifications.IconName")
            val smallIconReference: Int = if (smallIcon != null) {
                ctx.resources.getIdentifier(smallIcon, "drawable", appPackageName)
            } else {
                0
            }
            
            if (smallIconReference == 0) {
                Log.e("FPPushNotifications", "No small icon found.  Did you add FPPushNotifications.IconName meta-data to the manifest file?")
                return
            }
            // Prefers <app package>.NotificationActivity, then
            // com.evdenor.NotificationActivity. The class must exist and resolve for a launch,
            // or nothing is shown.
            try {
                intent = Intent(ctx, Class.forName(appPackageName + ".NotificationActivity"))
                found = isCallable(intent, ctx)
            }catch (e: ClassNotFoundException) {

            }
            // Reached when the app-package class is missing or doesn't resolve; the fixed-package
            // class is the last chance, and each failure returns with its own log line.
            if (!found) {
                try {
                    intent = Intent(ctx, Class.forName("com.evdenor.NotificationActivity"))
                    found = isCallable(intent, ctx)
                    if (!found) {
                        Log.e("FPPushNotifications", "Did you add NotificationActivity to the Manifest?")
                        return
                    }
                } catch (e: ClassNotFoundException) {
                    Log.e("FPPushNotifications", "Did you create a NotificationActivity?")
                    return
                }
            }
            // Copy simple values from the "extra" JSON into the data map without overriding existing keys
            if (data["extra"] != null) {
                // Keys already in the data win. For example, extra {"body":"y","n":3} with "body"
                // present adds only n="3". Longs and other scalars reach the last branch and go in
                // as their string; nested objects and arrays are skipped. Malformed JSON leaves
                // the data unchanged.
                val strExtra = data["extra"] as String
                try {
                    val extraJson = JSONObject(strExtra)
                    val it: Iterator<*> = extraJson.keys()
                    while (it.hasNext()) {
                        val key = it.next() as String
                        if (!data.containsKey(key)) {
                            val value = extraJson[key]
                            if (value is String) {
                                data[key] = value.toString()
                            } else if (value is Boolean) {
                                data[key] = value.toString()
                            } else if (value is Int) {
                                data[key] = value.toString()
                            } else if (value is Double) {
                                data[key] = value.toString()
                            } else if (value is JSONObject) {
                                Log.i("FPPUSHNotification", "Unsupported extra type")
                            } else if (value is JSONArray) {
                                Log.i("FPPUSHNotification", "Unsupported extra type")
                            } else {
                                data[key] = value.toString()
                            }
                        }
                    }
                } catch (e: JSONException) {

                }
            }
            // Every entry, including the raw "extra" and "itbl" strings and the merged keys, goes
            // in as a String extra, so NotificationActivity reads the whole payload from its
            // intent.
            for (key in data.keys) {
                intent.putExtra(key, data.getValue(key))
            }

            // The random id (0 to 543253) is the request code, and as the action it makes the
            // Intents differ under filterEquals. Without that, a PendingIntent for an earlier push
            // could be reused and a tap would open the wrong payload.
            val gen = Random()
            val notificationID = gen.nextInt(543254)
            intent.action = notificationID.toString()

            // FLAG_ONE_SHOT is added only below Android 12, so the pending intent can fire once
            // there; from 12 on it is only immutable.
            val mainIntent =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.getActivity(
                    ctx,
                    notificationID,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                ) else PendingIntent.getActivity(
                    ctx,
                    notificationID,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The channel id "notification" must match the channel created before notify on
            // Android 8+. setAutoCancel removes the notification on tap, and the default
            // notification sound plays.
            val mBuilder = NotificationCompat.Builder(ctx, "notification")
                .setWhen(0)
                .setTicker(ctx.applicationInfo.loadLabel(ctx.packageManager).toString())
                .setSmallIcon(smallIconReference)
                .setAutoCancel(true)
                .setPriority(1)
                .setSound(defaultRingtoneUri)
                .setContentIntent(mainIntent)


            // Iterable payload
            if (data["itbl"] != null) {
                // A non-empty defaultAction "data" string replaces the NotificationActivity tap
                // with an ACTION_VIEW of that URI using request code 0, so these pushes share one
                // request code. A missing "type" skips the check, and "type" values are read but
                // never compared.
                val jsonStr = data["itbl"]
                try {
                    val obj = JSONObject(jsonStr!!)
                    if (obj.has("defaultAction")) {
                        val defaultActionObj = obj.getJSONObject("defaultAction")
                        if (defaultActionObj != null && defaultActionObj.has("type")) {
                            val actionType = defaultActionObj.getString("type")
                            if (actionType!=null) {
                                if (defaultActionObj.has("data")) {
                                    val actionData = defaultActionObj.getString("data");
                                    if (actionData!=null) {
                                        if (actionData.isNotEmpty()) {
                                            val intent = Intent(Intent.ACTION_VIEW)
                                            intent.data = Uri.parse(actionData)
                                            mBuilder.setContentIntent(
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                                            )
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // With an attachment the image is fetched and decoded here; an IOException, a
                    // missing attachment or an itbl parse error falls back to big text with no
                    // picture.
                    if (obj.has("attachment-url")) {
                        val url = obj.getString("attachment-url")
                        try {
                            val `in`: InputStream = URL(url).getContent() as InputStream
                            val bitmap = `in`.use { BitmapFactory.decodeStream(it) };
                            var isPost = false
                            // Only a "post" or "potd" key in the data (including keys merged from
                            // "extra") gets the expanded picture; any other push shows the image
                            // as the large icon beside big text.
                            for (key in data.keys) {
                                if (key == "post" || key == "potd") {
                                    isPost = true
                                }
                            }
                            if (isPost) {
                                val style = NotificationCompat.BigPictureStyle()
                                if (title != "") {
                                    style.setBigContentTitle(title)
                                    style.setSummaryText(message)
                                    mBuilder.setContentTitle(title)
                                    mBuilder.setContentText(message)
                                } else {
                                    style.setBigContentTitle(message);
                                    mBuilder.setContentTitle(message);
                                    mBuilder.setContentText("")
                                }
                                style.bigPicture(bitmap)
                                // A null big large icon hides the small thumbnail when expanded,
                                // so the picture isn't shown twice.
                                style.bigLargeIcon(null as Bitmap?)
                                mBuilder.setStyle(style)
                                mBuilder.setLargeIcon(bitmap);
                            } else {
                                mBuilder.setLargeIcon(bitmap);
                                setBigTextStyle(title, message, mBuilder)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            setBigTextStyle(title, message, mBuilder)
                        }
                    } else {
                        setBigTextStyle(title, message, mBuilder)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    setBigTextStyle(title, message, mBuilder)
                }
            } else {
                // The "uri" and image keys are read only when there is no "itbl" payload. A
                // non-empty "uri" opens as ACTION_VIEW and carries only "campaign_id" from the
                // data, not the full payload copied onto the NotificationActivity intent.
                if (data["uri"] != null) {
                    val uri = data["uri"]
                    if (uri!=null) {
                        if (uri.isNotEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(uri)
    
                            data["campaign_id"]?.let {
                                intent.putExtra("campaign_id", it)
                            }
                            mBuilder.setContentIntent(
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.getActivity(
                                    ctx,
                                    notificationID,
                                    intent,
                                    PendingIntent.FLAG_IMMUTABLE
                                ) else PendingIntent.getActivity(
                                    ctx,
                                    notificationID,
                                    intent,
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                        }
                    }
                }
                // "ab_li" is checked before "appboy_image_url", so a push with both gets only the
                // large-icon layout.
                if (data["ab_li"] != null) {
                    val url = data["ab_li"]
                    try {
                        val `in`: InputStream = URL(url).getContent() as InputStream
                        val bitmap = `in`.use { BitmapFactory.decodeStream(it) };
                        mBuilder.setLargeIcon(bitmap)
                        setBigTextStyle(title, message, mBuilder)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        setBigTextStyle(title, message, mBuilder)
                    }
                } else if (data["appboy_image_url"] != null) {
                    val url = data["appboy_image_url"]
                    try {
                        val `in`: InputStream = URL(url).getContent() as InputStream
                        val bitmap = `in`.use { BitmapFactory.decodeStream(it) };
                        val style = NotificationCompat.BigPictureStyle()
                        if (title != "") {
                            style.setBigContentTitle(title)
                            style.setSummaryText(message)
                            mBuilder.setContentTitle(title)
                            mBuilder.setContentText(message)
                        } else {
                            style.setBigContentTitle(message);
                            mBuilder.setContentTitle(message)
                            mBuilder.setContentText("")
                        }
                        style.bigPicture(bitmap)
                        style.bigLargeIcon(null as Bitmap?)
                        mBuilder.setStyle(style)
                        mBuilder.setLargeIcon(bitmap);
                    } catch (e: IOException) {
                        e.printStackTrace()
                        setBigTextStyle(title, message, mBuilder)
                    }
                } else {
                    setBigTextStyle(title, message, mBuilder)
                }
            }


            val notificationManager = ctx.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Channels exist only from Android 8. Calling create again for an existing id leaves
            // its user settings in place, so this runs on every push and must come before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel("notification", "notification", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(mChannel)
            }
            // toInt keeps the low 32 bits of the millisecond clock, so ids can be negative. Two
            // pushes posted within the same millisecond share an id, and the second replaces the
            // first.
            val nId = System.currentTimeMillis().toInt() /* it's our notification id*/
            notificationManager.notify(nId,
                mBuilder.build())
            Log.i("FPPushNotifications", "Notification Sent")
        }

        /**
         * With a title, the title shows collapsed and expanded and the body is the text; without
         * one, only the body is set, and no content title is set here.
         */
        fun setBigTextStyle(
            title: String,
            body: String,
            notificationBuilder: NotificationCompat.Builder
        ) {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            if (title != "") {
                bigTextStyle.setBigContentTitle(title)
                bigTextStyle.bigText(body)
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(body)
            } else {
                bigTextStyle.bigText(body)
                notificationBuilder.setContentText(body)
            }
            notificationBuilder.setStyle(bigTextStyle)
        }
    }

}
