/*
 * Holds typed references to seven views of the draft-type choice layout: three check images, a
 * LinearLayout and three text views under a LinearLayout root. inflate builds the layout and hands
 * its root to bind, which looks up each child by id in the order declared here. The first lookup
 * that fails stops the search and raises a NullPointerException naming that id; otherwise bind
 * returns a binding whose fields are all set.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * View binding for configure_mock_draft_type_popup, whose root is a LinearLayout.
 */
public final class ConfigureMockDraftTypePopupBinding implements ViewBinding {
  @NonNull
  public final ImageView ivDraftTypeLinearPopupCheck;

  @NonNull
  public final ImageView ivDraftTypeSalaryPopupCheck;

  @NonNull
  public final ImageView ivDraftTypeSnakePopupCheck;

  @NonNull
  public final LinearLayout llExpertListDivider2;

  @NonNull
  public final TextView tvDraftTypeLinearPopup;

  @NonNull
  public final TextView tvDraftTypeSalaryPopup;

  @NonNull
  public final TextView tvDraftTypeSnakePopup;

  /**
   * Private and exposed through getRoot as the LinearLayout bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances are built only by bind with views it has already found.
   */
  private ConfigureMockDraftTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDraftTypeLinearPopupCheck,
      @NonNull ImageView ivDraftTypeSalaryPopupCheck,
      @NonNull ImageView ivDraftTypeSnakePopupCheck,
      @NonNull LinearLayout llExpertListDivider2,
      @NonNull TextView tvDraftTypeLinearPopup,
      @NonNull TextView tvDraftTypeSalaryPopup,
      @NonNull TextView tvDraftTypeSnakePopup) {
    this.rootView = rootView;
    this.ivDraftTypeLinearPopupCheck = ivDraftTypeLinearPopupCheck;
    this.ivDraftTypeSalaryPopupCheck = ivDraftTypeSalaryPopupCheck;
    this.ivDraftTypeSnakePopupCheck = ivDraftTypeSnakePopupCheck;
    this.llExpertListDivider2 = llExpertListDivider2;
    this.tvDraftTypeLinearPopup = tvDraftTypeLinearPopup;
    this.tvDraftTypeSalaryPopup = tvDraftTypeSalaryPopup;
    this.tvDraftTypeSnakePopup = tvDraftTypeSnakePopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureMockDraftTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureMockDraftTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, so bind
    // searches the right tree even when the root is then added to parent.
    View root = inflater.inflate(R.layout.configure_mock_draft_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureMockDraftTypePopupBinding bind(@NonNull View rootView) {
    // Holds the id last tried, which names the missing view in the error after a failed lookup.
    int id;
    // Breaking out of this labelled block skips the remaining lookups and the return and falls
    // through to the throw.
    missingId: {
      id = R.id.iv_draft_type_linear_popup_check;
      ImageView ivDraftTypeLinearPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftTypeLinearPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_draft_type_salary_popup_check;
      ImageView ivDraftTypeSalaryPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftTypeSalaryPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_draft_type_snake_popup_check;
      ImageView ivDraftTypeSnakePopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftTypeSnakePopupCheck == null) {
        break missingId;
      }

      id = R.id.ll_expert_list_divider2;
      // The found view is assigned to a LinearLayout variable, so a view of another type under
      // this id throws ClassCastException instead of yielding null.
      LinearLayout llExpertListDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (llExpertListDivider2 == null) {
        break missingId;
      }

      // The three text views are searched after the images and the divider, so a missing image is
      // reported even when a text view is also missing.
      id = R.id.tv_draft_type_linear_popup;
      TextView tvDraftTypeLinearPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftTypeLinearPopup == null) {
        break missingId;
      }

      id = R.id.tv_draft_type_salary_popup;
      TextView tvDraftTypeSalaryPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftTypeSalaryPopup == null) {
        break missingId;
      }

      id = R.id.tv_draft_type_snake_popup;
      TextView tvDraftTypeSnakePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftTypeSnakePopup == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ConfigureMockDraftTypePopupBinding((LinearLayout) rootView, ivDraftTypeLinearPopupCheck, ivDraftTypeSalaryPopupCheck, ivDraftTypeSnakePopupCheck, llExpertListDivider2, tvDraftTypeLinearPopup, tvDraftTypeSalaryPopup, tvDraftTypeSnakePopup);
    }
    // If iv_draft_type_snake_popup_check is absent, the first two lookups succeed, the third
    // fails, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
