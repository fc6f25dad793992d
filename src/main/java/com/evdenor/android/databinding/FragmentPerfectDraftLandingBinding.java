/*
 * Binds the perfect draft landing layout into one object with a final field per view. The layout
 * is a LinearLayout root holding two WebViews, a ScrollView, a Spinner, a TabLayout, a start
 * button, two ImageViews and six text views. The inflate overloads inflate
 * R.layout.fragment_perfect_draft_landing and hand the root to bind. bind resolves the fourteen
 * children in a fixed order and builds the instance only when all are present. The first absent
 * child ends binding with a NullPointerException that names its id.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPerfectDraftLandingBinding implements ViewBinding {
  /**
   * Private, and no public field holds the root, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final WebView leaderboardWebview;

  @NonNull
  public final WebView myDraftsWebview;

  @NonNull
  public final TextView pdcHowToPlayHeader;

  @NonNull
  public final TextView pdcRulesDescription;

  @NonNull
  public final TextView perfectChallengeDescription;

  @NonNull
  public final TextView perfectChallengeHeader;

  @NonNull
  public final ScrollView playSv;

  @NonNull
  public final TextView prizePicksBottomTV;

  @NonNull
  public final Spinner spinnerPerfectDraftLanding;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPerfectChallengePrizeDesc;

  private FragmentPerfectDraftLandingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icBack, @NonNull ImageView icShare, @NonNull WebView leaderboardWebview,
      @NonNull WebView myDraftsWebview, @NonNull TextView pdcHowToPlayHeader,
      @NonNull TextView pdcRulesDescription, @NonNull TextView perfectChallengeDescription,
      @NonNull TextView perfectChallengeHeader, @NonNull ScrollView playSv,
      @NonNull TextView prizePicksBottomTV, @NonNull Spinner spinnerPerfectDraftLanding,
      @NonNull Button startButton, @NonNull TabLayout tabLayout,
      @NonNull TextView tvPerfectChallengePrizeDesc) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icShare = icShare;
    this.leaderboardWebview = leaderboardWebview;
    this.myDraftsWebview = myDraftsWebview;
    this.pdcHowToPlayHeader = pdcHowToPlayHeader;
    this.pdcRulesDescription = pdcRulesDescription;
    this.perfectChallengeDescription = perfectChallengeDescription;
    this.perfectChallengeHeader = perfectChallengeHeader;
    this.playSv = playSv;
    this.prizePicksBottomTV = prizePicksBottomTV;
    this.spinnerPerfectDraftLanding = spinnerPerfectDraftLanding;
    this.startButton = startButton;
    this.tabLayout = tabLayout;
    this.tvPerfectChallengePrizeDesc = tvPerfectChallengePrizeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static FragmentPerfectDraftLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfectDraftLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_perfect_draft_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfectDraftLandingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves the missing child's id in place.
      // For example, if ic_back, ic_share and leaderboard_webview resolve but my_drafts_webview
      // does not, the message names R.id.my_drafts_webview.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.leaderboard_webview;
      // The generic lookup result is cast to WebView on assignment, so a view with this id but of
      // another type fails with ClassCastException instead of the missing-view exception.
      WebView leaderboardWebview = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardWebview == null) {
        break missingId;
      }

      id = R.id.my_drafts_webview;
      WebView myDraftsWebview = ViewBindings.findChildViewById(rootView, id);
      if (myDraftsWebview == null) {
        break missingId;
      }

      id = R.id.pdc_how_to_play_header;
      TextView pdcHowToPlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (pdcHowToPlayHeader == null) {
        break missingId;
      }

      id = R.id.pdc_rules_description;
      TextView pdcRulesDescription = ViewBindings.findChildViewById(rootView, id);
      if (pdcRulesDescription == null) {
        break missingId;
      }

      id = R.id.perfect_challenge_description;
      TextView perfectChallengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (perfectChallengeDescription == null) {
        break missingId;
      }

      id = R.id.perfect_challenge_header;
      TextView perfectChallengeHeader = ViewBindings.findChildViewById(rootView, id);
      if (perfectChallengeHeader == null) {
        break missingId;
      }

      id = R.id.play_sv;
      ScrollView playSv = ViewBindings.findChildViewById(rootView, id);
      if (playSv == null) {
        break missingId;
      }

      id = R.id.prizePicksBottomTV;
      TextView prizePicksBottomTV = ViewBindings.findChildViewById(rootView, id);
      if (prizePicksBottomTV == null) {
        break missingId;
      }

      id = R.id.spinner_perfect_draft_landing;
      // The Spinner is only located here; no adapter or selection is set during binding.
      Spinner spinnerPerfectDraftLanding = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPerfectDraftLanding == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_perfect_challenge_prize_desc;
      TextView tvPerfectChallengePrizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectChallengePrizeDesc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to LinearLayout only
      // here, so a root of another type throws ClassCastException after every child was checked.
      return new FragmentPerfectDraftLandingBinding((LinearLayout) rootView, icBack, icShare,
          leaderboardWebview, myDraftsWebview, pdcHowToPlayHeader, pdcRulesDescription,
          perfectChallengeDescription, perfectChallengeHeader, playSv, prizePicksBottomTV,
          spinnerPerfectDraftLanding, startButton, tabLayout, tvPerfectChallengePrizeDesc);
    }
    // Only reached by a break; getResourceName returns the package:type/name form of the id used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
