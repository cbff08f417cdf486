/*
 * Binds bundle_container, a FrameLayout root that also serves as orderImageContainer, plus a
 * PMGlideImageView and a PMTextView found by id. inflate creates the tree and passes it to bind.
 * bind checks the image, takes the root as the container, then checks the count text. The first
 * absent child makes bind throw a NullPointerException with that child's resource name.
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

public final class BundleContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView orderImage;

  /**
   * Same object as getRoot(). It is the cast root, not a child found by lookup.
   */
  @NonNull
  public final FrameLayout orderImageContainer;

  @NonNull
  public final PMTextView orderItemCount;

  private BundleContainerBinding(@NonNull FrameLayout rootView, @NonNull PMGlideImageView orderImage,
      @NonNull FrameLayout orderImageContainer, @NonNull PMTextView orderItemCount) {
    this.rootView = rootView;
    this.orderImage = orderImage;
    this.orderImageContainer = orderImageContainer;
    this.orderItemCount = orderItemCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToParent set to true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.bundle_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleContainerBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.order_image;
      PMGlideImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      // This cast comes after the image lookup, so a missing order_image is reported before a
      // wrong root type would surface as ClassCastException.
      FrameLayout orderImageContainer = (FrameLayout) rootView;

      // With both children missing, the message names order_image, not order_item_count, because
      // the image is checked first.
      id = R.id.order_item_count;
      PMTextView orderItemCount = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCount == null) {
        break missingId;
      }

      return new BundleContainerBinding((FrameLayout) rootView, orderImage, orderImageContainer,
          orderItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
