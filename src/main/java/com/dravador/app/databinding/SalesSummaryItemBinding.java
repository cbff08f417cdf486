/*
 * Holds typed references to the views of the sales_summary_item layout, so callers reach its
 * chart, chips, switch and status texts without repeated lookups. Callers get an instance by
 * inflating the layout through either inflate method or by passing an already inflated root to
 * bind, and both inflate paths end in bind. bind looks up twenty required children by id and
 * builds the object only when every one is found; otherwise it throws, naming the first id that is
 * missing. The root must be a ConstraintLayout, because bind casts it.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravador.app.R;
import com.dravador.ui.fragments.closetmetrics.PMCombinedChart;

public final class SalesSummaryItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view stays private and is reached only through getRoot, so callers
   * use the ViewBinding contract to attach or return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final LinearLayout chartLoadingContent;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final TextView comparePriorPeriod;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView eachDayStart;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView listingsCreatedTv;

  @NonNull
  public final Chip listingsSoldChip;

  @NonNull
  public final TextView loadingChart;

  @NonNull
  public final Chip netEarningsChip;

  @NonNull
  public final Chip ordersChip;

  @NonNull
  public final LinearLayout priorPeriodLayout;

  @NonNull
  public final SwitchMaterial priorPeriodSwitch;

  @NonNull
  public final Chip salesChip;

  @NonNull
  public final PMCombinedChart salesSummaryChart;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView totalSales;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Private, so instances come only from bind, which ensures every argument was found and is
   * non-null before construction.
   */
  private SalesSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartLayout, @NonNull LinearLayout chartLoadingContent,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipScrollView,
      @NonNull TextView comparePriorPeriod, @NonNull View divider, @NonNull TextView eachDayStart,
      @NonNull ConstraintLayout errorLayout, @NonNull TextView listingsCreatedTv,
      @NonNull Chip listingsSoldChip, @NonNull TextView loadingChart, @NonNull Chip netEarningsChip,
      @NonNull Chip ordersChip, @NonNull LinearLayout priorPeriodLayout,
      @NonNull SwitchMaterial priorPeriodSwitch, @NonNull Chip salesChip,
      @NonNull PMCombinedChart salesSummaryChart, @NonNull TextView summary,
      @NonNull TextView totalSales, @NonNull TextView unableToLoad) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.chartLoadingContent = chartLoadingContent;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.comparePriorPeriod = comparePriorPeriod;
    this.divider = divider;
    this.eachDayStart = eachDayStart;
    this.errorLayout = errorLayout;
    this.listingsCreatedTv = listingsCreatedTv;
    this.listingsSoldChip = listingsSoldChip;
    this.loadingChart = loadingChart;
    this.netEarningsChip = netEarningsChip;
    this.ordersChip = ordersChip;
    this.priorPeriodLayout = priorPeriodLayout;
    this.priorPeriodSwitch = priorPeriodSwitch;
    this.salesChip = salesChip;
    this.salesSummaryChart = salesSummaryChart;
    this.summary = summary;
    this.totalSales = totalSales;
    this.unableToLoad = unableToLoad;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast, and every public field refers
   * to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params derived from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static SalesSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type while leaving the view unattached. bind therefore runs on a detached root, and
    // attaching stays a separate step.
    View root = inflater.inflate(R.layout.sales_summary_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the view keeps the layout params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesSummaryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming exactly the view that was missing. If all twenty are found, the method
    // returns from inside the block and the throw below is never reached.
    missingId: {
      id = R.id.chartLayout;
      // findChildViewById returns a type inferred from the receiving variable, so a view of
      // another class under this id fails the assignment with ClassCastException rather than
      // reaching the missing-view error; divider, typed as plain View, accepts any view class.
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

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

      id = R.id.comparePriorPeriod;
      TextView comparePriorPeriod = ViewBindings.findChildViewById(rootView, id);
      if (comparePriorPeriod == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eachDayStart;
      TextView eachDayStart = ViewBindings.findChildViewById(rootView, id);
      if (eachDayStart == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.listings_created_tv;
      TextView listingsCreatedTv = ViewBindings.findChildViewById(rootView, id);
      if (listingsCreatedTv == null) {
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

      id = R.id.netEarningsChip;
      Chip netEarningsChip = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsChip == null) {
        break missingId;
      }

      id = R.id.ordersChip;
      Chip ordersChip = ViewBindings.findChildViewById(rootView, id);
      if (ordersChip == null) {
        break missingId;
      }

      id = R.id.priorPeriodLayout;
      LinearLayout priorPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorPeriodLayout == null) {
        break missingId;
      }

      id = R.id.priorPeriodSwitch;
      SwitchMaterial priorPeriodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (priorPeriodSwitch == null) {
        break missingId;
      }

      id = R.id.salesChip;
      Chip salesChip = ViewBindings.findChildViewById(rootView, id);
      if (salesChip == null) {
        break missingId;
      }

      id = R.id.salesSummaryChart;
      PMCombinedChart salesSummaryChart = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryChart == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.total_sales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a root of another type, because
      // none of the lookups above checks the class of the root itself.
      return new SalesSummaryItemBinding((ConstraintLayout) rootView, chartLayout,
          chartLoadingContent, chipGroup, chipScrollView, comparePriorPeriod, divider,
          eachDayStart, errorLayout, listingsCreatedTv, listingsSoldChip, loadingChart,
          netEarningsChip, ordersChip, priorPeriodLayout, priorPeriodSwitch, salesChip,
          salesSummaryChart, summary, totalSales, unableToLoad);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so a missing divider yields a message ending in id/divider rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
