package com.evdenor.util;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events sent from the promo screens.
 */
public class DataTagManager {

    public static void sendViewAssistantPromo(Context context) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent("view_assistant_promo", null);
        } catch (Exception e) {
            // Analytics never stops the caller.
        }
    }
}
