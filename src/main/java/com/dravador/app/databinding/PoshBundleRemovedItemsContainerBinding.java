/*
 * Wraps the posh_bundle_removed_items_container layout, whose only exposed view,
 * removedItemsContainer, is the root LinearLayout itself. Both inflate overloads inflate detached,
 * optionally add the root to parent, and hand it to bind, which checks for null and casts without
 * searching for child ids.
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

public final class PoshBundleRemovedItemsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout removedItemsContainer;

  private PoshBundleRemovedItemsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout removedItemsContainer) {
    this.rootView = rootView;
    this.removedItemsContainer = removedItemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshBundleRemovedItemsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so the root only takes parent's layout params; it is added to parent
   * afterwards when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static PoshBundleRemovedItemsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posh_bundle_removed_items_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshBundleRemovedItemsContainerBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView on a null root rather than failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so getRoot and removedItemsContainer are interchangeable; a
    // non-LinearLayout root throws ClassCastException.
    LinearLayout removedItemsContainer = (LinearLayout) rootView;

    return new PoshBundleRemovedItemsContainerBinding((LinearLayout) rootView,
        removedItemsContainer);
  }
}
