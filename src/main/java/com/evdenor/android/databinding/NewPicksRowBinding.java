/*
 * Binds the new_picks_row layout, a ConstraintLayout row, and keeps typed handles to its image,
 * three tag containers, seven text views and a divider. Callers either inflate, which builds the
 * row and optionally attaches it to a parent, or call bind directly on an existing row view, for
 * example one being reused. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root is also exposed as the public
 * field rootLayout, the same object that getRoot returns.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class NewPicksRowBinding implements ViewBinding {
    public final ImageView ivDraftPickLogPlayerImage;
    public final LinearLayout llDraftPickLogNonUserNeedsTags;
    public final LinearLayout llDraftPickLogPlayerTag;
    public final LinearLayout llDraftPickLogYourPickNeedsTags;
    /**
     * Always the same instance as rootView, because bind passes one cast root for both arguments.
     * It is never looked up by ID, so it can never cause a missing-view failure.
     */
    public final ConstraintLayout rootLayout;
    private final ConstraintLayout rootView;
    public final TextView tvDraftPickLogDraftPick;
    public final TextView tvDraftPickLogPlayerInfo;
    public final TextView tvDraftPickLogPlayerName;
    public final TextView tvDraftPickLogPositionRank;
    public final TextView tvDraftPickLogTeamName;
    public final TextView tvDraftPickLogYourPick;
    public final TextView tvDraftPickLogYourTeamNeeds;
    public final View vDraftPickLogDivider;

    /**
     * Only bind calls this, so every view argument is non-null, and rootView and rootLayout are
     * identical.
     */
    private NewPicksRowBinding(ConstraintLayout rootView, ImageView ivDraftPickLogPlayerImage, LinearLayout llDraftPickLogNonUserNeedsTags, LinearLayout llDraftPickLogPlayerTag, LinearLayout llDraftPickLogYourPickNeedsTags, ConstraintLayout rootLayout, TextView tvDraftPickLogDraftPick, TextView tvDraftPickLogPlayerInfo, TextView tvDraftPickLogPlayerName, TextView tvDraftPickLogPositionRank, TextView tvDraftPickLogTeamName, TextView tvDraftPickLogYourPick, TextView tvDraftPickLogYourTeamNeeds, View vDraftPickLogDivider) {
        this.rootView = rootView;
        this.ivDraftPickLogPlayerImage = ivDraftPickLogPlayerImage;
        this.llDraftPickLogNonUserNeedsTags = llDraftPickLogNonUserNeedsTags;
        this.llDraftPickLogPlayerTag = llDraftPickLogPlayerTag;
        this.llDraftPickLogYourPickNeedsTags = llDraftPickLogYourPickNeedsTags;
        this.rootLayout = rootLayout;
        this.tvDraftPickLogDraftPick = tvDraftPickLogDraftPick;
        this.tvDraftPickLogPlayerInfo = tvDraftPickLogPlayerInfo;
        this.tvDraftPickLogPlayerName = tvDraftPickLogPlayerName;
        this.tvDraftPickLogPositionRank = tvDraftPickLogPositionRank;
        this.tvDraftPickLogTeamName = tvDraftPickLogTeamName;
        this.tvDraftPickLogYourPick = tvDraftPickLogYourPick;
        this.tvDraftPickLogYourTeamNeeds = tvDraftPickLogYourTeamNeeds;
        this.vDraftPickLogDivider = vDraftPickLogDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the row is created detached and its layout params are not
     * resolved against a container.
     */
    public static NewPicksRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewPicksRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflate call so that the returned view is always the row
        // itself, which bind needs as the search root. Inflating straight into parent would return
        // parent instead.
        View root = inflater.inflate(R.layout.new_picks_row, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewPicksRowBinding bind(View rootView) {
        // Holds the ID of the most recent lookup. When a null check fails, control falls through
        // to the error path with id still naming the view that was not found.
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_draft_pick_log_player_image);
        id = R.id.iv_draft_pick_log_player_image;
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_draft_pick_log_non_user_needs_tags);
            id = R.id.ll_draft_pick_log_non_user_needs_tags;
            if (linearLayout != null) {
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_draft_pick_log_player_tag);
                id = R.id.ll_draft_pick_log_player_tag;
                if (linearLayout2 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_draft_pick_log_your_pick_needs_tags);
                    id = R.id.ll_draft_pick_log_your_pick_needs_tags;
                    if (linearLayout3 != null) {
                        // The cast happens partway through, after the first four children are
                        // found. A root that is not a ConstraintLayout but has those four children
                        // therefore fails with a ClassCastException, not a missing-view message.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_draft_pick_log_draft_pick);
                        id = R.id.tv_draft_pick_log_draft_pick;
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_draft_pick_log_player_info);
                            id = R.id.tv_draft_pick_log_player_info;
                            if (textView2 != null) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_draft_pick_log_player_name);
                                id = R.id.tv_draft_pick_log_player_name;
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_draft_pick_log_position_rank);
                                    id = R.id.tv_draft_pick_log_position_rank;
                                    if (textView4 != null) {
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_draft_pick_log_team_name);
                                        id = R.id.tv_draft_pick_log_team_name;
                                        if (textView5 != null) {
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_draft_pick_log_your_pick);
                                            id = R.id.tv_draft_pick_log_your_pick;
                                            if (textView6 != null) {
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_draft_pick_log_your_team_needs);
                                                id = R.id.tv_draft_pick_log_your_team_needs;
                                                if (textView7 != null) {
                                                    // Looked up as a plain View, so the divider can be
                                                    // any view type without a cast failing.
                                                    View vDraftPickLogDivider = ViewBindings.findChildViewById(rootView, R.id.v_draft_pick_log_divider);
                                                    id = R.id.v_draft_pick_log_divider;
                                                    if (vDraftPickLogDivider != null) {
                                                        // rootLayout is passed twice, once as the private
                                                        // root and once as the public rootLayout field.
                                                        return new NewPicksRowBinding(rootLayout, imageView, linearLayout, linearLayout2, linearLayout3, rootLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, vDraftPickLogDivider);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view except tv_draft_pick_log_team_name is present, id was last set to
        // R.id.tv_draft_pick_log_team_name. The thrown message then ends with
        // ":id/tv_draft_pick_log_team_name", and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
