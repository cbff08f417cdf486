/*
 * Binds the views of the fragment_shipping_discount layout to typed fields: two TextViews and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads inflate the layout
 * unattached, add it to the parent when asked, and then hand the root to bind. bind looks up each
 * required child and either builds the instance or throws, naming the first id it could not find.
 * The fields are final, so one binding stays tied to one inflated tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentShippingDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shippingDiscountFinePrintCopy;

  @NonNull
  public final TextView shippingDiscountFooterMessage;

  @NonNull
  public final RecyclerView shippingDiscountOptions;

  private FragmentShippingDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shippingDiscountFinePrintCopy,
      @NonNull TextView shippingDiscountFooterMessage,
      @NonNull RecyclerView shippingDiscountOptions) {
    this.rootView = rootView;
    this.shippingDiscountFinePrintCopy = shippingDiscountFinePrintCopy;
    this.shippingDiscountFooterMessage = shippingDiscountFooterMessage;
    this.shippingDiscountOptions = shippingDiscountOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not added anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the tree is complete before it is added; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_shipping_discount, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingDiscountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.shipping_discount_fine_print_copy;
      TextView shippingDiscountFinePrintCopy = ViewBindings.findChildViewById(rootView, R.id.shipping_discount_fine_print_copy);
      if (shippingDiscountFinePrintCopy == null) {
        break missingId;
      }

      id = R.id.shipping_discount_footer_message;
      TextView shippingDiscountFooterMessage = ViewBindings.findChildViewById(rootView, R.id.shipping_discount_footer_message);
      if (shippingDiscountFooterMessage == null) {
        break missingId;
      }

      id = R.id.shipping_discount_options;
      RecyclerView shippingDiscountOptions = ViewBindings.findChildViewById(rootView, R.id.shipping_discount_options);
      if (shippingDiscountOptions == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's ConstraintLayout root; any other view
      // type fails here with a ClassCastException.
      return new FragmentShippingDiscountBinding((ConstraintLayout) rootView,
          shippingDiscountFinePrintCopy, shippingDiscountFooterMessage, shippingDiscountOptions);
    }
    // getResourceName gives the "package:type/name" form, e.g.
    // "com.dravador.app:id/shipping_discount_options".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
