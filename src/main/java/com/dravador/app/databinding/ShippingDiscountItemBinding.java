/*
 * Binds the shipping_discount_item layout, a ConstraintLayout holding a label, a selection image
 * and a generic view. inflate builds the tree and passes it to bind, which checks three ids in
 * order and builds the binding only when all three are found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ShippingDiscountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final ImageView discountSelectedView;

  /**
   * Declared as plain View, so whatever view class the layout places under R.id.view satisfies the
   * lookup, and callers get only the View API without a cast.
   */
  @NonNull
  public final View view;

  private ShippingDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountLabel, @NonNull ImageView discountSelectedView,
      @NonNull View view) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.discountSelectedView = discountSelectedView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root instead of the parent; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shipping_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingDiscountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups search below rootView, so each of the three views must be a descendant of the
      // root, not the root itself.
      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_selected_view;
      ImageView discountSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (discountSelectedView == null) {
        break missingId;
      }

      id = R.id.view;
      // No narrower type is required here, so this lookup fails only when no view with the id
      // exists.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ShippingDiscountItemBinding((ConstraintLayout) rootView, discountLabel,
          discountSelectedView, view);
    }
    // When the label and image are found but R.id.view is not, id is R.id.view and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
