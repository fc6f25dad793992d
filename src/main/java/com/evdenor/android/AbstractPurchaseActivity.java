/*
 * Adds in-app subscription billing to an activity: it sets up an IabHelper, starts a subscription
 * purchase, checks the returned purchase, stores it in default shared preferences and reports it
 * to a server. Call initInAppBilling before purchaseProductIAP, because the purchase uses the
 * helper that setup creates. The purchase listener only fires because onActivityResult passes
 * billing results on to the helper. Subclasses override iapSetupSuccess and iapSetupFail to react
 * once setup ends. After the server accepts the purchase, a tier flag is stored,
 * UpdateSubscriptionService is started and the activity finishes with RESULT_OK.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.UpdateSubscriptionService;
import com.evdenor.util.IabHelper;
import com.evdenor.util.IabResult;
import com.evdenor.util.Purchase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractPurchaseActivity  extends DraftWizardActivity {
    private static final Logger log = Logger.getLogger();
    /**
     * Null until initInAppBilling runs, which is why onActivityResult checks for null.
     */
    public IabHelper inAppBillingHelper;
    /**
     * Lets the anonymous callbacks below reach this activity, since inside them "this" is the
     * callback.
     */
    Activity actv = this;
    /**
     * Created in updateSubcription and dismissed by that method's network callback.
     */
    ProgressDialog progressDialog;

    /**
     * No-op hooks, called from the setup listener in initInAppBilling.
     */
    public void iapSetupSuccess() {}
    public void iapSetupFail() {}

    protected void initInAppBilling() {
        // Setup is asynchronous, so the result arrives later in the listener.
        inAppBillingHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        inAppBillingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    // Oh no, there was a problem.
                    AbstractPurchaseActivity.this.iapSetupFail();
                    log.severe("Problem setting up In-app Billing: " + result);
                } else {
                    AbstractPurchaseActivity.this.iapSetupSuccess();

                }
            }
        });
    }

    /**
     * oldSkus must not be null, because its size is read once a purchase succeeds; a non-empty
     * list marks the purchase as an upgrade.
     */
    public void purchaseProductIAP(final String productCode, final ArrayList<String> oldSkus) {

        // Payload is the user id plus the current time in seconds
        final String developerPayload = LogInService.getUserId(actv)+ "_" + System.currentTimeMillis()/1000L;

        IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                // On failure, ErrorDetailsActivity shows the response code and message, and the
                // early return skips the recreate call at the end.
                if (result.isFailure()) {
                    // Handle error
                    final Intent intent = new Intent(AbstractPurchaseActivity.this, ErrorDetailsActivity.class);
                    intent.putExtra("response",result.getResponse());
                    intent.putExtra("message",result.getMessage());
                    startActivity(intent);
                    return;
                } else if (!developerPayload.equals(purchase.getDeveloperPayload())) {
                    log.severe("Developer Payload does not match!");
                    log.severe("Sent: " + developerPayload);
                    log.severe("Received: " + purchase.getDeveloperPayload());

                    Toast.makeText(AbstractPurchaseActivity.this, "Purchased Not Recognized", Toast.LENGTH_LONG).show();
                    recreate();
                } else if (!purchase.getSku().equals(productCode)) {
                    log.severe("SKU does not match!");
                    log.severe("Sent: " + productCode);
                    log.severe("Received: " + purchase.getSku());

                    Toast.makeText(AbstractPurchaseActivity.this, "Product Code Error", Toast.LENGTH_LONG).show();
                    recreate();
                } else {

                    log.severe("Successful purchase: " + purchase);
                    log.severe("signature:" + purchase.getSignature());
                    log.severe("orderId:" + purchase.getOrderId());
                    log.severe("developerPayload:" + purchase.getDeveloperPayload());
                    log.severe("token:" + purchase.getToken());

                    // Set Preference to True
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AbstractPurchaseActivity.this);
                    SharedPreferences.Editor edit = sp.edit();
                    // The product code itself is the preference key; commit writes it
                    // synchronously.
                    edit.putBoolean(productCode, true);
                    edit.commit();

                    boolean upgrade = oldSkus.size() > 0;

                    updateSubcription(purchase.getToken(), productCode, upgrade);

                    Toast.makeText(AbstractPurchaseActivity.this, "Purchase Completed", Toast.LENGTH_LONG).show();
                }

                // Reloads the activity so it shows the new purchase state.
                recreate();
            }
        };

        log.info("launchPurchaseFlow: " + productCode);

        try{
            // Any exception during launch, including a null helper when setup never ran, ends in
            // the toast below instead of a crash.
            inAppBillingHelper.launchSubscriptionPurchaseFlow(this, productCode, oldSkus, 10001, purchaseFinishedListener, developerPayload);

        }
        catch(Exception e){
            Toast.makeText(this, "Cannot initiate payment. Check your internet connection and restart the app.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reports the purchase token to the server. It returns without posting if there is no stored
     * API key. platform_id also chooses which tier flag to store.
     */
    public void updateSubcription(String purchase_id, final String platform_id,  boolean upgrade) {

        String apiKey = LogInService.getApiKey(this);
        if (apiKey.isEmpty())
            return;

        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("api_key", apiKey);
        postDataParams.put("plan_id", platform_id);
        postDataParams.put("source", "playstore");
        postDataParams.put("sport", "mlb");
        postDataParams.put("product_type", "dw");
        postDataParams.put("source_data", purchase_id);
        // The upgrade field is sent only for upgrades and is left out otherwise.
        if(upgrade)
            postDataParams.put("upgrade", "1");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Tracking Purchase");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by the user, so it blocks the screen until the response
        // callback dismisses it.
        progressDialog.setCancelable(false);

        FPNetwork fpNetwork = new FPNetwork(FPNetwork.SecureServer, "api/subscription-app-purchase/", new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject response) {
                Log.e("Track",response.toString());
                try {
                    // A reply containing "message" is treated as an error: the text is shown and
                    // no flag is stored.
                    if (response.has("message")) {
                        progressDialog.dismiss();
                        Helpers.showDialog(actv, response.getString("message"));
                    } else {

                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(actv);
                        SharedPreferences.Editor edit = sp.edit();

                        // The match ignores case, and the first match wins, so "mvp_pro" sets only
                        // sub-pro.
                        if (platform_id.toLowerCase().contains("pro")) {
                            edit.putBoolean("sub-pro", true);
                        } else if (platform_id.toLowerCase().contains("mvp")) {
                            edit.putBoolean("sub-mvp", true);
                        } else if (platform_id.toLowerCase().contains("hof")) {
                            edit.putBoolean("sub-hof", true);
                        }
                        edit.commit();

                        // Starts the service only after the tier flag has been committed.
                        Intent tempService = new Intent(actv, UpdateSubscriptionService.class);
                        actv.startService(tempService);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Helpers.showDialog(actv, e.getLocalizedMessage());
                }
            }

            @Override
            public void onDownloadFailed(String endpoint) {
                // Only logs the endpoint.
                Log.e("failed", endpoint);
            }
        }, this);
        fpNetwork.post(postDataParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (inAppBillingHelper == null || !inAppBillingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd

            // perform any handling of activity results not related to in-app

            // billing...

            super.onActivityResult(requestCode, resultCode, data);
        }
        else {

            log.info("onActivityResult handled by IABUtil.");

        }
    }



}
