/*
 * Wraps the spinner_auto_size layout, whose single view is a TextView that serves both as root and
 * as text1; with no child to find, bind only checks for null and casts.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class SpinnerAutoSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerAutoSizeBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAutoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAutoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_auto_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAutoSizeBinding bind(@NonNull View rootView) {
    // Stands in for the id search of other bindings: a null root fails here with the message
    // rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so getRoot and text1 give the same TextView; a root of another
    // type throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerAutoSizeBinding((TextView) rootView, text1);
  }
}
