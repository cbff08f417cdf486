/*
 * Binds a RelativeLayout-rooted layout that wraps a single PMRecyclerView. With only one child to
 * find, bind skips the labeled-block pattern and throws inline when the recycler is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FeedItemMifuLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mifuItemTopView;

  @NonNull
  public final PMRecyclerView mifuLinearRv;

  private FeedItemMifuLinearLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mifuItemTopView, @NonNull PMRecyclerView mifuLinearRv) {
    this.rootView = rootView;
    this.mifuItemTopView = mifuItemTopView;
    this.mifuLinearRv = mifuLinearRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, and addView then appends the root
    // after the parent's existing children.
    View root = inflater.inflate(R.layout.feed_item_mifu_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuLinearLayoutBinding bind(@NonNull View rootView) {
    // mifuItemTopView is the root itself, taken by a cast because ViewBindings.findChildViewById
    // does not test the root view. A root of another type throws ClassCastException here, before
    // any lookup runs.
    RelativeLayout mifuItemTopView = (RelativeLayout) rootView;

    int id = R.id.mifu_linear_rv;
    PMRecyclerView mifuLinearRv = ViewBindings.findChildViewById(rootView, id);
    if (mifuLinearRv == null) {
      // getResourceName turns the numeric ID into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FeedItemMifuLinearLayoutBinding((RelativeLayout) rootView, mifuItemTopView,
        mifuLinearRv);
  }
}
