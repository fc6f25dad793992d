/*
 * Wraps the standings_row layout, whose root is a TableLayout exposed twice, through getRoot and
 * through the public tableLayout field. bind does no child lookup, only a null check and a cast.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class StandingsRowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableLayout tableLayout;

  private StandingsRowBinding(@NonNull TableLayout rootView, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TableLayout root itself since attachToRoot is false; attaching, if requested,
    // follows.
    View root = inflater.inflate(R.layout.standings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsRowBinding bind(@NonNull View rootView) {
    // A null root fails with the message rootView, as there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a TableLayout throws ClassCastException here.
    TableLayout tableLayout = (TableLayout) rootView;

    return new StandingsRowBinding((TableLayout) rootView, tableLayout);
  }
}
