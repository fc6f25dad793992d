/*
 * onHandleIntent runs on the service's worker thread but only posts a task to the main looper and
 * returns. The posted task builds a SimulatorActivity instance against the application context,
 * has it rebuild the draft from the incoming intent, and sends the suggestion ids back in a
 * broadcast that stays inside the app.
 */
package com.evdenor.android.util;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evdenor.android.DraftWizardApplication;
import com.evdenor.android.SimulatorActivity;

/**
 * Computes suggested players on the main thread and broadcasts their ids
 * as a comma-separated list.
 */
public class SuggestPlayersService extends IntentService {
    public static final String BROADCAST_ACTION = "com.evdenor.android.util.SuggestPlayersService.displayevent";
    public static final String SUGGESTIONS = "SUGGESTIONS";

    private static final Logger log = Logger.getLogger();

    public SuggestPlayersService() {
        super("SuggestPlayersService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {


        try {
            // Because the work is posted, it runs after onHandleIntent has returned, not within
            // it.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimulatorActivity sa = new SimulatorActivity();
                    sa.setRealContext(DraftWizardApplication.Companion.applicationContext());
                    sa.initDraft(intent);


                    // initDraft gets the intent even when it is null, but suggestPlayers is called
                    // only for a non-null intent, with 4 passed as-is and the position taken from
                    // the "selectedPositon" extra.
                    if(intent != null) {
                        sa.suggestPlayers(4, intent.getStringExtra("selectedPositon"));
                    }

                    // A comma goes only between ids, so ids 12 and 34 give "12,34" and no
                    // suggestions give an empty string.
                    String fpIds = "";
                    for (FantasyPlayer fp: sa.getSuggestedPlayers()) {
                        if (!fpIds.isEmpty()) fpIds += ",";
                        fpIds +=  fp.getFpId();
                    }

                    Intent localIntent = new Intent(BROADCAST_ACTION);
                    localIntent.putExtra(SUGGESTIONS, fpIds);
                    localIntent.setPackage(getPackageName());
                    sendBroadcast(localIntent);
                }
            });

        } catch (IllegalStateException e) {

        }

    }

}
