package com.evdenor.fp_help

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evdenor.android.util.FPNetwork

/**
 * The help centre and the support ticket form, both pages of the help site (FPNetwork.HelpArticleUrl)
 * shown in FPHelpActivity. The identity set last goes with every page as query parameters.
 */
class FPHelp {
    companion object {
        private var username: String? = null
        private var email: String? = null

        fun setIdentity(username: String?, email: String?) {
            this.username = username
            this.email = email
        }

        /**
         * Opens the help centre, or the article named by articleId when one is given.
         */
        fun showHelpCenter(config: FPHelpConfig, context: Context, articleId: String?) {
            show(context, helpUrl(articleId ?: "", config))
        }

        fun showCreateTicket(config: FPHelpConfig, context: Context) {
            show(context, helpUrl("ticket", config))
        }

        internal fun helpUrl(page: String, config: FPHelpConfig): String {
            val builder = Uri.parse(FPNetwork.HelpArticleUrl + page).buildUpon()
            (username ?: config.userName)?.let { builder.appendQueryParameter("username", it) }
            (email ?: config.userEmail)?.let { builder.appendQueryParameter("email", it) }
            config.name?.let { builder.appendQueryParameter("name", it) }
            config.userId?.let { builder.appendQueryParameter("user_id", it) }
            config.userSubscriptionLevel?.let { builder.appendQueryParameter("level", it) }
            config.subscriptionEnd?.let { builder.appendQueryParameter("subscription_end", it) }
            return builder.build().toString()
        }

        private fun show(context: Context, url: String) {
            val intent = Intent(context, FPHelpActivity::class.java)
            intent.putExtra(FPHelpActivity.URL, url)
            // The context may be the application's, which needs a task of its own.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
