package com.evdenor.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evdenor.android.BuildConfig;
import com.evdenor.android.util.SubscriptionLevel;

/**
 * The app's sport and season, and the access gates by subscription level. The years start from
 * the built-in season and are replaced by the values the rankings feed sends.
 */
public class ConfigUtils {

    public static String CURRENT_YEAR = "2025";
    public static String LAST_YEAR = "2024";
    public static int PERFECT_DRAFT_YEAR = 2024;

    public static boolean isNFL() {
        return "nfl".equals(BuildConfig.SPORT_TYPE);
    }

    public static boolean isMLB() {
        return "mlb".equals(BuildConfig.SPORT_TYPE);
    }

    public static void setCurrentYear(int year) {
        CURRENT_YEAR = String.valueOf(year);
        LAST_YEAR = String.valueOf(year - 1);
    }

    public static void setPerfectDraftYear(int year) {
        PERFECT_DRAFT_YEAR = year;
    }

    /**
     * True for any paid level.
     */
    public static boolean isPremium(Context context) {
        return hasAccessTo(context, "sub-pro");
    }

    /**
     * True when the signed-in user holds the product, or a level at or above the product's level
     * (sub-pro &lt; sub-mvp &lt; sub-hof &lt; sub-goat), as LogInService stored them.
     */
    public static boolean hasAccessTo(Context context, String product) {
        // A league without a sync product (ScheduledDraft.getSyncProduct) gives no access.
        if (product == null) {
            return false;
        }
        SubscriptionLevel required;
        switch (product) {
            case "sub-pro":
                required = SubscriptionLevel.PRO;
                break;
            case "sub-mvp":
                required = SubscriptionLevel.MVP;
                break;
            case "sub-hof":
                required = SubscriptionLevel.HOF;
                break;
            case "sub-goat":
                required = SubscriptionLevel.GOAT;
                break;
            default:
                return false;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(product, false) || getLevel(preferences).compareTo(required) >= 0;
    }

    /**
     * The level LogInService.saveUserInformation stored: its subscription_level, or else the best
     * listed product, checked in the order LogInService.getLevel checks them.
     */
    private static SubscriptionLevel getLevel(SharedPreferences preferences) {
        String level = preferences.getString("subscription_level", "");
        if (level.isEmpty()) {
            String products = preferences.getString("products", "").toLowerCase();
            for (SubscriptionLevel candidate : new SubscriptionLevel[]{SubscriptionLevel.HOF, SubscriptionLevel.MVP, SubscriptionLevel.PRO, SubscriptionLevel.GOAT}) {
                if (products.contains("sub-" + candidate.name().toLowerCase())) {
                    return candidate;
                }
            }
            return SubscriptionLevel.BASIC;
        }
        for (SubscriptionLevel candidate : SubscriptionLevel.values()) {
            if (candidate.name().equalsIgnoreCase(level)) {
                return candidate;
            }
        }
        return SubscriptionLevel.BASIC;
    }
}
