/*
 * Binds one article_row view tree, whose root is a LinearLayout, and exposes its author, banner,
 * content, date and title views as final fields. inflate produces a fresh tree and passes it to
 * bind. bind resolves the five children in order and fails on the first absent one. A row view
 * that already exists can be given to bind directly without inflating again.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ArticleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView titleTv;

  private ArticleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTv,
      @NonNull ImageView bannerIv, @NonNull TextView contentTv, @NonNull TextView dateTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.bannerIv = bannerIv;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. Passing attachToParent true
    // needs a non-null parent because parent.addView is then called.
    View root = inflater.inflate(R.layout.article_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView in the order author, banner, content, date, title, and
   * the first null ends the search. A row lacking both date_tv and title_tv reports only date_tv.
   */
  @NonNull
  public static ArticleRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      TextView authorTv = ViewBindings.findChildViewById(rootView, R.id.author_tv);
      if (authorTv == null) {
        id = R.id.author_tv;
        break missingId;
      }
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, R.id.banner_iv);
      if (bannerIv == null) {
        id = R.id.banner_iv;
        break missingId;
      }
      TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.content_tv);
      if (contentTv == null) {
        id = R.id.content_tv;
        break missingId;
      }
      TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.date_tv);
      if (dateTv == null) {
        id = R.id.date_tv;
        break missingId;
      }
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }
      // The cast requires the row's root to be a LinearLayout; another root type gives
      // ClassCastException.
      return new ArticleRowBinding((LinearLayout) rootView, authorTv, bannerIv, contentTv, dateTv,
          titleTv);
    }
    // Reached only after a break, with id naming the first missing child, turned into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
