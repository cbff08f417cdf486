/*
 * Binds fragment_size_chart, a LinearLayout root holding an included size chart link, a
 * PMRecyclerView and a HorizontalScrollView. The included layout is found as a plain View and
 * wrapped by SizeChartLinkBinding.bind before the outer lookups continue. inflate follows the same
 * path as the other bindings: inflate unattached, optionally add to the parent, then bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentSizeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout, built from the view whose id is size_chart rather than
   * kept as a raw View.
   */
  @NonNull
  public final SizeChartLinkBinding sizeChart;

  @NonNull
  public final PMRecyclerView sizeChartSizesList;

  @NonNull
  public final HorizontalScrollView sizeScrollView;

  private FragmentSizeChartBinding(@NonNull LinearLayout rootView,
      @NonNull SizeChartLinkBinding sizeChart, @NonNull PMRecyclerView sizeChartSizesList,
      @NonNull HorizontalScrollView sizeScrollView) {
    this.rootView = rootView;
    this.sizeChart = sizeChart;
    this.sizeChartSizesList = sizeChartSizesList;
    this.sizeScrollView = sizeScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_size_chart, parent, false);
    // If attachToParent is true and parent is null, this call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.size_chart;
      View sizeChart = ViewBindings.findChildViewById(rootView, R.id.size_chart);
      if (sizeChart == null) {
        break missingId;
      }
      // The included view is bound here, after its presence is checked and before the remaining
      // two lookups run.
      SizeChartLinkBinding binding_sizeChart = SizeChartLinkBinding.bind(sizeChart);

      id = R.id.size_chart_sizes_list;
      PMRecyclerView sizeChartSizesList = ViewBindings.findChildViewById(rootView, R.id.size_chart_sizes_list);
      if (sizeChartSizesList == null) {
        break missingId;
      }

      id = R.id.size_scroll_view;
      HorizontalScrollView sizeScrollView = ViewBindings.findChildViewById(rootView, R.id.size_scroll_view);
      if (sizeScrollView == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root.
      return new FragmentSizeChartBinding((LinearLayout) rootView, binding_sizeChart,
          sizeChartSizesList, sizeScrollView);
    }
    // id is still the last looked-up id, e.g. "com.dravador.app:id/size_scroll_view" when only the
    // scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
