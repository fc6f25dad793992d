/*
 * Wraps the activity_news layout's RelativeLayout root and its required descendants in typed final
 * fields, and holds the included app bar as a nested TitleToolbarBinding. Both inflate overloads
 * inflate without attaching, add the root to the parent only when asked, and pass it to bind. bind
 * looks up each ID in order and throws on the first one that is missing. rootLayout and the
 * private rootView refer to the same object, the root itself.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleToolbarBinding appBarLayout;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final TextView impactTv;

  /**
   * A CircleImageView from the de.hdodenhof library; the view under player_iv must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView playerIv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView quoteTv;

  /**
   * Same object as rootView, because bind takes it straight from the root, so it needs no lookup
   * and can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  private ActivityNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleToolbarBinding appBarLayout, @NonNull TextView authorTv,
      @NonNull TextView impactTv, @NonNull CircleImageView playerIv, @NonNull TextView positionTv,
      @NonNull TextView quoteTv, @NonNull RelativeLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authorTv = authorTv;
    this.impactTv = impactTv;
    this.playerIv = playerIv;
    this.positionTv = positionTv;
    this.quoteTv = quoteTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below so that bind gets the
    // inflated root, not the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Looked up as a plain View and then wrapped by TitleToolbarBinding.bind, so appBarLayout
      // stores that binding instead of the view.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      TitleToolbarBinding binding_appBarLayout = TitleToolbarBinding.bind(appBarLayout);

      id = R.id.author_tv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.impact_tv;
      TextView impactTv = ViewBindings.findChildViewById(rootView, id);
      if (impactTv == null) {
        break missingId;
      }

      id = R.id.player_iv;
      CircleImageView playerIv = ViewBindings.findChildViewById(rootView, id);
      if (playerIv == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.quote_tv;
      TextView quoteTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTv == null) {
        break missingId;
      }

      // Takes the root directly rather than searching for it; the cast throws ClassCastException
      // if bind is given a root of another type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityNewsBinding((RelativeLayout) rootView, binding_appBarLayout, authorTv,
          impactTv, playerIv, positionTv, quoteTv, rootLayout, titleTv);
    }
    // Only reached via break, with id still set to the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
