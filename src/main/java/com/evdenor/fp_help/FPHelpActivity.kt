package com.evdenor.fp_help

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one page of the help site; links inside it stay in this view.
 */
class FPHelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        title = "Help"
        webView.loadUrl(intent.getStringExtra(URL) ?: return)
    }

    companion object {
        const val URL = "url"
    }
}
