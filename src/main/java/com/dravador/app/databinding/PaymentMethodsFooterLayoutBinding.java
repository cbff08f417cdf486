/*
 * Holds the footer views for adding or picking payment methods under a LinearLayout root: four
 * ImageAndTextView entries and two containers. bind checks five ids in order and returns the
 * binding, or throws naming the first one absent. One container field is not looked up at all but
 * is the root itself, so the root appears in two fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ImageAndTextView;

public final class PaymentMethodsFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageAndTextView addCreditCardLayout;

  @NonNull
  public final ImageAndTextView addPaypalLayout;

  @NonNull
  public final ImageAndTextView addVenmoLayout;

  @NonNull
  public final LinearLayout affirmPaymentContainer;

  /**
   * Always the same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout otherPaymentsContainer;

  @NonNull
  public final ImageAndTextView selectAffirmPayment;

  private PaymentMethodsFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageAndTextView addCreditCardLayout, @NonNull ImageAndTextView addPaypalLayout,
      @NonNull ImageAndTextView addVenmoLayout, @NonNull LinearLayout affirmPaymentContainer,
      @NonNull LinearLayout otherPaymentsContainer, @NonNull ImageAndTextView selectAffirmPayment) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
    this.addPaypalLayout = addPaypalLayout;
    this.addVenmoLayout = addVenmoLayout;
    this.affirmPaymentContainer = affirmPaymentContainer;
    this.otherPaymentsContainer = otherPaymentsContainer;
    this.selectAffirmPayment = selectAffirmPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but not attaching returns the footer root itself; attachToParent
   * true adds it by hand and requires a non-null parent.
   */
  @NonNull
  public static PaymentMethodsFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_methods_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_credit_card_layout;
      ImageAndTextView addCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.add_paypal_layout;
      ImageAndTextView addPaypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPaypalLayout == null) {
        break missingId;
      }

      id = R.id.add_venmo_layout;
      ImageAndTextView addVenmoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addVenmoLayout == null) {
        break missingId;
      }

      id = R.id.affirm_payment_container;
      LinearLayout affirmPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmPaymentContainer == null) {
        break missingId;
      }

      // The root itself is this container, so no lookup or null check is needed here; the cast
      // assumes a LinearLayout root and throws ClassCastException before any later lookup if it is
      // not.
      LinearLayout otherPaymentsContainer = (LinearLayout) rootView;

      // Checked after the cast above, so a missing select_affirm_payment is only reported when the
      // root is a LinearLayout.
      id = R.id.select_affirm_payment;
      ImageAndTextView selectAffirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (selectAffirmPayment == null) {
        break missingId;
      }

      return new PaymentMethodsFooterLayoutBinding((LinearLayout) rootView, addCreditCardLayout,
          addPaypalLayout, addVenmoLayout, affirmPaymentContainer, otherPaymentsContainer,
          selectAffirmPayment);
    }
    // Only the five looked-up ids can reach here; otherPaymentsContainer never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
