/*
 * Gives typed access to the draft_my_leagues_footer layout, whose root ConstraintLayout doubles as
 * the draftAddLeague field. inflate produces the layout and defers to bind. bind finds three
 * children by id and passes them to the constructor, or throws naming the first one it cannot
 * find.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class DraftMyLeaguesFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout draftAddLeague;

  @NonNull
  public final ImageView ivAddLeagueFree;

  @NonNull
  public final ImageView ivPremiumRefresh;

  @NonNull
  public final TextView tvPremiumRefresh;

  private DraftMyLeaguesFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout draftAddLeague, @NonNull ImageView ivAddLeagueFree,
      @NonNull ImageView ivPremiumRefresh, @NonNull TextView tvPremiumRefresh) {
    this.rootView = rootView;
    this.draftAddLeague = draftAddLeague;
    this.ivAddLeagueFree = ivAddLeagueFree;
    this.ivPremiumRefresh = ivPremiumRefresh;
    this.tvPremiumRefresh = tvPremiumRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftMyLeaguesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftMyLeaguesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, and attaching is done separately only on request. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.draft_my_leagues_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftMyLeaguesFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is searched.
      ConstraintLayout draftAddLeague = (ConstraintLayout) rootView;

      id = R.id.iv_add_league_free;
      ImageView ivAddLeagueFree = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLeagueFree == null) {
        break missingId;
      }

      id = R.id.iv_premium_refresh;
      ImageView ivPremiumRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumRefresh == null) {
        break missingId;
      }

      id = R.id.tv_premium_refresh;
      TextView tvPremiumRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumRefresh == null) {
        break missingId;
      }

      return new DraftMyLeaguesFooterBinding((ConstraintLayout) rootView, draftAddLeague,
          ivAddLeagueFree, ivPremiumRefresh, tvPremiumRefresh);
    }
    // Only reached through a break, so id is the lookup that returned null. If iv_premium_refresh
    // is absent, for instance, the message ends with id/iv_premium_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
