/*
 * Holds the views of one size set row: a ConstraintLayout root holding an arrow image, SKU and
 * size texts, available and sold labels with their counts, and a size info group. inflate builds
 * R.layout.size_set_item and hands the root to bind. bind looks up all eight children in a fixed
 * order and stops at the first one that is absent. All fields are final, so a binding keeps the
 * same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SizeSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView availableCount;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final TextView itemSku;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayout sizeInfo;

  @NonNull
  public final TextView soldCount;

  @NonNull
  public final TextView soldLabel;

  private SizeSetItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView availableCount, @NonNull TextView availableLabel,
      @NonNull TextView itemSku, @NonNull TextView size, @NonNull LinearLayout sizeInfo,
      @NonNull TextView soldCount, @NonNull TextView soldLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.availableCount = availableCount;
    this.availableLabel = availableLabel;
    this.itemSku = itemSku;
    this.size = size;
    this.sizeInfo = sizeInfo;
    this.soldCount = soldCount;
    this.soldLabel = soldLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and then added manually when
    // requested. That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.size_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSetItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Lookups run in field order, from arrow to sold_label. If both available_count and sold_count
    // were missing, only available_count would be reported, because the first break leaves the
    // block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.available_count;
      TextView availableCount = ViewBindings.findChildViewById(rootView, id);
      if (availableCount == null) {
        break missingId;
      }

      id = R.id.available_label;
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.item_sku;
      TextView itemSku = ViewBindings.findChildViewById(rootView, id);
      if (itemSku == null) {
        break missingId;
      }

      // size and size_info are distinct ids, and each is checked on its own. Finding one does not
      // satisfy the other.
      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_info;
      LinearLayout sizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (sizeInfo == null) {
        break missingId;
      }

      id = R.id.sold_count;
      TextView soldCount = ViewBindings.findChildViewById(rootView, id);
      if (soldCount == null) {
        break missingId;
      }

      id = R.id.sold_label;
      TextView soldLabel = ViewBindings.findChildViewById(rootView, id);
      if (soldLabel == null) {
        break missingId;
      }

      // The root is cast only after all eight views resolve. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even though every id was found.
      return new SizeSetItemBinding((ConstraintLayout) rootView, arrow, availableCount,
          availableLabel, itemSku, size, sizeInfo, soldCount, soldLabel);
    }
    // id keeps the value set just before the failing lookup. If item_sku is missing, the message
    // ends with a name of the form package:id/item_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
