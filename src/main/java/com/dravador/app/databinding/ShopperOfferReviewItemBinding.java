/*
 * Binds a review row laid out in a ConstraintLayout with a buyer avatar and username, bundle post
 * count and price texts, net earnings texts, a hanger icon and a selection checkbox in its
 * container. inflate builds the row from R.layout.shopper_offer_review_item and passes the root to
 * bind. bind resolves the fourteen children in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with that ID's resource name. Every field is final and set once
 * in the private constructor.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ShopperOfferReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so whatever view class the layout uses here satisfies the lookup.
   */
  @NonNull
  public final View borderView;

  /**
   * The price texts come in pairs where the second field ends in Value, and both halves are
   * separate required TextViews, so neither can be dropped from the layout without bind throwing.
   */
  @NonNull
  public final TextView bundleOfferPrice;

  @NonNull
  public final TextView bundleOfferPriceValue;

  @NonNull
  public final TextView bundlePostCount;

  @NonNull
  public final TextView bundlePriceTitle;

  @NonNull
  public final TextView bundlePriceValue;

  /**
   * The lookup's result is cast to PMGlideImageView on assignment, so the layout's view with this
   * ID must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PMGlideImageView buyerAvatar;

  @NonNull
  public final TextView buyerUsername;

  @NonNull
  public final ImageView hangerIcon;

  @NonNull
  public final TextView netEarningsPrice;

  @NonNull
  public final TextView netEarningsPriceValue;

  @NonNull
  public final RelativeLayout potentialEarningsContainer;

  /**
   * The checkbox and its FrameLayout container are bound separately and both are required.
   */
  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final FrameLayout selectionCheckboxContainer;

  /**
   * Only stores references; every argument has already been found by bind.
   */
  private ShopperOfferReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderView, @NonNull TextView bundleOfferPrice,
      @NonNull TextView bundleOfferPriceValue, @NonNull TextView bundlePostCount,
      @NonNull TextView bundlePriceTitle, @NonNull TextView bundlePriceValue,
      @NonNull PMGlideImageView buyerAvatar, @NonNull TextView buyerUsername,
      @NonNull ImageView hangerIcon, @NonNull TextView netEarningsPrice,
      @NonNull TextView netEarningsPriceValue, @NonNull RelativeLayout potentialEarningsContainer,
      @NonNull CheckBox selectionCheckbox, @NonNull FrameLayout selectionCheckboxContainer) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.bundleOfferPrice = bundleOfferPrice;
    this.bundleOfferPriceValue = bundleOfferPriceValue;
    this.bundlePostCount = bundlePostCount;
    this.bundlePriceTitle = bundlePriceTitle;
    this.bundlePriceValue = bundlePriceValue;
    this.buyerAvatar = buyerAvatar;
    this.buyerUsername = buyerUsername;
    this.hangerIcon = hangerIcon;
    this.netEarningsPrice = netEarningsPrice;
    this.netEarningsPriceValue = netEarningsPriceValue;
    this.potentialEarningsContainer = potentialEarningsContainer;
    this.selectionCheckbox = selectionCheckbox;
    this.selectionCheckboxContainer = selectionCheckboxContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopperOfferReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopperOfferReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflater returns the row's own root rather
    // than parent, which only supplies layout params.
    View root = inflater.inflate(R.layout.shopper_offer_review_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopperOfferReviewItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each lookup first assigns id, so when a break jumps out of this block, id names the view
    // that was not found.
    missingId: {
      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.bundle_offer_price;
      TextView bundleOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (bundleOfferPrice == null) {
        break missingId;
      }

      id = R.id.bundle_offer_price_value;
      TextView bundleOfferPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (bundleOfferPriceValue == null) {
        break missingId;
      }

      id = R.id.bundle_post_count;
      TextView bundlePostCount = ViewBindings.findChildViewById(rootView, id);
      if (bundlePostCount == null) {
        break missingId;
      }

      id = R.id.bundle_price_title;
      TextView bundlePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundlePriceTitle == null) {
        break missingId;
      }

      id = R.id.bundle_price_value;
      TextView bundlePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (bundlePriceValue == null) {
        break missingId;
      }

      id = R.id.buyer_avatar;
      // The cast to PMGlideImageView happens on this assignment, so a view of the wrong class
      // fails here and not at the null check.
      PMGlideImageView buyerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buyerAvatar == null) {
        break missingId;
      }

      id = R.id.buyer_username;
      TextView buyerUsername = ViewBindings.findChildViewById(rootView, id);
      if (buyerUsername == null) {
        break missingId;
      }

      id = R.id.hanger_icon;
      ImageView hangerIcon = ViewBindings.findChildViewById(rootView, id);
      if (hangerIcon == null) {
        break missingId;
      }

      id = R.id.net_earnings_price;
      TextView netEarningsPrice = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsPrice == null) {
        break missingId;
      }

      id = R.id.net_earnings_price_value;
      TextView netEarningsPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsPriceValue == null) {
        break missingId;
      }

      id = R.id.potential_earnings_container;
      RelativeLayout potentialEarningsContainer = ViewBindings.findChildViewById(rootView, id);
      if (potentialEarningsContainer == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.selection_checkbox_container;
      FrameLayout selectionCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckboxContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; it runs only after all fourteen
      // children have been found.
      return new ShopperOfferReviewItemBinding((ConstraintLayout) rootView, borderView,
          bundleOfferPrice, bundleOfferPriceValue, bundlePostCount, bundlePriceTitle,
          bundlePriceValue, buyerAvatar, buyerUsername, hangerIcon, netEarningsPrice,
          netEarningsPriceValue, potentialEarningsContainer, selectionCheckbox,
          selectionCheckboxContainer);
    }
    // Reached only through a break; for example, a missing hanger_icon gives a message whose name
    // ends in id/hanger_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
