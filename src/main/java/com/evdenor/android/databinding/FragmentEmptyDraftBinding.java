/*
 * Holds typed references to the nine child views of the empty-draft layout and to its
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * looks up each child by id and calls the private constructor only when all nine are found. A host
 * inflates or binds once, then uses the public fields to reach the texts, the podium image and the
 * three RelativeLayouts, and returns getRoot as its view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentEmptyDraftBinding implements ViewBinding {
  /**
   * Private, with getRoot as its accessor, and typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView browseLiveDrafts;

  @NonNull
  public final RelativeLayout browseLiveDraftsLayout;

  @NonNull
  public final RelativeLayout importLeagueLayout;

  @NonNull
  public final TextView importLeagueText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView noDrafts;

  @NonNull
  public final ImageView podium;

  @NonNull
  public final RelativeLayout startMockLayout;

  @NonNull
  public final TextView startMockText;

  /**
   * Only bind calls this, so no field can hold null when an instance exists.
   */
  private FragmentEmptyDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView browseLiveDrafts, @NonNull RelativeLayout browseLiveDraftsLayout,
      @NonNull RelativeLayout importLeagueLayout, @NonNull TextView importLeagueText,
      @NonNull TextView loginText, @NonNull TextView noDrafts, @NonNull ImageView podium,
      @NonNull RelativeLayout startMockLayout, @NonNull TextView startMockText) {
    this.rootView = rootView;
    this.browseLiveDrafts = browseLiveDrafts;
    this.browseLiveDraftsLayout = browseLiveDraftsLayout;
    this.importLeagueLayout = importLeagueLayout;
    this.importLeagueText = importLeagueText;
    this.loginText = loginText;
    this.noDrafts = noDrafts;
    this.podium = podium;
    this.startMockLayout = startMockLayout;
    this.startMockText = startMockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching; layout params from a container are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so attaching is handled by the explicit addView below
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_empty_draft, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass a parent
      // whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyDraftBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so with several views missing, only the first one reached,
      // browse_live_drafts here, appears in the error.
      id = R.id.browse_live_drafts;
      TextView browseLiveDrafts = ViewBindings.findChildViewById(rootView, id);
      if (browseLiveDrafts == null) {
        break missingId;
      }

      id = R.id.browse_live_drafts_layout;
      RelativeLayout browseLiveDraftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (browseLiveDraftsLayout == null) {
        break missingId;
      }

      id = R.id.import_league_layout;
      RelativeLayout importLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLeagueLayout == null) {
        break missingId;
      }

      id = R.id.import_league_text;
      TextView importLeagueText = ViewBindings.findChildViewById(rootView, id);
      if (importLeagueText == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.no_drafts;
      TextView noDrafts = ViewBindings.findChildViewById(rootView, id);
      if (noDrafts == null) {
        break missingId;
      }

      id = R.id.podium;
      // The result is cast to ImageView at this assignment, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      ImageView podium = ViewBindings.findChildViewById(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = R.id.start_mock_layout;
      RelativeLayout startMockLayout = ViewBindings.findChildViewById(rootView, id);
      if (startMockLayout == null) {
        break missingId;
      }

      id = R.id.start_mock_text;
      TextView startMockText = ViewBindings.findChildViewById(rootView, id);
      if (startMockText == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast fails with
      // ClassCastException if it is not a ConstraintLayout.
      return new FragmentEmptyDraftBinding((ConstraintLayout) rootView, browseLiveDrafts,
          browseLiveDraftsLayout, importLeagueLayout, importLeagueText, loginText, noDrafts, podium,
          startMockLayout, startMockText);
    }
    // id still holds the value whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
