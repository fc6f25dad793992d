/*
 * Gives typed access to the row_upgrade_dialog layout: a checkmark image and a promo text under a
 * LinearLayout root. inflate delegates to bind. bind finds checkmark and then promo_text under the
 * root and builds the binding only if both exist. Otherwise it throws a NullPointerException
 * carrying the missing ID's resource name.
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

/**
 * This is used to access the views of this layout without needing to call {@link android.app.Activity#findViewById} or {@link android.view.View#findViewById}.
 */
public final class RowUpgradeDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is not looked up by ID, only cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView promoText;

  /**
   * Private, so instances are created only by bind once both children are found.
   */
  private RowUpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkmark,
      @NonNull TextView promoText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the row's root; the optional addView then
    // attaches that root to the parent.
    View root = inflater.inflate(R.layout.row_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUpgradeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run checkmark first, then promo_text; when both are missing, id still holds
    // R.id.checkmark at the throw, so only that one is reported.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups, so a missing child is reported even
      // when the root has the wrong type.
      return new RowUpgradeDialogBinding((LinearLayout) rootView, checkmark, promoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
