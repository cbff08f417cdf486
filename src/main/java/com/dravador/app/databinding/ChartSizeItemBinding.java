/*
 * Binds a single-view layout whose root is a PMTextView; chartSizeInfo is that same root, so there
 * is no child search and no missing-id error.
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

public final class ChartSizeItemBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView chartSizeInfo;

  private ChartSizeItemBinding(@NonNull PMTextView rootView, @NonNull PMTextView chartSizeInfo) {
    this.rootView = rootView;
    this.chartSizeInfo = chartSizeInfo;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets layout params suited to parent;
    // it is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartSizeItemBinding bind(@NonNull View rootView) {
    // Explicit, because the casts below accept null without throwing and would leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMTextView chartSizeInfo = (PMTextView) rootView;

    return new ChartSizeItemBinding((PMTextView) rootView, chartSizeInfo);
  }
}
