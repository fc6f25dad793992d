/*
 * Wraps the inflated fragment_configure_mock_draft_intel layout in typed references, so callers
 * reach its views without repeated lookups. Both inflate overloads end in bind, which can also be
 * handed an existing root. bind resolves every required child by id and passes them to the private
 * constructor. Two of the children are included layouts, and each is held as its own binding
 * object rather than as a plain view. Once the binding is built it only hands out the stored
 * references, and no lookup runs again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentConfigureMockDraftIntelBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to ConstraintLayout only after every lookup has
     * succeeded, so a root of another type still gets through the lookups before the cast fails
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding of an included layout, not a bare View. Views inside that layout are
     * reached through this object.
     */
    @NonNull
    public final SyncLeagueButtonBinding btnDraftIntelSync;

    /**
     * A nested binding like btnDraftIntelSync, built in bind from the view found under
     * btn_draft_intel_upgrade.
     */
    @NonNull
    public final PremiumButtonBinding btnDraftIntelUpgrade;

    @NonNull
    public final ConstraintLayout clDraftIntel;

    @NonNull
    public final ImageView ivDraftIntelPremiumFlag;

    @NonNull
    public final ImageView ivDraftIntelTiers;

    @NonNull
    public final RecyclerView rvDraftIntel;

    @NonNull
    public final TextView tvDraftIntel;

    @NonNull
    public final TextView tvDraftIntelAvailableFor;

    @NonNull
    public final TextView tvDraftIntelDesc;

    @NonNull
    public final TextView tvDraftIntelEnable;

    @NonNull
    public final TextView tvMockSetupPremiumTrialTextDraftIntel;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * null when it runs.
     */
    private FragmentConfigureMockDraftIntelBinding(@NonNull ConstraintLayout rootView,
            @NonNull SyncLeagueButtonBinding btnDraftIntelSync,
            @NonNull PremiumButtonBinding btnDraftIntelUpgrade,
            @NonNull ConstraintLayout clDraftIntel, @NonNull ImageView ivDraftIntelPremiumFlag,
            @NonNull ImageView ivDraftIntelTiers, @NonNull RecyclerView rvDraftIntel,
            @NonNull TextView tvDraftIntel, @NonNull TextView tvDraftIntelAvailableFor,
            @NonNull TextView tvDraftIntelDesc, @NonNull TextView tvDraftIntelEnable,
            @NonNull TextView tvMockSetupPremiumTrialTextDraftIntel) {
        this.rootView = rootView;
        this.btnDraftIntelSync = btnDraftIntelSync;
        this.btnDraftIntelUpgrade = btnDraftIntelUpgrade;
        this.clDraftIntel = clDraftIntel;
        this.ivDraftIntelPremiumFlag = ivDraftIntelPremiumFlag;
        this.ivDraftIntelTiers = ivDraftIntelTiers;
        this.rvDraftIntel = rvDraftIntel;
        this.tvDraftIntel = tvDraftIntel;
        this.tvDraftIntelAvailableFor = tvDraftIntelAvailableFor;
        this.tvDraftIntelDesc = tvDraftIntelDesc;
        this.tvDraftIntelEnable = tvDraftIntelEnable;
        this.tvMockSetupPremiumTrialTextDraftIntel = tvMockSetupPremiumTrialTextDraftIntel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * view tree itself.
     */
    @NonNull
    public static FragmentConfigureMockDraftIntelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, so the parent only supplies layout
     * params. The root is then added by hand when attachToParent is true. If attachToParent is
     * true and parent is null, addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentConfigureMockDraftIntelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_configure_mock_draft_intel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, writing its id into id before each lookup.
     * When any lookup returns null, the code leaves the labelled block with id still naming the
     * view that was not found.
     */
    @NonNull
    public static FragmentConfigureMockDraftIntelBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this block, by break or by falling out of the nested ifs, only when a
        // lookup failed. The one successful exit is the return at its end.
        missingId: {
            id = R.id.btn_draft_intel_sync;
            View btnDraftIntelSync = ViewBindings.findChildViewById(rootView, id);
            // If either included root is missing, the code falls out of the nested ifs instead of
            // breaking. The result is the same: id still holds the id of the view that was not
            // found.
            if (btnDraftIntelSync != null) {
                SyncLeagueButtonBinding binding_btnDraftIntelSync = SyncLeagueButtonBinding.bind(btnDraftIntelSync);
                id = R.id.btn_draft_intel_upgrade;
                View btnDraftIntelUpgrade = ViewBindings.findChildViewById(rootView, id);
                if (btnDraftIntelUpgrade != null) {
                    PremiumButtonBinding binding_btnDraftIntelUpgrade = PremiumButtonBinding.bind(btnDraftIntelUpgrade);
                    id = R.id.cl_draft_intel;
                    ConstraintLayout clDraftIntel = ViewBindings.findChildViewById(rootView, id);
                    if (clDraftIntel == null) {
                        break missingId;
                    }
                    id = R.id.iv_draft_intel_premium_flag;
                    ImageView ivDraftIntelPremiumFlag = ViewBindings.findChildViewById(rootView, id);
                    if (ivDraftIntelPremiumFlag == null) {
                        break missingId;
                    }
                    id = R.id.iv_draft_intel_tiers;
                    ImageView ivDraftIntelTiers = ViewBindings.findChildViewById(rootView, id);
                    if (ivDraftIntelTiers == null) {
                        break missingId;
                    }
                    id = R.id.rv_draft_intel;
                    RecyclerView rvDraftIntel = ViewBindings.findChildViewById(rootView, id);
                    if (rvDraftIntel == null) {
                        break missingId;
                    }
                    id = R.id.tv_draft_intel;
                    TextView tvDraftIntel = ViewBindings.findChildViewById(rootView, id);
                    if (tvDraftIntel == null) {
                        break missingId;
                    }
                    id = R.id.tv_draft_intel_available_for;
                    TextView tvDraftIntelAvailableFor = ViewBindings.findChildViewById(rootView, id);
                    if (tvDraftIntelAvailableFor == null) {
                        break missingId;
                    }
                    id = R.id.tv_draft_intel_desc;
                    TextView tvDraftIntelDesc = ViewBindings.findChildViewById(rootView, id);
                    if (tvDraftIntelDesc == null) {
                        break missingId;
                    }
                    id = R.id.tv_draft_intel_enable;
                    TextView tvDraftIntelEnable = ViewBindings.findChildViewById(rootView, id);
                    if (tvDraftIntelEnable == null) {
                        break missingId;
                    }
                    id = R.id.tv_mock_setup_premium_trial_text_draft_intel;
                    TextView tvMockSetupPremiumTrialTextDraftIntel = ViewBindings.findChildViewById(rootView, id);
                    if (tvMockSetupPremiumTrialTextDraftIntel == null) {
                        break missingId;
                    }
                    return new FragmentConfigureMockDraftIntelBinding((ConstraintLayout) rootView,
                            binding_btnDraftIntelSync, binding_btnDraftIntelUpgrade, clDraftIntel,
                            ivDraftIntelPremiumFlag, ivDraftIntelTiers, rvDraftIntel, tvDraftIntel,
                            tvDraftIntelAvailableFor, tvDraftIntelDesc, tvDraftIntelEnable,
                            tvMockSetupPremiumTrialTextDraftIntel);
                }
            }
        }
        // Turns the numeric id into its full resource name for the message. For example, if
        // rv_draft_intel is absent, the text ends with a name of the form
        // package:id/rv_draft_intel.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported here, when bind runs, rather than later, because every field
        // is declared non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
