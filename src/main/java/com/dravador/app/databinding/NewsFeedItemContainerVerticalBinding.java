/*
 * Binds the news_feed_item_container_vertical layout, whose LinearLayout root is also exposed as
 * containerView, with one feed_divider view beneath it. bind casts the root first, then looks up
 * the divider, and throws NullPointerException naming feed_divider when it is absent.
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

public final class NewsFeedItemContainerVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot. bind fills it by casting the root, so it needs no lookup and cannot be
   * missing.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final View feedDivider;

  private NewsFeedItemContainerVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull View feedDivider) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.feedDivider = feedDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedItemContainerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedItemContainerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately means the root joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_feed_item_container_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedItemContainerVerticalBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A failing cast throws ClassCastException rather
      // than breaking out, so id is always set by the time the throw below is reached.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.feed_divider;
      View feedDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedDivider == null) {
        break missingId;
      }

      return new NewsFeedItemContainerVerticalBinding((LinearLayout) rootView, containerView,
          feedDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
