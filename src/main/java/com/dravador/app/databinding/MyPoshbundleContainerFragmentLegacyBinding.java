/*
 * Holds typed references to the toolbar, view pager and tab strip of the
 * my_poshbundle_container_fragment_legacy layout, whose root is a LinearLayout. inflate creates
 * the tree and passes its root to bind, and bind can also wrap a tree built elsewhere. bind looks
 * up the three views by id in order and throws a NullPointerException naming the first one it
 * cannot find.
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
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.SlidingTabLayout;

/**
 * The type My poshbundle container fragment legacy binding.
 */
public final class MyPoshbundleContainerFragmentLegacyBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind; that cast comes after all lookups, so a missing
   * view is reported before a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Pm tool bar.
   */
  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * The Posh box view pager.
   */
  @NonNull
  public final PMViewPager poshBoxViewPager;

  /**
   * The Tabs.
   */
  @NonNull
  public final SlidingTabLayout tabs;

  private MyPoshbundleContainerFragmentLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull PMViewPager poshBoxViewPager,
      @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.poshBoxViewPager = poshBoxViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPoshbundleContainerFragmentLegacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPoshbundleContainerFragmentLegacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.my_poshbundle_container_fragment_legacy, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPoshbundleContainerFragmentLegacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can report the view that was missing.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = rootView.findViewById(id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.posh_box_view_pager;
      PMViewPager poshBoxViewPager = rootView.findViewById(id);
      if (poshBoxViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new MyPoshbundleContainerFragmentLegacyBinding((LinearLayout) rootView, pmToolBar,
          poshBoxViewPager, tabs);
    }
    // getResourceName turns the stored id into a package:type/entry name, e.g.
    // "com.dravador.app:id/tabs" when the tab strip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
