/*
 * Binds the fragment_payment_success layout: a ConstraintLayout root with two Buttons, two
 * TextViews and an ImageView. Either inflate overload builds the tree from the resource and hands
 * its root to bind, which resolves the five children by id in a fixed order. A binding exists only
 * when all five were found; otherwise bind throws a NullPointerException naming the first missing
 * id.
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

public final class FragmentPaymentSuccessBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private FragmentPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflater's result, so bind sees the layout and
    // not the parent; parent, when given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the views beneath rootView, so the ids must sit below the root view rather
   * than on it. Example: a tree lacking view_order passes the first four lookups and fails on the
   * fifth, reporting view_order even though the other views were found.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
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

      // Casting to ConstraintLayout throws a ClassCastException for any other root type.
      return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView, continueShopping,
          paymentSuccessDesc, paymentSuccessLabel, successImage, viewOrder);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
