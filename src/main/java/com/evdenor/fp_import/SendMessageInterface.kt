package com.evdenor.fp_import

import android.webkit.JavascriptInterface

/**
 * Registered as "ImportTeamWebSteps": the step scripts report back through sendMessage.
 */
class SendMessageInterface(private val fragment: FPImportLeagueWebStepsFragment) {
    @JavascriptInterface
    fun sendMessage(message: String) {
        fragment.handleJavascriptMessage(message)
    }
}
