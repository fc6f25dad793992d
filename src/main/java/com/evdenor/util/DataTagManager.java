package com.evdenor.util;

import android.content.Context;

import com.evdenor.android.util.Helpers;

/**
 * Analytics events sent from the promo screens.
 */
public class DataTagManager {

    public static void sendViewAssistantPromo(Context context) {
        Helpers.logFirebaseEvent("View Assistant Promo", context);
    }
}
