/*
 * Binds the item_price_range_all layout: a LinearLayout root holding a price label and a
 * selection-indicator image. Inflation and lookup follow the same path as ItemPriceRangeBinding,
 * with the same two child IDs but a different layout resource. Code that only touches priceLabel
 * and priceSelectedIndicator can therefore treat the two row types alike.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ItemPriceRangeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ImageView priceSelectedIndicator;

  private ItemPriceRangeAllBinding(@NonNull LinearLayout rootView, @NonNull TextView priceLabel,
      @NonNull ImageView priceSelectedIndicator) {
    this.rootView = rootView;
    this.priceLabel = priceLabel;
    this.priceSelectedIndicator = priceSelectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceRangeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; use the three-argument overload to get layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceRangeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the row itself; the row is attached by
    // hand only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_price_range_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceRangeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_selected_indicator;
      ImageView priceSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceSelectedIndicator == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout's root to be a LinearLayout.
      return new ItemPriceRangeAllBinding((LinearLayout) rootView, priceLabel,
          priceSelectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
