/*
 * Binds a cheatsheet configuration row whose ConstraintLayout root holds a checkmark image, an
 * expert-count text view, a name text view and a divider view. Both inflate overloads pass through
 * bind, which verifies each required child and otherwise throws a NullPointerException naming the
 * first absent ID. The field clConfigureMockCheatsheetRow is the root itself, so it and getRoot
 * refer to the same view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowConfigureMockCheatsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Aliases rootView rather than a descendant; bind sets it from the root.
     */
    @NonNull
    public final ConstraintLayout clConfigureMockCheatsheetRow;

    @NonNull
    public final ImageView ivConfigureMockCheatsheetCheckmark;

    @NonNull
    public final TextView tvConfigureMockCheatsheetExpertCount;

    @NonNull
    public final TextView tvConfigureMockCheatsheetName;

    /**
     * Declared as View, so the layout may use any view type for this ID.
     */
    @NonNull
    public final View vConfigureMockCheastsheetDivider;

    private RowConfigureMockCheatsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConfigureMockCheatsheetRow,
            @NonNull ImageView ivConfigureMockCheatsheetCheckmark,
            @NonNull TextView tvConfigureMockCheatsheetExpertCount,
            @NonNull TextView tvConfigureMockCheatsheetName,
            @NonNull View vConfigureMockCheastsheetDivider) {
        this.rootView = rootView;
        this.clConfigureMockCheatsheetRow = clConfigureMockCheatsheetRow;
        this.ivConfigureMockCheatsheetCheckmark = ivConfigureMockCheatsheetCheckmark;
        this.tvConfigureMockCheatsheetExpertCount = tvConfigureMockCheatsheetExpertCount;
        this.tvConfigureMockCheatsheetName = tvConfigureMockCheatsheetName;
        this.vConfigureMockCheastsheetDivider = vConfigureMockCheastsheetDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowConfigureMockCheatsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowConfigureMockCheatsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater; the addView below does it, and a true flag with
        // a null parent throws there.
        View root = inflater.inflate(R.layout.row_configure_mock_cheatsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowConfigureMockCheatsheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root before any lookup; a root that is not a ConstraintLayout throws
            // ClassCastException here instead of a missing-view error.
            ConstraintLayout clConfigureMockCheatsheetRow = (ConstraintLayout) rootView;

            // Lookups proceed in field order and stop at the first null, so if the checkmark and
            // the name are both absent, only iv_configure_mock_cheatsheet_checkmark is reported.
            id = R.id.iv_configure_mock_cheatsheet_checkmark;
            ImageView ivConfigureMockCheatsheetCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigureMockCheatsheetCheckmark == null) {
                break missingId;
            }

            id = R.id.tv_configure_mock_cheatsheet_expert_count;
            TextView tvConfigureMockCheatsheetExpertCount = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigureMockCheatsheetExpertCount == null) {
                break missingId;
            }

            id = R.id.tv_configure_mock_cheatsheet_name;
            TextView tvConfigureMockCheatsheetName = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigureMockCheatsheetName == null) {
                break missingId;
            }

            id = R.id.v_configure_mock_cheastsheet_divider;
            View vConfigureMockCheastsheetDivider = ViewBindings.findChildViewById(rootView, id);
            if (vConfigureMockCheastsheetDivider == null) {
                break missingId;
            }

            // Only reached when all four lookups returned views, so every field of the new
            // instance is non-null.
            return new RowConfigureMockCheatsheetBinding((ConstraintLayout) rootView,
                    clConfigureMockCheatsheetRow, ivConfigureMockCheatsheetCheckmark,
                    tvConfigureMockCheatsheetExpertCount, tvConfigureMockCheatsheetName,
                    vConfigureMockCheastsheetDivider);
        }
        // Runs only after a break; id holds the lookup that failed, and getResourceName renders it
        // as its package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
