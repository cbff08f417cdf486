/*
 * Binds R.layout.my_poshbundle_container_fragment to typed fields for its ViewPager2, PMToolbar
 * and TabLayout under a LinearLayout root. Every path into the class ends in bind, which looks up
 * the three children in order and throws on the first absent one, so a returned binding never has
 * a null field.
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

public final class MyPoshbundleContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 myBundlesViewPager;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TabLayout tabs;

  private MyPoshbundleContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 myBundlesViewPager, @NonNull PMToolbar pmToolBar,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.myBundlesViewPager = myBundlesViewPager;
    this.pmToolBar = pmToolBar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPoshbundleContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPoshbundleContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.my_poshbundle_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPoshbundleContainerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return and leaves id set to the missing view's id;
    // for a layout lacking both pmToolBar and tabs, only pmToolBar is named.
    missingId: {
      id = R.id.my_bundles_view_pager;
      ViewPager2 myBundlesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myBundlesViewPager == null) {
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

      // The LinearLayout cast happens last, so a wrong root type surfaces as ClassCastException
      // only once the three children are found.
      return new MyPoshbundleContainerFragmentBinding((LinearLayout) rootView, myBundlesViewPager,
          pmToolBar, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
