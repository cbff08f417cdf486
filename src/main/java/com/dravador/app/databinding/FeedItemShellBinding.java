/*
 * Binds feed_item_shell, a LinearLayout root with a FeedItemContainerLayout and a plain View named
 * topBorder. inflate passes the detached root to bind, which finds the container before the
 * border. The binding is built only when both are present; otherwise bind throws with the first
 * missing id's name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.FeedItemContainerLayout;

public final class FeedItemShellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedItemContainerLayout feedItemContainer;

  /**
   * Typed only as View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View topBorder;

  private FeedItemShellBinding(@NonNull LinearLayout rootView,
      @NonNull FeedItemContainerLayout feedItemContainer, @NonNull View topBorder) {
    this.rootView = rootView;
    this.feedItemContainer = feedItemContainer;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemShellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feed_item_container;
      // findViewById is generic, so the found view is cast to the local's declared type. A view of
      // a different class under this id throws ClassCastException rather than taking the
      // missing-id path.
      FeedItemContainerLayout feedItemContainer = rootView.findViewById(id);
      if (feedItemContainer == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = rootView.findViewById(id);
      if (topBorder == null) {
        break missingId;
      }

      return new FeedItemShellBinding((LinearLayout) rootView, feedItemContainer, topBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
