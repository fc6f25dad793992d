/*
 * Shows the signed-in user's imported leagues and lets them add more. On create, on a menu refresh
 * and after a successful import, it shows a loading dialog and starts SyncJsonFilesService with
 * TYPE 2 and the reloadLeagues action as BROADCAST_TYPE. When that action arrives, the receiver
 * dismisses the dialog and loadList rebuilds the list from the "nfl" SportCache. loadList also
 * sets league_count, which addLeague compares with a limit based on subscription level to choose
 * between the upgrade screen and the import flow.
 */
package com.evdenor.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.LeagueListAdapter;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.ImportHelper;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SubscriptionLevel;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.draft.ScheduledDraft;

import java.util.ArrayList;
import java.util.List;

public class MyLeaguesActivity extends DraftWizardActivity {

    private static final Logger log = Logger.getLogger();
    Activity actv;
    Button add_league_btn;
    RelativeLayout no_league_rl;
    public SweetAlertDialog pDialog;

    /**
     * Handles every reloadLeagues broadcast, whether it follows the initial sync, a menu refresh
     * or a post-import sync, by closing whichever loading dialog pDialog last held and rebuilding
     * the list.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pDialog != null) {
                pDialog.dismiss();
            }

            loadList();
        }
    };
    /**
     * Size of the list from the most recent loadList, and 0 before the first load finishes;
     * addLeague reads it, so a stale value can let one extra import through or block one.
     */
    int league_count = 0;


    public boolean showAssistantOnly()
    {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leagues);

        actv = this;

        no_league_rl = findViewById(R.id.no_league_rl);
        add_league_btn = findViewById(R.id.add_league_btn);

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app; onResume registers
        // the same receiver again, so it is registered twice after the first resume.
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"), RECEIVER_NOT_EXPORTED);


        // show loading spinner
        pDialog = Helpers.createLoadingIndidcator(this,"Loading Leagues");

        // sync username's leagues
        Intent intent = new Intent(MyLeaguesActivity.this, SyncJsonFilesService.class);
        // The BROADCAST_TYPE string equals the receiver's filter action, which is how the loading
        // dialog gets closed once that action is broadcast.
        intent.putExtra("TYPE", 2);
        intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
        startService(intent);

        add_league_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLeague(v);
            }
        });

        Helpers.checkAdminServer(this);
    }

    /**
     * Called from the receiver and from onActivityResult, so it must run on the UI thread and can
     * run more than once; each call replaces the adapter and the item click listener.
     */
    public void loadList() {
        ListView lv = findViewById(R.id.listLeagues);
        SportCache league_sc = SportCache.getCache("nfl");
        List<ScheduledDraft> leagues = null;
        String login_name = LogInService.getUsername(this);
        if (login_name.isEmpty()) {
            // Empty Username (At log out)
            leagues = new ArrayList<>();
        } else {
            // User is logged in
            leagues = league_sc.getLeagues(this, true);
        }

        // Both adapter callbacks are empty, so row taps are handled only by the ListView listener
        // set below.
        LeagueListAdapter adapter = new LeagueListAdapter(leagues, new LeagueListAdapter.LeagueListClickListener() {
            @Override
            public void onEditClick(int position) {

            }

            @Override
            public void onViewClick(int position) {

            }
        });
        //set data and list adapter
        lv.setAdapter(adapter);
        // Stored for addLeague's limit check; the placeholder below is visible only when the count
        // is zero.
        league_count = leagues.size();

        if (leagues.size() > 0) {
            no_league_rl.setVisibility(View.GONE);
        } else {
            no_league_rl.setVisibility(View.VISIBLE);
        }

        // item click event
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // start league view activity on item click
                Helpers.logFirebaseEvent("myleagues_view_league", actv);

                Intent intent = new Intent(actv, LeagueViewActivity.class);
                // Passes the row position, which is the league's index in the list returned by
                // getLeagues.
                intent.putExtra("location", i);
                // Request code 123 has no branch of its own in onActivityResult, which still
                // reloads the list for it on return.
                startActivityForResult(intent, 123);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on every resume; onPause's single unregister removes the receiver however many
        // filters it holds.
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"), RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered, and that exception is
        // swallowed so pausing never fails.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_leagues, menu);
        return true;
    }

    /**
     * Checks the stored email rather than the username; an empty email sends the user to sign-in
     * instead of syncing.
     */
    public void menuSyncLeagues(MenuItem mi) {

        String userName = LogInService.getEmail(this);
        if(userName.isEmpty())
        {
            showLogIn();
        }else {
            // show loading indicator
            pDialog = Helpers.createLoadingIndidcator(this,"Refreshing Leagues");
            // Unlike the dialog created in onCreate, this one can be cancelled, so the user can
            // leave it if the broadcast is slow.
            pDialog.setCancelable(true);

            // sync username's leagues
            Intent intent = new Intent(MyLeaguesActivity.this, SyncJsonFilesService.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
            startService(intent);
        }
    }

    public void addLeague(View v)
    {
        String userName = LogInService.getEmail(this);
        if(userName.isEmpty()) {

            showLogIn();

        } else {

            // Starts at 1 for any level not named below, with -1 meaning no limit.
            int limit = 1;

            SubscriptionLevel slv = LogInService.getLevel(this);
            if (slv == SubscriptionLevel.HOF) {
                // HOF has no limit
                limit = -1;
            } else if (slv == SubscriptionLevel.MVP) {
                // MVP has 10 limit
                limit = 10;
            } else if (slv == SubscriptionLevel.PRO) {
                // PRO has 2 limit
                limit = 2;
            }

            // For PRO (limit 2) with league_count 2, 2 - 2 = 0, so the upgrade screen opens; with
            // league_count 1 the result is 1 and the import starts. A limit of -1 fails the limit
            // > 0 test, so HOF users always reach the import.
            if ((limit > 0) && ((limit - league_count) <= 0)) {
                Intent i = new Intent(actv, UpgradeActivity.class);
                i.putExtra("header","My Leagues");
                i.putExtra("upgrade_level","Premium");
                i.putExtra("subheader","Import multiple leagues for custom mock drafts, advice, analysis, and more.");
                // The upgrade image is attached only for NFL.
                if (ConfigUtils.isNFL()) {
                    i.putExtra("image", R.drawable.upgrade_assist);
                }
                actv.startActivity(i);
            }else {
                Helpers.logFirebaseEvent("add_league_start", actv);
                startImport();
            }
        }
    }

    /**
     * Does nothing when no API key is stored, null or empty, so the import screen never opens
     * without one.
     */
    public void startImport(){
        String apiKey = LogInService.getApiKey(this);
        if (apiKey != null && apiKey.isEmpty() == false) {

            SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            String eplink = prefs.getString("admin_server", "");
            // Ensures contains() below has a non-null string to test.
            if (eplink == null) {
                eplink = "";
            }

            // Whether admin_server contains "dwtest" is passed as a boolean argument; the other
            // flags and the empty string are fixed.
            ImportHelper.Companion.launchImport(MyLeaguesActivity.this,  startForResult, apiKey, false, false, false, eplink.contains("dwtest"), "", Helpers.getSourceString());
        }
    }
    /**
     * A field initializer runs during construction, before the activity starts, which is when
     * registerForActivityResult must be called; results from this launcher go only to
     * ImportHelper, not to onActivityResult.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    ImportHelper.Companion.processActivityResult(result, MyLeaguesActivity.this);
                }
            });

    /**
     * Reloads the list first for every request and result code, so returning from
     * LeagueViewActivity or any other started activity refreshes the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent returnedIntent) {

        //reload the list after import or closing
        loadList();

        super.onActivityResult(requestCode, resultCode, returnedIntent);

        // Code 999 is checked regardless of request code; it shows a new loading dialog and starts
        // another sync, and the receiver reloads the list again when that sync's broadcast
        // arrives.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (resultCode == 999){
            // add new league success
            Helpers.logFirebaseEvent("add_league_success", actv);
            pDialog = Helpers.createLoadingIndidcator(this,"Loading Leagues");

            Intent intent = new Intent(MyLeaguesActivity.this, SyncJsonFilesService.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
            startService(intent);
        }

    }
}
