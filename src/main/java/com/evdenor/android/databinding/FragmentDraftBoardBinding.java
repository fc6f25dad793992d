/*
 * Gives typed access to the views of the draft board fragment layout: a ConstraintLayout root
 * holding two LinearLayouts and a HorizontalScrollView. Both inflate methods build the view tree
 * and pass it to bind, which looks up each child by ID and throws if any is absent. The fields are
 * assigned once in the private constructor.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentDraftBoardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout rosterView;

    @NonNull
    public final HorizontalScrollView scrollViewRosters;

    @NonNull
    public final LinearLayout teamNameView;

    private FragmentDraftBoardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rosterView,
            @NonNull HorizontalScrollView scrollViewRosters, @NonNull LinearLayout teamNameView) {
        this.rootView = rootView;
        this.rosterView = rosterView;
        this.scrollViewRosters = scrollViewRosters;
        this.teamNameView = teamNameView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDraftBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDraftBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflating, so a true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_draft_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDraftBoardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup jumps past the return while id still holds the ID that was not found;
        // e.g. if rosterView is found but scrollViewRosters is not, the message names
        // scrollViewRosters.
        missingId: {
            id = R.id.rosterView;
            LinearLayout rosterView = ViewBindings.findChildViewById(rootView, id);
            if (rosterView == null) {
                break missingId;
            }

            id = R.id.scrollViewRosters;
            HorizontalScrollView scrollViewRosters = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewRosters == null) {
                break missingId;
            }

            id = R.id.teamNameView;
            LinearLayout teamNameView = ViewBindings.findChildViewById(rootView, id);
            if (teamNameView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FragmentDraftBoardBinding((ConstraintLayout) rootView, rosterView, scrollViewRosters,
                    teamNameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
