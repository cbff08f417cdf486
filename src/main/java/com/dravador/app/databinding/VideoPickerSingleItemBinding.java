/*
 * Wraps video_picker_single_item, a FrameLayout root with three PMGlideImageView children and a
 * PMTextView for the duration, exposed as final public fields. inflate builds the tree and
 * forwards it to bind. bind resolves each child by ID in a fixed order and either returns a
 * binding that holds all four or throws, so an instance never holds a null view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class VideoPickerSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView checkMarkIcon;

  @NonNull
  public final PMGlideImageView image;

  @NonNull
  public final PMTextView videoDuration;

  @NonNull
  public final PMGlideImageView videoIcon;

  private VideoPickerSingleItemBinding(@NonNull FrameLayout rootView,
      @NonNull PMGlideImageView checkMarkIcon, @NonNull PMGlideImageView image,
      @NonNull PMTextView videoDuration, @NonNull PMGlideImageView videoIcon) {
    this.rootView = rootView;
    this.checkMarkIcon = checkMarkIcon;
    this.image = image;
    this.videoDuration = videoDuration;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPickerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPickerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_picker_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPickerSingleItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup tried most recently, so when a lookup fails and control
    // breaks out of the labelled block, the message built below names exactly that view; for
    // example, if image is absent, id is R.id.image and check_mark_icon has already passed.
    int id;
    missingId: {
      id = R.id.check_mark_icon;
      PMGlideImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_duration;
      PMTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_icon;
      PMGlideImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new VideoPickerSingleItemBinding((FrameLayout) rootView, checkMarkIcon, image,
          videoDuration, videoIcon);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
