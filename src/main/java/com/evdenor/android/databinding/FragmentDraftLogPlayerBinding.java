/*
 * Wraps the inflated player-row layout in an object that holds typed references to its views, so
 * callers reach each view through a final field instead of a lookup. Either inflate overload
 * builds the view tree from R.layout.fragment_draft_log_player and passes its root to bind. bind
 * resolves every required child by ID and hands them all to the private constructor. Views are
 * found once per binding, the fields never change afterwards, and the binding holds no other
 * state.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDraftLogPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the cast root to it rather than searching
   * for it by ID.
   */
  @NonNull
  public final ConstraintLayout clPlayerLineNewDraftLog;

  @NonNull
  public final CircleImageView ivPlayerImageNewDraftLog;

  @NonNull
  public final LinearLayout roundSeparator;

  @NonNull
  public final TextView roundTv;

  @NonNull
  public final TextView tvPlayerNameNewDraftLog;

  @NonNull
  public final TextView tvPlayerPickNewDraftLog;

  @NonNull
  public final TextView tvPositionNameNewDraftLog;

  @NonNull
  public final TextView tvTeamNameNewDraftLog;

  private FragmentDraftLogPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayerLineNewDraftLog,
      @NonNull CircleImageView ivPlayerImageNewDraftLog,
      @NonNull LinearLayout roundSeparator, @NonNull TextView roundTv,
      @NonNull TextView tvPlayerNameNewDraftLog, @NonNull TextView tvPlayerPickNewDraftLog,
      @NonNull TextView tvPositionNameNewDraftLog, @NonNull TextView tvTeamNameNewDraftLog) {
    this.rootView = rootView;
    this.clPlayerLineNewDraftLog = clPlayerLineNewDraftLog;
    this.ivPlayerImageNewDraftLog = ivPlayerImageNewDraftLog;
    this.roundSeparator = roundSeparator;
    this.roundTv = roundTv;
    this.tvPlayerNameNewDraftLog = tvPlayerNameNewDraftLog;
    this.tvPlayerPickNewDraftLog = tvPlayerPickNewDraftLog;
    this.tvPositionNameNewDraftLog = tvPositionNameNewDraftLog;
    this.tvTeamNameNewDraftLog = tvTeamNameNewDraftLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftLogPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftLogPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The root still receives layout parameters from
    // parent, and the call returns the layout's own root rather than parent. The addView below
    // then does the attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_log_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftLogPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // The root is cast directly rather than looked up, because the child search below only
      // examines views beneath rootView. A root of any other type throws ClassCastException here,
      // before any lookup runs.
      ConstraintLayout clPlayerLineNewDraftLog = (ConstraintLayout) rootView;

      id = R.id.iv_player_image_new_draft_log;
      CircleImageView ivPlayerImageNewDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImageNewDraftLog == null) {
        break missingId;
      }

      id = R.id.roundSeparator;
      LinearLayout roundSeparator = ViewBindings.findChildViewById(rootView, id);
      if (roundSeparator == null) {
        break missingId;
      }

      id = R.id.round_tv;
      TextView roundTv = ViewBindings.findChildViewById(rootView, id);
      if (roundTv == null) {
        break missingId;
      }

      id = R.id.tv_player_name_new_draft_log;
      TextView tvPlayerNameNewDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameNewDraftLog == null) {
        break missingId;
      }

      id = R.id.tv_player_pick_new_draft_log;
      TextView tvPlayerPickNewDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPickNewDraftLog == null) {
        break missingId;
      }

      id = R.id.tv_position_name_new_draft_log;
      TextView tvPositionNameNewDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionNameNewDraftLog == null) {
        break missingId;
      }

      id = R.id.tv_team_name_new_draft_log;
      TextView tvTeamNameNewDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameNewDraftLog == null) {
        break missingId;
      }

      return new FragmentDraftLogPlayerBinding((ConstraintLayout) rootView,
          clPlayerLineNewDraftLog, ivPlayerImageNewDraftLog, roundSeparator, roundTv,
          tvPlayerNameNewDraftLog, tvPlayerPickNewDraftLog, tvPositionNameNewDraftLog,
          tvTeamNameNewDraftLog);
    }
    // Reached only by a break. For example, if round_tv is absent, the first two lookups succeed,
    // id holds R.id.round_tv, and the message ends with the full resource name in
    // package:id/round_tv form. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
