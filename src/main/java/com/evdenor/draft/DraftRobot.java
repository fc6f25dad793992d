/*
 * Models one team's drafting robot and how its roster fills up. create picks a sport-specific
 * subclass. The constructor fixes the roster slots. needsPlayerAs and addPlayer keep the players
 * and slots lists aligned by index, and can shift a starter to another open slot so a newcomer can
 * take its place. performPick looks for a pick in a fixed order: subclass hooks first, then the
 * ranking list for starters, then bench choices, then a retry when quickDraft is set.
 * aggregateProjections turns the drafted players into team projection values and point totals
 * under three fixed weightings plus an optional custom one.
 */
package com.evdenor.draft;

import android.content.ContextWrapper;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.ZeileProjections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public abstract class DraftRobot {

	private static final Logger log = Logger.getLogger(DraftRobot.class
			.getName());

	/**
	 * Roster slot names in league order, with "+" rewritten as "/" so a combined slot such as
	 * "RB/WR" can be split on "/".
	 */
	protected List<String> rosterPositions = new ArrayList<>();
	/**
	 * Slots still open, in scan order. A slot name repeats once per open copy, and one copy is
	 * removed each time a slot is filled.
	 */
	protected List<String> emptyPositions = new ArrayList<>();
	/**
	 * Drafted player IDs in pick order. Entry i sits in slot slots.get(i), so every change must
	 * update both lists at the same index.
	 */
	protected List<Long> players = new ArrayList<>();
	protected List<String> slots = new ArrayList<>();
	/**
	 * Starter count per position. A slot covering n positions adds 1/n to each of them, and bench
	 * slots are counted under "BN".
	 */
	protected Map<String, Double> posStarters = new HashMap<>();
	/**
	 * Drafted players counted by primary position only, which is what getVorpDiscount reads.
	 */
	protected Map<String, Integer> playerByPosition = new HashMap<>();
	/**
	 * Positions whose ADP checkPlayerADP enforces. A player at any other position always passes.
	 */
	protected List<String> positionsToCheckADP = new ArrayList<>();

	/**
	 * Per-position caps parsed by setPosMax. getPositionMaximum reports -1 for a position with no
	 * entry.
	 */
	private Map<String, Integer> positionMaximums = new HashMap<>();
	/**
	 * Cached result of ZeileProjections.getTeamValues. aggregateProjections recomputes it unless
	 * told not to reset.
	 */
	private List<Double> zeileProj;
	public int teamId;
	private String name;
	protected DraftRankings rankings;
	protected String sport;
	protected int eligibilityRule;
	protected int universe;
	private String templateCode;
	private Double totalPointsYahoo;
	private Double totalPointsESPN;
	private Double totalPointsCBS;
	private Double totalPointsCustom;
	private CustomScoringSettings customScoringDraft;
	public int rounds;
	public int i;


	/**
	 * The default cap is Integer.MAX_VALUE, so checkPlayerADP never rejects a player until a
	 * subclass lowers it.
	 */
	protected int getMaxAdpAllowed(int pick, boolean quickDraft) {
		return Integer.MAX_VALUE;
	}


	/**
	 * Returning null makes performPick skip straight to its walk down the ranking list.
	 */
	protected FantasyPlayer findPlayerAtMajorPosition(Set<Long> picks, SportCache sportCache, int pick, int numPlayers, int maxAdpAllowed, Map<String, Integer> posCount) {
		return null;
	}


	/**
	 * Returning null keeps the ranked player that performPick is considering.
	 */
	protected FantasyPlayer findBetterPlayer(FantasyPlayer player, Map<String, Integer> posCount, boolean quickDraft, List<Long> availablePlayers, int pick, int round, int totalRounds, String pos, String slot, Set<Long> picks, int numPicks) {
		return null;
	}


	/**
	 * Returning null makes performPick take the first eligible ranked player for the bench.
	 */
	protected FantasyPlayer findBenchPlayer(Map<String, Integer> posCount, boolean quickDraft, List<Long> availablePlayers, int pick, int round, int totalRounds, Set<Long> picks, int numPicks, Map<String, Double> posChoices, int lastPick) {
		return null;
	}


	/**
	 * A true result keeps performPick from filling that position. The default blocks nothing.
	 */
	protected boolean blockPosition(Map<String, Integer> posCount, boolean quickDraft, List<Long> availablePlayers, int pick, int round, int totalRounds, String pos) {
		return false;
	}


	/**
	 * When true, needsPlayerAs and addPlayer may shift a seated starter into another open slot to
	 * make room.
	 */
	protected boolean shouldMoveStarters() {
		return true;
	}


	/**
	 * Only "nfl", "mlb" and "nba" are recognised, and any other sport string yields null. The NBA
	 * robot gets neither eligibilityRule, universe nor rounds.
	 */
	public static DraftRobot create(int teamId, String team, DraftRankings rankings, String sport, List<String> rosterPositions, int eligibilityRule, int universe, int rounds) {
		if("nfl".equals(sport)) {
			return new DraftRobotNFL(teamId, team, rankings, rosterPositions, rounds);
		} else if ("mlb".equals(sport)) {
			return new DraftRobotMLB(teamId, team, rankings, rosterPositions, eligibilityRule, universe,rounds);
		} else if ("nba".equals(sport)) {
			return new DraftRobotNBA(teamId, team, rankings, rosterPositions);
		} else {
			return null;
		}
	}


	/**
	 * Numbers runs of identical adjacent non-bench slots. For example, [QB,RB,RB,WR,BN,BN] becomes
	 * [QB,RB1,RB2,WR,BN,BN]. Repeats that are not next to each other, such as [RB,WR,RB], stay
	 * unchanged. Every position adds exactly one entry, so ret.set(i - 1) rewrites the previous
	 * position's entry.
	 */
	public static List<String> organizePositions(List<String> positions) {
		List<String> ret = new ArrayList<>();
		String lastPos = "";
		int counter = 1;
		for(int i = 0; i < positions.size(); i++) {
			// The counter only grows while the same name repeats. Any other name resets it to 1
			// and becomes the new lastPos.
			if(lastPos.equals(positions.get(i)) && !"BN".equalsIgnoreCase(positions.get(i))) {
				if(counter == 1) {
					if(i > 0) {
						// The first element of a run was added unnumbered, so it is renamed to
						// "...1" once the second copy shows up.
						ret.set(i - 1, positions.get(i)+counter);
					}
				}
				counter++;
				ret.add(positions.get(i) + counter);
			} else {
				ret.add(positions.get(i));
				lastPos = positions.get(i);
				counter = 1;
			}
		}
		
		return ret;
	}


	/**
	 * Lays out players in roster order by replaying them through a throwaway robot built by
	 * create. The result has one entry per roster slot, holding -1 while empty, followed by any
	 * players that found no free slot. Players may be given as Long IDs or FantasyPlayer objects.
	 * Other objects, and IDs the cache can't resolve, are skipped.
	 */
	public static List<Long> organizeTeam2(List<String> roster, Collection players, SportCache sportCache, String sport, int eligibilityRule) {
		// Slot names not yet taken in result. A used entry becomes "" so the next player with the
		// same slot name lands at the next copy.
		List<String> fits = new ArrayList<>();
		List<Long> result = new ArrayList<>();
		for(int i = 0; i < roster.size(); i++)
			result.add(new Long(-1));
		for(String s : roster)
			fits.add(s.replaceAll("\\+", "/"));

		DraftRobot filler = DraftRobot.create(-1, "", null, sport, roster, eligibilityRule, 0, -1);

		for(Object o : players) {
			FantasyPlayer fp = null;

			if(o instanceof Long)
				fp = sportCache.getPlayerFromId((Long)o);
			else if(o instanceof FantasyPlayer)
				fp = (FantasyPlayer)o;

			String slot = null;
			if(fp == null)
				continue;
			slot = filler.needsPlayerAs(fp);
			if(slot == null)
				slot = "BN";
			// Snapshot of slot assignments, used after addPlayer to spot starters that were moved
			// to make room.
			List<String> before = new ArrayList<>(filler.slots);
			filler.addPlayer(fp, slot);
			// A starter moved by the filler leaves its old slot and takes its new one.
			for(int j = 0; j < before.size(); j++) {
				if(!before.get(j).equals(filler.slots.get(j))) {
					int k = result.indexOf(filler.players.get(j));
					if(k >= 0 && k < roster.size()) {
						fits.set(k, before.get(j));
						result.set(k, new Long(-1));
						int n = fits.indexOf(filler.slots.get(j));
						if(n >= 0) {
							fits.set(n, "");
							result.set(n, filler.players.get(j));
						} else {
							// The moved player's new slot name has no free entry left, so it goes
							// past the end with the overflow players.
							result.add(filler.players.get(j));
						}
					}
				}
			}
			int i = fits.indexOf(slot);
			if(i >= 0) {
				fits.set(i, "");
				result.set(i, fp.getFpId());
			} else {
				result.add(fp.getFpId());
			}
		}

		return result;
	}

	/**
	 * The rules for posStarters are under its field. For example, [QB,RB,RB,WR,RB+WR+TE,BN] gives
	 * QB 1, RB about 2.33, WR about 1.33, TE about 0.33 and BN 1.
	 */
	protected DraftRobot(int teamId, String team, DraftRankings rankings, String sport, List<String> rosterPositions, int eligibilityRule, int universe) {
		this.teamId = teamId;
		this.name = team;
		this.rankings = rankings;
		this.sport = sport;
		this.eligibilityRule = eligibilityRule;
		this.universe = universe;
		for(String s : rosterPositions) {
			this.rosterPositions.add(s.replaceAll("\\+", "/"));
			this.emptyPositions.add(s.replaceAll("\\+", "/"));

		}

		for(String p : this.rosterPositions) {
			String pos = p;
			// An "IDP" slot is counted as one third each of DL, LB and DB.
			if(pos.equals("IDP"))
				pos = "DL/LB/DB";

			if(pos.contains("/")) {
				for(String s : pos.split("/")) {
					if(posStarters.containsKey(s)) {
						posStarters.put(s, posStarters.get(s) + 1.0 / (pos.split("/").length));
					} else {
						posStarters.put(s, 1.0 / (pos.split("/").length));
					}
				}
			} else {
				if(posStarters.containsKey(pos)) {
					posStarters.put(pos, posStarters.get(pos) + 1);
				} else {
					posStarters.put(pos, 1.0);
				}
			}

		}
	}

	/**
	 * Nothing changes when order is null. Otherwise the template code is stored, and rankings, if
	 * present, are replaced by a reordered copy.
	 */
	public void setTemplate(String template, String[] order) {
		if(order != null) {
			this.templateCode = template;
			if(rankings != null) {
				rankings = rankings.reorderQBsWithTemplate(order);
			}
		}
	}

	public void setCustomScoring(CustomScoringSettings settings, List<DraftRankings> tierRankings, boolean sim, ContextWrapper context) {
		setCustomScoring(settings, sim, context);
		// Runs after the overload above, so the custom-scoring settings are in place before the
		// rankings are back-filled from tierRankings.
		if(rankings != null)
			rankings = rankings.backFill(tierRankings);

	}

	public void setCustomScoring(CustomScoringSettings settings, boolean sim, ContextWrapper context) {
		customScoringDraft = settings;
		// With custom scoring set, the list is cleared, which makes checkPlayerADP accept every
		// player. A new list is assigned, so copies made earlier by copyWithRankings keep the old
		// one.
		if(customScoringDraft != null)
			positionsToCheckADP = new ArrayList<>();
	}

	public CustomScoringSettings getCustomScoringDraft() {
		return customScoringDraft;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public String needsPlayerAs(FantasyPlayer player) {
		return needsPlayerAs(player, true);
	}

	/**
	 * Picks the slot a new player should take. The first open slot he is eligible for wins, unless
	 * it is "BN". His own primary position is used if it is still open. Failing both, and when
	 * includeStarters and shouldMoveStarters allow it, a filled starter slot is returned if its
	 * current occupant could move to some open non-bench slot. Returns null when nothing fits.
	 */
	public String needsPlayerAs(FantasyPlayer player, boolean includeStarters) {
		String pos = null;
		if (player == null)
			return null;

		for(String s : emptyPositions) {
			if(player.isEligibleAt(sport, eligibilityRule, s)) {
				if(!s.equals("BN"))
					return s;
				pos = s;
				break;
			}
		}
		// Only reached when the scan found nothing or only a bench slot, so an open primary
		// position is preferred over the bench.
		if(emptyPositions.contains(player.getPosition()))
			pos = player.getPosition();

		if(pos == null || pos.equals("BN")) {
			if(includeStarters && shouldMoveStarters()) {
				// A filled starter slot can be taken if its current player fits a starter slot elsewhere
				for(String s : rosterPositions) {
					if(s.equals("BN"))
						continue;
					if(!emptyPositions.contains(s) && player.isEligibleAt(sport, eligibilityRule, s)) {
						SportCache sportCache = SportCache.getCache(sport);
						for(int i = 0; i < slots.size() && i < players.size(); i++) {
							if(slots.get(i).equals(s)) {
								FantasyPlayer fp = sportCache.getPlayerFromId(players.get(i));
								if(fp != null) {
									// includeStarters is false here, so the occupant's check looks
									// only at open slots and never chains into further moves.
									String newPos = needsPlayerAs(fp, false);
									if(newPos != null && !newPos.equals("BN")) {
										return s;
									}
								}
							}
						}
					}
				}
			}
		}


		return pos;
	}

	public boolean addPlayer(FantasyPlayer player) {
		return addPlayer(player, needsPlayerAs(player));
	}

	/**
	 * Adds the player and claims a slot for him. When the slot is open, one copy is removed from
	 * emptyPositions. When it is a filled starter slot, an occupant who fits another non-bench
	 * slot is moved there and the newcomer takes his place. Otherwise the newcomer goes to the
	 * bench, using up an open "BN" if one is left. Returns false, changing nothing, for null or
	 * for a player already on the team.
	 */
	public boolean addPlayer(FantasyPlayer player, String slot) {
		int eIndex;
		boolean overwritePosition = false;

		if(slot == null)
			slot = "BN";

		if(player == null || players.contains(player.getFpId())) {
			return false;
		}

		// The ID is added before the slot is worked out, so a moved occupant's index i still lines
		// up between players and slots.
		players.add(player.getFpId());

		if(playerByPosition.containsKey(player.getPosition())) {
			playerByPosition.put(player.getPosition(), playerByPosition.get(player.getPosition()) + 1);
		} else {
			playerByPosition.put(player.getPosition(), 1);
		}

		eIndex = emptyPositions.indexOf(slot);
		if(eIndex < 0) {
			String sl = slot;
			overwritePosition = true;
			if(shouldMoveStarters() && !slot.equals("BN")) {
				SportCache sportCache = SportCache.getCache(sport);
				for (int i = 0; i < slots.size() && i < players.size(); i++) {
					if(slots.get(i).equals(slot)) {
						FantasyPlayer fp = sportCache.getPlayerFromId(players.get(i));
						if(fp != null) {
							String newPos = needsPlayerAs(fp);
							if(newPos != null && !newPos.equals("BN") && !newPos.equals(slot)) {
								sl = newPos;
								eIndex = emptyPositions.indexOf(sl);
								// Pairing: the newcomer's entry at the end of slots gets the
								// contested slot, and the occupant at index i is moved to sl.
								slots.add(slot);
								slots.set(i, sl);
								overwritePosition = false;
								break;
							}
						}
					}
				}
			}
			if(overwritePosition) {
				// With no open bench slot, indexOf gives -1 and nothing is removed, so the bench
				// can grow past its size.
				eIndex = emptyPositions.indexOf("BN");
				slots.add("BN");
			}
		} else {
			slots.add(slot);
		}

		if(eIndex >= 0)
			emptyPositions.remove(eIndex);

		return true;
	}

	/**
	 * A freed starter slot is appended to the end of emptyPositions, so needsPlayerAs checks it
	 * after the slots that were already open. A player not on the team returns false and leaves
	 * everything unchanged.
	 */
	public boolean removePlayer(FantasyPlayer player) {

		int i = players.indexOf(player.getFpId());
		if (i == -1)
			return false;

		String slot = slots.get(i);
		if (!slot.equals("BN"))
			emptyPositions.add(slot);

		players.remove(i);
		slots.remove(i);

		if(playerByPosition.containsKey(player.getPosition())) {
			playerByPosition.put(player.getPosition(), playerByPosition.get(player.getPosition()) - 1);
		} 

		return true;
	}

	/**
	 * Discount grows with how many players of this primary position are already drafted, measured
	 * against twice the starter count, rounded down. For an RB with 2.33 starters the threshold is
	 * 4: fewer than 4 gives 0.0, 4 gives 0.5, 5 gives 0.75 and 6 or more gives 0.95. QB uses one
	 * less, so with 1 starter the results are 0, 1, 2 and 3+ giving 0.0, 0.25, 0.75 and 0.95.
	 */
	public double getVorpDiscount(String position) {
		int origin = 0;
		if(playerByPosition.containsKey(position)) {
			origin = playerByPosition.get(position);
		}
		int threshold = (int) (getStarters(position) * 2.0);
		if(position.equals("QB")) {
			threshold--;
			if(origin < threshold)
				return 0.0;
			if(origin == threshold)
				return 0.25;
			if(origin == threshold + 1)
				return 0.75;
			return 0.95;
		} else {
			if(origin < threshold)
				return 0.0;
			if(origin == threshold)
				return 0.5;
			if(origin == threshold + 1)
				return 0.75;
			return 0.95;
		}
	}

	/**
	 * Joins the slots in pick order with commas, for example "QB,RB,BN", with no trailing comma.
	 */
	public String getSlots() {
		String ret = "";

		for(String s : slots) {
			if(!ret.isEmpty()) {
				ret += ",";
			}
			ret += s;
		}

		return ret;
	}

	public List<Long> organizeTeam(SportCache sportCache) {
		return organizeTeam(sportCache, players);
	}

	/**
	 * Slots are read from this robot by index, so the given list must not be longer than slots.
	 * Each player takes the first unused roster index with his slot name, and the rest are
	 * appended. For example, roster [QB,RB,RB,BN] with slots [RB,QB,BN,RB] for players [a,b,c,d]
	 * gives [b,a,d,c].
	 */
	public List<Long> organizeTeam(SportCache sportCache, List<Long> players) {
		List<String> fits = new ArrayList<>();
		List<Long> result = new ArrayList<>();
		for(int i = 0; i < rosterPositions.size(); i++)
			result.add(new Long(-1));
		fits.addAll(rosterPositions);

		for(int i = 0; i < players.size(); i++) {
			String slot = slots.get(i);
			int idx = fits.indexOf(slot);
			if(idx >= 0) {
				fits.set(idx, "");
				result.set(idx, players.get(i));
			} else {
				result.add(players.get(i));
			}
		}

		return result;
	}


	/**
	 * Rebuilds all slot state from scratch by re-adding the players best-ranked first, so
	 * higher-ranked players claim starting slots before lower ones. IDs the cache can't resolve
	 * are dropped from players. Nothing happens without rankings.
	 */
	public void reorderPlayers(SportCache sportCache) {
		if(rankings == null)
			return;
		slots = new ArrayList<>();
		emptyPositions = new ArrayList<>();
		emptyPositions.addAll(rosterPositions);

		playerByPosition = new HashMap<>();

		Collections.sort(players, new Comparator<Long>() {
			@Override
			public int compare(Long o1, Long o2) {
				// Players missing from the ranking list, or null, sort after every ranked player
				// and tie among themselves.
				if (o1 == null || !rankings.getPlayerIDs().contains(o1)) {
					if (o2 == null || !rankings.getPlayerIDs().contains(o2))
						return 0;
					else
						return 1;
				} else if (o2 == null || !rankings.getPlayerIDs().contains(o2)) {
					return -1;
				}
				return rankings.getPlayerIDs().indexOf(o1) - rankings.getPlayerIDs().indexOf(o2);
			}
		});

		List<Long> tempPlayers = new ArrayList<>();
		tempPlayers.addAll(players);
		players = new ArrayList<>();

		for (Long id : tempPlayers) {
			FantasyPlayer fp = sportCache.getPlayerFromId(id);
			if (fp != null) {
				String slot = needsPlayerAs(fp);
				if (slot == null)
					slot = "BN";
				addPlayer(fp, slot);
			}
		}
	}


	/**
	 * Chooses and records one pick for this team, returning its ID, or -1 if nothing was found.
	 * Only players and slots are updated, and takenIDs is only read, so the caller must record the
	 * returned ID there.
	 */
	public long performPick(Set<Long> takenIDs, SportCache sportCache, int pick, int totalPicks, List<Long> playerSlots, int round, ScheduledDraft draft, boolean quickDraft) {
		if(rankings == null) {
			return -1;
		}
		// Counts picks made so far across the whole draft. This count is what the ADP cap and the
		// hooks receive.
		int numPicks = takenIDs.size();
		boolean needPlayer = false;
		int maxADP = getMaxAdpAllowed(numPicks, quickDraft);

		// Without a draft, the remaining rounds are totalPicks - pick + 1. With one, they are this
		// team's roster total minus players already held, or 0 if the draft has no entry for the
		// team.
		int totalRounds = totalPicks - pick + 1;
		if(draft != null) {
			if(draft.getTotalPlayerCountMap().containsKey(getTeamId())) {
				totalRounds = draft.getTotalPlayerCountMap().get(getTeamId()) - players.size();
			} else {
				totalRounds = 0;
			}
		}

		Map<String, Integer> posCount = new HashMap<>();
		Map<String, Double> posChoices = new HashMap<>();

		int count = 0;
		for(Long l : players) {
			FantasyPlayer fp = sportCache.getPlayerFromId(l);
			count++;
			// Earlier picks weigh more in posChoices: the 1st player adds 100, the 2nd about 70.7
			// and the 4th 50 for each position he is eligible at.
			double weight = 100.0 / Math.sqrt(count);

			for(String pos : posStarters.keySet()) {
				if(fp == null)
					continue;
				if(fp.isEligibleAt(sport, eligibilityRule, pos)) {
					if(posCount.containsKey(pos)) {
						posCount.put(pos, posCount.get(pos) + 1);
						posChoices.put(pos, posChoices.get(pos) + weight);
					} else {
						posCount.put(pos, 1);
						posChoices.put(pos, weight);
					}
				}
			}
		}

		// A starter is still wanted only if some open non-bench slot is not blocked by
		// blockPosition.
		for(String e : emptyPositions) {
			if(e.equals("BN"))
				continue;
			if(!blockPosition(posCount, quickDraft, playerSlots, pick, round, totalRounds, e)) {
				needPlayer = true;
				break;
			}
		}

		if(needPlayer) {
			FantasyPlayer fp = findPlayerAtMajorPosition(takenIDs, sportCache, pick, numPicks, maxADP, posCount);
			if(fp != null) {
				String sl = needsPlayerAs(fp);
				if(sl != null) {
					if(addPlayer(fp, sl)) {
						return fp.getFpId();
					}
				}
			}

			// Walks the rankings best-first, skipping taken players, those outside the universe or
			// over the ADP cap, and those whose primary position is blocked.
			for (int i = 0; i < rankings.getPlayerIDs().size(); i++) {
				long l = rankings.getPlayerIDs().get(i);
				if (!takenIDs.contains(l)) {
					FantasyPlayer fp0 = sportCache.getPlayerFromId(l);
					if (fp0 == null) {
						log.info("player is null for " + l);
					} else if (fp0.isInUniverse(sport, universe) && checkPlayerADP(fp0, numPicks, maxADP)) {
						if (!blockPosition(posCount, quickDraft, playerSlots, pick, round, totalRounds, fp0.getPosition())) {
							String pos = needsPlayerAs(fp0);

							// Have them wait for MLB
							if ("mlb".equals(sport) && "Util".equalsIgnoreCase(pos) && pick <= 6) {
								for(String s : emptyPositions) {
									if(!s.equalsIgnoreCase("Util") && !s.equalsIgnoreCase("BN")) {
										break;
									}
								}
								// Always reached for such a player, so he is passed over for this
								// pick.
								continue;
							}

							fp = findBetterPlayer(fp0, posCount, quickDraft, playerSlots, pick, round, totalRounds, fp0.getPosition(), pos, takenIDs, numPicks);

							if(fp != null) {
								if(sport.equals("nfl") && pos.equals("TE")) {
									// For an NFL TE slot, the better player is added even when
									// needsPlayerAs gives null, which addPlayer treats as the
									// bench.
									if(addPlayer(fp, needsPlayerAs(fp))) {
										return fp.getFpId();
									}
								} else {
									String betterPos = needsPlayerAs(fp);
									if(betterPos != null && addPlayer(fp, betterPos)) {
										return fp.getFpId();
									}
								}
							}

							// The ranked player himself is only taken for a real starting slot.
							// Bench picks are left to the steps below.
							if(pos != null && !pos.equals("BN")) {
								if (addPlayer(fp0, pos)) {
									return l;
								}
							}
						}
					}
				}
			}
		}
		// totalPicks is passed as the lastPick argument.
		FantasyPlayer fp = findBenchPlayer(posCount, quickDraft, playerSlots, pick, round, totalRounds, takenIDs, numPicks, posChoices, totalPicks);
		if(fp != null) {
			if(addPlayer(fp, needsPlayerAs(fp))) {
				return fp.getFpId();
			}
		}

		// Takes the best eligible ranked player for the bench. DST and K are excluded here and can
		// only be picked in the quickDraft fallback.
		for(Long l : rankings.getPlayerIDs()) {
			if (!takenIDs.contains(l)) {
				FantasyPlayer fp0 = sportCache.getPlayerFromId(l);
				if (fp0 == null) {
					log.info("player is null for " + l);
				} else if(checkPlayerADP(fp0, numPicks, maxADP) && fp0.isInUniverse(sport, universe) && !"DST".equalsIgnoreCase(fp0.getPosition()) && !"K".equalsIgnoreCase(fp0.getPosition())) {
					if(!blockPosition(posCount, quickDraft, playerSlots, pick, round, totalRounds, fp0.getPosition())) {
						if(addPlayer(fp0, "BN")) {
							return l;
						}
					}
				}
			}
		}

		if(quickDraft) {
			// First, retry the whole pick with the flag cleared
			long l = performPick(takenIDs, sportCache, pick, totalPicks, playerSlots, round, draft, false);

			if(l > 0) {
				return l;
			}

			// Second, pick an additional Defense/Kicker at any point.
			if(sport.equals("nfl")) {
				for(Long pl : rankings.getPlayerIDs()) {
					if (!takenIDs.contains(pl)) {
						FantasyPlayer fp0 = sportCache.getPlayerFromId(pl);
						if (fp0 == null) {
							log.info("player is null for " + pl);
						} else if(checkPlayerADP(fp0, numPicks, maxADP) && fp0.isInUniverse(sport, universe)) {
							if ("DST".equalsIgnoreCase(fp0.getPosition()) || "K".equalsIgnoreCase(fp0.getPosition())) {
								if(addPlayer(fp0, "BN")) {
									return pl;
								}
							}
						}
					}
				}
			}

		}

		return -1;
	}

	/**
	 * A player is rejected only when maxADP is positive, his position is in positionsToCheckADP,
	 * and his ADP exceeds maxADP. A missing or non-positive ADP counts as 250, so with a cap of
	 * 100 such a player fails, while with a cap of 300 he passes.
	 */
	protected boolean checkPlayerADP(FantasyPlayer fp0, int numPicks, int maxADP) {
		if (fp0 == null) return false;

		int adp = 250;
		if(maxADP > 0 && positionsToCheckADP.contains(fp0.getPosition())) {
			adp = SportCache.getPlayerADP(fp0.getFpId(), rankings.getScoring());
			if(adp <= 0)
				adp = 250;
			if (adp > maxADP)
				return false;
		}
		return true;
	}

	public int getTeamId() {
		return teamId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Long> getPlayers() {
		return players;
	}

	/**
	 * The list is copied, but slots and emptyPositions are not updated here. reorderPlayers
	 * rebuilds them from this list.
	 */
	public void setPlayers(List<Long> players) {
		this.players = new ArrayList<>();
		this.players.addAll(players);
	}


	public DraftRankings getRankings() {
		return rankings;
	}


	/**
	 * The copy is built with an empty roster and then gets copies of the roster, slot and pick
	 * lists. posStarters and positionsToCheckADP are shared with this robot, not copied.
	 * playerByPosition, the template, custom scoring and projections are not carried over.
	 */
	public DraftRobot copyWithRankings(DraftRankings rankings) {
		DraftRobot ret = DraftRobot.create(this.teamId, this.name, rankings, this.sport, new ArrayList<String>(), this.eligibilityRule, this.universe, this.rounds);

		ret.rosterPositions = new ArrayList<>();
		ret.rosterPositions.addAll(rosterPositions);
		ret.emptyPositions = new ArrayList<>();
		ret.emptyPositions.addAll(emptyPositions);
		ret.players = new ArrayList<>();
		ret.players.addAll(players);
		ret.slots = new ArrayList<>();
		ret.slots.addAll(slots);
		ret.posStarters = posStarters;
		ret.positionsToCheckADP = positionsToCheckADP;
		ret.positionMaximums = new HashMap<>();
		ret.positionMaximums.putAll(positionMaximums);

		return ret;
	}

	public void aggregateProjections(SportCache sportCache, String statType, int week, ScheduledDraft draft, List<Integer> sakohOrder) {
		aggregateProjections(sportCache, statType, week, draft, sakohOrder, true);
	}

	/**
	 * With reset false, an earlier result is kept. "Starters" and "Bench" split organizeTeam
	 * output by roster index, where overflow past the roster counts as bench. "Hitters" and
	 * "Pitchers" filter on primary position "P". Any other stat type takes every drafted player.
	 */
	public void aggregateProjections(SportCache sportCache, String statType, int week, ScheduledDraft draft, List<Integer> sakohOrder, boolean reset) {
		if(!reset && zeileProj != null) {
			return;
		}
		List<FantasyPlayer> forProjection = new ArrayList<>();
		if(statType.contains("Starters")) {
			List<Long> players2 = organizeTeam(sportCache);
			for(int i = 0; i < players2.size(); i++) {
				FantasyPlayer fp = sportCache.getPlayerFromId(players2.get(i));
				String pos = "BN";
				if(i < rosterPositions.size()) {
					pos = rosterPositions.get(i);
				}
				if(!pos.equals("BN")) {
					forProjection.add(fp);
				}
			}
		} else if(statType.contains("Bench")) {
			List<Long> players2 = organizeTeam(sportCache);
			for(int i = 0; i < players2.size(); i++) {
				FantasyPlayer fp = sportCache.getPlayerFromId(players2.get(i));
				String pos = "BN";
				if(i < rosterPositions.size()) {
					pos = rosterPositions.get(i);
				}
				if(pos.equals("BN")) {
					forProjection.add(fp);
				}
			}
		} else {
			for (Long id : players) {
				FantasyPlayer fp = sportCache.getPlayerFromId(id);
				if (fp == null)
					continue;
				if (statType.contains("Hitters") && fp.getPosition().equals("P")) {
					continue;
				}
				if (statType.contains("Pitchers") && !fp.getPosition().equals("P")) {
					continue;
				}
				forProjection.add(fp);
			}
		}

		zeileProj = ZeileProjections.getTeamValues(forProjection, statType, week, sakohOrder);

		// Each fixed total is a weighted sum of fixed entries, with null entries skipped. The list
		// must have at least 41 entries because index 40 is read. For example, with only entry 22
		// at 300 and entry 26 at 20, Yahoo is 150 + 40 = 190, while ESPN and CBS are 20 each.
		totalPointsYahoo = 0.0;
		totalPointsESPN = 0.0;
		totalPointsCBS = 0.0;

		if(zeileProj.get(22) != null) {
			totalPointsYahoo+= zeileProj.get(22) * 0.5;
		}
		if(zeileProj.get(26) != null) {
			totalPointsYahoo += zeileProj.get(26) * 2.0;
			totalPointsESPN += zeileProj.get(26) * 1.0;
			totalPointsCBS += zeileProj.get(26) * 1.0;
		}
		if(zeileProj.get(23) != null) {
			totalPointsESPN += zeileProj.get(23) * 1.0;
			totalPointsCBS += zeileProj.get(23) * 1.0;
		}
		if(zeileProj.get(24) != null) {
			totalPointsESPN += zeileProj.get(24) * 2.0;
			totalPointsCBS += zeileProj.get(24) * 2.0;
		}
		if(zeileProj.get(25) != null) {
			totalPointsESPN += zeileProj.get(25) * 3.0;
			totalPointsCBS += zeileProj.get(25) * 3.0;
		}
		if(zeileProj.get(27) != null) {
			totalPointsYahoo +=  zeileProj.get(27) * 4.0;
			totalPointsESPN += zeileProj.get(27) * 4.0;
			totalPointsCBS += zeileProj.get(27) * 4.0;
		}
		if(zeileProj.get(28) != null) {
			totalPointsYahoo +=  zeileProj.get(28) * 2.0;
			totalPointsESPN += zeileProj.get(28) * 1.0;
			totalPointsCBS += zeileProj.get(28) * 1.0;
		}
		if(zeileProj.get(30) != null) {
			totalPointsYahoo +=  zeileProj.get(30) * 2.0;
			totalPointsESPN += zeileProj.get(30) * 1.0;
			totalPointsCBS += zeileProj.get(30) * 2.0;
		}
		if(zeileProj.get(29) != null) {
			totalPointsESPN += zeileProj.get(29) * 1.0;
			totalPointsCBS += zeileProj.get(29) * 1.0;
		}
		if(zeileProj.get(31) != null) {
			totalPointsESPN -= zeileProj.get(31) * 1.0;
			totalPointsCBS -= zeileProj.get(31) * 0.5;
		}
		if(zeileProj.get(40) != null) {
			totalPointsCBS -= zeileProj.get(40) * 1.0;
		}
		if(zeileProj.get(37) != null) {
			totalPointsCBS += zeileProj.get(37) * 1.0;
			totalPointsESPN += zeileProj.get(37) * 1.0;
		}

		if(zeileProj.get(4) != null) {
			totalPointsYahoo += zeileProj.get(4) * 1.0;
			totalPointsESPN += zeileProj.get(4) * 3.0;
			totalPointsCBS += zeileProj.get(4) * 3.0;
		}
		if(zeileProj.get(5) != null) {
			totalPointsYahoo += zeileProj.get(5) * 5.0;
			totalPointsESPN += zeileProj.get(5) * 5.0;
			totalPointsCBS += zeileProj.get(5) * 7.0;
		}
		if(zeileProj.get(6) != null) {
			totalPointsESPN -= zeileProj.get(6) * 5.0;
			totalPointsCBS -= zeileProj.get(6) * 5.0;
		}

		if(zeileProj.get(2) != null) {
			totalPointsYahoo += zeileProj.get(2) * 5.0;
			totalPointsESPN += zeileProj.get(2) * 5.0;
			totalPointsCBS += zeileProj.get(2) * 5.0;
		}
		if(zeileProj.get(8) != null) {
			totalPointsYahoo -= zeileProj.get(8) * 0.5;
			totalPointsESPN -= zeileProj.get(8) * 2.0;
			totalPointsCBS -= zeileProj.get(8) * 1.0;
		}
		if(zeileProj.get(10) != null) {
			totalPointsYahoo += zeileProj.get(10) * 2.0;
			totalPointsESPN += zeileProj.get(10) * 1.0;
			totalPointsCBS += zeileProj.get(10) * 0.5;
		}
		if(zeileProj.get(7) != null) {
			totalPointsESPN -= zeileProj.get(7) * 1.0;
			totalPointsCBS -= zeileProj.get(7) * 1.0;
		}
		if(zeileProj.get(11) != null) {
			totalPointsESPN -= zeileProj.get(11) * 1.0;
			totalPointsCBS -= zeileProj.get(11) * 1.0;
		}

		if(zeileProj.get(14) != null) {
			totalPointsCBS += zeileProj.get(14) * 3.0;
		}

		if(zeileProj.get(19) != null) {
			totalPointsCBS -= zeileProj.get(19) * 1.0;
		}

		totalPointsCustom = 0.0;
		// Uses the draft's own weight per index, ignoring zero weights and null or infinite
		// values. For example, weight 4 with value 20 adds 80. The total stays 0 without a points
		// draft.
		if(draft != null && draft.isPoints()) {
			for(int i = 0; i < zeileProj.size(); i++) {
				if(draft.getPoints(i) != 0.0 && zeileProj.get(i) != null && !zeileProj.get(i).isInfinite())
					totalPointsCustom += draft.getPoints(i) * zeileProj.get(i);
			}
		}
	}

	public Double getZeileProjection(int i) {
		// Null before the first aggregateProjections call or when i is past the end of the list.
		return zeileProj != null && zeileProj.size() > i ? zeileProj.get(i) : null;
	}

	public Double getTotalPointsYahoo() {
		return totalPointsYahoo;
	}

	public Double getTotalPointsESPN() {
		return totalPointsESPN;
	}

	public Double getTotalPointsCBS() {
		return totalPointsCBS;
	}

	public Double getTotalPointsCustom() {
		return totalPointsCustom;
	}

	/**
	 * Returns the live list, so changes made by the caller affect later slot choices.
	 */
	public List<String> getEmptyPositions() {
		return emptyPositions;
	}

	public void setEmptyPositions(List<String> emptyPositions) {
		this.emptyPositions = new ArrayList<>();
		this.emptyPositions.addAll(emptyPositions);
	}

	public double getStarters(String pos) {
		if(posStarters.containsKey(pos)) {
			return posStarters.get(pos);
		}
		return 0;
	}

	/**
	 * Expects "count,position" pairs joined by ";". For example, "2,QB;1,K" caps QB at 2 and K at
	 * 1. Pairs without exactly two parts are ignored, a non-numeric count throws
	 * NumberFormatException, and every call discards earlier caps.
	 */
	public void setPosMax(String posMax) {
		positionMaximums = new HashMap<>();
		if(posMax == null || posMax.isEmpty()) {
			return;
		}

		for(String s : posMax.split(";")) {
			String[] parts = s.split(",");
			if(parts.length == 2)
				positionMaximums.put(parts[1], Integer.valueOf(parts[0]));
		}
	}

	public int getPositionMaximum(String pos) {
		return positionMaximums.containsKey(pos) ? positionMaximums.get(pos) : -1;
	}

	public void setRankings(DraftRankings rankings) {
		this.rankings = rankings;
	}
}
