/*
 * Binds the loading state of a metric widget: a RelativeLayout root holding a ProgressBar. bind
 * finds the progress bar among the root's descendants and either returns an instance holding both
 * views or throws naming the absent id. The inflate overloads build the layout resource and pass
 * its root to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class MetricWidgetLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar statsWidgetLoadingBar;

  private MetricWidgetLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar statsWidgetLoadingBar) {
    this.rootView = rootView;
    this.statsWidgetLoadingBar = statsWidgetLoadingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the separate addView step keeps the root passed
    // to bind the layout's own root.
    View root = inflater.inflate(R.layout.metric_widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricWidgetLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.stats_widget_loading_bar;
      // A null result means no descendant of the root has this id, which sends control to the
      // error path below.
      ProgressBar statsWidgetLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetLoadingBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type throws ClassCastException here
      // even after the progress bar was found.
      return new MetricWidgetLoadingBinding((RelativeLayout) rootView, statsWidgetLoadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
