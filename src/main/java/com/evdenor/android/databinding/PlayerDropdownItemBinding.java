/*
 * Wraps the player_dropdown_item layout, whose root is itself a TextView. No child lookup is done:
 * bind casts the root and stores it both as the root and as textAutoComplete.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class PlayerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textAutoComplete;

  private PlayerDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView textAutoComplete) {
    this.rootView = rootView;
    this.textAutoComplete = textAutoComplete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDropdownItemBinding bind(@NonNull View rootView) {
    // With no ID lookup that could fail and name a view, a null root is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; textAutoComplete and the
    // root end up as the same object.
    TextView textAutoComplete = (TextView) rootView;

    return new PlayerDropdownItemBinding((TextView) rootView, textAutoComplete);
  }
}
