/*
 * Binds the payment_success_fragment layout, whose root is a ConstraintLayout, to typed fields for
 * its two buttons, description and label texts, and success image. Either inflate overload creates
 * the tree and hands it to bind, which looks up every child by ID under the root before the
 * private constructor stores them. The fields are final, so one instance stays tied to one
 * inflated tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PaymentSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueShopping;

  @NonNull
  public final TextView paymentSuccessDesc;

  @NonNull
  public final TextView paymentSuccessLabel;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final Button viewOrder;

  private PaymentSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueShopping, @NonNull TextView paymentSuccessDesc,
      @NonNull TextView paymentSuccessLabel, @NonNull ImageView successImage,
      @NonNull Button viewOrder) {
    this.rootView = rootView;
    this.continueShopping = continueShopping;
    this.paymentSuccessDesc = paymentSuccessDesc;
    this.paymentSuccessLabel = paymentSuccessLabel;
    this.successImage = successImage;
    this.viewOrder = viewOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // attaching, if asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.continue_shopping;
      Button continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.payment_success_desc;
      TextView paymentSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessDesc == null) {
        break missingId;
      }

      id = R.id.payment_success_label;
      TextView paymentSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessLabel == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.view_order;
      Button viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      // Lookups run in field order, so with several views absent the exception names the first in
      // that order, e.g. continue_shopping before view_order; the root is cast to
      // ConstraintLayout, so a different root type fails here.
      return new PaymentSuccessFragmentBinding((ConstraintLayout) rootView, continueShopping,
          paymentSuccessDesc, paymentSuccessLabel, successImage, viewOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
