/*
 * Binds the purchases layout: the orders list, the pull-to-refresh wrapper, the search launcher, a
 * divider, and an empty-state message and image become public final fields on a LinearLayout root.
 * Callers either inflate through one of the two inflate methods or hand an already inflated view
 * to bind. Both paths end in bind, the only caller of the private constructor, which resolves the
 * six views in a fixed order and throws on the first one it cannot find, so a returned binding has
 * every field set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.SearchLaunchView;

public final class FragmentPurchasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ImageView emptyOrdersImage;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final PMSwipeRefreshLayout pullToRefresh;

  @NonNull
  public final SearchLaunchView searchLaunchView;

  /**
   * Private, so every instance comes from bind after all six views have been found non-null.
   */
  private FragmentPurchasesBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView emptyMessage, @NonNull ImageView emptyOrdersImage,
      @NonNull RecyclerView ordersRv, @NonNull PMSwipeRefreshLayout pullToRefresh,
      @NonNull SearchLaunchView searchLaunchView) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.emptyOrdersImage = emptyOrdersImage;
    this.ordersRv = ordersRv;
    this.pullToRefresh = pullToRefresh;
    this.searchLaunchView = searchLaunchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout's own root instead of the
    // parent; the parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.fragment_purchases, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, so if both divider and orders_rv are absent only divider is
      // reported, because it is checked first.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_orders_image;
      ImageView emptyOrdersImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersImage == null) {
        break missingId;
      }

      id = R.id.orders_rv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PMSwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.search_launch_view;
      SearchLaunchView searchLaunchView = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new FragmentPurchasesBinding((LinearLayout) rootView, divider, emptyMessage,
          emptyOrdersImage, ordersRv, pullToRefresh, searchLaunchView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is what
    // the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
