/*
 * Wraps a row layout whose LinearLayout root holds a single required TextView, exposing both
 * through typed fields. inflate creates the view tree and passes it to bind, which fails fast when
 * the text view is absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowAssistantPromoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView promoText;

    private RowAssistantPromoBinding(@NonNull LinearLayout rootView, @NonNull TextView promoText) {
        this.rootView = rootView;
        this.promoText = promoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAssistantPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAssistantPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done by the addView call below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_assistant_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAssistantPromoBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the only way out of this block other than the return is a missing
        // promo_text, which turns into a NullPointerException naming that ID.
        missingId: {
            id = R.id.promo_text;
            TextView promoText = ViewBindings.findChildViewById(rootView, id);
            if (promoText == null) {
                break missingId;
            }

            return new RowAssistantPromoBinding((LinearLayout) rootView, promoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
