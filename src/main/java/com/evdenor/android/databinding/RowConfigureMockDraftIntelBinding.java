/*
 * Binds the row_configure_mock_draft_intel layout to typed view fields. inflate builds the view
 * tree and passes its root to bind. bind looks up four children by id and builds the holder only
 * when every one is found. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout. The root is stored twice, privately for getRoot and publicly as
 * clConfigureMockRow, so both refer to the same object.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RowConfigureMockDraftIntelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clConfigureMockRow;

  @NonNull
  public final SwitchMaterial switchDraftIntel;

  @NonNull
  public final TextView tvDraftIntelLeagueName;

  @NonNull
  public final TextView tvDraftIntelTeamsPatterns;

  @NonNull
  public final View vDraftIntelDivider;

  private RowConfigureMockDraftIntelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfigureMockRow, @NonNull SwitchMaterial switchDraftIntel,
      @NonNull TextView tvDraftIntelLeagueName, @NonNull TextView tvDraftIntelTeamsPatterns,
      @NonNull View vDraftIntelDivider) {
    this.rootView = rootView;
    this.clConfigureMockRow = clConfigureMockRow;
    this.switchDraftIntel = switchDraftIntel;
    this.tvDraftIntelLeagueName = tvDraftIntelLeagueName;
    this.tvDraftIntelTeamsPatterns = tvDraftIntelTeamsPatterns;
    this.vDraftIntelDivider = vDraftIntelDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConfigureMockDraftIntelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root produce no layout params,
    // and nothing is attached; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConfigureMockDraftIntelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below because inflating with attach true would return the parent, and bind needs the
    // inflated root itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_configure_mock_draft_intel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConfigureMockDraftIntelBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id exists.
      ConstraintLayout clConfigureMockRow = (ConstraintLayout) rootView;

      id = R.id.switch_draft_intel;
      SwitchMaterial switchDraftIntel = ViewBindings.findChildViewById(rootView, id);
      if (switchDraftIntel == null) {
        break missingId;
      }

      id = R.id.tv_draft_intel_league_name;
      TextView tvDraftIntelLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftIntelLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_draft_intel_teams_patterns;
      TextView tvDraftIntelTeamsPatterns = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftIntelTeamsPatterns == null) {
        break missingId;
      }

      id = R.id.v_draft_intel_divider;
      View vDraftIntelDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDraftIntelDivider == null) {
        break missingId;
      }

      return new RowConfigureMockDraftIntelBinding((ConstraintLayout) rootView, clConfigureMockRow,
          switchDraftIntel, tvDraftIntelLeagueName, tvDraftIntelTeamsPatterns, vDraftIntelDivider);
    }
    // Only the first missing id in lookup order is reported. For example, with both the switch and
    // the divider absent, the message names switch_draft_intel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
