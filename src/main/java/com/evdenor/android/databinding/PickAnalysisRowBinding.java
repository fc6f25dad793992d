/*
 * Binds the pick_analysis_row layout. Its RelativeLayout root also serves as the rowLayout field,
 * alongside three TextViews found by ID. inflate builds the tree and calls bind. bind throws
 * NullPointerException naming the first of draftPosition, playerName and playerTeam that is
 * absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class PickAnalysisRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView draftPosition;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerTeam;

  /**
   * Refers to the same object as the private root, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  private PickAnalysisRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView draftPosition, @NonNull TextView playerName,
      @NonNull TextView playerTeam, @NonNull RelativeLayout rowLayout) {
    this.rootView = rootView;
    this.draftPosition = draftPosition;
    this.playerName = playerName;
    this.playerTeam = playerTeam;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickAnalysisRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickAnalysisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this row's root rather than the parent; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.pick_analysis_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickAnalysisRowBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried. If draftPosition is found but playerName is not, id is left as
    // R.id.playerName and playerTeam is never searched.
    int id;
    missingId: {
      id = R.id.draftPosition;
      TextView draftPosition = ViewBindings.findChildViewById(rootView, id);
      if (draftPosition == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this field can never be absent, only of
      // the wrong type, which throws ClassCastException.
      RelativeLayout rowLayout = (RelativeLayout) rootView;

      // rootView is passed twice, once as the root and once as rowLayout.
      return new PickAnalysisRowBinding((RelativeLayout) rootView, draftPosition, playerName,
          playerTeam, rowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
