/*
 * Binds the expert-sync layout, a LinearLayout root holding a text, a switch and the layouts
 * around them. inflate creates the tree and calls bind, which looks up the five children by id in
 * order and builds the instance only if all are found. Callers read the public fields, such as the
 * switch, and attach getRoot to their hierarchy.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentExpertSyncBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot as a LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLine;

  @NonNull
  public final TextView expertSyncInfo;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final TextView optionText;

  private FragmentExpertSyncBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLine, @NonNull TextView expertSyncInfo,
      @NonNull RelativeLayout optionLayout, @NonNull SwitchCompat optionSwitch,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.expertSyncInfo = expertSyncInfo;
    this.optionLayout = optionLayout;
    this.optionSwitch = optionSwitch;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_expert_sync, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertSyncBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below with its id.
    int id;
    missingId: {
      // Order matters only for the error: the first missing id in this sequence is the one
      // reported.
      id = R.id.bottom_line;
      RelativeLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.expert_sync_info;
      TextView expertSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (expertSyncInfo == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      // Found views are cast to SwitchCompat here; a different class under this id raises
      // ClassCastException rather than the missing-view error.
      SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentExpertSyncBinding((LinearLayout) rootView, bottomLine, expertSyncInfo,
          optionLayout, optionSwitch, optionText);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
