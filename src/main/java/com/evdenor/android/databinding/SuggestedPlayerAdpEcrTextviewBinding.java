/*
 * Wraps the suggested_player_adp_ecr_textview layout, a lone TextView root with no other fields,
 * so getRoot is the only handle on it. bind checks for null and casts; there are no child ids to
 * look up.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class SuggestedPlayerAdpEcrTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SuggestedPlayerAdpEcrTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedPlayerAdpEcrTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedPlayerAdpEcrTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the TextView itself, the view bind casts; a parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.suggested_player_adp_ecr_textview, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedPlayerAdpEcrTextviewBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView; any root that is not a
    // TextView throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SuggestedPlayerAdpEcrTextviewBinding((TextView) rootView);
  }
}
