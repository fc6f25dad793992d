/*
 * Binds the fragment_ad_cheat_sheet layout: a RelativeLayout root holding a Google Mobile Ads
 * AdView with id adView. inflate builds the tree and hands it to bind. bind finds the AdView and
 * throws a NullPointerException with the id's name when it is missing.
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
import com.google.android.gms.ads.AdView;

public final class FragmentAdCheatSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  private FragmentAdCheatSheetBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdCheatSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdCheatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView below attaches it only on request; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_ad_cheat_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdCheatSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to
    // R.id.adView.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to AdView on assignment.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the AdView
      // has been found.
      return new FragmentAdCheatSheetBinding((RelativeLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
