/*
 * Binds the views of the league_select_fragment layout, whose root is a NestedScrollView. The
 * views are a text view and a recycler view. inflate builds the layout and passes its root to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class LeagueSelectFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it. getRoot returns it with that
   * type, so no cast is needed by callers.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addLeagueTv;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView leagueRv;

  private LeagueSelectFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addLeagueTv, @NonNull RecyclerView leagueRv) {
    this.rootView = rootView;
    this.addLeagueTv = addLeagueTv;
    this.leagueRv = leagueRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the scroll view root rather than the
    // parent. Attaching happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.league_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueSelectFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // add_league_tv is checked first, so it is the one named when both children are missing.
      id = R.id.add_league_tv;
      TextView addLeagueTv = ViewBindings.findChildViewById(rootView, id);
      if (addLeagueTv == null) {
        break missingId;
      }

      id = R.id.league_rv;
      RecyclerView leagueRv = ViewBindings.findChildViewById(rootView, id);
      if (leagueRv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a NestedScrollView fails here
      // with ClassCastException.
      return new LeagueSelectFragmentBinding((NestedScrollView) rootView, addLeagueTv, leagueRv);
    }
    // Converts the id left by the failing check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
