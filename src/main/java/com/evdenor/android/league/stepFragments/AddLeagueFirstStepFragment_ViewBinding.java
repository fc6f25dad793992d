/*
 * ButterKnife binder for AddLeagueFirstStepFragment: the constructor looks up the text field and
 * the options list in the inflated view and writes them into the fragment's fields. unbind clears
 * them again and may be called only once.
 */
package com.evdenor.android.league.stepFragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class AddLeagueFirstStepFragment_ViewBinding implements Unbinder {
  private AddLeagueFirstStepFragment target;

  @UiThread
  public AddLeagueFirstStepFragment_ViewBinding(AddLeagueFirstStepFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name goes into that error message.
    target.leagueEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'leagueEditText'", EditText.class);
    target.optionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLeagueFirstStepFragment target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueEditText = null;
    target.optionsRecyclerView = null;
  }
}
