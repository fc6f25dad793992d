/*
 * Holds final references to the views of the analyzer_view layout, which has a RelativeLayout
 * root. inflate builds the view tree and hands its root to bind. bind searches for fourteen
 * required views in a fixed order, reuses the root itself as analyzerLayout and wraps the
 * standings subtree in a FragmentStandingsBinding. It constructs the binding only when every
 * lookup succeeds. Every field is final and set once in the private constructor, so callers keep
 * the binding and read fields instead of repeating findViewById.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class AnalyzerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout analysisGradeBackground;

  @NonNull
  public final TableLayout analysisRosterLayout;

  @NonNull
  public final LinearLayout analyzerBottomButtons;

  @NonNull
  public final RelativeLayout analyzerCover;

  /**
   * Same object as rootView: bind takes it from the root by cast, not from a child lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final RelativeLayout analyzerLayout;

  @NonNull
  public final Button btdDetailedAnalysis;

  @NonNull
  public final NestedScrollView gradeLayout;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView scoreText;

  /**
   * Binding for the subtree found under standings_fragment, produced by
   * FragmentStandingsBinding.bind while this class's bind runs.
   */
  @NonNull
  public final FragmentStandingsBinding standingsFragment;

  @NonNull
  public final LinearLayout strengthsLayout;

  @NonNull
  public final TextView strengthsText;

  @NonNull
  public final LinearLayout weaknessesLayout;

  @NonNull
  public final TextView weaknessesText;

  /**
   * Private, so in this code instances come only from bind, after every view has been found. The
   * argument order at that call must match this parameter order, since several neighbours share a
   * type and a swap would still compile.
   */
  private AnalyzerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout analysisGradeBackground, @NonNull TableLayout analysisRosterLayout,
      @NonNull LinearLayout analyzerBottomButtons, @NonNull RelativeLayout analyzerCover,
      @NonNull RelativeLayout analyzerLayout, @NonNull Button btdDetailedAnalysis,
      @NonNull NestedScrollView gradeLayout, @NonNull TextView gradeText,
      @NonNull LinearLayout linearLayout, @NonNull TextView scoreText,
      @NonNull FragmentStandingsBinding standingsFragment, @NonNull LinearLayout strengthsLayout,
      @NonNull TextView strengthsText, @NonNull LinearLayout weaknessesLayout,
      @NonNull TextView weaknessesText) {
    this.rootView = rootView;
    this.analysisGradeBackground = analysisGradeBackground;
    this.analysisRosterLayout = analysisRosterLayout;
    this.analyzerBottomButtons = analyzerBottomButtons;
    this.analyzerCover = analyzerCover;
    this.analyzerLayout = analyzerLayout;
    this.btdDetailedAnalysis = btdDetailedAnalysis;
    this.gradeLayout = gradeLayout;
    this.gradeText = gradeText;
    this.linearLayout = linearLayout;
    this.scoreText = scoreText;
    this.standingsFragment = standingsFragment;
    this.strengthsLayout = strengthsLayout;
    this.strengthsText = strengthsText;
    this.weaknessesLayout = weaknessesLayout;
    this.weaknessesText = weaknessesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters. Attaching happens separately,
    // which means attachToParent true needs a non-null parent because parent.addView is called on
    // it.
    View root = inflater.inflate(R.layout.analyzer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the checks stop at the first null. With both
   * gradeText and scoreText absent, only gradeText is reported and scoreText and every later view
   * are never searched.
   */
  @NonNull
  public static AnalyzerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      RelativeLayout analysisGradeBackground = ViewBindings.findChildViewById(rootView, R.id.analysis_grade_background);
      if (analysisGradeBackground == null) {
        id = R.id.analysis_grade_background;
        break missingId;
      }
      TableLayout analysisRosterLayout = ViewBindings.findChildViewById(rootView, R.id.analysisRosterLayout);
      if (analysisRosterLayout == null) {
        id = R.id.analysisRosterLayout;
        break missingId;
      }
      LinearLayout analyzerBottomButtons = ViewBindings.findChildViewById(rootView, R.id.analyzer_bottom_buttons);
      if (analyzerBottomButtons == null) {
        id = R.id.analyzer_bottom_buttons;
        break missingId;
      }
      RelativeLayout analyzerCover = ViewBindings.findChildViewById(rootView, R.id.analyzer_cover);
      if (analyzerCover == null) {
        id = R.id.analyzer_cover;
        break missingId;
      }
      // The root is cast rather than searched, so a root that is not a RelativeLayout fails here
      // with ClassCastException before any NullPointerException for later views.
      RelativeLayout analyzerLayout = (RelativeLayout) rootView;
      Button btdDetailedAnalysis = ViewBindings.findChildViewById(rootView, R.id.btdDetailedAnalysis);
      if (btdDetailedAnalysis == null) {
        id = R.id.btdDetailedAnalysis;
        break missingId;
      }
      NestedScrollView gradeLayout = ViewBindings.findChildViewById(rootView, R.id.grade_layout);
      if (gradeLayout == null) {
        id = R.id.grade_layout;
        break missingId;
      }
      TextView gradeText = ViewBindings.findChildViewById(rootView, R.id.gradeText);
      if (gradeText == null) {
        id = R.id.gradeText;
        break missingId;
      }
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }
      TextView scoreText = ViewBindings.findChildViewById(rootView, R.id.scoreText);
      if (scoreText == null) {
        id = R.id.scoreText;
        break missingId;
      }
      // The standings subtree is fetched as a plain View because its own binding class, not this
      // one, resolves the views inside it.
      View standingsFragment = ViewBindings.findChildViewById(rootView, R.id.standings_fragment);
      if (standingsFragment == null) {
        id = R.id.standings_fragment;
        break missingId;
      }
      // Runs before strengthsLayout is searched, so anything this call throws surfaces ahead of
      // the remaining missing-view checks.
      FragmentStandingsBinding binding_standingsFragment = FragmentStandingsBinding.bind(standingsFragment);
      LinearLayout strengthsLayout = ViewBindings.findChildViewById(rootView, R.id.strengthsLayout);
      if (strengthsLayout == null) {
        id = R.id.strengthsLayout;
        break missingId;
      }
      TextView strengthsText = ViewBindings.findChildViewById(rootView, R.id.strengthsText);
      if (strengthsText == null) {
        id = R.id.strengthsText;
        break missingId;
      }
      LinearLayout weaknessesLayout = ViewBindings.findChildViewById(rootView, R.id.weaknessesLayout);
      if (weaknessesLayout == null) {
        id = R.id.weaknessesLayout;
        break missingId;
      }
      TextView weaknessesText = ViewBindings.findChildViewById(rootView, R.id.weaknessesText);
      if (weaknessesText == null) {
        id = R.id.weaknessesText;
        break missingId;
      }
      // The root is cast again here, so rootView and analyzerLayout end up as the same
      // RelativeLayout instance.
      return new AnalyzerViewBinding((RelativeLayout) rootView, analysisGradeBackground,
          analysisRosterLayout, analyzerBottomButtons, analyzerCover, analyzerLayout,
          btdDetailedAnalysis, gradeLayout, gradeText, linearLayout, scoreText,
          binding_standingsFragment, strengthsLayout, strengthsText, weaknessesLayout,
          weaknessesText);
    }
    // Reached only through a break, with id holding the first absent view. A missing scoreText,
    // for example, yields the message text followed by a name of the form package:id/scoreText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
