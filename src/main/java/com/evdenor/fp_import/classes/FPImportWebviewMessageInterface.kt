package com.evdenor.fp_import.classes

import android.webkit.JavascriptInterface

/**
 * Registered as "ImportTeamWebSteps": the step scripts report back through sendMessage.
 */
class FPImportWebviewMessageInterface(private val webView: FPImportWebView) {
    @JavascriptInterface
    fun sendMessage(message: String) {
        webView.handleJavascriptMessage(message)
    }
}
