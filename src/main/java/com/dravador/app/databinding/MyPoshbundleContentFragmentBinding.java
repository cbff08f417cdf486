/*
 * Binds R.layout.my_poshbundle_content_fragment, rooted at a CoordinatorLayout, to fields for its
 * list, swipe refresh container, app bar and content view. Two children are included layouts: bind
 * finds each as a plain View and passes it to that layout's own binding class, so those fields
 * hold bindings instead of views. Lookups run in a fixed order, and the first absent id ends the
 * block and becomes the text of the thrown exception.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

public final class MyPoshbundleContentFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bundleContentView;

  @NonNull
  public final PMFeedRecyclerView bundleIndexListView;

  /**
   * Holds a nested binding, so its views are reached through that object's own fields rather than
   * directly from here.
   */
  @NonNull
  public final BundlesIndexFilterWidgetBinding bundlesIndexFilterWidget;

  /**
   * Same object as rootView, since bind assigns it from a cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final PoshbundleEmptyItemBinding poshBundleEmptyView;

  @NonNull
  public final AppBarLayout poshBundlesAppBarLayout;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private MyPoshbundleContentFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bundleContentView,
      @NonNull PMFeedRecyclerView bundleIndexListView,
      @NonNull BundlesIndexFilterWidgetBinding bundlesIndexFilterWidget,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull PoshbundleEmptyItemBinding poshBundleEmptyView,
      @NonNull AppBarLayout poshBundlesAppBarLayout, @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.bundleContentView = bundleContentView;
    this.bundleIndexListView = bundleIndexListView;
    this.bundlesIndexFilterWidget = bundlesIndexFilterWidget;
    this.coordinatorLayout = coordinatorLayout;
    this.poshBundleEmptyView = poshBundleEmptyView;
    this.poshBundlesAppBarLayout = poshBundlesAppBarLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPoshbundleContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPoshbundleContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_poshbundle_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPoshbundleContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bundle_content_view;
      RelativeLayout bundleContentView = ViewBindings.findChildViewById(rootView, id);
      if (bundleContentView == null) {
        break missingId;
      }

      id = R.id.bundle_index_list_view;
      PMFeedRecyclerView bundleIndexListView = ViewBindings.findChildViewById(rootView, id);
      if (bundleIndexListView == null) {
        break missingId;
      }

      id = R.id.bundles_index_filter_widget;
      // Typed only as View; the nested bind call below receives it and returns the typed wrapper.
      View bundlesIndexFilterWidget = ViewBindings.findChildViewById(rootView, id);
      if (bundlesIndexFilterWidget == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; the local
      // id is not changed by it.
      BundlesIndexFilterWidgetBinding binding_bundlesIndexFilterWidget = BundlesIndexFilterWidgetBinding.bind(bundlesIndexFilterWidget);

      // The root is cast in the middle of the sequence, so a root that is not a CoordinatorLayout
      // fails with ClassCastException only after the first three lookups pass, and before the
      // empty view is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.posh_bundle_empty_view;
      View poshBundleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (poshBundleEmptyView == null) {
        break missingId;
      }
      // Same pattern as the filter widget: the found view becomes a PoshbundleEmptyItemBinding,
      // which is what poshBundleEmptyView exposes.
      PoshbundleEmptyItemBinding binding_poshBundleEmptyView = PoshbundleEmptyItemBinding.bind(poshBundleEmptyView);

      id = R.id.posh_bundles_app_bar_layout;
      AppBarLayout poshBundlesAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (poshBundlesAppBarLayout == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Receives the two nested bindings in place of the raw views found for them.
      return new MyPoshbundleContentFragmentBinding((CoordinatorLayout) rootView, bundleContentView,
          bundleIndexListView, binding_bundlesIndexFilterWidget, coordinatorLayout,
          binding_poshBundleEmptyView, poshBundlesAppBarLayout, swipeContainer);
    }
    // id still holds the last id tried, which is the one that failed, such as the entry for
    // swipe_container when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
