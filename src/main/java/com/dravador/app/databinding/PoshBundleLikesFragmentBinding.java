/*
 * Binds the posh_bundle_likes_fragment layout, a CoordinatorLayout root holding a filter widget, a
 * recycler view of likes and an app bar, to typed fields. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and then calls bind. bind requires all three
 * children, checked in a fixed order, and throws naming the first one it cannot find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.customviews.PMRecyclerView;

public final class PoshBundleLikesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListingsFilterWidget filterWidget;

  @NonNull
  public final PMRecyclerView likesRecyclerView;

  @NonNull
  public final AppBarLayout poshboxAppbarLayout;

  private PoshBundleLikesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ListingsFilterWidget filterWidget,
      @NonNull PMRecyclerView likesRecyclerView, @NonNull AppBarLayout poshboxAppbarLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.filterWidget = filterWidget;
    this.likesRecyclerView = likesRecyclerView;
    this.poshboxAppbarLayout = poshboxAppbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshBundleLikesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshBundleLikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the next lines so that bind
    // receives the new root.
    View root = inflater.inflate(R.layout.posh_bundle_likes_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshBundleLikesFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is searched. No break can happen before the first
      // assignment to id.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.filterWidget;
      ListingsFilterWidget filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }

      id = R.id.likes_recycler_view;
      PMRecyclerView likesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (likesRecyclerView == null) {
        break missingId;
      }

      id = R.id.poshbox_appbar_layout;
      // AppBarLayout is the Material Components app bar; like the other children, it must be
      // inside the root, not be the root itself.
      AppBarLayout poshboxAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (poshboxAppbarLayout == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as coordinatorLayout.
      return new PoshBundleLikesFragmentBinding((CoordinatorLayout) rootView, coordinatorLayout,
          filterWidget, likesRecyclerView, poshboxAppbarLayout);
    }
    // For example, if likes_recycler_view is missing, id holds that resource, and the message
    // names it after filterWidget has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
