/*
 * Gives typed access to the views of the row_option_switch layout: an icon, a SwitchCompat and a
 * label, with the RelativeLayout root doubling as optionLayout. inflate always ends in bind. bind
 * builds an instance only after all three children have been found under the root. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * This is used to access the views of this layout without needing to call {@link android.app.Activity#findViewById} or {@link android.view.View#findViewById}.
 */
public final class RowOptionSwitchBinding implements ViewBinding {
  /**
   * Same object as optionLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final TextView optionText;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private RowOptionSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIv,
      @NonNull RelativeLayout optionLayout, @NonNull SwitchCompat optionSwitch,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.optionLayout = optionLayout;
    this.optionSwitch = optionSwitch;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row's root and not the parent; when
    // requested, the row is attached afterwards with addView.
    View root = inflater.inflate(R.layout.row_option_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon_iv, optionSwitch, optionText, and id is set before each one,
    // so a break leaves it on the first view that is missing.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // Needs no null check because it is the root; if the root is not a RelativeLayout, this cast
      // fails with ClassCastException instead of the missing-view exception.
      RelativeLayout optionLayout = (RelativeLayout) rootView;

      id = R.id.optionSwitch;
      SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      return new RowOptionSwitchBinding((RelativeLayout) rootView, iconIv, optionLayout,
          optionSwitch, optionText);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
