/*
 * Builds a football draft analysis screen from a JSON string passed in the launching Intent, with
 * four tabs: standings, per-position team analysis with point bars, a roster grid, and a pick
 * analysis list. onCreate reads the Intent extras, parses the pick log, configures a RotoAnalyzer
 * and then draws every tab once, leaving checkTopTabs to show only the selected one through
 * selectedView. The print methods each re-parse the shared jsonString rather than keeping a parsed
 * tree. Pick analysis is redrawn whenever one of its three spinners changes the shared filter,
 * source or organize string, which printPickAnalysis reads on every pass.
 */
package com.evdenor.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.RotoAnalyzer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Draft activity whose tab content is built programmatically into containers from
 * activity_football_analysis; the tab constants below are the values stored in selectedView.
 */
public class FootballAnalysisActivity extends AbstractDraftActivity {

	/**
	 * Tab indices compared against selectedView in checkTopTabs; each value selects one content
	 * container and one highlighted tab label.
	 */
	public static final int SHOW_STANDINGS = 0;
	public static final int SHOW_CATEGORIES = 1;
	public static final int SHOW_ROSTERS = 2;
	public static final int SHOW_PICK_ANALYSIS = 3;
	
	/**
	 * One-decimal format for point totals, e.g. 12.34 becomes "12.3"; with the "#" integer part a
	 * value below one such as 0.5 prints as ".5".
	 */
	private static final DecimalFormat df1 = new DecimalFormat("#.0");

	/**
	 * Fantasy player ids in overall draft order, so index i is overall pick i (0-based); getPick
	 * and the Round grouping derive round and pick-in-round from this index and teamCount.
	 */
	protected List<Long> pickLog = new ArrayList<Long>();
	/**
	 * Object read from the "standings" key of the Intent JSON; printStandings looks up one array
	 * per section label in it.
	 */
	private JSONObject standings;
	RotoAnalyzer rotoAnalyzer;
	/**
	 * Raw JSON from the "json" extra; printSummary, printTeamAnalysis, printStandings and
	 * loadPickAnalysis each parse it again.
	 */
	private String jsonString = "";
	/**
	 * Id of the viewing user's team, matched against each team's "id" in the team analysis bars
	 * and passed to the standings table builder.
	 */
	int userId = 0;

	/**
	 * Current pick-analysis filter key, source and grouping; the spinners in loadPickAnalysis
	 * overwrite them and printPickAnalysis reads them. The grouping is compared case-sensitively
	 * with "Team", "Round" and "Position".
	 */
	String paFilterString = "Reaches (2+ Rds)";
	String paSourceString = "ECR";
	String paOrganizeString = "TEAM";//by team, round or position

	/**
	 * Switches the standings tab between one overall table and separate starters and bench tables.
	 */
	Spinner standingsSpinner;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initDraft(intent) is called before any of the inherited draft fields used below
		// (drafters, userPos, sport, positions, teamCount) are read.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_football_analysis);
		Intent intent = getIntent();
		initDraft(intent);
		jsonString = intent.getStringExtra("json");
		// A missing or malformed "standings" object is rethrown unchecked, so creation fails
		// instead of showing a partly empty screen.
		try {
			standings = new JSONObject(jsonString)
					.getJSONObject("standings");
			Log.e("standings", standings.toString());
		} catch (JSONException e1) {
			throw new RuntimeException(e1);
		}
		userId = intent.getIntExtra("userId", 0);
		// Turns a list string such as "[101, 205, 37]" into "101,205,37" and splits it; "[]"
		// yields a single empty token, which is skipped, leaving pickLog empty. A non-numeric
		// token makes Long.parseLong throw.
		String pl = intent.getStringExtra("myPickLog").replace("[", "");
		pl = pl.replace("]", "");
		pl = pl.replace(" ", "");
		String[] picks = pl.split(",");
		for (int i = 0; i < picks.length; i++) {
			String s = picks[i];
			if (!s.isEmpty()) {
				pickLog.add(Long.parseLong(s));
			}
		}
		rotoAnalyzer = new RotoAnalyzer(drafters, userPos, sport,
				eligibilityRule);
		// Default comma-separated category ids, used when there is no scheduled draft or it has no
		// stats string.
		String cats = "27,26,28,30,32,5,2,10,12,13";
		String[] catList = cats.split(",");
		String[] categories;
		if(scheduledDraft != null){
			String thisCat = scheduledDraft.getStats();
			if(thisCat != null){
				categories = thisCat.split(",");
			}else{
				categories = catList;
			}
		}else{
			categories = catList;
		}
		rotoAnalyzer.setCategories(categories);
		// Counts each non-bench position, with "BN" slots counted in c instead; e.g. positions QB,
		// RB, RB, BN give {QB=1, RB=2} and c = 1.
		HashMap<String, Integer> posMap = new HashMap<String, Integer>();
		int c = 0;
		for (String pos : positions) {
			if(pos.equals("BN")){
				c++;
				continue;
			}
			if (!posMap.containsKey(pos)) {
				posMap.put(pos, 1);
			} else {
				posMap.put(pos, posMap.get(pos) + 1);
			}
		}
		if (c == 0) {
			drafters.get(userPos).getPlayers().size();
		}

		// The roster grid is built once here from the drafters' current teams.
		fillRosterView();

		// top nav
		selectedView = SHOW_STANDINGS;
		// Selects the standings tab before any content is drawn, so only its container is visible
		// at first.
		checkTopTabs();
		
		// Index 0 draws a single "Overall" section, index 1 draws "Starters" and "Bench" sections.
		String[] items = {"All Drafted Players", "Starters vs. Bench"};
		
		standingsSpinner = (Spinner)findViewById(R.id.standingsSpinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		standingsSpinner.setAdapter(adapter);
		standingsSpinner.setSelection(0);
		// Standings are only drawn from this listener; a Spinner reports its initial selection
		// once laid out, which triggers the first printStandings(false).
		standingsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if(position == 0){
					//std
					printStandings(false);
				}else{
					printStandings(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});

		// Summary and team analysis fill their own layouts; loadPickAnalysis runs last because it
		// also wires the pick-analysis spinners and draws the first pick list.
		printTeamAnalysis();
		printSummary();

		loadPickAnalysis();
	}
	
	/**
	 * Works in three stages: collect the player ids listed under paFilterString in every entry
	 * whose "source" equals paSourceString, group the matching players by team, round or position,
	 * then rebuild the list as a header plus striped rows per non-empty group. An entry with the
	 * right source but without the filter key throws JSONException, which is printed and only that
	 * entry is skipped.
	 */
	public void printPickAnalysis(final JSONArray pickAnalysis){
		
		/**
	     * FILTER OPTIONS
	     */
		ArrayList<Integer> fpIds = new ArrayList<Integer>();
		// E.g. entries {"source":"ECR","Reaches (2+ Rds)":[12,40]} and {"source":"ADP",...} with
		// source "ECR" give fpIds [12, 40].
		for (int i=0; i<pickAnalysis.length(); i++){
			JSONObject po;
			try {
				po = pickAnalysis.getJSONObject(i);
				if(po.getString("source").equals(paSourceString)){
					JSONArray ja = po.getJSONArray(paFilterString);
					for (int j=0; j<ja.length(); j++){
						fpIds.add(ja.getInt(j));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * ORGANIZE , PLAYERS
		 */
		ArrayList<String> categories = new ArrayList<String>();
		ArrayList<ArrayList<FantasyPlayer>> categoryPlayers = new ArrayList<ArrayList<FantasyPlayer>>();
		
		// The sport cache resolves pick ids to FantasyPlayer objects for every grouping.
		SportCache faketeams = SportCache.getCache(sport);
		// Team grouping: walks each drafter's organized team in order and keeps players whose id
		// was collected; a team with no match gets no header at all.
		if(paOrganizeString.equals("Team")){
			for (int t=0; t<teamCount; t++){
				List<Long> myPicks = drafters.get(t).organizeTeam(faketeams);
				ArrayList<FantasyPlayer> cp = new ArrayList<FantasyPlayer>();
				for(int i=0; i<myPicks.size(); i++){
					FantasyPlayer fp = faketeams.getPlayerFromId(myPicks.get(i));
					// fpIds holds Integer values, so the id is cast to int; a boxed Long would
					// never be equal to an Integer and contains would always fail.
					if(fp != null && fpIds.contains((int)fp.getFpId())){
						cp.add(fp);
					}
				}
				if(cp.size() > 0){
					categoryPlayers.add(cp);
					categories.add(drafters.get(t).getName());
				}
			}
		}else if(paOrganizeString.equals("Round")){
			int round = 0;
			int pick = 0;
			ArrayList<FantasyPlayer> cp = new ArrayList<FantasyPlayer>();
			for(long fpid : pickLog){
				int thisRound = (pick / teamCount) + 1;
				if(round != thisRound){
					if(cp.size() > 0){
						categoryPlayers.add(cp);
						categories.add("Round #"+round);
					}
					cp = new ArrayList<FantasyPlayer>();
					round = thisRound;
				}
				if(fpIds.contains((int)fpid)){
					FantasyPlayer fp = faketeams.getPlayerFromId(fpid);
					// Players whose id resolves to 0 are left out of round groups.
					if(fp != null && fp.getFpId() != 0){
						cp.add(fp);
					}
				}
				pick++;
			}
			if(cp.size() > 0){
				categoryPlayers.add(cp);
				categories.add("Round #"+round);
			}
		}else if(paOrganizeString.equals("Position")){
			ArrayList<String> pos = new ArrayList<String>();
			for(long fpid : pickLog){
				FantasyPlayer fp = faketeams.getPlayerFromId(fpid);
				if(fp != null){
					if(!pos.contains(fp.getPositionId())){
						pos.add(fp.getPositionId());
					}
				}
			}
			for(String position : pos){
				ArrayList<FantasyPlayer> cp = new ArrayList<FantasyPlayer>();
				for(long fpid : pickLog){
					if(fpIds.contains((int)fpid)){
						FantasyPlayer fp = faketeams.getPlayerFromId(fpid);
						if(fp != null){
							if(fp.getPositionId().equals(position)){
								cp.add(fp);
							}
						}
					}
				}
				if(cp.size() > 0){
					categoryPlayers.add(cp);
					categories.add(position);
				}
			}
		}
		
		LinearLayout ll = (LinearLayout)findViewById(R.id.linearLayoutPickAnalysis);
		// Cleared first because each spinner change calls this again; without it groups would
		// stack below the previous render.
		ll.removeAllViews();
		
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Sizes are given in density units and multiplied by scaledDensity to get pixels.
		headerParams.setMargins((int)(15*scaledDensity), (int)(5*scaledDensity), (int)(0*scaledDensity), (int)(5*scaledDensity));
		
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(25*scaledDensity));
		
		for(int i=0; i<categories.size(); i++){
			// A 1-unit divider separates groups, so none is drawn above the first header.
			if(i != 0){
				RelativeLayout dr = new RelativeLayout(this);
				dr.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int)(1*scaledDensity)));
				dr.setBackgroundColor(Color.parseColor("#dcdcdc"));
				ll.addView(dr);
			}
			TextView tv3 = new TextView(this);
			tv3.setTextSize(10);
			String str = categories.get(i);
			tv3.setText(str);
			tv3.setTextColor(Color.parseColor("#9b9b9b"));
			tv3.setTypeface(null, Typeface.BOLD);
			tv3.setLayoutParams(headerParams);
			ll.addView(tv3);
			
			RelativeLayout shadow = new RelativeLayout(this);
			shadow.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int)(5*scaledDensity)));
			shadow.setBackgroundResource(R.drawable.research_shadow_bg);
			ll.addView(shadow);
			
			// Row counter restarts per group, so each group's first row is white and every second
			// row light gray.
			int c = 0;
			LinearLayout.LayoutParams llq;
			for(FantasyPlayer fp : categoryPlayers.get(i)){
				LinearLayout rl = new LinearLayout(this);
				rl.setLayoutParams(rowParams);
				rl.setOrientation(LinearLayout.HORIZONTAL);
				ll.addView(rl);

					
					TextView tvq = new TextView(this);
					llq = new LinearLayout.LayoutParams((int)(60*scaledDensity), ViewGroup.LayoutParams.MATCH_PARENT);
					llq.setMargins((int)(15*scaledDensity), 0, 0, 0);
					
					tvq.setLayoutParams(llq);
					// Shows the player's draft slot as "round.pick" from getPick, or "-" if the id
					// is not in pickLog.
					tvq.setText(getPick(fp.getFpId()));
					tvq.setTextSize(12);
					tvq.setSingleLine(true);
					tvq.setTextColor(Color.parseColor("#4a4a4a"));
					tvq.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					tvq.setTypeface(null, Typeface.BOLD);
					rl.addView(tvq);
					
					TextView tv = new TextView(this);
					// Weight 1 with zero width lets the name take all space left between the fixed
					// 60-unit pick column and 40-unit team column.
					LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
					tv.setLayoutParams(ll3);
					tv.setTextSize(12);
					String q = fp.getFullName();
					tv.setText(q);
					tv.setSingleLine(true);
					tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					rl.addView(tv);
					
					TextView tv2 = new TextView(this);
					LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams((int)(40*scaledDensity), ViewGroup.LayoutParams.MATCH_PARENT);
					ll2.setMargins(0, 0, (int)(28*scaledDensity), 0);
					tv2.setLayoutParams(ll2);
					tv2.setTextSize(12);
					tv2.setText(fp.getRealTeam());
					tv2.setSingleLine(true);
					tv2.setGravity(Gravity.CENTER_VERTICAL);
					rl.addView(tv2);
				
				
				if(c % 2 == 1){
					rl.setBackgroundColor(Color.parseColor("#f7f7f7"));
				}else{
					rl.setBackgroundColor(Color.parseColor("#ffffff"));
				}
				// All three columns end up with black text, replacing the gray set on the pick
				// column above.
				tvq.setTextColor(Color.BLACK);
				tv.setTextColor(Color.BLACK);
				tv2.setTextColor(Color.BLACK);
				c++;
			}
		}
	}
	
	/**
	 * Round is index / teamCount + 1 and pick is index % teamCount + 1; e.g. with 12 teams index
	 * 14 gives "2.3". In round 1 index is below teamCount, so index + 1 equals the modulo form.
	 * Picks are numbered in list order within every round.
	 */
	public String getPick(long fpId){
		if(pickLog.contains((long)fpId)){
			int r = pickLog.indexOf((long)fpId) / teamCount + 1;
			int pick;
			if(r == 1){
				pick = (pickLog.indexOf((long)fpId) ) + 1;
			}else{
				pick = (pickLog.indexOf((long)fpId) % teamCount) + 1;
			}
			
			return r+"."+pick;
		}
		return "-";
	}
	
	/**
	 * Collects, in first-seen order, the distinct "source" values into dataSet1 and every other
	 * key (the filter names) into dataSet2, binds the three spinners and draws the list once. A
	 * JSONException anywhere, such as a missing "pickAnalysis" array, leaves the spinners unbound
	 * and nothing drawn.
	 */
	public void loadPickAnalysis(){
		try {
			final JSONArray pickAnalysis = new JSONObject(jsonString).getJSONArray("pickAnalysis");
			final ArrayList<String> dataSet1 = new ArrayList<String>();
			final ArrayList<String> dataSet2 = new ArrayList<String>();
			
			for (int i=0; i<pickAnalysis.length(); i++){
				JSONObject po = pickAnalysis.getJSONObject(i);
				Iterator<String> iterator = po.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					if(key.equals("source")){
						String source = po.getString(key);
						if(!dataSet1.contains(source)){
							dataSet1.add(source);
						}
					}else{
						if(!dataSet2.contains(key)){
							dataSet2.add(key);
						}
					}
				}
			}
			
			Spinner spinnerPAshow = (Spinner)findViewById(R.id.spinnerPAshow);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, dataSet2);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerPAshow.setAdapter(adapter);
			spinnerPAshow.setSelection(0);
			// Redraws only when the chosen filter differs from the current one; if the first key
			// differs from the default filter string, the initial selection callback replaces it
			// and draws again.
			spinnerPAshow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					if(dataSet2.get(arg2).equals(paFilterString)){
						//no change
					}else{
						paFilterString = dataSet2.get(arg2);
						printPickAnalysis(pickAnalysis);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			});
			
			Spinner spinnerPAbased = (Spinner)findViewById(R.id.spinnerPAbased);
			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, dataSet1);
			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerPAbased.setAdapter(adapter2);
			spinnerPAbased.setSelection(0);
			// Same pattern for the source; selecting the current source again does nothing.
			spinnerPAbased.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					if(dataSet1.get(arg2).equals(paSourceString)){
						//no change
					}else{
						paSourceString = dataSet1.get(arg2);
						printPickAnalysis(pickAnalysis);
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			});
			
			// These labels must match the strings printPickAnalysis compares, or no group is
			// built.
			final String[] dataSet3 = {"Team", "Round", "Position"};
			Spinner spinnerPAorganize = (Spinner)findViewById(R.id.spinnerPAorganize);
			ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, dataSet3);
			adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerPAorganize.setAdapter(adapter3);
			spinnerPAorganize.setSelection(0);
			spinnerPAorganize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					if(dataSet3[arg2].equals(paOrganizeString)){
						//no change
					}else{
						paOrganizeString = dataSet3[arg2];
						printPickAnalysis(pickAnalysis);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
				
			});
			
			
			
			// First render with whatever filter, source and grouping values are current at this
			// point.
			printPickAnalysis(pickAnalysis);
		} catch (JSONException e) {
			
		}
	}
	
	/**
	 * Shows the strengths and weaknesses lists comma-joined, or "None" when empty (e.g.
	 * ["QB","WR"] becomes "QB, WR"), then one equal-width column per position rank showing the
	 * position and "#rank". Any JSONException leaves the rest of the summary undrawn.
	 */
	public void printSummary() {
		TextView strengthTV = (TextView) findViewById(R.id.strength_tv);
		TextView weaknessTV = (TextView) findViewById(R.id.weakness_tv);
		ArrayList<String> strengthvals = new ArrayList<String>();
		ArrayList<String> weakVals = new ArrayList<String>();
		
		try {
			JSONObject teamAnalysisAll = new JSONObject(jsonString).getJSONObject("teamAnalysis");
			// STRENGTH AND WEAKNESS
			JSONArray strengthArr = teamAnalysisAll.getJSONArray("weaknesses");
			JSONArray weakArr = teamAnalysisAll.getJSONArray("strengths");

			for (int i = 0; i < weakArr.length(); i++) {
				strengthvals.add(weakArr.getString(i));
			}

			for (int i = 0; i < strengthArr.length(); i++) {
				weakVals.add(strengthArr.getString(i));
			}

			if(strengthvals.isEmpty() == false){
				String str = "";
				for(String s : strengthvals){
					if(str.length()>0){
						str += ", ";
					}
					str += s;
				}
				strengthTV.setText(str);
			}else{
				strengthTV.setText("None");
			}
			
			if(weakVals.isEmpty() == false){
				String str = "";
				for(String s : weakVals){
					if(str.length()>0){
						str += ", ";
					}
					str += s;
				}
				weaknessTV.setText(str);
			}else{
				weaknessTV.setText("None");
			}
			

			
			JSONArray positionRanks = teamAnalysisAll.getJSONArray("positionRanks");
			LinearLayout summaryLayout = (LinearLayout)findViewById(R.id.summary_ll);
			// Weight sum equals the rank count and each column has weight 1, so N columns each
			// take 1/N of the width left after the fixed 1-unit dividers.
			summaryLayout.setWeightSum(positionRanks.length());
			LinearLayout.LayoutParams equalWeight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
			
			LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams((int)(1*scaledDensity), ViewGroup.LayoutParams.MATCH_PARENT);
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(1*scaledDensity));
			
			// A divider precedes the first column and one follows every column, giving N + 1
			// dividers for N positions.
			RelativeLayout divider = new RelativeLayout(this);
			divider.setBackgroundColor(Color.parseColor("#efefef"));
			divider.setLayoutParams(dividerParams);
			summaryLayout.addView(divider);
			
			for(int i=0; i<positionRanks.length(); i++){
				JSONObject pr = positionRanks.getJSONObject(i);
				
				LinearLayout llr = new LinearLayout(this);
				llr.setLayoutParams(equalWeight);
				llr.setOrientation(LinearLayout.VERTICAL);

				RelativeLayout line1 = new RelativeLayout(this);
				line1.setLayoutParams(lineParams);
				line1.setBackgroundColor(Color.parseColor("#efefef"));
				llr.addView(line1);
				
				TextView tv3 = new TextView(this);
				LinearLayout.LayoutParams ll_parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tv3.setLayoutParams(ll_parms);
				tv3.setGravity(Gravity.CENTER);
				tv3.setPadding(0, (int)(3*scaledDensity), 0, (int)(3*scaledDensity));
				tv3.setTextSize(9);
				tv3.setTextColor(Color.parseColor("#666666"));
				tv3.setTypeface(null, Typeface.BOLD);
				String str = pr.getString("pos");
				tv3.setText(str);
				llr.addView(tv3);
				
				RelativeLayout line2 = new RelativeLayout(this);
				line2.setLayoutParams(lineParams);
				line2.setBackgroundColor(Color.parseColor("#efefef"));
				llr.addView(line2);
				
				TextView tv4 = new TextView(this);
				LinearLayout.LayoutParams ll_parms2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tv4.setLayoutParams(ll_parms2);
				tv4.setGravity(Gravity.CENTER);
				tv4.setPadding(0, (int)(6*scaledDensity), 0, (int)(6*scaledDensity));
				tv4.setTextSize(11);
				tv4.setTextColor(Color.parseColor("#666666"));
				int rank = pr.getInt("rank");
				tv4.setText("#"+rank);
				llr.addView(tv4);
				
				RelativeLayout line3 = new RelativeLayout(this);
				line3.setLayoutParams(lineParams);
				line3.setBackgroundColor(Color.parseColor("#efefef"));
				llr.addView(line3);
				
				summaryLayout.addView(llr);
				
				RelativeLayout divider2 = new RelativeLayout(this);
				divider2.setLayoutParams(dividerParams);
				divider2.setBackgroundColor(Color.parseColor("#efefef"));
				summaryLayout.addView(divider2);
			}
		} catch (JSONException e1) {
			
		}

	}

	/**
	 * For each entry of teamAnalysis.positionDetails, draws a header and a table of teams in the
	 * order given, with rank j + 1, a bar scaled to the best points total in that position, and
	 * the points value. A JSONException is logged and stops drawing the remaining positions.
	 */
	public void printTeamAnalysis() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.teamAnalysisLL);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerParams.setMargins((int)(15*scaledDensity), (int)(5*scaledDensity), (int)(0*scaledDensity), (int)(5*scaledDensity));
		
		TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
		TableRow.LayoutParams rowParams2 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int)(25*scaledDensity));
		
		try {
			JSONObject positionDetails = new JSONObject(jsonString).getJSONObject("teamAnalysis");
			JSONArray positionDetailsArray = positionDetails.getJSONArray("positionDetails");
			for (int i = 0; i < positionDetailsArray.length(); i++) {
				JSONObject catObj = positionDetailsArray.getJSONObject(i);
				String cat = catObj.getString("pos");
				
				RelativeLayout dr = new RelativeLayout(this);
				dr.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int)(1*scaledDensity)));
				dr.setBackgroundColor(Color.parseColor("#dcdcdc"));
				ll.addView(dr);
				
				// cat header
				TextView tv3 = new TextView(this);
				tv3.setTextSize(10);
				String str = cat;
				tv3.setText(str);
				tv3.setTextColor(Color.parseColor("#9b9b9b"));
				tv3.setTypeface(null, Typeface.BOLD);
				tv3.setLayoutParams(headerParams);
				ll.addView(tv3);
				
				RelativeLayout shadow = new RelativeLayout(this);
				shadow.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int)(5*scaledDensity)));
				shadow.setBackgroundResource(R.drawable.research_shadow_bg);
				ll.addView(shadow);

				TableLayout tl = new TableLayout(this);
				tl.setColumnStretchable(1, true);
				JSONArray standings = catObj.getJSONArray("standings");
				
				// Largest points total of this position, found in a first pass so the bars below
				// are relative to the leader.
				double max = 0;
				
				//get max
				for (int j=0; j<standings.length(); j++){
					JSONObject pObj = standings.getJSONObject(j);
					double points = pObj.getDouble("points");
					if(points > max){
						max = points;
					}
				}
				
				for(int j=0; j<standings.length(); j++){
					JSONObject pObj = standings.getJSONObject(j);

					// Each row holds rank, a name that takes the remaining width, a 100-unit bar
					// and the points text.
					LinearLayout row = new LinearLayout(this);
					row.setLayoutParams(rowParams);
					row.setGravity(Gravity.CENTER_VERTICAL);
					row.setOrientation(LinearLayout.HORIZONTAL);
					tl.addView(row);

					TextView rankTV = new TextView(this);
					rankTV.setLayoutParams(rowParams2);
					rankTV.setText((j + 1) + "");
					rankTV.setTextSize(12);
					rankTV.setSingleLine(true);
					rankTV.setPadding((int)(10*scaledDensity), 0, (int)(10*scaledDensity), 0);
					rankTV.setGravity(Gravity.CENTER);
					row.addView(rankTV);

					TextView teamNameTV = new TextView(this);
					teamNameTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)(25*scaledDensity), 1f));
					teamNameTV.setTextSize(12);
					str = pObj.getString("name");
					teamNameTV.setText(str);
					teamNameTV.setSingleLine(true);
					teamNameTV.setPadding((int)(10*scaledDensity), 0, (int)(10*scaledDensity), 0);
					teamNameTV.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(teamNameTV);

					LinearLayout rl = new LinearLayout(this);
					LinearLayout.LayoutParams rlParms = new LinearLayout.LayoutParams((int)(100*scaledDensity), (int)(11*scaledDensity));
					rlParms.setMargins((int)(7*scaledDensity), 0, (int)(15*scaledDensity), 0);
					rl.setLayoutParams(rlParms);
					rl.setBackgroundColor(Color.parseColor("#cccccc"));
					rl.setOrientation(LinearLayout.HORIZONTAL);
					rl.setPadding((int)(1*scaledDensity), (int)(1*scaledDensity), (int)(1*scaledDensity), (int)(1*scaledDensity));
					row.addView(rl);
					// Every team's bar is light gray except the user's, which is darker; the
					// user's row also gets an orange background with white text further down.
					String colr = "#d8d8d8";// all
					int tid = pObj.getInt("id");
					if (userId == tid) {
						colr = "#717171";
					}
					// Bar split by weights: points 45 with max 60 gives 75, so fill gets weight 75
					// and the rest 25. Weights are truncated to int, e.g. 66.7 and 33.3 become 66
					// and 33, and the split follows their ratio. The leader gets percent 100 and
					// an empty remainder of weight 0.
					double percent = pObj.getDouble("points") / max * 100;
					LinearLayout fill = new LinearLayout(this);
					fill.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (int)percent));
					fill.setBackgroundColor(Color.parseColor(colr));
					rl.addView(fill);
					LinearLayout notFill = new LinearLayout(this);
					LinearLayout.LayoutParams nfParams;
					if(percent < 100){
						nfParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (int)(100 - percent));
					}else{
						nfParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
					}
					notFill.setBackgroundColor(Color.parseColor("#ffffff"));
					notFill.setLayoutParams(nfParams);
					rl.addView(notFill);

					TextView statsTV = new TextView(this);
					statsTV.setLayoutParams(rowParams2);
					statsTV.setTextSize(12);
					double o = pObj.getDouble("points");
					statsTV.setText(df1.format(o));
					statsTV.setSingleLine(true);
					statsTV.setPadding(0, 0, (int)(10*scaledDensity), 0);
					statsTV.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(statsTV);
					
					if (userId == tid) {
						row.setBackgroundColor(Color.parseColor("#EAA844"));// my team
						rankTV.setTextColor(Color.WHITE);
						teamNameTV.setTextColor(Color.WHITE);
						statsTV.setTextColor(Color.WHITE);
					}else{
						rankTV.setTextColor(Color.BLACK);
						teamNameTV.setTextColor(Color.BLACK);
						statsTV.setTextColor(Color.BLACK);
					}
				}
				ll.addView(tl);

				// Margins are applied after the table is added; they take effect at the next
				// layout pass.
				LinearLayout.LayoutParams tlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tlParams.setMargins((int) (15 * scaledDensity),
						(int) (0 * scaledDensity),
						(int) (15 * scaledDensity),
						(int) (5 * scaledDensity));
				tl.setLayoutParams(tlParams);
			}
			
		} catch (JSONException e) {
			Log.e("Ex", e.getLocalizedMessage());
		}
	}
	
	/**
	 * Labels serve both as section headers and as keys into the standings object.
	 */
	private static final String startersLabel = "Starters", benchLabel = "Bench";
	private static final String overLabel = "Overall";
	
	/**
	 * Clears the standings container, then per section updates the RotoAnalyzer from the JSON with
	 * that section's data key and has it fill a table from the standings array of the same name.
	 * optJSONArray yields null for a missing key. A JSONException only drops that section; the
	 * loop goes on.
	 */
	public void printStandings(boolean sb){
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayoutStandings);
		ll.removeAllViews();
		
		String[] sections = {overLabel};
		String[] dataKey = {"Overall"};
		
		if(sb){
			sections = new String[] {startersLabel, benchLabel};
			dataKey = new String[] {"Starters", "Bench"};
		}
		
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerParams.setMargins((int)(15*scaledDensity), (int)(5*scaledDensity), (int)(0*scaledDensity), (int)(5*scaledDensity));
		
		for(int i=0; i<sections.length; i++){
			try {
				JSONObject jo = new JSONObject(jsonString);
				// The analyzer update and the table build are paired per section, so they must
				// stay in this order inside the loop.
				rotoAnalyzer.updateFromJSONNFL(jo, "standings", dataKey[i], "score");
				if(i != 0){
					RelativeLayout dr = new RelativeLayout(this);
					dr.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int)(1*scaledDensity)));
					dr.setBackgroundColor(Color.parseColor("#dcdcdc"));
					ll.addView(dr);
				}
				TextView tv3 = new TextView(this);
				tv3.setTextSize(10);
				String str = sections[i];
				tv3.setText(str);
				tv3.setTextColor(Color.parseColor("#9b9b9b"));
				tv3.setTypeface(null, Typeface.BOLD);
				tv3.setLayoutParams(headerParams);
				ll.addView(tv3);
				
				RelativeLayout shadow = new RelativeLayout(this);
				shadow.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int)(5*scaledDensity)));
				shadow.setBackgroundResource(R.drawable.research_shadow_bg);
				ll.addView(shadow);
				
				TableLayout tl = new TableLayout(this);
				tl.setColumnStretchable(2, true);
				
				rotoAnalyzer.createStandingsTable(this, tl, 0, scaledDensity, true, false, standings.optJSONArray(sections[i]), userId);
				ll.addView(tl);
				
				LinearLayout.LayoutParams tlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tlParams.setMargins((int) (15 * scaledDensity),
						(int) (0 * scaledDensity),
						(int) (15 * scaledDensity),
						(int) (5 * scaledDensity));
				tl.setLayoutParams(tlParams);
			} catch (JSONException e) {
				
			}
		}
	}

	/**
	 * These tab handlers take a View so they can serve as click callbacks; they set selectedView
	 * and refresh the tabs.
	 */
	public void showStandings(View v) {
		selectedView = SHOW_STANDINGS;
		checkTopTabs();
	}

	public void showCategories(View v) {
		// Team analysis is gated on the "sub-pro" access check; otherwise a non-cancelable dialog
		// offers the in-app purchase screen and the selected tab stays as it was.
		if(ConfigUtils.hasAccessTo(this, "sub-pro")){
			selectedView = SHOW_CATEGORIES;
			checkTopTabs();
		}else{
			new AlertDialog.Builder(this)
			.setMessage(
					"Team Analysis is for premium users only.  Please upgrade.")
			.setCancelable(false)
			.setPositiveButton("Upgrade",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							FootballAnalysisActivity.this.startInAppPurchaseActivity();
						}
					}).setNegativeButton("OK", null).show();
		}
	}

	public void showRosters(View v) {
		selectedView = SHOW_ROSTERS;
		checkTopTabs();
	}
	
	public void showPickAnalysis(View v){
		// Same access gate and upgrade dialog as the team analysis tab.
		if(ConfigUtils.hasAccessTo(this, "sub-pro")){
			selectedView = SHOW_PICK_ANALYSIS;
			checkTopTabs();
		}else{
			new AlertDialog.Builder(this)
			.setMessage(
					"Pick Analysis is for premium users only.  Please upgrade.")
			.setCancelable(false)
			.setPositiveButton("Upgrade",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							FootballAnalysisActivity.this.startInAppPurchaseActivity();
						}
					}).setNegativeButton("OK", null).show();
		}
	}

	/**
	 * For every tab, the label is black when selected and gray otherwise, and its underline is
	 * VISIBLE or INVISIBLE so the tab strip keeps its size; content containers use GONE so only
	 * the selected one takes space. The pick analysis tab pairs buttonPickAnalysis with
	 * underlineAnalysis.
	 */
	private void checkTopTabs() {
		((TextView) findViewById(R.id.buttonStandings))
				.setTextColor((selectedView == SHOW_STANDINGS ? Color.BLACK
						: Color.parseColor("#ababab")));
		findViewById(R.id.underlineStandings).setVisibility(
				(selectedView == SHOW_STANDINGS ? View.VISIBLE
						: View.INVISIBLE));
		findViewById(R.id.underlineAnalysis).setVisibility((selectedView == SHOW_PICK_ANALYSIS ? View.VISIBLE
				: View.INVISIBLE));
		((TextView) findViewById(R.id.buttonCategories))
				.setTextColor((selectedView == SHOW_CATEGORIES ? Color.BLACK
						: Color.parseColor("#ababab")));
		findViewById(R.id.underlineCategories).setVisibility(
				(selectedView == SHOW_CATEGORIES ? View.VISIBLE
						: View.INVISIBLE));
		((TextView) findViewById(R.id.buttonRosters))
				.setTextColor((selectedView == SHOW_ROSTERS ? Color.BLACK
						: Color.parseColor("#ababab")));
		((TextView) findViewById(R.id.buttonPickAnalysis))
		.setTextColor((selectedView == SHOW_PICK_ANALYSIS ? Color.BLACK
				: Color.parseColor("#ababab")));
		findViewById(R.id.underlineRosters).setVisibility(
				(selectedView == SHOW_ROSTERS ? View.VISIBLE : View.INVISIBLE));

		((LinearLayout) findViewById(R.id.scrollViewStandings))
				.setVisibility((selectedView == SHOW_STANDINGS ? View.VISIBLE
						: View.GONE));
		((ScrollView) findViewById(R.id.scrollViewCategories))
				.setVisibility((selectedView == SHOW_CATEGORIES ? View.VISIBLE
						: View.GONE));
		((HorizontalScrollView) findViewById(R.id.scrollViewRosters))
				.setVisibility((selectedView == SHOW_ROSTERS ? View.VISIBLE
						: View.GONE));
		
		((LinearLayout) findViewById(R.id.llPickAnalysis))
		.setVisibility((selectedView == SHOW_PICK_ANALYSIS ? View.VISIBLE
				: View.GONE));
		
	}

	@Override
	protected void fillRosterView() {
		final SportCache faketeams = SportCache.getCache(sport);
		
		LinearLayout rosterView = (LinearLayout) findViewById(R.id.rosterView);
		rosterView.removeAllViews();
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<ArrayList<FantasyPlayer>> pList = new ArrayList<ArrayList<FantasyPlayer>>();
		for (int a = 0; a < teamCount; a++) {
			names.add(drafters.get(a).getName());
			ArrayList<FantasyPlayer> p = new ArrayList<FantasyPlayer>();
			List<Long> myPicks = drafters.get(a).organizeTeam(faketeams);
			for(int i=0; i<myPicks.size(); i++){
				// Ids that resolve to null still get a cell, shown empty by the null checks below.
				p.add(faketeams.getPlayerFromId((long)myPicks.get(i)));
			}
			pList.add(p);
		}
		// NAMES
		LinearLayout teamNameView = (LinearLayout) findViewById(R.id.teamNameView);
		LinearLayout l = new LinearLayout(FootballAnalysisActivity.this);
		l.setOrientation(LinearLayout.VERTICAL);
		// Name views
		int c4 = 0;
		for (String s : positions) {
			TextView tv = new TextView(FootballAnalysisActivity.this);
			tv.setLayoutParams(new LinearLayoutCompat.LayoutParams(
					(int) (62 * scaledDensity),
					(int) (112 * scaledDensity)));
			tv.setTypeface(null, Typeface.BOLD);
			tv.setTextColor(Color.BLACK);
			tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tv.setTextSize(12);
			tv.setText(s);
			l.addView(tv);
			// Stripes start gray at index 0 in both the label column and the player columns, so
			// shading lines up across a row.
			if (c4 % 2 == 0) {
				tv.setBackgroundResource(R.drawable.roster_gray);
			} else {
				tv.setBackgroundResource(R.drawable.roster_white);
			}
			c4++;
		}
		TextView posLabel = new TextView(FootballAnalysisActivity.this);
		posLabel.setLayoutParams(new LinearLayoutCompat.LayoutParams(
				(int) (62 * scaledDensity),
				(int) (34 * scaledDensity)));
		posLabel.setTextColor(Color.parseColor("#9B9B9B"));
		posLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		posLabel.setTextSize(11);
		posLabel.setText("POS");
		teamNameView.addView(posLabel);
		rosterView.addView(l);

		for (int a = 0; a < names.size(); a++) {
			TextView tn = new TextView(FootballAnalysisActivity.this);
			tn.setLayoutParams(new LinearLayoutCompat.LayoutParams(
					(int) (142 * scaledDensity),
					(int) (34 * scaledDensity)));
			tn.setTextColor(Color.parseColor("#9B9B9B"));
			tn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tn.setTextSize(11);
			tn.setText(names.get(a));
			teamNameView.addView(tn);

			// The user's own team header gets the team background and white text.
			if (a == userPos) {
				tn.setBackgroundResource(R.drawable.roster_team);
				tn.setTextColor(Color.WHITE);
			} else {
				tn.setBackgroundResource(R.drawable.roster_white);
			}

			// player names
			ArrayList<FantasyPlayer> players = pList.get(a);
			l = new LinearLayout(FootballAnalysisActivity.this);
			l.setOrientation(LinearLayout.VERTICAL);
			// Name views
			int c3 = 0;
			for (FantasyPlayer s : players) {
				RelativeLayout r = new RelativeLayout(FootballAnalysisActivity.this);
				r.setLayoutParams(new LinearLayoutCompat.LayoutParams(
						(int) (142 * scaledDensity),
						(int) (112 * scaledDensity)));
				l.addView(r);
				if (c3 % 2 == 0) {
					r.setBackgroundResource(R.drawable.roster_gray);
				} else {
					r.setBackgroundResource(R.drawable.roster_white);
				}

				// player info
				LinearLayout ll = new LinearLayout(FootballAnalysisActivity.this);
				ll.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins((int) (13 * scaledDensity), 0,
						(int) (13 * scaledDensity), 0);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				ll.setLayoutParams(params);
				r.addView(ll);

				TextView tv = new TextView(FootballAnalysisActivity.this);
				RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				tv.setLayoutParams(params2);
				// A null player keeps the cell and its stripe but shows no name or team.
				if (s != null) {
					tv.setText(s.getFirstName() + "\n"
							+ s.getLastName());
				}
				tv.setTextSize(13);
				tv.setGravity(Gravity.LEFT);
				tv.setTextColor(Color.BLACK);
				tv.setTypeface(null, Typeface.BOLD);
				ll.addView(tv);

				TextView tv2 = new TextView(FootballAnalysisActivity.this);
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				tv2.setLayoutParams(params3);
				if (s != null) {
					tv2.setText(s.getRealTeam());
				}
				tv2.setTextSize(13);
				tv2.setGravity(Gravity.LEFT);
				tv2.setTextColor(Color.BLACK);
				ll.addView(tv2);
				c3++;
			}
			rosterView.addView(l);
		}// end rosters
	}

	public void printTable(TableLayout tl) {

	}
}
