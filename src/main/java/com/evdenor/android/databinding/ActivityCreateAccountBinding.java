/*
 * Holds typed references to the views of the create-account layout, so callers need not look each
 * one up by id. Either inflate overload builds the view tree from R.layout.activity_create_account
 * and hands its root to bind. bind finds the eleven required children by id and passes them, with
 * the root, to the private constructor. Callers that already hold an inflated tree can call bind
 * directly. The references sit in final fields, so they stay fixed to the views found at bind
 * time.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * non-null once an instance exists, because bind throws before construction if any lookup fails.
 */
public final class ActivityCreateAccountBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final EditText editTextPasswordConfirm;

    @NonNull
    public final EditText editTextUsername;

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final CheckBox suscribeDFS;

    @NonNull
    public final CheckBox suscribeMLB;

    @NonNull
    public final CheckBox suscribeNBA;

    @NonNull
    public final CheckBox suscribeNFL;

    @NonNull
    public final CheckBox suscribeNHL;

    /**
     * Private, so bind is the only way to create an instance; the constructor stores the
     * references without checking them and relies on bind's null checks.
     */
    private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTextEmail,
            @NonNull EditText editTextPassword, @NonNull EditText editTextPasswordConfirm,
            @NonNull EditText editTextUsername, @NonNull TextView leftButton, @NonNull TextView rightButton,
            @NonNull CheckBox suscribeDFS, @NonNull CheckBox suscribeMLB, @NonNull CheckBox suscribeNBA,
            @NonNull CheckBox suscribeNFL, @NonNull CheckBox suscribeNHL) {
        this.rootView = rootView;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.editTextPasswordConfirm = editTextPasswordConfirm;
        this.editTextUsername = editTextUsername;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.suscribeDFS = suscribeDFS;
        this.suscribeMLB = suscribeMLB;
        this.suscribeNBA = suscribeNBA;
        this.suscribeNFL = suscribeNFL;
        this.suscribeNHL = suscribeNHL;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and the caller must
        // attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach, so inflate
        // returns the layout's own root rather than the parent; a non-null parent still supplies
        // the LayoutParams, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_create_account, parent, false);
        // With attachToParent true and a null parent, parent.addView throws NullPointerException,
        // so callers that ask to attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that was not found.
        int id;
        // Lookups run in a fixed order, so when several views are missing the error names only the
        // earliest in this sequence. findChildViewById searches the children of rootView and their
        // descendants but not rootView itself; a rootView that is not a ViewGroup makes every
        // lookup null.
        missingId: {
            id = R.id.editTextEmail;
            // The generic return is cast to EditText at this assignment, so a view with this id
            // but a different class fails here with ClassCastException rather than with the
            // missing-view message.
            EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.editTextPasswordConfirm;
            EditText editTextPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (editTextPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.editTextUsername;
            EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
            if (editTextUsername == null) {
                break missingId;
            }

            // The resource id is spelled left_button while the field is leftButton; ids keep the
            // layout's spelling and fields use camel case.
            id = R.id.left_button;
            TextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.right_button;
            TextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.suscribeDFS;
            CheckBox suscribeDFS = ViewBindings.findChildViewById(rootView, id);
            if (suscribeDFS == null) {
                break missingId;
            }

            id = R.id.suscribeMLB;
            CheckBox suscribeMLB = ViewBindings.findChildViewById(rootView, id);
            if (suscribeMLB == null) {
                break missingId;
            }

            id = R.id.suscribeNBA;
            CheckBox suscribeNBA = ViewBindings.findChildViewById(rootView, id);
            if (suscribeNBA == null) {
                break missingId;
            }

            id = R.id.suscribeNFL;
            CheckBox suscribeNFL = ViewBindings.findChildViewById(rootView, id);
            if (suscribeNFL == null) {
                break missingId;
            }

            id = R.id.suscribeNHL;
            CheckBox suscribeNHL = ViewBindings.findChildViewById(rootView, id);
            if (suscribeNHL == null) {
                break missingId;
            }

            return new ActivityCreateAccountBinding((RelativeLayout) rootView, editTextEmail, editTextPassword,
                    editTextPasswordConfirm, editTextUsername, leftButton, rightButton, suscribeDFS, suscribeMLB,
                    suscribeNBA, suscribeNFL, suscribeNHL);
        }
        // getResourceName gives the "package:type/entry" form, such as
        // "com.evdenor.android:id/editTextEmail" when the email field is the first view
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull contract for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
