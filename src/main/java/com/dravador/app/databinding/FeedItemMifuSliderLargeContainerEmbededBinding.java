/*
 * Wraps a layout whose root view is itself a PMRecyclerView, so the binding holds one view under
 * two names. inflate builds the view from R.layout.feed_item_mifu_slider_large_container_embeded
 * and hands it to bind, which only checks it for null and casts it; callers then reach the list
 * through recyclerSlideContainer or getRoot.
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

public final class FeedItemMifuSliderLargeContainerEmbededBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  /**
   * Same object as rootView, because the layout's root is the recycler itself.
   */
  @NonNull
  public final PMRecyclerView recyclerSlideContainer;

  private FeedItemMifuSliderLargeContainerEmbededBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView recyclerSlideContainer) {
    this.rootView = rootView;
    this.recyclerSlideContainer = recyclerSlideContainer;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderLargeContainerEmbededBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderLargeContainerEmbededBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_large_container_embeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderLargeContainerEmbededBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    PMRecyclerView recyclerSlideContainer = (PMRecyclerView) rootView;

    return new FeedItemMifuSliderLargeContainerEmbededBinding((PMRecyclerView) rootView,
        recyclerSlideContainer);
  }
}
