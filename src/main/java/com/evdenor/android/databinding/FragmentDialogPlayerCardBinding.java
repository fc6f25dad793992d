/*
 * Binds the fragment_dialog_player_card layout, whose CardView root holds buttons, a circular
 * player image, three stat tables and several text views and layout containers. inflate builds the
 * view tree and hands it to bind. bind looks up each required child by id, one after another, and
 * passes the views with the root to the private constructor. Any missing child stops the sequence
 * and is reported by its resource name. After construction the fields are fixed references, so
 * screens read and update the dialog through them without further lookups.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDialogPlayerCardBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored as cardView, so both point at one CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final LinearLayout bottomHolder;

    /**
     * Typed as RelativeLayout, not Button, so any click handling is attached to this layout.
     */
    @NonNull
    public final RelativeLayout btnClose;

    /**
     * Filled in bind by casting the root, not by a child lookup, so it is the same instance as
     * getRoot().
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final Button draftButton;

    /**
     * A circular ImageView from the circleimageview library, not a plain ImageView.
     */
    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final TextView labelPastYear;

    @NonNull
    public final TextView labelProjections;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final LinearLayout newsLayout;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final LinearLayout projectionsDivider;

    @NonNull
    public final LinearLayout projectionsLl;

    @NonNull
    public final LinearLayout statPanel;

    @NonNull
    public final LinearLayout statsLl;

    @NonNull
    public final TableLayout statsTable;

    @NonNull
    public final TableLayout statsTablePastYear;

    @NonNull
    public final TableLayout statsTableProjections;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvECR;

    @NonNull
    public final TextView tvHand;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPosAndTeam;

    @NonNull
    public final TextView tvSoS;

    @NonNull
    public final TextView tvWorst;

    @NonNull
    public final LinearLayout verticalLayout;

    /**
     * Takes the root plus twenty-seven views. Only bind calls it, after all twenty-six child
     * lookups returned a view and the root was cast to fill cardView.
     */
    private FragmentDialogPlayerCardBinding(@NonNull CardView rootView, @NonNull Button addButton,
            @NonNull LinearLayout bottomHolder, @NonNull RelativeLayout btnClose,
            @NonNull CardView cardView, @NonNull Button draftButton,
            @NonNull CircleImageView imageView, @NonNull TextView labelPastYear,
            @NonNull TextView labelProjections, @NonNull LinearLayout layoutTag,
            @NonNull LinearLayout newsLayout, @NonNull LinearLayout noteLayout,
            @NonNull LinearLayout projectionsDivider, @NonNull LinearLayout projectionsLl,
            @NonNull LinearLayout statPanel, @NonNull LinearLayout statsLl,
            @NonNull TableLayout statsTable, @NonNull TableLayout statsTablePastYear,
            @NonNull TableLayout statsTableProjections, @NonNull TextView tvAge,
            @NonNull TextView tvECR, @NonNull TextView tvHand, @NonNull TextView tvMax,
            @NonNull TextView tvName, @NonNull TextView tvPosAndTeam, @NonNull TextView tvSoS,
            @NonNull TextView tvWorst, @NonNull LinearLayout verticalLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.bottomHolder = bottomHolder;
        this.btnClose = btnClose;
        this.cardView = cardView;
        this.draftButton = draftButton;
        this.imageView = imageView;
        this.labelPastYear = labelPastYear;
        this.labelProjections = labelProjections;
        this.layoutTag = layoutTag;
        this.newsLayout = newsLayout;
        this.noteLayout = noteLayout;
        this.projectionsDivider = projectionsDivider;
        this.projectionsLl = projectionsLl;
        this.statPanel = statPanel;
        this.statsLl = statsLl;
        this.statsTable = statsTable;
        this.statsTablePastYear = statsTablePastYear;
        this.statsTableProjections = statsTableProjections;
        this.tvAge = tvAge;
        this.tvECR = tvECR;
        this.tvHand = tvHand;
        this.tvMax = tvMax;
        this.tvName = tvName;
        this.tvPosAndTeam = tvPosAndTeam;
        this.tvSoS = tvSoS;
        this.tvWorst = tvWorst;
        this.verticalLayout = verticalLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller places the returned root.
     */
    @NonNull
    public static FragmentDialogPlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the parent only supplies layout params. If attachToParent
        // is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_dialog_player_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twenty-six lookups in declaration order, and each first stores its target id in id. The
     * first missing view is the one reported: if both tvAge and tvName are absent, only tvAge
     * appears in the error, because it is checked first.
     */
    @NonNull
    public static FragmentDialogPlayerCardBinding bind(@NonNull View rootView) {
        int id;
        // Every break lands after this block and skips the return. The only normal exit is the
        // constructor call at the block's end.
        missingId: {
            id = R.id.addButton;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.bottom_holder;
            LinearLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
            if (bottomHolder == null) {
                break missingId;
            }
            id = R.id.btnClose;
            RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // The root is cast here, after three lookups. So if the root is not a CardView,
            // ClassCastException is thrown only when addButton, bottom_holder and btnClose were
            // all found. Otherwise the missing-id error comes first.
            CardView cardView = (CardView) rootView;
            id = R.id.draftButton;
            Button draftButton = ViewBindings.findChildViewById(rootView, id);
            if (draftButton == null) {
                break missingId;
            }
            id = R.id.imageView;
            // The generic lookup returns whatever view carries this id. If that view is not a
            // CircleImageView, the implicit cast on assignment throws ClassCastException.
            CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.labelPastYear;
            TextView labelPastYear = ViewBindings.findChildViewById(rootView, id);
            if (labelPastYear == null) {
                break missingId;
            }
            id = R.id.labelProjections;
            TextView labelProjections = ViewBindings.findChildViewById(rootView, id);
            if (labelProjections == null) {
                break missingId;
            }
            id = R.id.layoutTag;
            LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }
            id = R.id.newsLayout;
            LinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newsLayout == null) {
                break missingId;
            }
            id = R.id.noteLayout;
            LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }
            id = R.id.projections_divider;
            LinearLayout projectionsDivider = ViewBindings.findChildViewById(rootView, id);
            if (projectionsDivider == null) {
                break missingId;
            }
            id = R.id.projections_ll;
            LinearLayout projectionsLl = ViewBindings.findChildViewById(rootView, id);
            if (projectionsLl == null) {
                break missingId;
            }
            id = R.id.statPanel;
            LinearLayout statPanel = ViewBindings.findChildViewById(rootView, id);
            if (statPanel == null) {
                break missingId;
            }
            id = R.id.stats_ll;
            LinearLayout statsLl = ViewBindings.findChildViewById(rootView, id);
            if (statsLl == null) {
                break missingId;
            }
            id = R.id.statsTable;
            // The three TableLayouts are separate views under their own ids, and each must be
            // present on its own for bind to succeed.
            TableLayout statsTable = ViewBindings.findChildViewById(rootView, id);
            if (statsTable == null) {
                break missingId;
            }
            id = R.id.statsTablePastYear;
            TableLayout statsTablePastYear = ViewBindings.findChildViewById(rootView, id);
            if (statsTablePastYear == null) {
                break missingId;
            }
            id = R.id.statsTableProjections;
            TableLayout statsTableProjections = ViewBindings.findChildViewById(rootView, id);
            if (statsTableProjections == null) {
                break missingId;
            }
            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }
            id = R.id.tvECR;
            TextView tvECR = ViewBindings.findChildViewById(rootView, id);
            if (tvECR == null) {
                break missingId;
            }
            id = R.id.tvHand;
            TextView tvHand = ViewBindings.findChildViewById(rootView, id);
            if (tvHand == null) {
                break missingId;
            }
            id = R.id.tvMax;
            TextView tvMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvPosAndTeam;
            TextView tvPosAndTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvPosAndTeam == null) {
                break missingId;
            }
            id = R.id.tvSoS;
            TextView tvSoS = ViewBindings.findChildViewById(rootView, id);
            if (tvSoS == null) {
                break missingId;
            }
            id = R.id.tvWorst;
            TextView tvWorst = ViewBindings.findChildViewById(rootView, id);
            if (tvWorst == null) {
                break missingId;
            }
            id = R.id.verticalLayout;
            LinearLayout verticalLayout = ViewBindings.findChildViewById(rootView, id);
            if (verticalLayout == null) {
                break missingId;
            }
            // Casts the root again for the rootView argument. The earlier cast has already shown
            // it is a CardView, so this cast cannot fail.
            return new FragmentDialogPlayerCardBinding((CardView) rootView, addButton, bottomHolder,
                    btnClose, cardView, draftButton, imageView, labelPastYear, labelProjections,
                    layoutTag, newsLayout, noteLayout, projectionsDivider, projectionsLl,
                    statPanel, statsLl, statsTable, statsTablePastYear, statsTableProjections,
                    tvAge, tvECR, tvHand, tvMax, tvName, tvPosAndTeam, tvSoS, tvWorst,
                    verticalLayout);
        }
        // Maps the stored id to its resource name. For example, when statsTable is absent, the
        // message ends with a name of the form package:id/statsTable.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. Callers get either a binding with every field set
        // or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
