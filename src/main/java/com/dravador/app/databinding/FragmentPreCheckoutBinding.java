/*
 * Binds the pre-checkout layout to typed fields: a toolbar, a ScrollView, a shipping address form,
 * a set of payment images and a continue button. bind resolves the seventeen required children by
 * id, one after another. For the included address form it delegates to
 * AddressFormComponentBinding.bind, so that field holds a nested binding. If any lookup returns
 * null, construction is skipped and a NullPointerException names the first missing id. All fields
 * are final and set once, so views replaced later in the tree are not reflected here.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentPreCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included address form rather than the include's root view;
   * its own fields give access to the form's children.
   */
  @NonNull
  public final AddressFormComponentBinding addressForm;

  @NonNull
  public final ImageView affirm;

  @NonNull
  public final MaterialButton continueToPayment;

  /**
   * fastCheckoutButtons is a ConstraintLayout in its own right. The Group and Barrier below are
   * ConstraintLayout helpers, which are found by id like ordinary views.
   */
  @NonNull
  public final ConstraintLayout fastCheckoutButtons;

  /**
   * As a ConstraintLayout Group, setting this view's visibility applies that visibility to every
   * view it references in the layout.
   */
  @NonNull
  public final Group fastCheckoutGroup;

  @NonNull
  public final TextView fastCheckoutTitle;

  @NonNull
  public final ImageView googlePay;

  @NonNull
  public final ImageView payPal;

  @NonNull
  public final ImageView paymentCard;

  @NonNull
  public final View paymentEndLine;

  @NonNull
  public final TextView paymentOr;

  @NonNull
  public final View paymentStartLine;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView shippingAddressTitle;

  /**
   * A Barrier has no visible content; it marks a position derived from the views it references,
   * which other views can be constrained to.
   */
  @NonNull
  public final Barrier shippingTitleBottom;

  @NonNull
  public final ImageView venmo;

  private FragmentPreCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull AddressFormComponentBinding addressForm, @NonNull ImageView affirm,
      @NonNull MaterialButton continueToPayment, @NonNull ConstraintLayout fastCheckoutButtons,
      @NonNull Group fastCheckoutGroup, @NonNull TextView fastCheckoutTitle,
      @NonNull ImageView googlePay, @NonNull ImageView payPal, @NonNull ImageView paymentCard,
      @NonNull View paymentEndLine, @NonNull TextView paymentOr, @NonNull View paymentStartLine,
      @NonNull PMToolbar pmToolBar, @NonNull ScrollView scrollContainer,
      @NonNull TextView shippingAddressTitle, @NonNull Barrier shippingTitleBottom,
      @NonNull ImageView venmo) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.affirm = affirm;
    this.continueToPayment = continueToPayment;
    this.fastCheckoutButtons = fastCheckoutButtons;
    this.fastCheckoutGroup = fastCheckoutGroup;
    this.fastCheckoutTitle = fastCheckoutTitle;
    this.googlePay = googlePay;
    this.payPal = payPal;
    this.paymentCard = paymentCard;
    this.paymentEndLine = paymentEndLine;
    this.paymentOr = paymentOr;
    this.paymentStartLine = paymentStartLine;
    this.pmToolBar = pmToolBar;
    this.scrollContainer = scrollContainer;
    this.shippingAddressTitle = shippingAddressTitle;
    this.shippingTitleBottom = shippingTitleBottom;
    this.venmo = venmo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout parameters and stays detached until a
   * caller adds it.
   */
  @NonNull
  public static FragmentPreCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root rather than parent,
    // which bind requires. An explicit addView attaches it when asked, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_pre_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so whichever check breaks leaves id naming that view. If
    // everything up to payment_or is found but payment_start_line is absent, the message reports
    // payment_start_line and the views already found are dropped.
    missingId: {
      id = R.id.address_form;
      View addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }
      // Only reached once the include root exists. An exception from
      // AddressFormComponentBinding.bind propagates directly, bypasses the message below, and
      // leaves the later lookups unrun.
      AddressFormComponentBinding binding_addressForm = AddressFormComponentBinding.bind(addressForm);

      id = R.id.affirm;
      ImageView affirm = ViewBindings.findChildViewById(rootView, id);
      if (affirm == null) {
        break missingId;
      }

      id = R.id.continue_to_payment;
      MaterialButton continueToPayment = ViewBindings.findChildViewById(rootView, id);
      if (continueToPayment == null) {
        break missingId;
      }

      id = R.id.fast_checkout_buttons;
      ConstraintLayout fastCheckoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (fastCheckoutButtons == null) {
        break missingId;
      }

      id = R.id.fast_checkout_group;
      Group fastCheckoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (fastCheckoutGroup == null) {
        break missingId;
      }

      id = R.id.fast_checkout_title;
      TextView fastCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (fastCheckoutTitle == null) {
        break missingId;
      }

      id = R.id.google_pay;
      ImageView googlePay = ViewBindings.findChildViewById(rootView, id);
      if (googlePay == null) {
        break missingId;
      }

      id = R.id.pay_pal;
      ImageView payPal = ViewBindings.findChildViewById(rootView, id);
      if (payPal == null) {
        break missingId;
      }

      id = R.id.payment_card;
      ImageView paymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = R.id.payment_end_line;
      View paymentEndLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentEndLine == null) {
        break missingId;
      }

      id = R.id.payment_or;
      TextView paymentOr = ViewBindings.findChildViewById(rootView, id);
      if (paymentOr == null) {
        break missingId;
      }

      id = R.id.payment_start_line;
      View paymentStartLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentStartLine == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.shipping_address_title;
      TextView shippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.shipping_title_bottom;
      Barrier shippingTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (shippingTitleBottom == null) {
        break missingId;
      }

      id = R.id.venmo;
      ImageView venmo = ViewBindings.findChildViewById(rootView, id);
      if (venmo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new FragmentPreCheckoutBinding((LinearLayout) rootView, binding_addressForm, affirm,
          continueToPayment, fastCheckoutButtons, fastCheckoutGroup, fastCheckoutTitle, googlePay,
          payPal, paymentCard, paymentEndLine, paymentOr, paymentStartLine, pmToolBar,
          scrollContainer, shippingAddressTitle, shippingTitleBottom, venmo);
    }
    // getResourceName converts the int id back to its package:type/entry name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
