/*
 * Holds typed references to the two children of the activity_new_baseball_analysis layout, a
 * Material TabLayout and a CustomViewPager. inflate creates the tree, adds it to the parent only
 * on request, and calls bind. bind requires both children and a RelativeLayout root and throws a
 * NullPointerException naming the first missing id.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewBaseballAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityNewBaseballAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabIndicator, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBaseballAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBaseballAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is attached by
    // addView and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_baseball_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBaseballAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // tabIndicator is looked up first. If both children are missing, only tabIndicator is named in
    // the error.
    missingId: {
      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup casts to CustomViewPager at this assignment. A plain view under this id
      // throws ClassCastException.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a RelativeLayout for the
      // cast.
      return new ActivityNewBaseballAnalysisBinding((RelativeLayout) rootView, tabIndicator,
          viewPager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
