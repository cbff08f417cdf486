/*
 * Holds direct, typed references to the views of the inventory_summary_item layout so callers
 * reach them without repeated lookups. Construction always runs inflate, then bind, then the
 * private constructor. inflate builds the view tree from the layout resource. bind looks up
 * sixteen child ids under the root in a fixed order and stops at the first one that is absent. The
 * constructor only stores what bind found. A binding therefore exists only when every child was
 * found, which is why each public field is marked non-null, and the root must be a
 * ConstraintLayout because bind casts it to one.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravador.app.R;
import com.dravador.ui.fragments.closetmetrics.PMCombinedChart;

/**
 * Every field is final and set once, so an instance stays tied to the one view tree it was bound
 * against; binding a different tree needs a new instance.
 */
public final class InventorySummaryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownView;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final LinearLayout chartLoadingContent;

  @NonNull
  public final TextView comparePriorPeriod;

  @NonNull
  public final TextView eachDayStart;

  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * bind assigns the looked-up view to this type, so the view at this id must be a PMCombinedChart
   * or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final PMCombinedChart inventorySummaryChart;

  @NonNull
  public final TextView listingsCreatedTv;

  @NonNull
  public final TextView loadingChart;

  @NonNull
  public final LinearLayout priorPeriodLayout;

  @NonNull
  public final SwitchMaterial priorPeriodSwitch;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout timeWindowLayout;

  @NonNull
  public final TextView timeWindowText;

  @NonNull
  public final TextView totalListings;

  @NonNull
  public final TextView unableToLoad;

  /**
   * Private, and called only from bind after every lookup succeeded, so none of these arguments is
   * null when it runs.
   */
  private InventorySummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownView, @NonNull ConstraintLayout chartLayout,
      @NonNull LinearLayout chartLoadingContent, @NonNull TextView comparePriorPeriod,
      @NonNull TextView eachDayStart, @NonNull ConstraintLayout errorLayout,
      @NonNull PMCombinedChart inventorySummaryChart, @NonNull TextView listingsCreatedTv,
      @NonNull TextView loadingChart, @NonNull LinearLayout priorPeriodLayout,
      @NonNull SwitchMaterial priorPeriodSwitch, @NonNull TextView summary,
      @NonNull LinearLayout timeWindowLayout, @NonNull TextView timeWindowText,
      @NonNull TextView totalListings, @NonNull TextView unableToLoad) {
    this.rootView = rootView;
    this.arrowDownView = arrowDownView;
    this.chartLayout = chartLayout;
    this.chartLoadingContent = chartLoadingContent;
    this.comparePriorPeriod = comparePriorPeriod;
    this.eachDayStart = eachDayStart;
    this.errorLayout = errorLayout;
    this.inventorySummaryChart = inventorySummaryChart;
    this.listingsCreatedTv = listingsCreatedTv;
    this.loadingChart = loadingChart;
    this.priorPeriodLayout = priorPeriodLayout;
    this.priorPeriodSwitch = priorPeriodSwitch;
    this.summary = summary;
    this.timeWindowLayout = timeWindowLayout;
    this.timeWindowText = timeWindowText;
    this.totalListings = totalListings;
    this.unableToLoad = unableToLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static InventorySummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static InventorySummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is fixed at false, so the inflater returns the
    // layout's own top view rather than the parent, and attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.inventory_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, but rootView must be the top view of this layout and
   * a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static InventorySummaryItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the exception.
    int id;
    // id always holds the id of the lookup last attempted, so when a break leaves the block it
    // identifies the missing view. For example, if arrowDownView and chartLayout are found but
    // chart_loading_content is not, id equals R.id.chart_loading_content, the message names that
    // entry, and no later ids are looked up.
    missingId: {
      id = R.id.arrowDownView;
      ImageView arrowDownView = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownView == null) {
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

      id = R.id.comparePriorPeriod;
      TextView comparePriorPeriod = ViewBindings.findChildViewById(rootView, id);
      if (comparePriorPeriod == null) {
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

      id = R.id.inventorySummaryChart;
      PMCombinedChart inventorySummaryChart = ViewBindings.findChildViewById(rootView, id);
      if (inventorySummaryChart == null) {
        break missingId;
      }

      id = R.id.listings_created_tv;
      TextView listingsCreatedTv = ViewBindings.findChildViewById(rootView, id);
      if (listingsCreatedTv == null) {
        break missingId;
      }

      id = R.id.loadingChart;
      TextView loadingChart = ViewBindings.findChildViewById(rootView, id);
      if (loadingChart == null) {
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

      id = R.id.unableToLoad;
      TextView unableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoad == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new InventorySummaryItemBinding((ConstraintLayout) rootView, arrowDownView,
          chartLayout, chartLoadingContent, comparePriorPeriod, eachDayStart, errorLayout,
          inventorySummaryChart, listingsCreatedTv, loadingChart, priorPeriodLayout,
          priorPeriodSwitch, summary, timeWindowLayout, timeWindowText, totalListings,
          unableToLoad);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
