/*
 * Binds the inventory_stats_item layout: it collects nine named descendants of a ConstraintLayout
 * root, text views, two image views, a LinearLayout and a plain View, into one object with a final
 * field per view. inflate creates the tree and passes it to bind. bind checks the ids in a fixed
 * order and either builds the object or throws for the first missing one.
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

public final class InventoryStatsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableListings;

  @NonNull
  public final TextView availableListingsCount;

  @NonNull
  public final TextView currentInventory;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView listingsIcon;

  @NonNull
  public final ImageView salesIcon;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView totalValueAmount;

  /**
   * Reached only from bind, which supplies views that have all been found; the argument order
   * there must match this parameter list.
   */
  private InventoryStatsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableListings, @NonNull TextView availableListingsCount,
      @NonNull TextView currentInventory, @NonNull View divider, @NonNull ImageView listingsIcon,
      @NonNull ImageView salesIcon, @NonNull LinearLayout summaryLayout,
      @NonNull TextView totalValue, @NonNull TextView totalValueAmount) {
    this.rootView = rootView;
    this.availableListings = availableListings;
    this.availableListingsCount = availableListingsCount;
    this.currentInventory = currentInventory;
    this.divider = divider;
    this.listingsIcon = listingsIcon;
    this.salesIcon = salesIcon;
    this.summaryLayout = summaryLayout;
    this.totalValue = totalValue;
    this.totalValueAmount = totalValueAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which bind needs;
    // parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.inventory_stats_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up without inflating, so any tree built from this layout can be bound.
   */
  @NonNull
  public static InventoryStatsItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing id when a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.availableListings;
      // findChildViewById searches below the root, not the root itself, and returns null for any
      // id if rootView is not a ViewGroup, which makes this first step fail and name
      // availableListings. A match of the wrong class throws ClassCastException here.
      TextView availableListings = ViewBindings.findChildViewById(rootView, id);
      if (availableListings == null) {
        break missingId;
      }

      id = R.id.availableListingsCount;
      TextView availableListingsCount = ViewBindings.findChildViewById(rootView, id);
      if (availableListingsCount == null) {
        break missingId;
      }

      // The resource id uses underscores, current_inventory, while the field is currentInventory;
      // summary_layout below works the same way.
      id = R.id.current_inventory;
      TextView currentInventory = ViewBindings.findChildViewById(rootView, id);
      if (currentInventory == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.listingsIcon;
      ImageView listingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingsIcon == null) {
        break missingId;
      }

      id = R.id.salesIcon;
      ImageView salesIcon = ViewBindings.findChildViewById(rootView, id);
      if (salesIcon == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.totalValueAmount;
      TextView totalValueAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalValueAmount == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new InventoryStatsItemBinding((ConstraintLayout) rootView, availableListings,
          availableListingsCount, currentInventory, divider, listingsIcon, salesIcon, summaryLayout,
          totalValue, totalValueAmount);
    }
    // Reached only through a break. The message ends with the full resource name, e.g.
    // com.dravador.app:id/totalValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
