/*
 * Collects seven views of the activity_article_web layout, found under a RelativeLayout root, into
 * public final fields: an app bar, a toolbar, a font seek bar with an icon and a container, a logo
 * image and a WebView. The inflate overloads build the tree and hand it to bind. bind resolves
 * each id in declaration order and calls the private constructor only after every lookup succeeds,
 * so an instance never has a null field. A failed lookup stops the search and raises a
 * NullPointerException naming that id.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityArticleWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatSeekBar articleWebFontSeek;

  @NonNull
  public final ImageView fontIcon;

  @NonNull
  public final LinearLayout fontLL;

  @NonNull
  public final ImageView logoIv;

  /**
   * Per the import, this is the androidx.appcompat Toolbar, not the platform
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar tbArticleWebActivity;

  @NonNull
  public final WebView wvArticleWebActivity;

  /**
   * fontIcon and logoIv share the ImageView type, so swapping them in a call would still compile
   * but bind each field to the other view.
   */
  private ActivityArticleWebBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatSeekBar articleWebFontSeek,
      @NonNull ImageView fontIcon, @NonNull LinearLayout fontLL, @NonNull ImageView logoIv,
      @NonNull Toolbar tbArticleWebActivity, @NonNull WebView wvArticleWebActivity) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.articleWebFontSeek = articleWebFontSeek;
    this.fontIcon = fontIcon;
    this.fontLL = fontLL;
    this.logoIv = logoIv;
    this.tbArticleWebActivity = tbArticleWebActivity;
    this.wvArticleWebActivity = wvArticleWebActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the optional attach below is the only place the view joins the
    // parent; with a null parent, attachToParent must be false.
    View root = inflater.inflate(R.layout.activity_article_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from appBarLayout to wvArticleWebActivity; only the first missing view is
    // reported, and later ones are never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.article_web_font_seek;
      AppCompatSeekBar articleWebFontSeek = ViewBindings.findChildViewById(rootView, id);
      if (articleWebFontSeek == null) {
        break missingId;
      }

      id = R.id.fontIcon;
      ImageView fontIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontIcon == null) {
        break missingId;
      }

      id = R.id.fontLL;
      LinearLayout fontLL = ViewBindings.findChildViewById(rootView, id);
      if (fontLL == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.tb_article_web_activity;
      Toolbar tbArticleWebActivity = ViewBindings.findChildViewById(rootView, id);
      if (tbArticleWebActivity == null) {
        break missingId;
      }

      id = R.id.wv_article_web_activity;
      WebView wvArticleWebActivity = ViewBindings.findChildViewById(rootView, id);
      if (wvArticleWebActivity == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here with
      // ClassCastException even when all seven children exist.
      return new ActivityArticleWebBinding((RelativeLayout) rootView, appBarLayout,
          articleWebFontSeek, fontIcon, fontLL, logoIv, tbArticleWebActivity, wvArticleWebActivity);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so with logo_iv
    // absent the message ends in id/logo_iv; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
