/*
 * Binds the _shipping_discount_title layout: a root LinearLayout holding a title label and a
 * border view. inflate creates the tree and hands it to bind, which requires both children before
 * it builds the binding, so neither field is ever null.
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

public final class ShippingDiscountTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shippingDiscountTitleLabel;

  /**
   * Kept as a plain View, so only its id has to match and callers get just the View API.
   */
  @NonNull
  public final View titleBorder;

  private ShippingDiscountTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shippingDiscountTitleLabel, @NonNull View titleBorder) {
    this.rootView = rootView;
    this.shippingDiscountTitleLabel = shippingDiscountTitleLabel;
    this.titleBorder = titleBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingDiscountTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingDiscountTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name begins with an underscore, and the generated R field carries that same
    // name. Inflating without attaching returns the title root, and the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._shipping_discount_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingDiscountTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The label is checked before the border, so when both are missing the label's id is the one
      // reported.
      id = R.id.shippingDiscountTitleLabel;
      TextView shippingDiscountTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountTitleLabel == null) {
        break missingId;
      }

      id = R.id.titleBorder;
      View titleBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBorder == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, matching getRoot.
      return new ShippingDiscountTitleBinding((LinearLayout) rootView, shippingDiscountTitleLabel,
          titleBorder);
    }
    // id still holds the failed lookup, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
