/*
 * Wraps the metric_widget_logout layout, whose root is a single RelativeLayout with no child
 * lookups. metricWidgetLogoutLayout and the root are the same object. bind only rejects a null
 * root and casts it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class MetricWidgetLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView; both the field and getRoot return the one inflated RelativeLayout.
   */
  @NonNull
  public final RelativeLayout metricWidgetLogoutLayout;

  private MetricWidgetLogoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout metricWidgetLogoutLayout) {
    this.rootView = rootView;
    this.metricWidgetLogoutLayout = metricWidgetLogoutLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricWidgetLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricWidgetLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only on request; a null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.metric_widget_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricWidgetLogoutBinding bind(@NonNull View rootView) {
    // An explicit guard, since nothing else in bind dereferences rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RelativeLayout metricWidgetLogoutLayout = (RelativeLayout) rootView;

    return new MetricWidgetLogoutBinding((RelativeLayout) rootView, metricWidgetLogoutLayout);
  }
}
