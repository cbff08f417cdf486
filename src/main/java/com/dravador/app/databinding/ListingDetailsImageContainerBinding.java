/*
 * Gives typed access to the views of the listing_details_image_container layout, so callers need
 * not look them up by id. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child once, stops at the first one it cannot find, and otherwise
 * stores them all in final fields that never change afterwards.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsImageContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView imgCreatorUserName;

  @NonNull
  public final RelativeLayout listingDetailsImagesContainer;

  @NonNull
  public final View overlayListingImage;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private ListingDetailsImageContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView imgCreatorUserName,
      @NonNull RelativeLayout listingDetailsImagesContainer,
      @NonNull View overlayListingImage) {
    this.rootView = rootView;
    this.imgCreatorUserName = imgCreatorUserName;
    this.listingDetailsImagesContainer = listingDetailsImagesContainer;
    this.overlayListingImage = overlayListingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent with attach set to false, so it can build layout params for
    // the root from the parent without adding it; attaching, if requested, happens on the next
    // step.
    View root = inflater.inflate(R.layout.listing_details_image_container, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsImageContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_creator_user_name;
      PMTextView imgCreatorUserName = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatorUserName == null) {
        break missingId;
      }

      // No lookup is needed here because the container is the root itself, so getRoot() and
      // listingDetailsImagesContainer return the same object; a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout listingDetailsImagesContainer = (RelativeLayout) rootView;

      id = R.id.overlay_listing_image;
      View overlayListingImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayListingImage == null) {
        break missingId;
      }

      return new ListingDetailsImageContainerBinding((RelativeLayout) rootView, imgCreatorUserName,
          listingDetailsImagesContainer, overlayListingImage);
    }
    // Reached only through a break, with id holding the lookup that failed; if both children are
    // missing, the message names img_creator_user_name because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
