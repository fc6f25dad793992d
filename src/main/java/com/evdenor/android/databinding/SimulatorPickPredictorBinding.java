/*
 * Inflates or wraps the pick predictor layout and exposes its root LinearLayout and seven views,
 * including a RecyclerView and an FPHorizontalScrollView. The inflate overloads lead into bind,
 * which looks up all seven children by id in a fixed order. The binding is created only when every
 * lookup succeeds; otherwise an exception names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;

public final class SimulatorPickPredictorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id draft_log_no_players, the same id SimulatorDraftLogBinding uses for its own
   * text view.
   */
  @NonNull
  public final TextView draftLogNoPlayers;

  @NonNull
  public final RecyclerView pickPredictorRv;

  @NonNull
  public final RelativeLayout ppPositionListArrow;

  @NonNull
  public final RelativeLayout ppPositionListLayout;

  @NonNull
  public final LinearLayout ppPositionLl;

  @NonNull
  public final ImageView ppPositionRightArrow;

  /**
   * Typed as the project's FPHorizontalScrollView, so the layout must declare that class for this
   * id.
   */
  @NonNull
  public final FPHorizontalScrollView ppPositionsScrollView;

  private SimulatorPickPredictorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView draftLogNoPlayers, @NonNull RecyclerView pickPredictorRv,
      @NonNull RelativeLayout ppPositionListArrow, @NonNull RelativeLayout ppPositionListLayout,
      @NonNull LinearLayout ppPositionLl, @NonNull ImageView ppPositionRightArrow,
      @NonNull FPHorizontalScrollView ppPositionsScrollView) {
    this.rootView = rootView;
    this.draftLogNoPlayers = draftLogNoPlayers;
    this.pickPredictorRv = pickPredictorRv;
    this.ppPositionListArrow = ppPositionListArrow;
    this.ppPositionListLayout = ppPositionListLayout;
    this.ppPositionLl = ppPositionLl;
    this.ppPositionRightArrow = ppPositionRightArrow;
    this.ppPositionsScrollView = ppPositionsScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorPickPredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorPickPredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params during inflation, and the view is added by hand only when
    // asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.simulator_pick_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorPickPredictorBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // id is written before each lookup, so a break leaves the first missing one. If the four
    // lookups before pp_position_right_arrow succeed and that one fails, the error names
    // pp_position_right_arrow and pp_positions_scroll_view is not checked.
    missingId: {
      id = R.id.draft_log_no_players;
      TextView draftLogNoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (draftLogNoPlayers == null) {
        break missingId;
      }

      id = R.id.pick_predictor_rv;
      RecyclerView pickPredictorRv = ViewBindings.findChildViewById(rootView, id);
      if (pickPredictorRv == null) {
        break missingId;
      }

      id = R.id.pp_position_list_arrow;
      RelativeLayout ppPositionListArrow = ViewBindings.findChildViewById(rootView, id);
      if (ppPositionListArrow == null) {
        break missingId;
      }

      id = R.id.pp_position_list_layout;
      RelativeLayout ppPositionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppPositionListLayout == null) {
        break missingId;
      }

      id = R.id.pp_position_ll;
      LinearLayout ppPositionLl = ViewBindings.findChildViewById(rootView, id);
      if (ppPositionLl == null) {
        break missingId;
      }

      id = R.id.pp_position_right_arrow;
      ImageView ppPositionRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ppPositionRightArrow == null) {
        break missingId;
      }

      id = R.id.pp_positions_scroll_view;
      // The lookup's generic result is assigned to FPHorizontalScrollView, so a view of another
      // class under this id throws ClassCastException rather than returning null.
      FPHorizontalScrollView ppPositionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ppPositionsScrollView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all seven lookups pass.
      return new SimulatorPickPredictorBinding((LinearLayout) rootView, draftLogNoPlayers,
          pickPredictorRv, ppPositionListArrow, ppPositionListLayout, ppPositionLl,
          ppPositionRightArrow, ppPositionsScrollView);
    }
    // The id from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
