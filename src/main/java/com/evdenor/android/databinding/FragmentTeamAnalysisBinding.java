/*
 * Binds the views of the fragment_team_analysis layout to typed final fields, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which builds the layout
 * from resources and hands its root to bind, or by calling bind directly on a root that is already
 * inflated. bind looks up eight required children by id in a fixed order. It throws a
 * NullPointerException naming the first child it cannot find. On success the private constructor
 * stores the root and each child, and none of these references change afterwards.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentTeamAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id analysis_starter_spinner. Like every public field here, it is non-null once an
   * instance exists, because bind will not construct one while any child is missing.
   */
  @NonNull
  public final Spinner analysisStarterSpinner;

  @NonNull
  public final Spinner analysisTotalSpinner;

  /**
   * The four category layouts and llCategoriesFilter are held only as LinearLayout references.
   * This class adds no rows or listeners to them.
   */
  @NonNull
  public final LinearLayout linearLayoutCategoriesStartersAvg;

  @NonNull
  public final LinearLayout linearLayoutCategoriesStartersTot;

  @NonNull
  public final LinearLayout linearLayoutCategoriesTeamAvg;

  @NonNull
  public final LinearLayout linearLayoutCategoriesTeamTot;

  @NonNull
  public final LinearLayout llCategoriesFilter;

  @NonNull
  public final ScrollView scrollViewCategories;

  /**
   * Private, so bind is the only way to build an instance. The constructor copies each argument
   * into its field without checking it and relies on bind to pass only views it has found.
   */
  private FragmentTeamAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner analysisStarterSpinner, @NonNull Spinner analysisTotalSpinner,
      @NonNull LinearLayout linearLayoutCategoriesStartersAvg,
      @NonNull LinearLayout linearLayoutCategoriesStartersTot,
      @NonNull LinearLayout linearLayoutCategoriesTeamAvg,
      @NonNull LinearLayout linearLayoutCategoriesTeamTot,
      @NonNull LinearLayout llCategoriesFilter, @NonNull ScrollView scrollViewCategories) {
    this.rootView = rootView;
    this.analysisStarterSpinner = analysisStarterSpinner;
    this.analysisTotalSpinner = analysisTotalSpinner;
    this.linearLayoutCategoriesStartersAvg = linearLayoutCategoriesStartersAvg;
    this.linearLayoutCategoriesStartersTot = linearLayoutCategoriesStartersTot;
    this.linearLayoutCategoriesTeamAvg = linearLayoutCategoriesTeamAvg;
    this.linearLayoutCategoriesTeamTot = linearLayoutCategoriesTeamTot;
    this.llCategoriesFilter = llCategoriesFilter;
    this.scrollViewCategories = scrollViewCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, which is the view bind needs. The parent is still passed so the root gets layout
    // parameters suited to it, and the root is attached by hand below only when requested.
    View root = inflater.inflate(R.layout.fragment_team_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.analysis_starter_spinner;
      // findChildViewById searches the root's descendants for this id and returns null when none
      // matches. That null triggers the break below, while id still holds the id being searched
      // for.
      Spinner analysisStarterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (analysisStarterSpinner == null) {
        break missingId;
      }

      id = R.id.analysis_total_spinner;
      Spinner analysisTotalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (analysisTotalSpinner == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesStartersAvg;
      LinearLayout linearLayoutCategoriesStartersAvg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesStartersAvg == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesStartersTot;
      LinearLayout linearLayoutCategoriesStartersTot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesStartersTot == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesTeamAvg;
      LinearLayout linearLayoutCategoriesTeamAvg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesTeamAvg == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesTeamTot;
      LinearLayout linearLayoutCategoriesTeamTot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesTeamTot == null) {
        break missingId;
      }

      id = R.id.llCategoriesFilter;
      LinearLayout llCategoriesFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesFilter == null) {
        break missingId;
      }

      id = R.id.scrollViewCategories;
      ScrollView scrollViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCategories == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so the constructor always receives a
      // complete set.
      return new FragmentTeamAnalysisBinding((RelativeLayout) rootView, analysisStarterSpinner,
          analysisTotalSpinner, linearLayoutCategoriesStartersAvg,
          linearLayoutCategoriesStartersTot, linearLayoutCategoriesTeamAvg,
          linearLayoutCategoriesTeamTot, llCategoriesFilter, scrollViewCategories);
    }
    // Turns the numeric id into its resource name so the message names the view. For example, a
    // missing analysis_total_spinner gives a message ending in
    // com.evdenor.android:id/analysis_total_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
