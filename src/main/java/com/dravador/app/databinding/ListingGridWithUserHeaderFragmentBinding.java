/*
 * Binds the listing grid fragment layout, whose root is a CoordinatorLayout holding a recycler
 * view, an app bar and two included sub-layouts. The included sub-layouts are wrapped in their own
 * binding classes. bind fails fast with a NullPointerException naming the first missing id, so a
 * successful instance has every field set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class ListingGridWithUserHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PMRecyclerView closetListView;

  @NonNull
  public final ClosetNoSharesBinding closetNoShares;

  @NonNull
  public final FrameLayout closetNoSharesContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout poshboxAppbarLayout;

  @NonNull
  public final UserSharesFragmentHeaderBinding sharesHeaderView;

  private ListingGridWithUserHeaderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PMRecyclerView closetListView, @NonNull ClosetNoSharesBinding closetNoShares,
      @NonNull FrameLayout closetNoSharesContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout poshboxAppbarLayout,
      @NonNull UserSharesFragmentHeaderBinding sharesHeaderView) {
    this.rootView = rootView;
    this.closetListView = closetListView;
    this.closetNoShares = closetNoShares;
    this.closetNoSharesContainer = closetNoSharesContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.poshboxAppbarLayout = poshboxAppbarLayout;
    this.sharesHeaderView = sharesHeaderView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached hierarchy, for example a fragment's view that its host will attach itself.
   */
  @NonNull
  public static ListingGridWithUserHeaderFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingGridWithUserHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for the root's layout parameters, while false defers
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.listing_grid_with_user_header_fragment, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingGridWithUserHeaderFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.closetListView;
      PMRecyclerView closetListView = ViewBindings.findChildViewById(rootView, id);
      if (closetListView == null) {
        break missingId;
      }

      // Include tags are found as plain views and then handed to their own binding class, so a
      // failure inside that nested bind surfaces from there, not through this method's missingId
      // message.
      id = R.id.closet_no_shares;
      View closetNoShares = ViewBindings.findChildViewById(rootView, id);
      if (closetNoShares == null) {
        break missingId;
      }
      ClosetNoSharesBinding bindingClosetNoShares = ClosetNoSharesBinding.bind(closetNoShares);

      id = R.id.closet_no_shares_container;
      FrameLayout closetNoSharesContainer = ViewBindings.findChildViewById(rootView, id);
      if (closetNoSharesContainer == null) {
        break missingId;
      }

      // The root itself, not a lookup, so id is left unchanged and no null check is needed; a root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.poshbox_appbar_layout;
      AppBarLayout poshboxAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (poshboxAppbarLayout == null) {
        break missingId;
      }

      id = R.id.shares_header_view;
      View sharesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sharesHeaderView == null) {
        break missingId;
      }
      UserSharesFragmentHeaderBinding bindingSharesHeaderView = UserSharesFragmentHeaderBinding.bind(sharesHeaderView);

      // rootView is cast again, so getRoot() and the coordinatorLayout field return the same
      // object.
      return new ListingGridWithUserHeaderFragmentBinding((CoordinatorLayout) rootView,
          closetListView, bindingClosetNoShares, closetNoSharesContainer, coordinatorLayout,
          poshboxAppbarLayout, bindingSharesHeaderView);
    }
    // id still holds the last id assigned before the break, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
