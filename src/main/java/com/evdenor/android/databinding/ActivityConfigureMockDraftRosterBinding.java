/*
 * Binds the two required views of the activity_configure_mock_draft_roster layout, a ListView and
 * a LinearLayout, to typed fields. inflate builds the layout and passes its root to bind. bind
 * looks up optionsListView and then outdatedWarning, and either constructs the binding or throws
 * naming the first missing ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityConfigureMockDraftRosterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView optionsListView;

    @NonNull
    public final LinearLayout outdatedWarning;

    private ActivityConfigureMockDraftRosterBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView optionsListView, @NonNull LinearLayout outdatedWarning) {
        this.rootView = rootView;
        this.optionsListView = optionsListView;
        this.outdatedWarning = outdatedWarning;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfigureMockDraftRosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. It is still passed to LayoutInflater
     * so the root's LayoutParams match the parent's type.
     */
    @NonNull
    public static ActivityConfigureMockDraftRosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_configure_mock_draft_roster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfigureMockDraftRosterBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // If both views are missing, id still holds optionsListView's ID at the first break, so
        // that is the one reported.
        missingId: {
            id = R.id.optionsListView;
            ListView optionsListView = ViewBindings.findChildViewById(rootView, id);
            if (optionsListView == null) {
                break missingId;
            }

            id = R.id.outdatedWarning;
            LinearLayout outdatedWarning = ViewBindings.findChildViewById(rootView, id);
            if (outdatedWarning == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after both lookups, so a root that has both views
            // but is not a RelativeLayout fails here with ClassCastException.
            return new ActivityConfigureMockDraftRosterBinding((RelativeLayout) rootView,
                    optionsListView, outdatedWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
