/*
 * Wraps the metric_widget_layout layout, whose root is itself a ListView. There are no child
 * lookups: metricWidgetList and the root are the same object, and bind only checks for null and
 * casts.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class MetricWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ListView metricWidgetList;

  private MetricWidgetLayoutBinding(@NonNull ListView rootView,
      @NonNull ListView metricWidgetList) {
    this.rootView = rootView;
    this.metricWidgetList = metricWidgetList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.metric_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricWidgetLayoutBinding bind(@NonNull View rootView) {
    // No child lookup is made that a null root would fail on, so this check is the only guard; it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ListView.
    ListView metricWidgetList = (ListView) rootView;

    return new MetricWidgetLayoutBinding((ListView) rootView, metricWidgetList);
  }
}
