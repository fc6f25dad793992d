/*
 * Holds typed references to the views of the activity_cheat_sheet layout, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the layout from
 * R.layout.activity_cheat_sheet and hands its root to bind. bind looks up each of the 27 required
 * child views by ID and passes them, with the root, to the private constructor. bind is the only
 * place instances are made, and it either returns a binding in which every field is set or throws.
 * A caller therefore never sees a partly filled binding, and every field is final, so nothing
 * changes after construction.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.evdenor.fp_ui.tableview.TableView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityCheatSheetBinding implements ViewBinding {
    /**
     * The view passed to bind, stored as a RelativeLayout because bind casts it to that type; it
     * is private and is reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is set once by the constructor from bind's lookups and is never
     * null, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final CoordinatorLayout clCheatsheetBottomsheet;

    @NonNull
    public final ConstraintLayout clCheatsheetFindPlayerUtilityBar;

    @NonNull
    public final ConstraintLayout clCheatsheetUtilityBar;

    @NonNull
    public final EditText etCheatsheetFindPlayer;

    @NonNull
    public final ImageView ivCheatsheetBack;

    @NonNull
    public final ImageView ivCheatsheetFindPlayerArrowDown;

    @NonNull
    public final ImageView ivCheatsheetFindPlayerArrowUp;

    @NonNull
    public final ImageView ivCheatsheetSettings;

    @NonNull
    public final ImageView ivCheatsheetUtilityBarAddPlayer;

    /**
     * bind requires both this view and the one below to exist in the layout; nothing in this class
     * sets their visibility or picks between them.
     */
    @NonNull
    public final ImageView ivCheatsheetUtilityBarRedoDisabled;

    @NonNull
    public final ImageView ivCheatsheetUtilityBarRedoEnabled;

    @NonNull
    public final ImageView ivCheatsheetUtilityBarSearch;

    @NonNull
    public final ImageView ivCheatsheetUtilityBarUndo;

    @NonNull
    public final RelativeLayout positionListArrowRl;

    @NonNull
    public final RelativeLayout positionListLayout;

    @NonNull
    public final LinearLayout positionLl;

    /**
     * The field's type is the app's own FPHorizontalScrollView, so the view with ID
     * position_scroll must be declared with that class or a subclass, or bind's assignment fails
     * with ClassCastException.
     */
    @NonNull
    public final FPHorizontalScrollView positionScroll;

    @NonNull
    public final RelativeLayout rlCheatsheetTopDividerTwo;

    @NonNull
    public final RelativeLayout rlTopDividerOneCheatSheet;

    @NonNull
    public final SwitchMaterial switchCheatsheetUtilityBar;

    @NonNull
    public final TableView tableViewCheatsheetPlayerList;

    @NonNull
    public final Toolbar tbCheatsheet;

    @NonNull
    public final LinearLayout topHolder;

    @NonNull
    public final TextView tvCheatSheetUtilityBarExpertSync;

    @NonNull
    public final TextView tvCheatsheetFindPlayerDone;

    @NonNull
    public final TextView tvCheatsheetSearchedPlayersResult;

    @NonNull
    public final TextView tvCheatsheetTitle;

    /**
     * Private, so bind is the only entry point; the constructor stores the references and checks
     * nothing itself, relying on bind to have found every view first.
     */
    private ActivityCheatSheetBinding(@NonNull RelativeLayout rootView,
            @NonNull CoordinatorLayout clCheatsheetBottomsheet,
            @NonNull ConstraintLayout clCheatsheetFindPlayerUtilityBar,
            @NonNull ConstraintLayout clCheatsheetUtilityBar, @NonNull EditText etCheatsheetFindPlayer,
            @NonNull ImageView ivCheatsheetBack, @NonNull ImageView ivCheatsheetFindPlayerArrowDown,
            @NonNull ImageView ivCheatsheetFindPlayerArrowUp, @NonNull ImageView ivCheatsheetSettings,
            @NonNull ImageView ivCheatsheetUtilityBarAddPlayer,
            @NonNull ImageView ivCheatsheetUtilityBarRedoDisabled,
            @NonNull ImageView ivCheatsheetUtilityBarRedoEnabled,
            @NonNull ImageView ivCheatsheetUtilityBarSearch, @NonNull ImageView ivCheatsheetUtilityBarUndo,
            @NonNull RelativeLayout positionListArrowRl, @NonNull RelativeLayout positionListLayout,
            @NonNull LinearLayout positionLl, @NonNull FPHorizontalScrollView positionScroll,
            @NonNull RelativeLayout rlCheatsheetTopDividerTwo,
            @NonNull RelativeLayout rlTopDividerOneCheatSheet,
            @NonNull SwitchMaterial switchCheatsheetUtilityBar,
            @NonNull TableView tableViewCheatsheetPlayerList, @NonNull Toolbar tbCheatsheet,
            @NonNull LinearLayout topHolder, @NonNull TextView tvCheatSheetUtilityBarExpertSync,
            @NonNull TextView tvCheatsheetFindPlayerDone,
            @NonNull TextView tvCheatsheetSearchedPlayersResult, @NonNull TextView tvCheatsheetTitle) {
        this.rootView = rootView;
        this.clCheatsheetBottomsheet = clCheatsheetBottomsheet;
        this.clCheatsheetFindPlayerUtilityBar = clCheatsheetFindPlayerUtilityBar;
        this.clCheatsheetUtilityBar = clCheatsheetUtilityBar;
        this.etCheatsheetFindPlayer = etCheatsheetFindPlayer;
        this.ivCheatsheetBack = ivCheatsheetBack;
        this.ivCheatsheetFindPlayerArrowDown = ivCheatsheetFindPlayerArrowDown;
        this.ivCheatsheetFindPlayerArrowUp = ivCheatsheetFindPlayerArrowUp;
        this.ivCheatsheetSettings = ivCheatsheetSettings;
        this.ivCheatsheetUtilityBarAddPlayer = ivCheatsheetUtilityBarAddPlayer;
        this.ivCheatsheetUtilityBarRedoDisabled = ivCheatsheetUtilityBarRedoDisabled;
        this.ivCheatsheetUtilityBarRedoEnabled = ivCheatsheetUtilityBarRedoEnabled;
        this.ivCheatsheetUtilityBarSearch = ivCheatsheetUtilityBarSearch;
        this.ivCheatsheetUtilityBarUndo = ivCheatsheetUtilityBarUndo;
        this.positionListArrowRl = positionListArrowRl;
        this.positionListLayout = positionListLayout;
        this.positionLl = positionLl;
        this.positionScroll = positionScroll;
        this.rlCheatsheetTopDividerTwo = rlCheatsheetTopDividerTwo;
        this.rlTopDividerOneCheatSheet = rlTopDividerOneCheatSheet;
        this.switchCheatsheetUtilityBar = switchCheatsheetUtilityBar;
        this.tableViewCheatsheetPlayerList = tableViewCheatsheetPlayerList;
        this.tbCheatsheet = tbCheatsheet;
        this.topHolder = topHolder;
        this.tvCheatSheetUtilityBarExpertSync = tvCheatSheetUtilityBarExpertSync;
        this.tvCheatsheetFindPlayerDone = tvCheatsheetFindPlayerDone;
        this.tvCheatsheetSearchedPlayersResult = tvCheatsheetSearchedPlayersResult;
        this.tvCheatsheetTitle = tvCheatsheetTitle;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root in its
     * concrete type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere; the caller must add getRoot() to a window or view itself.
     */
    @NonNull
    public static ActivityCheatSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root by hand, so the binding's
     * root is the layout's own root and not the parent. When attachToParent is true, parent must
     * be non-null, because parent.addView is called on it.
     */
    @NonNull
    public static ActivityCheatSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent even when not attaching lets LayoutInflater build the root's LayoutParams
        // from the parent's type, so the root's layout_width and similar attributes take effect.
        View root = inflater.inflate(R.layout.activity_cheat_sheet, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws for a missing view, the
            // inflated root is already attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate. rootView must be a
     * RelativeLayout containing all 27 IDs, or this method throws.
     */
    @NonNull
    public static ActivityCheatSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID just
        // tried. The return inside the block is reached only if every lookup succeeds, so the code
        // after the block runs only on failure.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so when several views
            // are absent only the first one listed is reported. For example, if both tb_cheatsheet
            // and tv_cheatsheet_title are missing, the error names tb_cheatsheet.
            id = R.id.cl_cheatsheet_bottomsheet;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this ID but of another class raises ClassCastException here
            // instead of the missing-view error.
            CoordinatorLayout clCheatsheetBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (clCheatsheetBottomsheet == null) {
                break missingId;
            }

            id = R.id.cl_cheatsheet_find_player_utility_bar;
            ConstraintLayout clCheatsheetFindPlayerUtilityBar = ViewBindings.findChildViewById(rootView, id);
            if (clCheatsheetFindPlayerUtilityBar == null) {
                break missingId;
            }

            id = R.id.cl_cheatsheet_utility_bar;
            ConstraintLayout clCheatsheetUtilityBar = ViewBindings.findChildViewById(rootView, id);
            if (clCheatsheetUtilityBar == null) {
                break missingId;
            }

            id = R.id.et_cheatsheet_find_player;
            EditText etCheatsheetFindPlayer = ViewBindings.findChildViewById(rootView, id);
            if (etCheatsheetFindPlayer == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_back;
            ImageView ivCheatsheetBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetBack == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_find_player_arrow_down;
            ImageView ivCheatsheetFindPlayerArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetFindPlayerArrowDown == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_find_player_arrow_up;
            ImageView ivCheatsheetFindPlayerArrowUp = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetFindPlayerArrowUp == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_settings;
            ImageView ivCheatsheetSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetSettings == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_utility_bar_add_player;
            ImageView ivCheatsheetUtilityBarAddPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetUtilityBarAddPlayer == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_utility_bar_redo_disabled;
            ImageView ivCheatsheetUtilityBarRedoDisabled = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetUtilityBarRedoDisabled == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_utility_bar_redo_enabled;
            ImageView ivCheatsheetUtilityBarRedoEnabled = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetUtilityBarRedoEnabled == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_utility_bar_search;
            ImageView ivCheatsheetUtilityBarSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetUtilityBarSearch == null) {
                break missingId;
            }

            id = R.id.iv_cheatsheet_utility_bar_undo;
            ImageView ivCheatsheetUtilityBarUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivCheatsheetUtilityBarUndo == null) {
                break missingId;
            }

            id = R.id.position_list_arrow_rl;
            RelativeLayout positionListArrowRl = ViewBindings.findChildViewById(rootView, id);
            if (positionListArrowRl == null) {
                break missingId;
            }

            id = R.id.position_list_layout;
            RelativeLayout positionListLayout = ViewBindings.findChildViewById(rootView, id);
            if (positionListLayout == null) {
                break missingId;
            }

            id = R.id.position_ll;
            LinearLayout positionLl = ViewBindings.findChildViewById(rootView, id);
            if (positionLl == null) {
                break missingId;
            }

            id = R.id.position_scroll;
            FPHorizontalScrollView positionScroll = ViewBindings.findChildViewById(rootView, id);
            if (positionScroll == null) {
                break missingId;
            }

            id = R.id.rl_cheatsheet_top_divider_two;
            RelativeLayout rlCheatsheetTopDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (rlCheatsheetTopDividerTwo == null) {
                break missingId;
            }

            id = R.id.rl_top_divider_one_cheat_sheet;
            RelativeLayout rlTopDividerOneCheatSheet = ViewBindings.findChildViewById(rootView, id);
            if (rlTopDividerOneCheatSheet == null) {
                break missingId;
            }

            id = R.id.switch_cheatsheet_utility_bar;
            SwitchMaterial switchCheatsheetUtilityBar = ViewBindings.findChildViewById(rootView, id);
            if (switchCheatsheetUtilityBar == null) {
                break missingId;
            }

            id = R.id.tableView_cheatsheet_player_list;
            // TableView comes from the fp_ui tableview package, and like every lookup here the
            // view with this ID must be of that class or a subclass.
            TableView tableViewCheatsheetPlayerList = ViewBindings.findChildViewById(rootView, id);
            if (tableViewCheatsheetPlayerList == null) {
                break missingId;
            }

            id = R.id.tb_cheatsheet;
            Toolbar tbCheatsheet = ViewBindings.findChildViewById(rootView, id);
            if (tbCheatsheet == null) {
                break missingId;
            }

            id = R.id.top_holder;
            LinearLayout topHolder = ViewBindings.findChildViewById(rootView, id);
            if (topHolder == null) {
                break missingId;
            }

            id = R.id.tv_cheat_sheet_utility_bar_expert_sync;
            TextView tvCheatSheetUtilityBarExpertSync = ViewBindings.findChildViewById(rootView, id);
            if (tvCheatSheetUtilityBarExpertSync == null) {
                break missingId;
            }

            id = R.id.tv_cheatsheet_find_player_done;
            TextView tvCheatsheetFindPlayerDone = ViewBindings.findChildViewById(rootView, id);
            if (tvCheatsheetFindPlayerDone == null) {
                break missingId;
            }

            id = R.id.tv_cheatsheet_searched_players_result;
            TextView tvCheatsheetSearchedPlayersResult = ViewBindings.findChildViewById(rootView, id);
            if (tvCheatsheetSearchedPlayersResult == null) {
                break missingId;
            }

            id = R.id.tv_cheatsheet_title;
            TextView tvCheatsheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheatsheetTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after every lookup succeeds. A tree with a
            // missing view therefore fails with the missing-ID message even if its root is another
            // class, while a complete tree whose root is not a RelativeLayout fails here with
            // ClassCastException.
            return new ActivityCheatSheetBinding((RelativeLayout) rootView, clCheatsheetBottomsheet,
                    clCheatsheetFindPlayerUtilityBar, clCheatsheetUtilityBar, etCheatsheetFindPlayer,
                    ivCheatsheetBack, ivCheatsheetFindPlayerArrowDown, ivCheatsheetFindPlayerArrowUp,
                    ivCheatsheetSettings, ivCheatsheetUtilityBarAddPlayer,
                    ivCheatsheetUtilityBarRedoDisabled, ivCheatsheetUtilityBarRedoEnabled,
                    ivCheatsheetUtilityBarSearch, ivCheatsheetUtilityBarUndo, positionListArrowRl,
                    positionListLayout, positionLl, positionScroll, rlCheatsheetTopDividerTwo,
                    rlTopDividerOneCheatSheet, switchCheatsheetUtilityBar, tableViewCheatsheetPlayerList,
                    tbCheatsheet, topHolder, tvCheatSheetUtilityBarExpertSync, tvCheatsheetFindPlayerDone,
                    tvCheatsheetSearchedPlayersResult, tvCheatsheetTitle);
        }
        // Reached only through a break. getResourceName turns the int ID into the
        // package:type/entry form, so a missing iv_cheatsheet_settings gives a message ending in
        // :id/iv_cheatsheet_settings.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException rather than a null field, since the
        // fields are declared non-null. Callers that need to survive a mismatched layout must
        // catch it around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
