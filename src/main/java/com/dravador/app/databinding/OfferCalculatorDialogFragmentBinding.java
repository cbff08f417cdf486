/*
 * Holds typed references to the views of the offer_calculator_dialog_fragment layout, whose root
 * is a LinearLayout. inflate creates that tree and passes the root to bind, and bind can also wrap
 * a tree the caller already has. bind takes the root as container and looks up eight more views by
 * id in a fixed order, building the instance only when all are present. If one is missing, it
 * stops at that view and throws a NullPointerException that names its resource id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

/**
 * The type Offer calculator dialog fragment binding.
 */
public final class OfferCalculatorDialogFragmentBinding implements ViewBinding {
  /**
   * The same object as container, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Apply offer.
   */
  @NonNull
  public final PMButton applyOffer;

  /**
   * The Calculated offer.
   */
  @NonNull
  public final PMTextView calculatedOffer;

  /**
   * The Container.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The Content.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * The Listing price.
   */
  @NonNull
  public final PMTextView listingPrice;

  /**
   * The Make offers layout.
   */
  @NonNull
  public final RelativeLayout makeOffersLayout;

  /**
   * The Percent options container.
   */
  @NonNull
  public final LinearLayout percentOptionsContainer;

  /**
   * The Seller discount percent container.
   */
  @NonNull
  public final LinearLayout sellerDiscountPercentContainer;

  /**
   * The Title text view.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so only bind constructs the binding, after every lookup returned a view.
   */
  private OfferCalculatorDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton applyOffer, @NonNull PMTextView calculatedOffer,
      @NonNull LinearLayout container, @NonNull LinearLayout content,
      @NonNull PMTextView listingPrice, @NonNull RelativeLayout makeOffersLayout,
      @NonNull LinearLayout percentOptionsContainer,
      @NonNull LinearLayout sellerDiscountPercentContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.applyOffer = applyOffer;
    this.calculatedOffer = calculatedOffer;
    this.container = container;
    this.content = content;
    this.listingPrice = listingPrice;
    this.makeOffersLayout = makeOffersLayout;
    this.percentOptionsContainer = percentOptionsContainer;
    this.sellerDiscountPercentContainer = sellerDiscountPercentContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static OfferCalculatorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCalculatorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it, while attachToRoot false makes
    // the call return the root itself for bind.
    View root = inflater.inflate(R.layout.offer_calculator_dialog_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCalculatorDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is written before each lookup so that, on a null result, the code after the block can
      // name the missing view; if several are missing, the earliest in this order wins, e.g.
      // apply_offer over titleTextView.
      id = R.id.apply_offer;
      PMButton applyOffer = rootView.findViewById(id);
      if (applyOffer == null) {
        break missingId;
      }

      id = R.id.calculated_offer;
      PMTextView calculatedOffer = rootView.findViewById(id);
      if (calculatedOffer == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after apply_offer and calculated_offer were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      // findViewById also matches the root itself, so content could be the same view as container
      // if the root carries that id.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.listing_price;
      PMTextView listingPrice = rootView.findViewById(id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.make_offers_layout;
      RelativeLayout makeOffersLayout = rootView.findViewById(id);
      if (makeOffersLayout == null) {
        break missingId;
      }

      id = R.id.percent_options_container;
      LinearLayout percentOptionsContainer = rootView.findViewById(id);
      if (percentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.seller_discount_percent_container;
      LinearLayout sellerDiscountPercentContainer = rootView.findViewById(id);
      if (sellerDiscountPercentContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // A plain TextView rather than PMTextView, so only TextView members are available through
      // titleTextView.
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new OfferCalculatorDialogFragmentBinding((LinearLayout) rootView, applyOffer,
          calculatedOffer, container, content, listingPrice, makeOffersLayout,
          percentOptionsContainer, sellerDiscountPercentContainer, titleTextView);
    }
    // For example, a layout without the title view yields "Missing required view with ID:
    // com.dravador.app:id/titleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind never hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
