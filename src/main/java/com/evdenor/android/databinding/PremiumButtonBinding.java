/*
 * Wraps the premium_button layout, whose ConstraintLayout root has no bound children. inflate
 * creates it and optionally adds it to a parent; bind just null-checks and casts the root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class PremiumButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PremiumButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.premium_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumButtonBinding bind(@NonNull View rootView) {
    // With no ID lookup that could fail first, a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new PremiumButtonBinding((ConstraintLayout) rootView);
  }
}
