/*
 * Binds the activity_onboarding layout, a RelativeLayout root whose image, buttons, tab indicator
 * and ViewPager are exposed as typed final fields. Both inflate overloads hand the inflated root
 * to bind. bind finds each child by ID in a fixed order, stops at the first one missing, and
 * otherwise calls the private constructor. Every field is set once and never reassigned.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evdenor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TabLayout tabIndicator;

  /**
   * This is the androidx ViewPager class, so the view under view_pager must be assignable to it.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoIv,
      @NonNull ImageButton nextBtn, @NonNull Button skipBtn, @NonNull TabLayout tabIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; adding it to the
    // parent is done separately when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so after any break it identifies the view that was not
    // found; e.g. a layout lacking both skip_btn and tabIndicator reports skip_btn, which is
    // checked first.
    missingId: {
      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a root of any other class throws
      // ClassCastException here.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, logoIv, nextBtn, skipBtn,
          tabIndicator, viewPager);
    }
    // Converts the failed ID into its resource name so the exception message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
