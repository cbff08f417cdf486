/*
 * Wraps a LinearLayout layout whose four required children are an error LinearLayout, a
 * PMFeedRecyclerView, a PMTextView and a PMSwipeRefreshLayout. Both inflate overloads end in bind.
 * bind looks each child up by ID, throws naming the first one absent, and otherwise returns a
 * binding whose public final fields reference them. Callers reach the tree through getRoot.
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

@SuppressWarnings("all")
public final class ShopFragmentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final PMFeedRecyclerView recyclerShopFeed;

  @NonNull
  public final PMTextView refreshButton;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  private ShopFragmentV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull PMFeedRecyclerView recyclerShopFeed, @NonNull PMTextView refreshButton,
      @NonNull PMSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerShopFeed = recyclerShopFeed;
    this.refreshButton = refreshButton;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater fits layout parameters to it, and the
    // add happens below only on request. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.shop_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup jumps past the return to the throw, with id holding the ID that failed.
    // Lookups go alphabetically by field name, so errorLayout is checked first and swipeContainer
    // last.
    missingId: {
      // The ID is snake_case error_layout, and refresh_button below is too, while the fields are
      // camelCase. Search the layout by the ID names.
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerShopFeed;
      PMFeedRecyclerView recyclerShopFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShopFeed == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      PMTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all four lookups
      // succeed.
      return new ShopFragmentV2Binding((LinearLayout) rootView, errorLayout, recyclerShopFeed,
          refreshButton, swipeContainer);
    }
    // For example, if only swipeContainer is missing, the three earlier lookups pass, id is
    // R.id.swipeContainer, and the message ends with a package:id/swipeContainer style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
