/*
 * Holds typed references to the views of the activity_manual_import_2 layout, so callers can use
 * them without doing their own id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds every required child by id in a fixed order and calls the private
 * constructor only when all of them are present. bind can also be called on a tree inflated
 * elsewhere. Every field is final and set once, so a binding either holds all nineteen child views
 * or is never created.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityManualImport2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. It is reachable only through getRoot, and every public field below
   * is a view found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read these fields directly. bind checked each one for null before construction, so
   * code that uses them needs no null checks.
   */
  @NonNull
  public final LinearLayout battingStatCategory1;

  @NonNull
  public final LinearLayout battingStatCategory2;

  @NonNull
  public final LinearLayout battingStatCategory3;

  @NonNull
  public final LinearLayout battingStatCategory4;

  @NonNull
  public final TextView eligibilityRules;

  @NonNull
  public final LinearLayout eligibilityRulesLayout;

  /**
   * keeperNo and keeperYes are two independent CheckBox views. Nothing in this binding links their
   * checked states.
   */
  @NonNull
  public final CheckBox keeperNo;

  @NonNull
  public final CheckBox keeperYes;

  @NonNull
  public final LinearLayout mlbStatsLayout;

  @NonNull
  public final LinearLayout nflScoringLayout;

  @NonNull
  public final LinearLayout pitchingStatCategory1;

  @NonNull
  public final LinearLayout pitchingStatCategory2;

  @NonNull
  public final LinearLayout pitchingStatCategory3;

  @NonNull
  public final LinearLayout pitchingStatCategory4;

  @NonNull
  public final LinearLayout rosterPositions1;

  @NonNull
  public final LinearLayout rosterPositions2;

  @NonNull
  public final LinearLayout rosterPositions3;

  @NonNull
  public final Spinner scoringSpinner;

  @NonNull
  public final Spinner universeSpinner;

  /**
   * The constructor is private, so only bind can create an instance, and every argument has
   * therefore already passed a null check. Parameters follow the field order.
   */
  private ActivityManualImport2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout battingStatCategory1, @NonNull LinearLayout battingStatCategory2,
      @NonNull LinearLayout battingStatCategory3, @NonNull LinearLayout battingStatCategory4,
      @NonNull TextView eligibilityRules, @NonNull LinearLayout eligibilityRulesLayout,
      @NonNull CheckBox keeperNo, @NonNull CheckBox keeperYes, @NonNull LinearLayout mlbStatsLayout,
      @NonNull LinearLayout nflScoringLayout, @NonNull LinearLayout pitchingStatCategory1,
      @NonNull LinearLayout pitchingStatCategory2, @NonNull LinearLayout pitchingStatCategory3,
      @NonNull LinearLayout pitchingStatCategory4, @NonNull LinearLayout rosterPositions1,
      @NonNull LinearLayout rosterPositions2, @NonNull LinearLayout rosterPositions3,
      @NonNull Spinner scoringSpinner, @NonNull Spinner universeSpinner) {
    this.rootView = rootView;
    this.battingStatCategory1 = battingStatCategory1;
    this.battingStatCategory2 = battingStatCategory2;
    this.battingStatCategory3 = battingStatCategory3;
    this.battingStatCategory4 = battingStatCategory4;
    this.eligibilityRules = eligibilityRules;
    this.eligibilityRulesLayout = eligibilityRulesLayout;
    this.keeperNo = keeperNo;
    this.keeperYes = keeperYes;
    this.mlbStatsLayout = mlbStatsLayout;
    this.nflScoringLayout = nflScoringLayout;
    this.pitchingStatCategory1 = pitchingStatCategory1;
    this.pitchingStatCategory2 = pitchingStatCategory2;
    this.pitchingStatCategory3 = pitchingStatCategory3;
    this.pitchingStatCategory4 = pitchingStatCategory4;
    this.rosterPositions1 = rosterPositions1;
    this.rosterPositions2 = rosterPositions2;
    this.rosterPositions3 = rosterPositions3;
    this.scoringSpinner = scoringSpinner;
    this.universeSpinner = universeSpinner;
  }

  /**
   * Returns the RelativeLayout that bind cast from the View it was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are derived from a parent and nothing is
   * attached.
   */
  @NonNull
  public static ActivityManualImport2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualImport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but attachToRoot is always false. This lets the parent
    // supply LayoutParams for the root while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_manual_import_2, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown only after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityManualImport2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. Control falls
    // through to the error path with id still holding the id that failed.
    missingId: {
      id = R.id.battingStatCategory1;
      // findChildViewById is generic, so its result is cast to LinearLayout at this assignment. A
      // view with this id but a different type throws ClassCastException instead of breaking out.
      LinearLayout battingStatCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (battingStatCategory1 == null) {
        break missingId;
      }

      id = R.id.battingStatCategory2;
      LinearLayout battingStatCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (battingStatCategory2 == null) {
        break missingId;
      }

      id = R.id.battingStatCategory3;
      LinearLayout battingStatCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (battingStatCategory3 == null) {
        break missingId;
      }

      id = R.id.battingStatCategory4;
      LinearLayout battingStatCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (battingStatCategory4 == null) {
        break missingId;
      }

      id = R.id.eligibilityRules;
      TextView eligibilityRules = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityRules == null) {
        break missingId;
      }

      id = R.id.eligibilityRulesLayout;
      LinearLayout eligibilityRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityRulesLayout == null) {
        break missingId;
      }

      // Lookup order decides which missing view is reported. For example, if keeperNo and
      // universeSpinner were both absent, id would hold R.id.keeperNo at the break, so only
      // keeperNo would appear in the message.
      id = R.id.keeperNo;
      CheckBox keeperNo = ViewBindings.findChildViewById(rootView, id);
      if (keeperNo == null) {
        break missingId;
      }

      id = R.id.keeperYes;
      CheckBox keeperYes = ViewBindings.findChildViewById(rootView, id);
      if (keeperYes == null) {
        break missingId;
      }

      id = R.id.mlbStatsLayout;
      LinearLayout mlbStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mlbStatsLayout == null) {
        break missingId;
      }

      id = R.id.nflScoringLayout;
      LinearLayout nflScoringLayout = ViewBindings.findChildViewById(rootView, id);
      if (nflScoringLayout == null) {
        break missingId;
      }

      id = R.id.pitchingStatCategory1;
      LinearLayout pitchingStatCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (pitchingStatCategory1 == null) {
        break missingId;
      }

      id = R.id.pitchingStatCategory2;
      LinearLayout pitchingStatCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (pitchingStatCategory2 == null) {
        break missingId;
      }

      id = R.id.pitchingStatCategory3;
      LinearLayout pitchingStatCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (pitchingStatCategory3 == null) {
        break missingId;
      }

      id = R.id.pitchingStatCategory4;
      LinearLayout pitchingStatCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (pitchingStatCategory4 == null) {
        break missingId;
      }

      id = R.id.rosterPositions1;
      LinearLayout rosterPositions1 = ViewBindings.findChildViewById(rootView, id);
      if (rosterPositions1 == null) {
        break missingId;
      }

      id = R.id.rosterPositions2;
      LinearLayout rosterPositions2 = ViewBindings.findChildViewById(rootView, id);
      if (rosterPositions2 == null) {
        break missingId;
      }

      id = R.id.rosterPositions3;
      LinearLayout rosterPositions3 = ViewBindings.findChildViewById(rootView, id);
      if (rosterPositions3 == null) {
        break missingId;
      }

      id = R.id.scoringSpinner;
      Spinner scoringSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scoringSpinner == null) {
        break missingId;
      }

      id = R.id.universeSpinner;
      Spinner universeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (universeSpinner == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException, even when every child was found.
      return new ActivityManualImport2Binding((RelativeLayout) rootView, battingStatCategory1,
          battingStatCategory2, battingStatCategory3, battingStatCategory4, eligibilityRules,
          eligibilityRulesLayout, keeperNo, keeperYes, mlbStatsLayout, nflScoringLayout,
          pitchingStatCategory1, pitchingStatCategory2, pitchingStatCategory3,
          pitchingStatCategory4, rosterPositions1, rosterPositions2, rosterPositions3,
          scoringSpinner, universeSpinner);
    }
    // getResourceName turns the numeric id back into its package:type/entry resource name, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
