/*
 * Gives typed access to the views of the fragment_waiting_room layout, whose root is a
 * ConstraintLayout. Both inflate paths end in bind, which can also be called on a root that is
 * already inflated. bind finds five required children by id and either builds the binding or
 * throws a NullPointerException naming the first child not found. The binding only holds
 * references: it attaches no adapter, listener or text to any view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentWaitingRoomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type. A root of any other
   * type fails with ClassCastException when the instance is constructed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout draftPositionLayout;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView draftPositionRv;

  @NonNull
  public final TextView draftSettingText;

  @NonNull
  public final RelativeLayout leagueLabelLayout;

  /**
   * An EditText reference. This class adds no text watcher or input rules to it.
   */
  @NonNull
  public final EditText teamNameEt;

  private FragmentWaitingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout draftPositionLayout, @NonNull RecyclerView draftPositionRv,
      @NonNull TextView draftSettingText, @NonNull RelativeLayout leagueLabelLayout,
      @NonNull EditText teamNameEt) {
    this.rootView = rootView;
    this.draftPositionLayout = draftPositionLayout;
    this.draftPositionRv = draftPositionRv;
    this.draftSettingText = draftSettingText;
    this.leagueLabelLayout = leagueLabelLayout;
    this.teamNameEt = teamNameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent. The
    // parent still provides layout parameters, and the root is attached by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_waiting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The five lookups run in this order, so draft_position_layout is reported first when more
      // than one child is missing.
      id = R.id.draft_position_layout;
      RelativeLayout draftPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftPositionLayout == null) {
        break missingId;
      }

      id = R.id.draft_position_rv;
      RecyclerView draftPositionRv = ViewBindings.findChildViewById(rootView, id);
      if (draftPositionRv == null) {
        break missingId;
      }

      id = R.id.draft_setting_text;
      TextView draftSettingText = ViewBindings.findChildViewById(rootView, id);
      if (draftSettingText == null) {
        break missingId;
      }

      id = R.id.league_label_layout;
      RelativeLayout leagueLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLabelLayout == null) {
        break missingId;
      }

      id = R.id.team_name_et;
      EditText teamNameEt = ViewBindings.findChildViewById(rootView, id);
      if (teamNameEt == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new FragmentWaitingRoomBinding((ConstraintLayout) rootView, draftPositionLayout,
          draftPositionRv, draftSettingText, leagueLabelLayout, teamNameEt);
    }
    // The id left by the failing check becomes a resource name for the message. For example, a
    // missing team_name_et is reported by name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
