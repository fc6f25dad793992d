/*
 * Wraps the views of the simulator_rankings_row layout in typed public fields, so callers can
 * reach each row widget without repeated findViewById calls. Instances come only from bind, either
 * called directly on an existing view or through the two inflate overloads, which inflate the
 * layout and then pass its root to bind. bind resolves twenty child ids in a fixed order and stops
 * with a NullPointerException naming the first id it cannot find, so a returned binding has every
 * field set. The root must be a ConstraintLayout, and it is exposed through both getRoot and
 * llSimulatorRankingsRootLayout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;

public final class SimulatorRankingsRowBinding implements ViewBinding {
  /**
   * Layout root handed to bind; it is private, returned by getRoot, and the same instance as
   * llSimulatorRankingsRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSimulatorRankingsDraftButton;

  @NonNull
  public final ConstraintLayout clRankingsRowUnderlyingView;

  @NonNull
  public final ConstraintLayout clSimulatorRankingsRow;

  @NonNull
  public final CardView cvSimulatorRankingsPlayerTag;

  @NonNull
  public final ImageView ivSimulatorRankingsLockView;

  @NonNull
  public final ImageView ivSimulatorRankingsPlayerImage;

  @NonNull
  public final ImageView ivSimulatorRankingsRowUnderlyingQueue;

  @NonNull
  public final ImageView ivSimulatorRankingsRowUnderlyingSuggested;

  @NonNull
  public final LinearLayout llPlayerTagSimulatorRankings;

  @NonNull
  public final LinearLayout llSimulatorRankingsRankingStat;

  /**
   * Not filled by an id lookup: bind casts rootView itself into this field, so it refers to the
   * same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout llSimulatorRankingsRootLayout;

  /**
   * Project scroll view type; the lookup result is cast to it on assignment, so the layout must
   * declare this class (or a subclass) under sv_simulator_rankings_row_rankings.
   */
  @NonNull
  public final FPHorizontalScrollView svSimulatorRankingsRowRankings;

  @NonNull
  public final TextView tvSimulatorRankingsPickPredictor;

  @NonNull
  public final TextView tvSimulatorRankingsPlayerInfo;

  @NonNull
  public final TextView tvSimulatorRankingsPlayerInfoPosition;

  @NonNull
  public final TextView tvSimulatorRankingsPlayerName;

  @NonNull
  public final TextView tvSimulatorRankingsPlayerPosTag;

  @NonNull
  public final TextView tvSimulatorRankingsPlayerTag;

  @NonNull
  public final TextView tvSimulatorRankingsPlayersNews;

  @NonNull
  public final TextView tvSimulatorRankingsRanking;

  @NonNull
  public final View vSimulatorRankingsDivider;

  /**
   * Private so that only bind creates bindings; it just stores references bind has already
   * null-checked, so no field is null for the life of the object.
   */
  private SimulatorRankingsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSimulatorRankingsDraftButton,
      @NonNull ConstraintLayout clRankingsRowUnderlyingView,
      @NonNull ConstraintLayout clSimulatorRankingsRow,
      @NonNull CardView cvSimulatorRankingsPlayerTag,
      @NonNull ImageView ivSimulatorRankingsLockView,
      @NonNull ImageView ivSimulatorRankingsPlayerImage,
      @NonNull ImageView ivSimulatorRankingsRowUnderlyingQueue,
      @NonNull ImageView ivSimulatorRankingsRowUnderlyingSuggested,
      @NonNull LinearLayout llPlayerTagSimulatorRankings,
      @NonNull LinearLayout llSimulatorRankingsRankingStat,
      @NonNull ConstraintLayout llSimulatorRankingsRootLayout,
      @NonNull FPHorizontalScrollView svSimulatorRankingsRowRankings,
      @NonNull TextView tvSimulatorRankingsPickPredictor,
      @NonNull TextView tvSimulatorRankingsPlayerInfo,
      @NonNull TextView tvSimulatorRankingsPlayerInfoPosition,
      @NonNull TextView tvSimulatorRankingsPlayerName,
      @NonNull TextView tvSimulatorRankingsPlayerPosTag,
      @NonNull TextView tvSimulatorRankingsPlayerTag,
      @NonNull TextView tvSimulatorRankingsPlayersNews,
      @NonNull TextView tvSimulatorRankingsRanking, @NonNull View vSimulatorRankingsDivider) {
    this.rootView = rootView;
    this.btnSimulatorRankingsDraftButton = btnSimulatorRankingsDraftButton;
    this.clRankingsRowUnderlyingView = clRankingsRowUnderlyingView;
    this.clSimulatorRankingsRow = clSimulatorRankingsRow;
    this.cvSimulatorRankingsPlayerTag = cvSimulatorRankingsPlayerTag;
    this.ivSimulatorRankingsLockView = ivSimulatorRankingsLockView;
    this.ivSimulatorRankingsPlayerImage = ivSimulatorRankingsPlayerImage;
    this.ivSimulatorRankingsRowUnderlyingQueue = ivSimulatorRankingsRowUnderlyingQueue;
    this.ivSimulatorRankingsRowUnderlyingSuggested = ivSimulatorRankingsRowUnderlyingSuggested;
    this.llPlayerTagSimulatorRankings = llPlayerTagSimulatorRankings;
    this.llSimulatorRankingsRankingStat = llSimulatorRankingsRankingStat;
    this.llSimulatorRankingsRootLayout = llSimulatorRankingsRootLayout;
    this.svSimulatorRankingsRowRankings = svSimulatorRankingsRowRankings;
    this.tvSimulatorRankingsPickPredictor = tvSimulatorRankingsPickPredictor;
    this.tvSimulatorRankingsPlayerInfo = tvSimulatorRankingsPlayerInfo;
    this.tvSimulatorRankingsPlayerInfoPosition = tvSimulatorRankingsPlayerInfoPosition;
    this.tvSimulatorRankingsPlayerName = tvSimulatorRankingsPlayerName;
    this.tvSimulatorRankingsPlayerPosTag = tvSimulatorRankingsPlayerPosTag;
    this.tvSimulatorRankingsPlayerTag = tvSimulatorRankingsPlayerTag;
    this.tvSimulatorRankingsPlayersNews = tvSimulatorRankingsPlayersNews;
    this.tvSimulatorRankingsRanking = tvSimulatorRankingsRanking;
    this.vSimulatorRankingsDivider = vSimulatorRankingsDivider;
  }

  /**
   * Returns the view that was passed to bind; when the binding came from inflate, this is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SimulatorRankingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorRankingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here and inflate returns the layout root rather than the parent; bind therefore
    // always receives the row root.
    View root = inflater.inflate(R.layout.simulator_rankings_row, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, and the first null result breaks out of
   * the labeled block with id still holding that id, so only the earliest missing view in this
   * order is reported. Example: if btn_simulator_rankings_draft_button and
   * cl_rankings_row_underlying_view resolve but cl_simulator_rankings_row does not, id is
   * R.id.cl_simulator_rankings_row at the break and the remaining seventeen ids are never
   * searched.
   */
  @NonNull
  public static SimulatorRankingsRowBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can read the last id tried.
    int id;
    missingId: {
      id = R.id.btn_simulator_rankings_draft_button;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to Button on assignment; a view of another class with this id raises
      // ClassCastException instead of reaching the null check.
      Button btnSimulatorRankingsDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulatorRankingsDraftButton == null) {
        break missingId;
      }

      id = R.id.cl_rankings_row_underlying_view;
      ConstraintLayout clRankingsRowUnderlyingView = ViewBindings.findChildViewById(rootView, id);
      if (clRankingsRowUnderlyingView == null) {
        break missingId;
      }

      id = R.id.cl_simulator_rankings_row;
      ConstraintLayout clSimulatorRankingsRow = ViewBindings.findChildViewById(rootView, id);
      if (clSimulatorRankingsRow == null) {
        break missingId;
      }

      // The id is used with the capital letter exactly as declared in the resources; changing its
      // case in the layout would make this lookup fail.
      id = R.id.cv_simulator_rankings_player_Tag;
      CardView cvSimulatorRankingsPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (cvSimulatorRankingsPlayerTag == null) {
        break missingId;
      }

      id = R.id.iv_simulator_rankings_lock_view;
      ImageView ivSimulatorRankingsLockView = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorRankingsLockView == null) {
        break missingId;
      }

      id = R.id.iv_simulator_rankings_player_image;
      ImageView ivSimulatorRankingsPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorRankingsPlayerImage == null) {
        break missingId;
      }

      id = R.id.iv_simulator_rankings_row_underlying_queue;
      ImageView ivSimulatorRankingsRowUnderlyingQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorRankingsRowUnderlyingQueue == null) {
        break missingId;
      }

      id = R.id.iv_simulator_rankings_row_underlying_suggested;
      ImageView ivSimulatorRankingsRowUnderlyingSuggested = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorRankingsRowUnderlyingSuggested == null) {
        break missingId;
      }

      id = R.id.ll_player_tag_simulator_rankings;
      LinearLayout llPlayerTagSimulatorRankings = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerTagSimulatorRankings == null) {
        break missingId;
      }

      id = R.id.ll_simulator_rankings_ranking_stat;
      LinearLayout llSimulatorRankingsRankingStat = ViewBindings.findChildViewById(rootView, id);
      if (llSimulatorRankingsRankingStat == null) {
        break missingId;
      }

      // The root is cast directly, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first ten lookups have passed and before the other ten
      // run.
      ConstraintLayout llSimulatorRankingsRootLayout = (ConstraintLayout) rootView;

      id = R.id.sv_simulator_rankings_row_rankings;
      FPHorizontalScrollView svSimulatorRankingsRowRankings = ViewBindings.findChildViewById(rootView, id);
      if (svSimulatorRankingsRowRankings == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_pick_predictor;
      TextView tvSimulatorRankingsPickPredictor = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsPickPredictor == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_player_info;
      TextView tvSimulatorRankingsPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_player_info_position;
      TextView tvSimulatorRankingsPlayerInfoPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsPlayerInfoPosition == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_player_name;
      TextView tvSimulatorRankingsPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_player_pos_tag;
      TextView tvSimulatorRankingsPlayerPosTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsPlayerPosTag == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_player_tag;
      TextView tvSimulatorRankingsPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsPlayerTag == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_players_news;
      TextView tvSimulatorRankingsPlayersNews = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsPlayersNews == null) {
        break missingId;
      }

      id = R.id.tv_simulator_rankings_ranking;
      TextView tvSimulatorRankingsRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorRankingsRanking == null) {
        break missingId;
      }

      id = R.id.v_simulator_rankings_divider;
      View vSimulatorRankingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSimulatorRankingsDivider == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is cast again for the private
      // root field, so that field and llSimulatorRankingsRootLayout hold one object.
      return new SimulatorRankingsRowBinding((ConstraintLayout) rootView,
          btnSimulatorRankingsDraftButton, clRankingsRowUnderlyingView, clSimulatorRankingsRow,
          cvSimulatorRankingsPlayerTag, ivSimulatorRankingsLockView, ivSimulatorRankingsPlayerImage,
          ivSimulatorRankingsRowUnderlyingQueue, ivSimulatorRankingsRowUnderlyingSuggested,
          llPlayerTagSimulatorRankings, llSimulatorRankingsRankingStat,
          llSimulatorRankingsRootLayout, svSimulatorRankingsRowRankings,
          tvSimulatorRankingsPickPredictor, tvSimulatorRankingsPlayerInfo,
          tvSimulatorRankingsPlayerInfoPosition, tvSimulatorRankingsPlayerName,
          tvSimulatorRankingsPlayerPosTag, tvSimulatorRankingsPlayerTag,
          tvSimulatorRankingsPlayersNews, tvSimulatorRankingsRanking, vSimulatorRankingsDivider);
    }
    // Converts the numeric id left from the failed lookup into its full resource name, so the
    // message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
