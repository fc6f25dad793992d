/*
 * Wraps the preference_blank layout, a bare LinearLayout with no bound children, so bind only
 * checks for null and casts the root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class PreferenceBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreferenceBlankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.preference_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceBlankBinding bind(@NonNull View rootView) {
    // A null root fails with the message "rootView" rather than with a resource name, since there
    // is no ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PreferenceBlankBinding((LinearLayout) rootView);
  }
}
