/*
 * Wraps the suggested_row layout so callers reach its child views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by id, casts the root to ConstraintLayout and passes
 * everything to the private constructor. A binding is built only after every lookup has succeeded,
 * so no public field is null; if a view is missing, bind throws before any instance exists. The
 * rootLayout field and getRoot return the same object.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;

public final class SuggestedRowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDismissSuggestion;

  @NonNull
  public final Button draftButton;

  /**
   * emojiSv, statsSv and tagsSv must be FPHorizontalScrollView instances: a view of another class
   * under one of their ids makes bind throw ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final FPHorizontalScrollView emojiSv;

  @NonNull
  public final LinearLayout emojisLl;

  @NonNull
  public final ImageView ivSuggestionDismiss;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPosTag;

  @NonNull
  public final TextView playersNews;

  @NonNull
  public final AppCompatImageButton queueStar;

  /**
   * Filled by casting rootView, not by a lookup, so its id is never checked and never appears in
   * the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout statsLl;

  @NonNull
  public final FPHorizontalScrollView statsSv;

  @NonNull
  public final TextView suggestionLabel;

  @NonNull
  public final ConstraintLayout suggestionRow;

  @NonNull
  public final View suggestionRowDivider;

  @NonNull
  public final TextView suggestionValue;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final FPHorizontalScrollView tagsSv;

  @NonNull
  public final TextView tvPositionRank;

  @NonNull
  public final View vPlayerImageBackground;

  /**
   * Private, so instances come only from bind after all lookups pass; it stores the references and
   * checks nothing itself.
   */
  private SuggestedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDismissSuggestion, @NonNull Button draftButton,
      @NonNull FPHorizontalScrollView emojiSv, @NonNull LinearLayout emojisLl,
      @NonNull ImageView ivSuggestionDismiss, @NonNull ImageView playerImage,
      @NonNull TextView playerInfo, @NonNull TextView playerName, @NonNull TextView playerPosTag,
      @NonNull TextView playersNews, @NonNull AppCompatImageButton queueStar,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout statsLl,
      @NonNull FPHorizontalScrollView statsSv, @NonNull TextView suggestionLabel,
      @NonNull ConstraintLayout suggestionRow, @NonNull View suggestionRowDivider,
      @NonNull TextView suggestionValue, @NonNull LinearLayout tagsLl,
      @NonNull FPHorizontalScrollView tagsSv, @NonNull TextView tvPositionRank,
      @NonNull View vPlayerImageBackground) {
    this.rootView = rootView;
    this.clDismissSuggestion = clDismissSuggestion;
    this.draftButton = draftButton;
    this.emojiSv = emojiSv;
    this.emojisLl = emojisLl;
    this.ivSuggestionDismiss = ivSuggestionDismiss;
    this.playerImage = playerImage;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
    this.playerPosTag = playerPosTag;
    this.playersNews = playersNews;
    this.queueStar = queueStar;
    this.rootLayout = rootLayout;
    this.statsLl = statsLl;
    this.statsSv = statsSv;
    this.suggestionLabel = suggestionLabel;
    this.suggestionRow = suggestionRow;
    this.suggestionRowDivider = suggestionRowDivider;
    this.suggestionValue = suggestionValue;
    this.tagsLl = tagsLl;
    this.tagsSv = tagsSv;
    this.tvPositionRank = tvPositionRank;
    this.vPlayerImageBackground = vPlayerImageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params from the XML are not applied, and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static SuggestedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate, so the parent only supplies layout params, then
   * adds the root by hand when attachToParent is true; parent must be non-null in that case or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static SuggestedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggested_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss: if draft_button and stats_ll were both
   * absent, the message would name only draft_button.
   */
  @NonNull
  public static SuggestedRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id just searched for;
      // swapping these two statements would report the wrong view.
      id = R.id.cl_dismiss_suggestion;
      ConstraintLayout clDismissSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clDismissSuggestion == null) {
        break missingId;
      }

      id = R.id.draft_button;
      Button draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.emoji_sv;
      FPHorizontalScrollView emojiSv = ViewBindings.findChildViewById(rootView, id);
      if (emojiSv == null) {
        break missingId;
      }

      id = R.id.emojis_ll;
      LinearLayout emojisLl = ViewBindings.findChildViewById(rootView, id);
      if (emojisLl == null) {
        break missingId;
      }

      id = R.id.iv_suggestion_dismiss;
      ImageView ivSuggestionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionDismiss == null) {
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

      id = R.id.player_pos_tag;
      TextView playerPosTag = ViewBindings.findChildViewById(rootView, id);
      if (playerPosTag == null) {
        break missingId;
      }

      id = R.id.players_news;
      TextView playersNews = ViewBindings.findChildViewById(rootView, id);
      if (playersNews == null) {
        break missingId;
      }

      id = R.id.queue_star;
      AppCompatImageButton queueStar = ViewBindings.findChildViewById(rootView, id);
      if (queueStar == null) {
        break missingId;
      }

      // Cast before stats_ll is searched, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stats_ll;
      LinearLayout statsLl = ViewBindings.findChildViewById(rootView, id);
      if (statsLl == null) {
        break missingId;
      }

      id = R.id.stats_sv;
      FPHorizontalScrollView statsSv = ViewBindings.findChildViewById(rootView, id);
      if (statsSv == null) {
        break missingId;
      }

      id = R.id.suggestion_label;
      TextView suggestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLabel == null) {
        break missingId;
      }

      id = R.id.suggestion_row;
      ConstraintLayout suggestionRow = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRow == null) {
        break missingId;
      }

      id = R.id.suggestion_row_divider;
      View suggestionRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRowDivider == null) {
        break missingId;
      }

      id = R.id.suggestion_value;
      TextView suggestionValue = ViewBindings.findChildViewById(rootView, id);
      if (suggestionValue == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.tags_sv;
      FPHorizontalScrollView tagsSv = ViewBindings.findChildViewById(rootView, id);
      if (tagsSv == null) {
        break missingId;
      }

      id = R.id.tv_position_rank;
      TextView tvPositionRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionRank == null) {
        break missingId;
      }

      id = R.id.v_player_image_background;
      View vPlayerImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerImageBackground == null) {
        break missingId;
      }

      return new SuggestedRowBinding((ConstraintLayout) rootView, clDismissSuggestion, draftButton,
          emojiSv, emojisLl, ivSuggestionDismiss, playerImage, playerInfo, playerName, playerPosTag,
          playersNews, queueStar, rootLayout, statsLl, statsSv, suggestionLabel, suggestionRow,
          suggestionRowDivider, suggestionValue, tagsLl, tagsSv, tvPositionRank,
          vPlayerImageBackground);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller of bind or inflate never receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
