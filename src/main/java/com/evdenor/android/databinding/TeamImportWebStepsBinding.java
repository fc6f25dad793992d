/*
 * Binds the team_import_web_steps layout: a RelativeLayout root containing espnHolder, espnLabel
 * and a WebView. bind looks up the three children in order and stops at the first missing one,
 * reporting its resource name. contentView is the root itself rather than a child. The inflate
 * overloads only build the tree and delegate to bind, so both paths check the same children.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class TeamImportWebStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout espnHolder;

  @NonNull
  public final TextView espnLabel;

  @NonNull
  public final WebView webView;

  private TeamImportWebStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull RelativeLayout espnHolder,
      @NonNull TextView espnLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.espnHolder = espnHolder;
    this.espnLabel = espnLabel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamImportWebStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamImportWebStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root. Attaching happens below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.team_import_web_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamImportWebStepsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The root is cast first, so a root of another type throws ClassCastException before any
      // child lookup runs.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.espnHolder;
      RelativeLayout espnHolder = ViewBindings.findChildViewById(rootView, id);
      if (espnHolder == null) {
        break missingId;
      }

      id = R.id.espnLabel;
      TextView espnLabel = ViewBindings.findChildViewById(rootView, id);
      if (espnLabel == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TeamImportWebStepsBinding((RelativeLayout) rootView, contentView, espnHolder,
          espnLabel, webView);
    }
    // id still holds the last lookup attempted. For example, a missing webView after espnHolder
    // and espnLabel were found reports R.id.webView's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
