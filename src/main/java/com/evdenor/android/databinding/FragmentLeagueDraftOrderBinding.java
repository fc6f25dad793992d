/*
 * Keeps typed references to the views of the draft order layout: a RecyclerView, a RelativeLayout
 * and a ScrollView found under a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind. bind looks up each child by id before calling the private constructor, so a
 * returned instance has every field set. rootLayout is the root itself, which makes rootView and
 * rootLayout one object.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentLeagueDraftOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView draftOrderRv;

  @NonNull
  public final RelativeLayout dragTextLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  private FragmentLeagueDraftOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView draftOrderRv, @NonNull RelativeLayout dragTextLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.draftOrderRv = draftOrderRv;
    this.dragTextLayout = dragTextLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueDraftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueDraftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached below when requested, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_draft_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueDraftOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first id that comes back null is the one reported.
      id = R.id.draft_order_rv;
      RecyclerView draftOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (draftOrderRv == null) {
        break missingId;
      }

      id = R.id.drag_text_layout;
      RelativeLayout dragTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragTextLayout == null) {
        break missingId;
      }

      // Aliases the root instead of searching for a child. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentLeagueDraftOrderBinding((ConstraintLayout) rootView, draftOrderRv,
          dragTextLayout, rootLayout, scrollView);
    }
    // If scrollView is the missing view, id still equals R.id.scrollView, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
