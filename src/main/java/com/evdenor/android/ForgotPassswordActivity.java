/*
 * Opens the server's password-reset page inside the app, in a WebView with JavaScript turned on.
 */
package com.evdenor.android;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evdenor.android.databinding.ActivityForgotPassswordBinding;
import com.evdenor.android.util.FPNetwork;

/**
 * Shows the account site's password-reset page, so a user can reset or change the password.
 */
public class ForgotPassswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityForgotPassswordBinding binding = ActivityForgotPassswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a WebViewClient, a link tapped on the page would open outside the app instead of
        // in this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(FPNetwork.SecureServer + "accounts/password/reset/");
    }
}
