/*
 * Binds the fragment_option_header layout to a holder with one child text view and the root
 * RelativeLayout. inflate builds the tree and calls bind. bind finds headerText by id, or throws
 * and names it if it is absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentOptionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * Private; bind is the only place that creates a holder.
   */
  private FragmentOptionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerText, @NonNull RelativeLayout linearLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_option_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // A root of another type fails at this cast with ClassCastException.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      return new FragmentOptionHeaderBinding((RelativeLayout) rootView, headerText, linearLayout);
    }
    // For example, the message ends in com.evdenor.android:id/headerText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
