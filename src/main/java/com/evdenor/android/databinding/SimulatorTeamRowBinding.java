/*
 * Binds the simulator_team_row layout, whose root must be a LinearLayout, to ten public view
 * fields. inflate creates the view tree and hands it to bind, which looks up nine child ids in a
 * fixed order. It fails with a NullPointerException naming the first one absent. rootView and
 * rootLayout end up as the same LinearLayout, so code may use either for the row container.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SimulatorTeamRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMissingPlayerInfoSection;

  @NonNull
  public final ImageView ivSimulatorTeamMoreMenu;

  @NonNull
  public final LinearLayout llPlayerTagTeamRow;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPos;

  /**
   * Not found by id: bind fills it with the root itself, so it duplicates getRoot under a public
   * field name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvSimulatorTeamPickTaken;

  @NonNull
  public final TextView tvSimulatorTeamPlayerInfoPosition;

  private SimulatorTeamRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMissingPlayerInfoSection, @NonNull ImageView ivSimulatorTeamMoreMenu,
      @NonNull LinearLayout llPlayerTagTeamRow, @NonNull ImageView playerImage,
      @NonNull TextView playerInfo, @NonNull TextView playerName, @NonNull TextView playerPos,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvSimulatorTeamPickTaken,
      @NonNull TextView tvSimulatorTeamPlayerInfoPosition) {
    this.rootView = rootView;
    this.ivMissingPlayerInfoSection = ivMissingPlayerInfoSection;
    this.ivSimulatorTeamMoreMenu = ivSimulatorTeamMoreMenu;
    this.llPlayerTagTeamRow = llPlayerTagTeamRow;
    this.playerImage = playerImage;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
    this.playerPos = playerPos;
    this.rootLayout = rootLayout;
    this.tvSimulatorTeamPickTaken = tvSimulatorTeamPickTaken;
    this.tvSimulatorTeamPlayerInfoPosition = tvSimulatorTeamPlayerInfoPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorTeamRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and layout params taken only from the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root; attaching, when asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.simulator_team_row, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorTeamRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checked top to bottom; the first null ends the block, so with iv_missing_player_info_section
    // absent no later id is tried and that one is reported.
    missingId: {
      id = R.id.iv_missing_player_info_section;
      ImageView ivMissingPlayerInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (ivMissingPlayerInfoSection == null) {
        break missingId;
      }

      id = R.id.iv_simulator_team_more_menu;
      ImageView ivSimulatorTeamMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorTeamMoreMenu == null) {
        break missingId;
      }

      id = R.id.ll_player_tag_team_row;
      LinearLayout llPlayerTagTeamRow = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerTagTeamRow == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_info;
      TextView playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_pos;
      TextView playerPos = ViewBindings.findChildViewById(rootView, id);
      if (playerPos == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a LinearLayout throws ClassCastException
      // here, after player_pos has been found but before the two tv_ ids are checked, and id is
      // left unchanged since no lookup happens.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_simulator_team_pick_taken;
      TextView tvSimulatorTeamPickTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorTeamPickTaken == null) {
        break missingId;
      }

      id = R.id.tv_simulator_team_player_info_position;
      TextView tvSimulatorTeamPlayerInfoPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorTeamPlayerInfoPosition == null) {
        break missingId;
      }

      // The same root goes in twice, once as rootView and once as rootLayout.
      return new SimulatorTeamRowBinding((LinearLayout) rootView, ivMissingPlayerInfoSection,
          ivSimulatorTeamMoreMenu, llPlayerTagTeamRow, playerImage, playerInfo, playerName,
          playerPos, rootLayout, tvSimulatorTeamPickTaken, tvSimulatorTeamPlayerInfoPosition);
    }
    // If tv_simulator_team_pick_taken is absent, the message ends with that id's full resource
    // name, of the form package:id/tv_simulator_team_pick_taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
