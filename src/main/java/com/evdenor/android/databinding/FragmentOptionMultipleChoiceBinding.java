/*
 * Gives typed access to the fragment_option_multiple_choice layout: an icon, option label and
 * value texts, a new_tv text, an arrow button, an over_btn button and two line containers under a
 * RelativeLayout root. Either inflate overload creates the tree and ends in bind. bind looks up
 * the eight children in field order and treats the root itself as linearLayout. It returns the
 * holder only when all eight are found. Otherwise it throws a NullPointerException that names the
 * first missing id, and no holder exists.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentOptionMultipleChoiceBinding implements ViewBinding {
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
  public final TextView newTv;

  @NonNull
  public final ImageButton optionArrow;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView optionValue;

  @NonNull
  public final Button overBtn;

  /**
   * Private, so callers cannot build a holder with missing views; only bind calls it.
   */
  private FragmentOptionMultipleChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLine, @NonNull RelativeLayout bottomSectionLine,
      @NonNull AppCompatImageView iconIv, @NonNull RelativeLayout linearLayout,
      @NonNull TextView newTv, @NonNull ImageButton optionArrow, @NonNull TextView optionText,
      @NonNull TextView optionValue, @NonNull Button overBtn) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomSectionLine = bottomSectionLine;
    this.iconIv = iconIv;
    this.linearLayout = linearLayout;
    this.newTv = newTv;
    this.optionArrow = optionArrow;
    this.optionText = optionText;
    this.optionValue = optionValue;
    this.overBtn = overBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding the root is done below, and the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_option_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionMultipleChoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each lookup first stores its id, so the exception after the block can name the failing
      // view.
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

      // Taken directly from the root, with no lookup; a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.new_tv;
      TextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
        break missingId;
      }

      id = R.id.optionArrow;
      ImageButton optionArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionArrow == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.optionValue;
      TextView optionValue = ViewBindings.findChildViewById(rootView, id);
      if (optionValue == null) {
        break missingId;
      }

      // Last check; reaching the return means all eight child views were found.
      id = R.id.over_btn;
      Button overBtn = ViewBindings.findChildViewById(rootView, id);
      if (overBtn == null) {
        break missingId;
      }

      return new FragmentOptionMultipleChoiceBinding((RelativeLayout) rootView, bottomLine,
          bottomSectionLine, iconIv, linearLayout, newTv, optionArrow, optionText, optionValue,
          overBtn);
    }
    // Reached only through a break; for example, if both optionValue and over_btn are missing,
    // only optionValue is reported, as com.evdenor.android:id/optionValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
