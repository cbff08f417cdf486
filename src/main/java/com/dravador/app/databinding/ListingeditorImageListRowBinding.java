/*
 * Binds one row of the listing editor's image list, whose root is a
 * PMEditListingImageSelectorView_New holding an image container, the image view, an overlay, an
 * edit icon and three text views. bind finds seven child views by id in a fixed order and takes
 * the root itself as the eighth. It then either builds the binding or throws naming the first id
 * it could not find. The inflate overloads only inflate the layout and then delegate to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditListingImageSelectorView_New;
import com.dravador.ui.customviews.PMEditListingImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * This layout uses PMTextView, PMEditListingImageView, and PMEditListingImageSelectorView_New custom views.
 */
public final class ListingeditorImageListRowBinding implements ViewBinding {
  /**
   * Same object as editListingImageSelector; getRoot returns it with its own type rather than as a
   * plain View.
   */
  @NonNull
  private final PMEditListingImageSelectorView_New rootView;

  @NonNull
  public final PMTextView covershotTextView;

  @NonNull
  public final PMTextView creatorUserName;

  @NonNull
  public final ImageView editImageIcon;

  /**
   * Not looked up by id: bind fills it with the root, so it holds the same view as getRoot.
   */
  @NonNull
  public final PMEditListingImageSelectorView_New editListingImageSelector;

  @NonNull
  public final RelativeLayout listingImageContainer;

  @NonNull
  public final PMEditListingImageView listingImageView;

  /**
   * Declared as plain View, so bind accepts any view class under overlay_listing_edit_image.
   */
  @NonNull
  public final View overlayListingEditImage;

  @NonNull
  public final PMTextView videoDuration;

  private ListingeditorImageListRowBinding(@NonNull PMEditListingImageSelectorView_New rootView,
      @NonNull PMTextView covershotTextView, @NonNull PMTextView creatorUserName,
      @NonNull ImageView editImageIcon,
      @NonNull PMEditListingImageSelectorView_New editListingImageSelector,
      @NonNull RelativeLayout listingImageContainer,
      @NonNull PMEditListingImageView listingImageView, @NonNull View overlayListingEditImage,
      @NonNull PMTextView videoDuration) {
    this.rootView = rootView;
    this.covershotTextView = covershotTextView;
    this.creatorUserName = creatorUserName;
    this.editImageIcon = editImageIcon;
    this.editListingImageSelector = editListingImageSelector;
    this.listingImageContainer = listingImageContainer;
    this.listingImageView = listingImageView;
    this.overlayListingEditImage = overlayListingEditImage;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public PMEditListingImageSelectorView_New getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingeditorImageListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingeditorImageListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below does it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listingeditor_image_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingeditorImageListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.covershotTextView;
      PMTextView covershotTextView = ViewBindings.findChildViewById(rootView, id);
      if (covershotTextView == null) {
        break missingId;
      }

      id = R.id.creator_userName;
      PMTextView creatorUserName = ViewBindings.findChildViewById(rootView, id);
      if (creatorUserName == null) {
        break missingId;
      }

      id = R.id.edit_image_icon;
      ImageView editImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (editImageIcon == null) {
        break missingId;
      }

      // Cast here, between the edit_image_icon and listing_image_container lookups, so a root of
      // another type throws ClassCastException before the remaining four ids are checked, and a
      // missing id among those four is never reported.
      PMEditListingImageSelectorView_New editListingImageSelector = (PMEditListingImageSelectorView_New) rootView;

      id = R.id.listing_image_container;
      RelativeLayout listingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingImageContainer == null) {
        break missingId;
      }

      id = R.id.listingImageView;
      PMEditListingImageView listingImageView = ViewBindings.findChildViewById(rootView, id);
      if (listingImageView == null) {
        break missingId;
      }

      id = R.id.overlay_listing_edit_image;
      View overlayListingEditImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayListingEditImage == null) {
        break missingId;
      }

      id = R.id.video_duration;
      PMTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as editListingImageSelector, matching
      // the constructor's parameter order.
      return new ListingeditorImageListRowBinding((PMEditListingImageSelectorView_New) rootView,
          covershotTextView, creatorUserName, editImageIcon,
          (PMEditListingImageSelectorView_New) rootView, listingImageContainer, listingImageView,
          overlayListingEditImage, videoDuration);
    }
    // id still holds the last value assigned before the break; for instance, a missing
    // video_duration, the final lookup, yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
