/*
 * Holds typed references to the filter image and label of the image_filter_item layout. Both
 * inflate overloads inflate the layout and pass the root to bind, which looks up each child once
 * and builds the holder. bind also works on its own with a view inflated elsewhere.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMHeightBasedImageView;
import com.dravador.ui.customviews.PMTextView;

public final class ImageFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMHeightBasedImageView filterImage;

  @NonNull
  public final PMTextView filterLabel;

  private ImageFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMHeightBasedImageView filterImage, @NonNull PMTextView filterLabel) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.filterLabel = filterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the parent, which is
    // the view bind needs. A supplied parent still provides layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.image_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports the first missing view; if filter_image is
    // missing, the label is never looked up.
    missingId: {
      id = R.id.filter_image;
      PMHeightBasedImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_label;
      PMTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ImageFilterItemBinding((ConstraintLayout) rootView, filterImage, filterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
