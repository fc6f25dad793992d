/*
 * Binds the activity_keepers_players layout, a RelativeLayout root with four required children: a
 * search EditText, a ListView, a TextView and a RelativeLayout holder. Either inflate overload
 * builds the tree and passes its root to bind, which resolves the children in order and calls the
 * private constructor. The first child not found stops bind and is named in the exception it
 * throws, so a binding is returned only when all four are present.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityKeepersPlayersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView listPlayers;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final RelativeLayout searchHolder;

  /**
   * Private and used only by bind; the argument order must match the call there.
   */
  private ActivityKeepersPlayersBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ListView listPlayers, @NonNull TextView playerRank,
      @NonNull RelativeLayout searchHolder) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.listPlayers = listPlayers;
    this.playerRank = playerRank;
    this.searchHolder = searchHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepersPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepersPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keepers_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks etSearch, listPlayers, playerRank and search_holder in that order; a root that is not a
   * RelativeLayout throws ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityKeepersPlayersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the ID of the view that was
      // missing.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.listPlayers;
      ListView listPlayers = ViewBindings.findChildViewById(rootView, id);
      if (listPlayers == null) {
        break missingId;
      }

      id = R.id.playerRank;
      TextView playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.search_holder;
      RelativeLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ActivityKeepersPlayersBinding((RelativeLayout) rootView, etSearch, listPlayers,
          playerRank, searchHolder);
    }
    // Converts the failing ID to a name such as "com.evdenor.android:id/search_holder" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
