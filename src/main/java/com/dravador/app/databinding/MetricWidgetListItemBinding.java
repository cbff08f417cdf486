/*
 * Binds one metric widget list row: a LinearLayout root holding a chart image, a title, a value
 * and a month-year text. bind checks the children in a fixed order, reuses the root as the
 * metricWidgetListItem field and returns only when all four lookups succeed. The first absent
 * child, in order chart, title, value, month-year, is the one named in the exception. The inflate
 * overloads build the layout resource and then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class MetricWidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView metricWidgetItemChart;

  @NonNull
  public final TextView metricWidgetItemTitle;

  @NonNull
  public final TextView metricWidgetItemValue;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout metricWidgetListItem;

  @NonNull
  public final TextView metricWidgetMonthYear;

  private MetricWidgetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView metricWidgetItemChart, @NonNull TextView metricWidgetItemTitle,
      @NonNull TextView metricWidgetItemValue, @NonNull LinearLayout metricWidgetListItem,
      @NonNull TextView metricWidgetMonthYear) {
    this.rootView = rootView;
    this.metricWidgetItemChart = metricWidgetItemChart;
    this.metricWidgetItemTitle = metricWidgetItemTitle;
    this.metricWidgetItemValue = metricWidgetItemValue;
    this.metricWidgetListItem = metricWidgetListItem;
    this.metricWidgetMonthYear = metricWidgetMonthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricWidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricWidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout root, not the parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.metric_widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricWidgetListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both the chart and the title are absent, only the chart id reaches the message, since
      // the first break ends the block.
      id = R.id.metric_widget_item_chart;
      ImageView metricWidgetItemChart = ViewBindings.findChildViewById(rootView, id);
      if (metricWidgetItemChart == null) {
        break missingId;
      }

      id = R.id.metric_widget_item_title;
      TextView metricWidgetItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (metricWidgetItemTitle == null) {
        break missingId;
      }

      id = R.id.metric_widget_item_value;
      TextView metricWidgetItemValue = ViewBindings.findChildViewById(rootView, id);
      if (metricWidgetItemValue == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id keeps the value of the last lookup and
      // this step cannot fail.
      LinearLayout metricWidgetListItem = (LinearLayout) rootView;

      id = R.id.metric_widget_month_year;
      TextView metricWidgetMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (metricWidgetMonthYear == null) {
        break missingId;
      }

      // Title and value share the TextView type, so swapping them in this argument list would
      // still compile but bind each field to the other view.
      return new MetricWidgetListItemBinding((LinearLayout) rootView, metricWidgetItemChart,
          metricWidgetItemTitle, metricWidgetItemValue, metricWidgetListItem, metricWidgetMonthYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
