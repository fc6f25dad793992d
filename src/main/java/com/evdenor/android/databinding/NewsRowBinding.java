/*
 * Binds the news_row layout, whose root is a RelativeLayout, to six typed children: a content
 * container, four text views and a circular player image. inflate creates the row and then hands
 * it to bind; bind can also be called on an existing row. bind either returns a fully populated
 * instance or throws, naming the first required child it could not find.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsRowBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final TextView dateTv;
    public final TextView description;
    public final CircleImageView playerIv;
    public final TextView positionTv;
    /**
     * The row's top view, returned by getRoot; bind casts the given root to RelativeLayout, so the
     * layout must keep that type.
     */
    private final RelativeLayout rootView;
    public final TextView titleTv;

    private NewsRowBinding(RelativeLayout rootView, LinearLayout contentLayout, TextView dateTv, TextView description, CircleImageView playerIv, TextView positionTv, TextView titleTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dateTv = dateTv;
        this.description = description;
        this.playerIv = playerIv;
        this.positionTv = positionTv;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NewsRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds layout params for parent without attaching, then attaches explicitly if asked. This
     * way bind always receives the row root, and parent must be non-null when attachToParent is
     * true.
     */
    public static NewsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsRowBinding bind(View rootView) {
        // Reassigned right after each lookup, so on any failure it holds the ID of the view that
        // came back null.
        int id;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        id = R.id.contentLayout;
        if (linearLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_tv);
            id = R.id.date_tv;
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
                id = R.id.description;
                if (textView2 != null) {
                    // The cast requires player_iv to be declared as a CircleImageView from the
                    // de.hdodenhof library; a plain ImageView with that ID would fail here with a
                    // ClassCastException.
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.player_iv);
                    id = R.id.player_iv;
                    if (circleImageView != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.position_tv);
                        id = R.id.position_tv;
                        if (textView3 != null) {
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
                            id = R.id.title_tv;
                            if (textView4 != null) {
                                // The root cast runs only after all six children are found.
                                return new NewsRowBinding((RelativeLayout) rootView, linearLayout, textView, textView2, circleImageView, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Example: with date_tv missing, the lookup stops at the second check, id equals
        // R.id.date_tv, and the message ends with ":id/date_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
