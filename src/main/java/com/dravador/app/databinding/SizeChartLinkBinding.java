/*
 * Binds a layout whose only view is a PMTextView, exposed both as the root and as
 * sizeChartLinkItem. inflate creates the view and passes it to bind, which null-checks it and
 * casts it once for each field.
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

public final class SizeChartLinkBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView sizeChartLinkItem;

  private SizeChartLinkBinding(@NonNull PMTextView rootView, @NonNull PMTextView sizeChartLinkItem) {
    this.rootView = rootView;
    this.sizeChartLinkItem = sizeChartLinkItem;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeChartLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeChartLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false, a non-null parent only shapes the layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.size_chart_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeChartLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMTextView sizeChartLinkItem = (PMTextView) rootView;

    return new SizeChartLinkBinding((PMTextView) rootView, sizeChartLinkItem);
  }
}
