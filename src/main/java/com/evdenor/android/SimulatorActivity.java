/*
 * Runs a mock draft screen in which robot drafters pick around the user, either in snake order or
 * in a scheduled draft's order. onCreate restores a parceled mock (through loadDraftViews) or
 * starts from intent extras, simulates robot picks up to the user's turn, and fills the suggestion
 * queue, cheat sheet, rosters and draft log. A user pick flows through draft, performUserPick,
 * simulateNextRound, saveDraft and animatePicks, while setTimer counts down and forcePick
 * auto-picks at zero. Suggestions arrive by broadcast and processVotes ranks them. When the draft
 * completes, showAnalysis posts rosters and picks to the server analyzer and renders the grade.
 */
package com.evdenor.android;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.evdenor.android.databinding.ActivityNewSimulatorBinding;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.evdenor.android.ui.PlayerCardDialogFragment;
import com.evdenor.android.ui.QueueCardAdapter;
import com.evdenor.android.util.DraftCounter;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.collection.LongSparseArray;
import com.evdenor.android.drafts.MockDraft;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.DraftLogAdapter;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.stats.ZeileProjections;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import org.parceler.Parcels;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import java.util.Date;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageButton;
import androidx.fragment.app.Fragment;
import com.evdenor.android.ui.PlayerListAdapter;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.draft.DraftRobot;
import com.evdenor.playercards.fragments.FPPlayerCardFragment;
import com.evdenor.playercards.objects.FPPlayerCardConfig;
import com.evdenor.playercards.objects.FPPlayerCardHideOptions;
import com.evdenor.playercards.objects.FPPlayerCardInterface;
import com.evdenor.playercards.objects.FPPlayerCardOptionsScoring;
import com.evdenor.playercards.objects.FPSite;
import com.evdenor.playercards.objects.FPSport;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.widget.ScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evdenor.android.ui.SwipeDismissRecyclerViewTouchListener;
import com.evdenor.draft.ScheduledDraft;
import android.util.Log;
import android.widget.TableLayout;
import android.widget.TableRow;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.LogInService;
import com.evdenor.draft.RotoAnalyzer;
import com.evdenor.util.ServerUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;
import com.evdenor.android.util.SuggestPlayersService;
import java.net.URLEncoder;
import com.evdenor.android.util.SubscriptionLevel;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Objects;
import android.app.Activity;
import android.net.Uri;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import com.evdenor.android.ui.RatingDialogFragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.Switch;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.evdenor.android.simulator.SimulatorClockSettingsAdapter;
import android.os.AsyncTask;
import android.view.Menu;
import com.evdenor.draft.DraftPick;

/**
 * The draft state this class reads and writes (pickLog, takenPlayers, drafters, round, userPos,
 * teamCount, scheduledDraft, draftClock, selectedView and the draft log adapters) is inherited
 * from AbstractDraftActivity. The fields declared below hold view, suggestion and ranking state.
 */
public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

    protected static final Logger log = Logger.getLogger();

    public static final int SHOW_VOTES = 0;
    public static final int SHOW_STATS = 1;
    public static final int SHOW_ADP = 2;
    public static final int SHOW_SOS = 3;
    /**
     * Spelled the same as the literal extra key that refreshSuggestions puts on the suggestion
     * service intent.
     */
    public static final String SELECTED_POSITION = "selectedPositon";

    /**
     * simView holds one of these values. Both view-spinner listeners map spinner positions 0, 1
     * and 2 to EXPERT, PROJECTIONS and STATS in that order, then redraw the queue cards.
     */
    public enum SimulatorView {
        EXPERT,
        PROJECTIONS,
        STATS,
    };

    /**
     * Stays 0 until onActivityResult sees a successful result for request 1, which is the login
     * started from viewFullAnalysis. After that, finishSimulator returns RESULT_OK to the caller
     * instead of opening the main activity.
     */
    public int requestCode = 0;
    /**
     * Empty until a restored mock supplies its key or a saveDraft response returns one. While it
     * is non-empty, saveDraft and both showAnalysis variants send it as "key", so later requests
     * refer to the same stored draft.
     */
    public String currentMockDraftKey = "";

    /**
     * Backing list of the queue adapter built in fillRecyclerView. The code here clears, adds to,
     * removes from and sorts this same list object instead of assigning a new one, so the adapter
     * keeps seeing the current suggestions.
     */
    public List<FantasyPlayer> suggestedPlayers = new ArrayList<>();
    public List<FantasyPlayer> manualSuggestedPlayers = new ArrayList<>();
    /**
     * Ids already placed in the queue. suggestPlayers excludes them, and refreshSuggestions and
     * the broadcast receiver replace the set with an empty one.
     */
    private Set<Long> alreadySuggestedPlayers = new HashSet<>();
    /**
     * Suggestion ids fetched beyond the requested count. A later single-player request takes the
     * head of this list instead of running a new search.
     */
    private List<Long> suggestionBacklog = new ArrayList<>();
    /**
     * Rebuilt empty by processVotes and exposed through getVotes.
     */
    private List<Double> votes = new ArrayList<>();
    /**
     * Per suggested player: 1 for the suggestion ranked highest in overall ECR, 0 for every other
     * one.
     */
    private HashMap<Long, Double> votes1 = new HashMap<>();
    /**
     * Per suggested player: roster-need votes given to the best-ranked suggestion at each distinct
     * position, as computed in processVotes.
     */
    private HashMap<Long, Double> votes2 = new HashMap<>();
    /**
     * Per suggested player: the votes2 value multiplied by a demand factor built from teamCount
     * and predictedPositionsTwoRounds.
     */
    private HashMap<Long, Double> votes3 = new HashMap<>();
    /**
     * Normalized vote shares, index-aligned with suggestedPlayers after processVotes sorts that
     * list.
     */
    private List<Double> percents = new ArrayList<>();

    /**
     * Labels of the form "<filter> Rankings", kept alongside rankingsList. A label that is already
     * present means that filter is covered, so later rankings for the same filter are skipped. The
     * select methods append a trailing "Switch Cheat Sheet..." entry, which has no rankingsList
     * counterpart.
     */
    private List<String> rankingsPositions;
    private List<Integer> statCodes;
    private List<String> statNames;
    private List<DraftRankings> rankingsList;
    /**
     * Stat code used to filter the cheat sheet; -1 (the "Rank" entry) means no filter. With a code
     * of 0 or more, createPlayersInCheatSheet leaves out players that have no value for that stat.
     */
    private int statCodeSort;
    /**
     * Best value per MLB category among the suggested players, indexed like getPitchingCategories
     * and getBattingCategories. For categories in ZeileProjections.NEGATIVE_STATS the lower value
     * wins; otherwise the higher value wins.
     */
    private List<Double> topPitchingStats = new ArrayList<>();
    private List<Double> topBattingStats = new ArrayList<>();


    /**
     * Reset to 0 each time processVotes runs and returned by getTotalVotes.
     */
    private int totalVotes = 0;
    /**
     * Ids already considered during the current cheat sheet render. createPlayersInCheatSheet
     * skips an id whose add returns false, so loading more rows never repeats one. fillCheatSheet
     * replaces the set before each full redraw.
     */
    private Set<Long> playersInCheatSheet = new HashSet<>();
    /**
     * Comma-separated positions from cache.getPositions(true). NFL setup removes ",DST" or ",K"
     * when the roster lacks those slots, and appends the defensive groups when the roster has any
     * defensive slot.
     */
    private String ecrPositions = "";
    /**
     * False while a batch of pick animations is scheduled. draft and autopick refuse to run until
     * the final runnable of animatePicks, or AutoPickTask.onPostExecute, sets it back to true.
     */
    protected boolean roundAnimationComplete = true;

    /**
     * Draft counter id, obtained from getNextId once and reused for every later increment of this
     * draft.
     */
    private String dcId = null;
    protected String selectedCheatSheetKey = "";
    /**
     * display, metrics and screenDensity are filled by setScreenDensity. checkPositionLLSize reads
     * display and metrics, so setScreenDensity must run before it, as addPositionFiltersViews and
     * loadDraftViews arrange.
     */
    public Display display;
    public DisplayMetrics metrics;
    public float screenDensity;

    /**
     * The position label strip and the overflow arrow container beside it. onCreate looks them up
     * only after the MLB early return, so they stay null if setup stops there.
     */
    public LinearLayout positions_layout;
    public RelativeLayout position_list_arrow_rl;

    public FPHorizontalScrollView scrollView;
    private QueueCardAdapter cardAdapter;
    /**
     * Alias of this, used inside anonymous listeners and in logging calls that take a context.
     */
    private AbstractDraftActivity actv;
    /**
     * Set through setDialogFragment. The buttons of the forcePick dialog close its dialog if it is
     * still showing.
     */
    private PlayerCardDialogFragment dialogFragment;
    /**
     * Created only on the fresh-draft path of onCreate when allowsDrafting() is true, so the uses
     * outside onCreate check it for null.
     */
    private DraftCounter draftCounter;
    /**
     * The rankings the cheat sheet currently renders. fillCheatSheet chooses them from
     * rankingsList and the selected position.
     */
    private DraftRankings displayedRankings;

    /**
     * Shared by the MLB ranking setup, both showAnalysis variants and CalculateRankingsTask. The
     * network callbacks dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Loaded asynchronously by requestNewInterstitial. It is shown 50 ms after analysis results
     * are rendered, but only if the load has finished by then.
     */
    protected InterstitialAd mInterstitialAd;
    /**
     * The "Processing..." label added to the draft log layout when auto-draft is confirmed.
     * AutoPickTask.onPreExecute removes it.
     */
    private TextView tvProcessing;
    /**
     * The "MyPreferences" store. It holds last_ad_show and, under each team abbreviation, the text
     * shown in the NFL BYE column.
     */
    private SharedPreferences preferences;

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    TabLayout tabLayout;
    TabLayout playerTabs;
    ListView listDraftLog;
    LinearLayout clockSettingsLayout;
    LinearLayout draftSettingsLayout;
    TextView navTitleText;
    TextView navClockText;
    TextView navRoundText;
    TextView navOverallPickText;

    /**
     * Row cap for the cheat sheet. fillCheatSheet resets it to 30 and showMorePlayers adds 10 per
     * call.
     */
    private int maxPlayersInCheatSheet = 30;

    /**
     * The last analyzer response as text. printStandingsNFL and printStandingsMLB parse it again,
     * and the analysis activities receive it.
     */
    protected String jsonString = "";

    /**
     * Guards the broadcast receiver so that only the first suggestion batch triggers a full
     * fillCheatSheet.
     */
    boolean firstLoad = false;
    /**
     * Initial value, kept until a view spinner reports a selection.
     */
    public SimulatorActivity.SimulatorView simView = SimulatorActivity.SimulatorView.STATS;

    /**
     * Prefix for analytics event names: "mock" while drafting, "postdraft" once either
     * showAnalysis variant runs.
     */
    public String firebasePrefix = "mock";

    ActivityNewSimulatorBinding binding;

    /**
     * Copied onto every DraftLogAdapter this class creates.
     */
    public boolean isManual = false;

    /**
     * Registered in onResume for the suggestion service's display action and unregistered in
     * onPause. An intent with a SUGGESTIONS extra replaces the queue. For every intent it
     * receives, votes are then recomputed and the cards redrawn.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("SUGGESTIONS")) {
                SportCache cache = SportCache.getCache(sport);
                // The service's list replaces the queue entirely, so the suggested set and the
                // backlog are reset before the queue is refilled.
                alreadySuggestedPlayers = new HashSet<>();
                suggestionBacklog = new ArrayList<Long>();
                suggestedPlayers.clear();
                // Ids arrive comma-separated. For "101,abc,205", ids 101 and 205 are added if the
                // cache knows them. Long.valueOf("abc") throws, and the catch below skips that id.
                String[] fpIds = intent.getStringExtra("SUGGESTIONS").split(",");
                for (String id : fpIds) {
                    try {
                        FantasyPlayer player = cache.getPlayerFromId(Long.valueOf(id));
                        if (player != null) {
                            suggestedPlayers.add(player);
                            alreadySuggestedPlayers.add(player.getFpId());
                        }
                    } catch (Exception e) {
                        // ids that cannot be parsed are skipped
                    }
                }
                // Only the first batch after creation redraws the cheat sheet.
                if (!firstLoad) {
                    firstLoad = true;
                    fillCheatSheet();
                }
            } else if ("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets".equals(intent.getAction())) {
                loadCheatSheets();
            }
            // Runs after either branch, and also for an intent that matches neither, once the
            // queue has been updated.
            SimulatorActivity.this.processVotes();
            if (SimulatorActivity.this.cardAdapter != null) {
                SimulatorActivity.this.cardAdapter.notifyDataSetChanged();
            }
            SimulatorActivity.this.selectedView2 = 0;
        }
    };

    /**
     * Filled from the analyzer response by the showAnalysis variants, then joined with ", " for
     * display. The no-argument variant also sorts them and removes duplicates first.
     */
    ArrayList<String> strengths = new ArrayList<>();
    ArrayList<String> weaknesses = new ArrayList<>();

    /**
     * -1 means no clock value is saved. showPickPredictor stores last_time here before sending a
     * basic subscriber to the upgrade screen, and onResume restarts the countdown from it.
     */
    int time_left = -1;

    /**
     * Routes tab positions 0 to 3 in the order setTabLayout adds the tabs: Players, Rosters, Draft
     * Log, Predictor.
     */
    private TabLayout.OnTabSelectedListener defaultTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                showPlayerQueue(null);
            } else if (tab.getPosition() == 1) {
                showRosters(null);
            } else if (tab.getPosition() == 2) {
                showDraftLog(null);
            } else if (tab.getPosition() == 3) {
                showPickPredictor(null);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Replaces defaultTabListener after setDraftAnalysisTab runs. Positions follow the tabs Grade,
     * Standings, Rosters and Draft Log, and every view except Grade logs an analytics event.
     */
    private TabLayout.OnTabSelectedListener postAnalysisTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                showPlayerQueue(null);
            } else if (tab.getPosition() == 1) {
                Helpers.logFirebaseEvent("postdraft_analysis_projected_tap", actv);
                showStandings();
            } else if (tab.getPosition() == 2) {
                Helpers.logFirebaseEvent("postdraft_analysis_mock_draft_rosters", actv);
                showRosters(null);
            } else if (tab.getPosition() == 3) {
                Helpers.logFirebaseEvent("postdraft_analysis_draft_log_view", actv);
                showDraftLog(null);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * The seconds value most recently passed to setTimer.
     */
    int last_time = 0;

    /**
     * Builds the screen and the draft in three phases. First come the shared views (toolbar and
     * tabs). Next comes either a restored MockDraft from the "userMock" extra or a fresh draft
     * from intent extras. Last comes the clock drawer. The fresh path enforces the mock-draft
     * limit, simulates robot picks up to the user's turn, and wires up the spinners, position
     * strip, rankings, stat columns, search box and draft logs.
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
        // initToolbar binds the nav text views that updateTitleBar, startTimer and setTimer write
        // to, so it must run before any of them.
        initToolbar();
        setTabLayout();
        setPlayerTabs();
        // When this check fails for MLB, a non-cancelable progress dialog is shown and the rest of
        // setup is skipped. draftIsCompleted is set so that startTimer will not start a clock.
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
        // The overflow arrow is shown only while the strip is scrolled fully to the left (l equals
        // 0).
        scrollView.setOnScrollChangedListener(new FPHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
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
        // An empty player cache sends the user to the main activity.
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
            // Set by onNavigationRestartDraft when the user restarts the draft from the drawer.
            Boolean simsOr = getIntent().getBooleanExtra("fromRestart", false);
            if (simsOr) {
                // A restart rewinds to round 1 and keeps only the picks made before the user's
                // first turn. The robots' opening picks stay, and everything from the user's first
                // pick onward is discarded.
                activeMock.setRound(1);

                // Keep only the picks made before the user's first pick
                userPos = -1;
                // The draft order string uses both ';' and ',' as separators, and flattening them
                // gives one team id per pick slot. For "3,1,2;2,1,3" and team 1, the first match
                // is at index 1, so userPos becomes 1 and only team 3's pick is kept.
                List<String> draftPositions = Arrays.asList(activeMock.getDraftOrder().replace(";", ",").split(","));
                for (i = 0; i < draftPositions.size(); i++) {
                    if (userPos == -1 && Integer.valueOf(draftPositions.get(i)) == activeMock.getTeamId()){
                        userPos = i;
                    }
                }
                // When the user picks first, no picks are kept.
                if (userPos != -1) {
                    // subList returns a view backed by the original picks list.
                    activeMock.setPicks(activeMock.getPicks().subList(0, userPos));
                }
            }
            initDraft(activeMock);
            currentMockDraftKey = activeMock.getKey();
            // An in-progress mock gets its views and clock back, and after a restart the robots
            // also pick up to the user's turn again. Otherwise the mock is finished and goes
            // straight to analysis.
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

            // Number of picks present before this screen simulates any. It is the first index
            // animatePicks replays, so picks that came with the draft are not animated again.
            int initialPickCount = pickLog.size();

            // Without a scheduled draft, the number of rounds equals the number of roster
            // positions.
            if (scheduledDraft != null && scheduledDraft.getTotalRounds() > 0) {
                totalRounds = scheduledDraft.getTotalRounds();
            } else {
                totalRounds = positions.size();
            }

            if (findViewById(R.id.buttonRefresh) != null) {
                findViewById(R.id.buttonRefresh).setVisibility(View.GONE);
            }


            if (allowsDrafting()) {
                // With this limit, the remaining count is the limit minus the counter's active
                // count (2 active gives 999997). The one exception is a user with sub-hof but not
                // sub-goat, who keeps the full limit.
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

                // An id is assigned once per activity. The increment records this draft at its
                // current round and completion state, and the counter is persisted immediately.
                if (dcId == null || dcId.isEmpty()) {
                    dcId = draftCounter.getNextId();
                }
                draftCounter.increment(dcId, round, draftIsCompleted);
                draftCounter.writePreferences(this);

                // Locked out. Either dialog button ends the activity, draftClock 0 keeps
                // startTimer from running the clock, and the queue is hidden before setup returns.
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

                    // With fewer than three drafts remaining, a toast shows how many are left;
                    // exactly one gets singular wording.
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
                    // round 0 means no picks have been handled yet. The robots pick up to the
                    // user's first turn, and those picks are replayed from initialPickCount: the
                    // first after 2000 ms, then 500 ms apart, labelled from round 1, pick 1.
                    startRegularDraft();
                    animatePicks(initialPickCount, 2000, 500, 1, 1);
                }
                else if(intent.getLongExtra("pick", -1) > 0) {
                    // A positive "pick" extra is a selection the user made elsewhere. It is
                    // recorded for the user, the robots pick through to the user's next turn, and
                    // fillPicksView shows the log.
                    performUserPick(intent.getLongExtra("pick", -1));
                    simulateNextRound();
                    fillPicksView(savedInstanceState, initialPickCount, 300, null);
                }
                else {
                    fillPicksView(savedInstanceState, initialPickCount, 300, null);
                }
            }

            updateTitleBar();

            // After its last increment, simulateNextRound can leave round above totalRounds, which
            // also counts as finished here.
            if (draftIsCompleted || round > totalRounds) {
                showAnalysis();
            }

            // Creates cardAdapter. The spinner listeners below redraw it, and refreshSuggestions
            // needs it to exist before it will start the suggestion service.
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

            // Spinner position 0 is ECR, so cheat sheet i sits at position i + 1 and the listener
            // subtracts one.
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

            // The clock starts here only when the pick log is still empty.
            if (allowsDrafting()) {
                if (pickLog.size() == 0) {
                    startTimer();
                }
            }

            rankingsPositions = new ArrayList<String>();
            rankingsList = new ArrayList<DraftRankings>();

            displayedRankings = null;
            ecrPositions = cache.getPositions(true);

            // NFL only. String.replace needs the leading comma, so ",DST" and ",K" are removed
            // only when they follow another entry. Any defensive slot in the roster appends the
            // DL, LB, DB and IDP rankings.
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
                // A user-selected cheat sheet contributes first, and the first rankings for each
                // position filter win. The ECR loop below only fills filters the sheet lacks.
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

                if (!rankingsPositions.contains(pos + " Rankings") &&
                        cache.getEcr(pos, scoringType) != null) {
                    rankingsList.add(cache.getEcr(pos, scoringType));
                    rankingsPositions.add(pos + " Rankings");
                }
            }

            rankingsList = getSimulatorRankings(rankingsList);

            // Skipped when selectedRankingsIdx is out of range, which leaves displayedRankings
            // null.
            if (displayedRankings == null && selectedRankingsIdx < rankingsList.size()) {
                displayedRankings = rankingsList.get(selectedRankingsIdx);
                TextView button = findViewById(R.id.buttonRankings);
                button.setText(displayedRankings.getPositionFilter());
            }


            // Initialize the stat categories
            statCodes = new ArrayList<>();
            // statNames and statCodes are parallel lists. Index 0 holds "Rank" with code -1,
            // followed by the batting and then the pitching categories whose codes fit inside
            // ZeileProjections.SHORT_NAMES.
            statNames = new ArrayList<>();
            statCodeSort = -1;

            statNames.add("Rank");
            statCodes.add(-1);

            for (int code : getBattingCategories()){
                // statNames.size() is the index the next category would take, so when it equals
                // selectedSortIdx that code becomes the sort stat. With selectedSortIdx 2, the
                // match comes after "Rank" and one added batting stat. This test runs before the
                // SHORT_NAMES bounds check.
                if (statNames.size() ==  selectedSortIdx) {
                    statCodeSort = code;
                }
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
            // A "sheetKey" extra chooses ECR, ADP or a cheat sheet with that key; an unknown key
            // changes nothing.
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
                // The selectedView extra: 3 opens the predictor, 2 the draft log, 1 the rosters,
                // and any other value the player queue.
                showPickPredictor(null);
            } else if (intent.getIntExtra("selectedView", 0) == 2) {
                showDraftLog(null);
            } else if (intent.getIntExtra("selectedView", 0) == 1) {
                showRosters(null);
            } else {
                showPlayerQueue(null);
            }

            selectedView2 = 0;
            // MudDraftSimulator instances skip the initial suggestion request here.
            if (!(this instanceof MudDraftSimulator)) {
                refreshSuggestions();
            }

            // MLB relabels the roster header column to AGE; NFL hides the stat sort controls.
            if (ConfigUtils.isMLB()) {
                TextView header = findViewById(R.id.roster_header_tv);
                header.setText("AGE");
            } else if (ConfigUtils.isNFL()) {
                findViewById(R.id.tvSort).setVisibility(View.GONE);
                findViewById(R.id.buttonSort).setVisibility(View.GONE);
                findViewById(R.id.imgSort).setVisibility(View.GONE);
            }

            // Search candidates are players in the current universe whose team is not "FA".
            final LongSparseArray<FantasyPlayer> allPlayers = cache.getPlayers(this);
            List<String> players = new ArrayList<String>();

            // Sort the players by ECR rankings for the auto-complete search
            ArrayList<FantasyPlayer> p = new ArrayList<FantasyPlayer>();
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
            // Orders players by their index in overall ECR. Players missing from it, or every
            // player when the rankings are null, get 999999 and sort after ranked ones, so rank 3
            // against an unranked player compares 3 with 999999 and returns -1. Each comparison
            // does a linear indexOf over the ranking ids.
            Collections.sort(p, new Comparator<FantasyPlayer>() {
                @Override
                public int compare(FantasyPlayer o1, FantasyPlayer o2) {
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
            // The drop-down sits one scaled unit below the box, and suggestions appear after the
            // first typed character.
            textView.setDropDownVerticalOffset((int) (1.0f * getScaledDensity()));
            textView.setAdapter(adapter);
            textView.setThreshold(1);
            textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Matches the selected text against the name-position-team string of every cached
                // player, not just the filtered list, and opens the first match's card.
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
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
            // selectECR rebuilds rankingsList from ECR, resets selectedRankingsIdx to 0 and
            // redraws the cheat sheet. It runs after the sheetKey choice above.
            selectECR();
            initRosterTeamSpinner();

            // The in-page draft log and, when drafting is allowed, the modal log both wrap
            // displayedPicks.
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

        // Runs on both the restored and the fresh path.
        initClockSettingsLayout();



        // SyncAssistantActivity hides the settings button and reselects the tab stored in
        // selectedView.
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

    /**
     * Rebuilds the position strip from a comma list, keeping entries that are roster positions
     * plus "overall" in any letter case. NFL lists get DST and K swapped, and MLB rosters without
     * SP or RP slots still get SP and RP labels. Only an exact "Overall" is labelled "ALL", which
     * is the value changePositionFilter and fillCheatSheet compare against. Tapping a label
     * switches the filter and requests new suggestions.
     */
    protected void addPositionFiltersViews(String positionFilters) {
        LinearLayout positionLL = (LinearLayout) findViewById(R.id.position_ll);
        positionLL.removeAllViews();

        String[] positionsList = positionFilters.split(",");{
            ArrayList<String> splitPositionFiltersList = new ArrayList<>();

            for (String _pos: positionsList) {
                if (positions.contains(_pos)){
                    splitPositionFiltersList.add(_pos);
                } else if (_pos.equalsIgnoreCase("overall")){
                    splitPositionFiltersList.add(_pos);
                }
            }

            if (ConfigUtils.isNFL()){
                splitPositionFiltersList = swapDSTandKickerPositionFilter(splitPositionFiltersList);
            }


            if ((!positions.contains("SP") && !positions.contains("RP")) && ConfigUtils.isMLB()){
                if (!splitPositionFiltersList.contains("SP")){
                    splitPositionFiltersList.add("SP");
                }
                if (!splitPositionFiltersList.contains("RP")){
                    splitPositionFiltersList.add("RP");
                }
            }

            // Must run before label sizing, which multiplies by screenDensity, and before
            // checkPositionLLSize, which reads display and metrics.
            setScreenDensity();

            for(String thePos : splitPositionFiltersList){
                String posLabel = thePos.equals("Overall")? "ALL" : thePos;
                RelativeLayout rl = new RelativeLayout(this);
                rl.setTag(thePos+"");

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

                // Margins of 4 dp and a label width of 50 dp are converted with screenDensity;
                // density 2.0 gives 8 px and 100 px.
                llp.setMargins((int)(4 * screenDensity),0, (int)(4 * screenDensity),0);

                rl.setLayoutParams(llp);

                TextView pos = new TextView(this);
                pos.setLayoutParams(llp);
                pos.setText(posLabel);
                pos.setSingleLine(true);
                pos.setTextSize(16);
                pos.setGravity(Gravity.CENTER);
                pos.setTypeface(null, Typeface.BOLD); // Main Position title

                // The label that matches selectedPosition is black and the others are light grey;
                // changePositionFilter recolours them by the same rule.
                pos.setTextColor(posLabel.equals(selectedPosition) ? Color.BLACK : Color.LTGRAY);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                positionLL.addView(pos);

                final String thePosLabel = posLabel;
                pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changePositionFilter(thePosLabel);

                        refreshSuggestions();
                    }
                });
                // Posted once per label; each run checks the strip width after layout.
                checkPositionLLSize();
            }
        }
    }

    /**
     * Premium users get no banner. Everyone else loads a banner, and after at least 5 completed
     * drafts an interstitial is requested once more than 360 s have passed since the last request.
     * The timestamp is written when the request is made, so a visit 400 s after the last request
     * triggers a new one and a visit at 300 s does not.
     */
    private void checkToDisplayAds() {
        AdView adView = (AdView) findViewById(R.id.adView);

        if(ConfigUtils.isPremium(this)){
            adView.setVisibility(View.GONE);
            findViewById(R.id.adViewSeparator).setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            int totalCompletedDrafts = ConfigureMockDraftActivity.getConfigValue(this, "DraftCompleted");

            if (totalCompletedDrafts >= 5) {
                long timeInMillis = preferences.getLong("last_ad_show", 1487808124000L);
                Date lastShown = new Date(timeInMillis);
                long differenceSeconds = (System.currentTimeMillis() - lastShown.getTime()) / 1000;

                //360 seconds = 6 minutes
                if (differenceSeconds > 360) {
                    requestNewInterstitial();
                    lastShown = new Date();

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("last_ad_show", lastShown.getTime());
                    editor.commit();
                }
            }
        }
    }

    /**
     * Returns a copy in which DST and K trade places when both are present, matched without regard
     * to case; the argument is not changed. ["QB","RB","DST","K"] becomes ["QB","RB","K","DST"],
     * and a list with only one of them keeps its order.
     */
    private ArrayList<String> swapDSTandKickerPositionFilter(ArrayList<String> splitPositionFiltersList){

        ArrayList<String> positionSorted = new ArrayList<String>(splitPositionFiltersList) ;

        if (ConfigUtils.isNFL() && splitPositionFiltersList != null && splitPositionFiltersList.size() > 0){
            //reposition DST and K if they are in the system
            int indexOfDst = -1;
            int indexOfK = -1;
            for (int idx = 0; idx < splitPositionFiltersList.size(); idx++){
                String pos = splitPositionFiltersList.get(idx);
                if (pos.toUpperCase().equals("DST")){
                    indexOfDst = idx;
                } else if (pos.toUpperCase().equals("K")){
                    indexOfK = idx;
                }
            }
            if (indexOfDst != -1 && indexOfK != -1){
                Collections.swap(positionSorted, indexOfDst, indexOfK);
            }
        }

        return positionSorted;
    }

    /**
     * Rebuilds the drafting UI for a restored in-progress mock. It follows the same steps as the
     * fresh path of onCreate, without the draft limit or pick simulation. Here the position strip
     * is built before the ECR rankings are added, and the player queue is shown and suggestions
     * requested unconditionally.
     */
    private void loadDraftViews() {

        SportCache cache = SportCache.getCache(sport);

        if (this.scheduledDraft != null && this.scheduledDraft.getTotalRounds() > 0){
            totalRounds = this.scheduledDraft.getTotalRounds();
        } else {
            totalRounds = positions.size();
        }

        if (findViewById(R.id.buttonRefresh) != null){
            findViewById(R.id.buttonRefresh).setVisibility(View.GONE);
        }

        updateTitleBar();

        fillRecyclerView();

        final Spinner v = (Spinner) findViewById(R.id.viewSpinner);

        String[] viewItems;
        viewItems = new String[]{"Expert Voting", ConfigUtils.CURRENT_YEAR + " Proj.", ConfigUtils.LAST_YEAR +" Stats"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(SimulatorActivity.this, R.layout.spinner_item, viewItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        v.setAdapter(adapter);
        v.setSelection(0);
        v.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (ConfigUtils.isMLB()){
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
        List<CheatSheet> sheets = SportCache.getCache("nfl").getCheatSheets(this);
        List<String> ecrCusStrs = new ArrayList<>();
        ecrCusStrs.add("ECR");
        for (int i = 0; i < sheets.size(); i++) {
            ecrCusStrs.add(sheets.get(i).getTitle());
        }
        Spinner csv = (Spinner) findViewById(R.id.csSpinner);
        ArrayAdapter<String> csvAdapter = new ArrayAdapter<>(SimulatorActivity.this, R.layout.spinner_item, ecrCusStrs);
        csvAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        csv.setAdapter(csvAdapter);
        csv.setSelection(0);
        csv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selectECR();
                } else {
                    selectCheatSheet(sheets.get(position-1));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        fillRosterView();

        //start the timer loop if this is our first time in
        if (allowsDrafting() && this.pickLog.size() == 0){
            startTimer();
        }

        // Rankings are rebuilt from scratch, so a restored mock starts from the current cheat
        // sheet and ECR data.
        rankingsPositions = new ArrayList<>();
        rankingsList = new ArrayList<>();
        displayedRankings = null;
        ecrPositions = cache.getPositions(true);

        if (ConfigUtils.isNFL()){
            if(!positions.contains("DST")){
                ecrPositions = ecrPositions.replace(",DST", "");
            }

            if(!positions.contains("K")){
                ecrPositions = ecrPositions.replace(",K", "");
            }

            if (ConfigUtils.isNFL() && (positions.contains("IDP") || positions.contains("DB")
                    || positions.contains("DL") || positions.contains("LB") || positions.contains("DE") || positions.contains("DT")
                    || positions.contains("CB") || positions.contains("S"))
                    ) {
                ecrPositions += ",DL,LB,DB,IDP";
            }
        }


        // Get ECR or cheat sheet
        if (!MyRankingsActivity.useECR(this)) {
            CheatSheet cs = MyRankingsActivity.getSelectedCheatSheet(this);

            if (cs != null) {
                for (DraftRankings tr : cs.getRankings()) {
                    if (rankingsPositions.contains(tr.getPositionFilter() + " Rankings")) continue;
                    rankingsList.add(tr);
                    rankingsPositions.add(tr.getPositionFilter() + " Rankings");
                }
            }
        }

        // Clear the linearlayout

        LinearLayout positionLL = (LinearLayout) findViewById(R.id.position_ll);
        positionLL.removeAllViews();

        // Same label construction as addPositionFiltersViews, except that here the MLB SP and RP
        // labels are added before the NFL DST/K swap.
        String[] pos_arr = ecrPositions.split(",");{
            ArrayList<String> splitPositionFiltersList = new ArrayList<>();

            for (String _pos: pos_arr) {
                if (positions.contains(_pos)){
                    splitPositionFiltersList.add(_pos);
                } else if (_pos.equalsIgnoreCase("overall")){
                    splitPositionFiltersList.add(_pos);
                }
            }


            if ((!positions.contains("SP") && !positions.contains("RP")) && ConfigUtils.isMLB() ){
                if (!splitPositionFiltersList.contains("SP")){
                    splitPositionFiltersList.add("SP");
                }
                if (!splitPositionFiltersList.contains("RP")){
                    splitPositionFiltersList.add("RP");
                }
            }

            if (ConfigUtils.isNFL()){
                splitPositionFiltersList = swapDSTandKickerPositionFilter(splitPositionFiltersList);
            }
            setScreenDensity();

            for(String thePos : splitPositionFiltersList){
                String posLabel = thePos.equals("Overall")? "ALL" : thePos;
                RelativeLayout rl = new RelativeLayout(this);
                rl.setTag(thePos+"");

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

                llp.setMargins((int)(4 * screenDensity),0, (int)(4 * screenDensity),0);

                rl.setLayoutParams(llp);

                TextView pos = new TextView(this);
                pos.setLayoutParams(llp);
                pos.setText(posLabel);
                pos.setSingleLine(true);
                pos.setTextSize(16);
                pos.setGravity(Gravity.CENTER);
                pos.setTypeface(null, Typeface.BOLD); // Main Position title

                pos.setTextColor(posLabel.equals(selectedPosition) ? Color.BLACK : Color.LTGRAY);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                positionLL.addView(pos);

                final String thePosLabel = posLabel;
                pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changePositionFilter(thePosLabel);

                        refreshSuggestions();
                    }
                });
                checkPositionLLSize();
            }
        }

        //build a list from the position list that we have rankings for, in the order of the ecrPositions
        for (String pos: ecrPositions.split(",")) {
            if (rankingsPositions.contains(pos + " Rankings")) continue;
            if (cache.getEcr(pos, scoringType) != null) {
                rankingsList.add(cache.getEcr(pos, scoringType));
                rankingsPositions.add(pos + " Rankings");
            }
        }

        rankingsList = getSimulatorRankings(rankingsList);

        //select the displayed rankings
        if (displayedRankings == null && selectedRankingsIdx < rankingsList.size()) {
            displayedRankings = rankingsList.get(selectedRankingsIdx);
            ((TextView) findViewById(R.id.buttonRankings)).setText(displayedRankings.getPositionFilter());
        }

        statCodes = new ArrayList<>();
        statNames = new ArrayList<>();
        statCodeSort = -1;
        statNames.add("Rank");
        statCodes.add(-1);
        // Same stat column build as in onCreate: index 0 is "Rank" with code -1, followed by the
        // categories that fit inside SHORT_NAMES.
        for (int sc : getBattingCategories()) {
            if (statNames.size() == selectedSortIdx) statCodeSort = sc;
            if (sc >= ZeileProjections.SHORT_NAMES.length) continue;
            statNames.add(ZeileProjections.SHORT_NAMES[sc]);
            statCodes.add(sc);
        }
        for (int sc : getPitchingCategories()) {
            if (statNames.size() == selectedSortIdx) statCodeSort = sc;
            if (sc >= ZeileProjections.SHORT_NAMES.length) continue;
            statNames.add(ZeileProjections.SHORT_NAMES[sc]);
            statCodes.add(sc);
        }

        loadCheatSheets();
        showPlayerQueue(null);
        
        selectedView2 = 0;
        refreshSuggestions();

        if (ConfigUtils.isMLB()) {
            ((TextView) findViewById(R.id.roster_header_tv)).setText("AGE");
        } else if (ConfigUtils.isNFL()){
            findViewById(R.id.tvSort).setVisibility(View.GONE);
            findViewById(R.id.buttonSort).setVisibility(View.GONE);
            findViewById(R.id.imgSort).setVisibility(View.GONE);
        }

        //setup search autocomplete
        final LongSparseArray<FantasyPlayer> allPlayers = cache.getPlayers(this);

        // Holds the search display strings and shadows the positions field for the rest of this
        // method.
        final List<String> positions = new ArrayList<>();
        List<FantasyPlayer> players = new ArrayList<>();
        final DraftRankings overallRankings = SportCache.getCache("nfl").getEcr("Overall", 0);
        for (int i = 0; i < allPlayers.size(); i++){
            FantasyPlayer player = allPlayers.get(allPlayers.keyAt(i));
            if (player == null) continue;
            if(player.isInUniverse(this.sport, this.getUniverse()) && !player.getRealTeam().equals("FA")){
                players.add(player);
            }
        }

        // Same ordering as in onCreate: by overall ECR index, with unranked players last.
        Collections.sort(players, new Comparator<FantasyPlayer>(){
            @Override
            public int compare(FantasyPlayer a, FantasyPlayer b) {
                int aRank = 999999;
                int bRank = 999999;

                if(overallRankings != null)aRank = overallRankings.getPlayerIDs().indexOf(a.getFpId());
                if(aRank < 0) aRank = 999999;
                if(overallRankings != null)bRank = overallRankings.getPlayerIDs().indexOf(b.getFpId());
                if(bRank < 0) bRank = 999999;

                if(aRank < bRank) return -1;
                if(aRank > bRank) return 1;
                return 0;
            }});


        for(FantasyPlayer player : players) {
            positions.add(player.getNamePosTeam(getApplicationContext()));
        }
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<>
                (this, R.layout.player_dropdown_item, positions);
        final AutoCompleteTextView textView =
                (AutoCompleteTextView) findViewById(R.id.playerSearch);

        textView.setDropDownVerticalOffset((int) (1 * getScaledDensity())); // Small margin

        textView.setAdapter(autoCompleteAdapter);
        textView.setThreshold(1);

        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                for (int i=0; i < allPlayers.size(); i++) {
                    FantasyPlayer player = allPlayers.get(allPlayers.keyAt(i));
                    if (player != null && player.getNamePosTeam(getApplicationContext()).equals(textView.getText().toString())) {
                        log.info("found fpId: " + player.getFpId());
                        displayPlayerCard(player);
                        hideSearch();
                        break;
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

        if (listDraftLog != null) {
            if (displayedPicks.size() > 0){
                findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
            }



            draftLogAdapter = new DraftLogAdapter(this, displayedPicks);
            draftLogAdapter.isManual = isManual;
            listDraftLog.setAdapter(draftLogAdapter);
        }

        ListView listDraftLogModal = (ListView) findViewById(R.id.listDraftLogModal);
        if(this.allowsDrafting() && listDraftLogModal != null) {
            draftLogAdapterModal = new DraftLogAdapter(this, this.displayedPicks);
            draftLogAdapterModal.isModal = true;
            draftLogAdapterModal.isManual = isManual;
            listDraftLogModal.setAdapter(draftLogAdapterModal);
        }

    }

    /**
     * Drops the ad and view binding references when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        if (binding != null) {
            binding = null;
        }
    }

    /**
     * Loads asynchronously. On success the ad is stored for showAnalysis to display later, and on
     * failure the field is cleared. MLB uses a separate ad unit string.
     */
    private void requestNewInterstitial() {

        String adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id);

        // MLB uses its own interstitial ad unit
        if (ConfigUtils.isMLB()){
            adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id_mlb);
        }
        InterstitialAd.load(this, adUnitId, new AdManagerAdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd =  interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    protected void refreshCards() {
        cardAdapter.notifyDataSetChanged();

    }

    /**
     * Sizes the queue to 40 dp plus 82 dp per suggestion, scaled by getScaledDensity(). Three
     * suggestions at scale 2.0 give (40 + 246) × 2 = 572 px.
     */
    private void adjustQueueHeight(){
        int totalItems = suggestedPlayers.size();
        int overviewDefaultHeight = 40;
        int playerCardHeight = 82;
        int computedHeight = (overviewDefaultHeight+(playerCardHeight*totalItems));
        computedHeight = (int)(computedHeight*getScaledDensity());

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,computedHeight);
        View vw = findViewById(R.id.recyclerView);
        vw.setLayoutParams(linearParams);
    }

    /**
     * Rebuilds rankingsList from ECR for each entry in ecrPositions, skipping filters that are
     * already present or have no ECR for the scoring type. MLB lists then pass through
     * getSimulatorRankings. The selected index resets to 0 and the cheat sheet is redrawn.
     */
    private void selectECR() {
        this.rankingsList = new ArrayList<DraftRankings>();
        this.rankingsPositions = new ArrayList<String>();
        this.selectedRankingsIdx = 0;
        SportCache cache = SportCache.getCache(this.sport);
        String[] positions = ecrPositions.split(",");
        for (String pos : positions) {
            if (rankingsPositions.contains(pos + " Rankings")) {
                continue;
            }
            if (cache.getEcr(pos, this.scoringType) != null) {
                this.rankingsList.add(cache.getEcr(pos, this.scoringType));
                this.rankingsPositions.add(pos + " Rankings");
            }
        }
        if (ConfigUtils.isMLB()) {
            this.rankingsList = getSimulatorRankings(rankingsList);
        }
        this.rankingsPositions.add("Switch Cheat Sheet...");
        this.fillCheatSheet();
        selectedCheatSheetKey = "ECR";
    }

    /**
     * Replaces the rankings with the single overall ADP list for the scoring type, or with nothing
     * if the cache has none.
     */
    private void selectADP() {
        this.rankingsList = new ArrayList<DraftRankings>();
        this.rankingsPositions = new ArrayList<String>();
        this.selectedRankingsIdx = 0;
        SportCache cache = SportCache.getCache(this.sport);
        if (cache.getAdp(this.scoringType) != null) {
            this.rankingsList.add(cache.getAdp(this.scoringType));
            this.rankingsPositions.add("Overall ADP");
        }
        this.rankingsPositions.add("Switch Cheat Sheet...");
        this.fillCheatSheet();
        selectedCheatSheetKey = "ADP";
    }

    /**
     * A null sheet leaves the current rankings in place. Otherwise the sheet's rankings replace
     * them, and the first rankings for each position filter win.
     */
    private void selectCheatSheet(CheatSheet cheatSheet) {
        if (cheatSheet == null) return;
        this.rankingsList = new ArrayList<DraftRankings>();
        this.rankingsPositions = new ArrayList<String>();
        this.selectedRankingsIdx = 0;
        for (DraftRankings rankings : cheatSheet.getRankings()) {
            if (rankingsPositions.contains(rankings.getPositionFilter() + " Rankings")) {
                continue;
            }
            this.rankingsList.add(rankings);
            this.rankingsPositions.add(rankings.getPositionFilter() + " Rankings");
        }
        rankingsPositions.add("Switch Cheat Sheet...");
        this.fillCheatSheet();
        selectedCheatSheetKey = cheatSheet.getKey();
    }

    /**
     * Synchronized. Raises the cap by 10 and resumes scanning the rankings at index oldMax,
     * keeping the rows already added and skipping ids in playersInCheatSheet. With 30 rows shown,
     * rankings from index 30 onward fill up to 40 rows.
     */
    public synchronized void showMorePlayers() {
        int oldMax = maxPlayersInCheatSheet;
        maxPlayersInCheatSheet += 10;
        createPlayersInCheatSheet(oldMax);
    }

    /**
     * Redraws the cheat sheet: availability buttons, then the displayed rankings for the selected
     * position, the sort label, and the first 30 qualifying players. It returns early, after the
     * availability buttons, when rankingsList is null or selectedRankingsIdx is out of range.
     */
    @Override
    public void fillCheatSheet() {
        if (rankingsList == null) return;

        final String availValues[] = {"All", "Undrafted", "Drafted"};
        TextView avail = (TextView) findViewById(R.id.buttonAvailability);
        avail.setText(availValues[selectedAvailIdx]);
        // The hide-taken link is shown for "All" (0) and the show-taken link for "Undrafted" (1);
        // "Drafted" (2) shows neither.
        findViewById(R.id.linkHideTaken).setVisibility(selectedAvailIdx == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.linkShowTaken).setVisibility(selectedAvailIdx == 1 ? View.VISIBLE : View.GONE);

        if (selectedRankingsIdx < 0 || selectedRankingsIdx >= rankingsList.size()) return;
        // Starts from the rankings at the selected index. Any rankings whose filter equals the
        // selected position (ignoring case), or "overall" when "ALL" is selected, replaces it, and
        // the last match in the list wins.
        displayedRankings = rankingsList.get(selectedRankingsIdx); // default
        for (DraftRankings r : rankingsList) {
            if (r.getPositionFilter().toLowerCase().equals(this.selectedPosition.toLowerCase())) {
                displayedRankings = r; // matches position
            } else if (this.selectedPosition.equals("ALL") && r.getPositionFilter().toLowerCase().equals("overall")) {
                displayedRankings = r; // selected ALL, found overall
            }
        }

        TextView buttonRankings = (TextView) findViewById(R.id.buttonRankings);
        buttonRankings.setText(displayedRankings.getPositionFilter());

        // selectedSortIdx indexes the parallel statCodes and statNames lists built in onCreate or
        // loadDraftViews.
        statCodeSort = statCodes.get(selectedSortIdx);
        TextView buttonSort = (TextView) findViewById(R.id.buttonSort);
        buttonSort.setText(statNames.get(selectedSortIdx));

        LinearLayout layoutPlayers = (LinearLayout) findViewById(R.id.layoutPlayers);
        layoutPlayers.removeAllViews();
        playersInCheatSheet = new HashSet<Long>();

        // show the first 30 (more are added by showMorePlayers)
        maxPlayersInCheatSheet = 30;
        int firstN = 0;
        createPlayersInCheatSheet(firstN);
    }

    /**
     * Reads the density and the default display metrics into the shared fields; density 2.0 means
     * 1 dp equals 2 px.
     */
    public void setScreenDensity() {
        WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        mWinMgr.getDefaultDisplay().getMetrics(metrics);
        screenDensity = metrics.density;
        display = getWindowManager().getDefaultDisplay();
    }

    // Auto-Hide the Position Menu Overflow Arrow Icon
    public void checkPositionLLSize() {

        // Posted so that the strip has been laid out and getWidth returns its measured size. When
        // the screen is wider than all the labels together, the arrow container's views are
        // removed.
        positions_layout.post(new Runnable() {
            @Override
            public void run() {
                display.getMetrics(metrics);

                if (metrics.widthPixels > positions_layout.getWidth()) {
                    // If The Width of the Total Device Display is Greater than The Width of the Results, Hide The Overflow Menu Icon
                    position_list_arrow_rl.removeAllViews();
                }
            }
        });
    }

    // show players in the cheat sheet starting from firstN (inclusive)
    private void createPlayersInCheatSheet(int firstN) {
        // firstN is an index into the rankings, not a row count. Rows are added until the layout
        // holds maxPlayersInCheatSheet children or the rankings run out.
        if (displayedRankings == null) return;

        LinearLayout layoutPlayers = (LinearLayout) findViewById(R.id.layoutPlayers);
        SportCache cache = SportCache.getCache(this.sport);
        for (int i = firstN; i < displayedRankings.getPlayerIDs().size() && layoutPlayers.getChildCount() < maxPlayersInCheatSheet; i++) {
            Long fpId = displayedRankings.getPlayerIDs().get(i);
            // Set.add returns false for an id already handled in this render, so duplicates in the
            // rankings and rescans from showMorePlayers are skipped. The id is recorded before the
            // filters below, so a filtered-out id is not checked again either.
            if (!playersInCheatSheet.add(fpId)) {
                log.info("already in cheatsheet " + fpId);
                continue;
            }

            FantasyPlayer player = cache.getPlayerFromId(fpId);
            if (player == null || !player.isInUniverse(this.sport, getUniverse())) continue;

            // With a stat sort active, players that lack that stat or projection are left out.
            if (statCodeSort >= 0 && player.getStatOrProjection(statCodeSort, 0) == null) {
                continue;
            }
            // selectedView 3 is the pick predictor, which lists only available players.
            // Availability 1 hides taken players, and availability 2 shows only taken ones.
            if (this.selectedView == 3 && takenPlayers.contains(fpId)) continue; // don't show taken players in PMR
            if (selectedAvailIdx == 1 && takenPlayers.contains(fpId)) continue;
            if (selectedAvailIdx == 2 && !takenPlayers.contains(fpId)) continue;

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.fragment_cheat_sheet_player_draft, layoutPlayers, false);
            // Row backgrounds alternate by the current child count: even counts get light grey,
            // odd counts white.
            view.setBackgroundColor(layoutPlayers.getChildCount() % 2 == 1 ? Color.WHITE : Color.parseColor("#F3F3F3"));

            TextView tvRank = (TextView) view.findViewById(R.id.playerRank);
            // The rank is the player's position in the rankings, so skipped players leave gaps
            // such as 1, 2, 4.
            tvRank.setText("" + (i + 1));

            TextView tvName = (TextView) view.findViewById(R.id.playerName);
            // Initial plus capitalised last name: first name "john" and last name "smith" give "J.
            // Smith".
            tvName.setText(player.getFirstName().substring(0, 1).toUpperCase() + ". "
                    + player.getLastName().substring(0, 1).toUpperCase() + player.getLastName().substring(1));

            TextView tvTeam = (TextView) view.findViewById(R.id.playerTeam);
            tvTeam.setVisibility(View.GONE);

            TextView tvPos = (TextView) view.findViewById(R.id.playerPos);
            if (tvPos != null) {
                // Player tags 1, 2 and 3 append coloured Target, Sleeper and Avoid labels. The
                // HTML path is used only when a tag is present.
                int tag = PlayerTags.getTag(actv, player.getFpId());
                String tagDesc = "";
                if (tag == 1)
                    tagDesc = " - <font color=\"#00751D\">Target</font>";
                else if (tag == 2)
                    tagDesc = " - <font color=\"#207EEE\">Sleeper</font>";
                else if (tag == 3)
                    tagDesc = " - <font color=\"#AA0015\">Avoid</font>";

                if (tagDesc.isEmpty()) {
                    tvPos.setText(player.getEligibility(this.getEligibilityRule()) + " - " + player.getRealTeam());
                } else {
                    tvPos.setText(Html.fromHtml(player.getEligibility(this.getEligibilityRule()) + " - " + player.getRealTeam() + tagDesc));
                }
            }
            TextView tvWorstHeader = (TextView) view.findViewById(R.id.tvWorstHeader);
            TextView tvMaxHeader = (TextView) view.findViewById(R.id.tvMaxHeader);
            TextView tvWorst = (TextView) view.findViewById(R.id.tvWorst);
            TextView tvMax = (TextView) view.findViewById(R.id.tvMax);
            TextView tvPPPercent = (TextView) view.findViewById(R.id.tvPPPercent);
            // Outside the predictor, the two side columns show BYE for NFL (read from preferences
            // by team, "-" when missing) or AGE ("-" when not positive), plus ADP ("-" when not
            // positive).
            if (this.selectedView != 3) {
                tvPPPercent.setVisibility(View.GONE);
                tvWorst.setVisibility(View.VISIBLE);
                tvMax.setVisibility(View.VISIBLE);
                tvWorstHeader.setVisibility(View.VISIBLE);
                tvMaxHeader.setVisibility(View.VISIBLE);
                if (ConfigUtils.isNFL()) {
                    tvWorstHeader.setText("BYE");
                    tvWorst.setText("" + preferences.getString(player.getRealTeam(), "-"));
                } else {
                    tvWorstHeader.setText("AGE");
                    if (player.getAge() > 0) {
                        tvWorst.setText("" + player.getAge());
                    } else {
                        tvWorst.setText("-");
                    }
                }
                if (tvMax != null) {
                    tvMaxHeader.setVisibility(View.VISIBLE);
                    tvMaxHeader.setText("ADP");
                    int temp_adp;
                    SportCache.getCache(player.getSport());
                    temp_adp = SportCache.getPlayerADP(player.getFpId(), this.getScoringType());

                    if (temp_adp > 0) {
                        tvMax.setText("" + (temp_adp));
                    } else {
                        tvMax.setText("-");
                    }
                }
            } else {
                // Pick predictor settings
                boolean ppReady;

                // Predictor column. A non-drafting MudDraftSimulator shows "-". Otherwise a known
                // probability is capped at 99 and coloured red at 75 or more, orange from 50 to 74
                // and grey below 50, so 83 shows "83%" on red and 120 shows "99%". Players with no
                // entry show "-" when drafting is off and "<1%" when it is on.
                if (!this.allowsDrafting() && this instanceof MudDraftSimulator) {
                    tvPPPercent.setBackgroundResource(R.drawable.pp_gray_back);
                    tvPPPercent.setText("-");
                } else {
                    // Display Regular Pick Predictor
                    ppReady = (player != null) & (pickPredictor != null);

                    if (ppReady && pickPredictor.get("" + player.getFpId()) != null) {
                        int ppNum = 99;
                        if (pickPredictor.get("" + player.getFpId()) <= 99) {
                            ppNum = pickPredictor.get("" + player.getFpId());
                        }

                        // Set Pick Predictor Text
                        tvPPPercent.setText(ppNum + "%");
                        tvPPPercent.setTextColor(Color.parseColor("#ffffff"));

                        // Set Pick Predictor Colors
                        if (ppNum >= 75) {
                            tvPPPercent.setBackgroundResource(R.drawable.pp_red_back);
                        } else if (ppNum >= 50 && ppNum < 75) {
                            tvPPPercent.setBackgroundResource(R.drawable.pp_orange_back);
                        } else if (ppNum < 50) {
                            tvPPPercent.setTextColor(Color.parseColor("#656565"));
                            tvPPPercent.setBackgroundResource(R.drawable.pp_gray_back);
                        }
                    } else {

                        if (!this.allowsDrafting()) {
                            tvPPPercent.setBackgroundResource(R.drawable.pp_gray_back);
                            tvPPPercent.setText("-");
                        } else {
                            tvPPPercent.setBackgroundResource(R.drawable.pp_gray_back);
                            tvPPPercent.setText("<1%");
                        }
                    }
                }

                tvPPPercent.setVisibility(View.VISIBLE);
                tvWorst.setVisibility(View.GONE);
                tvMax.setVisibility(View.GONE);
                tvMaxHeader.setVisibility(View.GONE);
                tvWorstHeader.setVisibility(View.GONE);
            }
            // Tapping the row opens the player card.
            view.findViewById(R.id.playerLine).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayPlayerCard(player);
                }
            });
            ImageButton drfBtn = (ImageButton) view.findViewById(R.id.draftButton);
            // Taken players are greyed out and their draft button is tinted. For other players the
            // button crosses the player out when cross-out is allowed, drafts when drafting is
            // allowed, and is disabled otherwise.
            if (takenPlayers.contains(fpId)) {
                tvRank.setTextColor(PlayerListAdapter.DISABLED_TEXT);
                tvName.setTextColor(PlayerListAdapter.DISABLED_TEXT);
                tvTeam.setTextColor(PlayerListAdapter.DISABLED_TEXT);
                drfBtn.setColorFilter(getResources().getColor(R.color.disabled_color), PorterDuff.Mode.SRC_IN);
                if (tvPos != null) tvPos.setTextColor(PlayerListAdapter.DISABLED_TEXT);
                tvWorst.setTextColor(PlayerListAdapter.DISABLED_TEXT);
                if (tvMax != null) tvMax.setTextColor(PlayerListAdapter.DISABLED_TEXT);
                if (allowsCrossOut() == false && this.getScheduledDraft() != null) {
                    this.getScheduledDraft().isKeeper(player.getFpId());
                }
            } else if (allowsCrossOut()) {
                drfBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCrossOutOptions(player);
                    }
                });
            } else if (this.allowsDrafting()) {
                drfBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records where the tap came from: "Player Dialog" by default, or the
                        // availability filter's name when getSelectedView() returns 1.
                        String tapSource = "Player Dialog";
                        if (getSelectedView() == 1) {
                            if (getSelectedAvailIdx() == 1) tapSource = "Undrafted";
                            else if (getSelectedAvailIdx() == 2) tapSource = "Drafted";
                            else tapSource = "All";
                        }

                        Helpers.logFirebaseEvent(firebasePrefix + "draft_cheat_sheet_draft_player_tap", actv);
                        draft(player, "Cheat Sheet", tapSource);
                    }
                });
            } else {
                for (FantasyPlayer fp : suggestedPlayers) {
                    if (fp.getFpId() == player.getFpId()) {
                        break;
                    }
                }
                if (this.allowsDrafting() == false) {
                    drfBtn.setColorFilter(getResources().getColor(R.color.disabled_color), PorterDuff.Mode.SRC_IN);
                    drfBtn.setOnClickListener(null);
                }
            }
            layoutPlayers.addView(view);
        }
    }

    /**
     * Opens the shared player card fragment with its star, add and draft buttons hidden. The
     * card's callback interface gets empty handlers, with followPlayer returning null and
     * isPlayerFollowed returning false.
     */
    public void displayPlayerCard(FantasyPlayer player) {
        FPPlayerCardFragment playerCard = new FPPlayerCardFragment();
        ArrayList<FPPlayerCardHideOptions> hideOptions = new ArrayList<>();
        hideOptions.add(FPPlayerCardHideOptions.starButton);
        hideOptions.add(FPPlayerCardHideOptions.addButton);
        hideOptions.add(FPPlayerCardHideOptions.draftButton);
        playerCard.callingActivity = this;

        playerCard.config =
                FPPlayerCardConfig.Companion.initDWCard(
                        FPSport.valueOf("nfl"),
                        String.valueOf(player.getFpId()),
                        Integer.parseInt(ConfigUtils.CURRENT_YEAR),
                        FPPlayerCardOptionsScoring.standard,
                        this,
                        new FPPlayerCardInterface() {
                            @Override
                            public void addToCompare(String s) {

                            }

                            @Override
                            public void addToTrade(String s) {

                            }

                            @Override
                            public void addToWaiver(String s) {

                            }

                            @Override
                            public void animatingCardIn() {

                            }

                            @Override
                            public void cardClosed() {

                            }

                            @Override
                            public void comparePlayers(String s, String s1) {

                            }

                            @Override
                            public Boolean followPlayer(boolean b, String s, String s1) {
                                return null;
                            }

                            @Override
                            public void importTeam() {

                            }

                            @Override
                            public boolean isPlayerFollowed(String s, String s1) {
                                return false;
                            }

                            @Override
                            public void launchSharedFragment(Fragment fragment) {

                            }
                        },
                        hideOptions,
                        FPSite.yahoo,
                        null,
                        false
                );

        playerCard.show(getSupportFragmentManager(), "");
    }

    /**
     * Advances the draft from just after the user's pick to the user's next turn. With a scheduled
     * draft, the draft order picks each team from the pick count and keepers fill their slots;
     * without one, teams pick in snake order. Both draft logs are refreshed afterwards.
     */
    private void simulateNextRound() {
        SportCache cache = SportCache.getCache(sport);
        FantasyPlayer keeper;

        if (this.scheduledDraft != null) {
            int nextTeamId = this.scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
            this.round = this.scheduledDraft.getDraftOrder().getRound(pickLog.size());
            keeper = this.scheduledDraft.getKeeperAtPosition(pickLog.size());
            // Continues while rounds remain and the next slot is either a keeper or belongs to
            // another team. Team, round and keeper are recomputed from pickLog.size() after each
            // pick, so insertKeeper and simulatePick must each append exactly one entry.
            while (round <= this.scheduledDraft.getTotalRounds() && (keeper != null || nextTeamId != this.drafters.get(this.userPos).getTeamId())) {
                if (keeper != null) {
                    insertKeeper(keeper, pickLog, takenPlayers, getDrafterForTeamId(drafters, nextTeamId));
                } else {
                    simulatePick(cache, pickLog, takenPlayers, getDrafterForTeamId(drafters, nextTeamId), round, totalRounds, drafters.size(), this.scheduledDraft);
                }
                nextTeamId = this.scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
                this.round = this.scheduledDraft.getDraftOrder().getRound(pickLog.size());
                keeper = this.scheduledDraft.getKeeperAtPosition(pickLog.size());
            }
            // Running past the last round clamps round to that round and marks the draft complete.
            if (draftIsCompleted || round > this.scheduledDraft.getTotalRounds()) {
                this.round = this.scheduledDraft.getTotalRounds();
                draftIsCompleted = true;
            }
        } else {
            int teamInRoundPos_p1, teamInRoundPos_p2;
            // Odd rounds run forward through the drafters and even rounds run backward. With 4
            // teams and userPos 1 in round 1, teams 2 and 3 finish round 1. pos then turns back to
            // 3, and round 2 begins with teams 3 and 2, stopping at the user.
            if (round % 2 == 0) {
                teamInRoundPos_p1 = -1;
                teamInRoundPos_p2 = 1;
            } else {
                teamInRoundPos_p1 = 1;
                teamInRoundPos_p2 = -1;
            }
            int pos = userPos + teamInRoundPos_p1;
            while (pos >= 0 && pos < teamCount) {
                simulatePick(cache, pickLog, takenPlayers, drafters.get(pos), round, totalRounds, drafters.size(), this.scheduledDraft);
                pos += teamInRoundPos_p1;
            }
            // second half of round happens IMMEDIATELY
            pos = pos + teamInRoundPos_p2;
            // In the last round no second half is simulated, but round is still incremented, so it
            // ends past positions.size().
            if (round >= positions.size()) {
                draftIsCompleted = true;
                supportInvalidateOptionsMenu();
                round++;
            } else {
                round++; // clock advances
                while (pos >= 0 && pos < teamCount) {
                    if (pos == userPos) break;
                    simulatePick(cache, pickLog, takenPlayers, drafters.get(pos), round, totalRounds, drafters.size(), this.scheduledDraft);
                    pos += teamInRoundPos_p2;
                }
                // The loop stops at userPos; ending at the edge of the team range instead is
                // logged as an error.
                if (pos != userPos) {
                    log.severe("Error during draft: pos=" + pos);
                }
            }
        }
        if (draftLogAdapter != null) {
            findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
            draftLogAdapter.notifyDataSetChanged();
        }
        if (draftLogAdapterModal != null) {
            draftLogAdapterModal.notifyDataSetChanged();
        }
    }

    /**
     * @return fpId of inserted player, or -1 if not
     */
    public static long insertKeeper(FantasyPlayer keeper, List<Long> pickLog, Set<Long> takenPlayers, DraftRobot drafter) {
        // A missing drafter still appends -1, so pickLog indexes keep matching pick numbers.
        if (drafter == null) {
            pickLog.add(new Long(-1));
            return -1;
        }
        // If the drafter's roster or takenPlayers lacks the keeper, the keeper is added there and
        // each repair is logged. The roster slot is the one the drafter reports as needed, or
        // bench.
        if (!drafter.getPlayers().contains(keeper.getFpId())) {
            log.severe(drafter.getName() + " did not contain " + keeper.toString());
            String slot = drafter.needsPlayerAs(keeper);
            drafter.addPlayer(keeper, slot == null ? "BN" : slot);
        }
        if (!takenPlayers.contains(keeper.getFpId())) {
            log.severe("takenPlayers did not contain " + keeper.toString());
            takenPlayers.add(keeper.getFpId());
        }
        pickLog.add(keeper.getFpId());
        return keeper.getFpId();
    }

    /**
     * Runs the robot picks that come before the user's first turn. Returns at once when userPos is
     * -1.
     */
    private void startRegularDraft() {
        SportCache sportCache = SportCache.getCache(sport);

        if (userPos == -1) {
            return;
        }

        if (scheduledDraft != null) {
            int teamId = scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
            round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
            FantasyPlayer nextKeeper = scheduledDraft.getKeeperAtPosition(pickLog.size());

            while (round <= scheduledDraft.getTotalRounds() && (nextKeeper != null || teamId != drafters.get(userPos).getTeamId())) {
                if (nextKeeper != null) {
                    insertKeeper(nextKeeper, pickLog, takenPlayers, getDrafterForTeamId(drafters, teamId));
                } else {
                    simulatePick(sportCache, pickLog, takenPlayers, getDrafterForTeamId(drafters, teamId), round, totalRounds, drafters.size(), scheduledDraft);
                }
                teamId = scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
                round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
                nextKeeper = scheduledDraft.getKeeperAtPosition(pickLog.size());
            }

            if (round > scheduledDraft.getTotalRounds()) {
                round = scheduledDraft.getTotalRounds();
                draftIsCompleted = true;
            }
        } else {
            // Round 1 in plain snake order: the drafters before userPos pick in index order, so
            // with userPos 3, drafters 0, 1 and 2 pick.
            round = 1;
            for (int i = 0; i < teamCount; i++) {
                if (i != userPos) {
                    simulatePick(sportCache, pickLog, takenPlayers, drafters.get(i), round, totalRounds, drafters.size(), scheduledDraft);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Linear search that returns the first drafter with this team id, or null. Callers pass null
     * on to simulatePick or insertKeeper, which then log a -1 pick.
     */
    public static DraftRobot getDrafterForTeamId(List<DraftRobot> drafters, int teamId) {
        for (DraftRobot dr : drafters) {
            if (dr.getTeamId() == teamId) {
                return dr;
            }
        }
        return null;
    }

    public void setDialogFragment(PlayerCardDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
        Helpers.logFirebaseEvent(this.firebasePrefix +"draft_view_player_card", actv);
    }

    protected Runnable scrollDownRunnable(final ScrollView view) {
        return new Runnable() {
            @Override
            public void run() {
                view.fullScroll(View.FOCUS_DOWN);
            }
        };
    }

    /**
     * Appends the id to pickLog even when the cache has no such player. A known player goes onto
     * the user's roster, in the slot the robot reports as needed or on the bench, and into
     * takenPlayers. Returns the player, or null.
     */
    private FantasyPlayer performUserPick(Long playerId) {
        pickLog.add(playerId);
        FantasyPlayer player = SportCache.getCache(sport).getPlayerFromId(playerId);
        if (player != null) {
            // add the player to the current users roster/record
            if (userPos >= 0 && userPos < drafters.size()) {
                String slotToFill = drafters.get(userPos).needsPlayerAs(player);
                if (slotToFill == null) {
                    slotToFill = "BN";
                }

                drafters.get(userPos).addPlayer(player, slotToFill);
                takenPlayers.add(playerId);
            }
        }

        return player;
    }

    /**
     * Registers the suggestion receiver as not exported, and does nothing more when the clock is
     * off. A saved time_left restarts the countdown from that value after clearing pending ticks,
     * and drafters without rankings get new ones.
     */
    @Override
    public void onResume() {
        super.onResume();

        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SuggestPlayersService.displayevent"), Context.RECEIVER_NOT_EXPORTED);

        if (draftClock == 0) {
            return;
        }

        if (time_left != -1) {
            isTimerOn = true;
            clockHandler.removeCallbacksAndMessages(null);
            setTimer(time_left);
        }

        if (drafters != null && drafters.size() > 0 && drafters.get(0).getRankings() == null) {
            setNewRankingsForAllDrafters(this.drafters);
        }
    }

    /**
     * Stops the countdown and unregisters the receiver. An exception from unregistering, such as
     * for a receiver that was never registered, is ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseTimer();

        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {}
    }

    /**
     * Creates a new queue adapter over suggestedPlayers on each call and attaches
     * swipe-to-dismiss. A swipe opens the dismissal dialog for each position the listener reports,
     * in the reverse-sorted order it supplies them.
     */
    protected void fillRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new QueueCardAdapter(this, suggestedPlayers, scoringType);
        recyclerView.setAdapter(cardAdapter);

        recyclerView.setOnTouchListener(new SwipeDismissRecyclerViewTouchListener(recyclerView, new SwipeDismissRecyclerViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return position >= 0 && position <= suggestedPlayers.size();
            }

            @Override
            public void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions) {
                for (int position : reverseSortedPositions) {
                    dismissPlayer(position, "Dismiss Player Swipe");
                }
            }
        }));
    }

    /**
     * Looks up the player's queue index; a player not in the queue is ignored.
     */
    public void dismissPlayer(FantasyPlayer player) {
        int idx = suggestedPlayers.indexOf(player);
        if (idx != -1) {
            dismissPlayer(idx, "Dismiss Player X");
        }
    }

    /**
     * Asks how long to hide the player. dismissedPlayers maps the id to the round from which it
     * may be suggested again: the next round, two rounds later, or 100 for the whole draft. In
     * round 5, "For 2 rounds" stores 7, and suggestPlayers skips the player while round is below
     * 7. "Undo Dismiss" only redraws.
     */
    private void dismissPlayer(final int index, String dismissTitle) {
        if (index >= 0 && index < suggestedPlayers.size()) {
            final FantasyPlayer player = suggestedPlayers.get(index);

            final String[] dismissText = new String[] {
                "For this round only",
                "For 2 rounds",
                "For the entire draft",
                "Undo Dismiss",
            };
            final String[] prefix = new String[] { null, "H", "P"};

            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
            builder.setTitle("Dismiss " + player.getFullName() + " for...");

            builder.setItems(dismissText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (item != 3) {
                        int r = round;
                        if (item == 0) {
                            r++;
                        } else if (item == 1) {
                            r += 2;
                        } else {
                            r = 100;
                        }
                        dismissedPlayers.put(player.getFpId(), r);
                        // The queue may change while the dialog is open, so the index is checked
                        // again before the removal.
                        if (index < suggestedPlayers.size()) {
                            suggestedPlayers.remove(index);
                            cardAdapter.notifyItemRemoved(index);
                            processVotes();
                        }
                    }
                    cardAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });

            builder.show();
        }
    }

    /**
     * Lets the drafter pick and appends exactly one entry to pickLog: the chosen id, or -1 when
     * there is no drafter or the robot returns -1. Only real picks are added to takenPlayers.
     */
    public static long simulatePick(SportCache sportCache, List<Long> pickLog, Set<Long> takenPlayers, DraftRobot drafter,
                                    int round, int totalRounds, int numTeams, ScheduledDraft scheduledDraft) {
        if (drafter == null) {
            pickLog.add(-1L);
            return -1;
        }

        long pick = drafter.performPick(takenPlayers, sportCache, round, totalRounds, pickLog, numTeams, scheduledDraft, true);
        if (pick != -1) {
            takenPlayers.add(pick);
        }
        pickLog.add(pick);
        return pick;
    }

    /**
     * Takes back picks from the end of the log through the user's most recent pick, then restarts
     * the clock once their removal animations finish. A completed draft is reopened first.
     */
    public void revert(View view) {
        if (draftIsCompleted) {
            draftIsCompleted = false;
            showPlayerQueue(null);
            supportInvalidateOptionsMenu();
        }

        Helpers.logFirebaseEvent(firebasePrefix +"draft_rosters_view", actv);

        pauseTimer();

        SportCache sportCache = SportCache.getCache(sport);
        long timeDelta = 0;


        // Each removed pick schedules one removeLatestPickRunnable, 150 ms apart. Undoing 4 picks
        // runs them at 150, 300, 450 and 600 ms, and the clock restarts at 600 ms.
        for (int i = pickLog.size() - 1; i >= 0; i--) {
            timeDelta += 150;
            new Handler().postDelayed(removeLatestPickRunnable(), timeDelta);

            FantasyPlayer player = sportCache.getPlayerFromId(pickLog.get(i));

            // The entry is always removed from pickLog. The roster and takenPlayers change only
            // when some drafter owns the player and the slot is not a keeper slot, so keepers stay
            // rostered and taken.
            pickLog.remove(i);

            if (player != null) {
                // find the player amongst drafters, too
                int pIdx = -1;
                for(int j=0;j<drafters.size();j++) {
                    if (drafters.get(j).getPlayers().contains(player.getFpId())) {
                        pIdx = j;
                        break;
                    }
                }

                // pIdx has drafter who owns the player
                if (pIdx != -1 && (scheduledDraft == null || scheduledDraft.getKeeperAtPosition(i) == null)) {
                    takenPlayers.remove(player.getFpId());
                    drafters.get(pIdx).removePlayer(player);
                    // Stops after removing the user's own pick and leaves earlier picks in place.
                    if (pIdx == userPos) {
                        break;
                    }
                }
            }
        }

        // Steps round back by one, never below 0.
        if (round > 0) {
            round--;
        }

        // Re-shows the current view, then rebuilds suggestions, title, rosters and cheat sheet
        // from the shortened log.
        showAdvice();

        refreshSuggestions();
        updateTitleBar();
        fillRosterView();
        fillCheatSheet();

        for (int i = pickLog.size() - 1; i >= 0; i--) {
            FantasyPlayer player = sportCache.getPlayerFromId(pickLog.get(i));
            if (player != null) {
                int pIdx = -1;
                for(int j=0;j<drafters.size();j++) {
                    if (drafters.get(j).getPlayers().contains(player.getFpId())) {
                        pIdx = j;
                        break;
                    }
                }

                if (pIdx == userPos) {
                    break;
                }
            }
        }

        // Delayed by the total animation time, so the clock restarts after the last removal has
        // run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startTimer();
            }
        }, timeDelta);

        // close the right drawer, if open
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Runs the inherited clock only while the draft is open and a clock length is set. Otherwise
     * it cancels pending ticks and hides the clock text.
     */
    @Override
    protected void startTimer() {
        if (!draftIsCompleted && draftClock > 0) {
            super.startTimer();
            navClockText.setVisibility(View.VISIBLE);
        } else {
            isTimerOn = false;
            clockHandler.removeCallbacksAndMessages(null);
            navClockText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called by setTimer at 0 seconds. The user's own drafter picks through simulatePick, the pick
     * is animated after 500 ms, and a dialog offers Revert, Clock Settings or OK. Nothing happens
     * when the draft is complete, there are no teams, or userPos is -1.
     */
    @Override
    protected void forcePick() {
        if (round > totalRounds) {
            showAnalysis();
        }

        if (!draftIsCompleted) {
            if (teamCount != 0 && userPos != -1) {
                SportCache sportCache = SportCache.getCache(sport);
                int originalPickLogSize = pickLog.size();
                int localRound = round;
                // Slot within the current round, computed before the pick is added. With 10 teams
                // and 23 picks made, pickInRound is 4.
                int pickInRound = ((pickLog.size() % teamCount) + 1);
                FantasyPlayer player = sportCache.getPlayerFromId(simulatePick(sportCache, pickLog, takenPlayers, drafters.get(userPos), round, totalRounds, drafters.size(), scheduledDraft));
                if (player != null) {
                    disableTimer();

                    new Handler().postDelayed(addLatestPickRunnable(localRound, pickInRound, player, true, false, -1), 500);

                    // Advanced to the next slot for the picks animated after the dialog, wrapping
                    // to pick 1 of the next round after slot teamCount.
                    pickInRound++;
                    if (pickInRound > teamCount) {
                        localRound++;
                        pickInRound = 1;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    int finalLocalRound = localRound;
                    int finalPickInRound = pickInRound;
                    builder.setTitle("Time's up!").setCancelable(false).setMessage("Auto-pick drafted " + player.getFullName() + " (" + player.getRealTeam() + " - " + player.getEligibility(eligibilityRule) + ")");

                    // Reverting removes the auto-pick, and the clock starts again for the user.
                    // The auto-pick left round unchanged, so it goes up one for revert to take
                    // back.
                    builder.setNegativeButton("Revert Pick", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            round++;
                            revert(null);
                            startTimer();
                        }
                    });

                    builder.setNeutralButton("Clock Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This button and OK both simulate through to the user's next turn and
                            // animate from originalPickLogSize + 1, which skips the auto-pick that
                            // was already animated.
                            simulateNextRound();
                            animatePicks(originalPickLogSize + 1, 500, 500, finalLocalRound, finalPickInRound);
                            showClockSettings();
                            if (dialogFragment != null) {
                                if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                                    dialogFragment.getDialog().dismiss();
                                }
                            }
                        }
                    });

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK restarts the clock before simulating the robot picks.
                            startTimer();
                            simulateNextRound();
                            animatePicks(originalPickLogSize + 1, 500, 500, finalLocalRound, finalPickInRound);
                            if (dialogFragment != null) {
                                if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                                    dialogFragment.getDialog().dismiss();
                                }
                            }
                        }
                    });

                    // show can throw if the activity's window is no longer valid; the error is
                    // logged.
                    try {
                        builder.show();
                    } catch (Exception e) {
                        log.severe(e.toString());
                    }
                }
            }
        }
    }

    /**
     * Blocked while a pick animation runs. The clock pauses during the confirmation. No restarts
     * it; Yes adds a "Processing..." label, closes the drawer and starts AutoPickTask.
     */
    public void autopick(final View v) {
        if (!roundAnimationComplete) {
            Toast.makeText(this, "Please wait for the previous round to complete", Toast.LENGTH_SHORT).show();
            return;
        }

        pauseTimer();

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("Do you want to auto draft the remaining rounds?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Helpers.logFirebaseEvent(firebasePrefix +"draft_autodraft", actv);
                LinearLayout lv = (LinearLayout) findViewById(R.id.draftLogLayout);

                tvProcessing = new TextView(SimulatorActivity.this);
                tvProcessing.setText("Processing...");
                tvProcessing.setTextSize(16);
                tvProcessing.setTextColor(Color.WHITE);
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvProcessing.setLayoutParams(parms);
                tvProcessing.setPadding(0, (int)(20*getScaledDensity()), 0, (int)(20*getScaledDensity()));

                tvProcessing.setSingleLine();
                tvProcessing.setGravity(Gravity.CENTER);
                tvProcessing.setTypeface(null, Typeface.BOLD);

                lv.addView(tvProcessing);

                // close the right drawer, if open
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }

                AutoPickTask autoPickTask = new AutoPickTask();
                autoPickTask.execute();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startTimer();
            }
        }).show();
    }

	/**
	 * Marks the draft complete, switches to the post-draft tabs and bumps the Count_Draft and
	 * DraftCompleted counters. It then posts the rosters and picks to the analyzer. The response
	 * fills strengths and weaknesses, the score and grade, and a table of the user's roster.
	 */
	protected void showAnalysis() {
		supportInvalidateOptionsMenu();

		firebasePrefix = "postdraft";

		draftIsCompleted = true;
		setDraftAnalysisTab();

		ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", ConfigureMockDraftActivity.getConfigValue(this, "Count_Draft") + 1);

		ConfigureMockDraftActivity.setConfigValue(this, "DraftCompleted", ConfigureMockDraftActivity.getConfigValue(this, "DraftCompleted") + 1);

		Helpers.logFirebaseEvent(firebasePrefix + "_analysis", this);

		showPlayerQueue(null);
		hideAdvice();
		updateTitleBar();

		final RotoAnalyzer rotoAnalyzer = new RotoAnalyzer(drafters, userPos, sport, eligibilityRule);

		// Default category codes, replaced by the scheduled draft's own list when it has one.
		String defaultCategories = "27,26,28,30,32,5,2,10,12,13";
		String[] statsSplit = defaultCategories.split(",");
		if (scheduledDraft != null && scheduledDraft.getStats() != null) {
			statsSplit = scheduledDraft.getStats().split(",");
		}
		rotoAnalyzer.setCategories(statsSplit);

		final HashMap<String, String> map = new HashMap<String, String>();
		map.put("origin", "android");


		if (ConfigUtils.isMLB()) {
			map.put("sport", "mlb");
		} else {
			map.put("sport", "nfl");
		}

		map.put("positions", this.stringListToCSV(this.positions));
		map.put("eligibilityRule", "-1");
		map.put("universe", "-1");
		map.put("teamCount", "" + teamCount);
		// forceKey and timestamp are sent only when an email is stored.
		if (!LogInService.getEmail(actv).isEmpty()
				) {
			map.put("forceKey", LogInService.getApiKey(actv));
			map.put("timestamp", (new SimpleDateFormat("MMM d, hh:mm aa")).format(new Date()));

		}

		// Scoring type 2 is sent as PPR, 5 as HALF and any other value as STD.
		if (scoringType == 2) {
			map.put("scoringSystem", "PPR");
		} else if (scoringType == 5) {
			map.put("scoringSystem", "HALF");
		} else {
			map.put("scoringSystem", "STD");

		}


		if (scheduledDraft != null && scheduledDraft.getKey() != null && !scheduledDraft.getKey().isEmpty()) {
			map.put("scheduledDraftKey", scheduledDraft.getKey());
		}

		// For each drafter, keyed by its i: e is the name, i the team id, and t a comma list of
		// player ids. userPos is the i of the drafter whose team id equals userTeamId.
		for (DraftRobot robot : drafters) {
			map.put("e" + robot.i, robot.getName().replace("\'", "\'"));
			map.put("i" + robot.i, robot.getTeamId() + "");
			if (robot.getTeamId() == userTeamId) {
				map.put("userPos", robot.i + "");
			}
			map.put("t" + robot.i, this.listToCSV(robot.getPlayers()));
		}
		int i = 0;

		// Picks are sent as p0, p1 and so on in pickLog order, including -1 placeholders.
		for (long fmId : pickLog) {

			map.put("p" + i, fmId + "");

			i++;
		}

		if (!currentMockDraftKey.isEmpty()) {
			map.put("key", currentMockDraftKey);
		}

		if (this instanceof SyncAssistantActivity) {
			map.put("isReal", "true");
		}

		Log.e("Params", map.toString());

		// One dialog object is reused, and it is shown only if it is not already showing.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setMessage("Analyzing Draft");
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(true);
		}
		new FPNetwork(FPNetwork.P1Server, "json/mobileAnalyzer", new FPNetwork.NetworkCallbackInterface() {
			@Override
			public void onDownloadFinished(final JSONObject mainObject) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				jsonString = mainObject.toString();

				Log.e("mobileAnalyzder", jsonString);
				try {

					if (ConfigUtils.isMLB()) {

						JSONObject team = mainObject.optJSONObject("Team");
						JSONObject teamAnalyis = team.optJSONObject("Averages");
						JSONArray categoryArray = teamAnalyis.optJSONArray("categories");
						JSONArray standingsArray = teamAnalyis.getJSONArray("standings");
						// This teamCount is the number of standings rows and shadows the field
						// inside the loop.
						int teamCount = standingsArray.length();
						for (int i = 0; i < categoryArray.length(); i++) {
							JSONObject c = categoryArray.getJSONObject(i);
							JSONArray stats = c.optJSONArray("categories");
							for (int x = 0; x < stats.length(); x++) {

								JSONObject s = stats.getJSONObject(x);
								String rank = s.optString("rank");
								// Only the leading digits of a rank count, so "4th" gives 4 and a
								// rank without leading digits is ignored. With 12 teams the
								// cutoffs are 3 and 9: ranks 1 and 2 are strengths, and ranks 9
								// and above are weaknesses.
								Pattern intsOnly = Pattern.compile("^([0-9]+)");
								Matcher matcher = intsOnly.matcher(rank);

								if (matcher.find()) {
									int rankNumber = Integer.parseInt(matcher.group());
									float strengthCutoff = teamCount / 4f;
									float weaknessCutoff = (teamCount * 3) / 4f;
									if (rankNumber < Math.round(strengthCutoff)) {
										strengths.add(s.getString("statName"));
									} else if (rankNumber >= Math.round(weaknessCutoff)) {
										weaknesses.add(s.getString("statName"));
									}
								}


							}
						}
					} else {


						// Other sports read ready-made strength and weakness lists from
						// teamAnalysis.
						JSONObject analysis = mainObject.getJSONObject("teamAnalysis");
						JSONArray weaknessesArray = analysis.getJSONArray("weaknesses");
						JSONArray strengthsArray = analysis.getJSONArray("strengths");
						for (int i = 0; i < strengthsArray.length(); i++) {
							strengths.add(strengthsArray.getString(i));
						}
						for (int i = 0; i < weaknessesArray.length(); i++) {
							weaknesses.add(weaknessesArray.getString(i));
						}
					}

				} catch (JSONException e) {
					Log.e("SimulatorActivity", e.getMessage());
				} catch (Exception e) {
					Log.e("SimulatorActivity", e.getMessage());
				}
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				// View updates run on the UI thread after the analyzer has been updated from the
				// response.
				actv.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (ConfigUtils.isMLB()) {

							rotoAnalyzer.updateFromJSON(mainObject, "Team", "Sums", "standings", "score");
							createStandingsSpinner(rotoAnalyzer);

						} else {
							rotoAnalyzer.updateFromJSONNFL(mainObject, "standings", "Overall", "score");
							createStandingsSpinner(rotoAnalyzer);
						}
						TextView score = (TextView) findViewById(R.id.scoreText);
						score.setText(rotoAnalyzer.pct + " out of 100");


						double scoreFloat = Double.parseDouble(rotoAnalyzer.pct);

						String grade = "";
						// A grade supplied by the analyzer is used as is. Otherwise the score maps
						// to a letter in steps of 3 or 4 points, so 88.5 gives B+ and 59 gives F.
						if (rotoAnalyzer.grade.isEmpty()) {
							if (scoreFloat >= 97) {
								grade = "A+";
							} else if (scoreFloat >= 93) {
								grade = "A";
							} else if (scoreFloat >= 90) {
								grade = "A-";
							} else if (scoreFloat >= 87) {
								grade = "B+";
							} else if (scoreFloat >= 83) {
								grade = "B";
							} else if (scoreFloat >= 80) {
								grade = "B-";
							} else if (scoreFloat >= 77) {
								grade = "C+";
							} else if (scoreFloat >= 73) {
								grade = "C";
							} else if (scoreFloat >= 70) {
								grade = "C-";
							} else if (scoreFloat >= 67) {
								grade = "D+";
							} else if (scoreFloat >= 63) {
								grade = "D";
							} else if (scoreFloat >= 60) {
								grade = "D-";
							} else {
								grade = "F";
							}
						} else {
							grade = rotoAnalyzer.grade;
						}
						TextView gradeText = (TextView) findViewById(R.id.gradeText);
						gradeText.setText(grade);
						// The background colour uses its own cutoffs: green above 87, grey from 73
						// to 87, red below 73. A score of 87 is therefore a B+ on grey.
						if (scoreFloat > 87) {
							((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_green));
						} else if (scoreFloat >= 73 && scoreFloat <= 87) {
							((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_grey));

						} else if (scoreFloat < 73) {
							((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_red));

						}


						final TableLayout tl = (TableLayout) findViewById(R.id.standingsTableLayout);
						SportCache cache = SportCache.getCache(sport);

						TableRow.LayoutParams trParams = new TableRow.LayoutParams(
								TableLayout.LayoutParams.WRAP_CONTENT,
								(int) (25 * scaledDensity));
						TableLayout.LayoutParams tlparams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);

						boolean alt = true;
						// Only the user's drafter is printed, in organizeTeam order. Slot p is
						// labelled with the p-th roster position, or BN past the end, and rows up
						// to index totalRounds are included. Row backgrounds alternate, starting
						// with light grey.
						for (int i = 0; i < teamCount; i++) {
							if (i == userPos) {
								DraftRobot robot = (DraftRobot) drafters.get(i);
								List<Long> players = robot.organizeTeam(cache);
								for (int p = 0; p < players.size(); p++) {
									Long fantasyId = players.get(p);
									FantasyPlayer player = cache.getPlayerFromId(fantasyId);
									if (player != null) {
										if (p <= totalRounds) {
											TableRow tr = null;
											tr = new TableRow(actv);
											tr.setLayoutParams(tlparams);
											tl.addView(tr);

											TextView c = new TextView(actv);
											c.setLayoutParams(trParams);
											c.setText(p < positions.size() ? positions.get(p) : "BN");
											c.setTextSize(12);
											c.setSingleLine(true);
											c.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
											c.setGravity(Gravity.CENTER);
											c.setTextColor(Color.parseColor("#b1b1b1"));
											tr.addView(c);

											TextView p1 = new TextView(actv);
											p1.setLayoutParams(trParams);
											p1.setTextSize(12);
											p1.setText(player.getFullName());
											p1.setSingleLine(true);
											p1.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
											p1.setGravity(Gravity.CENTER_VERTICAL);
											p1.setTypeface(null, Typeface.BOLD);
											p1.setTextColor(Color.parseColor("#767676"));
											tr.addView(p1);

											TextView p2 = new TextView(actv);
											p2.setLayoutParams(trParams);
											p2.setTextSize(12);
											p2.setText(player.getRealTeam());
											p2.setSingleLine(true);
											p2.setPadding(0, 0, (int) (10 * scaledDensity), 0);
											p2.setGravity(Gravity.CENTER_VERTICAL);
											p2.setTextColor(Color.parseColor("#989898"));
											tr.addView(p2);

											if (alt) {
												tr.setBackgroundColor(Color.parseColor("#f7f7f7"));
											} else {
												tr.setBackgroundColor(Color.parseColor("#ffffff"));
											}
											alt = !alt;
										}
									}
								}
							}
						}

						TextView strengthsText = (TextView) findViewById(R.id.strengthsText);
						// A case-insensitive TreeSet drops duplicates such as "HR" and "hr" and
						// sorts the list before it is joined with ", ".
						Set<String> strengthTreeSet = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
						strengthTreeSet.addAll(strengths);
						strengths = new ArrayList<String>(strengthTreeSet);
						if (strengths.isEmpty()) {
							strengthsText.setText("None");
						} else {
							String strengthsString = "";
							for (String strength : strengths) {
								if (strengthsString.length() > 0) {
									strengthsString += ", ";
								}
								strengthsString += strength;
							}
							strengthsText.setText(strengthsString);

						}

						TextView weaknessesText = (TextView) findViewById(R.id.weaknessesText);

						Set<String> weaknessesTreeSet = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

						weaknessesTreeSet.addAll(weaknesses);
						weaknesses = new ArrayList<String>(weaknessesTreeSet);
						if (weaknesses.isEmpty()) {
							weaknessesText.setText("None");
						} else {
							String weaknessesString = "";
							for (String weakness : weaknesses) {
								if (weaknessesString.length() > 0) {
									weaknessesString += ", ";
								}
								weaknessesString += weakness;
							}
							weaknessesText.setText(weaknessesString);

						}
						findViewById(R.id.analyzer_cover).setVisibility(View.GONE);
						progressDialog.dismiss();

						// The interstitial, if loaded, is shown 50 ms after the results are drawn.
						new Handler().postDelayed(new Runnable() {
							public void run() {
								if (mInterstitialAd != null) {

									mInterstitialAd.show(SimulatorActivity.this);
								}
							}
						}, 50);

					}
				});

			}

			// On failure the dialog is closed, the failure is logged to Crashlytics with the draft
			// key, and the user sees an error dialog.
			@Override
			public void onDownloadFailed(final String result) {

				if (actv != null) {
					actv.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							try {
								FirebaseCrashlytics.getInstance().log(currentMockDraftKey + " failed to complete" + result);

								Helpers.showDialog(actv, "Error retrieving results.");
							} catch (Exception e) {
								log.debug(e.getMessage());
							}

						}
					});
				}
			}
		}, this).post(map);
	}

	/*
	 * Handles the user's pick: shows the drafted player, records the pick,
	 * then simulates and animates the following picks.
	 */
	public void draft(FantasyPlayer p, String side, final String note) {
		// The position filter resets to ALL before the animation check, so it changes even when
		// the pick is refused.
		changePositionFilter("ALL");

		if (!roundAnimationComplete) {
			Toast.makeText(this, "Please wait for the previous round to complete", Toast.LENGTH_SHORT).show();
			return;
		}

		if (teamCount == 0) {
			return;
		}

		final int r = round;
		int usrRound = round;

		pauseTimer();

		findViewById(R.id.player_drafted_ll).setVisibility(View.VISIBLE);

		findViewById(R.id.clock_image).setVisibility(View.GONE);
		findViewById(R.id.pickAnimationTitle).setVisibility(View.GONE);

		// The pick number shown is one past the number of picks already logged.
		int index = pickLog.size() + 1;
		((TextView) findViewById(R.id.player_drafted_tv)).setText(Html.fromHtml("You drafted <b>" + p.getFullName() + "</b> with the <b>" + index + ServerUtils.getOrdinalFor(index) + " pick</b>"));
		if (p.getPlayer_image_url() != null && !p.getPlayer_image_url().isEmpty()) {
			String a = p.getPlayer_image_url();

			// Photo URLs containing "70x70/" are rewritten to the 210x210 folder with a file named
			// by the player id, so ".../70x70/12.jpg" becomes ".../210x210/<fpId>.jpg".
			int size = a.indexOf("70x70/");
			if (size > 0) {
				String fullImage = a.substring(0, size) + "210x210/" + p.getFpId() + ".jpg";
				a = fullImage;
			}
			Picasso.get().load(a).placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing).into((CircleImageView) findViewById(R.id.player_drafted_iv));
		} else {
			Picasso.get().load("http://images.draftapp.example/images/photo_missing_square.jpg").placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing).into((CircleImageView) findViewById(R.id.player_drafted_iv));

		}
		roundAnimationComplete = false;
		// The user's slot in the round, taken before the pick is recorded. With 10 teams and 22
		// picks logged, it is 3.
		int drafterNumberIndex = pickLog.size() % teamCount + 1;
		performUserPick(p.getFpId());

		// A count passed along with the user's own pick animation; animatePicks passes the same
		// kind of value as remainingPicks. In an odd round it is twice the picks left after the
		// user's slot (10 teams, slot 3: 7 + 7 = 14). In an even round it is the picks left plus
		// userPos. A value of exactly 2 × teamCount becomes 0.
		int offset = (teamCount - drafterNumberIndex) + (r % 2 == 1 ? teamCount - drafterNumberIndex : userPos);
		int n = offset == teamCount * 2 ? 0 : offset;
		// The user's pick animates after 1000 ms; the robot picks from animatePicks follow from
		// 1500 ms, 500 ms apart.
		Runnable r1 = addLatestPickRunnable(r, drafterNumberIndex, p, true, false, n);
		new Handler().postDelayed(r1, 1000);
		int fakePickNum = index;
		usrRound = r;
		// Round and slot labels for the next pick, wrapping after the last slot: slot 10 of 10 in
		// round 4 continues as round 5, pick 1.
		int currentPick = drafterNumberIndex + 1;
		if (currentPick > teamCount) {
			usrRound = r + 1;
			currentPick = 1;
		}
		// Robots pick and the draft is saved only while rounds remain. round is checked again
		// before saving because simulateNextRound advances it.
		if (round <= totalRounds) {
			simulateNextRound();
		}
		if (round <= totalRounds) {
			saveDraft();
		}
		// Replays every pick logged after the user's own.
		animatePicks(fakePickNum, 1000, 500, usrRound, currentPick);

		if (draftCounter != null) {
			draftCounter.increment(dcId, round, draftIsCompleted);
			draftCounter.writePreferences(this);
		}


	}

    /**
     * Shows the analysis for a finished mock reopened from storage. Settings, picks and team count
     * come from the MockDraft rather than the live state, and forceKey is sent unconditionally but
     * left out of the logged parameters. The response also drives printStandingsMLB or
     * printStandingsNFL for the standings view.
     */
    private void showAnalysis(MockDraft mockDraft) {

        supportInvalidateOptionsMenu(); // have overflow menu update
        draftIsCompleted = true;
        firebasePrefix = "postdraft";
        setDraftAnalysisTab();

        ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", ConfigureMockDraftActivity.getConfigValue(this, "Count_Draft") + 1);
        ConfigureMockDraftActivity.setConfigValue(this, "DraftCompleted", ConfigureMockDraftActivity.getConfigValue(this,"DraftCompleted")+1);
        Helpers.logFirebaseEvent(firebasePrefix + "_analysis", this);

        showPlayerQueue(null);
        hideAdvice();
        updateTitleBar();
        fillRosterView();
        // positions is replaced with the mock's comma list, so the analyzer request and the roster
        // labels use the stored roster.
        positions = new ArrayList<String>(Arrays.asList(mockDraft.getPositions().split(",")));

        final RotoAnalyzer rotoAnalyzer = new RotoAnalyzer(drafters, userPos, sport, eligibilityRule);

        // default stat categories, replaced by the scheduled draft's own when it has them
        String[] draftCategories = "27,26,28,30,32,5,2,10,12,13".split(",");
        if (scheduledDraft != null && scheduledDraft.getStats() != null) {
            draftCategories = scheduledDraft.getStats().split(",");
        }

        rotoAnalyzer.setCategories(draftCategories);

        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("origin", "android");
        if (ConfigUtils.isMLB()) {
            params.put("sport", "mlb");
        } else {
            params.put("sport", "nfl");
        }
        params.put("eligibilityRule", "" + mockDraft.getEligibility());
        params.put("universe", "" + mockDraft.getUniverse());
        params.put("positions", stringListToCSV(positions));
        params.put("teamCount", "" + mockDraft.getTeams().size());
        params.put("forceKey", LogInService.getApiKey(actv));

        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, hh:mm aa");

        if (mockDraft.getDateCreated() != null) {
            params.put("timestamp",formatter.format(new Date(mockDraft.getDateCreated())));
        }

        if (scoringType == 2) {
            params.put("scoringSystem", "PPR");
        } else if (scoringType == 5) {
            params.put("scoringSystem", "HALF");
        } else {
            params.put("scoringSystem", "STD");
        }

        for (DraftRobot bot : drafters) {
            params.put("e"+bot.i, bot.getName().replace("'", "'"));
            // userPos is the i of the drafter whose team id matches the mock's team.
            if(bot.teamId == mockDraft.getTeamId()){
                params.put("userPos", ""+bot.i);
            }
            params.put("t"+bot.i, listToCSV(bot.getPlayers()));
        }

        int cnt = 0;
        for (Integer pick : mockDraft.getPicks()) {
            long pid = pick;
            params.put("p"+cnt++, ""+pid);
        }

        if (!currentMockDraftKey.isEmpty()) {
            params.put("key", currentMockDraftKey);
        }
        // the API key is left out of the logged parameters
        HashMap<String, String> loggedParams = new HashMap<String, String>(params);
        loggedParams.remove("forceKey");
        Log.e("Params", loggedParams.toString());
        if(listDraftLog != null){
            if(displayedPicks.size() > 0) {
                findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
            }
            draftLogAdapter = new DraftLogAdapter(this, displayedPicks);

            draftLogAdapter.isManual = isManual;
            listDraftLog.setAdapter(draftLogAdapter);
        }

        // retrieve summary data from the analysis script on the server
        progressDialog = new ProgressDialog(this );
        progressDialog.setMessage("Analyzing Draft");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        FPNetwork getPlayerSummary = new FPNetwork(FPNetwork.P1Server, "json/mobileAnalyzer", new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject data) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }

                jsonString = data.toString();

                Log.e("mobileAnalyzder", jsonString);

                if (ConfigUtils.isMLB()) {

                    rotoAnalyzer.updateFromJSON(data,"Team", "Sums", "standings", "score");
                    createStandingsSpinner(rotoAnalyzer);
                    printStandingsMLB(false, rotoAnalyzer);
                }
                else {
                    rotoAnalyzer.updateFromJSONNFL(data,"standings", "Overall", "score");
                    createStandingsSpinner(rotoAnalyzer);
                    printStandingsNFL(false, rotoAnalyzer);
                }

                try {
                    if (ConfigUtils.isMLB()) {
                        JSONObject teamAnalysis = data.optJSONObject("Team");
                        JSONObject averages = teamAnalysis.optJSONObject("Averages");
                        JSONArray catArray = averages.optJSONArray("categories");
                        JSONArray teamAnalysisArray = averages.getJSONArray("standings");

                        for (int x=0; x < catArray.length(); x++) {

                            JSONObject catObj = catArray.getJSONObject(x);
                            JSONArray stats = catObj.optJSONArray("categories");


                            for (int y=0; y < stats.length(); y++) {

                            JSONObject stat = stats.getJSONObject(y);

                                String rank = stat.optString("rank");

                                Pattern p = Pattern.compile("^([0-9]+)");
                                Matcher m = p.matcher(rank);
                                if (m.find()) {

                                    // top quarter of the standings is a strength, bottom quarter a weakness
                                    int rankNum = Integer.parseInt(m.group());
                                    // Cutoffs come from the number of standings rows. 10 rows give
                                    // 2.5 and 7.5, which round to 3 and 8, so ranks 1 and 2 are
                                    // strengths and ranks 8 and above are weaknesses.
                                    float qt1 = teamAnalysisArray.length()/4f;
                                    float qt3 = qt1 * 3;

                                    if (rankNum < Math.round(qt1)) {
                                        strengths.add(stat.getString("statName"));
                                    }
                                    else if (rankNum >= Math.round(qt3)) {
                                        weaknesses.add((stat.getString("statName")));
                                    }
                                }
                            }
                        }

                    }
                    else {
                        JSONObject jsonTeamAnalysis = data.getJSONObject("teamAnalysis");
                        JSONArray jsonWeakness = jsonTeamAnalysis.getJSONArray("weaknesses");
                        JSONArray jsonStrengths = jsonTeamAnalysis.getJSONArray("strengths");

                        for (int x=0; x < jsonStrengths.length(); x++) {
                            strengths.add(jsonStrengths.getString(x));
                        }
                        for (int x=0; x < jsonWeakness.length(); x++) {
                            weaknesses.add(jsonWeakness.getString(x));
                        }
                    }


                } catch (JSONException e) {
                    Log.e("SimulatorActivity", e.getMessage());
                } catch (Exception e) {
                    Log.e("SimulatorActivity", e.getMessage());
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                actv.runOnUiThread(new Runnable() {
                    public void run() {
                        ((TextView) findViewById(R.id.scoreText)).setText(rotoAnalyzer.pct + " out of 100");

                        String grade = "";
                        double pct = Double.parseDouble(rotoAnalyzer.pct);
                        if (rotoAnalyzer.grade.isEmpty()) {
                            if (pct >= 97) grade = "A+";
                            else if (pct >= 93) grade = "A";
                            else if (pct >= 90) grade = "A-";
                            else if (pct >= 87) grade = "B+";
                            else if (pct >= 83) grade = "B";
                            else if (pct >= 80) grade = "B-";
                            else if (pct >= 77) grade = "C+";
                            else if (pct >= 73) grade = "C";
                            else if (pct >= 70) grade = "C-";
                            else if (pct >= 67) grade = "D+";
                            else if (pct >= 63) grade = "D";
                            else if (pct >= 60) grade = "D-";
                            else grade = "F";
                        }
                        else {
                            grade = rotoAnalyzer.grade;
                        }
                        ((TextView) findViewById(R.id.gradeText)).setText(grade);

                        if (pct > 87) {
                            ((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_green));
                        }
                        else if ((pct >= 73) && (pct <= 87)){
                            ((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_grey));
                        }
                        else if (pct < 73) {
                            ((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_red));
                        }


                        TableLayout standingsTableLayout = (TableLayout) findViewById(R.id.standingsTableLayout);
                        SportCache sportCache = SportCache.getCache(sport);

                        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TableRow.LayoutParams tableCellParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ((int) (25.0f * scaledDensity)));
                        boolean color = true;

                        // Prints every known player on the user's organized roster, without the
                        // totalRounds cap used in the other variant.
                        for (int i = 0; i < teamCount; i++) {
                            if(i == userPos){
                                List<Long> pids = drafters.get(i).organizeTeam(sportCache);
                                for (int slot = 0; slot < pids.size(); slot++) {
                                    FantasyPlayer player = sportCache.getPlayerFromId(pids.get(slot));
                                    if (player == null) {
                                        continue;
                                    }
                                    TableRow row = new TableRow(actv);
                                    row.setLayoutParams(tableRowParams);
                                    standingsTableLayout.addView(row);

                                    TextView cell0 = new TextView(actv);
                                    cell0.setLayoutParams(tableCellParams);
                                    cell0.setText(slot < positions.size() ? positions.get(slot) : "BN");
                                    cell0.setTextSize(12.0f);
                                    cell0.setSingleLine(true);
                                    cell0.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
                                    cell0.setGravity(Gravity.CENTER);
                                    cell0.setTextColor(Color.parseColor("#b1b1b1"));
                                    row.addView(cell0);

                                    TextView cell1 = new TextView(actv);
                                    cell1.setLayoutParams(tableCellParams);
                                    cell1.setTextSize(12.0f);
                                    cell1.setText(player.getFullName());
                                    cell1.setSingleLine(true);
                                    cell1.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
                                    cell1.setGravity(Gravity.CENTER_VERTICAL);
                                    cell1.setTypeface(null, Typeface.BOLD);
                                    cell1.setTextColor(Color.parseColor("#767676"));
                                    row.addView(cell1);

                                    TextView cell2 = new TextView(actv);
                                    cell2.setLayoutParams(tableCellParams);
                                    cell2.setTextSize(12.0f);
                                    cell2.setText(player.getRealTeam());
                                    cell2.setSingleLine(true);
                                    cell2.setPadding(0, 0, (int) (10 * scaledDensity), 0);
                                    cell2.setGravity(Gravity.CENTER_VERTICAL);
                                    cell2.setTextColor(Color.parseColor("#989898"));
                                    row.addView(cell2);

                                    if (color) {
                                        row.setBackgroundColor(Color.parseColor("#f7f7f7"));
                                    } else {
                                        row.setBackgroundColor(Color.parseColor("#ffffff"));
                                    }
                                    color = !color;
                                }
                            }
                        }

                        TextView strengthsTextView = (TextView)findViewById(R.id.strengthsText);

                        // Strengths and weaknesses are joined in the order received, without the
                        // case-insensitive deduplication used in showAnalysis().
                        if (!strengths.isEmpty()) {
                            String finalStropStr = "";
                            for (String stStr : SimulatorActivity.this.strengths) {

                                if(finalStropStr.length() > 0) {
                                    finalStropStr += ", ";
                                }

                                finalStropStr += stStr;
                            }
                            strengthsTextView.setText(finalStropStr);
                        }
                        else {
                            strengthsTextView.setText("None");
                        }

                        TextView weaknessesTextView = (TextView)findViewById(R.id.weaknessesText);

                        if (!weaknesses.isEmpty()) {
                            String finalStrongStr = "";
                            for (String weakStr : SimulatorActivity.this.weaknesses) {
                                if(finalStrongStr.length() > 0) {
                                    finalStrongStr += ", ";
                                }
                                finalStrongStr += weakStr;
                            }
                            weaknessesTextView.setText(finalStrongStr);
                        }
                        else {
                            weaknessesTextView.setText("None");
                        }

                        findViewById(R.id.analyzer_cover).setVisibility(View.GONE);

                        progressDialog.dismiss();

                        final Handler mainHandler = new Handler();
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(SimulatorActivity.this);
                                }
                            }
                        }, 50);
                    }
                });
            }

            @Override
            public void onDownloadFailed(String error) {
                if (SimulatorActivity.this.actv != null) {
                    SimulatorActivity.this.actv.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Helpers.showDialog(actv, "Error retrieving results.");
                        }
                    });
                }
            }
        }, this);

        getPlayerSummary.post(params);
    }

    /**
     * Stores the in-progress draft on the server after each user pick. Settings, picks and rosters
     * go in the POST body. forceKey, userPos, roster positions, sport and inProgress go on the
     * URL, with key added once it is known.
     */
    private void saveDraft() {


        HashMap<String, String> params = new HashMap<>();
        params.put("origin", "android");
        params.put("eligibilityRule", String.valueOf(eligibilityRule));
        params.put("universe", String.valueOf(universe));
        params.put("teamCount", String.valueOf(drafters.size()));

        if (scoringType == 2) {
            params.put("scoringSystem", "PPR");
        } else if (scoringType == 5) {
            params.put("scoringSystem", "HALF");
        } else {
            params.put("scoringSystem", "STD");
        }

        String url = "json/saveMock?";

        // add additional parameters
        if (scheduledDraft != null && scheduledDraft.getKey() != null && !scheduledDraft.getKey().isEmpty()) {
            params.put("scheduledDraftKey", scheduledDraft.getKey());
        }
        params.put("round", String.valueOf(round));

        // Picks are sent as p0, p1 and so on, and drafters as e, t and i indexed by list order.
        int cnt = 0;
        for (int i = 0; i < pickLog.size(); i++) {
            params.put("p"+cnt++, String.valueOf(pickLog.get(i)));
        }

        cnt = 0;
        for(DraftRobot pt : drafters) {
            int id = pt.getTeamId();
            params.put("e"+cnt, pt.getName());
            params.put("t"+cnt, TextUtils.join(",", pt.getPlayers()));
            params.put("i"+cnt, ""+id);
            cnt++;
        }

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, h:mm a");
        params.put("timestamp", formatter.format(date));

        // request parameters on the url
        String apiKey = LogInService.getApiKey(this);
        // forceKey is placed on the URL; the log line below replaces its value with ***.
        url += "forceKey=" + apiKey;
        url += "&userPos=" + userPos;
        url += "&positions=" + positionDesc;
        url += "&sport=nfl";
        url += "&inProgress=true";

        // the API key is masked in the log
        Log.e("saveDraft Url", url.replace("forceKey=" + apiKey, "forceKey=***"));

        // if we have the key, just update this mock draft
        if (!currentMockDraftKey.isEmpty()) {
            url += "&key="+currentMockDraftKey;
        }

        FPNetwork saveDraft = new FPNetwork(FPNetwork.DraftwizardServer, url, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject data) {
                Log.e("saveDraft Success", data.toString());
                // optString yields "" when the response has no key, and the next save then omits
                // the key parameter.
                currentMockDraftKey = data.optString("key", "");
            }

            @Override
            public void onDownloadFailed(String error) {
                Log.e("saveDraft Error", error);
            }
        }, this);

        saveDraft.post(params);

    }

    /**
     * URL-encodes the stored email as UTF-8; any exception yields an empty string.
     */
    public String getEncodedEmail() {
        try {
            String email = LogInService.getEmail(this);
            return URLEncoder.encode(email, "UTF-8");
        }
        catch(Exception e) {
            return "";
        }
    }

    /**
     * Replays pickLog from index operand, scheduling one delayed add-pick runnable per pick: the
     * first at msDelay + msPickOffset, then msPickOffset apart. pickNum and pickRound label each
     * pick and wrap after teamCount. After scheduling, rosters refresh right away, and the method
     * either shows the analysis or refreshes suggestions, title and cheat sheet without waiting
     * for the animation.
     */
    private void animatePicks(int operand, long msDelay, long msPickOffset, int pickRound, int pickNum) {

        findViewById(R.id.pickAnimationModal).setVisibility(View.VISIBLE);

        SportCache sportCache = SportCache.getCache(sport);

        for (int i = operand; i < pickLog.size(); i++) {

            Long pid = pickLog.get(i);
            FantasyPlayer player = sportCache.getPlayerFromId(pid);
            if (player != null) {
                boolean isMyPick = userPos >= 0 && userPos < drafters.size() && drafters.get(userPos).getPlayers().contains(player.getFpId());
                // A keeper is the player at this index in a keeper league's schedule.
                boolean isKeeper = scheduledDraft != null && scheduledDraft.isKeeperLeague() && player.equals(scheduledDraft.getKeeperAtPosition(i));
                // With msDelay 1000 and an offset of 500, picks appear at 1500, 2000, 2500 ms and
                // so on.
                msDelay += msPickOffset;

                // The number of picks logged after this one; a value of exactly 2 × teamCount is
                // sent as 0.
                int remainingPicks = pickLog.size() - i - 1;
                if (remainingPicks == teamCount * 2) {
                    remainingPicks = 0;
                }
                new Handler().postDelayed(addLatestPickRunnable(pickRound, pickNum, player, isMyPick, isKeeper, remainingPicks), msDelay);
            }

            // The counters advance even for ids the cache does not know, so labels stay aligned
            // with pick numbers.
            pickNum++;
            if (pickNum > teamCount) {
                pickNum = 1;
                pickRound++;
            }
        }

        // Clears the gate once the last pick has been shown; the modal closes and the predictor
        // tab refreshes four offsets later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                roundAnimationComplete = true;
            }
        }, msDelay);

        // close the modal 4 pick offsets after the last pick
        new Handler().postDelayed(closeModalRunnable(findViewById(R.id.pickAnimationModal), null), msDelay + msPickOffset * 4);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // if on predictor tab, refresh again
                if (selectedView == 3) {
                    runPickPredictor();
                }
            }
        }, msDelay + msPickOffset * 4);

        fillRosterView();

        if (draftIsCompleted || round > totalRounds) {
            showAnalysis();
        }
        else {
            // refresh suggestions now
             refreshSuggestions();
            // set the header counter
            updateTitleBar();
            // fill cheatsheet with latest draft board
            fillCheatSheet();
        }
    }

    /**
     * Empties the queue and asks SuggestPlayersService for a new list, which comes back through
     * broadcastReceiver. Before fillRecyclerView has run, the queue is cleared but no request is
     * sent.
     */
    protected void refreshSuggestions() {
        alreadySuggestedPlayers = new HashSet<>(); //reset the suggested players
        suggestionBacklog = new ArrayList<>(); // reset the backlog
        suggestedPlayers.clear();
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged(); // we are cleaning out all items
            Intent intent = new Intent(this, SuggestPlayersService.class);
            intent.putExtra("selectedPositon", selectedPosition);
            saveToIntent(intent);
            startService(intent);
        }
    }

  @Override
  protected void onStop() {
    super.onStop();
    // The suggestion service is stopped whenever the activity is no longer visible.
    stopService(new Intent(getApplicationContext(), SuggestPlayersService.class));
  }

  /**
   * A finished draft shows only the title. Otherwise round 0 displays as round 1, and the overall
   * pick is one past the log size.
   */
  protected void updateTitleBar() {
    if (draftIsCompleted) {
      findViewById(R.id.nav_settings).setVisibility(View.GONE);

      navRoundText.setVisibility(View.GONE);
      navOverallPickText.setVisibility(View.GONE);
      navClockText.setVisibility(View.GONE);

      navTitleText.setVisibility(View.VISIBLE);
    } else {
      String roundText = "Round " + (round == 0 ? "1" : "" + round) + " of " + totalRounds;
      navRoundText.setText(roundText);
      navOverallPickText.setText("Pick " + (pickLog.size() + 1) + " Overall");
      navTitleText.setVisibility(View.GONE);
    }
  }

  /**
   * selectedView codes used across the screen: 0 is the queue, 1 rosters, 2 the draft log and 3
   * the predictor (showStandings also sets 3). Headers carry the tag "sticky" while active and ""
   * otherwise.
   */
  public void showPlayerQueue(View v) {
    selectedView = 0;
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.players_tabs).setVisibility(View.VISIBLE);
    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    findViewById(R.id.position_list_layout).setVisibility(draftIsCompleted ? View.GONE : View.VISIBLE);
    findViewById(R.id.playerQueueLayout).setVisibility(draftIsCompleted ? View.GONE : View.VISIBLE);
    findViewById(R.id.analyzerLayout).setVisibility(draftIsCompleted ? View.VISIBLE : View.GONE);
    findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
    findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
    findViewById(R.id.position_list_layout).setTag("sticky");

    findViewById(R.id.csHeader).setVisibility(View.GONE);
    findViewById(R.id.layoutPlayers).setVisibility(View.GONE);
    findViewById(R.id.csHeader).setTag("");

    findViewById(R.id.ppHeader).setVisibility(View.GONE);
    findViewById(R.id.ppHeader).setTag("");

    findViewById(R.id.rostersLayout).setVisibility(View.GONE);
    findViewById(R.id.draftLogLayout).setVisibility((View.GONE));
    findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);

    // The cheat sheet is redrawn only while drafting.
    if (!draftIsCompleted) {
      fillCheatSheet();
    }

  }

  public void showRosters(View v) {
    Helpers.logFirebaseEvent(firebasePrefix + "draft_rosters_view", actv);
    selectedView = 1;
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    findViewById(R.id.position_list_layout).setVisibility(View.GONE);
    findViewById(R.id.players_tabs).setVisibility(View.GONE);
    findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
    findViewById(R.id.rostersLayout).setVisibility(View.VISIBLE);

    findViewById(R.id.draftLogLayout).setVisibility((View.GONE));
    findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);
    findViewById(R.id.analyzerLayout).setVisibility(View.GONE);

  }

  public void showDraftLog(View v) {
    Helpers.logFirebaseEvent(firebasePrefix + "draft_log_view", actv);
    selectedView = 2;
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    findViewById(R.id.position_list_layout).setVisibility(View.GONE);
    findViewById(R.id.players_tabs).setVisibility(View.GONE);
    findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
    findViewById(R.id.analyzerLayout).setVisibility(View.GONE);

    findViewById(R.id.rostersLayout).setVisibility(View.GONE);
    findViewById(R.id.draftLogLayout).setVisibility((View.VISIBLE));
    findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);

    // The empty-log message is hidden as soon as any pick is displayed.
    if (displayedPicks.size() > 0) {
      findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
    }
  }

  /**
   * Basic subscribers get the upgrade screen instead: the previous tab is reselected, and
   * last_time is saved in time_left so onResume can restart the clock. Everyone else sees the
   * cheat sheet in predictor mode. Cached probabilities are discarded when picks were added since
   * the last run, and then the predictor runs.
   */
  public void showPickPredictor(View v) {
    if (LogInService.getLevel(this) == SubscriptionLevel.BASIC) {
      TabLayout.Tab tab = tabLayout.getTabAt(selectedView);
      if (tab != null)
        tab.select();

      time_left = last_time;

      Intent showUpgradeFragment = new Intent(actv, UpgradeActivity.class);
      showUpgradeFragment.putExtra("header", "Pick Predictor");
      showUpgradeFragment.putExtra("upgrade_level", "PRO");
      showUpgradeFragment.putExtra("subheader", "Pick Predictor shows you the probability of each player being drafted before your next pick");
      if (ConfigUtils.isMLB()) {
        showUpgradeFragment.putExtra("image", R.drawable.upgrade_pick_predictor_mlb);
      } else {
        showUpgradeFragment.putExtra("image", R.drawable.upgrade_pick_predictor);
      }
      actv.startActivity(showUpgradeFragment);
      return;
    }
    Helpers.logFirebaseEvent( "pick_predictor_view", actv);

    selectedView = 3;

    TabLayout.Tab tab = tabLayout.getTabAt(selectedView);
    if (tab != null) {
      tab.select();
    }


    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    findViewById(R.id.players_tabs).setVisibility(View.GONE);
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.position_list_layout).setVisibility(View.VISIBLE);

    findViewById(R.id.layoutPlayers).setVisibility(View.VISIBLE);
    checkPositionLLSize();

    findViewById(R.id.playerQueueLayout).setVisibility(View.VISIBLE);

    findViewById(R.id.analyzerLayout).setVisibility(View.GONE);
    findViewById(R.id.recyclerView).setVisibility(View.GONE);
    findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
    findViewById(R.id.recyclerViewHeader).setTag("");

    findViewById(R.id.csHeader).setVisibility(View.GONE);
    findViewById(R.id.csHeader).setTag("");

    findViewById(R.id.ppHeader).setVisibility(View.VISIBLE);
    findViewById(R.id.ppHeader).setTag("sticky");

    findViewById(R.id.rostersLayout).setVisibility(View.GONE);
    findViewById(R.id.draftLogLayout).setVisibility((View.GONE));

    if (lastPickPredictor != pickLog.size()) {
      pickPredictor = new HashMap<>();
    }

    fillCheatSheet();

    runPickPredictor();
  }

  /**
   * Shows again whichever view selectedView names.
   */
  public void showAdvice() {

    if (selectedView == 3) {
      showPickPredictor(null);
    } else if (selectedView == 2) {
      showDraftLog(null);
    } else if (selectedView == 1) {
      showRosters(null);
    } else {
      showPlayerQueue(null);
    }

  }

  public void hideAdvice() {
    findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
    findViewById(R.id.analyzerLayout).setVisibility((View.VISIBLE));
  }

  /**
   * Does nothing if the position is already selected. Otherwise it recolours the labels and
   * selects the first rankings whose filter equals the position, is Overall when ALL is chosen, or
   * contains "P" when P is chosen (so P can pick SP or RP). If nothing matches, only
   * selectedPosition and the colours change.
   */
  public void changePositionFilter(String position) {
    if (position.equals(selectedPosition)) return;
    Helpers.logFirebaseEvent(firebasePrefix + "draft_position_select_" + position, actv);
    selectedPosition = position;

    LinearLayout llPos = findViewById(R.id.position_ll);
    for (int i = 0; i < llPos.getChildCount(); i++) {
      if (llPos.getChildAt(i) instanceof TextView) {
        TextView tv = (TextView) llPos.getChildAt(i);
        tv.setTextColor(tv.getText().equals(selectedPosition) ? Color.BLACK : Color.LTGRAY);
      }
    }


    for (int i = 0; i < rankingsList.size(); i++) {
      DraftRankings rankings = rankingsList.get(i);
      if ((rankings != null && rankings.getPositionFilter().equals(position)) ||
              (rankings.getPositionFilter().equals("Overall") && position.equals("ALL")) ||
              (position.equals("P") && rankings.getPositionFilter().contains("P"))) {
        selectedRankingsIdx = i;
        selectRankings(rankings);
        return;
      }
    }
  }

  /**
   * Depth-first search below root. A child's matching descendants are added before the child
   * itself, and root itself is not checked.
   */
  private static ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
    ArrayList<View> views = new ArrayList<View>();
    final int childCount = root.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = root.getChildAt(i);
      if (child instanceof ViewGroup) {
        views.addAll(getViewsByTag((ViewGroup) child, tag));
      }

      final Object tagObj = child.getTag();
      if (tagObj != null && tagObj.equals(tag)) {
        views.add(child);
      }

    }
    return views;
  }

  public void hideTakenPlayers(View v) {
    selectedAvailIdx = 1;
    fillCheatSheet();
  }

  public void showTakenPlayers(View v) {
    selectedAvailIdx = 0;
    fillCheatSheet();
  }

  /**
   * The chosen index is stored directly as selectedAvailIdx: 0 for all, 1 for undrafted, 2 for
   * drafted.
   */
  public void switchAvailability(View v) {
    String[] availModes = {"All Players", "Undrafted Players", "Drafted Players"};
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
    builder.setTitle("Show...");
    builder.setSingleChoiceItems(availModes, selectedAvailIdx, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        selectedAvailIdx = which;
        fillCheatSheet();
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * Clears a stat sort that does not fit the new rankings. Sort indexes above
   * DEFAULT_BATTING_SEASON.size() are treated as pitching columns and the rest as batting. A
   * pitching sort on non-pitcher rankings, or a batting sort on P, SP or RP rankings, resets
   * selectedSortIdx to 0. Rankings at index 0 are not checked.
   */
  private void selectRankings(DraftRankings rankings) {

    if (selectedSortIdx > 0 && selectedRankingsIdx > 0 && rankings != null) {
      boolean isPitcher = rankings.getPositionFilter().equals("P") ||
              rankings.getPositionFilter().equals("SP") ||
              rankings.getPositionFilter().equals("RP");
      if (selectedSortIdx > ZeileProjections.DEFAULT_BATTING_SEASON.size()) {
        if (!isPitcher) {
          selectedSortIdx = 0;
        }
      } else {
        if (isPitcher) {
          selectedSortIdx = 0;
        }
      }
    }
    fillCheatSheet();
  }

  /**
   * Uses the same pitcher/batter test as selectRankings, but a mismatch resets the rankings index
   * to 0 instead of the sort.
   */
  public void sortRankings(View v) {
    String[] sortModeArr = statNames.toArray(new String[statNames.size()]);
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
    builder.setTitle("Sort by...");
    builder.setSingleChoiceItems(sortModeArr, selectedSortIdx, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        selectedSortIdx = which;
        if (selectedSortIdx > 0 && selectedRankingsIdx > 0 && displayedRankings != null) {
          boolean isPitcher = displayedRankings.getPositionFilter().equals("P") ||
                  displayedRankings.getPositionFilter().equals("SP") ||
                  displayedRankings.getPositionFilter().equals("RP");
          if (selectedSortIdx > ZeileProjections.DEFAULT_BATTING_SEASON.size()) {
            if (!isPitcher) {
              selectedRankingsIdx = 0;
            }
          } else {
            if (isPitcher) {
              selectedRankingsIdx = 0;
            }
          }
        }
        fillCheatSheet();
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * Scores the queue and sorts it by share, highest first. Scores follow overall ECR order: votes1
   * gives one vote to the best-ranked suggestion, votes2 gives the best-ranked suggestion at each
   * new position a halving budget times the roster need, and votes3 scales votes2 by expected
   * demand. The share uses votes1 when there are no roster needs, votes3 when predictions exist,
   * and votes2 otherwise.
   */
  public void processVotes() {

    // An empty queue leaves the previous vote state untouched.
    if (suggestedPlayers == null || suggestedPlayers.size() <= 0) return;
    totalVotes = 0;
    List<Long> fpIds = new ArrayList<>();
    votes = new ArrayList<>();
    votes1 = new HashMap<>();
    votes2 = new HashMap<>();
    votes3 = new HashMap<>();
    percents = new ArrayList<>();
    topPitchingStats = new ArrayList<>();
    topBattingStats = new ArrayList<>();
    for (FantasyPlayer p : suggestedPlayers) {
      votes1.put(p.getFpId(), 0.0);
      votes2.put(p.getFpId(), 0.0);
      votes3.put(p.getFpId(), 0.0);
      percents.add(0.0);
      fpIds.add(p.getFpId());
      // MLB only: tracks the best value per category. A missing value leaves an existing slot
      // unchanged, or stores null when the slot is new.
      if (p != null && p.getPositions() != null && ConfigUtils.isMLB()) {

        List<Integer> stats = p.getPositions().equals("P") ? getPitchingCategories() : getBattingCategories();
        List<Double> topStats = p.getPositions().equals("P") ? topPitchingStats : topBattingStats;
        for (int i = 0; i < stats.size(); i++) {
          Double stat = p.getStatOrProjection("mlb", stats.get(i), 2025);
          if (topStats.size() <= i) {
            topStats.add(stat);
          } else if (stat != null) {
            if (topStats.get(i) == null) {
              topStats.set(i, stat);
            } else {
              if (ZeileProjections.NEGATIVE_STATS.contains(stats.get(i))) {
                if (stat < topStats.get(i)) {
                  topStats.set(i, stat);
                }
              } else {
                if (stat > topStats.get(i)) {
                  topStats.set(i, stat);
                }
              }
            }
          }
        }
      }
    }

    setPlayerCompareValues(fpIds);

    SportCache cache = SportCache.getCache(sport);
    DraftRankings overallRankings = cache.getEcr("Overall", scoringType);

    // Halved before each use, so positions in ranking order get 50, 25, 12, 6 and so on (integer
    // division). With an RB need of 2, the first RB found earns 100; a position without a need
    // entry earns just the budget.
    int votesSpot = 100;

    try {
      Set<String> foundPositions = new HashSet<>();
      boolean foundFirst = false;
      Set<Long> seenIDs = new HashSet<>(fpIds);
      for (Long fpID : overallRankings != null ? overallRankings.getPlayerIDs() : Collections.<Long>emptyList()) {
        if (cache.getPlayerFromId(fpID) != null) {
          if (fpIds.contains(fpID)) {
            if (!foundFirst) {
              foundFirst = true;
              votes1.put(fpID, votes1.get(fpID) + 1);
            }
            if (!rosterNeedsMap.isEmpty()) {
              String position = cache.getPlayerFromId(fpID).getPosition();
              if (!foundPositions.contains(position)) {
                foundPositions.add(position);
                votesSpot /= 2;
                int positionVotes = rosterNeedsMap.containsKey(position)
                        ? rosterNeedsMap.get(position) * votesSpot : votesSpot;
                votes2.put(fpID, votes2.get(fpID) + positionVotes);
              }
            }
            // The scan stops once every suggested id has been seen in the rankings.
            seenIDs.remove(fpID);
            if (seenIDs.isEmpty()) {
              break;
            }
          }
        }
      }
    } catch (ConcurrentModificationException c) {
      // rankings changed while iterating; keep the votes counted so far
    }

    // The demand factor is teamCount / 4 (integer division) plus the position's predicted count.
    // 12 teams with 2 predicted give 5, so 50 votes2 become 250.
    for (int i = 0; i < fpIds.size(); i++) {
      String position = cache.getPlayerFromId(fpIds.get(i)).getPosition();
      int posVotes = teamCount / 4;
      if (predictedPositionsTwoRounds != null && predictedPositionsTwoRounds.containsKey(position)) {
        posVotes += predictedPositionsTwoRounds.get(position);
      }
      votes3.put(fpIds.get(i), votes2.get(fpIds.get(i)) * posVotes);
    }

    final Map<Long, Double> normalizedVotes = new HashMap<>();
    if (rosterNeedsMap == null || rosterNeedsMap.isEmpty()) {
      normalizeVotes(votes1, normalizedVotes);
    } else if (predictedPositionsTwoRounds != null && !predictedPositionsTwoRounds.isEmpty()) {
      normalizeVotes(votes3, normalizedVotes);
    } else {
      normalizeVotes(votes2, normalizedVotes);
    }


    // Descending by normalized share; equal shares compare as 0.
    Collections.sort(suggestedPlayers, new Comparator<FantasyPlayer>() {
      @Override
      public int compare(FantasyPlayer o1, FantasyPlayer o2) {
        if (Objects.equals(normalizedVotes.get(o1.getFpId()), normalizedVotes.get(o2.getFpId()))) {
          return 0;
        }
        return normalizedVotes.get(o1.getFpId()) > normalizedVotes.get(o2.getFpId()) ? -1 : 1;
      }
    });

    // percents is filled after sorting, so index i matches suggestedPlayers at index i.
    for (int i = 0; i < suggestedPlayers.size(); i++) {
      percents.set(i, normalizedVotes.get(suggestedPlayers.get(i).getFpId()));
    }


  }

  /**
   * Copies the votes into the target map, then divides each by the total: {a: 1, b: 3} gives 0.25
   * and 0.75. A total of zero yields NaN for every entry.
   */
  public void normalizeVotes(HashMap<Long, Double> votes, Map<Long, Double> unNormalizedPercents) {
    double vote_total = 0;
    for (Long id : votes.keySet()) {
      unNormalizedPercents.put(id, votes.get(id));
      vote_total += votes.get(id);
    }

    for (Long id : unNormalizedPercents.keySet()) {
      double new_val = unNormalizedPercents.get(id) / vote_total;
      unNormalizedPercents.put(id, new_val);
    }
  }

  public List<Double> getVotes() {
    return votes;
  }

  public List<Double> getPercents() {
    return percents;
  }

  public int getTotalVotes() {
    return totalVotes;
  }

  public List<Double> getTopPitchingStats() {
    return topPitchingStats;
  }

    public List<Double> getTopBattingStats() {
        return topBattingStats;
    }

    /**
     * Logs the tap; if the cache has no overall ECR, it opens the main activity.
     */
    public void suggestMore(View view) {
        Helpers.logFirebaseEvent(firebasePrefix + "suggest_another_player_tap", actv);
        if (SportCache.getCache(sport).getEcr("Overall", scoringType) == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Adds count players to the queue, excluding taken, already suggested and still-dismissed
     * players. A single request is served from the backlog when possible. Otherwise four players
     * are found and the extras go to the backlog, so the next three single requests need no
     * search.
     */
    public void suggestPlayers(int count, String positionFilter) {
        if(drafters == null || userPos < 0 || userPos >= drafters.size()){
            return;
        }
        if(totalRounds <= 0){
            // totalRounds is filled in on demand, the same way onCreate computes it.
            totalRounds = (scheduledDraft != null && scheduledDraft.getTotalRounds() > 0)? scheduledDraft.getTotalRounds() : positions.size();
        }
        String pos = positionFilter;
        // ALL and Overall both mean no position filter.
        if (positionFilter != null && (positionFilter.equalsIgnoreCase("ALL") || positionFilter.equalsIgnoreCase("Overall"))) {
            pos = null;
        }
        SportCache cache = SportCache.getCache(sport);
        int suggestionCount = count;
        if (count == 1) {
            // A single suggestion is served from the backlog when one is available
            if (!suggestionBacklog.isEmpty()) {
                Long longValue = suggestionBacklog.get(0);
                suggestionBacklog.remove(0);
                alreadySuggestedPlayers.add(longValue);
                suggestedPlayers.add(cache.getPlayerFromId(longValue));
                if (cardAdapter != null) {
                    cardAdapter.notifyItemInserted(suggestedPlayers.size() - 1);
                }
                return;
            }
            suggestionCount = 4;
        }

        List<FantasyPlayer> fps = new ArrayList<>();

        DraftRankings robotRankings = this.drafters.get(this.userPos).getRankings();
        // NFL rankings are back-filled with the DST and K rankings fetched for scoring type 1.
        if (robotRankings != null && ConfigUtils.isNFL()) {
            List<DraftRankings> drs = new ArrayList<>();
            drs.add(cache.getEcr("DST", 1));
            drs.add(cache.getEcr("K", 1));
            robotRankings = robotRankings.backFill(drs);
        }

        Set<Long> usedPlayers = new HashSet<>();
        usedPlayers.addAll(takenPlayers);
        usedPlayers.addAll(alreadySuggestedPlayers);
        // A dismissed player stays excluded while the current round is below its stored round,
        // unless the player is already taken.
        for (Long playerId : dismissedPlayers.keySet()) {
            if (round < dismissedPlayers.get(playerId) && !takenPlayers.contains(playerId)) {
                usedPlayers.add(playerId);
            }
        }

        DraftRobot robot = this.drafters.get(this.userPos).copyWithRankings(robotRankings);
        DraftRobot dummy = this.drafters.get(this.userPos).copyWithRankings(robotRankings);
        // With a position filter or an empty roster, suggestions are the next eligible players in
        // the drafter's rankings. Otherwise a copy of the user's drafter simulates picks against
        // usedPlayers, so the suggestions follow its roster logic.
        if ((pos != null || robot.getPlayers().isEmpty()) && robot.getRankings() != null && robot.getRankings().getPlayerIDs() != null) {
            int currentSuggestionCount = 0;
            int i = 0;
            while (i < robot.getRankings().getPlayerIDs().size()) {
                long playerId = robot.getRankings().getPlayerIDs().get(i);
                if (!(playerId == -1 || takenPlayers.contains(playerId) || alreadySuggestedPlayers.contains(playerId) || usedPlayers.contains(playerId))) {
                    FantasyPlayer fp = cache.getPlayerFromId(playerId);
                    if (!(fp == null || (universe > 0 && !fp.isInUniverse(this.sport, this.universe)) || (pos != null && !fp.isEligibleAt(this.sport, this.eligibilityRule, pos)))) {
                        fps.add(fp);
                        currentSuggestionCount++;
                        if (currentSuggestionCount >= suggestionCount) {
                            break;
                        }
                    }
                }
                i++;
            }
        } else {
            int addedCount = 0;
            while (addedCount < suggestionCount) {
                // While the unmodified copy has an empty QB, RB or WR slot, the robot is copied
                // again before each simulated pick.
                if(needsToFillMajorRoster(dummy)){
                    robot = this.drafters.get(this.userPos).copyWithRankings(robotRankings);
                }
                // Called with false here, where simulatePick passes true.
                long playerId = robot.performPick(usedPlayers, cache, round, totalRounds, pickLog, teamCount, scheduledDraft, false);
                FantasyPlayer fp = cache.getPlayerFromId(playerId);
                if (fp == null) {
                    break;
                }
                if (pos == null || fp.isEligibleAt(sport, eligibilityRule, pos)) {
                    addedCount++;
                    usedPlayers.add(fp.getFpId());
                    fps.add(fp);
                    // In the last two NFL rounds, if the first suggestion is a K or DST, more
                    // players at that same position are taken from the rankings until
                    // suggestionCount is reached.
                    if (ConfigUtils.isNFL() && fps.size() == 1 && round >= totalRounds - 1) {
                        usedPlayers.add(playerId);
                        if ("K".equals(fp.getPositions()) || "DST".equals(fp.getPositions())) {
                            int rankIndex = 0;
                            while (true) {
                                if (rankIndex >= robot.getRankings().getPlayerIDs().size()) {
                                    break;
                                }
                                Long uid = robot.getRankings().getPlayerIDs().get(rankIndex);
                                if (!usedPlayers.contains(uid)) {
                                    FantasyPlayer kickerFp = cache.getPlayerFromId(uid);
                                    if (kickerFp != null && kickerFp.getPositions().equals(fp.getPositions())) {
                                        fps.add(kickerFp);
                                        if (fps.size() >= suggestionCount) {
                                            break;
                                        }
                                    }
                                }
                                rankIndex++;
                            }
                        }
                    }
                }
            }
        }
        // The first count players join the queue, notifying the adapter one insertion at a time;
        // the rest go to the backlog.
        for (int i = 0; i < fps.size(); i++) {
            FantasyPlayer fantasyPlayer = fps.get(i);
            if (i < count) {
                alreadySuggestedPlayers.add(fantasyPlayer.getFpId());
                suggestedPlayers.add(fantasyPlayer);
                if (cardAdapter != null) {
                    cardAdapter.notifyItemInserted(suggestedPlayers.size() - 1);
                }
            } else {
                suggestionBacklog.add(fantasyPlayer.getFpId());
            }
        }
    }

    /**
     * True while WR, RB or QB appears among the drafter's empty positions.
     */
    private boolean needsToFillMajorRoster(DraftRobot dummy) {
        return dummy.getEmptyPositions().contains("WR") || dummy.getEmptyPositions().contains("RB") || dummy.getEmptyPositions().contains("QB");
    }

    /**
     * Adds a player from the player card, marks it as suggested so searches skip it, and scores
     * the queue again.
     */
    public void addSuggested(FantasyPlayer player) {
        Helpers.logFirebaseEvent(firebasePrefix + "draft_player_card_add_player_tap", actv);
        alreadySuggestedPlayers.add(player.getFpId());
        suggestedPlayers.add(player);
        processVotes();
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only records the player in manualSuggestedPlayers; the queue and the votes stay unchanged.
     */
    public void manualAddSuggested(FantasyPlayer player) {
        Helpers.logFirebaseEvent(firebasePrefix + "draft_player_card_add_player_tap", actv);
        manualSuggestedPlayers.add(player);
    }

    public List<FantasyPlayer> getSuggestedPlayers() {
        return suggestedPlayers;
    }

    public void openDraftPromo(View view) {
        startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("http://wlfanduel.adsrv.eacdn.com/C.ashx?btag=a_14771b_1606c_&affid=310&siteid=14771&adid=1606&c=")));
    }

    /**
     * Request 1 is the login started from viewFullAnalysis. On success it opens the sport's
     * analysis screen with the stored analyzer JSON.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            this.requestCode = requestCode;
            if (ConfigUtils.isMLB()) {
                Intent intent = new Intent(this, BaseballAnalysisActivity.class);
                intent.putExtra("json", this.jsonString);
                saveToIntent(intent);
                startActivity(intent);
            } else {
                Intent intent2 = new Intent(this, FootballAnalysisActivity.class);
                intent2.putExtra("json", this.jsonString);
                intent2.putExtra("userId", drafters.get(userPos).getTeamId());
                intent2.putExtra("myPickLog", pickLog.toString());
                saveToIntent(intent2);
                startActivity(intent2);
            }
        }
    }

    /**
     * When Count_Draft is 5 or a multiple of 15, the rating dialog is shown unless RateNever is
     * set, and the count is bumped so the same value does not prompt twice. Otherwise logged-in
     * users open the analysis (MLB passes the JSON through a static field), and everyone else is
     * offered a login.
     */
    public void viewFullAnalysis(View view) {
        int draftCount = ConfigureMockDraftActivity.getConfigValue(this, "Count_Draft");
        boolean rateNever = ConfigureMockDraftActivity.getConfigValue(this, "RateNever") > 0;
                if (!rateNever && (draftCount == 5 || draftCount % 15 == 0)) {
                    RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
                    ratingDialogFragment.setActivity(this);
                    ratingDialogFragment.show(getSupportFragmentManager(), "");
                    ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", draftCount + 1);
        } else if (!LogInService.getUsername(this).isEmpty()) {
            if (ConfigUtils.isMLB()) {
                BaseballAnalysisActivity.jsonString = this.jsonString;
                Intent intent = new Intent(this, BaseballAnalysisActivity.class);
                saveToIntent(intent);
                intent.putExtra("pickLog", pickLog.toString());
                startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(this, FootballAnalysisActivity.class);
            intent2.putExtra("json", this.jsonString);
            intent2.putExtra("userId", drafters.get(userPos).getTeamId());
            intent2.putExtra("myPickLog", pickLog.toString());
            saveToIntent(intent2);
            startActivity(intent2);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.login_detailed_analysis_text))
                    .setCancelable(false)
                    .setPositiveButton(
                            "Login",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(actv, LoginNewActivity.class);
                                    startActivityForResult(intent, 1);
                                }
                            }
                    )
                    .setNegativeButton("No Thanks", null)
                    .show();
        }
    }

    /**
     * A finished draft may prompt for a rating first, by the same rule as viewFullAnalysis.
     * Otherwise leaving asks for confirmation, and the round is logged when the draft is
     * unfinished.
     */
    @Override
    public void onBackPressed() {
        if (draftIsCompleted) {
            int draftCount = ConfigureMockDraftActivity.getConfigValue(this, "Count_Draft");
            boolean rateNever = ConfigureMockDraftActivity.getConfigValue(this, "RateNever") > 0;
                if (!rateNever && (draftCount == 5 || draftCount % 15 == 0)) {
                    RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
                    ratingDialogFragment.setActivity(this);
                    ratingDialogFragment.show(getSupportFragmentManager(), "");
                    ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", draftCount + 1);
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("Are you sure you want to exit this draft?")
                        .setCancelable(false)
                        .setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        finishSimulator();
                                    }
                                }
                        )
                        .setNegativeButton("No", null)
                        .show();
            }
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit this draft?")
                    .setCancelable(false)
                    .setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    Helpers.logFirebaseEvent(firebasePrefix + "draft_exit_round_" + round, actv);
                                    finishSimulator();
                                }
                            }
                    )
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    /**
     * When the activity was started for a result (requestCode 1), it returns RESULT_OK to the
     * caller. Otherwise it opens the main activity with the simulator result code and finishes.
     */
    public void finishSimulator() {
        if (requestCode == 1) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        setResult(ActivityResultCodes.SIMULATOR, intent);
        startActivity(intent);
        finish();
    }

    /**
     * The options map to 15, 30, 60, 90 and 120 seconds, and No Clock maps to 0. The choice is
     * saved as "Clk", and startTimer applies it, with 0 stopping the clock.
     */
    protected void showClockSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
        builder.setTitle("Set Clock Settings...");
        builder.setCancelable(false);
        builder.setItems(new String[]{"15 seconds", "30 seconds", "1 minute", "90 seconds", "2 minutes", "No Clock"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        draftClock = 15;
                        break;
                    case 1:
                        draftClock = 30;
                        break;
                    case 2:
                        draftClock = 60;
                        break;
                    case 3:
                        draftClock = 90;
                        break;
                    case 4:
                        draftClock = 120;
                        break;
                    default:
                        draftClock = 0;
                        break;
                }
                ConfigureMockDraftActivity.setConfigValue(SimulatorActivity.this, "Clk", draftClock);
                startTimer();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows the search box, focuses it and forces the keyboard open.
     */
    public void menuSearchPlayer(MenuItem item) {
        findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.playerSearch)).requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard and search box, clears the text and reselects the last player tab.
     * Selecting that tab can fire the tab listener, which calls hideSearch again. That inner call
     * reselects a tab that is already selected, which only reaches the empty onTabReselected, so
     * the chain ends.
     */
    private void hideSearch() {
        AutoCompleteTextView searchText = findViewById(R.id.playerSearch);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        findViewById(R.id.llSearch).setVisibility(View.GONE);
        searchText.setText("");
        playerTabs.getTabAt(playerTabSelectedView).select();
    }

    /**
     * Each menu override asks for confirmation and only then delegates to the inherited handler.
     */
    @Override
    public void menuStartMainMenu(final MenuItem item) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimulatorActivity.super.menuStartMainMenu(item);
                            }
                        }
                )
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void menuStartMockDraft(final MenuItem item) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimulatorActivity.super.menuStartMockDraft(item);
                            }
                        }
                )
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void menuCheatSheet(final MenuItem item) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimulatorActivity.super.menuCheatSheet(item);
                            }
                        }
                )
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void menuLeagues(final MenuItem item) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimulatorActivity.super.menuLeagues(item);
                            }
                        }
                )
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void menuLogin(final MenuItem item) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimulatorActivity.super.menuLogin(item);
                            }
                        }
                )
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void menuLogout(final MenuItem item) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimulatorActivity.super.menuLogout(item);
                            }
                        }
                )
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void menuUpgrade(final MenuItem item) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit this draft?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimulatorActivity.super.menuUpgrade(item);
                            }
                        }
                )
                .setNegativeButton("No", null)
                .show();
    }

    private boolean checkRankingsInCache() {
        ConfigUtils.isMLB();
        return true;
    }

    /**
     * Binds the round, pick, clock and title views that updateTitleBar, setTimer and startTimer
     * write to. The settings icon opens the right drawer, and the close icon acts like Back.
     */
    public void initToolbar(){
        Toolbar toolbar = findViewById(R.id.simulator_toolbar);
        this.navRoundText = toolbar.findViewById(R.id.round_count_tv);
        this.navOverallPickText = toolbar.findViewById(R.id.pick_placement_tv);
        this.navClockText = toolbar.findViewById(R.id.clock_tv);
        this.navTitleText = toolbar.findViewById(R.id.nav_title);
        final ImageView navSettings = toolbar.findViewById(R.id.nav_settings);
        navSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        toolbar.setContentInsetsAbsolute(0,0);
        toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_black, getTheme()));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView closeToolbar = findViewById(R.id.nav_close);
        closeToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * The tab order here must match the position switch in defaultTabListener.
     */
    private void setTabLayout(){
        tabLayout = findViewById(R.id.tabIndicator);
        tabLayout.addTab(tabLayout.newTab().setText("Players"));
        tabLayout.addTab(tabLayout.newTab().setText("Rosters"));
        tabLayout.addTab(tabLayout.newTab().setText("Draft Log"));
        tabLayout.addTab(tabLayout.newTab().setText("Predictor"));
        tabLayout.addOnTabSelectedListener(defaultTabListener);
    }

    /**
     * Callback from the clock settings list, receiving the index of the tapped row.
     */
    public interface OnClockClickListener {
        void onClick(int position);
    }

    /**
     * Shows only the standings fragment. selectedView is set to 3, the same code the predictor
     * uses.
     */
    private void showStandings() {
        selectedView = 3;
        findViewById(R.id.noInternetTv).setVisibility(View.GONE);
        findViewById(R.id.position_list_layout).setVisibility(View.GONE);
        findViewById(R.id.players_tabs).setVisibility(View.GONE);
        findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
        findViewById(R.id.rostersLayout).setVisibility(View.GONE);
        findViewById(R.id.draftLogLayout).setVisibility(View.GONE);
        findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);
        findViewById(R.id.analyzerLayout).setVisibility(View.GONE);
        findViewById(R.id.standings_fragment).setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the four tabs with the post-draft set and hands routing to postAnalysisTabListener,
     * so no position is handled by both listeners.
     */
    protected void setDraftAnalysisTab() {
        TabLayout layout = findViewById(R.id.tabIndicator);
        layout.removeAllTabs();
        layout.removeOnTabSelectedListener(defaultTabListener);
        layout.addTab(layout.newTab().setText("Grade"));
        layout.addTab(layout.newTab().setText("Standings"));
        layout.addTab(layout.newTab().setText("Rosters"));
        layout.addTab(layout.newTab().setText("Draft Log"));
        layout.addOnTabSelectedListener(postAnalysisTabListener);
    }

    /**
     * Tab 0 starts tinted blue; selected tabs are tinted blue and unselected ones grey. Positions
     * 0 and 1 store the choice in playerTabSelectedView, which hideSearch restores; position 2
     * opens search without changing it.
     */
    private void setPlayerTabs() {
        playerTabs = findViewById(R.id.players_tabs);
        playerTabs.addTab(playerTabs.newTab().setText("Suggested").setIcon(R.drawable.ic_bulb_icon));
        playerTabs.addTab(playerTabs.newTab().setText("Cheat Sheet").setIcon(R.drawable.ic_sheet));
        playerTabs.addTab(playerTabs.newTab().setText("Search").setIcon(R.drawable.ic_search_black_48dp));

        playerTabs.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP);

        playerTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon()!=null) tab.getIcon().setColorFilter(getResources().getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP);
                if (tab.getPosition()==0) {
                    playerTabSelectedView = 0;
                    showSuggestedPlayers();
                    hideSearch();
                } else if (tab.getPosition()==1) {
                    playerTabSelectedView = 1;
                    showCheatSheet();
                    hideSearch();
                } else if (tab.getPosition()==2) {
                    menuSearchPlayer(null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon()!=null) tab.getIcon().setColorFilter(getResources().getColor(R.color.tab_grey), PorterDuff.Mode.SRC_ATOP);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void showCheatSheet() {
        findViewById(R.id.csHeader).setVisibility(View.VISIBLE); // sticky
        findViewById(R.id.csHeader).setTag("sticky"); // sticky

        findViewById(R.id.layoutPlayers).setVisibility(View.VISIBLE);
        findViewById(R.id.players_tabs).setVisibility(View.VISIBLE);
        findViewById(R.id.playerQueueLayout).setVisibility(draftIsCompleted? View.GONE : View.VISIBLE);
        findViewById(R.id.analyzerLayout).setVisibility(draftIsCompleted? View.VISIBLE : View.GONE);
        findViewById(R.id.position_list_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.recyclerView).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewHeader).setTag(""); // not sticky
    }

    public void showSuggestedPlayers() {
        findViewById(R.id.position_list_layout).setVisibility(draftIsCompleted? View.GONE : View.VISIBLE);
        findViewById(R.id.players_tabs).setVisibility(View.VISIBLE);
        findViewById(R.id.playerQueueLayout).setVisibility(draftIsCompleted? View.GONE : View.VISIBLE);
        findViewById(R.id.analyzerLayout).setVisibility(draftIsCompleted? View.VISIBLE : View.GONE);
        findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
        findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewHeader).setTag(""); // not sticky
        findViewById(R.id.position_list_layout).setTag("sticky");

        findViewById(R.id.csHeader).setVisibility(View.GONE);
        findViewById(R.id.csHeader).setTag(""); // not sticky

        findViewById(R.id.layoutPlayers).setVisibility(View.GONE);
    }

    /**
     * Displays m:ss (75 gives 1:15, 9 gives 0:09) and schedules itself on clockHandler one second
     * later with sec - 1; at 0 it calls forcePick instead. Stopping the countdown means clearing
     * clockHandler's callbacks, as startTimer and onResume do.
     */
    @Override
    public void setTimer(final int sec) {
        last_time = sec;
        if (navClockText!=null) {
            navClockText.setText("" + (sec/60)+":"+((sec%60<10)? "0":"")+(sec%60));
            navClockText.setVisibility(View.VISIBLE);
        }
        if (sec > 0){
            // count down once per second
            clockHandler.postDelayed(new Runnable(){
                public void run(){
                    setTimer(sec-1);
                }
            }, 1000L);
        } else {
            forcePick();
        }
    }

    /**
     * The drawer list offers 30, 60, 90 and 120 seconds. The highlighted row is the one equal to
     * draftClock, or index 1 when none matches. Tapping a row saves it as "Clk" and restarts the
     * clock, and the switch turns the clock off (0) or back to the saved "Clk" value.
     */
    private void initClockSettingsLayout() {
        clockSettingsLayout = findViewById(R.id.nav_draft_clock_layout);
        draftSettingsLayout = findViewById(R.id.nav_draft_settings_layout);

        final TextView currentClockText = (TextView) findViewById(R.id.current_clock_setting);

        final List<Integer> clockSettings = Arrays.asList(30, 60, 90, 120);
        int index = 1;
        for (int i = 0; i < clockSettings.size(); i++) {
            int setting = clockSettings.get(i);
            if (draftClock == setting) {
                index = i;
            }
        }

        currentClockText.setText(draftClock+" seconds");
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.clock_settings_rv);
        SimulatorClockSettingsAdapter adapter = new SimulatorClockSettingsAdapter(this, clockSettings, index, new OnClockClickListener() {
            @Override
            public void onClick(int position) {
                draftClock = clockSettings.get(position);
                currentClockText.setText(String.valueOf(clockSettings.get(position)) + " seconds");
                ConfigureMockDraftActivity.setConfigValue(SimulatorActivity.this, "Clk", draftClock);
                startTimer();

                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final Switch clockSwitch = findViewById(R.id.clock_switch);
        // The switch starts in the on position whatever draftClock holds.
        clockSwitch.setEnabled(true);
        clockSwitch.setChecked(true);

        clockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    draftClock = ConfigureMockDraftActivity.getConfigValue(SimulatorActivity.this, "Clk");
                    currentClockText.setText(draftClock+" seconds");
                    startTimer();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    draftClock = 0;
                    currentClockText.setText(draftClock+" seconds");
                    startTimer();
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        if (navigationView != null) {
            View backView = (ImageView)navigationView.findViewById(R.id.ic_back_clock);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    draftSettingsLayout.setVisibility(View.VISIBLE);
                    clockSettingsLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Switches the drawer from its main settings to the clock panel; the back icon wired in
     * initClockSettingsLayout switches back.
     */
    public void onDraftClockClick(View view) {
        draftSettingsLayout.setVisibility(View.GONE);
        clockSettingsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a help page in a WebView inside a dialog; links that are tapped load in the same
     * WebView.
     */
    public void onDrawerGetHelp(View view) {
        // Build the dialog and set up the button click handlers
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Create main level of hierarchy
        TextView tv = new TextView(this);
        tv.setText("Help / Information");
        tv.setPadding(10, 10, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(20);
        builder.setCustomTitle(tv);

        // Create webview
        WebView wv = new WebView(this);
        wv.loadUrl("http:\\help.example/faq/android_mock_draft_mlb.html");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        builder.setView(wv);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        // Create AlertDialog and Show
        builder.show();
    }

    /**
     * Relaunches this activity with the same intent plus "fromRestart". For a restored mock,
     * onCreate then trims the picks back to before the user's first turn.
     */
    public void onNavigationRestartDraft(View view) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to restart this draft?")
                .setCancelable(false)
                .setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Helpers.logFirebaseEvent(firebasePrefix + "draft_restart", actv);
                        Intent intent = getIntent();
                        intent.putExtra("fromRestart", true);
                        finish();
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {

                    }
                });
        builder.show();
    }

    /**
     * Rebuilds the standings container from jsonString, with one "Overall" section or separate
     * Starters and Bench sections. Each section updates the analyzer for its key, then adds a
     * divider between sections, a title, a shadow strip and a TableLayout whose third column
     * stretches. A response without a "standings" object throws at getJSONObject, and that section
     * is skipped.
     */
    public void printStandingsNFL(boolean byStartOrBench, RotoAnalyzer rotoAnalyzer) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayoutStandings);
        linearLayout.removeAllViews();

        String[] titles = {"Overall"};
        String[] positions = {"Overall"};
        if (byStartOrBench) {
            titles = new String[] {"Starters","Bench"};
            positions = new String[] {"Starters","Bench"};
        }

        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTextView.setMargins((int) (15 * scaledDensity), (int) (5 * scaledDensity), 0, (int) (5 * scaledDensity));

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String position = positions[i];

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject.getJSONObject("standings");

                rotoAnalyzer.updateFromJSONNFL(jsonObject, "standings", position, "score");


                if (i != 0) {
                    // add ruler
                    RelativeLayout ruler = new RelativeLayout(this);
                    ruler.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 1)));
                    ruler.setBackgroundColor(Color.parseColor("#dcdcdc"));
                    linearLayout.addView(ruler);
                }

                TextView titleTextView = new TextView(this);
                titleTextView.setTextSize(10);
                titleTextView.setText(title);
                titleTextView.setTextColor(Color.parseColor("#9b9b9b"));
                titleTextView.setTypeface(null, Typeface.BOLD);
                titleTextView.setLayoutParams(paramsTextView);
                linearLayout.addView(titleTextView);

                // add shadow
                RelativeLayout rl = new RelativeLayout(this);
                rl.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 5)));
                rl.setBackgroundResource(R.drawable.research_shadow_bg);
                linearLayout.addView(rl);

                // layout for the table to go in
                final TableLayout tableLayout = new TableLayout(this);
                // let the third column stretch
                tableLayout.setColumnStretchable(2, true);

                // add it to the linear layout
                linearLayout.addView(tableLayout);

                // add margins around it
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int) (scaledDensity * 15), (int) (scaledDensity * 0), (int) (scaledDensity * 15), (int) (scaledDensity * 5));
                tableLayout.setLayoutParams(params);
            } catch (JSONException e) {}
        }
    }

    /**
     * MLB counterpart. The sections Overall, Hitters and Pitchers (or Starters and Bench) read
     * analyzer data under Team, Hitters and Pitchers (or Starters and Bench), and each title shows
     * the section's label from positions.
     */
    public void printStandingsMLB(boolean byStartOrBench, RotoAnalyzer rotoAnalyzer) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayoutStandings);
        linearLayout.removeAllViews();

        String[] titles = {"TeamAverages", "HittersAverages", "PitchersAverages"};
        String[] positions = {"Overall", "Hitters", "Pitchers"};
        String[] keys = {"Team", "Hitters", "Pitchers"};
        if (byStartOrBench) {
            titles = new String[] {"StartersAverages", "BenchAverages"};
            positions = new String[] {"Starters", "Bench"};
            keys = new String[] {"Starters", "Bench"};
        }

        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTextView.setMargins((int) (15 * scaledDensity), (int) (5 * scaledDensity), 0, (int) (5 * scaledDensity));

        for (int i = 0; i < titles.length; i++) {
            String position = positions[i];
            String key = keys[i];

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject.getJSONObject("standings");

                rotoAnalyzer.updateFromJSON(jsonObject, key, "Sums", "standings", "score");

                if (i != 0) {
                    // add ruler
                    RelativeLayout ruler = new RelativeLayout(this);
                    ruler.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 1)));
                    ruler.setBackgroundColor(Color.parseColor("#dcdcdc"));
                    linearLayout.addView(ruler);
                }

                TextView titleTextView = new TextView(this);
                titleTextView.setTextSize(10);
                titleTextView.setText(position);
                titleTextView.setTextColor(Color.parseColor("#9b9b9b"));
                titleTextView.setTypeface(null, Typeface.BOLD);
                titleTextView.setLayoutParams(paramsTextView);
                linearLayout.addView(titleTextView);

                // add shadow
                RelativeLayout rl = new RelativeLayout(this);
                rl.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 5)));
                rl.setBackgroundResource(R.drawable.research_shadow_bg);
                linearLayout.addView(rl);

                // layout for the table to go in
                final TableLayout tableLayout = new TableLayout(this);
                // let the third column stretch
                tableLayout.setColumnStretchable(2, true);

                // add it to the linear layout
                linearLayout.addView(tableLayout);

                // add margins around it
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int) (scaledDensity * 15), (int) (scaledDensity * 0), (int) (scaledDensity * 15), (int) (scaledDensity * 5));
                tableLayout.setLayoutParams(params);
            } catch (JSONException e) {}
        }
    }

    /**
     * Option 0 prints all drafted players and option 1 starters against bench, for the current
     * sport; the selection starts at 0.
     */
    public void createStandingsSpinner(final RotoAnalyzer rotoAnalyzer) {
        String[] arraySpinner = new String[] {
                "All Drafted Players", "Starters vs. Bench"
        };
        Spinner standingsSpinner = (Spinner) findViewById(R.id.standingsSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        standingsSpinner.setAdapter(adapter);
        standingsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    if (ConfigUtils.isMLB()) {
                        printStandingsMLB(false, rotoAnalyzer);
                    } else {
                        printStandingsNFL(false, rotoAnalyzer);
                    }
                } else {
                    if (ConfigUtils.isMLB()) {
                        printStandingsMLB(true, rotoAnalyzer);
                    } else {
                        printStandingsNFL(true, rotoAnalyzer);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        standingsSpinner.setSelection(0);
    }

	/**
	 * Shows progress as "player/total". When done, it dismisses the dialog and recreates the
	 * activity so that onCreate runs again.
	 */
	class CalculateRankingsTask extends AsyncTask<Object, Long, Integer> {

		public CalculateRankingsTask() {
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Integer doInBackground(Object[] params) {
			ConfigUtils.isMLB();

			return 1;
		}

		@Override
		protected void onProgressUpdate(Long... newPlayers) {
			long player = newPlayers[0];
			long total = newPlayers[1];

			if (progressDialog != null) {
				progressDialog
						.setMessage("Calculating expert rankings for custom scoring: " + player + "/" + total);
			}
		}

		protected void onPostExecute(Integer result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			SimulatorActivity.this.recreate();
		}

	}

	/**
	 * Reassigns a drafted player to another team. The list shows every drafter, with the user's
	 * entry labelled YOU, and preselects the current owner; the user's entry stays selected when
	 * the user is the owner. OK moves the player, updates the draft log entry's team, and redraws
	 * the log, rosters, cheat sheet and title. Players that no drafter owns get no dialog.
	 */
	protected void movePlayer(final FantasyPlayer player, final DraftPick draftPick) {
		String[] draftersName = new String[drafters.size()];
		final DraftRobot playersOriginalTeam = findPlayersDraftTeam(player.getFpId());
		int selectedix = this.userPos;
		for (int i = 0; i < drafters.size(); i++) {
			if (userPos == i) {
				draftersName[i] = "YOU";
			} else {
				int teamId = drafters.get(i).teamId;
				if (playersOriginalTeam != null && teamId == playersOriginalTeam.teamId) {
					selectedix = i;
				}
				draftersName[i] = drafters.get(i).getName();
			}
		}
		if (playersOriginalTeam != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					new ContextThemeWrapper(this, R.style.NewTheme));
			builder.setTitle(player.getFullName() + " drafted By...");
			builder.setCancelable(true);
			builder.setSingleChoiceItems(draftersName, selectedix,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					})
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SportCache.getCache("nfl");
							ListView lw = ((AlertDialog) dialog).getListView();
							int checkedItem = lw.getCheckedItemPosition();
							playersOriginalTeam.removePlayer(player);
							DraftRobot drafter = drafters.get(checkedItem);
							drafter.addPlayer(player);
							// The DraftPick shown in the log is updated in place with the new
							// team's name and id.
							draftPick.teamName = drafter.getName();
							draftPick.setTeamId(drafter.teamId);
							refreshSuggestions();
							draftLogAdapter = new DraftLogAdapter(actv,
									displayedPicks);
							draftLogAdapter.isManual=isManual;
							listDraftLog.setAdapter(draftLogAdapter);
							fillRosterView();
							fillCheatSheet();
							updateTitleBar();
						}
					}).setNegativeButton("Cancel", null);

			builder.create();
			builder.show();
		}

	}

	/**
	 * Returns the first drafter whose roster contains the id, or null.
	 */
	private DraftRobot findPlayersDraftTeam(long playerId) {
		for (DraftRobot d : drafters) {
			if (d.getPlayers().contains(playerId)) {
				return d;
			}
		}
		return null;
	}

	private void setNewRankingsForAllDrafters(List<DraftRobot> drafters) {
	}

	@Override
	public void addPlayer(String playerId) {
	}

	@Override
	public void draftPlayer(String playerId) {
	}

	protected void loadCheatSheets() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	public void showCrossOutOptions(FantasyPlayer player) {

	}

	@Override
	public void starPlayer(String playerId) {
	}

	/**
	 * Auto-drafts every remaining pick off the UI thread. Each pick is published as (player id,
	 * round, pick in round) so that onProgressUpdate prints it and refreshes the logs.
	 * onPostExecute then clears the gate and shows the analysis.
	 */
	class AutoPickTask extends AsyncTask<Object, Long, Integer> {

		private Long lastPickId;

		public AutoPickTask() {
		}

		@Override
		protected void onPreExecute() {
			findViewById(R.id.pickAnimationModal).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.pickAnimationTitle))
					.setText("Simulating remaining picks...");
			// Set here so that draft and autopick stay blocked until onPostExecute runs.
			roundAnimationComplete = false;
			if (tvProcessing != null) {
				LinearLayout ll = (LinearLayout) findViewById(R.id.draftLogLayout);
				ll.removeView(tvProcessing);
				tvProcessing = null;
			}
		}

		@Override
		protected Integer doInBackground(Object[] params) {
			// The user's current pick is made first, and the loop then runs until the draft
			// order's total number of picks is logged.
			SportCache cache = SportCache.getCache(sport);

			if (scheduledDraft != null) {
				long pick = scheduledDraft.getDraftOrder().getPosInRound(pickLog.size());
				round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
				Long player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
						drafters.get(userPos), round, totalRounds, drafters.size(), scheduledDraft);

				publishProgress(player, (long) round, pick);
				while (pickLog.size() < scheduledDraft.getDraftOrder().getTotalPicks()) {
					int teamId = scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
					pick = scheduledDraft.getDraftOrder().getPosInRound(pickLog.size());
					round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
					FantasyPlayer keeper = scheduledDraft.getKeeperAtPosition(pickLog.size());

					// Keepers fill their slots without a robot pick, and continue reads the next
					// slot from the new log size.
					if (keeper != null) {
						SimulatorActivity.insertKeeper(keeper, pickLog, takenPlayers,
								SimulatorActivity.getDrafterForTeamId(drafters, teamId));
						continue;
					}
					List<Long> topFromDismissed = new ArrayList<Long>();
					// For the user's own picks, still-dismissed players are marked as taken for
					// that pick and unmarked afterwards. The auto-pick thus respects dismissals
					// without removing those players from the pool.
					if (drafters.get(userPos).getTeamId() == teamId) {
						for (Long dismissedId : dismissedPlayers.keySet()) {
							if (round < dismissedPlayers.get(dismissedId)
									&& !takenPlayers.contains(dismissedId)) {
								topFromDismissed.add(dismissedId);
							}
						}
						takenPlayers.addAll(topFromDismissed);
					}
					player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
							SimulatorActivity.getDrafterForTeamId(drafters, teamId), round,
							totalRounds, drafters.size(), scheduledDraft);
					if (drafters.get(userPos).getTeamId() == teamId) {
						takenPlayers.removeAll(topFromDismissed);
						lastPickId = player;
					}
					publishProgress(player, (long) round, pick);
				}
				draftIsCompleted = true;
				supportInvalidateOptionsMenu();
			} else {
				if (teamCount > 0) {
					long pick;
					pick = (pickLog.size() % teamCount) + 1;
					Long player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
							drafters.get(userPos), round, totalRounds, drafters.size(),
							scheduledDraft);
					publishProgress(player, (long) round, pick);
					int dir;
					int drafterIx;

					// Round 0 starts from drafter 0, moving forward in round 1. Otherwise the
					// direction follows the round's parity (odd forward, even backward), and the
					// walk starts next to the user.
					if (round == 0) {
						round = 1;
						drafterIx = 0;
						dir = 1;
					} else {
						if ((round % 2) == 0) {
							dir = -1;
						} else {
							dir = 1;
						}
						drafterIx = userPos + dir;
					}

					// snake order: walk the teams in one direction, then turn around
					while (!draftIsCompleted) {
						// Walks the drafters in the current direction until the index leaves the
						// range. dir then flips, and one step brings the index back in, so the end
						// team picks twice in a row. With 4 teams, a forward walk ends at index 4,
						// which becomes 3, and team 3 opens the backward round.
						for (; drafterIx >= 0 && drafterIx < teamCount; drafterIx += dir) {
							List<Long> topFromDismissed = new ArrayList<Long>();
							if (drafterIx == userPos) {
								for (Long dismissedId : dismissedPlayers.keySet()) {
									if (round < dismissedPlayers.get(dismissedId)
											&& !takenPlayers.contains(dismissedId)) {
										topFromDismissed.add(dismissedId);
									}
								}
								takenPlayers.addAll(topFromDismissed);
							}

							pick = (pickLog.size() % teamCount) + 1;
							player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
									drafters.get(drafterIx), round, totalRounds, drafters.size(),
									scheduledDraft);
							if (drafterIx == userPos) {
								takenPlayers.removeAll(topFromDismissed);
								lastPickId = player;
							}

							publishProgress(player, (long) round, pick);
						}

						dir = -dir;

						drafterIx += dir;
						// Completion is checked once per full sweep, after the round that reaches
						// positions.size().
						if (round >= positions.size()) {
							draftIsCompleted = true;
							supportInvalidateOptionsMenu();
						}
						round++;

					}
				}
			}
			// The draft counter is updated with the final round and completion state.
			if (draftCounter != null) {
				draftCounter.increment(dcId, round, draftIsCompleted);
				draftCounter.writePreferences(SimulatorActivity.this);
			}
			return round;
		}

		/**
		 * Runs on the UI thread for each published pick. picks[1] and picks[2] are the round and
		 * the slot, and the line is marked as the user's when the user's roster holds the player.
		 */
		protected void onProgressUpdate(Long... picks) {
			SportCache cache = SportCache.getCache(sport);
			Long player = picks[0];
			FantasyPlayer p = cache.getPlayerFromId(player);
			if (p != null) {
				boolean userTeam = drafters.get(userPos).getPlayers().contains(p.getFpId());

					printPlayerLine(picks[1].intValue(), picks[2].intValue(), p, userTeam, false);
				if (draftLogAdapter != null) {
					findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
					draftLogAdapter.notifyDataSetChanged();
				}
				if (draftLogAdapterModal != null) {
					draftLogAdapterModal.notifyDataSetChanged();
				}
			}
		}

		protected void onPostExecute(Integer roundsCompleted) {
			roundAnimationComplete = true;
			findViewById(R.id.pickAnimationModal).setVisibility(View.GONE);
            SportCache cache = SportCache.getCache(sport);
            cache.getPlayerFromId(lastPickId);
			fillRosterView();
			showAnalysis();
		}

	}
}
