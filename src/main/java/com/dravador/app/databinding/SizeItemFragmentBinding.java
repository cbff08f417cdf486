/*
 * Exposes the view tree inflated from the size_item_fragment layout: a LinearLayout root, a
 * ListView, and a nested SizeChartLinkBinding built over the view with id measurement_chart_link.
 * bind looks up measurement_chart_link and then sizes_list_view, throwing a NullPointerException
 * naming the first absent id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SizeItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view.
   */
  @NonNull
  public final SizeChartLinkBinding measurementChartLink;

  @NonNull
  public final ListView sizesListView;

  private SizeItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SizeChartLinkBinding measurementChartLink, @NonNull ListView sizesListView) {
    this.rootView = rootView;
    this.measurementChartLink = measurementChartLink;
    this.sizesListView = sizesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.size_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeItemFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.measurement_chart_link;
      // Fetched as a plain View because it is only passed on to SizeChartLinkBinding.bind.
      View measurementChartLink = ViewBindings.findChildViewById(rootView, id);
      if (measurementChartLink == null) {
        break missingId;
      }
      // Runs only after the null check, since bind takes a @NonNull view; any failure inside it
      // comes before sizes_list_view is looked up.
      SizeChartLinkBinding binding_measurementChartLink = SizeChartLinkBinding.bind(measurementChartLink);

      id = R.id.sizes_list_view;
      ListView sizesListView = ViewBindings.findChildViewById(rootView, id);
      if (sizesListView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SizeItemFragmentBinding((LinearLayout) rootView, binding_measurementChartLink,
          sizesListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
