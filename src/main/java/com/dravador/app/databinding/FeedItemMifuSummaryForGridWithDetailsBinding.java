/*
 * Binds the feed_item_mifu_summary_for_grid_with_details layout, whose root PMRecyclerView is the
 * one bound view. The short inflate overload passes a null parent and no attach, while the long
 * one inflates and optionally adds the view. Both hand the root to bind, which returns a binding
 * where rootView and recyclerView are the same object.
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

public final class FeedItemMifuSummaryForGridWithDetailsBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView recyclerView;

  private FeedItemMifuSummaryForGridWithDetailsBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSummaryForGridWithDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSummaryForGridWithDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params while
    // leaving attachment to the caller's flag. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.feed_item_mifu_summary_for_grid_with_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSummaryForGridWithDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMRecyclerView recyclerView = (PMRecyclerView) rootView;

    return new FeedItemMifuSummaryForGridWithDetailsBinding((PMRecyclerView) rootView, recyclerView);
  }
}
