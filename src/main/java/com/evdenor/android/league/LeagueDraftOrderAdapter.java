/*
 * Shows each team of a list it shares with its fragment as a row with its 1-based draft slot and
 * name. A touch-down on a row's drag handle starts an ItemTouchHelper drag of that row. The
 * helper's callback, not this adapter, reorders the list, and the view holder greys the row for
 * the length of the drag.
 */
package com.evdenor.android.league;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenor.android.databinding.RowLeagueDraftOrderBinding;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.listeners.ItemTouchHelperViewHolder;

import java.util.List;

/**
 * Rows of the draft order. A row is dragged only by its handle; the fragment's touch callback moves
 * the team in the shared list.
 */
public class LeagueDraftOrderAdapter extends RecyclerView.Adapter<LeagueDraftOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so moves the touch callback makes on the same list show up at the next
     * bind; a null list gives no rows.
     */
    private List<FantasyTeam> fantasyTeams;
    private ItemTouchHelper itemTouchHelper;

    public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        RowLeagueDraftOrderBinding binding;

        public ViewHolder(RowLeagueDraftOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The row turns grey while dragged; onReleaseDrag sets the background back to transparent.
         */
        @Override
        public void onStartDrag() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onReleaseDrag() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public LeagueDraftOrderAdapter(Context context, List<FantasyTeam> fantasyTeams, ItemTouchHelper itemTouchHelper) {
        this.context = context;
        this.fantasyTeams = fantasyTeams;
        this.itemTouchHelper = itemTouchHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowLeagueDraftOrderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Positions are shown 1-based.
        holder.binding.draftPosition.setText(Integer.toString(position + 1));
        holder.binding.teamName.setText(fantasyTeams.get(position).getName());
        holder.binding.dragIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts the drag, after which the helper follows the finger.
                // Returning false leaves every event to the handle's other handlers.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return fantasyTeams == null ? 0 : fantasyTeams.size();
    }
}
