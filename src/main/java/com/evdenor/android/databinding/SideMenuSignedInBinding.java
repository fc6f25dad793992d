/*
 * Wraps the signed-in side menu layout, either by inflating it or by binding a view that already
 * exists, and exposes its root plus seven views as final fields. Both inflate overloads end in
 * bind, which looks up each required child by id and builds the binding only when every one is
 * found. The fields are set once in the private constructor, so a binding always reflects the view
 * tree it was bound to.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class SideMenuSignedInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addLeague;

  @NonNull
  public final ImageView refreshLeagues;

  @NonNull
  public final ConstraintLayout signedInHeader;

  /**
   * This field is the same object as the root rather than a child; bind assigns the cast root to
   * it.
   */
  @NonNull
  public final RelativeLayout signedInSideLayout;

  @NonNull
  public final TextView subscriptionLevel;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final RecyclerView userLeaguesView;

  @NonNull
  public final TextView username;

  private SideMenuSignedInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addLeague,
      @NonNull ImageView refreshLeagues, @NonNull ConstraintLayout signedInHeader,
      @NonNull RelativeLayout signedInSideLayout, @NonNull TextView subscriptionLevel,
      @NonNull LinearLayout upgradeLayout, @NonNull RecyclerView userLeaguesView,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.addLeague = addLeague;
    this.refreshLeagues = refreshLeagues;
    this.signedInHeader = signedInHeader;
    this.signedInSideLayout = signedInSideLayout;
    this.subscriptionLevel = subscriptionLevel;
    this.upgradeLayout = upgradeLayout;
    this.userLeaguesView = userLeaguesView;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuSignedInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuSignedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand still lets parent supply layout params during
    // inflation. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.side_menu_signed_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuSignedInBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id holding the first
    // missing view. For example, if addLeague is found but refreshLeagues is not, the message
    // names refreshLeagues and the later lookups never run.
    missingId: {
      id = R.id.addLeague;
      ImageView addLeague = ViewBindings.findChildViewById(rootView, id);
      if (addLeague == null) {
        break missingId;
      }

      id = R.id.refreshLeagues;
      ImageView refreshLeagues = ViewBindings.findChildViewById(rootView, id);
      if (refreshLeagues == null) {
        break missingId;
      }

      id = R.id.signedInHeader;
      ConstraintLayout signedInHeader = ViewBindings.findChildViewById(rootView, id);
      if (signedInHeader == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as this layout, and the cast throws
      // ClassCastException when the root is not a RelativeLayout.
      RelativeLayout signedInSideLayout = (RelativeLayout) rootView;

      id = R.id.subscriptionLevel;
      TextView subscriptionLevel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLevel == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.userLeaguesView;
      RecyclerView userLeaguesView = ViewBindings.findChildViewById(rootView, id);
      if (userLeaguesView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new SideMenuSignedInBinding((RelativeLayout) rootView, addLeague, refreshLeagues,
          signedInHeader, signedInSideLayout, subscriptionLevel, upgradeLayout, userLeaguesView,
          username);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
