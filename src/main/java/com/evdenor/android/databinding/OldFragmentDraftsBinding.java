/*
 * Holds typed references to the views of the old_fragment_drafts layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind finds the list, the tab
 * layout, the frame, the swipe-refresh container and the tab background by ID, in that order, and
 * builds the holder. If any of them is absent, it throws NullPointerException naming the first
 * absent ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class OldFragmentDraftsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView draftsRv;

  @NonNull
  public final TabLayout draftsTab;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabBackground;

  private OldFragmentDraftsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView draftsRv, @NonNull TabLayout draftsTab,
      @NonNull FrameLayout frameLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout tabBackground) {
    this.rootView = rootView;
    this.draftsRv = draftsRv;
    this.draftsTab = draftsTab;
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabBackground = tabBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldFragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached, and the root's layout attributes have nothing
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldFragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs;
    // attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.old_fragment_drafts, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldFragmentDraftsBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so that, after a break, it names the first view not found. For
    // example, if drafts_rv and drafts_tab exist but frameLayout does not, the message names
    // frameLayout and the last two lookups never run.
    int id;
    missingId: {
      id = R.id.drafts_rv;
      RecyclerView draftsRv = ViewBindings.findChildViewById(rootView, id);
      if (draftsRv == null) {
        break missingId;
      }

      id = R.id.drafts_tab;
      TabLayout draftsTab = ViewBindings.findChildViewById(rootView, id);
      if (draftsTab == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabBackground;
      LinearLayout tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new OldFragmentDraftsBinding((RelativeLayout) rootView, draftsRv, draftsTab,
          frameLayout, swipeRefreshLayout, tabBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
