/*
 * Binds the item_price_range layout, a LinearLayout row with a price label and a selection
 * indicator image, to typed public fields. The inflate overloads load the layout and hand its root
 * to bind. bind resolves both children by ID and fails with a NullPointerException naming the
 * first one absent.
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

public final class ItemPriceRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ImageView priceSelectedIndicator;

  private ItemPriceRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView priceLabel,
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
  public static ItemPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceRangeBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the thrown message can name it; if price_label is absent,
    // price_selected_indicator is never searched.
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

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here.
      return new ItemPriceRangeBinding((LinearLayout) rootView, priceLabel, priceSelectedIndicator);
    }
    // Failure path, entered only by a break from the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
