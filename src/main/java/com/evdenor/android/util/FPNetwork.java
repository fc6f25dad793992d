/*
 * Runs one HTTP request per object on a new thread, and reports the result through whichever of
 * the two callback interfaces the constructor received. Server roots are fixed once, at class
 * load, from a system property. Each request URL is a root plus a caller's path, and it is escaped
 * before connecting. download and post both go through start, which spawns the thread that calls
 * request. request connects, reads the body and parses it as JSON, and every failure goes through
 * failed.
 */
package com.evdenor.android.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to one of the app's servers: GET through download(), form POST through post(params).
 * The request runs on a background thread, and the callback is called on that thread, so callers
 * switch to the UI thread themselves.
 *
 * Every server address comes from one setting, the system property draftwizard.server. Unset, the
 * app's own hosts are used; set to a base URL, each server is a path of that base.
 */
public class FPNetwork {

    /**
     * Read once when the class loads, so changing the property later does not change the server
     * constants.
     */
    private static final String BASE = System.getProperty("draftwizard.server");

    public static final String P1Server = server("p1", "https://dw.draftsite.example/");
    public static final String PartnersServer = server("partners", "https://partners.draftsite.example/");
    public static final String DraftwizardServer = server("draftwizard", "https://www.draftapp.example/");
    public static final String SecureServer = server("secure", "https://secure.draftsite.example/");
    public static final String APIServer = server("api", "https://api.example/");
    /**
     * The default of the "admin_server" preference; SyncJsonFilesService maps P1Server onto it.
     */
    public static final String DWDomain = server("dw", "dw.draftsite.example");
    public static final String HelpArticleUrl = server("help", "https://help.example/articles/");

    private static String server(String name, String host) {
        if (BASE == null || BASE.isEmpty()) {
            return host;
        }
        String base = BASE.endsWith("/") ? BASE.substring(0, BASE.length() - 1) : BASE;
        return base + "/" + name + "/";
    }

    /**
     * Milliseconds, used for both connecting and reading, so each stage gives up after about 25
     * seconds.
     */
    private static final int TIMEOUT = 25000;

    private final String url;
    private final NetworkCallbackInterface callback;
    private final NetworkCallbackInterfaceWithString stringCallback;
    private final Context context;

    public FPNetwork(String server, String path, NetworkCallbackInterface callback, Context context) {
        // The path is appended as is, so server must end with a slash when path does not start
        // with one.
        this.url = server + path;
        this.callback = callback;
        this.stringCallback = null;
        this.context = context;
    }

    public FPNetwork(String server, String path, NetworkCallbackInterface callback) {
        this(server, path, callback, null);
    }

    public FPNetwork(String server, String path, NetworkCallbackInterfaceWithString callback) {
        this.url = server + path;
        this.callback = null;
        this.stringCallback = callback;
        this.context = null;
    }

    /**
     * GET on the request's URL.
     */
    public void download() {
        start(null);
    }

    /**
     * Form-encoded POST of params to the request's URL.
     */
    public void post(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            // Pairs are joined with '&' in the map's iteration order, and a null value yields
            // "key=" with nothing after it; {a="x y", b=null}, iterated in that order, becomes
            // "a=x+y&b=".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                if (entry.getValue() != null) {
                    body.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        } catch (Exception e) {
            // If encoding throws, the error is logged and the body built so far is still sent.
            Logger.getLogger().severe(e.toString());
        }
        // Any non-null body, even the empty one from an empty map, makes request send a POST.
        start(body.toString());
    }

    /**
     * Each call starts a fresh thread, so calling download twice on one object sends two requests.
     */
    private void start(final String postBody) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                request(postBody);
            }
        }, "FPNetwork");
        thread.start();
    }

    /**
     * Percent-encodes what may not stand in a URL as written (spaces, emoji and other non-ASCII
     * text in query values), as Android's HTTP stack does; escapes already there stay as they are.
     */
    static String escaped(String url) {
        StringBuilder out = new StringBuilder();
        // Works on UTF-8 bytes, so "é" becomes "%C3%A9" and a space becomes "%20". '%' itself is
        // kept, so a "%20" already in the URL is not turned into "%2520".
        for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || c == '"' || c == '<' || c == '>' || c == '{' || c == '}' || c == '|' || c == '\\' || c == '^' || c == '`') {
                out.append('%').append(String.format("%02X", c));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    private void request(String postBody) {
        String content;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(escaped(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (postBody != null) {
                connection.setRequestMethod("POST");
                // setDoOutput must come before getOutputStream. The body is written before
                // getResponseCode so that it goes out with the request.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(postBody.getBytes("UTF-8"));
                out.close();
            }
            int code;
            try {
                code = connection.getResponseCode();
                // A status of 400 or above is read from the error stream, which can be null when
                // there is no body; null is treated as an empty body.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                content = in == null ? "" : read(in);
            } finally {
                // Disconnecting in finally releases the connection even when reading throws; on
                // success the body is already in memory by then.
                connection.disconnect();
            }
            if (code >= 400) {
                // The reason carries the status and the server's body, for example "HTTP 404 Not
                // Found" when that is the body.
                failed("HTTP " + code + " " + content);
                return;
            }
        } catch (Exception e) {
            // Timeouts, unreachable hosts, bad URLs and read errors all end here, and the failure
            // callback still runs on this background thread.
            Logger.getLogger().severe(url + ": " + e);
            failed(e.toString());
            return;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(content);
        } catch (JSONException e) {
            // An unparsable body, including an empty one, fails for the plain callback. The string
            // callback still gets onDownloadFinished, with a null object and the raw text, so it
            // can handle replies that are not JSON.
            if (callback != null) {
                failed("Invalid response: " + e.getMessage());
                return;
            }
        }
        if (callback != null) {
            callback.onDownloadFinished(json);
        } else if (stringCallback != null) {
            stringCallback.onDownloadFinished(json, content);
        }
    }

    private void failed(String reason) {
        if (callback != null) {
            callback.onDownloadFailed(reason);
        } else if (stringCallback != null) {
            stringCallback.onDownloadFailed(reason);
        }
    }

    /**
     * Reads 8 KB chunks until the end of the stream and closes the stream in all cases. It decodes
     * the whole byte array as UTF-8 only at the end, so multibyte characters split across chunks
     * stay intact.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        try {
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    public interface NetworkCallbackInterface {
        void onDownloadFinished(JSONObject result);

        void onDownloadFailed(String reason);
    }

    public interface NetworkCallbackInterfaceWithString {
        void onDownloadFinished(JSONObject result, String content);

        void onDownloadFailed(String reason);
    }
}
