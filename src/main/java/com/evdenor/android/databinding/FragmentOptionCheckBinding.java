/*
 * Binds the fragment_option_check layout (an option label, a check image and a bottom line) to
 * typed fields. inflate creates the tree and then calls bind. bind resolves the three children by
 * id and reuses the root itself as the relativeLayout field. Any missing child makes bind throw
 * with that child's resource name instead of returning a partial holder.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentOptionCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLine;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so instances come only from bind once all lookups have passed.
   */
  private FragmentOptionCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLine, @NonNull ImageView checkIv,
      @NonNull TextView optionText, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkIv = checkIv;
    this.optionText = optionText;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; when attachToParent is true, the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_option_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      RelativeLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // No lookup is needed; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new FragmentOptionCheckBinding((RelativeLayout) rootView, bottomLine, checkIv,
          optionText, relativeLayout);
    }
    // Reached only on a break; for example, a missing check_iv gives a message ending in
    // com.evdenor.android:id/check_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
