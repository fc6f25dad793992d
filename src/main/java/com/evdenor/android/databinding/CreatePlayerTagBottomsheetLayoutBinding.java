/*
 * Binds the create_player_tag_bottomsheet_layout layout, rooted in a ConstraintLayout, to eleven
 * typed child views: two ConstraintLayouts, an EditText, an ImageView and seven TextViews. Both
 * inflate methods funnel into bind, which resolves every child by ID in a fixed order and
 * constructs the binding only when all eleven are found. Any absent child aborts with a
 * NullPointerException naming that ID, so a caller never receives a binding with a null field.
 * Fields are final and set once in the private constructor, so an instance reflects the view tree
 * as it was at bind time.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class CreatePlayerTagBottomsheetLayoutBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is private because the public fields cover only the
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreatePlayerTagHeader;

  @NonNull
  public final ConstraintLayout clCustomPlayerTag;

  @NonNull
  public final EditText etCreatePlayerTagName;

  @NonNull
  public final ImageView ivAddPlayerTag;

  @NonNull
  public final TextView tvCreatePlayerTag;

  @NonNull
  public final TextView tvCreatePlayerTagDescription;

  @NonNull
  public final TextView tvCreatePlayerTagHeaderCancel;

  @NonNull
  public final TextView tvCreatePlayerTagHeaderSave;

  @NonNull
  public final TextView tvCreatePlayerTagHeaderTitle;

  @NonNull
  public final TextView tvCreatePlayerTagName;

  @NonNull
  public final TextView tvDeletePlayerTag;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The arguments
   * arrive in the same order the lookups run.
   */
  private CreatePlayerTagBottomsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreatePlayerTagHeader,
      @NonNull ConstraintLayout clCustomPlayerTag, @NonNull EditText etCreatePlayerTagName,
      @NonNull ImageView ivAddPlayerTag, @NonNull TextView tvCreatePlayerTag,
      @NonNull TextView tvCreatePlayerTagDescription,
      @NonNull TextView tvCreatePlayerTagHeaderCancel,
      @NonNull TextView tvCreatePlayerTagHeaderSave, @NonNull TextView tvCreatePlayerTagHeaderTitle,
      @NonNull TextView tvCreatePlayerTagName, @NonNull TextView tvDeletePlayerTag) {
    this.rootView = rootView;
    this.clCreatePlayerTagHeader = clCreatePlayerTagHeader;
    this.clCustomPlayerTag = clCustomPlayerTag;
    this.etCreatePlayerTagName = etCreatePlayerTagName;
    this.ivAddPlayerTag = ivAddPlayerTag;
    this.tvCreatePlayerTag = tvCreatePlayerTag;
    this.tvCreatePlayerTagDescription = tvCreatePlayerTagDescription;
    this.tvCreatePlayerTagHeaderCancel = tvCreatePlayerTagHeaderCancel;
    this.tvCreatePlayerTagHeaderSave = tvCreatePlayerTagHeaderSave;
    this.tvCreatePlayerTagHeaderTitle = tvCreatePlayerTagHeaderTitle;
    this.tvCreatePlayerTagName = tvCreatePlayerTagName;
    this.tvDeletePlayerTag = tvDeletePlayerTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlayerTagBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlayerTagBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to resolve the root's layout parameters. Attaching happens separately
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_player_tag_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CreatePlayerTagBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. With both cl_create_player_tag_header and tv_delete_player_tag
      // missing, the exception names only the header, because the block stops at the first null.
      id = R.id.cl_create_player_tag_header;
      ConstraintLayout clCreatePlayerTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (clCreatePlayerTagHeader == null) {
        break missingId;
      }

      id = R.id.cl_custom_player_tag;
      ConstraintLayout clCustomPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (clCustomPlayerTag == null) {
        break missingId;
      }

      id = R.id.et_create_player_tag_name;
      EditText etCreatePlayerTagName = ViewBindings.findChildViewById(rootView, id);
      if (etCreatePlayerTagName == null) {
        break missingId;
      }

      id = R.id.iv_add_player_tag;
      ImageView ivAddPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlayerTag == null) {
        break missingId;
      }

      id = R.id.tv_create_player_tag;
      TextView tvCreatePlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlayerTag == null) {
        break missingId;
      }

      id = R.id.tv_create_player_tag_description;
      TextView tvCreatePlayerTagDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlayerTagDescription == null) {
        break missingId;
      }

      id = R.id.tv_create_player_tag_header_cancel;
      TextView tvCreatePlayerTagHeaderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlayerTagHeaderCancel == null) {
        break missingId;
      }

      id = R.id.tv_create_player_tag_header_save;
      TextView tvCreatePlayerTagHeaderSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlayerTagHeaderSave == null) {
        break missingId;
      }

      id = R.id.tv_create_player_tag_header_title;
      TextView tvCreatePlayerTagHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlayerTagHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_player_tag_name;
      TextView tvCreatePlayerTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlayerTagName == null) {
        break missingId;
      }

      id = R.id.tv_delete_player_tag;
      TextView tvDeletePlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePlayerTag == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even after all eleven children were found.
      return new CreatePlayerTagBottomsheetLayoutBinding((ConstraintLayout) rootView,
          clCreatePlayerTagHeader, clCustomPlayerTag, etCreatePlayerTagName, ivAddPlayerTag,
          tvCreatePlayerTag, tvCreatePlayerTagDescription, tvCreatePlayerTagHeaderCancel,
          tvCreatePlayerTagHeaderSave, tvCreatePlayerTagHeaderTitle, tvCreatePlayerTagName,
          tvDeletePlayerTag);
    }
    // id still holds the ID of the failed lookup, and getResourceName converts it to its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
