/*
 * Binds the option switch layout, a LinearLayout root with a label, a switch and a text view
 * beneath it, into one object with typed final fields. The inflate overloads inflate
 * R.layout.fragment_option_switch and hand the root to bind. bind checks the three children in
 * order and throws, naming the first one absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentOptionSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView optionLabel;

  @NonNull
  public final Switch optionSwitch;

  @NonNull
  public final TextView optionText;

  private FragmentOptionSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView optionLabel,
      @NonNull Switch optionSwitch, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.optionLabel = optionLabel;
    this.optionSwitch = optionSwitch;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout instead of ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static FragmentOptionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below with addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_option_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.optionLabel;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      Switch optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      // If optionLabel and optionSwitch are found but this view is not, id still holds
      // R.id.optionText when the block is left, and that is the name reported.
      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      return new FragmentOptionSwitchBinding((LinearLayout) rootView, linearLayout, optionLabel,
          optionSwitch, optionText);
    }
    // Reached only by a break; the message names the missing view in the package:type/name form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
