/*
 * Binds the listing_details_horizontal_scroll_video_container layout. It gathers the player, the
 * mute and overlay icons, the progress bar, the thumbnail, the upload status texts and three
 * ConstraintLayout Group helpers into one object. inflate creates the tree and hands its root to
 * bind, which looks up each child id in a fixed order and throws, naming the first one that is
 * absent. The root ConstraintLayout is exposed both by getRoot and as videoContainerBg, so both
 * refer to one view. Every field is final and is set only once, in the private constructor.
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

public final class ListingDetailsHorizontalScrollVideoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView muteVideo;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tryAgain;

  /**
   * This is a ConstraintLayout Group, so setting its visibility sets the visibility of every view
   * it references.
   */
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
   * Not looked up: bind assigns the root here, so this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout videoContainerBg;

  @NonNull
  public final PMGlideImageView videoThumbnail;

  @NonNull
  public final Group videoThumbnailGroup;

  private ListingDetailsHorizontalScrollVideoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView muteVideo, @NonNull ImageView overlay, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull TextView tryAgain,
      @NonNull Group uploadFailedGroup, @NonNull ImageView uploadFailedImage,
      @NonNull TextView uploadFailedText, @NonNull TextView uploading,
      @NonNull Group uploadingGroup, @NonNull ConstraintLayout videoContainerBg,
      @NonNull PMGlideImageView videoThumbnail, @NonNull Group videoThumbnailGroup) {
    this.rootView = rootView;
    this.muteVideo = muteVideo;
    this.overlay = overlay;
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
  public static ListingDetailsHorizontalScrollVideoContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsHorizontalScrollVideoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so the inflated root and not
    // parent reaches bind.
    View root = inflater.inflate(R.layout.listing_details_horizontal_scroll_video_container, parent, false);
    if (attachToParent) {
      // This is the only use of parent, so a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsHorizontalScrollVideoContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the failure path below can report which one was
      // absent.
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

      id = R.id.player_view;
      // The generic lookup is cast to PlayerView on assignment. A different view class under
      // player_view throws ClassCastException instead of the missing-id exception.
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
      // Group is a View subclass, so it is found by id like any other child.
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

      // Taken by cast rather than by lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups have passed.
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

      // Reached only when all twelve lookups found their view, which is what makes the NonNull
      // parameters hold.
      return new ListingDetailsHorizontalScrollVideoContainerBinding((ConstraintLayout) rootView,
          muteVideo, overlay, playerView, progressBar, tryAgain, uploadFailedGroup, uploadFailedImage,
          uploadFailedText, uploading, uploadingGroup, videoContainerBg, videoThumbnail,
          videoThumbnailGroup);
    }
    // For example, with mute_video present and overlay absent, the first lookup passes and the
    // second returns null. id then holds R.id.overlay when this line turns it into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix with that resource name, so the failing view can
    // be found in the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
