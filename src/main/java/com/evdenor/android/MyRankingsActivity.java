/*
 * Lists the user's cheat sheets and lets them open one, create one, delete one or pick experts,
 * with filter spinners shown according to sport. Loading (TYPE 4) and deletion (TYPE 5) are
 * requests to SyncJsonFilesService that name the reloadCheatSheets action. One receiver handles
 * both that action and reloadPlayers: it closes the loading UI, then shows a MESSAGE toast,
 * recreates the activity, or re-reads sheets from the "nfl" SportCache and rebuilds the chooser.
 * The chosen sheet is saved by key in default SharedPreferences, where getSelectedCheatSheet looks
 * it up again.
 */
package com.evdenor.android;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.RankingsAdapter;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SyncJsonFilesService;

import java.util.ArrayList;
import java.util.List;

public class MyRankingsActivity extends DraftWizardActivity {

    private static final Logger log = Logger.getLogger();

    /**
     * Default SharedPreferences key read by useECR; when absent it counts as true.
     */
    private static final String USE_LATEST_ECR = "USE_LATEST_ECR";
    /**
     * Default SharedPreferences key holding the key of the sheet last chosen or created here.
     */
    public static final String SELECTED_CHEAT_SHEET_KEY = "SELECTED_CHEAT_SHEET_KEY";
    Context ctx;

    RankingsAdapter r_adapter;

    EditText leagueName;

    private CheatSheet selectedCheatSheet = null;
    private DraftRankings displayedRankings = null;
    /**
     * Row order of the chooser; starts empty and is replaced on each reloadCheatSheets broadcast
     * before the chooser is rebuilt.
     */
    List<CheatSheet> sheets;
    RelativeLayout no_sheet_rl;
    RelativeLayout loading_rl;
    SweetAlertDialog pDialog;
    /**
     * Tracks whether the receiver is registered, so onResume does not register it again right
     * after onCreate.
     */
    private boolean receiverRegistered = false;

    private Spinner universeSpinner;
    private Spinner eligibilitySpinner;
    private Spinner scoringSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;

        setContentView(R.layout.activity_my_rankings_list);
        no_sheet_rl = findViewById(R.id.no_sheet_rl);
        loading_rl = findViewById(R.id.loading_rl);

        // The same receiver is registered once per action; onReceive tells them apart by
        // getAction().
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets"), RECEIVER_NOT_EXPORTED);
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadPlayers"), RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;

        sheets = new ArrayList<>();
        // Only starts the load; the list fills in when the service broadcasts reloadCheatSheets.
        importCheatSheets(true);

        String[] universeItems = new String[]{ "Mixed Leagues", "AL Only", "NL Only"};
        universeSpinner = (Spinner) findViewById(R.id.universeSpinner);
        ArrayAdapter<String> universeSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, universeItems);
        universeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        universeSpinner.setAdapter(universeSpinnerArrayAdapter);
        // Every spinner starts at index 0, the first entry of its item array.
        universeSpinner.setSelection(0); // mixed leagues

        String[] eligibilityItems = new String[]{ "Combined", "Yahoo Leagues", "ESPN Leagues", "CBS Leagues", "RT Leagues"};
        eligibilitySpinner = (Spinner) findViewById(R.id.eligibilitySpinner);
        ArrayAdapter<String> eligibilitySpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, eligibilityItems);
        eligibilitySpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eligibilitySpinner.setAdapter(eligibilitySpinnerArrayAdapter);
        eligibilitySpinner.setSelection(0); // combined

        String[] scoringItems = new String[]{ "Standard", "Point Per Reception"};
        scoringSpinner = (Spinner) findViewById(R.id.scoringSpinner);
        ArrayAdapter<String> scoringSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, scoringItems);
        scoringSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scoringSpinner.setAdapter(scoringSpinnerArrayAdapter);
        scoringSpinner.setSelection(0); // standard


        leagueName = findViewById(R.id.leagueName);

        // Outside MLB only the eligibility form is hidden. In MLB the scoring form is hidden too,
        // unless ConfigUtils.isNFL() is also true.
        if (!ConfigUtils.isMLB()) {
            // hide the eligibility rules form outside MLB
            findViewById(R.id.eligibilityRulesLayout).setVisibility(View.GONE);
        } else if (!ConfigUtils.isNFL()) {
            // hide the scoring layout for MLB
            findViewById(R.id.scoringLayout).setVisibility(View.GONE);
        }

        Helpers.checkAdminServer(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only adds filters if onPause cleared the flag, so the first resume after onCreate does
        // not register a second time.
        if (!receiverRegistered) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets"), RECEIVER_NOT_EXPORTED);
            registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadPlayers"), RECEIVER_NOT_EXPORTED);
        }
        receiverRegistered = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before unregistering, so the next resume registers both actions again even if
        // unregistering throws.
        receiverRegistered = false;
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            // receiver was not registered
        }
    }

    /**
     * Builds rows from the sheets field by position; getView inflates a new row on each call and
     * fills in title, age and scoring, so content_list only supplies the row count.
     */
    public void loadIntoChooser() {

        List<String> content_list = new ArrayList<String>();

        for (int j = 0; j < sheets.size(); j++) {
            content_list.add(sheets.get(j).getTitle().toString());
        }

        ListView mListView = (ListView) findViewById(R.id.chooser_list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes the sheets field at tap time, which matches the rows only while sheets
                // has not been replaced since this adapter was built.
                CheatSheet cheat_sheet = sheets.get(i);
                setSelectedCheatSheet(cheat_sheet.getKey());
                Intent intent = new Intent(MyRankingsActivity.this, CheatSheetActivity.class);
                intent.putExtra("is_editing", false);
                startActivity(intent);
            }
        });
        mListView.setAdapter(new ArrayAdapter<String>(this, R.layout.cs_chooser_row, R.id.title_tv, content_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater li = getLayoutInflater();
                View row = li.inflate(R.layout.cs_chooser_row, parent, false);

                CheatSheet sheet = sheets.get(position);

                TextView titleTV = (TextView) row.findViewById(R.id.title_tv);
                titleTV.setText(sheet.getTitle());

                TextView modifiedTV = (TextView) row.findViewById(R.id.modified_tv);
                modifiedTV.setText(sheet.getTimeAgo());

                TextView scoringTypeTV = (TextView) row.findViewById(R.id.scoring_type_row_tv);
                scoringTypeTV.setText(sheet.getScoring());

                return row;
            }
        });
    }

    public void setSelectedCheatSheet(String cheatSheetKey) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // store selected cheat sheet in preferences
        editor.putString(SELECTED_CHEAT_SHEET_KEY, cheatSheetKey);
        // commit() writes synchronously, so the key is saved before the sheet activity is started
        // after this returns.
        editor.commit();
    }

    public static boolean useECR(Context ctx) {
        // defaults to true
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        boolean useECR = sharedPref.getBoolean(USE_LATEST_ECR, true);
        return useECR;
    }

    /**
     * Does a linear search of the "nfl" cache for the stored key and returns null when no sheet's
     * key equals it.
     */
    public static CheatSheet getSelectedCheatSheet(ContextWrapper ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        String k = sharedPref.getString(SELECTED_CHEAT_SHEET_KEY, "");

        SportCache nfl_sc = SportCache.getCache("nfl");
        List<CheatSheet> cheatSheets = nfl_sc.getCheatSheets(ctx);
        for (CheatSheet sheet : cheatSheets) {
            if (sheet.getKey().equals(k)) {
                return sheet;
            }
        }

        return null;
    }

    /**
     * The reloadCheatSheets action makes the receiver close this dialog and rebuild the list once
     * the service broadcasts it.
     */
    public void deleteSheet(String cheatSheetKey) {
        pDialog = Helpers.createLoadingIndidcator(this,"Deleting Cheat Sheet");
        pDialog.setCancelable(true);

        Intent intent = new Intent(MyRankingsActivity.this, SyncJsonFilesService.class);
        intent.putExtra("TYPE", 5);
        intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets");
        intent.putExtra("CHEAT_SHEET_KEY", cheatSheetKey);
        startService(intent);
    }

    /**
     * overrideTags is passed through unchanged as OVERRIDE_TAGS; every call in this class passes
     * true.
     */
    public void importCheatSheets(boolean overrideTags) {
        pDialog = Helpers.createLoadingIndidcator(this,"Loading Cheat Sheets");

        Intent intent = new Intent(MyRankingsActivity.this, SyncJsonFilesService.class);
        intent.putExtra("TYPE", 4);
        intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets");
        intent.putExtra("OVERRIDE_TAGS", overrideTags);
        startService(intent);
    }

    /**
     * Always sets r_adapter on the player list, even when r_adapter is null, which leaves the list
     * empty.
     */
    protected void reloadRankings() {
        ListView mListView = (ListView) findViewById(R.id.listPlayers);
        if (r_adapter != null) {
            int index = mListView.getFirstVisiblePosition();
            View v = mListView.getChildAt(0);
            int top = (v == null) ? 0 : (v.getTop() - mListView.getPaddingTop());
        }
        mListView.setAdapter(r_adapter);
    }

    public void doCSCreate(View v) {

    }

    public void doCreateSheet(View v){
        // Request code 888 pairs with the branch in onActivityResult that imports the sheets
        // again.
        Helpers.logFirebaseEvent("cheat_sheet_create_tap",ctx);
        Intent intent = new Intent(this, CreateCheatSheetActivity.class);
        // The form closes with 888 once the sheet is saved; onActivityResult then reloads the list.
        startActivityForResult(intent, 888);
    }
    public void doCancel(View v) {
        // Hides the new-sheet form only; no input is cleared.
        findViewById(R.id.newCheatSheetSV).setVisibility(View.GONE);
    }

    public void doExpertClick(View v) {
        // Needs "sub-pro" access; otherwise a dialog that cannot be dismissed by tapping outside
        // offers Upgrade or OK.
        if (ConfigUtils.hasAccessTo(this, "sub-pro")) {
            Intent intent = new Intent(this, ExpertPickerActivity.class);
            startActivityForResult(intent, 999);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Expert Selection is for PRO/MVP/HOF/GOAT users only.  Please upgrade.")
                    .setCancelable(false)
                    .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startInAppPurchaseActivity();
                        }
                    })
                    .setNegativeButton("OK", null).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent returnedIntent) {
        // Reads from the "MyPreferences" file, not default preferences. An empty or missing
        // expert_string becomes "-1" and shows "Default ECR"; otherwise, with 3 selected of 12,
        // the HTML "<b>3</b> of <b>12</b> experts selected." is rendered with bold counts.
        if (requestCode == 999 && resultCode == 999) {
            SharedPreferences prefs = ctx.getSharedPreferences("MyPreferences",Context.MODE_PRIVATE);
            String cs_id = prefs.getString("expert_string", "-1");
            if (cs_id.isEmpty()) {
                cs_id = "-1";
            }
            TextView expertTV = (TextView)findViewById(R.id.expertsTV);
            if (cs_id.equals("-1")) {
                expertTV.setText("Default ECR");
            }else{
                int expert_count = prefs.getInt("expert_total_count",0);
                int selected_count = prefs.getInt("expert_selected_count",0);
                String expert_string = "<b>"+ selected_count +"</b> of <b>" + expert_count+"</b> experts selected.";
                expertTV.setText(Html.fromHtml(expert_string));
            }
        } else if (requestCode == 888 && resultCode == 888) {
            // Reloads the sheets after the create form returns 888.
            importCheatSheets(true);
        }

    }

    //GET READY FOR BROADCAST RECEIVER
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs for both registered actions, and always closes the current loading dialog and hides
        // loading_rl before branching.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (pDialog != null) {
                pDialog.dismiss();
            }
            loading_rl.setVisibility(View.GONE);

            // A MESSAGE extra takes precedence over the action, so a reloadCheatSheets broadcast
            // that carries one shows the toast and leaves the list as it was.
            if (intent.getStringExtra("MESSAGE") != null) {
                Toast.makeText(context, intent.getStringExtra("MESSAGE"), Toast.LENGTH_LONG).show();
            } else if ("com.evdenor.android.util.SyncJsonFilesService.reloadPlayers".equals(intent.getAction())) {
                // recreate() runs onCreate again, which registers the receiver and starts a new
                // cheat sheet import.
                recreate();
            } else if ("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets".equals(intent.getAction())) {
                SportCache.getCache("nfl").didLoadCSFromNetwork = true;

                sheets = SportCache.getCache("nfl").getCheatSheets(MyRankingsActivity.this);

                // With no sheets the chooser is still rebuilt so old rows disappear, and the
                // placeholder is shown.
                if (sheets.size() == 0) {
                    no_sheet_rl.setVisibility(View.VISIBLE);

                    loadIntoChooser();

                    doCSCreate(null);
                } else {
                    no_sheet_rl.setVisibility(View.GONE);
                    loadIntoChooser();
                    // A sheetKey extra marks a newly made sheet: the MadeCS count goes up by one
                    // (2 becomes 3), the sheet is selected, and it opens in editing mode.
                    if (intent.hasExtra("sheetKey")) {
                        // count the made sheet, select it and open it for editing
                        int made_count = ConfigureMockDraftActivity.getConfigValue(ctx, "MadeCS");
                        made_count = made_count + 1;
                        ConfigureMockDraftActivity.setConfigValue(ctx, "MadeCS", made_count);

                        setSelectedCheatSheet(intent.getStringExtra("sheetKey"));
                        Intent goto_cs = new Intent(MyRankingsActivity.this, CheatSheetActivity.class);
                        goto_cs.putExtra("is_editing", true);
                        startActivity(goto_cs);
                    }
                }
            }
        }
    };

}
