/*
 * Shows a league's fantasy teams in a RecyclerView and lets the user reorder them by dragging,
 * then exposes the resulting order and where the user's team ended up. onCreate reads the team
 * list and league key from the arguments. It then searches the "nfl" sport cache for the draft
 * with that key to learn the user's team id. initView builds the adapter over the same
 * fantasyTeams list that the drag callback rearranges in place, so getFantasyTeams returns the
 * on-screen order. getUserTeamPosition finds the user's team in that list by id.
 */
package com.evdenor.android.league;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenor.android.R;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.listeners.ItemTouchHelperViewHolder;
import com.evdenor.draft.ScheduledDraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class LeagueDraftOrderFragment extends Fragment {

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    @BindView(R.id.draft_order_rv)
    RecyclerView draftOrderRecyclerView;

    /**
     * Shared by the adapter, the drag callback and both getters; onMove rearranges it in place. It
     * stays null when the fragment has no arguments.
     */
    ArrayList<FantasyTeam> fantasyTeams;
    LeagueDraftOrderAdapter adapter;
    Context context;
    View fragmentView;
    int userTeamPosition = 0;
    /**
     * Stays -1 unless onCreate finds a cached draft whose key matches; it then holds that draft's
     * user team id, which getUserTeamPosition compares against.
     */
    int fantasyTeamId = -1;
    ScheduledDraft scheduledDraft;
    /**
     * Matched against each cached draft key in onCreate; keeps its default when the arguments
     * carry no "leagueKey".
     */
    String key="";
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the LinearLayoutManager built in initView.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Parceler unwraps the team list stored under "teamNames".
            fantasyTeams = Parcels.unwrap(bundle.getParcelable("teamNames"));
            userTeamPosition = bundle.getInt("userPos", 0);
            key =  bundle.getString("leagueKey", "");

        }

        // The first cached draft with an equal key wins; with no match, scheduledDraft stays null
        // and fantasyTeamId keeps -1.
        SportCache sportCache = SportCache.getCache("nfl");
        List<ScheduledDraft> leagues = sportCache.getLeagues(getContext(), true);

        for(ScheduledDraft draft:leagues){
            if(Objects.equals(draft.getKey(),  key)){
                scheduledDraft = draft;
                fantasyTeamId = draft.getUserTeamId();
                break;
            }
        }



    }

    /**
     * Relies on the host being an EditLeagueActivity; the cast throws ClassCastException for any
     * other host.
     */
    private void displaySnackBarMessage() {
        EditLeagueActivity activity = ((EditLeagueActivity) getActivity());
        activity.displaySnackbarError();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The retained instance keeps the team order across configuration changes. onDestroyView
        // clears fragmentView, so the view is inflated again for the new activity.
        this.setRetainInstance(true);

        if(fragmentView == null) {
            initView(inflater, container);
        }

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentView = null;
    }

    private void initView(LayoutInflater inflater, ViewGroup container){
        fragmentView = inflater.inflate(R.layout.fragment_league_draft_order, container, false);
        ButterKnife.bind(this, fragmentView);

        // A missing team list only triggers the error snackbar; the adapter below is still built
        // with that null list.
        if(fantasyTeams == null) {
            displaySnackBarMessage();
        }


        // The same helper goes to the adapter and is attached to the RecyclerView, so drags
        // started from the rows are handled by the callback below.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallbackItemTouchHelper);
        adapter = new LeagueDraftOrderAdapter(getContext(), fantasyTeams, itemTouchHelper);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        draftOrderRecyclerView.setLayoutManager(linearLayoutManager);
        draftOrderRecyclerView.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(draftOrderRecyclerView);

    }


    /**
     * Up and down drags reorder rows; RIGHT is registered as a swipe direction, but onSwiped
     * ignores it.
     */
    ItemTouchHelper.Callback simpleCallbackItemTouchHelper = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {

        // With long-press dragging off, ItemTouchHelper only drags after startDrag is called on
        // it, so drags must be started through the helper the adapter receives.
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Example: with teams [A, B, C, D] moved from 3 to 1, removing D gives [A, B, C] and
            // inserting at 1 gives [A, D, B, C], which matches the animation that
            // notifyItemMoved(3, 1) plays.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            FantasyTeam team = fantasyTeams.remove(fromPosition);
            fantasyTeams.add(toPosition, team);

            adapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // We don't want swiping to do anything
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, drag or swipe, calls onStartDrag on rows that implement
            // ItemTouchHelperViewHolder.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof ItemTouchHelperViewHolder) {
                    ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                    itemViewHolder.onStartDrag();
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        // Runs when the interaction ends; after onReleaseDrag the whole adapter is rebound, so
        // every row is redrawn for its final position.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onReleaseDrag();
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Returns the live list in the order the user dragged it into.
     */
    public ArrayList<FantasyTeam> getFantasyTeams() {
        return fantasyTeams;
    }

    /**
     * Scans for the first team whose id equals fantasyTeamId and returns its index. For example,
     * ids [7, 3, 9] with fantasyTeamId 3 give 1. Returns 0 when nothing matches.
     */
    public int getUserTeamPosition() {
        for (FantasyTeam fantasyTeam : fantasyTeams) {
            if (fantasyTeam.getId() == fantasyTeamId) {
                return fantasyTeams.indexOf(fantasyTeam);
            }
        }
        return 0;

    }
}
