/*
 * Shows one saved cheat sheet as a table of ranked players, with a horizontal strip of position
 * filters and dialogs that switch the rankings or the sort stat. onCreate builds the sort-stat
 * lists, reads the selected sheet, and has loadIntoCS order its rankings into the parallel lists
 * rankingsList and rankingsPositions. The position buttons, the switch dialog and fillCheatSheet
 * all use selectedRankingsIdx as an index into those same lists. Edits are tracked by did_edit and
 * is_editing through the options menu. saveSheet posts the sheet's JSON on a background thread and
 * returns to the UI thread to close the activity or confirm the save.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.TagPlayer;
import com.evdenor.android.cheatsheet.CheatSheetHelper;
import com.evdenor.android.cheatsheet.CreatePlayerTagModalBottomSheet;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.evdenor.android.ui.PlayerCardDialogFragment;
import com.evdenor.android.ui.RatingDialogFragment;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.fp_ui.tableview.TableView;
import com.evdenor.models.StringConstants;
import com.evdenor.playercards.fragments.FPPlayerCardFragment;
import com.evdenor.playercards.objects.FPPlayerCardConfig;
import com.evdenor.playercards.objects.FPPlayerCardHideOptions;
import com.evdenor.playercards.objects.FPPlayerCardInterface;
import com.evdenor.playercards.objects.FPPlayerCardOptionsScoring;
import com.evdenor.playercards.objects.FPSite;
import com.evdenor.playercards.objects.FPSport;
import com.evdenor.stats.ZeileProjections;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.impl.client.DefaultHttpClient;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CheatSheetActivity extends DraftWizardActivity {
    /**
     * Public static slot of the nested callback type, so it is shared by every instance of this
     * activity.
     */
    public static NetworkCallbackInterface callback;
    private static final Logger log = Logger.getLogger();

    public Context ctx;
    public CheatSheet cs;
    public CheatSheetHelper cheatSheetHelper;
    public CreatePlayerTagModalBottomSheet createPlayerTagModalBottomSheet;

    /**
     * Display order for NFL rankings: loadIntoCS keys each ranking by its index in this list, so
     * "Overall" comes first and "IDP" last.
     */
    List<String> nflOrder = Arrays.asList("Overall", "QB", "RB", "WR", "TE", "DST", "K", "LB", "DL", "DB", "IDP");
    /**
     * Display order for non-NFL rankings; these entries are matched to a ranking's position filter
     * by case-insensitive equality rather than by substring.
     */
    List<String> mlbOrder = Arrays.asList("Overall", "C", "1B", "2B", "3B", "SS", "SP", "RP", "P", "OF", "IF", "DH", "H");

    /**
     * Set when the sheet has unsaved changes; onBackPressed and the save menu item check it before
     * prompting or posting.
     */
    public boolean did_edit = false;
    boolean is_editing = false;

    public SweetAlertDialog pDialog;

    protected int selectedAvailIdx = 0;
    /**
     * Labels shaped "<filter> Rankings", kept in step with rankingsList so that both share one
     * index.
     */
    List<String> rankingsPositions = new ArrayList<>();
    public List<DraftRankings> rankingsList = new ArrayList<>();
    /**
     * Index into rankingsList and rankingsPositions; fillCheatSheet ignores any value outside that
     * range.
     */
    protected int selectedRankingsIdx = 0;
    public DraftRankings displayedRankings;
    private int statCodeSort;
    /**
     * statCodes and statNames are parallel lists: position 0 is "Rank" with code -1, then one
     * entry per projection stat, so selectedSortIdx indexes both.
     */
    private List<Integer> statCodes;
    private List<String> statNames;
    protected int selectedSortIdx = 0;
    protected int scoringType = 1;

    /**
     * Starts empty and is filled from rankingsPositions at the end of onCreate; each button's tag
     * holds its index in this array.
     */
    public String[] positions = {};
    /**
     * Holds the full label of the selected filter, such as "QB Rankings". The initial "ALL" is
     * replaced by the first label whenever any rankings were loaded.
     */
    public String curPos = "ALL";
    public LinearLayout position_ll;
    public RelativeLayout position_list_arrow_rl;

    public DynamicListView listPlayers;
    /**
     * Screen density used to turn dp sizes into pixels; for example 32dp at density 2.0 gives a
     * 64px button.
     */
    public float sDensity = 1f;
    public BottomSheetBehavior sheetBehavior;
    public BottomSheetBehavior playerTagSheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that it applies to the views this
        // activity inflates.
        setTheme(R.style.CheatSheetTheme);
        super.onCreate(savedInstanceState);

        getIntent().getExtras();
        setContentView(R.layout.activity_cheat_sheet);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Read here, before printPositionBtns runs, so the button widths and margins are scaled
        // correctly.
        sDensity = metrics.density;
        ctx = this;

        cheatSheetHelper = new CheatSheetHelper(this);

        Helpers.logFirebaseEvent("cheat_sheet_view", ctx);
        statCodes = new ArrayList<>();
        statNames = new ArrayList<>();
        statCodeSort = -1;
        // "Rank" is added first with code -1, so sort index 0 always means plain rank order.
        statNames.add("Rank");
        statCodes.add(-1);

        // Adds the batting stats and then the pitching stats. Codes at or beyond
        // SHORT_NAMES.length have no short name, so they are left out of both lists. With
        // selectedSortIdx at its initial 0 and "Rank" already added, the size check cannot match
        // here, so statCodeSort keeps -1 until fillCheatSheet reads it from statCodes.
        for (int s : ZeileProjections.DEFAULT_BATTING_SEASON) {
            if (statNames.size() == selectedSortIdx) {
                statCodeSort = s;
            }
            if (s < ZeileProjections.SHORT_NAMES.length) {
                statNames.add(ZeileProjections.SHORT_NAMES[s]);
                statCodes.add(s);
            }
        }
        for (int s : ZeileProjections.DEFAULT_PITCHING_SEASON) {
            if (statNames.size() == selectedSortIdx) {
                statCodeSort = s;
            }
            if (s < ZeileProjections.SHORT_NAMES.length) {
                statNames.add(ZeileProjections.SHORT_NAMES[s]);
                statCodes.add(s);
            }
        }
        // May be null. In that case loadIntoCS is skipped, the rankings lists stay empty and no
        // position buttons are built.
        cs = MyRankingsActivity.getSelectedCheatSheet(this);
        // Set up the toolbar.
        cheatSheetHelper.initToolbar();
        position_ll = (LinearLayout) findViewById(R.id.position_ll);
        position_list_arrow_rl = (RelativeLayout) findViewById(R.id.position_list_arrow_rl);
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.cl_cheatsheet_bottomsheet_layout));
        // The edit sheet starts hidden. When it is hidden again later, the callback below ends
        // edit mode through the helper, passing the number of loaded rankings.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if(newState == BottomSheetBehavior.STATE_HIDDEN){
                    cheatSheetHelper.dismissEditState(rankingsList.size(), true);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) { }
        });

        playerTagSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.cl_cheatsheet_player_tag_bottomsheet_layout));
        playerTagSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // With collapsing skipped, the tag sheet moves directly between expanded and hidden.
        playerTagSheetBehavior.setSkipCollapsed(true);
        playerTagSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) { }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) { }
        });

        FPHorizontalScrollView h_scroll = (FPHorizontalScrollView) findViewById(R.id.position_scroll);
        h_scroll.setOnScrollChangedListener(
            new FPHorizontalScrollView.OnScrollChangedListener() {
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    // Any horizontal scroll away from the left edge hides the scroll-hint arrow,
                    // and returning to offset 0 shows it again.
                    if (l > 0) {
                        position_list_arrow_rl
                                .setVisibility(View.GONE);
                    } else {
                        position_list_arrow_rl
                                .setVisibility(View.VISIBLE);
                    }
                }
            });

        position_listener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The tag is the string index that printPositionBtns assigned, so it points back
                // into positions and, through the same order, into rankingsList.
                int position_list_index = Integer.parseInt(view.getTag()
                        .toString());
                String positionText = positions[position_list_index];
                // Tapping the filter that is already selected does nothing, which avoids
                // rebuilding the table.
                if (positionText.equals(curPos)) {
                    return;
                }
                curPos = positionText;

                // Restyles every button: the one that matches the new filter gets the selected
                // drawable and a bold blue label, and the rest get grey plain labels. The buttons
                // are found again by the same string tags.
                for (int i = 0; i < positions.length; i++) {
                    String pos_text = positions[i];
                    RelativeLayout rl = (RelativeLayout) position_ll
                            .findViewWithTag(i + "");
                    if (pos_text.equals(positionText)) {
                        rl.setBackgroundResource(R.drawable.cheatsheet_position_filer_selected);

                        Button b = (Button) rl.getChildAt(0);
                        b.setTextColor(getResources().
                                getColor(R.color.position_selector_blue));
                        b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

                    } else {
                        rl.setBackgroundResource(R.drawable.top_button_not_selected);
                        Button b = (Button) rl.getChildAt(0);
                        b.setTextColor(getResources().
                                getColor(R.color.position_selector_grey));
                        b.setTypeface(Typeface.SANS_SERIF);
                    }
                    selectedRankingsIdx = position_list_index;
                    fillCheatSheet();
                }
            }
        };

        if (cs != null) {
            // Must run before the positions array is built below, because it fills
            // rankingsPositions.
            loadIntoCS();
        }

        ConfigUtils.hasAccessTo(this, "sub-pro");

        // display rating dialog
        int MadeCS = ConfigureMockDraftActivity.getConfigValue(ctx, "MadeCS");
        // The rating dialog appears only while the stored count is exactly 3; raising it to 4
        // keeps it from showing again on later visits.
        if(MadeCS == 3) {
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            ratingDialogFragment.setActivity(this);
            ratingDialogFragment.show(getSupportFragmentManager(), "");
            ConfigureMockDraftActivity.setConfigValue(ctx, "MadeCS", ++MadeCS);
        }

        // Copies the labels into positions and selects the first one, so the strip and the table
        // open on the first ranking.
        if (rankingsPositions.size() > 0) {
            positions = rankingsPositions
                    .toArray(new String[rankingsPositions.size()]);
            if (positions.length > 0) {
                curPos = positions[0];
            }
        }

        printPositionBtns();
    }

    public View.OnClickListener position_listener;

    /**
     * Rebuilds the filter strip from positions. Each button sits inside a RelativeLayout, and both
     * carry the index as a string tag so the click listener can find them. Labels drop the "
     * Rankings" suffix.
     */
    public void printPositionBtns() {
        position_ll.removeAllViews();
        for (int i = 0; i < positions.length; i++) {
            RelativeLayout rl = new RelativeLayout(this);
            rl.setTag(i + "");
            LinearLayout.LayoutParams rl_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Side margins of 4dp each, scaled by sDensity.
            rl_params.setMargins((int) (4 * sDensity), 0,
                    (int) (4 * sDensity), 0);
            rl.setLayoutParams(rl_params);
            rl.setGravity(Gravity.CENTER);
            Button b = new Button(this);

            String sizing_string = positions[i];
            sizing_string = sizing_string.replace(" Rankings","");

            // Width in dp: 85 for "Overall" and 32 for the shorter position codes, multiplied by
            // density to get pixels.
            int width = 32;
            if(sizing_string.equals("Overall")) {
                width = 85;
            }
            RelativeLayout.LayoutParams b_params = new RelativeLayout.LayoutParams(
                    (int) (width* sDensity),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // This left margin is in raw pixels and is not scaled by density.
            b_params.setMargins(18, 0, 0, 0);
            b.setLayoutParams(b_params);

            b.setText(sizing_string);
            b.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            b.setContentDescription(sizing_string);
            b.setTextSize(15);

            b.setTag(i + "");
            b.setGravity(Gravity.CENTER);

            // The starting style follows curPos, using the same selected and unselected look that
            // the click listener applies.
            if (positions[i].equals(curPos)) {
                b.setTextColor(getResources().
                        getColor(R.color.position_selector_blue));

                rl.setBackgroundResource(R.drawable.cheatsheet_position_filer_selected);

                b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            } else {
                b.setTypeface(Typeface.SANS_SERIF);
                b.setTextColor(getResources().
                        getColor(R.color.position_selector_grey));
                rl.setBackgroundResource(R.drawable.top_button_not_selected);
            }


            b.setBackgroundColor(Color.TRANSPARENT);
            rl.addView(b);

            b.setOnClickListener(position_listener);

            position_ll.addView(rl);
        }
        // Checked after the buttons are added so that the strip's width covers all of them.
        checkPositionLLSize();
    }

    public void checkPositionLLSize() {
        // Posted so that it runs after layout, when getWidth returns the measured strip width
        // instead of 0.
        position_ll.post(new Runnable() {
            public void run() {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                final int screen_width = outMetrics.widthPixels;
                int ll_width = position_ll.getWidth();
                // When the whole strip fits on screen there is nothing to scroll to, so the arrow
                // hint is removed.
                if (screen_width > ll_width) {
                    position_list_arrow_rl.removeAllViews();
                }
            }
        });
    }

    /**
     * Orders the sheet's rankings, fills rankingsList and rankingsPositions as parallel lists, and
     * shows the first one. A loading dialog left open from an earlier step is closed first.
     */
    public void loadIntoCS() {
        if (pDialog != null)
            pDialog.dismiss();
        this.setEligibilityRule(cs.getEligibilityRule());

        this.setTitle(cs.getTitle());

        // A TreeMap keyed by index in the order list returns its values in display order. If two
        // rankings map to the same index, the later one replaces the earlier.
        Map<Integer, DraftRankings> sortedMap = new TreeMap<Integer, DraftRankings>();
        rankingsList = new ArrayList<DraftRankings>();
        rankingsPositions = new ArrayList<String>();
        if (ConfigUtils.isNFL()) {
            for (String s : nflOrder) {
                List<DraftRankings> rankingsFromCs = cs.getRankings();
                for (DraftRankings d : rankingsFromCs) {
                    // NFL matching is by substring, so a filter is placed under every order entry
                    // its text contains.
                    if (d.getPositionFilter().contains(s)) {
                        sortedMap.put(nflOrder.indexOf(s), d);
                    }
                }
            }
        } else {
            for (String s : mlbOrder) {
                List<DraftRankings> rankingsFromCs = cs.getRankings();
                for (DraftRankings d : rankingsFromCs) {
                    if (d.getPositionFilter().toUpperCase().equals(s.toUpperCase())) {
                        sortedMap.put(mlbOrder.indexOf(s), d);
                    }
                }
            }
        }
        for (DraftRankings d : sortedMap.values()) {
            // A filter already listed is skipped, which keeps the two lists the same length and
            // prevents duplicate labels.
            if(rankingsPositions.contains(d.getPositionFilter() + " Rankings"))
                continue;

            rankingsList.add(d);
            rankingsPositions.add(d.getPositionFilter() + " Rankings");
        }

        if (rankingsList != null && rankingsList.size() > 0) {
            // Starts on the first ranking in display order. fillCheatSheet then reloads it from
            // selectedRankingsIdx.
            displayedRankings = rankingsList.get(0);
            new HashSet<Long>();
            fillCheatSheet();


            if(ConfigUtils.hasAccessTo(this, "sub-pro")) {
                // Long-press is set up only for accounts with "sub-pro" access. The highlight
                // drawable is set last, so it is the background the row ends up with.
                long_click_listener = new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i % 2 == 1) {
                            view.setBackgroundColor(Color.parseColor("#fafafa"));
                        } else {
                            view.setBackgroundColor(Color.WHITE);
                        }
                        view.setBackgroundResource(R.drawable.cs_row_highlight);
                        return true;
                    }
                };
            }
        }
    }

    /**
     * Lists the ranking labels as single choices with the current one checked. Choosing one sets
     * selectedRankingsIdx, redraws the table and closes the dialog.
     */
    public void switchRankings(View v) {
        String[] rankingsNames = rankingsPositions.toArray(new String[rankingsPositions.size()]);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
        dialogBuilder.setTitle("Switch to...");
        dialogBuilder.setSingleChoiceItems(rankingsNames, selectedRankingsIdx,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedRankingsIdx = which;
                        fillCheatSheet();
                        dialog.dismiss();
                    }
                });

        dialogBuilder.show();
    }

    /**
     * Always returns 1, whatever the scoringType field holds.
     */
    public int getScoringType() {
        return 1;
    }

    /**
     * Lists statNames with the current sort checked. The chosen index is stored before the redraw
     * so that fillCheatSheet picks up the new stat code.
     */
    public void sortRankings(View v) {
        String[] statNamesArray = statNames.toArray(new String[statNames.size()]);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
        dialogBuilder.setTitle("Sort by...");
        dialogBuilder.setSingleChoiceItems(statNamesArray, selectedSortIdx,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedSortIdx = which;
                        // If the selected stat doesn't fit the P/SP/RP or batter filter, switch back to the first rankings.
                        if (selectedSortIdx > 0 && selectedRankingsIdx > 0
                                && displayedRankings != null) {
                            boolean isPitcher = displayedRankings
                                    .getPositionFilter().equals("P")
                                    || displayedRankings.getPositionFilter()
                                    .equals("SP")
                                    || displayedRankings.getPositionFilter()
                                    .equals("RP");
                            // Index 0 is "Rank" and the batting stats come next, so an index above
                            // the batting list's size falls among the pitching stats. For example,
                            // with 10 batting stats, index 11 is the first pitching stat. This
                            // mapping holds only when every batting code had a short name.
                            if (selectedSortIdx > ZeileProjections.DEFAULT_BATTING_SEASON
                                    .size()) {
                                if (isPitcher) {
                                    // Still a pitching stat.
                                } else {
                                    selectedRankingsIdx = 0;
                                }
                            } else {
                                if (isPitcher) {
                                    selectedRankingsIdx = 0;
                                } else {
                                    // Still a batting stat.
                                }
                            }
                        }

                        fillCheatSheet();
                        dialog.dismiss();
                    }
                });

        dialogBuilder.show();
    }

    /**
     * Rebuilds the table for the selected ranking and sort stat. It does nothing when
     * selectedRankingsIdx is out of range, for example while rankingsList is still empty.
     */
    public void fillCheatSheet() {
        if (selectedRankingsIdx >= 0
                && selectedRankingsIdx < rankingsList.size()) {
            displayedRankings = rankingsList.get(selectedRankingsIdx);

            // Reads the stat code at the same index as the name shown on the sort button; both
            // lists were built in step in onCreate.
            statCodeSort = statCodes.get(selectedSortIdx);
            TextView sortButton = (TextView) findViewById(R.id.buttonSort);
            if (sortButton != null) {
                sortButton.setText(statNames.get(selectedSortIdx));
            }

            TableView csTableView = (TableView) findViewById(R.id.tableView_cheatsheet_player_list);
            HashSet<Long> rankedIds = new HashSet<Long>();
            // The table is built by the helper from displayedRankings and the sheet's sync mode,
            // with a fresh empty set of ranked ids each time. The adapter is notified afterwards
            // so the rows redraw.
            cheatSheetHelper.buildCheatSheetTable(displayedRankings, -1, 0,
                   cs.getSyncMode(), rankedIds);
            cheatSheetHelper.cheatsheetTableAdapter.notifyDataSetChanged();
            csTableView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the shared player card for one player as an NFL card with standard scoring, with the
     * star, add and draft buttons hidden.
     */
    public void displayPlayerCard(FantasyPlayer player) {
        FPPlayerCardFragment fpPlayerCardFragment = new FPPlayerCardFragment();

        ArrayList<FPPlayerCardHideOptions> fpPlayerCardHideOptions = new ArrayList<>();

        fpPlayerCardHideOptions.add(FPPlayerCardHideOptions.starButton);
        fpPlayerCardHideOptions.add(FPPlayerCardHideOptions.addButton);
        fpPlayerCardHideOptions.add(FPPlayerCardHideOptions.draftButton);

        fpPlayerCardFragment.setCallingActivity(this);
        // Every card callback is a no-op here. followPlayer returns null and isPlayerFollowed
        // returns false, so the card treats the player as not followed.
        FPPlayerCardInterface listener = new FPPlayerCardInterface() {
            @Override
            public void cardClosed() {

            }

            @Override
            public void animatingCardIn() {

            }

            @Override
            public void launchSharedFragment(Fragment fragment) {

            }

            @Override
            public void addToCompare(String playerID) {

            }

            @Override
            public void addToWaiver(String playerID) {

            }

            @Override
            public void addToTrade(String playerID) {

            }

            @Override
            public Boolean followPlayer(
                    boolean follow,
                    String playerId,
                    String sport
            ) {
                return null;
            }

            @Override
            public boolean isPlayerFollowed(
                    String playerId,
                    String sport
            ) {
                return false;
            }

            @Override
            public void comparePlayers(
                    String firstPlayerID,
                    String secondPlayerID
            ) {

            }

            @Override
            public void importTeam() {

            }
        };
        FPPlayerCardConfig config = FPPlayerCardConfig.Companion.initDWCard(
                FPSport.nfl,
                String.valueOf(player.getFpId()),
                Integer.parseInt(ConfigUtils.CURRENT_YEAR),
                FPPlayerCardOptionsScoring.standard,
                null,
                listener,
                fpPlayerCardHideOptions,
                FPSite.yahoo,
                null,
                false
        );
        fpPlayerCardFragment.setConfig(config);

        fpPlayerCardFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, back opens a three-choice dialog. "Save" is index 0 and saves, then
        // finishes. "Don't Save" is index 1, asks the sync service to reload the cheat sheets and
        // finishes. "Cancel" is index 2 and only closes the dialog.
        if (did_edit) {
            final Context ctx = this;
            final String[] options = {"Save", "Don't Save",
                    "Cancel"};
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Save Changes?");
            alertDialog.setItems(options,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 1) {
                                // Reload the rankings from the server on the other activity.
                                Intent intent = new Intent(ctx, SyncJsonFilesService.class);
                                // TYPE 4 together with the reloadCheatSheets broadcast tells the
                                // sync service what to reload, so other screens get the server
                                // copy back in place of the discarded edits.
                                intent.putExtra("TYPE", 4);
                                intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets");
                                startService(intent);
                                finish();
                            } else if (which == 0) {
                                try {
                                    saveSheet(true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            // Without edits, the activity returns RESULT_OK and closes right away.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Posts the edited sheet to the save endpoint when did_edit is set. With doFinish true,
     * success ends the activity with result code 888; otherwise a confirmation dialog is shown.
     * The edit flags are cleared in every case.
     */
    public void saveSheet(final boolean doFinish) throws JSONException {
        if(!did_edit) {
        } else {
            // The JSON is captured on the calling thread before the worker starts, so the request
            // sends the sheet as it was at this moment.
            final String json = cs.getJSON();
            pDialog = Helpers.createLoadingIndidcator(this,
                    "Saving Cheat Sheet");
            pDialog.setCancelable(true);
            new Thread(new Runnable() {
                public void run() {
                    new DefaultHttpClient();
                    HashMap<String, String> kvPairs = new HashMap<String, String>();
                    // The server gets the sheet wrapped as a one-element JSON array under the key
                    // "cheatSheets".
                    kvPairs.put("cheatSheets", "[" + json + "]");
                    String url;
                    try {
                        // The API key is URL-encoded before it is added to the save URL, and the
                        // sport is fixed to nfl.
                        url = StringConstants.Companion.getSAVE_USER_CHEATSHEETS_URL() + URLEncoder.encode(LogInService
                                .getApiKey(ctx), "UTF-8")
                                + "&sport=nfl";
                        new FPNetwork(FPNetwork.P1Server,
                                url, new FPNetwork.NetworkCallbackInterface() {

                            @Override
                            public void onDownloadFinished(JSONObject response) {
                                ((Activity) ctx)
                                        .runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Network callbacks can arrive off the UI thread, so
                                                // closing the dialog and finishing are posted back
                                                // to it.
                                                pDialog.dismiss();
                                                if (doFinish) {
                                                    setResult(888);
                                                    finish();
                                                } else {
                                                    Helpers.showDialog(ctx,
                                                            "Cheat Sheet Saved!");
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onDownloadFailed(String error) {
                                // On failure the error is logged, the sheet is marked as edited
                                // again and the loading dialog stays up; setCancelable(true) above
                                // lets the user dismiss it.
                                Log.e("Fail", error);
                                ((Activity) ctx)
                                        .runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                did_edit = true;
                                            }
                                        });
                            }
                        }, ctx).post(kvPairs);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Cleared right after the request starts, before any reply arrives. A failed save sets
        // did_edit back to true in onDownloadFailed.
        did_edit = false;
        is_editing = false;
        // Rebuilds the options menu so that it reflects the cleared editing state.
        this.supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // Save always leaves edit mode, but it sends a request only if something actually changed.
        if (itemId == R.id.save_cs) {
            is_editing = false;
            if (did_edit) {
                Helpers.logFirebaseEvent("cheat_sheet_edit_save", ctx);
                try {
                    saveSheet(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.supportInvalidateOptionsMenu();
            return true;
        }

        if (itemId == R.id.edit_cs) {
            // Editing needs "sub-pro" access. Without it, the user gets an upgrade prompt and the
            // activity stays in view mode.
            if (!ConfigUtils.hasAccessTo(this, "sub-pro")) {
                new AlertDialog.Builder(this)
                        .setMessage(
                                "Please upgrade to PRO/MVP/HOF/GOAT to edit Cheat Sheets.")
                        .setCancelable(false)
                        .setPositiveButton("Upgrade",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        startInAppPurchaseActivity();
                                    }
                                })
                        .setNegativeButton("OK", null).show();
                return true;
            }
            // Sync mode 1 means the sheet follows expert rankings, so manual editing is refused
            // with a toast.
            if (cs.getSyncMode() == 1) {
                Toast.makeText(this, "Expert sync is enabled",
                        Toast.LENGTH_LONG).show();
            } else {

                Helpers.logFirebaseEvent("cheat_sheet_edit_mode", ctx);
                // Turns on edit mode and invalidates the menu so the edit and save items can
                // change.
                is_editing = true;
                Toast.makeText(this, "Drag-and-Drop to reorder",
                        Toast.LENGTH_LONG).show();
                this.supportInvalidateOptionsMenu();
            }
            return true;
        }

        // The toolbar's up button goes through the same unsaved-changes check as the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns 0.
     */
    public int getUniverse() {
        return 0;
    }

    public void setDialogFragment(PlayerCardDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    private PlayerCardDialogFragment dialogFragment;
    /**
     * Callback contract without arguments for a download's success or failure; the static callback
     * field uses this type.
     */
    public interface NetworkCallbackInterface {
        void onDownloadFinished();

        void onDownloadFailed();
    }

    public void cheatSheetTags(FantasyPlayer t, TextView playerTags) {
        // Hands the player and the tag view to setCheatSheetPlayerTag, with this activity as the
        // context.
        setCheatSheetPlayerTag(t, playerTags, this);
    }

    AdapterView.OnItemLongClickListener long_click_listener;


    public void goToSearchedPlayer(TableView pp, int searchedPlayer) {
        // Scrolls the table to the row index of a player found by search.
        pp.scrollToRow(searchedPlayer);
    }

    public void scrollToSearchedPlayerWithOffset(TableView pp, int searchedPlayer, int offset) {
        // Same as goToSearchedPlayer, but the row lands the given offset away from the top.
        pp.scrollToRowWithOffset(searchedPlayer, offset);
    }

    @Override
    protected void onDestroy() {
        // The helper keeps edit state and the player being edited in its companion, which outlives
        // this activity. Resetting it here means the next cheat sheet opens out of edit mode with
        // no player selected (-1).
        CheatSheetHelper.Companion.setEditState(false);
        CheatSheetHelper.Companion.setPlayerToEdit(-1L);
        super.onDestroy();
    }

    /**
     * Opens the tag bottom sheet. A null tagPlayer opens it for creating a new tag; otherwise it
     * opens with the given tag for editing. The sheet is stored in
     * createPlayerTagModalBottomSheet.
     */
    public void showEditPlayerTag(final TagPlayer tagPlayer) {
        if (tagPlayer == null){
            createPlayerTagModalBottomSheet = new CreatePlayerTagModalBottomSheet(this, null);
        } else {
            createPlayerTagModalBottomSheet = new CreatePlayerTagModalBottomSheet(this, tagPlayer);
        }

        createPlayerTagModalBottomSheet.show(getSupportFragmentManager(), "CreatePlayerTagModalBottomSheet");
    }
}
