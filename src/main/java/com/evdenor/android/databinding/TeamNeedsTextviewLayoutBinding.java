/*
 * Binds team_needs_textview_layout, whose root is itself a TextView, so rootView and
 * tvSimulatorTeamPlayerInfoPosition point at one object. There are no child lookups: bind only
 * checks for null and casts.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class TeamNeedsTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSimulatorTeamPlayerInfoPosition;

  private TeamNeedsTextviewLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvSimulatorTeamPlayerInfoPosition) {
    this.rootView = rootView;
    this.tvSimulatorTeamPlayerInfoPosition = tvSimulatorTeamPlayerInfoPosition;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamNeedsTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamNeedsTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached separately afterwards, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.team_needs_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamNeedsTextviewLayoutBinding bind(@NonNull View rootView) {
    // The null check stays despite @NonNull, since that annotation is not enforced at run time. A
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSimulatorTeamPlayerInfoPosition = (TextView) rootView;

    return new TeamNeedsTextviewLayoutBinding((TextView) rootView,
        tvSimulatorTeamPlayerInfoPosition);
  }
}
