/*
 * Binds the views of the sales_order_item layout to typed final fields, following the same path as
 * the insights binding in this package: inflate hands the inflated root to bind, bind resolves
 * each required child in field order, and only a complete set reaches the private constructor. A
 * missing child stops binding with a NullPointerException naming its resource; unlike the insights
 * layout this one has a single pie chart, no bar chart and no error or category views. Several ids
 * such as chartLayout, chip_group and divider also appear in the insights layout; lookups are
 * scoped to the given root, so the two do not collide.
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
import com.dravador.ui.fragments.closetmetrics.PMPieChart;

/**
 * Immutable once created: final references, set only by the private constructor that bind alone
 * calls.
 */
public final class SalesOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView automaticBundleText;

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
  public final TextView loadingChart;

  @NonNull
  public final Chip orderSalesChip;

  @NonNull
  public final Chip orderlistingsSoldChip;

  @NonNull
  public final Chip ordersChip;

  @NonNull
  public final TextView reviewListings;

  @NonNull
  public final TextView salesInsights;

  /**
   * The only chart here; bind casts the lookup to PMPieChart, so a view with this id of another
   * class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PMPieChart salesPieChart;

  /**
   * Private so instances come only from bind; the Chip and TextView parameters share types, so
   * their order must match the call in bind or views would be silently swapped.
   */
  private SalesOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView automaticBundleText, @NonNull ConstraintLayout chartLayout,
      @NonNull LinearLayout chartLoadingContent, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipScrollView, @NonNull View divider,
      @NonNull ImageView emptyPie, @NonNull TextView emptyPieText,
      @NonNull ConstraintLayout emptyPieView, @NonNull TextView loadingChart,
      @NonNull Chip orderSalesChip, @NonNull Chip orderlistingsSoldChip, @NonNull Chip ordersChip,
      @NonNull TextView reviewListings, @NonNull TextView salesInsights,
      @NonNull PMPieChart salesPieChart) {
    this.rootView = rootView;
    this.automaticBundleText = automaticBundleText;
    this.chartLayout = chartLayout;
    this.chartLoadingContent = chartLoadingContent;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.divider = divider;
    this.emptyPie = emptyPie;
    this.emptyPieText = emptyPieText;
    this.emptyPieView = emptyPieView;
    this.loadingChart = loadingChart;
    this.orderSalesChip = orderSalesChip;
    this.orderlistingsSoldChip = orderlistingsSoldChip;
    this.ordersChip = ordersChip;
    this.reviewListings = reviewListings;
    this.salesInsights = salesInsights;
    this.salesPieChart = salesPieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller adds
    // getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching waits for the next step, so
    // root stays the layout's own top view.
    View root = inflater.inflate(R.layout.sales_order_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Success returns inside the labeled block; each break leaves id set to the missing view's id,
    // so the lines after the block run only on failure.
    missingId: {
      // If automaticBundleText and salesPieChart were both missing, only automaticBundleText would
      // be reported, because checking stops at the first null.
      id = R.id.automaticBundleText;
      TextView automaticBundleText = ViewBindings.findChildViewById(rootView, id);
      if (automaticBundleText == null) {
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

      id = R.id.loadingChart;
      TextView loadingChart = ViewBindings.findChildViewById(rootView, id);
      if (loadingChart == null) {
        break missingId;
      }

      id = R.id.orderSalesChip;
      Chip orderSalesChip = ViewBindings.findChildViewById(rootView, id);
      if (orderSalesChip == null) {
        break missingId;
      }

      id = R.id.orderlistingsSoldChip;
      Chip orderlistingsSoldChip = ViewBindings.findChildViewById(rootView, id);
      if (orderlistingsSoldChip == null) {
        break missingId;
      }

      id = R.id.ordersChip;
      Chip ordersChip = ViewBindings.findChildViewById(rootView, id);
      if (ordersChip == null) {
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

      id = R.id.salesPieChart;
      PMPieChart salesPieChart = ViewBindings.findChildViewById(rootView, id);
      if (salesPieChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with every child
      // present.
      return new SalesOrderItemBinding((ConstraintLayout) rootView, automaticBundleText,
          chartLayout, chartLoadingContent, chipGroup, chipScrollView, divider, emptyPie,
          emptyPieText, emptyPieView, loadingChart, orderSalesChip, orderlistingsSoldChip, ordersChip,
          reviewListings, salesInsights, salesPieChart);
    }
    // The full resource name, ending in id/ and the entry name, makes the message readable where
    // the raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
