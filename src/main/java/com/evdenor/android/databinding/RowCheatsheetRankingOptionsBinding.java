/*
 * Binds a ranking-options row whose RelativeLayout root holds a bottom line, an arrow button and
 * two text views. Inflation passes through bind, which gathers the children in a fixed order and
 * raises a NullPointerException naming the first one it cannot find. optionLayout is the root
 * itself, so that field and getRoot refer to one view.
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

public final class RowCheatsheetRankingOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLine;

    @NonNull
    public final ImageButton optionArrow;

    /**
     * Holds the same object as rootView, set from the root in bind rather than found among its
     * children.
     */
    @NonNull
    public final RelativeLayout optionLayout;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final TextView optionValue;

    private RowCheatsheetRankingOptionsBinding(@NonNull RelativeLayout rootView,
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
    public static RowCheatsheetRankingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params; the caller decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCheatsheetRankingOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps attachment under this method's control. The parent, if any, only
        // shapes layout params, and the addView below does the attaching; a true flag with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.row_cheatsheet_ranking_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCheatsheetRankingOptionsBinding bind(@NonNull View rootView) {
        int id;
        // The block runs lookups in field order and breaks at the first null; only when all
        // succeed does the return skip the throw below. For example, with optionText and
        // optionValue both absent, the message names optionText.
        missingId: {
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

            return new RowCheatsheetRankingOptionsBinding((RelativeLayout) rootView, bottomLine, optionArrow, optionLayout, optionText, optionValue);
        }
        // id still holds the last ID tried, which is the one that failed, since every break
        // follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
