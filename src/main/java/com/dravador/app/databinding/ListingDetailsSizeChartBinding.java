/*
 * Wraps the listing_details_size_chart layout, whose single view is itself the root, so no child
 * lookup is needed. bind casts the given view to PMTextView and stores it twice, as the root and
 * as listingDetailsSizeChart, so both refer to the same object.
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

public final class ListingDetailsSizeChartBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView listingDetailsSizeChart;

  private ListingDetailsSizeChartBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView listingDetailsSizeChart) {
    this.rootView = rootView;
    this.listingDetailsSizeChart = listingDetailsSizeChart;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listing_details_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsSizeChartBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail, so this explicit check catches a null root. It fails
    // here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a PMTextView.
    PMTextView listingDetailsSizeChart = (PMTextView) rootView;

    return new ListingDetailsSizeChartBinding((PMTextView) rootView, listingDetailsSizeChart);
  }
}
