/*
 * Connects a CheatSheetFragment to its inflated layout through ButterKnife. The constructor looks
 * up each required view by id, assigns it to the matching fragment field and wires the
 * create-sheet button to doCreateSheet. unbind undoes this: it nulls the fragment's view fields
 * and removes the button's click listener. It keeps the fragment and the button so that unbind can
 * reach them later, and it may be unbound only once.
 */
package com.evdenor.android.cheatsheet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class CheatSheetFragment_ViewBinding implements Unbinder {
  private CheatSheetFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View createSheetEmptyBtn;

  @UiThread
  public CheatSheetFragment_ViewBinding(final CheatSheetFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.no_sheet_rl = Utils.findRequiredViewAsType(source, R.id.no_sheet_rl, "field 'no_sheet_rl'", RelativeLayout.class);
    target.loading_rl = Utils.findRequiredViewAsType(source, R.id.loading_rl, "field 'loading_rl'", RelativeLayout.class);
    target.eligibilitySpinner = Utils.findRequiredViewAsType(source, R.id.eligibilitySpinner, "field 'eligibilitySpinner'", Spinner.class);
    target.universeSpinner = Utils.findRequiredViewAsType(source, R.id.universeSpinner, "field 'universeSpinner'", Spinner.class);
    target.scoringSpinner = Utils.findRequiredViewAsType(source, R.id.scoringSpinner, "field 'scoringSpinner'", Spinner.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", EditText.class);
    target.cheatSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.chooser_list_view, "field 'cheatSheetRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_sheet_empty_btn, "method 'doCreateSheet'");
    createSheetEmptyBtn = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, so one quick double
    // tap calls doCreateSheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCreateSheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheatSheetFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.no_sheet_rl = null;
    target.loading_rl = null;
    target.eligibilitySpinner = null;
    target.universeSpinner = null;
    target.scoringSpinner = null;
    target.leagueName = null;
    target.cheatSheetRecyclerView = null;

    // Removing the listener lets the button stop referencing the fragment through the click
    // callback.
    createSheetEmptyBtn.setOnClickListener(null);
    createSheetEmptyBtn = null;
  }
}
