/*
 * Binds the standings_header layout, a LinearLayout with a text label and two border views, to
 * three public fields. inflate creates the tree and calls bind, which finds bottom_border,
 * header_label and top_border in that order. It throws a NullPointerException naming the first
 * that is missing.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class StandingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with this id passes the lookup; the same holds for
   * topBorder.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final View topBorder;

  private StandingsHeaderBinding(@NonNull LinearLayout rootView, @NonNull View bottomBorder,
      @NonNull TextView headerLabel, @NonNull View topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.headerLabel = headerLabel;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as this layout's root for bind; a given parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.standings_header, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Bottom is checked before top, so a layout missing both borders reports bottom_border.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // Reached only when all three ids are found; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new StandingsHeaderBinding((LinearLayout) rootView, bottomBorder, headerLabel,
          topBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
