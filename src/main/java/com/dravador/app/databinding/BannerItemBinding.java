/*
 * Binds the banner_item layout: a LinearLayout root with two PMGlideImageView views and a
 * PMTextView. inflate creates the tree and passes it to bind. bind reuses the root as
 * bannerContainer, then looks up the three children by id in a fixed order. The first absent child
 * ends bind with a NullPointerException that gives its resource name, and no partly filled binding
 * is returned.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as getRoot(), not a separate child, because both come from rootView in
   * bind.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final PMGlideImageView bannerLeftImage;

  @NonNull
  public final PMGlideImageView bannerRightImage;

  @NonNull
  public final PMTextView bannerText;

  private BannerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerContainer,
      @NonNull PMGlideImageView bannerLeftImage, @NonNull PMGlideImageView bannerRightImage,
      @NonNull PMTextView bannerText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerLeftImage = bannerLeftImage;
    this.bannerRightImage = bannerRightImage;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      // The container needs no lookup because it is the root. This cast throws ClassCastException
      // before any child is searched if the root is not a LinearLayout.
      LinearLayout bannerContainer = (LinearLayout) rootView;

      // The order (left image, right image, text) decides which id the error reports. With only
      // banner_text present, the message names banner_left_image.
      id = R.id.banner_left_image;
      PMGlideImageView bannerLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeftImage == null) {
        break missingId;
      }

      id = R.id.banner_right_image;
      PMGlideImageView bannerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerRightImage == null) {
        break missingId;
      }

      id = R.id.banner_text;
      PMTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      return new BannerItemBinding((LinearLayout) rootView, bannerContainer, bannerLeftImage,
          bannerRightImage, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
