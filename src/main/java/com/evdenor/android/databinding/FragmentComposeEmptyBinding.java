/*
 * Binds fragment_compose_empty, a LinearLayout root holding a ComposeView, so callers can reach
 * the ComposeView without searching for it. Both inflate overloads hand the inflated root to bind,
 * which finds the ComposeView, reuses the root as holderLL and throws naming the ID if the
 * ComposeView is absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentComposeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout holderLL;

  private FragmentComposeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout holderLL) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.holderLL = holderLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false sets layout params for the parent without attaching;
    // addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_compose_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.compose_view;
      // findChildViewById searches only below the root, so a ComposeView that is itself the root
      // would not be found here.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root carries the holderLL ID, so it is cast instead of looked up; a non-LinearLayout
      // root throws a ClassCastException.
      LinearLayout holderLL = (LinearLayout) rootView;

      return new FragmentComposeEmptyBinding((LinearLayout) rootView, composeView, holderLL);
    }
    // Only the compose_view lookup can break out, so this message always names compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
