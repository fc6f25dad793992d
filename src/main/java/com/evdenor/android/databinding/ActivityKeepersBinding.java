/*
 * Binds the activity_keepers layout: either inflate overload builds the tree and calls bind, which
 * requires a RelativeLayout root and one LinearLayout child, team_holder_ll. If that child is
 * absent, bind throws with its resource name instead of returning a binding.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityKeepersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout teamHolderLl;

  private ActivityKeepersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout teamHolderLl) {
    this.rootView = rootView;
    this.teamHolderLl = teamHolderLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keepers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the exception can only ever name team_holder_ll; a root that is not a
   * RelativeLayout fails at the cast instead.
   */
  @NonNull
  public static ActivityKeepersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.team_holder_ll;
      LinearLayout teamHolderLl = ViewBindings.findChildViewById(rootView, id);
      if (teamHolderLl == null) {
        break missingId;
      }

      // The cast is reached only after the child was found, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityKeepersBinding((RelativeLayout) rootView, teamHolderLl);
    }
    // Builds a name such as "com.evdenor.android:id/team_holder_ll" for the exception message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
