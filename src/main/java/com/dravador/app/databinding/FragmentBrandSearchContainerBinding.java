/*
 * Binds the brand search container layout, a LinearLayout root holding a toolbar, a PoshTabLayout
 * and a ViewPager2. The inflate overloads inflate fragment_brand_search_container and pass its
 * root to bind. bind looks up the toolbar, the tabs and the pager in that order, and builds an
 * instance only when all three exist. Any tab and pager wiring is left to callers, which get both
 * views through the public fields.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.customviews.PoshTabLayout;

public final class FragmentBrandSearchContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PoshTabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentBrandSearchContainerBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull PoshTabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandSearchContainerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pmToolBar;
      // The lookup order fixes which id is reported: with both pmToolBar and tabs absent, only
      // pmToolBar is named.
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      PoshTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A ViewPager2 field accepts only that class or a subclass, so a different pager type under
      // this id fails with ClassCastException, not the missing-view error.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once all three views are found.
      return new FragmentBrandSearchContainerBinding((LinearLayout) rootView, pmToolBar, tabs,
          viewpager);
    }
    // Turns the int id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
