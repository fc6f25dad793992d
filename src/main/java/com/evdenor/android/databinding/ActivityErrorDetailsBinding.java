/*
 * Binds the error-details layout: a ScrollView holding a LinearLayout and two TextViews. The two
 * inflate overloads create the view tree and call bind. bind checks mainLayout, tvMessage and
 * tvResponse in that order and constructs the object only afterwards. Each field of a returned
 * instance therefore refers to a view that was present at bind time.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityErrorDetailsBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvResponse;

    /**
     * Private, so bind is the only way to build an instance and its null checks cannot be skipped.
     */
    private ActivityErrorDetailsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout mainLayout,
            @NonNull TextView tvMessage, @NonNull TextView tvResponse) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.tvMessage = tvMessage;
        this.tvResponse = tvResponse;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityErrorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityErrorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent generate LayoutParams for
        // the root, while the actual attachment is left to the addView below.
        View root = inflater.inflate(R.layout.activity_error_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityErrorDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that was not found.
        int id;
        missingId: {
            // If rootView is not a ViewGroup, findChildViewById returns null for every id, and the
            // error reports mainLayout, the first id checked.
            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvResponse;
            TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
            if (tvResponse == null) {
                break missingId;
            }

            // The ScrollView cast follows the successful lookups, so a root of another type fails
            // with ClassCastException only after all three children were found.
            return new ActivityErrorDetailsBinding((ScrollView) rootView, mainLayout, tvMessage, tvResponse);
        }
        // For example, the message names "com.evdenor.android:id/tvMessage" when mainLayout
        // was found but tvMessage was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
