/*
 * Binds the views of the fragment_tour_screen layout to typed final fields. inflate builds the
 * layout from resources and passes its root to bind, which can also be called on a root that is
 * already inflated. bind finds six children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. The top holder is not looked up at all: it is
 * the root itself, so topHolder and getRoot return the same RelativeLayout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentTourScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final Button goBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout lastScreenInstructions;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout topHolder;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. The constructor receives the root
   * twice, once as rootView and once as topHolder.
   */
  private FragmentTourScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull Button goBtn, @NonNull ImageView ivImage,
      @NonNull LinearLayout lastScreenInstructions, @NonNull RelativeLayout topHolder,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.goBtn = goBtn;
    this.ivImage = ivImage;
    this.lastScreenInstructions = lastScreenInstructions;
    this.topHolder = topHolder;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. Adding
    // the root to the parent happens separately and before bind runs.
    View root = inflater.inflate(R.layout.fragment_tour_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run bottom_ll, goBtn, ivImage, lastScreenInstructions, tvText, tvTitle. The
      // first null in that order is the one reported.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.goBtn;
      Button goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lastScreenInstructions;
      LinearLayout lastScreenInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lastScreenInstructions == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root is the holder. This cast, like the
      // one at construction, throws ClassCastException if the root is not a RelativeLayout, and it
      // runs before tvText and tvTitle are searched.
      RelativeLayout topHolder = (RelativeLayout) rootView;

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTourScreenBinding((RelativeLayout) rootView, bottomLl, goBtn, ivImage,
          lastScreenInstructions, topHolder, tvText, tvTitle);
    }
    // Converts the id left by the failing check into its resource name. For example, a missing
    // goBtn yields a message ending with that id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
