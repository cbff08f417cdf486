/*
 * Holds typed references to the image_selection_item layout: its FrameLayout root, a selection
 * checkmark, a thumbnail and a video duration label. The inflate overloads pass the inflated root
 * to bind, which resolves the three children in order and throws naming the first absent one.
 * imageContainer and getRoot return the same object, since bind takes both from the root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMHeightBasedImageView;
import com.dravador.ui.customviews.PMTextView;

public final class ImageSelectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView photoSelectCheckmark;

  @NonNull
  public final PMHeightBasedImageView thumbnailImage;

  @NonNull
  public final PMTextView videoDuration;

  private ImageSelectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull ImageView photoSelectCheckmark,
      @NonNull PMHeightBasedImageView thumbnailImage, @NonNull PMTextView videoDuration) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.photoSelectCheckmark = photoSelectCheckmark;
    this.thumbnailImage = thumbnailImage;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives it directly. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.image_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectionItemBinding bind(@NonNull View rootView) {
    // The root view itself is the image container.
    FrameLayout imageContainer = (FrameLayout) rootView;
    int id;
    // A break leaves id at the failing lookup. For example, if photo_select_checkmark is present
    // but thumbnail_image is absent, the error names thumbnail_image and video_duration is never
    // looked up.
    missingId: {
      id = R.id.photo_select_checkmark;
      ImageView photoSelectCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectCheckmark == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      PMHeightBasedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.video_duration;
      PMTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The same root fills both the root slot and the imageContainer slot.
      return new ImageSelectionItemBinding((FrameLayout) rootView, imageContainer,
          photoSelectCheckmark, thumbnailImage, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
