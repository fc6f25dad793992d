/*
 * Supplies the feedback form settings for the Zendesk support SDK: a subject chosen by the
 * configured sport, a one-entry tag list, and a block of diagnostic text. getAdditionalInfo
 * gathers the app version and build from the package manager, the stored username and user id, OS
 * and device details, screen size and mock draft state. getDeviceName and capitalize together
 * build the readable device label used in that text.
 */
package com.evdenor.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evdenor.android.ConfigureMockDraftActivity;
import com.evdenor.android.ui.ConfigUtils;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;

import java.util.Arrays;
import java.util.List;

public class FPFeedbackConfiguration extends BaseZendeskFeedbackConfiguration {

    Context ctx;
    public FPFeedbackConfiguration(Context ctx) {
        this.ctx = ctx;
    }

    // Implementation of FeedbackConfiguration methods
    @Override
    public String getAdditionalInfo() {
        PackageInfo pInfo = null;
        String appVer = "";
        String build = "";
        // If the package lookup throws NameNotFoundException, version and build stay empty strings
        // and the rest of the text is still built.
        try {
            pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            appVer = pInfo.versionName;
            build = "" + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String username = "";
        if (!LogInService.getUsername(ctx).isEmpty()) {
            username = LogInService.getUsername(ctx);
        }

        String androidSDKVer = "" + Build.VERSION.SDK_INT;
        String androidVersion = Build.VERSION.RELEASE;
        String deviceName = getDeviceName();


        String output = "\n\nApp Version: " + appVer + "\n";
        output += "Build #: " + build + "\n";
        output += "Username: " + username + "\n";
        output += "Android Version: " + androidVersion + " (SDK " + androidSDKVer + ")\n";
        output += "Device: " + deviceName + "\n";
        // Width and height come from the resource configuration in dp rather than pixels, giving a
        // line such as Screen: 411x891.
        output += "Screen: " + ctx.getResources().getConfiguration().screenWidthDp + "x" + ctx.getResources().getConfiguration().screenHeightDp + "\n";
        output += "Mock Draft Completed: " + ConfigureMockDraftActivity.getConfigValue(ctx, "DraftCompleted") + "\n";
        output += "Mock Draft Counter: " + new DraftCounter(ctx).toString();

        // The account line is added only when a user id is stored; with no id the text ends at the
        // draft counter line, with no trailing newline.
        if (!LogInService.getUserId(ctx).isEmpty()) {
            output += "\n" + "https://secure.draftsite.example/accounts/" + LogInService.getUserId(ctx);
        }


        return output;
    }

    /** Returns the consumer facing name of the device. */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A model that already starts with the manufacturer, e.g. manufacturer "Acme" and model
        // "Acme X1", gives just "Acme X1"; manufacturer "acme" with model "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Upper-cases only the first character and leaves the rest as it is; null and empty input both
     * give an empty string.
     */
    private String capitalize(String s) {
        if (s == null) {
            return "";
        }

        if (0 == s.length()) {
            return "";
        }

        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    @Override
    public List<String> getTags() {
        return Arrays.asList(new String[]{""});
    }

    @Override
    public String getRequestSubject() {
        // The subject depends only on ConfigUtils.isMLB(); a false result falls back to the other
        // sport's subject.
        if (ConfigUtils.isMLB()) {
            return "Android Draft Wizard MLB App Feedback";
        }

        return "Android Draft Wizard NFL App Feedback";
    }


}
