/*
 * Binds the activity_premium_upgrade layout, whose root is a ConstraintLayout. inflate creates the
 * view without attaching it, adds it to the parent only when asked, and then passes it to bind.
 * bind casts the root and exposes that one view both through getRoot and through the main field.
 */
package com.evdenor.fp_upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdenor.fp_upgrade.R;

public final class ActivityPremiumUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityPremiumUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view manually, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumUpgradeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the one exposed as main, so no child lookup is needed; a root that
    // is not a ConstraintLayout makes this cast throw ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityPremiumUpgradeBinding((ConstraintLayout) rootView, main);
  }
}
