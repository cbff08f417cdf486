/*
 * Binds the full_screen_scroll_video_container layout, a ConstraintLayout root with a thumbnail,
 * an overlay, a progress bar, text views and three ConstraintLayout Groups. bind resolves eleven
 * children by id in declaration order and assigns the root itself to videoContainerBg. It returns
 * a binding only when every lookup succeeds; otherwise it throws naming the first missing id.
 * Callers reach bind either directly with an existing view or through the inflate overloads.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FullScreenScrollVideoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView minimizeScreen;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tryAgain;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references, which
   * this binding does not list.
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
   * Same object as the root, set in bind by a cast rather than a search.
   */
  @NonNull
  public final ConstraintLayout videoContainerBg;

  @NonNull
  public final PMGlideImageView videoThumbnail;

  @NonNull
  public final Group videoThumbnailGroup;

  private FullScreenScrollVideoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView minimizeScreen, @NonNull ImageView overlay,
      @NonNull ProgressBar progressBar, @NonNull TextView tryAgain,
      @NonNull Group uploadFailedGroup, @NonNull ImageView uploadFailedImage,
      @NonNull TextView uploadFailedText, @NonNull TextView uploading,
      @NonNull Group uploadingGroup, @NonNull ConstraintLayout videoContainerBg,
      @NonNull PMGlideImageView videoThumbnail, @NonNull Group videoThumbnailGroup) {
    this.rootView = rootView;
    this.minimizeScreen = minimizeScreen;
    this.overlay = overlay;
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
  public static FullScreenScrollVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenScrollVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives correct layout params without attaching; attaching is done manually
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_scroll_video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenScrollVideoContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Eleven lookups share one id variable. Whichever fails first breaks out with id left at its
    // value, so the order of these blocks decides which view an error names.
    missingId: {
      id = R.id.minimize_screen;
      ImageView minimizeScreen = ViewBindings.findChildViewById(rootView, id);
      if (minimizeScreen == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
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

      // Groups are found by id like any other child. The generic result is cast to the declared
      // type on assignment, so a view of a different class under this id would fail with
      // ClassCastException rather than the missing-view message.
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

      // No lookup and no id update happen between uploading_group and video_thumbnail; a wrong
      // root type fails here with ClassCastException rather than the missing-view message.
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

      // The root is passed twice, once as rootView and once as videoContainerBg, so getRoot() and
      // videoContainerBg return the same view.
      return new FullScreenScrollVideoContainerBinding((ConstraintLayout) rootView, minimizeScreen,
          overlay, progressBar, tryAgain, uploadFailedGroup, uploadFailedImage, uploadFailedText,
          uploading, uploadingGroup, videoContainerBg, videoThumbnail, videoThumbnailGroup);
    }
    // Example: if only video_thumbnail_group is missing, all ten earlier lookups pass and the
    // message names video_thumbnail_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
