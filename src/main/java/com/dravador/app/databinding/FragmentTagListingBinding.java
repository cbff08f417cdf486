/*
 * Wraps the fragment_tag_listing layout, exposing its LinearLayout root, a toolbar, a tab layout
 * and a view pager as typed fields. inflate creates the tree, and bind resolves the three child
 * ids in order, throwing a NullPointerException that names the first absent one. frameLayout is
 * not looked up; it is the root itself, so it and getRoot refer to the same view.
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

public final class FragmentTagListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PoshTabLayout tagListingsTabs;

  @NonNull
  public final PMViewPager tagListingsViewPager;

  private FragmentTagListingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameLayout, @NonNull PMToolbar pmToolBar,
      @NonNull PoshTabLayout tagListingsTabs, @NonNull PMViewPager tagListingsViewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.pmToolBar = pmToolBar;
    this.tagListingsTabs = tagListingsTabs;
    this.tagListingsViewPager = tagListingsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachment happens in the step below.
    View root = inflater.inflate(R.layout.fragment_tag_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This view is taken from the root rather than by lookup, because the child search never
      // matches the root view. The cast happens before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException even when children are missing.
      LinearLayout frameLayout = (LinearLayout) rootView;

      // pmToolBar is searched first, so its id is the one reported when it and later views are all
      // absent.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.tag_listings_tabs;
      PoshTabLayout tagListingsTabs = ViewBindings.findChildViewById(rootView, id);
      if (tagListingsTabs == null) {
        break missingId;
      }

      id = R.id.tag_listings_view_pager;
      PMViewPager tagListingsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tagListingsViewPager == null) {
        break missingId;
      }

      return new FragmentTagListingBinding((LinearLayout) rootView, frameLayout, pmToolBar,
          tagListingsTabs, tagListingsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
