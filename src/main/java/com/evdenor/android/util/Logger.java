package com.evdenor.android.util;

import android.util.Log;

/**
 * The app's log: one shared instance that writes to logcat under the app's tag, with the level
 * names of java.util.logging.
 */
public class Logger {

    private static final String TAG = "DraftWizard";
    private static final Logger instance = new Logger();

    public static Logger getLogger() {
        return instance;
    }

    public void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void warning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public void severe(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
