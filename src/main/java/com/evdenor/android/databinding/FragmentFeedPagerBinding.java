/*
 * Binds the feed-pager layout, giving typed access to its progress bar, swipe container, tab views
 * and pager. The inflate overloads build the tree and pass it to bind. bind finds four children by
 * id and uses the root itself as rootLayout, then calls the private constructor. Because
 * rootLayout and rootView are one object, getRoot and the rootLayout field return the same
 * ConstraintLayout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFeedPagerBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set from the root view itself in bind, not from a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tabBackground;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentFeedPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LinearLayout tabBackground,
      @NonNull TabLayout tabIndicator, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
    this.tabBackground = tabBackground;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so container layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching is done separately below, after inflation.
    View root = inflater.inflate(R.layout.fragment_feed_pager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call, so a parent is required for
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedPagerBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order, and the first child not found is the one named in the error.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is the view with this id, so there is no lookup and no missing case; a
      // non-ConstraintLayout root throws ClassCastException here, before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabBackground;
      LinearLayout tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is cast to CustomViewPager at this assignment, so a view of another class under
      // this id throws ClassCastException.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView and rootLayout are passed as the same
      // object.
      return new FragmentFeedPagerBinding((ConstraintLayout) rootView, progressBar, rootLayout,
          swipeContainer, tabBackground, tabIndicator, viewPager);
    }
    // id holds the value from the lookup that failed, giving its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
