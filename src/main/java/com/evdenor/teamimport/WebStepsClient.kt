/*
 * Drives a stepped import through web pages for the host ImportTeamWebSteps: each page start marks
 * its unwrapped URL unhandled and shows loading, and the first full finish of that page marks it
 * handled and advances steps. actv must be set before any page loads.
 */
package com.evdenor.teamimport

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdenor.playercards.objects.unwrap

class WebStepsClient : WebViewClient() {

    // Whether the step for each page (keyed by unwrapped URL) has already been handled
    var pageLoadStatus: MutableMap<String, Boolean> = LinkedHashMap()

    lateinit var actv: ImportTeamWebSteps

    /**
     * Returning true keeps the WebView from following the link once wasSuccess is set; otherwise
     * navigation proceeds.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        actv.doLog("shouldOverrideUrlLoading: ${actv.url}")

        return if (actv.wasSuccess) {
            true
        } else {
            false
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        pageLoadStatus[url.unwrap()] = false

        actv.doLog("onPageStarted: $url")

        super.onPageStarted(view, url, favicon)

        actv.showLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {

        actv.doLog("onPageFinished: ${url.unwrap()}  -   ${view!!.progress}")

        super.onPageFinished(view, url)

        // Only a fully loaded page whose URL was recorded in onPageStarted counts, and the flag
        // stops repeat finish callbacks from advancing again.
        if (view.progress == 100 && pageLoadStatus[url.unwrap()] != null) {

            if (!pageLoadStatus[url.unwrap()]!!) {

                pageLoadStatus[url.unwrap()] = true


                // A true userInput on the current step adds one handleNextStep call before the
                // unconditional one.
                if (actv.curStep != null) {
                    if (actv.curStep!!.userInput != null) {
                        if (actv.curStep!!.userInput!!) {
                            actv.handleNextStep()
                        }
                    }
                }


                actv.handleNextStep()
            }

        }
    }


}
