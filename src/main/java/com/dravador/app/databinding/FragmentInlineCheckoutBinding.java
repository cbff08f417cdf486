/*
 * Binds the inline checkout screen's layout to typed fields, so callers reach each view without
 * repeated ID lookups. Either inflate overload builds the view tree from the checkout layout and
 * passes it to bind, or a caller passes an existing tree straight to bind. bind resolves every
 * required child in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first ID it could not find. The resulting object only holds
 * references: every field is final and set once, and the views stay part of the tree returned by
 * getRoot().
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

/**
 * Immutable holder for one inflated checkout tree; an instance can only come from bind, so every
 * field is guaranteed non-null.
 */
public final class FragmentInlineCheckoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), as the ViewBinding contract requires; bind passes
   * the same object for this and for the public container field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a plain view but a nested binding built from the included affirm_container view, so that
   * layout's children are reached through this binding's own fields.
   */
  @NonNull
  public final AffirmSelectionContainerBinding affirmContainer;

  @NonNull
  public final View affirmDivider;

  @NonNull
  public final LinearLayout affirmUiContainer;

  @NonNull
  public final LinearLayout checkoutDetails;

  @NonNull
  public final PMTextView checkoutHeader;

  /**
   * Refers to the root of the tree rather than to a child; see the cast in bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView netCharge;

  @NonNull
  public final ImageView netChargeCheckmarkImage;

  @NonNull
  public final ConstraintLayout netChargeContainer;

  @NonNull
  public final View netChargeDivider;

  @NonNull
  public final TextView netChargeLabel;

  @NonNull
  public final TextView netChargeSaved;

  @NonNull
  public final ImageView netChargedCancel;

  @NonNull
  public final ConstraintLayout netChargedDetailContainer;

  @NonNull
  public final PMTextView netChargedTitle;

  @NonNull
  public final ImageView paymentChargeCheckmarkImage;

  @NonNull
  public final TextView paymentErrorBanner;

  @NonNull
  public final PMGlideImageView paymentIcon;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final PMTextView paymentLabel;

  @NonNull
  public final ConstraintLayout paymentsContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final RecyclerView priceTable;

  @NonNull
  public final TextView providerLabel;

  @NonNull
  public final PMGlideImageView providerLogo;

  @NonNull
  public final PMTextView shippingAddress;

  @NonNull
  public final ImageView shippingAddressArrow;

  @NonNull
  public final ConstraintLayout shippingAddressContainer;

  @NonNull
  public final PMTextView shippingAddressLabel;

  @NonNull
  public final TextView shippingBanner;

  @NonNull
  public final TextView shippingName;

  /**
   * A ConstraintLayout Group, a helper that sets the visibility of the views it references
   * together; bind still treats it as required like any other child.
   */
  @NonNull
  public final Group shippingProviderInfo;

  @NonNull
  public final MaterialButton submitOrder;

  @NonNull
  public final View topBorder;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself checks nothing and only stores each reference.
   */
  private FragmentInlineCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull AffirmSelectionContainerBinding affirmContainer, @NonNull View affirmDivider,
      @NonNull LinearLayout affirmUiContainer, @NonNull LinearLayout checkoutDetails,
      @NonNull PMTextView checkoutHeader, @NonNull FrameLayout container,
      @NonNull TextView netCharge, @NonNull ImageView netChargeCheckmarkImage,
      @NonNull ConstraintLayout netChargeContainer, @NonNull View netChargeDivider,
      @NonNull TextView netChargeLabel, @NonNull TextView netChargeSaved,
      @NonNull ImageView netChargedCancel, @NonNull ConstraintLayout netChargedDetailContainer,
      @NonNull PMTextView netChargedTitle, @NonNull ImageView paymentChargeCheckmarkImage,
      @NonNull TextView paymentErrorBanner, @NonNull PMGlideImageView paymentIcon,
      @NonNull TextView paymentInfo, @NonNull PMTextView paymentLabel,
      @NonNull ConstraintLayout paymentsContainer, @NonNull PMToolbar pmToolBar,
      @NonNull RecyclerView priceTable, @NonNull TextView providerLabel,
      @NonNull PMGlideImageView providerLogo, @NonNull PMTextView shippingAddress,
      @NonNull ImageView shippingAddressArrow, @NonNull ConstraintLayout shippingAddressContainer,
      @NonNull PMTextView shippingAddressLabel, @NonNull TextView shippingBanner,
      @NonNull TextView shippingName, @NonNull Group shippingProviderInfo,
      @NonNull MaterialButton submitOrder, @NonNull View topBorder) {
    this.rootView = rootView;
    this.affirmContainer = affirmContainer;
    this.affirmDivider = affirmDivider;
    this.affirmUiContainer = affirmUiContainer;
    this.checkoutDetails = checkoutDetails;
    this.checkoutHeader = checkoutHeader;
    this.container = container;
    this.netCharge = netCharge;
    this.netChargeCheckmarkImage = netChargeCheckmarkImage;
    this.netChargeContainer = netChargeContainer;
    this.netChargeDivider = netChargeDivider;
    this.netChargeLabel = netChargeLabel;
    this.netChargeSaved = netChargeSaved;
    this.netChargedCancel = netChargedCancel;
    this.netChargedDetailContainer = netChargedDetailContainer;
    this.netChargedTitle = netChargedTitle;
    this.paymentChargeCheckmarkImage = paymentChargeCheckmarkImage;
    this.paymentErrorBanner = paymentErrorBanner;
    this.paymentIcon = paymentIcon;
    this.paymentInfo = paymentInfo;
    this.paymentLabel = paymentLabel;
    this.paymentsContainer = paymentsContainer;
    this.pmToolBar = pmToolBar;
    this.priceTable = priceTable;
    this.providerLabel = providerLabel;
    this.providerLogo = providerLogo;
    this.shippingAddress = shippingAddress;
    this.shippingAddressArrow = shippingAddressArrow;
    this.shippingAddressContainer = shippingAddressContainer;
    this.shippingAddressLabel = shippingAddressLabel;
    this.shippingBanner = shippingBanner;
    this.shippingName = shippingName;
    this.shippingProviderInfo = shippingProviderInfo;
    this.submitOrder = submitOrder;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInlineCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInlineCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false so that inflate returns the layout's own root rather
    // than the parent, while a non-null parent still lets the root's layout params be generated;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_inline_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the nested lookups see the same tree whether or not it
    // was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInlineCheckoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up; it is set before each lookup so that,
    // when the block exits early, it still names the view that was missing.
    int id;
    // A labeled block used as an early exit: any failed lookup breaks out to the error path below,
    // while full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.affirm_container;
      // findChildViewById searches beneath rootView, and a null result means the layout lacks this
      // required view.
      View affirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmContainer == null) {
        break missingId;
      }
      // The include is handed to its own binding class only after the null check, so a missing
      // include reports this layout's ID first.
      AffirmSelectionContainerBinding binding_affirmContainer = AffirmSelectionContainerBinding.bind(affirmContainer);

      id = R.id.affirm_divider;
      View affirmDivider = ViewBindings.findChildViewById(rootView, id);
      if (affirmDivider == null) {
        break missingId;
      }

      id = R.id.affirm_ui_container;
      LinearLayout affirmUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmUiContainer == null) {
        break missingId;
      }

      id = R.id.checkout_details;
      LinearLayout checkoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDetails == null) {
        break missingId;
      }

      id = R.id.checkout_header;
      PMTextView checkoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutHeader == null) {
        break missingId;
      }

      // The container is not searched for; it is the root itself, cast to FrameLayout. A root of
      // any other type throws ClassCastException here instead of the missing-view error below.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.net_charge;
      TextView netCharge = ViewBindings.findChildViewById(rootView, id);
      if (netCharge == null) {
        break missingId;
      }

      id = R.id.net_charge_checkmark_image;
      ImageView netChargeCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (netChargeCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.net_charge_container;
      ConstraintLayout netChargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (netChargeContainer == null) {
        break missingId;
      }

      id = R.id.net_charge_divider;
      View netChargeDivider = ViewBindings.findChildViewById(rootView, id);
      if (netChargeDivider == null) {
        break missingId;
      }

      id = R.id.net_charge_label;
      TextView netChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (netChargeLabel == null) {
        break missingId;
      }

      id = R.id.net_charge_saved;
      TextView netChargeSaved = ViewBindings.findChildViewById(rootView, id);
      if (netChargeSaved == null) {
        break missingId;
      }

      id = R.id.net_charged_cancel;
      ImageView netChargedCancel = ViewBindings.findChildViewById(rootView, id);
      if (netChargedCancel == null) {
        break missingId;
      }

      id = R.id.net_charged_detail_container;
      ConstraintLayout netChargedDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (netChargedDetailContainer == null) {
        break missingId;
      }

      id = R.id.net_charged_title;
      PMTextView netChargedTitle = ViewBindings.findChildViewById(rootView, id);
      if (netChargedTitle == null) {
        break missingId;
      }

      id = R.id.payment_charge_checkmark_image;
      ImageView paymentChargeCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentChargeCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.payment_error_banner;
      TextView paymentErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorBanner == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      PMGlideImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_info;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_label;
      PMTextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.payments_container;
      ConstraintLayout paymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsContainer == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.price_table;
      RecyclerView priceTable = ViewBindings.findChildViewById(rootView, id);
      if (priceTable == null) {
        break missingId;
      }

      id = R.id.provider_label;
      TextView providerLabel = ViewBindings.findChildViewById(rootView, id);
      if (providerLabel == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      PMGlideImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.shipping_address;
      PMTextView shippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress == null) {
        break missingId;
      }

      id = R.id.shipping_address_arrow;
      ImageView shippingAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressArrow == null) {
        break missingId;
      }

      id = R.id.shipping_address_container;
      ConstraintLayout shippingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressContainer == null) {
        break missingId;
      }

      id = R.id.shipping_address_label;
      PMTextView shippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLabel == null) {
        break missingId;
      }

      id = R.id.shipping_banner;
      TextView shippingBanner = ViewBindings.findChildViewById(rootView, id);
      if (shippingBanner == null) {
        break missingId;
      }

      id = R.id.shipping_name;
      TextView shippingName = ViewBindings.findChildViewById(rootView, id);
      if (shippingName == null) {
        break missingId;
      }

      id = R.id.shipping_provider_info;
      Group shippingProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (shippingProviderInfo == null) {
        break missingId;
      }

      id = R.id.submit_order;
      MaterialButton submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the private
      // root and once as container, so both fields point to one view.
      return new FragmentInlineCheckoutBinding((FrameLayout) rootView, binding_affirmContainer,
          affirmDivider, affirmUiContainer, checkoutDetails, checkoutHeader, container, netCharge,
          netChargeCheckmarkImage, netChargeContainer, netChargeDivider, netChargeLabel,
          netChargeSaved, netChargedCancel, netChargedDetailContainer, netChargedTitle,
          paymentChargeCheckmarkImage, paymentErrorBanner, paymentIcon, paymentInfo, paymentLabel,
          paymentsContainer, pmToolBar, priceTable, providerLabel, providerLogo, shippingAddress,
          shippingAddressArrow, shippingAddressContainer, shippingAddressLabel, shippingBanner,
          shippingName, shippingProviderInfo, submitOrder, topBorder);
    }
    // Turns the numeric ID left in id into its full resource name for a readable message. For
    // example, if checkout_header is absent, id still holds R.id.checkout_header, because the
    // later assignments never ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view is reported as a NullPointerException, and only the first one in
    // lookup order is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
