/*
 * Shows one saved league's settings and sends the user on to a mock draft, the sync or manual
 * draft assistant, keepers, editing or deletion. printSettings reads the league at the intent's
 * "location" index from the SportCache list and fills the views, hiding or restyling buttons by
 * league type, draft type and subscription level. Long work runs in SyncJsonFilesService or
 * SyncAssistantService, started with extras; their replies come back as broadcasts to the one
 * receiver registered in onResume. That receiver uses isRefresh and the reply's extras to redraw,
 * open the assistant, show a message, retry the simulator or finish with result 999. pDialog is
 * the one loading indicator shared by all these paths.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.league.EditLeagueActivity;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FantasyLeague;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SubscriptionLevel;
import com.evdenor.android.util.SyncAssistantService;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.draft.ScheduledDraft;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LeagueViewActivity extends DraftWizardActivity {

    TextView team_name_tv;
    TextView positions_tv;
    TextView team_count_tv;
    TextView scoring_tv;
    TextView round_count_tv;
    TextView league_name_tv;
    TextView draft_time_tv;
    Activity actv;
    SharedPreferences sharedPreferences;
    /**
     * League shown on screen, taken by printSettings from the cached list; every click handler
     * reads its key from here.
     */
    ScheduledDraft draft;
    String[] universeString = {"Mixed", "AL", "NL"};
    LinearLayout keeper_ll;

    /**
     * Index into the cached league list, read from the "location" intent extra with a default of
     * 0.
     */
    int location = 0;
    /**
     * Loading indicator shared by delete, sync, custom scoring and assistant launches; the
     * receiver and onPause dismiss whichever one is current.
     */
    public SweetAlertDialog pDialog;
    /**
     * Set just before a league reload is requested so the next broadcast redraws the screen
     * instead of finishing the activity.
     */
    boolean isRefresh = false;
    ImageView league_lock_iv, league_lock_manual_iv;
    TextView manual_assistant_btn_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_view);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        actv = this;
        team_name_tv = (TextView) findViewById(R.id.team_name_tv);
        league_name_tv = (TextView) findViewById(R.id.league_name_tv);
        team_count_tv = (TextView) findViewById(R.id.team_count_tv);
        round_count_tv = (TextView) findViewById(R.id.round_count_tv);
        keeper_ll = (LinearLayout) findViewById(R.id.keeper_ll);
        positions_tv = (TextView) findViewById(R.id.positions_tv);
        scoring_tv = (TextView) findViewById(R.id.scoring_tv);
        location = getIntent().getIntExtra("location", 0);
        draft_time_tv = (TextView) findViewById(R.id.draft_time_tv);
        league_lock_iv = (ImageView) findViewById(R.id.league_lock_iv);
        league_lock_manual_iv = (ImageView) findViewById(R.id.league_lock_manual_iv);
        manual_assistant_btn_tv = (TextView) findViewById(R.id.manual_assistant_btn_tv);
        printSettings();

    }

    /**
     * Rebuilds every view from the cached league, so the receiver calls it again after a reload;
     * the click listener and texts are simply set anew each time.
     */
    public void printSettings() {
        SportCache sportCache = SportCache.getCache("nfl");
        List<ScheduledDraft> drafts;

        // With no stored username the list is left empty rather than read from the cache.
        if (LogInService.getUsername(this).isEmpty()) {
            drafts = new ArrayList<>();
        } else {
            drafts = sportCache.getLeagues(this, true);
        }

        draft = drafts.get(location);

        // The assistant button text switches to the analyzer title unless the draft time is more
        // than three hours ahead.
        if (!draftTimeHasPastThreeHours(draft)) {
            TextView assist_btn_tv = findViewById(R.id.assist_btn_tv);
            assist_btn_tv.setText(getResources().getString(R.string.title_activity_analyzer));
            assist_btn_tv.setAllCaps(true);

        }

        // The sync lock icon is hidden once the league has sync; the manual lock icon is hidden
        // for every level except BASIC.
        if (draft.hasSync(actv)) {
            league_lock_iv.setVisibility(View.GONE);
        }

        if (LogInService.getLevel(actv) != SubscriptionLevel.BASIC) {
            league_lock_manual_iv.setVisibility(View.GONE);
        }

        // Draft type 3 hides the sync assistant button on its own, whatever the league type branch
        // below does.
        if (draft.getDraftType() == 3) {
            findViewById(R.id.assistant_btn).setVisibility(View.GONE);
        }
        // Only the first matching branch runs, so type 1 is styled here even with an empty league
        // id and keeps the layout's own warning text; a league with no id gets the manual league
        // message next.
        if (draft.getLeagueType() == 1) {
            findViewById(R.id.assistant_btn).setVisibility(View.GONE);
            findViewById(R.id.espn_warn_tv).setVisibility(View.VISIBLE);

            Button button = (Button) findViewById(R.id.manual_assistant_btn);
            button.setBackgroundColor(Color.parseColor("#4476F6"));
            league_lock_manual_iv.setImageResource(R.drawable.league_lock);
            manual_assistant_btn_tv.setTextColor(Color.WHITE);
            button.setTextColor(Color.WHITE);

        } else if (draft.getLeagueId() == null || draft.getLeagueId().isEmpty()) {
            // Leagues without a league id can only use the manual assistant, so that button takes
            // the highlighted colours and the warning is rewritten.
            findViewById(R.id.assistant_btn).setVisibility(View.GONE);
            findViewById(R.id.espn_warn_tv).setVisibility(View.VISIBLE);

            Button button = (Button) findViewById(R.id.manual_assistant_btn);
            button.setBackgroundColor(Color.parseColor("#4476F6"));
            button.setTextColor(Color.WHITE);
            league_lock_manual_iv.setImageResource(R.drawable.league_lock);
            manual_assistant_btn_tv.setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.espn_warn_tv)).setText("*Draft Assistant w/ Sync is unavailable for manual leagues.  Please use the Manual Draft Assistant");
            ((TextView) findViewById(R.id.espn_warn_tv)).setTextSize(12);
        } else if (draft.getLeagueType() == 2 || draft.getLeagueType() == 10) {
            // Types 2 and 10 with a league id keep the sync button and only show an extra warning.
            findViewById(R.id.yahoo_warn_tv).setVisibility(View.VISIBLE);
        } else if (draft.getLeagueType() == 23) {
            // Types 23 and 17 get the same manual-only styling, with the league type name put into
            // the message.
            findViewById(R.id.assistant_btn).setVisibility(View.GONE);
            findViewById(R.id.espn_warn_tv).setVisibility(View.VISIBLE);
            Button button = (Button) findViewById(R.id.manual_assistant_btn);
            button.setBackgroundColor(Color.parseColor("#4476F6"));
            button.setTextColor(Color.WHITE);
            league_lock_manual_iv.setImageResource(R.drawable.league_lock);
            manual_assistant_btn_tv.setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.espn_warn_tv)).setText("*Draft Assistant w/ Sync is unavailable for " + FantasyLeague.getTypeAsString(draft.getLeagueType()) + " leagues. Please use the Manual Draft Assistant.");
            ((TextView) findViewById(R.id.espn_warn_tv)).setTextSize(12);
        } else if (draft.getLeagueType() == 17) {
            findViewById(R.id.assistant_btn).setVisibility(View.GONE);
            findViewById(R.id.espn_warn_tv).setVisibility(View.VISIBLE);
            Button button = (Button) findViewById(R.id.manual_assistant_btn);
            button.setBackgroundColor(Color.parseColor("#4476F6"));
            button.setTextColor(Color.WHITE);
            league_lock_manual_iv.setImageResource(R.drawable.league_lock);
            manual_assistant_btn_tv.setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.espn_warn_tv)).setText("*Draft Assistant w/ Sync is unavailable for " + FantasyLeague.getTypeAsString(draft.getLeagueType()) + " leagues. Please use the Manual Draft Assistant.");
            ((TextView) findViewById(R.id.espn_warn_tv)).setTextSize(12);
        } else if (draft.hasSync(actv)) {

        }

        // A null draft time or one at epoch zero counts as unscheduled and shows "-"; otherwise
        // the text reads like "Sep 7 at 7:30PM" using the device's default locale.
        if (draft.draftTime == null || draft.draftTime.getTime() == 0) {
            draft_time_tv.setText("-");
        } else {
            SimpleDateFormat fmt = new SimpleDateFormat("MMM d");
            SimpleDateFormat fmt2 = new SimpleDateFormat("h:mmaa");
            draft_time_tv.setText(fmt.format(draft.draftTime) + " at " + fmt2.format(draft.draftTime));
        }
        // League types of 0 or below are labelled "Custom"; positive types use their name from
        // FantasyLeague.
        String leagueType = "Custom";
        if (draft.getLeagueType() > 0) {
            leagueType = FantasyLeague.getTypeAsString(draft.getLeagueType());
        }

        if (!draft.isKeeperLeague()) {
            keeper_ll.setVisibility(View.GONE);
        } else {
            keeper_ll.setVisibility(View.VISIBLE);
        }

        // Keepers need a level above PRO; BASIC and PRO users get an upgrade dialog, others open
        // KeepersActivity for this draft key.
        keeper_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscriptionLevel level = LogInService.getLevel(actv);
                if (level == SubscriptionLevel.BASIC || level == SubscriptionLevel.PRO) {
                    new AlertDialog.Builder(actv)
                            .setMessage("Please upgrade to MVP,HOF, or GOAT to enter Keepers.")
                            .setCancelable(false)
                            .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    startInAppPurchaseActivity();
                                }
                            })
                            .setNegativeButton("OK", null).show();

                } else {
                    Intent intent = new Intent(actv, KeepersActivity.class);
                    intent.putExtra("draftKey", draft.getKey());
                    actv.startActivity(intent);
                }
            }
        });
        // These three stay "-" unless a team below matches the user's team id.
        team_name_tv.setText("-");
        round_count_tv.setText("-");
        team_count_tv.setText("-");

        // For MLB the scoring field shows the player pool: universe 1 gives "AL", 2 gives "NL",
        // any other value "Mixed".
        if (ConfigUtils.isMLB() == true) {
            if (draft.getUniverse() == 1) {
                scoring_tv.setText(universeString[1]);
            } else if (draft.getUniverse() == 2) {
                scoring_tv.setText(universeString[2]);
            } else {
                scoring_tv.setText(universeString[0]);
            }
        } else {
            scoring_tv.setText(draft.getScoring());
        }
        league_name_tv.setText(drafts.get(location).getLeagueName() + " - " + leagueType);
        // Each team is checked against the user's team id; when it matches, the name, round count
        // and team count are filled in.
        for (FantasyTeam team : draft.getTeams()) {

            if (team.getId() == draft.getUserTeamId()) {


                // Apostrophes stored as the HTML entity "&#39;" are turned back into plain quotes
                // for display.
                team_name_tv.setText(team.getName().replace("&#39;", "'"));


                round_count_tv.setText(draft.getTotalRounds() + "");
                team_count_tv.setText(draft.getTeamCount() + "");
            }


        }
        // Counts each position code in the comma-separated roster list, so "QB,RB,RB,WR" becomes
        // QB=1, RB=2, WR=1.
        String[] positions = draft.getPositions().split(",");
        Map<String, Integer> map = new HashMap<>();

        for (String position : positions) {
            if (map.get(position) != null) {
                map.put(position, map.get(position) + 1);
            } else {
                map.put(position, 1);
            }
        }

        Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
        String positionStr = "";
        // The display order also acts as a filter: codes missing from this list are counted but
        // never shown. NFL builds swap in the football list.
        String[] displayOrderList = new String[]{"C", "1B", "2B", "SS", "3B", "OF", "Util", "SP", "RP", "P"};

        if (ConfigUtils.isNFL()) {
            displayOrderList = new String[]{"QB", "RB", "WR", "TE", "FLX", "QB/WR/RB/TE", "WR/RB/TE", "WR/RB", "WR/TE", "RB/TE", "DST", "K", "DL", "LB", "DB", "IDP", "DE", "DT", "S", "CB", "BN", "WRT", "SF", "W/R", "W/T", "R/T"};
        }

        // Example: QB=1, RB=2, WR=2, TE=1, BN=6 yields "QB, 2 RB, 2 WR, TE, 6 BN".
        for (String position : displayOrderList) {
            if (map.get(position) != null) {
                int val = map.get(position);
                // Short flex codes such as WRT, W/R and SF are expanded only for a single slot;
                // repeated slots keep the raw code, e.g. "2 WRT".
                if (val == 1) {
                    if (positionStr.equals(""))
                        positionStr += position.replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB").replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE");
                    else
                        positionStr += ", " + position.replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB").replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE");
                } else {
                    if (positionStr.equals(""))
                        positionStr += val + " " + position;
                    else
                        positionStr += ", " + val + " " + position;
                }
            }
        }

        // Empties the count map entry by entry after the text has been built.
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> thisEntry = iterator.next();
            iterator.remove();
        }

        positions_tv.setText(positionStr);

        getSupportActionBar().setTitle(draft.getLeagueName());
    }

    @Override
    public void onResume() {

        super.onResume();

        // Adds the reload, custom scoring and display filters that onPause removes.
        IntentFilter filter = new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
        // All three filters point at the same receiver, so the single unregisterReceiver call in
        // onPause removes them together.
        registerReceiver(broadcastReceiver, filter,  RECEIVER_NOT_EXPORTED);

        filter = new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.customScoringLeague");
        registerReceiver(broadcastReceiver, filter,  RECEIVER_NOT_EXPORTED);

        filter = new IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent");
        registerReceiver(broadcastReceiver, filter,  RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exceptions are swallowed here, so a failed dismiss or unregister does not stop the
        // pause.
        try {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {

        }
    }

    /**
     * Asks for confirmation before deleting; only "Yes" logs the event and starts the deletion.
     */
    public void removeClick(View v) {
        new AlertDialog.Builder(actv)
                .setMessage("Are you sure you want to permanently delete the league '" + draft.getLeagueName() + "' ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Helpers.logFirebaseEvent("view_league_remove", actv);
                        deleteLeague(draft.getKey());
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                    }
                }).show();
    }

    /**
     * The reload broadcast that answers this leaves isRefresh false, so unless it carries SUCCESS,
     * MESSAGE or the custom scoring extra, the receiver finishes this screen with result 999.
     */
    public void deleteLeague(String key) {

        pDialog = Helpers.createLoadingIndidcator(this, "Deleting Leagues");
        Intent intent = new Intent(this, SyncJsonFilesService.class);
        // TYPE 2 asks the sync service for a league reload, here together with the key of the
        // league to delete.
        intent.putExtra("TYPE", 2);
        intent.putExtra("DELETE_DRAFT_KEY", key);
        intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
        startService(intent);
    }

    /**
     * Opens the editor with request code 2; a 999 result from it starts a reload in
     * onActivityResult.
     */
    public void editClick(View v) {
        Helpers.logFirebaseEvent("view_league_edit", actv);
        Intent intent = new Intent(actv, EditLeagueActivity.class);
        intent.putExtra("draftKey", draft.getKey());
        startActivityForResult(intent, 2);

    }

    /**
     * There are three paths: custom scoring with a fresh rankings file opens the simulator, custom
     * scoring without one downloads the file first, and standard scoring loads the shared
     * rankings.
     */
    public void launchSimulator(View v) {
        SportCache sportCache = SportCache.getCache("nfl");

        // The check in customRankingIsNotOutDated also records the current time whenever it fails,
        // which the download path below relies on.
        if (draft.useCustomScoring && customRankingIsNotOutDated(draft.getKey())) {

            sportCache.loadCustomScoringRankings(this, draft.getKey());
            Helpers.logFirebaseEvent("view_league_mock_draft", actv);
            Intent intent = new Intent(actv, SimulatorActivity.class);
            intent.putExtra("draftKey", draft.getKey());
            intent.putExtra("clock", ConfigureMockDraftActivity.getConfigValue(actv, "Clk"));
            actv.startActivity(intent);
        } else if (draft.useCustomScoring) {

            // After the download, the service broadcasts customScoringLeague and the receiver
            // calls this method again; the new timestamp and the downloaded file then let the
            // first branch pass.
            pDialog = Helpers.createLoadingIndidcator(this, "Loading Custom Scoring");
            pDialog.setCancelable(true);
            Intent intent = new Intent(this, SyncJsonFilesService.class);
            intent.putExtra("draftKey", draft.getKey());
            intent.putExtra("TYPE", 6); //load custom scoring json
            intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague");
            startService(intent);

        } else {
            // Without custom scoring the simulator uses the shared rankings and the mock draft
            // clock stored under "Clk".
            sportCache.loadRankings(this);
            Helpers.logFirebaseEvent("view_league_mock_draft", actv);
            Intent intent = new Intent(actv, SimulatorActivity.class);
            intent.putExtra("draftKey", draft.getKey());
            intent.putExtra("clock", ConfigureMockDraftActivity.getConfigValue(actv, "Clk"));
            actv.startActivity(intent);
        }
    }

    /**
     * Rankings count as fresh only when the per-league file exists and the time stored under the
     * draft key is less than 86400 seconds old.
     */
    public boolean customRankingIsNotOutDated(String draftKey) {
        String filename = "nfl_" + draftKey + "_rankings.json";

        File file = new File(getFilesDir(), filename);

        // With no stored time the default -1 makes the age close to the whole current epoch time,
        // so a first call always fails and stores the time.
        long date = sharedPreferences.getLong(draftKey, -1);
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - date;
        long seconds = diff / 1000;

        if (file.exists() && seconds < (60 * 60 * 24)) {
            return true;//dont reload
        } else {
            // Stores the current time under the draft key, so a request made right after this one
            // sees an age near zero.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(draft.getKey(), currentTime);
            editor.apply();
        }
        return false;
    }

    /**
     * Sync assistance needs a level above PRO; lower levels are sent to the upgrade screen with
     * the MVP level and, for NFL, an image.
     */
    public void launchAssistant(View v) {
        SubscriptionLevel level = LogInService.getLevel(this);
        if (level == SubscriptionLevel.BASIC || level == SubscriptionLevel.PRO) {

            Intent intent = new Intent(actv, UpgradeActivity.class);
            intent.putExtra("header", "Sync Assistance");
            intent.putExtra("upgrade_level", "MVP");
            intent.putExtra("subheader", "Get expert help for your real draft, pick by pick, as it unfolds for the ultimate edge.");

            if (ConfigUtils.isNFL()) {
                intent.putExtra("image", R.drawable.upgrade_assist);
            }
            actv.startActivity(intent);
        }
        else {
            // The assistant service answers on the display event broadcast, and the receiver opens
            // SyncAssistantActivity when the reply has SUCCESS.
            if (draft.hasSync(this)) {
                Helpers.logFirebaseEvent("view_league_draft_assistant_sync", actv);
                pDialog = Helpers.createLoadingIndidcator(this, "Launching Draft");
                Intent intent = new Intent(this, SyncAssistantService.class);
                intent.putExtra("draftKey", draft.getKey());
                intent.putExtra("leagueType", draft.getLeagueType());
                actv.startService(intent);
            } else {

                Toast.makeText(actv, "This league does not support Draft Assistant", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each reply first dismisses the loading indicator, then only one branch runs, in this order:
     * pending refresh, SUCCESS, MESSAGE, custom scoring retry, finish.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (pDialog != null)
                pDialog.dismiss();


            // Clears the flag before redrawing so the next broadcast is handled by the branches
            // below.
            if (isRefresh) {
                isRefresh = false;

                printSettings();

            } else if (intent.getBooleanExtra("SUCCESS", false)) {
                // Starts the assistant on the UI thread, passing on the picks and the draft key
                // from the service reply.
                actv.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent2 = new Intent(actv, SyncAssistantActivity.class);
                        intent2.putExtra("asistantPicks", intent.getStringExtra("asistantPicks"));
                        intent2.putExtra("draftKey", intent.getStringExtra("draftKey"));
                        actv.startActivity(intent2);
                    }
                });
            } else if (intent.getStringExtra("MESSAGE") != null) {
                // A MESSAGE extra is shown as a long toast and the screen stays open.
                Toast.makeText(context, intent.getStringExtra("MESSAGE"), Toast.LENGTH_LONG).show();
            } else if (intent.hasExtra("com.evdenor.android.util.SyncJsonFilesService.customScoringLeague")) {
                // Passing null is fine because launchSimulator never reads its view argument.
                launchSimulator(null);
            } else {
                // Any other reply ends the screen with result 999.
                actv.setResult(999);
                finish();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (draft.getLeagueId() != null && !draft.getLeagueId().isEmpty())
            getMenuInflater().inflate(R.menu.league_view, menu);
        // The sync menu is inflated only for leagues with a non-empty league id, so the sync
        // action appears only for linked leagues.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();


        // Asks for a league reload that also syncs players; isRefresh makes the reply redraw this
        // screen instead of closing it.
        if (id == R.id.action_sync) {
            pDialog = Helpers.createLoadingIndidcator(this, "Syncing League");
            pDialog.setCancelable(true);
            isRefresh = true;
            Intent intent = new Intent(this, SyncJsonFilesService.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("com.evdenor.android.util.SyncJsonFilesService.syncPlayers", true);
            intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
            startService(intent);
            return true;
        } else if (id == android.R.id.home) {
            finish();
        }


        return true;
    }

    public void launchManual(View v) {

        // The manual assistant is blocked only for BASIC; PRO and higher levels open
        // CrossOutActivity straight away.
        if (LogInService.getLevel(this) == SubscriptionLevel.BASIC) {

            Intent intent = new Intent(actv, UpgradeActivity.class);
            intent.putExtra("header", "Draft Assistant");
            intent.putExtra("subheader", "Get expert help for your real draft, pick by pick, as it unfolds for the ultimate edge.");

            if (ConfigUtils.isNFL()) {
                intent.putExtra("image", R.drawable.upgrade_assist);
            }
            actv.startActivity(intent);
        } else {
            Helpers.logFirebaseEvent("view_league_draft_assistant_manual", actv);
            Intent intent2 = new Intent(actv, CrossOutActivity.class);
            intent2.putExtra("draftKey", draft.getKey());
            actv.startActivity(intent2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A 999 result from a child screen starts a league reload, and the reply then redraws this
        // screen through printSettings.
        if (resultCode == 999) {
            pDialog = Helpers.createLoadingIndidcator(this, "Loading Leagues");
            pDialog.setCancelable(true);
            isRefresh = true;
            Intent intent = new Intent(this, SyncJsonFilesService.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
            startService(intent);

        }


    }


    /**
     * Returns true only when the draft time is more than 10800 seconds (three hours) ahead of now;
     * a null draft or time, or a time already past, gives false.
     */
    public boolean draftTimeHasPastThreeHours(ScheduledDraft draft) {

        boolean result = false;
        if (draft != null && draft.draftTime != null) {

            long currentTime = System.currentTimeMillis();
            long dif = draft.draftTime.getTime() - currentTime;
            // Example: a draft four hours ahead gives 14400000 ms, which is above 10800000, so the
            // result is true.
            if (dif > 10800 * 1000L) { //if dif > 3 hours do this


                result = true;
            }


        }
        return result;
    }


}
