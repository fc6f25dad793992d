package com.evdenor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.QueueCardAdapter;
import com.evdenor.android.ui.RatingDialogFragment;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftRobot;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

    public int requestCode = 0;

    private AbstractDraftActivity actv;
    private QueueCardAdapter cardAdapter;

    public List<FantasyPlayer> suggestedPlayers = new ArrayList<>();
    public List<FantasyPlayer> manualSuggestedPlayers = new ArrayList<>();
    /**
     * Ids shown as cards or added by the user; suggestPlayers never offers them again.
     */
    private Set<Long> alreadySuggestedPlayers = new HashSet<>();
    protected String jsonString = "";
    public String firebasePrefix = "mock";


    DrawerLayout drawerLayout;
    TabLayout tabLayout;
    TabLayout playerTabs;
    protected int totalRounds;
    /**
     * Ids computed but not yet shown, served first-in first-out by single-card requests.
     */
    private List<Long> suggestionBacklog = new ArrayList<>();
    private List<Double> topBattingStats = new ArrayList<>();

    public List<Double> getTopBattingStats() {
        return topBattingStats;
    }

    /**
     * With no overall ranking cached for this sport and scoring type, suggestions cannot be built,
     * so the user is sent to the main screen.
     */
    public void suggestMore(View view) {
        Helpers.logFirebaseEvent(firebasePrefix + "suggest_another_player_tap", actv);
        if (SportCache.getCache(sport).getEcr("Overall", scoringType) == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Returns nothing and changes nothing unless userPos indexes into drafters. A request for one
     * card is served from the backlog when it has entries. Otherwise it computes four, shows one
     * and backlogs three. For example, with an empty backlog, count 1 fills fps with up to 4
     * players: the first becomes a card and the next three calls pop ids from the backlog without
     * running the robot.
     */
    public void suggestPlayers(int count, String positionFilter) {
        if(drafters == null || userPos < 0 || userPos >= drafters.size()){
            return;
        }
        // Resolved once, on the first call: the scheduled draft's round count if positive, else
        // one round per roster position.
        if(totalRounds <= 0){
            totalRounds = (scheduledDraft != null && scheduledDraft.getTotalRounds() > 0)? scheduledDraft.getTotalRounds() : positions.size();
        }
        String pos = positionFilter;
        // "ALL" and "Overall" in any case mean no position filter.
        if (positionFilter != null && (positionFilter.equalsIgnoreCase("ALL") || positionFilter.equalsIgnoreCase("Overall"))) {
            pos = null;
        }
        SportCache cache = SportCache.getCache(sport);
        int suggestionCount = count;
        if (count == 1) {
            // A single suggestion is served from the backlog when one is available
            if (!suggestionBacklog.isEmpty()) {
                // Backlog ids move to alreadySuggestedPlayers so they are not computed again.
                Long longValue = suggestionBacklog.get(0);
                suggestionBacklog.remove(0);
                alreadySuggestedPlayers.add(longValue);
                suggestedPlayers.add(cache.getPlayerFromId(longValue));
                if (cardAdapter != null) {
                    cardAdapter.notifyItemInserted(suggestedPlayers.size());
                }
                return;
            }
            suggestionCount = 4;
        }

        List<FantasyPlayer> fps = new ArrayList<>();

        DraftRankings robotRankings = this.drafters.get(this.userPos).getRankings();
        // NFL rankings are backfilled with the DST and K rankings so the robot can still suggest
        // those positions.
        if (robotRankings != null && ConfigUtils.isNFL()) {
            List<DraftRankings> drs = new ArrayList<>();
            drs.add(cache.getEcr("DST", 1));
            drs.add(cache.getEcr("K", 1));
            robotRankings = robotRankings.backFill(drs);
        }

        // Excluded from suggestions: taken players, players already suggested, and dismissed
        // players whose stored round is still ahead of the current round. A dismissal lapses once
        // round reaches its stored value, or as soon as the player is taken.
        Set<Long> usedPlayers = new HashSet<>();
        usedPlayers.addAll(takenPlayers);
        usedPlayers.addAll(alreadySuggestedPlayers);
        for (Long playerId : dismissedPlayers.keySet()) {
            if (round < dismissedPlayers.get(playerId) && !takenPlayers.contains(playerId)) {
                usedPlayers.add(playerId);
            }
        }

        // Both are built from the same backfilled rankings. robot is the one picked with, while
        // dummy only answers the roster check below.
        DraftRobot robot = this.drafters.get(this.userPos).copyWithRankings(robotRankings);
        DraftRobot dummy = this.drafters.get(this.userPos).copyWithRankings(robotRankings);
        // Plain ranking order is used when a position filter is set or the drafter has no players
        // yet. Otherwise the robot's own pick logic simulates successive picks.
        if ((pos != null || robot.getPlayers().isEmpty()) && robot.getRankings() != null && robot.getRankings().getPlayerIDs() != null) {
            int currentSuggestionCount = 0;
            int i = 0;
            while (i < robot.getRankings().getPlayerIDs().size()) {
                long playerId = robot.getRankings().getPlayerIDs().get(i);
                if (!(playerId == -1 || takenPlayers.contains(playerId) || alreadySuggestedPlayers.contains(playerId) || usedPlayers.contains(playerId))) {
                    FantasyPlayer fp = cache.getPlayerFromId(playerId);
                    // A player is skipped when not in the cache, outside the selected universe
                    // (only checked when universe > 0), or not eligible at the filtered position.
                    if (!(fp == null || (universe > 0 && !fp.isInUniverse(this.sport, this.universe)) || (pos != null && !fp.isEligibleAt(this.sport, this.eligibilityRule, pos)))) {
                        fps.add(fp);
                        int currentSuggestionCount2 = currentSuggestionCount + 1;
                        if (currentSuggestionCount2 >= suggestionCount) {
                            break;
                        }
                        currentSuggestionCount = currentSuggestionCount2;
                    }
                }
                i++;
            }
        } else {
            int suggestionCount2 = 0;
            while (suggestionCount2 < suggestionCount) {
                // dummy is never picked with, so this test gives the same answer on every pass.
                // While the drafter still lacks a WR, RB or QB, the robot is re-copied each pass.
                // Each pick then starts from the drafter's roster rather than from any state the
                // previous pick left on the copy.
                if(needsToFillMajorRoster(dummy)){
                    robot = this.drafters.get(this.userPos).copyWithRankings(robotRankings);
                }
                // Every accepted id goes into usedPlayers, so the next performPick returns a
                // different player. The loop stops early when no player comes back.
                long playerId2 = robot.performPick(usedPlayers, cache, round, totalRounds, pickLog, teamCount, scheduledDraft, false);
                FantasyPlayer fp2 = cache.getPlayerFromId(playerId2);
                if (fp2 == null) {
                    break;
                }
                if (pos == null || fp2.isEligibleAt(sport, eligibilityRule, pos)) {
                    suggestionCount2++;
                    usedPlayers.add(fp2.getFpId());
                    fps.add(fp2);
                    // In an NFL draft's last two rounds (round >= totalRounds - 1, e.g. 15 or 16
                    // of 16), a first suggestion that is a K or DST is followed by more players
                    // with exactly the same positions string, taken in ranking order.
                    if (ConfigUtils.isNFL() && fps.size() == 1 && round >= totalRounds - 1) {
                        usedPlayers.add(playerId2);
                        if ("K".equals(fp2.getPositions()) || "DST".equals(fp2.getPositions())) {
                            int i2 = 0;
                            while (true) {
                                if (i2 >= robot.getRankings().getPlayerIDs().size()) {
                                    break;
                                }
                                Long uid = robot.getRankings().getPlayerIDs().get(i2);
                                if (!usedPlayers.contains(uid)) {
                                    FantasyPlayer kickerFp = cache.getPlayerFromId(uid);
                                    if (kickerFp != null && kickerFp.getPositions().equals(fp2.getPositions())) {
                                        fps.add(kickerFp);
                                        if (fps.size() >= suggestionCount) {
                                            break;
                                        }
                                    }
                                }
                                i2++;
                            }
                        }
                    }
                }
            }
        }
        // Only the first count players become cards; the rest are kept, in order, in the backlog.
        // When count is above 1, suggestionCount equals count, so only extra kicker or defense
        // picks can land here.
        for (int i3 = 0; i3 < fps.size(); i3++) {
            FantasyPlayer fantasyPlayer = fps.get(i3);
            if (i3 < count) {
                alreadySuggestedPlayers.add(fantasyPlayer.getFpId());
                suggestedPlayers.add(fantasyPlayer);
                if (cardAdapter != null) {
                    cardAdapter.notifyItemInserted(suggestedPlayers.size());
                }
            } else {
                suggestionBacklog.add(fantasyPlayer.getFpId());
            }
        }
    }

    /**
     * True while any of WR, RB or QB is still among the drafter's empty positions.
     */
    private boolean needsToFillMajorRoster(DraftRobot dummy) {
        return dummy.getEmptyPositions().contains("WR") || dummy.getEmptyPositions().contains("RB") || dummy.getEmptyPositions().contains("QB");
    }

    /**
     * Recording the id keeps suggestPlayers from offering this player again. The whole list is
     * refreshed because processVotes may change more than the new card.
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
     * Unlike addSuggested, this does not record the id, so suggestPlayers can still offer this
     * player.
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
     * Request 1 is the login started from viewFullAnalysis. After a successful login the analysis
     * opens at once. The stored code makes finishSimulator return RESULT_OK instead of starting
     * MainActivity.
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
     * The rating prompt takes this tap instead of the analysis when the stored draft count is 5 or
     * a multiple of 15 (0, 5, 15, 30, …) and the user has not opted out. The count is only bumped
     * here, so the prompt is not shown twice at the same value. A non-empty username counts as
     * logged in; otherwise a login dialog starts request 1.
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
                // Baseball analysis gets the JSON through a static field rather than an intent
                // extra.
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
     * After a finished draft, the same rating rule as viewFullAnalysis applies, and the prompt
     * replaces the exit dialog. Exiting before the draft ends also logs the round being left.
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
     * Started for login (request 1): return RESULT_OK to the caller and close. Otherwise go to
     * MainActivity and report ActivityResultCodes.SIMULATOR.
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

    protected void showClockSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
        builder.setTitle("Set Clock Settings...");
        builder.setCancelable(false);
        // The item index sets the clock in seconds: 15, 30, 60, 90, 120, and "No Clock" as 0. The
        // value is saved under "Clk" before the timer restarts, so it survives the dialog.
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

    public void menuSearchPlayer(MenuItem item) {
        findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.playerSearch)).requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The keyboard is hidden only when a view holds focus. The search text is cleared and the
     * previously selected player tab is reselected.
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
     * Each menu action that leaves the draft asks for confirmation before handing off to the
     * parent's version.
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

    TextView navRoundText;
    TextView navOverallPickText;
    TextView navClockText;
    TextView navTitleText;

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
        // Closing goes through onBackPressed, so the same exit confirmation and rating rules
        // apply.
        ImageView closeToolbar = findViewById(R.id.nav_close);
        closeToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void setTabLayout(){
        tabLayout = findViewById(R.id.tabIndicator);
        // The order added here sets the tab positions: Players 0, Rosters 1, Draft Log 2,
        // Predictor 3.
        tabLayout.addTab(tabLayout.newTab().setText("Players"));
        tabLayout.addTab(tabLayout.newTab().setText("Rosters"));
        tabLayout.addTab(tabLayout.newTab().setText("Draft Log"));
        tabLayout.addTab(tabLayout.newTab().setText("Predictor"));
        tabLayout.addOnTabSelectedListener(defaultTabListener);
    }

}
