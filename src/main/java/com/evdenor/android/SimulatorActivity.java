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

public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

    protected static final Logger log = Logger.getLogger();

    /**
     * Values 0 to 3 are distinct ids for what a player row shows.
     */
    public static final int SHOW_VOTES = 0;
    public static final int SHOW_STATS = 1;
    public static final int SHOW_ADP = 2;
    public static final int SHOW_SOS = 3;
    public static final String SELECTED_POSITION = "selectedPositon";

    public enum SimulatorView {
        EXPERT,
        PROJECTIONS,
        STATS,
    };

    public int requestCode = 0;
    public String currentMockDraftKey = "";

    public List<FantasyPlayer> suggestedPlayers = new ArrayList<>();
    public List<FantasyPlayer> manualSuggestedPlayers = new ArrayList<>();
    private Set<Long> alreadySuggestedPlayers = new HashSet<>();
    private List<Long> suggestionBacklog = new ArrayList<>();
    private List<Double> votes = new ArrayList<>();
    private HashMap<Long, Double> votes1 = new HashMap<>();
    private HashMap<Long, Double> votes2 = new HashMap<>();
    private HashMap<Long, Double> votes3 = new HashMap<>();
    private List<Double> percents = new ArrayList<>();

    private List<String> rankingsPositions;
    private List<Integer> statCodes;
    private List<String> statNames;
    private List<DraftRankings> rankingsList;
    private int statCodeSort;
    private List<Double> topPitchingStats = new ArrayList<>();
    private List<Double> topBattingStats = new ArrayList<>();


    private int totalVotes = 0;
    private Set<Long> playersInCheatSheet = new HashSet<>();
    private String ecrPositions = "";
    protected int totalRounds;
    protected boolean roundAnimationComplete = true;

    private String dcId = null;
    protected String selectedCheatSheetKey = "";
    public Display display;
    public DisplayMetrics metrics;
    public float screenDensity;

    public LinearLayout positions_layout;
    public RelativeLayout position_list_arrow_rl;

    public FPHorizontalScrollView scrollView;
    private QueueCardAdapter cardAdapter;
    private AbstractDraftActivity actv;
    private PlayerCardDialogFragment dialogFragment;
    private DraftCounter draftCounter;
    private DraftRankings displayedRankings;

    ProgressDialog progressDialog;
    protected InterstitialAd mInterstitialAd;
    private TextView tvProcessing;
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

    private int maxPlayersInCheatSheet = 30;

    protected String jsonString = "";

    boolean firstLoad = false;
    /**
     * Starts on the stats view until something changes it.
     */
    public SimulatorActivity.SimulatorView simView = SimulatorActivity.SimulatorView.STATS;

    public String firebasePrefix = "mock";

    ActivityNewSimulatorBinding binding;

    public boolean isManual = false;

    /**
     * Handles two kinds of intent. A SUGGESTIONS extra rebuilds the suggestion state, and the
     * reload-cheat-sheets action reloads cheat sheets. Votes and the queue card refresh after
     * either.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("SUGGESTIONS")) {
                SportCache cache = SportCache.getCache(sport);
                // The suggested set and the backlog are replaced with new objects.
                // suggestedPlayers is cleared in place, so any holder of that public list sees the
                // new contents.
                alreadySuggestedPlayers = new HashSet<>();
                suggestionBacklog = new ArrayList<Long>();
                suggestedPlayers.clear();
                // The extra holds comma-separated player ids. Ids with no player in the sport
                // cache are dropped, so suggestedPlayers can end up shorter than the id list.
                String[] fpIds = intent.getStringExtra("SUGGESTIONS").split(",");
                for (String id : fpIds) {
                    try {
                        FantasyPlayer player = cache.getPlayerFromId(Long.valueOf(id));
                        if (player != null) {
                            suggestedPlayers.add(player);
                            // Records the id from the cached player, not the raw string, so the
                            // set always matches what is in suggestedPlayers.
                            alreadySuggestedPlayers.add(player.getFpId());
                        }
                    } catch (Exception e) {
                        // ids that cannot be parsed are skipped
                    }
                }
                // The cheat sheet is filled only on the first suggestions broadcast. Later
                // broadcasts update suggestions without refilling it.
                if (!firstLoad) {
                    firstLoad = true;
                    fillCheatSheet();
                }
            } else if ("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets".equals(intent.getAction())) {
                // Reached only when the intent has no SUGGESTIONS extra. An intent carrying both
                // runs just the suggestions branch.
                loadCheatSheets();
            }
            // Runs for every intent received, including ones matching neither branch.
            SimulatorActivity.this.processVotes();
            // The adapter can still be null if a broadcast arrives before the queue cards are set
            // up.
            if (SimulatorActivity.this.cardAdapter != null) {
                SimulatorActivity.this.cardAdapter.notifyDataSetChanged();
            }
            SimulatorActivity.this.selectedView2 = 0;
        }
    };

    ArrayList<String> strengths = new ArrayList<>();
    ArrayList<String> weaknesses = new ArrayList<>();

    int time_left = -1;

    /**
     * Tab order for a draft in progress: 0 queue, 1 rosters, 2 draft log, 3 pick predictor. Any
     * other position does nothing.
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
     * Tab order after the draft differs from the default: 1 is standings, 2 rosters, 3 draft log.
     * Each tab except the queue logs an analytics event before switching.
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

    int last_time = 0;

}
