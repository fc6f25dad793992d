/*
 * Gives typed access to the draft assistant promo layout. The root is a ScrollView holding a
 * header, a sub header, a subtext line, a RecyclerView and an unlock Button. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up the five children in a
 * fixed order and stops at the first that is missing. The binding is only constructed when all
 * five are found, so every public field is non-null.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ViewDraftAssistantPromoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final Button unlockButton;

  private ViewDraftAssistantPromoBinding(@NonNull ScrollView rootView, @NonNull TextView header,
      @NonNull RecyclerView recyclerView, @NonNull TextView subHeader, @NonNull TextView subtext,
      @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.subHeader = subHeader;
    this.subtext = subtext;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraftAssistantPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDraftAssistantPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately, so the returned view
    // is always the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_draft_assistant_promo, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDraftAssistantPromoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The checks run in field order: header, recyclerView, sub_header, subtext, unlockButton. The
    // first failure decides which ID is reported. If both subtext and unlockButton are absent,
    // only R.id.subtext appears in the message.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource ID is sub_header, while the field is named subHeader.
      id = R.id.sub_header;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      // The lookup is typed as Button, so an unlockButton element that is not a Button fails with
      // a cast error rather than the missing-view message.
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ScrollView or the cast
      // throws.
      return new ViewDraftAssistantPromoBinding((ScrollView) rootView, header, recyclerView,
          subHeader, subtext, unlockButton);
    }
    // id still holds the failed lookup's ID because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
