/*
 * Handles each intent by sending one request to the draftSync endpoint for the intent's draft key,
 * then answers with a single broadcast from whichever FPNetwork callback fires. The reply echoes
 * the draftKey and sheetKey extras so a receiver can match it to its request.
 */
package com.evdenor.android.util;

import android.app.IntentService;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the draft's picks for the assistant and broadcasts the result.
 */
public class SyncAssistantService extends IntentService {
    public static final String BROADCAST_ACTION = "com.evdenor.android.util.SyncAssistantService.displayevent";
    public static final String SUCCESS = "SUCCESS";
    public static final String MESSAGE = "MESSAGE";
    public static final String PICKS = "PICKS";

    private static final Logger log = Logger.getLogger();

    public SyncAssistantService() {
        super("SyncAssistantService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        final Intent broadcastIntent = new Intent(BROADCAST_ACTION);
        // Both keys are copied before the request starts, so success and failure replies carry
        // them alike.
        broadcastIntent.putExtra("draftKey", intent.getStringExtra("draftKey"));
        broadcastIntent.putExtra("sheetKey", intent.getStringExtra("sheetKey"));
        FPNetwork net = new FPNetwork(FPNetwork.DraftwizardServer, "json/draftSync?draftKey="+intent.getStringExtra("draftKey"), new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject result) {
                try {
                    // A reply with picks counts as success, and the whole JSON text goes under the
                    // asistantPicks extra rather than PICKS; this is the only place SUCCESS is set
                    // to true.
                    if (result.has("picks")) {
                        for (int i = 0; i <  result.getJSONArray("picks").length(); i++) {
                            if(result.getJSONArray("picks").getJSONObject(i).has("p")) {

                            }
                        }
                        broadcastIntent.putExtra("asistantPicks", result.toString());
                        broadcastIntent.putExtra(SUCCESS, true);
                    } else if (result.has("error")) {
                        broadcastIntent.putExtra(MESSAGE, result.getString("error"));
                    } else {
                        broadcastIntent.putExtra(MESSAGE, "Server Error");
                    }
                } catch (JSONException e) {
                    // A JSON parse failure still ends in a broadcast, carrying the same fixed
                    // message as the no-picks, no-error case.
                    broadcastIntent.putExtra(MESSAGE, "Server Error");
                }
                broadcastIntent.setPackage(getPackageName());
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onDownloadFailed(String message) {
                // The network failure path sets SUCCESS to false explicitly and passes the network
                // layer's message through unchanged.
                broadcastIntent.putExtra(SUCCESS, false);
                broadcastIntent.putExtra(MESSAGE, message);
                broadcastIntent.setPackage(getPackageName());
                sendBroadcast(broadcastIntent);
            }
        },this);
        net.download();
    }
}
