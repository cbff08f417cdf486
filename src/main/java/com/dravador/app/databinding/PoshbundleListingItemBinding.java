/*
 * Binds the views of one listing item layout rooted in a LinearLayout, holding a typed reference
 * to each of eight required child views. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated view to bind directly. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name, so a returned
 * binding never has a null field.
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
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.views.ListingStatusView;

public final class PoshbundleListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton bottomButton;

  @NonNull
  public final PMCovershotGlideImageView covershotView;

  @NonNull
  public final ListingStatusView listingStatusView;

  @NonNull
  public final PMTextView listingTitleView;

  @NonNull
  public final PMButton messageTextButton;

  @NonNull
  public final PMTextView originalPriceView;

  @NonNull
  public final PMTextView priceView;

  @NonNull
  public final PMTextView sizeView;

  private PoshbundleListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton bottomButton, @NonNull PMCovershotGlideImageView covershotView,
      @NonNull ListingStatusView listingStatusView, @NonNull PMTextView listingTitleView,
      @NonNull PMButton messageTextButton, @NonNull PMTextView originalPriceView,
      @NonNull PMTextView priceView, @NonNull PMTextView sizeView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.covershotView = covershotView;
    this.listingStatusView = listingStatusView;
    this.listingTitleView = listingTitleView;
    this.messageTextButton = messageTextButton;
    this.originalPriceView = originalPriceView;
    this.priceView = priceView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshbundleListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshbundleListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so root stays the inflated layout itself;
    // inflating with attach true would return the parent instead. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout._poshbundle_listing_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshbundleListingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when none carries the id.
      PMButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.covershotView;
      PMCovershotGlideImageView covershotView = ViewBindings.findChildViewById(rootView, id);
      if (covershotView == null) {
        break missingId;
      }

      id = R.id.listingStatusView;
      ListingStatusView listingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listingStatusView == null) {
        break missingId;
      }

      id = R.id.listingTitleView;
      PMTextView listingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleView == null) {
        break missingId;
      }

      id = R.id.message_text_button;
      PMButton messageTextButton = ViewBindings.findChildViewById(rootView, id);
      if (messageTextButton == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      PMTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.priceView;
      PMTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      PMTextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new PoshbundleListingItemBinding((LinearLayout) rootView, bottomButton,
          covershotView, listingStatusView, listingTitleView, messageTextButton,
          originalPriceView, priceView, sizeView);
    }
    // Reached only through a break, so id still holds the last id tried: if covershotView is
    // absent, listingStatusView and the later lookups never run and the message names
    // covershotView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
