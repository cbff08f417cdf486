/*
 * Binds the feed_item_container_grid_user_list layout, whose only named view is its LinearLayout
 * root. That root is exposed both through getRoot and as the public containerView field. No child
 * lookups are done, so bind can fail only on a null root or a root of another type.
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

/** A view binding object from an XML layout. */
public final class FeedItemContainerGridUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  private FeedItemContainerGridUserListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemContainerGridUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemContainerGridUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_container_grid_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemContainerGridUserListBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message rootView. Without it, null would
    // pass through the casts below, which accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After this cast, containerView and rootView are one object.
    LinearLayout containerView = (LinearLayout) rootView;

    return new FeedItemContainerGridUserListBinding((LinearLayout) rootView, containerView);
  }
}
