/*
 * Inflates or wraps the rankings layout and exposes its root DisallowInterceptView and ten views:
 * two spinners, two scroll views, two arrow images, two linear layouts, a RecyclerView and a text
 * view. The inflate overloads lead into bind, which looks up all ten children by id in declaration
 * order. The binding is constructed only after every lookup succeeds; otherwise the first missing
 * id is reported by name and the remaining lookups are skipped.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.simulator.DisallowInterceptView;
import com.evdenor.android.ui.FPHorizontalScrollView;

public final class SimulatorRankingsBinding implements ViewBinding {
  /**
   * Typed as the project's DisallowInterceptView, so the layout's root element must be that class
   * for bind's cast to pass.
   */
  @NonNull
  private final DisallowInterceptView rootView;

  @NonNull
  public final Spinner cheatSheetSpinner;

  /**
   * This field and positionsRankingsSv are both FPHorizontalScrollView, found under different ids.
   */
  @NonNull
  public final FPHorizontalScrollView filtersRankingsSv;

  @NonNull
  public final ImageView ivCheatsheetSpinnerArrow;

  @NonNull
  public final ImageView ivRankingTypeSpinnerArrow;

  @NonNull
  public final LinearLayout llFiltersRankings;

  @NonNull
  public final LinearLayout positionRankingsLl;

  @NonNull
  public final FPHorizontalScrollView positionsRankingsSv;

  @NonNull
  public final RecyclerView rankingsRv;

  @NonNull
  public final TextView showTakenTv;

  /**
   * The field keeps the spelling of its id, statRankingTypeSpinnner, so a renamed id in the layout
   * must be matched here.
   */
  @NonNull
  public final Spinner statRankingTypeSpinnner;

  private SimulatorRankingsBinding(@NonNull DisallowInterceptView rootView,
      @NonNull Spinner cheatSheetSpinner, @NonNull FPHorizontalScrollView filtersRankingsSv,
      @NonNull ImageView ivCheatsheetSpinnerArrow, @NonNull ImageView ivRankingTypeSpinnerArrow,
      @NonNull LinearLayout llFiltersRankings, @NonNull LinearLayout positionRankingsLl,
      @NonNull FPHorizontalScrollView positionsRankingsSv, @NonNull RecyclerView rankingsRv,
      @NonNull TextView showTakenTv, @NonNull Spinner statRankingTypeSpinnner) {
    this.rootView = rootView;
    this.cheatSheetSpinner = cheatSheetSpinner;
    this.filtersRankingsSv = filtersRankingsSv;
    this.ivCheatsheetSpinnerArrow = ivCheatsheetSpinnerArrow;
    this.ivRankingTypeSpinnerArrow = ivRankingTypeSpinnerArrow;
    this.llFiltersRankings = llFiltersRankings;
    this.positionRankingsLl = positionRankingsLl;
    this.positionsRankingsSv = positionsRankingsSv;
    this.rankingsRv = rankingsRv;
    this.showTakenTv = showTakenTv;
    this.statRankingTypeSpinnner = statRankingTypeSpinnner;
  }

  @Override
  @NonNull
  public DisallowInterceptView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the manual addView that follows needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simulator_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorRankingsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // id always holds the lookup in progress, so a break reports the first missing view. If the
    // first eight lookups succeed and showTaken_tv is missing, the error names showTaken_tv and
    // statRankingTypeSpinnner is never searched.
    missingId: {
      id = R.id.cheatSheetSpinner;
      Spinner cheatSheetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cheatSheetSpinner == null) {
        break missingId;
      }

      id = R.id.filters_rankings_sv;
      // The generic lookup is assigned to FPHorizontalScrollView, so a view of a different class
      // under this id throws ClassCastException instead of reaching the null check.
      FPHorizontalScrollView filtersRankingsSv = ViewBindings.findChildViewById(rootView, id);
      if (filtersRankingsSv == null) {
        break missingId;
      }

      id = R.id.iv_cheatsheet_spinner_arrow;
      ImageView ivCheatsheetSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCheatsheetSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.iv_ranking_type_spinner_arrow;
      ImageView ivRankingTypeSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingTypeSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.ll_filters_rankings;
      LinearLayout llFiltersRankings = ViewBindings.findChildViewById(rootView, id);
      if (llFiltersRankings == null) {
        break missingId;
      }

      id = R.id.position_rankings_ll;
      LinearLayout positionRankingsLl = ViewBindings.findChildViewById(rootView, id);
      if (positionRankingsLl == null) {
        break missingId;
      }

      id = R.id.positions_rankings_sv;
      FPHorizontalScrollView positionsRankingsSv = ViewBindings.findChildViewById(rootView, id);
      if (positionsRankingsSv == null) {
        break missingId;
      }

      id = R.id.rankings_rv;
      RecyclerView rankingsRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingsRv == null) {
        break missingId;
      }

      id = R.id.showTaken_tv;
      TextView showTakenTv = ViewBindings.findChildViewById(rootView, id);
      if (showTakenTv == null) {
        break missingId;
      }

      id = R.id.statRankingTypeSpinnner;
      Spinner statRankingTypeSpinnner = ViewBindings.findChildViewById(rootView, id);
      if (statRankingTypeSpinnner == null) {
        break missingId;
      }

      // The root is cast to DisallowInterceptView only here, after all ten children were found; a
      // root of another type throws ClassCastException.
      return new SimulatorRankingsBinding((DisallowInterceptView) rootView, cheatSheetSpinner,
          filtersRankingsSv, ivCheatsheetSpinnerArrow, ivRankingTypeSpinnerArrow, llFiltersRankings,
          positionRankingsLl, positionsRankingsSv, rankingsRv, showTakenTv, statRankingTypeSpinnner);
    }
    // getResourceName turns the failing id into a resource name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
