/*
 * Binds the row_leagues layout to a holder with five children found by id, plus rowLayout, which
 * is the RelativeLayout root itself. inflate creates the view tree and calls bind. bind checks
 * leagueHost, leagueImage, leagueName, selectedIcon and teamName in that order and throws a
 * NullPointerException naming the first absent one. getRoot and rowLayout hand out the same
 * object.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowLeaguesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leagueHost;

  @NonNull
  public final ImageView leagueImage;

  @NonNull
  public final TextView leagueName;

  /**
   * Same object as rootView; bind fills it from the cast root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView teamName;

  private RowLeaguesBinding(@NonNull RelativeLayout rootView, @NonNull TextView leagueHost,
      @NonNull ImageView leagueImage, @NonNull TextView leagueName,
      @NonNull RelativeLayout rowLayout, @NonNull ImageView selectedIcon,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.leagueHost = leagueHost;
    this.leagueImage = leagueImage;
    this.leagueName = leagueName;
    this.rowLayout = rowLayout;
    this.selectedIcon = selectedIcon;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached by hand afterwards so that bind
    // receives the row root, not the parent.
    View root = inflater.inflate(R.layout.row_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeaguesBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.leagueHost;
      TextView leagueHost = ViewBindings.findChildViewById(rootView, id);
      if (leagueHost == null) {
        break missingId;
      }

      id = R.id.leagueImage;
      ImageView leagueImage = ViewBindings.findChildViewById(rootView, id);
      if (leagueImage == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      // This cast runs after three successful lookups. A missing leagueHost, leagueImage or
      // leagueName is reported before a wrong root type would be.
      RelativeLayout rowLayout = (RelativeLayout) rootView;

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // This layout's id is teamName in camel case, while RowLeagueDraftOrderBinding looks up
      // team_name. Each layout must declare the spelling its own binding uses.
      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new RowLeaguesBinding((RelativeLayout) rootView, leagueHost, leagueImage, leagueName,
          rowLayout, selectedIcon, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
