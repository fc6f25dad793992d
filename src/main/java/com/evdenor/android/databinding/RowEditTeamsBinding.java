/*
 * Binds the row_edit_teams layout to a holder whose RelativeLayout root is exposed both through
 * getRoot and as optionLayout. The holder also keeps three children found by id: bottomLine,
 * position and teamName, the last being an EditText. inflate creates the view tree and defers to
 * bind, which throws on the first of those ids it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowEditTeamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final TextView position;

  @NonNull
  public final EditText teamName;

  private RowEditTeamsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLine,
      @NonNull RelativeLayout optionLayout, @NonNull TextView position,
      @NonNull EditText teamName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.optionLayout = optionLayout;
    this.position = position;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEditTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEditTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens by hand so that bind gets the row
    // root instead of the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_edit_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEditTeamsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.bottom_line;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root cast comes after bottom_line is found. With both a wrong root type and no
      // bottom_line, the error is the missing-view NullPointerException, not ClassCastException.
      RelativeLayout optionLayout = (RelativeLayout) rootView;

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The generic lookup takes its type from this variable, so the view with this id must be an
      // EditText; a plain TextView fails the assignment with ClassCastException.
      id = R.id.teamName;
      EditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new RowEditTeamsBinding((RelativeLayout) rootView, bottomLine, optionLayout, position,
          teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
