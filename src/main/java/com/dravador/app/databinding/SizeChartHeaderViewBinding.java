/*
 * Wraps a layout whose root is one PMTextView, exposing that view both as the root and as
 * sizeSetDisplay. The inflate overloads inflate the layout and hand the result to bind, which a
 * caller holding the inflated view may also call directly.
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

public final class SizeChartHeaderViewBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView sizeSetDisplay;

  private SizeChartHeaderViewBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView sizeSetDisplay) {
    // Through bind, rootView and sizeSetDisplay are always the same object.
    this.rootView = rootView;
    this.sizeSetDisplay = sizeSetDisplay;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeChartHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeChartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so its layout parameters apply; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.size_chart_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeChartHeaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMTextView sizeSetDisplay = (PMTextView) rootView;

    return new SizeChartHeaderViewBinding((PMTextView) rootView, sizeSetDisplay);
  }
}
