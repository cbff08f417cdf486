/*
 * Binds a layout whose root is itself the only view, a PMTextView, so there are no child lookups
 * and sizeSetDisplay and getRoot return the same object.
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

public final class ChartHeaderViewBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView sizeSetDisplay;

  private ChartHeaderViewBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView sizeSetDisplay) {
    this.rootView = rootView;
    this.sizeSetDisplay = sizeSetDisplay;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartHeaderViewBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass through both casts silently, since casting
    // null does not throw, and would produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for by id; a root of another type fails here with
    // ClassCastException.
    PMTextView sizeSetDisplay = (PMTextView) rootView;

    return new ChartHeaderViewBinding((PMTextView) rootView, sizeSetDisplay);
  }
}
