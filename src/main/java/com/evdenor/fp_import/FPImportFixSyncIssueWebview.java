/*
 * Shows a web page in a WebView, loaded from the configuration's fix-iframe URL with JavaScript
 * enabled, and treats a set order of navigations as a successful login. A custom WebViewClient
 * watches each URL the page navigates to. It first waits for one containing "yahoo.com", and after
 * that a URL containing "addLeagueB" is reported through importInterface.loginSuccess() instead of
 * being loaded. Page start and finish events show and hide the base class's loading indicator.
 */
package com.evdenor.fp_import;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FPImportFixSyncIssueWebview extends FPImportBaseFragment{
    WebView webView;
    /**
     * Set on the first navigation to a URL containing "yahoo.com"; nothing in this class resets
     * it.
     */
    boolean yahooPageLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to an empty string when the configuration has no fix URL.
        String url = "";
        if(configuration.getFixIframeUrl()!=null)
            url = configuration.getFixIframeUrl();

        View view = inflater.inflate(R.layout.fp_team_import_webview, container, false);
        RelativeLayout rlParentView = (RelativeLayout) view;
        webView = rlParentView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The order matters: an "addLeagueB" URL seen before any yahoo.com URL is loaded
                // normally, and the yahoo.com URL that sets the flag is itself loaded too.
                if(!yahooPageLoaded) {
                    if (url.indexOf("yahoo.com") != -1) {
                        yahooPageLoaded = true;
                    }
                }
                else
                {
                    if(url.indexOf("addLeagueB")!=-1){
                        importInterface.loginSuccess();
                        // Returning true stops the WebView from loading the matched URL once
                        // success has been reported.
                        return true;
                    }
                }
                // False lets the WebView load every other URL itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading("Loading Page");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        return view;
    }
}
