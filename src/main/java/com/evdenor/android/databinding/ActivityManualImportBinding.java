/*
 * Holds typed references to the views of the activity_manual_import layout. Both inflate overloads
 * inflate that layout and pass the root to bind, which looks up seven required children by id and
 * builds the binding only if all of them exist. The first missing id stops the lookups and is
 * reported by name in a NullPointerException. The root must be a RelativeLayout, because bind
 * casts it.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityManualImportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final EditText draftDate;

  @NonNull
  public final EditText draftType;

  @NonNull
  public final EditText leagueName;

  @NonNull
  public final EditText teamCount;

  /**
   * teamNameET is a LinearLayout, not an EditText. bind's generic lookup casts it to that type, so
   * the layout must declare it as one.
   */
  @NonNull
  public final LinearLayout teamNameET;

  @NonNull
  public final EditText totalRounds;

  private ActivityManualImportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnHolder, @NonNull EditText draftDate, @NonNull EditText draftType,
      @NonNull EditText leagueName, @NonNull EditText teamCount, @NonNull LinearLayout teamNameET,
      @NonNull EditText totalRounds) {
    this.rootView = rootView;
    this.btnHolder = btnHolder;
    this.draftDate = draftDate;
    this.draftType = draftType;
    this.leagueName = leagueName;
    this.teamCount = teamCount;
    this.teamNameET = teamNameET;
    this.totalRounds = totalRounds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be derived. Attaching happens through addView,
    // and a null parent there throws when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manual_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualImportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The lookups run in field order, and the first one that returns null decides which id the
    // error reports. For example, if leagueName is missing, the message names leagueName even
    // though btn_holder, draftDate and draftType were found.
    missingId: {
      id = R.id.btn_holder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.draftDate;
      EditText draftDate = ViewBindings.findChildViewById(rootView, id);
      if (draftDate == null) {
        break missingId;
      }

      id = R.id.draftType;
      EditText draftType = ViewBindings.findChildViewById(rootView, id);
      if (draftType == null) {
        break missingId;
      }

      id = R.id.leagueName;
      EditText leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.teamCount;
      EditText teamCount = ViewBindings.findChildViewById(rootView, id);
      if (teamCount == null) {
        break missingId;
      }

      id = R.id.teamNameET;
      LinearLayout teamNameET = ViewBindings.findChildViewById(rootView, id);
      if (teamNameET == null) {
        break missingId;
      }

      id = R.id.totalRounds;
      EditText totalRounds = ViewBindings.findChildViewById(rootView, id);
      if (totalRounds == null) {
        break missingId;
      }

      // This return is reachable only when all seven lookups returned non-null views. A root that
      // is not a RelativeLayout fails here with ClassCastException.
      return new ActivityManualImportBinding((RelativeLayout) rootView, btnHolder, draftDate,
          draftType, leagueName, teamCount, teamNameET, totalRounds);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
