package com.evdenor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.collection.LongSparseArray;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evdenor.android.databinding.ActivityNewSimulatorBinding;
import com.evdenor.android.drafts.MockDraft;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.DraftLogAdapter;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.evdenor.android.ui.QueueCardAdapter;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.android.util.DraftCounter;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.evdenor.stats.ZeileProjections;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.parceler.Parcels;

/**
 * The SimulatorActivity class represents the screen where mock drafts are performed. It also
 * provides a user interface for seeing your analyzed mock draft picks and league-wide draft
 * picks.
 */
public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

    protected static final Logger log = Logger.getLogger();
    ActivityNewSimulatorBinding binding;
    ListView listDraftLog;

    private AbstractDraftActivity actv;
    private List<String> rankingsPositions;
    private List<DraftRankings> rankingsList;
    private DraftRankings displayedRankings;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    TabLayout tabLayout;

    // mlb stats
    private List<String> statNames;
    private List<Integer> statCodes;
    private int statCodeSort;

    public String currentMockDraftKey = "";

    ProgressDialog progressDialog;

    private String ecrPositions = "";

    protected int totalRounds;

    private String dcId = null;

    private DraftCounter draftCounter;
    public FPHorizontalScrollView scrollView;
    public RelativeLayout position_list_arrow_rl;
    public LinearLayout positions_layout;
    private SharedPreferences preferences;

    public enum SimulatorView { EXPERT, PROJECTIONS, STATS }
    public SimulatorView simView = SimulatorView.STATS;

    public boolean isManual = false;
    private QueueCardAdapter cardAdapter;

    /**
     * Builds the simulator screen along one of three paths: a parceled mock reopened from the
     * intent, a new or continuing draft built from intent extras, or the early MLB exit above.
     * Only the early exits (rankings not cached, daily limit reached) skip the clock settings and
     * sync-assistant steps at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewSimulatorBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        actv = this;
        preferences = getSharedPreferences("MyPreferences",MODE_PRIVATE);

        navigationView = findViewById(R.id.simulator_nav_view);

        drawerLayout = findViewById(R.id.drawer_layout);
        listDraftLog = findViewById(R.id.listDraftLog);
        initToolbar();
        setTabLayout();
        setPlayerTabs();
        // Under MLB, when the custom-scoring rankings are not cached yet, the screen shows a
        // blocking progress dialog and returns early. It marks the draft completed so nothing
        // treats it as live. The scroll view, spinners, adapters, clock settings and
        // sync-assistant tab below are never set up on this path.
        if (ConfigUtils.isMLB() && !checkRankingsInCache()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Calculating expert rankings for custom scoring...");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            draftIsCompleted = true;
            return;
        }
        scrollView = findViewById(R.id.positions_scroll_view);
        position_list_arrow_rl = findViewById(R.id.position_list_arrow_rl);
        positions_layout = findViewById(R.id.position_ll);
        scrollView.setOnScrollChangedListener(new FPHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The arrow hint is visible only while the position list is scrolled fully left.
                if (l>0) {
                    position_list_arrow_rl.setVisibility(View.GONE);
                } else {
                    position_list_arrow_rl.setVisibility(View.VISIBLE);
                }
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        int i;

SportCache cache = SportCache.getCache(sport);
        // Starting MainActivity does not finish this activity or return. The rest of onCreate
        // still runs against the empty player cache.
        if (cache.getPlayers(this).size() == 0) {
            // Cache was not loaded. Start home activity
            log.info("Cache was not loaded. Return to home screen");
            Intent startIntent = new Intent(this, MainActivity.class);
            startActivity(startIntent);
        }

        checkToDisplayAds();

        // If this was a mock that was in-progress and we reopened it
        if (getIntent().hasExtra("userMock") ){
            MockDraft activeMock = Parcels.unwrap(getIntent().getParcelableExtra("userMock"));
            Boolean simsOr = getIntent().getBooleanExtra("fromRestart", false);
            // A restart keeps only the picks made before the user's first turn and goes back to
            // round 1. For example, with draft order "4,9;2,7" and team id 2, userPos is 2 and
            // picks 0 and 1 are kept.
            if (simsOr) {
                activeMock.setRound(1);

                // Keep only the picks made before the user's first pick
                userPos = -1;
                // Commas and semicolons are both treated as separators, so the order string is
                // read as one flat list of team ids.
                List<String> draftPositions = Arrays.asList(activeMock.getDraftOrder().replace(";", ",").split(","));
                for (i = 0; i < draftPositions.size(); i++) {
                    // The userPos == -1 check keeps the first slot for the team, not a later
                    // round's slot.
                    if (userPos == -1 && Integer.valueOf(draftPositions.get(i)) == activeMock.getTeamId()){
                        userPos = i;
                    }
                }
                // When the user picks first, the pick list is left as it is instead of being cut
                // to an empty sublist.
                if (userPos != 0) {
                    activeMock.setPicks(activeMock.getPicks().subList(0, userPos));
                }
            }
            initDraft(activeMock);
            currentMockDraftKey = activeMock.getKey();
            // A reopened mock resumes live only if it is still in progress and initDraft did not
            // mark it completed. Otherwise it opens straight to the analysis, with refresh hidden.
            if(activeMock.getInProgress() && !draftIsCompleted) {
                loadDraftViews();
                startTimer();
                if (simsOr) {
                    startRegularDraft();
                }
            }
            else {
                showAnalysis(activeMock);
                findViewById(R.id.buttonRefresh).setVisibility(View.GONE);
            }
        }
        else {
            final Intent intent = getIntent();

            initDraft(intent);

            int initialPickCount = pickLog.size();

            // A scheduled draft's round count takes precedence. Otherwise there is one round per
            // roster position.
            if (scheduledDraft != null && scheduledDraft.getTotalRounds() > 0) {
                totalRounds = scheduledDraft.getTotalRounds();
            } else {
                totalRounds = positions.size();
            }

            if (findViewById(R.id.buttonRefresh) != null) {
                findViewById(R.id.buttonRefresh).setVisibility(View.GONE);
            }


            if (allowsDrafting()) {
                // Remaining drafts are the limit minus the counter's active count. The
                // HOF-without-GOAT branch ignores the count. For example, 4 active drafts leave
                // 999995.
                int draftLimit = 999999;
                int draftRemaining = draftLimit;
                draftCounter = new DraftCounter(this);
                if (!ConfigUtils.hasAccessTo(this,"sub-pro")) {
                    draftRemaining = draftLimit - draftCounter.getActiveCount();
                } else if (!ConfigUtils.hasAccessTo(this,"sub-mvp")) {
                    draftRemaining = draftLimit - draftCounter.getActiveCount();
                } else if (ConfigUtils.hasAccessTo(this,"sub-hof") && !ConfigUtils.hasAccessTo(this,"sub-goat")) {
                    draftRemaining = draftLimit;
                } else {
                    draftRemaining = draftLimit - draftCounter.getActiveCount();
                }

                // The id is created only once, so repeated increments from this activity count
                // against the same draft.
                if (dcId == null || dcId.isEmpty()) {
                    dcId = draftCounter.getNextId();
                }
                // The counter is incremented and saved before the limit check. draftRemaining was
                // computed from the count before this draft was added.
                draftCounter.increment(dcId, round, draftIsCompleted);
                draftCounter.writePreferences(this);

                // At zero remaining, both dialog buttons finish the activity. Stopping the clock
                // and hiding the queue keeps the screen inert while the non-cancelable dialog is
                // up. The return skips all further setup.
                if (draftRemaining <= 0) {
                    String message = "You have reached your limit of " + draftLimit + " mock draft simulations per day.\n";
                    if (ConfigUtils.hasAccessTo(this,"sub-mvp")) {
                        message += "Please upgrade to Hall Of Fame for unlimited mock drafts.";
                    } else if (ConfigUtils.hasAccessTo(this,"sub-pro")) {
                        message += "Please upgrade to MVP,HOF, or GOAT for additional mock drafts.";
                    } else {
                        message += "Please upgrade to Pro, MVP, HOF, or GOAT for additional mock drafts.";
                    }

                    new AlertDialog.Builder(this)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startInAppPurchaseActivity();
                                    finish();
                                }
                            })
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();

                    // User is locked out from mock drafting at the moment
                    draftClock = 0;
                    findViewById(R.id.playerQueueLayout).setVisibility(View.INVISIBLE);
                    return;
                } else if (draftRemaining < 3) {
                    // Remind the user to upgrade if they are close to the limit

                    String message = "";

                    if (draftRemaining == 1) {
                        message += "You have one mock draft remaining";
                    } else {
                        message += "You have " + draftRemaining + " mock drafts remaining";
                    }

                    message += "\n(limit of " + draftLimit + " per day).";
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }

                //real time draft
                if(round == 0) {
                    startRegularDraft();
                    animatePicks(initialPickCount, 2000, 500, 1, 1);
                }
                else if(intent.getLongExtra("pick", -1) > 0) {
                    performUserPick(intent.getLongExtra("pick", -1));
                    simulateNextRound();
                    fillPicksView(savedInstanceState, initialPickCount, 300, null);
                }
                else {
                    fillPicksView(savedInstanceState, initialPickCount, 300, null);
                }
            }

            updateTitleBar();

            // Analysis is shown once the draft is completed or the round has passed the last
            // round.
            if (draftIsCompleted || round > totalRounds) {
                showAnalysis();
            }

            fillRecyclerView();

            Spinner spinnerSelector = findViewById(R.id.viewSpinner);
            String[] options = {"Expert Voting", ConfigUtils.CURRENT_YEAR + " Proj.", ConfigUtils.LAST_YEAR + " Stats"};
            ArrayAdapter<String> adapterCheatSheet = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, options);
            adapterCheatSheet.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerSelector.setAdapter(adapterCheatSheet);
            spinnerSelector.setSelection(0);
            spinnerSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Both sports map spinner index 0 to EXPERT, 1 to PROJECTIONS, and anything
                    // else to STATS, in the same order as options.
                    if (ConfigUtils.isMLB()) {
                        if (position == 0) {
                            simView = SimulatorView.EXPERT;
                        } else if (position == 1) {
                            simView = SimulatorView.PROJECTIONS;
                        } else {
                            simView = SimulatorView.STATS;
                        }
                    } else {
                        if (position == 0) {
                            simView = SimulatorView.EXPERT;
                        } else if (position == 1) {
                            simView = SimulatorView.PROJECTIONS;
                        } else {
                            simView = SimulatorView.STATS;
                        }
                    }
                    cardAdapter.notifyDataSetChanged();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Entry 0 of the cheat-sheet spinner is always "ECR". Spinner position n therefore
            // maps to sheets.get(n - 1).
            List<CheatSheet> sheets = SportCache.getCache("nfl").getCheatSheets(this);
            List<String> sheetNames = new ArrayList<>();
            sheetNames.add("ECR");
            for (i = 0; i < sheets.size(); i++) {
                sheetNames.add(sheets.get(i).getTitle());
            }


            Spinner spinnerCheatSheetSelector = findViewById(R.id.csSpinner);
            ArrayAdapter<String> adapterCheatSheet2 = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, sheetNames);
            adapterCheatSheet2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCheatSheetSelector.setAdapter(adapterCheatSheet2);
            spinnerCheatSheetSelector.setSelection(0);
            spinnerCheatSheetSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        selectECR();
                    } else {
                        selectCheatSheet(sheets.get(position -1));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            fillRosterView();

            if (allowsDrafting()) {
                if (pickLog.size() == 0) {
                    startTimer();
                }
            }

            rankingsPositions = new ArrayList<String>();
            rankingsList = new ArrayList<DraftRankings>();

            displayedRankings = null;
            ecrPositions = cache.getPositions(true);

            // ECR positions are trimmed to match the roster. DST and K are removed when the league
            // does not use them, and the IDP groups are appended when any defensive slot exists.
            // The replace calls only match a position preceded by a comma.
            if (ConfigUtils.isNFL()) {
                if (!positions.contains("DST")) {
                    ecrPositions = ecrPositions.replace(",DST", "");
                }

                if (!positions.contains("K")) {
                    ecrPositions = ecrPositions.replace(",K", "");
                }
                if (ConfigUtils.isNFL()) {
                    if (positions.contains("IDP") || positions.contains("DB") || positions.contains("DL")
                            || positions.contains("LB") || positions.contains("DE") || positions.contains("DT")
                            || positions.contains("CB") || positions.contains("S")) {
                        ecrPositions += ",DL,LB,DB,IDP";
                    }
                }
            }

            // Check if user has a custom selected cheat sheet
            if (!MyRankingsActivity.useECR(this)) {
                CheatSheet selected = MyRankingsActivity.getSelectedCheatSheet(this);
                if (selected != null) {
                    List<DraftRankings> sheetRankings = selected.getRankings();
                    for (DraftRankings r : sheetRankings) {
                        if (!rankingsPositions.contains(r.getPositionFilter() + " Rankings")) {
                            rankingsList.add(r);

                            rankingsPositions.add(r.getPositionFilter() + " Rankings");
                        }
                    }
                }

            }

            // Make sure there is an ECR option for each position that is/will be drafted
            addPositionFiltersViews(ecrPositions);

            for (String pos : ecrPositions.split(",")) {

                // ECR is added only for positions that still have no rankings and that the cache
                // actually holds.
                if (!rankingsPositions.contains(pos + " Rankings") &&
                        cache.getEcr(pos, scoringType) != null) {
                    rankingsList.add(cache.getEcr(pos, scoringType));
                    rankingsPositions.add(pos + " Rankings");
                }
            }

            rankingsList = getSimulatorRankings(rankingsList);

            // The saved index is used only when it falls inside the final list. Otherwise no
            // rankings are displayed and the button label is left unchanged.
            if (displayedRankings == null && selectedRankingsIdx < rankingsList.size()) {
                displayedRankings = rankingsList.get(selectedRankingsIdx);
                TextView button = findViewById(R.id.buttonRankings);
                button.setText(displayedRankings.getPositionFilter());
            }


            // Initialize the stat categories
            statCodes = new ArrayList<>();
            statNames = new ArrayList<>();
            statCodeSort = -1;

            statNames.add("Rank");
            statCodes.add(-1);

            for (int code : getBattingCategories()){
                // The sort code is picked when the category about to be appended lands at
                // selectedSortIdx. For example, with selectedSortIdx 2 and both first batting
                // codes valid, the second batting code becomes the sort. If selectedSortIdx is 0
                // or past the end, statCodeSort stays -1.
                if (statNames.size() ==  selectedSortIdx) {
                    statCodeSort = code;
                }
                // Codes without a short name are left out of both lists, which shifts the index of
                // every later category.
                if (code < ZeileProjections.SHORT_NAMES.length) {
                    statNames.add(ZeileProjections.SHORT_NAMES[code]);
                    statCodes.add(code);
                }
            }
            for (int code : getPitchingCategories()) {
                if (statNames.size() ==  selectedSortIdx) {
                    statCodeSort = code;
                }
                if (code < ZeileProjections.SHORT_NAMES.length) {
                    statNames.add(ZeileProjections.SHORT_NAMES[code]);
                    statCodes.add(code);
                }
            }

            loadCheatSheets();
            // "ECR" and "ADP" are reserved keys. Any other key is matched against sheet keys, and
            // the first match is selected. An unknown key leaves the selection unchanged.
            if (intent.hasExtra("sheetKey")) {
                String sheetKey = intent.getStringExtra("sheetKey");
                if ("ECR".equals(sheetKey)) {
                    selectECR();
                } else if ("ADP".equals(sheetKey)) {
                    selectADP();
                } else {
                    for (i = 0; i < sheets.size(); i++) {
                        if (sheets.get(i).getKey().equals(sheetKey)) {
                            selectCheatSheet(sheets.get(i));
                            break;
                        }
                    }
                }
            }

            // Show the view requested by the intent
            if (intent.getIntExtra("selectedView", 0) == 3) {
                showPickPredictor(null);
            } else if (intent.getIntExtra("selectedView", 0) == 2) {
                showDraftLog(null);
            } else if (intent.getIntExtra("selectedView", 0) == 1) {
                showRosters(null);
            } else {
                showPlayerQueue(null);
            }

            selectedView2 = 0;
            if (!(this instanceof MudDraftSimulator)) {
                refreshSuggestions();
            }

            if (ConfigUtils.isMLB()) {
                TextView header = findViewById(R.id.roster_header_tv);
                header.setText("AGE");
            } else if (ConfigUtils.isNFL()) {
                findViewById(R.id.tvSort).setVisibility(View.GONE);
                findViewById(R.id.buttonSort).setVisibility(View.GONE);
                findViewById(R.id.imgSort).setVisibility(View.GONE);
            }

            final LongSparseArray<FantasyPlayer> allPlayers = cache.getPlayers(this);
            List<String> players = new ArrayList<String>();

            // Sort the players by ECR rankings for the auto-complete search
            ArrayList<FantasyPlayer> p = new ArrayList<FantasyPlayer>();
            // Search suggestions list only players in the current universe who are not free
            // agents. They are ordered by their index in the Overall ECR.
            final DraftRankings overallRankings = SportCache.getCache("nfl").getEcr("Overall", 0);
            for (i = 0; i < allPlayers.size(); i++) {
                FantasyPlayer fp = allPlayers.get(allPlayers.keyAt(i));
                if (fp != null) {
                    if (fp.isInUniverse(sport, getUniverse())) {
                        if (!fp.getRealTeam().equals("FA")) {
                            p.add(fp);
                        }
                    }
                }
            }
            Collections.sort(p, new Comparator<FantasyPlayer>() {
                @Override
                public int compare(FantasyPlayer o1, FantasyPlayer o2) {
                    // Players missing from the rankings, or all players when there are no Overall
                    // rankings, get 999999 and sort last. Collections.sort is stable, so equal
                    // keys keep cache order.
                    int a = -1, b = -1;
                    if (overallRankings != null) {
                        a = overallRankings.getPlayerIDs().indexOf(o1.getFpId());
                    }
                    if (a < 0) {
                        a = 999999;
                    }
                    if (overallRankings != null) {
                        b = overallRankings.getPlayerIDs().indexOf(o2.getFpId());
                    }
                    if (b < 0) {
                        b = 999999;
                    }


                    if (a >= b) {
                        if (a>b) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        return -1;
                    }
                }
            });
            for (FantasyPlayer fp : p) {
                String playerNamePosTeam = fp.getNamePosTeam(getApplicationContext());

                players.add(playerNamePosTeam);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.player_dropdown_item, players);
            final AutoCompleteTextView textView = findViewById(R.id.playerSearch);
            textView.setDropDownVerticalOffset((int) (1.0f * getScaledDensity()));
            textView.setAdapter(adapter);
            // Suggestions appear after the first typed character.
            textView.setThreshold(1);
            textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    // The chosen text is matched back to a player by its display string across all
                    // cached players, including free agents. The first match in cache order wins.
                    for (int x = 0; x < allPlayers.size(); x++) {
                        FantasyPlayer player = allPlayers.get(allPlayers.keyAt(x));
                        if (player != null) {
                            if (player.getNamePosTeam(getApplicationContext())
                                    .equals(textView.getText().toString())) {
                                log.info("found fpId: " + player.getFpId());

                                displayPlayerCard(player);

                                hideSearch();

                                break;
                            }
                        }
                    }
                }
            });

            findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSearch();
                }
            });
            selectECR();
            initRosterTeamSpinner();

            // The empty-log placeholder is hidden only when there are picks to show.
            if (listDraftLog != null) {
                if (displayedPicks.size() > 0) {
                    findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
                }
                draftLogAdapter = new DraftLogAdapter(this, displayedPicks);
                draftLogAdapter.isManual = isManual;
                listDraftLog.setAdapter(draftLogAdapter);
            }

            ListView listDraftLogModal = findViewById(R.id.listDraftLogModal);

            if (allowsDrafting()) {
                if (listDraftLogModal != null) {
                    draftLogAdapterModal = new DraftLogAdapter(this, displayedPicks);
                    draftLogAdapterModal.isModal = true;
                    draftLogAdapterModal.isManual = isManual;
                    listDraftLogModal.setAdapter(draftLogAdapterModal);
                }
            }

        }

        initClockSettingsLayout();



        // The sync assistant hides settings and restores the tab for selectedView. This runs on
        // both the reopened and new-draft paths.
        if(this instanceof SyncAssistantActivity) {
            findViewById(R.id.nav_settings).setVisibility(View.INVISIBLE);
            TabLayout.Tab tab = tabLayout.getTabAt(selectedView);
            if (tab != null){
                tab.select();
            }
            if (pickLog.size() > 0) {
                findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
            }
        }

    }

}
