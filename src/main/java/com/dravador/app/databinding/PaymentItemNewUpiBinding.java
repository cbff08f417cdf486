/*
 * Wraps an inflated payment_item_new_upi view tree in an object whose final fields point straight
 * at its required views, so callers reach the arrow, image, title, containers, the upiId edit
 * field and five nested UPI rows without searching. Both inflate overloads build the tree and pass
 * its root to bind, which is the only path to the private constructor. bind looks up each view in
 * a fixed order and wraps each of the five row views in its own PaymentItemSingleUpiBinding. Any
 * missing view aborts the whole binding with an exception.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMTextView;

public final class PaymentItemNewUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final LinearLayout directUpiContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final PMTextView title;

  /**
   * Each of upi1 to upi5 is a nested binding over one row view, so that row's views are reached as
   * upi1.label and upi1.logo. The rows come from five separate ids, not from a list.
   */
  @NonNull
  public final PaymentItemSingleUpiBinding upi1;

  @NonNull
  public final PaymentItemSingleUpiBinding upi2;

  @NonNull
  public final PaymentItemSingleUpiBinding upi3;

  @NonNull
  public final PaymentItemSingleUpiBinding upi4;

  @NonNull
  public final PaymentItemSingleUpiBinding upi5;

  @NonNull
  public final FormEditText upiId;

  private PaymentItemNewUpiBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull LinearLayout directUpiContainer, @NonNull ImageView image,
      @NonNull LinearLayout labelContainer, @NonNull PMTextView title,
      @NonNull PaymentItemSingleUpiBinding upi1, @NonNull PaymentItemSingleUpiBinding upi2,
      @NonNull PaymentItemSingleUpiBinding upi3, @NonNull PaymentItemSingleUpiBinding upi4,
      @NonNull PaymentItemSingleUpiBinding upi5, @NonNull FormEditText upiId) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.directUpiContainer = directUpiContainer;
    this.image = image;
    this.labelContainer = labelContainer;
    this.title = title;
    this.upi1 = upi1;
    this.upi2 = upi2;
    this.upi3 = upi3;
    this.upi4 = upi4;
    this.upi5 = upi5;
    this.upiId = upiId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemNewUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemNewUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies layout params during inflation and the next line adds the view. Passing
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.payment_item_new_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemNewUpiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below while id
    // still holds the id that failed. Lookups run in field order and stop at the first missing
    // view.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.direct_upi_container;
      LinearLayout directUpiContainer = ViewBindings.findChildViewById(rootView, id);
      if (directUpiContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upi1;
      View upi1 = ViewBindings.findChildViewById(rootView, id);
      if (upi1 == null) {
        break missingId;
      }
      // This nested bind runs before upi2 is looked up, so a row that lacks its own label or logo
      // fails here with that row's id, even if later rows are missing too.
      PaymentItemSingleUpiBinding binding_upi1 = PaymentItemSingleUpiBinding.bind(upi1);

      id = R.id.upi2;
      View upi2 = ViewBindings.findChildViewById(rootView, id);
      if (upi2 == null) {
        break missingId;
      }
      PaymentItemSingleUpiBinding binding_upi2 = PaymentItemSingleUpiBinding.bind(upi2);

      id = R.id.upi3;
      View upi3 = ViewBindings.findChildViewById(rootView, id);
      if (upi3 == null) {
        break missingId;
      }
      PaymentItemSingleUpiBinding binding_upi3 = PaymentItemSingleUpiBinding.bind(upi3);

      id = R.id.upi4;
      View upi4 = ViewBindings.findChildViewById(rootView, id);
      if (upi4 == null) {
        break missingId;
      }
      PaymentItemSingleUpiBinding binding_upi4 = PaymentItemSingleUpiBinding.bind(upi4);

      id = R.id.upi5;
      View upi5 = ViewBindings.findChildViewById(rootView, id);
      if (upi5 == null) {
        break missingId;
      }
      PaymentItemSingleUpiBinding binding_upi5 = PaymentItemSingleUpiBinding.bind(upi5);

      id = R.id.upi_id;
      FormEditText upiId = ViewBindings.findChildViewById(rootView, id);
      if (upiId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new PaymentItemNewUpiBinding((LinearLayout) rootView, bottomArrow, directUpiContainer,
          image, labelContainer, title, binding_upi1, binding_upi2, binding_upi3, binding_upi4,
          binding_upi5, upiId);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing title view
    // gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
