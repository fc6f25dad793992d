/*
 * Gives typed access to the root ConstraintLayout of emoji_popup_window, which has no id-bound
 * children. Both inflate overloads end in bind, which null-checks and casts the root before
 * wrapping it.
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

public final class EmojiPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmojiPopupWindowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPopupWindowBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below would let null through. A root that is not a
    // ConstraintLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmojiPopupWindowBinding((ConstraintLayout) rootView);
  }
}
