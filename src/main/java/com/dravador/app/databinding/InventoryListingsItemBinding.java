/*
 * Binds the inventory_listings_item layout: it gathers twenty-four named descendants of a
 * ConstraintLayout root into one object with a final field per view. Among them are a PMBarChart,
 * a PMPieChart and six Chips. inflate builds the tree from the layout resource and always ends in
 * bind. bind checks the ids one at a time in a fixed order. It either calls the private
 * constructor with every view or throws for the first id it cannot find. Every view is required,
 * so a tree missing any one of them cannot be bound, even if the caller never uses that view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.dravador.ui.fragments.closetmetrics.PMPieChart;

public final class InventoryListingsItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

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
  public final ImageView emptyPie;

  @NonNull
  public final TextView emptyPieText;

  @NonNull
  public final ConstraintLayout emptyPieView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final PMBarChart inventoryListingsChart;

  @NonNull
  public final PMPieChart inventoryListingsPieChart;

  @NonNull
  public final Chip listingsAvailableListingsChip;

  @NonNull
  public final Chip listingsAverageItemPriceChip;

  @NonNull
  public final Chip listingsColorChip;

  @NonNull
  public final Chip listingsConditionChip;

  @NonNull
  public final Chip listingsSizeChip;

  @NonNull
  public final Chip listingsValueChip;

  @NonNull
  public final TextView loadingChart;

  @NonNull
  public final TextView reviewListings;

  @NonNull
  public final TextView salesInsights;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Parameter order must match the argument list in bind exactly. With six Chip and six TextView
   * parameters, swapping two of the same type would still compile and put the wrong view in a
   * field.
   */
  private InventoryListingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownView, @NonNull LinearLayout categoryLayout,
      @NonNull TextView categoryText, @NonNull ConstraintLayout chartLayout,
      @NonNull LinearLayout chartLoadingContent, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipScrollView, @NonNull View divider,
      @NonNull ImageView emptyPie, @NonNull TextView emptyPieText,
      @NonNull ConstraintLayout emptyPieView, @NonNull ConstraintLayout errorLayout,
      @NonNull PMBarChart inventoryListingsChart, @NonNull PMPieChart inventoryListingsPieChart,
      @NonNull Chip listingsAvailableListingsChip, @NonNull Chip listingsAverageItemPriceChip,
      @NonNull Chip listingsColorChip, @NonNull Chip listingsConditionChip,
      @NonNull Chip listingsSizeChip, @NonNull Chip listingsValueChip, @NonNull TextView loadingChart,
      @NonNull TextView reviewListings, @NonNull TextView salesInsights,
      @NonNull TextView unableToLoad) {
    this.rootView = rootView;
    this.arrowDownView = arrowDownView;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.chartLayout = chartLayout;
    this.chartLoadingContent = chartLoadingContent;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.divider = divider;
    this.emptyPie = emptyPie;
    this.emptyPieText = emptyPieText;
    this.emptyPieView = emptyPieView;
    this.errorLayout = errorLayout;
    this.inventoryListingsChart = inventoryListingsChart;
    this.inventoryListingsPieChart = inventoryListingsPieChart;
    this.listingsAvailableListingsChip = listingsAvailableListingsChip;
    this.listingsAverageItemPriceChip = listingsAverageItemPriceChip;
    this.listingsColorChip = listingsColorChip;
    this.listingsConditionChip = listingsConditionChip;
    this.listingsSizeChip = listingsSizeChip;
    this.listingsValueChip = listingsValueChip;
    this.loadingChart = loadingChart;
    this.reviewListings = reviewListings;
    this.salesInsights = salesInsights;
    this.unableToLoad = unableToLoad;
  }

  /**
   * This is the view a caller must add to a container itself when inflate was called with
   * attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes have no
   * container to build LayoutParams from.
   */
  @NonNull
  public static InventoryListingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryListingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which bind
    // needs; parent, if given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.inventory_listings_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up, so it can also bind a tree built from this layout by other means; nothing
   * is inflated here.
   */
  @NonNull
  public static InventoryListingsItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id that failed is still readable after a break.
    int id;
    // Each step assigns id, looks the view up and breaks on null, so the first absent view ends
    // the search and is the one reported.
    missingId: {
      id = R.id.arrowDownView;
      // findChildViewById searches the root's descendants but not the root itself, and gives null
      // for every id when rootView is not a ViewGroup; then this first step fails and
      // arrowDownView is named. A view found with the right id but a different class fails this
      // assignment with ClassCastException.
      ImageView arrowDownView = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownView == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_loading_content;
      LinearLayout chartLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingContent == null) {
        break missingId;
      }

      // This lookup uses the id chip_group, while the brands binding uses chipGroup; the field is
      // named chipGroup in both.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_scroll_view;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view class with this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyPie;
      ImageView emptyPie = ViewBindings.findChildViewById(rootView, id);
      if (emptyPie == null) {
        break missingId;
      }

      id = R.id.emptyPieText;
      TextView emptyPieText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPieText == null) {
        break missingId;
      }

      id = R.id.emptyPieView;
      ConstraintLayout emptyPieView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPieView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.inventoryListingsChart;
      PMBarChart inventoryListingsChart = ViewBindings.findChildViewById(rootView, id);
      if (inventoryListingsChart == null) {
        break missingId;
      }

      id = R.id.inventoryListingsPieChart;
      // The result must be a PMPieChart; a view of another class with this id raises
      // ClassCastException here rather than the missing-view error.
      PMPieChart inventoryListingsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (inventoryListingsPieChart == null) {
        break missingId;
      }

      id = R.id.listingsAvailableListingsChip;
      Chip listingsAvailableListingsChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsAvailableListingsChip == null) {
        break missingId;
      }

      id = R.id.listingsAverageItemPriceChip;
      Chip listingsAverageItemPriceChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsAverageItemPriceChip == null) {
        break missingId;
      }

      id = R.id.listingsColorChip;
      Chip listingsColorChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsColorChip == null) {
        break missingId;
      }

      id = R.id.listingsConditionChip;
      Chip listingsConditionChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsConditionChip == null) {
        break missingId;
      }

      id = R.id.listingsSizeChip;
      Chip listingsSizeChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsSizeChip == null) {
        break missingId;
      }

      id = R.id.listingsValueChip;
      Chip listingsValueChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsValueChip == null) {
        break missingId;
      }

      id = R.id.loadingChart;
      TextView loadingChart = ViewBindings.findChildViewById(rootView, id);
      if (loadingChart == null) {
        break missingId;
      }

      id = R.id.reviewListings;
      TextView reviewListings = ViewBindings.findChildViewById(rootView, id);
      if (reviewListings == null) {
        break missingId;
      }

      id = R.id.salesInsights;
      TextView salesInsights = ViewBindings.findChildViewById(rootView, id);
      if (salesInsights == null) {
        break missingId;
      }

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // The root is cast only once all twenty-four lookups have succeeded, so a
      // non-ConstraintLayout root fails with ClassCastException after the child checks pass.
      return new InventoryListingsItemBinding((ConstraintLayout) rootView, arrowDownView,
          categoryLayout, categoryText, chartLayout, chartLoadingContent, chipGroup, chipScrollView,
          divider, emptyPie, emptyPieText, emptyPieView, errorLayout, inventoryListingsChart,
          inventoryListingsPieChart, listingsAvailableListingsChip, listingsAverageItemPriceChip,
          listingsColorChip, listingsConditionChip, listingsSizeChip, listingsValueChip,
          loadingChart, reviewListings, salesInsights, unableToLoad);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // com.dravador.app:id/arrowDownView.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it also passes out of both inflate overloads to their
    // callers with no wrapping.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
