/*
 * Binds the listing_details_about_the_seller_item layout, whose root must be a FrameLayout, to
 * five typed child view references. inflate builds the tree and passes its root to bind. bind
 * looks each id up under that root in turn, throws on the first one missing and otherwise
 * constructs the binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsAboutTheSellerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMCovershotGlideImageView covershotView;

  @NonNull
  public final RelativeLayout listingHighlightsOverlay;

  @NonNull
  public final ImageView listingVideoIcon;

  @NonNull
  public final PMTextView overlayText;

  @NonNull
  public final ImageView shippingDiscountIcon;

  private ListingDetailsAboutTheSellerItemBinding(@NonNull FrameLayout rootView,
      @NonNull PMCovershotGlideImageView covershotView,
      @NonNull RelativeLayout listingHighlightsOverlay, @NonNull ImageView listingVideoIcon,
      @NonNull PMTextView overlayText, @NonNull ImageView shippingDiscountIcon) {
    this.rootView = rootView;
    this.covershotView = covershotView;
    this.listingHighlightsOverlay = listingHighlightsOverlay;
    this.listingVideoIcon = listingVideoIcon;
    this.overlayText = overlayText;
    this.shippingDiscountIcon = shippingDiscountIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsAboutTheSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are made for the root, so the caller sets them when
    // adding the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsAboutTheSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a non-null parent still lets the inflater
    // derive LayoutParams for it before the manual addView below.
    View root = inflater.inflate(R.layout.listing_details_about_the_seller_item, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsAboutTheSellerItemBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast only at construction, after all five lookups, so a root of the wrong type
    // that holds every id fails with ClassCastException at the return rather than with the
    // missing-id message.
    missingId: {
      id = R.id.covershotView;
      PMCovershotGlideImageView covershotView = ViewBindings.findChildViewById(rootView, id);
      if (covershotView == null) {
        break missingId;
      }
      id = R.id.listing_highlights_overlay;
      RelativeLayout listingHighlightsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (listingHighlightsOverlay == null) {
        break missingId;
      }
      id = R.id.listing_video_icon;
      ImageView listingVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingVideoIcon == null) {
        break missingId;
      }
      id = R.id.overlay_text;
      PMTextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }
      id = R.id.shipping_discount_icon;
      ImageView shippingDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountIcon == null) {
        break missingId;
      }

      return new ListingDetailsAboutTheSellerItemBinding((FrameLayout) rootView, covershotView,
          listingHighlightsOverlay, listingVideoIcon, overlayText, shippingDiscountIcon);
    }
    // id holds the first failed lookup; for example it is R.id.listing_video_icon when
    // covershotView and listingHighlightsOverlay were found but that icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
