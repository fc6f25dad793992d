/*
 * Binds toolbar_logo, whose root is itself a Toolbar holding an ImageView under action_cancel, a
 * TextView under action_done and an ImageView under toolbar_title_tv. bind looks these up in order
 * and throws with the first missing one's resource name. The toolbar field is the root, not a
 * child. inflate builds the tree and routes through bind.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ToolbarLogoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final TextView actionDone;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarTitleTv;

  private ToolbarLogoBinding(@NonNull Toolbar rootView, @NonNull ImageView actionCancel,
      @NonNull TextView actionDone, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarTitleTv) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDone = actionDone;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned. Because attaching happens afterwards,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLogoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.action_cancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_done;
      TextView actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      // Casting the root between lookups means a non-Toolbar root throws ClassCastException after
      // action_cancel and action_done are found but before toolbar_title_tv is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title_tv;
      ImageView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      return new ToolbarLogoBinding((Toolbar) rootView, actionCancel, actionDone, toolbar,
          toolbarTitleTv);
    }
    // Reached only via break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
