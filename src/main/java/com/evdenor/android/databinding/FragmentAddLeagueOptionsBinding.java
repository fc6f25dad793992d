/*
 * Holds typed references to six views of the fragment_add_league_options layout under a
 * ConstraintLayout root: an EditText, two RelativeLayouts, a LinearLayout, a TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind looks the views up one at a
 * time and builds the binding only when all six are found. A missing id ends in a
 * NullPointerException naming it, so the fields are never null after construction.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAddLeagueOptionsBinding implements ViewBinding {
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
  public final RecyclerView optionRv;

  @NonNull
  public final RelativeLayout topLine;

  private FragmentAddLeagueOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull RelativeLayout leagueLabelLayout,
      @NonNull LinearLayout leagueNameLayout, @NonNull TextView nameLabel,
      @NonNull RecyclerView optionRv, @NonNull RelativeLayout topLine) {
    this.rootView = rootView;
    this.editText = editText;
    this.leagueLabelLayout = leagueLabelLayout;
    this.leagueNameLayout = leagueNameLayout;
    this.nameLabel = nameLabel;
    this.optionRv = optionRv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLeagueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLeagueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, while parent still supplies layout params. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_league_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLeagueOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookups run in the order below, and each one overwrites id before searching, so a break
    // reports the first id that was not found. For example, if edit_text, league_label_layout and
    // league_name_layout are found but name_label is not, id equals R.id.name_label at the throw,
    // and the last two ids are never searched.
    missingId: {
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

      id = R.id.option_rv;
      // Each result is cast to its variable's type on assignment, so a view of another type under
      // an id fails with ClassCastException rather than the missing-view error.
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.top_line;
      RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentAddLeagueOptionsBinding((ConstraintLayout) rootView, editText,
          leagueLabelLayout, leagueNameLayout, nameLabel, optionRv, topLine);
    }
    // The stored id is resolved to its resource name, so the message shows the id's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
