/*
 * Binds the full_screen_thumbnail_view layout, a RelativeLayout root holding a ProgressBar, a
 * PMGlideImageView and an ImageView. bind searches for the three children in order and takes the
 * root itself as thumbnailContainer. It throws with the id name of the first child it cannot find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FullScreenThumbnailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PMGlideImageView thumbnail;

  /**
   * Always the root view, so getRoot() returns the same object.
   */
  @NonNull
  public final RelativeLayout thumbnailContainer;

  @NonNull
  public final ImageView videoIcon;

  private FullScreenThumbnailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull PMGlideImageView thumbnail,
      @NonNull RelativeLayout thumbnailContainer, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenThumbnailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params; a true attachToParent adds the view below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.full_screen_thumbnail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenThumbnailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      PMGlideImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Placed between lookups without touching id; a missing video_icon is still reported
      // correctly because id is set again just below.
      RelativeLayout thumbnailContainer = (RelativeLayout) rootView;

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view.
      return new FullScreenThumbnailViewBinding((RelativeLayout) rootView, progressBar, thumbnail,
          thumbnailContainer, videoIcon);
    }
    // Example: with progress_bar and thumbnail present but video_icon absent, id holds
    // R.id.video_icon and the message ends in id/video_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
