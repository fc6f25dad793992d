/*
 * Binds a clock-settings row, a RelativeLayout holding a checkmark image and a setting text view,
 * into typed fields. Both inflate paths end in bind, which requires both children and otherwise
 * throws a NullPointerException naming the missing ID.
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

public final class RowClockSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView clockCheckmark;

    @NonNull
    public final TextView clockSettingText;

    private RowClockSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView clockCheckmark, @NonNull TextView clockSettingText) {
        this.rootView = rootView;
        this.clockCheckmark = clockCheckmark;
        this.clockSettingText = clockSettingText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowClockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowClockSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below; a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.row_clock_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowClockSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checkmark is looked up first, so if both children are missing the error names
            // clock_checkmark, not clock_setting_text.
            id = R.id.clock_checkmark;
            ImageView clockCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (clockCheckmark == null) {
                break missingId;
            }

            id = R.id.clock_setting_text;
            TextView clockSettingText = ViewBindings.findChildViewById(rootView, id);
            if (clockSettingText == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; other root types throw here after both
            // lookups pass.
            return new RowClockSettingsBinding((RelativeLayout) rootView, clockCheckmark,
                    clockSettingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
