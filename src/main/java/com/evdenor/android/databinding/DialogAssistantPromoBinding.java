/*
 * Binds the dialog_assistant_promo layout, rooted in a FrameLayout, to two ImageViews, a
 * ScrollView, two TextViews and a nested ViewDraftAssistantPromoBinding for the draft_info child.
 * Inflating and binding both end in bind. bind looks up the children in order and wraps draft_info
 * with the nested binding's own bind. It either returns a complete instance or throws
 * NullPointerException naming the first absent ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class DialogAssistantPromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Holds a binding object rather than a View, built from the draft_info child by
   * ViewDraftAssistantPromoBinding.bind.
   */
  @NonNull
  public final ViewDraftAssistantPromoBinding draftInfo;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView wingmanText;

  private DialogAssistantPromoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeView, @NonNull ViewDraftAssistantPromoBinding draftInfo,
      @NonNull ImageView imageHeader, @NonNull ScrollView scrollView, @NonNull TextView topText,
      @NonNull TextView wingmanText) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.draftInfo = draftInfo;
    this.imageHeader = imageHeader;
    this.scrollView = scrollView;
    this.topText = topText;
    this.wingmanText = wingmanText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssistantPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistantPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the FrameLayout root comes back rather than parent. addView then
    // attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_assistant_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssistantPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.draft_info;
      // Found as a plain View because its concrete type is left to the nested binding; only its
      // presence is checked here.
      View draftInfo = ViewBindings.findChildViewById(rootView, id);
      if (draftInfo == null) {
        break missingId;
      }
      // The nested bind runs before image_header is looked up, so anything it throws surfaces
      // ahead of the later missing-ID checks in this method.
      ViewDraftAssistantPromoBinding binding_draftInfo = ViewDraftAssistantPromoBinding.bind(draftInfo);

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.wingman_text;
      TextView wingmanText = ViewBindings.findChildViewById(rootView, id);
      if (wingmanText == null) {
        break missingId;
      }

      return new DialogAssistantPromoBinding((FrameLayout) rootView, closeView, binding_draftInfo,
          imageHeader, scrollView, topText, wingmanText);
    }
    // Example: with close_view present and draft_info absent, id holds R.id.draft_info, and the
    // nested bind never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
