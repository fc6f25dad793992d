/*
 * Binds the activity_settings layout, whose root is a LinearLayout, exposing its toolbar views and
 * a FrameLayout container as typed final fields. Callers either inflate through one of the two
 * inflate overloads or hand an existing root to bind. bind resolves each ID in order and builds
 * the binding only when all of them are present. getRoot returns the LinearLayout, so callers get
 * the root with its type and need no cast.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDone;

  /**
   * Located only, with none of its children referenced here, yet it still must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView leftIcon;

  /**
   * This is the androidx.appcompat Toolbar, so the view under settingsToolbar must be that class
   * or a subclass, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDone,
      @NonNull FrameLayout fragmentContent, @NonNull ImageView leftIcon,
      @NonNull Toolbar settingsToolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.fragmentContent = fragmentContent;
    this.leftIcon = leftIcon;
    this.settingsToolbar = settingsToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached below only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order; e.g. if action_done and toolbar_title are both absent,
    // action_done is the one named in the exception.
    missingId: {
      id = R.id.action_done;
      TextView actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the field type; a root of another class fails here with
      // ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, actionDone, fragmentContent,
          leftIcon, settingsToolbar, toolbarTitle);
    }
    // Reached only by a break, with id holding the ID that failed, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
