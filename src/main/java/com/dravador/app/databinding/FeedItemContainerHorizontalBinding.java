/*
 * Binds the feed_item_container_horizontal layout, which has no child views with IDs; its
 * LinearLayout root is both the private root and the public containerView. inflate builds the tree
 * and bind only validates and casts the root. Failures therefore come from a null root, a root of
 * another type, or attaching to a null parent.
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
public final class FeedItemContainerHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  private FeedItemContainerHorizontalBinding(@NonNull LinearLayout rootView,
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
  public static FeedItemContainerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemContainerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_container_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemContainerHorizontalBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would not throw, so this check is what stops a null root from
    // producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout containerView = (LinearLayout) rootView;

    return new FeedItemContainerHorizontalBinding((LinearLayout) rootView, containerView);
  }
}
