/*
 * Binds the action_sheet_auction_payment_shipping_info layout, a LinearLayout root with a header,
 * a toolbar, a payment row, a shipping-address row and an included promo banner. Both inflate
 * overloads create the view tree detached and pass its root to bind. bind checks fifteen children
 * in a fixed order with one shared id and stops at the first absent one. The promo banner is found
 * like the others but is then handed to BannerItemBinding.bind, and the nested binding it returns,
 * not the view, is stored. The binding is built only after every lookup and the nested bind have
 * finished.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetAuctionPaymentShippingInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. It is cast to LinearLayout only at the end of
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView paymentArrow;

  @NonNull
  public final PMGlideImageView paymentIcon;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final TextView paymentInfoInstruction;

  @NonNull
  public final PMTextView paymentLabel;

  @NonNull
  public final ConstraintLayout paymentsContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * A nested binding rather than a view. It is created by BannerItemBinding.bind from the view
   * found under R.id.promo_banner.
   */
  @NonNull
  public final BannerItemBinding promoBanner;

  @NonNull
  public final TextView shippingAddress;

  @NonNull
  public final ImageView shippingAddressArrow;

  @NonNull
  public final ConstraintLayout shippingAddressContainer;

  @NonNull
  public final TextView shippingAddressInstruction;

  @NonNull
  public final TextView shippingAddressLabel;

  @NonNull
  public final TextView shippingName;

  private ActionSheetAuctionPaymentShippingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull ImageView paymentArrow,
      @NonNull PMGlideImageView paymentIcon, @NonNull TextView paymentInfo,
      @NonNull TextView paymentInfoInstruction, @NonNull PMTextView paymentLabel,
      @NonNull ConstraintLayout paymentsContainer, @NonNull PMToolbar pmToolBar,
      @NonNull BannerItemBinding promoBanner, @NonNull TextView shippingAddress,
      @NonNull ImageView shippingAddressArrow, @NonNull ConstraintLayout shippingAddressContainer,
      @NonNull TextView shippingAddressInstruction, @NonNull TextView shippingAddressLabel,
      @NonNull TextView shippingName) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.paymentArrow = paymentArrow;
    this.paymentIcon = paymentIcon;
    this.paymentInfo = paymentInfo;
    this.paymentInfoInstruction = paymentInfoInstruction;
    this.paymentLabel = paymentLabel;
    this.paymentsContainer = paymentsContainer;
    this.pmToolBar = pmToolBar;
    this.promoBanner = promoBanner;
    this.shippingAddress = shippingAddress;
    this.shippingAddressArrow = shippingAddressArrow;
    this.shippingAddressContainer = shippingAddressContainer;
    this.shippingAddressInstruction = shippingAddressInstruction;
    this.shippingAddressLabel = shippingAddressLabel;
    this.shippingName = shippingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetAuctionPaymentShippingInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload supplies no parent and no attachment, so the root gets no parent layout params
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetAuctionPaymentShippingInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than the parent, which bind depends on.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.action_sheet_auction_payment_shipping_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetAuctionPaymentShippingInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.payment_arrow;
      ImageView paymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (paymentArrow == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      // The generic lookup result is cast to PMGlideImageView on assignment. A view of another
      // class under this id throws ClassCastException rather than reaching the missing-id throw.
      PMGlideImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_info;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_info_instruction;
      TextView paymentInfoInstruction = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoInstruction == null) {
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

      id = R.id.promo_banner;
      // Looked up as a plain View because it is only passed on to the nested bind. A null here is
      // reported under promo_banner, like any other missing view.
      View promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method without
      // passing through the missingId break. The lookups after this point run only if the call
      // returns.
      BannerItemBinding binding_promoBanner = BannerItemBinding.bind(promoBanner);

      id = R.id.shipping_address;
      TextView shippingAddress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.shipping_address_instruction;
      TextView shippingAddressInstruction = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressInstruction == null) {
        break missingId;
      }

      id = R.id.shipping_address_label;
      TextView shippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLabel == null) {
        break missingId;
      }

      id = R.id.shipping_name;
      TextView shippingName = ViewBindings.findChildViewById(rootView, id);
      if (shippingName == null) {
        break missingId;
      }

      // All fifteen views and the banner binding exist at this point. The constructor receives
      // binding_promoBanner where the other arguments are views.
      return new ActionSheetAuctionPaymentShippingInfoBinding((LinearLayout) rootView, headerText,
          paymentArrow, paymentIcon, paymentInfo, paymentInfoInstruction, paymentLabel,
          paymentsContainer, pmToolBar, binding_promoBanner, shippingAddress, shippingAddressArrow,
          shippingAddressContainer, shippingAddressInstruction, shippingAddressLabel, shippingName);
    }
    // For example, if shipping_address_arrow is missing, every lookup through shipping_address has
    // already succeeded, and id holds R.id.shipping_address_arrow, so the message names that
    // resource. The later container, instruction, label and name checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
