/*
 * Binds the team_import_finish layout, a RelativeLayout root holding the loginTv TextView. inflate
 * turns the layout into views and hands them to bind. bind requires login_tv to be present and
 * otherwise throws a NullPointerException naming it, so no binding exists without that view.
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

public final class TeamImportFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginTv;

  /**
   * Private; instances come only from bind, after the lookup of login_tv succeeds.
   */
  private TeamImportFinishBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginTv) {
    this.rootView = rootView;
    this.loginTv = loginTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamImportFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView; with false, the caller adds
   * getRoot() itself.
   */
  @NonNull
  public static TeamImportFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_import_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamImportFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      return new TeamImportFinishBinding((RelativeLayout) rootView, loginTv);
    }
    // Converts the id saved before the lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
