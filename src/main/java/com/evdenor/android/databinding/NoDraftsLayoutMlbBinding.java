/*
 * Binds the no_drafts_layout_mlb layout and holds references to its three images and two text
 * views. The ConstraintLayout root appears twice: as the private root behind getRoot and as the
 * public field noDraftLayoutMlb. inflate builds the view, optionally adds it to a parent, and
 * passes it to bind. bind looks up each required child in turn and throws a NullPointerException
 * naming the first one missing.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class NoDraftsLayoutMlbBinding implements ViewBinding {
    public final ImageView ivNoDraftSectionTitle;
    public final ImageView ivNoDrafts;
    public final ImageView ivSyncButton;
    /**
     * Same object as rootView; bind takes it from the cast root, not from an ID lookup, so it
     * cannot be the reason bind fails.
     */
    public final ConstraintLayout noDraftLayoutMlb;
    private final ConstraintLayout rootView;
    public final TextView tvFastAndFree;
    public final TextView tvNoDraftSectionDesc;

    private NoDraftsLayoutMlbBinding(ConstraintLayout rootView, ImageView ivNoDraftSectionTitle, ImageView ivNoDrafts, ImageView ivSyncButton, ConstraintLayout noDraftLayoutMlb, TextView tvFastAndFree, TextView tvNoDraftSectionDesc) {
        this.rootView = rootView;
        this.ivNoDraftSectionTitle = ivNoDraftSectionTitle;
        this.ivNoDrafts = ivNoDrafts;
        this.ivSyncButton = ivSyncButton;
        this.noDraftLayoutMlb = noDraftLayoutMlb;
        this.tvFastAndFree = tvFastAndFree;
        this.tvNoDraftSectionDesc = tvNoDraftSectionDesc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NoDraftsLayoutMlbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoDraftsLayoutMlbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only to shape layout params; attachment is done below, so the returned
        // view is the layout's own root, and attachToParent=true requires a non-null parent.
        View root = inflater.inflate(R.layout.no_drafts_layout_mlb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoDraftsLayoutMlbBinding bind(View rootView) {
        // Tracks the latest ID searched, so the failure path can report exactly which required
        // view was absent.
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_no_draft_section_title);
        id = R.id.iv_no_draft_section_title;
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_no_drafts);
            id = R.id.iv_no_drafts;
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sync_button);
                id = R.id.iv_sync_button;
                if (imageView3 != null) {
                    // The root is cast here, after the three image lookups succeed; a root of
                    // another type throws ClassCastException at this point, before the text views
                    // are searched.
                    ConstraintLayout noDraftLayoutMlb = (ConstraintLayout) rootView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fast_and_free);
                    id = R.id.tv_fast_and_free;
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_draft_section_desc);
                        id = R.id.tv_no_draft_section_desc;
                        if (textView2 != null) {
                            // The same cast root fills both the rootView and noDraftLayoutMlb
                            // slots.
                            return new NoDraftsLayoutMlbBinding(noDraftLayoutMlb, imageView, imageView2, imageView3, noDraftLayoutMlb, textView, textView2);
                        }
                    }
                }
            }
        }
        // Example: if iv_sync_button is absent, the first two images are found, id ends as
        // R.id.iv_sync_button, and the message ends with ":id/iv_sync_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
