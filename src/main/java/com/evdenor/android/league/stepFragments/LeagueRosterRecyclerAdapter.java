/*
 * A RecyclerView adapter for roster slot counts: each row shows a position code, its full name,
 * and a count with plus and minus buttons. The buttons read the count from the displayed text,
 * change it, and write it back both to the label and to that row's RosterOptions object. The list
 * passed in is therefore changed in place, and whoever built it sees the new counts. Flex-type
 * codes are shown under one label, but the stored code is not changed.
 */
package com.evdenor.android.league.stepFragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenor.android.R;

import java.util.ArrayList;

public class LeagueRosterRecyclerAdapter extends RecyclerView.Adapter<LeagueRosterRecyclerAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list; counts changed through the buttons are stored into its elements.
     */
    ArrayList<RosterOptions> rosterOptionsList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public Button decrementButton;
        public Button incrementButton;
        public AppCompatTextView positionCode;
        public TextView positionFullText;
        public TextView numberOfPositions;

        public ViewHolder(View v) {
            super(v);
            positionCode = (AppCompatTextView) v.findViewById(R.id.position_code);
            positionFullText = (TextView) v.findViewById(R.id.position_full_text);
            numberOfPositions = (TextView) v.findViewById(R.id.number_of_position);
            decrementButton = (Button) v.findViewById(R.id.decrementButton);
            incrementButton = (Button) v.findViewById(R.id.incrementButton);
        }
    }

    public LeagueRosterRecyclerAdapter(Context context, ArrayList<RosterOptions> rosterOptionsList) {
        this.context = context;
        this.rosterOptionsList = rosterOptionsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_league_roster_options, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public  void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final RosterOptions rosterPosition = rosterOptionsList.get(i);

        // These replacements change only what is displayed: for example "WRT", "W/R", "R/T" and
        // "W/T" each show as "FLX", while the RosterOptions code keeps its original value.
        String positionCode = rosterPosition.getPositionCode().replace("WRT", "FLX");
        positionCode = positionCode.replace("W/R", "FLX");
        positionCode = positionCode.replace("R/T", "FLX");
        positionCode = positionCode.replace("W/T", "FLX");
        viewHolder.positionCode.setText(positionCode);
        viewHolder.positionFullText.setText(rosterPosition.positionName);
        viewHolder.numberOfPositions.setText(String.valueOf(rosterPosition.numberOfPosition));

        viewHolder.incrementButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current count is parsed from the label rather than read from the model, so
                // the label must always hold a plain integer.
                int count = Integer.parseInt(viewHolder.numberOfPositions.getText().toString());
                count++;
                if (count > 0) {
                    viewHolder.numberOfPositions.setText(String.valueOf(count));
                }
                rosterPosition.setNumberOfPosition(count);
            }

        });
        viewHolder.decrementButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(viewHolder.numberOfPositions.getText().toString());
                // At zero the minus button does nothing, so the count never goes negative; for
                // example, 1 becomes 0 and a further press leaves it at 0.
                if (count > 0) {
                    count--;
                    viewHolder.numberOfPositions.setText(String.valueOf(count));
                    rosterPosition.setNumberOfPosition(count);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return rosterOptionsList.size();
    }

}
