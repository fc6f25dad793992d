/*
 * Binds the activity_login layout, rooted in a RelativeLayout, to two EditText fields and four
 * TextView fields. inflate builds the view tree and hands its root to bind. bind finds each
 * required ID in order and constructs the binding only when all six are present; otherwise it
 * throws a NullPointerException naming the first missing view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  /**
   * leftButton and rightButton are TextViews, not Buttons, so only TextView and View methods apply
   * to them.
   */
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvInstructions;

  /**
   * Private; bind is the only caller and has already checked each argument for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextPassword, @NonNull EditText editTextUsername,
      @NonNull TextView leftButton, @NonNull TextView rightButton,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvInstructions) {
    this.rootView = rootView;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tvForgotPassword = tvForgotPassword;
    this.tvInstructions = tvInstructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; a non-null parent only contributes layout parameters, and
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checks run from editTextPassword to tvInstructions, and id is set before each, so after a
      // break it names the first missing view.
      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, editTextPassword, editTextUsername,
          leftButton, rightButton, tvForgotPassword, tvInstructions);
    }
    // For a missing tvForgotPassword the message ends in id/tvForgotPassword, taken from the
    // resource name of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
