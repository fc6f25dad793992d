/*
 * Collects a fantasy league's settings on one screen and sends them to the server to create a
 * league or to update an existing scheduled draft. onCreate first finds the draft named by the
 * draftKey extra. loadMaps then fills the starting position counts, the column containers and the
 * stat-code maps, and only after that do printRosterPostions and printStatCategories build
 * spinners and check boxes into those columns, since both builders index into the column lists.
 * The spinners and boxes are kept in lists whose tags carry a position name or a stat code, and
 * doSave reads them back into a query string for api/addLeagueJSON. ConfigUtils decides the
 * position lists, the column counts and which sections are hidden for each sport.
 */
package com.evdenor.teamimport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evdenor.android.R;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyLeague;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.ScheduledDraft;
import com.evdenor.stats.ZeileProjections;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ManualImport2Activity extends ImportBaseActivity {
    /**
     * Set to this activity in onCreate and used by the network callbacks to reach the activity
     * from inside the anonymous classes.
     */
    Context ctx = null;
    
    /**
     * Draft whose key matches the draftKey extra; it stays null when a new league is being
     * created, and many branches below switch on that.
     */
    private ScheduledDraft scheduledDraft = null;
    
    /**
     * Starting count for each position name; createSpinner selects this count, and a position with
     * no entry keeps the spinner's first item, 0.
     */
    Map<String, Integer> selectedPositions = new HashMap<>();


    /**
     * Positions in the first block of roster spinners, in display and submission order; the sport
     * is checked once, when the instance is built.
     */
    String[] fielder_order = ConfigUtils.isNFL()
            ? new String[] {"QB", "RB", "WR", "TE", "WR/RB", "WR/RB/TE", "WR/TE", "RB/TE", "QB/WR/RB/TE", "K", "DST", "BN"}
    		: new String[] {"C","1B","2B","SS","3B","CI","MI","OF","LF","CF","RF","Util","DH", "IF"};
    /**
     * Positions shown after the spacer row; onCreate empties this for NFL users without sub-mvp
     * access, so no spinners are made for them.
     */
    String[] pitchers_order = ConfigUtils.isNFL()
            ? new String[] {"DL","LB","DB","IDP","DE","DT","CB","S"}
    		: new String[] {"SP","RP","P"};

    /**
     * Column containers filled by loadMaps: two or three for roster positions, four each for
     * batting and pitching stats.
     */
    ArrayList<LinearLayout> rosterPositionsLayouts = new ArrayList<>();
    ArrayList<LinearLayout> battingStatsLayouts = new ArrayList<>();
    ArrayList<LinearLayout> pitchingStatsLayouts = new ArrayList<>();
    /**
     * Maps each pitching label to the numeric code sent as userStats; it is kept apart from
     * batting_stats because labels such as H, BB and HR appear in both with different codes.
     */
    Map<String, Integer> pitching_stats = new HashMap<>();
    String[] pitching_stats_order = new String[]{"W", "SV", "K", "ERA", "WHIP", "BS", "L", "G", "GS",
            "RA", "QS", "IP", "H", "BB", "HR", "SHO", "CG", "HD", "SV+H", "NSV", "NSVH", "K/9",
            "K/BB", "ER", "BAA"};
    /**
     * Codes checked by default; through the map in loadMaps these are W, SV, K, ERA and WHIP.
     * onCreate may replace them with a draft's categories.
     */
    int[] default_pitching_stats = new int[]{5, 2,10,12,13};

    Map<String, Integer> batting_stats = new HashMap<>();
    String[] batting_stats_order = new String[] {"HR","R","RBI","SB","AVG","OBP","SLG","OPS","AB","H","1B","2B","3B","TB","BB","SO","CS","NSB"};
    /**
     * Default batting codes, which map to HR, R, RBI, SB and AVG in batting_stats.
     */
    int[] default_batting_stats = new int[]{27, 26,28,30,32};

    /**
     * Check boxes in creation order; each box's tag holds its stat code as a string.
     */
    ArrayList<CheckBox> battingStatsChecks = new ArrayList<>();
    ArrayList<CheckBox> pitchingStatsChecks = new ArrayList<>();
    /**
     * Holds only the real roster spinners, not the invisible placeholders; each tag is a position
     * name that doSave repeats once per selected slot.
     */
    ArrayList<Spinner> rosterPositionsSpinners = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_import_2);
        
        ctx = this;

		// Emptying the list before printRosterPostions runs means no second-block spinners exist,
		// so doSave cannot send those positions.
		if(!ConfigUtils.hasAccessTo(this, "sub-mvp") && ConfigUtils.isNFL()){
			pitchers_order = new String[0];
		}
		
        if(getIntent().hasExtra("draftKey")){
        	// Searches the leagues held by the nfl cache; if no key matches, scheduledDraft stays
        	// null and the screen behaves as for a new league.
        	List<ScheduledDraft> drafts = SportCache.getCache("nfl").getLeagues(this, true);
    		for(int i = 0; i < drafts.size(); i++){
    			if(drafts.get(i).getKey().equals(getIntent().getStringExtra("draftKey"))){
    				scheduledDraft = drafts.get(i);
    				break;
    			}
    		}
        }
        
        //Load maps for easier access and unpacking API string if updaing league
        loadMaps();
        
        //Roster info
        printRosterPostions();

		// The draft's stats string replaces the default checked categories, and this has to happen
		// before printStatCategories reads default_batting_stats and default_pitching_stats.
		if(scheduledDraft != null && ConfigUtils.isMLB()){
			List<Integer> batting_cats = new ArrayList<Integer>();
			List<Integer> pitching_cats = new ArrayList<Integer>();
			String[] cat_strings = scheduledDraft.getStats().split(",");
			for(String cat_string : cat_strings){
				if(cat_string.length() == 0)
					continue;
				// Entries that are empty, non-numeric or negative are dropped; for example
				// "27,,x,-3" keeps only 27, since x fails to parse and leaves cat at -1.
				int cat = -1;
				try{
					cat = Integer.valueOf(cat_string);
				}
				catch (Exception e){}

				if(cat < 0)
					continue;

				// ZeileProjections decides the side; any category it does not call batting is
				// treated as pitching.
				if(ZeileProjections.isBattingCategory(cat)){
					batting_cats.add(cat);
				}
				else{
					pitching_cats.add(cat);
				}
			}

			// A side is replaced only when the draft listed at least one code for it, so a draft
			// with only batting codes keeps the default pitching checks.
			if(!batting_cats.isEmpty()){
				default_batting_stats = new int[batting_cats.size()];
				for(int i = 0; i < batting_cats.size(); i++){
					default_batting_stats[i] = batting_cats.get(i);
				}
			}

			if(!pitching_cats.isEmpty()){
				default_pitching_stats = new int[pitching_cats.size()];
				for(int i = 0; i < pitching_cats.size(); i++){
					default_pitching_stats[i] = pitching_cats.get(i);
				}
			}
		}

        //Stat Categories
        printStatCategories();
        
        // Shows the draft's league type as text, or else the label of si.site, blank when no site
        // is set.
        TextView eligibility_rules = (TextView)findViewById(R.id.eligibilityRules);
        if(scheduledDraft != null){
        	eligibility_rules.setText(FantasyLeague.getTypeAsString(scheduledDraft.getLeagueType()));
        }
        else{
        	eligibility_rules.setText(si.site != null ? si.site.label : "");
        }
        
        final CheckBox keeperYes = (CheckBox)findViewById(R.id.keeperYes);
        final CheckBox keeperNo = (CheckBox)findViewById(R.id.keeperNo);
        // Keeps the two keeper boxes exclusive. With sub-mvp access, checking Yes clears No;
        // without it, any change to Yes forces No on and Yes off and offers the upgrade dialog.
        keeperYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(ConfigUtils.hasAccessTo(ManualImport2Activity.this, "sub-mvp")){
					//Valid checkbox selection
					if(arg1){
						keeperNo.setChecked(false);
						arg0.setChecked(true);
					}
				} 
				//Unauthroized selection
				else{
					keeperNo.setChecked(true);
					keeperYes.setChecked(false);
					new AlertDialog.Builder(ManualImport2Activity.this)
					.setMessage("Please upgrade to MVP or HOF to create a keeper league.")
					.setCancelable(false)
					.setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startInAppPurchaseActivity();
						}
					})
					.setNegativeButton("OK", null)
					.show();
				}
			}
		});

        // Checking No clears Yes; unchecking No does nothing, so both boxes can end up clear.
        keeperNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				//Valid checkbox selection
				if(arg1){
					keeperYes.setChecked(false);
					arg0.setChecked(true);
				}
			}
		});
        // Setting these in code can run the listeners above, so the access check on Yes also
        // applies to a draft's stored keeper flag.
        if(scheduledDraft != null){
	        keeperYes.setChecked(scheduledDraft.isKeeperLeague());
	        keeperNo.setChecked(!scheduledDraft.isKeeperLeague());
        }
        
        //Setup universe selection drop down which lets a user choose the sport teams the league contains from
        String []universes = {"Mixed Leagues", "AL Only", "NL Only"};
    	Spinner universeSpinner = (Spinner)findViewById(R.id.universeSpinner);
    	ArrayAdapter<String> universeAdapter = new ArrayAdapter<String>(this,
    	        android.R.layout.simple_spinner_item, universes);
    	universeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	universeSpinner.setAdapter(universeAdapter);
        // The spinner index is the universe value: a draft's getUniverse selects it here, and
        // doSave sends the selected index back as universe.
        if(scheduledDraft != null){
        	universeSpinner.setSelection(scheduledDraft.getUniverse());
        }
        else{
        	universeSpinner.setSelection(0);
        }
        
        //Setup scoring spinner
        String []scoringOptiones = {"Standard", "PPR", "Half-PPR", "Custom"};
        Spinner scoringSpinner = (Spinner)findViewById(R.id.scoringSpinner);
    	ArrayAdapter<String> scoringAdapter = new ArrayAdapter<String>(this,
    	        android.R.layout.simple_spinner_item, scoringOptiones);
    	scoringAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	scoringSpinner.setAdapter(scoringAdapter);
        
    	// Custom wins over PPR, and the HALF scoring type is checked last so it overrides both;
    	// doSave maps indices 1, 2 and 3 back to PPR, HALF and CUSTOM, and anything else to STD.
    	if(scheduledDraft != null){
    		scoringSpinner.setSelection(scheduledDraft.isCustomScoring() ? 3 : (scheduledDraft.isPPR() ? 1 : 0));
        	if(scheduledDraft.getScoringType().equals("HALF")){
        		scoringSpinner.setSelection(2);
        	}
    	}
    	else{
    		scoringSpinner.setSelection(0);
    	}
    	
    	// Sections are hidden rather than skipped, so on NFL the stat check boxes still exist and
    	// their default checks still reach doSave.
    	if(!ConfigUtils.isMLB()){
    		findViewById(R.id.eligibilityRulesLayout).setVisibility(View.GONE);
    		findViewById(R.id.mlbStatsLayout).setVisibility(View.GONE);
    	}
    	
    	if(!ConfigUtils.isNFL()){
    		findViewById(R.id.nflScoringLayout).setVisibility(View.GONE);
    	}
    }

    public void printRosterPostions() {
		//Fielder positions
		int layouts_index = 0;
		// Rows are dealt round-robin over the columns; with MLB's 14 fielder positions and 3
		// columns, the columns get 5, 5 and 4 rows and layouts_index ends at 2.
		for(String pos : fielder_order){
			LinearLayout pos_layout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																		LinearLayout.LayoutParams.WRAP_CONTENT);
			// Bottom margin of 8 scaled pixels between rows; the label's right margin is scaled by
			// screenDensity instead.
			params.setMargins(0, 0, 0, (int) (8*getResources().getDisplayMetrics().scaledDensity));
			pos_layout.setLayoutParams(params);
			
			TextView pos_name = new TextView(this);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 
																		LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			
			params2.setMargins(0, 0, (int)(8*screenDensity), 0);
			pos_name.setLayoutParams(params2);
			pos_name.setGravity(Gravity.RIGHT);
			pos_name.setTextColor(0xFF000000);
			pos_name.setText(pos);
			pos_name.setSingleLine();
			pos_name.setTextSize(16);
			
			pos_layout.addView(pos_name);
			
			// createSpinner tags the spinner with pos and selects its starting count, so
			// selectedPositions must already be filled.
			Spinner pos_spinner = createSpinner(pos);
			pos_layout.addView(pos_spinner);
			rosterPositionsSpinners.add(pos_spinner);
			// rosterPositionsLayouts must already hold its columns from loadMaps, or get(0)
			// throws.
			rosterPositionsLayouts.get(layouts_index).addView(pos_layout);
			layouts_index++;
			if(layouts_index > rosterPositionsLayouts.size()-1){
				layouts_index = 0;
			}
		}
		
		//Invisible placeholders to even out the columns
		for(; layouts_index < rosterPositionsLayouts.size(); layouts_index++){
			LinearLayout pos_layout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																		LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, (int) (8*getResources().getDisplayMetrics().scaledDensity));
			pos_layout.setLayoutParams(params);
			
			TextView pos_name = new TextView(this);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 
																		LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			params2.setMargins(0, 0, (int)(6*screenDensity), 0);
			pos_name.setLayoutParams(params2);						
			pos_name.setTextColor(0xFF000000);
			pos_name.setText("");
			pos_name.setTextSize(16);
        	pos_name.setGravity(Gravity.RIGHT);
        	pos_layout.addView(pos_name);
        	
			// Placeholder spinners are not added to rosterPositionsSpinners, so doSave never reads
			// them.
			pos_layout.addView(createSpinner(""));
			rosterPositionsLayouts.get(layouts_index).addView(pos_layout);
			// INVISIBLE, unlike GONE, still takes up the row's height, which is what evens out the
			// columns.
			pos_layout.setVisibility(View.INVISIBLE);
		}
		
		//Add margin to the groups
		for(int i = 0; i < rosterPositionsLayouts.size(); i++){
			// A 15 scaled-pixel empty view at the end of each column separates the two blocks.
			RelativeLayout styleLayout = new RelativeLayout(this);
			styleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					(int) (15*getResources().getDisplayMetrics().scaledDensity)));
			rosterPositionsLayouts.get(i).addView(styleLayout);
		}

		//Pitching positions
		layouts_index = 0;
		for(String pos : pitchers_order){
			LinearLayout pos_layout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																		LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, (int) (8*getResources().getDisplayMetrics().scaledDensity));
			pos_layout.setLayoutParams(params);
			
			TextView pos_name = new TextView(this);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 
																		LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			params2.setMargins(0,0, (int)(8*screenDensity), 0);
			pos_name.setLayoutParams(params2);
			pos_name.setGravity(Gravity.RIGHT);
			pos_name.setTextColor(0xFF000000);
			pos_name.setText(pos);
			pos_name.setSingleLine();
			pos_name.setTextSize(16);
			pos_layout.addView(pos_name);
			Spinner pos_spinner = createSpinner(pos);
			pos_layout.addView(pos_spinner);
			rosterPositionsSpinners.add(pos_spinner);
			
			rosterPositionsLayouts.get(layouts_index).addView(pos_layout);
			layouts_index++;
			if(layouts_index > rosterPositionsLayouts.size()-1){
				layouts_index = 0;
			}
		}
    }


    public void printStatCategories(){
		int i = 0;
		// Batting categories are dealt over four columns; i wraps after 3 to match the four
		// containers loadMaps adds.
		for(String category : batting_stats_order){
			LinearLayout category_layout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, (int) (8*screenDensity));
			category_layout.setLayoutParams(params);
			
			CheckBox filler_toggle = new CheckBox(this);
			// A box gets its code as tag and starts checked when that code is in the defaults;
			// every label in batting_stats_order has a map entry, so every box gets a tag.
			if(batting_stats.get(category) != null){
				if(arrayContain(default_batting_stats, batting_stats.get(category))){
					filler_toggle.setChecked(true);
				}
				filler_toggle.setTag(""+ batting_stats.get(category));
			}
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
	        	params2.setMargins(0, 0, (int)(6*screenDensity), 0);
	        	filler_toggle.setLayoutParams(params2);
	        	filler_toggle.setBackgroundResource(R.drawable.check_box_back);
	        	
			category_layout.addView(filler_toggle);
			battingStatsChecks.add(filler_toggle);
			
			TextView text = new TextView(this);
			text.setTextSize(15);
			text.setTextColor(0xFF000000);
			text.setText(category);
			category_layout.addView(text);
			
			battingStatsLayouts.get(i).addView(category_layout);
			i++;
			if(i > 3)
				i = 0;
		}
		
		i = 0;
		// Same layout for pitching; here HR looks up pitching_stats, so it carries a different
		// code from the batting HR box.
		for(String category : pitching_stats_order){
			LinearLayout category_layout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, (int) (8*screenDensity));
			category_layout.setLayoutParams(params);
			
			CheckBox filler_toggle = new CheckBox(this);
			if(pitching_stats.get(category) != null){
				if(arrayContain(default_pitching_stats, pitching_stats.get(category))){
					filler_toggle.setChecked(true);
				}
				filler_toggle.setTag(""+ pitching_stats.get(category));
			}
			
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
	        	params2.setMargins(0, 0, (int)(6*screenDensity), 0);
	        	filler_toggle.setLayoutParams(params2);
	        	filler_toggle.setBackgroundResource(R.drawable.check_box_back);
	        	
			category_layout.addView(filler_toggle);
			pitchingStatsChecks.add(filler_toggle);
			
			TextView text = new TextView(this);
			text.setTextSize(15);
			text.setTextColor(0xFF000000);
			text.setText(category);
			
			category_layout.addView(text);
			
			pitchingStatsLayouts.get(i).addView(category_layout);
			i++;
			if(i > 3)
				i = 0;
		}
    }
    /**
     * Linear search over the array; it decides whether a stat box starts checked.
     */
    public boolean arrayContain(int[] arr, int val){
    	for(int i : arr){
    		if(i==val){
    			return true;
    		}
    	}
    	return false;
    }
    /**
     * Builds a count spinner whose item at index n reads n, so the selected index is the count
     * itself; both the preselection below and doSave rely on that.
     */
    public Spinner createSpinner(String pos){
    	Spinner s = new Spinner(this);
    	s.setBackgroundResource(R.drawable.spinner_bg);
        ArrayList<String> pos_nums = new ArrayList<String>();
        if(ConfigUtils.isNFL()){
	        // An NFL bench offers 0 to 20, every other NFL position 0 to 10.
	        if(pos.equals("BN")){
	        	int count = 0;
	        	while(count <= 20){
	        		pos_nums.add(""+count);
	        		count++;
	        	}
	        }
	        else{
	        	int count = 0;
	        	while(count <= 10){
	        		pos_nums.add(""+count);
	        		count++;
	        	}
	        }
        }
        else{ //MLB
        	if(ConfigUtils.isNFL()){
    	        pos_nums.add("0");
    	        pos_nums.add("1");
    	        pos_nums.add("2");
    	        pos_nums.add("3");
    	        pos_nums.add("4");
    	        pos_nums.add("5");
    	        pos_nums.add("6");
    	        pos_nums.add("7");
    	        pos_nums.add("8");
    	        pos_nums.add("9");
    	        pos_nums.add("10");
        		if(pos.equals("BN")){
		        	int count = 11;
		        	while(count <= 20){
		        		pos_nums.add(""+count);
		        		count++;
		        	}
        		}
        	}
        	else{
		        // MLB positions offer 0 to 4; OF extends this to 6, SP to 8, RP to 5 and P to 10.
		        pos_nums.add("0");
		        pos_nums.add("1");
		        pos_nums.add("2");
		        pos_nums.add("3");
		        pos_nums.add("4");
		        if(pos.equals("OF")){
		        	pos_nums.add("5");
		        	pos_nums.add("6");
		        }
		        else if(pos.equals("SP")){
		        	pos_nums.add("5");
		        	pos_nums.add("6");
		        	pos_nums.add("7");
		        	pos_nums.add("8");
		        }
		        else if(pos.equals("RP")){
		        	pos_nums.add("5");
		        }
		        else if(pos.equals("P")){
		        	pos_nums.add("5");
		        	pos_nums.add("6");
		        	pos_nums.add("7");
		        	pos_nums.add("8");
		        	pos_nums.add("9");
		        	pos_nums.add("10");
		        }
		        else if(pos.equals("P")){
		        	pos_nums.add("5");
		        	pos_nums.add("6");
		        	pos_nums.add("7");
		        	pos_nums.add("8");
		        	pos_nums.add("9");
		        	pos_nums.add("10");
		        }
		        else if(pos.equals("P")){
		        	int count = 5;
		        	while(count <= 20){
		        		pos_nums.add(""+count);
		        		count++;
		        	}
		        }
        	}
        }
        ArrayAdapter<String> numAdapter = new ArrayAdapter<String>(this,
    	        android.R.layout.simple_spinner_item, pos_nums);
    	numAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	s.setAdapter(numAdapter);
    	s.setTag(pos);
    	// The stored count is used directly as the index; for example RB with 2 selects the item
    	// "2".
    	if(selectedPositions.get(pos) != null){
    		s.setSelection(selectedPositions.get(pos));
    	}
    	// Fixed width of 60 density-scaled pixels next to the weighted label.
    	s.setLayoutParams(new LinearLayout.LayoutParams(
					    		(int)(60*screenDensity), LinearLayout.LayoutParams.WRAP_CONTENT));
    	return s;
    }
    public void doSave(View v){
    	// Each spinner adds its tag once per selected slot, non-bench positions first and BN last;
    	// with QB 1, RB 2 and BN 3 the result is &positions=QB,RB,RB,BN,BN,BN.
    	String positions_str = "&positions=";
    	
    	//First do regular players
		for(Spinner roster_pos : rosterPositionsSpinners){
			if(roster_pos.getSelectedItemPosition() == 0)
				continue;
			for(int i = 0; i < roster_pos.getSelectedItemPosition(); i++){
				if(!((String)roster_pos.getTag()).equals("BN")){
					// Matching the bare prefix means nothing has been added yet, which decides
					// whether a comma goes first.
					if(positions_str.equals("&positions=")){
						positions_str += (String)roster_pos.getTag();
					}
					else{
						positions_str += "," + (String)roster_pos.getTag();
					}
				}
			}
		}
		
		//Next do bench players
		for(Spinner roster_pos : rosterPositionsSpinners){
			if(roster_pos.getSelectedItemPosition() == 0)
				continue;
			for(int i = 0; i < roster_pos.getSelectedItemPosition(); i++){
				if(((String)roster_pos.getTag()).equals("BN")){
					if(positions_str.equals("&positions=")){
						positions_str += (String)roster_pos.getTag();
					}
					else{
						positions_str += "," + (String)roster_pos.getTag();
					}
				}
			}
		}
    	
    	// Zero slots in total leave only the prefix, and nothing is sent.
    	if(positions_str.equals("&positions=")){
    		Helpers.showDialog(this, "You must choose at least one position!");
    		return;
    	}
    	
    	// Only the No box is read, so keepers=yes is sent whenever No is clear.
    	boolean keepers_no = ((CheckBox)findViewById(R.id.keeperNo)).isChecked();
    	String keepers_str = keepers_no ? "&keepers=no" : "&keepers=yes";
    	
    	// Codes come from the check box tags, batting first and then pitching; with only HR, R and
    	// W checked this gives &userStats=27,26,5.
    	String stats_str = "&userStats=";
    	for(CheckBox cb : battingStatsChecks){
    		if(cb.isChecked()){
    			if(stats_str.equals("&userStats=")){
    				stats_str += (String)cb.getTag();
    			}
    			else{
    				stats_str += ","+(String)cb.getTag();
    			}
    		}
    	}
    	for(CheckBox cb : pitchingStatsChecks){
    		if(cb.isChecked()){
    			if(stats_str.equals("&userStats=")){
    				stats_str += (String)cb.getTag();
    			}
    			else{
    				stats_str += ","+(String)cb.getTag();
    			}
    		}
    	}
    	if(stats_str.equals("&userStats=")){
    		Helpers.showDialog(this, "You must select at least one stat!");
    		return;
    	}
    	
    	Spinner universe = (Spinner)findViewById(R.id.universeSpinner);
    	// Sends the spinner index: 0 for Mixed Leagues, 1 for AL Only, 2 for NL Only.
    	String universe_str = "&universe=" + universe.getSelectedItemPosition();
    	
    	Spinner scoringSpinner = (Spinner)findViewById(R.id.scoringSpinner);
    	int scoringType = scoringSpinner.getSelectedItemPosition();
    	String scoringString = "&scoringSystem=" + (scoringType == 1 ? "PPR" : (scoringType == 2 ? "HALF" : scoringType == 3 ? "CUSTOM" : "STD"));

    	// Any exception while building the URL or starting the request is caught. In that case
    	// nothing is sent and an error message appears.
    	try{
	    	// Path relative to the P1Server; only the email and the manual_import values are
	    	// URL-encoded, and the other parts are appended as built.
	    	String url = "api/addLeagueJSON?e=" + URLEncoder.encode(LogInService.getEmail(ctx), "UTF-8")
	    			+ "&step=manual&p=dw-android&sport=nfl";
	    	url += stats_str + keepers_str + positions_str + universe_str + scoringString;
	    	// A draft key makes the request update that draft; without one, leagueType comes from
	    	// si.site.type.
	    	if(scheduledDraft != null){
	    		url += "&key=" + scheduledDraft.getKey();
	    		url += "&leagueType=" + scheduledDraft.getLeagueType();
	    	}
	    	else{
	    		url += "&leagueType=" + si.site.type;
	    	}
	    	
	    	// Each manual_import entry becomes its own parameter after the fixed ones.
	    	for(String key : si.manual_import.keySet()){
	    		url += "&" + key + "=" + URLEncoder.encode(si.manual_import.get(key), "utf-8");
	    	}
	    	
			// pDialog is assigned before the request starts, so both callbacks can dismiss it.
			pDialog = Helpers.createLoadingIndidcator(this, "Loading");
	    	pDialog.setCancelable(true);
	    	FPNetwork fpn = new FPNetwork(FPNetwork.P1Server, url, new FPNetwork.NetworkCallbackInterface() {
				
				@Override
				public void onDownloadFinished(JSONObject result) {
					pDialog.dismiss();
					((Activity)ctx).runOnUiThread(new Runnable() {
						
						public void run() {
						    // Pressing OK returns result code 999 to the caller and finishes this
						    // screen.
						    new AlertDialog.Builder(ctx)
						        .setMessage(scheduledDraft != null ? "Your league has been updated" : "Your league has been created!")
						        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
						            public void onClick(DialogInterface dialog, int which) { 
						            	setResult(999);
						            	finish();
						            }
						         })
						        .setCancelable(false)
						        .setIcon(android.R.drawable.ic_dialog_alert)
						         .show();
						}
					});
				}
				
				@Override
				public void onDownloadFailed(String error) {
					((Activity)ctx).runOnUiThread(new Runnable() {
						// On failure the screen stays open with all choices intact, so the user
						// can try again.
						public void run() {
							pDialog.dismiss();
							Helpers.showDialog(ManualImport2Activity.this, "Your league could not be saved. Please try again.");
						}
					});
				}
			}, this);
			// download() starts the request; the outcome arrives through the two callbacks above.
			fpn.download();
    	} catch (Exception e){
    		// pDialog can still be null if the exception came before it was created, for example
    		// while encoding the email.
    		if(pDialog != null){
    			pDialog.dismiss();
    		}
    		Helpers.showDialog(this, "Your league could not be saved. Please try again.");
    	}
    }
    public void loadMaps(){
    	if(scheduledDraft != null){
    		// A draft's positions string lists one name per slot, in the same format doSave sends,
    		// so counting repeats rebuilds the counts: "QB,RB,RB,BN" gives QB 1, RB 2 and BN 1.
    		String []positionsArray = scheduledDraft.getPositions().split(",");
    		for(String pos : positionsArray){
    			if(selectedPositions.containsKey(pos)){
    				selectedPositions.put(pos, selectedPositions.get(pos)+1);
    			}
    			else{
    				selectedPositions.put(pos, 1);
    			}
    		}
    	}
    	else{
    		// Without a draft, fixed starting counts are used; an entry of 0 selects the same
    		// first item as a missing entry.
    		if(ConfigUtils.isNFL()){
	        	selectedPositions.put("QB", 1);
	        	selectedPositions.put("RB", 2);
	        	selectedPositions.put("WR", 3);
	        	selectedPositions.put("TE", 1);
	        	selectedPositions.put("WR/RB", 0);
	        	selectedPositions.put("WR/RB/TE", 0);
	        	selectedPositions.put("WR/TE", 0);
	        	selectedPositions.put("RB/TE", 3);
	        	selectedPositions.put("QB/WR/RB/TE", 0);
	        	selectedPositions.put("DST", 0);
	        	selectedPositions.put("K", 0);
	        	selectedPositions.put("DL", 0);
	        	selectedPositions.put("LB", 0);
	        	selectedPositions.put("DB", 0);
	        	selectedPositions.put("IDP", 0);
	        	selectedPositions.put("DE", 0);
	        	selectedPositions.put("DT", 0);
	        	selectedPositions.put("CB", 0);
	        	selectedPositions.put("S", 0);
	        	selectedPositions.put("BN", 0);
    		}
    		else{
	        	selectedPositions.put("C", 1);
	        	selectedPositions.put("1B", 1);
	        	selectedPositions.put("2B", 1);
	        	selectedPositions.put("SS", 1);
	        	selectedPositions.put("3B", 1);
	        	selectedPositions.put("CI", 0);
	        	selectedPositions.put("MI", 0);
	        	selectedPositions.put("OF", 3);
	        	selectedPositions.put("LF", 0);
	        	selectedPositions.put("CF", 0);
	        	selectedPositions.put("RF", 0);
	        	selectedPositions.put("Util", 2);
	        	selectedPositions.put("DH", 0);
	        	selectedPositions.put("IF", 0);
	        	selectedPositions.put("SP", 2);
	        	selectedPositions.put("RP", 2);
	        	selectedPositions.put("P", 4);
    		}
    	}
    	    	
    	//Roster postions
		rosterPositionsLayouts.add((LinearLayout)findViewById(R.id.rosterPositions1));
		rosterPositionsLayouts.add((LinearLayout)findViewById(R.id.rosterPositions2));
		// MLB gets three roster columns; otherwise the third container is hidden and the
		// round-robin uses only two.
		if(ConfigUtils.isMLB()){
			rosterPositionsLayouts.add((LinearLayout)findViewById(R.id.rosterPositions3));
		}
		else{
			findViewById(R.id.rosterPositions3).setVisibility(View.GONE);
		}

		//Stat categories
		battingStatsLayouts.add((LinearLayout)findViewById(R.id.battingStatCategory1));
		// The four batting and four pitching containers match the wrap after index 3 in
		// printStatCategories.
		battingStatsLayouts.add((LinearLayout)findViewById(R.id.battingStatCategory2));
		battingStatsLayouts.add((LinearLayout)findViewById(R.id.battingStatCategory3));
		battingStatsLayouts.add((LinearLayout)findViewById(R.id.battingStatCategory4));
		pitchingStatsLayouts.add((LinearLayout)findViewById(R.id.pitchingStatCategory1));
		pitchingStatsLayouts.add((LinearLayout)findViewById(R.id.pitchingStatCategory2));
		pitchingStatsLayouts.add((LinearLayout)findViewById(R.id.pitchingStatCategory3));
		pitchingStatsLayouts.add((LinearLayout)findViewById(R.id.pitchingStatCategory4));

		// Label to numeric stat code; these codes are what the check box tags carry and what the
		// draft's stats string and the default arrays hold.
		batting_stats.put("HR", 27);
		batting_stats.put("R", 26);
		batting_stats.put("RBI", 28);
		batting_stats.put("SB", 30);
		batting_stats.put("AVG", 32);
		batting_stats.put("OBP", 33);
		batting_stats.put("SLG", 34);
		batting_stats.put("OPS", 35);
		batting_stats.put("AB", 21);
		batting_stats.put("H", 22);
		batting_stats.put("1B", 23);
		batting_stats.put("2B", 24);
		batting_stats.put("3B", 25);
		batting_stats.put("TB", 41);
		batting_stats.put("BB", 29);
		batting_stats.put("SO", 31);
		batting_stats.put("CS", 40);
		batting_stats.put("NSB", 51);

		// Pitching codes; default_pitching_stats picks W, SV, K, ERA and WHIP out of these.
		pitching_stats.put("W", 5);
		pitching_stats.put("SV", 2);
		pitching_stats.put("K", 10);
		pitching_stats.put("ERA", 12);
		pitching_stats.put("WHIP", 13);
		pitching_stats.put("BS", 3);
		pitching_stats.put("L", 6);
		pitching_stats.put("G", 0);
		pitching_stats.put("GS", 1);
		pitching_stats.put("RA", 46);
		pitching_stats.put("QS", 14);
		pitching_stats.put("IP", 4);
		pitching_stats.put("H", 7);
		pitching_stats.put("BB", 11);
		pitching_stats.put("HR", 9);
		pitching_stats.put("SHO", 17);
		pitching_stats.put("CG", 15);
		pitching_stats.put("HD", 16);
		pitching_stats.put("SV+H", 42);
		pitching_stats.put("NSV", 50);
		pitching_stats.put("NSVH", 43);
		pitching_stats.put("K/9", 44);
		pitching_stats.put("K/BB", 45);
		pitching_stats.put("ER", 8);
		pitching_stats.put("BAA", 49);
    }
}
