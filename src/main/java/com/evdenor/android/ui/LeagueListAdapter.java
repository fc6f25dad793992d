/*
 * Binds a list of ScheduledDraft entries to ListView rows, inflating one league row per entry and
 * forwarding taps on a row or its option button to a LeagueListClickListener. The adapter holds
 * the same list object the caller passed in, not a copy, and keeps its own DataSetObservable. So
 * after changing that list, the owner must call notifyDataSetChanged so the widget rereads the
 * count and rows.
 */
package com.evdenor.android.ui;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evdenor.android.R;
import com.evdenor.android.util.FantasyLeague;
import com.evdenor.android.util.Logger;
import com.evdenor.draft.ScheduledDraft;

import java.util.List;

public class LeagueListAdapter implements ListAdapter {
    @Override
    public boolean areAllItemsEnabled() { return true; }

    @Override
    public boolean isEnabled(int position) { return true; }
    /**
     * May be null; both click handlers check it before forwarding, so rows still render and accept
     * taps without a listener.
     */
    LeagueListClickListener listener;

    public interface LeagueListClickListener {
        void onViewClick(int position);
        void onEditClick(int position);
    }
    /**
     * Holds the observers the widget registers; they are told to redraw only when
     * notifyDataSetChanged is called.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * getCount and getView read the backing list live, so skipping this call after a change leaves
     * the widget drawing with a stale row count.
     */
    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    private final List<ScheduledDraft> leagues;

    private static final Logger log = Logger.getLogger();

    public LeagueListAdapter(List<ScheduledDraft> leagues, LeagueListClickListener listener) {
        this.listener = listener;
        this.leagues = leagues;
    }

    @Override
    public int getCount() {
        return leagues.size();
    }

    @Override
    public Object getItem(int position) {
        return leagues.get(position);
    }

    /**
     * The id is simply the row index, e.g. the third league has id 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = li.inflate(R.layout.fragment_league, parent, false);
        ScheduledDraft data = leagues.get(position);
        TextView nameTv = (TextView) v.findViewById(R.id.leagueName);
        nameTv.setText(data.getLeagueName());
        TextView leagueHostTv = (TextView) v.findViewById(R.id.leagueHost);
        // A league type above zero is turned into a host name by FantasyLeague; zero or negative
        // types show as Custom.
        if (data.getLeagueType() > 0) {
            leagueHostTv.setText(FantasyLeague.getTypeAsString(data.getLeagueType()));
        }
        else {
            leagueHostTv.setText("Custom");
        }

        TextView scoringTv = (TextView) v.findViewById(R.id.scoringTv);
        // In MLB builds an empty scoring type, or STD in any letter case, shows as 5x5. Otherwise
        // the stored type is shown with CUSTOM shortened to CUST.
        if(ConfigUtils.isMLB() && (data.getScoringType().isEmpty() || data.getScoringType().toUpperCase().equals("STD")))
            scoringTv.setText("5x5");
        else
            scoringTv.setText(data.getScoringType().replace("CUSTOM", "CUST"));
        TextView teamsTv = (TextView) v.findViewById(R.id.leagueTeams);
        ImageButton btn = (ImageButton) v.findViewById(R.id.option_btn);
        // Concatenating with an empty string turns the int into text; passing the bare int to
        // setText would be read as a string resource id.
        teamsTv.setText("" + data.getTeamCount());
        // position is captured as final, so each row's handlers report the index that row was
        // built for.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(position);
                }
            }
        });
        btn.setContentDescription("Extra Options");

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClick(position);
                }
            }
        });

        return v;

    }

    @Override
    public int getItemViewType(int position) {
        return 0; //assume 0 as the default type
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return leagues.size() == 0;
    }



}
