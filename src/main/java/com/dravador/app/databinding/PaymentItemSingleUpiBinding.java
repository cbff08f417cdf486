/*
 * Binds one payment_item_single_upi row, a label and a logo under a LinearLayout root.
 * PaymentItemNewUpiBinding calls bind on five such rows that it finds inside its own layout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class PaymentItemSingleUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final PMGlideImageView logo;

  private PaymentItemSingleUpiBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull PMGlideImageView logo) {
    this.rootView = rootView;
    this.label = label;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemSingleUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemSingleUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself, which bind needs as its root.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_item_single_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemSingleUpiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first so that, after a break, the code below knows which view was
    // missing; label is tried before logo.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      PMGlideImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new PaymentItemSingleUpiBinding((LinearLayout) rootView, label, logo);
    }
    // For example, a row without a logo breaks at the second check with id = R.id.logo, which
    // gives a message ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
