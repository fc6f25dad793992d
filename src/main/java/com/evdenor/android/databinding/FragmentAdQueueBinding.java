/*
 * Wraps the fragment_ad_queue layout, whose RelativeLayout root is also exposed as adLayout.
 * inflate builds the tree and passes it to bind, which only null-checks and casts the root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class FragmentAdQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, assigned from the root in bind rather than found among
   * the children.
   */
  @NonNull
  public final RelativeLayout adLayout;

  private FragmentAdQueueBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdQueueBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout adLayout = (RelativeLayout) rootView;

    return new FragmentAdQueueBinding((RelativeLayout) rootView, adLayout);
  }
}
