/*
 * Supplies typed references to the shipping-and-tax bottom sheet: a toolbar, an overall title, a
 * divider, and a title and content text for shipping and for taxes. inflate builds the
 * ConstraintLayout-rooted layout and calls bind on it. bind fetches the seven children in order,
 * throwing with the name of the first absent one, so a returned binding has every field populated.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetShippingAndTaxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, which the layout's top element
   * must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type carrying this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView shippingContent;

  @NonNull
  public final TextView shippingTaxTitle;

  @NonNull
  public final TextView shippingTitle;

  @NonNull
  public final TextView taxesContent;

  @NonNull
  public final TextView taxesTitle;

  private BottomSheetShippingAndTaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull PMToolbar pmToolBar, @NonNull TextView shippingContent,
      @NonNull TextView shippingTaxTitle, @NonNull TextView shippingTitle,
      @NonNull TextView taxesContent, @NonNull TextView taxesTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.pmToolBar = pmToolBar;
    this.shippingContent = shippingContent;
    this.shippingTaxTitle = shippingTaxTitle;
    this.shippingTitle = shippingTitle;
    this.taxesContent = taxesContent;
    this.taxesTitle = taxesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShippingAndTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShippingAndTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving attaching to addView below; a non-null parent
    // still determines layout params. Passing true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.bottom_sheet_shipping_and_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShippingAndTaxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. If
    // everything through shipping_title resolves but taxes_content is missing, id holds
    // R.id.taxes_content at the throw.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.shipping_content;
      TextView shippingContent = ViewBindings.findChildViewById(rootView, id);
      if (shippingContent == null) {
        break missingId;
      }

      id = R.id.shipping_tax_title;
      TextView shippingTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTaxTitle == null) {
        break missingId;
      }

      id = R.id.shipping_title;
      TextView shippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTitle == null) {
        break missingId;
      }

      id = R.id.taxes_content;
      TextView taxesContent = ViewBindings.findChildViewById(rootView, id);
      if (taxesContent == null) {
        break missingId;
      }

      id = R.id.taxes_title;
      TextView taxesTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxesTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; arguments follow the constructor's parameter
      // order.
      return new BottomSheetShippingAndTaxBinding((ConstraintLayout) rootView, divider, pmToolBar,
          shippingContent, shippingTaxTitle, shippingTitle, taxesContent, taxesTitle);
    }
    // The resource name of the missing ID, not its number, goes into the message so the absent
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
