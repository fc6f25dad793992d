package com.evdenor.android.util;

import android.app.IntentService;
import android.content.Intent;

import java.net.URLEncoder;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Asks the server to sync a league and, once done, starts a reload of the leagues.
 */
public class SyncLeagueService extends IntentService {
    public static final String BROADCAST_ACTION = "com.evdenor.android.util.SyncLeagueService.displayevent";

    private static final Logger log = Logger.getLogger();

    public SyncLeagueService() {
        super("SyncLeagueService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            new DefaultHttpClient();

            // force is the signed-in user's key. The inner configureDraft request is built first,
            // then URL-encoded and prefixed with "R" as cswAction. E.g. key abc and type 1 give
            // "&cswAction=R%2FconfigureDraft%3Fsport%3Dnfl%26key%3Dabc%26output%3Djson%26action%3Dsync%26type%3D1".
            String api = "fpStart?force=" + LogInService.getApiKey(this);
            String cswUrl = "/configureDraft?sport=nfl&key=" + intent.getStringExtra("draftKey");
            // A missing leagueType extra becomes 0.
            cswUrl += "&output=json&action=sync&type=" + intent.getIntExtra("leagueType",0);
            // This is an assignment, not an append. cswUrl is replaced by its encoded form, so the
            // inner ampersands do not split the outer query.
            cswUrl = "&cswAction=" + "R" + URLEncoder.encode(cswUrl, "UTF-8");
            api += cswUrl;

            final IntentService service = this;
            FPNetwork net = new FPNetwork(FPNetwork.DraftwizardServer, api, new FPNetwork.NetworkCallbackInterface() {
                @Override
                public void onDownloadFinished(JSONObject result) {
                    // Any returned JSON starts a league reload without checking its contents. A
                    // failed download starts nothing.
                    Intent syncUserIntent = new Intent(service, SyncJsonFilesService.class);
                    syncUserIntent.putExtra("TYPE", 2);
                    syncUserIntent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
                    service.startService(syncUserIntent);
                }

                @Override
                public void onDownloadFailed(String message) {
                }
            }, this);
            net.download();

        } catch (Exception e) {
            log.severe(e.toString());
        }

    }
}
