/*
 * Gathers twenty-one views of the activity_baseball_analysis layout under a LinearLayout root into
 * public final fields: three Spinners, three TextViews, thirteen LinearLayouts, a ScrollView and a
 * HorizontalScrollView. Either inflate overload builds the tree and passes it to bind. bind looks
 * up every id in a fixed order and constructs the object only when all twenty-one are present. The
 * first absent view ends the search with a NullPointerException that names its id, so a partly
 * filled binding is never returned.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityBaseballAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner analysisStarterSpinner;

  @NonNull
  public final Spinner analysisTotalSpinner;

  /**
   * Typed TextView rather than Button, as are buttonRosters and buttonStandings below.
   */
  @NonNull
  public final TextView buttonCategories;

  @NonNull
  public final TextView buttonRosters;

  @NonNull
  public final TextView buttonStandings;

  /**
   * Four LinearLayouts with the same type and similar names follow; a mix-up in their order at the
   * constructor call would still compile.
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
  public final LinearLayout linearLayoutStandings;

  @NonNull
  public final LinearLayout llCategoriesFilter;

  @NonNull
  public final LinearLayout llTopButtons;

  @NonNull
  public final LinearLayout rosterView;

  /**
   * This is a vertical ScrollView and scrollViewRosters a HorizontalScrollView, while
   * scrollViewStandings is a plain LinearLayout; the field type, not the name, decides which
   * scrolling methods are available.
   */
  @NonNull
  public final ScrollView scrollViewCategories;

  @NonNull
  public final HorizontalScrollView scrollViewRosters;

  /**
   * Typed LinearLayout despite its name, so it offers no scroll methods.
   */
  @NonNull
  public final LinearLayout scrollViewStandings;

  @NonNull
  public final Spinner standingsSpinner;

  @NonNull
  public final LinearLayout teamNameView;

  @NonNull
  public final LinearLayout underlineCategories;

  @NonNull
  public final LinearLayout underlineRosters;

  @NonNull
  public final LinearLayout underlineStandings;

  /**
   * Private and reached only from bind; with twenty-one positional parameters, thirteen of them
   * LinearLayout, the compiler cannot catch misordered arguments of the same type.
   */
  private ActivityBaseballAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner analysisStarterSpinner, @NonNull Spinner analysisTotalSpinner,
      @NonNull TextView buttonCategories, @NonNull TextView buttonRosters,
      @NonNull TextView buttonStandings, @NonNull LinearLayout linearLayoutCategoriesStartersAvg,
      @NonNull LinearLayout linearLayoutCategoriesStartersTot,
      @NonNull LinearLayout linearLayoutCategoriesTeamAvg,
      @NonNull LinearLayout linearLayoutCategoriesTeamTot,
      @NonNull LinearLayout linearLayoutStandings, @NonNull LinearLayout llCategoriesFilter,
      @NonNull LinearLayout llTopButtons, @NonNull LinearLayout rosterView,
      @NonNull ScrollView scrollViewCategories, @NonNull HorizontalScrollView scrollViewRosters,
      @NonNull LinearLayout scrollViewStandings, @NonNull Spinner standingsSpinner,
      @NonNull LinearLayout teamNameView, @NonNull LinearLayout underlineCategories,
      @NonNull LinearLayout underlineRosters, @NonNull LinearLayout underlineStandings) {
    this.rootView = rootView;
    this.analysisStarterSpinner = analysisStarterSpinner;
    this.analysisTotalSpinner = analysisTotalSpinner;
    this.buttonCategories = buttonCategories;
    this.buttonRosters = buttonRosters;
    this.buttonStandings = buttonStandings;
    this.linearLayoutCategoriesStartersAvg = linearLayoutCategoriesStartersAvg;
    this.linearLayoutCategoriesStartersTot = linearLayoutCategoriesStartersTot;
    this.linearLayoutCategoriesTeamAvg = linearLayoutCategoriesTeamAvg;
    this.linearLayoutCategoriesTeamTot = linearLayoutCategoriesTeamTot;
    this.linearLayoutStandings = linearLayoutStandings;
    this.llCategoriesFilter = llCategoriesFilter;
    this.llTopButtons = llTopButtons;
    this.rosterView = rosterView;
    this.scrollViewCategories = scrollViewCategories;
    this.scrollViewRosters = scrollViewRosters;
    this.scrollViewStandings = scrollViewStandings;
    this.standingsSpinner = standingsSpinner;
    this.teamNameView = teamNameView;
    this.underlineCategories = underlineCategories;
    this.underlineRosters = underlineRosters;
    this.underlineStandings = underlineStandings;
  }

  /**
   * The binding itself is not a View, so this root is what a caller displays or adds to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseballAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseballAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout parameters
    // while leaving the attach decision to the branch below.
    View root = inflater.inflate(R.layout.activity_baseball_analysis, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseballAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first of twenty-one lookups, made in the same order as the fields; a null here
      // skips every later check.
      id = R.id.analysis_starter_spinner;
      Spinner analysisStarterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (analysisStarterSpinner == null) {
        break missingId;
      }

      id = R.id.analysis_total_spinner;
      Spinner analysisTotalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (analysisTotalSpinner == null) {
        break missingId;
      }

      id = R.id.buttonCategories;
      TextView buttonCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategories == null) {
        break missingId;
      }

      id = R.id.buttonRosters;
      TextView buttonRosters = ViewBindings.findChildViewById(rootView, id);
      if (buttonRosters == null) {
        break missingId;
      }

      id = R.id.buttonStandings;
      TextView buttonStandings = ViewBindings.findChildViewById(rootView, id);
      if (buttonStandings == null) {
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

      id = R.id.linearLayoutStandings;
      LinearLayout linearLayoutStandings = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStandings == null) {
        break missingId;
      }

      id = R.id.llCategoriesFilter;
      LinearLayout llCategoriesFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesFilter == null) {
        break missingId;
      }

      id = R.id.llTopButtons;
      LinearLayout llTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (llTopButtons == null) {
        break missingId;
      }

      id = R.id.rosterView;
      LinearLayout rosterView = ViewBindings.findChildViewById(rootView, id);
      if (rosterView == null) {
        break missingId;
      }

      id = R.id.scrollViewCategories;
      ScrollView scrollViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCategories == null) {
        break missingId;
      }

      // The local's type must match the widget declared in the layout; a different class under
      // this id would throw ClassCastException at this assignment rather than yield null.
      id = R.id.scrollViewRosters;
      HorizontalScrollView scrollViewRosters = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRosters == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so this id must belong to a LinearLayout in the layout even
      // though its name suggests a scroll view.
      id = R.id.scrollViewStandings;
      LinearLayout scrollViewStandings = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewStandings == null) {
        break missingId;
      }

      id = R.id.standingsSpinner;
      Spinner standingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (standingsSpinner == null) {
        break missingId;
      }

      id = R.id.teamNameView;
      LinearLayout teamNameView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameView == null) {
        break missingId;
      }

      id = R.id.underlineCategories;
      LinearLayout underlineCategories = ViewBindings.findChildViewById(rootView, id);
      if (underlineCategories == null) {
        break missingId;
      }

      id = R.id.underlineRosters;
      LinearLayout underlineRosters = ViewBindings.findChildViewById(rootView, id);
      if (underlineRosters == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty-one views were found.
      id = R.id.underlineStandings;
      LinearLayout underlineStandings = ViewBindings.findChildViewById(rootView, id);
      if (underlineStandings == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the arguments must stay in the constructor's
      // parameter order, since most neighbours share a type.
      return new ActivityBaseballAnalysisBinding((LinearLayout) rootView, analysisStarterSpinner,
          analysisTotalSpinner, buttonCategories, buttonRosters, buttonStandings,
          linearLayoutCategoriesStartersAvg, linearLayoutCategoriesStartersTot,
          linearLayoutCategoriesTeamAvg, linearLayoutCategoriesTeamTot, linearLayoutStandings,
          llCategoriesFilter, llTopButtons, rosterView, scrollViewCategories, scrollViewRosters,
          scrollViewStandings, standingsSpinner, teamNameView, underlineCategories, underlineRosters,
          underlineStandings);
    }
    // id holds the value set by the lookup that failed: if only rosterView is absent, the twelve
    // lookups before it succeed and the message ends with id/rosterView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
