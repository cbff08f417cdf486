/*
 * Holds typed references to the check mark icon and image of the image_picker_single_item layout,
 * whose root is a FrameLayout. Inflation always goes through bind, which resolves both children in
 * order and fails on the first one that is absent.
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

public final class ImagePickerSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView checkMarkIcon;

  @NonNull
  public final PMGlideImageView image;

  private ImagePickerSingleItemBinding(@NonNull FrameLayout rootView,
      @NonNull PMGlideImageView checkMarkIcon, @NonNull PMGlideImageView image) {
    this.rootView = rootView;
    this.checkMarkIcon = checkMarkIcon;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is this item's root, which bind needs. The addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_picker_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check_mark_icon first, then image. When the block is left early, id still holds
    // the failing ID for the error message below.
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

      return new ImagePickerSingleItemBinding((FrameLayout) rootView, checkMarkIcon, image);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view, for example one ending in check_mark_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
