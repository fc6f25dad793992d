/*
 * Binds the draft_tracker_item layout, whose root is a RippleBackground rather than a
 * ConstraintLayout. getRoot and the rippleBackground field both return that root. inflate creates
 * the tree and defers to bind. bind resolves seven children of mixed types, including
 * MaskableFrameLayout and CircleImageView, and passes them to the constructor. It throws naming
 * the first id that cannot be found.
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
import com.evdenor.classhelpers.MaskableFrameLayout;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DraftTrackerItemBinding implements ViewBinding {
  @NonNull
  private final RippleBackground rootView;

  @NonNull
  public final View circleBackground;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView drafterStatus;

  @NonNull
  public final MaskableFrameLayout frameLayoutLogo;

  @NonNull
  public final TextView pickTv;

  @NonNull
  public final CircleImageView playerIv;

  /**
   * Set from the root in bind, so it is the same object as getRoot rather than a nested child.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ImageView teamLogoIv;

  private DraftTrackerItemBinding(@NonNull RippleBackground rootView,
      @NonNull View circleBackground, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView drafterStatus, @NonNull MaskableFrameLayout frameLayoutLogo,
      @NonNull TextView pickTv, @NonNull CircleImageView playerIv,
      @NonNull RippleBackground rippleBackground, @NonNull ImageView teamLogoIv) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.constraintLayout = constraintLayout;
    this.drafterStatus = drafterStatus;
    this.frameLayoutLogo = frameLayoutLogo;
    this.pickTv = pickTv;
    this.playerIv = playerIv;
    this.rippleBackground = rippleBackground;
    this.teamLogoIv = teamLogoIv;
  }

  /**
   * Narrows the return type to RippleBackground, so callers get the root's concrete type without
   * casting.
   */
  @Override
  @NonNull
  public RippleBackground getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftTrackerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftTrackerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only shapes layout parameters; when attachToParent
    // is true, addView adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.draft_tracker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftTrackerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each lookup assigns to a typed local, so a view found under the right id but of another
    // class raises ClassCastException instead of breaking out.
    missingId: {
      id = R.id.circle_background;
      View circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.drafter_status;
      ImageView drafterStatus = ViewBindings.findChildViewById(rootView, id);
      if (drafterStatus == null) {
        break missingId;
      }

      id = R.id.frameLayoutLogo;
      MaskableFrameLayout frameLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLogo == null) {
        break missingId;
      }

      id = R.id.pick_tv;
      TextView pickTv = ViewBindings.findChildViewById(rootView, id);
      if (pickTv == null) {
        break missingId;
      }

      id = R.id.player_iv;
      CircleImageView playerIv = ViewBindings.findChildViewById(rootView, id);
      if (playerIv == null) {
        break missingId;
      }

      // The root must be a RippleBackground. This cast runs after six lookups but before
      // team_logo_iv is searched.
      RippleBackground rippleBackground = (RippleBackground) rootView;

      id = R.id.team_logo_iv;
      ImageView teamLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoIv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rippleBackground, matching the constructor's
      // parameter order.
      return new DraftTrackerItemBinding((RippleBackground) rootView, circleBackground,
          constraintLayout, drafterStatus, frameLayoutLogo, pickTv, playerIv, rippleBackground,
          teamLogoIv);
    }
    // The message names the id that broke out of the block; a missing frameLayoutLogo, for
    // example, ends in id/frameLayoutLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
