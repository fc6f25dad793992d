/*
 * Binds the draft_board_position_filter_textview layout, whose root is itself a TextView with no
 * child views to look up. bind only checks for null and casts the root, so getRoot returns the
 * whole layout.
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

/**
 * A view binding class for the layout/draft_board_position_filter_textview.xml file.
 */
public final class DraftBoardPositionFilterTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DraftBoardPositionFilterTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftBoardPositionFilterTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftBoardPositionFilterTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draft_board_position_filter_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftBoardPositionFilterTextviewBinding bind(@NonNull View rootView) {
    // Replaces the id-based check that layouts with children use; a null root fails here with a
    // plain message rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any view other than a TextView or a
    // subclass.
    return new DraftBoardPositionFilterTextviewBinding((TextView) rootView);
  }
}
