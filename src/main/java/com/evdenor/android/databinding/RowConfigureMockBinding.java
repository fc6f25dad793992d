/*
 * Binds a configuration row built on a ConstraintLayout: a checkmark image, a league image, league
 * and team name text views, and a divider view. inflate produces the tree and bind turns it into a
 * holder of final fields. bind fails with a NullPointerException that names the first required
 * child it cannot find. clConfigureMockRow is the root itself, so it and getRoot return the same
 * view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowConfigureMockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child: bind fills it with the root, so anything set through this field applies to the
     * whole row object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clConfigureMockRow;

    @NonNull
    public final ImageView ivConfigureMockCheckmark;

    @NonNull
    public final ImageView ivConfigureMockLeagueImage;

    @NonNull
    public final TextView tvConfigureMockLeagueName;

    @NonNull
    public final TextView tvConfigureMockTeamName;

    /**
     * Typed as plain View, so any view class can carry the divider ID without a cast failure.
     */
    @NonNull
    public final View vConfigureMockDivider;

    private RowConfigureMockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConfigureMockRow,
            @NonNull ImageView ivConfigureMockCheckmark,
            @NonNull ImageView ivConfigureMockLeagueImage,
            @NonNull TextView tvConfigureMockLeagueName,
            @NonNull TextView tvConfigureMockTeamName, @NonNull View vConfigureMockDivider) {
        this.rootView = rootView;
        this.clConfigureMockRow = clConfigureMockRow;
        this.ivConfigureMockCheckmark = ivConfigureMockCheckmark;
        this.ivConfigureMockLeagueImage = ivConfigureMockLeagueImage;
        this.tvConfigureMockLeagueName = tvConfigureMockLeagueName;
        this.tvConfigureMockTeamName = tvConfigureMockTeamName;
        this.vConfigureMockDivider = vConfigureMockDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowConfigureMockBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowConfigureMockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_configure_mock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowConfigureMockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup and without a null check; a root that is not a
            // ConstraintLayout throws ClassCastException here, before any missing-view check runs.
            ConstraintLayout clConfigureMockRow = (ConstraintLayout) rootView;

            // Each id assignment precedes its lookup so a break carries the failing ID; with the
            // team name and divider both missing, the message names tv_configure_mock_team_name.
            id = R.id.iv_configure_mock_checkmark;
            ImageView ivConfigureMockCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigureMockCheckmark == null) {
                break missingId;
            }

            id = R.id.iv_configure_mock_league_image;
            ImageView ivConfigureMockLeagueImage = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigureMockLeagueImage == null) {
                break missingId;
            }

            id = R.id.tv_configure_mock_league_name;
            TextView tvConfigureMockLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigureMockLeagueName == null) {
                break missingId;
            }

            id = R.id.tv_configure_mock_team_name;
            TextView tvConfigureMockTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigureMockTeamName == null) {
                break missingId;
            }

            id = R.id.v_configure_mock_divider;
            View vConfigureMockDivider = ViewBindings.findChildViewById(rootView, id);
            if (vConfigureMockDivider == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is passed twice, once as the root
            // and once as the row field.
            return new RowConfigureMockBinding((ConstraintLayout) rootView, clConfigureMockRow,
                    ivConfigureMockCheckmark, ivConfigureMockLeagueImage, tvConfigureMockLeagueName,
                    tvConfigureMockTeamName, vConfigureMockDivider);
        }
        // getResourceName maps the integer ID back to its package-qualified name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
