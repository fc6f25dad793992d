/*
 * Binds the draft_board_column_header layout, a RelativeLayout root holding the single TextView
 * team_name. inflate creates the view and passes it to bind. bind returns the binding when
 * team_name is found below the root and otherwise throws a NullPointerException naming that id.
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

/**
 * A view binding class for the layout/draft_board_column_header.xml file.
 */
public final class DraftBoardColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView teamName;

  private DraftBoardColumnHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftBoardColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftBoardColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the optional addView below is the only attach step; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.draft_board_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftBoardColumnHeaderBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even though
      // team_name was found.
      return new DraftBoardColumnHeaderBinding((RelativeLayout) rootView, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
