/*
 * Binds the row_league_roster_options layout to a holder with two buttons, three text views and a
 * LinearLayout, all found inside a RelativeLayout root. inflate creates the tree and calls bind.
 * bind walks the six ids in a fixed order and leaves the labeled block at the first missing one,
 * so that id's name goes into the thrown NullPointerException. No listener or value is set here;
 * the holder keeps only the references it was given.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowLeagueRosterOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button decrementButton;

  @NonNull
  public final Button incrementButton;

  @NonNull
  public final TextView numberOfPosition;

  /**
   * The view inflated for this id must be an AppCompatTextView or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView positionCode;

  @NonNull
  public final TextView positionFullText;

  @NonNull
  public final LinearLayout stepperHolder;

  private RowLeagueRosterOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button decrementButton, @NonNull Button incrementButton,
      @NonNull TextView numberOfPosition, @NonNull AppCompatTextView positionCode,
      @NonNull TextView positionFullText, @NonNull LinearLayout stepperHolder) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.numberOfPosition = numberOfPosition;
    this.positionCode = positionCode;
    this.positionFullText = positionFullText;
    this.stepperHolder = stepperHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeagueRosterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes become no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeagueRosterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the inflated root rather than the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_league_roster_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeagueRosterOptionsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // Each id is searched for anywhere under the root. bind does not check that the two buttons
      // sit inside stepperHolder, only that each id exists.
      id = R.id.decrementButton;
      Button decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      Button incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.number_of_position;
      TextView numberOfPosition = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPosition == null) {
        break missingId;
      }

      id = R.id.position_code;
      AppCompatTextView positionCode = ViewBindings.findChildViewById(rootView, id);
      if (positionCode == null) {
        break missingId;
      }

      id = R.id.position_full_text;
      TextView positionFullText = ViewBindings.findChildViewById(rootView, id);
      if (positionFullText == null) {
        break missingId;
      }

      id = R.id.stepper_holder;
      LinearLayout stepperHolder = ViewBindings.findChildViewById(rootView, id);
      if (stepperHolder == null) {
        break missingId;
      }

      // The root cast here is the only place a non-RelativeLayout root is rejected, and it is
      // reached only after all six children were found.
      return new RowLeagueRosterOptionsBinding((RelativeLayout) rootView, decrementButton,
          incrementButton, numberOfPosition, positionCode, positionFullText, stepperHolder);
    }
    // Runs only on the failure path: the int id left by the failed lookup is turned back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
