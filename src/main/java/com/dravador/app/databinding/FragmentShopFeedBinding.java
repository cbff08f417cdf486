/*
 * Binds the fragment_shop_feed layout: a LinearLayout root holding an error LinearLayout with a
 * refresh PMTextView, plus a PMFeedRecyclerView inside a PMSwipeRefreshLayout. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the four ids in a fixed
 * order, then builds an immutable binding or throws a NullPointerException naming the first
 * missing id.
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
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentShopFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final PMTextView refreshButton;

  @NonNull
  public final PMFeedRecyclerView shopFeedRecycler;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private FragmentShopFeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull PMTextView refreshButton,
      @NonNull PMFeedRecyclerView shopFeedRecycler,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.refreshButton = refreshButton;
    this.shopFeedRecycler = shopFeedRecycler;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The root is never attached by the inflater itself. Attaching is done by hand below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_feed, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopFeedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches below the root, so nested views such as the refresh button are found
      // even when they sit inside errorLayout or another container.
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      PMTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // PMFeedRecyclerView is assigned straight from the lookup's generic return. If the view with
      // this id has a different class, a ClassCastException is thrown here rather than a null
      // result.
      id = R.id.shop_feed_recycler;
      PMFeedRecyclerView shopFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shopFeedRecycler == null) {
        break missingId;
      }

      // swipeContainer is checked last. If every earlier view exists but it does not, the
      // exception names id/swipeContainer.
      id = R.id.swipeContainer;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException before
      // the binding is built.
      return new FragmentShopFeedBinding((LinearLayout) rootView, errorLayout, refreshButton,
          shopFeedRecycler, swipeContainer);
    }
    // id at this point is the id whose lookup returned null, turned into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
