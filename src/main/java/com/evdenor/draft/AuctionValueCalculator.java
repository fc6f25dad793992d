/*
 * Computes dollar auction values for baseball fantasy players from stat projections, scoring
 * players either by category z-scores or, once a points league is set, by fantasy-point z-scores.
 * process() picks the pool and position pools first. checkPlayerPool walks the ranking order and
 * sizes each pool from the slot counts turned into per-team minimums by computeMinimums. Each
 * pooled player's category values then become z-scores against the pool, and
 * calculateAuctionValues subtracts each position's replacement level and splits the league budget
 * between hitters and pitchers in proportion. The pool and z-scores are built only on the first
 * call, so settings that shape them must be set before it.
 */
package com.evdenor.draft;

import android.content.ContextWrapper;

import androidx.collection.LongSparseArray;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.ZeileProjections;
import com.evdenor.util.ServerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionValueCalculator {
	/**
	 * Its player order drives which players checkPlayerPool takes first; processPoints replaces it
	 * with a fresh ranking ordered by fantasy points.
	 */
	protected DraftRankings zeileRankings;
	protected String sport = "mlb";
	protected int teams = 12;
	/**
	 * hbp is the percentage of the budget given to hitters, so 70 means 70%. h and p are hitters
	 * and pitchers per team; computeMinimums recomputes them, and checkPlayerPool multiplies them
	 * by teams to get pool totals.
	 */
	private int hbp = 70, h = 14, p = 9;
	/**
	 * Per-team budget; the league total is tb*teams, e.g. 260*12 = 3120.
	 */
	protected int tb = 260;
	/**
	 * Each player's best VORP is raised to this power before the budget is shared, so stronger
	 * players get more than a linear share: a VORP of 2 earns 2^1.2 ≈ 2.30 times a VORP of 1.
	 */
	private double exponentVORP = 1.2;
	/**
	 * Passed straight through to FantasyPlayer eligibility, universe and stat-or-projection
	 * lookups.
	 */
	protected int eligibility = -1, universe = 0, source = 0;
	/**
	 * Fractional per-team demand per base position, filled by computeMinimums; teams times this
	 * value gives each position pool's size.
	 */
	protected Map<String, Double> positionMinimums = new HashMap<String, Double>();
	/**
	 * Roster slots per team keyed by slot name, including flex and bench names such as Util, CI,
	 * MI, IF, P and BN. positionMaximums is filled only by setPosMax.
	 */
	protected Map<String, Integer> positionCounts = new HashMap<String, Integer>(), positionMaximums = new HashMap<String, Integer>();
	/**
	 * Stat ids split by ZeileProjections.isBattingCategory; their order fixes the index of each
	 * category in playerRawStats, playerXStats and playerScores.
	 */
	private List<Integer> hittingCateg = new ArrayList<Integer>(), pitchingCateg = new ArrayList<Integer>();
	/**
	 * Per player: the values as read, the values adjusted against pool totals, and the signed
	 * z-scores. A player gets a playerScores entry only if at least one category had a value.
	 */
	private Map<Long, List<Double>> playerRawStats = new HashMap<Long, List<Double>>(), playerXStats = new HashMap<Long, List<Double>>(), playerScores = new HashMap<Long, List<Double>>();
	/**
	 * Weights parallel to the category lists. setScoringCategories sets every weight to 1.0, and a
	 * null weight counts as 1.
	 */
	private List<Double> hittingCategFactors = new ArrayList<Double>(), pitchingCategFactors = new ArrayList<Double>();
	/**
	 * Each player chosen by checkPlayerPool appears once. Its size is the number of one-dollar
	 * floors taken off the budget in calculateAuctionValues.
	 */
	protected List<Long> playerPool = new ArrayList<Long>();
	/**
	 * One list per POSITIONS_BY_SCARCITY entry, at the same index. checkPlayerPool puts each
	 * player in at most one of them.
	 */
	protected List<List<Long>> positionsPools = new ArrayList<List<Long>>();
	/**
	 * One map per position index, from player to score minus that position's replacement level.
	 */
	protected List<Map<Long, Double>> allVorps = new ArrayList<Map<Long, Double>>();
	protected Map<Long, Double> auctionValues = new HashMap<Long,Double>();
	/**
	 * Best positional VORP per player: raised to exponentVORP in category mode, left raw in points
	 * mode.
	 */
	private Map<Long, Double> globalVORPs = new HashMap<Long,Double>();
	/**
	 * Entries are skipped for empty positions, so its indexes need not match positionsByScarcity;
	 * it is only ever scanned as a whole.
	 */
	protected List<Map<Long, Double>> allEliteValues = new ArrayList<Map<Long, Double>>();
	private Map<Long, Double> globalEliteValues = new HashMap<Long,Double>();
	/**
	 * The order in which pools are filled. Players eligible at several positions go to the
	 * earliest one, because later passes skip players already pooled. DH comes last, so the
	 * hitting replacement levels it is compared with are already known.
	 */
	public final static List<String> POSITIONS_BY_SCARCITY = Arrays.asList("C","SS","2B","OF","3B","1B","RP","SP","DH");
	private int pStarters, hStarters, rosterSpots, benchSpots, starters; 
	public final static String LOG_RAW_DATA = "raw", LOG_SCORES = "scores", LOG_GLOBAL_SCORE = "score", LOG_VALUES = "values";
	
	/**
	 * Its order must match positionsPools, which checkPlayerPool builds from
	 * POSITIONS_BY_SCARCITY.
	 */
	private List<String> positionsByScarcity = POSITIONS_BY_SCARCITY;
	/**
	 * When set, process() hands all work to processPoints.
	 */
	private CustomScoringSettings pointsLeague = null;
	protected ContextWrapper contextRef;
	
	/**
	 * Default 12-team layout. The loaded rankings come from the cache for the current sport, which
	 * is "mlb" at this point. With these counts computeMinimums gives h = 14 (8 position slots, 2
	 * Util, 4 of 6 bench) and p = 10 (4 SP/RP, 4 P, 2 of 6 bench).
	 */
	public AuctionValueCalculator(ContextWrapper contextRef) {
		this.contextRef = contextRef;
		positionCounts.put("C", 1);
		positionCounts.put("1B", 1);
		positionCounts.put("2B", 1);
		positionCounts.put("SS", 1);
		positionCounts.put("3B", 1);
		positionCounts.put("OF", 3);
		positionCounts.put("Util", 2);
		positionCounts.put("SP", 2);
		positionCounts.put("RP", 2);
		positionCounts.put("P", 4);
		positionCounts.put("BN", 6);
		setScoringCategories("27,26,28,30,32,5,2,10,12,13".split(","));
		zeileRankings = SportCache.getCache(sport).getEcr("Overall",1);
	}
	
	/**
	 * Sets only sport and context; unlike the one-argument constructor it loads no slot counts,
	 * scoring categories or rankings.
	 */
	public AuctionValueCalculator(String sport, ContextWrapper cw){
		this.sport=sport;
		this.contextRef=cw;
	}
	/**
	 * Repeated slot names are counted: "OF,OF,OF,C" gives OF 3 and C 1. Every other name in the
	 * list below is set to 0, which replaces the defaults. With null slots the defaults stay.
	 * Non-numeric scoring ids are skipped by setScoringCategories.
	 */
	public AuctionValueCalculator(int teams, int eligibility, int universe, String slots, String scoring, ContextWrapper cw) {
		this(cw);
		setTeams(teams);
		setEligibility(eligibility);
		setUniverse(universe);
		if(slots != null) {
			Map<String, Integer> c = new HashMap<String, Integer>();
			for(String pos : slots.split(",")) {
				if(c.containsKey(pos)) c.put(pos, c.get(pos) + 1);
				else c.put(pos, 1);
			}
			String[] ng = new String[]{"C", "1B", "2B", "SS", "3B", "OF", "SP", "RP", "BN", "Util", "P", "CI", "MI", "IF", "LF", "CF", "RF"};
			for(String g : ng) {
				if(c.containsKey(g)) setPositionCount(g, c.get(g)); else setPositionCount(g, 0);
			}
		}
		setScoringCategories(scoring.split(","));
	}
	
	/**
	 * Turns slot counts into fractional per-team demand at each base position and totals the
	 * hitters (h) and pitchers (p) per team. LF, CF and RF fold into OF. Util and P add only to
	 * the totals, not to any position.
	 */
	public void computeMinimums() {
		positionMinimums = new HashMap<String, Double>();
		// Reset first because every step below adds to h and p.
		h = 0; p = 0;
		for(String pos : new String[]{"C", "1B", "2B", "SS", "3B", "OF", "DH", }) {
			int posCount = getPositionCount(pos);
			setPositionMinimum(pos, posCount);
			h += posCount;
		}
		for(String pos : new String[]{"LF", "CF", "RF"}) {
			int posCount = getPositionCount(pos);
			setPositionMinimum("OF", posCount + getPositionMinimum("OF"));
			h += posCount;
		}
		for(String pos : new String[]{"SP", "RP", }) {
			int posCount = getPositionCount(pos);
			setPositionMinimum(pos, posCount);
			p += posCount;
		}
		if(getPositionCount("CI") > 0) {
			// A corner slot counts two thirds toward 1B and one third toward 3B: CI = 1 adds 0.667
			// to 1B and 0.333 to 3B. IF below is split the same way.
			setPositionMinimum("1B", getPositionCount("CI")*2.0/3.0 + getPositionMinimum("1B"));
			setPositionMinimum("3B", getPositionCount("CI")/3.0 + getPositionMinimum("3B"));
			h += getPositionCount("CI");
		}
		if(getPositionCount("IF") > 0) {
			setPositionMinimum("1B", getPositionCount("IF")*2.0/3.0 + getPositionMinimum("1B"));
			setPositionMinimum("3B", getPositionCount("IF")/3.0 + getPositionMinimum("3B"));
			h += getPositionCount("IF");
		}
		if(getPositionCount("MI") > 0) {
			// A middle slot is split evenly: MI = 2 adds 1.0 each to 2B and SS.
			setPositionMinimum("2B", 1.0/2.0*getPositionCount("MI") + getPositionMinimum("2B"));
			setPositionMinimum("SS", 1.0/2.0*getPositionCount("MI") + getPositionMinimum("SS"));
			h += getPositionCount("MI");
		}
		h += getPositionCount("Util");
		p += getPositionCount("P");
		if(getPositionCount("BN") > 0) {
			// Integer division sends two fifths of the bench to pitchers, rounded down: BN 6 gives
			// 12/5 = 2 pitchers and 4 hitters.
			p += getPositionCount("BN") * 2 / 5;
			h += getPositionCount("BN") - getPositionCount("BN") * 2 / 5;
		}
	}

	private boolean statValuesBuilt = false;

	/**
	 * Builds pool z-scores once, then recomputes dollar values on every call. Keeper, hbp, tb and
	 * positionsNeeded changes therefore take effect on a rerun, but changes to teams, slots or
	 * categories do not.
	 */
	public void process() {
		if (pointsLeague!=null){
			processPoints();
			return;
		}

		if(!statValuesBuilt) {
			SportCache sportCache = SportCache.getCache(sport);
			// first total up the pool's hitting and pitching stats, so rate stats can be turned
			// into contributions relative to the pool average
			
			pStarters = getPositionCount("P") + getPositionCount("SP") + getPositionCount("RP"); 
			// BN 6 here gives 2 pitchers and 4 hitters under computeMinimums.
			benchSpots = getPositionCount("BN");
			rosterSpots = 0;
			// Counts every slot, flex and bench included. For the defaults this gives 24 spots, 18
			// starters, 8 pitching starters and 10 hitting starters.
			for (Integer i: positionCounts.values()) rosterSpots+=i;
			starters = rosterSpots-benchSpots;
			hStarters = starters - pStarters;
			// computeMinimums must run first, since checkPlayerPool sizes its pools from the
			// minimums and from h and p.
			computeMinimums();
			checkPlayerPool();
			// Pool-wide totals. They act as baselines, so a ratio category becomes the player's
			// amount above what the pool's ratio would give over his own volume.
			double sumPPA=0, sumIP=0, sumAB=0, sumABBB=0, sumER=0, sumBB=0, sumBBP=0, sumPBB=0, sumPH=0, sumXBH=0, sumOpsX=0, sumOpsAB=0;		

			for (Long pid:playerPool){
				FantasyPlayer p = sportCache.getPlayerFromId(pid);
				if (p==null) continue;
				
				// Pitchers are told apart by a primary position of exactly "P"; all others are
				// hitters.
				if ("P".equals(p.getPosition())){
					Double ip = p.getStatOrProjection(sport, 4, source), era = p.getStatOrProjection(sport, 12, source),
							whip = p.getStatOrProjection(sport, 13, source), bb = p.getStatOrProjection(sport, 10, source),
							h = p.getStatOrProjection(sport, 11, source);
					if (ip!=null){
						sumIP+=ip;
						// Each rate held in era is turned back into a total over ip (era*ip/9), so
						// the pool ratio is weighted by volume.
						if (era!=null) sumER += era*ip/9.0;
						if (whip!=null) sumBBP+=whip*ip;
					}
					if (bb!=null) sumPBB+=bb;
					if (h!=null) sumPH+=h;
				} else {
					Double ppa = p.getStatOrProjection(sport, 22, source), ab = p.getStatOrProjection(sport, 21, source), bb = p.getStatOrProjection(sport, 29, source), xbh = p.getStatOrProjection(sport, 41, source);
					if (ppa!=null) sumPPA+=ppa;
					if (ab!=null) {sumAB+=ab; sumABBB+=ab;}
					if (bb!=null) {sumBB+=bb; sumABBB+=bb;}
					if (xbh!=null) sumXBH+=xbh;
					// The combined terms are added only when all four values exist, so a partly
					// projected hitter does not skew the ratio.
					if (ppa!=null && ab!=null && bb!=null && xbh!=null) {
						sumOpsX += ab*(ppa+bb) + xbh*(ab+bb);
						sumOpsAB += ab*(ab+bb);
					}
				}
			}
			// Here each list gathers one category's adjusted values across all pooled hitters, not
			// per position.
			List<List<Double>> posMeans = new ArrayList<List<Double>>();
			List<Double> iMeans = new ArrayList<Double>();
			for (int i=0;i<hittingCateg.size();i++) posMeans.add(new ArrayList<Double>());
			
			List<Double> iSD = new ArrayList<Double>();
			for (Long pid:playerPool){
				FantasyPlayer p = sportCache.getPlayerFromId(pid);
				if (p==null) continue;
				
				if ("P".equals(p.getPosition()))
					continue;
					
				playerRawStats.put(pid, new ArrayList<Double>()); 
				playerXStats.put(pid, new ArrayList<Double>());
				for (int i=0;i<hittingCateg.size();i++){
					Double val = p.getStatOrProjection(sport, hittingCateg.get(i), source);
					playerRawStats.get(pid).add(val);
					if (val!=null) {
						// Id 32 becomes ppa minus ab times the pool ratio: with a pool ratio of
						// 0.25, ab 500 and ppa 140, the value is 140 - 125 = 15.
						if (hittingCateg.get(i)==32) 
							val = p.getStatOrProjection(sport, 22, source) - p.getStatOrProjection(sport, 21, source)*sumPPA/sumAB;
						else if (hittingCateg.get(i)==34){
							if (p.getStatOrProjection(sport, 41, source)!=null)
								val = p.getStatOrProjection(sport, 41, source) - p.getStatOrProjection(sport, 21, source)*sumXBH/sumAB;
							else
								val=null;
						} else if (hittingCateg.get(i)==33) 
							val = p.getStatOrProjection(sport, 22, source) + p.getStatOrProjection(sport, 29, source) -
							(p.getStatOrProjection(sport, 21, source) + p.getStatOrProjection(sport, 29, source))*
							(sumPPA+sumBB)/sumABBB;
						else if (hittingCateg.get(i)==35){ 
							Double obp = p.getStatOrProjection(sport, 22, source), ab = p.getStatOrProjection(sport, 21, source), 
								bb = p.getStatOrProjection(sport, 29, source), tb = p.getStatOrProjection(sport, 41, source);
							if (obp==null || ab==null || bb==null || tb==null)
								val = null;
							else
								val = ab*(obp+bb) + tb*(ab+bb) - ab*(ab+bb)*sumOpsX/sumOpsAB;
						}
					}
					// The value is added even when it is null.
					posMeans.get(i).add(val);
					playerXStats.get(pid).add(val);
				}
			}	
			// One mean and one standard deviation per hitting category, over the whole pool; the
			// per-position scoring below uses these.
			for (int i=0;i<hittingCateg.size();i++) {
				double rm = ServerUtils.getMean(posMeans.get(i));  
				iMeans.add(rm);		
				iSD.add(ServerUtils.getStandardDeviation(posMeans.get(i), rm));
			}
			
			posMeans = new ArrayList<List<Double>>();
			List<Double> pMeans = new ArrayList<Double>();
			for (int i=0;i<pitchingCateg.size();i++) posMeans.add(new ArrayList<Double>());
			
			List<Double> pSD = new ArrayList<Double>();
			for (Long pid:playerPool){
				FantasyPlayer p = sportCache.getPlayerFromId(pid);
				if (p==null) continue;
				
				if (!"P".equals(p.getPosition()))
					continue;
				
				playerRawStats.put(pid, new ArrayList<Double>()); playerXStats.put(pid, new ArrayList<Double>());
				for (int i=0;i<pitchingCateg.size();i++){
					Double val = p.getStatOrProjection(sport, pitchingCateg.get(i), source);
					playerRawStats.get(pid).add(val);
					if (val!=null) {
						// val*ip/9.0*9.0 equals val*ip, so this is ip times (val minus
						// 9*sumER/sumIP). With a pool figure of 4.00, val 3.50 and ip 180, it
						// gives 180*(-0.5) = -90.
						if (pitchingCateg.get(i)==12) {
							Double ip = p.getStatOrProjection(sport, 4, source);
							val = val*ip/9.0*9.0 - ip*sumER*9.0/sumIP;
						}
						else if (pitchingCateg.get(i)==13) {
							Double ip = p.getStatOrProjection(sport, 4, source);
							// Same pattern: ip times (val minus sumBBP/sumIP).
							val = val*ip - ip*sumBBP/sumIP;
						}
						else if (pitchingCateg.get(i)==44) {
							Double ip = p.getStatOrProjection(sport, 4, source);
							// Nine times the id 10 value, minus ip times nine times the pool ratio
							// sumPPB over sumIP.
							val = p.getStatOrProjection(sport, 10, source)*9.0 - ip*sumPBB*9.0/sumIP;
						}
						else if (pitchingCateg.get(i)==45) {
							// The local named ip holds the id 11 value here, and the pool ratio is
							// sumPBB/sumPH.
							Double ip = p.getStatOrProjection(sport, 11, source);
							val = p.getStatOrProjection(sport,10,source) - ip*sumPBB/sumPH;
						}
					}
					posMeans.get(i).add(val);
					playerXStats.get(pid).add(val);
				}
			}	
			for (int i=0;i<pitchingCateg.size();i++) {
				double rm = ServerUtils.getMean(posMeans.get(i));  
				pMeans.add(rm);		
				pSD.add(ServerUtils.getStandardDeviation(posMeans.get(i), rm));
			}
			
			// Scores each position's pool. The scores use the league-wide means and deviations
			// chosen below, not figures for this position alone.
			for (int i = 0; i < positionsByScarcity.size(); i++){
				boolean isP = positionsByScarcity.get(i).equals("SP") 
								|| positionsByScarcity.get(i).equals("RP") || positionsByScarcity.get(i).equals("P");
				List<Integer> cats = isP ? pitchingCateg : hittingCateg;
				List<Double> means = isP ? pMeans : iMeans, sds = isP ? pSD : iSD;			
				posMeans = new ArrayList<List<Double>>();
				for (int j=0;j<cats.size();j++) posMeans.add(new ArrayList<Double>());
				// Gathers each category's adjusted values for the players in this position's pool,
				// in the same order as cats.
				for (Long pid:positionsPools.get(i)){
					FantasyPlayer p = sportCache.getPlayerFromId(pid);
					if (p==null) continue;

					for (int j=0;j<cats.size();j++){
						Double val = p.getStatOrProjection(sport, cats.get(j), source);
						if (val!=null) {
							if (cats.get(j)==32) 
								val = p.getStatOrProjection(sport, 22, source) - p.getStatOrProjection(sport, 21, source)*sumPPA/sumAB;
							else if (cats.get(j)==34){
								if (p.getStatOrProjection(sport, 41, source)==null)
									val=null;
								else
									val = p.getStatOrProjection(sport, 41, source) - p.getStatOrProjection(sport, 21, source)*sumXBH/sumAB;							
							} else if (cats.get(j)==33) 
								val = p.getStatOrProjection(sport, 22, source) + p.getStatOrProjection(sport, 29, source) -
								(p.getStatOrProjection(sport, 21, source) + p.getStatOrProjection(sport, 29, source))*
								(sumPPA+sumBB)/sumABBB;
							else if (cats.get(j)==35){ 
								Double obp = p.getStatOrProjection(sport, 22, source), ab = p.getStatOrProjection(sport, 21, source), 
									bb = p.getStatOrProjection(sport, 29, source), tb = p.getStatOrProjection(sport, 41, source);
								if (obp==null || ab==null || bb==null || tb==null)
									val = null;
								else
									val = ab*(obp+bb) + tb*(ab+bb) - ab*(ab+bb)*sumOpsX/sumOpsAB;
							} else if (cats.get(j)==12) {
								Double ip = p.getStatOrProjection(sport, 4, source);
								val = val*ip/9.0*9.0 - ip*sumER*9.0/sumIP;
							}
							else if (cats.get(j)==13) {
								Double ip = p.getStatOrProjection(sport, 4, source);
								val = val*ip - ip*sumBBP/sumIP;
							}
							else if (cats.get(j)==44) {
								Double ip = p.getStatOrProjection(sport, 4, source);
								val = p.getStatOrProjection(sport, 10, source)*9.0 - ip*sumPBB*9.0/sumIP;
							}
							else if (cats.get(j)==45) {
								Double ip = p.getStatOrProjection(sport, 11, source);
								val = p.getStatOrProjection(sport,10,source) - ip*sumPBB/sumPH;
							}
						}
						posMeans.get(j).add(val);
					}
				}
				// A player appears in only one position pool, so each playerScores entry is
				// written once.
				for (Long pid:positionsPools.get(i)){
					FantasyPlayer p = sportCache.getPlayerFromId(pid);
					if (p==null) continue;

					List<Double> cScores = new ArrayList<Double>();
					boolean hasValue = false;
					for (int j=0;j<cats.size();j++){
						Double val = p.getStatOrProjection(sport, cats.get(j), source);
						if (val!=null) {
							if (cats.get(j)==32) 
								val = p.getStatOrProjection(sport, 22, source) - p.getStatOrProjection(sport, 21, source)*sumPPA/sumAB;
							else if (cats.get(j)==34){
								if (p.getStatOrProjection(sport, 41, source)==null)
									val=null;
								else
									val = p.getStatOrProjection(sport, 41, source) - p.getStatOrProjection(sport, 21, source)*sumXBH/sumAB;							
							} else if (cats.get(j)==33) 
								val = p.getStatOrProjection(sport, 22, source) + p.getStatOrProjection(sport, 29, source) -
								(p.getStatOrProjection(sport, 21, source) + p.getStatOrProjection(sport, 29, source))*
								(sumPPA+sumBB)/sumABBB;
							else if (cats.get(j)==35){ 
								Double obp = p.getStatOrProjection(sport, 22, source), ab = p.getStatOrProjection(sport, 21, source), 
									bb = p.getStatOrProjection(sport, 29, source), tb = p.getStatOrProjection(sport, 41, source);
								if (obp==null || ab==null || bb==null || tb==null)
									val = null;
								else
									val = ab*(obp+bb) + tb*(ab+bb) - ab*(ab+bb)*sumOpsX/sumOpsAB;
							} else if (cats.get(j)==12) {
								Double ip = p.getStatOrProjection(sport, 4, source);
								val = val*ip/9.0*9.0 - ip*sumER*9.0/sumIP;
							}
							else if (cats.get(j)==13) {
								Double ip = p.getStatOrProjection(sport, 4, source);
								val = val*ip - ip*sumBBP/sumIP;
							}
							else if (cats.get(j)==44) {
								Double ip = p.getStatOrProjection(sport, 4, source);
								val = p.getStatOrProjection(sport, 10, source)*9.0 - ip*sumPBB*9.0/sumIP;
							}
							else if (cats.get(j)==45) {
								Double ip = p.getStatOrProjection(sport, 11, source);
								val = p.getStatOrProjection(sport,10,source) - ip*sumPBB/sumPH;
							}
							Double mean = means.get(j), sd = sds.get(j);
							// z = (val - mean)/sd: val 15, mean 5 and sd 10 give 1.0. A missing
							// mean, a missing sd or a zero sd gives 0 rather than dividing.
							cScores.add(val==null || sd==null || mean==null || sd==0 ? 0 : (val-mean)/sd);
							// Categories listed in ZeileProjections.NEGATIVE_STATS have their sign
							// flipped, so a higher score is always better.
							if (ZeileProjections.NEGATIVE_STATS.contains(cats.get(j))) cScores.set(cScores.size()-1, -cScores.get(cScores.size()-1));
							hasValue=true;
						} else
							cScores.add(null);
					}
					// A player with no values at all gets no entry and later sums to 0.
					if (hasValue) {
						playerScores.put(pid, cScores);
					}
				}				
			}
			// Set only after every map is filled; later calls reuse the maps.
			statValuesBuilt=true;
		}
		calculateAuctionValues();
	}
	
	/**
	 * For each position, weighted z-sums minus the position's lowest sum give VORP. Each player's
	 * VORP is raised to exponentVORP, and the hitter and pitcher budgets are shared in proportion
	 * on top of a one-dollar floor. Keeper inflation and elite values follow.
	 */
	private void calculateAuctionValues(){
		SportCache sportCache = SportCache.getCache(sport);

		globalVORPs=new HashMap<Long,Double>();
		allVorps=new ArrayList<Map<Long,Double>>();
		auctionValues=new HashMap<Long,Double>();
		// Highest replacement level among hitting positions seen so far, used to cap DH.
		double rBest=Double.NEGATIVE_INFINITY;
		for (int i = 0; i < positionsByScarcity.size(); i++){
			String pos = positionsByScarcity.get(i);
			Map<Long, Double> cProj = new HashMap<Long, Double>();
			double rHitter = Double.POSITIVE_INFINITY;
			for (Long cid : positionsPools.get(i)){
				FantasyPlayer p = sportCache.getPlayerFromId(cid);
				if (p==null) continue;

				// Picks the weight list by eligibility at "P", while the budget split further down
				// uses the primary position.
				boolean isPitcher = p.isEligibleAt(sport, eligibility, "P");
				List<Double> pRawZ = playerScores.get(cid);
				List<Double> categories = (isPitcher ? pitchingCategFactors : hittingCategFactors);
				
				double sum = 0;
				if (pRawZ!=null){
					for (int j=0;j<pRawZ.size();j++){
						Double z = pRawZ.get(j);
						// Null categories and indexes past the weight list add nothing.
						if (z==null || categories.size()<=j) continue;
						Double catV = categories.get(j);
						double catW = catV==null?1:catV.doubleValue();
						sum+=(z*catW);
					}
				}
				// With needed positions given, players who fill none of the non-bench ones are
				// halved before the replacement level is taken, so the halving can lower that
				// level too.
				if (positionsNeeded!=null){
					// players who can't fill a still needed position count half
					boolean needed = false;
					for (String pn:positionsNeeded){
						if ("BN".equals(pn)) continue;
						if (!p.isEligibleAt(sport, eligibility, pn)) continue;
						needed=true;
						break;
					}
					sum*=needed?1:.5;					
				}
				cProj.put(cid, sum);
				// The replacement level is the lowest score in this position's pool.
				if (rHitter>sum) rHitter=sum;
			}
			double replacement = rHitter;
			// DH uses the smaller of its own level and rBest: if rBest is -0.5 and the DH pool's
			// lowest is -0.2, DH players are measured from -0.5.
			if (pos.equals("DH")){
				// don't count for replacement value, and never measure above the best hitting replacement level
				if (rHitter>rBest) replacement = rBest;
			} else if (!pos.equals("SP") && !pos.equals("RP") && rHitter>rBest) rBest=rHitter;
			for (Long cid:cProj.keySet()) {
				sportCache.getPlayerFromId(cid);
				// The replacement never exceeds the pool's lowest score, so every VORP here is at
				// least zero.
				cProj.put(cid, cProj.get(cid)-replacement);
			}
			allVorps.add(cProj);
		}
		// Hitter share of the budget. With needed positions it is scaled by the hitter share of
		// needed spots over the hitter share of starters: hbp 70, 3 of 4 needed, 10 of 18 starters
		// gives 0.7*0.75/(10/18) ≈ 0.945.
		double half = hbp/100.0;
		if(positionsNeeded!=null){
			int hittersNeeded=0, neededSpots=0;
			for (String pn:positionsNeeded){
				if ("BN".equals(pn)) continue;
				// Pitching slots count only toward neededSpots; BN counts toward neither.
				if ("P".equals(pn) || "SP".equals(pn) || "RP".equals(pn));
				else hittersNeeded++;
				neededSpots++;
			}
			if (neededSpots>0) {
				half*= (double)hittersNeeded/(double)neededSpots;
				half/=((double)hStarters/(double)starters);
			}
		}
		
		// One dollar per pooled player is held back for the floor added below: 3120 - 300 = 2820.
		// The values then add up to tb*teams when every pooled player has a VORP.
		double total = (double)tb*teams-playerPool.size();
		// With hbp 70 and a total of 2820: batVal 1974 and pitVal 846.
		double batVal = half*total, pitVal=total-batVal;
		
		double sumVorpH=0, sumVorpP=0;
		for (Long pid:playerPool){
			FantasyPlayer p = sportCache.getPlayerFromId(pid);
			if (p==null) continue;

			Double bestV = null;
			// Pools share no players, so at most one map holds a given player here.
			for (Map<Long, Double> cVorps:allVorps){
				if (!cVorps.containsKey(pid)) continue;
				if (bestV==null || bestV<cVorps.get(pid))
					bestV=cVorps.get(pid);
			}
			if (bestV!=null){
				Double vorp = Math.pow(bestV,exponentVORP);
				globalVORPs.put(pid, vorp);
				if ("P".equals(p.getPosition()))
					sumVorpP+=vorp;
				else
					sumVorpH+=vorp;
			}
		}
		
		for (Long pid:playerPool){
			FantasyPlayer p = sportCache.getPlayerFromId(pid);
			if (p==null) continue;

			
			Double bestV = null;
			for (Map<Long, Double> cVorps:allVorps){
				if (!cVorps.containsKey(pid)) continue;
				if (bestV==null || bestV<cVorps.get(pid))
					bestV=cVorps.get(pid);
			}
			if (bestV!=null){
				Double vorp = Math.pow(bestV,exponentVORP);
				double sumVorp = "P".equals(p.getPosition()) ? sumVorpP : sumVorpH;
				double posVal = "P".equals(p.getPosition()) ? pitVal : batVal;
				// A hitter with VORP^1.2 = 5, sumVorpH 400 and batVal 1974 gets 1 + 5/400*1974 ≈
				// 25.7.
				auctionValues.put(pid, 1+(vorp)/sumVorp*posVal);
			}
		}
		// Keepers are zeroed, and all other values are scaled by (total - keeper costs)/(total -
		// keepers' values). Costs of 200 against values of 300 on 2820 give 2620/2520 ≈ 1.04. With
		// no keepers the factor is total/total = 1, and if the keepers' values equal the total the
		// factor is 0.
		if (useKeeperInflation) {
			double sumVals=0, sumKeepV=0;
			for (Long pid:keeperCost.keySet()){
				sumKeepV+=keeperCost.get(pid);
				if (auctionValues.get(pid)!=null) sumVals+=auctionValues.get(pid);
				auctionValues.put(pid, 0.0);
			}
			
			inflation = total!=sumVals ? (total-sumKeepV)/(total-sumVals) : 0;
			for (Long pid:auctionValues.keySet()) auctionValues.put(pid, inflation*auctionValues.get(pid));
		}
		
		// elite values: VORP above the cutoff at the top third of each position pool
		globalEliteValues=new HashMap<Long,Double>();
		allEliteValues=new ArrayList<Map<Long,Double>>();
		// The cutoff is the VORP at rank pool size/3 in descending order, clamped to the last
		// entry: a 24-player pool uses the 9th best, so players above it get positive elite
		// values.
		for (int i = 0; i < positionsByScarcity.size(); i++){
			if(allVorps.get(i).isEmpty()) continue;
			int cutIndex=positionsPools.get(i).size()/3;
			List<Double> vors = new ArrayList<Double>();
			vors.addAll(allVorps.get(i).values());
			Collections.sort(vors);
			Collections.reverse(vors);
			if (cutIndex>=vors.size()) cutIndex=vors.size()-1;
			double cutOff = vors.get(cutIndex);
			Map<Long, Double> eliteV = new HashMap<Long, Double>();
			for (Long pid:allVorps.get(i).keySet()) {
				eliteV.put(pid, allVorps.get(i).get(pid)-cutOff);
			}
			allEliteValues.add(eliteV);
		}
		// Each pooled player keeps the best of his positional elite values.
		for (Long pid:playerPool){
			FantasyPlayer p = sportCache.getPlayerFromId(pid);
			if (p==null) continue;

			
			Double bestV = null;
			for (Map<Long, Double> cElite:allEliteValues){
				if (!cElite.containsKey(pid)) continue;
				if (bestV==null || bestV<cElite.get(pid))
					bestV=cElite.get(pid);
			}
			if (bestV!=null)
				globalEliteValues.put(pid, bestV);
		}
	}

	/**
	 * The multiplier from the last keeper-inflation pass; it stays at its previous value when
	 * inflation is off.
	 */
	protected double inflation = 1.0;
	protected boolean useKeeperInflation = true;
	
	/**
	 * Points mode. Every in-universe player with a positive volume stat (id 4 for pitchers, id 21
	 * for others) is z-scored on fantasy points. Pools are built from that point order, and
	 * replacement is the lowest pooled z-score at each position. The budget is then split with no
	 * one-dollar floor, exponent or keeper inflation.
	 */
	public void processPoints() {
		SportCache sportCache = SportCache.getCache(sport);
		// A fresh ranking each call; it only shapes the pool if checkPlayerPool has not built one
		// yet.
		zeileRankings=new DraftRankings(sport,"","Overall");
		double mean, sd;
		List<Double> allPoints = new ArrayList<Double>();
		LongSparseArray<FantasyPlayer> players = sportCache.getPlayers(contextRef); 
		for (int i = 0; i < players.size(); i++){ 
			FantasyPlayer p = players.get(players.keyAt(i));
			if (p==null || !p.isInUniverse(sport,universe)) {
				continue;
			}
			
			if (p.getPosition().equals("P")){
				if (p.getStatOrProjection(sport, 4, source)==null || p.getStatOrProjection(sport, 4, source)<=0)
					continue;
			} else if (p.getStatOrProjection(sport, 21, source)==null || p.getStatOrProjection(sport, 21, source)<=0)
				continue;
				
			// Points are added in the same order as addLine, so a list position matches a ranking
			// line.
			allPoints.add(pointsLeague.getPoints(sport, p, source));
			
			zeileRankings.addLine(p.getFpId(),"");
						
		}
		// The mean and deviation cover all qualifying players, not just the pool.
		mean = ServerUtils.getMean(allPoints);
		sd = ServerUtils.getStandardDeviation(allPoints, mean);
		
		zeileRankings.setFantasyPoints(allPoints);
		zeileRankings.reorderByFantasyPoints();
		
		computeMinimums();
		checkPlayerPool();
		
		allVorps=new ArrayList<Map<Long,Double>>();
		globalVORPs=new HashMap<Long,Double>();
		auctionValues=new HashMap<Long,Double>();
		List<Double> rHitters = new ArrayList<Double>();
		double rMax = Double.NEGATIVE_INFINITY, rMin = Double.POSITIVE_INFINITY;
		for (int i = 0; i < positionsByScarcity.size(); i++){
			String pos = positionsByScarcity.get(i);
			Map<Long, Double> cProj = new HashMap<Long, Double>();
			double rHitter = Double.POSITIVE_INFINITY;
			// Every qualifying eligible player is scored, but only pooled players set the
			// replacement level, so players outside the pool can end up with negative VORP.
			for (int j = 0; j < players.size(); j++){
				FantasyPlayer p = players.get(players.keyAt(j));
				Long cid = p.getFpId();
				if (p==null) continue;

				if (!p.isEligibleAt(sport, eligibility, positionsByScarcity.get(i)))
					continue;
				// DH takes only players whose eligibility is exactly "DH".
				if (positionsByScarcity.get(i).equals("DH") && !p.getEligibility(eligibility).equals("DH"))
					continue;
				if (!p.isInUniverse(sport,universe)) {
					continue;
				}
				if (p.getPosition().equals("P")){
					if (p.getStatOrProjection(sport, 4, source)==null || p.getStatOrProjection(sport, 4, source)<=0)
						continue;
				} else if (p.getStatOrProjection(sport, 21, source)==null || p.getStatOrProjection(sport, 21, source)<=0)
					continue;
					
				double z = (zeileRankings.getFantasyPoints(p)-mean)/sd;
				cProj.put(cid, z);
				if (positionsPools.get(i).contains(cid) && rHitter>z)
					rHitter=z;
			}
			// DH is measured from rMax, which is final here because DH is the last position.
			if (pos.equals("DH")){
				// DH is measured against the highest hitting replacement level
				rHitter=rMax;
			} else if (!pos.equals("SP") && !pos.equals("RP")){
				if (rHitter>rMax) rMax=rHitter;
				if (rHitter<rMin) rMin=rHitter;
			}
			rHitters.add(rHitter);
			allVorps.add(cProj);
		}
		// No one-dollar floor is held back here. With hbp 70: 3120*0.7 = 2184 for hitters and 936
		// for pitchers.
		double batVal = tb*teams, pitVal=0;
		double sumVorpH=0,sumVorpP=0;
		for (int i = 0; i < positionsByScarcity.size(); i++){
			Map<Long, Double> cProj = allVorps.get(i);
			double rHitter = rHitters.get(i);
			for (Long cid:cProj.keySet()) {
				sportCache.getPlayerFromId(cid);
				cProj.put(cid, cProj.get(cid)-rHitter);
			}
		}
		batVal = hbp*batVal/100.0;
		pitVal = tb*teams-batVal;
		// Every player with any positional entry gets a global VORP, but only pooled players add
		// to the sums used as denominators.
		for (int j = 0; j < players.size(); j++){
			FantasyPlayer p = players.get(players.keyAt(j));
			Long cid = p.getFpId();

			Double maxZ = null; 
			for (int i = 0; i < allVorps.size(); i++){
				String pos = positionsByScarcity.get(i);
				if (pos.equals("DH") && !p.getEligibility(eligibility).equals("DH"))
					continue;
				Map<Long, Double> cProj = allVorps.get(i);
				if (cProj.containsKey(cid) && (maxZ==null || maxZ<cProj.get(cid))) maxZ=cProj.get(cid);
			}
			if (maxZ!=null){
				globalVORPs.put(cid, maxZ);
				if (playerPool.contains(cid)){
					if ("P".equals(p.getPosition()))
						sumVorpP+=maxZ;
					else
						sumVorpH+=maxZ;
				}
			}
		}
		
		for (int j = 0; j < players.size(); j++){
			FantasyPlayer p = players.get(players.keyAt(j));
			Long cid = p.getFpId();

			Double maxZ = null; 
			for (int i = 0; i < allVorps.size(); i++){
				String pos = positionsByScarcity.get(i);
				if (pos.equals("DH") && !p.getEligibility(eligibility).equals("DH"))
					continue;
				Map<Long, Double> cProj = allVorps.get(i);
				if (cProj.containsKey(cid) && (maxZ==null || maxZ<cProj.get(cid))) maxZ=cProj.get(cid);
			}
			if (maxZ!=null){
				double sumVorp = "P".equals(p.getPosition()) ? sumVorpP : sumVorpH;
				double posVal = "P".equals(p.getPosition()) ? pitVal : batVal;
				// Values also go to players outside the pool, and negative VORP gives negative
				// dollars.
				auctionValues.put(cid, maxZ/sumVorp*posVal);
			}
		}
		
		// elite values: VORP above the cutoff at the top third of each position pool
		globalEliteValues=new HashMap<Long,Double>();
		allEliteValues=new ArrayList<Map<Long,Double>>();
		for (int i = 0; i < positionsByScarcity.size(); i++){
			if(allVorps.get(i).isEmpty()) continue;
			int cutIndex=positionsPools.get(i).size()/3;
			List<Double> vors = new ArrayList<Double>();
			vors.addAll(allVorps.get(i).values());
			Collections.sort(vors);
			Collections.reverse(vors);
			if (cutIndex>=vors.size()) cutIndex=vors.size()-1;
			double cutOff = vors.get(cutIndex);
			Map<Long, Double> eliteV = new HashMap<Long, Double>();
			for (Long pid:allVorps.get(i).keySet()) {
				eliteV.put(pid, allVorps.get(i).get(pid)-cutOff);
			}
			allEliteValues.add(eliteV);
		}
		for (Long pid:playerPool){
			FantasyPlayer p = sportCache.getPlayerFromId(pid);
			if (p==null) continue;

			
			Double bestV = null;
			for (Map<Long, Double> cElite:allEliteValues){
				if (!cElite.containsKey(pid)) continue;
				if (bestV==null || bestV<cElite.get(pid))
					bestV=cElite.get(pid);
			}
			if (bestV!=null)
				globalEliteValues.put(pid, bestV);
		}
	}

	public double getInflation(){
		return inflation;
	}
	
	/**
	 * Dollar values of pooled players eligible at the position, highest first; a player with no
	 * value counts as 0.
	 */
	public List<Double> getPointsTemplate(String position){
		List<Double> pts = new ArrayList<Double>();
		SportCache sportCache = SportCache.getCache(sport);
		for (Long pid:playerPool){
			FantasyPlayer p = sportCache.getPlayerFromId(pid);
			if (p==null || !p.isEligibleAt(sport, eligibility, position)) continue;
			pts.add(auctionValues.get(pid)!=null ? auctionValues.get(pid) : 0.0);
		}
		Collections.sort(pts);
		Collections.reverse(pts);
		return pts;
	}
	
	/**
	 * df0 rounds to whole numbers, df2 to two decimals.
	 */
	public static final DecimalFormat df0 = new DecimalFormat("#");
	public static final DecimalFormat df2 = new DecimalFormat("0.00");
	/**
	 * When non-null, its non-BN entries halve players who fit none of them and shift the hitter
	 * budget share.
	 */
	protected Collection<String> positionsNeeded; 
	/**
	 * Player id to keeper cost, filled by setKeepers.
	 */
	protected Map<Long, Integer> keeperCost = new HashMap<Long, Integer>();
	
	/**
	 * Builds one HTML table per name, listing pooled, in-universe, non-keeper players eligible at
	 * that name. Each row carries v (rounded dollars) and pts attributes, and the type picks the
	 * columns: raw values, category z-scores, or total score with VORP.
	 */
	public String printValues(String type, String[] tableNames){
		StringBuilder sb = new StringBuilder();
		SportCache sportCache = SportCache.getCache(sport);

		for (String table:tableNames){
			sb.append("<div style='float:left;margin:10px; border:1px solid gray'>");
			sb.append("<table class='ValueTable' id='"+table+"Table'><thead>");
			sb.append("<th>"+table+"</th>");
			
			// "Overall" gets a new list holding hitting then pitching ids, so the shared category
			// lists are not changed.
			List<Integer> cats = table.equals("Overall")  ? new ArrayList<Integer>() : (table.equals("SP") || table.equals("RP") || table.equals("P") ? pitchingCateg : hittingCateg);
			if (table.equals("Overall")){
				cats.addAll(hittingCateg);
				cats.addAll(pitchingCateg);
			}
			if (LOG_RAW_DATA.equals(type) || LOG_SCORES.equals(type)){
				for (int i=0;i<cats.size();i++){
					// A header is written only for ids that SHORT_NAMES covers.
					if (cats.get(i)<ZeileProjections.SHORT_NAMES.length)
						sb.append("<th>"+ZeileProjections.SHORT_NAMES[cats.get(i)]+"</th>");
				}
			} else if (LOG_GLOBAL_SCORE.equals(type)){
				sb.append("<th>Score</th>");
				sb.append("<th>VORP</th>");
			}
			sb.append("<th class='DefaultSortCol AuctionControls'>Value</th>");
			sb.append("</thead><tbody>");
			for (Long pid : playerPool){
				FantasyPlayer p = sportCache.getPlayerFromId(pid);

				if (p==null || isKeeper(pid) || !p.isEligibleAt(sport,eligibility, table) || !p.isInUniverse(sport,universe)) continue;
				Double dollars = getAuctionValue(pid);
				sb.append("<tr pid='"+p.getFpId());
				sb.append("' v='");
				if(dollars == null)
					sb.append("0");
				else sb.append(df0.format(dollars));
				sb.append("' pts='");
				sb.append(df0.format(zeileRankings.getFantasyPoints(p)));
				sb.append("'><td>");
				sb.append(p.toString());
				
				if (LOG_RAW_DATA.equals(type)){
					for (int i=0;i<cats.size();i++){
						sb.append("</td><td class='AlignRight ");
						int out = i;
						// Overall puts hitting columns first. For a pitcher the hitting columns
						// show "-" and a pitching column is shifted back: with 5 hitting
						// categories, column 7 reads the pitcher's index 2.
						if (table.equals("Overall")){
							if ("P".equals(p.getPositions())){
								if (i<hittingCateg.size()){
									// don't show hitting cats on pitchers
									sb.append("'>-");
									continue;
								} else
									out = i-hittingCateg.size();
							} else if (i>=hittingCateg.size()){
								// don't show pitching cats on hitters
								sb.append("'>-");
								continue;
							}
						}
						// Cell class by z-score: above 2 TopTopCategory, above 1 TopCategory,
						// below -2 BottomBottomCategory, below -1 BottomCategory, otherwise none.
						if (playerScores.get(pid)==null || playerScores.get(pid).get(out)==null);
						else if (playerScores.get(pid).get(out)>2) sb.append("TopTopCategory");
						else if (playerScores.get(pid).get(out)>1) sb.append("TopCategory");
						else if (playerScores.get(pid).get(out)<-2) sb.append("BottomBottomCategory");
						else if (playerScores.get(pid).get(out)<-1) sb.append("BottomCategory");
						// Guards against a raw-stat list shorter than the column index.
						if (out<playerRawStats.get(pid).size())
							sb.append("'>" + ZeileProjections.format(playerRawStats.get(pid).get(out),i<cats.size() ? cats.get(i) : -1,false));
						else
							sb.append("'>-");
					}
				} else if (LOG_SCORES.equals(type)){
					for (int i=0;i<cats.size();i++){
						sb.append("</td><td class='AlignRight'>");
						int out = i;
						if (table.equals("Overall")){
							if ("P".equals(p.getPositions())){
								if (i<hittingCateg.size()){
									// don't show hitting cats on pitchers
									continue;
								} else
									out = i-hittingCateg.size();
							} else if (i>=hittingCateg.size()){
								// don't show pitching cats on hitters
								continue;
							}
						}
						if (playerScores.get(pid)!=null && playerScores.get(pid).get(out)!=null){
							sb.append(df2.format(playerScores.get(pid).get(out)));
						}
					}
				} else if (LOG_GLOBAL_SCORE.equals(type)){
					// Score is the unweighted sum of the player's z-scores; the VORP cell prints
					// every positional entry, one after another.
					sb.append("</td><td class='AlignRight'>");
					if (playerScores.get(pid)!=null){
						double score = 0;
						for (Double d : playerScores.get(pid)) if (d!=null) score+=d;
						sb.append(df2.format(score));
					}
					sb.append("</td><td class='AlignRight'>");
					for (Map<Long, Double> cVor : allVorps) {
						if (cVor.containsKey(pid) && cVor.get(pid)!=null)
							sb.append(df2.format(cVor.get(pid)));
					}
				}
				sb.append("</td><td class='AlignRight DollarValue AuctionControls'>");
				if (isKeeper(pid)){
					sb.append("KPR");
				} else if (dollars == null)
					sb.append("No projections");
				else
					sb.append("$" + df0.format(dollars));
				sb.append("</td></tr>");
			}
			sb.append("</tbody></table>");
			sb.append("</div>");
		}
		return sb.toString();
	}
	
	/**
	 * Does nothing once a pool exists. Pass one walks positions in scarcity order, taking ranked,
	 * eligible, in-universe players not yet pooled until a pool holds floor(teams*minimum): 12
	 * teams at a 1B minimum of 1.667 gives 20. Pass two tops up hitters to h*teams and pitchers to
	 * p*teams, placing each at his first eligible position.
	 */
	protected void checkPlayerPool(){
		if (!playerPool.isEmpty()) return;
		SportCache sportCache = SportCache.getCache(sport);
		int pitchers = 0, hitters = 0;
		int minPitchers = p*this.teams; 
		int minHitters = h*this.teams;
		
		for (int i = 0; i < POSITIONS_BY_SCARCITY.size(); i++){
			positionsPools.add(new ArrayList<Long>());
			for (Long pid : zeileRankings.getPlayerIDs()){
				// Checked before each player, so the scan stops as soon as the pool is full.
				if (positionsPools.get(i).size()>=(int)(this.teams*getPositionMinimum(POSITIONS_BY_SCARCITY.get(i))))
					break;
				FantasyPlayer p = sportCache.getPlayerFromId(pid);
				if (p==null || !p.isEligibleAt(sport, eligibility, POSITIONS_BY_SCARCITY.get(i))) continue;
				if (playerPool.contains(pid)) continue;
				if (!p.isInUniverse(sport,universe)) {
					continue;
				}
				
				// Only players whose eligibility is exactly "DH" go into the DH pool.
				if (POSITIONS_BY_SCARCITY.get(i).equals("DH") && !p.getEligibility(this.eligibility).equals("DH"))
					continue;
				
				positionsPools.get(i).add(pid);
				playerPool.add(pid);
				if ("P".equals(p.getPositions()))
					pitchers++;
				else
					hitters++;
			}
		}
		// Players eligible at no listed position are never added in this pass.
		for (Long pid : zeileRankings.getPlayerIDs()){
			FantasyPlayer p = sportCache.getPlayerFromId(pid);
			if (p==null || playerPool.contains(pid)) continue;
			if ("P".equals(p.getPositions())){
				if (pitchers>=minPitchers)
					continue;
			} else if (hitters>=minHitters)
				continue;
			
			for (int j = 0; j < POSITIONS_BY_SCARCITY.size(); j++){
				if (!p.isEligibleAt(sport, eligibility, POSITIONS_BY_SCARCITY.get(j))) continue;
				if (!p.isInUniverse(sport,universe)) {
					continue;
				}
				positionsPools.get(j).add(pid);
				playerPool.add(pid);
				if ("P".equals(p.getPositions()))
					pitchers++;
				else
					hitters++;
				break;
			}
		}
	}
	
	public void setTeams(int teams) {
		this.teams = teams;
	}

	/**
	 * Percentage of the budget for hitters, e.g. 70 for 70%.
	 */
	public void setHbp(int halfPercent) {
		this.hbp = halfPercent;
	}

	/**
	 * computeMinimums resets h and p, so values set here are replaced on the next process() or
	 * processPoints().
	 */
	public void setH(int h) {
		this.h = h;		
	}

	public void setP(int p) {
		this.p = p;		
	}
	
	public int getH(){ return h;}
	public int getP(){ return p;}

	public void setTb(int t){
		tb = t;
	}
	
	public int getTeams(){
		return this.teams;
	}
	
	public int getTb(){
		return tb;
	}

	public void setEligibility(int eligibility) {
		this.eligibility = eligibility;
	}

	public void setUniverse(int universe) {
		this.universe = universe;
	}

	public int getEligibility(){ return this.eligibility;}
	public int getUniverse(){ return this.universe;}

	/**
	 * computeMinimums rebuilds the whole map, which replaces values set here.
	 */
	public void setPositionMinimum(String pos, double val) {
		positionMinimums.put(pos, val);
	}
	
	/**
	 * 0 for positions with no entry.
	 */
	public double getPositionMinimum(String pos) {
		return positionMinimums.get(pos)!=null ? positionMinimums.get(pos) : 0;
	}
	
	public void setPositionCount(String pos, int val) {
		positionCounts.put(pos, val);
	}
	
	/**
	 * 0 for slot names never set.
	 */
	public int getPositionCount(String pos) {
		return positionCounts.get(pos)!=null ? positionCounts.get(pos) : 0;
	}

	/**
	 * Sorts each numeric id into hitting or pitching with weight 1.0. Non-numeric entries are
	 * skipped and duplicates are kept. Scores are built once, so this must run before the first
	 * process().
	 */
	public void setScoringCategories(String[] categories) {
		hittingCateg = new ArrayList<Integer>();
		pitchingCateg = new ArrayList<Integer>();
		hittingCategFactors = new ArrayList<Double>();
		pitchingCategFactors = new ArrayList<Double>();
		for (String cat:categories) {
			try {
				int c = Integer.valueOf(cat);
				if (ZeileProjections.isBattingCategory(c)) {
					hittingCateg.add(Integer.valueOf(c));
					hittingCategFactors.add(1.0);
				}
				else {
					pitchingCateg.add(Integer.valueOf(c));
					pitchingCategFactors.add(1.0);
				}
			} catch (NumberFormatException e) {}
		}
	}

	public List<Integer> getHittingCateg() {
		return hittingCateg;
	}

	public List<Integer> getPitchingCateg() {
		return pitchingCateg;
	}
	
	/**
	 * 0 for players with no value.
	 */
	public double getAuctionValue(Long pid) {
		return auctionValues.get(pid) !=null ? auctionValues.get(pid) : 0;
	}
	
	public double getKeeperCost(Long pid) {
		return keeperCost.get(pid) !=null ? keeperCost.get(pid) : 0;
	}

	/**
	 * A missing or NaN value reads as 0.
	 */
	public double getVORP(Long pid) {
		return globalVORPs.get(pid)!=null && !Double.isNaN(globalVORPs.get(pid)) ? globalVORPs.get(pid) : 0;
	}

	public double getEliteValue(Long pid) {
		return globalEliteValues.get(pid)!=null && !Double.isNaN(globalEliteValues.get(pid)) ? globalEliteValues.get(pid) : 0;
	}

	public void setKeeperInflation(boolean use) {
		useKeeperInflation=use;
	}
	
	/**
	 * Entries are split by ";" and fields by ",". Field 1 is the player id and field 4 the cost,
	 * which is 0 when there are fewer than 5 fields: "x,123,a,b,15" maps 123 to 15. Entries with
	 * fewer than 2 fields are ignored, and a non-numeric id or cost throws NumberFormatException.
	 */
	public void setKeepers(String keeperString){
		keeperCost = new HashMap<Long, Integer>();
		for (String kS:keeperString.split(";")){
			String[] kSplit = kS.split(",");
			if (kSplit.length>1){
				Long pid = Long.valueOf(kSplit[1]);
				if (kSplit.length>=5)
					keeperCost.put(pid, Integer.valueOf(kSplit[4]));
				else
					keeperCost.put(pid, 0);
			}
		}
	}

	public boolean isKeeper(Long pid) {
		return keeperCost.containsKey(pid);
	}
	
	public int getKeeperCount(){
		return keeperCost.size();
	}

	public double getTotalKeeperCost() {
		double sum = 0;
		for (Long pid : keeperCost.keySet()) sum+=keeperCost.get(pid);
		return sum;
	}

	/**
	 * Pairs of "count,position" separated by ";": "2,C;5,OF" gives C 2 and OF 5. Entries without
	 * exactly two fields are ignored, and null or empty input leaves the map empty.
	 */
	public void setPosMax(String posMax) {
		positionMaximums = new HashMap<String, Integer>();
		if (posMax==null || "".equals(posMax)) return;
		for (String maxString:posMax.split(";")){
			String[] maxSplit = maxString.split(",");
			if (maxSplit.length==2){
				String pos = maxSplit[1];
				int max = Integer.valueOf(maxSplit[0]);
				positionMaximums.put(pos, max);
			}
		}
	}
	
	/**
	 * -1 means no maximum was set for the position.
	 */
	public int getPositionMaximum(String pos) {
		return positionMaximums.containsKey(pos) ? positionMaximums.get(pos) : -1;
	}

	/**
	 * A non-null league switches process() to points mode.
	 */
	public void setPointsLeague(CustomScoringSettings pointsLeague2) {
		pointsLeague = pointsLeague2;
	}
	
	public CustomScoringSettings getPointsLeague() {
		return pointsLeague;
	}
}
