/*
 * Binds the size tabs container layout: a LinearLayout root with a toolbar, a tab strip and a view
 * pager. inflate builds R.layout.size_tabs_container_fragment and hands the root to bind. bind
 * requires all three children, checking pmToolBar, then size_tabs_view_pager, then tabs, and
 * exposes them as final fields beside the root.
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
import com.dravador.ui.customviews.SlidingTabLayout;

public final class SizeTabsContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMViewPager sizeTabsViewPager;

  @NonNull
  public final SlidingTabLayout tabs;

  private SizeTabsContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull PMViewPager sizeTabsViewPager,
      @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.sizeTabsViewPager = sizeTabsViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeTabsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view; its root layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeTabsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.size_tabs_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeTabsContainerFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. If the view pager and the tabs are both
    // absent, only size_tabs_view_pager is named.
    missingId: {
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.size_tabs_view_pager;
      PMViewPager sizeTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sizeTabsViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new SizeTabsContainerFragmentBinding((LinearLayout) rootView, pmToolBar,
          sizeTabsViewPager, tabs);
    }
    // getResourceName converts the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
