/*
 * Holds typed references to the views of the item_listing_checkout layout: an image, two text
 * views and a divider under a ConstraintLayout root. inflate builds the layout and passes its root
 * to bind; bind finds the four children by id and throws, naming the first absent id, if any is
 * missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ItemListingCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PMGlideImageView listingImage;

  @NonNull
  public final TextView listingSize;

  @NonNull
  public final TextView listingTitle;

  private ItemListingCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull PMGlideImageView listingImage, @NonNull TextView listingSize,
      @NonNull TextView listingTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.listingImage = listingImage;
    this.listingSize = listingSize;
    this.listingTitle = listingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching sizes the root for that parent and keeps the root, not the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.item_listing_checkout, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so the break carries the id of the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.listing_image;
      PMGlideImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.listing_size;
      TextView listingSize = ViewBindings.findChildViewById(rootView, id);
      if (listingSize == null) {
        break missingId;
      }

      id = R.id.listing_title;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemListingCheckoutBinding((ConstraintLayout) rootView, divider, listingImage,
          listingSize, listingTitle);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
