/*
 * Binds the feed_item_mifu_staggered_recycler_container layout, whose root view is the only bound
 * view, a PMRecyclerView. Both inflate overloads end in bind, which can also wrap a root the
 * caller already has. The resulting binding holds that single object as both rootView and
 * recyclerStaggeredContainer.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FeedItemMifuStaggeredRecyclerContainerBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView recyclerStaggeredContainer;

  private FeedItemMifuStaggeredRecyclerContainerBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView recyclerStaggeredContainer) {
    this.rootView = rootView;
    this.recyclerStaggeredContainer = recyclerStaggeredContainer;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuStaggeredRecyclerContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuStaggeredRecyclerContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is then
    // added explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_item_mifu_staggered_recycler_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuStaggeredRecyclerContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the recycler is the root. A root of any other type fails
    // here with ClassCastException.
    PMRecyclerView recyclerStaggeredContainer = (PMRecyclerView) rootView;

    return new FeedItemMifuStaggeredRecyclerContainerBinding((PMRecyclerView) rootView,
        recyclerStaggeredContainer);
  }
}
