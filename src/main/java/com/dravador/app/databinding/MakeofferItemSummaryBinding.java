/*
 * Binds an offer item summary: title, size, listing, buy-now, bundle and seller-discount prices
 * with their labels, and an included bundle image container. bind resolves the children in a fixed
 * order under a LinearLayout root. The included layout is first found as a View, then passed to
 * BundleContainerBinding.bind, so its own contents are checked as part of this binding. Any lookup
 * failure aborts construction with an exception, so a returned instance always has every field
 * set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.layout.PMFlowLayout;
import com.dravador.ui.customviews.PMTextView;

public final class MakeofferItemSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A table grouping the bundle and seller-discount price rows. It is looked up by ID like the
   * text fields.
   */
  @NonNull
  public final TableLayout bundleDiscountPriceContainer;

  @NonNull
  public final PMTextView bundlePrice;

  @NonNull
  public final PMTextView buyNowPrice;

  @NonNull
  public final PMFlowLayout listingPriceContainer;

  @NonNull
  public final PMTextView listingPriceView;

  @NonNull
  public final PMTextView listingPriceViewLabel;

  @NonNull
  public final PMTextView listingTitleView;

  /**
   * Holds the result of BundleContainerBinding.bind for the included layout, not the included View
   * itself.
   */
  @NonNull
  public final BundleContainerBinding orderImageContainer;

  @NonNull
  public final PMTextView sellerDiscountPrice;

  @NonNull
  public final PMTextView sellerDiscountPriceLabel;

  @NonNull
  public final PMTextView sizeTextview;

  private MakeofferItemSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout bundleDiscountPriceContainer, @NonNull PMTextView bundlePrice,
      @NonNull PMTextView buyNowPrice, @NonNull PMFlowLayout listingPriceContainer,
      @NonNull PMTextView listingPriceView, @NonNull PMTextView listingPriceViewLabel,
      @NonNull PMTextView listingTitleView, @NonNull BundleContainerBinding orderImageContainer,
      @NonNull PMTextView sellerDiscountPrice, @NonNull PMTextView sellerDiscountPriceLabel,
      @NonNull PMTextView sizeTextview) {
    this.rootView = rootView;
    this.bundleDiscountPriceContainer = bundleDiscountPriceContainer;
    this.bundlePrice = bundlePrice;
    this.buyNowPrice = buyNowPrice;
    this.listingPriceContainer = listingPriceContainer;
    this.listingPriceView = listingPriceView;
    this.listingPriceViewLabel = listingPriceViewLabel;
    this.listingTitleView = listingTitleView;
    this.orderImageContainer = orderImageContainer;
    this.sellerDiscountPrice = sellerDiscountPrice;
    this.sellerDiscountPriceLabel = sellerDiscountPriceLabel;
    this.sizeTextview = sizeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeofferItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeofferItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.makeoffer_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeofferItemSummaryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Eleven lookups run in the order of the fields. The first null stops the rest, so with both
    // buy_now_price and size_textview absent only buy_now_price is reported.
    missingId: {
      id = R.id.bundle_discount_price_container;
      TableLayout bundleDiscountPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleDiscountPriceContainer == null) {
        break missingId;
      }

      id = R.id.bundle_price;
      PMTextView bundlePrice = ViewBindings.findChildViewById(rootView, id);
      if (bundlePrice == null) {
        break missingId;
      }

      id = R.id.buy_now_price;
      PMTextView buyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyNowPrice == null) {
        break missingId;
      }

      id = R.id.listing_price_container;
      PMFlowLayout listingPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingPriceContainer == null) {
        break missingId;
      }

      id = R.id.listingPriceView;
      PMTextView listingPriceView = ViewBindings.findChildViewById(rootView, id);
      if (listingPriceView == null) {
        break missingId;
      }

      id = R.id.listingPriceViewLabel;
      PMTextView listingPriceViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingPriceViewLabel == null) {
        break missingId;
      }

      id = R.id.listingTitleView;
      PMTextView listingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleView == null) {
        break missingId;
      }

      id = R.id.order_image_container;
      // The include is located as a plain View first, so if it is absent the failure is reported
      // under order_image_container by the shared message below.
      View orderImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderImageContainer == null) {
        break missingId;
      }
      // Nested binding happens before the seller-discount and size lookups. If this call throws,
      // those later views are never checked, and the exception comes from this call rather than
      // from the message at the end of this method.
      BundleContainerBinding binding_orderImageContainer = BundleContainerBinding.bind(orderImageContainer);

      id = R.id.seller_discount_price;
      PMTextView sellerDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountPrice == null) {
        break missingId;
      }

      id = R.id.seller_discount_price_label;
      PMTextView sellerDiscountPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountPriceLabel == null) {
        break missingId;
      }

      id = R.id.size_textview;
      PMTextView sizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextview == null) {
        break missingId;
      }

      // Most arguments share the PMTextView type, so swapping two of them still compiles but binds
      // the wrong views. The order must match the constructor parameters.
      return new MakeofferItemSummaryBinding((LinearLayout) rootView, bundleDiscountPriceContainer,
          bundlePrice, buyNowPrice, listingPriceContainer, listingPriceView, listingPriceViewLabel,
          listingTitleView, binding_orderImageContainer, sellerDiscountPrice,
          sellerDiscountPriceLabel, sizeTextview);
    }
    // id names the last lookup tried. The nested bind never changes it, because that call sits in
    // another class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
