/*
 * Scores fantasy teams in rotisserie style: for each selected stat category it sorts the teams'
 * aggregated projections, gives one point per team to the first place, one fewer to each later
 * place, averages points across ties, and sums them per team. analyze and analyzeWithBench fill
 * rotoPoints (one entry per drafter, at the same index) and a descending copy rankedRotoPoints,
 * and record the user's strong and weak categories. updateFromJSON and updateFromJSONNFL instead
 * load those scores from a server response. The print, write and create methods read those lists
 * afterwards to build HTML, jqPlot script or Android table views, so one of the fill methods must
 * run first.
 */
package com.evdenor.draft;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evdenor.android.AbstractDraftActivity;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.ZeileProjections;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to generate player projections and points from Zeile projections.
 *  Each team earns roto points per category based on where its projection
 *  ranks among all teams.
 */
public class RotoAnalyzer {
	/**
	 * Teams being scored; every per-team list in this class (rotoPoints, coverages, shares) is
	 * indexed in this list's order.
	 */
	protected List<DraftRobot> drafters = new ArrayList<DraftRobot>();
	/**
	 * Index into drafters of the user's team, or -1 when there is none; getTeamValue,
	 * printCategoryResults and the view builders check for -1 before using it.
	 */
	protected int userPos;
	/**
	 * Passed unchanged to DraftRobot.aggregateProjections to choose which projections are
	 * totalled.
	 */
	protected int projectionSource = 0;
	/**
	 * Comma-separated category ids in display order; empty entries are skipped wherever the array
	 * is read, and every other entry must parse as an int.
	 */
	private String[] categories = "27,26,28,30,32,5,2,10,12,13".split(",");
	/**
	 * Number of categories kept by the last analyze or analyzeWithBench call after the
	 * hitter/pitcher filter.
	 */
	private int categCount = 0;	
	/**
	 * Category ids handed to aggregateProjections so each team totals only the categories being
	 * scored.
	 */
	private ArrayList<Integer> categList;
	protected String sport;
	/**
	 * Forwarded to FantasyPlayer.isEligibleAt when counting bench coverage.
	 */
	private int eligibilityRule;
    
	
	
	/**
	 * Points per team, parallel to drafters; rebuilt with one 0.0 per team before any category
	 * adds to it, because printCategoryResults and the bench step update it by index.
	 */
	protected ArrayList<Double> rotoPoints = new ArrayList<Double>();
	/**
	 * Largest score seen by the JSON update methods; the analyze methods leave it untouched.
	 */
	public double highestPoints = 0;
	/**
	 * Copy of rotoPoints sorted high to low by the analyze methods, or kept in response order by
	 * the JSON updates; rank lookups compare against it by value.
	 */
	protected ArrayList<Double> rankedRotoPoints = new ArrayList<Double>();
	/**
	 * False when statTypes names Bench; includeBench below is false when it names Starters, and
	 * both stay true when it names neither.
	 */
	private boolean includeStarters;
	private boolean includeBench;
	/**
	 * Percent and grade strings copied from the server response by the JSON update methods.
	 */
	public String pct = "0";
	public String grade = "";
	
	/**
	 * Keeps a reference to the given list rather than a copy, so the caller's later changes to it
	 * show up here.
	 */
	public RotoAnalyzer(List<DraftRobot> drafters, int userPos, String sport, int eligibilityRule) {
		this.drafters = drafters;
		this.userPos = userPos;
		this.sport = sport;
		this.eligibilityRule = eligibilityRule;
	}
	
	public List<DraftRobot> getDrafters() {
		return drafters;
	}
	
	public void setProjectionSource(int projectionSource) {
		this.projectionSource = projectionSource;
	}
	
	/**
	 * Replaces the category array used by every later analysis and view; an entry that is neither
	 * empty nor an int makes Integer.valueOf throw NumberFormatException when it is read.
	 */
	public void setCategories(String categories[]) {
		this.categories = categories;
	}
		
	
	/**
	 * Iterates through categories, aggregates each team's projections and
	 *   awards roto points based on each team's rank in every category.
	 */
	public void analyze(String statTypes) {
		
		// Build the category list first so aggregateProjections below totals only the categories
		// that survive the hitter/pitcher filter.
		categList = new ArrayList<Integer>();
		for (int scI = 0; scI < categories.length; scI++) {
			if (categories[scI].length() == 0) {
				continue;
			}
			int projectedCategory = Integer.valueOf(categories[scI]);
			// Skip over pitching categories if searching for Hitters
			if (statTypes.contains(HITTERS) && !ZeileProjections.isBattingCategory(projectedCategory)) {
				continue;
			}
			// Skip over batting categories if searching for Pitchers
			else if (statTypes.contains(PITCHERS) && ZeileProjections.isBattingCategory(projectedCategory)) {
				continue;
			}

			categList.add(projectedCategory);
		}
		
		// Here the flags are only recorded; aggregateProjections receives statTypes itself.
		includeStarters = !statTypes.contains(BENCH);
		includeBench = !statTypes.contains(STARTERS); 
		
		//Initialize rotoPoints when projection values are changed
		rotoPoints = new ArrayList<Double>();
		// Each team's projections must be aggregated before printCategoryResults reads them
		// through getZeileProjection, and rotoPoints needs one zero per team for its indexed
		// updates.
		for (DraftRobot drafter : this.drafters) {
			drafter.aggregateProjections(SportCache.getCache(sport),statTypes,
					this.projectionSource, null, categList);
			rotoPoints.add(0.0);
		}
		
		// Fresh lists on each run; printCategoryResults appends the user's strong and weak
		// category names to them and would fail on null lists.
		categoryStrengths = new ArrayList<String>();
		categoryWeaknesses = new ArrayList<String>();
		categCount = 0;
		
		boolean isBatting = true;
		// Second pass with the same filter, this time scoring each kept category; points add up
		// across categories, so with 10 categories and 12 teams a team ends with between 10 and
		// 120.
		for (int scI = 0; scI < categories.length; scI++) {
			if (categories[scI].length() == 0) {
				continue;
			}			
			int projectedCategory = Integer.valueOf(categories[scI]);
			// Skip over pitching categories if searching for Hitters
			if (statTypes.contains(HITTERS) && !ZeileProjections.isBattingCategory(projectedCategory)) {
				continue;
			}
			else if (statTypes.contains(PITCHERS) && ZeileProjections.isBattingCategory(projectedCategory)) {
				continue;
			}
			categCount++;
			if (!ZeileProjections.isBattingCategory(projectedCategory) && isBatting) {
				isBatting = false;
			}
			printCategoryResults(Integer.valueOf(categories[scI]));
		}
		// Sorted copy, highest first, so a team's rank is one plus the index of the first equal
		// value.
		rankedRotoPoints = new ArrayList<Double>();
		rankedRotoPoints.addAll(rotoPoints);
		
		Collections.sort(rankedRotoPoints);
		Collections.reverse(rankedRotoPoints);
		
	}
	
	/**
	 * 
	 * Overloaded method that calculates roto scores with bench coverage
	 * 
	 * @param statTypes
	 * @param starters
	 * @param bench
	 * @param rosterSpots
	 * @param calc
	 */
	public void analyzeWithBench(String statTypes, int starters, int bench, HashMap<String, Integer> rosterSpots, AuctionValueCalculator calc) {
		
		includeStarters = !statTypes.contains(BENCH);
		includeBench = !statTypes.contains(STARTERS); 
		// If both flags are set, the category filters below drop every category, because hitters
		// drop pitching ids and pitchers drop batting ids.
		boolean hitters = statTypes.contains(HITTERS);
		boolean pitchers = statTypes.contains(PITCHERS);
		
		// Any statTypes without Sums is scored on averages; for example HittersBench leads to
		// StartersAverages for the starter pass.
		String sumTypes = SUMS;
		
		if (!statTypes.contains(SUMS)) {
			sumTypes = AVERAGES;
		}
			
		categoryStrengths = new ArrayList<String>();
		categoryWeaknesses = new ArrayList<String>();
		
		// Zeroed before either pass so the starter and bench points add into the same per-team
		// totals.
		rotoPoints = new ArrayList<Double>();
		for (DraftRobot drafter : this.drafters) {
			rotoPoints.add(0.0);
		}
		
		categCount = 0;
		// Counts the kept categories even when the starter pass below is skipped.
		for (int scI = 0; scI < categories.length; scI++) {
			if (categories[scI].length() == 0) {
				continue;
			}
			int projectedCategory = Integer.valueOf(categories[scI]);
			// Skip over pitching categories if searching for Hitters
			if (statTypes.contains(HITTERS) && !ZeileProjections.isBattingCategory(projectedCategory)) {
				continue;
			}
			// Skip over batting categories if searching for Pitchers
			else if (statTypes.contains(PITCHERS) && ZeileProjections.isBattingCategory(projectedCategory)) {
				continue;
			}
			categCount++;
		}
		
		// Starter pass: the same category ranking as analyze, but aggregation gets Starters plus
		// Sums or Averages instead of statTypes; it runs only when statTypes does not name Bench.
		if (includeStarters) {
			categList = new ArrayList<Integer>();
			for (int scI = 0; scI < categories.length; scI++) {
				if (categories[scI].length() == 0) {
					continue;
				}
				int projectedCategory = Integer.valueOf(categories[scI]);
				// Skip over pitching categories if searching for Hitters
				if (statTypes.contains(HITTERS) && !ZeileProjections.isBattingCategory(projectedCategory)) {
					continue;
				}
				// Skip over batting categories if searching for Pitchers
				else if (statTypes.contains(PITCHERS) && ZeileProjections.isBattingCategory(projectedCategory)) {
					continue;
				}

				categList.add(projectedCategory);
			}

			SportCache cache = SportCache.getCache(sport);
			for (DraftRobot drafter : this.drafters) {
				drafter.aggregateProjections(cache, "Starters" + sumTypes,
						this.projectionSource, null, categList);
			}
			
			boolean isBatting = true;
			for (int scI = 0; scI < categories.length; scI++) {
				if (categories[scI].length() == 0) {
					continue;
				}			
				int projectedCategory = Integer.valueOf(categories[scI]);
				// Skip over pitching categories if searching for Hitters
				if (hitters && !ZeileProjections.isBattingCategory(projectedCategory)) {
					continue;
				}
				// Skip over batting categories if searching for Pitchers
				else if (pitchers && ZeileProjections.isBattingCategory(projectedCategory)) {
					continue;
				}
				if (!ZeileProjections.isBattingCategory(projectedCategory) && isBatting) {
					isBatting = false;
				}
				printCategoryResults(Integer.valueOf(categories[scI]));
			}
			
			
		}
		
		// Get roto points from bench coverage
		
		double benchPercentage = (double) bench / (double) (bench + starters);
		
		// Bench pass, run unless statTypes names Starters. benchPercentage above is the bench's
		// share of the roster: 5 bench and 20 starters give 5 / 25 = 0.2, and with both 0 it is
		// 0.0 / 0.0, which is NaN.
		if (includeBench) {
			/* Adjust roster slots to contain only eligible categories. */
			HashMap<String, Integer> relevantSlots = new HashMap<String,Integer>();
			// Keep only the positions scored in this view: the pitching slots P, SP and RP are
			// dropped for hitters, and only they are kept for pitchers.
			for (String position : rosterSpots.keySet()) {
				if ((position.equals("P") || position.equals("SP") || position.equals("RP")) && hitters) {
					continue;
				} else if (pitchers && !(position.equals("P") || position.equals("SP") || position.equals("RP"))) {
					continue;
				}
				relevantSlots.put(position, rosterSpots.get(position));
			}
				
			// Category count that scales the bench's maximum points; it starts at the raw array
			// length, empty entries included, and is recounted when only one side is scored.
			int applicableCategories = categories.length;
			// If only batting, count the batting categories.
			if (hitters) {
				applicableCategories = 0;
				for (int ii = 0; ii < categories.length; ii++) {
					if (categories[ii].length() > 0 && ZeileProjections.isBattingCategory(Integer.valueOf(categories[ii]))) {
						applicableCategories++;
					}
				}
			} else if (pitchers) {
				// If only pitching, count the pitching categories.
				applicableCategories = 0;
				for (int ii = 0; ii < categories.length; ii++) {
					if (categories[ii].length() > 0 && !ZeileProjections.isBattingCategory(Integer.valueOf(categories[ii]))) {
						applicableCategories++;
					}
				}
			}
			
			// Coverage per team, in drafters order, plus their sum for turning each into a share.
			List<Double> coverages = new ArrayList<Double>();
			Double coverageTotal = 0.0;
			for (int ii = 0; ii < drafters.size(); ii++) {
				double coverage = getBenchCoverage(relevantSlots, benchPercentage, ii);
				coverages.add(coverage);
				coverageTotal += coverage;
			}
			
			// TODO: add up total benchVORP
			List<Double> benchValues = new ArrayList<Double>();
			// Every entry is 0.0 here, so totalBenchValue stays 0 and vorpPercent below is 0 for
			// each team.
			Double totalBenchValue = 0.0;
			for (int ii = 0; ii < drafters.size(); ii++) {
				benchValues.add(0.0);
				totalBenchValue += 0.0;
			}
			
			
			// Calculate the percentage share by averaging the benchCoverage/total bench coverage
			// --  (TODO: Bench VORP / Total Bench VORP) 
			List<Double> sharePercentage = new ArrayList<Double>();
			for (int ii = 0; ii < drafters.size(); ii++) {
				// A zero total gives every team a 0 share instead of dividing by zero, so all
				// teams then tie.
				double coveragePercent = coverageTotal > 0 ? coverages.get(ii) / coverageTotal : 0;
				double vorpPercent = totalBenchValue > 0 ? benchValues.get(ii) / totalBenchValue : 0;
				
				// Example: coverages 2, 1, 1 and 0 total 4, so the shares are (0.5 + 0) / 2 =
				// 0.25, then 0.125, 0.125 and 0.
				double benchPercentageShare = (coveragePercent + vorpPercent) / 2.0; // Equal weighting
				sharePercentage.add(benchPercentageShare);
			}
			
			// Rank the percentages, highest to lowest.
			List<Double> rankedPercentages = new ArrayList<Double>();
			// Descending copy so a share's index gives its place.
			rankedPercentages.addAll(sharePercentage);
			Collections.sort(rankedPercentages);
			Collections.reverse(rankedPercentages);
			
			// Distribute the points, using a similar methodology to the starting rotisserie formula.
			double maxPoints = (double) bench / starters * applicableCategories / 2.0;
			for (int ii = 0; ii < rankedPercentages.size(); ii++) {
				// Each distinct share is handled once, at its first index; later equal entries
				// have already been paid.
				if (ii > 0 && rankedPercentages.get(ii).equals(rankedPercentages.get(ii - 1))) {
					continue; // Skip over already counted ties
				}
				double pointsTotal = 0;
				int tieDivisor = 0;
				// Tied teams sum the points of the consecutive places they fill and split them:
				// with 4 teams and ranked shares 0.25, 0.125, 0.125, 0, the two 0.125 teams at ii
				// = 1 collect (4-1-0) + (4-1-1) = 5, average 2.5, times 1.25 = 3.125 each, while
				// the top team gets 4 * 1.25 = 5.
				for (int jj = 0; jj < drafters.size(); jj++) {
					if (rankedPercentages.get(ii).equals(sharePercentage.get(jj))) {
						pointsTotal += (drafters.size() - ii - tieDivisor);
						tieDivisor++;
					}
				}
				if (tieDivisor > 0) {
					pointsTotal = pointsTotal / tieDivisor; // In case of tie, get the average points
				}
				double points = pointsTotal * maxPoints;
				// Matching uses Double.equals, so only exactly equal shares receive the same
				// points.
				for (int jj = 0; jj < drafters.size(); jj++) {
					if (rankedPercentages.get(ii).equals(sharePercentage.get(jj))) {
						rotoPoints.set(jj, rotoPoints.get(jj) + points);
					}
				}
			}
		}
		
		
		// Sort again after bench points are added so the ranking covers both passes.
		rankedRotoPoints = new ArrayList<Double>();
		rankedRotoPoints.addAll(rotoPoints);
		
		Collections.sort(rankedRotoPoints);
		Collections.reverse(rankedRotoPoints);
	}
	
	

	/**
	 * Team names in standings order, filled by printDraftScores or printStandingsTable and read by
	 * getDraftScoreSeries; null until one of those runs.
	 */
	protected List<String> draftScoreSeries;
	/**
	 * Position of the user's team within draftScoreSeries, set while that list is built.
	 */
	protected int draftScoreUserRank;
	
	private static final DecimalFormat df2 = new DecimalFormat( "#" );
    
	
	/**
	 * Gives null when pos is -1; otherwise the team's aggregated projection for the category,
	 * which callers also treat as possibly null.
	 */
	private Double getTeamValue(int category, int pos) {
		Double teamValue = null;
		if (pos != -1) {
			teamValue = drafters.get(pos)
					.getZeileProjection(category);
		}
		return teamValue;
	}
	
	/**
	 * Print the results at each category, marking where Team user roto standings place. Used to create Roto Stats Tables
	 * @param projectedCategory
	 */
	public void printCategoryResults(int projectedCategory) {
		// Sort a copy so drafters keeps its order, because rotoPoints is indexed by that order.
		List<DraftRobot> newlySorted = new ArrayList<DraftRobot>();
		newlySorted.addAll(drafters);
		
		ZeileProjections.sortDrafters(newlySorted, projectedCategory);
		// Entry k is the value of the team in place k of the sorted order.
		List<Double> projections = new ArrayList<Double>();
		for (DraftRobot bot : newlySorted) {
			projections.add(bot
					.getZeileProjection(projectedCategory));
		}
		
		// Get the user projections for the given category
		
		Double teamValue = getTeamValue(projectedCategory, userPos);
		
		// Calculate how many points each team earns for the given category projection
		for (int drafterI = 0; drafterI < drafters
				.size(); drafterI++) {
			// Find its place in the sorted order; ties share the average points
			Double comp = getTeamValue(projectedCategory, drafterI);
			// A missing projection counts as 0.0 on both sides of the comparison, so teams without
			// values tie with each other and with any real 0.
			if (comp == null) comp = 0.0;
			double compValue = comp;
			// Find the first place holding this team's value; place k earns drafters.size() - k
			// points, so the first place in sorted order earns one point per team and the last
			// earns 1.
			for (int projIndex = 0; projIndex < projections.size(); projIndex++) {
				Double proj = projections.get(projIndex);

				if (proj == null) proj = 0.0;
				if (proj.doubleValue() != compValue) {
					continue;
				}

				double calculatedRotoPoints = (drafters.size() - projIndex);
				projIndex++;

				int repeats = 1;

				// Take in the following places with the same value and average them: with 4 teams
				// and sorted values 30, 20, 20, 10, each team at 20 gets (3 + 2) / 2 = 2.5, the 30
				// gets 4 and the 10 gets 1.
				while (projIndex < drafters.size()) {					
					Double projection = projections.get(projIndex);
					if (projection == null) {
						projection = 0.0;
					}
					if (projection.doubleValue() == compValue) {
						repeats++;
						calculatedRotoPoints += (drafters.size() - projIndex);
						projIndex++;
					} else {
						break;
					}
				}
				calculatedRotoPoints = calculatedRotoPoints / repeats;
				
				// Update points
				rotoPoints.set(drafterI, rotoPoints.get(drafterI) + calculatedRotoPoints);
				// One run of places per team per category, so each team is paid once.
				break;
			}
		}
		
		String userName = "";
		if (userPos != -1) {
			userName = drafters.get(userPos).getName();
		}
		
		// Passes the sorted teams and values so the user's place can be recorded as a strength or
		// weakness.
		printProjectedCategory(projectedCategory, newlySorted, projections,
				teamValue, userName);
	}
	
	public String printProjectedCategory(int category, List<DraftRobot> drafters, List<Double> projections, Double teamValue, String userName) {
		// Ids with no short name are not ranked, so they never appear among the strengths or
		// weaknesses.
		if (category >= ZeileProjections.SHORT_NAMES.length) {
			return "";
		}
		int rank = -1;
		// With no user value, rank is the 1-based place of the first null projection; otherwise it
		// is the 1-based place of the first equal value, where a null also matches 0.0. Ties
		// therefore take the best shared place.
		if (teamValue == null) {
			for (int ii = 0; ii < projections.size(); ii++) {
				if (projections.get(ii) == null) {
					ii++;
					if (ii < projections.size()) {
						rank = ii;
						Double nextPlayerProjection = projections.get(rank);
					}
					rank = ii;
					break;
				}
			}
		} else {
			for (int ii = 0; ii < projections.size(); ii++) {
				if (teamValue.equals(projections.get(ii)) || 
						(teamValue == 0.0 && projections.get(ii) == null)) {
					rank = ii + 1;
					if (rank < projections.size()) {
						Double nextPlayerProjection = projections.get(rank);
					}
					break;
				}
			}
		}
		
		// Integer thirds: with 12 teams, places 1 to 4 are strengths and 8 to 12 weaknesses; with
		// fewer than 3 teams drafters.size() / 3 is 0, so no place counts as a strength.
		if (rank > 0 && rank <= drafters.size() / 3) {
			// top third of league
			categoryStrengths.add(ZeileProjections.SHORT_NAMES[category]);
		} else if (rank > 0 && rank >= (drafters.size() * 2) / 3) {

			// bottom third of league
			categoryWeaknesses.add(ZeileProjections.SHORT_NAMES[category]);
		}
		

		String tableCategory = "";
		
		return tableCategory;
	}
	

	/**
	 * Updates Rotisserie analysis from JSON scores
	 */
	public void updateFromJSON(JSONObject json, String sessionId, String drafterId, String type, String league) {
		// Expected shape: json[sessionId][drafterId][type] is an array of teams, each with an int
		// teamId and a string score, plus pct on the team flagged isUser.
		highestPoints = 0;
		try {
			JSONArray teams = json.getJSONObject(sessionId)
					.getJSONObject(drafterId).getJSONArray(type);
			//Initialize rotoPoints when projection values are changed
			rotoPoints.clear();
			for (DraftRobot drafter : this.drafters) {
				rotoPoints.add(0.0);
			} 
			// Match each drafter to its response entry by team id and put the parsed score at the
			// drafter's index; removing and then adding keeps the list the same length as
			// drafters.
			for (int drafterI = 0; drafterI < this.drafters.size(); drafterI++) {
				DraftRobot drafter = this.drafters.get(drafterI);
				for (int ii = 0; ii < teams.length(); ii++) {
					JSONObject team = teams.getJSONObject(ii);
					int id = team.getInt("teamId");
					String score = team.getString("score");
					// Checked on every entry before the id test, so pct is read whichever drafter
					// is being matched, and the last flagged entry in the array wins.
					if (team.has("isUser") && team.getBoolean("isUser") && team.has("pct")) {
						pct = team.getString("pct");
					}
					
					if (id != drafter.getTeamId()) continue;
					
					rotoPoints.remove(drafterI);
					rotoPoints.add(drafterI, Double.parseDouble(score));
					
				}
			}
			if (rankedRotoPoints == null) {
				rankedRotoPoints = new ArrayList<Double>();
			}
			// Scores are added in the response's order and not sorted here, so the rank methods
			// treat that order as the ranking.
			rankedRotoPoints.clear();
			
			for (int ii = 0; ii < teams.length(); ii++) {
				JSONObject team = teams.getJSONObject(ii);
				String name = team.getString("score");
				rankedRotoPoints.add(Double.parseDouble(name));
				
				// Tracks the largest parsed score for callers that scale against it.
				if (highestPoints < Double.parseDouble(name)) {
					highestPoints = Double.parseDouble(name);
				}
			}
		
		} catch (JSONException e) {
			// Depending on where parsing fails, rotoPoints may already be reset while
			// rankedRotoPoints still holds earlier values.
			Log.e("RotoAnalyzer: ", e.getMessage());
		}
	}
	
	
	
	/**
	 * Updates Rotisserie analysis from JSON scores, including grade and percent
	 */
	public void updateFromJSONNFL(JSONObject json, String sessionId, String type, String league) {
		// Same flow as updateFromJSON with a flatter shape: json[sessionId][type] lists teams with
		// an int id and an int score, and grade and percent sit at the top level of json.
		highestPoints = 0;
		try {
			JSONArray teams = json.getJSONObject(sessionId)
					.getJSONArray(type);
			//Initialize rotoPoints when projection values are changed
			rotoPoints.clear();
			for (DraftRobot drafter : this.drafters) {
				rotoPoints.add(0.0);
			} 
			for (int drafterI = 0; drafterI < this.drafters.size(); drafterI++) {
				DraftRobot drafter = this.drafters.get(drafterI);
				for (int ii = 0; ii < teams.length(); ii++) {
					JSONObject team = teams.getJSONObject(ii);
					int id = team.getInt("id");
					int score = team.getInt("score");
					
					if (id != drafter.getTeamId()) continue;
					
					rotoPoints.remove(drafterI);
					rotoPoints.add(drafterI, (double)score);
					
				}
			}
			if (rankedRotoPoints == null) {
				rankedRotoPoints = new ArrayList<Double>();
			}
			rankedRotoPoints.clear();
			
			for (int ii = 0; ii < teams.length(); ii++) {
				JSONObject team = teams.getJSONObject(ii);
				int name = team.getInt("score");
				rankedRotoPoints.add((double)name);
				
				if (highestPoints < name) {
					highestPoints = name;
				}
			}
			// Read only after every team has been parsed, so an exception earlier leaves grade and
			// pct unchanged.
			grade = json.getString("grade");
			pct = json.getString("percent");
		
		} catch (JSONException e) {
			Log.e("E", e.getLocalizedMessage());
		}
	}
	
	/**
	 * Create a list of standings, optionally with a score bar relative to the highest score.
	 * @param legacyDraftActivity
	 * @param tl
	 * @param i 
	 * @param d
	 * @param createBarForEachCategory
	 * @param showRawData 
	 */
	public void createStandingsTable(final AbstractDraftActivity legacyDraftActivity, android.widget.TableLayout tl, int i, float d, boolean createBarForEachCategory, boolean showRawData, JSONArray standingsJSON, int userTeamId) {
		
		TableLayout.LayoutParams lpTablePage = new TableLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TableRow.LayoutParams lpTableRow = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int) (25 * d));
		
		
		// Bars are scaled to the first entry's score, which is treated as the highest: a team
		// scoring 80 against a first score of 100 gets a fill weight of 80 and a blank remainder
		// of 20. A first entry without a score uses 1000.
		int highestScore = standingsJSON.optJSONObject(0).optInt("score", 1000);
		for (int ii = 0; ii < standingsJSON.length(); ii++) {
			JSONObject team = standingsJSON.optJSONObject(ii);
			int drafterRoto = team.optInt("score", 0);
			TableRow tableRow = new TableRow(legacyDraftActivity);
			tableRow.setLayoutParams(lpTablePage);
			tl.addView(tableRow);
			
			
			// Create team name
			TextView nameLayout = new TextView(legacyDraftActivity);
			nameLayout.setLayoutParams(lpTableRow);
			nameLayout.setText(team.optString("name"));
			nameLayout.setTextSize(12);
			nameLayout.setSingleLine(true);			
			
			nameLayout.setPadding((int) (10 * d), 0, (int) (10 * d), 0);
			nameLayout.setGravity(Gravity.CENTER);
			tableRow.addView(nameLayout);
			
			
			// Create points column
			TextView spaceLayout = new TextView(legacyDraftActivity);
			spaceLayout.setLayoutParams(lpTableRow);
			spaceLayout.setTextSize(12);
			if (showRawData) {
				spaceLayout.setText("");
			} else {
				spaceLayout.setText("");
			}
			spaceLayout.setSingleLine(true);			
			
			spaceLayout.setPadding((int) (10 * d), 0, (int) (10 * d), 0);
			spaceLayout.setGravity(Gravity.CENTER_VERTICAL);
			tableRow.addView(spaceLayout);
			
			
			// Optional bar of two weighted parts inside a grey frame: the left fill takes
			// drafterRoto / highestScore * 100 of the weight and the white right part takes the
			// rest.
			if(createBarForEachCategory) {
				LinearLayout layoutColor = new LinearLayout(legacyDraftActivity);
				TableRow.LayoutParams lp = new TableRow.LayoutParams(LayoutParams.FILL_PARENT
						, (int) (11 * d));				
				lp.setMargins(10, (int) (7 * d), (int) (20 * d), 0);
				layoutColor.setLayoutParams(lp);
				layoutColor.setBackgroundColor(Color.parseColor("#cccccc"));
				layoutColor.setOrientation(0); // Horizontal
				
				// 1 dp around the bars
				int padding = (int) (1 * d);
				layoutColor.setPadding(padding, padding, padding, padding);
				
				tableRow.addView(layoutColor);
				
				int color = team.optInt("id", -1);
				
				String barColor = "#d8d8d8";
				// The user's team is recognized by a matching id or an isUser flag, and its bar
				// gets the darker color.
				if (color == userTeamId || team.optBoolean("isUser", false)) {
					barColor = "#717171"; // Use the color we set for the user's team

				}
				
				double g1PercentagePerCategory = ((double)drafterRoto / highestScore) * 100;
				
				LinearLayout layoutColorOne = new LinearLayout(legacyDraftActivity); // Left Fill Bar
				LinearLayout.LayoutParams lpBarFill = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT); //Width, Height, Weight
				lpBarFill.weight = (float) g1PercentagePerCategory;
				layoutColorOne.setLayoutParams(lpBarFill);
				layoutColorOne.setBackgroundColor(Color.parseColor(barColor));
				
				layoutColor.addView(layoutColorOne);
				
				LinearLayout layoutColorOne2 = new LinearLayout(legacyDraftActivity); // Right Fill Bar
				LinearLayout.LayoutParams lpBarFill2 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); //Width, Height, Weight
				lpBarFill2.weight = (float) (100 - g1PercentagePerCategory);
				layoutColorOne2.setBackgroundColor(Color.parseColor("#ffffff"));
				layoutColorOne2.setLayoutParams(lpBarFill2);
				
				layoutColor.addView(layoutColorOne2);
				
			}
			
			// Scores come from optInt, so the pattern prints them as whole numbers.
			DecimalFormat df0rounder = new DecimalFormat("#"); 

			TextView rotoPointLayout = new TextView(legacyDraftActivity);
			rotoPointLayout.setLayoutParams(lpTableRow);
			rotoPointLayout.setTextSize(12);
			if (showRawData) {
				rotoPointLayout.setText(df0rounder.format(drafterRoto));
			} else {
				rotoPointLayout.setText(df0rounder.format(drafterRoto));				
			}
			rotoPointLayout.setSingleLine(true);			
			
			rotoPointLayout.setPadding(0, 0, (int) (10 * d), 0);
			rotoPointLayout.setGravity(Gravity.CENTER_VERTICAL);
			tableRow.addView(rotoPointLayout);
			

			int id = team.optInt("id", -1);
			// Same user test as the bar color; the user's row gets an orange background with white
			// text.
			if (id == userTeamId || team.optBoolean("isUser", false)) {
				tableRow.setBackgroundColor(Color.parseColor("#EAA844"));
				nameLayout.setTextColor(Color.WHITE);
				spaceLayout.setTextColor(Color.WHITE);
				rotoPointLayout.setTextColor(Color.WHITE);
			} else {
				nameLayout.setTextColor(Color.BLACK);
				spaceLayout.setTextColor(Color.BLACK);
				rotoPointLayout.setTextColor(Color.BLACK);
			}
		} //End Setting Roto Table
	}

	/**
	 * Walks the ranking from highest score down and, for each distinct value, emits every team
	 * with that score in drafters order, for example [12.5],[10.0],[10.0]; the same walk records
	 * the team names in draftScoreSeries and the user's position in it.
	 */
	public String printDraftScores()  {
		draftScoreSeries = new ArrayList<String>();
		
		StringBuilder sb = new StringBuilder();		

		
		
		for (int ii = 0; ii < rankedRotoPoints.size(); ii++) {
			// Equal values sit next to each other in the sorted ranking, so skipping a value equal
			// to the previous one keeps tied teams from being listed twice.
			if (ii > 0 && rankedRotoPoints.get(ii).equals(rankedRotoPoints.get(ii - 1))) {
				continue;
			}
			
			for (int jj = 0; jj < rotoPoints.size(); jj++) {
				// All repeat points should be sequential
				
				if (rankedRotoPoints.get(ii).equals(rotoPoints.get(jj))) {
					if (jj == userPos) {
						draftScoreUserRank = draftScoreSeries.size();
					}
					draftScoreSeries.add(drafters.get(jj).getName());
					if (sb.length() > 0) 
						sb.append(",");
					sb.append("["+rotoPoints.get(jj)+"]");
				}
			}
		}
		
		
		
		return sb.toString();
	}	
	
	/** 
	 * Used to create a static representation of standings results.
	 * @return
	 */
	public String printStandingsTable()  {
		// Same ranking walk as printDraftScores, emitting one HTML table row per team.
		draftScoreSeries = new ArrayList<String>();
		
		StringBuilder sbDesc = new StringBuilder();
		sbDesc.append("<table class='table table-bordered table-striped table-condensed StandingsTable'>");
		sbDesc.append("<thead><tr><th>Rank</th><th>Team</th></tr></thead><tbody>"); 
		
		
		for (int ii = 0; ii < rankedRotoPoints.size(); ii++) {
			if (ii > 0 && rankedRotoPoints.get(ii).equals(rankedRotoPoints.get(ii - 1))) {
				continue;
			}
			
			for (int jj = 0; jj < rotoPoints.size(); jj++) {
				// All repeat points should be sequential
				
				if (rankedRotoPoints.get(ii).equals(rotoPoints.get(jj))) {
					if (jj == userPos) {
						draftScoreUserRank = draftScoreSeries.size();
					}
					// The rank cell shows ii + 1, so tied teams share the first place of their
					// run: scores 10, 8, 8, 5 are ranked 1, 2, 2, 4. The user's row gets the
					// success class, and names are HTML-encoded before insertion.
					draftScoreSeries.add(drafters.get(jj).getName());
					
					// Generate table html string
					sbDesc.append("<tr class='"+(jj==userPos?"success":"")+"'><td style='text-align:center'>" + (ii + 1) + "</td><td>");
					sbDesc.append(TextUtils.htmlEncode(drafters.get(jj).getName()) + "</td></tr>");
					
				}
			}
		}
		
		sbDesc.append("</tbody></table>");
		
		return sbDesc.toString();
	}	
	
	
	/**
	 * Builds jqPlot series labels from draftScoreSeries, so printDraftScores or
	 * printStandingsTable must have run; double quotes are removed and JSONObject.quote escapes
	 * the rest, giving entries such as {"label":"Team A"}.
	 */
	public String getDraftScoreSeries() {
		StringBuilder sb = new StringBuilder();
		for (int ii = 0; ii < draftScoreSeries.size(); ii++) {
			if (ii > 0) {
				sb.append(",");
			}
			sb.append("{\"label\":"+ JSONObject.quote(draftScoreSeries.get(ii).replaceAll("\"", "")) + "}");
		}
		return sb.toString();
	}
	
	public int getDraftScoreUserRank() {
		return draftScoreUserRank;
	}
	
	/**
	 * Ties share the best place because the first equal value wins; 1 is returned when no ranked
	 * value matches, including when the ranking is empty.
	 */
	public int getRank() {
		for (int ii = 0; ii < rankedRotoPoints.size(); ii++) {
			if (rankedRotoPoints.get(ii).doubleValue() == rotoPoints.get(userPos).doubleValue()) {
				return ii + 1;
			}
		}
		return 1;
	}
	
	/**
	 * Reads rotoPoints at userPos directly, so it needs a user team and a completed analysis or
	 * update.
	 */
	public double getUserRotoPoints() {
		return rotoPoints.get(userPos);
	}
	
	/**
	 * Short names of categories where the user placed in the top or bottom third; null until
	 * analyze or analyzeWithBench creates them.
	 */
	protected ArrayList<String> categoryStrengths;
	protected List<String> categoryWeaknesses;

	/**
	 * Substrings searched for in statTypes; one string can name several, such as
	 * HittersStartersSums.
	 */
	public static final String BENCH = "Bench";
	public static final String STARTERS = "Starters";
	public static final String AVERAGES = "Averages";
	public static final String SUMS = "Sums";
	
	public static final String TEAM = "Team";
	public static final String HITTERS = "Hitters";
	public static final String PITCHERS = "Pitchers";
	
	/**
	 * Builds the per-category view: rows of category names and user places for batting and
	 * pitching, then for each category a title and a table of every team with a bar. It reads
	 * getZeileProjection from each team, so projections must already be aggregated by an analyze
	 * call.
	 */
	public void createCategoriesTables(final AbstractDraftActivity legacyDraftActivity, LinearLayout rotoTablePage, float d) {
		
		// Create roto standings table
		LinearLayout.LayoutParams lpTablePage = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpTablePage.gravity = Gravity.CENTER;
		
		// Four rows added in a fixed order (batting names, batting places, pitching names,
		// pitching places); each category appends to the pair for its side.
		LinearLayout batPlaceTablePage = new LinearLayout(legacyDraftActivity);
		batPlaceTablePage.setLayoutParams(lpTablePage);
		rotoTablePage.addView(batPlaceTablePage);		

		LinearLayout batScoreTablePage = new LinearLayout(legacyDraftActivity);
		batScoreTablePage.setLayoutParams(lpTablePage);
		batScoreTablePage.setPadding(0, 0, 0, (int) (10 * d)); 
		rotoTablePage.addView(batScoreTablePage);
		
		LinearLayout pitPlaceTablePage = new LinearLayout(legacyDraftActivity);
		pitPlaceTablePage.setLayoutParams(lpTablePage);
		rotoTablePage.addView(pitPlaceTablePage);
		
		
		LinearLayout pitScoreTablePage = new LinearLayout(legacyDraftActivity);
		pitScoreTablePage.setLayoutParams(lpTablePage);
		pitScoreTablePage.setPadding(0, 0, 0, (int) (10 * d));
		rotoTablePage.addView(pitScoreTablePage);
		
		
		boolean isBatting = true;		
		for (int scI = 0; scI < categories.length; scI++) {
			if (categories[scI].length() == 0) {
				continue;
			}
			int projectedCategory = Integer.valueOf(categories[scI]);
			if (projectedCategory >= ZeileProjections.SHORT_NAMES.length) {
				continue;
			}
			if (!ZeileProjections.isBattingCategory(projectedCategory) && isBatting) {
				isBatting = false;
			}
				
			LinearLayout.LayoutParams lpRotoTablePageScore =
					new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// The extra top margin goes only to the category from the array's first entry.
			if (scI == 0) {
				lpRotoTablePageScore.setMargins(0, (int) (40 * d), 0, (int) (10 * d));
			} else {
				lpRotoTablePageScore.setMargins(0, (int) (0 * d), 0, (int) (10 * d));
			}
			// Category title
			TextView top10 = new TextView(legacyDraftActivity);
			top10.setTextSize(20);
			top10.setText(ZeileProjections.SHORT_NAMES[projectedCategory] + " Standings");
			top10.setTypeface(null, Typeface.BOLD);
			top10.setLayoutParams(lpRotoTablePageScore);
			rotoTablePage.addView(top10);
			
			// Display projections
			List<DraftRobot> newlySorted = new ArrayList<DraftRobot>();
			newlySorted.addAll(drafters);
			
			ZeileProjections.sortDrafters(newlySorted, projectedCategory);
			List<Double> projections = new ArrayList<Double>();
			for (DraftRobot bot : newlySorted) {
				projections.add(bot
						.getZeileProjection(projectedCategory));
			}
			
			// Get the user projections for the given category
			
			Double teamValue = getTeamValue(projectedCategory, userPos);
			
			// Same place search as printProjectedCategory, plus a tie flag when the next place
			// holds the same value, or is also null when the user has no value.
			int rank = -1;
			boolean tied = false;
			if (teamValue == null) {
				for (int ii = 0; ii < projections.size(); ii++) {
					if (projections.get(ii) == null) {
						ii++;
						if (ii < projections.size()) {
							rank = ii;
							Double nextPlayerProjection = projections.get(rank);
							if (nextPlayerProjection == null) {
								tied = true;
							}
						}
						rank = ii;
						break;
					}
				}
			} else {
				for (int ii = 0; ii < projections.size(); ii++) {
					if (teamValue.equals(projections.get(ii)) || 
							(teamValue == 0.0 && projections.get(ii) == null)) {
						rank = ii + 1;
						if (rank < projections.size()) {
							Double nextPlayerProjection = projections.get(rank);
							if (teamValue.equals(nextPlayerProjection)) {
								tied = true;
							}
						}
						break;
					}
				}
			}
			
			// Green for the top third and red for the bottom third, using the same integer
			// thresholds as the strength and weakness lists.
			String color = null;
			if (rank > 0 && rank <= drafters.size() / 3) {
				// top third of league
				color = "#517710";
			} else if (rank > 0 && rank >= (drafters.size() * 2) / 3) {
				// bottom third of league
				color = "#FF2A44";
			}
			

			
			String place = "";
			if (tied) {
				place += "T-";
			}
			// Ordinal suffix: 1, 2, 3, 21 to 23 and 31 to 33 get st, nd or rd; every other place,
			// including 11 to 13, gets th, so a tied 22nd shows as T-22nd.
			if (rank != -1) {
				switch (rank) {
				case 1: place += "1st"; break;
				case 2: place += "2nd"; break;
				case 3: place += "3rd"; break;					
				case 21: place += "21st"; break;
				case 22: place += "22nd"; break;
				case 23: place += "23rd"; break;
				case 31: place += "31st"; break;
				case 32: place += "32nd"; break;
				case 33: place += "33rd"; break;
				default: place += rank + "th"; break;			
				}				
			}
			
			// Category name above the user's place
			TextView catLayout = new TextView(legacyDraftActivity);
			catLayout.setTextSize(16);
			catLayout.setText(ZeileProjections.SHORT_NAMES[projectedCategory]);
			catLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (60 * d), LayoutParams.WRAP_CONTENT));
			catLayout.setGravity(Gravity.CENTER);
			
			// User's place in the category
			TextView rankLayout = new TextView(legacyDraftActivity);
			rankLayout.setTextSize(18);
			rankLayout.setText(place);
			rankLayout.setTypeface(null, Typeface.BOLD);
			rankLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (60 * d), LayoutParams.WRAP_CONTENT));
			rankLayout.setGravity(Gravity.CENTER);
			
			if (color != null) {
				rankLayout.setTextColor(Color.parseColor(color));
			}
			
			if (ZeileProjections.isBattingCategory(projectedCategory)) {
				batPlaceTablePage.addView(catLayout);
				batScoreTablePage.addView(rankLayout);
			} else {
				pitPlaceTablePage.addView(catLayout);
				pitScoreTablePage.addView(rankLayout);
			}
			
			// create a new table for the category score
			TableLayout tl = new TableLayout(legacyDraftActivity);     // keep reference to the table        
		    tl.setColumnStretchable(2, true);             //make the 3rd column stretchable
		    rotoTablePage.addView(tl);
		    
		    LinearLayout.LayoutParams lpTable =
		    		new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		    lpTable.setMargins(0, (int) (5 * d), 0, (int) (20 * d));
		    tl.setLayoutParams(lpTable);
			
			
		    // Bar scale: catTotal becomes the spread between the first and last non-null values in
		    // sorted order, and lastValue becomes the last non-null value.
		    double catTotal = 0;
			for (int ii = 0; ii < projections.size(); ii++) {
				if (projections.get(ii) == null) {
					continue;
				}
				catTotal += projections.get(ii);
				break;
			}
			double lastValue = 0;
			for (int ii = 0; ii < projections.size(); ii++) {
				if (projections.get(projections.size() - ii - 1) == null) {
					continue;
				}
				catTotal -= projections.get(projections.size() - ii - 1);
				lastValue = projections.get(projections.size() - ii - 1);
				break;
			}
			
			if (catTotal < 0) {
				catTotal = -catTotal;
			}
			
			// Moves the baseline a tenth of the spread past the last value (up for stats in
			// NEGATIVE_STATS, down otherwise, floored at 0) so the last team's bar is not empty;
			// with sorted 300, 250, 200 the spread is 100 and the baseline 190.
			if (lastValue > 0) {
				if(ZeileProjections.NEGATIVE_STATS.contains(projectedCategory)) {
					lastValue = lastValue + (catTotal / 10.0);
				} else {
					lastValue = lastValue - (catTotal / 10.0);
				}
				if (lastValue < 0) {
					lastValue = 0;
				}
			}
			
			// TODO: Ensure that catTotal > projections of drafters
			// The simplest we can do for now
			catTotal *= 1.2;
			
			TableLayout.LayoutParams lpTablePage2 = new TableLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TableRow.LayoutParams lpTableRow = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, (int) (25 * d));
					
			
			// Create table row for every team
			for (int drafterI = 0; drafterI < projections.size() 
					&& drafterI < newlySorted.size(); drafterI++) {
				
				TableRow tableRow = new TableRow(legacyDraftActivity);
				tableRow.setLayoutParams(lpTablePage2);
				tl.addView(tableRow);
				
				// Create place column
				TextView placeLayout = new TextView(legacyDraftActivity);
				placeLayout.setLayoutParams(lpTableRow);
				placeLayout.setText("" + (drafterI + 1));
				placeLayout.setSingleLine(true);			
				
				placeLayout.setPadding((int) (10 * d), 0, (int) (10 * d), 0);
				placeLayout.setGravity(Gravity.CENTER);
				tableRow.addView(placeLayout);
				
				
				TextView nameLayout = new TextView(legacyDraftActivity);
				nameLayout.setLayoutParams(lpTableRow);
				nameLayout.setTextSize(16);
				nameLayout.setText(newlySorted.get(drafterI).getName());
				nameLayout.setSingleLine(true);			
				
				nameLayout.setPadding((int) (10 * d), 0, (int) (10 * d), 0);
				nameLayout.setGravity(Gravity.CENTER_VERTICAL);
				tableRow.addView(nameLayout);
				
				// Create bar chart
				LinearLayout layoutColor = new LinearLayout(legacyDraftActivity);
				TableRow.LayoutParams lp = new TableRow.LayoutParams(LayoutParams.FILL_PARENT
						, (int) (11 * d));				
				lp.setMargins(10, (int) (7 * d), (int) (20 * d), 0);
				layoutColor.setLayoutParams(lp);
				layoutColor.setBackgroundColor(Color.parseColor("#cccccc"));
				layoutColor.setOrientation(0); // Horizontal
				
				// 1 dp around the bars
				int padding = (int) (1 * d);
				layoutColor.setPadding(padding, padding, padding, padding);
				
				tableRow.addView(layoutColor);
				
				// Get width of bar chart compared to others
				double g1PercentagePerCategory = 0;
				
				
				// Fill weight is |value - baseline| * 100 / (spread * 1.2): with baseline 190 and
				// scale 120, the 300 gets 91.7 (91 after the int cast), 250 gets 50 and 200 gets
				// 8.3 (8). A zero spread or a null value gives 0.
				if (catTotal > 0 && projections.get(drafterI) != null) {
					g1PercentagePerCategory = ((((projections.get(drafterI) - lastValue) * 100) / catTotal));
				}
				if (g1PercentagePerCategory < 0) {
					g1PercentagePerCategory = -g1PercentagePerCategory;
				}
				
				LinearLayout layoutColorOne = new LinearLayout(legacyDraftActivity); // Filled part of the bar
				LinearLayout.LayoutParams lpBarFill = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT,(int) g1PercentagePerCategory);
				layoutColorOne.setLayoutParams(lpBarFill);
				
				
				// Highlight the user's bar with the rank color, grey otherwise.
				String barColor = "#bbbbbb";
				// The user's entry is matched by team name, not by index; it takes the rank color,
				// or stays grey in the middle third.
				if (userPos != -1 && drafters.get(userPos).getName().equals(newlySorted.get(drafterI).getName())) {
					if (color != null) {
						barColor = color;
					}
				}				
				
				layoutColorOne.setBackgroundColor(Color.parseColor(barColor));
				
				layoutColor.addView(layoutColorOne);
				
				LinearLayout layoutColorOne2 = new LinearLayout(legacyDraftActivity); // Remaining part of the bar
				// The remainder weight fills the bar to 100 and drops to 0 once the fill reaches
				// 100.
				LinearLayout.LayoutParams lpBarFill2 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT,
						g1PercentagePerCategory < 100 ? (int) (100 - g1PercentagePerCategory) : 0);
				layoutColorOne2.setBackgroundColor(Color.parseColor("#ffffff"));
				layoutColorOne2.setLayoutParams(lpBarFill2);
				
				layoutColor.addView(layoutColorOne2);
				
				// Projection value column
				TextView projLayout = new TextView(legacyDraftActivity);
				projLayout.setLayoutParams(lpTableRow);
				projLayout.setTextSize(16);

				Double proj = projections.get(drafterI);
				projLayout.setText(ZeileProjections.format(proj, projectedCategory, true));				
				projLayout.setSingleLine(true);
								
				projLayout.setPadding(0,0,(int) (10 * d),0);
				projLayout.setGravity(Gravity.RIGHT);
				tableRow.addView(projLayout);
				
				// Highlight the user's team row
				if (userPos != -1 && drafters.get(userPos).getName().equals(newlySorted.get(drafterI).getName())) {
					tableRow.setBackgroundColor(Color.parseColor("#E0E0E0"));
					placeLayout.setTypeface(null, Typeface.BOLD);
					nameLayout.setTypeface(null, Typeface.BOLD);
					projLayout.setTypeface(null, Typeface.BOLD);
				}
				
				// Index in drafters, not in the sorted list, so the click passes the team's
				// drafters position.
				final int pos = drafters.indexOf(newlySorted.get(drafterI));
				tableRow.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						legacyDraftActivity.showTeam(pos, true);
					}
				});
				
			
		    }
				
		}
		
			
	}
	


	/**
	 * Creates plot using JQPlot scripts to display roto points earned by each team
	 * @param containerId
	 * @return javascript.text for plot 
	 */
	public String writePlotScript(String containerId) {	
		
		// printDraftScores runs inside this first append, before getDraftScoreSeries and
		// getDraftScoreUserRank are read below, so the data, labels and user color all come from
		// the same ranking walk.
		StringBuilder sbDesc = new StringBuilder();
		// Create plot elements 
		sbDesc.append("var plot" + containerId + " = $.jqplot ('"+containerId+"', [" + printDraftScores() + "],{\n");
		
		// Graph Formatting information 
		sbDesc.append("    seriesDefaults:{\n");
		sbDesc.append("        renderer:$.jqplot.BarRenderer,\n");
		sbDesc.append("        rendererOptions: {fillToZero: true},\n");
		sbDesc.append("        shadow:false\n");
		sbDesc.append("    },\n");
		sbDesc.append("    grid: {\n");
		sbDesc.append("        shadow:false\n");
		sbDesc.append("    },\n");
		sbDesc.append("    'series':[" + getDraftScoreSeries() + "],\n");
		
		// Highlight the user's series
		sbDesc.append("    seriesColors: [\n");
		// One color per team in series order; the user's bar is found at draftScoreUserRank rather
		// than userPos because the series follow the ranking.
		for (int ii = 0; ii < drafters.size(); ii++) {
			if (ii > 0) {
				sbDesc.append(",");
			}
			if (userPos != -1 && ii == getDraftScoreUserRank()) {
				sbDesc.append("\"#E46C0A\"");
			} else {
				sbDesc.append("\"#999\"");
			}
		}
		sbDesc.append("    ],\n");
		sbDesc.append("    axes: {\n");
		sbDesc.append("        xaxis: {\n");
		sbDesc.append("            renderer: $.jqplot.CategoryAxisRenderer,\n");
		sbDesc.append("            ticks:[''],\n");
		sbDesc.append("            tickOptions: {\n");
		sbDesc.append("            \tshow: false,\n");
		sbDesc.append("            \tshowLabel: false\n");
		sbDesc.append("            }\n");
		sbDesc.append("        },\n");
		sbDesc.append("        yaxis: {\n");
		sbDesc.append("            pad: 1.05,\n");
		sbDesc.append("            tickOptions: {formatString: '%d'}\n");
		sbDesc.append("        }\n");
		sbDesc.append("    }\n");
		sbDesc.append("});\n\n");
		// CSS formatting information
		sbDesc.append("$('#"+containerId+"').append('<div id=\"myToolTip"+containerId+"\" class=\"ToolTip\"></div>');");
		sbDesc.append("plot"+containerId+".customTooltip = \"#myToolTip"+containerId+"\";");
		// Allow hover tooltip information
		sbDesc.append("plot"+containerId+".formatTooltip = function(x, y){");
		// The tooltip label comes from getYAxisLabel, which subclasses can override; y is shown
		// rounded to a whole number.
		sbDesc.append("\t   return \""+getYAxisLabel()+": \"" + " + y.toFixed(0);");
		sbDesc.append("};\n");
		// Hide information on mouse out
		sbDesc.append("$('#chart"+containerId+"').mouseout(function() {"); 
		sbDesc.append("\t   $('#myToolTip"+containerId+"').hide();");
		sbDesc.append("});\n");
		
		return sbDesc.toString();
	}

	/**
	 * Protected so a subclass can relabel the chart tooltip.
	 */
	protected String getYAxisLabel() {
		return "Roto Points";
	}
	
	public List<String> getCategoryStrengths() {
		return categoryStrengths;
	}
	
	public List<String> getCategoryWeaknesses() {
		return categoryWeaknesses;
	}

	/**
	 * The robot's slots are a comma list aligned with its players list by index; players whose
	 * slot is BN are returned. An out-of-range index gives an empty list, and entries past the
	 * shorter of the two lists are ignored.
	 */
	public List<Long> getBenchPlayers(int drafter) {
		List<Long> benchPlayers = new ArrayList<Long>();
		if (drafter < 0 || drafter >= drafters.size()) {
			return benchPlayers;
		}
		DraftRobot robot = drafters.get(drafter);
		
		String[] slots = robot.getSlots().split(",");
		
		
		for (int ii = 0; ii < robot.getPlayers().size() && ii < slots.length; ii++) {
			if ("BN".equals(slots[ii])) {
				benchPlayers.add(robot.getPlayers().get(ii));
			}
		}
		return benchPlayers;
	}
	
	/**
	 * Returns the accumulated bench VORP of a team
	 * @param calc
	 * @param drafter
	 * @return
	 */
	public double getBenchValue(AuctionValueCalculator calc, int drafter, boolean pitchers, boolean hitters) {
		double benchValue = 0;
		if (drafter < 0 || drafter >= drafters.size()) {
			return 0;
		}
		SportCache cache = SportCache.getCache(sport);
		List<Long> benchPlayers = getBenchPlayers(drafter);
		for (Long playerId : benchPlayers) {
			FantasyPlayer player = cache.getPlayerFromId(playerId);
			if (player == null) {
				continue;
			}
			// Filter for hitters and pitchers, if necessary.
			if (player.getPositions().equals("P")) {
				if (hitters) {
					continue;
				}
			} else if (pitchers) {
				continue;
			}
			double vorp = calc.getVORP(playerId);
			benchValue += vorp;
		}
		
		return benchValue;
		
	}
	
	// Find out how many roster positions are over-covered by the team's players,
	// and scale their slot counts by the bench percentage.
	public double getBenchCoverage(Map<String, Integer> rosterSpots, double percentageTowardBench, int drafterId) {
		// Example with 1 C and 3 OF slots: two catcher-eligible players leave C at 1 and three
		// outfielders leave OF at 0, so only C's single slot counts, giving 1 * 0.2 = 0.2 for a
		// 0.2 bench share. A player eligible at several positions adds 1 to each, and an
		// out-of-range id returns 0.
		double numWaysToUse = 0;
		if (drafterId >= 0 && drafterId < drafters.size()) {
			SportCache cache = SportCache.getCache(sport);
			HashMap<String, Integer> weightedSlots = new HashMap<String, Integer>();
			
			// Start each position at minus its starting slot count; eligible players add to it.
			
			for (String position : rosterSpots.keySet()) {
				weightedSlots.put(position, -rosterSpots.get(position));
			}
			
			List<Long> players = drafters.get(drafterId).getPlayers();
			for (Long playerId : players) {
				FantasyPlayer player = cache.getPlayerFromId(playerId);
				if (player == null) {
					continue;
				}
				
				// Count each player toward every position he is eligible at.
				for (String position : rosterSpots.keySet()) {
					if (player.isEligibleAt(sport, eligibilityRule, position)) {
						int numAtThatSpot = weightedSlots.get(position);
						numAtThatSpot += 1;
						weightedSlots.put(position, numAtThatSpot);
					}
				}
				
			}
			
			for (String position : rosterSpots.keySet()) {
				// Only positions with more eligible players than starting slots count.
				if (weightedSlots.containsKey(position) && weightedSlots.get(position) > 0) {
					numWaysToUse += rosterSpots.get(position);
				}
			}
			
			
			numWaysToUse *= percentageTowardBench;
	
		}
		
		return numWaysToUse;
	}
	
}
