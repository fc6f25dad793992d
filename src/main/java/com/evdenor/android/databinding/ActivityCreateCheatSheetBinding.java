/*
 * Gives typed access to the cheat-sheet creation layout: a LinearLayout container, an EditText and
 * three Spinners. inflate builds the tree from R.layout.activity_create_cheat_sheet and delegates
 * to bind, which can also wrap a tree inflated elsewhere. bind finds the five children by id and
 * constructs the instance only after all of them are found. Any missing child makes bind throw, so
 * an instance never holds a null field.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityCreateCheatSheetBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout createLl;

    @NonNull
    public final Spinner eligibilitySpinner;

    @NonNull
    public final EditText leagueName;

    @NonNull
    public final Spinner rankingsSpinner;

    @NonNull
    public final Spinner universeSpinner;

    /**
     * Private, so every instance passes through bind's lookups first.
     */
    private ActivityCreateCheatSheetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout createLl,
            @NonNull Spinner eligibilitySpinner, @NonNull EditText leagueName, @NonNull Spinner rankingsSpinner,
            @NonNull Spinner universeSpinner) {
        this.rootView = rootView;
        this.createLl = createLl;
        this.eligibilitySpinner = eligibilitySpinner;
        this.leagueName = leagueName;
        this.rankingsSpinner = rankingsSpinner;
        this.universeSpinner = universeSpinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateCheatSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and must be added by the caller, for
        // example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateCheatSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, so the returned View is the layout root that bind expects; the
        // addView below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_cheat_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateCheatSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that was not found.
        int id;
        missingId: {
            // create_ll is looked up first, so if several ids are missing the error reports
            // create_ll ahead of the text field and spinners.
            id = R.id.create_ll;
            LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
            if (createLl == null) {
                break missingId;
            }

            id = R.id.eligibilitySpinner;
            Spinner eligibilitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (eligibilitySpinner == null) {
                break missingId;
            }

            id = R.id.leagueName;
            // leagueName must be an EditText; a view with this id but another class fails at this
            // assignment with ClassCastException, not with the missing-view message.
            EditText leagueName = ViewBindings.findChildViewById(rootView, id);
            if (leagueName == null) {
                break missingId;
            }

            id = R.id.rankingsSpinner;
            Spinner rankingsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rankingsSpinner == null) {
                break missingId;
            }

            id = R.id.universeSpinner;
            Spinner universeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (universeSpinner == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout, matching the
            // rootView field and getRoot's return type.
            return new ActivityCreateCheatSheetBinding((RelativeLayout) rootView, createLl, eligibilitySpinner,
                    leagueName, rankingsSpinner, universeSpinner);
        }
        // getResourceName turns the int id back into its full name, for example
        // com.evdenor.android:id/universeSpinner when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
