/*
 * Binds the pick-predictor layout: a LinearLayout root with a header LinearLayout, a TextView and
 * a ListView. inflate builds the tree from R.layout.fragment_simulator_pick_predictor, and bind
 * looks up the three children in order and throws a NullPointerException with the resource name of
 * the first absent one. Two of its ids match the draft-log layout's, which works because each
 * lookup searches only this root's subtree.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentSimulatorPickPredictorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView draftLogNoPlayers;

  @NonNull
  public final ListView listDraftLog;

  @NonNull
  public final LinearLayout ppHeader;

  private FragmentSimulatorPickPredictorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView draftLogNoPlayers, @NonNull ListView listDraftLog,
      @NonNull LinearLayout ppHeader) {
    this.rootView = rootView;
    this.draftLogNoPlayers = draftLogNoPlayers;
    this.listDraftLog = listDraftLog;
    this.ppHeader = ppHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimulatorPickPredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimulatorPickPredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets this layout's root; the parent, if given, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_simulator_pick_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimulatorPickPredictorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Unlike the draft-log bind, the root is not stored as a child field, so all three
      // references come from lookups.
      id = R.id.draft_log_no_players;
      TextView draftLogNoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (draftLogNoPlayers == null) {
        break missingId;
      }

      id = R.id.listDraftLog;
      ListView listDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (listDraftLog == null) {
        break missingId;
      }

      id = R.id.ppHeader;
      LinearLayout ppHeader = ViewBindings.findChildViewById(rootView, id);
      if (ppHeader == null) {
        break missingId;
      }

      // The cast of the root happens only after every lookup succeeds, so a root of the wrong type
      // fails with ClassCastException only once all three children are found.
      return new FragmentSimulatorPickPredictorBinding((LinearLayout) rootView, draftLogNoPlayers,
          listDraftLog, ppHeader);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
