package com.evdenor.teamimport

import android.webkit.JavascriptInterface

/**
 * Registered as "ImportTeamWebSteps": the step scripts report back through sendMessage.
 */
class SendMessageInterface(private val activity: ImportTeamWebSteps) {
    @JavascriptInterface
    fun sendMessage(message: String) {
        activity.handleJavascriptMessage(message)
    }
}
