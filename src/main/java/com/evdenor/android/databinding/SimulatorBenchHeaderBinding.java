/*
 * Inflates or wraps the bench header layout, whose binding holds only the root LinearLayout and
 * names no child views. Both inflate overloads lead into bind, which needs no id lookups.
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

public final class SimulatorBenchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SimulatorBenchHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorBenchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorBenchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simulator_bench_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorBenchHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, null is rejected up front with the message "rootView" before
    // the cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new SimulatorBenchHeaderBinding((LinearLayout) rootView);
  }
}
