/*
 * Shows three subscription plans, tracks which one is chosen and starts a purchase of the matching
 * product id. onCreate binds the views, wires each plan button to selectPlan with its index, and
 * wires subscribe to purchaseProductIAP with the PRODUCTS entry at that index. selectedPlan is the
 * shared state: selectPlan writes it and the subscribe listener reads it, so a tap buys the plan
 * whose check mark is showing.
 */
package com.evdenor.android;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The original upgrade screen: pick a monthly, six-month or annual MVP plan and subscribe to it
 * through in-app billing, replacing an older plan.
 */
public class InAppPurchasesActivity extends AbstractPurchaseActivity {
    /**
     * The order must match the plan indices 0, 1 and 2 used by the buttons and by the label and
     * check arrays in selectPlan.
     */
    private static final String[] PRODUCTS = {"mvp_1month_android_2021", "mvp_6month_android_2021", "mvp_1year_android"};

    /**
     * ButterKnife fills these fields in bind, so they are null until onCreate has called it.
     */
    @BindView(R.id.plan_selected_tv) TextView plan_selected_tv;
    @BindView(R.id.monthly_tv) TextView monthly_tv;
    @BindView(R.id.sixmonth_tv) TextView sixmonth_tv;
    @BindView(R.id.annual_tv) TextView annual_tv;
    @BindView(R.id.annual_iv) ImageView annual_iv;
    @BindView(R.id.month_iv) ImageView month_iv;
    @BindView(R.id.sixmonth_iv) ImageView sixmonth_iv;
    @BindView(R.id.annual_btn) Button annual_btn;
    @BindView(R.id.month_btn) Button month_btn;
    @BindView(R.id.sixmonth_btn) Button sixmonth_btn;
    @BindView(R.id.subscribe_tv) TextView subscribe_tv;
    @BindView(R.id.subscribe_btn) Button subscribe_btn;
    @BindView(R.id.team_count_draft_bottom_tv) TextView team_count_draft_bottom_tv;
    @BindView(R.id.team_count_draft_top_tv) TextView team_count_draft_top_tv;
    @BindView(R.id.team_count_in_season_top_tv) TextView team_count_in_season_top_tv;
    @BindView(R.id.team_count_in_season_bottom_tv) TextView team_count_in_season_bottom_tv;
    @BindView(R.id.double_asterisk_tv) TextView double_asterisk_tv;
    @BindView(R.id.live_draft_assistant_tv) TextView live_draft_assistant_tv;

    /**
     * Starts on index 2, so the annual plan is preselected.
     */
    private int selectedPlan = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchases);
        ButterKnife.bind(this);

        month_btn.setOnClickListener(v -> selectPlan(0));
        sixmonth_btn.setOnClickListener(v -> selectPlan(1));
        annual_btn.setOnClickListener(v -> selectPlan(2));
        subscribe_btn.setOnClickListener(v -> purchaseProductIAP(PRODUCTS[selectedPlan], new ArrayList<String>()));
        // Applies the default so the check mark and the selected-plan text show before any tap.
        selectPlan(selectedPlan);

        initInAppBilling();
    }

    /**
     * Marks plan 0 (monthly), 1 (six months) or 2 (annual) as the one to subscribe to.
     */
    void selectPlan(int plan) {
        selectedPlan = plan;
        TextView[] labels = {monthly_tv, sixmonth_tv, annual_tv};
        ImageView[] checks = {month_iv, sixmonth_iv, annual_iv};
        for (int i = 0; i < checks.length; i++) {
            checks[i].setVisibility(i == plan ? View.VISIBLE : View.INVISIBLE);
        }
        // For example, selectPlan(1) shows only sixmonth_iv and copies sixmonth_tv's text; an
        // index outside 0..2 throws here, after the check marks have already changed.
        plan_selected_tv.setText(labels[plan].getText());
    }
}
