/*
 * Shows a plain ranked list of players for the cheat sheet, in the order the rankings give. The
 * constructor resolves each ranked ID through the sport's cache and stores the scaled density used
 * for badge and icon sizes. getView then builds a new row with rank, full name, team, fixed-width
 * position badges and a tag strip, and reports row taps to the supplied listener. It keeps no
 * taken-player state and does no filtering or sorting.
 */
package com.evdenor.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evdenor.android.DraftWizardActivity;
import com.evdenor.android.R;
import com.evdenor.android.cheatsheet.CheatSheetFragment;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.android.util.SportCache;

import java.util.ArrayList;
import java.util.List;

public class RankingsAdapter implements ListAdapter {
    private static final Logger log = Logger.getLogger();
    CheatSheetFragment.OnCheatSheetClickListener listener;
    private List<FantasyPlayer> players;
    private Context rankingsActivity;
    /**
     * Scaled density is read once in the constructor; getView multiplies badge widths, icon size
     * and margins by it.
     */
    float density;

    public RankingsAdapter(Context rankingsActivity, DraftRankings playerRankings, CheatSheetFragment.OnCheatSheetClickListener listener) {
        this.rankingsActivity = rankingsActivity;
        this.players = new ArrayList<>();
        this.listener = listener;
        density = rankingsActivity.getResources().getDisplayMetrics().scaledDensity;
        // A null playerRankings yields an empty list. IDs the cache cannot resolve are skipped, so
        // later players move up and ranks count only the players that remain.
        if (playerRankings != null) {
            SportCache cache = SportCache.getCache(playerRankings.getSport());
            for (Long id: playerRankings.getPlayerIDs()) {
                FantasyPlayer player = cache.getPlayerFromId(id);
                if (player == null) {
                    continue;
                }
                this.players.add(player);
            }
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // no-op
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // no-op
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
        return this.players.get(position).getFpId();
    }

    @Override
    public boolean hasStableIds() {
        // this.players won't be modified
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_rankings_player, parent, false);
        final FantasyPlayer player = this.players.get(position);
        // The tap reports the player at this row's position to the cheat sheet listener; that is
        // the same player the row displays.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheatSheetClick(players.get(position));
            }
        });

        TextView ranking = (TextView) row.findViewById(R.id.playerRank);
        // Rank is the bare 1-based position, e.g. position 0 shows 1, with no trailing dot.
        ranking.setText(String.valueOf(position + 1));

        TextView name = (TextView) row.findViewById(R.id.playerName);
        name.setText(player.getFullName());

        TextView team = (TextView) row.findViewById(R.id.playerTeam);
        team.setText(player.getRealTeam());

        LinearLayout labelLayout = (LinearLayout) row.findViewById(R.id.labelLayout);
        // Eligibility is asked for with rule -1 rather than an activity rule. Each comma-separated
        // entry becomes a badge 25 scaled pixels wide, e.g. 50 px at density 2.0.
        for (final String positons : player.getEligibility(-1).split(",")) {
            TextView tv = new TextView(row.getContext());
            tv.setText(positons);
            tv.setHeight(17);
            tv.setTextSize(12);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(DraftWizardActivity.getDrawable(positons));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (25 * this.density), ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(5, 0, 5, 0);
            tv.setLayoutParams(params);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 0, 0, 0);
            tv.setSingleLine();
            labelLayout.addView(tv);
        }


        LinearLayout tagLayout = (LinearLayout) row.findViewById(R.id.layoutTag);
        if (tagLayout != null) {
            // Cleared before adding so the icon and tag label appear once; here they are shown for
            // every player.
            tagLayout.removeAllViews();
                ImageView tagIcon = new ImageView(this.rankingsActivity);
                tagIcon.setImageResource(R.mipmap.ic_tag);
                // The icon is 13 scaled pixels square, with a 1-scaled-pixel margin on the left,
                // top and bottom.
                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams((int) (13 * this.density),
                        (int) (13 * this.density));
                int margin = (int) (1 * this.density);
                imageLayoutParams.setMargins(margin, margin, 0, margin);
                tagIcon.setLayoutParams(imageLayoutParams);
                tagLayout.addView(tagIcon);

                TextView textView = new TextView(this.rankingsActivity);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setTextSize(10);
                textView.setLayoutParams(layoutParams);
                PlayerTags.decorateTextView(this.rankingsActivity, player.getFpId(), tagLayout, textView, false);
                tagLayout.addView(textView);
            }

        return row;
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
     * Returns the internal list itself, in displayed order.
     */
    public List<FantasyPlayer> getPlayers() {
        return players;
    }

}
