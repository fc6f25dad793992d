/*
 * Wraps the empty_view layout, whose root ConstraintLayout is exposed twice: through getRoot and
 * through the emptyView field. inflate builds the tree and passes it to bind, which makes no child
 * lookups.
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

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root; bind assigns the cast root here instead of searching
   * children.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass both casts below and
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout emptyView = (ConstraintLayout) rootView;

    return new EmptyViewBinding((ConstraintLayout) rootView, emptyView);
  }
}
