/*
 * Binds the views of the import_player_row layout: a label, an image and a sub-label under a
 * RelativeLayout root. inflate builds the layout and hands its root to bind, which can also be
 * called on an already inflated root. bind finds the three children by id in a fixed order. It
 * throws a NullPointerException naming the first missing one and otherwise stores all three in
 * final fields.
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

public final class ImportPlayerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelTv;

  /**
   * An ImageView reference. This class loads no image into it.
   */
  @NonNull
  public final ImageView playerIv;

  @NonNull
  public final TextView subLabelTv;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores its arguments
   * without checking them.
   */
  private ImportPlayerRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelTv,
      @NonNull ImageView playerIv, @NonNull TextView subLabelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.playerIv = playerIv;
    this.subLabelTv = subLabelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportPlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportPlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the row root rather than the parent.
    // Attaching follows only when requested.
    View root = inflater.inflate(R.layout.import_player_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportPlayerRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run label_tv, player_iv, sub_label_tv. The first one that comes back null ends the
      // block and is the one reported.
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.player_iv;
      ImageView playerIv = ViewBindings.findChildViewById(rootView, id);
      if (playerIv == null) {
        break missingId;
      }

      id = R.id.sub_label_tv;
      TextView subLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (subLabelTv == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must be a RelativeLayout, or the
      // cast throws.
      return new ImportPlayerRowBinding((RelativeLayout) rootView, labelTv, playerIv, subLabelTv);
    }
    // Names the missing child by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
