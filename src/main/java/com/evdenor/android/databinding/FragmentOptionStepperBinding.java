/*
 * Holds typed references to the views of the option stepper layout so callers avoid repeated id
 * lookups. Either inflate overload inflates R.layout.fragment_option_stepper and passes the root
 * to bind. bind can also be called on a view that is already inflated; it finds each required
 * child by id and builds the instance through the private constructor. Lookups run in a fixed
 * order, and the first missing child stops binding with an exception naming its id. Every field is
 * final and set once, so an instance keeps the views it was built from.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentOptionStepperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button decrementButton;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final Button incrementButton;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView optionValue;

  @NonNull
  public final TextView posText;

  @NonNull
  public final LinearLayout stepperHolder;

  private FragmentOptionStepperBinding(@NonNull RelativeLayout rootView,
      @NonNull Button decrementButton, @NonNull AppCompatImageView iconIv,
      @NonNull Button incrementButton, @NonNull RelativeLayout linearLayout,
      @NonNull TextView optionText, @NonNull TextView optionValue, @NonNull TextView posText,
      @NonNull LinearLayout stepperHolder) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.iconIv = iconIv;
    this.incrementButton = incrementButton;
    this.linearLayout = linearLayout;
    this.optionText = optionText;
    this.optionValue = optionValue;
    this.posText = posText;
    this.stepperHolder = stepperHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentOptionStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root; use
    // the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below; parent is still
    // passed so the inflater can build layout params for the root from it. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_option_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionStepperBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break it still names the view that was not
      // found. Example: if both buttons and iconIv resolve but optionText does not, id holds
      // R.id.optionText when the block exits.
      id = R.id.decrementButton;
      Button decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      Button incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws ClassCastException rather than the
      // missing-view exception, and it does so only after the three lookups above have succeeded.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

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

      id = R.id.posText;
      TextView posText = ViewBindings.findChildViewById(rootView, id);
      if (posText == null) {
        break missingId;
      }

      id = R.id.stepper_holder;
      LinearLayout stepperHolder = ViewBindings.findChildViewById(rootView, id);
      if (stepperHolder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentOptionStepperBinding((RelativeLayout) rootView, decrementButton, iconIv,
          incrementButton, linearLayout, optionText, optionValue, posText, stepperHolder);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
