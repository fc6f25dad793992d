/*
 * Sets up and runs a simulated draft screen. One of three initDraft overloads builds the team
 * names, ids, roster slots and scoring type, then one DraftRobot per team, from a multi-user
 * draft, a mock draft or Intent extras. Each robot gets its rankings from ECR or expert lists
 * passed through getSimulatorRankings; the user's seat gets the selected cheat sheet, backfilled.
 * The shared state (pickLog, takenPlayers, drafters, displayedPicks, round) then feeds the roster
 * and pick-log views, the countdown clock, the network pick predictor and saveToIntent, which
 * writes the extras initDraft(Intent) reads back. An initDraft must run before the view, timer and
 * predictor methods, because they index drafters and positions.
 */
package com.evdenor.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evdenor.android.drafts.MockDraft;
import com.evdenor.android.drafts.MultiUserDraft;
import com.evdenor.android.ui.CircularImageView;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.DraftLogAdapter;
import com.evdenor.android.ui.RatingDialogFragment;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.OverallTemplates;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.TeamListGenerator;
import com.evdenor.draft.DraftOrder;
import com.evdenor.draft.DraftPick;
import com.evdenor.draft.DraftRobot;
import com.evdenor.draft.ScheduledDraft;
import com.evdenor.stats.ZeileProjections;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractDraftActivity extends DraftWizardActivity
{

    /**
     * Intent extra keys. saveToIntent writes most of them and initDraft(Intent) reads them back;
     * TEAM, TEAM_NAME and RANKINGS get a seat index appended, so seat 3's roster travels under
     * TEAM + 3.
     */
    public static final String DRAFT_KEY = "draftKey";
    public static final String CHEAT_SHEAT_KEY = "sheetKey";
    public static final String PICK = "pick";
    public static final String TEAM = "team";
    public static final String ROUND = "round";
    public static final String ROUND_HEADER = "RoundHeader";
    public static final String TEAM_NAME = "teamName";
    public static final String LEAGUE_TYPE = "leagueType";
    public static final String SCORING_TYPE = "scoringType";
    public static final String UNIVERSE = "universe";
    public static final String ORIGINAL_PICKS = "originalPicks";
    public static final String PICK_LOG = "pickLog";
    public static final String CLOCK = "clock";
    public static final String TEAM_COUNT = "teamCount";
    public static final String USER_POS = "userPos";
    public static final String POSITIONS_DESC = "positionDesc";
    public static final String SELECTED_RANKINGS_INDEX = "selectedRankingsIndex";
    public static final String SELECTED_SORT_INDEX = "selectedSortIndex";
    public static final String SELECTED_VIEW = "selectedView";
    public static final String SELECTED_AVAIL_INDEX = "selectedAvailIndex";
    private static final String DISMISSED_PLAYERS = "dismissedPlayers";
    public static final String ASSISTANT_PICKS = "asistantPicks";
    private static final String RANKINGS = "rankings";
    public static final String ROSTER_KEY = "rosterKey";

    private static final Logger log = Logger.getLogger();
    public static int TEAM_FONT_COLOR = Color.parseColor("#4DBDFF");
    public static int ROUND_BACKGROUND_COLOR = Color.parseColor("#282828");
    public static int BENCH_BACKGROUND_COLOR = Color.parseColor("#888888");
    protected DraftLogAdapter draftLogAdapter;
    protected DraftLogAdapter draftLogAdapterModal;
    /**
     * Player id (as a numeric string key from the server reply) to the integer value the predictor
     * returned; runPickPredictor replaces the whole map on each reply.
     */
    HashMap<String, Integer> pickPredictor;
    /**
     * Comma-separated roster slot labels; split into the positions list by every initDraft.
     */
    protected String positionDesc = "";
    /**
     * Defaults only; each initDraft overwrites them from its source.
     */
    protected int teamCount = 10;
    protected int scoringType = 1;
    /**
     * Seat index into drafters and teamNames for the user's team, or -1 when the multi-user or
     * mock setup finds no user team; several methods check the -1 case before indexing.
     */
    protected int userPos = 0;
    /**
     * Team id of the user, as opposed to the seat index in userPos.
     */
    protected int userTeamId = 0;
    /**
     * Set by each initDraft and by checkDraftKey, and reset to null at the end of initDraft when
     * it reports zero total rounds, so later null checks treat that case as an ad-hoc draft.
     */
    protected ScheduledDraft scheduledDraft = null;
    /**
     * Drafted player ids in pick order; entry i is overall pick i (0-based), which fillPicksView
     * and fillRosterView turn into a round.pick label.
     */
    protected List<Long> pickLog = new ArrayList<Long>();
    /**
     * Rows backing both draft log adapters; printPlayerLine and addDraftPickToDisplayedPicks
     * append, removeLatestPickRunnable drops the last one.
     */
    protected List<DraftPick> displayedPicks = new ArrayList<DraftPick>();
    /**
     * Player id mapped to a round number; saveToIntent carries an entry over only while that round
     * is still ahead and the player is untaken.
     */
    public Map<Long, Integer> dismissedPlayers = new HashMap<>();
    protected int universe = 0;
    /**
     * Current round; initDraft(Intent) takes it from the ROUND extra with a default of 0, or
     * derives it from the pick log when assistant picks are present.
     */
    public int round = 1;
    protected int totalRounds;
    /**
     * Screen selections that saveToIntent and initDraft(Intent) carry across restarts.
     */
    protected int selectedAvailIdx = 1;
    protected int selectedRankingsIdx = 0;
    protected int selectedSortIdx = 0;
    protected String selectedPosition = "ALL";
    protected int selectedView = 0;
    protected int selectedView2 = 0;
    protected int playerTabSelectedView = 0;
    protected String sport = "nfl";
    protected List<String> teamNames = new ArrayList<String>();
    protected List<Integer> teamIds = new ArrayList<Integer>();
    protected List<DraftRobot> drafters;
    protected List<DraftRankings> rankings = new ArrayList<DraftRankings>();
    protected ArrayList<String> positions;
    /**
     * Seconds per pick; startTimer does nothing unless this is positive.
     */
    protected int draftClock = 60;
    protected boolean isTimerOn = true;
    protected boolean draftIsCompleted = false;
    /**
     * Every player no longer available: pick log entries plus keepers and restored roster players.
     * Null until an initDraft runs, which isTaken tolerates.
     */
    public Set<Long> takenPlayers;
    /**
     * Every clock tick is posted here, so pauseTimer and startTimer can cancel the whole pending
     * chain with removeCallbacksAndMessages(null).
     */
    public Handler clockHandler = new Handler();

    /**
     * Context used for preferences, cheat sheet and league lookups; it is this activity unless
     * setRealContext swaps it.
     */
    private ContextWrapper realContext = this;

    // pick log size at the time of the last pick predictor result
    int lastPickPredictor = -1;


    public void setRealContext(ContextWrapper realContext) {
        this.realContext = realContext;
    }

    /**
     * Builds draft state from a multi-user draft. scheduledDraft is replaced before the null
     * check, so a null argument still changes it before the early return. Unlike the mock
     * overload, no earlier picks are restored here.
     */
    protected void initDraft(MultiUserDraft multiuserDraft) {
        scheduledDraft = new ScheduledDraft(multiuserDraft);

        SportCache cache = SportCache.getCache(sport);

        if (multiuserDraft == null)
            return;

        teamNames = new ArrayList<String>();

        positionDesc = multiuserDraft.getPositions();
        // The user's seat is the index of a team whose participant is the user; if several match,
        // the last one wins, and -1 remains if none does.
        userPos = -1;
        // This team-list size is overwritten a few lines below by getTeamCount(); the robot loop
        // also stops at the length of teamIds and teamNames.
        teamCount = multiuserDraft.getTeams().size();
        for (int i = 0; i < multiuserDraft.getTeams().size(); i++) {
            FantasyTeam team = (FantasyTeam) multiuserDraft.getTeams().get(i);
            teamNames.add(team.getName());
            teamIds.add(team.getId());

            if (team.participant != null && team.participant.isUser) {
                userTeamId = team.getId();
                userPos = i;
            }

        }
        teamCount = multiuserDraft.getTeamCount();


        // Scoring label to scoring type for NFL only: HALF gives 5, PPR gives 2, STD or anything
        // else gives 1. Other sports keep the current scoringType, which starts at 1.
        if (ConfigUtils.isNFL()) {
            if (multiuserDraft.getScoring().equals("HALF"))
                scoringType = 5;
            else if (multiuserDraft.getScoring().equals("PPR"))
                scoringType = 2;
            else if (multiuserDraft.getScoring().equals("STD"))
                scoringType = 1;
            else
                scoringType = 1; // default to standard

        }
        universe = multiuserDraft.getUniverse();
        selectedRankingsIdx = 0;
        selectedSortIdx = 0;
        selectedView = 0;
        positions = new ArrayList<>();
        // One slot per comma-separated label, so "QB,RB,RB,WR,BN" gives five slots; a null or
        // empty description leaves positions empty.
        if (positionDesc != null && !positionDesc.isEmpty()) {
            for (String s : positionDesc.split(",")) {
                positions.add(s);
            }
        }


        Map<String, List<Long>> picks = new HashMap<>();

        pickLog = new ArrayList<>();
        takenPlayers = new HashSet<>();
        // round is set to the number of slot labels, so a 16-slot roster starts at round 16.
        round = multiuserDraft.getPositions().split(",").length;
        draftClock = 60;


        // ECR overall rankings go through getSimulatorRankings, which hands back a reordered copy
        // for 2QB, IDP or custom leagues and the input as is otherwise.
        DraftRankings ecrRankings = getSimulatorRankings(cache.getEcr("Overall", scoringType));
        DraftRankings cheatSheetOverall = ecrRankings;

        // When the user chose a cheat sheet over ECR, its first Overall ranking is backfilled from
        // ECR so players missing from the sheet still appear; with no sheet, the ECR ranking is
        // used.
        if(!MyRankingsActivity.useECR(realContext)) {
            final CheatSheet cheatSheet = MyRankingsActivity.getSelectedCheatSheet(realContext);
            if(cheatSheet != null) {
                for(DraftRankings r : cheatSheet.getRankings()) {
                    if(r.getPositionFilter().equals("Overall")) {
                        cheatSheetOverall = r.backFill(Arrays.asList(cheatSheetOverall));
                        break;
                    }
                }
            }
        }
        DraftRankings rankings = cheatSheetOverall;

        // For NFL, DST and K rankings (always requested with scoring type 1) are backfilled into
        // the user's ranking as well.
        if (rankings != null && ConfigUtils.isNFL()) {
            List<DraftRankings> backfill = new ArrayList<>();
            backfill.add(cache.getEcr("DST", 1));
            backfill.add(cache.getEcr("K", 1));
            rankings = rankings.backFill(backfill);
        }

        // Builds the pool of rankings the computer teams draft from. robotRankings is fixed to
        // "both", so the loop runs once and only the experts branch adds anything.
        List<DraftRankings> allRankings = new ArrayList<>();
        boolean es = false;
        String robotRankings = "both";
        for (String ranking : robotRankings.split(",")) {
            if ("experts".equals(ranking)) {
                es = true;
            } else if ("ecr".equals(ranking)) {
                allRankings.add(ecrRankings);
            } else if ("both".equals(ranking)) {
                es = true;
            }
            if (es) {

                List<DraftRankings> eds = cache.getExpertsRankings(realContext, scoringType);
                eds = getSimulatorRankings(eds);
                for (DraftRankings erd : eds) {
                }
                Collections.shuffle(eds);
                // One ranking per opponent, so 12 teams want 11. With a non-empty pool the list
                // doubles until three times its size reaches the target, and only the gap is
                // filled from experts: 1 entry with 11 wanted grows 1, 2, 4 (4 * 3 = 12 >= 11),
                // then 7 experts are added.
                int available = teamCount - 1;
                if (allRankings.size() != 0) {
                    if (available < allRankings.size()) {
                        available = allRankings.size();
                    } else {
                        while (allRankings.size() * 3 < available) {
                            allRankings.addAll(allRankings);
                        }
                        available = available - allRankings.size();
                    }
                }
                // With fewer shuffled expert rankings than slots, all of them are added and the
                // round-robin below reuses them.
                if (available > 0) {
                    if (eds.size() > available) {
                        allRankings.addAll(eds.subList(0, available));
                    } else {
                        allRankings.addAll(eds);
                    }
                }
            }
            Collections.shuffle(allRankings);
        }

        // Guarantees a non-empty pool, so the modulo on allRankings.size() below never divides by
        // zero.
        if (allRankings.isEmpty()) {
            allRankings.add(ecrRankings);
        }

        // One robot per seat in team order; the loop stops at the shortest of teamCount, teamIds
        // and teamNames.
        drafters = new ArrayList<>();
        int lastAllPoIdx = 0;
        for (int i = 0; i < teamCount && i < teamIds.size() && i < teamNames.size(); i++) {
            DraftRankings teamRankings = null;
            // The user's seat takes the cheat-sheet or ECR ranking, backfilled with the cached
            // "Backfilled" ECR list when one exists.
            if (i == userPos) {
                if (rankings != null) {
                    List<DraftRankings> allDraftersRankingsList = new ArrayList<>();
                    if(cache.getEcr("Backfilled", scoringType) != null)
                        allDraftersRankingsList.add(cache.getEcr("Backfilled", scoringType));
                    teamRankings = rankings.backFill(allDraftersRankingsList);
                }
            }
            if (teamRankings == null) {
                // If the user's rankings are null, the user seat borrows the current pool entry
                // without advancing lastAllPoIdx, so the next opponent gets the same entry.
                if (i == userPos) {
                    if (rankings != null)
                        teamRankings = rankings;
                    else
                        teamRankings = allRankings.get(lastAllPoIdx % allRankings.size());
                } else {
                    // Opponents take pool entries round-robin: with 3 entries and 5 opponents they
                    // get entries 0, 1, 2, 0, 1.
                    teamRankings = allRankings.get(lastAllPoIdx % allRankings.size());
                    lastAllPoIdx++;

                }
            }
            DraftRobot robot = DraftRobot.create(teamIds.get(i), teamNames.get(i), teamRankings, sport, positions, eligibilityRule, universe, i);
            // Past picks are keyed by the team id as a string; a null robot is still added to
            // drafters, keeping list index equal to seat.
            if (robot != null && picks.containsKey(String.valueOf(robot.getTeamId()))) {
                for (Long pickId : picks.get(String.valueOf(robot.getTeamId()))) {
                    robot.addPlayer(cache.getPlayerFromId(pickId));
                }
            }
            drafters.add(robot);
        }


        // Dismissals are never carried over from a multi-user draft.
        dismissedPlayers = new HashMap<>();
        if (scheduledDraft != null && scheduledDraft.getTotalRounds() == 0) {
            scheduledDraft = null;
        }
    }


    /**
     * Builds draft state from a mock draft, including the picks already made. The draft order
     * gives one team id per overall pick, and each pick is credited to the team at that position.
     * The robot setup then follows the same ranking choice as the multi-user overload, and finally
     * the draft log rows are rebuilt.
     */
    public void initDraft(MockDraft mockDraft)
    {
        scheduledDraft = new ScheduledDraft(mockDraft);

        SportCache cache = SportCache.getCache(sport);

        if (mockDraft == null) return;


        teamNames = new ArrayList<String>();

        positionDesc = mockDraft.getPositions();
        // Team count comes from the teams list here, unlike the multi-user overload.
        teamCount = mockDraft.getTeams().size();
        for (FantasyTeam t : mockDraft.getTeams()) {
            teamNames.add(t.getName());
            teamIds.add(t.getId());
        }

        if (ConfigUtils.isNFL()) {
            if (mockDraft.getScoring().equals("HALF"))
                scoringType = 5;
            else if (mockDraft.getScoring().equals("PPR"))
                scoringType = 2;
            else if (mockDraft.getScoring().equals("STD"))
                scoringType = 1;
            else
                scoringType = 1; // default to standard

        }
        universe = mockDraft.getUniverse();
        selectedRankingsIdx = 0;
        selectedSortIdx = 0;
        selectedView = 0;
        positions = new ArrayList<>();
        if (positionDesc != null && !positionDesc.isEmpty()) {
            for (String s : positionDesc.split(",")) {
                positions.add(s);
            }
        }

        userPos = -1;

        Map<String, List<Long>> picks = new HashMap<>();
        // The order string mixes ";" and "," separators; both are normalized so every entry is one
        // pick's team id, e.g. "3,1,2;2,1,3" becomes [3, 1, 2, 2, 1, 3].
        List<String> draftOrder = Arrays.asList(mockDraft.getDraftOrder().replace(";", ",").split(","));
        for (int i = 0; i < draftOrder.size(); i++) {
            // userPos becomes the first pick index whose team id is the user's, which is the
            // user's seat in a round-one order; it stays -1 if the user's id never appears.
            if (userPos == -1 && Integer.valueOf(draftOrder.get(i)) == mockDraft.getTeamId()) {
                userPos = i;
            }
        }
        userTeamId = mockDraft.getTeamId();
        pickLog = new ArrayList<>();
        takenPlayers = new HashSet<>();
        // Pick i belongs to the team at draftOrder[i]; picks beyond the order's length are
        // ignored. Pick ids arrive as Integer and are widened to Long for the log, the taken set
        // and the per-team map.
        for (int i = 0; i < mockDraft.getPicks().size(); i++) {
            if (i < draftOrder.size()) {
                String key = draftOrder.get(i);
                if (picks.containsKey(key)) {
                    List<Long> teamPick = picks.get(key);
                    teamPick.add(Long.valueOf((Integer) mockDraft.getPicks().get(i)));
                    picks.put(key, teamPick);
                } else {
                    List<Long> teamPick = new ArrayList<>();
                    teamPick.add(Long.valueOf((Integer) mockDraft.getPicks().get(i)));
                    picks.put(key, teamPick);
                }
                pickLog.add(Long.valueOf((Integer) mockDraft.getPicks().get(i)));
                takenPlayers.add(Long.valueOf((Integer) mockDraft.getPicks().get(i)));
            }
        }
        // Unlike the multi-user overload, the round comes straight from the mock draft.
        round = mockDraft.getRound();
        draftClock = 60;


        DraftRankings ecrRankings = getSimulatorRankings(cache.getEcr("Overall", scoringType));
        DraftRankings cheatSheetOverall = ecrRankings;

        if(!MyRankingsActivity.useECR(realContext)) {
            final CheatSheet cheatSheet = MyRankingsActivity.getSelectedCheatSheet(realContext);
            if(cheatSheet != null) {
                for(DraftRankings r : cheatSheet.getRankings()) {
                    if(r.getPositionFilter().equals("Overall")) {
                        cheatSheetOverall = r.backFill(Arrays.asList(cheatSheetOverall));
                        break;
                    }
                }
            }
        }
        DraftRankings rankings = cheatSheetOverall;

        if (rankings != null && ConfigUtils.isNFL()) {
            List<DraftRankings> backfill = new ArrayList<>();
            backfill.add(cache.getEcr("DST", 1));
            backfill.add(cache.getEcr("K", 1));
            rankings = rankings.backFill(backfill);
        }

        List<DraftRankings> allRankings = new ArrayList<>();
        boolean es = false;
        String robotRankings = "both";
        for (String ranking : robotRankings.split(",")) {
            if ("experts".equals(ranking)) {
                es = true;
            } else if ("ecr".equals(ranking)) {
                allRankings.add(ecrRankings);
            } else if ("both".equals(ranking)) {
                es = true;
            }
            if (es) {
                List<DraftRankings> eds = cache.getExpertsRankings(realContext, scoringType);
                eds = getSimulatorRankings(eds);
                for (DraftRankings erd : eds) {
                }
                Collections.shuffle(eds);
                int available = teamCount - 1;
                if (allRankings.size() != 0) {
                    if (available < allRankings.size()) {
                        available = allRankings.size();
                    } else {
                        while (allRankings.size() * 3 < available) {
                            allRankings.addAll(allRankings);
                        }
                        available = available - allRankings.size();
                    }
                }
                if (available > 0) {
                    if (eds.size() > available) {
                        allRankings.addAll(eds.subList(0, available));
                    } else {
                        allRankings.addAll(eds);
                    }
                }
            }
            Collections.shuffle(allRankings);
        }

        if (allRankings.isEmpty()) {
            allRankings.add(ecrRankings);
        }

        drafters = new ArrayList<>();
        int lastAllPoIdx = 0;
        // Same seat loop as the multi-user overload, but the picks map is filled here, so each
        // robot is seeded with its earlier picks by team id.
        for (int i = 0; i < teamCount && i < teamIds.size() && i < teamNames.size(); i++) {
            DraftRankings teamRankings = null;
            if (i == userPos) {
                if (rankings != null) {
                    List<DraftRankings> allDraftersRankingsList = new ArrayList<>();
                    if(cache.getEcr("Backfilled", scoringType) != null)
                        allDraftersRankingsList.add(cache.getEcr("Backfilled", scoringType));
                    teamRankings = rankings.backFill(allDraftersRankingsList);
                }
            }
            if (teamRankings == null) {
                if (i == userPos) {
                    if (rankings != null)
                        teamRankings = rankings;
                    else
                        teamRankings = allRankings.get(lastAllPoIdx % allRankings.size());
                } else {
                    teamRankings = allRankings.get(lastAllPoIdx % allRankings.size());
                    lastAllPoIdx++;

                }
            }
            DraftRobot robot = DraftRobot.create(teamIds.get(i), teamNames.get(i), teamRankings, sport, positions, eligibilityRule, universe, i);
            if (robot != null && picks.containsKey(String.valueOf(robot.getTeamId()))) {
                for (Long pickId : picks.get(String.valueOf(robot.getTeamId()))) {
                    robot.addPlayer(cache.getPlayerFromId(pickId));
                }
            }
            drafters.add(robot);
        }

        // Rebuilds one draft-log row per restored pick, passing the overall index and the drafting
        // team id so round and pick-in-round can be derived.
        if (mockDraft.getPicks().size() > 0) {
            for (int i = 0; i < mockDraft.getPicks().size(); i++) {
                if (i < draftOrder.size()) {
                    String key = draftOrder.get(i);
                    addDraftPickToDisplayedPicks(Long.valueOf((Integer) mockDraft.getPicks().get(i)), i, Integer.valueOf(key));
                }
            }
        }



        dismissedPlayers = new HashMap<>();

        if (scheduledDraft != null && scheduledDraft.getTotalRounds() == 0) {
            scheduledDraft = null;
        }
        // The draft is over once the round passes the slot count; with 16 slots, round 17 marks it
        // completed.
        if(round > positions.size())
        {
            draftIsCompleted = true;
        }
    }

    /**
     * Appends a draft-log row for overall pick i (0-based) made by team id draftTeam. The team
     * name comes from the last robot with that id, or stays empty. Round and pick-in-round come
     * from i and the robot count: with 10 robots, i = 23 gives round 3, pick 4. Both use integer
     * division and remainder.
     */
    protected void addDraftPickToDisplayedPicks(long pId, int i, int draftTeam){
        String teamName = "";
        for(DraftRobot d: drafters)
        {
            if(d.getTeamId() == draftTeam)
            {
                teamName = d.getName();
            }
        }
        boolean inTeam = false;
        // inTeam marks picks now on the user's roster; with userPos -1 no row is marked.
        if (userPos != -1) {
            if (drafters.get(userPos).getPlayers().contains(pId))
                inTeam = true;
        }
        int totalPicks = displayedPicks.size();
        int cCurrentRound;
        int pickNumber;
        cCurrentRound = (int) Math.floor(i / drafters.size()) + 1;
        pickNumber = (i % drafters.size()) + 1;
        int nCurrentPick = pickNumber;
        DraftPick p = new DraftPick(i, pId, draftTeam, teamName);
        p.setRound(cCurrentRound);
        p.setPickInRound(nCurrentPick);
        p.setInTeam(inTeam);
        p.setKeeper(false);
        displayedPicks.add(p);
    }

    /**
     * Builds draft state from an Intent: either a saved league named by DRAFT_KEY, or ad-hoc
     * extras from a setup screen or from saveToIntent. Rosters restore from per-seat TEAM extras,
     * keepers come from the league, and assistant picks in JSON can extend the log. A null Intent
     * returns before anything changes.
     */
    public void initDraft(Intent i) {
        SportCache cache = SportCache.getCache(sport);

        if (i == null) return;

        // checkDraftKey may set scheduledDraft; whether it is set picks the league branch or the
        // extras branch below.
        checkDraftKey(i);

        teamNames = new ArrayList<String>();

        if (scheduledDraft != null) {
            positionDesc = scheduledDraft.getPositions();
            teamCount = scheduledDraft.getTeamCount();
            userPos = scheduledDraft.getUserPos();
            userTeamId = scheduledDraft.getUserTeamId();

            for (FantasyTeam t : scheduledDraft.getTeams()) {
                teamNames.add(t.getName());
                teamIds.add(t.getId());
            }

            // League scoring: PPR or an isPPR league gives 2, HALF gives 5, league type 2 with STD
            // gives 1, any other type-2 league gives 5, everything else 1.
            if ("PPR".equals(scheduledDraft.getScoringType()) || scheduledDraft.isPPR())
                scoringType = 2;
            else if ("HALF".equals(scheduledDraft.getScoringType()))
                scoringType = 5;
            else if (scheduledDraft.getLeagueType() == 2 && "STD".equals(scheduledDraft.getScoringType()))
                scoringType = 1;
            else if (scheduledDraft.getLeagueType() == 2)
                scoringType = 5;
            else
                scoringType = 1;

            universe = scheduledDraft.getUniverse();
        } else {
            // Ad-hoc setup. Team names come from TEAM_NAME + idx extras, else "My Team" for the
            // user seat, else generated names, else "Team N". Ids are 1-based seat numbers, so
            // seat 0 has id 1.
            List<String> allTeamNames = TeamListGenerator.getRandomTeamNames(sport);
            positionDesc = i.getStringExtra(POSITIONS_DESC);
            teamCount = i.getIntExtra(TEAM_COUNT, 12);
            userPos = i.getIntExtra(USER_POS, 0);
            universe = i.getIntExtra(UNIVERSE, -1);
            scoringType = i.getIntExtra(SCORING_TYPE, 1);
            // Clamps the seat into range: 10 teams with USER_POS 12 gives seat 9.
            if (userPos >= teamCount)
                userPos = teamCount - 1;
            for (int idx = 0; idx < teamCount; idx++) {
                // reuse team names passed in
                if (i.getStringExtra(TEAM_NAME + idx) != null) {
                    teamNames.add(i.getStringExtra(TEAM_NAME + idx));
                } else if (idx == userPos) {
                    teamNames.add("My Team");
                } else if (idx < allTeamNames.size()) {
                    teamNames.add(allTeamNames.get(idx));
                } else {
                    teamNames.add("Team " + (1 + idx));
                }

                teamIds.add(idx + 1);
            }

            // A USER_POS extra of -1 falls back to seat 0 so teamIds can be indexed.
            if (userPos == -1) userPos = 0;
            userTeamId = teamIds.get(userPos);
        }

        selectedRankingsIdx = i.getIntExtra(SELECTED_RANKINGS_INDEX, 0);
        selectedSortIdx = i.getIntExtra(SELECTED_SORT_INDEX, 0);
        selectedView = i.getIntExtra(SELECTED_VIEW, 0);
        positions = new ArrayList<>();
        if (positionDesc != null && !positionDesc.isEmpty()) {
            for (String s : positionDesc.split(",")) {
                positions.add(s);
            }
        }


        pickLog = new ArrayList<>();
        takenPlayers = new HashSet<>();
        List<DraftPick> savedPicks = new ArrayList<>();
        // Restores the saved pick log; those players are also marked taken.
        if (i.getLongArrayExtra(PICK_LOG) != null) {
            long[] picks = i.getLongArrayExtra(PICK_LOG);
            for (long p : picks) {
                pickLog.add(Long.valueOf(p));
                takenPlayers.add(Long.valueOf(p));
            }
        }

        DraftRankings ecrRankings = getSimulatorRankings(cache.getEcr("Overall", scoringType));

        // If the cache has no overall ECR yet, rankings are loaded once and the lookup retried; it
        // may still come back null.
        if (ecrRankings == null) {
            cache.loadRankings(this);
            ecrRankings = getSimulatorRankings(cache.getEcr("Overall", scoringType));
        }
        DraftRankings cheatSheetOverall = ecrRankings;
        if(!MyRankingsActivity.useECR(realContext)) {
            final CheatSheet cheatSheet = MyRankingsActivity.getSelectedCheatSheet(realContext);
            if(cheatSheet != null) {
                for(DraftRankings r : cheatSheet.getRankings()) {
                    if(r.getPositionFilter().equals("Overall")) {
                        // Here the cheat sheet is backfilled from the ECR ranking itself.
                        cheatSheetOverall = r.backFill(Arrays.asList(ecrRankings));
                        break;
                    }
                }
            }
        }
        DraftRankings rankings = cheatSheetOverall;

        if (rankings != null && ConfigUtils.isNFL()) {
            List<DraftRankings> backfill = new ArrayList<>();
            backfill.add(cache.getEcr("DST", 1));
            backfill.add(cache.getEcr("K", 1));
            rankings = rankings.backFill(backfill);
        }

        List<DraftRankings> allRankings = new ArrayList<>();
        boolean es = false;
        String robotRankings = "both";
        for (String ranking : robotRankings.split(",")) {
            if ("experts".equals(ranking)) {
                es = true;
            } else if ("ecr".equals(ranking)) {
                allRankings.add(ecrRankings);
            } else if ("both".equals(ranking)) {
                es = true;
            }
            if (es) {
                List<DraftRankings> eds = cache.getExpertsRankings(realContext, scoringType);
                eds = getSimulatorRankings(eds);
                for (DraftRankings erd : eds) {
                }
                Collections.shuffle(eds);
                int available = teamCount - 1;
                if (allRankings.size() != 0) {
                    if (available < allRankings.size()) {
                        available = allRankings.size();
                    } else {
                        while (allRankings.size() * 3 < available) {
                            allRankings.addAll(allRankings);
                        }
                        available = available - allRankings.size();
                    }
                }
                if (available > 0) {
                    if (eds.size() > available) {
                        allRankings.addAll(eds.subList(0, available));
                    } else {
                        allRankings.addAll(eds);
                    }
                }
            }
            Collections.shuffle(allRankings);
        }
        if (allRankings.isEmpty()) {
            allRankings.add(ecrRankings);
        }

        drafters = new ArrayList<>();
        int lastAllPoIdx = 0;
        for (int idx = 0; idx < teamCount && idx < teamIds.size() && idx < teamNames.size(); idx++) {
            DraftRankings teamRankings = null;
            // A ranking key saved by saveToIntent restores that seat's ranking from the cache; for
            // the user seat, a non-null cheat-sheet ranking replaces it below.
            if (i.hasExtra(RANKINGS + idx)) {
                teamRankings = cache.getRankings(i.getStringExtra(RANKINGS + idx), realContext);
            }

            if (idx == userPos) {
                if (rankings != null) {
                    List<DraftRankings> allDraftersRankingsList = new ArrayList<>();
                    if(cache.getEcr("Backfilled", scoringType) != null)
                        allDraftersRankingsList.add(cache.getEcr("Backfilled", scoringType));
                    teamRankings = rankings.backFill(allDraftersRankingsList);
                }
            }
            if (teamRankings == null) {
                if (idx == userPos) {
                    if (rankings != null)
                        teamRankings = rankings;
                    else
                        teamRankings = allRankings.get(lastAllPoIdx % allRankings.size());
                } else {
                    teamRankings = allRankings.get(lastAllPoIdx % allRankings.size());
                    lastAllPoIdx++;
                }
            }
            DraftRobot robot = DraftRobot.create(teamIds.get(idx), teamNames.get(idx), teamRankings, sport, positions, eligibilityRule, universe, idx);
            // League drafts add per-position limits and keepers before the saved rosters. A keeper
            // takes the slot needsPlayerAs names, or the bench "BN" when none fits, and is marked
            // taken.
            if (scheduledDraft != null) {
                robot.setPosMax(scheduledDraft.getPosMax());
                // keep keepers
                for (FantasyPlayer fp : scheduledDraft.getKeepers(robot.getTeamId())) {
                    String position = robot.needsPlayerAs(fp);
                    if (position == null)
                        position = "BN";
                    robot.addPlayer(fp, position);
                    takenPlayers.add(Long.valueOf(fp.getFpId()));
                }

                // MLB leagues pass their custom scoring to the robot, using this activity.
                if (sport.equalsIgnoreCase("mlb")) {
                    robot.setCustomScoring(scheduledDraft, true, (Activity) this);
                }

            }
            // Saved rosters from TEAM + idx; ids missing from the player cache are skipped. Each
            // player takes a needed slot or the bench and is marked taken.
            if (i.getLongArrayExtra(TEAM + idx) != null) {
                long[] players = i.getLongArrayExtra(TEAM + idx);
                for (long playerId : players) {
                    FantasyPlayer fp = cache.getPlayerFromId(playerId);
                    if (fp != null) {
                        String position = robot.needsPlayerAs(fp);
                        robot.addPlayer(fp, (position == null) ? "BN" : position);
                        takenPlayers.add(Long.valueOf(playerId));
                    }
                }
            } else if (!savedPicks.isEmpty()) {
                for (DraftPick p : savedPicks) {
                    if (p.getTeamId() == robot.getTeamId()) {
                        FantasyPlayer fp = cache.getPlayerFromId(p.getPlayerId());
                        if (fp == null) continue;
                        String position = robot.needsPlayerAs(fp);
                        robot.addPlayer(fp, (position == null) ? "BN" : position);
                    }
                }
            }
            drafters.add(robot);
        }

        // Assistant picks: the round is computed from the restored log before the JSON picks are
        // appended. For example, 24 logged picks and 12 robots gives round 3. The clock defaults
        // to -1 here, so startTimer stays idle unless CLOCK was given.
        if (i.hasExtra(ASSISTANT_PICKS)) {
            round = 1;
            if (pickLog != null && pickLog.size() > 0 && drafters != null && drafters.size() > 0) {
                round = (int)Math.floor(pickLog.size()/drafters.size()) + 1;
            }
            draftClock = i.getIntExtra(CLOCK, -1);
            try {
                JSONObject assistantPicks = new JSONObject(i.getStringExtra(ASSISTANT_PICKS));
                if (assistantPicks.has("picks")) {
                    DraftPick lastPick = null;
                    for (int idx = 0; idx < assistantPicks.getJSONArray("picks").length(); idx++) {
                        DraftPick p = new DraftPick(assistantPicks.getJSONArray("picks").getJSONObject(idx));
                        // Only picks with a positive player id count. Each one is appended to the
                        // log and the taken set and added to every robot whose team id matches.
                        if (p.getPlayerId() > 0) {
                            pickLog.add(Long.valueOf(p.getPlayerId()));
                            savedPicks.add(p);
                            takenPlayers.add(Long.valueOf(p.getPlayerId()));
                            for (DraftRobot robot : drafters) {
                                if (robot.getTeamId() == p.getTeamId()) {
                                    robot.addPlayer(cache.getPlayerFromId(Long.valueOf(p.getPlayerId())));
                                }
                            }
                            lastPick = p;
                        }
                    }
                    // Completed when the last valid pick is the final pick of the final round,
                    // e.g. round 15, pick 12 in a 15-round, 12-team league.
                    if (lastPick != null && scheduledDraft != null && scheduledDraft.getTotalRounds() > 0 &&
                            lastPick.getRound() == scheduledDraft.getTotalRounds() &&
                            lastPick.getPickInRound() == scheduledDraft.getTeamCount()) {
                        draftIsCompleted = true;
                    }
                    // Builds the roster views right away; this needs the roster layout to be
                    // inflated already.
                    fillRosterView();
                }
            } catch (JSONException e) {
                // A malformed payload is logged; picks parsed before the failure stay applied.
                log.severe(e.toString());
            }
        } else {
            // Without assistant picks, round and clock come from the extras, defaulting to 0 and
            // 60.
            round = i.getIntExtra(ROUND, 0);
            draftClock = i.getIntExtra(CLOCK, 60);
        }
        dismissedPlayers = new HashMap<>();
        // Dismissals are stored as "id,round" pairs joined by ";"; pairs that are not two numbers
        // are skipped, so "123,4;bad;456,x" yields only 123 mapped to 4.
        String dis = i.getStringExtra(DISMISSED_PLAYERS);
        if (dis != null && !dis.isEmpty()) {
            for (String disPlayer : dis.split(";")) {
                String[] playerData = disPlayer.split(",");
                if (playerData.length == 2) {
                    try {
                        dismissedPlayers.put(Long.valueOf(playerData[0]), Integer.valueOf(playerData[1]));
                    } catch (NumberFormatException nfe) {
                        continue;
                    }
                }
            }
        }

        if (scheduledDraft != null && scheduledDraft.getTotalRounds() == 0) {
            scheduledDraft = null;
        }
    }

    /**
     * Finds the league whose key equals the DRAFT_KEY extra among the cached leagues and makes it
     * the scheduled draft; the first match wins. No match leaves scheduledDraft as it was. For MLB
     * it also splits the league's comma-separated stat ids into batting and pitching categories
     * and applies the league's eligibility rule.
     */
    protected void checkDraftKey(Intent i) {
        if (i != null && i.hasExtra(DRAFT_KEY)) {
            List<ScheduledDraft> drafts = SportCache.getCache(sport).getLeagues(realContext, true);
            for (ScheduledDraft draft : drafts) {
                if (draft.getKey().equals(i.getStringExtra(DRAFT_KEY))) {

                    scheduledDraft = draft;

                    if (ConfigUtils.isMLB()) {
                        List<Integer> scoringHitResults = new ArrayList<>();
                        List<Integer> scoringPitchResults = new ArrayList<>();
                        for (String scoringFormat : draft.getStats().split(",")) {
                            // Empty and non-numeric entries are skipped, because stat stays -1
                            // when parsing fails.
                            if (scoringFormat.length() == 0) continue;
                            int stat = -1;
                            try {
                                stat = Integer.valueOf(scoringFormat);
                            } catch (Exception e) {
                            }
                            if (stat >= 0) {
                                if (ZeileProjections.isBattingCategory(stat)) {
                                    scoringHitResults.add(stat);
                                } else {
                                    scoringPitchResults.add(stat);
                                }
                            }
                        }
                        setBattingCategories(scoringHitResults);
                        setPitchingCategories(scoringPitchResults);
                        setEligibilityRule(draft.getEligibilityRule());
                    }
                    return;
                }
            }
        }
    }

    /**
     * True when any roster slot is one of the individual defensive labels listed;
     * getSimulatorRankings uses it to decide on IDP reordering.
     */
    public boolean hasIDP() {
        for(String position : positions) {
            if(position.equals("DL") || position.equals("LB") || position.equals("DB") || position.equals("IDP")
            || position.equals("DE") || position.equals("DT") || position.equals("S") || position.equals("CB")
                    )
                return true;
        }
        return false;
    }

    /**
     * Adapts rankings to the roster. Outside NFL, or in a league with fewer than two plain QB
     * slots, no IDP and no custom scoring or rosters, the input list comes back as is. Otherwise
     * each Overall ranking gets QBs reordered by a template and/or IDPs merged in, and the result
     * is cached under a key. Null entries are dropped, so the result can be shorter than the
     * input.
     */
    protected List<DraftRankings> getSimulatorRankings(List<DraftRankings> rankings) {
        SportCache cache = SportCache.getCache(sport);
        if (!ConfigUtils.isNFL())
            return rankings;
        boolean idp = hasIDP();
        // Counts slots labeled exactly "QB"; a combined slot such as "QB/WR/RB/TE" does not count
        // toward the 2QB case here.
        int two_qb_count = 0;
        for(String position : positions) {
            if(position.equals("QB"))
                two_qb_count++;
        }
        if(two_qb_count < 2 && !idp) {
            if(scheduledDraft == null || (!scheduledDraft.isCustomScoring() && !scheduledDraft.hasCustomRosters()))
                return rankings;
        }
        // Expert rankings at scoring type 3 serve as the IDP source lists.
        List<DraftRankings> rankingsDorks = cache.getExpertsRankings(this, 3);
        String[] eligible_position_order = OverallTemplates.idp;
        final List<DraftRankings> transformed_rankings = new ArrayList<>();
        for(int i = 0; i < rankings.size(); i++) {
            DraftRankings ranking_copy = rankings.get(i);
            if(ranking_copy != null) {
                // Cache key prefix: "2QB_", "IDP_" or both for standard setups, or the league key
                // plus "_" for custom leagues, so each league reuses its own transform.
                String prefix = (scheduledDraft == null || (!scheduledDraft.isCustomScoring() && !scheduledDraft.hasCustomRosters())) ? (
                        (two_qb_count >= 2 ? "2QB_" : "") + (idp ? "IDP_" : "")
                ) : (scheduledDraft.getKey() + "_");
                String ranking_key = prefix + ranking_copy.getKey();
                // Positional and user-imported rankings go through unchanged.
                if(!ranking_copy.getPositionFilter().equals("Overall")) {
                    transformed_rankings.add(ranking_copy);
                    continue;
                }
                if(ranking_copy.isImportedByUser()) {
                    transformed_rankings.add(ranking_copy);
                    continue;
                }
                // A cached transform is reused, so repeated calls return the same reordered
                // ranking rather than drawing a new random template.
                if(cache.getTransformedRankings(ranking_key) != null) {
                    transformed_rankings.add(cache.getTransformedRankings(ranking_key));
                    continue;
                }
                if(scheduledDraft == null || (!scheduledDraft.isCustomScoring() && !scheduledDraft.hasCustomRosters())) {
                    if(two_qb_count >= 2) {
                        String randomTemplateCode;
                        // A single ranking always takes the first template code for the team
                        // count; several rankings each draw a random code.
                        if(rankings.size() == 1) {
                            String[] codes = OverallTemplates.getTemplateCodes(teamCount);
                            randomTemplateCode = codes[0];
                        }
                        else {
                            randomTemplateCode = OverallTemplates.getRandomTemplateCode(teamCount);
                        }
                        ranking_copy = ranking_copy.reorderQBsWithTemplate(OverallTemplates.getTemplate(randomTemplateCode));
                    }
                    if(idp) {
                        final List<DraftRankings> rankings_of_dorks = new ArrayList<>();
                        // With several rankings, ranking i is paired with expert list i modulo the
                        // expert count (7 with 5 experts gives list 2). The IDP, DL, LB and DB ECR
                        // lists are added whenever cached.
                        if(rankings.size() != 1 && rankingsDorks.size() > 0) {
                            rankings_of_dorks.add(rankingsDorks.get(i%rankingsDorks.size()));
                        }
                        for(String position : "IDP,DL,LB,DB".split(",")) {
                            if(cache.getEcr(position, scoringType) != null) {
                                rankings_of_dorks.add(cache.getEcr(position, scoringType));
                            }
                        }
                        ranking_copy = ranking_copy.reorderIDPsWithTemplate(eligible_position_order, rankings_of_dorks);
                    }
                }
                else {
                    // Custom leagues reorder QBs the same way as standard ones.
                    if(two_qb_count >= 2) {
                        String randomTemplateCode;
                        if(rankings.size() == 1) {
                            String[] codes = OverallTemplates.getTemplateCodes(teamCount);
                            randomTemplateCode = codes[0];
                        }
                        else {
                            randomTemplateCode = OverallTemplates.getRandomTemplateCode(teamCount);
                        }
                        ranking_copy = ranking_copy.reorderQBsWithTemplate(OverallTemplates.getTemplate(randomTemplateCode));
                    }
                    // custom drafts only reorder IDPs when the rankings have none of their own
                    if(idp && !ranking_copy.hasIDP()) {
                        final List<DraftRankings> rankings_of_dorks = new ArrayList<>();
                        if(rankings.size() != 1 && rankingsDorks.size() > 0) {
                            rankings_of_dorks.add(rankingsDorks.get(i%rankingsDorks.size()));
                        }
                        for(String position : "IDP,DL,LB,DB".split(",")) {
                            if(cache.getEcr(position, scoringType) != null) {
                                rankings_of_dorks.add(cache.getEcr(position, scoringType));
                            }
                        }
                        ranking_copy = ranking_copy.reorderIDPsWithTemplate(eligible_position_order, rankings_of_dorks);
                    }
                }
                transformed_rankings.add(ranking_copy);
                // Stored so later calls with the same key hit the cache branch above.
                cache.setTransformedRankings(ranking_key, ranking_copy);
            }
        }
        return transformed_rankings;
    }

    /**
     * Runs one ranking through the list version. A null ranking comes back null on both paths:
     * passed through as the only element, or dropped so the list is empty.
     */
    public DraftRankings getSimulatorRankings(DraftRankings ranking) {
        List<DraftRankings> rankingsList = new ArrayList<>();
        rankingsList.add(ranking);
        rankingsList = getSimulatorRankings(rankingsList);
        if (rankingsList.size() > 0) {
            return rankingsList.get(0);
        }
        return null;
    }

    public void displayProjectedStandings(View v) {
    }

    /**
     * Unboxes the pick log so it fits in a long[] Intent extra.
     */
    public long[] getPickLogArray() {
        long[] theLog = new long[pickLog.size()];
        for (int i = 0; i < pickLog.size(); i++) {
            theLog[i] = pickLog.get(i).longValue();
        }
        return theLog;
    }

    /**
     * Writes every extra initDraft(Intent) reads, except ASSISTANT_PICKS, so a restore takes the
     * ROUND and CLOCK branch. The seat loop runs to teamCount and indexes drafters directly, so
     * drafters must hold at least teamCount entries.
     */
    public void saveToIntent(Intent i) {
        i.putExtra(TEAM_COUNT, teamCount);
        i.putExtra(USER_POS, userPos);
        i.putExtra(CLOCK, draftClock);
        i.putExtra(SCORING_TYPE, scoringType);
        i.putExtra(UNIVERSE, universe);
        i.putExtra(POSITIONS_DESC, positionDesc);
        i.putExtra(PICK_LOG, getPickLogArray());
        i.putExtra(ROUND, round);
        i.putExtra(SELECTED_AVAIL_INDEX, selectedAvailIdx);
        i.putExtra(SELECTED_RANKINGS_INDEX, selectedRankingsIdx);
        i.putExtra(SELECTED_SORT_INDEX, selectedSortIdx);
        i.putExtra(SELECTED_VIEW, selectedView);
        for (int idx = 0; idx < teamCount; idx++) {
            long[] team = new long[drafters.get(idx).getPlayers().size()];
            for (int tmIdx = 0; tmIdx < drafters.get(idx).getPlayers().size(); tmIdx++) {
                team[tmIdx] = drafters.get(idx).getPlayers().get(tmIdx);
            }
            i.putExtra(TEAM + idx, team);
            i.putExtra(TEAM_NAME + idx, drafters.get(idx).getName());
            // A ranking key is saved only when non-empty, so restored seats without one fall back
            // to the pool.
            if (drafters.get(idx).getRankings() != null && drafters.get(idx).getRankings().getKey() != null &&
                    !drafters.get(idx).getRankings().getKey().isEmpty()) {
                i.putExtra(RANKINGS + idx, drafters.get(idx).getRankings().getKey());
            }
        }

        if (scheduledDraft != null) {
            i.putExtra(DRAFT_KEY, scheduledDraft.getKey());
        }

        // Keeps only dismissals whose round is still ahead and whose player is untaken: at round
        // 5, {10 to 7, 11 to 3} writes just "10,7".
        String dismissed = "";
        for (Long dismissedPlayer : dismissedPlayers.keySet()) {
            if (round < dismissedPlayers.get(dismissedPlayer) && !takenPlayers.contains(dismissedPlayer)) {
                if (!dismissed.isEmpty())
                    dismissed += ";";
                dismissed += (dismissedPlayer + "," + dismissedPlayers.get(dismissedPlayer));
            }
        }
        i.putExtra(DISMISSED_PLAYERS, dismissed);
    }

    public int getSelectedView() {
        return selectedView;
    }

    public int getSelectedView2() {
        return selectedView2;
    }

    public int getSelectedAvailIdx() {
        return selectedAvailIdx;
    }

    /**
     * Rebuilds the roster panel with one vertical wrapper per seat, in seat order. Child index
     * equals seat, which showTeam relies on. Only the user's wrapper starts visible, and the
     * spinner's last choice is re-applied at the end. Each robot's organizeTeam gives one player
     * id per slot; entries past the slot list count as bench.
     */
    protected void fillRosterView() {
        SportCache cache = SportCache.getCache(sport);
        LinearLayout v = (LinearLayout) findViewById(R.id.rosterView);

        v.removeAllViews();
        // The spinner is created once, on the first build.
        if(teamSpinner == null)
            initRosterTeamSpinner();

        if(ConfigUtils.isMLB()) {
            TextView roster_header = (TextView) findViewById(R.id.roster_header_tv);
            roster_header.setText("AGE");
        }

        for (int z = 0; z < teamCount && z < drafters.size(); z++) {

            LinearLayout rosterWrapper = new LinearLayout(this);
            rosterWrapper.setOrientation(LinearLayout.VERTICAL);
            rosterWrapper.setVisibility(z == userPos ? View.VISIBLE : View.GONE);
            v.addView(rosterWrapper);



            // A null robot still gets its empty wrapper so child indices stay aligned with seats.
            if (drafters.get(z) == null)
                continue;
            List<Long> positionOrder = drafters.get(z).organizeTeam(cache);
            boolean benchHeaderNeeded = true;
            int idx = 0;
            for (int y = 0; y < positionOrder.size(); y++) {
                FantasyPlayer fp = cache.getPlayerFromId(positionOrder.get(y));
                // Starter rows are labeled by slot; bench rows are labeled with the player's own
                // position once a player is present.
                String position = y < positions.size() ? positions.get(y) : "BN";
                if (position.equals("BN")) {
                    // The bench header, framed by two divider lines, is drawn once before the
                    // first bench row, and row striping restarts there.
                    if (benchHeaderNeeded) {
                        RelativeLayout line = new RelativeLayout(this);
                        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                (int)(1 * scaledDensity));
                        line.setLayoutParams(params);
                        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
                        rosterWrapper.addView(line);
                        LinearLayout benchHeader = new LinearLayout(this);
                        benchHeader.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams lpHeader = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        benchHeader.setLayoutParams(lpHeader);
                        rosterWrapper.addView(benchHeader);
                        TextView benchHeaderTV = new TextView(this);
                        benchHeaderTV.setText("Bench");
                        benchHeaderTV.setTextSize(15);
                        benchHeaderTV.setTypeface(null, Typeface.BOLD);
                        benchHeaderTV.setTextColor(Color.BLACK);

                        LinearLayout.LayoutParams llLPDate = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                (int) ((getScaledDensity() * 25)));
                        benchHeaderTV.setLayoutParams(llLPDate);
                        benchHeaderTV.setSingleLine(true);
                        benchHeaderTV.setGravity(Gravity.CENTER);
                        benchHeaderTV.setTypeface(null, Typeface.BOLD);
                        benchHeader.addView(benchHeaderTV);
                        RelativeLayout line2 = new RelativeLayout(this);
                        LinearLayoutCompat.LayoutParams params2 = new LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                (int)(1 * scaledDensity));
                        line2.setLayoutParams(params2);
                        line2.setBackgroundColor(Color.parseColor("#DCDCDC"));
                        rosterWrapper.addView(line2);
                        benchHeaderNeeded = false;
                        idx = 0;
                    }
                    if (fp != null) {
                        position = fp.getPosition();
                    }
                }

                LinearLayout parent = new LinearLayout(this);
                parent.setGravity(Gravity.CENTER_VERTICAL);
                parent.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 58));
                parent.setLayoutParams(lp);
                // Alternate rows use white and light grey, counted from the top or from the bench
                // header.
                if (idx % 2 == 0) {
                    parent.setBackgroundColor(Color.WHITE);
                } else {
                    parent.setBackgroundColor(Color.parseColor("#F3F3F3"));
                }

                rosterWrapper.addView(parent);

                TextView positionView = new TextView(this);
                // Superflex must be tested before the general "/" case, since "QB/WR/RB/TE" also
                // contains "/"; other combined slots show "FLX".
                if(position.contains("QB/WR/RB/TE"))
                {
                    positionView.setText("SF");
                }
                else if(position.contains("/"))
                    positionView.setText("FLX");
                else
                    positionView.setText(position);
                positionView.setHeight(20);
                positionView.setTextSize(15);
                positionView.setTypeface(null, Typeface.BOLD);
                positionView.setTextColor(Color.BLACK);

                LinearLayout.LayoutParams llLPPlayer = new LinearLayout.LayoutParams((int)(scaledDensity * 39), LinearLayout.LayoutParams.WRAP_CONTENT);
                llLPPlayer.setMargins((int)(scaledDensity * 18), 0, 0, 0);
                positionView.setLayoutParams(llLPPlayer);
                positionView.setPadding(0, 0, 0, 0);
                positionView.setGravity(Gravity.LEFT);
                positionView.setSingleLine(true);
                parent.addView(positionView);

                if (fp != null) {
                    final CircularImageView headshot = new CircularImageView(this);
                    headshot.setBorderWidth(0);

                    LinearLayout.LayoutParams llLPImage = new LinearLayout.LayoutParams((int) (scaledDensity * 40),
                            (int) (scaledDensity * 40));
                    headshot.setLayoutParams(llLPImage);
                    if (fp.getPlayer_image_url() != null && !fp.getPlayer_image_url().isEmpty()) {
                        String realUrl = fp.getPlayer_image_url();
                        // When the image URL contains the portrait size marker after its first
                        // character, everything from the marker on is replaced by a square image
                        // path named after the player id.
                        int index = realUrl.indexOf("195x270");
                        if (index > 0) {
                            realUrl = realUrl.substring(0, index) + "210x210/" + fp.getFpId() + ".jpg";
                        }
                        Picasso.get().load(realUrl).placeholder(R.drawable.photo_missing)
                                .error(R.drawable.photo_missing).into(headshot);
                    } else {
                        Picasso.get().load("http://images.example/images/photo_missing_square.jpg")
                                .error(R.drawable.photo_missing).into(headshot);
                    }

                    parent.addView(headshot);
                    LinearLayout headerAndmcLayout = new LinearLayout(this);
                    headerAndmcLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams llLPPlayer2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f);
                    llLPPlayer2.setMargins((int) (scaledDensity * 15), 0, 0, 0);
                    headerAndmcLayout.setLayoutParams(llLPPlayer2);
                    parent.addView(headerAndmcLayout);
                    TextView name = new TextView(this);
                    name.setText(fp.getFullName());
                    name.setTextSize(13);
                    name.setTextColor(Color.BLACK);
                    name.setTypeface(null, Typeface.BOLD);
                    LinearLayout.LayoutParams lifeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    name.setLayoutParams(lifeParam);
                    name.setSingleLine(true);
                    headerAndmcLayout.addView(name);
                    TextView team = new TextView(this);
                    team.setText(fp.getRealTeam());
                    team.setTextSize(12);
                    team.setTextColor(Color.BLACK);
                    LinearLayout.LayoutParams lifeParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    team.setLayoutParams(lifeParam2);
                    team.setSingleLine(true);
                    headerAndmcLayout.addView(team);

                    // Drafted players, or any player in CrossOutActivity, get two extra columns.
                    // For NFL the first is a preference string keyed by the player's team;
                    // otherwise it is age, with "-" for 0. The second is the round.pick of the
                    // player's first log entry.
                    if (pickLog.contains(fp.getFpId()) || this instanceof CrossOutActivity) {
                        SharedPreferences prefs = realContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                        TextView header5 = new TextView(this);
                        if(ConfigUtils.isNFL())
                            header5.setText("" +  prefs.getString(fp.getRealTeam(), ""));
                        else {
                            header5.setText("" +  fp.getAge());
                            if(fp.getAge() == 0)
                            {
                                header5.setText("" + "-");
                            }

                        }
                        header5.setTextSize(14);
                        header5.setTextColor(Color.BLACK);

                        LinearLayout.LayoutParams llLPPlayer3 = new LinearLayout.LayoutParams((int) (scaledDensity * 60), LinearLayout.LayoutParams.WRAP_CONTENT,
                                0f);
                        header5.setLayoutParams(llLPPlayer3);
                        header5.setGravity(Gravity.CENTER);
                        header5.setSingleLine(true);
                        parent.addView(header5);

                        // From the first log index of the player: index 25 with 12 teams gives
                        // round 3 and pick 2 (25 % 12 = 1, plus 1). In round 1 the raw index
                        // equals the modulo, so both branches agree.
                        int rowRound = (int) (pickLog.indexOf(fp.getFpId()) / teamCount) + 1;

                        int rp = rowRound == 1 ? pickLog.indexOf(fp.getFpId()) : (pickLog.indexOf(fp.getFpId()) % teamCount);
                        int rowRoundPos = rp + 1;
                        TextView header4 = new TextView(this);
                        header4.setText(rowRound + "." + rowRoundPos);
                        header4.setTextSize(14);
                        header4.setTextColor(Color.BLACK);

                        LinearLayout.LayoutParams llLPPlayer4 = new LinearLayout.LayoutParams((int) (scaledDensity * 60),
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                        header4.setLayoutParams(llLPPlayer4);
                        header4.setGravity(Gravity.CENTER);
                        header4.setSingleLine(true);
                        parent.addView(header4);

                    }
                } else {
                    // An empty slot shows a grey "Empty" placeholder and no extra columns.
                    final CircularImageView headshot = new CircularImageView(this);
                    headshot.setBorderWidth(0);

                    headshot.setBackgroundResource(R.drawable.rounded_no_player_image);

                    LinearLayout.LayoutParams llLPImage = new LinearLayout.LayoutParams((int) (scaledDensity * 40),
                            (int) (scaledDensity * 40));
                    headshot.setLayoutParams(llLPImage);

                    parent.addView(headshot);
                    LinearLayout headerAndmcLayout = new LinearLayout(this);
                    headerAndmcLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams llLPPlayer2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f);
                    llLPPlayer2.setMargins((int) (scaledDensity * 15), 0, 0, 0);
                    headerAndmcLayout.setLayoutParams(llLPPlayer2);
                    parent.addView(headerAndmcLayout);
                    TextView name = new TextView(this);
                    name.setText("Empty");
                    name.setTextSize(13);
                    name.setTextColor(Color.parseColor("#ababab"));
                    LinearLayout.LayoutParams lifeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    name.setLayoutParams(lifeParam);
                    name.setSingleLine(true);
                    headerAndmcLayout.addView(name);
                }
                idx++;
            }
        }
        // Restores the seat last chosen in the spinner, which starts at 0.
        showTeam(rosterTeamSpinnerPosition, false);

    }

    /**
     * Shows only the child at index (a seat, since fillRosterView adds one wrapper per seat) and
     * hides the rest; an out-of-range index hides every roster.
     */
    public void showTeam(int index, boolean alertMessage) {
        LinearLayout v = (LinearLayout)findViewById(R.id.rosterView);
        int count = v.getChildCount();
        for(int c = 0; c < count; c++) {

            final View theChild = v.getChildAt(c);
            if(c == index)
                theChild.setVisibility(View.VISIBLE);
            else
                theChild.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a draft-log row. Unlike addDraftPickToDisplayedPicks, the stored team is a seat
     * index found by scanning every roster for the player: the last match wins, and -1 with an
     * empty name when none matches. If a roster changes mid-scan, the exception is swallowed and
     * whatever was found so far is kept.
     */
    protected void printPlayerLine(int cCurrentRound, int nCurrentPick, FantasyPlayer fp, boolean inTeam,
                                   boolean isKeeper) {
        int teamId = -1;
        try {
            for(int ii = 0; ii < teamCount; ii++) {
                for(Long pId : drafters.get(ii).getPlayers()) {
                    if(pId == fp.getFpId())
                        teamId = ii;
                }
            }
        }catch (ConcurrentModificationException e) {}
        String teamName = "";
        if(teamId < teamNames.size() && teamId != -1)
            teamName = teamNames.get(teamId);

        // The overall pick number is 1-based: round 3, pick 4 with 12 teams gives 28.
        DraftPick p = new DraftPick(((cCurrentRound - 1) * teamCount) + nCurrentPick, fp.getFpId(), teamId, teamName);
        p.setRound(cCurrentRound);
        p.setPickInRound(nCurrentPick);
        p.setInTeam(inTeam);
        p.setKeeper(isKeeper);
        displayedPicks.add(p);
    }

    /**
     * Replays the pick log into the draft log. Picks before startIndex, or all picks when
     * restoring from saved state, are added at once. Later ones are posted with growing delays so
     * they appear one by one: with lDelay 500, three such picks land at 500, 1000 and 1500 ms.
     */
    protected void fillPicksView(Bundle savedInstanceState, int startIndex, long lDelay, String previousActivityCode) {
        SportCache cache = SportCache.getCache(sport);

        if (pickLog.size() > 0) {
            int cCurrentRound = 1;
            int nCurrentPick = 1;
            long currentDelay = 0;
            for (int idx = 0; idx < pickLog.size(); idx++) {
                FantasyPlayer fp = cache.getPlayerFromId(pickLog.get(idx));
                if (fp != null) {
                    boolean inTeam = false;
                    // Range check, so a -1 or stale seat marks nothing as the user's.
                    if (userPos >= 0 && userPos < drafters.size()) {
                        if (drafters.get(userPos).getPlayers().contains(Long.valueOf(fp.getFpId())))
                            inTeam = true;
                    }
                    boolean isKeeper = false;
                    // A keeper is flagged when the league's keeper at this overall pick index
                    // equals the player.
                    if (scheduledDraft != null && scheduledDraft.isKeeperLeague()) {
                        if (fp.equals(scheduledDraft.getKeeperAtPosition(idx)))
                            isKeeper = true;
                    }
                    if (idx < startIndex || savedInstanceState != null) {
                        printPlayerLine(cCurrentRound, nCurrentPick, fp, inTeam, isKeeper);
                    } else {
                        String pick = cCurrentRound + "." + nCurrentPick + ":     " + fp.getFullName()
                                + ", " + fp.getRealTeam();
                        Handler h = new Handler();
                        currentDelay += lDelay;
                        h.postDelayed(addLatestPickRunnable(cCurrentRound, nCurrentPick, fp, inTeam, isKeeper, -1),
                                currentDelay);
                    }
                }
                // The round and pick counters advance even for ids missing from the cache, so
                // later labels stay aligned with their log position.
                nCurrentPick++;
                if (nCurrentPick > teamCount) {
                    cCurrentRound++;
                    nCurrentPick = 1;
                }
            }
            // The message from the previous screen shows at once only when no picks were scheduled
            // for animation.
            if (savedInstanceState == null && currentDelay <= 0 && previousActivityCode != null) {
                Toast toast = Toast.makeText(this, previousActivityCode, Toast.LENGTH_LONG);
                toast.show();
            }
        } else {
            if (previousActivityCode != null) {
                Toast toast = Toast.makeText(this, previousActivityCode, Toast.LENGTH_LONG);
                toast.show();
            }
        }


        if (draftLogAdapter != null)
            draftLogAdapter.notifyDataSetChanged();
        if (draftLogAdapterModal != null)
            draftLogAdapterModal.notifyDataSetChanged();
        Handler h = new Handler();
        h.postDelayed(addPickScrollRunnable(), 10);
    }

    /**
     * Cancels every pending tick and blanks the clock; isTimerOn is left unchanged, so
     * closeModalRunnable can restart the clock later.
     */
    protected void pauseTimer() {
        clockHandler.removeCallbacksAndMessages(null);
        View menuItem = findViewById(R.id.action_clock);
        if (menuItem instanceof MenuView.ItemView) {
            ((MenuView.ItemView)menuItem).setTitle("");
        }
        if(menuItem instanceof MenuView.ItemView) {
            ((ActionMenuItemView) menuItem).setBackgroundResource(R.drawable.rounded_corner_clock);
        }
    }

    /**
     * Only clears the flag, so closeModalRunnable stops restarting the clock; a running tick chain
     * continues until paused.
     */
    protected void disableTimer() {
        isTimerOn = false;
    }


    /**
     * Restarts from the full clock, clearing pending ticks first so only one tick chain ever runs.
     */
    protected void startTimer() {
        if (draftClock > 0) {
            isTimerOn = true;
            clockHandler.removeCallbacksAndMessages(null);
            setTimer(draftClock);
        }
    }

    protected void forcePick() {

    }

    int last_time = 0;

    /**
     * Shows the seconds left as m:ss (75 gives "1:15", 5 gives "0:05") and posts the next tick one
     * second later; at 0 it calls forcePick instead. last_time keeps the last value shown.
     */
    public void setTimer(final int sec) {
        last_time = sec;
        View menuItem = findViewById(R.id.action_clock);
        if (menuItem instanceof MenuView.ItemView) {
            ((MenuView.ItemView)menuItem).setTitle("" + (sec / 60) + ":" + ((sec % 60) < 10 ? "0" : "") + (sec % 60));
        }

        // The badge turns red at 5 seconds or less when the clock is 15 seconds or under, and at
        // 10 or less otherwise.
        if (menuItem instanceof MenuView.ItemView) {
            ((ActionMenuItemView) menuItem).setBackgroundResource(sec <= (draftClock <= 15 ? 5 : 10) ?
                    R.drawable.rounded_corner_ff0000 : R.drawable.rounded_corner_action);

            ActionMenuView.LayoutParams params = new ActionMenuView.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int)(10*scaledDensity) , 0 , (int)(10*scaledDensity));
            ((ActionMenuItemView) menuItem).setLayoutParams(params);
            ((ActionMenuItemView) menuItem).setGravity(Gravity.CENTER);
            ((ActionMenuItemView) menuItem).setTextSize(16);
            menuItem.setVisibility(View.VISIBLE);

        }
        if (sec > 0) {
            clockHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                        setTimer(sec - 1);
                    }
                },
                1000
            );
        } else
            forcePick();
    }

    /**
     * Hides the pick modal, restarts the clock from the full time if the timer is still on, and
     * shows the optional message.
     */
    protected Runnable closeModalRunnable(final View pickAnimationModal, final String msg) {
        Activity theActivity = this;
        return new Runnable() {
            @Override
            public void run() {
                if (pickAnimationModal != null)
                    pickAnimationModal.setVisibility(View.GONE);
                if (isTimerOn)
                    startTimer();
                if (msg != null) {
                    Toast toast = Toast.makeText(theActivity, msg, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        };
    }

    /**
     * Adds a pick row and updates the modal title when it exists. draftTimeLeft 0 means the user
     * is on the clock, a positive value counts picks until the user's turn and shows the clock
     * icon, and a negative value (fillPicksView passes -1) shows the welcome text.
     */
    protected Runnable addLatestPickRunnable(final int cCurrentRound, final int nCurrentPick,
                                             final FantasyPlayer fp, final boolean inTeam, final boolean isKeeper,
                                             final int draftTimeLeft) {
        return new Runnable() {
            @Override
            public void run() {
                printPlayerLine(cCurrentRound, nCurrentPick, fp, inTeam, isKeeper);
                if (draftLogAdapter != null)
                    draftLogAdapter.notifyDataSetChanged();
                if (draftLogAdapterModal != null)
                    draftLogAdapterModal.notifyDataSetChanged();
                Handler h = new Handler();
                h.postDelayed(addPickScrollRunnable(), 10);

                if(findViewById(R.id.pickAnimationTitle) != null)
                {
                    findViewById(R.id.player_drafted_ll).setVisibility(View.GONE);
                    findViewById(R.id.clock_image).setVisibility(View.GONE);
                    findViewById(R.id.pickAnimationTitle).setVisibility(View.VISIBLE);
                    String text = "";
                    if(draftTimeLeft == 0)
                    {
                        text = "<b>Your turn to draft a player!</b>";
                    }
                    else if(draftTimeLeft > 0)
                    {
                        text = "<b>" + draftTimeLeft + "</b> more picks until your turn...";
                        findViewById(R.id.clock_image).setVisibility(View.VISIBLE);;
                    }
                    else
                    {
                        text = "<b>Welcome to the draft!</b>";
                    }
                    ((TextView)findViewById(R.id.pickAnimationTitle)).setText(Html.fromHtml(text));;
                }
            }
        };
    }

    /**
     * Drops the newest draft-log row, if any, and refreshes both adapters.
     */
    protected Runnable removeLatestPickRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (displayedPicks.size() > 0) {
                    displayedPicks.remove(displayedPicks.size() - 1);
                    if (draftLogAdapter != null)
                        draftLogAdapter.notifyDataSetChanged();
                    if (draftLogAdapterModal != null)
                        draftLogAdapterModal.notifyDataSetChanged();
                    Handler h = new Handler();
                    h.postDelayed(addPickScrollRunnable(), 10);
                }
            }
        };
    }

    private Runnable addPickScrollRunnable() {
        return new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    public void fillCheatSheet() {

    }

    /**
     * Null-safe: before any initDraft, nothing counts as taken.
     */
    public boolean isTaken(Long id) {
        if (takenPlayers == null)
            return false;
        return takenPlayers.contains(id);
    }

    /**
     * False for a -1 or out-of-range seat, so callers need not check userPos first.
     */
    public boolean isInTeam(Long id) {
        boolean inTeam = false;
        if (userPos != -1) {
            if (userPos >= 0 && userPos < drafters.size() && drafters.get(userPos).getPlayers().contains(id))
                inTeam = true;
        }
        return inTeam;
    }

    public int getUniverse() {
        return universe;
    }

    public int getScoringType() {
        return scoringType;
    }

    /**
     * Restarts after a finished draft. The draft count is written back unchanged; the rating
     * dialog appears when the user has not opted out and the count is 5 or a multiple of 15 (0
     * included), and only then is the count incremented. With the dialog shown, no navigation
     * happens.
     */
    public void draftAgain(View view) {
        int draftCount = ConfigureMockDraftActivity.getConfigValue(this, "Count_Draft");
        boolean rateNever = ConfigureMockDraftActivity.getConfigValue(this, "RateNever") > 0;
        ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", draftCount);
        draftIsCompleted = false;
        round = 1;
        if (!rateNever && (draftCount == 5 || draftCount % 15 == 0)) {
            RatingDialogFragment ratingDialog = new RatingDialogFragment();
            ratingDialog.setActivity(this);
            ratingDialog.show(getSupportFragmentManager(), "");
            ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", draftCount + 1);
        } else if (scheduledDraft != null) {
            if (scheduledDraft.getTotalRounds() <= 0) {
                Intent intent = new Intent(this, ConfigureMockDraftActivity.class);
                intent.putExtra(DRAFT_KEY, scheduledDraft.getKey());
                startActivity(intent);
                finish();
            } else if (scheduledDraft.getKey() != null) {
                Intent intent = new Intent(this, SimulatorActivity.class);
                intent.putExtra(DRAFT_KEY, scheduledDraft.getKey());
                intent.putExtra(CLOCK, ConfigureMockDraftActivity.getConfigValue(this, "Clk"));
                startActivity(intent);
                finish();
            } else {
                TeamListGenerator.getRandomTeamNames(sport);
                Intent intent = new Intent(this, SimulatorActivity.class);
                intent.putExtra(POSITIONS_DESC, scheduledDraft.getPositions());
                intent.putExtra(TEAM_COUNT, scheduledDraft.getTeamCount());
                intent.putExtra(USER_POS, scheduledDraft.getUserPos());
                intent.putExtra(UNIVERSE, -1);
                // Indexes the league's teams up to this activity's teamCount, so the league must
                // hold at least that many teams.
                for (int idx = 0; idx < teamCount; idx++) {
                    intent.putExtra(TEAM_NAME + idx, ((FantasyTeam) scheduledDraft.getTeams().get(idx)).getName());
                }
                startActivity(intent);
                finish();
            }
        } else {
            // Without a league, the mock setup path takes over.
            configureMockDraft();
        }
    }

    /**
     * Requests pick predictions and redraws the cheat sheet. If the log has not grown since the
     * last successful reply, it redraws without a network call; lastPickPredictor starts at -1, so
     * the first call always posts. Teams are sent under their team id minus 1: "i" keys hold names
     * and "t" keys hold roster CSVs. Picks go as p0, p1 and so on in log order.
     */
    public void runPickPredictor() {
        // nothing new was picked since the last prediction
        if (lastPickPredictor == pickLog.size()) {
            fillCheatSheet();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (ConfigUtils.isMLB())
            params.put("sport", "mlb");
        else
            params.put("sport", "nfl");
        params.put("positions", stringListToCSV(positions));
        params.put("eligibilityRule", "-1");
        params.put("universe", "0");
        params.put("isProUser", "true");
        params.put("teamCount", "" + teamCount);
        params.put("isAuction", "false");
        params.put("cmd", "analyzePro");
        params.put("round", "" + round);
        params.put("force", "draft.user@mail.example");
        params.put("format", "json");
        params.put("origin", "android");
        // Scoring type 2 maps to PPR, 5 to HALF, anything else to STD, the reverse of the mapping
        // in initDraft.
        if (scoringType == 2)
            params.put("scoringSystem", "PPR");
        else if (scoringType == 5)
            params.put("scoringSystem", "HALF");
        else
            params.put("scoringSystem", "STD");
        if (scheduledDraft != null && scheduledDraft.getKey() != null && !scheduledDraft.getKey().isEmpty()) {
            params.put("scheduledDraftKey", scheduledDraft.getKey());
        }
        int pickIdx = 0;
        int teamIdx = 0;
        for (DraftRobot robot : drafters) {
            params.put("i" + (robot.getTeamId() - 1), robot.getName());
            // userPos is sent as the user robot's team id minus 1, which matches the seat only
            // when ids are 1-based seat numbers.
            if (teamIdx == userPos) {
                params.put("userPos", "" + (robot.getTeamId() - 1));
            }
            params.put("t" + (robot.getTeamId() - 1), listToCSV(robot.getPlayers()));
            teamIdx++;
        }
        for (Long pick : pickLog) {
            params.put("p" + pickIdx, "" + pick.longValue());
            pickIdx++;
        }
        final TextView noInternetTv = (TextView) findViewById(R.id.noInternetTv);
        new FPNetwork(FPNetwork.DraftwizardServer, "analyzePro", new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject object) {
                // The map is replaced before parsing, so a malformed reply leaves it empty or
                // partly filled.
                pickPredictor = new HashMap<>();
                try {
                    JSONArray predictors = object.getJSONArray("pickPredictors");
                    if (predictors.length() > 0) {
                        // Only the first predictor object is read, and only its numeric keys are
                        // kept, each with its integer value or 0.
                        JSONObject predictor = predictors.getJSONObject(0);
                        Iterator<String> keys = predictor.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (Helpers.isNumeric(key)) {
                                Long.parseLong(key);
                                pickPredictor.put(key, predictor.optInt(key, 0));
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noInternetTv.setVisibility(View.GONE);
                            // The log size is recorded on the UI thread and only after a
                            // successful parse, so a failed request is retried on the next call.
                            lastPickPredictor = pickLog.size();
                            fillCheatSheet();
                        }
                    });
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse errors and network failures both show the no-internet notice
                            // and leave lastPickPredictor unchanged.
                            noInternetTv.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onDownloadFailed(String error) {
                Log.e("Failed", error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noInternetTv.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, this).post(params);
    }

    /**
     * Joins values with commas: [1, 2, 3] gives "1,2,3" and an empty list gives "".
     */
    public String listToCSV(List<Long> list) {
        String csv = "";
        for (Long value : list) {
            if (csv.isEmpty()) {
                csv = "" + value;
                continue;
            }
            csv = csv + "," + value;
        }
        return csv;
    }

    /**
     * Same joining for strings; because an empty result so far means "no value yet", a leading
     * empty string is absorbed: ["", "A"] gives "A".
     */
    public String stringListToCSV(ArrayList<String> list) {
        String csv = "";
        for (String value : list) {
            if (csv.isEmpty()) {
                csv = "" + value;
                continue;
            }
            csv = csv + "," + value;
        }
        return csv;
    }

    public boolean allowsCrossOut() {
        return false;
    }

    public boolean allowsDrafting() {
        return true;
    }

    public int rosterTeamSpinnerPosition = 0;
    Spinner teamSpinner;
    /**
     * Fills the roster spinner with team names in seat order, prefixing the user's team with a
     * bullet, and selects the user's seat. Choosing an entry shows that seat's roster and
     * remembers it, so fillRosterView can restore the choice after a rebuild.
     */
    protected void initRosterTeamSpinner() {
        teamSpinner = (Spinner) findViewById(R.id.teamSpinner);

        List<String> newTeamNames = new ArrayList<>();
        int i = 0;

        for(String m: teamNames)
        {
            if(i == userPos)
            {
                newTeamNames.add("\u2022 " + m);
            }
            else
            {
                newTeamNames.add(m);
            }
            i++;
        }
        String[] teams = newTeamNames.toArray(new String[newTeamNames.size()]);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, teams);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        teamSpinner.setAdapter(adapter);
        teamSpinner.setSelection(userPos);
        teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                showTeam(i, false);
                rosterTeamSpinnerPosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public ScheduledDraft getScheduledDraft() {
        return scheduledDraft;
    }

    /**
     * Position to weight, built by setPlayerCompareValues from empty starting slots and the
     * compared players.
     */
    public Map<String, Integer> rosterNeedsMap = new HashMap<>();
    protected HashMap<String, Integer> predictedPositionsTwoRounds = new HashMap<>();

    /**
     * Weights positions by roster need. It returns early before round 3 or with an invalid seat.
     * Each empty starting slot spreads 50 across its QB, RB, WR or TE parts: "RB/WR/TE" adds 16 to
     * each (50 / 3). When at most 3 such slots are empty, each compared player known to the cache
     * adds a share that halves every time.
     */
    public void setPlayerCompareValues(List<Long> teamPickerPids) {
        if(round < 3 || (userPos < 0 || userPos >= drafters.size())) {
            return;
        }
        DraftRobot myRobot = drafters.get(userPos);
        List<Long> roster = myRobot.organizeTeam(SportCache.getCache("nfl"), myRobot.getPlayers());
        rosterNeedsMap = new HashMap<>();
        Set<String> needToFill = new HashSet<>(Arrays.asList("QB", "RB", "WR", "TE"));
        int flexIdx = 0;
        for (int y =0; y < positions.size() ; y++) {
            String position = positions.get(y);
            if (position.equals("BN")) {
                continue;
            }
            // Only empty slots count; organizeTeam marks them -1 and must return at least one
            // entry per slot.
            if (roster.get(y) != -1L) {
                continue;
            }
            if (needToFill.contains(position) || position.contains("/")) {
                flexIdx++;
            }
            String[] splitPos = position.split("/");
            int percent = 50/splitPos.length;
            for (String pos : splitPos) {
                if (needToFill.contains(pos)) {
                    if (rosterNeedsMap.containsKey(pos)) {
                        rosterNeedsMap.put(pos, rosterNeedsMap.get(pos) + percent);
                    } else {
                        rosterNeedsMap.put(pos, percent);
                    }
                }
            }
        }
        // Share example: 2 empty slots give 100 / 2 = 50, so known players add 25, 12 and 6 in
        // turn; with none empty, the start is 100.
        if (!(flexIdx >3)) {
            int percent = 100;
            if (flexIdx >= 1) {
                percent/=flexIdx;
            }
            for (int j = 0; j < teamPickerPids.size(); j++) {
                FantasyPlayer compFP = SportCache.getCache("nfl").getPlayerFromId(teamPickerPids.get(j));
                if (compFP != null) {
                    percent/=2;
                    if (rosterNeedsMap.containsKey(compFP.getPosition())) {
                        rosterNeedsMap.put(compFP.getPosition(), rosterNeedsMap.get(compFP.getPosition()) + percent);
                    } else {
                        rosterNeedsMap.put(compFP.getPosition(), percent);
                    }
                }
            }
        }

        // The round of the user's next pick, found in the league's draft order from the current
        // log position on; without a league, the current round.
        int my_pick = round;
        if (scheduledDraft != null) {
            DraftOrder draftOrder = scheduledDraft.getDraftOrder();
            for (int j = pickLog.size(); j < draftOrder.getTotalPicks(); j++) {
                if (draftOrder.getTeamId(j) == scheduledDraft.getUserTeamId()) {
                    my_pick = draftOrder.getRound(j);
                    break;
                }
            }
        }
        // Counts slots containing "QB", including combined slots such as superflex.
        int two_qb_count = 0;
        for(String position : positions) {
            if(position.contains("QB"))
                two_qb_count++;
        }
        // Cleared before the range check, so outside the window it stays empty.
        predictedPositionsTwoRounds = new HashMap<>();

        // Predictions run only when the user's next pick falls in round 5 through totalRounds
        // minus 3, e.g. rounds 5 to 13 of 16.
        if(my_pick < 5 || my_pick >= totalRounds - 2) {
            return;
        }
        // Looks two rounds ahead from the user's rankings and the current log, and is handed
        // predictedPositionsTwoRounds as its output map.
        PickPredictor pp = new PickPredictor(this, SportCache.getCache("nfl"), takenPlayers, drafters, pickLog, totalRounds, userPos, "", two_qb_count, myRobot.getRankings(),
                2, predictedPositionsTwoRounds, eligibilityRule, universe, scheduledDraft);
    }
}
