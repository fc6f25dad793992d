/*
 * Binds the activity_manage_settings layout: a RelativeLayout root holding an included toolbar
 * layout, three LinearLayout containers, a FrameLayout and a TextView. inflate builds the tree
 * from R.layout.activity_manage_settings and calls bind. bind checks each id in order, wraps the
 * included toolbar view in TitleToolbarBinding, and constructs this binding only after every
 * lookup succeeds. The first missing id is reported by name in a NullPointerException.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityManageSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the included layout's binding rather than as a View. Its root view is reached through
   * that binding's getRoot, not through a field here.
   */
  @NonNull
  public final TitleToolbarBinding appBarLayout;

  @NonNull
  public final LinearLayout connectFacebookLl;

  @NonNull
  public final LinearLayout disconnectLl;

  @NonNull
  public final LinearLayout fbLoginLl;

  /**
   * fragmentContent is found like the other views; this class only holds the reference and places
   * nothing into it.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final TextView nameTv;

  private ActivityManageSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleToolbarBinding appBarLayout, @NonNull LinearLayout connectFacebookLl,
      @NonNull LinearLayout disconnectLl, @NonNull LinearLayout fbLoginLl,
      @NonNull FrameLayout fragmentContent, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.connectFacebookLl = connectFacebookLl;
    this.disconnectLl = disconnectLl;
    this.fbLoginLl = fbLoginLl;
    this.fragmentContent = fragmentContent;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_manage_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Only needs to be a View here, because its typed fields come from TitleToolbarBinding.bind
      // below.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      TitleToolbarBinding binding_appBarLayout = TitleToolbarBinding.bind(appBarLayout);

      id = R.id.connect_facebook_ll;
      LinearLayout connectFacebookLl = ViewBindings.findChildViewById(rootView, id);
      if (connectFacebookLl == null) {
        break missingId;
      }

      id = R.id.disconnect_ll;
      LinearLayout disconnectLl = ViewBindings.findChildViewById(rootView, id);
      if (disconnectLl == null) {
        break missingId;
      }

      // Uses the same id name, fb_login_ll, as a field in ActivityLoginNewBinding. The search
      // covers only this root's tree, so the two layouts do not interfere.
      id = R.id.fb_login_ll;
      LinearLayout fbLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginLl == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ActivityManageSettingsBinding((RelativeLayout) rootView, binding_appBarLayout,
          connectFacebookLl, disconnectLl, fbLoginLl, fragmentContent, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
