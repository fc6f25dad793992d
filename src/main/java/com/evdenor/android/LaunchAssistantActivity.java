/*
 * Shows the ways to start a draft assistant for one scheduled draft. The draft is found by the
 * "draftKey" intent extra among the cached "nfl" leagues. onCreate picks which of four layout
 * sections to show from the draft's round count, the "sub-pro" access check, its sync product and
 * hasSync. It then wires each button to start a service, open an activity or start the in-app
 * purchase flow. Services answer by broadcast, and the receiver is only registered between
 * onResume and onPause. The receiver shares pDialog with the sync-league button and closes that
 * loading dialog before it opens the sync assistant, shows a message or rebuilds the screen.
 */
package com.evdenor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FantasyLeague;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SyncAssistantService;
import com.evdenor.android.util.SyncLeagueService;
import com.evdenor.draft.ScheduledDraft;

public class LaunchAssistantActivity extends DraftWizardActivity {
    private static final Logger log = Logger.getLogger();

    /**
     * Sport key passed to SportCache.getCache in onCreate to find the cached leagues.
     */
    protected String sport = "nfl";
    /**
     * Set in onCreate to the first cached league whose key equals the extra. It stays null when
     * the extra is absent or nothing matches, and every click handler below reads it.
     */
    private ScheduledDraft scheduledDraft;
    /**
     * Loading dialog opened by the sync-league button and dismissed by the broadcast receiver; it
     * is null until that button is first clicked.
     */
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_assistant);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        SportCache cache = SportCache.getCache(sport);
        if(getIntent().hasExtra("draftKey")){
            // The loop breaks at the first match, so if two cached leagues share a key the earlier
            // one in the list is used.
            for(ScheduledDraft draft : cache.getLeagues(this, true)){
                if(draft.getKey().equals(getIntent().getStringExtra("draftKey"))){
                    scheduledDraft = draft;
                    break;
                }
            }
        }

        TextView desc1 = findViewById(R.id.syncAssistantDesc1);
        // The list of supported leagues depends on ConfigUtils.isMLB, and desc2 below is given
        // exactly the same text.
        desc1.setText("Sync with your live draft to get expert advice on the fly as your draft" +
                " unfolds. Drafted players are automatically tracked. We currently support "+(ConfigUtils.isMLB() ? "Yahoo, CBS Sports, Fantrax, RT Sports and NFBC Leagues." : "Yahoo, NFL.com, CBS Sports, MyFantasyLeague, Fantrax, RT Sports, FFPC and NFFC Leagues."));


        TextView desc2 = findViewById(R.id.syncAssistantDesc2);
        desc2.setText("Sync with your live draft to get expert advice on the fly as your draft" +
                " unfolds. Drafted players are automatically tracked. We currently support "+(ConfigUtils.isMLB() ? "Yahoo, CBS Sports, Fantrax, RT Sports and NFBC Leagues." : "Yahoo, NFL.com, CBS Sports, MyFantasyLeague, Fantrax, RT Sports, FFPC and NFFC Leagues."));

        LinearLayout draftOrderNotSetLayout = findViewById(R.id.llDraftOrderNotSet);
        LinearLayout manualAssistantLayout = findViewById(R.id.llManualAssistant);
        LinearLayout syncAssistantLayout = findViewById(R.id.llSyncAssistant);
        LinearLayout syncPurchaseLayout = findViewById(R.id.llSyncPurchase);

        // With no matched draft, no click listener is attached to any button, so the screen offers
        // no action.
        if(scheduledDraft == null){ // hide everything
            draftOrderNotSetLayout.setVisibility(View.GONE);
            manualAssistantLayout.setVisibility(View.GONE);
            syncAssistantLayout.setVisibility(View.GONE);
            syncPurchaseLayout.setVisibility(View.GONE);
        }
        else{
            // A round count of zero or less is treated as the draft order not being set, so only
            // the prompt to update the league is shown.
            if(scheduledDraft.getTotalRounds() <= 0){
                draftOrderNotSetLayout.setVisibility(View.VISIBLE);
                manualAssistantLayout.setVisibility(View.GONE);
                syncAssistantLayout.setVisibility(View.GONE);
                syncPurchaseLayout.setVisibility(View.GONE);
                Button syncLeague = findViewById(R.id.sync_league_button);
                syncLeague.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog = Helpers.createLoadingIndidcator(LaunchAssistantActivity.this, "Updating League");
                        // Cancelable so the user can close the indicator if no broadcast arrives;
                        // otherwise broadcastReceiver dismisses it.
                        pDialog.setCancelable(true);
                        Intent syncService = new Intent(LaunchAssistantActivity.this, SyncLeagueService.class);
                        syncService.putExtra("draftKey", scheduledDraft.getKey());
                        syncService.putExtra("leagueType", scheduledDraft.getLeagueType());
                        // The service gets the draft key and league type; broadcastReceiver is the
                        // only code shown that closes the loading dialog opened above.
                        startService(syncService);
                    }
                });
            }
            else{
                draftOrderNotSetLayout.setVisibility(View.GONE);
                manualAssistantLayout.setVisibility(View.VISIBLE);

                Button launchManualBotton = findViewById(R.id.manual_assistant_button);
                TextView titleManual = findViewById(R.id.manualTitle);
                Button buyPro = findViewById(R.id.buy_pro_button);

                // Only holders of "sub-pro" can launch the manual assistant. Everyone else sees
                // the buy button instead, with a longer title at a smaller text size.
                if(ConfigUtils.hasAccessTo(this, "sub-pro")) {
                    launchManualBotton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent newDraft = new Intent(LaunchAssistantActivity.this, CrossOutActivity.class);
                            // Only the draft key is passed, so the next screen must resolve the
                            // draft from it.
                            newDraft.putExtra("draftKey", scheduledDraft.getKey());
                            startActivity(newDraft);
                        }
                    });

                    buyPro.setVisibility(View.GONE);
                    titleManual.setText("Manual Draft Assistant");
                }
                else{
                    launchManualBotton.setVisibility(View.GONE);
                    buyPro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startInAppPurchaseActivity();
                        }
                    });
                    titleManual.setText("Manual Draft Assistant (PRO/MVP/HOF/GOAT Users)");
                    titleManual.setTextSize(16.0f);
                }

                // Readable name of the league type, used only in the bottom note below.
                String leagueType = FantasyLeague.getTypeAsString(scheduledDraft.getLeagueType());

                //sync league
                if(scheduledDraft.getSyncProduct() == null){ // no sync product, hide sync options
                    syncAssistantLayout.setVisibility(View.GONE);
                    syncPurchaseLayout.setVisibility(View.GONE);
                    TextView bottomNote = findViewById(R.id.bottomNote);

                    // The note is shown only for league type 1; for other types the bottom note
                    // keeps the visibility set by the layout.
                    if(scheduledDraft.getLeagueType() == 1) {
                        bottomNote.setVisibility(View.VISIBLE);
                        bottomNote.setText("Unfortunately, the Live Draft Assistant is not" +
                                " available for " + leagueType + " leagues this year.");
                    }

                }
                else if (scheduledDraft.hasSync(this)) { // sync is available for this draft
                    syncAssistantLayout.setVisibility(View.VISIBLE);
                    syncPurchaseLayout.setVisibility(View.GONE);

                    TextView titleSync = findViewById(R.id.titleSync);
                    titleSync.setText("Live Draft Assistant");

                    Button launchSyncAssistant = findViewById(R.id.sync_assistant_button);
                    launchSyncAssistant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On success the service's broadcast reaches broadcastReceiver, which
                            // opens SyncAssistantActivity with the picks and draft key it sends.
                            Intent syncService = new Intent(LaunchAssistantActivity.this, SyncAssistantService.class);
                            syncService.putExtra("draftKey", scheduledDraft.getKey());
                            startService(syncService);
                            // Greys the button right after the tap; onResume puts the orange
                            // background back when the activity returns.
                            v.setBackgroundResource(R.drawable.rounded_corner_999999);
                        }
                    });
                }
                else { // sync is not available, offer the purchase
                    syncAssistantLayout.setVisibility(View.GONE);
                    syncPurchaseLayout.setVisibility(View.VISIBLE);

                    // Refers to the purchase section's title view, although the local name matches
                    // the sync title in the branch above.
                    TextView titleSync = findViewById(R.id.titlePurchase);

                    titleSync.setText("Live Draft Assistant (MVP/HOF/GOAT Users)");
                    titleSync.setTextSize(16.0f);
                    Button launchSyncAssistant = findViewById(R.id.buy_mvp_button);
                    launchSyncAssistant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startInAppPurchaseActivity();
                        }
                    });
                }
            }
        }
    }

    /**
     * Registered for both actions in onResume. On "SUCCESS" it forwards "asistantPicks" and
     * "draftKey" to SyncAssistantActivity. On failure it shows "MESSAGE" as a toast when present,
     * and otherwise calls recreate, which re-runs onCreate so the draft is looked up again and the
     * sections are rebuilt.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // pDialog is null when no sync-league click happened, for example when the broadcast
            // comes from the sync assistant service.
            if(pDialog != null)
                pDialog.dismiss();
            if(intent.getBooleanExtra("SUCCESS", false)){
                Intent assistant = new Intent(context, SyncAssistantActivity.class);
                assistant.putExtra("asistantPicks", intent.getStringExtra("asistantPicks"));
                assistant.putExtra("draftKey", intent.getStringExtra("draftKey"));
                startActivity(assistant);
            }
            else{
                if(intent.getStringExtra("MESSAGE") != null)
                    Toast.makeText(context, intent.getStringExtra("MESSAGE"), Toast.LENGTH_LONG).show();
                else{
                    recreate();
                }

            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button enabled in onCreate simply closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {

        super.onResume();
        Button launchSyncAssistant = findViewById(R.id.sync_assistant_button);

        // Clearing the background with 0 first removes the grey drawable set by the click handler,
        // so the orange colour is applied to a reset view.
        if(launchSyncAssistant != null) {
            launchSyncAssistant.setBackgroundResource(0);
            launchSyncAssistant.setBackgroundResource(R.color.fp_football_orange);
        }
        // Both actions go to the same receiver, registered here since onPause removes every filter
        // for it. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"), Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onPause() {
        super.onPause();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch swallows any exception so onPause always completes.
        try{
            unregisterReceiver(broadcastReceiver);
        }
        catch (Exception e){

        }

    }
}
