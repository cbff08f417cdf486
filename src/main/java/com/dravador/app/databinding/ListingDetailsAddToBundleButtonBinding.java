/*
 * Binds the views of the add-to-bundle button layout. inflate builds the view tree and hands its
 * root to bind. bind looks up the image and label under that root, casts the root to LinearLayout
 * and keeps all three in final fields. The root LinearLayout is exposed twice, through getRoot()
 * and as listingDetailsAddToBundle, and both name the same object. If either child lookup fails,
 * bind throws rather than return a partial binding, so a returned binding has no null views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsAddToBundleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listingDetailsAddBundleImage;

  @NonNull
  public final LinearLayout listingDetailsAddToBundle;

  @NonNull
  public final PMTextView listingDetailsAddToBundleLabel;

  private ListingDetailsAddToBundleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listingDetailsAddBundleImage, @NonNull LinearLayout listingDetailsAddToBundle,
      @NonNull PMTextView listingDetailsAddToBundleLabel) {
    this.rootView = rootView;
    this.listingDetailsAddBundleImage = listingDetailsAddBundleImage;
    this.listingDetailsAddToBundle = listingDetailsAddToBundle;
    this.listingDetailsAddToBundleLabel = listingDetailsAddToBundleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsAddToBundleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsAddToBundleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. The attach is then done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.listing_details_add_to_bundle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsAddToBundleButtonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    missingId: {
      id = R.id.listing_details_add_bundle_image;
      ImageView listingDetailsAddBundleImage = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAddBundleImage == null) {
        break missingId;
      }

      // The root itself is this view, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-id error.
      LinearLayout listingDetailsAddToBundle = (LinearLayout) rootView;

      id = R.id.listing_details_add_to_bundle_label;
      PMTextView listingDetailsAddToBundleLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsAddToBundleLabel == null) {
        break missingId;
      }

      return new ListingDetailsAddToBundleButtonBinding((LinearLayout) rootView,
          listingDetailsAddBundleImage, listingDetailsAddToBundle, listingDetailsAddToBundleLabel);
    }
    // getResourceName gives the full name, such as
    // com.dravador.app:id/listing_details_add_to_bundle_label when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
