/*
 * Binds the fragment_live_assistant layout, whose CardView root holds one required button,
 * btnClose. Either inflate overload inflates detached, adds the root to parent when asked, and
 * passes it to bind. bind finds btnClose or throws, naming its id.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentLiveAssistantBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Same object as the root view: bind casts the root instead of searching for it.
   */
  @NonNull
  public final CardView cardView;

  private FragmentLiveAssistantBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAssistantBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed; a null result throws at once,
    // before the root is cast.
    Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
    if (btnClose == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.btnClose);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Raises ClassCastException if the layout root is not a CardView.
    CardView cardView = (CardView) rootView;

    return new FragmentLiveAssistantBinding((CardView) rootView, btnClose, cardView);
  }
}
