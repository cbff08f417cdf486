/*
 * Binds the listings_search_fragment layout, whose root is a LinearLayout, to typed references to
 * a PMViewPager, a PMToolbar and a PoshTabLayout. Inflate builds the tree and calls bind, which
 * looks up the three children by id. Bind returns a binding only when all three are found, and
 * otherwise throws a NullPointerException naming the first missing id.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.PoshTabLayout;

public final class ListingsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMViewPager deptTabsViewPager;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PoshTabLayout tabs;

  private ListingsSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMViewPager deptTabsViewPager, @NonNull PMToolbar pmToolBar,
      @NonNull PoshTabLayout tabs) {
    this.rootView = rootView;
    this.deptTabsViewPager = deptTabsViewPager;
    this.pmToolBar = pmToolBar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.listings_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsSearchFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the view that was not found.
    int id;
    missingId: {
      // The id dept_tabs_view_pager fills the field deptTabsViewPager.
      id = R.id.dept_tabs_view_pager;
      PMViewPager deptTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (deptTabsViewPager == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      PoshTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root that has all three views fails with
      // a ClassCastException.
      return new ListingsSearchFragmentBinding((LinearLayout) rootView, deptTabsViewPager, pmToolBar,
          tabs);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
