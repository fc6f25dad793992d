/*
 * Wires the activity's next button for ButterKnife. The constructor looks up R.id.next_button,
 * under the window's decor view when no source is given, and fails if that view is missing or not
 * a Button; unbind clears the field.
 */
package com.evdenor.android.league;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class AddManualLeagueActivity_ViewBinding implements Unbinder {

  private AddManualLeagueActivity target;

  public AddManualLeagueActivity_ViewBinding(AddManualLeagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddManualLeagueActivity_ViewBinding(AddManualLeagueActivity target, View source) {
    this.target = target;

    target.nextButton = Utils
        .findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddManualLeagueActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nextButton = null;
  }
}
