/*
 * Wraps the team_import_method layout so callers reach its connect button, list, list holder and
 * select text view through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and then hands the root to bind, which checks each required child and fails
 * with the resource name of the first one missing. The root must be a RelativeLayout, and the
 * holder field is that same root object, not a separate child.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class TeamImportMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button connectBtn;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listHolder;

  @NonNull
  public final TextView selectTv;

  private TeamImportMethodBinding(@NonNull RelativeLayout rootView, @NonNull Button connectBtn,
      @NonNull RelativeLayout holder, @NonNull ListView list, @NonNull LinearLayout listHolder,
      @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.holder = holder;
    this.list = list;
    this.listHolder = listHolder;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamImportMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamImportMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, while a
    // non-null parent still supplies layout params. Attaching afterwards means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.team_import_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamImportMethodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.connect_btn;
      Button connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before list is checked.
      RelativeLayout holder = (RelativeLayout) rootView;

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

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      return new TeamImportMethodBinding((RelativeLayout) rootView, connectBtn, holder, list,
          listHolder, selectTv);
    }
    // For example, if connect_btn is found but list is not, id is R.id.list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
