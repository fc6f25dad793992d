/*
 * Read-only draft board that pulls picks from a draft run elsewhere. The refresh button or menu
 * starts SyncAssistantService with the draft and cheat-sheet keys, and the service answers with a
 * broadcast. On success the activity closes and relaunches itself with the new picks and the
 * current view and list selections in the intent. On failure it resets the button and shows the
 * service's message. The receiver is only registered between onResume and onPause, the pick timer
 * is disabled, drafting is refused and the screen is kept on.
 */
package com.evdenor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import com.evdenor.android.util.SyncAssistantService;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncAssistantActivity extends SimulatorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate returns, so only code that runs later sees this prefix.
        firebasePrefix = "draft_assistant_sync_";
        final String draftKey = getIntent().getStringExtra("draftKey");

        final android.widget.ImageButton buttonRefresh = (ImageButton) findViewById(R.id.buttonRefresh);
        buttonRefresh.setBackgroundResource(R.drawable.refresh_rounded);
        // Refresh is hidden once the draft is complete, since no further picks can come in.
        buttonRefresh.setVisibility(draftIsCompleted ? View.GONE : View.VISIBLE);
        buttonRefresh.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // The button switches to its off look and spins
                                                 // while the service works. The failure branch of the
                                                 // receiver restores it, and a success replaces the
                                                 // whole activity.
                                                 buttonRefresh.setBackgroundResource(R.drawable.refresh_rounded_off);

                                                 Animation an = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
                                                 buttonRefresh.startAnimation(an);

                                                 Intent intent = new Intent(SyncAssistantActivity.this, SyncAssistantService.class);
                                                 intent.putExtra("draftKey", draftKey);
                                                 // The cheat-sheet key is read at click time, so the
                                                 // current selection is the one sent.
                                                 intent.putExtra("sheetKey", selectedCheatSheetKey);
                                                 startService(intent);
                                             }
                                         }
        );
        // Paired with the empty startTimer override, so no pick clock runs in this view.
        isTimerOn = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fillPicksView(null, pickLog.size(), 300L, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action must match the one SyncAssistantService broadcasts. RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out.
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"),RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters in onPause to match the registration in onResume, so results are only
        // handled while the activity is in the foreground.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void updateTitleBar() {
        // Any exception while updating the title bar is swallowed, which can leave the bar partly
        // updated.
        try {
            navRoundText.setVisibility(View.VISIBLE);
            navOverallPickText.setVisibility(View.VISIBLE);
            navClockText.setVisibility(View.INVISIBLE);
            navTitleText.setVisibility(View.VISIBLE);
            if (draftIsCompleted) {
                navTitleText.setText(
                        getResources().getString(
                                R.string.title_activity_analyzer));
                navRoundText.setVisibility(View.GONE);
                navOverallPickText.setVisibility(View.GONE);
                navClockText.setVisibility(View.GONE);
                navTitleText.setVisibility(View.VISIBLE);
            } else {
                if (pickLog != null && pickLog.size() > 0 && drafters != null && drafters.size() > 0) {
                    // Integer division already truncates, so for 25 picks and 12 drafters this
                    // gives 25/12 = 2, plus 1, which is round 3.
                    round = (int) Math.floor(pickLog.size() / drafters.size()) + 1;
                }
                // A round of 0, as before any pick is logged, is shown as 1.
                String roundText = "Round " + (round == 0 ? "1" : round) + " of " + totalRounds;
                navRoundText.setText(roundText);
                navOverallPickText.setText("Pick " + (pickLog.size() + 1) + " Overall");
                navTitleText.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a true SUCCESS extra counts as success; a missing extra falls to the failure
            // branch.
            if (intent.getBooleanExtra("SUCCESS", false)) {
                Intent brandNewIntent = new Intent(context, SyncAssistantActivity.class);
                // The extra key is spelled "asistantPicks" and must match the service's key
                // exactly.
                brandNewIntent.putExtra("asistantPicks", intent.getStringExtra("asistantPicks"));
                try {
                    JSONObject jso = new JSONObject(intent.getStringExtra("asistantPicks"));
                    if (jso.has("picks")) {
                        // New picks are the length of the returned picks array minus the current
                        // log size. For example, 40 returned against 37 logged makes 3, and a
                        // count of 0 or less shows no toast.
                        int numNewPicks = jso.getJSONArray("picks").length() - pickLog.size();
                        if (numNewPicks > 0) {
                            String toastMsg = numNewPicks + " players drafted since last refresh";
                            if (numNewPicks == 1) {
                                toastMsg = numNewPicks + " player drafted since last refresh";
                            }
                            Toast.makeText(SyncAssistantActivity.this, toastMsg, Toast.LENGTH_LONG).show();

                            // When view 3 is selected, runPickPredictor is called before the
                            // relaunch.
                            if (selectedView == 3) {//update prediction engine
                                runPickPredictor();
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                brandNewIntent.putExtra("draftKey", intent.getStringExtra("draftKey"));
                brandNewIntent.putExtra("sheetKey", intent.getStringExtra("sheetKey"));
                brandNewIntent.putExtra("selectedAvailIndex", selectedAvailIdx);
                brandNewIntent.putExtra("selectedRankingsIndex", selectedRankingsIdx);
                brandNewIntent.putExtra("selectedSortIndex", selectedSortIdx);
                brandNewIntent.putExtra("selectedView", selectedView);
                // The activity closes and starts again, so the new instance builds itself from the
                // extras set above.
                finish();
                startActivity(brandNewIntent);

            } else {
                // On failure the spin stops and the normal background comes back, so the user can
                // retry.
                ImageButton buttonRefresh = (ImageButton) findViewById(R.id.buttonRefresh);
                buttonRefresh.clearAnimation();
                buttonRefresh.setBackgroundResource(R.drawable.refresh_rounded);
                String toastMsg = intent.getStringExtra("MESSAGE");
                if (toastMsg != null) {
                    Toast.makeText(context, toastMsg, Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    protected void startTimer() {

    }

    /**
     * Starts the same service request as the refresh button, but does not change the button's
     * look.
     */
    public void menuRefreshPicks(MenuItem item) {
        final String draftKey = getIntent().getStringExtra("draftKey");

        final android.widget.ImageButton buttonRefresh = (ImageButton) findViewById(R.id.buttonRefresh);

        Intent intent = new Intent(this, SyncAssistantService.class);
        intent.putExtra("draftKey", draftKey);
        intent.putExtra("sheetKey", selectedCheatSheetKey);
        startService(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Always false, so this board does not allow making picks.
     */
    public boolean allowsDrafting() {
        return false;
    }
}
