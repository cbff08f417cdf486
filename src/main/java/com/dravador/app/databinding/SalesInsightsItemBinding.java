/*
 * Binds the views of the sales_insights_item layout to typed final fields so callers reach them
 * without their own id lookups. Both inflate overloads inflate that layout and hand its root to
 * bind, and bind can also wrap a root inflated elsewhere. bind resolves each required child in a
 * fixed order and calls the private constructor only after all are found, so every public field of
 * a returned instance is non-null. The first missing view stops binding with a
 * NullPointerException naming its resource, and no instance is returned.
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

/**
 * Instances do not change after creation: every reference is final and set once by the private
 * constructor, and only bind creates instances.
 */
public final class SalesInsightsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout there.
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
  public final Chip listingsAverageSalePriceChip;

  @NonNull
  public final Chip listingsColorChip;

  @NonNull
  public final Chip listingsConditionChip;

  @NonNull
  public final Chip listingsSalesChip;

  @NonNull
  public final Chip listingsSizeChip;

  @NonNull
  public final Chip listingsSoldChip;

  @NonNull
  public final TextView loadingChart;

  @NonNull
  public final TextView reviewListings;

  @NonNull
  public final TextView salesInsights;

  /**
   * Chart view of the app's own closetmetrics type; bind's generic lookup is cast to this type on
   * assignment, so a view with this id but another class raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final PMBarChart salesInsightsChart;

  @NonNull
  public final PMPieChart salesInsightsPieChart;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; the argument order here must match the call in bind, since several parameters share a
   * type and a swap would still compile.
   */
  private SalesInsightsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownView, @NonNull LinearLayout categoryLayout,
      @NonNull TextView categoryText, @NonNull ConstraintLayout chartLayout,
      @NonNull LinearLayout chartLoadingContent, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipScrollView, @NonNull View divider,
      @NonNull ImageView emptyPie, @NonNull TextView emptyPieText,
      @NonNull ConstraintLayout emptyPieView, @NonNull ConstraintLayout errorLayout,
      @NonNull Chip listingsAverageSalePriceChip, @NonNull Chip listingsColorChip,
      @NonNull Chip listingsConditionChip, @NonNull Chip listingsSalesChip,
      @NonNull Chip listingsSizeChip, @NonNull Chip listingsSoldChip, @NonNull TextView loadingChart,
      @NonNull TextView reviewListings, @NonNull TextView salesInsights,
      @NonNull PMBarChart salesInsightsChart, @NonNull PMPieChart salesInsightsPieChart,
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
    this.listingsAverageSalePriceChip = listingsAverageSalePriceChip;
    this.listingsColorChip = listingsColorChip;
    this.listingsConditionChip = listingsConditionChip;
    this.listingsSalesChip = listingsSalesChip;
    this.listingsSizeChip = listingsSizeChip;
    this.listingsSoldChip = listingsSoldChip;
    this.loadingChart = loadingChart;
    this.reviewListings = reviewListings;
    this.salesInsights = salesInsights;
    this.salesInsightsChart = salesInsightsChart;
    this.salesInsightsPieChart = salesInsightsPieChart;
    this.unableToLoad = unableToLoad;
  }

  /**
   * Returns the view given to bind, which for inflate is the layout's top-level view; it is typed
   * ConstraintLayout because bind casts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and
   * nothing is attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static SalesInsightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesInsightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the inflater build layout params for the
    // parent's type, yet keeps root as the layout's own top view rather than the parent; attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.sales_insights_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesInsightsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the missing
    // view's id, while success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups follow field order and stop at the first null: if both chartLayout and divider
      // were absent, only chartLayout would be named, since divider is never looked up.
      id = R.id.arrowDownView;
      // findChildViewById searches the views below rootView, so an id carried only by the root
      // itself would not count as found.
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

      id = R.id.listingsAverageSalePriceChip;
      Chip listingsAverageSalePriceChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsAverageSalePriceChip == null) {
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

      id = R.id.listingsSalesChip;
      Chip listingsSalesChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsSalesChip == null) {
        break missingId;
      }

      id = R.id.listingsSizeChip;
      Chip listingsSizeChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsSizeChip == null) {
        break missingId;
      }

      id = R.id.listingsSoldChip;
      Chip listingsSoldChip = ViewBindings.findChildViewById(rootView, id);
      if (listingsSoldChip == null) {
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

      id = R.id.salesInsightsChart;
      PMBarChart salesInsightsChart = ViewBindings.findChildViewById(rootView, id);
      if (salesInsightsChart == null) {
        break missingId;
      }

      id = R.id.salesInsightsPieChart;
      PMPieChart salesInsightsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (salesInsightsPieChart == null) {
        break missingId;
      }

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new SalesInsightsItemBinding((ConstraintLayout) rootView, arrowDownView,
          categoryLayout, categoryText, chartLayout, chartLoadingContent, chipGroup,
          chipScrollView, divider, emptyPie, emptyPieText, emptyPieView, errorLayout,
          listingsAverageSalePriceChip, listingsColorChip, listingsConditionChip,
          listingsSalesChip, listingsSizeChip, listingsSoldChip, loadingChart, reviewListings,
          salesInsights, salesInsightsChart, salesInsightsPieChart, unableToLoad);
    }
    // getResourceName turns the id into its full package:type/entry name, so for a missing divider
    // the message ends in id/divider instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind declare nothing and the
    // caller sees the failure only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
