/*
 * Connects KeepersTeamActivity to its layout: the constructor looks up the required team_holder_ll
 * LinearLayout in the activity's decor view, or in a given root view, and stores it in the
 * activity field.
 */
package com.evdenor.android;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KeepersTeamActivity_ViewBinding implements Unbinder {
    private KeepersTeamActivity target;

    public KeepersTeamActivity_ViewBinding(KeepersTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KeepersTeamActivity_ViewBinding(KeepersTeamActivity target, View source) {
        this.target = target;

        target.team_holder_ll = Utils.findRequiredViewAsType(source, R.id.team_holder_ll, "field 'team_holder_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KeepersTeamActivity target = this.target;
        // A second unbind throws because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.team_holder_ll = null;
    }
}
