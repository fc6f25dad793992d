/*
 * Binds the edit-league layout, which nests a separately bound toolbar and a FrameLayout. bind
 * finds the appBarLayout child, wraps it with ToolbarEditLeagueBinding.bind, then finds frame. A
 * missing id stops the sequence and throws. The nested binding is exposed as a field, so the
 * toolbar's own views are reached through appBarLayout rather than directly.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityEditLeagueBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarEditLeagueBinding appBarLayout;

    @NonNull
    public final FrameLayout frame;

    private ActivityEditLeagueBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarEditLeagueBinding appBarLayout, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditLeagueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_league, parent, false);
        // attachToParent true with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditLeagueBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that was not found.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // Held as a plain View because only its presence is checked here; its typed children
            // come from the nested binding.
            View appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // Any failure inside ToolbarEditLeagueBinding.bind propagates from here before frame
            // is checked, so it surfaces even if frame is also missing.
            ToolbarEditLeagueBinding binding_appBarLayout = ToolbarEditLeagueBinding.bind(appBarLayout);

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast, matching getRoot's declared type.
            return new ActivityEditLeagueBinding((ConstraintLayout) rootView, binding_appBarLayout, frame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
