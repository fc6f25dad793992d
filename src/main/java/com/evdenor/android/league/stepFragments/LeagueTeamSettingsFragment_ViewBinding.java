/*
 * ButterKnife binder for LeagueTeamSettingsFragment: the constructor finds the count label, the
 * two buttons, the team list, the your-team row and its name label in the inflated view, and
 * assigns them to the fragment's fields. unbind sets those fields back to null and can run only
 * once for each binder; a second call throws. The fragment's click listeners and adapter setup in
 * onViewCreated rely on these fields already being set.
 */
package com.evdenor.android.league.stepFragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class LeagueTeamSettingsFragment_ViewBinding implements Unbinder {
  private LeagueTeamSettingsFragment target;

  @UiThread
  public LeagueTeamSettingsFragment_ViewBinding(LeagueTeamSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has the wrong view type, and the
    // quoted field name is used in that error message.
    target.numberOfTeams = Utils.findRequiredViewAsType(source, R.id.number_of_teams_value, "field 'numberOfTeams'", TextView.class);
    target.incrementButton = Utils.findRequiredViewAsType(source, R.id.incrementButton, "field 'incrementButton'", Button.class);
    target.decrementButton = Utils.findRequiredViewAsType(source, R.id.decrementButton, "field 'decrementButton'", Button.class);
    target.editTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_team_rv, "field 'editTeamRecyclerView'", RecyclerView.class);
    target.yourTeamLayout = Utils.findRequiredViewAsType(source, R.id.your_team_layout, "field 'yourTeamLayout'", RelativeLayout.class);
    target.userTeamTextView = Utils.findRequiredViewAsType(source, R.id.users_team, "field 'userTeamTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueTeamSettingsFragment target = this.target;
    // Clearing target first makes any later call fail here, instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberOfTeams = null;
    target.incrementButton = null;
    target.decrementButton = null;
    target.editTeamRecyclerView = null;
    target.yourTeamLayout = null;
    target.userTeamTextView = null;
  }
}
