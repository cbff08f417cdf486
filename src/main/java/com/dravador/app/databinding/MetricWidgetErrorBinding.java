/*
 * Binds the error state of a metric widget: a RelativeLayout root and the TextView that shows the
 * error text. bind reuses the root as the metricWidgetError field and looks up only the text view,
 * so that text view is the sole child whose absence can make bind throw. Inflating goes through
 * the same bind after building the layout resource.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class MetricWidgetErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under the name of the layout root.
   */
  @NonNull
  public final RelativeLayout metricWidgetError;

  @NonNull
  public final TextView statsWidgetErrorText;

  private MetricWidgetErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout metricWidgetError, @NonNull TextView statsWidgetErrorText) {
    this.rootView = rootView;
    this.metricWidgetError = metricWidgetError;
    this.statsWidgetErrorText = statsWidgetErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricWidgetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricWidgetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it, while attaching stays with the
    // explicit addView below.
    View root = inflater.inflate(R.layout.metric_widget_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricWidgetErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before id is assigned; this is allowed because the only break comes after
      // the assignment, so the error path always has a defined id.
      RelativeLayout metricWidgetError = (RelativeLayout) rootView;

      id = R.id.stats_widget_error_text;
      TextView statsWidgetErrorText = ViewBindings.findChildViewById(rootView, id);
      if (statsWidgetErrorText == null) {
        break missingId;
      }

      // With a root that is not a RelativeLayout, the cast above already throws ClassCastException
      // before this point.
      return new MetricWidgetErrorBinding((RelativeLayout) rootView, metricWidgetError,
          statsWidgetErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
