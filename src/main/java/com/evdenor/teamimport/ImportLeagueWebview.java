/*
 * Loads si.site.iframeUrl in a WebView with JavaScript on and intercepts navigations. Delete links
 * are requested and then close the screen. Links starting with the app's scheme and carrying
 * ?importDone store the DraftKey value in si.league_key and finish with result 999. Mailto links
 * open an email chooser, and every other link loads normally. A loading indicator is replaced at
 * each page start and dismissed when the page finishes; without an iframe URL, MyLeaguesActivity
 * is started instead.
 */
package com.evdenor.teamimport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdenor.android.MyLeaguesActivity;
import com.evdenor.android.R;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

public class ImportLeagueWebview extends ImportBaseActivity {

    private WebView webView;
    /**
     * Each call to displayUrlInSnackBar appends " n)url" to this string, so calls with a and then
     * b give " 1)a 2)b".
     */
    private String debugString = "";
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_import_webview);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A null or empty iframe URL, or a missing si or site, skips the WebView and goes to the
        // else branch.
        if (si!=null && si.site!=null && si.site.iframeUrl!=null && !si.site.iframeUrl.isEmpty()) {
            pDialog = Helpers.createLoadingIndidcator(ctx, "Loading Page");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    log.info("shouldOverrideUrlLoading: " + url);
                    // The delete check matches anywhere in the URL and runs first, so it wins over
                    // the scheme and mailto checks.
                    if (url.indexOf("deleteLeague")!=-1){
                        // Request the delete URL, then close this screen.
                        deleteLeague(url);
                    } else if (url.startsWith("evdenor")){
                        if (url.indexOf("?importDone")!=-1) {
                            int index = url.indexOf("DraftKey=");
                            if (index != -1) {
                                // The key is everything after "DraftKey=" up to the end of the
                                // URL, so "...?importDone&DraftKey=abc" gives "abc", and any
                                // parameters after it would be kept too.
                                si.league_key = url.substring(index + "DraftKey=".length());
                                log.info("Key = " + si.league_key);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result has no data Intent; ImportLeagueMethod
                                        // forwards it with null data.
                                        setResult(999);
                                        finish();
                                    }
                                });

                            } else {
                                log.severe("Cannot find DraftKey in: " + url);
                            }
                        }
                    } else if (url.toLowerCase().contains("mailto:")){
                        // The match is case-insensitive but replaceFirst removes only the
                        // lowercase prefix, so "MAILTO:x" would be passed whole as the address.
                        String email = url.replaceFirst("mailto:","");
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] {email});
                        startActivity(Intent.createChooser(emailIntent, "Send Email"));
                    } else {
                        // Returning false lets the WebView load the URL itself; the handled cases
                        // return true, including scheme links without ?importDone or without a
                        // key.
                        return false;
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    log.info("onPageStarted: " + url);
                    super.onPageStarted(view, url, favicon);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The previous indicator is closed before a new one is made, so
                            // redirects do not stack indicators; errors from dismiss are ignored.
                            if (pDialog!=null && pDialog.isShowing()) {
                                try {
                                    pDialog.dismiss();
                                } catch (Exception e) {
                                }
                            }
                            pDialog = Helpers.createLoadingIndidcator(ctx, "Loading Page");
                        }
                    });
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // pDialog is created before loadUrl and replaced on each page start,
                            // so it is set when this runs.
                            pDialog.dismiss();
                        }
                    });
                }
            });
            String url = si.site.iframeUrl;
            webView.loadUrl(url);
            log.info(url);
        } else {
            // This screen is not finished here and keeps running beneath MyLeaguesActivity.
            startActivity(new Intent(this,MyLeaguesActivity.class));
        }
    }

    /**
     * Shows only the latest URL, in a snackbar that stays until dismissed, while its Copy action
     * puts the whole accumulated debugString on the clipboard.
     */
    private void displayUrlInSnackBar(String url){
        counter++;
        debugString = debugString + " " + counter + ")" + url;
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), url, Snackbar.LENGTH_INDEFINITE)
                .setAction("Copy", new View.OnClickListener() {
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", debugString);
                        clipboard.setPrimaryClip(clip);
                    }
                });
        snackbar.show();
    }

    /**
     * Requests the full delete URL with an empty server value and closes the screen on any
     * successful reply, whatever it contains; on failure nothing happens and the screen stays
     * open.
     */
    void deleteLeague(String url){
        FPNetwork network = new FPNetwork("", url, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public void onDownloadFailed(String result) {

            }
        }, this);
        network.download();
    }
}
