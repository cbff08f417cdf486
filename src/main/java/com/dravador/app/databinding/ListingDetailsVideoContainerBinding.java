/*
 * Holds the views of the listing_details_video_container layout as final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads inflate the layout and then call
 * bind, and bind can also be called directly on a root that is already inflated. bind finds each
 * required child by id in a fixed order and throws on the first one that is absent; when none is
 * absent, it passes all views to the private constructor. The root must be a ConstraintLayout, and
 * it is returned both by getRoot() and through videoContainerBg.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ListingDetailsVideoContainerBinding implements ViewBinding {
  /**
   * Private, and exposed only via getRoot(), which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView muteVideo;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final Group uploadFailedGroup;

  @NonNull
  public final ImageView uploadFailedImage;

  @NonNull
  public final TextView uploadFailedText;

  @NonNull
  public final TextView uploading;

  @NonNull
  public final Group uploadingGroup;

  /**
   * Refers to the same object as rootView, since bind casts the root instead of searching for a
   * child by id.
   */
  @NonNull
  public final ConstraintLayout videoContainerBg;

  @NonNull
  public final PMGlideImageView videoThumbnail;

  @NonNull
  public final Group videoThumbnailGroup;

  /**
   * Private, so the only way to get an instance is bind, which has already ensured that no
   * argument is null.
   */
  private ListingDetailsVideoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView muteVideo, @NonNull ImageView overlay, @NonNull ImageView playButton,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull TextView tryAgain, @NonNull Group uploadFailedGroup,
      @NonNull ImageView uploadFailedImage, @NonNull TextView uploadFailedText,
      @NonNull TextView uploading, @NonNull Group uploadingGroup,
      @NonNull ConstraintLayout videoContainerBg, @NonNull PMGlideImageView videoThumbnail,
      @NonNull Group videoThumbnailGroup) {
    this.rootView = rootView;
    this.muteVideo = muteVideo;
    this.overlay = overlay;
    this.playButton = playButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.tryAgain = tryAgain;
    this.uploadFailedGroup = uploadFailedGroup;
    this.uploadFailedImage = uploadFailedImage;
    this.uploadFailedText = uploadFailedText;
    this.uploading = uploading;
    this.uploadingGroup = uploadingGroup;
    this.videoContainerBg = videoContainerBg;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailGroup = videoThumbnailGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, not the
    // inflated root that bind expects; the parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.listing_details_video_container, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is invoked on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a ConstraintLayout. Lookups follow field order,
   * and only the first absent id is reported; for example, if mute_video, overlay and play_button
   * are present but player_view is not, the break happens with id set to R.id.player_view.
   */
  @NonNull
  public static ListingDetailsVideoContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mute_video;
      ImageView muteVideo = ViewBindings.findChildViewById(rootView, id);
      if (muteVideo == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.upload_failed_group;
      Group uploadFailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedGroup == null) {
        break missingId;
      }

      id = R.id.upload_failed_image;
      ImageView uploadFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedImage == null) {
        break missingId;
      }

      id = R.id.upload_failed_text;
      TextView uploadFailedText = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedText == null) {
        break missingId;
      }

      id = R.id.uploading;
      TextView uploading = ViewBindings.findChildViewById(rootView, id);
      if (uploading == null) {
        break missingId;
      }

      id = R.id.uploading_group;
      Group uploadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadingGroup == null) {
        break missingId;
      }

      // This view is the layout root itself, so it is cast instead of looked up; a root of another
      // type throws ClassCastException here.
      ConstraintLayout videoContainerBg = (ConstraintLayout) rootView;

      id = R.id.video_thumbnail;
      PMGlideImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_group;
      Group videoThumbnailGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailGroup == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have found their views; the root is passed both as
      // rootView and as videoContainerBg.
      return new ListingDetailsVideoContainerBinding((ConstraintLayout) rootView, muteVideo,
          overlay, playButton, playerView, progressBar, tryAgain, uploadFailedGroup,
          uploadFailedImage, uploadFailedText, uploading, uploadingGroup, videoContainerBg,
          videoThumbnail, videoThumbnailGroup);
    }
    // id still holds the failed lookup because only a break reaches here; getResourceName yields
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind fails here without creating an object, so no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
