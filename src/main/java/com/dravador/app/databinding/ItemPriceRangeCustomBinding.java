/*
 * Binds the item_price_range_custom layout, a ConstraintLayout row with a title, minimum and
 * maximum price inputs of type PMEditTextClear, a text view with ID to and a selection indicator.
 * The inflate overloads load the layout and pass its root to bind, which finds the five children
 * by ID in a fixed order. The holder is created only when every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the first missing ID.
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
import com.dravador.ui.customviews.PMEditTextClear;

public final class ItemPriceRangeCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final PMEditTextClear maxPriceEdt;

  @NonNull
  public final PMEditTextClear minPriceEdt;

  @NonNull
  public final ImageView priceSelectedIndicator;

  @NonNull
  public final TextView to;

  private ItemPriceRangeCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customTitle, @NonNull PMEditTextClear maxPriceEdt,
      @NonNull PMEditTextClear minPriceEdt, @NonNull ImageView priceSelectedIndicator,
      @NonNull TextView to) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.maxPriceEdt = maxPriceEdt;
    this.minPriceEdt = minPriceEdt;
    this.priceSelectedIndicator = priceSelectedIndicator;
    this.to = to;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceRangeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached and gets its layout params only when later
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceRangeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step, so the return
    // value is always the row.
    View root = inflater.inflate(R.layout.item_price_range_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceRangeCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      // max_price_edt is looked up before min_price_edt, so if both are absent the message names
      // max_price_edt.
      id = R.id.max_price_edt;
      PMEditTextClear maxPriceEdt = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceEdt == null) {
        break missingId;
      }

      id = R.id.min_price_edt;
      PMEditTextClear minPriceEdt = ViewBindings.findChildViewById(rootView, id);
      if (minPriceEdt == null) {
        break missingId;
      }

      id = R.id.price_selected_indicator;
      ImageView priceSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types make the cast throw ClassCastException.
      return new ItemPriceRangeCustomBinding((ConstraintLayout) rootView, customTitle, maxPriceEdt,
          minPriceEdt, priceSelectedIndicator, to);
    }
    // The message holds the full resource name, so a missing to view is reported by its name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
