/*
 * Holds typed references to the views of the activity_football_analysis layout, so callers reach
 * them without looking each one up. A caller either uses an inflate method, which builds the
 * layout and passes its root to bind, or calls bind on a view tree already built from that layout.
 * bind looks up twenty-five child views by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when every lookup succeeds does it run the
 * private constructor, so no field of a returned instance is null.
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

public final class ActivityFootballAnalysisBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it is given to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCategories;

  @NonNull
  public final TextView buttonPickAnalysis;

  @NonNull
  public final TextView buttonRosters;

  @NonNull
  public final TextView buttonStandings;

  @NonNull
  public final LinearLayout linearLayoutPickAnalysis;

  @NonNull
  public final LinearLayout linearLayoutStandings;

  @NonNull
  public final LinearLayout llPickAnalysis;

  @NonNull
  public final LinearLayout llTopButtons;

  @NonNull
  public final LinearLayout rosterView;

  @NonNull
  public final ScrollView scrollViewCategories;

  @NonNull
  public final HorizontalScrollView scrollViewRosters;

  @NonNull
  public final LinearLayout scrollViewStandings;

  @NonNull
  public final Spinner spinnerPAbased;

  @NonNull
  public final Spinner spinnerPAorganize;

  @NonNull
  public final Spinner spinnerPAshow;

  @NonNull
  public final Spinner standingsSpinner;

  @NonNull
  public final TextView strengthTv;

  @NonNull
  public final LinearLayout summaryLl;

  @NonNull
  public final LinearLayout teamAnalysisLL;

  @NonNull
  public final LinearLayout teamNameView;

  @NonNull
  public final LinearLayout underlineAnalysis;

  @NonNull
  public final LinearLayout underlineCategories;

  @NonNull
  public final LinearLayout underlineRosters;

  @NonNull
  public final LinearLayout underlineStandings;

  @NonNull
  public final TextView weaknessTv;

  /**
   * Only bind calls this, and only after every lookup has found its view, so each argument is
   * non-null.
   */
  private ActivityFootballAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCategories, @NonNull TextView buttonPickAnalysis,
      @NonNull TextView buttonRosters, @NonNull TextView buttonStandings,
      @NonNull LinearLayout linearLayoutPickAnalysis, @NonNull LinearLayout linearLayoutStandings,
      @NonNull LinearLayout llPickAnalysis, @NonNull LinearLayout llTopButtons,
      @NonNull LinearLayout rosterView, @NonNull ScrollView scrollViewCategories,
      @NonNull HorizontalScrollView scrollViewRosters, @NonNull LinearLayout scrollViewStandings,
      @NonNull Spinner spinnerPAbased, @NonNull Spinner spinnerPAorganize,
      @NonNull Spinner spinnerPAshow, @NonNull Spinner standingsSpinner,
      @NonNull TextView strengthTv, @NonNull LinearLayout summaryLl,
      @NonNull LinearLayout teamAnalysisLL, @NonNull LinearLayout teamNameView,
      @NonNull LinearLayout underlineAnalysis, @NonNull LinearLayout underlineCategories,
      @NonNull LinearLayout underlineRosters, @NonNull LinearLayout underlineStandings,
      @NonNull TextView weaknessTv) {
    this.rootView = rootView;
    this.buttonCategories = buttonCategories;
    this.buttonPickAnalysis = buttonPickAnalysis;
    this.buttonRosters = buttonRosters;
    this.buttonStandings = buttonStandings;
    this.linearLayoutPickAnalysis = linearLayoutPickAnalysis;
    this.linearLayoutStandings = linearLayoutStandings;
    this.llPickAnalysis = llPickAnalysis;
    this.llTopButtons = llTopButtons;
    this.rosterView = rosterView;
    this.scrollViewCategories = scrollViewCategories;
    this.scrollViewRosters = scrollViewRosters;
    this.scrollViewStandings = scrollViewStandings;
    this.spinnerPAbased = spinnerPAbased;
    this.spinnerPAorganize = spinnerPAorganize;
    this.spinnerPAshow = spinnerPAshow;
    this.standingsSpinner = standingsSpinner;
    this.strengthTv = strengthTv;
    this.summaryLl = summaryLl;
    this.teamAnalysisLL = teamAnalysisLL;
    this.teamNameView = teamNameView;
    this.underlineAnalysis = underlineAnalysis;
    this.underlineCategories = underlineCategories;
    this.underlineRosters = underlineRosters;
    this.underlineStandings = underlineStandings;
    this.weaknessTv = weaknessTv;
  }

  /**
   * Returns the view handed to bind, which is the inflated layout root, not the parent passed to
   * inflate, even when attached.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller adds the returned root wherever it is shown.
   */
  @NonNull
  public static ActivityFootballAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation and, when attachToParent is true, is the
   * container the root is added to; attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityFootballAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new layout root rather than parent, which is what
    // bind needs; attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.activity_football_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing this throws, even after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree built from this layout; each child is looked up beneath it
   * by id, so binding a different tree fails at the first id it lacks.
   */
  @NonNull
  public static ActivityFootballAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Found views are locals of this block, so the return inside it is the only way out with a
    // binding; any break falls through to the throw with id still holding the id that failed. For
    // example, if buttonCategories and buttonPickAnalysis are found but buttonRosters is not, the
    // third check breaks with id set to R.id.buttonRosters and the message names that resource.
    missingId: {
      id = R.id.buttonCategories;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id, which the check after it turns into a break.
      TextView buttonCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategories == null) {
        break missingId;
      }

      id = R.id.buttonPickAnalysis;
      TextView buttonPickAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickAnalysis == null) {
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

      id = R.id.linearLayoutPickAnalysis;
      LinearLayout linearLayoutPickAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPickAnalysis == null) {
        break missingId;
      }

      id = R.id.linearLayoutStandings;
      LinearLayout linearLayoutStandings = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStandings == null) {
        break missingId;
      }

      id = R.id.llPickAnalysis;
      LinearLayout llPickAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llPickAnalysis == null) {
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

      id = R.id.scrollViewRosters;
      HorizontalScrollView scrollViewRosters = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRosters == null) {
        break missingId;
      }

      id = R.id.scrollViewStandings;
      LinearLayout scrollViewStandings = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewStandings == null) {
        break missingId;
      }

      id = R.id.spinnerPAbased;
      Spinner spinnerPAbased = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPAbased == null) {
        break missingId;
      }

      id = R.id.spinnerPAorganize;
      Spinner spinnerPAorganize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPAorganize == null) {
        break missingId;
      }

      id = R.id.spinnerPAshow;
      Spinner spinnerPAshow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPAshow == null) {
        break missingId;
      }

      id = R.id.standingsSpinner;
      Spinner standingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (standingsSpinner == null) {
        break missingId;
      }

      // This id and summary_ll and weakness_tv are written with underscores in the layout, while
      // their fields use camel case; the lookup uses the layout's form.
      id = R.id.strength_tv;
      TextView strengthTv = ViewBindings.findChildViewById(rootView, id);
      if (strengthTv == null) {
        break missingId;
      }

      id = R.id.summary_ll;
      LinearLayout summaryLl = ViewBindings.findChildViewById(rootView, id);
      if (summaryLl == null) {
        break missingId;
      }

      id = R.id.teamAnalysisLL;
      LinearLayout teamAnalysisLL = ViewBindings.findChildViewById(rootView, id);
      if (teamAnalysisLL == null) {
        break missingId;
      }

      id = R.id.teamNameView;
      LinearLayout teamNameView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameView == null) {
        break missingId;
      }

      id = R.id.underlineAnalysis;
      LinearLayout underlineAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (underlineAnalysis == null) {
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

      id = R.id.underlineStandings;
      LinearLayout underlineStandings = ViewBindings.findChildViewById(rootView, id);
      if (underlineStandings == null) {
        break missingId;
      }

      id = R.id.weakness_tv;
      TextView weaknessTv = ViewBindings.findChildViewById(rootView, id);
      if (weaknessTv == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityFootballAnalysisBinding((LinearLayout) rootView, buttonCategories,
          buttonPickAnalysis, buttonRosters, buttonStandings, linearLayoutPickAnalysis,
          linearLayoutStandings, llPickAnalysis, llTopButtons, rosterView, scrollViewCategories,
          scrollViewRosters, scrollViewStandings, spinnerPAbased, spinnerPAorganize, spinnerPAshow,
          standingsSpinner, strengthTv, summaryLl, teamAnalysisLL, teamNameView, underlineAnalysis,
          underlineCategories, underlineRosters, underlineStandings, weaknessTv);
    }
    // getResourceName gives the full package:type/entry form of the failed id, so the message
    // names exactly which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
