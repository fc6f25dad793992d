/*
 * Holds typed references to the views of the activity_my_rankings layout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds sixteen required children by id in a
 * fixed order and constructs the binding only when every one of them is present. Otherwise it
 * throws a NullPointerException that names the first missing id. Fields are final and set once in
 * the private constructor, and the root is exposed only through getRoot.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityMyRankingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * chooserListView is an androidx RecyclerView, not a platform ListView. A layout declaring
   * another type under this id fails the cast in bind.
   */
  @NonNull
  public final RecyclerView chooserListView;

  /**
   * createSheetEmptyBtn is bound as a RelativeLayout even though its name ends in Btn. Its type
   * comes from the assignment in bind, not from the name.
   */
  @NonNull
  public final RelativeLayout createSheetEmptyBtn;

  @NonNull
  public final LinearLayout createSheetLl;

  @NonNull
  public final LinearLayout eligibilityRulesLayout;

  @NonNull
  public final Spinner eligibilitySpinner;

  @NonNull
  public final TextView expertsTV;

  /**
   * leagueName, eligibilityRulesLayout, scoringSpinner and universeSpinner use the same R.id
   * constants as other layouts. The lookup is limited to this rootView, so it finds only the copy
   * in this tree.
   */
  @NonNull
  public final EditText leagueName;

  @NonNull
  public final RelativeLayout loadingRl;

  @NonNull
  public final TextView modifiedTv;

  @NonNull
  public final ScrollView newCheatSheetSV;

  @NonNull
  public final RelativeLayout noSheetRl;

  @NonNull
  public final LinearLayout scoringLayout;

  @NonNull
  public final Spinner scoringSpinner;

  @NonNull
  public final TextView scoringTypeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Spinner universeSpinner;

  /**
   * Private, so the all-present guarantee from bind cannot be bypassed. Parameters follow the
   * field order.
   */
  private ActivityMyRankingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chooserListView, @NonNull RelativeLayout createSheetEmptyBtn,
      @NonNull LinearLayout createSheetLl, @NonNull LinearLayout eligibilityRulesLayout,
      @NonNull Spinner eligibilitySpinner, @NonNull TextView expertsTV,
      @NonNull EditText leagueName, @NonNull RelativeLayout loadingRl,
      @NonNull TextView modifiedTv, @NonNull ScrollView newCheatSheetSV,
      @NonNull RelativeLayout noSheetRl, @NonNull LinearLayout scoringLayout,
      @NonNull Spinner scoringSpinner, @NonNull TextView scoringTypeTv, @NonNull TextView titleTv,
      @NonNull Spinner universeSpinner) {
    this.rootView = rootView;
    this.chooserListView = chooserListView;
    this.createSheetEmptyBtn = createSheetEmptyBtn;
    this.createSheetLl = createSheetLl;
    this.eligibilityRulesLayout = eligibilityRulesLayout;
    this.eligibilitySpinner = eligibilitySpinner;
    this.expertsTV = expertsTV;
    this.leagueName = leagueName;
    this.loadingRl = loadingRl;
    this.modifiedTv = modifiedTv;
    this.newCheatSheetSV = newCheatSheetSV;
    this.noSheetRl = noSheetRl;
    this.scoringLayout = scoringLayout;
    this.scoringSpinner = scoringSpinner;
    this.scoringTypeTv = scoringTypeTv;
    this.titleTv = titleTv;
    this.universeSpinner = universeSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps derive LayoutParams, but attachToRoot is always false, so only the addView
    // below can attach the root.
    View root = inflater.inflate(R.layout.activity_my_rankings, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after any addView has already run, so the root
    // can be left inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyRankingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A null from any lookup breaks out of this block, and id keeps the value of the failed
    // lookup. For example, if loading_rl and title_tv were both missing, only loading_rl would be
    // reported, because it is looked up first.
    missingId: {
      id = R.id.chooser_list_view;
      // The generic lookup casts to the declared variable type at assignment. A wrong view type
      // throws ClassCastException rather than breaking out.
      RecyclerView chooserListView = ViewBindings.findChildViewById(rootView, id);
      if (chooserListView == null) {
        break missingId;
      }

      id = R.id.create_sheet_empty_btn;
      RelativeLayout createSheetEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (createSheetEmptyBtn == null) {
        break missingId;
      }

      id = R.id.create_sheet_ll;
      LinearLayout createSheetLl = ViewBindings.findChildViewById(rootView, id);
      if (createSheetLl == null) {
        break missingId;
      }

      id = R.id.eligibilityRulesLayout;
      LinearLayout eligibilityRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityRulesLayout == null) {
        break missingId;
      }

      id = R.id.eligibilitySpinner;
      Spinner eligibilitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (eligibilitySpinner == null) {
        break missingId;
      }

      id = R.id.expertsTV;
      TextView expertsTV = ViewBindings.findChildViewById(rootView, id);
      if (expertsTV == null) {
        break missingId;
      }

      id = R.id.leagueName;
      EditText leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.loading_rl;
      RelativeLayout loadingRl = ViewBindings.findChildViewById(rootView, id);
      if (loadingRl == null) {
        break missingId;
      }

      id = R.id.modified_tv;
      TextView modifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (modifiedTv == null) {
        break missingId;
      }

      id = R.id.newCheatSheetSV;
      ScrollView newCheatSheetSV = ViewBindings.findChildViewById(rootView, id);
      if (newCheatSheetSV == null) {
        break missingId;
      }

      id = R.id.no_sheet_rl;
      RelativeLayout noSheetRl = ViewBindings.findChildViewById(rootView, id);
      if (noSheetRl == null) {
        break missingId;
      }

      id = R.id.scoringLayout;
      LinearLayout scoringLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoringLayout == null) {
        break missingId;
      }

      id = R.id.scoringSpinner;
      Spinner scoringSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scoringSpinner == null) {
        break missingId;
      }

      id = R.id.scoring_type_tv;
      TextView scoringTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringTypeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.universeSpinner;
      Spinner universeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (universeSpinner == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must also be a RelativeLayout, or
      // this cast throws.
      return new ActivityMyRankingsBinding((RelativeLayout) rootView, chooserListView,
          createSheetEmptyBtn, createSheetLl, eligibilityRulesLayout, eligibilitySpinner, expertsTV,
          leagueName, loadingRl, modifiedTv, newCheatSheetSV, noSheetRl, scoringLayout,
          scoringSpinner, scoringTypeTv, titleTv, universeSpinner);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
