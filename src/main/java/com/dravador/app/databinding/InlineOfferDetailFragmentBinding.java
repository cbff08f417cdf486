/*
 * Binds the views of the inline_offer_detail_fragment layout to typed, non-null fields. Most of
 * its views match the checkout binding above. It drops the checkout header and adds an offer
 * header, offer details text and a net-charge offer warning text, and its action button is
 * submitOfferButton instead of submitOrderButton. Instances come only from bind, which the inflate
 * methods call after inflating. bind resolves each required id below the root, binds the pricing
 * summary subtree through OrderPricingSummaryMercuryBinding and throws on the first missing view.
 * The FrameLayout root is exposed both by getRoot and as scrollView.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ImageAndTextView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class InlineOfferDetailFragmentBinding implements ViewBinding {
  /**
   * Top of the bound layout and the same object as scrollView, since bind derives both from one
   * cast of the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addressCheckMark;

  @NonNull
  public final LinearLayout affirmMethodSelectionContainer;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout detailedPriceLayoutContainer;

  @NonNull
  public final ImageView netChargeCheckmarkImage;

  /**
   * Looked up under net_charge_offer_warning_textview, an id that the checkout binding does not
   * require, so a layout lacking it fails bind here.
   */
  @NonNull
  public final PMTextView netChargeOfferWarningTextview;

  @NonNull
  public final PMTextView netChargedTitle;

  @NonNull
  public final PMTextView netchargeLabel;

  @NonNull
  public final PMTextView netchargeSaved;

  @NonNull
  public final PMTextView offerDetailsText;

  @NonNull
  public final PMTextView offerHeader;

  /**
   * Holds a nested binding built from the view with this id, not the view itself, so the views
   * inside that subtree are reached through it.
   */
  @NonNull
  public final OrderPricingSummaryMercuryBinding orderPricingSummaryMercury;

  @NonNull
  public final ImageView paymentChargeCheckmarkImage;

  @NonNull
  public final PMTextView paymentErrorMessage;

  @NonNull
  public final PMTextView paymentLabel;

  @NonNull
  public final ImageAndTextView paymentLayout;

  @NonNull
  public final ConstraintLayout paymentsInfoContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Assigned from the root by cast, not found by id, so it always refers to the same FrameLayout
   * as getRoot.
   */
  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final PMTextView shippingAddress;

  @NonNull
  public final ConstraintLayout shippingAddressInfoContainer;

  @NonNull
  public final PMTextView shippingAddressLabel;

  @NonNull
  public final PMTextView shippingTitle;

  /**
   * Bound from submit_offer_button; a layout that only has submit_order_button makes bind throw at
   * this lookup.
   */
  @NonNull
  public final PMButton submitOfferButton;

  @NonNull
  public final View topBorder;

  @NonNull
  public final PMTextView totalPrice;

  /**
   * Private, so every instance passes through bind's null checks first. The parameter order must
   * match the call at the end of bind exactly, because many adjacent parameters share a type and a
   * swap would still compile.
   */
  private InlineOfferDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addressCheckMark, @NonNull LinearLayout affirmMethodSelectionContainer,
      @NonNull ImageView cancel, @NonNull ConstraintLayout detailedPriceLayoutContainer,
      @NonNull ImageView netChargeCheckmarkImage,
      @NonNull PMTextView netChargeOfferWarningTextview, @NonNull PMTextView netChargedTitle,
      @NonNull PMTextView netchargeLabel, @NonNull PMTextView netchargeSaved,
      @NonNull PMTextView offerDetailsText, @NonNull PMTextView offerHeader,
      @NonNull OrderPricingSummaryMercuryBinding orderPricingSummaryMercury,
      @NonNull ImageView paymentChargeCheckmarkImage, @NonNull PMTextView paymentErrorMessage,
      @NonNull PMTextView paymentLabel, @NonNull ImageAndTextView paymentLayout,
      @NonNull ConstraintLayout paymentsInfoContainer, @NonNull PMToolbar pmToolBar,
      @NonNull ConstraintLayout priceLayout, @NonNull FrameLayout scrollView,
      @NonNull PMTextView shippingAddress, @NonNull ConstraintLayout shippingAddressInfoContainer,
      @NonNull PMTextView shippingAddressLabel, @NonNull PMTextView shippingTitle,
      @NonNull PMButton submitOfferButton, @NonNull View topBorder,
      @NonNull PMTextView totalPrice) {
    this.rootView = rootView;
    this.addressCheckMark = addressCheckMark;
    this.affirmMethodSelectionContainer = affirmMethodSelectionContainer;
    this.cancel = cancel;
    this.detailedPriceLayoutContainer = detailedPriceLayoutContainer;
    this.netChargeCheckmarkImage = netChargeCheckmarkImage;
    this.netChargeOfferWarningTextview = netChargeOfferWarningTextview;
    this.netChargedTitle = netChargedTitle;
    this.netchargeLabel = netchargeLabel;
    this.netchargeSaved = netchargeSaved;
    this.offerDetailsText = offerDetailsText;
    this.offerHeader = offerHeader;
    this.orderPricingSummaryMercury = orderPricingSummaryMercury;
    this.paymentChargeCheckmarkImage = paymentChargeCheckmarkImage;
    this.paymentErrorMessage = paymentErrorMessage;
    this.paymentLabel = paymentLabel;
    this.paymentLayout = paymentLayout;
    this.paymentsInfoContainer = paymentsInfoContainer;
    this.pmToolBar = pmToolBar;
    this.priceLayout = priceLayout;
    this.scrollView = scrollView;
    this.shippingAddress = shippingAddress;
    this.shippingAddressInfoContainer = shippingAddressInfoContainer;
    this.shippingAddressLabel = shippingAddressLabel;
    this.shippingTitle = shippingTitle;
    this.submitOfferButton = submitOfferButton;
    this.topBorder = topBorder;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the root that bind received, which contains every view held in the fields above.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to be resolved against, and the
   * root stays detached.
   */
  @NonNull
  public static InlineOfferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static InlineOfferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from it while
    // still returning the layout root itself, which bind needs. With true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.inline_offer_detail_fragment, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned view the layout root while still
      // honouring attachToParent.
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent even though no binding is
    // returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, so a view inflated elsewhere can be
   * bound too. It throws NullPointerException naming the first missing id, and ClassCastException
   * when a found view or the root is of another class.
   */
  @NonNull
  public static InlineOfferDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the throw below knows which view
    // was missing.
    int id;
    // Every null result breaks out of this labelled block to the throw after it. Falling through
    // to the return inside means all lookups succeeded.
    missingId: {
      id = R.id.address_check_mark;
      // The generic return of findChildViewById is cast at this assignment, so a view of the wrong
      // class with this id throws ClassCastException here rather than leaving a null.
      ImageView addressCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckMark == null) {
        break missingId;
      }

      id = R.id.affirm_method_selection_container;
      LinearLayout affirmMethodSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmMethodSelectionContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.detailed_price_layout_container;
      ConstraintLayout detailedPriceLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailedPriceLayoutContainer == null) {
        break missingId;
      }

      id = R.id.net_charge_checkmark_image;
      ImageView netChargeCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (netChargeCheckmarkImage == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. Only the first
      // failure in this sequence reaches the message.
      id = R.id.net_charge_offer_warning_textview;
      PMTextView netChargeOfferWarningTextview = ViewBindings.findChildViewById(rootView, id);
      if (netChargeOfferWarningTextview == null) {
        break missingId;
      }

      id = R.id.net_charged_title;
      PMTextView netChargedTitle = ViewBindings.findChildViewById(rootView, id);
      if (netChargedTitle == null) {
        break missingId;
      }

      id = R.id.netcharge_label;
      PMTextView netchargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (netchargeLabel == null) {
        break missingId;
      }

      id = R.id.netcharge_saved;
      PMTextView netchargeSaved = ViewBindings.findChildViewById(rootView, id);
      if (netchargeSaved == null) {
        break missingId;
      }

      id = R.id.offer_details_text;
      PMTextView offerDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsText == null) {
        break missingId;
      }

      id = R.id.offer_header;
      PMTextView offerHeader = ViewBindings.findChildViewById(rootView, id);
      if (offerHeader == null) {
        break missingId;
      }

      id = R.id.order_pricing_summary_mercury;
      // Kept as plain View because it is only handed to the nested binding, which finds its own
      // children inside this subtree.
      View orderPricingSummaryMercury = ViewBindings.findChildViewById(rootView, id);
      if (orderPricingSummaryMercury == null) {
        break missingId;
      }
      // Called before the remaining lookups. If it throws, its own exception propagates and the
      // views after this point are never searched.
      OrderPricingSummaryMercuryBinding binding_orderPricingSummaryMercury = OrderPricingSummaryMercuryBinding.bind(orderPricingSummaryMercury);

      id = R.id.payment_charge_checkmark_image;
      ImageView paymentChargeCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentChargeCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.payment_error_message;
      PMTextView paymentErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorMessage == null) {
        break missingId;
      }

      id = R.id.payment_label;
      PMTextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ImageAndTextView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payments_info_container;
      ConstraintLayout paymentsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsInfoContainer == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by cast
      // instead. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout scrollView = (FrameLayout) rootView;

      id = R.id.shipping_address;
      PMTextView shippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress == null) {
        break missingId;
      }

      id = R.id.shipping_address_info_container;
      ConstraintLayout shippingAddressInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressInfoContainer == null) {
        break missingId;
      }

      id = R.id.shipping_address_label;
      PMTextView shippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLabel == null) {
        break missingId;
      }

      id = R.id.shipping_title;
      PMTextView shippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTitle == null) {
        break missingId;
      }

      // The offer layout must carry submit_offer_button. Its absence ends binding here with that
      // id in the message.
      id = R.id.submit_offer_button;
      PMButton submitOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOfferButton == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.total_price;
      PMTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again, so the first and
      // scrollView arguments are the same object.
      return new InlineOfferDetailFragmentBinding((FrameLayout) rootView, addressCheckMark,
          affirmMethodSelectionContainer, cancel, detailedPriceLayoutContainer,
          netChargeCheckmarkImage, netChargeOfferWarningTextview, netChargedTitle, netchargeLabel,
          netchargeSaved, offerDetailsText, offerHeader, binding_orderPricingSummaryMercury,
          paymentChargeCheckmarkImage, paymentErrorMessage, paymentLabel, paymentLayout,
          paymentsInfoContainer, pmToolBar, priceLayout, scrollView, shippingAddress,
          shippingAddressInfoContainer, shippingAddressLabel, shippingTitle, submitOfferButton,
          topBorder, totalPrice);
    }
    // getResourceName converts the numeric id into its full resource name, so the message names
    // the id as written in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a binding with null fields keeps every @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
