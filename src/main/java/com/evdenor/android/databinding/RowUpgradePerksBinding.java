/*
 * Gives typed access to the row_upgrade_perks layout: a checkmark image and a promo text whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind requires checkmark and
 * promo_text beneath the root and constructs the binding only after both are found. The first
 * absent view causes a NullPointerException whose message holds its resource name.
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
public final class RowUpgradePerksBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting the view it receives, not by an ID
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView promoText;

  /**
   * Private; bind is the only path to an instance, so both public fields are always non-null.
   */
  private RowUpgradePerksBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkmark,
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
  public static RowUpgradePerksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is created detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUpgradePerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the inflated row's root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.row_upgrade_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUpgradePerksBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view whose search returned
    // null; for example, a layout lacking promo_text yields R.id.promo_text.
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

      // The cast to LinearLayout comes last, after both children have been found.
      return new RowUpgradePerksBinding((LinearLayout) rootView, checkmark, promoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
