/*
 * Binds the bottom_sheet_create_auction layout to typed fields. Its LinearLayout root holds a
 * toolbar, a header, the listing cover, title and price, a starting-price input, a FlexboxLayout
 * of durations and a call-to-action button. Either inflate overload builds the tree and passes its
 * root to bind, which resolves eight children by id and throws, naming the first one missing.
 * container is the root itself, so a returned instance exposes the whole sheet and all of its
 * required parts.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetCreateAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView checkoutHeader;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final FlexboxLayout durationsContainer;

  @NonNull
  public final PMGlideImageView listingCoverShot;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final FormEditText startingPrice;

  private BottomSheetCreateAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView checkoutHeader, @NonNull LinearLayout container,
      @NonNull Button ctaButton, @NonNull FlexboxLayout durationsContainer,
      @NonNull PMGlideImageView listingCoverShot, @NonNull TextView listingPrice,
      @NonNull TextView listingTitle, @NonNull PMToolbar pmToolBar,
      @NonNull FormEditText startingPrice) {
    this.rootView = rootView;
    this.checkoutHeader = checkoutHeader;
    this.container = container;
    this.ctaButton = ctaButton;
    this.durationsContainer = durationsContainer;
    this.listingCoverShot = listingCoverShot;
    this.listingPrice = listingPrice;
    this.listingTitle = listingTitle;
    this.pmToolBar = pmToolBar;
    this.startingPrice = startingPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreateAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreateAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet's own root rather than parent; parent only
    // supplies layout params until addView below. attachToParent true with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_create_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreateAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: checkout_header, then the root cast, then cta_button,
    // durations_container, listing_cover_shot, listing_price, listing_title, pmToolBar and
    // starting_price. With both listing_price and starting_price missing, the message names
    // listing_price because the block exits at the first null.
    missingId: {
      id = R.id.checkout_header;
      PMTextView checkoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutHeader == null) {
        break missingId;
      }

      // Cast after checkout_header is found, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.durations_container;
      FlexboxLayout durationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationsContainer == null) {
        break missingId;
      }

      id = R.id.listing_cover_shot;
      PMGlideImageView listingCoverShot = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverShot == null) {
        break missingId;
      }

      id = R.id.listing_price;
      TextView listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listing_title;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.starting_price;
      FormEditText startingPrice = ViewBindings.findChildViewById(rootView, id);
      if (startingPrice == null) {
        break missingId;
      }

      return new BottomSheetCreateAuctionBinding((LinearLayout) rootView, checkoutHeader, container,
          ctaButton, durationsContainer, listingCoverShot, listingPrice, listingTitle, pmToolBar,
          startingPrice);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
