/*
 * Gives typed access to the row_podcast layout's info text, logo image and title text under a
 * RelativeLayout root. inflate delegates to bind. bind looks up each of the three views under the
 * root and returns an instance only when all of them are present. The first absent one ends the
 * search with a NullPointerException naming its ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * This is used to access the views of this layout without needing to call {@link android.app.Activity#findViewById} or {@link android.view.View#findViewById}.
 */
public final class RowPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView podcastInfo;

  @NonNull
  public final ImageView podcastLogo;

  @NonNull
  public final TextView podcastTitle;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private RowPodcastBinding(@NonNull RelativeLayout rootView, @NonNull TextView podcastInfo,
      @NonNull ImageView podcastLogo, @NonNull TextView podcastTitle) {
    this.rootView = rootView;
    this.podcastInfo = podcastInfo;
    this.podcastLogo = podcastLogo;
    this.podcastTitle = podcastTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached separately so that bind
    // receives the row's root rather than the parent.
    View root = inflater.inflate(R.layout.row_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPodcastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view it was searching for.
    missingId: {
      id = R.id.podcast_info;
      TextView podcastInfo = ViewBindings.findChildViewById(rootView, id);
      if (podcastInfo == null) {
        break missingId;
      }

      id = R.id.podcast_logo;
      ImageView podcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (podcastLogo == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new RowPodcastBinding((RelativeLayout) rootView, podcastInfo, podcastLogo,
          podcastTitle);
    }
    // For example, if podcast_info and podcast_logo are found but podcast_title is not, id is
    // R.id.podcast_title and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
