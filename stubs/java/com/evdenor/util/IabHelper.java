// Stand-in for the store's in-app billing service behind the app's v3 billing helper: billing is
// never available here, so nothing is ever bought.
package com.evdenor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * In-app billing helper (version 3 API) used by the legacy purchase screens.
 *
 * Stand-in for the connection to the store's billing service: that service can't be had from
 * this build, so setup reports BILLING_UNAVAILABLE and every purchase flow ends at once with that
 * failure and no Purchase. Nothing is ever reported as bought.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    Context mContext;
    String mSignatureBase64;
    boolean mSetupDone = false;

    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * Reports whether billing can be used. Here it never can.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mSetupDone = false;
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * Starts buying a subscription (replacing oldSkus). Without a billing service the listener
     * hears at once that billing is unavailable, with no purchase.
     */
    public void launchSubscriptionPurchaseFlow(Activity act, String sku, List<String> oldSkus, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        IabResult result = mSetupDone
                ? new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE, "Subscriptions are not available.")
                : new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
        if (listener != null) {
            listener.onIabPurchaseFinished(result, null);
        }
    }

    /**
     * Returns true when the result belonged to a purchase flow this helper started; no flow is
     * ever left waiting for one here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        mSetupDone = false;
    }

    public static String getResponseDesc(int code) {
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        if (code <= IABHELPER_ERROR_BASE) {
            return code == IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE ? "-1009:Subscriptions not available" : code + ":Unknown IAB Helper Error";
        }
        if (code < 0 || code >= iabMsgs.length) {
            return code + ":Unknown";
        }
        return iabMsgs[code];
    }
}
