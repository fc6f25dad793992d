/*
 * Binds the empty_news layout: a RelativeLayout root and the text view with id no_news_found_tv.
 * inflate builds the tree and calls bind. bind finds that one child and throws a
 * NullPointerException naming the id if it is absent.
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

public final class EmptyNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noNewsFoundTv;

  private EmptyNewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView noNewsFoundTv) {
    this.rootView = rootView;
    this.noNewsFoundTv = noNewsFoundTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.empty_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the id that was
    // searched for.
    missingId: {
      id = R.id.no_news_found_tv;
      // The generic result is cast to TextView on assignment, so a view of another type under this
      // id fails with ClassCastException.
      TextView noNewsFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noNewsFoundTv == null) {
        break missingId;
      }

      return new EmptyNewsBinding((RelativeLayout) rootView, noNewsFoundTv);
    }
    // The numeric id is turned into its resource name, so the message shows the
    // package:id/no_news_found_tv form instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
