/*
 * Binds the activity_splash layout, where the RelativeLayout root doubles as the topHolder field
 * and a single ImageView is the only child looked up. inflate passes the inflated root to bind,
 * which throws with the missing view's name if topLayout is absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView; both are filled from the root that bind receives.
   */
  @NonNull
  public final RelativeLayout topHolder;

  @NonNull
  public final ImageView topLayout;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout topHolder, @NonNull ImageView topLayout) {
    this.rootView = rootView;
    this.topHolder = topHolder;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The root itself serves as topHolder; only topLayout has to be found.
    int id;
    missingId: {
      RelativeLayout topHolder = (RelativeLayout) rootView;

      id = R.id.topLayout;
      ImageView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, topHolder, topLayout);
    }
    // The topLayout lookup is the only one that can fail, because topHolder needs no lookup, so
    // this always names topLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
