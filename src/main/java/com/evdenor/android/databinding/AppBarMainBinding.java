/*
 * Wraps the app_bar_main layout, rooted at a CoordinatorLayout, in an object with one final field
 * per required view. inflate creates the tree and passes its root to bind. bind looks up fourteen
 * children in a fixed order, hands the content_main subtree to ContentMainBinding.bind and reuses
 * the root itself as mainLayout. It throws on the first absent view, and otherwise callers read
 * toolbar, ticker and button fields directly from the returned binding.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addDraft;

  @NonNull
  public final Button btnStartMock;

  @NonNull
  public final ImageView closeTicker;

  /**
   * Nested binding for the content_main subtree, built from that subtree's root during bind rather
   * than through a field lookup in this class.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final ImageView leftButtonIv;

  @NonNull
  public final TextView leftButtonTv;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView logo;

  /**
   * Same instance as rootView, taken from the root by cast in bind.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final RelativeLayout statusTicker;

  @NonNull
  public final TextView tickerHeader;

  @NonNull
  public final TextView tickerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private, so in this code the only caller is bind. The many TextView and ImageView parameters
   * sit next to each other, so the argument order at that call must track this list exactly.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView addDraft,
      @NonNull Button btnStartMock, @NonNull ImageView closeTicker,
      @NonNull ContentMainBinding contentMain, @NonNull ImageView leftButtonIv,
      @NonNull TextView leftButtonTv, @NonNull TextView loginText, @NonNull ImageView logo,
      @NonNull CoordinatorLayout mainLayout, @NonNull TextView rightButton,
      @NonNull RelativeLayout statusTicker, @NonNull TextView tickerHeader,
      @NonNull TextView tickerText, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.addDraft = addDraft;
    this.btnStartMock = btnStartMock;
    this.closeTicker = closeTicker;
    this.contentMain = contentMain;
    this.leftButtonIv = leftButtonIv;
    this.leftButtonTv = leftButtonTv;
    this.loginText = loginText;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.rightButton = rightButton;
    this.statusTicker = statusTicker;
    this.tickerHeader = tickerHeader;
    this.tickerText = tickerText;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards only when asked. attachToParent true
    // therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and the first null stops the search. If login_text and
   * toolbar are both absent, login_text is reported and toolbar is never looked up.
   */
  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      ImageView addDraft = ViewBindings.findChildViewById(rootView, R.id.add_draft);
      if (addDraft == null) {
        id = R.id.add_draft;
        break missingId;
      }
      Button btnStartMock = ViewBindings.findChildViewById(rootView, R.id.btn_start_mock);
      if (btnStartMock == null) {
        id = R.id.btn_start_mock;
        break missingId;
      }
      ImageView closeTicker = ViewBindings.findChildViewById(rootView, R.id.close_ticker);
      if (closeTicker == null) {
        id = R.id.close_ticker;
        break missingId;
      }
      // Fetched as a plain View because the views inside it are resolved by ContentMainBinding,
      // not here.
      View contentMain = ViewBindings.findChildViewById(rootView, R.id.content_main);
      if (contentMain == null) {
        id = R.id.content_main;
        break missingId;
      }
      // Called before left_button_iv is searched, so any exception from the nested bind reaches
      // the caller ahead of later missing-view checks.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);
      ImageView leftButtonIv = ViewBindings.findChildViewById(rootView, R.id.left_button_iv);
      if (leftButtonIv == null) {
        id = R.id.left_button_iv;
        break missingId;
      }
      TextView leftButtonTv = ViewBindings.findChildViewById(rootView, R.id.left_button_tv);
      if (leftButtonTv == null) {
        id = R.id.left_button_tv;
        break missingId;
      }
      TextView loginText = ViewBindings.findChildViewById(rootView, R.id.login_text);
      if (loginText == null) {
        id = R.id.login_text;
        break missingId;
      }
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }
      // The root is cast instead of searched, so a root of another type raises ClassCastException
      // here, not the NullPointerException below.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;
      TextView rightButton = ViewBindings.findChildViewById(rootView, R.id.right_button);
      if (rightButton == null) {
        id = R.id.right_button;
        break missingId;
      }
      RelativeLayout statusTicker = ViewBindings.findChildViewById(rootView, R.id.status_ticker);
      if (statusTicker == null) {
        id = R.id.status_ticker;
        break missingId;
      }
      TextView tickerHeader = ViewBindings.findChildViewById(rootView, R.id.ticker_header);
      if (tickerHeader == null) {
        id = R.id.ticker_header;
        break missingId;
      }
      TextView tickerText = ViewBindings.findChildViewById(rootView, R.id.ticker_text);
      if (tickerText == null) {
        id = R.id.ticker_text;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, R.id.toolbar_title_tv);
      if (toolbarTitleTv == null) {
        id = R.id.toolbar_title_tv;
        break missingId;
      }
      // Reached only after all fourteen lookups succeed; rootView and mainLayout are passed the
      // same CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, addDraft, btnStartMock,
          closeTicker, binding_contentMain, leftButtonIv, leftButtonTv, loginText, logo, mainLayout,
          rightButton, statusTicker, tickerHeader, tickerText, toolbar, toolbarTitleTv);
    }
    // id names the first view not found, for example package:id/ticker_text if only the ticker
    // text is absent, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
