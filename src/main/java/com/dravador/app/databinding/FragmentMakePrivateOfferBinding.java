/*
 * Wraps the make-private-offer layout and exposes each of its twenty-four named child views as a
 * typed final field, so callers skip repeated id lookups. Both inflate overloads inflate the
 * layout resource and pass the resulting root to bind. bind finds every required child by id and
 * then calls the private constructor, which only stores the references. A binding is never built
 * partially: either every child is found, or bind throws and names the id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextSelect;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Every field is final and set once in the constructor. A binding therefore keeps pointing at the
 * same view objects for its whole life, even if the hierarchy changes later.
 */
public final class FragmentMakePrivateOfferBinding implements ViewBinding {
  /**
   * This is the inflated layout root. It is private and reachable only through getRoot, and it is
   * typed as ScrollView because bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout bundleShippingDiscountContainer;

  @NonNull
  public final PMEditTextSelect bundleShippingDiscountEditText;

  @NonNull
  public final ProgressBar bundleShippingDiscountsProgress;

  @NonNull
  public final ProgressBar earningsProgress;

  @NonNull
  public final ImageView earningsRetry;

  @NonNull
  public final PMTextView learMoreLabel;

  @NonNull
  public final PMGlideImageView listingImageView;

  @NonNull
  public final LinearLayout listingPriceContainer;

  @NonNull
  public final PMTextView listingPriceView;

  @NonNull
  public final PMTextView listingPriceViewLabel;

  @NonNull
  public final PMTextView listingTitleView;

  @NonNull
  public final PMTextView netEarningsIfAccepted;

  @NonNull
  public final PMTextView newEarningsValue;

  @NonNull
  public final LinearLayout newOfferMessageContainer;

  @NonNull
  public final PMTextView newOfferWarning;

  @NonNull
  public final PMTextView newOffersToLikersTaxRebateHelp;

  @NonNull
  public final PMTextView newOffersToLikersWarning;

  @NonNull
  public final LinearLayout newSellerOfferInfo;

  @NonNull
  public final PMTextView newShippingMessage;

  @NonNull
  public final PMEditTextClear offerAmount;

  @NonNull
  public final PMGlideImageView offerCalculatorButton;

  @NonNull
  public final LinearLayout sellerShippingLayoutContainer;

  @NonNull
  public final PMTextView shippingDiscountLabel;

  @NonNull
  public final LinearLayout shippingOptionsContainer;

  /**
   * The constructor is private, so bind is the only way to build a binding, and every argument has
   * been checked for null before it arrives. Keep the parameter order identical to the call in
   * bind: many parameters share a type, such as fourteen PMTextView fields, so a swap would still
   * compile.
   */
  private FragmentMakePrivateOfferBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bundleShippingDiscountContainer,
      @NonNull PMEditTextSelect bundleShippingDiscountEditText,
      @NonNull ProgressBar bundleShippingDiscountsProgress,
      @NonNull ProgressBar earningsProgress, @NonNull ImageView earningsRetry,
      @NonNull PMTextView learMoreLabel, @NonNull PMGlideImageView listingImageView,
      @NonNull LinearLayout listingPriceContainer, @NonNull PMTextView listingPriceView,
      @NonNull PMTextView listingPriceViewLabel, @NonNull PMTextView listingTitleView,
      @NonNull PMTextView netEarningsIfAccepted, @NonNull PMTextView newEarningsValue,
      @NonNull LinearLayout newOfferMessageContainer, @NonNull PMTextView newOfferWarning,
      @NonNull PMTextView newOffersToLikersTaxRebateHelp,
      @NonNull PMTextView newOffersToLikersWarning, @NonNull LinearLayout newSellerOfferInfo,
      @NonNull PMTextView newShippingMessage, @NonNull PMEditTextClear offerAmount,
      @NonNull PMGlideImageView offerCalculatorButton,
      @NonNull LinearLayout sellerShippingLayoutContainer,
      @NonNull PMTextView shippingDiscountLabel,
      @NonNull LinearLayout shippingOptionsContainer) {
    this.rootView = rootView;
    this.bundleShippingDiscountContainer = bundleShippingDiscountContainer;
    this.bundleShippingDiscountEditText = bundleShippingDiscountEditText;
    this.bundleShippingDiscountsProgress = bundleShippingDiscountsProgress;
    this.earningsProgress = earningsProgress;
    this.earningsRetry = earningsRetry;
    this.learMoreLabel = learMoreLabel;
    this.listingImageView = listingImageView;
    this.listingPriceContainer = listingPriceContainer;
    this.listingPriceView = listingPriceView;
    this.listingPriceViewLabel = listingPriceViewLabel;
    this.listingTitleView = listingTitleView;
    this.netEarningsIfAccepted = netEarningsIfAccepted;
    this.newEarningsValue = newEarningsValue;
    this.newOfferMessageContainer = newOfferMessageContainer;
    this.newOfferWarning = newOfferWarning;
    this.newOffersToLikersTaxRebateHelp = newOffersToLikersTaxRebateHelp;
    this.newOffersToLikersWarning = newOffersToLikersWarning;
    this.newSellerOfferInfo = newSellerOfferInfo;
    this.newShippingMessage = newShippingMessage;
    this.offerAmount = offerAmount;
    this.offerCalculatorButton = offerCalculatorButton;
    this.sellerShippingLayoutContainer = sellerShippingLayoutContainer;
    this.shippingDiscountLabel = shippingDiscountLabel;
    this.shippingOptionsContainer = shippingOptionsContainer;
  }

  /**
   * This covariant override of ViewBinding.getRoot returns ScrollView rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent there is nothing to generate layout params from, so the root's layout
   * attributes are not applied until some container later gives it params.
   */
  @NonNull
  public static FragmentMakePrivateOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout params for the
   * root. This also makes the returned binding wrap the inflated view itself; when attaching,
   * LayoutInflater would return parent instead.
   */
  @NonNull
  public static FragmentMakePrivateOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_make_private_offer, parent, false);
    // parent is dereferenced only in this branch, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind looks up each child under rootView in a fixed order and returns only when all of them are
   * present. On the first miss it stops, so later ids are never checked. Each lookup's generic
   * result is cast to the declared type, so a view of another class carrying a matching id fails
   * with ClassCastException.
   */
  @NonNull
  public static FragmentMakePrivateOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break inside this labeled block jumps past the return to the error path below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.bundle_shipping_discount_container;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      RelativeLayout bundleShippingDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleShippingDiscountContainer == null) {
        break missingId;
      }

      id = R.id.bundle_shipping_discount_edit_text;
      PMEditTextSelect bundleShippingDiscountEditText = ViewBindings.findChildViewById(rootView, id);
      if (bundleShippingDiscountEditText == null) {
        break missingId;
      }

      id = R.id.bundle_shipping_discounts_progress;
      ProgressBar bundleShippingDiscountsProgress = ViewBindings.findChildViewById(rootView, id);
      if (bundleShippingDiscountsProgress == null) {
        break missingId;
      }

      id = R.id.earnings_progress;
      ProgressBar earningsProgress = ViewBindings.findChildViewById(rootView, id);
      if (earningsProgress == null) {
        break missingId;
      }

      id = R.id.earnings_retry;
      ImageView earningsRetry = ViewBindings.findChildViewById(rootView, id);
      if (earningsRetry == null) {
        break missingId;
      }

      id = R.id.lear_more_label;
      PMTextView learMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learMoreLabel == null) {
        break missingId;
      }

      // The resource names mix camelCase and snake_case. Each must match the layout's android:id
      // exactly, or this lookup returns null and bind fails on it.
      id = R.id.listingImageView;
      PMGlideImageView listingImageView = ViewBindings.findChildViewById(rootView, id);
      if (listingImageView == null) {
        break missingId;
      }

      id = R.id.listing_price_container;
      LinearLayout listingPriceContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.net_earnings_if_accepted;
      PMTextView netEarningsIfAccepted = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsIfAccepted == null) {
        break missingId;
      }

      id = R.id.new_earnings_value;
      PMTextView newEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (newEarningsValue == null) {
        break missingId;
      }

      id = R.id.new_offer_message_container;
      LinearLayout newOfferMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newOfferMessageContainer == null) {
        break missingId;
      }

      id = R.id.new_offer_warning;
      PMTextView newOfferWarning = ViewBindings.findChildViewById(rootView, id);
      if (newOfferWarning == null) {
        break missingId;
      }

      id = R.id.new_offers_to_likers_tax_rebate_help;
      PMTextView newOffersToLikersTaxRebateHelp = ViewBindings.findChildViewById(rootView, id);
      if (newOffersToLikersTaxRebateHelp == null) {
        break missingId;
      }

      id = R.id.new_offers_to_likers_warning;
      PMTextView newOffersToLikersWarning = ViewBindings.findChildViewById(rootView, id);
      if (newOffersToLikersWarning == null) {
        break missingId;
      }

      id = R.id.new_seller_offer_info;
      LinearLayout newSellerOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (newSellerOfferInfo == null) {
        break missingId;
      }

      id = R.id.new_shipping_message;
      PMTextView newShippingMessage = ViewBindings.findChildViewById(rootView, id);
      if (newShippingMessage == null) {
        break missingId;
      }

      // offerAmount is looked up after the text and container views. If both it and an earlier
      // view were missing, only the earlier id would be reported.
      id = R.id.offerAmount;
      PMEditTextClear offerAmount = ViewBindings.findChildViewById(rootView, id);
      if (offerAmount == null) {
        break missingId;
      }

      id = R.id.offer_calculator_button;
      PMGlideImageView offerCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (offerCalculatorButton == null) {
        break missingId;
      }

      id = R.id.seller_shipping_layout_container;
      LinearLayout sellerShippingLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerShippingLayoutContainer == null) {
        break missingId;
      }

      id = R.id.shipping_discount_label;
      PMTextView shippingDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountLabel == null) {
        break missingId;
      }

      id = R.id.shipping_options_container;
      LinearLayout shippingOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionsContainer == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups succeeded, so no constructor
      // argument is null. The cast throws ClassCastException if the bound root is not a
      // ScrollView.
      return new FragmentMakePrivateOfferBinding((ScrollView) rootView,
          bundleShippingDiscountContainer, bundleShippingDiscountEditText,
          bundleShippingDiscountsProgress, earningsProgress, earningsRetry, learMoreLabel,
          listingImageView, listingPriceContainer, listingPriceView, listingPriceViewLabel,
          listingTitleView, netEarningsIfAccepted, newEarningsValue, newOfferMessageContainer,
          newOfferWarning, newOffersToLikersTaxRebateHelp, newOffersToLikersWarning,
          newSellerOfferInfo, newShippingMessage, offerAmount, offerCalculatorButton,
          sellerShippingLayoutContainer, shippingDiscountLabel, shippingOptionsContainer);
    }
    // getResourceName turns the recorded id into its full package:type/entry name, for example one
    // ending in id/earnings_retry when that lookup failed. It throws Resources.NotFoundException
    // instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as NullPointerException because a required @NonNull field could not be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
