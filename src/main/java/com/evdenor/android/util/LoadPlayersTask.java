/*
 * Loads the cached NFL players and rankings in the background. If the cached players are more than
 * 24 whole hours old and a network is available, it starts SyncJsonFilesService with TYPE 1.
 */
package com.evdenor.android.util;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;

import com.evdenor.android.DraftWizardActivity;

public class LoadPlayersTask extends AsyncTask<Void, Integer, String> {

    private static final Logger log = Logger.getLogger();
    private ContextWrapper contextRef;

    public LoadPlayersTask(ContextWrapper contRef) {
        contextRef = contRef;
    }

    protected String doInBackground(Void... args) {

        SportCache mCache = SportCache.getCache("nfl");
        mCache.loadPlayers(contextRef);
        mCache.loadRankings(contextRef);

        long current = System.currentTimeMillis();
        long players_created = mCache.getPlayersCreated();
        // The age is truncated to whole hours: 90,000,000 ms becomes 90,000 s and 25 h, which
        // triggers a sync, while 24 h 59 min gives 24 and does not.
        long players_age_msec = current - players_created;
        long players_age_sec = players_age_msec / 1000;
        long players_age_hours = players_age_sec / (60 * 60);
        log.info("Players were created " + players_age_hours + " hours ago");

        if (players_age_hours > 24) {
            if (DraftWizardActivity.isNetworkAvailable(contextRef) == true) {
                log.info("We need to sync the json files with the server");
                Intent syncIntent = new Intent(contextRef, SyncJsonFilesService.class);
                syncIntent.putExtra("TYPE", 1);
                contextRef.startService(syncIntent);
            }
        }

        return null;
    }
}
