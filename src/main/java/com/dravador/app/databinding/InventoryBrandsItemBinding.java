/*
 * Turns the inventory_brands_item layout into an object holding a ConstraintLayout root and
 * fourteen named descendant views, each in a final field. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up each id under the root in a fixed order. It
 * then either hands every view to the private constructor or throws for the first id it cannot
 * find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dravador.app.R;
import com.dravador.ui.fragments.closetmetrics.PMBarChart;

public final class InventoryBrandsItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandInsights;

  @NonNull
  public final Chip brandsAvailableListingsChip;

  @NonNull
  public final Chip brandsAverageItemPriceChip;

  @NonNull
  public final Chip brandsValueChip;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final LinearLayout chartLoadingContent;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final PMBarChart inventoryBrandChart;

  @NonNull
  public final TextView loadingChart;

  @NonNull
  public final TextView reviewBrands;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Private, so bind is the only way to build one; it stores each view as given and relies on bind
   * having found all of them.
   */
  private InventoryBrandsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandInsights, @NonNull Chip brandsAvailableListingsChip,
      @NonNull Chip brandsAverageItemPriceChip, @NonNull Chip brandsValueChip,
      @NonNull ConstraintLayout chartLayout, @NonNull LinearLayout chartLoadingContent,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipScrollView,
      @NonNull View divider, @NonNull ConstraintLayout errorLayout,
      @NonNull PMBarChart inventoryBrandChart, @NonNull TextView loadingChart,
      @NonNull TextView reviewBrands, @NonNull TextView unableToLoad) {
    this.rootView = rootView;
    this.brandInsights = brandInsights;
    this.brandsAvailableListingsChip = brandsAvailableListingsChip;
    this.brandsAverageItemPriceChip = brandsAverageItemPriceChip;
    this.brandsValueChip = brandsValueChip;
    this.chartLayout = chartLayout;
    this.chartLoadingContent = chartLoadingContent;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.divider = divider;
    this.errorLayout = errorLayout;
    this.inventoryBrandChart = inventoryBrandChart;
    this.loadingChart = loadingChart;
    this.reviewBrands = reviewBrands;
    this.unableToLoad = unableToLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the inflater has no container
   * from which to build the root's LayoutParams.
   */
  @NonNull
  public static InventoryBrandsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryBrandsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever the caller asks, so the inflater returns the layout's own root
    // rather than parent; parent, when given, still supplies the root's LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.inventory_brands_item, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up and never inflates, so it also works on a view tree built from this layout
   * elsewhere.
   */
  @NonNull
  public static InventoryBrandsItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so only the first absent view is
    // reported and the ids after it are never searched for.
    missingId: {
      id = R.id.brandInsights;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null at once when rootView is not a ViewGroup; in that case this first
      // check fails and brandInsights is the id named. A view with the right id but the wrong type
      // fails the assignment with ClassCastException instead.
      TextView brandInsights = ViewBindings.findChildViewById(rootView, id);
      if (brandInsights == null) {
        break missingId;
      }

      id = R.id.brandsAvailableListingsChip;
      Chip brandsAvailableListingsChip = ViewBindings.findChildViewById(rootView, id);
      if (brandsAvailableListingsChip == null) {
        break missingId;
      }

      id = R.id.brandsAverageItemPriceChip;
      Chip brandsAverageItemPriceChip = ViewBindings.findChildViewById(rootView, id);
      if (brandsAverageItemPriceChip == null) {
        break missingId;
      }

      id = R.id.brandsValueChip;
      Chip brandsValueChip = ViewBindings.findChildViewById(rootView, id);
      if (brandsValueChip == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      // The resource id and the field name differ here: chart_loading_content fills
      // chartLoadingContent.
      id = R.id.chart_loading_content;
      LinearLayout chartLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingContent == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_scroll_view;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class carrying this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.inventoryBrandChart;
      PMBarChart inventoryBrandChart = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBrandChart == null) {
        break missingId;
      }

      id = R.id.loadingChart;
      TextView loadingChart = ViewBindings.findChildViewById(rootView, id);
      if (loadingChart == null) {
        break missingId;
      }

      id = R.id.reviewBrands;
      TextView reviewBrands = ViewBindings.findChildViewById(rootView, id);
      if (reviewBrands == null) {
        break missingId;
      }

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new InventoryBrandsItemBinding((ConstraintLayout) rootView, brandInsights,
          brandsAvailableListingsChip, brandsAverageItemPriceChip, brandsValueChip, chartLayout,
          chartLoadingContent, chipGroup, chipScrollView, divider, errorLayout, inventoryBrandChart,
          loadingChart, reviewBrands, unableToLoad);
    }
    // Reached only through a break. For a missing brandInsights, the message ends with
    // com.dravador.app:id/brandInsights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
