/*
 * Gives typed access to the draft-log layout: a LinearLayout root holding a TextView and a
 * ListView. inflate builds the tree from R.layout.fragment_simulator_draft_log and passes its root
 * to bind, which checks both children and throws a NullPointerException naming the first absent
 * id.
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

public final class FragmentSimulatorDraftLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes the root for this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout draftLogLayout;

  @NonNull
  public final TextView draftLogNoPlayers;

  @NonNull
  public final ListView listDraftLog;

  private FragmentSimulatorDraftLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draftLogLayout, @NonNull TextView draftLogNoPlayers,
      @NonNull ListView listDraftLog) {
    this.rootView = rootView;
    this.draftLogLayout = draftLogLayout;
    this.draftLogNoPlayers = draftLogNoPlayers;
    this.listDraftLog = listDraftLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimulatorDraftLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimulatorDraftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so bind receives the layout root; attaching with a null parent would throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_simulator_draft_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimulatorDraftLogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // A cast rather than a lookup, so it cannot break out of the block; a root that is not a
      // LinearLayout throws ClassCastException before any child is checked.
      LinearLayout draftLogLayout = (LinearLayout) rootView;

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

      return new FragmentSimulatorDraftLogBinding((LinearLayout) rootView, draftLogLayout,
          draftLogNoPlayers, listDraftLog);
    }
    // id still holds whichever of the two lookups failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
