/*
 * Wraps the measurement container layout, whose root is a LinearLayout, and holds direct
 * references to its view pager, toolbar and tab strip so callers need no lookups by id. Both
 * inflate overloads end in bind, which is also the entry point when the view tree already exists.
 * bind either returns an instance with every field set or throws, so no public field is ever null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class MeasurementContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 measurementViewPager;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TabLayout tabs;

  private MeasurementContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 measurementViewPager, @NonNull PMToolbar pmToolBar,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.measurementViewPager = measurementViewPager;
    this.pmToolBar = pmToolBar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it; attaching is
    // left to the next step so that bind always receives the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.measurement_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementContainerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run pager, toolbar, tabs, and only the first absent one is reported: a missing
    // toolbar leaves id at R.id.pmToolBar even when the tabs are absent too.
    missingId: {
      id = R.id.measurement_view_pager;
      ViewPager2 measurementViewPager = ViewBindings.findChildViewById(rootView, id);
      if (measurementViewPager == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type fails here with
      // ClassCastException rather than the missing-view error.
      return new MeasurementContainerFragmentBinding((LinearLayout) rootView, measurementViewPager,
          pmToolBar, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
