package com.evdenor.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftPick;

import java.util.List;

/**
 * The draft log of the activity draft rooms: one line a pick, "round.pick  player, team (pos)"
 * and the drafting team below. The modal list shows the overall pick number instead, and a
 * manual (cross-out) draft marks picks that were only crossed out, not drafted by a team.
 */
public class DraftLogAdapter extends BaseAdapter {

    private final Context context;
    private final List<DraftPick> picks;
    public boolean isManual = false;
    public boolean isModal = false;

    public DraftLogAdapter(Context context, List<DraftPick> picks) {
        this.context = context;
        this.picks = picks;
    }

    @Override
    public int getCount() {
        return picks.size();
    }

    @Override
    public Object getItem(int position) {
        return picks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return picks.get(position).getPlayerId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setTextColor(Color.BLACK);
        DraftPick pick = picks.get(position);
        FantasyPlayer player = SportCache.getCache("nfl").getPlayerFromId(pick.getPlayerId());
        String number = isModal ? String.valueOf(pick.getOverallPick())
                : pick.isKeeper() ? "KPR" : pick.getRound() + "." + pick.getPickInRound();
        String name = player != null ? player.getFullName() + ", " + player.getRealTeam() + " (" + player.getPosition() + ")" : "";
        String team = isManual && pick.getTeamId() < 0 ? "Crossed out" : pick.teamName;
        row.setText(number + "  " + name + "\n" + team);
        row.setBackgroundColor(position % 2 == 0 ? Color.parseColor("#F3F3F3") : Color.WHITE);
        return row;
    }
}
