/*
 * Builds the view holder for cheatsheet_edit_dialog. The inflate overloads create the view tree
 * and hand its root to bind. bind takes the root as a ConstraintLayout field and finds an EditText
 * and two TextViews beneath it by id. If any of these three is missing, a NullPointerException
 * names it.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class CheatsheetEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind sets both from one root view.
   */
  @NonNull
  public final ConstraintLayout clCheatSheetEdit;

  @NonNull
  public final EditText etRenameCheatsheetDialog;

  @NonNull
  public final TextView tvRenameCheatsheetDialogTitle;

  @NonNull
  public final TextView tvRenameCheatsheetEtLabel;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private CheatsheetEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheatSheetEdit, @NonNull EditText etRenameCheatsheetDialog,
      @NonNull TextView tvRenameCheatsheetDialogTitle,
      @NonNull TextView tvRenameCheatsheetEtLabel) {
    this.rootView = rootView;
    this.clCheatSheetEdit = clCheatSheetEdit;
    this.etRenameCheatsheetDialog = etRenameCheatsheetDialog;
    this.tvRenameCheatsheetDialogTitle = tvRenameCheatsheetDialogTitle;
    this.tvRenameCheatsheetEtLabel = tvRenameCheatsheetEtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheatsheetEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheatsheetEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and bind gets the right view.
    // Attaching is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cheatsheet_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheatsheetEditDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any lookup.
      ConstraintLayout clCheatSheetEdit = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported. For example, if the EditText and the title are
      // both missing, the message names et_rename_cheatsheet_dialog.
      id = R.id.et_rename_cheatsheet_dialog;
      EditText etRenameCheatsheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (etRenameCheatsheetDialog == null) {
        break missingId;
      }

      id = R.id.tv_rename_cheatsheet_dialog_title;
      TextView tvRenameCheatsheetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameCheatsheetDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_rename_cheatsheet_et_label;
      TextView tvRenameCheatsheetEtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameCheatsheetEtLabel == null) {
        break missingId;
      }

      return new CheatsheetEditDialogBinding((ConstraintLayout) rootView, clCheatSheetEdit,
          etRenameCheatsheetDialog, tvRenameCheatsheetDialogTitle, tvRenameCheatsheetEtLabel);
    }
    // id holds the lookup that failed, turned into a name such as
    // com.evdenor.android:id/tv_rename_cheatsheet_et_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
