/*
 * Binds a checkout form layout rooted in a ScrollView: payment-method buttons and logos, labels, a
 * continue button, and a nested shipping form that gets its own ShippingInfoFormBinding. bind
 * resolves the children by id in field order, stopping at the first missing one and throwing with
 * its resource name. The scrollView field is not looked up but is the root itself, and
 * shippingInfoForm wraps the found child view in the nested binding, so callers reach the shipping
 * form's own views through that field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class PrecheckoutFormFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView affirmLogo;

  @NonNull
  public final PMTextView checkoutFasterLabel;

  @NonNull
  public final PMButton continueToCreditCard;

  @NonNull
  public final ImageView creditcardLogo;

  @NonNull
  public final ImageButton googlePayLayout;

  @NonNull
  public final ImageButton paypalLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PMTextView shipToLabel;

  /**
   * A binding rather than a view; its root is the child found under R.id.shippingInfoForm.
   */
  @NonNull
  public final ShippingInfoFormBinding shippingInfoForm;

  @NonNull
  public final ImageButton venmoPayLayout;

  private PrecheckoutFormFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView affirmLogo, @NonNull PMTextView checkoutFasterLabel,
      @NonNull PMButton continueToCreditCard, @NonNull ImageView creditcardLogo,
      @NonNull ImageButton googlePayLayout, @NonNull ImageButton paypalLayout,
      @NonNull ScrollView scrollView, @NonNull PMTextView shipToLabel,
      @NonNull ShippingInfoFormBinding shippingInfoForm, @NonNull ImageButton venmoPayLayout) {
    this.rootView = rootView;
    this.affirmLogo = affirmLogo;
    this.checkoutFasterLabel = checkoutFasterLabel;
    this.continueToCreditCard = continueToCreditCard;
    this.creditcardLogo = creditcardLogo;
    this.googlePayLayout = googlePayLayout;
    this.paypalLayout = paypalLayout;
    this.scrollView = scrollView;
    this.shipToLabel = shipToLabel;
    this.shippingInfoForm = shippingInfoForm;
    this.venmoPayLayout = venmoPayLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecheckoutFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecheckoutFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps root as the inflated
    // ScrollView rather than the parent; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.precheckout_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecheckoutFormFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.affirm_logo;
      ImageView affirmLogo = ViewBindings.findChildViewById(rootView, id);
      if (affirmLogo == null) {
        break missingId;
      }

      id = R.id.checkout_faster_label;
      PMTextView checkoutFasterLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFasterLabel == null) {
        break missingId;
      }

      id = R.id.continue_to_credit_card;
      PMButton continueToCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (continueToCreditCard == null) {
        break missingId;
      }

      id = R.id.creditcard_logo;
      ImageView creditcardLogo = ViewBindings.findChildViewById(rootView, id);
      if (creditcardLogo == null) {
        break missingId;
      }

      id = R.id.google_pay_layout;
      ImageButton googlePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (googlePayLayout == null) {
        break missingId;
      }

      id = R.id.paypal_layout;
      ImageButton paypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalLayout == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is taken by cast
      // instead, which needs the layout's root to be a ScrollView; this step never breaks, so it
      // does not change which id is reported.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.ship_to_label;
      PMTextView shipToLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipToLabel == null) {
        break missingId;
      }

      id = R.id.shippingInfoForm;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // itself.
      View shippingInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoForm == null) {
        break missingId;
      }
      // Runs before venmoPayLayout is looked up, so any failure from the nested bind surfaces
      // before a missing venmo button would be reported.
      ShippingInfoFormBinding binding_shippingInfoForm = ShippingInfoFormBinding.bind(shippingInfoForm);

      id = R.id.venmo_pay_layout;
      ImageButton venmoPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (venmoPayLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as scrollView, so getRoot() and
      // scrollView return the same object.
      return new PrecheckoutFormFragmentBinding((ScrollView) rootView, affirmLogo,
          checkoutFasterLabel, continueToCreditCard, creditcardLogo, googlePayLayout, paypalLayout,
          scrollView, shipToLabel, binding_shippingInfoForm, venmoPayLayout);
    }
    // id still holds the id of the failed lookup; if paypal_layout is absent, for instance, this
    // reports it, and ship_to_label, shippingInfoForm and venmo_pay_layout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
