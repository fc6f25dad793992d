/*
 * Binds the fragment_my_leagues layout, a RelativeLayout root holding an add-league area, a
 * ListView of leagues, an empty-state layout and a scoring TextView. inflate creates the
 * hierarchy, attaches it to parent when asked, and passes it to bind. bind resolves the five
 * required children in field order and returns a binding only when all are present; otherwise it
 * throws, naming the first id that is missing. Each field then holds a fixed reference for the
 * life of the binding.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentMyLeaguesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addLeagueLayout;

  @NonNull
  public final TextView addLeagueText;

  @NonNull
  public final ListView listLeagues;

  @NonNull
  public final RelativeLayout noLeagueRl;

  @NonNull
  public final TextView scoringTv;

  /**
   * Private, so a binding exists only after bind has found every child; the arguments are stored
   * as given.
   */
  private FragmentMyLeaguesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addLeagueLayout, @NonNull TextView addLeagueText,
      @NonNull ListView listLeagues, @NonNull RelativeLayout noLeagueRl,
      @NonNull TextView scoringTv) {
    this.rootView = rootView;
    this.addLeagueLayout = addLeagueLayout;
    this.addLeagueText = addLeagueText;
    this.listLeagues = listLeagues;
    this.noLeagueRl = noLeagueRl;
    this.scoringTv = scoringTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still applies the root's layout_ attributes for that parent
    // type; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five lookups go through ViewBindings.findChildViewById, which returns null when rootView
   * has no such descendant or is not a ViewGroup.
   */
  @NonNull
  public static FragmentMyLeaguesBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed; e.g.
    // with both listLeagues and scoringTv absent, listLeagues is reported because it is checked
    // first.
    missingId: {
      id = R.id.add_league_layout;
      RelativeLayout addLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLeagueLayout == null) {
        break missingId;
      }

      id = R.id.add_league_text;
      TextView addLeagueText = ViewBindings.findChildViewById(rootView, id);
      if (addLeagueText == null) {
        break missingId;
      }

      id = R.id.listLeagues;
      ListView listLeagues = ViewBindings.findChildViewById(rootView, id);
      if (listLeagues == null) {
        break missingId;
      }

      id = R.id.no_league_rl;
      RelativeLayout noLeagueRl = ViewBindings.findChildViewById(rootView, id);
      if (noLeagueRl == null) {
        break missingId;
      }

      id = R.id.scoringTv;
      TextView scoringTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringTv == null) {
        break missingId;
      }

      // Raises ClassCastException here, after all children were found, if the layout root is not a
      // RelativeLayout.
      return new FragmentMyLeaguesBinding((RelativeLayout) rootView, addLeagueLayout,
          addLeagueText, listLeagues, noLeagueRl, scoringTv);
    }
    // Converts the numeric id into its package:type/entry resource name for the message, e.g. one
    // ending in id/no_league_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
