/*
 * Holds typed references to the views of the my_poshbundle_content_fragment_legacy layout, whose
 * root is a CoordinatorLayout. inflate builds the tree and passes its root to bind, which can also
 * wrap an existing tree. bind looks up the list view, an included filter widget and the swipe
 * container by id. It wraps the included widget in its own BundlesIndexFilterWidgetBinding and
 * throws a NullPointerException naming the first id not found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMDirectionListView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

/**
 * The type My poshbundle content fragment legacy binding.
 */
public final class MyPoshbundleContentFragmentLegacyBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, since bind casts the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Bundle index list view.
   */
  @NonNull
  public final PMDirectionListView bundleIndexListView;

  /**
   * The Bundles index filter widget.
   */
  @NonNull
  public final BundlesIndexFilterWidgetBinding bundlesIndexFilterWidget;

  /**
   * The Coordinator layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The Swipe container.
   */
  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  /**
   * Private; only bind creates instances, after all lookups succeed.
   */
  private MyPoshbundleContentFragmentLegacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PMDirectionListView bundleIndexListView,
      @NonNull BundlesIndexFilterWidgetBinding bundlesIndexFilterWidget,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.bundleIndexListView = bundleIndexListView;
    this.bundlesIndexFilterWidget = bundlesIndexFilterWidget;
    this.coordinatorLayout = coordinatorLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPoshbundleContentFragmentLegacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPoshbundleContentFragmentLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params, while attachToRoot false makes the call
    // return the root itself for bind.
    View root = inflater.inflate(R.layout.my_poshbundle_content_fragment_legacy, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPoshbundleContentFragmentLegacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bundle_index_list_view;
      PMDirectionListView bundleIndexListView = rootView.findViewById(id);
      if (bundleIndexListView == null) {
        break missingId;
      }

      id = R.id.bundles_index_filter_widget;
      // The included layout is found as a plain View by its include id and handed to the nested
      // binding, so its children are reached through bundlesIndexFilterWidget rather than as
      // fields here.
      View bundlesIndexFilterWidget = rootView.findViewById(id);
      if (bundlesIndexFilterWidget == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never given null from this
      // method.
      BundlesIndexFilterWidgetBinding binding_bundlesIndexFilterWidget = BundlesIndexFilterWidgetBinding.bind(bundlesIndexFilterWidget);

      // This is a cast, not a lookup: the root itself serves as coordinatorLayout, and a root of
      // another type throws ClassCastException here, after the first two lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id is reassigned before each lookup so the failure path reports the latest one tried.
      id = R.id.swipe_container;
      PMSwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new MyPoshbundleContentFragmentLegacyBinding((CoordinatorLayout) rootView,
          bundleIndexListView, binding_bundlesIndexFilterWidget, coordinatorLayout, swipeContainer);
    }
    // For example, if only swipe_container is absent, the message names
    // "com.dravador.app:id/swipe_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, so every public field of a returned instance
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
