/*
 * Holds one sport's ordered player ranking as parallel lists of player IDs, comments, fantasy
 * points and auction values, where index i in each list describes the same player. Lists are
 * filled by the constructors, edited through addLine, setLine and removeLine, or refilled by
 * synchronize, which downloads the XML feed whose address getEvdeNorXML builds and feeds each
 * accepted node through addLine. checkFantasyPoints supplies default points from the per-position
 * tables whenever no stored point is positive, and most reorder, backfill and scoring methods
 * return a new DraftRankings built from this one's lists. reorderByFantasyPoints and
 * reorderByAuctionValues instead rewrite this object's own lists. Tiers are kept in two forms: row
 * limits with titles, and JSON start indexes that sortPlayersByTiers groups into a map keyed by
 * tier number.
 */
package com.evdenor.android.util;

import android.content.ContextWrapper;
import android.util.Log;

import com.evdenor.draft.AuctionValueCalculator;
import com.evdenor.draft.CustomScoringSettings;
import com.evdenor.draft.DraftRobot;
import com.evdenor.draft.FootballAuctionValueCalculator;
import com.evdenor.stats.ZeileProjections;
import com.evdenor.util.ServerUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fields are kept in separate lists instead of per-player objects, so every method that inserts,
 * removes or reorders entries has to touch each list at the same index to keep them aligned.
 */
public class DraftRankings implements Serializable {
  private static final Logger log = Logger.getLogger();
  private String sport;
  private String title;
  private String positionFilter;
  private List<Long> playerIDs;
  private List<String> comments;
  private List<Integer> tierLimits;
  private List<String> tierTitles;
  private int rank;
  private Date dateModified;
  private String scoring;
  /**
   * Starts at -1, and getEligibilityRule also reports -1 when this is null; synchronize only
   * applies the position-eligibility check when the rule is above 0.
   */
  private Integer eligibilityRule = -1;
  /**
   * Null means no universe: getUniverse turns it into 0, and synchronize only filters players by
   * universe when the value is above 0.
   */
  private Integer universe;
  private String key;
  private String type;
  private String expertIds;
  /**
   * Index-aligned with playerIDs; may be shorter than it, in which case the getters return 0.0 for
   * the missing ranks.
   */
  private List<Double> fantasyPoints;
  /**
   * Stays null unless JSON "values" exists or a setter or reorder supplies a list; the auction
   * getters treat null as "no value".
   */
  private List<Integer> auctionValues;

  /**
   * When true, canSynchronize refuses expert, ECR, ADP and pre-draft refreshes; news, notes and
   * zeile feeds ignore this flag.
   */
  private Boolean modified = false;

  /**
   * Values compared against the type field; they choose the feed path in getEvdeNorXML, decide
   * whether canSynchronize allows a refresh, and tag rankings produced by the transform methods.
   */
  public static final String ZEILE = "zeile";
  public static final String NEWS = "news";
  public static final String NOTES = "notes";
  public static final String FANTASY_PROS_EXPERT = "FANTASY_PROS_EXPERT";
  public static final String COMBINE_EXPERTS = "COMBINE_EXPERTS";
  public static final String COMBINE_POSITIONAL = "COMBINE_POSITIONAL";
  public static final String ECR = "ECR";
  public static final String ARTICLES = "articles";
  public static final String PROJECTIONS = "projections";
  public static final String ADP = "ADP";
  public static final String IDP = "IDP";
  public static final String PRE_DRAFT = "PRE_DRAFT";
  public static final String BACK_FILLED = "BACK_FILLED";
  public static final String COPY_PASTE = "COPY_PASTE";
  public static final String OVERALL_TEMPLATE = "OVERALL_TEMPLATE";
  public static final String TRANSFORMED_BY_ZSCORE = "TRANSFORMED_BY_ZSCORE";
  public static final String USER_IMPORTED = "USER_IMPORTED";
  public static final String DYN = "DYN";
  public static final int IDP_INT = 3;
  /**
   * Scoring codes held in the scoring field; getPointsForPosition compares against the literal
   * "PPR" case-sensitively, while isPPR and isHalfPPR compare ignoring case.
   */
  public static final String STANDARD_SCORING = "STD";
  public static final int STANDARD_SCORING_INT = 1;
  public static final String POINT_PER_RECEPTION = "PPR";
  public static final int POINT_PER_RECEPTION_INT = 2;
  public static final String CUSTOM_SCORING = "CUSTOM";
  public static final int CUSTOM_SCORING_INT = 4;
  public static final String HALF_PPR = "HALF";
  public static final int HALF_PPR_INT = 5;

  private String cheatSheetKey = null;

  public static final String NEWS_DELIMITER = "<$>";

  /**
   * reset(true) creates empty ID, comment, tier, tier-limit, tier-title and point lists, so later
   * addLine and addTier calls have lists to write into; auctionValues and blackList are left null.
   */
  public DraftRankings(String theSport, String title, String positionFilter) {
    this.sport = theSport;
    this.title = title;
    this.positionFilter = positionFilter;

    reset(true);
    markAsModified();
  }

  /**
   * Builds a ranking from a server JSON object carrying key, title, position, players, and
   * optionally values and tiers. A JSONException is logged rather than thrown, so the object can
   * come back with only the fields read before the failure.
   */
  public DraftRankings(String theSport, String theScoring, JSONObject jsonObject) {
    this.sport = theSport;
    this.scoring = theScoring;

    // Generate a rankings object from a JSON string
    try {
      this.key = jsonObject.getString("key");
      this.title = jsonObject.getString("title");
      // Strips the ten-character "Overall | " prefix unless the title names ECR, e.g. "Overall |
      // My Ranks" becomes "My Ranks" while "Overall | ECR" stays as is.
      if (title.startsWith("Overall | ") && !title.contains("ECR")) {
        title = title.substring(10);
      }
      this.positionFilter = jsonObject.getString("position");

      // comments is not created here, so it stays null for JSON-built rankings; getComments and
      // getNoteCount treat null as an empty list.
      playerIDs = new ArrayList<>();
      tiers = new ArrayList<>();
      auctionValues = new ArrayList<>();
      JSONArray idArray = jsonObject.getJSONArray("players");
      for (int i = 0; i < idArray.length(); i++) {
        playerIDs.add(idArray.getLong(i));
      }

      // Missing "values" leaves an empty list, which hasAuctionValues reports as having no values.
      if (jsonObject.has("values")) {
        idArray = jsonObject.getJSONArray("values");
        for (int i = 0; i < idArray.length(); i++) {
          auctionValues.add(idArray.getInt(i));
        }
      }

      // Each tier entry is the index in playerIDs where that tier starts, not a count of players.
      if (jsonObject.has("tiers")) {
        idArray = jsonObject.getJSONArray("tiers");
        for (int i = 0; i < idArray.length(); i++) {
          tiers.add(idArray.getInt(i));
        }
      }
      // Must run after both players and tiers are read, because the tier map is built by slicing
      // playerIDs at the tier start indexes.
      sortPlayersByTiers();

    } catch (JSONException e) {
      Logger.getLogger().severe(e.toString());
    }

    // Runs after parsing so default points are derived from the final player list; fantasyPoints
    // is still null at this point, so it is always rebuilt here.
    checkFantasyPoints();
  }


  /**
   * Replaces the lists with new instances rather than clearing them, which is what lets
   * synchronize keep the old references intact for rollback. Passing false keeps tierLimits and
   * tierTitles; auctionValues, blackList and the tier map are not touched in either case.
   */
  public void reset(boolean includeTiers) {
    playerIDs = new ArrayList<>();
    comments = new ArrayList<>();
    tiers = new ArrayList<>();
    if (includeTiers) {
      tierLimits = new ArrayList<>();
      tierTitles = new ArrayList<>();
    }
    fantasyPoints = new ArrayList<>();
  }

  public void markAsModified() {
    dateModified = new Date();
  }

  /**
   * Appends a player only if the ID is not already ranked, and returns whether it was added so
   * callers can add matching points in step. Only comments and IDs grow here; fantasyPoints and
   * auctionValues are left for the caller to extend.
   */
  public boolean addLine(long fpID, String comment) {
    if (!playerIDs.contains(fpID)) {
      // Comments of 500 characters or more become their first 496 characters plus "...", so the
      // stored text is at most 499 characters; a 600-character comment is stored as 499.
      if(comment.length() >= 500){
        comment = comment.substring(0,496) + "...";
      }
      playerIDs.add(fpID);
      comments.add(comment);
      return true;
    } else if(blackList != null && blackList.contains(fpID)) {
      blackList.remove(fpID);
    }

    return false;
  }

  /**
   * Overwrites the entry at an existing rank without inserting; a rank outside either list is
   * ignored for that list, and no duplicate check is made on the new ID.
   */
  public void setLine(int rank, long fpID, String comment) {
    // A null comment is stored as an empty string, and long comments get the same 496-plus-"..."
    // truncation as addLine.
    if (comment == null) comment = "";
    if (comment.length() >= 500) {
      comment = comment.substring(0, 496) + "...";
    }

    if (rank >= 0 && rank < playerIDs.size()) {
      playerIDs.set(rank, fpID);
    }

    if (rank >= 0 && comments != null && rank < comments.size()) {
      comments.set(rank, comment);;
    }

    if (blackList != null && blackList.contains(fpID)) {
      blackList.remove(fpID);
    }
  }

  /**
   * Rebuilds playerTiersMap from the tier start indexes: tier k covers indexes from its start up
   * to the next tier's start, or to the end of playerIDs for the last tier. With tiers [0, 3] and
   * five players, tier 1 gets indexes 0 to 2 and tier 2 gets 3 and 4.
   */
  private void sortPlayersByTiers() {
    // Empty or missing tiers or players leave the existing map untouched instead of replacing it
    // with an empty one.
    if(tiers == null || tiers.isEmpty() || playerIDs == null || playerIDs.isEmpty()) return;

    playerTiersMap = new HashMap<>();
    for (int tier = 0; tier < tiers.size(); tier++) {

      int start = tiers.get(tier).intValue();
      int end = playerIDs.size();

      // A next-tier start at or past the list size is ignored, so the current tier runs to the
      // last player instead.
      if (tier + 1 < tiers.size() && tiers.get(tier + 1) < playerIDs.size()) {
        end = tiers.get(tier + 1);
      }

      // tiers are numbered from 1
      for (int i = start; i < end; i++) {
        Long id = playerIDs.get(i);
        // computeIfAbsent creates each tier's list on first use; a tier whose start is at or past
        // its end adds no players and gets no key.
        playerTiersMap.computeIfAbsent(tier + 1, k -> new ArrayList<>()).add(id);

      }
    }
  }

  /**
   * Removes from IDs, comments, points and auction values together to keep them aligned.
   */
  public void removeLine(int rank) {
    // Each list is bounds-checked on its own, so a shorter or null points, comment or value list
    // is skipped for that rank instead of failing; tierLimits and tierTitles are not shifted.
    if (rank >= 0 && rank < playerIDs.size()) {
      playerIDs.remove(rank);
    }

    if (rank >= 0 && comments != null && rank < comments.size()) {
      comments.remove(rank);
    }

    if (rank >= 0 && fantasyPoints != null && rank < fantasyPoints.size()) {
      fantasyPoints.remove(rank);
    }

    if (rank >= 0 && auctionValues != null && rank < auctionValues.size()) {
      auctionValues.remove(rank);
    }
  }

  public void removePlayer(long fpID) {
    // The primitive ID is boxed for indexOf, and only its first occurrence is removed.
    int rank = playerIDs.indexOf(fpID);
    if(rank != -1) removeLine(rank);
  }

  /*
   * Loop through the list and remove any duplicate entries
   */
  public void removeDuplicates() {
    // Keeps the first occurrence of each ID and removes later ones through removeLine so every
    // parallel list shrinks together.
    Set<Long> players = new HashSet<>();

    int currentRank = 0;
    while (currentRank < playerIDs.size()) {
      // The index advances only when an ID is kept, because removing a line shifts the next player
      // into the current index. For IDs [7, 3, 7, 5] the second 7 is removed at index 2 and index
      // 2 is checked again, now holding 5, giving [7, 3, 5].
      if (players.add(playerIDs.get(currentRank))) {
        currentRank++;
      } else {
        removeLine(currentRank);
      }

    }
  }

  public void addTier(int row) {
    // The default title numbers tiers by how many limits exist, so with two limits already present
    // the new one is "Tier 3". tierLimits must exist, which reset(true) provides; the JSON
    // constructor does not create it.
    addTier(row, "Tier " + (tierLimits.size() + 1));
  }

  public void addTier(int row, String header) {
    tierLimits.add(row);
    tierTitles.add(header);
  }

  public List<Long> getPlayerIDs() {

    // Substitute a replaced player ID
    int ind = playerIDs.indexOf(12008l);
    if(ind != -1) {
        playerIDs.set(ind,11472l);
    }

    return playerIDs;
  }

  public void setPlayerIds(List<Long> playerIds) {
    // Stores the caller's list as is; the comment, point and value lists are not resized to match
    // it.
    this.playerIDs = playerIds;
  }

  public List<String> getComments() {
    if (comments == null) {
      // The fresh list is not stored, so adding to the result of this call when comments is null
      // changes nothing here.
      return new ArrayList<>();
    } else {
      return comments;
    }
  }

  public int getNoteCount() {
    if (comments == null) {
      return 0;
    } else {
      int count = 0;
      for (String note : comments) {
        // Counts only notes with visible text; null, empty and whitespace-only entries are
        // skipped.
        if (note != null && !note.trim().isEmpty()) {
          ++count;
        }
      }

      return count;
    }
  }

  public List<Integer> getTierLimits() {
    // May return null for JSON-built rankings, since only reset(true) and synchronize's rollback
    // assign these lists.
    return tierLimits;
  }

  public List<String> getTierTitles() {
    return tierTitles;
  }

  public String getSport() {
    return sport;
  }

  public int getRank() {
    return rank;
  }

  public String getTitle() {
    if (title == null) {
      return "Rankings";
    } else {
      return title;
    }
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getPositionFilter() {
    // Null, empty and any-case "ALL" all read as "Overall", which checkFantasyPoints and
    // getEvdeNorXML use to tell a full list from a single-position list.
    if (positionFilter == null || positionFilter.equalsIgnoreCase("ALL") || positionFilter.isEmpty()) {
      return "Overall";
    } else {
      return positionFilter;
    }
  }

  public void setAuctionValues(List<Integer> values) {
    auctionValues = values;
  }

  public void setAuctionValue(long id, Integer value) {
    // Null is stored as 0; an unknown ID or a value list shorter than the player's rank leaves
    // everything unchanged, since this method never grows the list.
    if (value == null) value = 0;
    int index = getPlayerIDs().indexOf(id);

    if (auctionValues != null && index >= 0 && index < auctionValues.size()) {
      auctionValues.set(index, value);
    }
  }

  /**
   * Returns 0 when there is no value list, when the rank is beyond it, or when the stored entry is
   * null.
   */
  public int getAuctionValue(int rank) {
    if (auctionValues == null ||
        rank >= auctionValues.size() ||
        auctionValues.get(rank) == null) {
      return 0;
    } else {
      return auctionValues.get(rank);
    }
  }

  public int getAuctionValue(long id) {
    int rank = playerIDs.indexOf(id);
    if (rank >= 0) {
      return getAuctionValue(rank);
    } else {
      // Unranked players get 1 while a ranked player with no stored value gets 0, so callers can
      // tell the two apart.
      return 1;
    }
  }

  public boolean hasAuctionValues() {
    return auctionValues != null && auctionValues.size() > 0;
  }

  public void setFantasyPoints(List<Double> points) {
    fantasyPoints = points;
  }

  public void checkFantasyPoints() {
    // Stored points are kept when at least one is positive; an all-zero, all-null or empty list is
    // treated as missing and rebuilt, so a feed that only sends zeros still ends up with table
    // points.
    if (fantasyPoints != null && !fantasyPoints.isEmpty()) {
      // Keep the existing points if at least one of them is positive
      for (Double fp : fantasyPoints) {
        if (fp != null && fp > 0) {
          return;
        }
      }
    }

    // Rebuild the default points
    fantasyPoints = new ArrayList<>();
    // Full and IDP lists get a point per player based on position order; any other filter copies
    // that position's whole table instead.
    if (getPositionFilter().equalsIgnoreCase("Overall") || getPositionFilter().equalsIgnoreCase("IDP")) {
      SportCache cache = SportCache.getCache(sport);
      if ("nfl".equals(sport)) {
        Map<String, Integer> nflPosIndex = new HashMap<>();
        // NFL players take points by their running count at their own position: for the order QB,
        // RB, QB the first QB gets QB_POINTS[0] = 325.4, the RB gets the first entry of its table,
        // and the second QB gets 310.4.
        for (Long id : playerIDs) {
          FantasyPlayer player = cache.getPlayerFromId(id);
          if (player != null && player.getPositions() != null) {
            int index;
            if (nflPosIndex.containsKey(player.getPositions())) {
              index = nflPosIndex.get(player.getPositions()) + 1;
            } else {
              index = 0;
            }
            nflPosIndex.put(player.getPositions(), index);
            List<Double> points = getPointsForPosition(player.getPositions());
            // Players ranked deeper than their position's table, players missing from the cache,
            // and players without positions all get 0.0, keeping one entry per ID.
            if (index < points.size()) {
              fantasyPoints.add(points.get(index));
            } else {
              fantasyPoints.add(0.0);
            }
          } else {
            fantasyPoints.add(0.0);
          }
        }
      } else if ("nba".equals(sport)) {
        // Working copies are needed because each eligible position pops its head value; removing
        // from the Arrays.asList tables directly would throw.
        List<Double> nbaGPoints = new ArrayList<>();
        nbaGPoints.addAll(NBA_G_POINTS);

        List<Double> nbaFPoints = new ArrayList<>();
        nbaFPoints.addAll(NBA_F_POINTS);

        List<Double> nbaCPoints = new ArrayList<>();
        nbaCPoints.addAll(NBA_C_POINTS);

        for (Long id : playerIDs) {
          FantasyPlayer player = cache.getPlayerFromId(id);
          if (player != null && player.getPositions() != null) {
            double points = 0;

            // A player eligible at several NBA positions takes the head of each matching list and
            // keeps the largest, so a guard-forward consumes one guard slot and one forward slot
            // even though only the higher value is used.
            if (player.isEligibleAt(sport, getEligibilityRule(), "G") && nbaGPoints.size() > 0) {
              points = nbaGPoints.remove(0);
            }

            if (player.isEligibleAt(sport, getEligibilityRule(), "F")) {
              double ptsF = 0;
              if (nbaFPoints.size() > 0) {
                ptsF = nbaFPoints.remove(0);
              }

              if (ptsF > points) {
                points = ptsF;
              }
            }

            if (player.isEligibleAt(sport, getEligibilityRule(), "C")) {
              double ptsC = 0;
              if (nbaCPoints.size() > 0) {
                ptsC = nbaCPoints.remove(0);
              }

              if (ptsC > points) {
                points = ptsC;
              }
            }

            fantasyPoints.add(points);
          } else {
            fantasyPoints.add(0.0);
          }
        }
      } else if ("mlb".equals(sport)) {

        for (int i = 0; i < playerIDs.size(); i++) {
          // MLB points fall smoothly with rank: rank 0 gets 10000 / 6 + 100, about 1766.7, and
          // rank 4 gets 10000 / 10 + 100 = 1100.
          double points = 10000.0 / (i + 6) + 100;
          fantasyPoints.add(points);
        }
      }
    } else {
      // We have a position filter
      fantasyPoints.addAll(getPointsForPosition(positionFilter));
    }
  }

  /**
   * Default per-position point curves running from highest to lowest: entry n is the points given
   * to the (n+1)th player at that position. They are fixed-size lists, so they can be read or
   * copied but not grown or shrunk.
   */
  private static final
  List<Double> QB_POINTS = Arrays.asList(325.4, 310.4, 300.7, 291.8, 286.0, 279.4, 274.6, 270.9,
          267.3, 263.9, 262.0, 260.2, 259.0, 257.0, 255.5, 253.7, 252.0, 250.1, 246.1, 241.6,
          237.7, 233.6, 229.6, 228.4, 226.6, 223.1, 216.6, 198.6, 177.4, 154.3, 130.6, 109.2, 98.5,
          84.6, 72.4, 59.8, 46.9, 34.4, 28.4, 22.5, 18.9, 16.7, 14.8, 13.0, 11.8, 11.0, 10.2, 9.3,
          8.4, 7.9, 7.4, 6.8, 6.4, 6.1, 5.9, 5.7, 5.6, 5.4, 5.3, 5.1, 4.9, 4.7, 4.4, 4.1, 3.9, 3.8,
          3.6, 3.5);

  private static final
  List<Double> RB_POINTS = Arrays.asList(276.3, 266.4, 253.5, 241.0, 229.4, 221.0, 212.6, 209.0,
          204.3, 197.0, 189.5, 182.5, 174.8, 169.2, 164.9, 160.8, 156.8, 153.9, 150.8, 149.0,
          145.9, 141.8, 138.4, 134.5, 130.8, 128.7, 127.5, 126.4, 125.3, 124.2, 121.0, 117.9,
          114.6, 111.3, 107.5, 105.7, 103.6, 100.9, 98.5, 96.5, 94.5, 92.8, 91.2, 89.7, 88.2, 86.4,
          84.8, 83.5, 82.4, 81.5, 80.8, 80.0, 79.3, 78.5, 77.7, 76.5, 75.3, 73.6, 71.9, 68.6, 65.5,
          62.6, 60.0, 56.2, 53.9, 51.8, 49.7, 47.0, 45.5, 43.9, 42.6, 41.0, 40.2, 39.4, 38.5, 37.3,
          36.2, 34.8, 33.7, 32.8, 32.1, 31.4, 30.8, 30.3, 29.7, 29.2, 28.8, 28.4, 28.1, 27.4, 26.2,
          25.2, 24.1, 23.0, 22.3, 22.1, 21.7, 21.2, 20.5, 19.7, 18.9, 18.3, 17.7, 17.3, 16.7, 16.1,
          15.3, 14.6, 13.8, 13.5, 12.9, 12.6, 12.3, 11.8, 11.3, 10.9, 10.5, 10.1, 9.9, 9.8, 9.7,
          9.5, 9.5, 9.4, 9.3, 9.2, 9.1, 8.9, 8.7, 8.5, 8.2, 8.0, 7.9, 7.8, 7.6, 7.5, 7.4, 7.2, 7.1,
          7.0, 7.0, 6.9, 6.9, 6.8, 6.7, 6.6, 6.5, 6.4, 6.3, 6.1, 5.9, 5.8, 5.7, 5.5, 5.5, 5.4, 5.3,
          5.0, 4.7, 4.3, 3.9, 3.4, 3.2, 2.9, 2.8, 2.6, 2.4);

  private static final
  List<Double> WR_POINTS = Arrays.asList(207.4, 194.5, 185.4, 177.3, 171.8, 167.0, 162.8, 159.2,
          155.6, 152.2, 148.3, 145.7, 144.1, 141.1, 138.7, 136.8, 135.1, 133.2, 132.5, 132.0,
          131.3, 130.6, 129.0, 127.0, 124.8, 122.7, 120.5, 118.9, 117.6, 116.3, 115.0, 113.7, 112.9,
          111.8, 110.6, 109.2, 108.0, 106.7, 105.7, 104.9, 104.3, 103.6, 102.9, 101.9, 100.8, 99.4,
          98.0, 96.7, 95.8, 94.9, 94.2, 93.3, 92.3, 91.3, 89.2, 87.1, 85.2, 82.5, 79.9, 78.5, 77.4,
          76.4, 75.4, 74.4, 73.3, 72.2, 71.1, 70.5, 70.1, 69.5, 69.0, 68.5, 68.0, 67.6, 67.2, 66.9,
          66.5, 65.5, 64.6, 63.2, 61.8, 60.5, 59.8, 58.8, 58.1, 57.3, 56.4, 55.3, 54.3, 53.4, 52.5,
          51.7, 51.0, 50.5, 49.9, 49.2, 48.4, 47.6, 46.5, 45.3, 43.7, 42.2, 41.0, 39.8, 38.8, 38.2,
          37.3, 36.3, 35.4, 34.6, 34.1, 33.8, 33.7, 33.4, 32.9, 32.3, 31.7, 30.8, 30.2, 29.6, 29.1,
          28.0, 26.8, 25.6, 24.5, 23.4, 23.0, 22.8, 22.6, 22.5, 22.2, 21.8, 21.3, 20.8, 20.3, 19.8,
          19.3, 18.9, 18.4, 17.9, 17.4, 17.1, 16.8, 16.5, 16.3, 16.0, 15.8, 15.4, 14.7, 14.2, 13.7,
          13.1, 12.6, 12.4, 12.2, 11.9, 11.7, 11.5, 11.3, 11.2, 11.1, 10.9, 10.7, 10.6, 10.4, 10.2,
          10.1, 10.1, 10.0, 10.0, 10.0, 9.9, 9.8, 9.7, 9.6, 9.4, 9.3, 9.3, 9.2, 9.1, 9.1, 9.1, 9.0,
          9.0, 8.9, 8.8, 8.8, 8.7, 8.7, 8.6, 8.6, 8.5, 8.4, 8.4, 8.3, 8.2, 8.2, 8.1, 8.1, 8.0);

  private static final
  List<Double> TE_POINTS = Arrays.asList(164.0, 142.1, 128.4, 117.0, 109.9, 105.1, 101.0, 96.9,
          92.5, 87.6, 83.8, 81.7, 79.6, 77.8, 76.7, 75.1, 73.8, 72.6, 71.3, 70.3, 69.6, 68.7, 66.2,
          62.8, 59.4, 55.5, 51.9, 49.5, 47.9, 46.3, 45.2, 43.9, 42.9, 41.8, 40.8, 39.9, 39.2, 38.3,
          37.5, 36.5, 35.2, 33.8, 32.5, 31.5, 30.6, 29.7, 28.6, 27.4, 25.9, 24.5, 23.4, 22.6, 22.0,
          21.6, 21.3, 20.9, 20.5, 20.1, 19.7, 19.3, 19.0, 18.7, 18.3, 17.9, 17.5, 17.0, 16.5, 16.0,
          15.5, 15.0, 14.4, 13.8, 13.5, 13.0, 12.7, 12.6, 12.3, 12.0, 11.7, 11.4, 11.1, 10.9, 10.8,
          10.6, 10.4, 10.2, 10.0, 9.8, 9.6, 9.3, 9.0, 8.7, 8.4, 8.0, 7.8, 7.6, 7.5, 7.4, 7.3, 7.3,
          7.2, 7.1, 7.1, 7.0, 6.9, 6.9, 6.9, 6.9, 6.8, 6.8, 6.7);

  private static final
  List<Double> DST_POINTS = Arrays.asList(132.6, 123.8, 121.5, 118.1, 117.2, 115.9, 114.6, 112.8,
          111.0, 109.4, 107.9, 106.5, 105.8, 105.2, 104.5, 103.7, 103.1, 102.5, 102.1, 101.5, 100.4,
          99.1, 97.5, 95.4, 93.2, 91.0, 89.0, 87.2, 85.0, 83.1, 82.5, 81.5);

  private static final
  List<Double> K_POINTS = Arrays.asList(144.5, 138.3, 135.9, 133.3, 131.5, 130.2, 128.4, 126.9,
          125.1, 123.8, 122.1, 120.9, 119.5, 118.2, 116.5, 115.1, 113.8, 112.6, 111.2, 110.4, 109.7,
          108.9, 108.0, 106.4, 104.8, 103.1, 101.1, 99.3, 98.3, 96.9, 94.4, 78.4, 61.3, 43.3, 25.3,
          9.8, 7.2);

  /**
   * Chosen instead of the plain RB, WR and TE tables when scoring is exactly "PPR".
   */
  private static final
  List<Double> RBPPR_POINTS = Arrays.asList(353.2, 340.3, 321.8, 304.6, 289.4, 276.9, 268.3, 259.3,
          255.1, 249.0, 242.7, 233.8, 224.0, 214.5, 205.0, 195.0, 189.7, 185.3, 180.5, 177.7, 175.5,
          172.9, 170.4, 168.4, 166.2, 164.3, 163.0, 161.2, 158.9, 156.7, 154.7, 152.5, 150.6, 148.0,
          144.9, 141.8, 138.9, 135.9, 133.8, 132.4, 130.7, 128.5, 126.3, 122.2, 118.0, 114.2, 110.9,
          107.8, 106.8, 106.0, 104.5, 102.5, 100.8, 99.4, 97.7, 96.2, 94.4, 92.2, 89.8, 87.3, 84.5,
          81.8, 79.5, 76.4, 73.0, 69.5, 66.7, 63.8, 61.5, 59.8, 58.8, 57.9, 57.0, 56.4, 54.8, 52.7,
          50.7, 48.6, 46.4, 45.2, 43.9, 42.6, 41.1, 39.5, 38.0, 37.0, 35.7, 34.7, 33.9, 33.3, 32.6,
          32.1, 31.6, 31.1, 30.1, 29.3, 28.6, 27.7, 27.0, 26.5, 26.1, 25.7, 25.3, 24.7, 23.9, 23.1,
          22.3, 21.2, 20.3, 19.7, 19.0, 18.3, 17.8, 17.3, 16.8, 16.3, 15.8, 15.3, 15.0, 14.7, 14.4,
          14.1, 13.9, 13.7, 13.5, 13.4, 13.1, 12.9, 12.7, 12.5, 12.2, 11.9, 11.6, 11.1, 10.7, 10.4,
          10.2, 9.9, 9.8, 9.8, 9.7, 9.6, 9.5, 9.4, 9.3, 9.2, 9.1, 9.0, 8.9, 8.7, 8.5, 8.4, 8.1, 7.8,
          7.6, 7.4, 7.2, 7.1, 6.9, 6.7, 6.4, 6.2, 5.8, 5.4, 5.1, 4.8, 4.5);

  private static final
  List<Double> WRPPR_POINTS = Arrays.asList(312.1, 291.9, 283.1, 273.2, 266.1, 259.4, 252.0, 244.2,
          236.6, 232.0, 227.5, 224.7, 223.0, 221.8, 220.6, 219.2, 216.0, 212.1, 208.2, 204.4, 200.2,
          197.9, 196.5, 194.6, 192.5, 190.9, 188.5, 186.3, 184.1, 182.0, 179.6, 177.8, 176.2, 174.5,
          172.9, 171.3, 169.9, 168.4, 166.7, 164.9, 163.5, 162.3, 161.2, 160.0, 158.8, 157.5, 155.7,
          152.5, 149.9, 147.3, 144.3, 141.6, 140.1, 138.5, 136.6, 134.5, 132.6, 130.5, 127.0, 124.2,
          122.0, 119.4, 117.1, 116.1, 114.9, 113.5, 112.6, 111.5, 109.9, 108.5, 107.3, 106.3, 105.3,
          104.9, 104.3, 103.6, 102.7, 101.8, 101.1, 100.2, 99.0, 97.7, 96.6, 95.4, 94.6, 94.0, 92.3,
          90.4, 88.5, 86.7, 85.0, 83.9, 83.0, 81.8, 79.8, 77.9, 76.7, 75.3, 73.3, 71.8, 70.3, 67.8,
          65.5, 63.8, 62.4, 60.8, 59.7, 58.3, 57.3, 56.3, 55.4, 54.7, 54.2, 53.3, 52.5, 51.4, 50.3,
          49.2, 48.5, 47.8, 47.3, 46.6, 45.0, 43.1, 41.3, 39.4, 37.7, 36.9, 36.6, 36.2, 35.6, 35.1,
          34.5, 33.9, 33.1, 32.5, 31.8, 30.9, 30.0, 29.1, 28.4, 27.8, 27.4, 27.1, 26.9, 26.5, 26.1,
          25.6, 24.5, 23.2, 22.0, 21.0, 20.1, 19.9, 19.8, 19.5, 19.3, 18.9, 18.6, 18.3, 18.0, 17.8,
          17.6, 17.5, 17.2, 16.9, 16.6, 16.3, 16.0, 15.9, 15.7, 15.6, 15.5, 15.4, 15.3, 15.2, 15.1,
          15.0, 14.9, 14.7, 14.6, 14.5, 14.5, 14.4, 14.3, 14.3, 14.2, 14.2, 14.1, 14.1, 14.0, 13.9,
          13.8, 13.7, 13.7, 13.6, 13.5, 13.4, 13.3, 13.1);

  private static final
  List<Double> TEPPR_POINTS = Arrays.asList(238.0, 219.8, 201.3, 187.9, 177.2, 169.3, 164.5, 159.7,
          153.2, 144.8, 138.3, 133.2, 128.1, 124.7, 123.4, 121.3, 118.9, 117.1, 115.2, 113.2, 112.0,
          110.5, 107.2, 103.0, 97.7, 91.5, 86.0, 81.4, 78.1, 75.8, 74.1, 71.8, 70.4, 68.5, 66.9,
          65.5, 64.6, 62.9, 61.4, 59.9, 58.2, 56.2, 54.3, 52.5, 50.6, 48.6, 46.5, 45.0, 43.4, 41.3,
          39.8, 38.5, 37.6, 36.6, 36.1, 35.3, 34.6, 33.8, 33.0, 32.1, 31.4, 30.7, 30.0, 29.6, 28.8,
          28.2, 27.7, 27.2, 26.4, 25.9, 25.4, 24.4, 23.5, 22.9, 22.2, 21.4, 20.7, 20.0, 19.2, 18.5,
          17.9, 17.7, 17.4, 17.1, 16.8, 16.5, 16.1, 15.8, 15.5, 15.1, 14.7, 14.4, 14.2, 13.9, 13.6,
          13.4, 13.2, 12.9, 12.7, 12.6, 12.4, 12.3, 12.1, 12.0, 11.9, 11.8, 11.7, 11.5, 11.4, 11.3,
          11.2);

  private static final
  List<Double> RBHALF_POINTS = Arrays.
          asList(311.6, 302.7, 287.7, 273.3, 259.4, 249.0, 240.2, 233.6, 228.3, 223.0, 216.4, 207.6,
                  199.8, 193.3, 184.2, 177.1, 173.0, 168.9, 165.3, 164.1, 161.5, 158.1, 154.7, 151.3,
                  147.8, 145.4, 143.7, 141.8, 140.0, 138.5, 137.4, 135.9, 133.0, 130.0, 127.2, 123.6,
                  120.4, 118.8, 117.3, 115.8, 113.7, 111.7, 109.2, 105.7, 102.3, 100.2, 98.1, 95.9,
                  94.5, 93.1, 91.8, 90.7, 90.0, 89.3, 88.7, 88.0, 85.9, 83.4, 80.5, 77.5, 74.5, 72.5,
                  69.9, 67.6, 64.4, 61.0, 57.8, 55.0, 52.4, 50.8, 49.5, 48.6, 48.2, 47.9, 47.3, 45.7,
                  44.1, 42.5, 40.9, 39.5, 38.6, 37.5, 36.4, 35.2, 33.8, 33.0, 32.2, 31.5, 30.9, 30.3,
                  29.4, 28.7, 27.8, 26.8, 26.0, 25.4, 24.9, 24.3, 23.7, 23.2, 22.6, 22.2, 21.9, 21.2,
                  20.4, 19.6, 18.7, 17.7, 17.2, 16.7, 16.2, 15.4, 14.9, 14.3, 13.9, 13.5, 13.2, 13.0,
                  12.7, 12.3, 12.0, 11.8, 11.6, 11.5, 11.5, 11.3, 11.1, 11.0, 10.8, 10.4, 10.1, 9.8,
                  9.5, 9.2, 9.0, 8.9, 8.8, 8.7, 8.6, 8.5, 8.4, 8.3, 8.2, 8.1, 8.0, 7.9, 7.8, 7.7, 7.5,
                  7.4, 7.3, 7.1, 7.0, 6.8, 6.7, 6.5, 6.4, 6.0, 5.8, 5.5, 5.1, 4.8, 4.5, 4.2, 3.9, 3.7,
                  3.5);

  private static final
  List<Double> WRHALF_POINTS = Arrays.
          asList(259.8, 243.3, 234.3, 225.3, 219.0, 213.2, 207.4, 201.3, 195.4, 191.4, 187.2, 184.3,
                  182.8, 181.6, 179.9, 178.1, 175.3, 172.7, 169.9, 167.6, 165.1, 164.2, 162.9, 161.2,
                  158.8, 156.8, 154.7, 152.9, 151.4, 150.0, 148.3, 146.5, 144.6, 142.8, 141.6, 140.3,
                  138.8, 137.2, 135.8, 134.5, 133.7, 133.1, 132.3, 131.6, 130.2, 128.5, 127.0, 124.9,
                  122.7, 121.0, 119.5, 117.6, 116.4, 115.3, 112.9, 110.5, 108.4, 106.5, 103.4, 101.8,
                  100.1, 98.2, 96.1, 95.2, 94.1, 92.9, 91.9, 91.2, 90.0, 88.8, 87.8, 87.0, 86.2, 85.8,
                  85.6, 85.3, 84.9, 84.0, 83.1, 82.1, 80.7, 79.3, 78.3, 77.2, 76.2, 75.4, 74.1, 72.8,
                  71.6, 70.1, 68.8, 68.1, 67.2, 66.1, 64.9, 63.7, 62.5, 61.3, 59.9, 58.5, 57.0, 55.0,
                  53.2, 51.9, 50.7, 49.6, 48.5, 47.3, 46.2, 45.3, 44.6, 44.4, 44.0, 43.5, 42.7, 41.8,
                  40.8, 40.0, 39.2, 38.8, 38.4, 37.5, 36.0, 34.4, 32.9, 31.3, 30.2, 29.9, 29.7, 29.4,
                  28.9, 28.4, 27.9, 27.3, 26.6, 26.1, 25.6, 24.8, 24.0, 23.4, 22.8, 22.4, 22.2, 22.0,
                  21.6, 21.3, 20.9, 20.6, 19.6, 18.8, 17.9, 17.1, 16.3, 16.1, 15.9, 15.6, 15.4, 15.2,
                  15.0, 14.7, 14.6, 14.4, 14.2, 13.9, 13.7, 13.4, 13.2, 13.0, 12.9, 12.8, 12.7, 12.6,
                  12.6, 12.5, 12.5, 12.4, 12.4, 12.3, 12.2, 12.1, 12.0, 11.9, 11.8, 11.7, 11.6, 11.5,
                  11.5, 11.4, 11.4, 11.3, 11.3, 11.2, 11.2, 11.1, 11.0, 10.9, 10.9, 10.8, 10.7,
                  10.6);

  private static final
  List<Double> TEHALF_POINTS = Arrays.asList(201.0, 180.9, 164.9, 152.3, 143.6, 137.2, 132.8, 128.4,
          123.0, 116.2, 111.0, 107.2, 103.4, 101.0, 100.0, 98.2, 96.4, 94.8, 93.2, 91.6, 90.6, 89.8,
          87.1, 83.2, 78.7, 73.7, 68.9, 65.4, 62.9, 61.0, 59.4, 57.9, 56.7, 55.3, 54.0, 53.0, 51.9,
          50.6, 49.5, 48.0, 46.7, 44.9, 43.3, 41.9, 40.8, 39.1, 37.6, 36.2, 34.7, 32.9, 31.5, 30.5,
          29.8, 29.1, 28.6, 28.2, 27.5, 26.8, 26.2, 25.7, 25.2, 24.7, 24.3, 23.9, 23.2, 22.6, 22.1,
          21.4, 20.8, 20.2, 19.8, 19.1, 18.6, 18.1, 17.6, 17.0, 16.6, 16.0, 15.4, 14.9, 14.4, 14.2,
          14.0, 13.8, 13.6, 13.3, 13.0, 12.8, 12.4, 12.1, 11.8, 11.5, 11.2, 11.0, 10.8, 10.6, 10.4,
          10.2, 10.0, 9.9, 9.8, 9.7, 9.6, 9.5, 9.5, 9.4, 9.4, 9.3, 9.2, 9.1, 9.0);

  private static final
  List<Double> IDP_DB_POINTS = Arrays.asList(242.1, 202.5, 198.4, 188.6, 182.1, 180.5, 176.2, 174.3,
          173.3, 171.7, 169.7, 167.3, 166.5, 163.3, 161.2, 159.1, 157.6, 156.8, 155.3, 154.4, 153.6,
          153.3, 151.3, 149.7, 149.3, 148.2, 147.9, 147.7, 145.7, 144.0, 143.2, 142.7, 142.3, 141.8,
          140.1, 138.8, 138.6, 138.4, 136.1, 135.6, 135.0, 134.1, 133.1, 132.5, 131.9, 130.9, 130.5,
          130.3, 129.5, 128.9, 128.3, 127.9, 127.5, 127.1, 126.7, 125.9, 125.7, 125.0, 124.0, 123.0,
          122.5, 122.1, 121.5, 120.9, 119.7, 119.2, 118.8, 118.2, 117.9, 117.7, 117.0, 116.2, 115.9,
          115.1, 114.5, 113.8, 113.1, 112.6, 112.0, 111.5, 110.7, 110.4, 110.2, 110.0, 109.5, 108.8,
          108.0, 107.6, 107.2, 106.8, 106.3, 105.9, 105.5, 105.2, 104.8, 104.2, 103.2, 102.7, 102.5,
          102.2, 102.0, 101.8, 101.0, 100.4, 99.7, 99.3, 98.9, 98.0, 97.4, 96.8, 96.3, 95.5, 94.9,
          94.5, 94.1, 93.6, 92.5, 92.1, 92.0, 91.2, 91.0, 90.3, 90.0, 89.4, 88.5, 88.1, 87.6, 87.0,
          86.7, 86.0, 85.6, 85.2, 84.8, 84.1, 83.4, 82.0, 81.3, 81.1, 79.2, 78.1, 77.6, 77.4, 76.7,
          75.9, 75.5, 74.5, 74.2, 73.8, 73.5, 73.1, 72.5, 71.8, 71.6, 70.6, 69.8, 69.0, 68.7, 68.6,
          68.1, 67.4, 66.8, 66.1, 65.2, 64.6, 64.2, 62.8, 62.1, 61.7, 61.6, 60.4, 59.6, 58.9, 58.8,
          58.1, 57.7, 57.3, 56.6, 56.1, 54.8, 54.4, 53.9, 53.0, 52.3, 51.8, 51.4, 50.3, 49.1, 48.7,
          48.1, 47.7, 46.8, 46.6, 46.2, 46.0, 45.7, 45.5, 45.3, 45.0, 44.5, 44.2, 43.5, 43.1, 42.6,
          42.3, 41.8, 41.2, 40.7, 40.5, 40.1, 39.1, 38.4, 38.3, 37.6, 37.1, 36.2, 35.4, 34.6, 33.9,
          33.4, 33.1, 32.9, 32.5, 32.1, 32.0, 31.4, 31.1, 30.7, 30.5, 30.0, 29.9, 29.6, 29.6, 29.1,
          28.3, 27.7, 27.6, 26.8, 26.2, 26.1, 25.2, 25.1, 24.9, 23.8, 23.5, 23.1, 22.7, 22.5, 22.2,
          21.9, 21.6, 21.4, 21.2, 20.1, 19.6, 18.7, 17.9, 17.7, 17.5, 17.0, 16.8, 16.7, 16.0, 15.8,
          15.5, 14.9, 14.7, 14.3, 14.0, 13.7, 13.0, 12.6, 12.5, 12.0, 12.0, 11.6, 11.4, 10.9, 10.8,
          10.5, 10.1, 10.0, 9.9, 9.5, 9.4, 9.3, 9.3, 8.9, 8.5, 8.3, 7.8, 7.3, 7.3, 7.1, 6.6, 6.4,
          6.3, 6.2, 6.0, 6.0, 6.0, 5.6, 5.5, 5.1, 4.8, 4.5, 3.8, 3.8, 3.8, 3.8, 3.8, 3.8, 3.5, 3.3,
          2.8, 2.8, 2.0, 2.0, 2.0, 2.0, 1.8, 1.8, 1.8, 1.5, 1.3, 1.3, 1.3, 1.3, 1.3, 1.3, 1.3);

  private static final
  List<Double> IDP_LB_POINTS = Arrays.asList(259.7, 255.3, 238.3, 234.2, 229.8, 224.9, 220.8, 218.2,
          216.9, 214.2, 208.3, 205.4, 201.0, 197.2, 196.4, 193.3, 191.1, 189.9, 187.5, 186.9, 183.5,
          180.7, 179.7, 177.4, 175.8, 174.2, 173.4, 171.9, 169.5, 168.7, 164.5, 162.4, 161.9, 161.9,
          160.5, 159.7, 158.6, 156.5, 153.2, 152.2, 150.7, 149.3, 148.4, 146.7, 145.1, 142.5, 141.9,
          141.3, 139.4, 137.8, 137.7, 135.7, 134.4, 133.9, 132.9, 129.8, 129.2, 128.2, 127.9, 127.0,
          126.2, 124.9, 123.5, 122.5, 121.0, 119.5, 118.7, 117.6, 116.1, 114.7, 114.2, 111.9, 109.8,
          109.2, 108.6, 107.3, 105.5, 104.8, 102.9, 102.0, 101.3, 100.4, 99.3, 98.2, 97.3, 96.1,
          95.5, 94.4, 94.1, 92.9, 92.7, 90.8, 90.0, 89.3, 88.1, 87.2, 86.5, 85.3, 84.1, 83.1, 81.3,
          80.3, 78.5, 78.1, 76.7, 76.2, 75.9, 75.8, 74.7, 73.2, 72.8, 71.7, 71.2, 70.1, 69.6, 67.6,
          67.1, 66.7, 66.5, 65.9, 64.7, 63.9, 63.4, 63.3, 62.3, 61.6, 60.7, 58.8, 58.6, 57.4, 56.2,
          55.9, 53.5, 52.0, 51.8, 51.2, 50.7, 50.4, 50.0, 48.8, 48.7, 48.1, 47.3, 46.7, 45.5, 45.2,
          44.2, 43.6, 42.0, 39.9, 39.4, 38.4, 37.4, 37.4, 36.9, 35.4, 35.0, 34.2, 33.2, 32.4, 31.8,
          31.3, 30.7, 29.9, 29.5, 28.3, 27.6, 26.9, 26.8, 25.7, 25.3, 25.1, 24.2, 24.1, 23.3, 22.8,
          22.1, 21.6, 20.9, 20.2, 20.0, 19.4, 19.0, 18.6, 18.2, 17.9, 17.7, 17.2, 16.8, 16.5, 15.8,
          15.4, 14.9, 14.8, 14.3, 13.9, 12.7, 12.4, 12.0, 11.9, 11.8, 11.7, 11.3, 10.8, 10.5, 10.4,
          9.8, 9.5, 9.3, 9.3, 8.5, 7.9, 7.8, 7.8, 7.3, 7.1, 7.0, 6.8, 6.5, 6.4, 5.9, 5.5, 5.0, 4.7,
          4.4, 4.4, 4.0, 3.9, 3.5, 3.5, 3.5, 3.0, 3.0, 3.0, 3.0, 2.5, 2.4, 1.8, 1.8, 1.8, 1.5, 1.5,
          1.5, 1.5, 1.5, 1.3, 1.0);

  private static final
  List<Double> IDP_DL_POINTS = Arrays.asList(248.5, 192.8, 169.7, 159.4, 157.7, 152.8, 151.4, 150.8,
          144.9, 142.5, 139.8, 138.7, 138.6, 136.2, 134.2, 132.8, 130.6, 128.8, 128.0, 127.1, 125.3,
          122.9, 120.6, 118.1, 115.9, 115.6, 113.8, 112.0, 110.9, 108.7, 105.2, 104.3, 103.2, 102.4,
          101.3, 100.1, 99.4, 98.4, 96.6, 95.4, 94.3, 92.9, 92.1, 90.5, 89.0, 88.4, 87.8, 87.4,
          87.0, 86.8, 86.5, 85.5, 84.8, 83.6, 83.1, 82.5, 82.1, 81.0, 79.2, 77.8, 77.4, 76.9, 76.8,
          76.5, 76.1, 75.8, 75.1, 74.2, 73.7, 73.3, 72.6, 71.3, 71.0, 70.4, 69.7, 69.5, 68.3, 68.1,
          67.8, 67.0, 66.8, 66.0, 65.4, 64.5, 64.0, 63.5, 63.3, 63.0, 62.8, 62.1, 61.5, 61.1, 60.8,
          59.9, 59.6, 59.3, 58.5, 57.9, 57.0, 56.0, 55.4, 55.0, 54.6, 54.4, 53.6, 52.9, 52.3, 52.1,
          51.8, 51.5, 50.9, 50.2, 49.8, 49.5, 49.1, 48.5, 48.3, 48.1, 47.6, 47.4, 47.1, 46.4, 46.1,
          46.0, 45.4, 44.6, 44.2, 43.7, 43.6, 43.5, 42.8, 42.4, 42.2, 42.0, 41.9, 41.8, 41.4, 40.9,
          40.8, 40.6, 40.3, 40.1, 39.6, 39.2, 38.6, 38.4, 38.0, 37.8, 37.5, 37.2, 36.9, 36.4, 36.1,
          36.0, 35.9, 35.7, 35.4, 35.3, 34.8, 34.5, 34.0, 33.7, 33.2, 32.9, 32.6, 32.3, 32.1, 31.9,
          31.5, 30.9, 30.3, 30.0, 29.9, 29.7, 29.4, 28.9, 28.6, 28.0, 27.6, 27.2, 26.8, 26.5, 26.3,
          25.9, 25.5, 24.8, 24.7, 24.6, 24.4, 23.7, 23.4, 23.1, 22.5, 22.4, 22.1, 21.8, 21.4, 21.2,
          20.7, 20.5, 19.9, 19.5, 19.2, 19.0, 18.9, 18.4, 18.0, 17.7, 17.5, 17.3, 16.9, 16.9, 16.6,
          16.4, 16.1, 15.9, 15.2, 15.1, 14.9, 14.7, 14.5, 14.3, 14.1, 13.3, 12.6, 12.5, 12.2, 11.9,
          11.6, 11.4, 11.2, 10.8, 10.7, 10.2, 9.8, 9.5, 9.1, 8.8, 8.4, 8.2, 8.1, 7.7, 7.2, 7.1, 7.0,
          6.5, 6.0, 5.8, 5.0, 4.8, 4.3, 4.3, 4.1, 4.0, 3.3, 3.1, 3.0, 3.0, 2.8, 2.8, 2.6, 2.5, 2.5,
          1.8, 1.8, 1.5);

  /**
   * Used directly for G, F and C position filters, and copied then consumed head-first when
   * scoring full NBA lists in checkFantasyPoints.
   */
  private static final
  List<Double> NBA_G_POINTS = Arrays.asList(2784d, 2622d, 2561d, 2535d, 2502d, 2502d, 2447d, 2362d,
          2208d, 2145d, 2084d, 1976d, 1954d, 1903d, 1900d, 1900d, 1882d, 1868d, 1742d, 1700d, 1658d,
          1654d, 1640d, 1616d, 1611d, 1569d, 1546d, 1490d, 1480d, 1475d, 1447d, 1434d, 1385d, 1368d,
          1303d, 1269d, 1250d, 1243d, 1144d, 1134d, 1127d, 1090d, 1061d, 1055d, 1044d, 1038d, 1021d,
          1018d, 999d, 889d, 889d, 855d, 834d, 811d, 778d, 777d, 770d, 741d, 727d, 704d, 698d, 679d,
          650d, 649d, 646d, 635d, 605d, 582d, 579d, 565d, 509d, 509d, 442d, 426d, 387d, 382d, 368d,
          363d, 308d, 294d, 265d, 261d, 259d, 248d, 247d, 246d, 243d, 232d, 221d, 156d, 141d, 140d,
          127d, 121d, 110d, 106d, 97d, 89d, 70d, 41d, 37d, 30d, 17d, 16d, 13d, 10d, 5d);

  private static final
  List<Double> NBA_F_POINTS = Arrays.asList(3609d, 2900d, 2784d, 2662d, 2631d, 2622d, 2614d, 2557d,
          2535d, 2367d, 2362d, 2328d, 2312d, 2225d, 2200d, 2183d, 2165d, 2162d, 2136d, 2126d, 2081d,
          2046d, 2018d, 2006d, 1998d, 1976d, 1954d, 1928d, 1900d, 1900d, 1882d, 1864d, 1857d, 1834d,
          1745d, 1742d, 1719d, 1700d, 1677d, 1653d, 1644d, 1640d, 1616d, 1611d, 1602d, 1594d, 1591d,
          1558d, 1546d, 1546d, 1510d, 1494d, 1490d, 1489d, 1480d, 1475d, 1438d, 1437d, 1432d, 1432d,
          1426d, 1416d, 1371d, 1364d, 1322d, 1322d, 1319d, 1313d, 1312d, 1303d, 1288d, 1269d, 1263d,
          1245d, 1244d, 1242d, 1203d, 1202d, 1184d, 1182d, 1174d, 1173d, 1144d, 1141d, 1135d, 1135d,
          1134d, 1127d, 1061d, 1055d, 1044d, 1038d, 1032d, 1026d, 1025d, 1022d, 1021d, 1001d, 999d,
          985d, 983d, 961d, 945d, 910d, 903d, 892d, 889d, 847d, 843d, 809d, 796d, 796d, 781d, 777d,
          770d, 762d, 753d, 750d, 741d, 739d, 727d, 719d, 680d, 679d, 652d, 649d, 648d, 644d, 637d,
          635d, 631d, 630d, 628d, 626d, 620d, 619d, 610d, 609d, 605d, 592d, 590d, 582d, 566d, 566d,
          565d, 560d, 545d, 537d, 522d, 509d, 506d, 468d, 463d, 461d, 450d, 447d, 436d, 403d, 387d,
          387d, 382d, 368d, 363d, 358d, 353d, 351d, 347d, 335d, 330d, 323d, 320d, 309d, 303d, 302d,
          300d, 290d, 279d, 274d, 272d, 265d, 261d, 259d, 256d, 246d, 238d, 236d, 235d, 226d, 224d,
          221d, 217d, 215d, 213d, 199d, 186d, 181d, 168d, 166d, 156d, 150d, 149d, 148d, 137d, 127d,
          121d, 119d, 113d, 110d, 107d, 102d, 100d, 97d, 96d, 82d, 70d, 55d, 52d, 45d, 41d, 41d,
          39d, 37d, 35d, 22d, 20d, 19d, 18d, 17d, 16d, 15d, 6d, 2d, 1d, 1d, 0d);

  private static final
  List<Double> NBA_C_POINTS = Arrays.asList(3441d, 3348d, 3198d, 3076d, 2836d, 2825d, 2824d, 2803d,
          2733d, 2669d, 2657d, 2618d, 2597d, 2503d, 2448d, 2427d, 2419d, 2369d, 2348d, 2297d, 2261d,
          2219d, 2175d, 2165d, 2162d, 2160d, 2064d, 2058d, 2006d, 1978d, 1956d, 1943d, 1925d, 1905d,
          1840d, 1834d, 1823d, 1823d, 1790d, 1780d, 1772d, 1734d, 1719d, 1715d, 1713d, 1653d, 1644d,
          1640d, 1621d, 1562d, 1558d, 1517d, 1510d, 1505d, 1494d, 1456d, 1446d, 1432d, 1432d, 1427d,
          1426d, 1416d, 1415d, 1392d, 1376d, 1362d, 1361d, 1354d, 1353d, 1352d, 1350d, 1346d, 1343d,
          1334d, 1329d, 1329d, 1288d, 1276d, 1263d, 1256d, 1232d, 1221d, 1203d, 1202d, 1169d, 1134d,
          1120d, 1114d, 1106d, 1088d, 1076d, 1059d, 1026d, 1019d, 1009d, 1008d, 1000d, 982d, 979d,
          967d, 938d, 937d, 926d, 896d, 892d, 889d, 875d, 863d, 791d, 781d, 773d, 756d, 756d, 752d,
          726d, 717d, 705d, 701d, 680d, 667d, 657d, 656d, 648d, 645d, 637d, 631d, 630d, 628d, 626d,
          621d, 620d, 606d, 605d, 604d, 596d, 590d, 585d, 582d, 566d, 566d, 562d, 544d, 539d, 522d,
          477d, 463d, 459d, 450d, 448d, 447d, 440d, 397d, 395d, 381d, 381d, 379d, 356d, 351d, 351d,
          313d, 305d, 301d, 300d, 300d, 300d, 300d, 297d, 290d, 282d, 272d, 269d, 251d, 250d, 238d,
          236d, 231d, 227d, 226d, 224d, 221d, 208d, 192d, 188d, 186d, 181d, 176d, 165d, 156d, 148d,
          133d, 128d, 121d, 119d, 113d, 111d, 108d, 97d, 86d, 85d, 47d, 44d, 43d, 31d, 30d, 28d,
          27d, 21d, 20d, 16d, 15d, 13d, 8d, 6d, 2d, 2d, 1d, 1d);

  /**
   * May be null; addLine and setLine check for null before removing an ID from it.
   */
  private ArrayList<Long> blackList;

  /**
   * Keyed by tier number starting at 1, each holding the player IDs in that tier in rank order;
   * sortPlayersByTiers replaces it, and getTierMap exposes it.
   */
  private HashMap<Integer, List<Long>> playerTiersMap = new HashMap<Integer, List<Long>>();
  /**
   * Start indexes into playerIDs, one per tier, read from the JSON "tiers" array.
   */
  private List<Integer> tiers;

  /**
   * Maps a position code to its points table; DL, DT and DE share one IDP table, as do DB, S and
   * CB. Known positions get the shared static list, so callers must copy before changing it;
   * unknown codes get a new empty list.
   */
  private List<Double> getPointsForPosition(String position) {
    if ("QB".equals(position)) {
      return QB_POINTS;
    } else if ("RB".equals(position)) {
      return "PPR".equals(scoring) ? RBPPR_POINTS : RB_POINTS;
    } else if ("WR".equals(position)) {
      return "PPR".equals(scoring) ? WRPPR_POINTS : WR_POINTS;
    } else if ("TE".equals(position)) {
      return "PPR".equals(scoring) ? TEPPR_POINTS : TE_POINTS;
    } else if ("DST".equals(position)) {
      return DST_POINTS;
    } else if ("K".equals(position)) {
      return K_POINTS;
    } else if ("G".equals(position)) {
      return NBA_G_POINTS;
    } else if ("F".equals(position)) {
      return NBA_F_POINTS;
    } else if ("C".equals(position)) {
      return NBA_C_POINTS;
    } else if ("DL".equals(position) || "DT".equals(position) || "DE".equals(position)) {
      return IDP_DL_POINTS;
    } else if ("LB".equals(position)) {
      return IDP_LB_POINTS;
    } else if ("DB".equals(position) || "S".equals(position) || "CB".equals(position)) {
      return IDP_DB_POINTS;
    } else {
      return new ArrayList<>();
    }
  }

  public double getFantasyPoints(FantasyPlayer player) {
    if (player != null) {
      // Finds the player's rank by ID, so points follow the player through reorders of playerIDs;
      // unknown players, null players and ranks past the points list give 0.0.
      int index = getPlayerIDs().indexOf(player.getFpId());
      if (index != -1 && fantasyPoints != null && index < fantasyPoints.size()) {
        return fantasyPoints.get(index);
      }
    }
    return 0.0;
  }

  public double getFantasyPoints(int rank) {
    // Reads by rank directly; a rank at or past the end of the points list gives 0.0.
    if (fantasyPoints != null && rank < fantasyPoints.size()) {
      return fantasyPoints.get(rank);
    }
    return 0.0;
  }

  public void setExpertIds(String expertIds) {
    this.expertIds = expertIds;
  }

  public String getExpertIds() {
    return expertIds;
  }

  /**
   * Build the URL of the XML feed for these rankings.
   *
   * @return the feed URL, ending with a timestamp parameter
   */
  public String getEvdeNorXML() {
    String url;
    // The pre-draft feed is used only when the expert IDs are exactly "236"; other pre-draft
    // rankings fall through to the sport branches below.
    if (PRE_DRAFT.equals(type) && "236".equals(getExpertIds())) {
      url = FPNetwork.PartnersServer + "/xml/" + sport
          + ".php?api_key=YOUR_API_KEY&filters=285:8:9:6:7";
      if (sport.equals("mlb")) {
        url += "&year=2025&week=0&position=ALL";
      } else if (sport.equals("nfl")) {
        url += "&year=2024&week=0&position=ALL";
      } else if (sport.equals("nba")) {
        url += "&year=2016&week=0&position=ALL";
      }
    } else if (NEWS.equals(type)) {
      // News and notes feeds depend only on sport, so these branches come before the per-sport
      // ones and ignore type-specific expert IDs.
      url = FPNetwork.PartnersServer + "api/v1/news.php?output=XML&days=30&sport=" + sport.toUpperCase()
          + "&api_key=YOUR_API_KEY";
    } else if (NOTES.equals(type)) {
      url = FPNetwork.PartnersServer + "api/v1/notes.php?output=XML&days=30&sport=" + sport.toUpperCase()
          + "&api_key=YOUR_API_KEY";
    } else if ("nfl".equals(sport)) {
      String base;
      if (FANTASY_PROS_EXPERT.equals(type)) {
        base = FPNetwork.PartnersServer + "xml/nfl_rankings.php?api_key=YOUR_API_KEY&expert="
            + getExpertIds();
      } else if (COMBINE_EXPERTS.equals(type)) {
        base = FPNetwork.PartnersServer + "xml/nfl.php?api_key=YOUR_API_KEY&filters=" + getExpertIds();
      } else if (ECR.equals(type)) {
        base = FPNetwork.PartnersServer + "xml/nfl.php?api_key=YOUR_API_KEY&type=ECR&";
      } else if (ADP.equals(type)) {
        // An expert string of "-10" selects the sport-wide ADP path; any other value goes to the
        // per-expert ADP path with that ID.
        if ("-10".equals(getExpertIds())) {
          base = FPNetwork.PartnersServer + "/xml/nfl.php?api_key=YOUR_API_KEY&type=ADP&";
        } else {
          base = FPNetwork.PartnersServer + "/xml/nfl_rankings.php?type=ADP&api_key=YOUR_API_KEY&expert="
              + getExpertIds();
        }
      } else {
        // An unmatched type leaves base empty, so the result starts with the "&year=" parameters
        // and has no host.
        base = "";
      }
      url = base + "&year=2024&week=0&position=";
      if (getPositionFilter().equalsIgnoreCase("Overall")) {
        url += "ALL";
      } else if (positionFilter.equalsIgnoreCase("DEF")) {
        url += "DST";
      } else {
        url += positionFilter;
      }
      if ("PPR".equals(scoring)) {
        url += "&scoring=PPR";
      }
    } else if ("nba".equals(sport)) {
      String base;
      if (FANTASY_PROS_EXPERT.equals(type)) {
        base = FPNetwork.PartnersServer + "/xml/nba_rankings.php?api_key=YOUR_API_KEY&expert="
            + getExpertIds();
      } else if (COMBINE_EXPERTS.equals(type)) {
        base = FPNetwork.PartnersServer + "/xml/nba.php?api_key=YOUR_API_KEY&filters=" + getExpertIds();
      } else if (ECR.equals(type)) {
        base = FPNetwork.PartnersServer + "/xml/nba.php?api_key=YOUR_API_KEY&";
      } else if (ADP.equals(type)) {
        if ("-10".equals(getExpertIds())) {
          base = FPNetwork.PartnersServer + "/xml/nba.php?api_key=YOUR_API_KEY&type=ADP&";
        } else {
          base = FPNetwork.PartnersServer + "/xml/nba_rankings.php?type=ADP&api_key=YOUR_API_KEY&expert="
              + getExpertIds();
        }
      } else {
        base = "";
      }
      url = base + "&year=2016&week=0&position=";
      if (getPositionFilter().equalsIgnoreCase("Overall")) {
        url += "ALL";
      } else {
        url += positionFilter;
      }
    } else if ("mlb".equals(sport)) {
      String base;
      if (FANTASY_PROS_EXPERT.equals(type)) {
        base = FPNetwork.PartnersServer + "/xml/mlb_rankings.php?api_key=YOUR_API_KEY&expert="
            + getExpertIds();
      } else if (COMBINE_EXPERTS.equals(type)) {
        base = FPNetwork.PartnersServer + "/xml/mlb.php?api_key=YOUR_API_KEY&filters=" + getExpertIds();
      } else if (ECR.equals(type)) {
        base = FPNetwork.PartnersServer + "/xml/mlb.php?api_key=YOUR_API_KEY&";
      } else if (ADP.equals(type)) {
        if ("-10".equals(getExpertIds())) {
          base = FPNetwork.PartnersServer + "/xml/mlb.php?api_key=YOUR_API_KEY&type=ADP&";
        } else {
          base = FPNetwork.PartnersServer + "/xml/mlb_rankings.php?api_key=YOUR_API_KEY&type=ADP&expert="
              + getExpertIds();
        }
      } else {
        base = "";
      }
      url = base + "&year=2025&week=0&position=";
      if (getPositionFilter().equalsIgnoreCase("Overall")) {
        url += "ALL";
      } else {
        url += positionFilter;
      }
    } else {
      // An unknown sport yields only the timestamp parameter.
      url = "";
    }
    // The millisecond timestamp makes each request address differ from the last.
    return url + "&ts=" + System.currentTimeMillis();
  }

  /**
   * Check to see if this set of rankings can be synchronized with the server.
   *
   * @return true if there is an XML feed for these rankings.
   */
  public boolean canSynchronize() {
    // News, notes and zeile feeds can always be refreshed; expert, combined, ECR, ADP and
    // pre-draft lists only while modified is not true. A null or other type returns false.
    return ("news".equals(type) ||
        "notes".equals(type) ||
        "zeile".equals(type) ||
        (!(modified != null && modified) && (
            FANTASY_PROS_EXPERT.equals(type) ||
                COMBINE_EXPERTS.equals(type) ||
                ECR.equals(type) ||
                ADP.equals(type) ||
                PRE_DRAFT.equals(type))));
  }

  /**
   * Send an XML request to the Fantasy Pros server for an updated expert ranking.
   *
   * @return false if these rankings cannot be synchronized
   */
  public boolean synchronize() {
    // Rebuilds the list from the XML feed. Returns false if syncing is not allowed, or if the
    // download or parsing fails; in that case the previous lists are put back.
    if (!canSynchronize()) {
      return false;
    }

    Log.e("Type", type);

    // Keeps references to the current lists so a failed download or parse can restore them;
    // reset(true) swaps in new lists rather than clearing these, which keeps the saved ones
    // unchanged.
    List<Long> oldPlayerIDs = playerIDs;
    List<String> oldComments = comments;
    List<Double> oldFantasyPoints = fantasyPoints;
    List<Integer> oldTierLimits = tierLimits;
    List<String> oldTierTitles = tierTitles;
    List<Integer> oldTiers = tiers;
    Date oldDateModified = dateModified;

    reset(true);
    markAsModified();

    // Points are collected separately and only applied if at least one node carried a value, since
    // addLine does not extend fantasyPoints.
    boolean hasFantasyPoints = false;
    ArrayList<Double> points = new ArrayList<>();

    try {
      DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
      // Do not resolve external entities
      try {
        // Turning off external general and parameter entities stops the parser from fetching
        // outside content named in the feed; parsers that reject the settings are used as they
        // are.
        dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException e) {
        // the parser does not support these features
      }
      DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

      String urlPath = getEvdeNorXML();
      Document doc = dBuilder.parse(ServerUtils.getMaxTimeoutInputStream(urlPath));
      doc.getDocumentElement().normalize();
      NodeList playerNodes;
      // News feeds list "news" elements, and every other feed lists "player" elements.
      if ("news".equals(type)) {
        playerNodes = doc.getElementsByTagName("news");
      } else {
        playerNodes = doc.getElementsByTagName("player");
      }

      SportCache cache = SportCache.getCache(sport);

      for (int i = 0; i < playerNodes.getLength(); i++) {
        final Node node = playerNodes.item(i);
        if ("news".equals(type)) {
          String newsType = ServerUtils.getStringAttr(node, "type");
          // News items typed "posts" are skipped entirely and add no line.
          if ("posts".equals(newsType)) {
            continue;
          }
        }
        // Get each player's ID and comment
        Long fpId = ServerUtils.getLongAttr(node, "fpid");
        // The player ID is read from "fpid", then "id", then "player_id"; a node with none of them
        // is skipped.
        if (fpId == null) fpId = ServerUtils.getLongAttr(node, "id");
        if (fpId == null) fpId = ServerUtils.getLongAttr(node, "player_id");


        if (fpId != null) {
          final FantasyPlayer thePlayer = cache.getPlayerFromId(fpId);

          // Players missing from the local cache are not added; the warning masks the api_key
          // value so it is not written to the log.
          if (thePlayer != null) {
            String comment = "";
            String articleTitle;

            if ("news".equals(type)) {
              articleTitle = ServerUtils.getStringAttr(node, "title", "");

              // News comments take the form "Title (by Author, Source: Site, age): content read
              // more", with author, source and URL parts added only when their attributes are
              // non-empty.
              comment = articleTitle + " (";

              // if we have an author we include it
              String author = ServerUtils.getStringAttr(node, "author", "");
              if (!author.isEmpty()) {
                comment += "by ";

                String authorURL = ServerUtils.getStringAttr(node, "author_url", "");
                if (!authorURL.isEmpty()) {
                  comment += "<a target='_blank' href='" + authorURL + "'>";
                }
                comment += author;
                if (!authorURL.isEmpty()) {
                  comment += "</a>";
                }
              }

              // if we have a source we include it
              String source = ServerUtils.getStringAttr(node, "source", "");
              if (!source.isEmpty()) {
                if (!author.isEmpty()) {
                  comment += ", ";
                }

                comment += "Source: ";

                String sourceURL = ServerUtils.getStringAttr(node, "source_url", "");
                if (!sourceURL.isEmpty()) {
                  comment += "<a target='_blank' href='" + sourceURL + "'>";
                }
                comment += source;
                if (!sourceURL.isEmpty()) {
                  comment += "</a>";
                }
              }

              // if we have a publish date we include it
              try {
                // The feed gives seconds, multiplied by 1000 for Date's milliseconds; an empty or
                // non-numeric value throws inside this try and the age is left out.
                long timestamp = 1000 * Long.valueOf(ServerUtils.getStringAttr(node,
                    "published_timestamp", ""));

                comment += ", " + ServerUtils.getTimeSince(new Date(timestamp));
              } catch (Exception e) {
                // just ignore timestamp
              }

              comment += "): ";

              // link to the full article
              String url = ServerUtils.getStringAttr(node, "url", "");

              // if we have a read more we will include it
              String readMore = " ";
              if (!url.isEmpty()) {
                readMore += "<a target='_blank' href='" + url + "'>";
              }
              readMore += "read more";
              if (!url.isEmpty()) {
                readMore += "</a>";
              }

              // if there is no room for at least 10 characters of content we will just get as much as we can fit in the comment
              boolean excludeReadMore = false;

              // calculate how much room we have for the content
              int roomForContent = 495 - comment.length() - readMore.length();

              // When fewer than 10 characters would remain, the read-more link is dropped so the
              // space goes to content instead.
              if (roomForContent < 10) {
                // drop the read more link to make room for the content
                roomForContent = 495 - comment.length();
                excludeReadMore = true;
              }

              // When the prefix alone reaches 495 characters, no content is added at all.
              if (roomForContent > 0) {
                // we have room for content
                String content = ServerUtils.getStringAttr(node, "content", "");

                if (content.length() > roomForContent) {
                  // include only as much as we have room for
                  comment += content.substring(0, roomForContent) + "...";
                } else {
                  // include all of the content
                  comment += content;
                }
              }

              if (!excludeReadMore) {
                comment += readMore;
              }

            } else if ("notes".equals(type)) {

              // loop through the experts
              List<Node> experts = ServerUtils.getChildrenByName(node, "expert");

              int bestExpertIndex = -1;

              // find the first expert with a detailed note
              for (int expertIndex = 0; expertIndex < experts.size(); expertIndex++) {
                String currentComment = ServerUtils.getStringAttr(experts.get(expertIndex), "note", "");
                if (currentComment.length() > 50) {
                  bestExpertIndex = expertIndex;
                  break;
                }
              }

              // The continue moves to the next XML node, so a player with no qualifying note is
              // not added to the rankings.
              if (bestExpertIndex == -1) {
                // no note good enough
                continue;
              }

              Node expert = experts.get(bestExpertIndex);

              // get the notes and expert info
              String expertNote = ServerUtils.getStringAttr(expert, "note", "");

              comment += "";

              // if we have an expert name we include it
              String expertName = ServerUtils.getStringAttr(expert, "name", "");

              // The attribution becomes " (Name, Site, age)", and the site text is linked when a
              // site URL exists; an empty site name becomes "Source" only when there is a URL to
              // link.
              String noteEnd = " (";

              if (!expertName.isEmpty()) {
                noteEnd += expertName + ", ";
              }

              // if we have a source we include it
              String expertSourceURL = ServerUtils.getStringAttr(expert, "site_url", "");
              if (!expertSourceURL.isEmpty()) {
                noteEnd += "<a target='_blank' href='" + expertSourceURL + "'>";
              }
              String expertSite = ServerUtils.getStringAttr(expert, "site", "");
              if (expertSite.isEmpty() && !expertSourceURL.isEmpty()) {
                expertSite = "Source";
              }

              noteEnd += expertSite;

              if (!expertSourceURL.isEmpty()) {
                noteEnd += "</a>";
              }

              // if we have a publish date we include it
              try {
                long timestamp = 1000 * Long.valueOf(ServerUtils.getStringAttr(expert,
                    "published_timestamp", ""));

                noteEnd += ", " + ServerUtils.getTimeSince(new Date(timestamp));
              } catch (Exception e) {
                // just ignore timestamp
              }

              noteEnd += ")";

              comment += noteEnd;

              // The note goes in front of the attribution. With a 60-character attribution, room
              // is 435, so a 600-character note becomes 435 characters plus "... " before the
              // attribution, totalling 499.
              int roomForContent = 495 - comment.length();

              if (roomForContent > 0) {
                if (expertNote.length() > roomForContent) {
                  // include only as much as we have room for
                  comment = expertNote.substring(0, roomForContent) + "... " + comment;
                } else {
                  // include all of the content
                  comment = expertNote + " " + comment;
                }
              }

            } else {
              "ECR".equals(type);
              // Other feeds take the comment from the "notes" attribute, falling back to "note";
              // if neither exists the comment stays empty.
              String note = ServerUtils.getStringAttr(node, "notes");
              if (note == null) {
                note = ServerUtils.getStringAttr(node, "note");
              }

              if (note != null) {
                comment = note;
              }
            }


            // See if we are in a universe and that we have the player
            boolean isValid = true;

            // Universe filtering applies only when a universe above 0 is set; the player must
            // belong to it for this sport.
            if (getUniverse() > 0 && !thePlayer.isInUniverse(sport, getUniverse())) {
              isValid = false;
            }

            // The eligibility check applies only with a rule above 0 and a single-position filter;
            // full lists accept every position.
            if (getEligibilityRule() > 0) {
              if (!getPositionFilter().equalsIgnoreCase("Overall") &&
                  !thePlayer.isEligibleAt(sport, getEligibilityRule(), getPositionFilter())) {
                isValid = false;
              }
            }

            // A point is recorded only when addLine actually adds the player, which keeps points
            // aligned with playerIDs; a non-numeric points value throws into the catch below and
            // rolls back the whole refresh.
            if (isValid && addLine(fpId, comment)) {
              String fp = ServerUtils.getStringAttr(node, "points");
              if (fp == null || fp.isEmpty()) {
                points.add(0.0);
              } else {
                hasFantasyPoints = true;
                points.add(Double.valueOf(fp));
              }
            }
          } else {
            log.warning("Unknown fpId=" + fpId + " in " + urlPath.replaceAll("api_key=[^&]*", "api_key=hidden"));
          }
        }
      }
    } catch (Exception e) {
      // Any failure while downloading, parsing or reading nodes puts back every saved list and the
      // old modification date, so the ranking is left as it was before the call.
      log.severe(e.toString());
      log.severe(e.getMessage());
      playerIDs = oldPlayerIDs;
      comments = oldComments;
      fantasyPoints = oldFantasyPoints;
      tierLimits = oldTierLimits;
      tierTitles = oldTierTitles;
      tiers = oldTiers;
      dateModified = oldDateModified;
      return false;
    }

    // Without feed points, fantasyPoints is still the empty list from reset, so checkFantasyPoints
    // rebuilds it from the tables; feed points that are all zero are replaced the same way.
    if (hasFantasyPoints) setFantasyPoints(points);
    checkFantasyPoints();

    return true;
  }

  public String getType() {
    return type;
  }

  public boolean isIDP() {
    return "IDP".equals(scoring);
  }

  public void setScoring(String scoring) {
    this.scoring = scoring;
  }

  public void setEligibilityRule(int eligibilityRule) {
    this.eligibilityRule = eligibilityRule;
  }

  /**
   * Scores each pick in draftResults (one list per team, in pick order) as its fantasy points
   * above a positional baseline, reduced by the team robot's discount for that position. Picks
   * whose player is not in the cache stay at -1; known players start at 0 and are overwritten
   * below.
   */
  public double[][] analyzeDraft(List<String> slots, List<List<Long>> draftResults,
                                 List<Long> manualIDs) {

    SportCache cache = SportCache.getCache(getSport());

    // The remaining pool is this ranking's order minus manually entered IDs and every drafted
    // player, so baselines reflect players still available.
    List<Long> draftRemaining = new ArrayList<>();
    draftRemaining.addAll(getPlayerIDs());
    if (manualIDs != null) draftRemaining.removeAll(manualIDs);

    double[][] scores = new double[draftResults.size()][];

    // Mark each drafted player as known (0) or unknown (-1)
    for (int t = 0; t < draftResults.size(); t++) {
      scores[t] = new double[draftResults.get(t).size()];

      for (int p = 0; p < draftResults.get(t).size(); p++) {
        FantasyPlayer player = cache.getPlayerFromId(draftResults.get(t).get(p));
        if (player != null) {
          scores[t][p] = 0;

          // Make sure this player is out of the remaining pool
          while (draftRemaining.contains(player.getFpId())) {
            draftRemaining.remove(player.getFpId());
          }
        } else {
          scores[t][p] = -1;
        }
      }
    }

    // determine baseline values (an approximation)
    Map<String, List<FantasyPlayer>> yetToPick = new HashMap<>();
    for (long id : draftRemaining) {
      FantasyPlayer player = cache.getPlayerFromId(id);

      if (player != null) {
        String position = player.getPositions();

        // Defensive positions are grouped into DL and DB so baselines match the IDP point groups.
        if (position.equals("DE") || position.equals("DT")) position = "DL";
        if (position.equals("CB") || position.equals("S")) position = "DB";

        if (!yetToPick.containsKey(position)) {
          yetToPick.put(position, new ArrayList<FantasyPlayer>());
        }

        yetToPick.get(position).add(player);
      }
    }

    HashMap<String, Double> baseValues = new HashMap<>();

    for (Map.Entry<String, List<FantasyPlayer>> entry : yetToPick.entrySet()) {
      double baseValue = 0;

      // use the 6th remaining player at that position, or the last one if fewer remain
      if (entry.getValue().size() > 5) {
        baseValue = getFantasyPoints(entry.getValue().get(5));
      } else if (entry.getValue().size() > 0) {
        baseValue = getFantasyPoints(entry.getValue().get(entry.getValue().size() - 1));
      }

      baseValues.put(entry.getKey(), baseValue);
    }

    // DST and K baselines are floored at 120 and 105 even when the pool is better or the position
    // is absent.
    if (!baseValues.containsKey("DST") || baseValues.get("DST") < 120) {
      baseValues.put("DST", 120.0);
    }

    if (!baseValues.containsKey("K") || baseValues.get("K") < 105) {
      baseValues.put("K", 105.0);
    }

    // Make the scores by subtracting the base
    for (int t = 0; t < draftResults.size(); t++) {
      List<Long> selections = draftResults.get(t);
      List<String> rosterList = slots;

      // A fresh robot per team receives the team's picks in order, so each discount and slot
      // reflects the roster before that pick; the discount is read before the player is added.
      DraftRobot robot = DraftRobot.create(-1, "", null, sport, rosterList, getEligibilityRule(), 0, t);
      for (int p = 0; p < selections.size(); p++) {
        FantasyPlayer player = cache.getPlayerFromId(selections.get(p));
        if (player != null) {
          String position = player.getPositions();

          if (position.equals("DE") || position.equals("DT")) position = "DL";
          if (position.equals("CB") || position.equals("S")) position = "DB";

          double vorpDiscount = robot.getVorpDiscount(position);

          String newSlot = robot.needsPlayerAs(player);
          // Players the robot has no open slot for are placed on the bench as "BN".
          if (newSlot == null) newSlot = "BN";

          robot.addPlayer(player, newSlot);

          double distance = getFantasyPoints(player);

          if (baseValues.containsKey(position)) {
            distance -= baseValues.get(position);
          }

          if (distance < 0) {
            distance = 0;
          }

          // kickers only count half
          if (position.equals("K")) {
            distance /= 2;
          }

          // Example: an RB worth 200 points over a 150 baseline with a 0.2 discount scores 50 ×
          // 0.8 = 40; a kicker at 130 over 105 scores 25 / 2 = 12.5 before the discount.
          scores[t][p] = distance * (1 - vorpDiscount);
        }
      }
    }

    // Return a bunch of scores
    return scores;
  }

  /**
   * Returns a copy of this ranking with every master player not already present appended in master
   * order, each with the comment "back filled from ECR" and 0.0 points. With this list [A, B] and
   * a master [B, C, D], the result is [A, B, C, D]; null masters are skipped and auction values
   * are not carried over.
   */
  public DraftRankings backFill(List<DraftRankings> masterRanks) {
    // Add players that are on the master
    DraftRankings returnValue = new DraftRankings(sport, title, positionFilter);

    returnValue.key = key;

    if (playerIDs != null) {
      returnValue.playerIDs.addAll(playerIDs);
    }
    if (comments != null && returnValue.comments != null) {
      returnValue.comments.addAll(comments);
    }
    // Comments are padded with blanks up to the player count first, so the comments appended for
    // back-filled players line up with their IDs.
    while (returnValue.comments.size() < returnValue.playerIDs.size()) {
      returnValue.comments.add("");
    }
    if (fantasyPoints != null && returnValue.fantasyPoints != null) {
      returnValue.fantasyPoints.addAll(fantasyPoints);
    }
    if (tierLimits != null && returnValue.tierLimits != null) {
      returnValue.tierLimits.addAll(tierLimits);
    }
    if (tierTitles != null && returnValue.tierTitles != null) {
      returnValue.tierTitles.addAll(tierTitles);
    }
    returnValue.scoring = scoring;
    returnValue.eligibilityRule = eligibilityRule;
    returnValue.universe = universe;

    returnValue.type = BACK_FILLED;

    for (DraftRankings master : masterRanks) {
      if (master == null) continue;

      for (Long id : master.getPlayerIDs()) {
        if (!returnValue.getPlayerIDs().contains(id)) {
          returnValue.playerIDs.add(id);
          returnValue.comments.add("back filled from ECR");
          returnValue.fantasyPoints.add(0.0);
        }
      }
    }

    return returnValue;
  }

  /**
   * Builds a new ranking whose positions follow tierClusters: each slot takes the highest-ranked
   * unplaced player whose position string equals it, and a slot with no such player is dropped.
   * Template [RB, WR, RB] over [WR1, RB1, RB2, QB1] gives RB1, WR1, RB2, then QB1 from the
   * remainder step.
   */
  public DraftRankings reorderAllWithTemplate(String[] tierClusters) {

    DraftRankings returnValue = new DraftRankings(sport, title, positionFilter);
    if (tierLimits != null && returnValue.tierLimits != null) {
      returnValue.tierLimits.addAll(tierLimits);
    }
    if (tierTitles != null && returnValue.tierTitles != null) {
      returnValue.tierTitles.addAll(tierTitles);
    }
    returnValue.scoring = scoring;
    returnValue.eligibilityRule = eligibilityRule;
    returnValue.universe = universe;

    returnValue.type = OVERALL_TEMPLATE;

    returnValue.key = key;

    SportCache cache = SportCache.getCache(sport);

    // reference set that will keep track of which players are already placed
    Set<Integer> placed = new HashSet<>();

    for (int placeIndex = 0; placeIndex < tierClusters.length; placeIndex++) {
      for (int replaceIndex = 0; replaceIndex < playerIDs.size(); replaceIndex++) {
        // placed holds indexes into this list, so each player is used at most once across all
        // template slots.
        if (placed.contains(replaceIndex)) continue;

        FantasyPlayer player = cache.getPlayerFromId(playerIDs.get(replaceIndex));

        if (player != null && tierClusters[placeIndex].equals(player.getPositions())) {
          placed.add(replaceIndex);
          returnValue.playerIDs.add(playerIDs.get(replaceIndex));
          if (comments != null) {
            returnValue.comments.add(comments.get(replaceIndex));
          }

          // Template-placed players get points looked up by ID, while remainder players below copy
          // points by index.
          returnValue.fantasyPoints.add(getFantasyPoints(player));
          break;
        }
      }
    }

    // Add any remaining players
    for (int replaceIndex = 0; replaceIndex < playerIDs.size() &&
        replaceIndex < fantasyPoints.size(); replaceIndex++) {
      if (!placed.contains(replaceIndex)) {
        placed.add(replaceIndex);
        returnValue.playerIDs.add(playerIDs.get(replaceIndex));
        if (comments != null) {
          returnValue.comments.add(comments.get(replaceIndex));
        }
        if (fantasyPoints != null) {
          returnValue.fantasyPoints.add(fantasyPoints.get(replaceIndex));
        }
      }
    }

    return returnValue;
  }

  /**
   * Like reorderAllWithTemplate, but each template entry is either "QB" or any other value meaning
   * "next non-QB player"; comments and tier lists are not copied into the result.
   */
  public DraftRankings reorderQBsWithTemplate(String[] tierClusters) {

    DraftRankings returnValue = new DraftRankings(sport, title, positionFilter);
    returnValue.scoring = scoring;
    returnValue.eligibilityRule = eligibilityRule;
    returnValue.universe = universe;

    returnValue.type = OVERALL_TEMPLATE;

    returnValue.key = key;

    SportCache cache = SportCache.getCache(sport);

    // reference set that will keep track of which players are already placed
    Set<Integer> placed = new HashSet<>();

    for (int placeIndex = 0; placeIndex < tierClusters.length; placeIndex++) {
      for (int replaceIndex = 0; replaceIndex < playerIDs.size(); replaceIndex++) {
        if (placed.contains(replaceIndex)) continue;

        FantasyPlayer player = cache.getPlayerFromId(playerIDs.get(replaceIndex));

        if (player != null) {
          // we are looking for qb
          if (tierClusters[placeIndex].equals("QB")) {
            if (player.getPositions().equals("QB")) {
              placed.add(replaceIndex);
              returnValue.playerIDs.add(playerIDs.get(replaceIndex));

              returnValue.fantasyPoints.add(getFantasyPoints(player));
              break;
            }
            // we are looking for a non qb
          } else if (!player.getPositions().equals("QB")) {
            placed.add(replaceIndex);
            returnValue.playerIDs.add(playerIDs.get(replaceIndex));

            returnValue.fantasyPoints.add(getFantasyPoints(player));
            break;
          }
        }
      }
    }

    // Add any remaining players
    for (int replaceIndex = 0; replaceIndex < playerIDs.size() &&
        replaceIndex < fantasyPoints.size(); replaceIndex++) {
      if (!placed.contains(replaceIndex)) {
        placed.add(replaceIndex);
        returnValue.playerIDs.add(playerIDs.get(replaceIndex));
        returnValue.fantasyPoints.add(fantasyPoints.get(replaceIndex));
      }
    }

    return returnValue;
  }

  /**
   * Orders a mixed list using IDP slots: each "IDP" entry takes the next player from a combined
   * IDP ranking built from rankingsList, and every other entry takes the next non-IDP player from
   * this list.
   */
  public DraftRankings reorderIDPsWithTemplate(String[] tierClusters, List<DraftRankings>
      rankingsList) {

    // get idp rankings backfilled
    DraftRankings orderedIDPs = new DraftRankings(sport, "fake IDP", "IDP");
    // Back-filling an empty placeholder makes the IDP order simply the union of the given
    // rankings, in their order, with zero points that checkFantasyPoints then rebuilds.
    orderedIDPs = orderedIDPs.backFill(rankingsList);

    orderedIDPs.checkFantasyPoints();

    // use the ordered idps to order the overall list
    DraftRankings returnValue = new DraftRankings(sport, title, positionFilter);
    returnValue.scoring = scoring;
    returnValue.eligibilityRule = eligibilityRule;
    returnValue.universe = universe;

    returnValue.type = OVERALL_TEMPLATE;

    returnValue.key = key;

    SportCache cache = SportCache.getCache(sport);

    // reference set that will keep track of which players are already placed
    Set<Integer> placed = new HashSet<>();

    for (int placeIndex = 0; placeIndex < tierClusters.length; placeIndex++) {

      // add idp
      if (tierClusters[placeIndex].equals("IDP")) {
        if (orderedIDPs.getPlayerIDs().size() > 0) {
          returnValue.playerIDs.add(orderedIDPs.getPlayerIDs().get(0));
          returnValue.fantasyPoints.add(orderedIDPs.getFantasyPoints(0));
          // Marking this list's index of the used IDP keeps the remainder step from adding the
          // same player again; an IDP absent from this list marks -1, which matches no index.
          placed.add(playerIDs.indexOf(orderedIDPs.getPlayerIDs().get(0)));

          // Dont add the same player again
          orderedIDPs.removeLine(0);
        }

        // add regular position
      } else {
        for (int replaceIndex = 0; replaceIndex < playerIDs.size(); replaceIndex++) {
          if (placed.contains(replaceIndex)) continue;

          FantasyPlayer player = cache.getPlayerFromId(playerIDs.get(replaceIndex));

          // we are looking for a non IDP player
          if (player != null && !player.isEligibleAt(sport, -1, "IDP")) {
            placed.add(replaceIndex);
            returnValue.playerIDs.add(playerIDs.get(replaceIndex));

            returnValue.fantasyPoints.add(getFantasyPoints(player));
            break;
          }
        }
      }
    }

    // Add any remaining players
    for (int replaceIndex = 0; replaceIndex < playerIDs.size() &&
        replaceIndex < fantasyPoints.size(); replaceIndex++) {
      if (!placed.contains(replaceIndex)) {
        placed.add(replaceIndex);
        returnValue.playerIDs.add(playerIDs.get(replaceIndex));
        returnValue.fantasyPoints.add(fantasyPoints.get(replaceIndex));
      }
    }

    return returnValue;
  }

  /**
   * Splits players into pitchers and everyone else by the singular position value "P", filling
   * each template slot with the next unplaced player of the matching group. Unlike the other
   * template methods it copies comments and tier lists without null checks, so this ranking must
   * have all three.
   */
  public DraftRankings reorderPitchersWithTemplate(String[] tierClusters) {

    DraftRankings returnValue = new DraftRankings(sport, title, positionFilter);
    returnValue.tierLimits.addAll(tierLimits);
    returnValue.tierTitles.addAll(tierTitles);
    returnValue.scoring = scoring;
    returnValue.eligibilityRule = eligibilityRule;
    returnValue.universe = universe;

    // The result carries expert IDs "0" and the template type, which canSynchronize accepts only
    // while modified is not true.
    returnValue.expertIds = "0";
    returnValue.type = OVERALL_TEMPLATE;

    returnValue.key = key;

    SportCache cache = SportCache.getCache(sport);

    // reference set that will keep track of which players are already placed
    Set<Integer> placed = new HashSet<>();

    for (int placeIndex = 0; placeIndex < tierClusters.length; placeIndex++) {
      for (int replaceIndex = 0; replaceIndex < playerIDs.size(); replaceIndex++) {
        if (placed.contains(replaceIndex)) continue;

        FantasyPlayer player = cache.getPlayerFromId(playerIDs.get(replaceIndex));

        if (player != null) {
          // we are looking for Pitcher
          if (tierClusters[placeIndex].equals("P")) {
            if (player.getPosition().equals("P")) {
              placed.add(replaceIndex);
              returnValue.playerIDs.add(playerIDs.get(replaceIndex));
              returnValue.comments.add(comments.get(replaceIndex));

              returnValue.fantasyPoints.add(getFantasyPoints(player));
              break;
            }
            // we are looking for Hitters
          } else if (!player.getPosition().equals("P")) {
            placed.add(replaceIndex);
            returnValue.playerIDs.add(playerIDs.get(replaceIndex));
            returnValue.comments.add(comments.get(replaceIndex));

            returnValue.fantasyPoints.add(getFantasyPoints(player));
            break;
          }
        }
      }
    }

    // Add any remaining players
    for (int replaceIndex = 0; replaceIndex < playerIDs.size() &&
        replaceIndex < fantasyPoints.size(); replaceIndex++) {
      if (!placed.contains(replaceIndex)) {
        placed.add(replaceIndex);
        returnValue.playerIDs.add(playerIDs.get(replaceIndex));
        returnValue.comments.add(comments.get(replaceIndex));
        returnValue.fantasyPoints.add(fantasyPoints.get(replaceIndex));
      }
    }

    return returnValue;
  }

  /**
   * Puts this list's players in the order they appear in overallRankings, taking points and
   * auction values from the overall ranking at its rank; players not in the overall list follow in
   * their own order with their own values. With overall [C, A, X] and this list [A, B, C], the
   * result is [C, A, B].
   */
  public DraftRankings reorderAllWithOverallRankings(DraftRankings overallRankings, boolean
      includeResultAuctionValues) {

    // reorder and rebuild rankings based on order set fom the overallRankings
    DraftRankings returnValue = new DraftRankings(sport, title, positionFilter);

    returnValue.scoring = scoring;
    returnValue.eligibilityRule = eligibilityRule;
    returnValue.universe = universe;

    returnValue.expertIds = "0";
    returnValue.type = OVERALL_TEMPLATE;

    returnValue.key = key;

    // Auction values are produced only when this ranking had a value list, so the result does not
    // gain values its source lacked.
    if (auctionValues != null) {
      returnValue.auctionValues = new ArrayList<>();
    }

    for (int rankIndex = 0; rankIndex < overallRankings.playerIDs.size(); rankIndex++) {
      Long overallID = overallRankings.playerIDs.get(rankIndex);

      if (playerIDs.contains(overallID)) {

        returnValue.playerIDs.add(overallID);
        returnValue.fantasyPoints.add(overallRankings.getFantasyPoints(rankIndex));

        if (returnValue.auctionValues != null) {
          returnValue.auctionValues.add(overallRankings.getAuctionValue(rankIndex));
        }
      }
    }

    // Add any remaining players
    for (int replaceIndex = 0; replaceIndex < playerIDs.size(); replaceIndex++) {

      Long newID = playerIDs.get(replaceIndex);
      if (!returnValue.playerIDs.contains(newID)) {
        returnValue.playerIDs.add(newID);
        returnValue.fantasyPoints.add(getFantasyPoints(replaceIndex));

        if (returnValue.auctionValues != null) {
          returnValue.auctionValues.add(getAuctionValue(replaceIndex));
        }
      }
    }

    return returnValue;
  }

  public int getEligibilityRule() {
    if (eligibilityRule != null) {
      return eligibilityRule;
    } else {
      return -1;
    }
  }

  public int getUniverse() {
    if (universe != null) {
      return universe;
    } else {
      return 0;
    }
  }

  public void setUniverse(int universe) {
    this.universe = universe;
  }

  public void reorderByFantasyPoints() {
    // Fills in default points first so every player has a value to sort by. Each index of
    // playerIDs must exist in fantasyPoints, since each one is read by index below.
    checkFantasyPoints();

    List<Long> tempIDs = new ArrayList<>();
    List<Double> sortedPoints = new ArrayList<>();
    sortedPoints.addAll(fantasyPoints);

    Collections.sort(sortedPoints);
    Collections.reverse(sortedPoints);

    double lastPoints = Double.NEGATIVE_INFINITY;

    // Walks the distinct point values from highest down and gathers every player holding that
    // exact value in original order, so ties keep their relative order. For points [50, 80, 50] on
    // IDs [A, B, C] the result is B, A, C.
    for (Double points : sortedPoints) {
      // Repeated values are skipped because the inner loop already gathered every player holding
      // that value the first time it appeared.
      if (points == lastPoints) continue;

      for (int i = 0; i < playerIDs.size(); i++) {
        if (fantasyPoints.get(i).doubleValue() == points) {
          tempIDs.add(playerIDs.get(i));
        }
      }
      lastPoints = points;
    }

    fantasyPoints = sortedPoints;
    playerIDs = tempIDs;
  }

  public void reorderByAuctionValues() {
    // Same grouping as reorderByFantasyPoints but keyed on auction values, and comments move with
    // their players, padded with blanks when missing. auctionValues must exist and cover each
    // player index. For values [5, 20, 5] on [A, B, C] the order becomes B, A, C.
    List<Long> tempIDs = new ArrayList<>();
    List<String> tempComments = new ArrayList<>();
    List<Integer> sortedValues = new ArrayList<>();
    sortedValues.addAll(auctionValues);

    Collections.sort(sortedValues);
    Collections.reverse(sortedValues);

    int lastValue = -1000;

    for (int value : sortedValues) {
      if (value == lastValue) continue;

      for (int i = 0; i < playerIDs.size(); i++) {
        if (auctionValues.get(i) == value) {
          tempIDs.add(playerIDs.get(i));
          if (comments != null && i < comments.size()) {
            tempComments.add(comments.get(i));
          } else {
            tempComments.add("");
          }
        }
      }
      lastValue = value;
    }

    auctionValues = sortedValues;
    playerIDs = tempIDs;
    comments = tempComments;
  }

  @Deprecated
  public DraftRankings applyCustomScoring(CustomScoringSettings newSettings, ContextWrapper
      contextWrapper) {

    // Rankings already in custom scoring are returned unchanged; MLB is passed to applyZScores,
    // with the settings as view settings only for points leagues.
    if (DraftRankings.CUSTOM_SCORING.equals(scoring)) {
      return this;
    }

    if (sport.equals("mlb")) {
      return applyZScores(
          newSettings.getTeamCount(), newSettings.getEligibilityRule(), newSettings.getUniverse(),
          newSettings.getPositions(), newSettings.getStats(), newSettings.isPoints() ?
              newSettings : null, contextWrapper);

    } else {
      SportCache cache = SportCache.getCache(sport);

      long startTime = System.currentTimeMillis();

      DraftRankings rankings = new DraftRankings(sport, title, positionFilter);
      rankings.scoring = DraftRankings.CUSTOM_SCORING;
      rankings.eligibilityRule = eligibilityRule;
      rankings.universe = universe;

      rankings.type = OVERALL_TEMPLATE;

      rankings.key = key;

      // Get default scoring calculator
      FootballAuctionValueCalculator defaultRankingsPointsCalc =
          cache.getFootballCalculator(isPPR() ? "PPR" : "STD", null, contextWrapper);

      List<Double> defaultRanksData = new ArrayList<>();

      // Default auction values are sorted high to low so that index i holds the value the i-th
      // ranked player would have by default.
      for (int i = 0; i < playerIDs.size(); i++) {
        defaultRanksData.add(defaultRankingsPointsCalc.getAuctionValue(playerIDs.get(i)));
      }
      Collections.sort(defaultRanksData);
      Collections.reverse(defaultRanksData);

      // fill rankings with players in same order as input
      rankings.playerIDs = new ArrayList<>();
      rankings.playerIDs.addAll(playerIDs);

      rankings.comments = new ArrayList<>();

      // Load custom rankings calculator
      rankings.auctionValues = new ArrayList<>();
      FootballAuctionValueCalculator newRankingsPointsCalc =
          cache.getFootballCalculator(CUSTOM_SCORING, newSettings, contextWrapper);

      for (int i = 0; i < playerIDs.size(); i++) {
        long playerId = playerIDs.get(i);
        // The player's offset from the default value at their rank is halved, scaled by the ratio
        // of the two calculators' getTb values, and added to the custom value. Example: default 40
        // at that rank, player's default 30, equal getTb values, custom value 25 gives 5 + 25 =
        // 30.
        double viewValue = (defaultRanksData.get(i) -
            defaultRankingsPointsCalc.getAuctionValue(playerId)) / 2;

        viewValue = viewValue * newRankingsPointsCalc.getTb() /
            defaultRankingsPointsCalc.getTb();

        viewValue += newRankingsPointsCalc.getAuctionValue(playerId);

        rankings.auctionValues.add((int) Math.round(viewValue));
      }

      // Sorting by the new values gives the player order whose positions become the template
      // below.
      rankings.reorderByAuctionValues();

      // get the positional order and prepare a fantasy point list for forcing value
      List<String> positions = new ArrayList<>();
      Map<String, List<Double>> byPositionPoints = new HashMap<>();

      for (int j = 0; j < rankings.playerIDs.size(); j++) {
        FantasyPlayer player = cache.getPlayerFromId(rankings.playerIDs.get(j));
        if (player != null) {
          positions.add(player.getPositions());

          if (!byPositionPoints.containsKey(player.getPositions())) {
            byPositionPoints.put(player.getPositions(), new ArrayList<Double>());
          }

          byPositionPoints.get(player.getPositions()).add(
              newRankingsPointsCalc.getProjectedPoints(player));
          // only rebuild top 200 players if we are not ecr
          if (!title.contains("ECR") && j >= 200) break;
        }
      }

      // The returned list comes from applying this position sequence to this ranking's own order,
      // so the earlier values decide which position fills each slot; only scoring is set
      // afterwards.
      rankings = reorderAllWithTemplate(positions.toArray(new String[positions.size()]));
      rankings.scoring = DraftRankings.CUSTOM_SCORING;

      // re order pointList
      for (String key : byPositionPoints.keySet()) {
        Collections.sort(byPositionPoints.get(key));
        Collections.reverse(byPositionPoints.get(key));
      }

      List<Double> points = new ArrayList<>();
      // add in points
      for (int index = 0; index < positions.size(); index++) {

        String position = positions.get(index);

        double pos = 0;
        if (byPositionPoints.containsKey(position) && byPositionPoints.get(position).size() > 0) {
          pos = byPositionPoints.get(position).get(0);
          byPositionPoints.get(position).remove(0);
        }
        points.add(pos);
      }

      rankings.setFantasyPoints(points);

      // Output time
      log.info("applyCustomScoring took " + (System.currentTimeMillis() - startTime) + " ms for " +
          title);

      return rankings;
    }
  }

  /**
   * Rescales MLB points by how much custom categories move each player's z-score away from the
   * default categories, then reorders and annotates the result. It overwrites this object's own
   * fantasyPoints with defaults before starting.
   */
  public DraftRankings applyZScores(int teamCount, int eligibilityRule, int universe, String
      positions, String stats, CustomScoringSettings viewSettings, ContextWrapper contextWrapper) {

    // Check to make sure this is not a 5x5 league
    if (ZeileProjections.isFiveByFive(stats) && viewSettings == null) {
      return this;
    }

    long start = System.currentTimeMillis();
    long origStart = System.currentTimeMillis();

    SportCache cache = SportCache.getCache(sport);

    AuctionValueCalculator defaultCalc = cache.getCalculator(
        teamCount, eligibilityRule, universe, positions, "27,26,28,30,32,5,2,10,12,13", null, contextWrapper);
    AuctionValueCalculator newCalc = cache.getCalculator(
        teamCount, eligibilityRule, universe, positions, stats, viewSettings, contextWrapper);
    log.info("getCalculator on " + getTitle() + " took " + (System.currentTimeMillis() - start) +
        "ms");

    // Check FP points and output them
    start = System.currentTimeMillis();
    DraftRankings output = new DraftRankings(sport, title, positionFilter);
    output.scoring = DraftRankings.CUSTOM_SCORING;
    output.eligibilityRule = this.eligibilityRule;
    output.universe = this.universe;

    output.expertIds = "0";
    output.type = OVERALL_TEMPLATE;

    output.key = key;

    // Clearing the points forces checkFantasyPoints to rebuild them, so the transform always
    // starts from the rank-based defaults rather than earlier stored points.
    fantasyPoints = null;
    checkFantasyPoints();
    log.info(fantasyPoints.toString());
    log.info("checkFantasyPoints on " + getTitle() + " took " + (System.currentTimeMillis()
        - start) + "ms");

    start = System.currentTimeMillis();
    DecimalFormat pointsFormat = new DecimalFormat("0.0");

    // generate statistics on the zScore
    List<Double> zScores = new ArrayList<>();

    List<Double> pitcherZScores = new ArrayList<>();
    List<Double> hitterZScores = new ArrayList<>();

    // Store all the comments that we will update later
    Map<Long, String> comments = new HashMap<>();

    List<String> positionOrder = new ArrayList<>();
    // Scale the custom scores by the number of categories
    int pitcherCategories = newCalc.getPitchingCateg().size();
    int hitterCategories = newCalc.getHittingCateg().size();

    double scaledPitcherCategories = pitcherCategories;
    double scaledHitterCategories = hitterCategories;

    // points leagues use a single scale
    if (newCalc.getPointsLeague() != null) {
      scaledHitterCategories = 1.0;
      scaledPitcherCategories = 1.0;
    }

    for (int i = 0; i < playerIDs.size(); i++) {
      // start the comment with the original FF points
      String newComment = "Orig:" + pointsFormat.format(getFantasyPoints(i));

      FantasyPlayer player = cache.getPlayerFromId(playerIDs.get(i));
      // Players missing from the cache keep their rank with a 0.0 difference and a placeholder
      // comment, so zScores stays aligned with playerIDs; they add nothing to positionOrder.
      if (player == null) {
        output.playerIDs.add(playerIDs.get(i));
        output.comments.add("No player in Database");
        zScores.add(0.0);
        comments.put(playerIDs.get(i), "No player in Database");
        continue;
      }
      positionOrder.add(player.getPosition().equals("P") ? "P" : "H");

      // average of VORP and elite value in each calculator
      double defaultZScore = (
          defaultCalc.getVORP(player.getFpId()) + defaultCalc.getEliteValue(player.getFpId())) /
          2.0;
      newComment += " Base:" + pointsFormat.format(defaultZScore);
      double newZScore = (
          newCalc.getVORP(player.getFpId()) + newCalc.getEliteValue(player.getFpId())) / 2.0;

      double scale;
      if (player.getPosition().equals("P")) {
        scale = scaledPitcherCategories;
      } else {
        scale = scaledHitterCategories;
      }

      if (scale > 0) {
        // Custom z-scores are divided by the category count and multiplied by 5 to match the
        // default calculator's scale: with 4 pitching categories a z of 2.0 becomes 2.5. Points
        // leagues use a scale of 1, so their z is simply multiplied by 5, and a scale of 0 leaves
        // the value as it is.
        newZScore = newZScore / scale * 5;
      }

      newComment += " Custom:" + pointsFormat.format(newZScore);
      double zScoreDifference = newZScore - defaultZScore;

      if (player.getPosition().equals("P")) {
        pitcherZScores.add(zScoreDifference);
      } else {
        hitterZScores.add(zScoreDifference);
      }
      zScores.add(zScoreDifference);
      newComment += " Adjust:" + pointsFormat.format(zScoreDifference);

      output.playerIDs.add(player.getFpId());
      output.comments.add(newComment);
      comments.put(player.getFpId(), newComment);
    }

    String[] placementOrder = positionOrder.toArray(new String[positionOrder.size()]);
    log.info("fill zScores on " + getTitle() + " took " + (System.currentTimeMillis() - start) +
        "ms");

    start = System.currentTimeMillis();
    Collections.sort(pitcherZScores);
    Collections.sort(hitterZScores);
    log.info("sort zScores on " + getTitle() + " took " + (System.currentTimeMillis() - start) +
        "ms");

    // how much do we reduce the points of each position
    double hitterAdjustFactor = 0.08;
    double pitcherAdjustFactor = 0.08;

    start = System.currentTimeMillis();
    double medianHitter = 0;
    if (hitterZScores.size() > 0) {
      // Index size / 2 of the sorted differences serves as the median, the upper middle value for
      // even counts.
      medianHitter = hitterZScores.get(hitterZScores.size() / 2);
      double minimalDifference = (hitterZScores.get(0) - medianHitter) * hitterAdjustFactor;
      double maximumDifference = (hitterZScores.get(hitterZScores.size() - 1) - medianHitter)
          * hitterAdjustFactor;

      // take absolute value
      minimalDifference *= -1;

      // use the highest change to calculate factor
      if (minimalDifference > maximumDifference) {
        maximumDifference = minimalDifference;
      }

      // check if any of the results exceed the maximum
      if (maximumDifference > 0.5) {
        hitterAdjustFactor = hitterAdjustFactor / maximumDifference * 0.5;
      }
    }

    double medianPitcher = 0;
    if (pitcherZScores.size() > 0) {
      medianPitcher = pitcherZScores.get(pitcherZScores.size() / 2);
      double minimalDifference = (pitcherZScores.get(0) - medianPitcher) * pitcherAdjustFactor;
      double maximumDifference = (pitcherZScores.get(pitcherZScores.size() - 1) -
          medianPitcher) * pitcherAdjustFactor;

      // take absolute value
      minimalDifference *= -1;

      // use the highest change to calculate factor
      if (minimalDifference > maximumDifference) {
        maximumDifference = minimalDifference;
      }

      if (maximumDifference > 0.5) {
        pitcherAdjustFactor = pitcherAdjustFactor / maximumDifference * 0.5;
      }
    }

    // populate points
    for (int i = 0; i < playerIDs.size(); i++) {

      FantasyPlayer player = cache.getPlayerFromId(playerIDs.get(i));

      double newZScore;

      if (player == null) {
        output.fantasyPoints.add(0.0);
      } else {
        if (player.getPosition().equals("P")) {
          // The multiplier is 1 for a median player and rises or falls with the player's
          // difference from that median; the new points are the default points times this
          // multiplier.
          newZScore = (zScores.get(i) - medianPitcher) * pitcherAdjustFactor + 1;
        } else {
          newZScore = (zScores.get(i) - medianHitter) * hitterAdjustFactor + 1;
        }

        // keep a minimum multiplier for this player
        if (playerIDs.get(i).equals(3215l) && newZScore < 0.8) {
          newZScore = 0.8;
        }

        double newFantPoints = getFantasyPoints(i) * newZScore;

        output.fantasyPoints.add(newFantPoints);
        comments.put(playerIDs.get(i), comments.get(playerIDs.get(i)) + " ATZ:" +
            pointsFormat.format(newZScore) + " Pts:" + pointsFormat.format(newFantPoints));
      }
    }

    log.info("transform points on " + getTitle() + " took " + (System.currentTimeMillis() - start) +
        "ms");

    // reorder ranks by fantasy points
    start = System.currentTimeMillis();
    // Sorting by the new points sets the order within each group; reorderPitchersWithTemplate then
    // restores the original sequence of pitcher and hitter slots taken from positionOrder.
    output.reorderByFantasyPoints();
    log.info("reorderByFantasyPoints on " + getTitle() + " took " + (System.currentTimeMillis() -
        start) + "ms");

    start = System.currentTimeMillis();
    DraftRankings finalOutput = output.reorderPitchersWithTemplate(placementOrder);
    log.info("reorderPitchersWithTemplate on " + getTitle() + " took " +
        (System.currentTimeMillis() - start) + "ms");

    start = System.currentTimeMillis();

    // alter comments to show diff
    for (int i = 0; i < finalOutput.playerIDs.size(); i++) {
      // The difference is the old index minus the new one, so a player moving from index 10 to 7
      // shows "+3", a drop shows a negative number, and no change shows "--".
      int roundDiffPerc = playerIDs.indexOf(finalOutput.playerIDs.get(i)) - i;
      finalOutput.comments.set(
          i, comments.get(finalOutput.playerIDs.get(i)) + " Diff:" +
              (roundDiffPerc > 0 ? "+" + roundDiffPerc : roundDiffPerc < 0 ? roundDiffPerc : "--"));
    }

    log.info("set comments on " + getTitle() + " took " + (System.currentTimeMillis() - start) +
        "ms");

    start = System.currentTimeMillis();
    finalOutput.type = DraftRankings.TRANSFORMED_BY_ZSCORE;
    log.info("applyZscore on " + getTitle() + "took " + (System.currentTimeMillis() - start) +
        "ms");

    log.info("TotalapplyZscore on " + getTitle() + "took " + (System.currentTimeMillis() -
        origStart) + "ms");

    return finalOutput;
  }

  public boolean isPPR() {
    // Compares ignoring case, so "ppr" also counts; scoring must be non-null here.
    return DraftRankings.POINT_PER_RECEPTION.toUpperCase().equals(scoring.toUpperCase());
  }

  public boolean isHalfPPR() {
    return DraftRankings.HALF_PPR.toUpperCase().equals(scoring.toUpperCase());
  }

  public String getScoring() {
    return scoring;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setType(String type) {
    this.type = type;
  }

  public boolean isImportedByUser() {
    return DraftRankings.USER_IMPORTED.equals(type);
  }

  public boolean hasIDP() {
    // Returns true as soon as any cached player is eligible at "IDP" with the default rule -1.
    SportCache cache = SportCache.getCache(sport);

    for (int i = 0; i < playerIDs.size(); i++) {
      FantasyPlayer player = cache.getPlayerFromId(playerIDs.get(i));
      if (player != null && player.isEligibleAt(sport, -1, "IDP")) {
        return true;
      }
    }

    return false;
  }

  public boolean isMasterPosition() {
    // Null, "ALL", "Overall" and "IDP" count as master lists, ignoring case; unlike
    // getPositionFilter, an empty filter does not count.
    return this.positionFilter == null || "ALL".equalsIgnoreCase(this.positionFilter) || "Overall".equalsIgnoreCase(this.positionFilter) || "IDP".equalsIgnoreCase(this
        .positionFilter);
  }

  public HashMap<Integer, List<Long>> getTierMap() {
    // Returns the live map, which holds data only after sortPlayersByTiers has run with tiers and
    // players present.
    return playerTiersMap;
  }
}
