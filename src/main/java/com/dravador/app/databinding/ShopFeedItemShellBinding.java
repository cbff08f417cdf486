/*
 * Wraps a LinearLayout layout with two required children: a FeedItemContainerLayout and a plain
 * View. inflate always ends in bind. bind finds both by ID, throws naming the first one missing,
 * and otherwise keeps them as public final fields beside the private root.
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
import com.dravador.ui.customviews.FeedItemContainerLayout;

@SuppressWarnings("all")
public final class ShopFeedItemShellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedItemContainerLayout feedItemContainer;

  /**
   * Typed as plain View, so any view subclass with this ID satisfies the lookup.
   */
  @NonNull
  public final View topBorder;

  private ShopFeedItemShellBinding(@NonNull LinearLayout rootView,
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
  public static ShopFeedItemShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFeedItemShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the add is done by hand in the next
    // step.
    View root = inflater.inflate(R.layout.shop_feed_item_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFeedItemShellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The field is feedItemContainer but the ID is snake_case feed_item_container. If only
    // topBorder is absent, the first lookup succeeds and the break leaves id set to
    // R.id.topBorder.
    missingId: {
      id = R.id.feed_item_container;
      FeedItemContainerLayout feedItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedItemContainer == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ShopFeedItemShellBinding((LinearLayout) rootView, feedItemContainer, topBorder);
    }
    // Reached only by a break, with id naming the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
