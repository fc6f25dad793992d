/*
 * Binds a settings-style row laid out in a RelativeLayout: a bottom line, an arrow button, and
 * label and value text views. inflate builds the tree and bind collects the children, throwing a
 * NullPointerException that names the first absent ID. The optionLayout field is the root itself,
 * so it and getRoot return the same view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowCheatsheetOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as RelativeLayout, so the view carrying bottom_line in the layout must be that class
     * or a subclass for the assignment in bind to hold.
     */
    @NonNull
    public final RelativeLayout bottomLine;

    @NonNull
    public final ImageButton optionArrow;

    @NonNull
    public final RelativeLayout optionLayout;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final TextView optionValue;

    private RowCheatsheetOptionsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLine, @NonNull ImageButton optionArrow,
            @NonNull RelativeLayout optionLayout, @NonNull TextView optionText,
            @NonNull TextView optionValue) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.optionArrow = optionArrow;
        this.optionLayout = optionLayout;
        this.optionText = optionText;
        this.optionValue = optionValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCheatsheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent layout params; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCheatsheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_cheatsheet_options, parent, false);
        // Attaching is done here instead of by the inflater; a true flag with a null parent throws
        // on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCheatsheetOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id first, so a break carries the failing ID into the resource-name
            // lookup below; a missing optionArrow, for example, yields a message ending in
            // "id/optionArrow".
            id = R.id.bottom_line;
            RelativeLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.optionArrow;
            ImageButton optionArrow = ViewBindings.findChildViewById(rootView, id);
            if (optionArrow == null) {
                break missingId;
            }

            // Taken straight from the root instead of searched for, so it needs no null check; the
            // cast throws if the root is not a RelativeLayout.
            RelativeLayout optionLayout = (RelativeLayout) rootView;

            id = R.id.optionText;
            TextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            id = R.id.optionValue;
            TextView optionValue = ViewBindings.findChildViewById(rootView, id);
            if (optionValue == null) {
                break missingId;
            }

            return new RowCheatsheetOptionsBinding((RelativeLayout) rootView, bottomLine, optionArrow, optionLayout, optionText, optionValue);
        }
        // Reached only through a break; getResourceName turns the integer ID back into its
        // package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
