// Stand-in for the Braze SDK's logger (com.braze:android-sdk-base): com.braze.support.BrazeLogger.
package com.braze.support;

import android.util.Log;

public final class BrazeLogger {

    private static final String PREFIX = "Braze v";
    private static final int MAX_TAG_LENGTH = 65;

    private BrazeLogger() {
    }

    /** The log tag for a class: the SDK's prefix and the class's simple name, kept short. */
    public static String getBrazeLogTag(Class<?> cls) {
        String tag = PREFIX + cls.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
