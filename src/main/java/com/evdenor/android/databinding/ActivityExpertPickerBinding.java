/*
 * Exposes the views of the expert picker layout: LinearLayout containers, plain and image buttons,
 * and a select-all CheckBox. Inflating R.layout.activity_expert_picker, or calling bind on an
 * existing tree, runs nine id lookups in order. The instance is constructed only when all nine
 * succeed; otherwise bind throws, naming the first missing id. The root is kept privately and
 * returned by getRoot as a RelativeLayout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityExpertPickerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout createLl;

    /**
     * draftBtn and draftBtn1 are distinct views of different types, a Button and an ImageButton,
     * each matched by its own id.
     */
    @NonNull
    public final Button draftBtn;

    @NonNull
    public final ImageButton draftBtn1;

    @NonNull
    public final LinearLayout expertList;

    @NonNull
    public final Button revertToEcr;

    /**
     * seasonBt1n is an ImageButton bound from the id of the same spelling, separate from the
     * Button seasonBtn below.
     */
    @NonNull
    public final ImageButton seasonBt1n;

    @NonNull
    public final Button seasonBtn;

    @NonNull
    public final LinearLayout seasonSort;

    @NonNull
    public final CheckBox selectAllExperts;

    /**
     * Private, so only bind creates instances, and only after every lookup returned a view.
     */
    private ActivityExpertPickerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout createLl,
            @NonNull Button draftBtn, @NonNull ImageButton draftBtn1, @NonNull LinearLayout expertList,
            @NonNull Button revertToEcr, @NonNull ImageButton seasonBt1n, @NonNull Button seasonBtn,
            @NonNull LinearLayout seasonSort, @NonNull CheckBox selectAllExperts) {
        this.rootView = rootView;
        this.createLl = createLl;
        this.draftBtn = draftBtn;
        this.draftBtn1 = draftBtn1;
        this.expertList = expertList;
        this.revertToEcr = revertToEcr;
        this.seasonBt1n = seasonBt1n;
        this.seasonBtn = seasonBtn;
        this.seasonSort = seasonSort;
        this.selectAllExperts = selectAllExperts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpertPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root comes back detached, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpertPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that bind receives the layout root itself; when attachToParent is
        // true the addView below adds it, and that throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_expert_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpertPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that was not found.
        int id;
        missingId: {
            // The id create_ll also appears in the cheat-sheet binding; lookups search only under
            // this rootView, so the shared id does not clash.
            id = R.id.create_ll;
            LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
            if (createLl == null) {
                break missingId;
            }

            id = R.id.draftBtn;
            Button draftBtn = ViewBindings.findChildViewById(rootView, id);
            if (draftBtn == null) {
                break missingId;
            }

            id = R.id.draftBtn1;
            // ImageButton is not a subclass of Button, so swapping these two views' types in the
            // layout fails with ClassCastException at the assignment.
            ImageButton draftBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (draftBtn1 == null) {
                break missingId;
            }

            id = R.id.expert_list;
            LinearLayout expertList = ViewBindings.findChildViewById(rootView, id);
            if (expertList == null) {
                break missingId;
            }

            id = R.id.revertToEcr;
            Button revertToEcr = ViewBindings.findChildViewById(rootView, id);
            if (revertToEcr == null) {
                break missingId;
            }

            id = R.id.seasonBt1n;
            ImageButton seasonBt1n = ViewBindings.findChildViewById(rootView, id);
            if (seasonBt1n == null) {
                break missingId;
            }

            id = R.id.seasonBtn;
            Button seasonBtn = ViewBindings.findChildViewById(rootView, id);
            if (seasonBtn == null) {
                break missingId;
            }

            id = R.id.seasonSort;
            LinearLayout seasonSort = ViewBindings.findChildViewById(rootView, id);
            if (seasonSort == null) {
                break missingId;
            }

            id = R.id.selectAllExperts;
            // selectAllExperts is the last lookup; a failure here means all eight earlier views
            // were found, and the message names selectAllExperts.
            CheckBox selectAllExperts = ViewBindings.findChildViewById(rootView, id);
            if (selectAllExperts == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all nine lookups succeed, so a root of another
            // type fails here with ClassCastException.
            return new ActivityExpertPickerBinding((RelativeLayout) rootView, createLl, draftBtn, draftBtn1,
                    expertList, revertToEcr, seasonBt1n, seasonBtn, seasonSort, selectAllExperts);
        }
        // For example, the message names "com.evdenor.android:id/expert_list" when create_ll,
        // draftBtn and draftBtn1 were found but expert_list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
