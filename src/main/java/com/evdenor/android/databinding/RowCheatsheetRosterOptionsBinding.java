/*
 * Binds a roster row: a position text view, a selection icon, and the RelativeLayout root, which
 * is also exposed as rowLayout. inflate builds the view and bind checks both children, so a
 * returned instance always has non-null views. A missing child ends in a NullPointerException
 * naming its ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowCheatsheetRosterOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView position;

    /**
     * Same object as the root, taken from rootView in bind instead of being searched for.
     */
    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final ImageView selectedIcon;

    private RowCheatsheetRosterOptionsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView position, @NonNull RelativeLayout rowLayout,
            @NonNull ImageView selectedIcon) {
        this.rootView = rootView;
        this.position = position;
        this.rowLayout = rowLayout;
        this.selectedIcon = selectedIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCheatsheetRosterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCheatsheetRosterOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_cheatsheet_roster_options, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the inflater was told not to
            // attach, so this is the only attaching step.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCheatsheetRosterOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            // Needs no null check because it is the root passed in; a root that is not a
            // RelativeLayout throws ClassCastException here, before selectedIcon is looked up.
            RelativeLayout rowLayout = (RelativeLayout) rootView;

            id = R.id.selectedIcon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }

            return new RowCheatsheetRosterOptionsBinding((RelativeLayout) rootView, position, rowLayout, selectedIcon);
        }
        // Resolves whichever ID broke out of the block, position or selectedIcon, to its resource
        // name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
