/*
 * The team step of adding a league: it holds the list of fantasy teams, lets the user add or
 * remove the last team, rename teams in an EditTeamsRecylerAdapter, and choose which team is
 * theirs from a dialog. onCreate builds the list from the arguments, or with twelve default teams;
 * onViewCreated then wires the adapter and the buttons to that same list object. Renames, adds and
 * removes all change that shared list, followed by the matching adapter notify call and a refresh
 * of the team count label. The host reads the result through getFantasyTeams and
 * getUserTeamPosition.
 */
package com.evdenor.android.league.stepFragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenor.android.R;
import com.evdenor.android.util.FantasyTeam;

import java.util.ArrayList;

import org.parceler.Parcels;

public class LeagueTeamSettingsFragment extends Fragment {
    @BindView(R.id.number_of_teams_value)
    TextView numberOfTeams;

    @BindView(R.id.incrementButton)
    Button incrementButton;

    @BindView(R.id.decrementButton)
    Button decrementButton;

    @BindView(R.id.edit_team_rv)
    RecyclerView editTeamRecyclerView;

    @BindView(R.id.your_team_layout)
    RelativeLayout yourTeamLayout;

    @BindView(R.id.users_team)
    TextView userTeamTextView;

    EditTeamsRecylerAdapter editTeamsRecylerAdapter;
    private Context context;
    /**
     * The number of placeholder teams created when the arguments supply none.
     */
    private static final int DEFAULT_LEAGUE_SIZE = 12;
    /**
     * The single list shared with the adapter; it is replaced only in initLeagueTeamNames, before
     * the adapter exists, so later changes stay visible to the adapter.
     */
    ArrayList<FantasyTeam> fantasyTeams = new ArrayList<>();
    View fragmentView;
    /**
     * Index into fantasyTeams of the user's team; removeLastTeam can set it to -1 when the list
     * becomes empty.
     */
    int userTeamPosition = 0;
    int userTeamId = 0;

    public LeagueTeamSettingsFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is built here, before any view, because onViewCreated hands it straight to the
        // adapter.
        initLeagueTeamNames();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained instance keeps the list and the selection across activity recreation, while
        // the view is inflated and bound again on each call.
        setRetainInstance(true);
        fragmentView = inflater.inflate(R.layout.fragment_league_team_options, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        editTeamsRecylerAdapter = new EditTeamsRecylerAdapter(getContext(), fantasyTeams, new EditTeamNameListener() {
            @Override
            public void finishEditName(int position, String name) {
                // Renames write straight into the shared list element at the reported index.
                fantasyTeams.get(position).setName(name);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        editTeamRecyclerView.setLayoutManager(linearLayoutManager);
        editTeamRecyclerView.setAdapter(editTeamsRecylerAdapter);

        incrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewTeam();
                // The new team was appended, so its index is size - 1.
                editTeamsRecylerAdapter.notifyItemInserted(fantasyTeams.size() - 1);
                updateTeamValue();
            }
        });

        decrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this guard, removing from an empty list would throw.
                if (fantasyTeams.isEmpty()) {
                    return;
                }
                removeLastTeam();
                // After the removal, size equals the old last index: 12 teams become 11, so item
                // 11 is reported as removed.
                editTeamsRecylerAdapter.notifyItemRemoved(fantasyTeams.size());
                updateTeamValue();
            }
        });

        updateUserTeam();
        updateTeamValue();

        yourTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog items are built from the names at click time, so any renames already
                // saved show up.
                final String[] items = new String[fantasyTeams.size()];

                for (int i = 0; i < fantasyTeams.size(); i++) {
                    items[i] = fantasyTeams.get(i).getName();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Select Your Team").setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        userTeamPosition = which;
                        updateUserTeam();
                        dialog.dismiss();
                    }
                });

                // Create the AlertDialog object and show it
                Dialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    public interface EditTeamNameListener {
        void finishEditName(int i, String value);
    }

    private void updateUserTeam() {
        // Skips the update at -1, which happens once the last team is removed; for example, with 1
        // team a removal makes the size 0 and the position -1.
        if (userTeamPosition >= 0) {
            userTeamTextView.setText(fantasyTeams.get(userTeamPosition).getName());
        }
    }

    private void updateTeamValue() {
        numberOfTeams.setText(fantasyTeams.size() + " Teams");
    }

    private void initLeagueTeamNames() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            ArrayList<FantasyTeam> teamNames = Parcels.unwrap(bundle.getParcelable("teamNames"));
            // A copy is made so that adding and removing teams does not change the list held in
            // the arguments.
            fantasyTeams = teamNames != null ? new ArrayList<>(teamNames) : null;
            userTeamPosition = bundle.getInt("userPos", 0);
            userTeamId = bundle.getInt("userTeamId", 0);

            if (fantasyTeams == null) fantasyTeams = new ArrayList<>();

            // A team whose id matches userTeamId replaces the "userPos" index, and with duplicate
            // ids the last match wins; if nothing matches, "userPos" stays.
            for (int z = 0; z < fantasyTeams.size(); z++) {
                if (fantasyTeams.get(z).id == userTeamId) {
                    userTeamPosition = z;
                }
            }
        }

        // Also covers a bundle with no usable list: teams get ids 1 to 12 and names "Team 1" to
        // "Team 12".
        if (fantasyTeams.isEmpty()) {
            for (int i = 1; i <= DEFAULT_LEAGUE_SIZE; i++) {
                FantasyTeam team = new FantasyTeam(i, "Team " + i, "");
                fantasyTeams.add(team);
            }
        }
    }

    private void addNewTeam() {
        if (fantasyTeams != null) {
            // The new team's id and name come from the size after adding: with 12 teams the new
            // one is id 13, "Team 13", even if an earlier team already has that id.
            int teamPlceHolder = fantasyTeams.size() + 1;
            FantasyTeam team = new FantasyTeam(teamPlceHolder, "Team " + teamPlceHolder, "");
            fantasyTeams.add(team);
        }
    }

    private void removeLastTeam() {
        if (fantasyTeams != null) {
            fantasyTeams.remove(fantasyTeams.size() - 1);
        }

        // Moves the selection to the new last team when its index is now past the end: a user at
        // index 11 of 12 becomes index 10 after one removal.
        if(userTeamPosition > fantasyTeams.size() - 1) {
            userTeamPosition = fantasyTeams.size() - 1;
            updateUserTeam();
        }
    }

    /**
     * Returns the live shared list, not a copy, so callers see later changes and can make their
     * own.
     */
    public ArrayList<FantasyTeam> getFantasyTeams() {
        return fantasyTeams;
    }

    public int getUserTeamPosition() {
        return userTeamPosition;
    }
}
