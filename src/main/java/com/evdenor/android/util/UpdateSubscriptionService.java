/*
 * Each handled intent first sends the stored email and uuid to the push-notification singleton.
 * When an API key is stored, it then downloads the user's record from the secure server, saves it
 * through LogInService and records the resulting subscription level, lowercased, as a Mixpanel
 * people property.
 */
package com.evdenor.android.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.evdenor.android.DraftWizardApplication;
import com.evdenor.pushnotifications.FPPushNotifications;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

public class UpdateSubscriptionService extends IntentService {
    public UpdateSubscriptionService() {
        super("UpdateSubscriptionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String email = LogInService.getEmail(this);
        String uuid = LogInService.getUuid(this);
        FPPushNotifications.INSTANCE.setEmail(email, uuid, getApplicationContext());

        String apiKey = LogInService.getApiKey(this);
        // With an empty key no request is made; a failed download is ignored, leaving the stored
        // user information as it was.
        if (!apiKey.isEmpty()) {
            FPNetwork network = new FPNetwork(FPNetwork.SecureServer,
                    "api/user/json/" + apiKey + "/",
                    new FPNetwork.NetworkCallbackInterface() {
                        @Override
                        public void onDownloadFinished(JSONObject result) {
                            Context context = getApplicationContext();
                            LogInService.saveUserInformation(result, context);
                            MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, DraftWizardApplication.Companion.getMIXPANEL_TOKEN());
                            // The level is read after saveUserInformation, so it reflects the
                            // record just downloaded.
                            mixpanel.getPeople().set("subscription", LogInService.getLevelString(context).toLowerCase());
                        }

                        @Override
                        public void onDownloadFailed(String error) {
                        }
                    }, this);
            network.download();
        }
    }
}
