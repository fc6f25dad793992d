/*
 * Binds the two views of the import_arrow_row layout, a label and a button, under a RelativeLayout
 * root. inflate builds the layout and passes its root to bind, which finds both children by id. If
 * one is missing, bind throws a NullPointerException naming it.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ImportArrowRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final Button rowBtn;

  /**
   * Private, so bind is the only way to build an instance. Its arguments are stored without
   * checks.
   */
  private ImportArrowRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelTv,
      @NonNull Button rowBtn) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.rowBtn = rowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportArrowRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportArrowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row's own root, which bind needs.
    // Attaching to the parent happens afterwards and only when asked.
    View root = inflater.inflate(R.layout.import_arrow_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportArrowRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // label_tv is checked before row_btn, so if both are missing the label's id is the one
      // reported.
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.row_btn;
      Button rowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rowBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type fails with
      // ClassCastException only after both children were found.
      return new ImportArrowRowBinding((RelativeLayout) rootView, labelTv, rowBtn);
    }
    // Resolves the id of the missing child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
