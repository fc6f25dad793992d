/*
 * Binds the suggest_more_button layout: a ConstraintLayout root, also exposed as suggestLayout,
 * and the suggest_more_btn Button inside it. The inflate overloads build the tree and call bind,
 * which casts the root and then finds the button. A missing button ends in a NullPointerException
 * naming its id.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SuggestMoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout suggestLayout;

  @NonNull
  public final Button suggestMoreBtn;

  private SuggestMoreButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout suggestLayout, @NonNull Button suggestMoreBtn) {
    this.rootView = rootView;
    this.suggestLayout = suggestLayout;
    this.suggestMoreBtn = suggestMoreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so the inflater returns this layout's own root, the view bind casts below.
    View root = inflater.inflate(R.layout.suggest_more_button, parent, false);
    // True requires a non-null parent, else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestMoreButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before id is ever assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException without any lookup; it needs no id because it is the root itself.
      ConstraintLayout suggestLayout = (ConstraintLayout) rootView;

      id = R.id.suggest_more_btn;
      Button suggestMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (suggestMoreBtn == null) {
        break missingId;
      }

      return new SuggestMoreButtonBinding((ConstraintLayout) rootView, suggestLayout,
          suggestMoreBtn);
    }
    // Only suggest_more_btn can lead here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
