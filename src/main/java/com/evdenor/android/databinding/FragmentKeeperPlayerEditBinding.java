/*
 * Binds the keeper-player-edit layout, whose RelativeLayout root holds an add button, a line
 * layout and five text views. inflate builds the tree and calls bind. bind resolves six children
 * by id, reuses the root as playerContainer, and constructs the instance only if none is missing.
 * Callers fill the player texts and handle the button through the public fields. getRoot and
 * playerContainer return the same RelativeLayout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentKeeperPlayerEditBinding implements ViewBinding {
  /**
   * Private root, typed RelativeLayout to match the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addBtn;

  /**
   * Refers to the root view itself, so it is never found by a separate lookup.
   */
  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final LinearLayout playerLine;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; bind is the only caller, and it calls only after every lookup is non-null.
   */
  private FragmentKeeperPlayerEditBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addBtn, @NonNull RelativeLayout playerContainer,
      @NonNull LinearLayout playerLine, @NonNull TextView playerName,
      @NonNull TextView playerRank, @NonNull TextView playerTeam, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.playerContainer = playerContainer;
    this.playerLine = playerLine;
    this.playerName = playerName;
    this.playerRank = playerRank;
    this.playerTeam = playerTeam;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeeperPlayerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeeperPlayerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies its layout params without adding the view;
    // any adding happens below.
    View root = inflater.inflate(R.layout.fragment_keeper_player_edit, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeeperPlayerEditBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below with its id.
    int id;
    missingId: {
      // Lookups follow a fixed order, starting with addBtn, so when several views are absent the
      // error reports only the first one hit.
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // The root carries this id, so it is taken directly; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout playerContainer = (RelativeLayout) rootView;

      id = R.id.playerLine;
      LinearLayout playerLine = ViewBindings.findChildViewById(rootView, id);
      if (playerLine == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerRank;
      TextView playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as playerContainer, so both fields refer to one
      // view.
      return new FragmentKeeperPlayerEditBinding((RelativeLayout) rootView, addBtn, playerContainer,
          playerLine, playerName, playerRank, playerTeam, tvLeft, tvRight);
    }
    // id keeps the value of the failed lookup, because each step sets it before searching; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
