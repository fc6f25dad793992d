/*
 * Holds the views of the expert_sync_toggle_dialog layout: the root ConstraintLayout, also exposed
 * as clCheatSheetEdit, and two text views found by id. inflate creates the tree and calls bind.
 * bind checks the two ids in turn and stops at the first missing one, throwing a
 * NullPointerException that names it. The binding does not change once built.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ExpertSyncToggleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not to a child, as bind assigns it straight from the root.
   */
  @NonNull
  public final ConstraintLayout clCheatSheetEdit;

  @NonNull
  public final TextView tvExpertSyncDetailsCheatsheetDialog;

  @NonNull
  public final TextView tvExpertSyncToggleCheatsheetDialogTitle;

  private ExpertSyncToggleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheatSheetEdit,
      @NonNull TextView tvExpertSyncDetailsCheatsheetDialog,
      @NonNull TextView tvExpertSyncToggleCheatsheetDialogTitle) {
    this.rootView = rootView;
    this.clCheatSheetEdit = clCheatSheetEdit;
    this.tvExpertSyncDetailsCheatsheetDialog = tvExpertSyncDetailsCheatsheetDialog;
    this.tvExpertSyncToggleCheatsheetDialogTitle = tvExpertSyncToggleCheatsheetDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSyncToggleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSyncToggleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.expert_sync_toggle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSyncToggleDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The root is taken as this view without a lookup, so it cannot trigger the missing-id path.
      // A root of another type throws ClassCastException here, before any id is checked.
      ConstraintLayout clCheatSheetEdit = (ConstraintLayout) rootView;

      // This id is checked first, so if both text views are absent the message names it, because
      // the break leaves id unchanged.
      id = R.id.tv_expert_sync_details_cheatsheet_dialog;
      TextView tvExpertSyncDetailsCheatsheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertSyncDetailsCheatsheetDialog == null) {
        break missingId;
      }

      // Reached only when the details text view was found. id is overwritten, so a failure here
      // names the title's id.
      id = R.id.tv_expert_sync_toggle_cheatsheet_dialog_title;
      TextView tvExpertSyncToggleCheatsheetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertSyncToggleCheatsheetDialogTitle == null) {
        break missingId;
      }

      return new ExpertSyncToggleDialogBinding((ConstraintLayout) rootView, clCheatSheetEdit,
          tvExpertSyncDetailsCheatsheetDialog, tvExpertSyncToggleCheatsheetDialogTitle);
    }
    // getResourceName maps the stored id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
