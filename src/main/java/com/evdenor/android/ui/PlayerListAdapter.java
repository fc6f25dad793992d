/*
 * Builds the rows of the draft simulator's player list. The constructor resolves ranked player IDs
 * through the sport's cache and drops players outside the activity's universe, players missing the
 * sort stat, and players that fail the taken filter. It can then reorder the rest by one stat.
 * getView inflates a row for a position and fills in the name, team, position badges, bye text and
 * tags. It then adds either a draft button (cross-out mode) or per-sport stat columns. The shared
 * takenPlayers set decides greying throughout, and clicks hand the player back to the activity.
 */
package com.evdenor.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evdenor.android.DraftWizardActivity;
import com.evdenor.android.R;
import com.evdenor.android.SimulatorActivity;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.ZeileProjections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class PlayerListAdapter implements ListAdapter {
    private static final Logger log = Logger.getLogger();
    private List<FantasyPlayer> players;
    /**
     * Grey applied to every piece of text that belongs to a player found in takenPlayers.
     */
    public static int DISABLED_TEXT = Color.rgb(150, 150, 150);
    private SimulatorActivity simulatorActivity;
    /**
     * IDs of players already drafted; the adapter keeps this reference and reads it on each
     * getView call, so rows rebuilt later reflect changes to the set.
     */
    private Set<Long> takenPlayers;
    SharedPreferences sharedPreferences;
    /**
     * Turned on whenever rankings were given, so MLB stat columns then carry their short name
     * above each value.
     */
    private boolean showInlineStatHeaders = false;

    /**
     * A statCodeSort below zero means ranking order with no stat filter; filter 1 hides taken
     * players, 2 keeps only taken ones, and any other value keeps all. A null playerRankings
     * leaves the list empty.
     */
    public PlayerListAdapter(SimulatorActivity simulatorActivity, DraftRankings playerRankings, Set<Long> takenPlayers, final int statCodeSort, int filter) {
        this.simulatorActivity = simulatorActivity;
        this.players = new ArrayList<>();
        if (playerRankings != null) {
            SportCache cache = SportCache.getCache(playerRankings.getSport());
            for (Long id: playerRankings.getPlayerIDs()) {
                FantasyPlayer player = cache.getPlayerFromId(id);
                if (player == null) {
                    continue;
                }
                // Players not part of the activity's current universe for this sport are skipped.
                if (!player.isInUniverse(playerRankings.getSport(), simulatorActivity.getUniverse()))
                    continue;
                // When sorting by a stat, players with no value for it are dropped, so the
                // comparator below only unboxes non-null values.
                if (statCodeSort >= 0 && player.getStatOrProjection(statCodeSort, 0) == null)
                    continue;
                if (filter == 1 && takenPlayers.contains(id)) {
                    continue;
                }
                else if (filter == 2 && !takenPlayers.contains(id)) {
                    continue;
                }
                this.players.add(player);
            }
            if (statCodeSort >= 0) {
                // Higher values come first unless the stat is in NEGATIVE_STATS, where lower comes
                // first: values 30 and 20 give diff 10 and -1, putting 30 first, while ERAs 3.5
                // and 2.5 give diff 1 and 1, putting 2.5 first. Equal values return 0, and
                // Collections.sort is stable, so ties keep ranking order.
                Collections.sort(this.players, new Comparator<FantasyPlayer>() {
                    @Override
                    public int compare(FantasyPlayer lhs, FantasyPlayer rhs) {
                        double diff = lhs.getStatOrProjection(statCodeSort, 0) - rhs.getStatOrProjection(statCodeSort, 0);
                        if (diff > 0) {
                            // if the diff is positive, left hand side is better (higher), unless it's a negative stat like ERA
                            return ZeileProjections.NEGATIVE_STATS.contains(statCodeSort) ? 1 : -1;
                        } else if (diff < 0) {
                            // if the diff is negative, right hand side is better, unless it's a negative stat like ERA
                            return ZeileProjections.NEGATIVE_STATS.contains(statCodeSort) ? -1 : 1;
                        }
                        return 0;
                    }
                });
            }
            this.showInlineStatHeaders = true;
        }
        this.takenPlayers = takenPlayers;
        // Bye weeks are read from this preferences file in getView, keyed by team name.
        sharedPreferences =
                simulatorActivity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Observers are not stored, so the adapter never notifies a ListView of changes.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

        @Override
    public int getCount() {
        return this.players.size();
    }

    @Override
    public Object getItem(int position) {
        return this.players.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The player's fpId is the row ID, so an ID follows the player rather than the position.
        return this.players.get(position).getFpId();
    }

    @Override
    public boolean hasStableIds() {
        // this.players won't be modified
        return true;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so the badge and stat
        // layouts start empty and added views never pile up. Cross-out mode uses a separate layout
        // that holds the draft button.
        View row = LayoutInflater.from(parent.getContext())
                .inflate(this.simulatorActivity.allowsCrossOut()
                                ? R.layout.fragment_cheat_sheet_player_crossout
                                : R.layout.fragment_cheat_sheet_player,
                        parent, false);

        final FantasyPlayer player = this.players.get(position);

        TextView ranking = (TextView) row.findViewById(R.id.playerRank);
        // Rank is the 1-based position in the current ordering, e.g. position 0 shows "1.".
        ranking.setText((position + 1) + ".");

        TextView name = (TextView) row.findViewById(R.id.playerName);
        // Shows the first initial and the capitalised surname, so "john" and "smith" become "J.
        // Smith"; both names must be non-empty or substring throws.
        name.setText(player.getFirstName().substring(0, 1).toUpperCase()
                + ". " + player.getLastName().substring(0, 1).toUpperCase()
                + player.getLastName().substring(1));

        TextView team = (TextView) row.findViewById(R.id.playerTeam);
        team.setText(player.getRealTeam());

        LinearLayout labelLayout = (LinearLayout) row.findViewById(R.id.labelLayout);
        // One badge is made for each comma-separated entry of the eligibility string under the
        // activity's rule, e.g. "SS,2B" gives two badges.
        for (final String positons : player.getEligibility(this.simulatorActivity.getEligibilityRule()).split(",")) {
            TextView tv = new TextView(row.getContext());
            tv.setText(positons);
            tv.setHeight(17);
            tv.setTextSize(12);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextColor(takenPlayers.contains(player.getFpId()) ? DISABLED_TEXT : Color.WHITE);
            // Resource 0 clears the background, so taken players show plain grey labels without
            // the position colour.
            tv.setBackgroundResource(takenPlayers.contains(player.getFpId()) ? 0 : DraftWizardActivity.getDrawable(positons));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 5, 0);
            tv.setLayoutParams(params);
            tv.setGravity(17);
            // Horizontal padding is 4 scaled pixels, e.g. 8 px at scaledDensity 2.0; the int cast
            // drops fractions.
            tv.setPadding((int) (4 * this.simulatorActivity.getScaledDensity()), 0, (int) (4 * this.simulatorActivity.getScaledDensity()), 0);
            tv.setSingleLine();
            labelLayout.addView(tv);

        }

        final TextView tvWorst = (TextView) row.findViewById((R.id.tvWorst));
        // The team name is the preference key; when no bye is stored the text is just "Bye ".
        tvWorst.setText("Bye " + sharedPreferences.getString(player.getRealTeam(), ""));
        if (takenPlayers.contains(player.getFpId())) {
            tvWorst.setTextColor(DISABLED_TEXT);
        } else {
            tvWorst.setTextColor(Color.BLACK);
        }
        if (tvWorst.getText() == ""){
            tvWorst.setVisibility(View.GONE);
        }


        LinearLayout tagLayout = (LinearLayout) row.findViewById(R.id.layoutTag);
        if (tagLayout != null) {
            // Cleared first so the icon and the tag label are added only once per row.
            tagLayout.removeAllViews();
            // Tags are shown only for players still available.
            if (!takenPlayers.contains(player.getFpId())){
                ImageView tagIcon = new ImageView(this.simulatorActivity);
                tagIcon.setImageResource(R.mipmap.ic_tag);
                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams((int) (11 * this.simulatorActivity.getScaledDensity()),
                        (int) (11 * this.simulatorActivity.getScaledDensity()));
                int margin = (int) (2 * this.simulatorActivity.getScaledDensity());
                imageLayoutParams.setMargins(margin, margin, 0, margin);
                tagIcon.setLayoutParams(imageLayoutParams);
                tagLayout.addView(tagIcon);
                TextView textView = new TextView(this.simulatorActivity);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setTextSize(10);
                textView.setLayoutParams(layoutParams);
                PlayerTags.decorateTextView(this.simulatorActivity, player.getFpId(), tagLayout, textView, false);
                tagLayout.addView(textView);
            }
        }

        if (this.simulatorActivity.allowsCrossOut()) {
            Button btnDraft = (Button) row.findViewById(R.id.draftButton);
            // Keepers are checked first and get no click listener, so they cannot be picked from
            // the list. getScheduledDraft may return null, and then no player counts as a keeper.
            if (this.simulatorActivity.getScheduledDraft() != null && this.simulatorActivity.getScheduledDraft().isKeeper(player.getFpId())) {
                // it's a keeper
                btnDraft.setText("Keeper");
                btnDraft.setBackgroundResource(R.drawable.rounded_corner_dddddd);
            } else {
                // Taken players are split by whether the activity's own team holds them; in both
                // cases the button stays clickable.
                if (takenPlayers.contains(player.getFpId())) {
                    // you drafted this player yourself
                    if (this.simulatorActivity.isInTeam(player.getFpId())) {
                        btnDraft.setText("Owned");
                        btnDraft.setBackgroundResource(R.drawable.rounded_corner_999999);
                    }
                    // -or- someone else did
                    else {
                        btnDraft.setText("Drafted");
                        btnDraft.setBackgroundResource(R.drawable.rounded_corner_dddddd);
                    }

                } else {
                    btnDraft.setBackgroundResource(R.drawable.start_button);
                    btnDraft.setText("Select");
                }
                // Every non-keeper, taken or not, opens the cross-out options for this player.
                btnDraft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerListAdapter.this.simulatorActivity.showCrossOutOptions(player);
                    }
                });
            }
        } else {
            if (ConfigUtils.isMLB()) {
                List<Integer> displayStats;
                // Any position string containing P counts as a pitcher and gets pitching
                // categories; everyone else gets batting categories.
                if (player.getPositions().contains("P")) {
                    displayStats = this.simulatorActivity.getPitchingCategories();
                } else {
                    displayStats = this.simulatorActivity.getBattingCategories();
                }

                LinearLayout.LayoutParams layoutParamsStatsArea = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);

                LinearLayout layout = (LinearLayout) row.findViewById(R.id.statsLayout);

                for (int i = 0; i < displayStats.size(); i++) {
                    // Stat codes past the end of SHORT_NAMES are skipped, so the header lookup and
                    // the formatting only see codes that have a short name.
                    if (displayStats.get(i) < ZeileProjections.SHORT_NAMES.length) {
                        LinearLayout statChunk = new LinearLayout(this.simulatorActivity);
                        statChunk.setOrientation(LinearLayout.VERTICAL);
                        statChunk.setLayoutParams(layoutParamsStatsArea);
                        statChunk.setGravity(Gravity.CENTER);
                        // Only the last column loses its right padding: with three stats, columns
                        // 0 and 1 get 6 and column 2 gets 0, each multiplied by the scaled
                        // density.
                        int paddingRight = i == displayStats.size() - 1 ? 0 : 6;
                        statChunk.setPadding((int) (4 * this.simulatorActivity.getScaledDensity()), 0,
                                (int) (paddingRight * this.simulatorActivity.getScaledDensity()), 0);

                        if (this.showInlineStatHeaders) {
                            TextView ecrHeaderView = new TextView(this.simulatorActivity);
                            ecrHeaderView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 0));
                            ecrHeaderView.setText(ZeileProjections.SHORT_NAMES[displayStats.get(i)]);
                            ecrHeaderView.setSingleLine(true);
                            ecrHeaderView.setTextSize(10);
                            ecrHeaderView.setGravity(Gravity.CENTER);
                            ecrHeaderView.setTextColor(DISABLED_TEXT);
                            statChunk.addView(ecrHeaderView);
                        }

                        TextView ecrValueView = new TextView(this.simulatorActivity);
                        ecrValueView.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        ecrValueView.setText(ZeileProjections.format(player.getStatOrProjection(displayStats.get(i), 0), displayStats.get(i), false));
                        ecrValueView.setSingleLine(true);
                        ecrValueView.setTextSize(13);
                        ecrValueView.setGravity(Gravity.CENTER);
                        if (takenPlayers.contains(player.getFpId())) {
                            ecrValueView.setTextColor(DISABLED_TEXT);
                        } else {
                            ecrValueView.setTextColor(Color.WHITE);
                        }
                        statChunk.addView(ecrValueView);
                        layout.addView(statChunk);
                    }
                }

            } else if (ConfigUtils.isNFL()) {
                // One shared params object with width 0 and weight 1 splits the stats area into
                // three equal columns for rank, min and max.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);

                LinearLayout layout = (LinearLayout) row.findViewById(R.id.statsLayout);
                SportCache cache = SportCache.getCache("nfl");
                String tempPosition = player.getPositions();
                // ECR lookups use the group DL for DE or DT and DB for S or CB; every other
                // position string is used as is for the ranking and for min and max.
                if (tempPosition.equals("DE") || tempPosition.equals("DT")) {
                    tempPosition = "DL";
                } else if (tempPosition.equals("S") || tempPosition.equals("CB")) {
                    tempPosition = "DB";
                }
                DraftRankings ecr = cache.getEcr(tempPosition, this.simulatorActivity.getScoringType());
                String ecrMin = player.getEcrMin(this.simulatorActivity.getScoringType(), tempPosition);
                String ecrMax = player.getEcrMax(this.simulatorActivity.getScoringType(), tempPosition);

                TextView ecrRankView = new TextView(this.simulatorActivity);
                ecrRankView.setLayoutParams(layoutParams);
                // Rank text is the list's position filter plus the 1-based index, e.g. filter "DL"
                // with the player at index 4 shows "DL5". It stays blank when there is no list or
                // the player is not in it.
                if (ecr != null && ecr.getPlayerIDs().contains(player.getFpId())) {
                    ecrRankView.setText(ecr.getPositionFilter() + ((ecr.getPlayerIDs().indexOf(player.getFpId())) + 1));
                }
                ecrRankView.setSingleLine(true);
                ecrRankView.setTextSize(13);
                ecrRankView.setGravity(Gravity.CENTER);
                if (takenPlayers.contains(player.getFpId())) {
                    ecrRankView.setTextColor(DISABLED_TEXT);
                } else {
                    ecrRankView.setTextColor(Color.BLACK);
                }
                layout.addView(ecrRankView);

                TextView ecrMinView = new TextView(this.simulatorActivity);
                ecrMinView.setLayoutParams(layoutParams);
                // An empty min or max string leaves that column blank, but it still takes its
                // third of the width.
                if (!ecrMin.isEmpty()) {
                    ecrMinView.setText(ecrMin);
                }
                ecrMinView.setSingleLine(true);
                ecrMinView.setTextSize(13);
                ecrMinView.setGravity(Gravity.CENTER);
                if (takenPlayers.contains(player.getFpId())) {
                    ecrMinView.setTextColor(DISABLED_TEXT);
                } else {
                    ecrMinView.setTextColor(Color.BLACK);
                }
                layout.addView(ecrMinView);

                TextView ecrMaxView = new TextView(this.simulatorActivity);
                ecrMaxView.setLayoutParams(layoutParams);
                if (!ecrMax.isEmpty()) {
                    ecrMaxView.setText(ecrMax);
                }
                ecrMaxView.setSingleLine(true);
                ecrMaxView.setTextSize(13);
                ecrMaxView.setGravity(Gravity.CENTER);
                if (takenPlayers.contains(player.getFpId())) {
                    ecrMaxView.setTextColor(DISABLED_TEXT);
                } else {
                    ecrMaxView.setTextColor(Color.BLACK);
                }
                layout.addView(ecrMaxView);
            }
        }

        View playerLine = row.findViewById(R.id.playerLine);
        // Tapping the player area, rather than the draft button, opens the player card.
        playerLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerListAdapter.this.simulatorActivity.displayPlayerCard(player);
            }
        });

        // Rank, name and team turn grey for taken players; badges, bye and stats were greyed
        // above.
        if (takenPlayers.contains(player.getFpId())) {
            ranking.setTextColor(DISABLED_TEXT);
            name.setTextColor(DISABLED_TEXT);
            team.setTextColor(DISABLED_TEXT);
        }

        return row;
    }

    private TextView createStatsTextView(FantasyPlayer player, String text) {
        TextView ecrView = new TextView(this.simulatorActivity);
        ecrView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        ecrView.setText(text);
        ecrView.setSingleLine(true);
        ecrView.setTextSize(13);
        ecrView.setGravity(Gravity.CENTER_VERTICAL);
        if (takenPlayers.contains(player.getFpId())) {
            ecrView.setTextColor(DISABLED_TEXT);
        } else {
            ecrView.setTextColor(Color.BLACK);
        }
        return ecrView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.players.size() == 0;
    }

    /**
     * Returns the internal list itself, in the exact order used for the displayed ranks.
     */
    public List<FantasyPlayer> getPlayers() {
        return players;
    }
}
