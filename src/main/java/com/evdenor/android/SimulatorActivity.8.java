package com.evdenor.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SubscriptionLevel;
import com.evdenor.android.util.SuggestPlayersService;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.evdenor.stats.ZeileProjections;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

  public String firebasePrefix = "mock";

  public List<FantasyPlayer> suggestedPlayers = new ArrayList<>();

  private List<Double> votes = new ArrayList<>();
  private HashMap<Long, Double> votes1 = new HashMap<>();
  private HashMap<Long, Double> votes2 = new HashMap<>();
  private HashMap<Long, Double> votes3 = new HashMap<>();
  private List<Double> percents = new ArrayList<>();
  private List<Double> topPitchingStats = new ArrayList<>();
  private List<Double> topBattingStats = new ArrayList<>();

  private int totalVotes = 0;

  protected int totalRounds;

  @Override
  protected void onStop() {
    super.onStop();
    // The suggestion service is stopped whenever the activity leaves the screen.
    stopService(new Intent(getApplicationContext(), SuggestPlayersService.class));
  }

  TabLayout tabLayout;

  protected void updateTitleBar() {
    if (draftIsCompleted) {
      findViewById(R.id.nav_settings).setVisibility(View.GONE);

      navRoundText.setVisibility(View.GONE);
      navOverallPickText.setVisibility(View.GONE);
      navClockText.setVisibility(View.GONE);

      navTitleText.setVisibility(View.VISIBLE);
    } else {
      // Round 0 is shown as round 1. The overall pick is the number of logged picks plus one.
      String roundText = "Round " + (round == 0 ? "1" : "" + round) + " of " + totalRounds;
      navRoundText.setText(roundText);
      navOverallPickText.setText("Pick " + (pickLog.size() + 1) + " Overall");
      navTitleText.setVisibility(View.GONE);
    }
  }

  TextView navRoundText;
  TextView navOverallPickText;
  TextView navClockText;
  TextView navTitleText;

  public void showPlayerQueue(View v) {
    selectedView = 0;
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.players_tabs).setVisibility(View.VISIBLE);
    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    // Once the draft is completed the analyzer replaces the queue and position list, and the cheat
    // sheet is no longer refilled.
    findViewById(R.id.position_list_layout).setVisibility(draftIsCompleted ? View.GONE : View.VISIBLE);
    findViewById(R.id.playerQueueLayout).setVisibility(draftIsCompleted ? View.GONE : View.VISIBLE);
    findViewById(R.id.analyzerLayout).setVisibility(draftIsCompleted ? View.VISIBLE : View.GONE);
    findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
    findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
    findViewById(R.id.position_list_layout).setTag("sticky");

    findViewById(R.id.csHeader).setVisibility(View.GONE);
    findViewById(R.id.layoutPlayers).setVisibility(View.GONE);
    findViewById(R.id.csHeader).setTag("");

    findViewById(R.id.ppHeader).setVisibility(View.GONE);
    findViewById(R.id.ppHeader).setTag("");

    findViewById(R.id.rostersLayout).setVisibility(View.GONE);
    findViewById(R.id.draftLogLayout).setVisibility((View.GONE));
    findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);

    if (!draftIsCompleted) {
      fillCheatSheet();
    }

  }


  public void showRosters(View v) {
    Helpers.logFirebaseEvent(firebasePrefix + "draft_rosters_view", actv);
    selectedView = 1;
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    findViewById(R.id.position_list_layout).setVisibility(View.GONE);
    findViewById(R.id.players_tabs).setVisibility(View.GONE);
    findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
    findViewById(R.id.rostersLayout).setVisibility(View.VISIBLE);

    findViewById(R.id.draftLogLayout).setVisibility((View.GONE));
    findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);
    findViewById(R.id.analyzerLayout).setVisibility(View.GONE);

  }

  public void showDraftLog(View v) {
    Helpers.logFirebaseEvent(firebasePrefix + "draft_log_view", actv);
    selectedView = 2;
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    findViewById(R.id.position_list_layout).setVisibility(View.GONE);
    findViewById(R.id.players_tabs).setVisibility(View.GONE);
    findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
    findViewById(R.id.analyzerLayout).setVisibility(View.GONE);

    findViewById(R.id.rostersLayout).setVisibility(View.GONE);
    findViewById(R.id.draftLogLayout).setVisibility((View.VISIBLE));
    findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);

    // Only hides the empty-log message. This method never shows it again.
    if (displayedPicks.size() > 0) {
      findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
    }
  }

  int time_left = -1;
  int last_time = 0;

  /**
   * BASIC users are sent to the upgrade screen instead. The previous tab is re-selected so the tab
   * bar does not stay on Pick Predictor, and time_left is set back to last_time.
   */
  public void showPickPredictor(View v) {
    if (LogInService.getLevel(this) == SubscriptionLevel.BASIC) {
      TabLayout.Tab tab = tabLayout.getTabAt(selectedView);
      if (tab != null)
        tab.select();

      time_left = last_time;

      Intent showUpgradeFragment = new Intent(actv, UpgradeActivity.class);
      showUpgradeFragment.putExtra("header", "Pick Predictor");
      showUpgradeFragment.putExtra("upgrade_level", "PRO");
      showUpgradeFragment.putExtra("subheader", "Pick Predictor shows you the probability of each player being drafted before your next pick");
      if (ConfigUtils.isMLB()) {
        showUpgradeFragment.putExtra("image", R.drawable.upgrade_pick_predictor_mlb);
      } else {
        showUpgradeFragment.putExtra("image", R.drawable.upgrade_pick_predictor);
      }
      actv.startActivity(showUpgradeFragment);
      return;
    }
    Helpers.logFirebaseEvent( "pick_predictor_view", actv);

    selectedView = 3;

    TabLayout.Tab tab = tabLayout.getTabAt(selectedView);
    if (tab != null) {
      tab.select();
    }


    findViewById(R.id.standings_fragment).setVisibility(View.GONE);
    findViewById(R.id.players_tabs).setVisibility(View.GONE);
    findViewById(R.id.noInternetTv).setVisibility(View.GONE);

    findViewById(R.id.position_list_layout).setVisibility(View.VISIBLE);

    findViewById(R.id.layoutPlayers).setVisibility(View.VISIBLE);
    checkPositionLLSize();

    findViewById(R.id.playerQueueLayout).setVisibility(View.VISIBLE);

    findViewById(R.id.analyzerLayout).setVisibility(View.GONE);
    findViewById(R.id.recyclerView).setVisibility(View.GONE);
    findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
    findViewById(R.id.recyclerViewHeader).setTag("");

    findViewById(R.id.csHeader).setVisibility(View.GONE);
    findViewById(R.id.csHeader).setTag("");

    findViewById(R.id.ppHeader).setVisibility(View.VISIBLE);
    findViewById(R.id.ppHeader).setTag("sticky");

    findViewById(R.id.rostersLayout).setVisibility(View.GONE);
    findViewById(R.id.draftLogLayout).setVisibility((View.GONE));

    // The cached predictions are only reused while no pick has been made since the last run.
    if (lastPickPredictor != pickLog.size()) {
      pickPredictor = new HashMap<>();
    }

    fillCheatSheet();

    runPickPredictor();
  }

  /**
   * Rebuilds whichever panel selectedView points to. Values 1 to 3 map to rosters, draft log and
   * Pick Predictor, and anything else to the player queue.
   */
  public void showAdvice() {

    if (selectedView == 3) {
      showPickPredictor(null);
    } else if (selectedView == 2) {
      showDraftLog(null);
    } else if (selectedView == 1) {
      showRosters(null);
    } else {
      showPlayerQueue(null);
    }

  }

  public void hideAdvice() {
    findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
    findViewById(R.id.analyzerLayout).setVisibility((View.VISIBLE));
  }

  /**
   * Selecting the current position again does nothing. "ALL" matches the "Overall" rankings, and
   * "P" also matches any filter containing "P". The first match in rankingsList wins.
   */
  public void changePositionFilter(String position) {
    if (position.equals(selectedPosition)) return;
    Helpers.logFirebaseEvent(firebasePrefix + "draft_position_select_" + position, actv);
    selectedPosition = position;

    LinearLayout llPos = findViewById(R.id.position_ll);
    for (int i = 0; i < llPos.getChildCount(); i++) {
      if (llPos.getChildAt(i) instanceof TextView) {
        TextView tv = (TextView) llPos.getChildAt(i);
        // Highlights only the tab whose text equals the new position and greys out the rest.
        tv.setTextColor(tv.getText().equals(selectedPosition) ? Color.BLACK : Color.LTGRAY);
      }
    }


    for (int i = 0; i < rankingsList.size(); i++) {
      DraftRankings rankings = rankingsList.get(i);
      if ((rankings != null && rankings.getPositionFilter().equals(position)) ||
              (rankings.getPositionFilter().equals("Overall") && position.equals("ALL")) ||
              (position.equals("P") && rankings.getPositionFilter().contains("P"))) {
        selectedRankingsIdx = i;
        selectRankings(rankings);
        return;
      }
    }
  }

  /**
   * Depth-first search. A group's matching descendants are added before the group itself.
   */
  private static ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
    ArrayList<View> views = new ArrayList<View>();
    final int childCount = root.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = root.getChildAt(i);
      if (child instanceof ViewGroup) {
        views.addAll(getViewsByTag((ViewGroup) child, tag));
      }

      final Object tagObj = child.getTag();
      if (tagObj != null && tagObj.equals(tag)) {
        views.add(child);
      }

    }
    return views;
  }

  ///////////////////////////////////////////////////
  /////////////     CheatSheet Stuff   /////////////
  ///////////////////////////////////////////////////
  private AbstractDraftActivity actv;

  private List<String> statNames;

  private DraftRankings displayedRankings;

  private List<DraftRankings> rankingsList;

  public void hideTakenPlayers(View v) {
    selectedAvailIdx = 1;
    fillCheatSheet();
  }

  public void showTakenPlayers(View v) {
    selectedAvailIdx = 0;
    fillCheatSheet();
  }

  public void switchAvailability(View v) {
    // Index order must match selectedAvailIdx: 0 all, 1 undrafted, 2 drafted. hideTakenPlayers and
    // showTakenPlayers rely on this.
    String[] availModes = {"All Players", "Undrafted Players", "Drafted Players"};
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
    builder.setTitle("Show...");
    builder.setSingleChoiceItems(availModes, selectedAvailIdx, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        selectedAvailIdx = which;
        fillCheatSheet();
        dialog.dismiss();
      }
    });
    builder.show();
  }

  private void selectRankings(DraftRankings rankings) {

    // Sort indices above the batting stat count are pitching stats. If the chosen stat does not
    // fit the new rankings' position group, the sort goes back to index 0. Index 0 and rankings
    // index 0 are never reset.
    if (selectedSortIdx > 0 && selectedRankingsIdx > 0 && rankings != null) {
      boolean isPitcher = rankings.getPositionFilter().equals("P") ||
              rankings.getPositionFilter().equals("SP") ||
              rankings.getPositionFilter().equals("RP");
      if (selectedSortIdx > ZeileProjections.DEFAULT_BATTING_SEASON.size()) {
        if (!isPitcher) {
          selectedSortIdx = 0;
        }
      } else {
        if (isPitcher) {
          selectedSortIdx = 0;
        }
      }
    }
    fillCheatSheet();
  }

  public void sortRankings(View v) {
    String[] sortModeArr = statNames.toArray(new String[statNames.size()]);
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
    builder.setTitle("Sort by...");
    builder.setSingleChoiceItems(sortModeArr, selectedSortIdx, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        selectedSortIdx = which;
        // Applies the same batting/pitching split as selectRankings, but here the rankings index
        // is reset to 0 instead of the sort.
        if (selectedSortIdx > 0 && selectedRankingsIdx > 0 && displayedRankings != null) {
          boolean isPitcher = displayedRankings.getPositionFilter().equals("P") ||
                  displayedRankings.getPositionFilter().equals("SP") ||
                  displayedRankings.getPositionFilter().equals("RP");
          if (selectedSortIdx > ZeileProjections.DEFAULT_BATTING_SEASON.size()) {
            if (!isPitcher) {
              selectedRankingsIdx = 0;
            }
          } else {
            if (isPitcher) {
              selectedRankingsIdx = 0;
            }
          }
        }
        fillCheatSheet();
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * Ranks the suggested players by one of three vote tallies and fills percents in the same order
   * as the re-sorted suggestedPlayers. Returns early on a null or empty list, so earlier results
   * stay in place.
   */
  public void processVotes() {

    if (suggestedPlayers == null || suggestedPlayers.size() <= 0) return;
    totalVotes = 0;
    List<Long> fpIds = new ArrayList<>();
    votes = new ArrayList<>();
    votes1 = new HashMap<>();
    votes2 = new HashMap<>();
    votes3 = new HashMap<>();
    percents = new ArrayList<>();
    topPitchingStats = new ArrayList<>();
    topBattingStats = new ArrayList<>();
    // Every suggested id is seeded with 0.0 in all three maps, and percents gets one slot per
    // player, so the later get() calls and percents.set(i) have a value to work on.
    for (FantasyPlayer p : suggestedPlayers) {
      votes1.put(p.getFpId(), 0.0);
      votes2.put(p.getFpId(), 0.0);
      votes3.put(p.getFpId(), 0.0);
      percents.add(0.0);
      fpIds.add(p.getFpId());
      if (p != null && p.getPositions() != null && ConfigUtils.isMLB()) {

        // Keeps the best value per category index across suggested players. The first value seen
        // fills the slot even if it is null, and a later non-null value replaces a null slot.
        List<Integer> stats = p.getPositions().equals("P") ? getPitchingCategories() : getBattingCategories();
        List<Double> topStats = p.getPositions().equals("P") ? topPitchingStats : topBattingStats;
        for (int i = 0; i < stats.size(); i++) {
          Double stat = p.getStatOrProjection("mlb", stats.get(i), 2025);
          if (topStats.size() <= i) {
            topStats.add(stat);
          } else if (stat != null) {
            if (topStats.get(i) == null) {
              topStats.set(i, stat);
            } else {
              // For categories in NEGATIVE_STATS a lower value counts as better.
              if (ZeileProjections.NEGATIVE_STATS.contains(stats.get(i))) {
                if (stat < topStats.get(i)) {
                  topStats.set(i, stat);
                }
              } else {
                if (stat > topStats.get(i)) {
                  topStats.set(i, stat);
                }
              }
            }
          }
        }
      }
    }

    setPlayerCompareValues(fpIds);

    SportCache cache = SportCache.getCache(sport);
    DraftRankings overallRankings = cache.getEcr("Overall", scoringType);

    int votesSpot = 100;

    // Walks the overall rankings from the top. votes1 gives a single vote to the highest-ranked
    // suggested player. votes2 gives a vote only to the first player of each position, and the
    // weight halves with each new position: 50, 25, 12, 6, 3, 1, 0. With a roster need of 2 for
    // that position, the first one gets 2 * 50 = 100.
    try {
      Set<String> foundPositions = new HashSet<>();
      boolean foundFirst = false;
      // Ids are removed as they are found, so the loop stops once every suggested player has been
      // seen.
      Set<Long> seenIDs = new HashSet<>(fpIds);
      for (Long fpID : overallRankings.getPlayerIDs()) {
        if (cache.getPlayerFromId(fpID) != null) {
          if (fpIds.contains(fpID)) {
            if (!foundFirst) {
              foundFirst = true;
              votes1.put(fpID, votes1.get(fpID) + 1);
            }
            if (!rosterNeedsMap.isEmpty()) {
              String position = cache.getPlayerFromId(fpID).getPosition();
              if (!foundPositions.contains(position)) {
                foundPositions.add(position);
                votesSpot /= 2;
                int positionVotes = rosterNeedsMap.containsKey(position)
                        ? rosterNeedsMap.get(position) * votesSpot : votesSpot;
                votes2.put(fpID, votes2.get(fpID) + positionVotes);
              }
            }
            seenIDs.remove(fpID);
            if (seenIDs.isEmpty()) {
              break;
            }
          }
        }
      }
    } catch (ConcurrentModificationException c) {
      // rankings changed while iterating; keep the votes counted so far
    }

    // Multiplies the position vote by teamCount / 4 plus the predicted count for that position
    // over the next two rounds. With 12 teams and 2 predicted picks, that is 3 + 2 = 5, so a
    // votes2 of 25 becomes 125.
    for (int i = 0; i < fpIds.size(); i++) {
      String position = cache.getPlayerFromId(fpIds.get(i)).getPosition();
      int posVotes = teamCount / 4;
      if (predictedPositionsTwoRounds != null && predictedPositionsTwoRounds.containsKey(position)) {
        posVotes += predictedPositionsTwoRounds.get(position);
      }
      votes3.put(fpIds.get(i), votes2.get(fpIds.get(i)) * posVotes);
    }

    // With no roster needs only votes1 counts. Two-round predictions switch to votes3, and
    // otherwise votes2 is used.
    final Map<Long, Double> normalizedVotes = new HashMap<>();
    if (rosterNeedsMap == null || rosterNeedsMap.isEmpty()) {
      normalizeVotes(votes1, normalizedVotes);
    } else if (predictedPositionsTwoRounds != null && !predictedPositionsTwoRounds.isEmpty()) {
      normalizeVotes(votes3, normalizedVotes);
    } else {
      normalizeVotes(votes2, normalizedVotes);
    }


    // Sorts by normalized share, highest first. Equal shares, including two nulls, compare as 0.
    Collections.sort(suggestedPlayers, new Comparator<FantasyPlayer>() {
      @Override
      public int compare(FantasyPlayer o1, FantasyPlayer o2) {
        if (Objects.equals(normalizedVotes.get(o1.getFpId()), normalizedVotes.get(o2.getFpId()))) {
          return 0;
        }
        return normalizedVotes.get(o1.getFpId()) > normalizedVotes.get(o2.getFpId()) ? -1 : 1;
      }
    });

    for (int i = 0; i < suggestedPlayers.size(); i++) {
      percents.set(i, normalizedVotes.get(suggestedPlayers.get(i).getFpId()));
    }


  }

  /**
   * Copies each vote into the output map, then divides every entry by the total so the shares add
   * up to 1 when the total is non-zero.
   */
  public void normalizeVotes(HashMap<Long, Double> votes, Map<Long, Double> unNormalizedPercents) {
    double vote_total = 0;
    for (Long id : votes.keySet()) {
      unNormalizedPercents.put(id, votes.get(id));
      vote_total += votes.get(id);
    }

    for (Long id : unNormalizedPercents.keySet()) {
      double new_val = unNormalizedPercents.get(id) / vote_total;
      unNormalizedPercents.put(id, new_val);
    }
  }

  public List<Double> getVotes() {
    return votes;
  }

  public List<Double> getPercents() {
    return percents;
  }

  public int getTotalVotes() {
    return totalVotes;
  }

  public List<Double> getTopPitchingStats() {
    return topPitchingStats;
  }
}
