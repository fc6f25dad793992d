/*
 * Binds the views of the activity_in_app_purchases layout, whose root is a RelativeLayout, into
 * one immutable object with a public final field for each of 22 child views. Either inflate
 * overload builds the tree and calls bind, and bind resolves each child by ID, in order, before
 * calling the private constructor. When any of those children is absent, bind throws with the
 * resource name of the first absent one, so a returned binding never has an empty field.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Each public field is a direct reference into the inflated tree and is fixed at construction;
 * getRoot exposes the RelativeLayout root.
 */
public final class ActivityInAppPurchasesBinding implements ViewBinding {
  /**
   * The inflated root, stored only after bind has cast it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button annualBtn;

  @NonNull
  public final ImageView annualIv;

  @NonNull
  public final TextView annualTv;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView doubleAsteriskTv;

  @NonNull
  public final LinearLayout keeperLeaguesLl;

  @NonNull
  public final TextView liveDraftAssistantTv;

  @NonNull
  public final LinearLayout liveDraftLl;

  @NonNull
  public final Button monthBtn;

  @NonNull
  public final ImageView monthIv;

  @NonNull
  public final TextView monthlyTv;

  @NonNull
  public final TextView planSelectedTv;

  @NonNull
  public final Button sixmonthBtn;

  @NonNull
  public final ImageView sixmonthIv;

  @NonNull
  public final TextView sixmonthTv;

  @NonNull
  public final Button subscribeBtn;

  @NonNull
  public final TextView subscribeTv;

  @NonNull
  public final TextView teamCountDraftBottomTv;

  @NonNull
  public final TextView teamCountDraftTopTv;

  @NonNull
  public final TextView teamCountInSeasonBottomTv;

  @NonNull
  public final TextView teamCountInSeasonTopTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Reachable only from bind; the parameter order must match the call at the end of bind, since
   * many parameters share the same type and a swapped pair would compile unnoticed.
   */
  private ActivityInAppPurchasesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button annualBtn, @NonNull ImageView annualIv, @NonNull TextView annualTv,
      @NonNull RelativeLayout bottomRl, @NonNull TextView doubleAsteriskTv,
      @NonNull LinearLayout keeperLeaguesLl, @NonNull TextView liveDraftAssistantTv,
      @NonNull LinearLayout liveDraftLl, @NonNull Button monthBtn, @NonNull ImageView monthIv,
      @NonNull TextView monthlyTv, @NonNull TextView planSelectedTv, @NonNull Button sixmonthBtn,
      @NonNull ImageView sixmonthIv, @NonNull TextView sixmonthTv, @NonNull Button subscribeBtn,
      @NonNull TextView subscribeTv, @NonNull TextView teamCountDraftBottomTv,
      @NonNull TextView teamCountDraftTopTv, @NonNull TextView teamCountInSeasonBottomTv,
      @NonNull TextView teamCountInSeasonTopTv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.annualBtn = annualBtn;
    this.annualIv = annualIv;
    this.annualTv = annualTv;
    this.bottomRl = bottomRl;
    this.doubleAsteriskTv = doubleAsteriskTv;
    this.keeperLeaguesLl = keeperLeaguesLl;
    this.liveDraftAssistantTv = liveDraftAssistantTv;
    this.liveDraftLl = liveDraftLl;
    this.monthBtn = monthBtn;
    this.monthIv = monthIv;
    this.monthlyTv = monthlyTv;
    this.planSelectedTv = planSelectedTv;
    this.sixmonthBtn = sixmonthBtn;
    this.sixmonthIv = sixmonthIv;
    this.sixmonthTv = sixmonthTv;
    this.subscribeBtn = subscribeBtn;
    this.subscribeTv = subscribeTv;
    this.teamCountDraftBottomTv = teamCountDraftBottomTv;
    this.teamCountDraftTopTv = teamCountDraftTopTv;
    this.teamCountInSeasonBottomTv = teamCountInSeasonBottomTv;
    this.teamCountInSeasonTopTv = teamCountInSeasonTopTv;
    this.topLl = topLl;
  }

  /**
   * Returns the same RelativeLayout that bind received, for attaching to a window or a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach; the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityInAppPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityInAppPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent so layout params are generated for it, but never lets the inflater attach;
    // addView below does that when asked.
    View root = inflater.inflate(R.layout.activity_in_app_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so the view inflated above is then never returned to the
    // caller.
    return bind(root);
  }

  /**
   * Resolves all 22 children by ID, in declaration order, and throws for the first one not found.
   * The root must be a RelativeLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityInAppPurchasesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception,
    // giving one shared failure path for every lookup.
    missingId: {
      // Each id assignment comes before its lookup so that, after a break, id names the failed
      // view; if annual_btn and month_iv were both missing, only annual_btn would be reported.
      id = R.id.annual_btn;
      Button annualBtn = ViewBindings.findChildViewById(rootView, id);
      if (annualBtn == null) {
        break missingId;
      }

      id = R.id.annual_iv;
      ImageView annualIv = ViewBindings.findChildViewById(rootView, id);
      if (annualIv == null) {
        break missingId;
      }

      id = R.id.annual_tv;
      TextView annualTv = ViewBindings.findChildViewById(rootView, id);
      if (annualTv == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.double_asterisk_tv;
      TextView doubleAsteriskTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleAsteriskTv == null) {
        break missingId;
      }

      id = R.id.keeper_leagues_ll;
      LinearLayout keeperLeaguesLl = ViewBindings.findChildViewById(rootView, id);
      if (keeperLeaguesLl == null) {
        break missingId;
      }

      id = R.id.live_draft_assistant_tv;
      TextView liveDraftAssistantTv = ViewBindings.findChildViewById(rootView, id);
      if (liveDraftAssistantTv == null) {
        break missingId;
      }

      id = R.id.live_draft_ll;
      LinearLayout liveDraftLl = ViewBindings.findChildViewById(rootView, id);
      if (liveDraftLl == null) {
        break missingId;
      }

      id = R.id.month_btn;
      Button monthBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthBtn == null) {
        break missingId;
      }

      id = R.id.month_iv;
      ImageView monthIv = ViewBindings.findChildViewById(rootView, id);
      if (monthIv == null) {
        break missingId;
      }

      id = R.id.monthly_tv;
      TextView monthlyTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTv == null) {
        break missingId;
      }

      id = R.id.plan_selected_tv;
      TextView planSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (planSelectedTv == null) {
        break missingId;
      }

      id = R.id.sixmonth_btn;
      Button sixmonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixmonthBtn == null) {
        break missingId;
      }

      id = R.id.sixmonth_iv;
      ImageView sixmonthIv = ViewBindings.findChildViewById(rootView, id);
      if (sixmonthIv == null) {
        break missingId;
      }

      id = R.id.sixmonth_tv;
      TextView sixmonthTv = ViewBindings.findChildViewById(rootView, id);
      if (sixmonthTv == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      Button subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_tv;
      TextView subscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTv == null) {
        break missingId;
      }

      id = R.id.team_count_draft_bottom_tv;
      TextView teamCountDraftBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (teamCountDraftBottomTv == null) {
        break missingId;
      }

      id = R.id.team_count_draft_top_tv;
      TextView teamCountDraftTopTv = ViewBindings.findChildViewById(rootView, id);
      if (teamCountDraftTopTv == null) {
        break missingId;
      }

      id = R.id.team_count_in_season_bottom_tv;
      TextView teamCountInSeasonBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (teamCountInSeasonBottomTv == null) {
        break missingId;
      }

      id = R.id.team_count_in_season_top_tv;
      TextView teamCountInSeasonTopTv = ViewBindings.findChildViewById(rootView, id);
      if (teamCountInSeasonTopTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new ActivityInAppPurchasesBinding((RelativeLayout) rootView, annualBtn, annualIv,
          annualTv, bottomRl, doubleAsteriskTv, keeperLeaguesLl, liveDraftAssistantTv, liveDraftLl,
          monthBtn, monthIv, monthlyTv, planSelectedTv, sixmonthBtn, sixmonthIv, sixmonthTv,
          subscribeBtn, subscribeTv, teamCountDraftBottomTv, teamCountDraftTopTv,
          teamCountInSeasonBottomTv, teamCountInSeasonTopTv, topLl);
    }
    // getResourceName gives a readable name in the form package:type/entry, for example
    // "com.evdenor.android:id/top_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, so a layout that lacks a required ID is identified at bind
    // time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
