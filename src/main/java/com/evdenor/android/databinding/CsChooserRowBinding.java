/*
 * Binds the cs_chooser_row layout, a RelativeLayout root holding a LinearLayout bottom_border and
 * three TextViews. Inflating a new row and binding an existing one both go through bind. bind
 * resolves the four children in declaration order and throws NullPointerException naming the first
 * absent ID rather than returning a partial binding.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class CsChooserRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBorder;

  @NonNull
  public final TextView modifiedTv;

  @NonNull
  public final TextView scoringTypeRowTv;

  @NonNull
  public final TextView titleTv;

  private CsChooserRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBorder, @NonNull TextView modifiedTv,
      @NonNull TextView scoringTypeRowTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.modifiedTv = modifiedTv;
    this.scoringTypeRowTv = scoringTypeRowTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsChooserRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsChooserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself rather than
    // parent. That keeps the value passed to bind a RelativeLayout.
    View root = inflater.inflate(R.layout.cs_chooser_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsChooserRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_border;
      LinearLayout bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.modified_tv;
      TextView modifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (modifiedTv == null) {
        break missingId;
      }

      id = R.id.scoring_type_row_tv;
      TextView scoringTypeRowTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringTypeRowTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting rootView assumes the root is a RelativeLayout. A different root type throws
      // ClassCastException even when all four children exist.
      return new CsChooserRowBinding((RelativeLayout) rootView, bottomBorder, modifiedTv,
          scoringTypeRowTv, titleTv);
    }
    // Example: a row lacking title_tv leaves id at R.id.title_tv, so the message names title_tv
    // even though the other three children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
