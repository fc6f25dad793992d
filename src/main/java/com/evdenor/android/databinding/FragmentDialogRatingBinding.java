/*
 * Binds the fragment_dialog_rating layout: a CardView root with top and bottom text views, a
 * bottom button, a close area, a header container and five star image buttons. inflate creates the
 * tree and calls bind. bind looks up each required child by id and builds the binding through the
 * private constructor, or throws naming the first id it could not find. The stars are five
 * separate fields, not a list, so code that treats them as a row must address each one.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentDialogRatingBinding implements ViewBinding {
    /**
     * The same CardView as the cardView field. getRoot returns it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button bottomBtn;

    @NonNull
    public final TextView bottomTv;

    @NonNull
    public final RelativeLayout btnClose;

    @NonNull
    public final CardView cardView;

    /**
     * Typed as RelativeLayout although named like a text view. If the view with id header_tv is of
     * another type, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout headerTv;

    @NonNull
    public final ImageButton ratingStar1;

    @NonNull
    public final ImageButton ratingStar2;

    @NonNull
    public final ImageButton ratingStar3;

    @NonNull
    public final ImageButton ratingStar4;

    @NonNull
    public final ImageButton ratingStar5;

    @NonNull
    public final TextView topTv;

    /**
     * Only bind calls this, passing the root plus eleven views. The ten looked up by id have all
     * passed their null checks.
     */
    private FragmentDialogRatingBinding(@NonNull CardView rootView, @NonNull Button bottomBtn,
            @NonNull TextView bottomTv, @NonNull RelativeLayout btnClose,
            @NonNull CardView cardView, @NonNull RelativeLayout headerTv,
            @NonNull ImageButton ratingStar1, @NonNull ImageButton ratingStar2,
            @NonNull ImageButton ratingStar3, @NonNull ImageButton ratingStar4,
            @NonNull ImageButton ratingStar5, @NonNull TextView topTv) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.bottomTv = bottomTv;
        this.btnClose = btnClose;
        this.cardView = cardView;
        this.headerTv = headerTv;
        this.ratingStar1 = ratingStar1;
        this.ratingStar2 = ratingStar2;
        this.ratingStar3 = ratingStar3;
        this.ratingStar4 = ratingStar4;
        this.ratingStar5 = ratingStar5;
        this.topTv = topTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only supplies layout params. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in this order: bottom_btn, bottom_tv, btnClose, header_tv, rating_star_1 to
     * rating_star_5, then top_tv. Each id is set before its lookup, so the message names the first
     * view missing. For example, when stars three and four are both absent, only rating_star_3 is
     * reported.
     */
    @NonNull
    public static FragmentDialogRatingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_btn;
            Button bottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtn == null) {
                break missingId;
            }
            id = R.id.bottom_tv;
            TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomTv == null) {
                break missingId;
            }
            id = R.id.btnClose;
            RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // Casts the root after three lookups. If the root is not a CardView,
            // ClassCastException is thrown only when bottom_btn, bottom_tv and btnClose were all
            // found.
            CardView cardView = (CardView) rootView;
            id = R.id.header_tv;
            RelativeLayout headerTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTv == null) {
                break missingId;
            }
            id = R.id.rating_star_1;
            ImageButton ratingStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar1 == null) {
                break missingId;
            }
            id = R.id.rating_star_2;
            ImageButton ratingStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar2 == null) {
                break missingId;
            }
            id = R.id.rating_star_3;
            ImageButton ratingStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar3 == null) {
                break missingId;
            }
            id = R.id.rating_star_4;
            ImageButton ratingStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar4 == null) {
                break missingId;
            }
            id = R.id.rating_star_5;
            ImageButton ratingStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar5 == null) {
                break missingId;
            }
            id = R.id.top_tv;
            TextView topTv = ViewBindings.findChildViewById(rootView, id);
            if (topTv == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded. The second cast of the root cannot
            // fail, since the earlier cast already succeeded.
            return new FragmentDialogRatingBinding((CardView) rootView, bottomBtn, bottomTv,
                    btnClose, cardView, headerTv, ratingStar1, ratingStar2, ratingStar3, ratingStar4,
                    ratingStar5, topTv);
        }
        // Converts the failing id to its resource name, of the form package:id/name, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
