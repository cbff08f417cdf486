/*
 * Binds the feed_item_container_vertical layout: a LinearLayout root, exposed as containerView,
 * and one required child, the feed_divider view. bind casts the root before looking for the
 * divider. It throws a NullPointerException naming feed_divider when that child is absent.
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

/** A view binding object from an XML layout. */
public final class FeedItemContainerVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final View feedDivider;

  private FeedItemContainerVerticalBinding(@NonNull LinearLayout rootView,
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
  public static FeedItemContainerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemContainerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_container_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemContainerVerticalBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of the wrong type fails with a
    // ClassCastException before the divider is checked.
    LinearLayout containerView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.feed_divider;
      // The divider is typed as plain View, so any view carrying this ID satisfies the binding.
      View feedDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedDivider == null) {
        break missingId;
      }

      return new FeedItemContainerVerticalBinding((LinearLayout) rootView, containerView, feedDivider);
    }
    // This is reached only through the break, with id still set to feed_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
