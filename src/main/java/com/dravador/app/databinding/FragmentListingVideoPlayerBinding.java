/*
 * Binds the player view and toolbar of the fragment_listing_video_player layout to final fields
 * under its ConstraintLayout root. It uses the same two lookups and error handling as the
 * auto-play binding but inflates a different layout resource. inflate builds the tree, and bind
 * either returns an instance holding both views or throws.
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

public final class FragmentListingVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * Private: only bind constructs instances, and only after both lookups succeed.
   */
  private FragmentListingVideoPlayerBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentListingVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets layout attributes resolve. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_listing_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.player_view;
      // The generic lookup is typed, so a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new FragmentListingVideoPlayerBinding((ConstraintLayout) rootView, playerView,
          pmToolBar);
    }
    // This line is reached only via break, so id names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
