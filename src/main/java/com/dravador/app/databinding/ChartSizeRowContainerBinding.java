/*
 * Binds a layout whose root is a LinearLayout used directly as rowContainer, so the root and that
 * field are one object and bind performs no id lookups.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ChartSizeRowContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowContainer;

  private ChartSizeRowContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSizeRowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartSizeRowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_size_row_container, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartSizeRowContainerBinding bind(@NonNull View rootView) {
    // Guards against null, which the cast below would let through, leaving both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rowContainer = (LinearLayout) rootView;

    return new ChartSizeRowContainerBinding((LinearLayout) rootView, rowContainer);
  }
}
