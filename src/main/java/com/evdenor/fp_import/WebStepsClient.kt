/*
 * Tracks the load state of each page, keyed by unwrap(url), and drives the steps fragment from it.
 * onPageStarted marks the page false and shows loading. onPageFinished at progress 100 flips a
 * false entry to true and advances the fragment. A step with userInput true is advanced twice.
 * Once wasSuccess is set, navigation is blocked. stepsFragment must be assigned before the first
 * callback.
 */
package com.evdenor.fp_import

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebStepsClient : WebViewClient() {
    var pageLoadStatus : MutableMap<String, Boolean> = mutableMapOf()
    lateinit var stepsFragment : FPImportLeagueWebStepsFragment

    override fun onPageFinished(view: WebView?, url: String?) {
        stepsFragment.doLog("onPageFinished: " + unwrap(url) + "  -   " + view!!.progress)
        super.onPageFinished(view, url)
        // Requiring a false entry means each started load advances only once, even if
        // onPageFinished fires repeatedly.
        if (view.progress == 100 && pageLoadStatus[unwrap(url)] != null && !pageLoadStatus[unwrap(url)]!!) {
            pageLoadStatus[unwrap(url)] = true
            if (stepsFragment.curStep != null && stepsFragment.curStep!!.userInput != null && stepsFragment.curStep!!.userInput!!) {
                stepsFragment.handleNextStep()
            }
            stepsFragment.handleNextStep()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageLoadStatus[unwrap(url)] = false
        stepsFragment.doLog("onPageStarted: " + url)
        super.onPageStarted(view, url, favicon)
        stepsFragment.showLoading()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        stepsFragment.doLog("shouldOverrideUrlLoading: " + stepsFragment.url)
        // Returning true cancels the navigation, so pages stop changing once the fragment reports
        // success.
        if (stepsFragment.wasSuccess) {
            return true
        }

        return false
    }

}
