/*
 * Wraps a LinearLayout layout holding twelve required children in three sets of four with the
 * prefixes all, discounted and free. Each set has a RelativeLayout, a FrameLayout, an ImageView
 * and a PMTextView. Both inflate overloads end in bind, which finds every child by ID and builds
 * the binding only when all twelve are present. Otherwise it throws, naming the first ID that was
 * not found. Callers reach the views through getRoot and the public final fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * The constructor is private, so bind is the only way an instance is made, and every field is
 * known non-null.
 */
@SuppressWarnings("all")
public final class ShippingdiscountPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout of the all set; the discounted and free sets below repeat the same four view
   * types in the same order.
   */
  @NonNull
  public final FrameLayout allImageLayout;

  @NonNull
  public final RelativeLayout allShipping;

  @NonNull
  public final ImageView allShippingCheckMarkImage;

  @NonNull
  public final PMTextView allShippingTextView;

  @NonNull
  public final FrameLayout discountedImageLayout;

  @NonNull
  public final RelativeLayout discountedShipping;

  @NonNull
  public final ImageView discountedShippingCheckMarkImage;

  @NonNull
  public final PMTextView discountedShippingTextView;

  @NonNull
  public final FrameLayout freeImageLayout;

  @NonNull
  public final RelativeLayout freeShipping;

  @NonNull
  public final ImageView freeShippingCheckMarkImage;

  @NonNull
  public final PMTextView freeShippingTextView;

  /**
   * Argument order matches the field order, one set of four after another; swapping two views of
   * the same type here would compile and silently bind the wrong view.
   */
  private ShippingdiscountPickerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allImageLayout, @NonNull RelativeLayout allShipping,
      @NonNull ImageView allShippingCheckMarkImage, @NonNull PMTextView allShippingTextView,
      @NonNull FrameLayout discountedImageLayout, @NonNull RelativeLayout discountedShipping,
      @NonNull ImageView discountedShippingCheckMarkImage,
      @NonNull PMTextView discountedShippingTextView, @NonNull FrameLayout freeImageLayout,
      @NonNull RelativeLayout freeShipping, @NonNull ImageView freeShippingCheckMarkImage,
      @NonNull PMTextView freeShippingTextView) {
    this.rootView = rootView;
    this.allImageLayout = allImageLayout;
    this.allShipping = allShipping;
    this.allShippingCheckMarkImage = allShippingCheckMarkImage;
    this.allShippingTextView = allShippingTextView;
    this.discountedImageLayout = discountedImageLayout;
    this.discountedShipping = discountedShipping;
    this.discountedShippingCheckMarkImage = discountedShippingCheckMarkImage;
    this.discountedShippingTextView = discountedShippingTextView;
    this.freeImageLayout = freeImageLayout;
    this.freeShipping = freeShipping;
    this.freeShippingCheckMarkImage = freeShippingCheckMarkImage;
    this.freeShippingTextView = freeShippingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingdiscountPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingdiscountPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater fit layout parameters to
    // parent, while attaching stays under this method's control. attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.shippingdiscount_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts the root to LinearLayout, so the layout's top element must be one.
    return bind(root);
  }

  @NonNull
  public static ShippingdiscountPickerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block straight to the throw, so the return is reached
    // only if all twelve are found. Lookups go alphabetically by field name: the all set, then
    // discounted, then free. Within each set the order is ImageLayout, Shipping,
    // ShippingCheckMarkImage, then ShippingTextView.
    missingId: {
      id = R.id.allImageLayout;
      FrameLayout allImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (allImageLayout == null) {
        break missingId;
      }

      id = R.id.allShipping;
      RelativeLayout allShipping = ViewBindings.findChildViewById(rootView, id);
      if (allShipping == null) {
        break missingId;
      }

      id = R.id.allShippingCheckMarkImage;
      ImageView allShippingCheckMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (allShippingCheckMarkImage == null) {
        break missingId;
      }

      id = R.id.allShippingTextView;
      PMTextView allShippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (allShippingTextView == null) {
        break missingId;
      }

      id = R.id.discountedImageLayout;
      FrameLayout discountedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountedImageLayout == null) {
        break missingId;
      }

      id = R.id.discountedShipping;
      RelativeLayout discountedShipping = ViewBindings.findChildViewById(rootView, id);
      if (discountedShipping == null) {
        break missingId;
      }

      id = R.id.discountedShippingCheckMarkImage;
      ImageView discountedShippingCheckMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (discountedShippingCheckMarkImage == null) {
        break missingId;
      }

      id = R.id.discountedShippingTextView;
      PMTextView discountedShippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountedShippingTextView == null) {
        break missingId;
      }

      id = R.id.freeImageLayout;
      FrameLayout freeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeImageLayout == null) {
        break missingId;
      }

      id = R.id.freeShipping;
      RelativeLayout freeShipping = ViewBindings.findChildViewById(rootView, id);
      if (freeShipping == null) {
        break missingId;
      }

      id = R.id.freeShippingCheckMarkImage;
      ImageView freeShippingCheckMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingCheckMarkImage == null) {
        break missingId;
      }

      // As the last lookup, this one is reported only when the other eleven views were found. If
      // only this view is absent, id ends as R.id.freeShippingTextView.
      id = R.id.freeShippingTextView;
      PMTextView freeShippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child
      // matched.
      return new ShippingdiscountPickerFragmentBinding((LinearLayout) rootView, allImageLayout,
          allShipping, allShippingCheckMarkImage, allShippingTextView, discountedImageLayout,
          discountedShipping, discountedShippingCheckMarkImage, discountedShippingTextView,
          freeImageLayout, freeShipping, freeShippingCheckMarkImage, freeShippingTextView);
    }
    // id still holds the failed lookup's ID, so getResourceName turns it into a package:id/name
    // string for the message. The label and this local share a name because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
