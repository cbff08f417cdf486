/*
 * Binds the full_screen_video_player_auto_play layout, a ConstraintLayout root holding an
 * ExoPlayer PlayerView and a PMToolbar. Both inflate overloads end in bind, which finds the two
 * children by id, player_view first, and throws naming the first one missing.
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

public final class FullScreenVideoPlayerAutoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PMToolbar pmToolBar;

  private FullScreenVideoPlayerAutoPlayBinding(@NonNull ConstraintLayout rootView,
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
  public static FullScreenVideoPlayerAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenVideoPlayerAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only shapes its layout params; addView below runs
    // on parent, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.full_screen_video_player_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenVideoPlayerAutoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This id is camel case in the layout, so R.id.pmToolBar must be spelled exactly this way
      // here.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new FullScreenVideoPlayerAutoPlayBinding((ConstraintLayout) rootView, playerView,
          pmToolBar);
    }
    // There are only two outcomes: a binding with both views, or this exception with id set to
    // player_view or pmToolBar, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
