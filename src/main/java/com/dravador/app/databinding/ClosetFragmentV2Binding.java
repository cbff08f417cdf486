/*
 * Holds typed references to the views of the closet_fragment_v2 layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the view tree and passes it to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind looks up each required child by ID,
 * wraps the shares header view in its own binding and then builds the instance. A missing child
 * makes bind throw rather than return an object with null fields.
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
import com.dravador.ui.customviews.PMRecyclerView;

public final class ClosetFragmentV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PMRecyclerView closetListView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * field has no lookup that can fail.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout poshboxAppbarLayout;

  /**
   * A nested binding, not a view; bind builds it from the view found under shares_header_view.
   */
  @NonNull
  public final UserSharesFragmentHeaderBinding sharesHeaderView;

  private ClosetFragmentV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull PMRecyclerView closetListView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout poshboxAppbarLayout,
      @NonNull UserSharesFragmentHeaderBinding sharesHeaderView) {
    this.rootView = rootView;
    this.closetListView = closetListView;
    this.coordinatorLayout = coordinatorLayout;
    this.poshboxAppbarLayout = poshboxAppbarLayout;
    this.sharesHeaderView = sharesHeaderView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate with attachToRoot true would return parent instead of the new root,
    // so attaching is done by hand below and bind always receives the inflated root; parent is
    // still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.closet_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetFragmentV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; a tree
    // without poshbox_appbar_layout leaves this block with id = R.id.poshbox_appbar_layout.
    missingId: {
      id = R.id.closetListView;
      PMRecyclerView closetListView = ViewBindings.findChildViewById(rootView, R.id.closetListView);
      if (closetListView == null) {
        break missingId;
      }

      // Runs after the first lookup has succeeded, so a ViewGroup root of another type gets past
      // closetListView and then fails here with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.poshbox_appbar_layout;
      AppBarLayout poshboxAppbarLayout = ViewBindings.findChildViewById(rootView, R.id.poshbox_appbar_layout);
      if (poshboxAppbarLayout == null) {
        break missingId;
      }

      id = R.id.shares_header_view;
      View sharesHeaderView = ViewBindings.findChildViewById(rootView, R.id.shares_header_view);
      if (sharesHeaderView == null) {
        break missingId;
      }
      // The header is bound only after its view is known to exist; its own bind can still throw
      // for a view missing inside it.
      UserSharesFragmentHeaderBinding binding_sharesHeaderView = UserSharesFragmentHeaderBinding.bind(sharesHeaderView);

      return new ClosetFragmentV2Binding((CoordinatorLayout) rootView, closetListView,
          coordinatorLayout, poshboxAppbarLayout, binding_sharesHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
