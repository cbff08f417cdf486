/*
 * Binds a layout made of a single PMTextView, which serves as both the root and sizeChartSizeInfo.
 * Both inflate paths end in bind, which takes the inflated view, checks it is non-null and casts
 * it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class SizeChartSizeBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView sizeChartSizeInfo;

  private SizeChartSizeBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView sizeChartSizeInfo) {
    this.rootView = rootView;
    this.sizeChartSizeInfo = sizeChartSizeInfo;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeChartSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeChartSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater does not attach the view; parent still supplies
    // layout parameters, and addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.size_chart_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeChartSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so a root that is not a PMTextView fails here with
    // ClassCastException.
    PMTextView sizeChartSizeInfo = (PMTextView) rootView;

    return new SizeChartSizeBinding((PMTextView) rootView, sizeChartSizeInfo);
  }
}
