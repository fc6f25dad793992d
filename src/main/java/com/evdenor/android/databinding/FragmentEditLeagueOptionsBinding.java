/*
 * Wraps the inflated edit-league-options layout and holds typed references to its ConstraintLayout
 * root and eight child views. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each child by id and passes them to the private constructor, or throws with the id's
 * name if one is missing. Once bound, callers read the public final fields directly and use
 * getRoot as the content view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentEditLeagueOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout leagueLabelLayout;

  @NonNull
  public final LinearLayout leagueNameLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout nextButtonLayout;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final RelativeLayout topLine;

  /**
   * Private, so every instance comes from bind after all eight children have been found non-null.
   */
  private FragmentEditLeagueOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull RelativeLayout leagueLabelLayout,
      @NonNull LinearLayout leagueNameLayout, @NonNull TextView nameLabel,
      @NonNull Button nextButton, @NonNull LinearLayout nextButtonLayout,
      @NonNull RecyclerView optionRv, @NonNull RelativeLayout topLine) {
    this.rootView = rootView;
    this.editText = editText;
    this.leagueLabelLayout = leagueLabelLayout;
    this.leagueNameLayout = leagueNameLayout;
    this.nameLabel = nameLabel;
    this.nextButton = nextButton;
    this.nextButtonLayout = nextButtonLayout;
    this.optionRv = optionRv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLeagueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLeagueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // leaving the adding to the step below, even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_league_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLeagueOptionsBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below with its id.
    int id;
    missingId: {
      // Children are checked in a fixed order, starting with edit_text, so when several are
      // missing the error names only the first one reached.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.league_label_layout;
      RelativeLayout leagueLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLabelLayout == null) {
        break missingId;
      }

      id = R.id.league_name_layout;
      LinearLayout leagueNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameLayout == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_layout;
      LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.top_line;
      RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentEditLeagueOptionsBinding((ConstraintLayout) rootView, editText,
          leagueLabelLayout, leagueNameLayout, nameLabel, nextButton, nextButtonLayout, optionRv,
          topLine);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name, so the
    // message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
