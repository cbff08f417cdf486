/*
 * Binds the views of the inline_checkout_fragment layout to typed, non-null fields. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or hand an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and wraps the pricing summary subtree in a nested OrderPricingSummaryMercuryBinding. Only after
 * all of that does it call the private constructor, so an instance exists only when every view was
 * found. The root must be a FrameLayout and is exposed both by getRoot and as scrollView.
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

public final class InlineCheckoutFragmentBinding implements ViewBinding {
  /**
   * Top of the bound layout; scrollView holds the same object, because bind takes both from the
   * cast root.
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
  public final PMTextView checkoutHeader;

  @NonNull
  public final ConstraintLayout detailedPriceLayoutContainer;

  @NonNull
  public final ImageView netChargeCheckmarkImage;

  @NonNull
  public final PMTextView netChargedTitle;

  @NonNull
  public final PMTextView netchargeLabel;

  @NonNull
  public final PMTextView netchargeSaved;

  /**
   * A nested binding rather than a view: bind finds the view with this id and passes it to
   * OrderPricingSummaryMercuryBinding.bind, so the views inside that subtree are reached through
   * this object.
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
   * Not looked up by id: it is the root itself, so it is the same FrameLayout that getRoot
   * returns.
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

  @NonNull
  public final PMButton submitOrderButton;

  @NonNull
  public final View topBorder;

  @NonNull
  public final PMTextView totalPrice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order must match the call at the end of bind exactly, because neighbouring
   * parameters share types and a swap would still compile.
   */
  private InlineCheckoutFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addressCheckMark, @NonNull LinearLayout affirmMethodSelectionContainer,
      @NonNull ImageView cancel, @NonNull PMTextView checkoutHeader,
      @NonNull ConstraintLayout detailedPriceLayoutContainer,
      @NonNull ImageView netChargeCheckmarkImage, @NonNull PMTextView netChargedTitle,
      @NonNull PMTextView netchargeLabel, @NonNull PMTextView netchargeSaved,
      @NonNull OrderPricingSummaryMercuryBinding orderPricingSummaryMercury,
      @NonNull ImageView paymentChargeCheckmarkImage, @NonNull PMTextView paymentErrorMessage,
      @NonNull PMTextView paymentLabel, @NonNull ImageAndTextView paymentLayout,
      @NonNull ConstraintLayout paymentsInfoContainer, @NonNull PMToolbar pmToolBar,
      @NonNull ConstraintLayout priceLayout, @NonNull FrameLayout scrollView,
      @NonNull PMTextView shippingAddress, @NonNull ConstraintLayout shippingAddressInfoContainer,
      @NonNull PMTextView shippingAddressLabel, @NonNull PMTextView shippingTitle,
      @NonNull PMButton submitOrderButton, @NonNull View topBorder,
      @NonNull PMTextView totalPrice) {
    this.rootView = rootView;
    this.addressCheckMark = addressCheckMark;
    this.affirmMethodSelectionContainer = affirmMethodSelectionContainer;
    this.cancel = cancel;
    this.checkoutHeader = checkoutHeader;
    this.detailedPriceLayoutContainer = detailedPriceLayoutContainer;
    this.netChargeCheckmarkImage = netChargeCheckmarkImage;
    this.netChargedTitle = netChargedTitle;
    this.netchargeLabel = netchargeLabel;
    this.netchargeSaved = netchargeSaved;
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
    this.submitOrderButton = submitOrderButton;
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
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * the root is left detached.
   */
  @NonNull
  public static InlineCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, since addView is
   * then called on it.
   */
  @NonNull
  public static InlineCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are resolved against it. Attaching
    // is left to the step below, because inflating with true would return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.inline_checkout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has the required ids, not only views inflated here. It throws
   * NullPointerException naming the first missing id, and ClassCastException if a found view or
   * the root has an unexpected class.
   */
  @NonNull
  public static InlineCheckoutFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // message below can name it.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, so reaching the
    // return inside means every required view was found.
    missingId: {
      id = R.id.address_check_mark;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at this assignment instead of yielding null.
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

      id = R.id.checkout_header;
      PMTextView checkoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutHeader == null) {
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

      id = R.id.order_pricing_summary_mercury;
      // Typed as plain View because it is only handed to the nested binding, which does its own
      // lookups inside this subtree.
      View orderPricingSummaryMercury = ViewBindings.findChildViewById(rootView, id);
      if (orderPricingSummaryMercury == null) {
        break missingId;
      }
      // If the nested bind throws, its exception propagates, the lookups after this point do not
      // run, and the message below is never built.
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

      // findChildViewById searches only below rootView, so the root is cast rather than looked up.
      // The cast throws ClassCastException when the root is not a FrameLayout.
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

      id = R.id.submit_order_button;
      PMButton submitOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderButton == null) {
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

      // Reached only when no lookup broke out. rootView is cast here as well, so the first and
      // scrollView arguments are the same object.
      return new InlineCheckoutFragmentBinding((FrameLayout) rootView, addressCheckMark,
          affirmMethodSelectionContainer, cancel, checkoutHeader, detailedPriceLayoutContainer,
          netChargeCheckmarkImage, netChargedTitle, netchargeLabel, netchargeSaved,
          binding_orderPricingSummaryMercury, paymentChargeCheckmarkImage, paymentErrorMessage,
          paymentLabel, paymentLayout, paymentsInfoContainer, pmToolBar, priceLayout, scrollView,
          shippingAddress, shippingAddressInfoContainer, shippingAddressLabel, shippingTitle,
          submitOrderButton, topBorder, totalPrice);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // name used in the layout. When several views are missing, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partly filled binding keeps every @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
