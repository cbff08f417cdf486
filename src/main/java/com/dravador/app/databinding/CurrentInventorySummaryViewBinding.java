/*
 * Gives typed access to the views of the current_inventory_summary_view layout, whose root is a
 * ScrollView. A caller gets an instance either from inflate, which inflates the layout and passes
 * the result to bind, or from bind on a view that is already inflated. bind looks up each of the
 * 27 child views by resource ID, in a fixed order, and hands them to the private constructor. If
 * any lookup comes back null, bind throws a NullPointerException naming that ID instead of
 * returning, so every binding it returns has all its fields set. The fields are final, so a
 * binding keeps the same view objects for its whole life.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravador.app.R;

public final class CurrentInventorySummaryViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ScrollView, and getRoot returns it; it is private
   * because callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowDownView;

  @NonNull
  public final TextView availableListings;

  @NonNull
  public final TextView availableListingsCount;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final LinearLayout chartLoadingContent;

  @NonNull
  public final TextView chartsWillLoad;

  @NonNull
  public final ImageView closetInsightsEmptyImage;

  @NonNull
  public final TextView comparePriorPeriod;

  @NonNull
  public final TextView currentInventory;

  @NonNull
  public final TextView eachDayStart;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView inventory;

  /**
   * A CombinedChart from the MPAndroidChart library, so the layout entry with this ID must be that
   * chart class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CombinedChart inventorySummaryChart;

  @NonNull
  public final TextView listingsCreatedTv;

  @NonNull
  public final ImageView listingsIcon;

  @NonNull
  public final TextView loadingChart;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView noInventoryDataFound;

  /**
   * A Material Components switch; like the other fields, it is found by ID once in bind and never
   * reassigned.
   */
  @NonNull
  public final SwitchMaterial priorPeriodSwitch;

  @NonNull
  public final ImageView salesIcon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout timeWindowLayout;

  @NonNull
  public final TextView timeWindowText;

  @NonNull
  public final TextView totalListings;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView totalValueAmount;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no argument
   * reaches here as null.
   */
  private CurrentInventorySummaryViewBinding(@NonNull ScrollView rootView,
      @NonNull ImageView arrowDownView, @NonNull TextView availableListings,
      @NonNull TextView availableListingsCount, @NonNull ConstraintLayout chartLayout,
      @NonNull LinearLayout chartLoadingContent, @NonNull TextView chartsWillLoad,
      @NonNull ImageView closetInsightsEmptyImage, @NonNull TextView comparePriorPeriod,
      @NonNull TextView currentInventory, @NonNull TextView eachDayStart,
      @NonNull ConstraintLayout errorLayout, @NonNull TextView inventory,
      @NonNull CombinedChart inventorySummaryChart, @NonNull TextView listingsCreatedTv,
      @NonNull ImageView listingsIcon, @NonNull TextView loadingChart,
      @NonNull ConstraintLayout noDataLayout, @NonNull TextView noInventoryDataFound,
      @NonNull SwitchMaterial priorPeriodSwitch, @NonNull ImageView salesIcon,
      @NonNull TextView summary, @NonNull LinearLayout timeWindowLayout,
      @NonNull TextView timeWindowText, @NonNull TextView totalListings, @NonNull TextView totalValue,
      @NonNull TextView totalValueAmount, @NonNull TextView unableToLoad) {
    this.rootView = rootView;
    this.arrowDownView = arrowDownView;
    this.availableListings = availableListings;
    this.availableListingsCount = availableListingsCount;
    this.chartLayout = chartLayout;
    this.chartLoadingContent = chartLoadingContent;
    this.chartsWillLoad = chartsWillLoad;
    this.closetInsightsEmptyImage = closetInsightsEmptyImage;
    this.comparePriorPeriod = comparePriorPeriod;
    this.currentInventory = currentInventory;
    this.eachDayStart = eachDayStart;
    this.errorLayout = errorLayout;
    this.inventory = inventory;
    this.inventorySummaryChart = inventorySummaryChart;
    this.listingsCreatedTv = listingsCreatedTv;
    this.listingsIcon = listingsIcon;
    this.loadingChart = loadingChart;
    this.noDataLayout = noDataLayout;
    this.noInventoryDataFound = noInventoryDataFound;
    this.priorPeriodSwitch = priorPeriodSwitch;
    this.salesIcon = salesIcon;
    this.summary = summary;
    this.timeWindowLayout = timeWindowLayout;
    this.timeWindowText = timeWindowText;
    this.totalListings = totalListings;
    this.totalValue = totalValue;
    this.totalValueAmount = totalValueAmount;
    this.unableToLoad = unableToLoad;
  }

  /**
   * Returns the outermost view, which a caller hands to setContentView or adds to a container; the
   * binding's fields all point at descendants of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent to resolve its layout_ attributes
   * against, and nothing is attached.
   */
  @NonNull
  public static CurrentInventorySummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentInventorySummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false and attaches by hand below. The parent, when
    // given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.current_inventory_summary_view, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws. Because the view
    // is added before bind runs, a failing bind leaves the inflated view already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentInventorySummaryViewBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so the code after the labelled block can report
    // which view was absent.
    int id;
    // Each failed check breaks out of this block and skips the return at its end, so control falls
    // through to the throw. A successful pass returns from inside the block.
    missingId: {
      id = R.id.arrowDownView;
      // findChildViewById searches below rootView for this ID and returns null when nothing
      // matches, which is the case these checks handle. The return type is generic, so a view of
      // the wrong class would instead fail with ClassCastException on assignment.
      ImageView arrowDownView = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownView == null) {
        break missingId;
      }

      id = R.id.availableListings;
      TextView availableListings = ViewBindings.findChildViewById(rootView, id);
      if (availableListings == null) {
        break missingId;
      }

      id = R.id.availableListingsCount;
      TextView availableListingsCount = ViewBindings.findChildViewById(rootView, id);
      if (availableListingsCount == null) {
        break missingId;
      }

      // The lookups run in field order, and only the first missing ID is reported. For example, if
      // both chartLayout and errorLayout are absent, the message names chartLayout and errorLayout
      // is never looked up.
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

      id = R.id.chartsWillLoad;
      TextView chartsWillLoad = ViewBindings.findChildViewById(rootView, id);
      if (chartsWillLoad == null) {
        break missingId;
      }

      id = R.id.closetInsightsEmptyImage;
      ImageView closetInsightsEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (closetInsightsEmptyImage == null) {
        break missingId;
      }

      id = R.id.comparePriorPeriod;
      TextView comparePriorPeriod = ViewBindings.findChildViewById(rootView, id);
      if (comparePriorPeriod == null) {
        break missingId;
      }

      id = R.id.current_inventory;
      TextView currentInventory = ViewBindings.findChildViewById(rootView, id);
      if (currentInventory == null) {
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

      id = R.id.inventory;
      TextView inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.inventorySummaryChart;
      // The assignment casts the result to CombinedChart. A view with this ID but a different
      // class throws ClassCastException here rather than reaching the missing-ID error.
      CombinedChart inventorySummaryChart = ViewBindings.findChildViewById(rootView, id);
      if (inventorySummaryChart == null) {
        break missingId;
      }

      id = R.id.listings_created_tv;
      TextView listingsCreatedTv = ViewBindings.findChildViewById(rootView, id);
      if (listingsCreatedTv == null) {
        break missingId;
      }

      id = R.id.listingsIcon;
      ImageView listingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingsIcon == null) {
        break missingId;
      }

      id = R.id.loadingChart;
      TextView loadingChart = ViewBindings.findChildViewById(rootView, id);
      if (loadingChart == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noInventoryDataFound;
      TextView noInventoryDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noInventoryDataFound == null) {
        break missingId;
      }

      id = R.id.priorPeriodSwitch;
      SwitchMaterial priorPeriodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (priorPeriodSwitch == null) {
        break missingId;
      }

      id = R.id.salesIcon;
      ImageView salesIcon = ViewBindings.findChildViewById(rootView, id);
      if (salesIcon == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.timeWindowLayout;
      LinearLayout timeWindowLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeWindowLayout == null) {
        break missingId;
      }

      id = R.id.timeWindowText;
      TextView timeWindowText = ViewBindings.findChildViewById(rootView, id);
      if (timeWindowText == null) {
        break missingId;
      }

      id = R.id.total_listings;
      TextView totalListings = ViewBindings.findChildViewById(rootView, id);
      if (totalListings == null) {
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

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // rootView is cast only after all the lookups pass, so a layout whose root is not a
      // ScrollView fails here with ClassCastException even though every child was found.
      return new CurrentInventorySummaryViewBinding((ScrollView) rootView, arrowDownView,
          availableListings, availableListingsCount, chartLayout, chartLoadingContent, chartsWillLoad,
          closetInsightsEmptyImage, comparePriorPeriod, currentInventory, eachDayStart, errorLayout,
          inventory, inventorySummaryChart, listingsCreatedTv, listingsIcon, loadingChart,
          noDataLayout, noInventoryDataFound, priorPeriodSwitch, salesIcon, summary, timeWindowLayout,
          timeWindowText, totalListings, totalValue, totalValueAmount, unableToLoad);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form such as
    // com.dravador.app:id/unableToLoad, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to whoever called bind or inflate. Nothing here catches it, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
