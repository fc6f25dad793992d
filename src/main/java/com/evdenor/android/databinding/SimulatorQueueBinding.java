/*
 * Inflates or wraps the queue layout and exposes its root LinearLayout, a RelativeLayout and a
 * RecyclerView. Both inflate overloads lead into bind, which resolves the two children by id and
 * builds the binding only when both exist.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SimulatorQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id empty_layout as a RelativeLayout, so the layout must declare that view
   * type there.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView queueRv;

  private SimulatorQueueBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView queueRv) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.queueRv = queueRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. Adding to it afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.simulator_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorQueueBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Each search first records its id, so on failure id points to the first absent view. If
    // empty_layout is found but queue_rv is not, the error names queue_rv.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.queue_rv;
      RecyclerView queueRv = ViewBindings.findChildViewById(rootView, id);
      if (queueRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup, and any other root type throws
      // ClassCastException.
      return new SimulatorQueueBinding((LinearLayout) rootView, emptyLayout, queueRv);
    }
    // The recorded id is resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
