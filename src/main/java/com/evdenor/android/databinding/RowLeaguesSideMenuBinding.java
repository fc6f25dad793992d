/*
 * Binds the row_leagues_side_menu layout to a holder whose LinearLayout root is exposed both by
 * getRoot and as rowLayout. bind looks up leagueAction, leagueImage and leagueInfo, casts the
 * root, then looks up teamName. It builds the holder only when all four children exist. inflate
 * ends in bind, and bind can also wrap a tree inflated some other way.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowLeaguesSideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leagueAction;

  @NonNull
  public final ImageView leagueImage;

  @NonNull
  public final TextView leagueInfo;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView teamName;

  private RowLeaguesSideMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leagueAction, @NonNull ImageView leagueImage,
      @NonNull TextView leagueInfo, @NonNull LinearLayout rowLayout, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.leagueAction = leagueAction;
    this.leagueImage = leagueImage;
    this.leagueInfo = leagueInfo;
    this.rowLayout = rowLayout;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeaguesSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeaguesSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps bind working on the row root. An attaching inflate
    // would return the parent, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_leagues_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeaguesSideMenuBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.leagueAction;
      ImageView leagueAction = ViewBindings.findChildViewById(rootView, id);
      if (leagueAction == null) {
        break missingId;
      }

      // leagueImage and teamName use the same id names as in RowLeaguesBinding. Each lookup
      // searches only below this row's root, so the shared names do not mix views between the two
      // layouts.
      id = R.id.leagueImage;
      ImageView leagueImage = ViewBindings.findChildViewById(rootView, id);
      if (leagueImage == null) {
        break missingId;
      }

      id = R.id.leagueInfo;
      TextView leagueInfo = ViewBindings.findChildViewById(rootView, id);
      if (leagueInfo == null) {
        break missingId;
      }

      // The cast comes after three lookups and before the last. A missing teamName is therefore
      // reported only when the root is already a LinearLayout, while an earlier missing child is
      // reported before the root type is checked.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new RowLeaguesSideMenuBinding((LinearLayout) rootView, leagueAction, leagueImage,
          leagueInfo, rowLayout, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
