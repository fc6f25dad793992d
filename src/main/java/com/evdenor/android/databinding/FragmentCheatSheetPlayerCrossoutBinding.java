/*
 * Gives typed access to the views of fragment_cheat_sheet_player_crossout: a Button, the label and
 * tag layouts, the player line and four text views, plus the root. Either inflate overload ends in
 * bind, which looks the children up in a fixed order, stops at the first one absent and reports
 * its resource name; otherwise it builds the binding through the private constructor. getRoot
 * returns the root LinearLayout, which is also exposed as playerContainer.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentCheatSheetPlayerCrossoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button draftButton;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout playerLine;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final TextView tvWorst;

  private FragmentCheatSheetPlayerCrossoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button draftButton, @NonNull LinearLayout labelLayout,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout playerLine, @NonNull TextView playerName, @NonNull TextView playerRank,
      @NonNull TextView playerTeam, @NonNull TextView tvWorst) {
    this.rootView = rootView;
    this.draftButton = draftButton;
    this.labelLayout = labelLayout;
    this.layoutTag = layoutTag;
    this.playerContainer = playerContainer;
    this.playerLine = playerLine;
    this.playerName = playerName;
    this.playerRank = playerRank;
    this.playerTeam = playerTeam;
    this.tvWorst = tvWorst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheatSheetPlayerCrossoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheatSheetPlayerCrossoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false sizes the root for that parent without attaching
    // it; the explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cheat_sheet_player_crossout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheatSheetPlayerCrossoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves the block with id set to the ID that failed, which is what the error
    // message below reports; keep each id assignment ahead of its lookup.
    missingId: {
      id = R.id.draftButton;
      // The result of findChildViewById is cast to the assigned type, so a view with this ID that
      // is not a Button throws a ClassCastException here instead of taking the missing-view path.
      Button draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // The root itself is the player container, so it is cast instead of looked up;
      // findChildViewById only searches below the root.
      LinearLayout playerContainer = (LinearLayout) rootView;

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

      id = R.id.tvWorst;
      TextView tvWorst = ViewBindings.findChildViewById(rootView, id);
      if (tvWorst == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; rootView and playerContainer refer to
      // the same view.
      return new FragmentCheatSheetPlayerCrossoutBinding((LinearLayout) rootView, draftButton,
          labelLayout, layoutTag, playerContainer, playerLine, playerName, playerRank, playerTeam,
          tvWorst);
    }
    // For example, if playerRank is absent the loop stops there and the message ends with the
    // resource name id/playerRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
