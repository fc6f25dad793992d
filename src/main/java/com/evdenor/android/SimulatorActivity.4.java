package com.evdenor.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.PlayerListAdapter;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftRobot;
import com.evdenor.playercards.fragments.FPPlayerCardFragment;
import com.evdenor.playercards.objects.FPPlayerCardConfig;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.evdenor.playercards.objects.FPPlayerCardHideOptions;
import com.evdenor.playercards.objects.FPPlayerCardInterface;
import com.evdenor.playercards.objects.FPPlayerCardOptionsScoring;
import com.evdenor.playercards.objects.FPSite;
import com.evdenor.playercards.objects.FPSport;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {
    protected static final Logger log = Logger.getLogger();

    private List<String> rankingsPositions;
    private List<DraftRankings> rankingsList; // used to filter upon
    private DraftRankings displayedRankings; // the currently shown rankings
    private SharedPreferences preferences;
    private int statCodeSort;
    private List<Integer> statCodes;
    private List<String> statNames;
    /**
     * Holds "ECR", "ADP" or the chosen cheat sheet's key.
     */
    protected String selectedCheatSheetKey = "";
    protected int totalRounds;
    public List<FantasyPlayer> suggestedPlayers = new ArrayList<>();
    /**
     * Prefixed to analytics event names.
     */
    public String firebasePrefix = "mock";

    /**
     * Fpids already rendered in the current list, used to avoid duplicate rows across
     * showMorePlayers calls.
     */
    private Set<Long> playersInCheatSheet = new HashSet<Long>();
    private String ecrPositions = "";

    /**
     * Repeated positions in ecrPositions are skipped, and positions with no cached ECR are left
     * out.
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
        // The switch entry is always last, so it never shares an index with a rankings list.
        this.rankingsPositions.add("Switch Cheat Sheet...");
        // Runs before selectedCheatSheetKey is updated, so the key still holds the previous sheet
        // while the list is rebuilt.
        this.fillCheatSheet();
        selectedCheatSheetKey = "ECR";
    }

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

    private void selectCheatSheet(CheatSheet cheatSheet) {
        if (cheatSheet == null) return;
        this.rankingsList = new ArrayList<DraftRankings>();
        this.rankingsPositions = new ArrayList<String>();
        this.selectedRankingsIdx = 0;
        for (DraftRankings rankings : cheatSheet.getRankings()) {
            // Only the first rankings list for each position filter is kept.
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

    private int maxPlayersInCheatSheet = 30;

    /**
     * The old cap is passed as the starting rankings index. Ids already shown are skipped through
     * playersInCheatSheet, and the cap limits rows added, not ids scanned.
     */
    public synchronized void showMorePlayers() {
        int oldMax = maxPlayersInCheatSheet;
        maxPlayersInCheatSheet += 10;
        createPlayersInCheatSheet(oldMax);
    }

    @Override
    public void fillCheatSheet() {
        if (rankingsList == null) return;

        // Indexed by selectedAvailIdx, which must be 0 to 2. The hide-taken link shows only for
        // "All" and the show-taken link only for "Undrafted".
        final String availValues[] = {"All", "Undrafted", "Drafted"};
        TextView avail = (TextView) findViewById(R.id.buttonAvailability);
        avail.setText(availValues[selectedAvailIdx]);
        findViewById(R.id.linkHideTaken).setVisibility(selectedAvailIdx == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.linkShowTaken).setVisibility(selectedAvailIdx == 1 ? View.VISIBLE : View.GONE);

        // Availability labels are updated before this check, so an index outside rankingsList
        // leaves the list untouched.
        if (selectedRankingsIdx < 0 || selectedRankingsIdx >= rankingsList.size()) return;
        displayedRankings = rankingsList.get(selectedRankingsIdx); // default
        // The selected position overrides the default index, and "ALL" picks the "overall" list.
        // If several lists match, the last one wins. The "ALL" comparison is case-sensitive while
        // the filter match is not.
        for (DraftRankings r : rankingsList) {
            if (r.getPositionFilter().toLowerCase().equals(this.selectedPosition.toLowerCase())) {
                displayedRankings = r; // matches position
            } else if (this.selectedPosition.equals("ALL") && r.getPositionFilter().toLowerCase().equals("overall")) {
                displayedRankings = r; // selected ALL, found overall
            }
        }

        TextView buttonRankings = (TextView) findViewById(R.id.buttonRankings);
        buttonRankings.setText(displayedRankings.getPositionFilter());

        // statCodes and statNames are parallel lists indexed by selectedSortIdx.
        statCodeSort = statCodes.get(selectedSortIdx);
        TextView buttonSort = (TextView) findViewById(R.id.buttonSort);
        buttonSort.setText(statNames.get(selectedSortIdx));

        LinearLayout layoutPlayers = (LinearLayout) findViewById(R.id.layoutPlayers);
        layoutPlayers.removeAllViews();
        // Clears the shown-id set and the cap together so the rebuild starts from rankings index 0
        // with 30 rows.
        playersInCheatSheet = new HashSet<Long>();

        // show the first 30 (more are added by showMorePlayers)
        maxPlayersInCheatSheet = 30;
        int firstN = 0;
        createPlayersInCheatSheet(firstN);
    }

    public Display display;
    public DisplayMetrics metrics;
    public float screenDensity;

    public LinearLayout positions_layout;
    public RelativeLayout position_list_arrow_rl;

    public void setScreenDensity() {
        WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        mWinMgr.getDefaultDisplay().getMetrics(metrics);
        screenDensity = metrics.density;
        display = getWindowManager().getDefaultDisplay();
    }

    // Auto-Hide the Position Menu Overflow Arrow Icon
    public void checkPositionLLSize() {

        // Posted so the check runs after layout, when getWidth is measured. Removing the arrow
        // views is not undone if the width later shrinks.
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


    private AbstractDraftActivity actv;

    // show players in the cheat sheet starting from firstN (inclusive)
    private void createPlayersInCheatSheet(int firstN) {
        if (displayedRankings == null) return;

        LinearLayout layoutPlayers = (LinearLayout) findViewById(R.id.layoutPlayers);
        SportCache cache = SportCache.getCache(this.sport);
        // Stops when the ids run out or the row count reaches maxPlayersInCheatSheet. Filtered
        // players don't count toward the cap, so more than the cap's number of ids may be scanned.
        for (int i = firstN; i < displayedRankings.getPlayerIDs().size() && layoutPlayers.getChildCount() < maxPlayersInCheatSheet; i++) {
            Long fpId = displayedRankings.getPlayerIDs().get(i);
            // add returns false for a repeated id, so a player listed twice in one rankings list
            // is shown once.
            if (!playersInCheatSheet.add(fpId)) {
                log.info("already in cheatsheet " + fpId);
                continue;
            }

            FantasyPlayer player = cache.getPlayerFromId(fpId);
            if (player == null || !player.isInUniverse(this.sport, getUniverse())) continue;

            // A negative statCodeSort means no stat sort. Otherwise players with no value for that
            // stat are left out.
            if (statCodeSort >= 0 && player.getStatOrProjection(statCodeSort, 0) == null) {
                continue;
            }
            // View 3 (pick predictor) always hides taken players, whatever the availability filter
            // says. Availability 1 shows only undrafted players and 2 only drafted ones.
            if (this.selectedView == 3 && takenPlayers.contains(fpId)) continue; // don't show taken players in PMR
            if (selectedAvailIdx == 1 && takenPlayers.contains(fpId)) continue;
            if (selectedAvailIdx == 2 && !takenPlayers.contains(fpId)) continue;

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.fragment_cheat_sheet_player_draft, layoutPlayers, false);
            // Stripes rows by the count before this row is added, so the first row is light grey
            // and the second is white.
            view.setBackgroundColor(layoutPlayers.getChildCount() % 2 == 1 ? Color.WHITE : Color.parseColor("#F3F3F3"));

            TextView tvRank = (TextView) view.findViewById(R.id.playerRank);
            // Shows the rankings position (i + 1), not the row number, so filtered-out players
            // leave gaps in the numbers.
            tvRank.setText("" + (i + 1));

            TextView tvName = (TextView) view.findViewById(R.id.playerName);
            // Formats as "J. Smith". An empty first or last name would make substring throw.
            tvName.setText(player.getFirstName().substring(0, 1).toUpperCase() + ". "
                    + player.getLastName().substring(0, 1).toUpperCase() + player.getLastName().substring(1));

            TextView tvTeam = (TextView) view.findViewById(R.id.playerTeam);
            tvTeam.setVisibility(View.GONE);

            TextView tvPos = (TextView) view.findViewById(R.id.playerPos);
            if (tvPos != null) {
                int tag = PlayerTags.getTag(actv, player.getFpId());
                String tagDesc = "";
                // Tags 1 to 3 add a coloured label. HTML is parsed only when a tag is present, and
                // plain text is used otherwise.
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
            if (this.selectedView != 3) {
                tvPPPercent.setVisibility(View.GONE);
                tvWorst.setVisibility(View.VISIBLE);
                tvMax.setVisibility(View.VISIBLE);
                tvWorstHeader.setVisibility(View.VISIBLE);
                tvMaxHeader.setVisibility(View.VISIBLE);
                if (ConfigUtils.isNFL()) {
                    tvWorstHeader.setText("BYE");
                    // Bye weeks are read from preferences keyed by team, with "-" when none is
                    // stored.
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

                    // An ADP of zero or less means no ADP is known.
                    if (temp_adp > 0) {
                        tvMax.setText("" + (temp_adp));
                    } else {
                        tvMax.setText("-");
                    }
                }
            } else {
                // Pick predictor settings
                boolean ppReady;

                if (!this.allowsDrafting() && this instanceof MudDraftSimulator) {
                    tvPPPercent.setBackgroundResource(R.drawable.pp_gray_back);
                    tvPPPercent.setText("-");
                } else {
                    // Display Regular Pick Predictor
                    ppReady = (player != null) & (pickPredictor != null);

                    if (ppReady && pickPredictor.get("" + player.getFpId()) != null) {
                        // Percentages above 99 are shown as 99 so a pick never reads as certain.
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

                        // With no predictor entry, "<1%" is shown only when drafting is allowed,
                        // and "-" otherwise.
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
            view.findViewById(R.id.playerLine).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayPlayerCard(player);
                }
            });
            ImageButton drfBtn = (ImageButton) view.findViewById(R.id.draftButton);
            // Taken players are greyed out and their draft button gets no click listener.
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
                        String tapSource = "Player Dialog";
                        // tapSource feeds the draft call. It names the availability filter only in
                        // view 1 and is "Player Dialog" otherwise.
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
                // Without drafting the button is greyed out and any listener is cleared.
                if (this.allowsDrafting() == false) {
                    drfBtn.setColorFilter(getResources().getColor(R.color.disabled_color), PorterDuff.Mode.SRC_IN);
                    drfBtn.setOnClickListener(null);
                }
            }
            layoutPlayers.addView(view);
        }
    }

    /**
     * Opens a player card with its star, add and draft buttons hidden. The card's compare, trade,
     * follow and import callbacks do nothing here.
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

    private void simulateNextRound() {
        SportCache cache = SportCache.getCache(sport);
        FantasyPlayer keeper;

        // The pick index is pickLog.size(), so every keeper insert or simulated pick must append
        // to pickLog or this loop would never advance. Keepers are placed even on the user's own
        // slot, and the loop stops only at a keeper-free user pick or when the rounds run out.
        if (this.scheduledDraft != null) {
            int nextTeamId = this.scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
            this.round = this.scheduledDraft.getDraftOrder().getRound(pickLog.size());
            keeper = this.scheduledDraft.getKeeperAtPosition(pickLog.size());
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
            // Running past the last round leaves round one too high, so it is clamped back to the
            // final round when the draft is marked complete.
            if (draftIsCompleted || round > this.scheduledDraft.getTotalRounds()) {
                this.round = this.scheduledDraft.getTotalRounds();
                draftIsCompleted = true;
            }
        } else {
            // Snake order without a schedule: odd rounds run forward through drafters and even
            // rounds run backward. Each call simulates every pick from just after the user's slot
            // up to the user's next turn.
            int teamInRoundPos_p1, teamInRoundPos_p2;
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
            // positions.size() is the number of rounds here, so once that round is simulated the
            // draft ends without returning to the user.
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
        if (drafter == null) {
            pickLog.add(new Long(-1));
            return -1;
        }
        // Repairs state that should already hold the keeper. The drafter's roster and takenPlayers
        // are each filled in and logged if missing, and a keeper with no open slot goes to "BN".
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

}
