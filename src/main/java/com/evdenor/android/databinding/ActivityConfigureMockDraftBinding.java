/*
 * Binds the views of the activity_configure_mock_draft layout to typed fields. inflate builds the
 * layout and passes its root to bind, which finds each of the seven required child views by ID in
 * a fixed order and hands them to the private constructor. bind either returns a binding whose
 * fields are all non-null or throws, naming the first missing ID. The root must be a
 * RelativeLayout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityConfigureMockDraftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLoadDraft;

    @NonNull
    public final ListView optionsListView;

    @NonNull
    public final LinearLayout outdatedWarning;

    @NonNull
    public final LinearLayout pickLeagueLayout;

    @NonNull
    public final TextView selectedLeagueName;

    @NonNull
    public final Button startButton;

    /**
     * Its type is LinearLayout, so the view with ID start_button_rl must be a LinearLayout or
     * subclass, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final LinearLayout startButtonRl;

    private ActivityConfigureMockDraftBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnLoadDraft, @NonNull ListView optionsListView,
            @NonNull LinearLayout outdatedWarning, @NonNull LinearLayout pickLeagueLayout,
            @NonNull TextView selectedLeagueName, @NonNull Button startButton,
            @NonNull LinearLayout startButtonRl) {
        this.rootView = rootView;
        this.btnLoadDraft = btnLoadDraft;
        this.optionsListView = optionsListView;
        this.outdatedWarning = outdatedWarning;
        this.pickLeagueLayout = pickLeagueLayout;
        this.selectedLeagueName = selectedLeagueName;
        this.startButton = startButton;
        this.startButtonRl = startButtonRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfigureMockDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The root is added after inflating with
     * attachToRoot false, so the binding's root is the layout's root and not the parent.
     */
    @NonNull
    public static ActivityConfigureMockDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_configure_mock_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfigureMockDraftBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The IDs mix camelCase and snake_case names. Each constant must match the layout's
            // android:id exactly, and the order here decides which ID is reported when several are
            // missing.
            id = R.id.btnLoadDraft;
            Button btnLoadDraft = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadDraft == null) {
                break missingId;
            }

            // optionsListView and outdatedWarning use the same R.id constants as the roster
            // binding. The lookups stay separate because each binding searches only its own
            // rootView.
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

            id = R.id.pickLeagueLayout;
            LinearLayout pickLeagueLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickLeagueLayout == null) {
                break missingId;
            }

            id = R.id.selectedLeagueName;
            TextView selectedLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (selectedLeagueName == null) {
                break missingId;
            }

            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.start_button_rl;
            LinearLayout startButtonRl = ViewBindings.findChildViewById(rootView, id);
            if (startButtonRl == null) {
                break missingId;
            }

            return new ActivityConfigureMockDraftBinding((RelativeLayout) rootView, btnLoadDraft,
                    optionsListView, outdatedWarning, pickLeagueLayout, selectedLeagueName,
                    startButton, startButtonRl);
        }
        // Reached only through a break; the message is built from the resource name of the last ID
        // tried. For example, if only start_button is absent, the message ends in
        // :id/start_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
