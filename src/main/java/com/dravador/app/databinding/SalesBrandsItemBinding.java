/*
 * Binds the sales_brands_item layout, a ConstraintLayout root with fourteen required children.
 * They include three Chip views, a ChipGroup, a HorizontalScrollView, a PMBarChart, separate
 * chart, loading and error containers, a divider and several TextViews. Both inflate overloads end
 * in bind, which checks each child in turn and calls the private constructor only when all
 * fourteen are present. Callers therefore get either every field set or an exception naming the
 * first absent view.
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

public final class SalesBrandsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandInsights;

  @NonNull
  public final Chip brandsAverageSalesPriceChip;

  @NonNull
  public final Chip brandsListingsSoldChip;

  @NonNull
  public final Chip brandsSalesChip;

  /**
   * Also typed ConstraintLayout, like the root; getRoot returns the outer view, so the chart
   * container is reached only through this field.
   */
  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final LinearLayout chartLoadingContent;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  /**
   * Declared as a plain View, so it carries no type beyond View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView loadingChart;

  @NonNull
  public final TextView reviewBrands;

  @NonNull
  public final PMBarChart salesBrandChart;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Only bind calls this, passing the fourteen already checked views in field order.
   */
  private SalesBrandsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandInsights, @NonNull Chip brandsAverageSalesPriceChip,
      @NonNull Chip brandsListingsSoldChip, @NonNull Chip brandsSalesChip,
      @NonNull ConstraintLayout chartLayout, @NonNull LinearLayout chartLoadingContent,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipScrollView,
      @NonNull View divider, @NonNull ConstraintLayout errorLayout, @NonNull TextView loadingChart,
      @NonNull TextView reviewBrands, @NonNull PMBarChart salesBrandChart,
      @NonNull TextView unableToLoad) {
    this.rootView = rootView;
    this.brandInsights = brandInsights;
    this.brandsAverageSalesPriceChip = brandsAverageSalesPriceChip;
    this.brandsListingsSoldChip = brandsListingsSoldChip;
    this.brandsSalesChip = brandsSalesChip;
    this.chartLayout = chartLayout;
    this.chartLoadingContent = chartLoadingContent;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.divider = divider;
    this.errorLayout = errorLayout;
    this.loadingChart = loadingChart;
    this.reviewBrands = reviewBrands;
    this.salesBrandChart = salesBrandChart;
    this.unableToLoad = unableToLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesBrandsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters ungenerated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesBrandsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root; attaching happens
    // below via addView, which throws NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.sales_brands_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesBrandsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The break leaves the ID tried last in id. With fourteen checks in sequence, a missing
    // unableToLoad is found only after the other thirteen lookups succeed.
    missingId: {
      id = R.id.brandInsights;
      TextView brandInsights = ViewBindings.findChildViewById(rootView, id);
      if (brandInsights == null) {
        break missingId;
      }

      id = R.id.brandsAverageSalesPriceChip;
      Chip brandsAverageSalesPriceChip = ViewBindings.findChildViewById(rootView, id);
      if (brandsAverageSalesPriceChip == null) {
        break missingId;
      }

      id = R.id.brandsListingsSoldChip;
      Chip brandsListingsSoldChip = ViewBindings.findChildViewById(rootView, id);
      if (brandsListingsSoldChip == null) {
        break missingId;
      }

      id = R.id.brandsSalesChip;
      Chip brandsSalesChip = ViewBindings.findChildViewById(rootView, id);
      if (brandsSalesChip == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      // This ID is written with underscores, unlike most here, and is stored in the camel-case
      // field chartLoadingContent.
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

      // Another underscore ID; it lands in chipScrollView.
      id = R.id.chip_scroll_view;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.divider;
      // The target type is View, so any view with this ID is accepted and only its absence fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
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

      id = R.id.salesBrandChart;
      // A view with this ID that is not a PMBarChart throws ClassCastException on this assignment,
      // not the missing-view exception.
      PMBarChart salesBrandChart = ViewBindings.findChildViewById(rootView, id);
      if (salesBrandChart == null) {
        break missingId;
      }

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException, even
      // after all children were found.
      return new SalesBrandsItemBinding((ConstraintLayout) rootView, brandInsights,
          brandsAverageSalesPriceChip, brandsListingsSoldChip, brandsSalesChip, chartLayout,
          chartLoadingContent, chipGroup, chipScrollView, divider, errorLayout, loadingChart,
          reviewBrands, salesBrandChart, unableToLoad);
    }
    // If the loading container is absent, the message reads "Missing required view with ID:
    // <package>:id/chart_loading_content", using the underscore name and not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
