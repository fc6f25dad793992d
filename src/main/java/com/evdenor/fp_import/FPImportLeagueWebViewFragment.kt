/*
 * Hosts a league import page in a WebView and turns the page's navigations into app actions. The
 * page URL comes from si.site?.iframeUrl, and missing query parameters such as email, isMobile,
 * force, forceKey and addSingle are filled in before loading. A custom WebViewClient sees each
 * navigation and handles it in this order: delete requests, app-scheme import callbacks, then
 * mailto links. A finished import stores the returned key in si.league_key, reports it through
 * importInterface and closes the import fragments.
 */
package com.evdenor.fp_import

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class FPImportLeagueWebViewFragment : FPImportBaseFragment() {
    lateinit var webView: WebView
    private var counter = 0
    private var debugString = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fp_team_import_webview, container, false)
        webView = view.findViewById(R.id.webView)
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The import page relies on scripts, so JavaScript is switched on before any URL loads.
        webView.settings.javaScriptEnabled = true

        val url = si.site?.iframeUrl
        // A null or empty URL shows an error and stops here, so no client is set and nothing
        // loads.
        if (url?.isNotEmpty() != true) {
            showErrorAlert("No url specified.")
            return
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.i("FPImportWebViewFragment", "shouldOverrideUrlLoading: $url")

                // This is checked before the app scheme, so any URL containing "deleteLeague" is
                // treated as a delete request whatever its scheme.
                if (url.indexOf("deleteLeague") != -1) {
                    deleteLeague(url)
                    return true
                }

                // App scheme callbacks carry the imported key once the import is done
                if (url.startsWith("evdenor")) {
                    if ( url.indexOf("?importDone") != -1) {
                        val key = url.indexOf("DraftKey=")
                        if (key != -1) {
                            // The key is everything after "DraftKey=" up to the end of the URL, so
                            // "…?importDone&DraftKey=abc" gives "abc". DraftKey is looked for
                            // before LeagueKey.
                            val draftKey = url.substring( key + "DraftKey=".length )
                            si.league_key = draftKey
                            Log.i("FPImportWebViewFragment", "Key = "+si.league_key);
                            importInterface.importComplete(si.league_key);
                            closeAllImportFragments();
                        } else {
                            val key = url.indexOf("LeagueKey=")
                            if (key != -1) {
                                val leagueKey = url.substring( key + "LeagueKey=".length )
                                si.league_key = leagueKey
                                Log.i("FPImportWebViewFragment", "Key = "+si.league_key);
                                importInterface.importComplete(si.league_key);
                                closeAllImportFragments();
                            } else {
                                Log.e("FPImportWebViewFragment", "Cannot find DraftKey in: $url");
                            }
                        }
                    }

                    // Every app-scheme URL is kept out of the WebView, even one without
                    // "?importDone".
                    return true
                }
                if (url.lowercase().contains("mailto:")) {
                    // Only the first "mailto:" is removed, and the rest becomes the single
                    // recipient of the send intent.
                    val email = Regex("mailto:").replaceFirst(url, "")
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "text/plain"
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    startActivity(Intent.createChooser(emailIntent, "Send Email"))
                    return true
                }
                // Returning false lets the WebView load all other URLs itself.
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Log.i("FPImportWebViewFragment", "onPageStarted: $url")
                super.onPageStarted(view, url, favicon)
                // The fragment may be detached when a page starts, and requireActivity would throw
                // then.
                if (activity != null) {
                    requireActivity().runOnUiThread {
                        hideLoading()
                        showLoading("Loading Page")
                    }
                }
            }
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }
        }

        // url cannot be null here because of the guard above. The checks below read the original
        // uri, while builder collects the changes.
        val uri = Uri.parse(url!!)
        var builder = uri;
        val email = uri.getQueryParameter("email")
        // Fill in an email parameter that is present but left empty
        if(email != null && email.isEmpty() && configuration.email != null) {
            builder = builder.addUriParameter("email",  configuration.email!!)
        }
        if(uri.getQueryParameter("isMobile") == null) {
            builder = builder.addUriParameter("isMobile",  "Y")
        }
        // force and forceKey are both set to the API key when they are missing or empty. A
        // non-empty value from the site is left alone.
        if(uri.getQueryParameter("force") == null) {
            builder = builder.addUriParameter("force", configuration.apiKey)
        } else {
            if(uri.getQueryParameter("force")?.isEmpty() == true) {
                builder = builder.addUriParameter("force", configuration.apiKey)
            }
        }
        if(uri.getQueryParameter("forceKey") == null) {
            builder = builder.addUriParameter("forceKey", configuration.apiKey)
        } else {
            if(uri.getQueryParameter("forceKey")?.isEmpty() == true) {
                builder = builder.addUriParameter("forceKey", configuration.apiKey)
            }
        }
        if(uri.getQueryParameter("addSingle") == null) {
            builder = builder.addUriParameter("addSingle", "Y")
        }

        webView.loadUrl(builder.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A non-null URL is first requested with getURL, and the fragments close when the callback
     * runs, whatever its result. A null URL closes them at once.
     */
    fun deleteLeague(url: String?) {
        if (url != null) {
            getURL(url) { _, _ ->
                closeAllImportFragments();
            }
        } else {
            closeAllImportFragments();
        }
    }
}
/**
 * Returns a new Uri and leaves the receiver unchanged. The query is rebuilt from
 * queryParameterNames with getQueryParameter, so each name keeps only its first value. For
 * example, "a=1&b=2" with ("b","3") gives "a=1&b=3", and with ("c","3") gives "a=1&b=2&c=3".
 */
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    var added = false;
    val params = queryParameterNames
    val newUri = buildUpon().clearQuery()
    params.forEach {
        newUri.appendQueryParameter(it, if (it == key) newValue else getQueryParameter(it))
        if (it == key) {
            added = true;
        }
    }
    if (!added) {
        newUri.appendQueryParameter(key, newValue)
    }
    return newUri.build()
}
