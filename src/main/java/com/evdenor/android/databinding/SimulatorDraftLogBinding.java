/*
 * Inflates or wraps the draft log layout and exposes its root LinearLayout, a text view and a
 * RecyclerView. The inflate overloads lead into bind, which finds both children by id and builds
 * the binding only if both exist.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SimulatorDraftLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView draftLogNoPlayers;

  @NonNull
  public final RecyclerView draftLogRv;

  private SimulatorDraftLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView draftLogNoPlayers, @NonNull RecyclerView draftLogRv) {
    this.rootView = rootView;
    this.draftLogNoPlayers = draftLogNoPlayers;
    this.draftLogRv = draftLogRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorDraftLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorDraftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done separately, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.simulator_draft_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorDraftLogBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Lookups run in order and id keeps the one in progress. If draft_log_no_players is missing,
    // the error names it and draft_log_rv is never searched.
    missingId: {
      id = R.id.draft_log_no_players;
      TextView draftLogNoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (draftLogNoPlayers == null) {
        break missingId;
      }

      id = R.id.draft_log_rv;
      RecyclerView draftLogRv = ViewBindings.findChildViewById(rootView, id);
      if (draftLogRv == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      return new SimulatorDraftLogBinding((LinearLayout) rootView, draftLogNoPlayers, draftLogRv);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
