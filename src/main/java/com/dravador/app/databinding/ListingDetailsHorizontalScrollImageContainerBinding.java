/*
 * Binds the listing_details_horizontal_scroll_image_container layout: a ConstraintLayout root that
 * holds an image, a creator user-name label and an overlay view. inflate creates the layout and
 * passes it to bind, which resolves the three children by id. bind then either returns a binding
 * or throws, naming the first missing id. The root also serves as the
 * listingDetailsHorizontalScrollImageContainer field.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsHorizontalScrollImageContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMGlideImageView imageView;

  @NonNull
  public final PMTextView imgCreatorUserName;

  @NonNull
  public final ConstraintLayout listingDetailsHorizontalScrollImageContainer;

  @NonNull
  public final View overlayListingImage;

  private ListingDetailsHorizontalScrollImageContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMGlideImageView imageView, @NonNull PMTextView imgCreatorUserName,
      @NonNull ConstraintLayout listingDetailsHorizontalScrollImageContainer,
      @NonNull View overlayListingImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgCreatorUserName = imgCreatorUserName;
    this.listingDetailsHorizontalScrollImageContainer = listingDetailsHorizontalScrollImageContainer;
    this.overlayListingImage = overlayListingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsHorizontalScrollImageContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsHorizontalScrollImageContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step below, so bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.listing_details_horizontal_scroll_image_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsHorizontalScrollImageContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, with image_view first. So if both image_view and
      // overlay_listing_image are missing, the message names image_view.
      id = R.id.image_view;
      PMGlideImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_creator_user_name;
      PMTextView imgCreatorUserName = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatorUserName == null) {
        break missingId;
      }

      // Taken by cast, not by lookup: the root itself is this container, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout listingDetailsHorizontalScrollImageContainer = (ConstraintLayout) rootView;

      id = R.id.overlay_listing_image;
      // Typed as a plain View, so any view class with this id is accepted.
      View overlayListingImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayListingImage == null) {
        break missingId;
      }

      return new ListingDetailsHorizontalScrollImageContainerBinding((ConstraintLayout) rootView,
          imageView, imgCreatorUserName, listingDetailsHorizontalScrollImageContainer,
          overlayListingImage);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
