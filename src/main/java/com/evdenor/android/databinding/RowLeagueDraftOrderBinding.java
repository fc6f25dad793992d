/*
 * Binds the row_league_draft_order layout, rooted at a RelativeLayout, to a holder with
 * draftPosition, dragIcon and teamName. bind resolves those three ids in that order and builds the
 * holder only when each one exists. inflate is a shortcut that inflates the layout and then calls
 * bind on the new root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowLeagueDraftOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView draftPosition;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final TextView teamName;

  private RowLeagueDraftOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView draftPosition, @NonNull ImageView dragIcon, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.draftPosition = draftPosition;
    this.dragIcon = dragIcon;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeagueDraftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeagueDraftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root. Inflating with
    // attach true would return the parent, whose children bind would then search.
    View root = inflater.inflate(R.layout.row_league_draft_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeagueDraftOrderBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.draft_position;
      TextView draftPosition = ViewBindings.findChildViewById(rootView, id);
      if (draftPosition == null) {
        break missingId;
      }

      id = R.id.drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A wrong root type
      // therefore shows up as ClassCastException only when all three ids are present.
      return new RowLeagueDraftOrderBinding((RelativeLayout) rootView, draftPosition, dragIcon,
          teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
