/*
 * Static helpers shared across the Android app: progress and alert dialogs, analytics event
 * logging, preference lookups, help-center launching, app-install checks and a few fixed lookup
 * tables. The three progress-dialog methods share one static dialog field, so the dialog created
 * last is the one that dismissDialog closes. The stored-string, stored-flag and admin-server
 * lookups read the private "MyPreferences" file, while the ranking freshness check uses the
 * default shared preferences. showDialog posts itself to the UI thread, but the other dialog and
 * toast helpers show on the calling thread.
 */
package com.evdenor.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.DraftWizardApplication;
import com.evdenor.android.R;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.fp_help.FPHelp;
import com.evdenor.fp_help.FPHelpConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Helpers {
    /**
     * Shared by createLoadingIndidcator, showLoadingIndidcator and dismissDialog. It holds only
     * the most recently created progress dialog, so an earlier dialog replaced here can no longer
     * be closed through dismissDialog.
     */
    static SweetAlertDialog pDialog;

    /**
     * Always builds and shows a new cancelable progress dialog and stores it in pDialog, even when
     * one is already showing. showLoadingIndidcator does the same but first checks for a visible
     * dialog.
     */
    public static SweetAlertDialog createLoadingIndidcator(final Context ctx, String title) {
        pDialog =  new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#E4781D"));
        pDialog.setTitleText(title);
        pDialog.setCancelable(true);
        pDialog.show();
        return pDialog;
    }

    public static void showLoadingIndidcator(final Context ctx, String title) {
        // Creates a dialog only when none is tracked or the tracked one has closed. Repeated calls
        // during one load therefore show a single dialog, and it keeps the first title.
        if(pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#E4781D"));
            pDialog.setTitleText(title);
            pDialog.setCancelable(true);
            pDialog.show();
        }
    }

    /**
     * Returns true and shows the message when the response has an "error" key. When the key is
     * absent, getString throws JSONException, which is the normal no-error path and returns false.
     */
    public static boolean checkError(JSONObject response, Context ctx) {
        try {
            String errorMessage = response.getString("error");
            showDialog(ctx, errorMessage);
            return true;
        } catch(JSONException ex) {
            return false;
        }
    }

    /**
     * ctx must be an Activity, because it is cast so the dialog can be built on the UI thread; any
     * other Context throws ClassCastException.
     */
    public static void showDialog(final Context ctx, final String message) {
        ((Activity)ctx).runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(ctx)
                        .setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            // The OK button has no action of its own; pressing it only closes the
                            // dialog.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
    }

    public static void logFirebaseEvent(String eventName, Context ctx) {
        if(ctx == null) return;
        try {
            // Names are normalized before logging, so "Draft Started" becomes "draft_started".
            // Locale.ROOT keeps the lowercase mapping independent of the device language.
            eventName = eventName.replace(" ", "_");
            eventName = eventName.toLowerCase(Locale.ROOT);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
            mFirebaseAnalytics.logEvent(eventName, null);
            Log.e("Firebase Event", eventName);
        } catch(Exception ex) {
            // Any failure, including a null eventName, is only logged, so an analytics failure
            // does not propagate to the caller.
            Log.e("Helpers", ex.getMessage());
        }
    }

    /**
     * Uses the same name normalization as the two-argument overload, but sends params with the
     * event and does not echo the name to the log.
     */
    public static void logFirebaseEvent(String eventName, Context ctx, Bundle params) {
        if(ctx == null) return;
        try {
            eventName = eventName.replace(" ", "_");
            eventName = eventName.toLowerCase(Locale.ROOT);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
            mFirebaseAnalytics.logEvent(eventName, params);
        } catch(Exception ex) {
            Log.e("Helpers", ex.getMessage());
        }
    }

    public static void updateMixPanelUserId(Context ctx) {
        if(ctx == null) return;
        // Only a user with a non-empty API key is linked. The key is used as the alias, then as
        // the people identity, then as the event identity, in that order.
        if(!LogInService.getApiKey(ctx).isEmpty()) {
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(ctx, DraftWizardApplication.Companion.getMIXPANEL_TOKEN());
            mixpanel.alias(LogInService.getApiKey(ctx), null);
            mixpanel.getPeople().identify(LogInService.getApiKey(ctx));
            mixpanel.identify(LogInService.getApiKey(ctx));
        }
    }

    public static void showComingSoon(Context ctx, String source) {
        // The source text itself is what the toast displays.
        Toast.makeText(ctx, source, Toast.LENGTH_LONG).show();
    }

    /**
     * True only for strings Long.parseLong accepts: an optional sign and decimal digits within
     * long range. "12" and "-3" pass, while "1.5", "", null or a 20-digit number return false.
     */
    public static boolean isNumeric(String str) {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }

    public static void logLongString(String text) {
        int maxLogSize = 1000;
        // Splits text into 1000-character chunks. For 2500 characters, i runs from 0 to 2, giving
        // the ranges 0-1000, 1000-2000 and 2000-2500, with end clamped to the length on the last
        // chunk.
        for(int i = 0; i <= text.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i+1) * maxLogSize;
            end = end > text.length() ? text.length() : end;
            Log.e("logLongString", text.substring(start, end));
        }
    }

    /**
     * Reads from the private "MyPreferences" file; a missing key yields false.
     */
    public static boolean getStoredBoolean(String key, Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                "MyPreferences", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads from the private "MyPreferences" file; a missing key yields an empty string.
     */
    public static String getStoredString(String key, Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(
                "MyPreferences", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void checkAdminServer(Activity activity) {
        try {
            SharedPreferences prefs = activity.getSharedPreferences(
                    "MyPreferences", Context.MODE_PRIVATE);
            String server = prefs.getString("admin_server", "");
            // A toast appears only when an admin_server value is stored; with the empty default,
            // nothing is shown.
            if (!server.equals("")) {
                Toast toast = Toast.makeText(activity, "Using server:\n" + server, Toast.LENGTH_LONG);
                // The toast's message TextView is restyled with side margins and centred text. If
                // any lookup or cast here fails, the catch below swallows the exception and no
                // toast is shown.
                TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                params.setMargins(20, 0, 20, 0);
                v.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                toast.show();
            }
        } catch(Exception ex) {

        }
    }

    public static void dismissDialog() {
        try {
            // Does nothing when no dialog has been created or the tracked one has already closed.
            // Any exception thrown by dismiss is ignored.
            if(pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch(Exception ex) {

        }
    }

    public static int getHostImageResId(String host) {
        // Host names are matched exactly and in lowercase, for example "rt sports" with its space.
        // Any other value gets the placeholder icon, and a null host throws NullPointerException.
        switch (host) {
            case "espn":
                return R.drawable.icon_espn;
            case "rt sports":
                return R.drawable.ic_rtsports;
            case "leaguetycoon":
                return R.drawable.ic_leaguetycoon;
            case "nfc":
                return R.drawable.ic_nfc;
            case "yahoo":
                return R.drawable.ic_yahoo;
            case "cbs":
                return R.drawable.ic_cbs;
            case "fantrax":
                return R.drawable.ic_fantrax;
            case "sleeper":
                return R.drawable.ic_sleeper_tag;
            case "fleaflicker":
                return R.drawable.ic_fleaflicker;
            case "ffpc":
                return R.drawable.ic_ffpc;
            case "myfantasyleague":
                return R.drawable.ic_mfl;
            case "reality sports online":
                return R.drawable.ic_realitysports;
            case "ffwc":
                return R.drawable.ic_ffwc;
            case "fanstar":
                return R.drawable.ic_fanstar;
            case "nfl":
                return R.drawable.icon_nfl;
            default:
                return R.drawable.ic_league_placeholder;
        }
    }

    public static String getSourceString() {
        // The result begins with "&", so it is appended after an existing query string.
        if(ConfigUtils.isMLB()) {
            return "&source=dwmlb_android";
        } else {
            return "&source=dwnfl_android";
        }
    }

    /**
     * Registers receiver for filter's broadcasts from this app only. The flags overload of
     * registerReceiver exists from Android 8 on; older devices register without the flags.
     */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void launchHelp(Context context) {
        // A non-empty username makes help sessions carry the user's name and email. Without a
        // username, the identity is explicitly set to null.
        if(!LogInService.getUsername(context).isEmpty()) {
            FPHelp.Companion.setIdentity(LogInService.getUsername(context), LogInService.getEmail(context));
        } else {
            FPHelp.Companion.setIdentity(null, null);
        }
        FPHelpConfig config = LogInService.getHelpConfig(context);
        // Falls back to a default configuration when LogInService returns none.
        if(config == null) config = FPHelpConfig.Companion.init();

        FPHelp.Companion.showHelpCenter(config, context, null);
    }

    /**
     * Uses the same identity and configuration setup as launchHelp, then opens the ticket form
     * instead of the help center.
     */
    public static void launchCreateTicket(Context context) {
        if(!LogInService.getUsername(context).isEmpty()) {
            FPHelp.Companion.setIdentity(LogInService.getUsername(context), LogInService.getEmail(context));
        } else {
            FPHelp.Companion.setIdentity(null, null);
        }
        FPHelpConfig config = LogInService.getHelpConfig(context);
        if(config == null) config = FPHelpConfig.Companion.init();
        FPHelp.Companion.showCreateTicket(config, context);
    }

    /**
     * Returns true when the cached rankings file exists and the time stored under type is less
     * than 86400 seconds (one day) old. Otherwise it stores the current time under type and
     * returns false. With no stored time, prevRuntime is -1, so the elapsed time is huge and the
     * result is false. For example, a time stored 3 hours ago gives 10800 seconds and returns true
     * if the file exists. A null activity returns false without writing anything.
     */
    public static boolean customRankingIsNotOutDated(String type, Activity activity) {
        if (activity != null) {
            // For example, type "ppr" checks nfl_ppr_rankings.json in the app's private files
            // directory.
            String fileName = "nfl_" + type + "_rankings.json";
            File file = new File(activity.getFilesDir(), fileName);

            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            long prevRuntime = prefs.getLong(type, -1);
            long currentTime = System.currentTimeMillis();
            long secondsElapsed =  ((currentTime - prevRuntime) / 1000L);

            if (file.exists() && (secondsElapsed < 86400L)) {
                return true;
            } else {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong(type, currentTime);
                edit.apply();
            }
        }
        return false;
    }

    /**
     * Requires both a launch intent and package info, so an installed package without a launcher
     * activity counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        boolean isIntentSafe = intent != null;
        if (isIntentSafe) {
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void openAppOrPlayStore(Context context, String packageName) {
        if (Helpers.isAppInstalled(context, packageName)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Fixed table keyed by team abbreviation, rebuilt on every call. Keys must match exactly, so
     * "KC" gives 10, while any unknown or differently spelled abbreviation returns -1.
     */
    public static int getPreviousYearByeWeek(String abbrev) {
        Map<String, Integer> byeWeeks = new HashMap<>();
        byeWeeks.put("ARI", 14);
        byeWeeks.put("ATL", 11);
        byeWeeks.put("BAL", 13);
        byeWeeks.put("BUF", 13);
        byeWeeks.put("CAR", 7);
        byeWeeks.put("CHI", 13);
        byeWeeks.put("CIN", 7);
        byeWeeks.put("CLE", 5);
        byeWeeks.put("DAL", 7);
        byeWeeks.put("DEN", 9);
        byeWeeks.put("DET", 9);
        byeWeeks.put("GB", 6);
        byeWeeks.put("HOU", 7);
        byeWeeks.put("IND", 11);
        byeWeeks.put("JAC", 9);
        byeWeeks.put("KC", 10);
        byeWeeks.put("LV", 13);
        byeWeeks.put("LAC", 5);
        byeWeeks.put("LAR", 10);
        byeWeeks.put("MIA", 10);
        byeWeeks.put("MIN", 13);
        byeWeeks.put("NE", 11);
        byeWeeks.put("NO", 11);
        byeWeeks.put("NYG", 13);
        byeWeeks.put("NYJ", 7);
        byeWeeks.put("PHI", 10);
        byeWeeks.put("PIT", 6);
        byeWeeks.put("SF", 9);
        byeWeeks.put("SEA", 5);
        byeWeeks.put("TB", 5);
        byeWeeks.put("TEN", 7);
        byeWeeks.put("WAS", 14);

        return byeWeeks.getOrDefault(abbrev, -1);
    }
}
