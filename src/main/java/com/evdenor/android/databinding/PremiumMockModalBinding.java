/*
 * Ties a modal layout to typed fields: a promo button, an exit image, a graphic, a lock image and
 * two text views, so callers reach them without repeated lookups. Both inflate overloads lead into
 * bind. bind looks up each required child by ID and throws if any is absent; otherwise it builds a
 * holder whose fields never change. getRoot returns the ConstraintLayout that all these views sit
 * under.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Each field is final and set once in the private constructor, so an instance can only come from
 * bind and always holds non-null views from one inflated tree.
 */
public final class PremiumMockModalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPremiumPromo;

    @NonNull
    public final ImageView ivPremiumPromoModalExit;

    @NonNull
    public final ImageView ivPremiumPromoModalGraphic;

    @NonNull
    public final ImageView ivPremiumPromoModalLock;

    @NonNull
    public final TextView tvPremiumPromoModalDesc;

    @NonNull
    public final TextView tvPremiumPromoModalTitle;

    private PremiumMockModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPremiumPromo,
            @NonNull ImageView ivPremiumPromoModalExit, @NonNull ImageView ivPremiumPromoModalGraphic,
            @NonNull ImageView ivPremiumPromoModalLock, @NonNull TextView tvPremiumPromoModalDesc,
            @NonNull TextView tvPremiumPromoModalTitle) {
        this.rootView = rootView;
        this.btnPremiumPromo = btnPremiumPromo;
        this.ivPremiumPromoModalExit = ivPremiumPromoModalExit;
        this.ivPremiumPromoModalGraphic = ivPremiumPromoModalGraphic;
        this.ivPremiumPromoModalLock = ivPremiumPromoModalLock;
        this.tvPremiumPromoModalDesc = tvPremiumPromoModalDesc;
        this.tvPremiumPromoModalTitle = tvPremiumPromoModalTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumMockModalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without a parent's layout params
        // and left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumMockModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the attach flag fixed at false even when the caller asks for attachment.
        // The parent, when given, still supplies layout params, and the manual addView below does
        // the attaching; passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.premium_mock_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumMockModalBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the ID being looked up when a break happens is
        // still readable at the throw.
        int id;
        missingId: {
            id = R.id.btn_premium_promo;
            // Lookups run top to bottom and stop at the first miss, so if both the button and the
            // title were absent, the error names only btn_premium_promo.
            Button btnPremiumPromo = ViewBindings.findChildViewById(rootView, id);
            if (btnPremiumPromo == null) {
                break missingId;
            }

            id = R.id.iv_premium_promo_modal_exit;
            ImageView ivPremiumPromoModalExit = ViewBindings.findChildViewById(rootView, id);
            if (ivPremiumPromoModalExit == null) {
                break missingId;
            }

            id = R.id.iv_premium_promo_modal_graphic;
            ImageView ivPremiumPromoModalGraphic = ViewBindings.findChildViewById(rootView, id);
            if (ivPremiumPromoModalGraphic == null) {
                break missingId;
            }

            id = R.id.iv_premium_promo_modal_lock;
            ImageView ivPremiumPromoModalLock = ViewBindings.findChildViewById(rootView, id);
            if (ivPremiumPromoModalLock == null) {
                break missingId;
            }

            id = R.id.tv_premium_promo_modal_desc;
            TextView tvPremiumPromoModalDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumPromoModalDesc == null) {
                break missingId;
            }

            id = R.id.tv_premium_promo_modal_title;
            TextView tvPremiumPromoModalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumPromoModalTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a different root type
            // would throw ClassCastException here rather than the missing-view error.
            return new PremiumMockModalBinding((ConstraintLayout) rootView, btnPremiumPromo,
                    ivPremiumPromoModalExit, ivPremiumPromoModalGraphic, ivPremiumPromoModalLock,
                    tvPremiumPromoModalDesc, tvPremiumPromoModalTitle);
        }
        // Reached only by break. getResourceName gives the package-qualified name, e.g.
        // "com.evdenor.android:id/btn_premium_promo", which locates the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
