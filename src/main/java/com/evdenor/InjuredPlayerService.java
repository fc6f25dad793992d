package com.evdenor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseArray;

import com.evdenor.android.util.FPNetwork;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background service that downloads the NFL player status settings and passes the resulting
 * id-to-status map to the InjuryStatus singleton.
 */
public class InjuredPlayerService extends IntentService {

    public SparseArray<String> injuredPlayerMap = new SparseArray<>();
    public String TAG = "InjuredPlayerService";


    public InjuredPlayerService() {
        super("InjuredPlayerService");

    }// Constructor

    /* Downloads the player status settings and updates the injury status
    with the current injured player map.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        //Check SharedPreferences for the Last injured player list update
        SharedPreferences preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Defaults to 0 when no check has been stored yet.
        long timeMills = preferences.getLong("last_injury_check", 0);

        //calculate hours since the last check
        long hours = (System.currentTimeMillis() - timeMills) / 1000 / 60 / 60;

        //Let's attempt to download the injured players
        new FPNetwork(FPNetwork.PartnersServer, "api/v1/settings.php?sport=nfl", new FPNetwork.NetworkCallbackInterfaceWithString() {
            @Override
            public void onDownloadFinished(JSONObject jsonObject, String content) {

                InjuryStatus injuryStatus = InjuryStatus.getInstance();

                JSONObject playerStatusObject = jsonObject.optJSONObject("player_status");

                // When player_status is absent, the map keeps its previous contents and is still
                // pushed to InjuryStatus below.
                if (playerStatusObject != null) {
                    // Reset player injury list for start of Injury Adding
                    injuredPlayerMap = new SparseArray<>();
                    Iterator<String> iterator = playerStatusObject.keys();

                    while (iterator.hasNext()) {
                        String status = iterator.next();
                        addInjuredPlayerToArray(playerStatusObject, status);
                    }
                }// end if player status object not null

                //Update the Injury Status List
                injuryStatus.updateInjuredPlayersSet(injuredPlayerMap);

                //Set the new download prefs value
                SharedPreferences prefsDownloaded = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                // The timestamp is written after every successful download, including one without
                // player_status.
                SharedPreferences.Editor editor = prefsDownloaded.edit();
                editor.putLong("last_injury_check", new Date().getTime());
                // Each team's bye week, under the team's code, for the player rows.
                JSONObject byeWeeks = jsonObject.optJSONObject("bye_weeks");
                if (byeWeeks != null) {
                    for (Iterator<String> teams = byeWeeks.keys(); teams.hasNext(); ) {
                        String team = teams.next();
                        editor.putString(team, byeWeeks.optString(team));
                    }
                }
                editor.apply();

                Log.e(TAG, jsonObject.toString());

            }

            @Override
            public void onDownloadFailed(String data) {
                // A failed download leaves the stored timestamp and the injury map unchanged.
                Log.e(TAG, data);

            }
        }).download();

    } // end on HandleIntent

    /**
     * Stores each id in the array named injuryStatus under that status. A later status for the
     * same id replaces the earlier one.
     */
    public void addInjuredPlayerToArray(JSONObject jsonObject, String injuryStatus) {

        if (jsonObject.has(injuryStatus)) {
            JSONArray arrayValues = jsonObject.optJSONArray(injuryStatus);

            for (int y = 0; y < arrayValues.length(); y++) {
                // Entries that are not numbers are stored under key -1.
                int val = arrayValues.optInt(y, -1);

                injuredPlayerMap.append(val, injuryStatus);
            }

        }

    }// end add injured to array

} // end class
