/*
 * Binds the two required views of the fragment_listing_video_player_auto_play layout, an ExoPlayer
 * PlayerView and a PMToolbar, to final fields under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, which returns an instance only when both ids are found and otherwise
 * throws naming the missing one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentListingVideoPlayerAutoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PMToolbar pmToolBar;

  private FragmentListingVideoPlayerAutoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingVideoPlayerAutoPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingVideoPlayerAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_listing_video_player_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingVideoPlayerAutoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // player_view is checked before pmToolBar, so if both are missing, the error names
    // player_view.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentListingVideoPlayerAutoPlayBinding((ConstraintLayout) rootView, playerView,
          pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
