/*
 * Wraps the secure_checkout_fragment layout so callers get each of its required views as a typed
 * final field instead of looking them up by id. Creation runs inflate, then bind, then the private
 * constructor: inflate builds the view tree, bind finds every required child in a fixed order, and
 * the constructor stores what bind found. bind fails on the first id it cannot find by throwing
 * NullPointerException with that resource's name, so a half-filled binding never exists. The root
 * FrameLayout is exposed twice, through getRoot and through checkoutFragmentParentLayout, and the
 * affirm selection area is wrapped by its own nested binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ImageAndTextView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

/**
 * Holds only view references; every field is final and set once by the constructor, and the class
 * keeps no other state.
 */
public final class SecureCheckoutFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as checkoutFragmentParentLayout, because bind casts the one rootView
   * argument for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMButton addressChangeButton;

  @NonNull
  public final PMTextView addressFirstline;

  @NonNull
  public final PMTextView addressName;

  @NonNull
  public final PMTextView addressSecondline;

  @NonNull
  public final LinearLayout affirmNewPaymentContainer;

  /**
   * This is a nested binding, not a view; the included container's own children are reached
   * through its fields, and the container view itself is found by id in bind.
   */
  @NonNull
  public final AffirmSelectionContainerBinding affirmSelectionContainer;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final PMButton changeButton;

  /**
   * Not a child looked up by id: bind sets this to the root view itself, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout checkoutFragmentParentLayout;

  @NonNull
  public final PMTextView country;

  @NonNull
  public final ImageAndTextView creditCardLayout;

  @NonNull
  public final LinearLayout firstTimeInfoLayout;

  @NonNull
  public final ImageAndTextView googlePayLayout;

  @NonNull
  public final LinearLayout lineItemsLayout;

  @NonNull
  public final ImageAndTextView newAffirmPayment;

  @NonNull
  public final PMTextView offerWarningTextview;

  @NonNull
  public final LinearLayout paymentDetailsContainer;

  @NonNull
  public final PMTextView paymentEmail;

  @NonNull
  public final PMTextView paymentErrorMessage;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final RelativeLayout paymentInfoContainer;

  @NonNull
  public final PMTextView paymentInfoLabel;

  @NonNull
  public final PMTextView paymentLabel;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  @NonNull
  public final LinearLayout paymentPricingContainer;

  @NonNull
  public final PMTextView paymentTextView;

  @NonNull
  public final ImageAndTextView paypalLayout;

  @NonNull
  public final PMTextView phoneNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PMTextView shipToLabel;

  @NonNull
  public final RelativeLayout shippingAddressLayout;

  @NonNull
  public final LinearLayout shippingInfoContainer;

  @NonNull
  public final PMButton submitOrderButton;

  @NonNull
  public final ImageAndTextView venmoPayLayout;

  private SecureCheckoutFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PMButton addressChangeButton, @NonNull PMTextView addressFirstline,
      @NonNull PMTextView addressName, @NonNull PMTextView addressSecondline,
      @NonNull LinearLayout affirmNewPaymentContainer,
      @NonNull AffirmSelectionContainerBinding affirmSelectionContainer,
      @NonNull LinearLayout bottomBarLayout, @NonNull PMButton changeButton,
      @NonNull FrameLayout checkoutFragmentParentLayout, @NonNull PMTextView country,
      @NonNull ImageAndTextView creditCardLayout, @NonNull LinearLayout firstTimeInfoLayout,
      @NonNull ImageAndTextView googlePayLayout, @NonNull LinearLayout lineItemsLayout,
      @NonNull ImageAndTextView newAffirmPayment, @NonNull PMTextView offerWarningTextview,
      @NonNull LinearLayout paymentDetailsContainer, @NonNull PMTextView paymentEmail,
      @NonNull PMTextView paymentErrorMessage, @NonNull ImageView paymentImage,
      @NonNull RelativeLayout paymentInfoContainer, @NonNull PMTextView paymentInfoLabel,
      @NonNull PMTextView paymentLabel, @NonNull LinearLayout paymentMethodsLayout,
      @NonNull LinearLayout paymentPricingContainer, @NonNull PMTextView paymentTextView,
      @NonNull ImageAndTextView paypalLayout, @NonNull PMTextView phoneNumber,
      @NonNull ScrollView scrollView, @NonNull PMTextView shipToLabel,
      @NonNull RelativeLayout shippingAddressLayout, @NonNull LinearLayout shippingInfoContainer,
      @NonNull PMButton submitOrderButton, @NonNull ImageAndTextView venmoPayLayout) {
    // Plain assignments with no checks; the null and type checks all happen in bind before this
    // runs.
    this.rootView = rootView;
    this.addressChangeButton = addressChangeButton;
    this.addressFirstline = addressFirstline;
    this.addressName = addressName;
    this.addressSecondline = addressSecondline;
    this.affirmNewPaymentContainer = affirmNewPaymentContainer;
    this.affirmSelectionContainer = affirmSelectionContainer;
    this.bottomBarLayout = bottomBarLayout;
    this.changeButton = changeButton;
    this.checkoutFragmentParentLayout = checkoutFragmentParentLayout;
    this.country = country;
    this.creditCardLayout = creditCardLayout;
    this.firstTimeInfoLayout = firstTimeInfoLayout;
    this.googlePayLayout = googlePayLayout;
    this.lineItemsLayout = lineItemsLayout;
    this.newAffirmPayment = newAffirmPayment;
    this.offerWarningTextview = offerWarningTextview;
    this.paymentDetailsContainer = paymentDetailsContainer;
    this.paymentEmail = paymentEmail;
    this.paymentErrorMessage = paymentErrorMessage;
    this.paymentImage = paymentImage;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentInfoLabel = paymentInfoLabel;
    this.paymentLabel = paymentLabel;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.paymentPricingContainer = paymentPricingContainer;
    this.paymentTextView = paymentTextView;
    this.paypalLayout = paypalLayout;
    this.phoneNumber = phoneNumber;
    this.scrollView = scrollView;
    this.shipToLabel = shipToLabel;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingInfoContainer = shippingInfoContainer;
    this.submitOrderButton = submitOrderButton;
    this.venmoPayLayout = venmoPayLayout;
  }

  /**
   * Returns the FrameLayout that was passed to bind, the same instance as
   * checkoutFragmentParentLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the tree comes back detached, and the root element's
    // layout params are not generated against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecureCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent is still passed so the root gets layout params suited to that parent
    // type.
    View root = inflater.inflate(R.layout.secure_checkout_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so if a required view is missing, the
    // exception is thrown with the tree already attached.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains every required id among its descendants. The
   * lookups run in the order written, and the first missing one ends the search.
   */
  @NonNull
  public static SecureCheckoutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed; the block's normal end is a return, so the code after it runs only on a break.
    missingId: {
      id = R.id.address_change_button;
      // findChildViewById returns null when no descendant of rootView carries the id, and the
      // check below turns that null into a break.
      PMButton addressChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (addressChangeButton == null) {
        break missingId;
      }

      id = R.id.address_firstline;
      PMTextView addressFirstline = ViewBindings.findChildViewById(rootView, id);
      if (addressFirstline == null) {
        break missingId;
      }

      id = R.id.address_name;
      PMTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_secondline;
      PMTextView addressSecondline = ViewBindings.findChildViewById(rootView, id);
      if (addressSecondline == null) {
        break missingId;
      }

      id = R.id.affirm_new_payment_container;
      LinearLayout affirmNewPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmNewPaymentContainer == null) {
        break missingId;
      }

      id = R.id.affirm_selection_container;
      // Looked up as a plain View, because the typed lookups inside the included layout are left
      // to its own binding class.
      View affirmSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmSelectionContainer == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found, before any of the lookups
      // that follow in this block.
      AffirmSelectionContainerBinding binding_affirmSelectionContainer = AffirmSelectionContainerBinding.bind(affirmSelectionContainer);

      // R.id names mirror the layout's android:id values as written, mixing camelCase
      // (bottomBarLayout, paymentTextView, scrollView, submitOrderButton) with snake_case;
      // renaming an id in the layout changes which R field this must reference.
      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.change_button;
      PMButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      // No lookup happens here; the root is the parent layout. If the root is not a FrameLayout,
      // this cast throws ClassCastException, but only after the eight lookups above have all
      // succeeded.
      FrameLayout checkoutFragmentParentLayout = (FrameLayout) rootView;

      id = R.id.country;
      PMTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.credit_card_layout;
      ImageAndTextView creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.first_time_info_layout;
      LinearLayout firstTimeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeInfoLayout == null) {
        break missingId;
      }

      id = R.id.google_pay_layout;
      ImageAndTextView googlePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (googlePayLayout == null) {
        break missingId;
      }

      id = R.id.line_items_layout;
      LinearLayout lineItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsLayout == null) {
        break missingId;
      }

      id = R.id.new_affirm_payment;
      ImageAndTextView newAffirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (newAffirmPayment == null) {
        break missingId;
      }

      id = R.id.offer_warning_textview;
      PMTextView offerWarningTextview = ViewBindings.findChildViewById(rootView, id);
      if (offerWarningTextview == null) {
        break missingId;
      }

      id = R.id.payment_details_container;
      LinearLayout paymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.payment_email;
      PMTextView paymentEmail = ViewBindings.findChildViewById(rootView, id);
      if (paymentEmail == null) {
        break missingId;
      }

      id = R.id.payment_error_message;
      PMTextView paymentErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorMessage == null) {
        break missingId;
      }

      id = R.id.payment_image;
      // A plain ImageView, unlike the custom PMTextView and ImageAndTextView types around it; the
      // generic lookup infers the type from this declaration, so a mismatch with the layout
      // surfaces as ClassCastException here.
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_info_container;
      RelativeLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.payment_info_label;
      PMTextView paymentInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLabel == null) {
        break missingId;
      }

      id = R.id.payment_label;
      PMTextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.payment_methods_layout;
      LinearLayout paymentMethodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.payment_pricing_container;
      LinearLayout paymentPricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentPricingContainer == null) {
        break missingId;
      }

      id = R.id.paymentTextView;
      PMTextView paymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      id = R.id.paypal_layout;
      ImageAndTextView paypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      PMTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A platform ScrollView found by id like any other child; it is a descendant of the root,
      // not the root itself.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ship_to_label;
      PMTextView shipToLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipToLabel == null) {
        break missingId;
      }

      id = R.id.shipping_address_layout;
      RelativeLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.shipping_info_container;
      LinearLayout shippingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoContainer == null) {
        break missingId;
      }

      id = R.id.submitOrderButton;
      // The last PMButton lookup; it follows the same pattern as address_change_button and
      // change_button above.
      PMButton submitOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderButton == null) {
        break missingId;
      }

      id = R.id.venmo_pay_layout;
      // This is the final lookup. Reaching the return below means all 33 child lookups succeeded
      // and the affirm container was wrapped.
      ImageAndTextView venmoPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (venmoPayLayout == null) {
        break missingId;
      }

      // The (FrameLayout) cast repeats the one made for checkoutFragmentParentLayout on the same
      // object, so rootView and that field end up identical.
      return new SecureCheckoutFragmentBinding((FrameLayout) rootView, addressChangeButton,
          addressFirstline, addressName, addressSecondline, affirmNewPaymentContainer,
          binding_affirmSelectionContainer, bottomBarLayout, changeButton,
          checkoutFragmentParentLayout, country, creditCardLayout, firstTimeInfoLayout,
          googlePayLayout, lineItemsLayout, newAffirmPayment, offerWarningTextview,
          paymentDetailsContainer, paymentEmail, paymentErrorMessage, paymentImage,
          paymentInfoContainer, paymentInfoLabel, paymentLabel, paymentMethodsLayout,
          paymentPricingContainer, paymentTextView, paypalLayout, phoneNumber, scrollView,
          shipToLabel, shippingAddressLayout, shippingInfoContainer, submitOrderButton,
          venmoPayLayout);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // form; for example, a missing country view gives "com.dravador.app:id/country".
    String missingId = rootView.getResources().getResourceName(id);
    // For that example, the exception text would read "Missing required view with ID:
    // com.dravador.app:id/country".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
