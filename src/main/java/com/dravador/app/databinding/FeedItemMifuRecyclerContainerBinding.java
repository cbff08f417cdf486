/*
 * Binds a layout whose only element is a PMRecyclerView, so the root and recyclerSlideContainer
 * are the same object and bind performs no child lookups.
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

public final class FeedItemMifuRecyclerContainerBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView recyclerSlideContainer;

  private FeedItemMifuRecyclerContainerBinding(@NonNull PMRecyclerView rootView,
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
  public static FeedItemMifuRecyclerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuRecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_mifu_recycler_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuRecyclerContainerBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation bind does, since with no children to find
    // there is no missing-view path. A null root fails here with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PMRecyclerView throws ClassCastException at this cast.
    PMRecyclerView recyclerSlideContainer = (PMRecyclerView) rootView;

    return new FeedItemMifuRecyclerContainerBinding((PMRecyclerView) rootView,
        recyclerSlideContainer);
  }
}
