/*
 * Holds typed references to the views of the activity_my_leagues layout. inflate creates the tree,
 * optionally adds it to a parent, and then calls bind, which requires five children and a
 * RelativeLayout root. A missing child stops the lookups and raises a NullPointerException naming
 * that view's id, so no instance with null fields can exist.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityMyLeaguesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addLeagueBtn;

  @NonNull
  public final LinearLayout bottomRl;

  @NonNull
  public final ListView listLeagues;

  /**
   * noLeagueRl is bound as a RelativeLayout. A view with this id of any other type makes bind
   * throw ClassCastException at the lookup.
   */
  @NonNull
  public final RelativeLayout noLeagueRl;

  @NonNull
  public final TextView scoringTv;

  private ActivityMyLeaguesBinding(@NonNull RelativeLayout rootView, @NonNull Button addLeagueBtn,
      @NonNull LinearLayout bottomRl, @NonNull ListView listLeagues,
      @NonNull RelativeLayout noLeagueRl, @NonNull TextView scoringTv) {
    this.rootView = rootView;
    this.addLeagueBtn = addLeagueBtn;
    this.bottomRl = bottomRl;
    this.listLeagues = listLeagues;
    this.noLeagueRl = noLeagueRl;
    this.scoringTv = scoringTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView only when attachToParent
    // is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLeaguesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in this order, and the first one that returns null ends the block. For example,
    // if bottom_rl is missing, the error names bottom_rl and listLeagues is never searched for.
    missingId: {
      id = R.id.add_league_btn;
      Button addLeagueBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLeagueBtn == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      LinearLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.listLeagues;
      ListView listLeagues = ViewBindings.findChildViewById(rootView, id);
      if (listLeagues == null) {
        break missingId;
      }

      id = R.id.no_league_rl;
      RelativeLayout noLeagueRl = ViewBindings.findChildViewById(rootView, id);
      if (noLeagueRl == null) {
        break missingId;
      }

      id = R.id.scoringTv;
      TextView scoringTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root itself must be a RelativeLayout for
      // the cast to succeed.
      return new ActivityMyLeaguesBinding((RelativeLayout) rootView, addLeagueBtn, bottomRl,
          listLeagues, noLeagueRl, scoringTv);
    }
    // Resolves the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
