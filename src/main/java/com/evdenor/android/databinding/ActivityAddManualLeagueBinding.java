/*
 * Holds typed references to four views of the activity_add_manual_league layout under a
 * ConstraintLayout root, one of them wrapped as a ToolbarTitleBinding. The inflate overloads
 * create the view tree and delegate to bind. bind checks the views in a fixed order and builds the
 * instance only when all four are found; otherwise it throws, naming the first id it could not
 * find.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityAddManualLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds the ToolbarTitleBinding made from the appBarLayout view,
   * not the view itself.
   */
  @NonNull
  public final ToolbarTitleBinding appBarLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout nextButtonLayout;

  /**
   * Private, so every instance comes from bind with all four references already checked for null.
   */
  private ActivityAddManualLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTitleBinding appBarLayout, @NonNull FrameLayout frame,
      @NonNull Button nextButton, @NonNull LinearLayout nextButtonLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frame = frame;
    this.nextButton = nextButton;
    this.nextButtonLayout = nextButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddManualLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddManualLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; attachToRoot is false, and adding the
    // view is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_manual_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddManualLeagueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The view is wrapped only after its null check, so ToolbarTitleBinding.bind always receives
      // a non-null view, and it runs before frame is looked up.
      ToolbarTitleBinding binding_appBarLayout = ToolbarTitleBinding.bind(appBarLayout);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_layout;
      LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      return new ActivityAddManualLeagueBinding((ConstraintLayout) rootView,
          binding_appBarLayout, frame, nextButton, nextButtonLayout);
    }
    // This is reached only by a break, and id still holds the last id assigned: with appBarLayout
    // found and frame absent, the message names R.id.frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
