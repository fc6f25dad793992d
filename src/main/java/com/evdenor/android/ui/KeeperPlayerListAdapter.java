/*
 * Feeds a ListView of players who can be picked as keepers. Each row shows rank, eligibility, tag,
 * an age or team-keyed preference string, ADP and an ADD button. The constructor fills
 * full_players in the ranking's ID order, dropping uncached players, players missing the sort stat
 * and players excluded by the taken mode. It copies them into players, and only players is then
 * sorted by the stat. updateSearchText rebuilds players from full_players, so a search drops the
 * stat order and any swaps, and the ADD button hands the player back to the activity.
 */
package com.evdenor.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evdenor.android.KeepersPlayerActivity;
import com.evdenor.android.R;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.ZeileProjections;
import com.nhaarman.listviewanimations.util.Swappable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class KeeperPlayerListAdapter extends BaseAdapter implements
        ListAdapter, Swappable {


    private static final Logger log = Logger.getLogger();
    public static int DISABLED_TEXT = Color.rgb(150, 150, 150);

    DraftRankings rankings;
    /**
     * players is what the list shows and may be filtered, sorted or swapped. full_players holds
     * everyone who passed the constructor's filters, in ranking order, and is the source for every
     * search.
     */
    public List<FantasyPlayer> players;
    public List<FantasyPlayer> full_players;
    private boolean showInlineStatHeaders = false;

    /**
     * Stays 0 without a ranking. getView maps 1, 2 and 3 to the eligibilityYahoo, eligibilityEspn
     * and eligibilityCbs fields, and any other value to the position id.
     */
    int eligibility_rule = 0;
    private KeepersPlayerActivity actv;
    /**
     * Kept by reference, so changes the caller makes to this set show on the next redraw.
     */
    private Set<Long> takenPlayers;
    SharedPreferences sharedPreferences;

    /**
     * A statCodeSort below 0 turns off both the stat filter and the sort. hideTaken 1 hides taken
     * players, 2 keeps only taken ones, and any other value keeps all. With a null playerPool both
     * lists stay empty.
     */
    public KeeperPlayerListAdapter(KeepersPlayerActivity actv, DraftRankings playerPool, Set<Long> playersTaken,
                                   final int statCodeSort, int hideTaken) {

        this.actv = actv;
        players = new ArrayList<FantasyPlayer>();
        full_players = new ArrayList<FantasyPlayer>();

        rankings = playerPool;
        if(playerPool != null) {

            eligibility_rule = rankings.getEligibilityRule();
            SportCache cache = SportCache.getCache(this.rankings.getSport());

            for(Long id : this.rankings.getPlayerIDs()) {

                FantasyPlayer player = cache.getPlayerFromId(id);

                if(player == null) {

                    continue;
                }
                // Dropping players without a value for the sort stat keeps the comparator below
                // from unboxing a null.
                if(statCodeSort >= 0 && player.getStatOrProjection(statCodeSort, 0) == null) {

                    continue;
                }
                if(hideTaken == 1 && playersTaken.contains(id)) {

                    continue;
                }
                if(hideTaken == 2 && !playersTaken.contains(id)) {

                    continue;
                }

                full_players.add(player);
                players.add(player);
            }

            if (statCodeSort >= 0) {


                Collections.sort(players, new Comparator<FantasyPlayer>() {

                    @Override
                    public int compare(FantasyPlayer arg0, FantasyPlayer arg1) {

                        // Higher values sort first, except for stats in NEGATIVE_STATS, where
                        // lower is better. With values 10 and 7, val is 3, so arg0 comes first for
                        // a normal stat and second for a negative one. Collections.sort is stable,
                        // so ties keep ranking order.
                        double val = arg0.getStatOrProjection(statCodeSort, 0) - arg1.getStatOrProjection(statCodeSort, 0);

                        if(val > 0) {

                            return !ZeileProjections.NEGATIVE_STATS.contains(statCodeSort) ? -1 : 1;
                        } else if(val < 0) {

                            return ZeileProjections.NEGATIVE_STATS.contains(statCodeSort) ? -1 : 1;
                        }

                        return 0;
                    }
                });
            }

            showInlineStatHeaders = true;
        }

        takenPlayers = playersTaken;
        sharedPreferences = actv.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    public void updateSearchText(String searchedText) {

        // Starts from full_players each time, so a search can widen as well as narrow. An empty
        // string matches every name.
        players = new ArrayList<>();

        for(FantasyPlayer player : full_players) {

            if(player.getFullName().toLowerCase().contains(searchedText.toLowerCase())) {

                players.add(player);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return players.size();
    }

    @Override
    public Object getItem(int position) {

        return players.get(position);
    }

    @Override
    public long getItemId(int position) {

        return players.get(position).getFpId();
    }

    @Override
    public boolean hasStableIds() {

        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.fragment_keeper_player_edit, parent, false);
        } else {
            view = convertView;
        }

        final FantasyPlayer player = players.get(position);

        TextView tvName = ((TextView)view.findViewById(R.id.playerName));
        TextView tvTeam = ((TextView)view.findViewById(R.id.playerTeam));

        // Populates rank
        TextView tvRank = ((TextView) view.findViewById(R.id.playerRank));
        tvRank.setText("-");

        int rank = -1;

        if (rankings != null) {
            // Rank is the player's place in the ranking's ID list, not the row position, so it
            // survives searches and sorts. Index 0 shows as 1, and a player not found shows as -.
            rank = this.rankings.getPlayerIDs().indexOf(player.getFpId());
        }

        String rankStr = "-";
        if(rank >= 0) {

            rankStr = String.valueOf(rank + 1);
        }

        tvRank.setText(rankStr);

        tvName.setText(player.getFullName());

        String team = player.getPositionId();

        if(eligibility_rule == 1) {

            team = player.eligibilityYahoo;
        } else if(eligibility_rule == 2) {

            team = player.eligibilityEspn;
        } else if(eligibility_rule == 3) {

            team = player.eligibilityCbs;
        }

        // Tags 1, 2 and 3 add a coloured label after the team. Html.fromHtml turns the font tags
        // into colour spans.
        int player_tag = PlayerTags.getTag(actv, player.getFpId());
        String color = "";

        if(player_tag == 1) {

            color = " - <font color=\"#00751D\">Target</font>";
        } else if(player_tag == 2) {

            color = " - <font color=\"#207EEE\">Sleeper</font>";
        } else if(player_tag == 3) {

            color = " - <font color=\"#AA0015\">Avoid</font>";
        }

        tvTeam.setText(Html.fromHtml(team + " - " + player.getRealTeam() + color));

        TextView tvLeft = ((TextView)view.findViewById(R.id.tvLeft));
        TextView tvRight = ((TextView)view.findViewById(R.id.tvRight));

        // NFL rows show the string saved under the player's real team name, or - when none is
        // saved. Other sports show the age, or - when it is not above 0.
        if(ConfigUtils.isNFL()) {

            tvLeft.setText(sharedPreferences.getString(player.getRealTeam(), "-"));
        } else {

            if (player.getAge() > 0) {

                String ageStr = "" + player.getAge();
                tvLeft.setText(ageStr);
            } else {

                tvLeft.setText("-");
            }
        }

        SportCache.getCache(player.getSport());
        int adp = SportCache.getPlayerADP(player.getFpId(), actv.getScoringType());

        if(adp == -1) {

            tvRight.setText("-");
        } else {

            tvRight.setText("" + adp);
        }

        Button addBtn = (Button) view.findViewById(R.id.addBtn);

        // Colour, text and listener are reset on every call because convertView may come from a
        // row drawn as taken. Without this, a recycled row would stay grey with ADDED.
        addBtn.setBackgroundColor(Color.parseColor("#0080e9"));
        addBtn.setText("ADD");
        addBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                actv.addPlayer(player);
            }
        });

        tvRank.setTextColor(Color.BLACK);
        tvName.setTextColor(Color.BLACK);
        tvTeam.setTextColor(Color.BLACK);

        if(takenPlayers.contains(player.getFpId())) {

            tvRank.setTextColor(DISABLED_TEXT);
            tvName.setTextColor(DISABLED_TEXT);
            tvTeam.setTextColor(DISABLED_TEXT);

            addBtn.setBackgroundColor(Color.parseColor("#cbcbcb"));
            addBtn.setText("ADDED");
            addBtn.setOnClickListener(null);
        }

        if(position % 2 == 1) {

            view.setBackgroundColor(Color.parseColor("#fafafa"));
        } else {

            view.setBackgroundColor(Color.WHITE);
        }

        return view;
    }

    /**
     * Swaps within players only; the rank shown in each row and full_players are unaffected.
     */
    @Override
    public void swapItems(int positionOne, int positionTwo) {

        // swap them in adapter
        Collections.swap(players, positionTwo, positionOne);
    }

    @Override
    public boolean isEmpty() {

        return players.size() == 0;
    }

    /**
     * Returns the live list, not a copy, so callers see the current filter, sort and swaps.
     */
    public List<FantasyPlayer> getPlayers() {

        return players;
    }
}
