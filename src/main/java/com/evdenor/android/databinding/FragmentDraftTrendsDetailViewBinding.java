/*
 * Collects typed references to the views of the draft trends detail layout: a LinearLayout root
 * containing score and rank text, two bar charts, card and icon views, and count rows. inflate
 * builds the tree and delegates to bind. bind looks up thirty children by ID, in alphabetical
 * order of their field names, and passes them to the private constructor, and any absent view
 * aborts the whole binding. The fields are final and set once, so each binding describes exactly
 * one inflated tree and holds no other state.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentDraftTrendsDetailViewBinding implements ViewBinding {
  /**
   * The root as the layout inflated it. getRoot returns it typed as LinearLayout, so callers
   * attaching it elsewhere need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageDraftScore;

  @NonNull
  public final TextView averageGradeHeader;

  @NonNull
  public final CardView averageGradeLayout;

  @NonNull
  public final TextView averageRankDifference;

  @NonNull
  public final TextView averageRankHeader;

  @NonNull
  public final ImageView averageRankIv;

  @NonNull
  public final TextView averageRankScore;

  @NonNull
  public final TextView averageScoreDifference;

  /**
   * Chart views from the charting library. This class only stores them and sets no chart data or
   * styling.
   */
  @NonNull
  public final BarChart barCharts;

  @NonNull
  public final BarChart barRankCharts;

  @NonNull
  public final CardView draftDiffCv;

  @NonNull
  public final CardView draftDiffRankCv;

  @NonNull
  public final TextView draftTrendHigh;

  @NonNull
  public final TextView draftTrendHighRank;

  @NonNull
  public final TextView draftTrendLow;

  @NonNull
  public final TextView draftTrendLowRank;

  @NonNull
  public final RelativeLayout gradeBackground;

  @NonNull
  public final TextView gradeText;

  /**
   * Each count row (drafts, win rate, wins) has three parts bound separately: an icon, its
   * LinearLayout container and a text view, looked up in that order.
   */
  @NonNull
  public final ImageView numberOfDraftsIv;

  @NonNull
  public final LinearLayout numberOfDraftsLayout;

  @NonNull
  public final TextView numberOfDraftsTv;

  @NonNull
  public final ImageView numberOfWinRateIv;

  @NonNull
  public final LinearLayout numberOfWinRateLayout;

  @NonNull
  public final TextView numberOfWinRateTv;

  @NonNull
  public final ImageView numberOfWinsIv;

  @NonNull
  public final LinearLayout numberOfWinsLayout;

  @NonNull
  public final TextView numberOfWinsTv;

  /**
   * Unlike the root of the player-row binding, this ConstraintLayout is a child found by ID and is
   * distinct from rootView, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView trendIv;

  @NonNull
  public final ImageView trendRankIv;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Many share the TextView
   * or ImageView type, so swapping two arguments would still compile but wire a field to the wrong
   * view.
   */
  private FragmentDraftTrendsDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageDraftScore, @NonNull TextView averageGradeHeader,
      @NonNull CardView averageGradeLayout, @NonNull TextView averageRankDifference,
      @NonNull TextView averageRankHeader, @NonNull ImageView averageRankIv,
      @NonNull TextView averageRankScore, @NonNull TextView averageScoreDifference,
      @NonNull BarChart barCharts, @NonNull BarChart barRankCharts,
      @NonNull CardView draftDiffCv, @NonNull CardView draftDiffRankCv,
      @NonNull TextView draftTrendHigh, @NonNull TextView draftTrendHighRank,
      @NonNull TextView draftTrendLow, @NonNull TextView draftTrendLowRank,
      @NonNull RelativeLayout gradeBackground, @NonNull TextView gradeText,
      @NonNull ImageView numberOfDraftsIv, @NonNull LinearLayout numberOfDraftsLayout,
      @NonNull TextView numberOfDraftsTv, @NonNull ImageView numberOfWinRateIv,
      @NonNull LinearLayout numberOfWinRateLayout, @NonNull TextView numberOfWinRateTv,
      @NonNull ImageView numberOfWinsIv, @NonNull LinearLayout numberOfWinsLayout,
      @NonNull TextView numberOfWinsTv, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView trendIv, @NonNull ImageView trendRankIv) {
    this.rootView = rootView;
    this.averageDraftScore = averageDraftScore;
    this.averageGradeHeader = averageGradeHeader;
    this.averageGradeLayout = averageGradeLayout;
    this.averageRankDifference = averageRankDifference;
    this.averageRankHeader = averageRankHeader;
    this.averageRankIv = averageRankIv;
    this.averageRankScore = averageRankScore;
    this.averageScoreDifference = averageScoreDifference;
    this.barCharts = barCharts;
    this.barRankCharts = barRankCharts;
    this.draftDiffCv = draftDiffCv;
    this.draftDiffRankCv = draftDiffRankCv;
    this.draftTrendHigh = draftTrendHigh;
    this.draftTrendHighRank = draftTrendHighRank;
    this.draftTrendLow = draftTrendLow;
    this.draftTrendLowRank = draftTrendLowRank;
    this.gradeBackground = gradeBackground;
    this.gradeText = gradeText;
    this.numberOfDraftsIv = numberOfDraftsIv;
    this.numberOfDraftsLayout = numberOfDraftsLayout;
    this.numberOfDraftsTv = numberOfDraftsTv;
    this.numberOfWinRateIv = numberOfWinRateIv;
    this.numberOfWinRateLayout = numberOfWinRateLayout;
    this.numberOfWinRateTv = numberOfWinRateTv;
    this.numberOfWinsIv = numberOfWinsIv;
    this.numberOfWinsLayout = numberOfWinsLayout;
    this.numberOfWinsTv = numberOfWinsTv;
    this.rootLayout = rootLayout;
    this.trendIv = trendIv;
    this.trendRankIv = trendRankIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the same object the inflate overloads
    // created.
    return rootView;
  }

  @NonNull
  public static FragmentDraftTrendsDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree whose root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftTrendsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the root takes its layout parameters
    // from parent but stays detached until the explicit addView. A true flag therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_trends_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftTrendsDetailViewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break out of the block, it names the lookup
    // that failed.
    int id;
    // Each lookup below either yields a view or breaks to the code after this block. Only
    // completing all thirty lookups reaches the return inside it.
    missingId: {
      id = R.id.average_draft_score;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // ID is absent. A view with the ID but of another class throws ClassCastException at this
      // assignment rather than breaking out.
      TextView averageDraftScore = ViewBindings.findChildViewById(rootView, id);
      if (averageDraftScore == null) {
        break missingId;
      }

      id = R.id.average_grade_header;
      TextView averageGradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (averageGradeHeader == null) {
        break missingId;
      }

      id = R.id.average_grade_layout;
      CardView averageGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageGradeLayout == null) {
        break missingId;
      }

      id = R.id.average_rank_difference;
      TextView averageRankDifference = ViewBindings.findChildViewById(rootView, id);
      if (averageRankDifference == null) {
        break missingId;
      }

      id = R.id.average_rank_header;
      TextView averageRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (averageRankHeader == null) {
        break missingId;
      }

      id = R.id.average_rank_iv;
      ImageView averageRankIv = ViewBindings.findChildViewById(rootView, id);
      if (averageRankIv == null) {
        break missingId;
      }

      id = R.id.average_rank_score;
      TextView averageRankScore = ViewBindings.findChildViewById(rootView, id);
      if (averageRankScore == null) {
        break missingId;
      }

      id = R.id.average_score_difference;
      TextView averageScoreDifference = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreDifference == null) {
        break missingId;
      }

      id = R.id.bar_charts;
      // Both chart lookups expect BarChart specifically, so a different chart class under these
      // IDs ends binding with ClassCastException.
      BarChart barCharts = ViewBindings.findChildViewById(rootView, id);
      if (barCharts == null) {
        break missingId;
      }

      id = R.id.bar_rank_charts;
      BarChart barRankCharts = ViewBindings.findChildViewById(rootView, id);
      if (barRankCharts == null) {
        break missingId;
      }

      id = R.id.draft_diff_cv;
      CardView draftDiffCv = ViewBindings.findChildViewById(rootView, id);
      if (draftDiffCv == null) {
        break missingId;
      }

      id = R.id.draft_diff_rank_cv;
      CardView draftDiffRankCv = ViewBindings.findChildViewById(rootView, id);
      if (draftDiffRankCv == null) {
        break missingId;
      }

      id = R.id.draft_trend_high;
      TextView draftTrendHigh = ViewBindings.findChildViewById(rootView, id);
      if (draftTrendHigh == null) {
        break missingId;
      }

      id = R.id.draft_trend_high_rank;
      TextView draftTrendHighRank = ViewBindings.findChildViewById(rootView, id);
      if (draftTrendHighRank == null) {
        break missingId;
      }

      id = R.id.draft_trend_low;
      TextView draftTrendLow = ViewBindings.findChildViewById(rootView, id);
      if (draftTrendLow == null) {
        break missingId;
      }

      id = R.id.draft_trend_low_rank;
      TextView draftTrendLowRank = ViewBindings.findChildViewById(rootView, id);
      if (draftTrendLowRank == null) {
        break missingId;
      }

      id = R.id.grade_background;
      RelativeLayout gradeBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradeBackground == null) {
        break missingId;
      }

      id = R.id.grade_text;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.number_of_drafts_iv;
      ImageView numberOfDraftsIv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDraftsIv == null) {
        break missingId;
      }

      id = R.id.number_of_drafts_layout;
      LinearLayout numberOfDraftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDraftsLayout == null) {
        break missingId;
      }

      id = R.id.number_of_drafts_tv;
      TextView numberOfDraftsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDraftsTv == null) {
        break missingId;
      }

      id = R.id.number_of_win_rate_iv;
      ImageView numberOfWinRateIv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWinRateIv == null) {
        break missingId;
      }

      id = R.id.number_of_win_rate_layout;
      LinearLayout numberOfWinRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWinRateLayout == null) {
        break missingId;
      }

      id = R.id.number_of_win_rate_tv;
      TextView numberOfWinRateTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWinRateTv == null) {
        break missingId;
      }

      id = R.id.number_of_wins_iv;
      ImageView numberOfWinsIv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWinsIv == null) {
        break missingId;
      }

      id = R.id.number_of_wins_layout;
      LinearLayout numberOfWinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWinsLayout == null) {
        break missingId;
      }

      id = R.id.number_of_wins_tv;
      TextView numberOfWinsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWinsTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // Looked up by ID like the other children, so root_layout must sit inside the LinearLayout
      // root rather than be the root itself.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.trend_iv;
      ImageView trendIv = ViewBindings.findChildViewById(rootView, id);
      if (trendIv == null) {
        break missingId;
      }

      id = R.id.trend_rank_iv;
      ImageView trendRankIv = ViewBindings.findChildViewById(rootView, id);
      if (trendRankIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // therefore throws ClassCastException only when all thirty children were found; otherwise
      // the missing-view exception comes first.
      return new FragmentDraftTrendsDetailViewBinding((LinearLayout) rootView, averageDraftScore,
          averageGradeHeader, averageGradeLayout, averageRankDifference, averageRankHeader,
          averageRankIv, averageRankScore, averageScoreDifference, barCharts, barRankCharts,
          draftDiffCv, draftDiffRankCv, draftTrendHigh, draftTrendHighRank, draftTrendLow,
          draftTrendLowRank, gradeBackground, gradeText, numberOfDraftsIv, numberOfDraftsLayout,
          numberOfDraftsTv, numberOfWinRateIv, numberOfWinRateLayout, numberOfWinRateTv,
          numberOfWinsIv, numberOfWinsLayout, numberOfWinsTv, rootLayout, trendIv, trendRankIv);
    }
    // Worked case: if only number_of_wins_tv and trend_iv are missing, lookups succeed through
    // number_of_wins_layout, id holds R.id.number_of_wins_tv, and the message names that ID in
    // package:id/entry form. trend_iv is never checked, so supplying one missing view can reveal
    // the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
