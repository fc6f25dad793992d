/*
 * Shows a draft analysis page in a WebView by POSTing the current draft state as a URL-encoded
 * form. initDraft must run first, because it fills the sport, settings, pick log and drafters that
 * the form is built from. The form sends one p<n> field for each logged pick. For each team it
 * sends an i<n> team id, an e<n> name and a t<n> comma list of drafted players.
 */
package com.evdenor.android;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.util.EncodingUtils;

public class WebAnalyzerActivity extends AbstractDraftActivity {
    private static final Logger log = Logger.getLogger();

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_analyzer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initDraft(getIntent());

        String postUrl = FPNetwork.P1Server + "analyzer/mobile.jsp";
        // Each parameter is added by string concatenation. Only the team names and the API key go
        // through URLEncoder; all other values are added unencoded.
        String postForm = "origin=android&action=analyzeLoggedOut&sport=" + sport;
        postForm += "&positions="+positionDesc;
        // Only scoringType 2 is sent as PPR; every other value, half-point's 5 included, is sent
        // as STD.
        postForm += "&scoringSystem="+ (scoringType==2?"PPR":"STD");
        postForm += "&userPos="+ userPos;
        postForm += "&eligibilityRule="+ eligibilityRule;
        postForm += "&universe="+ universe;
        postForm += "&teamCount="+ teamCount;
        if(scheduledDraft!=null){
            postForm += "&scheduledDraftKey="+scheduledDraft.getKey();
        }

        try {
            // The key is added only when it is not empty. Any exception is dropped, and the form
            // is then sent without a forceKey.
            String apiKey = LogInService.getApiKey(this);
            if (!apiKey.isEmpty()) {
                postForm += "&forceKey=" + URLEncoder.encode(apiKey,"UTF-8");
            }
        } catch (Exception e) {

        }

        // Picks are numbered by overall order, so three picks give p0, p1 and p2. A null entry is
        // written as the text null.
        for (int pickCounter = 0; pickCounter < pickLog.size(); pickCounter++) {
            postForm += "&p"+pickCounter+"="+pickLog.get(pickCounter);
        }

        // Loops over teamCount, so drafters must have at least that many entries.
        for (int dc = 0; dc < teamCount; dc++) {
            postForm += "&i"+dc+"="+drafters.get(dc).getTeamId();
            try {
                // The user's own slot is sent as My Team in place of its drafter name.
                postForm += "&e"+dc+"="+URLEncoder.encode(dc==userPos?"My Team":drafters.get(dc).getName(),"UTF-8");
            } catch (UnsupportedEncodingException ex) {

            }
            postForm += "&t"+dc+"="; //all drafted guys
            for (int pc = 0; pc < drafters.get(dc).getPlayers().size(); pc++) {
                if (pc > 0) {
                    postForm += ",";
                }
                postForm += drafters.get(dc).getPlayers().get(pc);
            }
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            // Links load inside this WebView rather than opening another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A scale of 1 together with the wide viewport starts the page fully zoomed out.
        webView.setInitialScale(1);

        // The form is sent as UTF-8 bytes in the body of a POST.
        webView.postUrl(postUrl, EncodingUtils.getBytes(postForm, "UTF-8"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if( id == android.R.id.home ){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ){
        super.onConfigurationChanged( newConfig );
    }
}
