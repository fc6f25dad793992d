/*
 * Binds the auction_queue_card layout, whose root is a ConstraintLayout, into typed fields for ten
 * child views and the root. Both inflate overloads end in bind, which can also be called on a tree
 * inflated elsewhere. bind looks each id up in turn, and if one is missing it throws a
 * NullPointerException naming the first missing id. Every field of a returned instance is
 * therefore non-null and fixed.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.CircularImageView;
import com.evdenor.android.ui.FPHorizontalScrollView;

public final class AuctionQueueCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.draft_button, not R.id.draftButton as in the cheat sheet bindings. The
   * field names match, but the two layouts use different ids.
   */
  @NonNull
  public final AppCompatImageButton draftButton;

  @NonNull
  public final CircularImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerTag;

  @NonNull
  public final CardView playerTagView;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final AppCompatImageButton queueStar;

  /**
   * The same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout statsLl;

  /**
   * Typed as FPHorizontalScrollView, so the view with id stats_sv in the layout must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FPHorizontalScrollView statsSv;

  @NonNull
  public final TextView suggestedValue;

  private AuctionQueueCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton draftButton, @NonNull CircularImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView playerTag, @NonNull CardView playerTagView,
      @NonNull TextView playerTeam, @NonNull AppCompatImageButton queueStar,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout statsLl,
      @NonNull FPHorizontalScrollView statsSv, @NonNull TextView suggestedValue) {
    this.rootView = rootView;
    this.draftButton = draftButton;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerTag = playerTag;
    this.playerTagView = playerTagView;
    this.playerTeam = playerTeam;
    this.queueStar = queueStar;
    this.rootLayout = rootLayout;
    this.statsLl = statsLl;
    this.statsSv = statsSv;
    this.suggestedValue = suggestedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionQueueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card gets no layout params from a container and is not attached; the
    // caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionQueueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card's own root, not the parent, is what bind receives.
    // Attaching is done by the check that follows.
    View root = inflater.inflate(R.layout.auction_queue_card, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionQueueCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here, and only when all ten views are found does control reach the
    // return at the end of the block.
    missingId: {
      // Setting id first keeps it pointing at the lookup in progress. For example, if queue_star
      // is the first id not found, id equals R.id.queue_star after the break.
      id = R.id.draft_button;
      AppCompatImageButton draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.player_image;
      CircularImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerTag;
      TextView playerTag = ViewBindings.findChildViewById(rootView, id);
      if (playerTag == null) {
        break missingId;
      }

      id = R.id.playerTagView;
      CardView playerTagView = ViewBindings.findChildViewById(rootView, id);
      if (playerTagView == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      id = R.id.queue_star;
      AppCompatImageButton queueStar = ViewBindings.findChildViewById(rootView, id);
      if (queueStar == null) {
        break missingId;
      }

      // The root is taken as is; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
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

      id = R.id.suggested_value;
      TextView suggestedValue = ViewBindings.findChildViewById(rootView, id);
      if (suggestedValue == null) {
        break missingId;
      }

      // All ten looked-up views are non-null here, and the root is passed twice, as rootView and
      // as rootLayout.
      return new AuctionQueueCardBinding((ConstraintLayout) rootView, draftButton, playerImage,
          playerName, playerTag, playerTagView, playerTeam, queueStar, rootLayout, statsLl, statsSv,
          suggestedValue);
    }
    // Resolves the id that failed to its resource name, so the exception shows a name rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
