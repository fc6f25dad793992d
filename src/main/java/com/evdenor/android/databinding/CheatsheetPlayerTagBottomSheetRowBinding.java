/*
 * Holds typed references to one player-tag row: a check box and three text views under a
 * LinearLayout root. Both inflate overloads build the layout and pass its root to bind, which
 * looks up each child by id and either returns a binding holding all four or throws naming the
 * first id it could not find. Instances come only from bind, so each field is set once and is
 * non-null.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Typed handles to one cheatsheet_player_tag_bottom_sheet_row: the tag check box, its emoji, label and edit link.
 */
public final class CheatsheetPlayerTagBottomSheetRowBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheatsheetPlayerTagBottomsheetRow;

  @NonNull
  public final TextView tvCheatsheetPlayerTagBottomsheetRow;

  @NonNull
  public final TextView tvCheatsheetPlayerTagLabelBottomsheetRow;

  @NonNull
  public final TextView tvCheatsheetPlayerTagEditBottomsheetRow;

  /**
   * Private, so bind is the only caller and passes only views it has found.
   */
  private CheatsheetPlayerTagBottomSheetRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheatsheetPlayerTagBottomsheetRow, @NonNull TextView tvCheatsheetPlayerTagBottomsheetRow, @NonNull TextView tvCheatsheetPlayerTagLabelBottomsheetRow, @NonNull TextView tvCheatsheetPlayerTagEditBottomsheetRow) {
    this.rootView = rootView;
    this.cbCheatsheetPlayerTagBottomsheetRow = cbCheatsheetPlayerTagBottomsheetRow;
    this.tvCheatsheetPlayerTagBottomsheetRow = tvCheatsheetPlayerTagBottomsheetRow;
    this.tvCheatsheetPlayerTagLabelBottomsheetRow = tvCheatsheetPlayerTagLabelBottomsheetRow;
    this.tvCheatsheetPlayerTagEditBottomsheetRow = tvCheatsheetPlayerTagEditBottomsheetRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheatsheetPlayerTagBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheatsheetPlayerTagBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the row root itself rather than the parent;
    // attaching is done separately, so bind still receives the row.
    View root = inflater.inflate(R.layout.cheatsheet_player_tag_bottom_sheet_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheatsheetPlayerTagBottomSheetRowBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a failed lookup it names the missing view.
    int id;
    // A lookup that finds nothing breaks out of this block, skipping the remaining lookups and the
    // return.
    missingId: {
      id = R.id.cb_cheatsheet_player_tag_bottomsheet_row;
      CheckBox cbCheatsheetPlayerTagBottomsheetRow = ViewBindings.findChildViewById(rootView, id);
      if (cbCheatsheetPlayerTagBottomsheetRow == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_player_tag_bottomsheet_row;
      TextView tvCheatsheetPlayerTagBottomsheetRow = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetPlayerTagBottomsheetRow == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_player_tag_label_bottomsheet_row;
      TextView tvCheatsheetPlayerTagLabelBottomsheetRow = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetPlayerTagLabelBottomsheetRow == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_player_tag_edit_bottomsheet_row;
      TextView tvCheatsheetPlayerTagEditBottomsheetRow = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetPlayerTagEditBottomsheetRow == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new CheatsheetPlayerTagBottomSheetRowBinding((LinearLayout) rootView, cbCheatsheetPlayerTagBottomsheetRow, tvCheatsheetPlayerTagBottomsheetRow, tvCheatsheetPlayerTagLabelBottomsheetRow, tvCheatsheetPlayerTagEditBottomsheetRow);
    }
    // If the label view is absent, the check box and first text view are found, id still holds the
    // label's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
