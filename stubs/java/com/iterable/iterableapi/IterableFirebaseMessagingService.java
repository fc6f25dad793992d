// Stand-in for the Iterable SDK (com.iterable:iterableapi, not served):
// IterableFirebaseMessagingService, of which the app calls only handleTokenRefresh.
package com.iterable.iterableapi;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * On a token refresh the SDK reads the current Firebase token and registers it with Iterable. No
 * Iterable account is reachable here, so the token is read and kept as the one to register.
 */
public class IterableFirebaseMessagingService {

    private static final String TAG = "IterableFCM";
    private static volatile String registeredToken;

    public static void handleTokenRefresh() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                registeredToken = token;
                Log.d(TAG, "New Firebase Token generated: " + token);
            });
        } catch (IllegalStateException e) {
            // No FirebaseApp yet: there is no token to register.
            Log.w(TAG, "No Firebase token: " + e.getMessage());
        }
    }

    /** The last token read on a refresh, or null. */
    public static String getRegisteredToken() {
        return registeredToken;
    }
}
