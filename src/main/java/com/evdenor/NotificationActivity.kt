/*
 * Handles a tapped push notification. It reports the open, then routes by which string extras are
 * present: a news screen, an article web view, or the main activity carrying a promo flag. Each
 * target starts as a new, cleared task from the application context. Without extras it opens the
 * main activity. When no extra set wasPushFired, it also starts the splash screen and finishes. A
 * plain layout in the primary color is shown while this happens.
 */
package com.evdenor

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.evdenor.android.MainActivity
import com.evdenor.android.advice.article.ArticleWebActivity
import com.evdenor.android.advice.news.NewsActivity
import com.evdenor.android.tour.SplashActivity
import com.evdenor.pushnotifications.FPPushNotifications

class NotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set by each matched extra. If it is still false after the checks, the splash screen is
        // started.
        var wasPushFired = false

        when {
            // The checks below are separate ifs, not else-ifs, so an intent with both "news" and
            // "post" starts both activities in that order.
            intent.extras != null -> {
                //Fire signal to show a push was opened
                FPPushNotifications.trackOpen(intent.extras!!, this)

                //check if there is a news id in the intent
                if (intent != null && intent.extras != null && (intent.extras!!.getString("news") != null)) {
                    val newsId = intent.extras!!.getString("news")
                    wasPushFired = true
                    // startNewsActivity calls finish(), but onCreate keeps running through the
                    // remaining checks and the layout setup.
                    startNewsActivity(newsId!!)
                }

                //check if there is an article id in the intent
                if (intent != null && intent.extras != null && (intent.extras!!.getString("post") != null)) {
                    val postId = intent.extras!!.getString("post")

                    wasPushFired = true
                    startArticleWebActivity(postId!!)
                }

                // Only presence is tested, so any string value, even "false", triggers the start.
                // An extra stored as a boolean rather than a string reads back as null from
                // getString and is ignored.
                if (intent != null && intent.extras != null && (intent.extras!!.getString("showAssistantPromo") != null)) {
                    wasPushFired = true
                    startMainActivityWithAssistantPromoModal()
                }

                if (intent != null && intent.extras != null && (intent.extras!!.getString("isReminderPush") != null)) {
                    wasPushFired = true
                    startMainActivityWithPromoModal()
                }
            }
            else -> {
                // With no extras, the main activity opens but wasPushFired stays false, so the
                // splash block below also runs.
                startMainActivity()
            }
        }
        if (!wasPushFired) {
            // route through the splash screen when no push target was handled
            val splashRouter = Intent(application, SplashActivity::class.java)
            // NEW_TASK is required because the start goes through the application context, which
            // is not an activity; CLEAR_TASK removes the existing task's activities.
            splashRouter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            application.startActivity(splashRouter)
            finish()
        }

        // add blank background
        val mainLayout = RelativeLayout(this)
        val rl = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        mainLayout.layoutParams = rl
        // This still runs when finish() was called above, so the colored layout is set in every
        // path.
        mainLayout.setBackgroundResource(com.evdenor.android.R.color.colorPrimary)
        setContentView(mainLayout)
    }

    private fun startMainActivity() {
        val openMainActivity = Intent(getApplication(), MainActivity::class.java)
        openMainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        getApplication().startActivity(openMainActivity)
    }

    /**
     * The three main-activity starters do not call finish(); only the news and article starters
     * do.
     */
    private fun startMainActivityWithPromoModal() {
        val openMainActivity = Intent(getApplication(), MainActivity::class.java)
        openMainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Sent as a boolean extra, while the incoming "isReminderPush" extra was read as a string.
        openMainActivity.putExtra("isReminderPush", true)
        getApplication().startActivity(openMainActivity)
    }

    private fun startMainActivityWithAssistantPromoModal() {
        val openMainActivity = Intent(getApplication(), MainActivity::class.java)
        // The outgoing key differs from the incoming one: "showAssistantPromo" arrives,
        // "isShowAssistantPush" is sent.
        openMainActivity.putExtra("isShowAssistantPush", true)
        openMainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        getApplication().startActivity(openMainActivity)
    }

    private fun startNewsActivity(newsId: String) {
        Log.i("OneSignalExample", "NewsId set with value: $newsId")
        val intent = Intent(application, NewsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The incoming "news" value is renamed to "news_id", and from_push is set to true.
        intent.putExtra("news_id", newsId)
        intent.putExtra("from_push", true)
        application.startActivity(intent)
        finish()
    }

    private fun startArticleWebActivity(articleId: String) {
        Log.i("OneSignalExample", "Article set with value: $articleId")
        val intent = Intent(application, ArticleWebActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The incoming "post" value is renamed to "post_id", and from_push is set to true.
        intent.putExtra("post_id", articleId)
        intent.putExtra("from_push", true)
        application.startActivity(intent)
        finish()
    }
}
