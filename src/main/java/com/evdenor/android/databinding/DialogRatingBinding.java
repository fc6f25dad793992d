/*
 * Wraps the views of the dialog_rating layout: a ConstraintLayout root with a logo, header and sub
 * text, thumbs up and thumbs down images, a positive button and a negative text. inflate builds
 * the view tree and delegates to bind. bind looks up all seven children by id in declaration order
 * and fails fast on the first one that is absent. The instance only stores references and keeps no
 * other state, so calling bind again on the same root builds an equivalent binding.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * A view binding class for the layout/dialog_rating.xml file.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogLogo;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView negativeText;

  /**
   * Typed as Button, so the view with id positiveButton must be a Button or a subclass; otherwise
   * the implicit cast on the result of findChildViewById throws ClassCastException inside bind.
   */
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView subText;

  @NonNull
  public final ImageView thumbsDown;

  @NonNull
  public final ImageView thumbsUp;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogLogo,
      @NonNull TextView headerText, @NonNull TextView negativeText, @NonNull Button positiveButton,
      @NonNull TextView subText, @NonNull ImageView thumbsDown, @NonNull ImageView thumbsUp) {
    this.rootView = rootView;
    this.dialogLogo = dialogLogo;
    this.headerText = headerText;
    this.negativeText = negativeText;
    this.positiveButton = positiveButton;
    this.subText = subText;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and the returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // leaving the actual addView to the branch below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it names the view that was just
      // searched for.
      id = R.id.dialog_logo;
      ImageView dialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogo == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.negativeText;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.thumbsDown;
      ImageView thumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDown == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      ImageView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; this root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogRatingBinding((ConstraintLayout) rootView, dialogLogo, headerText,
          negativeText, positiveButton, subText, thumbsDown, thumbsUp);
    }
    // Example: a layout lacking thumbsUp passes the first six checks and breaks with id set to
    // R.id.thumbsUp, so the exception message ends in id/thumbsUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
