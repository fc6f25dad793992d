/*
 * Binds the fragment_option_spinner layout to typed fields: an icon, an option label, a spinner,
 * an over_btn button and two line containers inside a RelativeLayout root. inflate builds the tree
 * and always passes it to bind. bind finds the six children by id and reuses the root as
 * linearLayout. bind either returns a complete holder or throws naming the first missing child.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentOptionSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLine;

  @NonNull
  public final RelativeLayout bottomSectionLine;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final Button overBtn;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Private; bind is the only constructor caller, and it passes only views it has found.
   */
  private FragmentOptionSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLine, @NonNull RelativeLayout bottomSectionLine,
      @NonNull AppCompatImageView iconIv, @NonNull RelativeLayout linearLayout,
      @NonNull TextView optionText, @NonNull Button overBtn, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomSectionLine = bottomSectionLine;
    this.iconIv = iconIv;
    this.linearLayout = linearLayout;
    this.optionText = optionText;
    this.overBtn = overBtn;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the flag below triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_option_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      RelativeLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_section_line;
      RelativeLayout bottomSectionLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionLine == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root of another type fails with
      // ClassCastException here, after the first three lookups.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.over_btn;
      Button overBtn = ViewBindings.findChildViewById(rootView, id);
      if (overBtn == null) {
        break missingId;
      }

      // Final check; if it passes, every child required by the constructor is present.
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentOptionSpinnerBinding((RelativeLayout) rootView, bottomLine,
          bottomSectionLine, iconIv, linearLayout, optionText, overBtn, spinner);
    }
    // Only reached after a break; for example, a layout without a spinner view gives a message
    // ending in com.evdenor.android:id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
