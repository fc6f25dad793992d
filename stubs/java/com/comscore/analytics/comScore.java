// Stand-in for comScore's old analytics API (com.comscore:android-analytics, not served):
// com.comscore.analytics.comScore, of which the app calls the foreground notifications.
package com.comscore.analytics;

/**
 * Counts the app's screens in the foreground, as the SDK does to tell foreground time from
 * background time. Nothing is sent: there is no comScore account here.
 */
public final class comScore {

    private static int foregroundCount;
    private static long foregroundSince;
    private static long foregroundMillis;

    private comScore() {
    }

    public static synchronized void onEnterForeground() {
        if (foregroundCount++ == 0) {
            foregroundSince = System.currentTimeMillis();
        }
    }

    public static synchronized void onExitForeground() {
        if (foregroundCount == 0) {
            return;
        }
        if (--foregroundCount == 0) {
            foregroundMillis += System.currentTimeMillis() - foregroundSince;
        }
    }

    public static synchronized boolean isInForeground() {
        return foregroundCount > 0;
    }

    /** Total time spent in the foreground so far, in milliseconds. */
    public static synchronized long getForegroundMillis() {
        return foregroundMillis + (foregroundCount > 0 ? System.currentTimeMillis() - foregroundSince : 0);
    }
}
