/*
 * Binds the fragment_create_new_player_tag layout, which exposes no child views, so the binding
 * carries only its FrameLayout root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class FragmentCreateNewPlayerTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentCreateNewPlayerTagBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateNewPlayerTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateNewPlayerTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root can be added by hand below. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_create_new_player_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateNewPlayerTagBinding bind(@NonNull View rootView) {
        // Rejects a null root by name before the cast. A root that is not a FrameLayout fails at
        // the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentCreateNewPlayerTagBinding((FrameLayout) rootView);
    }
}
