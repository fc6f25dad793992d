/*
 * A RecyclerView adapter that shows one editable row per fantasy team, with a 1-based position
 * label and the team's current name. It holds the same list object that the owning fragment passes
 * in, but it never writes to that list itself. When a name field loses focus, the adapter reports
 * the row position and the typed text through EditTeamNameListener, and the listener decides how
 * to store it. The keyboard's finishing actions only hide the soft keyboard.
 */
package com.evdenor.android.league.stepFragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdenor.android.R;
import com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment.EditTeamNameListener;
import com.evdenor.android.util.FantasyTeam;

import java.util.ArrayList;

public class EditTeamsRecylerAdapter extends RecyclerView.Adapter<EditTeamsRecylerAdapter.ViewHolder> {

    private Context context;
    /**
     * The shared team list: getItemCount and each bind read it directly, so the owner must call
     * the notify methods after changing its size.
     */
    private ArrayList<FantasyTeam> teamNames;
    private EditTeamNameListener finishedEditNameListener;

    /**
     * The plain base holder is the adapter's declared type; every holder actually created is the
     * EditTeamsViewHolder subclass.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EditTeamsViewHolder extends ViewHolder {
        public TextView position;
        public EditText teamName;

        public EditTeamsViewHolder(View v) {
            super(v);
            position = (TextView) v.findViewById(R.id.position);
            teamName = (EditText) v.findViewById(R.id.teamName);
        }
    }

    public EditTeamsRecylerAdapter(Context context, ArrayList<FantasyTeam> teamNames, EditTeamNameListener finishedEditNameListener) {
        this.context = context;
        this.teamNames = teamNames;
        this.finishedEditNameListener = finishedEditNameListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_edit_teams, viewGroup, false);
        // Always creates the subclass, which is why onBindViewHolder can cast without checking.
        ViewHolder viewHolder = new EditTeamsRecylerAdapter.EditTeamsViewHolder(view);

        return viewHolder;
    }

    @Override
    public  void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final EditTeamsViewHolder editTeamsViewHolder = (EditTeamsViewHolder) viewHolder;
        // Positions are shown 1-based, so index 0 shows as "1".
        editTeamsViewHolder.position.setText(Integer.toString(position + 1));
        editTeamsViewHolder.teamName.setText(teamNames.get(position).getName(), TextView.BufferType.EDITABLE);
        // A recycled row gets new listeners on every bind, replacing the old ones; each listener
        // captures the position from the bind that set it.
        editTeamsViewHolder.teamName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Edits are reported only when the field loses focus, with the whole field
                    // text sent as the new name.
                    finishedEditNameListener.finishEditName(position, editTeamsViewHolder.teamName.getText().toString());
                }
            }
        });

        editTeamsViewHolder.teamName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Finishing the edit from the keyboard hides it but does not report the name
                // itself; the name goes through the focus listener when focus moves away.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTeamsViewHolder.teamName.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return teamNames.size();
    }

}
