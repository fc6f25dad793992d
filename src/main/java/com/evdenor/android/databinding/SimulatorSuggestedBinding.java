/*
 * Binds the simulator_suggested layout by inflating it or taking an already inflated root, finding
 * eight required child views by id, and keeping them in public final fields beside the root, which
 * must be a DisallowInterceptView. Both inflate overloads end in bind, and the constructor is
 * private, so every instance comes out of the same lookup. A layout that lacks any of the ids
 * fails with a NullPointerException naming that id, rather than yielding a partly filled binding.
 * Nothing changes after construction.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.simulator.DisallowInterceptView;
import com.evdenor.android.ui.FPHorizontalScrollView;

public final class SimulatorSuggestedBinding implements ViewBinding {
  /**
   * The object passed to bind, after its cast; getRoot hands it out unchanged.
   */
  @NonNull
  private final DisallowInterceptView rootView;

  /**
   * Two fields share the FPHorizontalScrollView type but come from distinct ids,
   * filters_suggested_sv here and positions_suggested_sv below, so the types alone would not catch
   * the two ids being swapped in the layout.
   */
  @NonNull
  public final FPHorizontalScrollView filtersSuggestedSv;

  @NonNull
  public final ImageView ivStatTypeSpinnerArrow;

  @NonNull
  public final ImageView ivSuggestionTypeArrow;

  @NonNull
  public final LinearLayout positionSuggestedLl;

  @NonNull
  public final FPHorizontalScrollView positionsSuggestedSv;

  @NonNull
  public final Spinner statTypeSpinner;

  @NonNull
  public final RecyclerView suggestedRv;

  @NonNull
  public final Spinner suggestionTypeSpinner;

  private SimulatorSuggestedBinding(@NonNull DisallowInterceptView rootView,
      @NonNull FPHorizontalScrollView filtersSuggestedSv, @NonNull ImageView ivStatTypeSpinnerArrow,
      @NonNull ImageView ivSuggestionTypeArrow, @NonNull LinearLayout positionSuggestedLl,
      @NonNull FPHorizontalScrollView positionsSuggestedSv, @NonNull Spinner statTypeSpinner,
      @NonNull RecyclerView suggestedRv, @NonNull Spinner suggestionTypeSpinner) {
    this.rootView = rootView;
    this.filtersSuggestedSv = filtersSuggestedSv;
    this.ivStatTypeSpinnerArrow = ivStatTypeSpinnerArrow;
    this.ivSuggestionTypeArrow = ivSuggestionTypeArrow;
    this.positionSuggestedLl = positionSuggestedLl;
    this.positionsSuggestedSv = positionsSuggestedSv;
    this.statTypeSpinner = statTypeSpinner;
    this.suggestedRv = suggestedRv;
    this.suggestionTypeSpinner = suggestionTypeSpinner;
  }

  @Override
  @NonNull
  public DisallowInterceptView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorSuggestedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorSuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root and not the
    // parent, which is the view bind needs; a non-null parent is still used to build fitting
    // layout params.
    View root = inflater.inflate(R.layout.simulator_suggested, parent, false);
    // A true flag needs a non-null parent, since with null the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorSuggestedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so if both iv_stat_type_spinner_arrow
    // and suggested_rv are absent, only the first is reported; id always holds the last id tried.
    missingId: {
      id = R.id.filters_suggested_sv;
      FPHorizontalScrollView filtersSuggestedSv = ViewBindings.findChildViewById(rootView, id);
      if (filtersSuggestedSv == null) {
        break missingId;
      }

      id = R.id.iv_stat_type_spinner_arrow;
      ImageView ivStatTypeSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatTypeSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.iv_suggestion_type_arrow;
      ImageView ivSuggestionTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionTypeArrow == null) {
        break missingId;
      }

      id = R.id.position_suggested_ll;
      LinearLayout positionSuggestedLl = ViewBindings.findChildViewById(rootView, id);
      if (positionSuggestedLl == null) {
        break missingId;
      }

      id = R.id.positions_suggested_sv;
      FPHorizontalScrollView positionsSuggestedSv = ViewBindings.findChildViewById(rootView, id);
      if (positionsSuggestedSv == null) {
        break missingId;
      }

      id = R.id.statTypeSpinner;
      Spinner statTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statTypeSpinner == null) {
        break missingId;
      }

      id = R.id.suggested_rv;
      RecyclerView suggestedRv = ViewBindings.findChildViewById(rootView, id);
      if (suggestedRv == null) {
        break missingId;
      }

      id = R.id.suggestionTypeSpinner;
      Spinner suggestionTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTypeSpinner == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new SimulatorSuggestedBinding((DisallowInterceptView) rootView, filtersSuggestedSv,
          ivStatTypeSpinnerArrow, ivSuggestionTypeArrow, positionSuggestedLl, positionsSuggestedSv,
          statTypeSpinner, suggestedRv, suggestionTypeSpinner);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
