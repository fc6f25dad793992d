/*
 * Binds the pick_analysis_header layout: a RelativeLayout root holding a TextView named teamName
 * and a top_line View. inflate creates the tree and calls bind, which finds both children by ID
 * and throws NullPointerException naming the first one that is absent.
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

public final class PickAnalysisHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView teamName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topLine;

  private PickAnalysisHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView teamName,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.teamName = teamName;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root, not the parent; addView attaches
    // it when requested.
    View root = inflater.inflate(R.layout.pick_analysis_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickAnalysisHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Checked after teamName, so if both are absent the error names teamName, because the first
      // failure breaks out of the block.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new PickAnalysisHeaderBinding((RelativeLayout) rootView, teamName, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
