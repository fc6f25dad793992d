/*
 * Scores every drafter's football roster after a draft, ranks the teams and presents the result as
 * a letter grade, an HTML standings table, a jqPlot bar-chart script or an Android table. analyze
 * must run first. It fills rotoPoints in drafter order and rankedRotoPoints with the same scores
 * sorted high to low, and, when a user team is set, it also sets strength and weakness. Each
 * printing method matches ranked scores back to drafter indexes and rebuilds draftScoreSeries and
 * draftScoreUserRank, which getDraftScoreSeries and the chart colours then read. A team's score is
 * its slot values averaged over the rankings sources, minus penalties for empty starters, early
 * kickers and missing backups.
 */
package com.evdenor.draft;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evdenor.android.AbstractDraftActivity;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootballAnalyzer
{
	/**
	 * A team's index in this list is the index used by rotoPoints, teams, aucValues and userPos.
	 */
	protected List<DraftRobot> drafters = new ArrayList<DraftRobot>();
	/**
	 * Player ids in pick order; the kicker penalty uses an id's index here to count the rounds
	 * that followed its pick.
	 */
	private final List<Long> pickLog;
	private final List<String> positions;
	protected int userPos;
	protected String sport;
	private final String scoringType;
	
	private List<DraftRankings> rankingsList = new ArrayList<DraftRankings>();

	/**
	 * Rebuilt by each analyze call; each entry is the sum of that team's clamped scores over the
	 * rankings sources.
	 */
	protected List<Double> rotoPoints = new ArrayList<Double>(); // roto values for each
																	// drafter
	protected List<String> draftScoreSeries; // team names in score order for the
												// draft score plot
	protected int draftScoreUserRank;
	/**
	 * Equal scores sit next to each other here, which lets the print loops skip repeated values.
	 */
	protected List<Double> rankedRotoPoints;

	/**
	 * Comma-joined position keys where the user team ranks best or worst, each followed by a
	 * "(#rank of teams)" suffix.
	 */
	private String strength, weakness;

	public final static String TEAM = "Team";
	public final static String STARTERS = "Starters";
	public final static String BENCH = "Bench";
	
	private ContextWrapper contextRef;

	final static private Logger log = Logger.getLogger();

	public FootballAnalyzer(List<DraftRobot> drafters, List<Long> pickLog,
			final int userPos, String sport, List<String> positions,
			final String scoringType, List<DraftRankings> rankings,
			ContextWrapper contextRef)
	{
		this.drafters = drafters;
		this.pickLog = pickLog;
		this.userPos = userPos;
		this.sport = sport;
		this.positions = positions;
		this.scoringType = scoringType;
		// Null entries are kept; analyze skips them, but every per-source value is still divided
		// by the full list size.
		this.rankingsList.addAll(rankings);
		this.contextRef = contextRef;
	}
	
	/**
	 * mode is matched by substring: "Team" scores every slot, "Starters" only starting slots and
	 * "Bench" only slots after them. When userPos is -1, the method stops after ranking the
	 * scores.
	 */
	public void analyze(String mode, ScheduledDraft draft) {
	    rotoPoints = new ArrayList<Double>();
	    SportCache cc = SportCache.getCache(sport);
	    List<List<Long>> teams = new ArrayList<>();
	    for (int i = 0; i < drafters.size(); i++) {
	      // Slot p of each organized team is later read against pos.get(p) and valuations[t][p],
	      // so all three must share one slot order.
	      teams.add(DraftRobot.organizeTeam2(this.positions, drafters.get(i).getPlayers(), cc, sport, -1));
	    }
	    List<String> pos = DraftRobot.organizePositions(this.positions);
	    // Ends as the index of the last slot before the first "BN". For [QB,RB,WR,BN,BN] it is 2;
	    // with no BN it is the last index, and with BN first it stays 0.
	    int lastStartingIndex = 0;
	    for (int i = 0; i < pos.size(); i++) {
	      if ("BN".equals(pos.get(i))) {
	        break;
	      }
	      lastStartingIndex = i;
	    }
	    FootballAuctionValueCalculator avc = new FootballAuctionValueCalculator(this.scoringType, this.contextRef);
	    
	    avc.setTeams(this.drafters.size());
	    // set the position counts
	    Map<String, Integer> posCts = new HashMap<String, Integer>();
	    // Counts duplicate slot names; for example [RB,RB,WR] gives RB=2 and WR=1.
	    for (String pstr : this.positions) {
	      if (posCts.containsKey(pstr))
	        posCts.put(pstr, posCts.get(pstr) + 1);
	      else
	        posCts.put(pstr, 1);
	    }
	    String[] posNames = { "QB", "RB", "WR", "TE", "QB/WR/RB/TE", "WR/RB/TE", "WR/RB", "WR/TE", "RB/TE", "DST", "K", "BN", "DL", "LB", "DB", "IDP", "DE", "DT", "S", "CB" };

	    // Every listed name gets an explicit count, with 0 when absent; names missing from
	    // posNames are never passed to the calculator.
	    for (int j = 0; j < posNames.length; j++) {
	      String posName = posNames[j];
	      if (posCts.containsKey(posName)) {
	        avc.setPositionCount(posName, posCts.get(posName));
	      }
	      else {
	        avc.setPositionCount(posName, 0);
	      }
	    }
	    
	    // Runs after all position counts are set, because the starter counts read later come from
	    // this calculator.
	    avc.computeMinimums();
	    // One map per team, from position key to summed starter value; these maps feed the
	    // strength and weakness rankings.
	    List<Map<String, Double>> aucValues = new ArrayList<>();
	    for (int i = 0; i < this.drafters.size(); i++) {
	      aucValues.add(new HashMap<String, Double>());
	    }
	    for (DraftRankings rankings : rankingsList) {
	      if (rankings == null) {
	        continue;
	      }
	      
	      // valuations[t][p] is team t's value at slot p, and the code treats a negative value as
	      // an empty slot.
	      double[][] valuations = rankings.analyzeDraft(this.positions, teams, (draft == null) ? null : draft.getPreDraftKeepers());
	      boolean emptyK = true;
	      for (int t = 0; t < valuations.length; t++) {
	        double score = 0.0D;
	        for (int p = 0; p < valuations[t].length; p++) {
	          if (valuations[t][p] < 0.0D) {
	            // empty starting slot: penalize by the average value at that slot
	            if ((p <= lastStartingIndex) && 
	              ((mode.contains("Team")) || (mode.contains("Starters"))) &&
	              (!"K".equals(pos.get(p))) && (!"DST".equals(pos.get(p)))) {
	              // An empty starting slot (not K or DST) costs the average filled value at that
	              // slot across all teams. If other teams hold 10 and 20 there, 15 is subtracted,
	              // divided by the source count; if none do, the cost is 0.
	              double topAvg = 0.0D;
	              int topCt = 0;
	              for (int i1 = 0; i1 < valuations.length; i1++) {
	                if ((p < valuations[i1].length) && 
	                  (valuations[i1][p] >= 0.0D)) {
	                  topAvg += valuations[i1][p];
	                  topCt++;
	                }
	                
	              }
	              if (topCt > 0) {
	                topAvg /= topCt;
	              }
	              emptyK = false;
	              score -= topAvg / rankingsList.size();
	            }
	          }
	          else {
	            if (mode.contains("Team")) {
	              score += valuations[t][p] / this.rankingsList.size();
	            }
	            else if (mode.contains("Starters"))
	            {
	              if (p <= lastStartingIndex) {
	                score += valuations[t][p] / this.rankingsList.size();
	              }
	            }
	            else if (mode.contains("Bench")) {
	              if (p > lastStartingIndex) {
	                score += valuations[t][p] / this.rankingsList.size();
	              }
	            }
	          }

	          // penalty for a kicker taken before the last rounds
	          if (((mode.contains("Team")) || (mode.contains("Starters"))) && 
	            (p < pos.size()) && ("K".equals(pos.get(p))) && 
	            (teams.get(t).get(p) != null)) {
	            // The numerator counts the picks made after the kicker, so dividing by the team
	            // count gives the full rounds that followed. With 10 teams, 150 picks and the
	            // kicker at index 100, (150-100-1)/10 = 4, which drops to 3 for a penalty of 75.
	            // Values of 0 or 1 cost nothing, and the cap of 100 is reached from 5.
	            int kPick = this.pickLog.indexOf(teams.get(t).get(p));
	            if (kPick >= 0) {
	              int round = (this.pickLog.size() - kPick - 1) / this.drafters.size();
	              if (round > 1) {
	                round--;
	                int pen = round * 25;
	                if (pen > 100) {
	                  pen = 100;
	                }
	                emptyK = false;
	                // pen and the list size are both int, so this division truncates; for example
	                // 75 / 2 = 37.
	                score -= pen / this.rankingsList.size();
	              }
	            }
	          }

	          // accumulate starter values per position
	          if (p <= lastStartingIndex) {
	            // Starter slots are grouped under one key: any slash or flex name becomes FLEX,
	            // then non-letters are stripped, and values in slots sharing a key add up (two RB
	            // slots at 30 and 20 give RB = 50).
	            String ps;
	            if (p < pos.size()) {
	              ps = pos.get(p);
	            }
	            else {
	              ps = "BN";
	            }
	            if ((ps.contains("/")) || ("WRT".equals(ps)) || ("WT".equals(ps)) || ("RT".equals(ps)) || ("SF".equals(ps))) {
	              ps = "FLEX";
	            }
	            ps = ps.replaceAll("[^A-Za-z]", "");
	            double val = valuations[t][p] / this.rankingsList.size();
	            if (aucValues.get(t).containsKey(ps)) {
	              val += ((Double)aucValues.get(t).get(ps)).doubleValue();
	            }
	            aucValues.get(t).put(ps, Double.valueOf(val));
	          }

	        }

				// The backup checks below run only in leagues with more than three bench slots.
				if (avc.getPositionCount("BN") > 3) 
	        {
	        	if (mode.contains("Team") || mode.contains("Bench")) 
	        	{
	        		List<String> startersWanted = new ArrayList<String>();
	        		// For each of QB, WR, RB and TE with a starting slot, under turns true when
	        		// the team has cover there. Cover is a flex starter eligible at u (slot name
	        		// contains u but is not exactly u) or any eligible bench player; positions
	        		// without cover go into startersWanted.
	        		for (String u: "QB,WR,RB,TE".split(",")) {
	        			if (avc.getStarterCount(u) >= 1) {
	        				
	        				boolean under = false;
	        				for (int p=0;p<teams.get(t).size();p++) {
	        					if (p <= lastStartingIndex) {
	        						if (pos.get(p).equals(u)) {
	        							continue;
	        						}
	        						if (pos.get(p).contains(u)) {
	        							FantasyPlayer play = cc.getPlayerFromId(teams.get(t).get(p));
	        							if (play != null && play.isEligibleAt(sport, -1, u)) {
	        								under = true;
	        								break;
	        							}
	        						}
	        					} else {
	        						FantasyPlayer play = cc.getPlayerFromId(teams.get(t).get(p));
	        						if (play != null && play.isEligibleAt(sport, -1, u)) {
	        							under = true;
	        							break;
	        						}
	        					}

								}
	        				if (!under) {
	        					startersWanted.add(u);
	        				}
	        				
	        				// A position with no cover and at least 1.7 starters costs the league
	        				// average of each team's first positive, eligible bench player in slot
	        				// order. Teams without one are left out; for example, values 12, none
	        				// and 18 average to 15, and QB halves the result.
	        				if (!under && avc.getStarterCount(u) >= 1.7) 
	        				{
										double dec = 0.0D;
										int bestPer = 0;
										
										for (int player=0;player<valuations.length;player++) 
										{
											// first eligible bench player with a positive value
											double bestP = 0.0D;
											for (int o = lastStartingIndex + 1; 
												o < teams.get(player).size(); o++) 
											{
												FantasyPlayer play = cc.getPlayerFromId(teams.get(player).get(o));
												if (play != null && (valuations[player][o] > 0.0D) && play.isEligibleAt(sport, -1, u)) {
													bestP = valuations[player][o];
													break;
												}
											}
													
											if (bestP > 0.0) 
											{
												dec += bestP;
												bestPer++;
											}
										}
									
										if (bestPer > 0) {
											dec /= bestPer;
										}
										if (u.equals("QB")) dec /= 2;
										emptyK = false;
										score -= dec / this.rankingsList.size();
	        				}
	        			}
	        		}
	        		// When three or more positions lack cover, an extra penalty applies: each
	        		// team's highest bench value eligible at any wanted position, averaged over
	        		// the teams that have one.
	        		if (startersWanted.size() >= 3) 
	        		{
	        			// best bench player at any of the wanted positions
	        			double dec = 0.0D;
	        			int bestPer = 0;
	        			for (int player = 0; player < valuations.length; player++) 
	        			{
	        				double bestP = 0.0D;			
	        				for (int o = lastStartingIndex + 1; o < teams.get(player).size(); o++) 
	        				{
	        					FantasyPlayer play = cc.getPlayerFromId(teams.get(player).get(o));
	        					if (play == null) continue;
	        					// Only values above the current best pass, so bestP ends as the
	        					// maximum.
	        					if (valuations[player][o] <= bestP) continue;
	        					boolean isValid = false;
	        					for (String sw: startersWanted)
	        					{
	        						if (play.isEligibleAt(sport, -1, sw)) {
	        							isValid = true;
	        							break;
	        						}
	        					}
	        					if (isValid) {
	        						bestP = valuations[player][o];
	        					}
	        				}
	        				
	        				if (bestP > 0.0D) 
	        				{
	        					dec += bestP;
	        					bestPer++;
	        				}
	        			}
	        			if (bestPer > 0) {
	        				dec /= bestPer;
	        			}
	        			
	        			emptyK = false;
	        			score -= dec / this.rankingsList.size();
	        		}
	        	}
	        }
	        
	        // Clamping per source keeps one source's penalties from cancelling another source's
	        // score.
	        score = (score < 0.0D) ? 0.0D : score;
	        // The first source appends each team's score; later sources add to the same index.
	        if (t < this.rotoPoints.size()) {
	          this.rotoPoints.set(t, score + this.rotoPoints.get(t));
	        }
	        else {
	          this.rotoPoints.add(score);
	        }
	      }
	    }
	    this.rankedRotoPoints = new ArrayList<Double>();
	    this.rankedRotoPoints.addAll(this.rotoPoints);
	    
	    Collections.sort(this.rankedRotoPoints);
	    Collections.reverse(this.rankedRotoPoints);
	    // Without a user team, strength and weakness keep their earlier values, which are null
	    // before any user analysis.
	    if (userPos == -1) {
	      return;
	    }
	    
	    // do the position rankings across the teams
	    Map<String, Integer> rankedPoint = new HashMap<>();
	    // The rank is the 1-based index of the first descending value equal to the user's value,
	    // so teams tied with the user share the better rank.
	    for (String f : aucValues.get(this.userPos).keySet()) {
	      List<Double> myList = sortTeams(aucValues, f);
	      for (int i = 0; i < myList.size(); i++) {
	        if (myList.get(i).equals(aucValues.get(userPos).get(f))) {
	          rankedPoint.put(f, i+1);
	          break;
	        }
	      }
	    }
	    
	    List<Integer> ranks = new ArrayList<>();
	    for (Map.Entry<String, Integer> u : rankedPoint.entrySet()) {
	      if (!u.getKey().equals("BN")) {
	        ranks.add(u.getValue());
	      }
	    }
	    // After the ascending sort, ranks.get(0) is the user's best position rank and the last
	    // entry is the worst; every key with that rank is joined.
	    Collections.sort(ranks);
	    String ne = "";
	    String weakNe = "";
	    strength = "";
	    weakness = "";
	    if (ranks.size() > 0) {
	      for (String m : rankedPoint.keySet()) {
	        if ((rankedPoint.get(m)).equals(ranks.get(0))) {
	          if (!strength.isEmpty()) {
	            strength += ", ";
	          }
	          this.strength += m;
	          // Every matching key has the same rank, so overwriting the suffix on each match
	          // leaves the same text.
	          ne = " (#" + rankedPoint.get(m) + " of " + this.drafters.size() + ")";
	        }
	      }
	      for (String m : rankedPoint.keySet()) {
	        if ((rankedPoint.get(m)).equals(ranks.get(ranks.size() - 1))) {
	          if (!weakness.isEmpty()) {
	            weakness += ", ";
	          }
	          weakness += m;
	          weakNe = " (#" + rankedPoint.get(m) + " of " + this.drafters.size() + ")";
	        }
	      }
	    }
	    strength += ne;
	    weakness += weakNe;
	    
	}

	  /**
	   * Missing keys count as 0, and the values come back in descending order.
	   */
	  public static List<Double> sortTeams(List<Map<String, Double>> aucValues, String mode)
	  {
	    List<Double> vals = new ArrayList<>();
	    for (Map<String, Double> team : aucValues) {
	      vals.add(team.containsKey(mode) ? ((Double)team.get(mode)).doubleValue() : 0.0D);
	    }
	    
	    Collections.sort(vals);
	    Collections.reverse(vals);
	    return vals;
	  }
	
	

	/**
	 * Emits "[score]" per team in descending score order as jqPlot series data. For a tied score,
	 * the inner loop already emits every team with that value, so repeats in the ranked list are
	 * skipped.
	 */
	public String printDraftScores()
	{
		draftScoreSeries = new ArrayList<String>();
		StringBuilder builder = new StringBuilder();
		// percolate the raw values up, but sort them out by team
		for (int i = 0; i < rankedRotoPoints.size(); i++)
		{
			// don't overwrite same scores
			if (i > 0 && rankedRotoPoints.get(i).equals(rankedRotoPoints.get(i - 1)))
			{
				continue;
			}

			for (int j = 0; j < rotoPoints.size(); j++)
			{
				if (rankedRotoPoints.get(i).equals(rotoPoints.get(j)))
				{
					if (j == userPos)
					{
						// This is a 0-based series position, not a drafter index.
						draftScoreUserRank = draftScoreSeries.size();
					}
					draftScoreSeries.add(drafters.get(j).getName());

					if (builder.length() > 0)
					{
						builder.append(",");
					}
					builder.append("[" + rotoPoints.get(j) + "]");
				}
			}
		}
		return builder.toString();
	}

	/**
	 * The rank cell uses i + 1, so tied teams show the same rank and the next team's rank jumps
	 * past them.
	 */
	public String printStandingsTable()
	{
		draftScoreSeries = new ArrayList<String>();
		StringBuilder builder = new StringBuilder();
		builder.append("<table class='table table-bordered table-striped table-condensed StandingsTable'>");

		builder.append("<thead><tr><th>Rank</th>");
		builder.append("<th>Team</th>");
		builder.append("<th>Score</th>");
		builder.append("</tr></thead><tbody>");

		// percolate the raw values up, but sort them out by team
		for (int i = 0; i < rankedRotoPoints.size(); i++)
		{
			// don't overwrite same scores
			if (i > 0 && rankedRotoPoints.get(i).equals(rankedRotoPoints.get(i - 1)))
			{
				continue;
			}

			for (int j = 0; j < rotoPoints.size(); j++)
			{
				if (rankedRotoPoints.get(i).equals(rotoPoints.get(j)))
				{
					if (j == userPos)
					{
						draftScoreUserRank = draftScoreSeries.size();
					}
					draftScoreSeries.add(drafters.get(j).getName());
					builder.append("<tr class='" + (j == userPos ? "success" : "")
							+ "'><td style='text-align:center'>" + (i + 1) + "</td>");
					// Team names are HTML-encoded before they go into the cell.
					builder.append("<td>" + TextUtils.htmlEncode(drafters.get(j).getName()) + "</td>");
					// The score is truncated to an int for display.
					builder.append("<td>" + (int) rotoPoints.get(j).doubleValue() + "</td>");
					builder.append("</tr>");
				}
			}
		}

		builder.append("</tbody></table>");
		return builder.toString();
	}

	/**
	 * Builds one series label per team from draftScoreSeries, so a print method must run first;
	 * double quotes are stripped so each label stays a well-formed string literal.
	 */
	public String getDraftScoreSeries()
	{
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < draftScoreSeries.size(); i++)
		{
			if (i > 0)
			{
				builder.append(",");
			}
			builder.append("{\"label\":\"" + draftScoreSeries.get(i).replaceAll("\"", "")
					+ "\"}");
		}
		return builder.toString();
	}

	protected String getYAxisLabel()
	{
		// Feeds the tooltip text written by writePlotScript.
		return "Score";
	}

	public int getDraftScoreUserRank()
	{
		return draftScoreUserRank;
	}

	/**
	 * Computes grade based on positive contribution of user team relative to top third
	 */
	public double getAdjustedUserPointsPerc()
	{
		// Returns 0 for no user team or before analyze has filled rotoPoints.
		if (userPos < 0 || userPos >= rotoPoints.size())
		{
			return 0.0d;
		}
		// Integer division comes before rounding, with a floor of 2: 12 teams give 4 and 5 teams
		// give 1, raised to 2. The sum is divided by topThirdInd even if fewer scores exist.
		int topThirdInd = Math.round(rankedRotoPoints.size() / 3);
		if (topThirdInd < 2)
		{
			topThirdInd = 2;
		}
		double avg = 0.0;
		for (int i = 0; i < topThirdInd && i < rankedRotoPoints.size(); i++)
		{
			avg += rankedRotoPoints.get(i);
		}
		avg /= topThirdInd;
		double userScore = rotoPoints.get(userPos);
		double perc = 0.0;
		if (avg > 0)
		{
			perc = (userScore * 100) / avg;
		}
		// Bonus of half the team count (integer) minus the rank. A user at 90 against a top
		// average of 100, ranked 3rd of 12, gets 90 + (6 - 3) = 93.
		perc += (rotoPoints.size() / 2 - getRank());
		return perc;
	}

	/**
	 * Get rank of userPos as part of the analyzed results
	 */
	public int getRank()
	{
		// Returns the 1-based position of the user's score, or 1 when no entry matches.
		for (int i = 0; i < rankedRotoPoints.size(); i++)
		{
			if (rankedRotoPoints.get(i) == rotoPoints.get(userPos))
			{
				return i + 1;
			}
		}
		return 1;
	}

	public String getGrade()
	{
		// The bands are 2.5 points wide and each lower bound is exclusive: 93 gives C, exactly 100
		// gives B-, and 82.5 or below gives F.
		double perc = getAdjustedUserPointsPerc();
		String grade = "F";

		if (perc > 110.0)
		{
			grade = "A+";
		}
		else if (perc > 107.5)
		{
			grade = "A";
		}
		else if (perc > 105.0)
		{
			grade = "A-";
		}
		else if (perc > 102.5)
		{
			grade = "B+";
		}
		else if (perc > 100.0)
		{
			grade = "B";
		}
		else if (perc > 97.5)
		{
			grade = "B-";
		}
		else if (perc > 95)
		{
			grade = "C+";
		}
		else if (perc > 92.5)
		{
			grade = "C";
		}
		else if (perc > 90.0)
		{
			grade = "C-";
		}
		else if (perc > 87.5)
		{
			grade = "D+";
		}
		else if (perc > 85.0)
		{
			grade = "D";
		}
		else if (perc > 82.5)
		{
			grade = "D-";
		}
		return grade;
	}

	/**
	 * printDraftScores is called first because it sets draftScoreSeries and draftScoreUserRank,
	 * which getDraftScoreSeries and the colour loop then read.
	 */
	public String writePlotScript(String idStr)
	{

		StringBuilder sb = new StringBuilder();

		sb.append("var plot" + idStr + " = $.jqplot ('" + idStr + "', ["
				+ printDraftScores() + "],{\n");

		sb.append("    seriesDefaults:{\n");
		sb.append("        renderer:$.jqplot.BarRenderer,\n");
		sb.append("        rendererOptions: {fillToZero: true},\n");
		sb.append("        shadow:false\n");
		sb.append("    },\n");
		sb.append("    grid: {\n");
		sb.append("        shadow:false\n");
		sb.append("    },\n");
		sb.append("    'series':[" + getDraftScoreSeries() + "],\n");
		sb.append("    seriesColors: [\n");

		for (int i = 0; i < drafters.size(); i++)
		{
			if (i > 0)
			{
				sb.append(",");
			}
			// Bars follow score order, so the highlight goes at the user's series position rather
			// than the drafter index.
			sb.append(userPos >= 0 && i == getDraftScoreUserRank() ? "\"#E46C0A\"" : "\"#999\"");
		}

		sb.append("    ],\n");

		sb.append("    axes: {\n");
		sb.append("        xaxis: {\n");
		sb.append("            renderer: $.jqplot.CategoryAxisRenderer,\n");
		sb.append("            ticks:[''],\n");
		sb.append("            tickOptions: {\n");
		sb.append("            \tshow: false,\n");
		sb.append("            \tshowLabel: false\n");
		sb.append("            }\n");
		sb.append("        },\n");
		sb.append("        yaxis: {\n");
		sb.append("            pad: 1.05,\n");
		sb.append("            tickOptions: {formatString: '%d'}\n");
		sb.append("        }\n");
		sb.append("    }\n");
		sb.append("});\n\n");

		// Adds a tooltip element inside the chart container; formatTooltip shows y rounded to a
		// whole number.
		sb.append("$('#" + idStr
				+ "').append('<div id=\"myToolTip" + idStr + "\" class=\"ToolTip\"></div>');");
		sb.append("plot" + idStr + ".customTooltip = \"#myToolTip" + idStr + "\";");

		sb.append("plot" + idStr + ".formatTooltip = function(x, y){");
		sb.append("\t   return \"" + getYAxisLabel() + ": \" + y.toFixed(0);");
		sb.append("};\n");

		// Hides the tooltip when the pointer leaves the element with id "chart" plus idStr.
		sb.append("$('#chart" + idStr + "').mouseout(function() {");
		sb.append("\t   $('#myToolTip" + idStr + "').hide();");
		sb.append("});\n");

		return sb.toString();
	}

	/**
	 * Create Standings Table from raw ArrayList data.
	 * @param tl
	 */
	public void createStandingsTable(final AbstractDraftActivity activity, TableLayout tl, final int userTeam, float dp)
	{
		// Clears tl and adds one row per team in score order (rank, name, truncated score), also
		// rebuilding draftScoreSeries and draftScoreUserRank. Clicking a row opens that team
		// through activity.showTeam with the drafter index.
		TableLayout.LayoutParams lpWrap = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
		TableRow.LayoutParams lpWrapH = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, (int)(dp * 25));
		TableRow tr;
		
		tl.removeAllViews();

		draftScoreSeries = new ArrayList<String>();
		boolean isOdd = true;
		// percolate the raw values up, but sort them out by team
		for (int i = 0; i < rankedRotoPoints.size(); i++)
		{
			// don't overwrite same scores
			if (i > 0 && rankedRotoPoints.get(i).equals(rankedRotoPoints.get(i - 1)))
			{
				continue;
			}

			for (int j = 0; j < rotoPoints.size(); j++)
			{
				if (rankedRotoPoints.get(i).equals(rotoPoints.get(j)))
				{
					if (j == userPos)
					{
						draftScoreUserRank = draftScoreSeries.size();
					}
					draftScoreSeries.add(drafters.get(j).getName());
					tr = new TableRow(activity);
					tr.setLayoutParams(lpWrap);
					tl.addView(tr);
					TextView tv;
					tv = new TextView(activity);
					tv.setLayoutParams(lpWrapH);
					tv.setText((i + 1) + "");
					tv.setTextSize(12.0f);
					tv.setSingleLine(true);
					tv.setPadding((int)(dp * 10), 0, (int)(dp * 10), 0);
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tr.addView(tv);
					tv = new TextView(activity);
					tv.setLayoutParams(lpWrapH);
					tv.setText(drafters.get(j).getName());
					tv.setTextSize(12.0f);
					tv.setSingleLine(true);
					tv.setPadding((int)(dp * 10), 0, (int)(dp * 10), 0);
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tr.addView(tv);
					tv = new TextView(activity);
					tv.setLayoutParams(lpWrapH);
					tv.setText(String.valueOf((int) rotoPoints.get(j).doubleValue()));
					tv.setTextSize(12.0f);
					tv.setSingleLine(true);
					tv.setPadding(0, 0, (int)(dp * 10), 0);
					tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
					tr.addView(tv);
									
					for (int k=0;k<tr.getChildCount();k++) {
						((TextView)tr.getChildAt(k)).setTextColor(Color.BLACK);
					}

					if (j == userPos) {
						tr.setBackgroundColor(Color.parseColor("#EAA844"));
						for (int k=0;k<tr.getChildCount();k++) {
							((TextView)tr.getChildAt(k)).setTextColor(Color.WHITE);
						}
					} else {
						tr.setBackgroundColor(Color.parseColor("#f7f7f7"));
						// isOdd flips on every row, the user's row included, so the stripe pattern
						// counts the highlighted row too.
						if (isOdd) {
							tr.setBackgroundColor(Color.parseColor("#ffffff"));
						}
					}
					isOdd = !isOdd;
					// A final copy of j is needed so the anonymous listener can capture it.
					final int teamIndex = j;
					tr.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							activity.showTeam(teamIndex, true);
						}
					});

				}
			}
		}
	}

	public String getStrength()
	{
		// Null until analyze has run with a user team.
		return strength;
	}

	public String getWeakness()
	{
		return weakness;
	}
}
