/*
 * Binds the sync_league_button layout, whose root is a ConstraintLayout, to a typed reference to
 * its one required button. inflate builds the tree and hands it to bind. bind looks up
 * btn_league_sync and either stores the cast root and the button, or throws a NullPointerException
 * naming that id when it is absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SyncLeagueButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeagueSync;

  private SyncLeagueButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLeagueSync) {
    this.rootView = rootView;
    this.btnLeagueSync = btnLeagueSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncLeagueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with
   * parent.addView after inflating with attaching turned off.
   */
  @NonNull
  public static SyncLeagueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_league_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncLeagueButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_league_sync;
      Button btnLeagueSync = ViewBindings.findChildViewById(rootView, id);
      if (btnLeagueSync == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's outermost view is not a
      // ConstraintLayout.
      return new SyncLeagueButtonBinding((ConstraintLayout) rootView, btnLeagueSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
