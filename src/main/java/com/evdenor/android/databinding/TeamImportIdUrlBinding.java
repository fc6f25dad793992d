/*
 * Binds the team_import_id_url layout: a RelativeLayout root with two buttons, a ListView and two
 * LinearLayout holders. inflate creates the tree and passes it to bind. bind looks up the five
 * required ids in field order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first one not found.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class TeamImportIdUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnId;

  @NonNull
  public final Button btnUrl;

  @NonNull
  public final LinearLayout buttonHolder;

  /**
   * Looked up through R.id.list, the same id constant TeamImportLoginBinding uses; each binding
   * searches only under its own root.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listHolder;

  private TeamImportIdUrlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnId,
      @NonNull Button btnUrl, @NonNull LinearLayout buttonHolder, @NonNull ListView list,
      @NonNull LinearLayout listHolder) {
    this.rootView = rootView;
    this.btnId = btnId;
    this.btnUrl = btnUrl;
    this.buttonHolder = buttonHolder;
    this.list = list;
    this.listHolder = listHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamImportIdUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; this method adds the root itself when asked, which needs a
   * non-null parent.
   */
  @NonNull
  public static TeamImportIdUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_import_id_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamImportIdUrlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_id;
      Button btnId = ViewBindings.findChildViewById(rootView, id);
      if (btnId == null) {
        break missingId;
      }

      id = R.id.btn_url;
      Button btnUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnUrl == null) {
        break missingId;
      }

      id = R.id.button_holder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      // A view with this id that is not a ListView throws ClassCastException on this assignment
      // rather than the missing-view exception.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_holder;
      LinearLayout listHolder = ViewBindings.findChildViewById(rootView, id);
      if (listHolder == null) {
        break missingId;
      }

      return new TeamImportIdUrlBinding((RelativeLayout) rootView, btnId, btnUrl, buttonHolder, list,
          listHolder);
    }
    // Only the first missing id is reported: if btn_url and list were both absent, the message
    // names btn_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
