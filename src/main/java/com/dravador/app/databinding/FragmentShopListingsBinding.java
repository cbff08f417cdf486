/*
 * Binds the fragment_shop_listings layout, a LinearLayout root holding a PMToolbar and a
 * PMRecyclerView, to typed final fields. inflate inflates the layout unattached, adds it to a
 * parent when asked, and passes the root to bind. bind either returns the binding or throws with
 * the resource name of the first missing id.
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
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentShopListingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMRecyclerView shopListView;

  private FragmentShopListingsBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull PMRecyclerView shopListView) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.shopListView = shopListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only if attachToParent is true, so
    // bind always sees the whole tree.
    View root = inflater.inflate(R.layout.fragment_shop_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked before the list, so if both are absent the error names pmToolBar.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, R.id.pmToolBar);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.shop_list_view;
      PMRecyclerView shopListView = ViewBindings.findChildViewById(rootView, R.id.shop_list_view);
      if (shopListView == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or the cast throws a ClassCastException.
      return new FragmentShopListingsBinding((LinearLayout) rootView, pmToolBar, shopListView);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
