/*
 * Gives typed access to the views of the row_option layout. A caller either inflates the layout
 * through inflate, which always ends in bind, or hands an already inflated root to bind directly.
 * bind looks up each required child by ID and stops at the first one that is absent. It calls the
 * private constructor only after every lookup has succeeded, so each field of a built instance
 * refers to a found view. The root must be a RelativeLayout, because bind casts it and also stores
 * it a second time as optionLayout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * This is used to access the views of this layout without needing to call {@link android.app.Activity#findViewById} or {@link android.view.View#findViewById}.
 */
public final class RowOptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot; bind passes the same object as
   * optionLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLine;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageButton optionArrow;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView optionValue;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private RowOptionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLine,
      @NonNull ImageView iconIv, @NonNull ImageButton optionArrow,
      @NonNull RelativeLayout optionLayout, @NonNull TextView optionText,
      @NonNull TextView optionValue) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.iconIv = iconIv;
    this.optionArrow = optionArrow;
    this.optionLayout = optionLayout;
    this.optionText = optionText;
    this.optionValue = optionValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is inflated detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row's own root rather than
    // the parent; that root is then added explicitly and handed to bind.
    View root = inflater.inflate(R.layout.row_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found; for example, if bottom_line is present but icon_iv is
    // absent, id holds R.id.icon_iv when the exception is built.
    missingId: {
      id = R.id.bottom_line;
      RelativeLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.optionArrow;
      ImageButton optionArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionArrow == null) {
        break missingId;
      }

      // The root itself serves as optionLayout, so there is no lookup or null check here and id is
      // left unchanged.
      RelativeLayout optionLayout = (RelativeLayout) rootView;

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.optionValue;
      TextView optionValue = ViewBindings.findChildViewById(rootView, id);
      if (optionValue == null) {
        break missingId;
      }

      return new RowOptionBinding((RelativeLayout) rootView, bottomLine, iconIv, optionArrow,
          optionLayout, optionText, optionValue);
    }
    // getResourceName turns the numeric ID left in id into its full "package:type/entry" name,
    // which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
