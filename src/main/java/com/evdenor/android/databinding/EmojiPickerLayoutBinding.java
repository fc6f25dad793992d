/*
 * Wraps the root ConstraintLayout of the emoji_picker_layout layout, which has no child views held
 * by id. inflate builds the tree and hands it to bind, which only checks and casts the root.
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

public final class EmojiPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmojiPickerLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so addView below runs only when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPickerLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently.
    // With no child lookups, this is the only failure check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmojiPickerLayoutBinding((ConstraintLayout) rootView);
  }
}
