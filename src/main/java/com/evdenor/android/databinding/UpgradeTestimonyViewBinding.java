/*
 * Gives typed access to the views of the upgrade testimony layout. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up both required
 * TextViews by ID and builds the binding only when each is found; otherwise it throws. The root
 * must be a RelativeLayout because bind casts it. Callers either inflate a new tree or bind a view
 * that already exists, then use the public fields and getRoot.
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

public final class UpgradeTestimonyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView testimonyView;

  private UpgradeTestimonyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameView, @NonNull TextView testimonyView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.testimonyView = testimonyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeTestimonyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's own layout_ attributes have no parent to resolve
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeTestimonyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only, so the inflater returns the layout
    // root rather than the parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.upgrade_testimony_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeTestimonyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break skips the return, and id still holds the ID just tried. For example, if nameView is
    // found but testimonyView is not, id is R.id.testimonyView when the throw runs.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.testimonyView;
      TextView testimonyView = ViewBindings.findChildViewById(rootView, id);
      if (testimonyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new UpgradeTestimonyViewBinding((RelativeLayout) rootView, nameView, testimonyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
