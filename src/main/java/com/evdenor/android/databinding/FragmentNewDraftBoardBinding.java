/*
 * Binds the fragment_new_draft_board layout, a ConstraintLayout root holding a TableView draft
 * board and a TabLayout. inflate creates the hierarchy detached, adds it to parent on request, and
 * passes it to bind. bind looks up both children in turn and builds the binding only if both
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.fp_ui.tableview.TableView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewDraftBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableView draftBoard;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private; bind is the only caller and passes views that were all found non-null.
   */
  private FragmentNewDraftBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableView draftBoard, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.draftBoard = draftBoard;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDraftBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDraftBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_new_draft_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDraftBoardBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    // draft_board is checked before tabLayout, so if both are missing only draft_board appears in
    // the error.
    missingId: {
      id = R.id.draft_board;
      TableView draftBoard = ViewBindings.findChildViewById(rootView, id);
      if (draftBoard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast raises ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentNewDraftBoardBinding((ConstraintLayout) rootView, draftBoard, tabLayout);
    }
    // id still holds the failed lookup's value, so its resource name, e.g. one ending in
    // id/tabLayout, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
