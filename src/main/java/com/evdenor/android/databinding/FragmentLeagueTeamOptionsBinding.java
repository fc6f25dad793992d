/*
 * Exposes the views of the team options layout as typed final fields under a StickyScrollView
 * root. inflate builds R.layout.fragment_league_team_options and hands its root to bind. bind
 * resolves thirteen child views by id in a fixed order, and only after that casts the root and
 * calls the private constructor. A missing id stops the sequence at once and becomes a
 * NullPointerException naming that id, so a returned binding has every field non-null. No field
 * aliases the root, and every public field is a view found by lookup.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.evdenor.android.R;

public final class FragmentLeagueTeamOptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as StickyScrollView.
   */
  @NonNull
  private final StickyScrollView rootView;

  @NonNull
  public final Button decrementButton;

  @NonNull
  public final RecyclerView editTeamRv;

  @NonNull
  public final RelativeLayout editTeamsNamesLayout;

  @NonNull
  public final Button incrementButton;

  @NonNull
  public final TextView numberOfTeamsLabel;

  @NonNull
  public final RelativeLayout numberOfTeamsLayout;

  @NonNull
  public final TextView numberOfTeamsValue;

  @NonNull
  public final ImageButton optionArrow;

  @NonNull
  public final LinearLayout stepperHolder;

  @NonNull
  public final RelativeLayout topLine;

  @NonNull
  public final TextView usersTeam;

  @NonNull
  public final TextView yourTeamLabel;

  @NonNull
  public final RelativeLayout yourTeamLayout;

  /**
   * Called only from bind after all lookups have succeeded. It stores the references and does no
   * checks.
   */
  private FragmentLeagueTeamOptionsBinding(@NonNull StickyScrollView rootView,
      @NonNull Button decrementButton, @NonNull RecyclerView editTeamRv,
      @NonNull RelativeLayout editTeamsNamesLayout, @NonNull Button incrementButton,
      @NonNull TextView numberOfTeamsLabel, @NonNull RelativeLayout numberOfTeamsLayout,
      @NonNull TextView numberOfTeamsValue, @NonNull ImageButton optionArrow,
      @NonNull LinearLayout stepperHolder, @NonNull RelativeLayout topLine,
      @NonNull TextView usersTeam, @NonNull TextView yourTeamLabel,
      @NonNull RelativeLayout yourTeamLayout) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.editTeamRv = editTeamRv;
    this.editTeamsNamesLayout = editTeamsNamesLayout;
    this.incrementButton = incrementButton;
    this.numberOfTeamsLabel = numberOfTeamsLabel;
    this.numberOfTeamsLayout = numberOfTeamsLayout;
    this.numberOfTeamsValue = numberOfTeamsValue;
    this.optionArrow = optionArrow;
    this.stepperHolder = stepperHolder;
    this.topLine = topLine;
    this.usersTeam = usersTeam;
    this.yourTeamLabel = yourTeamLabel;
    this.yourTeamLayout = yourTeamLayout;
  }

  /**
   * Returns the StickyScrollView type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueTeamOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueTeamOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving the root unattached. Attaching happens next, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_league_team_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueTeamOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are tried in a fixed order. If both decrementButton and top_line were absent, only
      // decrementButton would be reported.
      id = R.id.decrementButton;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // which is why each result is checked.
      Button decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.edit_team_rv;
      RecyclerView editTeamRv = ViewBindings.findChildViewById(rootView, id);
      if (editTeamRv == null) {
        break missingId;
      }

      id = R.id.edit_teams_names_layout;
      RelativeLayout editTeamsNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTeamsNamesLayout == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      Button incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.number_of_teams_label;
      TextView numberOfTeamsLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeamsLabel == null) {
        break missingId;
      }

      id = R.id.number_of_teams_layout;
      RelativeLayout numberOfTeamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeamsLayout == null) {
        break missingId;
      }

      id = R.id.number_of_teams_value;
      TextView numberOfTeamsValue = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTeamsValue == null) {
        break missingId;
      }

      // The lookup uses R.id.optionArrow exactly as declared. If that id is not in the inflated
      // tree, the exception below names it.
      id = R.id.optionArrow;
      ImageButton optionArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionArrow == null) {
        break missingId;
      }

      id = R.id.stepper_holder;
      LinearLayout stepperHolder = ViewBindings.findChildViewById(rootView, id);
      if (stepperHolder == null) {
        break missingId;
      }

      id = R.id.top_line;
      RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.users_team;
      TextView usersTeam = ViewBindings.findChildViewById(rootView, id);
      if (usersTeam == null) {
        break missingId;
      }

      id = R.id.your_team_label;
      TextView yourTeamLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourTeamLabel == null) {
        break missingId;
      }

      id = R.id.your_team_layout;
      RelativeLayout yourTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourTeamLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A wrong root type therefore raises
      // ClassCastException only when all thirteen views exist.
      return new FragmentLeagueTeamOptionsBinding((StickyScrollView) rootView, decrementButton,
          editTeamRv, editTeamsNamesLayout, incrementButton, numberOfTeamsLabel,
          numberOfTeamsLayout, numberOfTeamsValue, optionArrow, stepperHolder, topLine, usersTeam,
          yourTeamLabel, yourTeamLayout);
    }
    // getResourceName turns the failing id into its full name, for example
    // com.evdenor.android:id/top_line, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
