/*
 * Binds the team_import_main layout, whose RelativeLayout root holds the btnHolder LinearLayout
 * and the selectTv TextView. inflate produces the view tree and gives it to bind. bind looks up
 * btn_holder and then select_tv and builds the binding only if both exist; a missing one ends the
 * chain with a NullPointerException naming it.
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

public final class TeamImportMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout; the view under btn_holder must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final TextView selectTv;

  private TeamImportMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnHolder, @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.btnHolder = btnHolder;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamImportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with parent.addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static TeamImportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_import_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamImportMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_holder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      // If btn_holder is found but select_tv is not, no binding is created and the message names
      // select_tv.
      return new TeamImportMainBinding((RelativeLayout) rootView, btnHolder, selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
