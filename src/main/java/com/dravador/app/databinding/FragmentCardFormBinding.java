/*
 * Wraps the inflated card form layout and exposes each required child view as a final field, so
 * callers reach them without repeated lookups. The inflate methods load the layout resource,
 * optionally add it to a parent, and hand the root to bind. Bind looks up every child by ID in a
 * fixed order and turns the two included layouts into their own nested bindings. Only once every
 * view is found does bind build the instance through the private constructor. If any view is
 * absent, bind stops and throws a NullPointerException naming the missing resource, so the layout
 * and this class must keep the same IDs and view types.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentCardFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view; reach the included item's views through this
   * object, or its root through getRoot().
   */
  @NonNull
  public final PaymentMethodAffirmItemBinding affirmContainer;

  /**
   * Nested binding for the included address form, built by bind from the view with ID
   * billing_address.
   */
  @NonNull
  public final AddressFormComponentBinding billingAddress;

  @NonNull
  public final Barrier billingAddressBottom;

  @NonNull
  public final TextView billingAddressLabel;

  @NonNull
  public final Barrier billingAddressTop;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final FormEditText cvv;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final FormEditText expiration;

  @NonNull
  public final FormEditText name;

  @NonNull
  public final FormEditText number;

  @NonNull
  public final View paymentEndLine;

  @NonNull
  public final TextView paymentOr;

  @NonNull
  public final View paymentStartLine;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * A ConstraintLayout Group holds no children of its own; changing its visibility applies to all
   * the views it references.
   */
  @NonNull
  public final Group promoGroup;

  @NonNull
  public final CheckBox sameAsShipping;

  private FragmentCardFormBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentMethodAffirmItemBinding affirmContainer,
      @NonNull AddressFormComponentBinding billingAddress,
      @NonNull Barrier billingAddressBottom, @NonNull TextView billingAddressLabel,
      @NonNull Barrier billingAddressTop, @NonNull ConstraintLayout cardContainer,
      @NonNull FormEditText cvv, @NonNull MaterialButton delete, @NonNull FormEditText expiration,
      @NonNull FormEditText name, @NonNull FormEditText number, @NonNull View paymentEndLine,
      @NonNull TextView paymentOr, @NonNull View paymentStartLine, @NonNull PMToolbar pmToolBar,
      @NonNull Group promoGroup, @NonNull CheckBox sameAsShipping) {
    this.rootView = rootView;
    this.affirmContainer = affirmContainer;
    this.billingAddress = billingAddress;
    this.billingAddressBottom = billingAddressBottom;
    this.billingAddressLabel = billingAddressLabel;
    this.billingAddressTop = billingAddressTop;
    this.cardContainer = cardContainer;
    this.cvv = cvv;
    this.delete = delete;
    this.expiration = expiration;
    this.name = name;
    this.number = number;
    this.paymentEndLine = paymentEndLine;
    this.paymentOr = paymentOr;
    this.paymentStartLine = paymentStartLine;
    this.pmToolBar = pmToolBar;
    this.promoGroup = promoGroup;
    this.sameAsShipping = sameAsShipping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to resolve against and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_card_form, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException, so
      // callers asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming exactly the
    // view that was not found; reaching the return means every view was found.
    missingId: {
      id = R.id.affirm_container;
      View affirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmContainer == null) {
        break missingId;
      }
      // Converts the found container into the included layout's own binding before the next
      // lookup, so the nested binding exists before construction.
      PaymentMethodAffirmItemBinding binding_affirmContainer = PaymentMethodAffirmItemBinding.bind(affirmContainer);

      id = R.id.billing_address;
      View billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }
      AddressFormComponentBinding binding_billingAddress = AddressFormComponentBinding.bind(billingAddress);

      id = R.id.billing_address_bottom;
      Barrier billingAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressBottom == null) {
        break missingId;
      }

      id = R.id.billing_address_label;
      TextView billingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLabel == null) {
        break missingId;
      }

      id = R.id.billing_address_top;
      Barrier billingAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressTop == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cvv;
      FormEditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.expiration;
      FormEditText expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.name;
      FormEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      FormEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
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

      id = R.id.promo_group;
      Group promoGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoGroup == null) {
        break missingId;
      }

      id = R.id.same_as_shipping;
      CheckBox sameAsShipping = ViewBindings.findChildViewById(rootView, id);
      if (sameAsShipping == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a LinearLayout fails with a
      // ClassCastException even when every child was found.
      return new FragmentCardFormBinding((LinearLayout) rootView, binding_affirmContainer,
          binding_billingAddress, billingAddressBottom, billingAddressLabel, billingAddressTop,
          cardContainer, cvv, delete, expiration, name, number, paymentEndLine, paymentOr,
          paymentStartLine, pmToolBar, promoGroup, sameAsShipping);
    }
    // Only reached by a break; for example, if cvv is absent, id still holds R.id.cvv and the
    // message ends with a name of the form package:id/cvv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
