/*
 * Binds the fragment_podcast layout, holding a button inside a linear layout and a RecyclerView,
 * to typed fields. inflate creates the tree and calls bind. bind checks the three children in
 * order and builds the instance, or throws naming the first child that is absent. getRoot returns
 * the RelativeLayout root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout playButtonLayout;

  /**
   * The triple t in the name matches the layout id podcast_buttton, so renaming one means renaming
   * both.
   */
  @NonNull
  public final Button podcastButtton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout playButtonLayout, @NonNull Button podcastButtton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.playButtonLayout = playButtonLayout;
    this.podcastButtton = podcastButtton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below so the layout's own root reaches bind.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so leaving the block on a null result leaves id
    // pointing at the first absent view.
    missingId: {
      id = R.id.play_button_layout;
      LinearLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.podcast_buttton;
      Button podcastButtton = ViewBindings.findChildViewById(rootView, id);
      if (podcastButtton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPodcastBinding((RelativeLayout) rootView, playButtonLayout,
          podcastButtton, recyclerView);
    }
    // Turns the stored id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
