/*
 * Shows a baseball draft's roto analysis from one JSON document kept in a static string. onCreate
 * reads the draft and pick log from the launch intent, builds a RotoAnalyzer with the chosen stat
 * categories, and gives the JSON to a tabbed ViewPager. printAnalysis and printStandings turn
 * sections of the same JSON into ranking tables, and fillRosterView lays out a grid of positions
 * by team from the drafters' rosters. Tab and filter handlers store a selection in a field, then
 * call checkTopTabs or checkFilters to show only the matching panel.
 */
package com.evdenor.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.evdenor.advancedanalysis.AdvancedAnalysisAdapter;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.RotoAnalyzer;
import com.google.android.material.tabs.TabLayout;
import com.google.common.primitives.Longs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseballAnalysisActivity extends AbstractDraftActivity {

    Spinner analysis_total_spinner;
    Spinner analysis_starter_spinner;
    Spinner standingsSpinner;

    /**
     * Static, so it keeps the last assigned value across activity instances; onCreate passes it to
     * the adapter, and printAnalysis and printStandings parse it again on each call.
     */
    public static String jsonString = "";

    /**
     * The values 0 and 1 are also the item indexes in the changeScope and changeAggreg dialogs, so
     * the chosen index is stored directly.
     */
    public final static int SHOW_TEAM = 0, SHOW_STARTERS = 1;
    public final static int SHOW_AVG = 0, SHOW_TOTALS = 1;

    /**
     * Compared with the inherited selectedView field to decide which top tab is highlighted and
     * which content panel is shown.
     */
    public final static int SHOW_STANDINGS = 0, SHOW_CATEGORIES = 1, SHOW_ROSTERS = 2;

    private int selectedAggregation = SHOW_AVG;
    private int selectedScope = SHOW_TEAM;
    /**
     * Filled in onCreate from the "pickLog" intent extra and given to the adapter as a primitive
     * long array.
     */
    protected List<Long> pickLog = new ArrayList<>();

    /**
     * Built in onCreate; printStandings feeds it each standings section before it draws that
     * section's table.
     */
    public RotoAnalyzer rotoAnalyzer;

	private ViewPager viewPager;
	private TabLayout tabIndicator;
	
    /**
     * Read from the intent with a default of 0 and passed to createStandingsTable for every
     * standings section.
     */
    int userId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_baseball_analysis);

        Intent i = getIntent();
        // Receives the launch intent before any of the inherited draft state below (drafters,
        // userPos, sport, positions, scheduledDraft) is read.
        initDraft(i);
        String picks = i.getStringExtra("pickLog");
        userId = i.getIntExtra("userId", 0);
        
        // Brackets and spaces are removed so a list such as "[12, 7, 33]" becomes "12,7,33" and
        // splits into three ids; "[]" becomes an empty string, which splits into one empty item
        // that the isEmpty check skips.
        picks = picks.replace("[", "").replace("]", "").replace(" ", "");
        String[] items = picks.split(",");
        for (int j = 0; j < items.length; j++) {
            if(!items[j].isEmpty()) {
                // An item that is not a whole number makes Long.parseLong throw
                // NumberFormatException, which is not caught here.
                pickLog.add(Long.parseLong(items[j]));
            }
        }

        rotoAnalyzer = new RotoAnalyzer(drafters, userPos, sport, eligibilityRule);

        // Default category ids, used only when there is no scheduled draft.
        String[] newCategories = "27,26,28,30,32,5,2,10,12,13".split(",");
        // override the default cats with the ones from the scheduled draft, if applicable
        if (scheduledDraft != null) {
            newCategories = scheduledDraft.getStats().split(",");
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabIndicator = (TabLayout) findViewById(R.id.tabIndicator);

        // Runs after the possible override, so the analyzer gets either the scheduled draft's
        // stats or the defaults.
        rotoAnalyzer.setCategories(newCategories);

        // Counts roster slots by position, with bench slots counted separately; for positions [C,
        // OF, OF, BN] this gives benchSize 1 and {C=1, OF=2}.
        HashMap<String, Integer> positionCounts = new HashMap<>();
        int benchSize = 0;
        for (String position : positions) {
            if(position.equals("BN")) {
                benchSize++;
            } else {
                if(!positionCounts.containsKey(position)) {
                    positionCounts.put(position, 1);
                } else {
                    int previousValue = positionCounts.get(position);
                    positionCounts.put(position, previousValue + 1);
                }
            }
        }

        if(benchSize == 0) {
            drafters.get(userPos).getPlayers().size();
        }

        // The adapter gets the analysis JSON, the drafters, the roster positions, the user's draft
        // slot and the pick log converted to long[].
        viewPager.setAdapter(new AdvancedAnalysisAdapter(getSupportFragmentManager(),
            this,
            jsonString,
            drafters,
            positions,
            userPos,
            Longs.toArray(pickLog)));
        // Called after setAdapter, because TabLayout builds its tabs from the adapter that is
        // attached when this call runs.
        tabIndicator.setupWithViewPager(viewPager);
        
    }
    
    /**
     * Each of the four containers matches one scope and aggregation pair that checkFilters
     * toggles, so all four are filled at once and the filters only change visibility.
     */
    public void printTeamAnalysis() {

        LinearLayout teamAverages = (LinearLayout) this.findViewById(R.id.linearLayoutCategoriesTeamAvg);
        LinearLayout teamTotals = (LinearLayout) this.findViewById(R.id.linearLayoutCategoriesTeamTot);
        LinearLayout starterAverages = (LinearLayout) this.findViewById(R.id.linearLayoutCategoriesStartersAvg);
        LinearLayout starterTotals = (LinearLayout) this.findViewById(R.id.linearLayoutCategoriesStartersTot);

        printAnalysis(teamAverages, "Team", "Averages");
        printAnalysis(teamTotals, "Team", "Sums");
        printAnalysis(starterAverages, "Starters", "Averages");
        printAnalysis(starterTotals, "Starters", "Sums");

    }

    /**
     * Reads json[key][key2]["categories"], a list of heading groups, each with its own
     * "categories" list. For every category it adds a bold stat label, a shadow strip and a table
     * with one row per team. A JSONException ends the fill at that point, but any views already
     * added to ll stay.
     */
    public void printAnalysis(final LinearLayout ll, String key, String key2) {
        try {

            JSONObject json = new JSONObject(jsonString);
            JSONArray ja = json.getJSONObject(key).getJSONObject(key2).getJSONArray("categories");

            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Left margin of 15 and top and bottom margins of 5, in scaled pixels; with
            // scaledDensity 2 that is 30 px and 10 px. The same params object is reused for every
            // stat label.
            llParams.setMargins((int)(1 * scaledDensity * 15), (int)(1 * scaledDensity * 5),0, (int)(1 * scaledDensity * 5));

            TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);

            // Each row is 25 scaled pixels high, for example 50 px when scaledDensity is 2.
            TableRow.LayoutParams trParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, (int)(25 * scaledDensity));

            for(int i = 0; i < ja.length(); i++) {

                JSONArray categoryHeading = ja.getJSONObject(i).getJSONArray("categories");

                for(int j = 0; j < categoryHeading.length(); j++) {

                    JSONObject category = categoryHeading.getJSONObject(j);

                    String statName = category.getString("statName");

                    // A divider goes before every category except the first in each heading group,
                    // so a new heading group starts without one.
                    if(j != 0) {

                        RelativeLayout rl = new RelativeLayout(BaseballAnalysisActivity.this);
                        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (1 * scaledDensity));
                        rl.setLayoutParams(params);
                        rl.setBackgroundColor(Color.parseColor("#dcdcdc"));
                        ll.addView(rl);

                    }

                    TextView tv2 = new TextView(BaseballAnalysisActivity.this);
                    tv2.setTextSize(10);
                    tv2.setText(statName);
                    tv2.setTextColor(Color.parseColor("#9B9B9B"));
                    tv2.setTypeface(null, Typeface.BOLD);

                    tv2.setLayoutParams(llParams);
                    ll.addView(tv2);

                    RelativeLayout rl = new RelativeLayout(BaseballAnalysisActivity.this);
                    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (5 * scaledDensity));
                    rl.setLayoutParams(params);
                    rl.setBackgroundResource(R.drawable.research_shadow_bg);
                    ll.addView(rl);

                    TableLayout tl = new TableLayout(BaseballAnalysisActivity.this);
                    // Column 1 holds the team name, so it takes up the spare width between the
                    // rank and score columns.
                    tl.setColumnStretchable(1, true);

                    JSONArray teamsArray = category.getJSONArray("teams");

                    for (int k = 0; k < teamsArray.length(); k++) {

                        JSONObject teamObj = teamsArray.getJSONObject(k);

                        TableRow tr = new TableRow(BaseballAnalysisActivity.this);

                        tr.setLayoutParams(tableParams);
                        tl.addView(tr);

                        TextView tv1 = new TextView(BaseballAnalysisActivity.this);

                        tv1.setLayoutParams(trParams);
                        // The rank is the team's position in the "teams" array plus one, so the
                        // array's order is the order on screen.
                        tv1.setText((k + 1) + "");
                        tv1.setTextSize(12);
                        tv1.setSingleLine(true);
                        tv1.setPadding((int)(10 * scaledDensity), 0, (int)(10 * scaledDensity), 0);
                        tv1.setGravity(Gravity.CENTER);

                        tr.addView(tv1);

                        TextView tv2Team = new TextView(BaseballAnalysisActivity.this);

                        tv2Team.setLayoutParams(trParams);
                        tv2Team.setTextSize(12);
                        tv2Team.setText(teamObj.getString("name"));
                        tv2Team.setSingleLine(true);
                        tv2Team.setPadding((int)(10 * scaledDensity), 0, (int)(10 * scaledDensity), 0);
                        tv2Team.setGravity(Gravity.CENTER_VERTICAL);

                        tr.addView(tv2Team);

                        TextView tv3 = new TextView(BaseballAnalysisActivity.this);

                        tv3.setLayoutParams(trParams);
                        tv3.setTextSize(12);
                        tv3.setText(teamObj.getString("score"));
                        tv3.setSingleLine(true);
                        tv3.setPadding(0, 0, (int)(10 * scaledDensity), 0);
                        tv3.setGravity(Gravity.CENTER_VERTICAL);

                        tr.addView(tv3);

                        // Only the row whose team has isUser true gets the highlight background
                        // and white text; other rows keep black text.
                        if(teamObj.getBoolean("isUser")) {
                            tr.setBackgroundColor(Color.parseColor("#EAA844"));
                            tv1.setTextColor(Color.WHITE);
                            tv2Team.setTextColor(Color.WHITE);
                            tv3.setTextColor(Color.WHITE);
                        } else {
                            tv1.setTextColor(Color.BLACK);
                            tv2Team.setTextColor(Color.BLACK);
                            tv3.setTextColor(Color.BLACK);
                        }

                    }

                    ll.addView(tl);

                    // A new params object is made here rather than reusing llParams, because
                    // tables also need a right margin and no top margin.
                    LinearLayout.LayoutParams llParamsCopy = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llParamsCopy.setMargins((int)(1 * scaledDensity * 15), (int)(1 * scaledDensity * 0), (int)(1 * scaledDensity * 15), (int)(1 * scaledDensity * 5));

                    tl.setLayoutParams(llParamsCopy);

                }

            }

        } catch (JSONException e) {
            Log.e("ex", e.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds the standings panel as one section per standings group: overall, hitters and
     * pitchers, or starters and bench when startersOnly is true.
     */
    public void printStandings(boolean startersOnly) {

        final LinearLayout ll = (LinearLayout) this.findViewById(R.id.linearLayoutStandings);
        // Clears earlier output so that calling this again, for example with the other
        // startersOnly value, replaces the sections instead of adding more.
        ll.removeAllViews();

        String[] standingKeys = { "TeamAverages", "HittersAverages", "PitchersAverages" };
        String[] standingLabels = { "Overall", "Hitters", "Pitchers" };
        String[] rotoKeys = { "Team", "Hitters", "Pitchers" };

        if(startersOnly) {
            standingKeys = new String[]{ "StartersAverages", "BenchAverages" };
            standingLabels = new String[]{ "Starters", "Bench" };
            rotoKeys = new String[]{ "Starters", "Bench" };
        }

        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.setMargins((int)(1 * scaledDensity * 15), (int)(1 * scaledDensity * 5),0, (int)(1 * scaledDensity * 5));

        for(int i = 0; i < standingKeys.length; i++) {
            // The try is inside the loop, so a JSONException skips only the current section and
            // the loop goes on to the next.
            try {

                JSONObject json = new JSONObject(jsonString);

                JSONObject standingStats = json.getJSONObject("standings");

                // Gets the section's roto key with the "Sums" aggregation on every pass, before
                // createStandingsTable draws that section.
                rotoAnalyzer.updateFromJSON(json, rotoKeys[i], "Sums", "standings", "score");

                if(i != 0) {

                    RelativeLayout rl = new RelativeLayout(BaseballAnalysisActivity.this);
                    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (1 * scaledDensity));
                    rl.setLayoutParams(params);
                    rl.setBackgroundColor(Color.parseColor("#dcdcdc"));
                    ll.addView(rl);

                }

                TextView tv = new TextView(this);
                tv.setTextSize(10);
                tv.setText(standingLabels[i]);
                tv.setTextColor(Color.parseColor("#9B9B9B"));
                tv.setTypeface(null, Typeface.BOLD);

                tv.setLayoutParams(llParams);
                ll.addView(tv);

                RelativeLayout rl = new RelativeLayout(this);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (5 * scaledDensity));
                rl.setLayoutParams(params);
                rl.setBackgroundResource(R.drawable.research_shadow_bg);
                ll.addView(rl);

                TableLayout tl = new TableLayout(this);
                // Column 2 is stretchable here, while printAnalysis stretches column 1.
                tl.setColumnStretchable(2, true);

                // The rows come from standings[label], looked up with the display label (for
                // example "Hitters"). optJSONArray gives null instead of throwing when that label
                // is missing.
                rotoAnalyzer.createStandingsTable(BaseballAnalysisActivity.this, tl, 0, scaledDensity, true, false, standingStats.optJSONArray(standingLabels[i]), userId);

                ll.addView(tl);

                LinearLayout.LayoutParams llParamsCopy = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llParamsCopy.setMargins((int)(1 * scaledDensity * 15), (int)(1 * scaledDensity * 0), (int)(1 * scaledDensity * 15), (int)(1 * scaledDensity * 5));
                tl.setLayoutParams(llParamsCopy);

            } catch (JSONException e) {
            }
        }

    }
        
    public void showStandings(View view) {
    	selectedView = SHOW_STANDINGS;
    	checkTopTabs();
    }
    
    /**
     * Only switches to the categories panel when ConfigUtils grants "sub-pro" access. Otherwise it
     * shows a dialog and selectedView keeps its current value.
     */
    public void showCategories(View view) {

        if(ConfigUtils.hasAccessTo(this, "sub-pro")) {
            selectedView = SHOW_CATEGORIES;
            checkTopTabs();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // The dialog is not cancelable, so it closes only through Upgrade, which opens the
            // purchase screen, or OK, which has no listener and just dismisses it.
            alert.setMessage("Team Analysis is for premium users only.  Please upgrade.")
                    .setCancelable(false).setPositiveButton("Upgrade",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            startInAppPurchaseActivity();
                        }
                    })
                    .setNegativeButton("OK", null)
                    .show();
        }
    }
    
    public void showRosters(View view) {
    	selectedView = SHOW_ROSTERS;
    	checkTopTabs();
    }
    
    /**
     * Each tab label is black with a visible underline when selected and grey otherwise. Hidden
     * underlines use INVISIBLE so they keep their space, while content panels use GONE so they
     * take none.
     */
    private void checkTopTabs() {
    	TextView tvStandings = (TextView) this.findViewById(R.id.buttonStandings);
    	tvStandings.setTextColor(selectedView == SHOW_STANDINGS ? Color.BLACK : Color.parseColor("#ABABAB"));
    	this.findViewById(R.id.underlineStandings).setVisibility(selectedView == SHOW_STANDINGS ? View.VISIBLE : View.INVISIBLE);
    	
    	TextView tvCategories = (TextView) this.findViewById(R.id.buttonCategories);
    	tvCategories.setTextColor(selectedView == SHOW_CATEGORIES ? Color.BLACK : Color.parseColor("#ABABAB"));
    	this.findViewById(R.id.underlineCategories).setVisibility(selectedView == SHOW_CATEGORIES ? View.VISIBLE : View.INVISIBLE);
    	
    	TextView tvRosters = (TextView) this.findViewById(R.id.buttonRosters);
    	tvRosters.setTextColor(selectedView == SHOW_ROSTERS ? Color.BLACK : Color.parseColor("#ABABAB"));
    	this.findViewById(R.id.underlineRosters).setVisibility(selectedView == SHOW_ROSTERS ? View.VISIBLE : View.INVISIBLE);
    	
    	((LinearLayout) this.findViewById(R.id.scrollViewStandings)).setVisibility(selectedView == SHOW_STANDINGS ? View.VISIBLE : View.GONE);
    	((ScrollView) this.findViewById(R.id.scrollViewCategories)).setVisibility(selectedView == SHOW_CATEGORIES ? View.VISIBLE : View.GONE);
    	// The scope and aggregation filter bar applies only to the categories panel, so it is
    	// shown only with that panel.
    	this.findViewById(R.id.llCategoriesFilter).setVisibility(selectedView == SHOW_CATEGORIES ? View.VISIBLE : View.GONE);
    	((HorizontalScrollView) this.findViewById(R.id.scrollViewRosters)).setVisibility(selectedView == SHOW_ROSTERS ? View.VISIBLE : View.GONE);
    }
    
    /**
     * With scope and aggregation each 0 or 1, exactly one of the four containers stays visible;
     * for example SHOW_STARTERS with SHOW_TOTALS leaves only the starters totals container.
     */
    private void checkFilters() {
    	this.findViewById(R.id.linearLayoutCategoriesTeamAvg).setVisibility(selectedScope == SHOW_TEAM && selectedAggregation == SHOW_AVG ? View.VISIBLE : View.GONE);
    	this.findViewById(R.id.linearLayoutCategoriesTeamTot).setVisibility(selectedScope == SHOW_TEAM && selectedAggregation == SHOW_TOTALS ? View.VISIBLE : View.GONE);
    	this.findViewById(R.id.linearLayoutCategoriesStartersAvg).setVisibility(selectedScope == SHOW_STARTERS && selectedAggregation == SHOW_AVG ? View.VISIBLE : View.GONE);
    	this.findViewById(R.id.linearLayoutCategoriesStartersTot).setVisibility(selectedScope == SHOW_STARTERS && selectedAggregation == SHOW_TOTALS ? View.VISIBLE : View.GONE);
    }
    
    public void changeScope(View view) {
    	final CharSequence[] items = { "Whole Team", "Starters Only" };

    	AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
				android.R.style.Theme_Dialog));
    	builder.setTitle("Show...");
    	// Pre-checks the current scope. Item 0 ("Whole Team") is SHOW_TEAM and item 1 ("Starters
    	// Only") is SHOW_STARTERS, so the index is stored as the scope.
    	builder.setSingleChoiceItems(items, selectedScope, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        selectedScope = item;
    	        checkFilters();
    	        dialog.dismiss();
    	    }
    	});
    	builder.show();
    }
    
    public void changeAggreg(View view) {
    	final CharSequence[] items = { "Averages", "Totals" };

    	AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,
				android.R.style.Theme_Dialog));
    	builder.setTitle("Show...");
    	// Item 0 ("Averages") is SHOW_AVG and item 1 ("Totals") is SHOW_TOTALS, so picking a row
    	// stores its index and re-runs checkFilters at once.
    	builder.setSingleChoiceItems(items, selectedAggregation, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        selectedAggregation = item;
    	        checkFilters();
    	        dialog.dismiss();
    	    }
    	});
    	builder.show();
    }
    
    @Override
	protected void fillRosterView() {

		SportCache cache = SportCache.getCache(sport);
        
    	LinearLayout ll = (LinearLayout) this.findViewById(R.id.rosterView);
    	ll.removeAllViews();
    	
    	ArrayList<String> teamNames = new ArrayList<String>();
		ArrayList<ArrayList<FantasyPlayer>> teamPlayers = new ArrayList<ArrayList<FantasyPlayer>>();
		
        // teamNames and teamPlayers are filled in the same loop, so index j in both refers to the
        // same drafter.
        for(int j = 0; j < teamCount; j++) {
        	
        	teamNames.add(drafters.get(j).getName());
        	
        	ArrayList<FantasyPlayer> players = new ArrayList<FantasyPlayer>();
        	List<Long> teamIds = drafters.get(j).organizeTeam(cache);
        	for(int i = 0; i < teamIds.size(); i++) {
        		// Each id is looked up in the sport cache. A null result is still added, so the
        		// slot stays in place and is drawn as an empty cell below.
        		FantasyPlayer player = cache.getPlayerFromId(teamIds.get(i));
        		players.add(player);
        	}
        	
     		teamPlayers.add(players);
        }

        // Team headers and player cells both use a width of 142 scaled pixels, so each header sits
        // over its column.
        final int TEXT_PX_WIDTH_TEAM_NAME = (int) (1 * scaledDensity * 142);
        final int TEXT_PX_HEIGHT_TEAM_NAME = (int) (1 * scaledDensity * 34);
        
        final int TEXT_PX_WIDTH_PLAYER_NAME = (int) (1 * scaledDensity * 142);
        final int TEXT_PX_HEIGHT_PLAYER_NAME = (int) (1 * scaledDensity * 112);
        
        final int TEXT_PX_WIDTH_POSITION_NAME = (int) (1 * scaledDensity * 62);
        final int TEXT_PX_HEIGHT_POSITION_NAME = (int) (1 * scaledDensity * 112);

        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout llTeamName = (LinearLayout) this.findViewById(R.id.teamNameView);
        
        // One label per entry in positions, including every bench slot, so the label count matches
        // the roster slot count.
        String[] eligiblePos = positions.toArray(new String[0]);
        int pos = 0;
        
        for(String position : eligiblePos) {
        	
	        TextView tvPosition = new TextView(this);
	        tvPosition.setLayoutParams(new LinearLayoutCompat.LayoutParams(TEXT_PX_WIDTH_POSITION_NAME, TEXT_PX_HEIGHT_POSITION_NAME));
	        tvPosition.setTypeface(null, Typeface.BOLD);
	        tvPosition.setTextColor(Color.BLACK);
	        tvPosition.setGravity(Gravity.CENTER);
	        tvPosition.setTextSize(12);	
	        tvPosition.setText(position);

			ll2.addView(tvPosition);
			
			// Gray and white alternate by row index, the same way as in the player cells, so each
			// row has one shade across the grid.
			if(pos % 2 == 0)
				tvPosition.setBackgroundResource(R.drawable.roster_gray);
			else
				tvPosition.setBackgroundResource(R.drawable.roster_white);

				// The if/else has no braces, so this increment runs on every pass, whatever the
				// parity.
				pos++;
        }
        
        TextView tvHeading = new TextView(this);
        // The "POS" heading uses the position column's width of 62 and the header height of 34
        // scaled pixels, so it lines up above the labels.
        tvHeading.setLayoutParams(new LinearLayoutCompat.LayoutParams(TEXT_PX_WIDTH_POSITION_NAME, TEXT_PX_HEIGHT_TEAM_NAME));
        tvHeading.setTextColor(Color.parseColor("#9B9B9B"));
        tvHeading.setGravity(Gravity.CENTER);
        tvHeading.setTextSize(11);	
        tvHeading.setText("POS");
        
        llTeamName.addView(tvHeading);

        ll.addView(ll2);

        for(int k = 0; k < teamNames.size(); k++) {

	        TextView tvTeamName = new TextView(this);
	        tvTeamName.setLayoutParams(new LinearLayoutCompat.LayoutParams(TEXT_PX_WIDTH_TEAM_NAME, TEXT_PX_HEIGHT_TEAM_NAME));
	        tvTeamName.setTextColor(Color.parseColor("#9B9B9B"));
	        tvTeamName.setGravity(Gravity.CENTER);
	        tvTeamName.setTextSize(11);	
	        tvTeamName.setText(teamNames.get(k));
	        
	        llTeamName.addView(tvTeamName);
	        
	        // Only the user's own column header, found by draft slot userPos, gets the team
	        // background and white text.
	        if(k == this.userPos)
	        {
	        	tvTeamName.setBackgroundResource(R.drawable.roster_team);
	        	tvTeamName.setTextColor(Color.WHITE);
	        }
	        else
	        	tvTeamName.setBackgroundResource(R.drawable.roster_white);

	        LinearLayout llPlayerName = new LinearLayout(this);
	        llPlayerName.setOrientation(LinearLayout.VERTICAL);
	        
	        ArrayList<FantasyPlayer> players = teamPlayers.get(k);
	        
	        int rowIndex = 0; 
	        
	        for(FantasyPlayer currPlayer : players) {

	        	RelativeLayout tv = new RelativeLayout(this);
		        tv.setLayoutParams(new LinearLayoutCompat.LayoutParams(TEXT_PX_WIDTH_PLAYER_NAME, TEXT_PX_HEIGHT_PLAYER_NAME));
		        llPlayerName.addView(tv);
	        	
		        if(rowIndex % 2 == 0)
		        	tv.setBackgroundResource(R.drawable.roster_gray);
		        else
		        	tv.setBackgroundResource(R.drawable.roster_white);

		        LinearLayout llCircle = new LinearLayout(this);
		        llCircle.setOrientation(LinearLayout.VERTICAL);
		        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		        relLayoutParams.setMargins((int) (1 * scaledDensity * 13), 0, 	(int) (1 * scaledDensity * 13), 0);
		        relLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		        llCircle.setLayoutParams(relLayoutParams);
		        
		        tv.addView(llCircle);

		        TextView tvFirstName = new TextView(this);
		        tvFirstName.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		        // A null player leaves both text lines empty, but the cell is still added, so the
		        // rows below stay aligned.
		        if(currPlayer != null) {
			        tvFirstName.setText(currPlayer.getFirstName() + "\n" + currPlayer.getLastName());
		        }
		        tvFirstName.setTextSize(13);
		        tvFirstName.setGravity(Gravity.LEFT);
		        tvFirstName.setTextColor(Color.BLACK);
		        tvFirstName.setTypeface(null, Typeface.BOLD);
		        
		        llCircle.addView(tvFirstName);

		        TextView tvTeamPlayer = new TextView(this);
		        tvTeamPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		        if(currPlayer != null) {
			        tvTeamPlayer.setText(currPlayer.getRealTeam());
		        }
		        tvTeamPlayer.setTextSize(13);
		        tvTeamPlayer.setGravity(Gravity.LEFT);
		        tvTeamPlayer.setTextColor(Color.BLACK);
		        
		        llCircle.addView(tvTeamPlayer);
		        
		        rowIndex++;
	        }

			ll.addView(llPlayerName);


	        Log.e(teamNames.get(k), "");
        }
        
    }
}
