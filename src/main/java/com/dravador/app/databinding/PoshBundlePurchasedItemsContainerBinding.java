/*
 * Wraps the posh_bundle_purchased_items_container layout, whose root LinearLayout is itself the
 * one view exposed as purchasedItemsContainer. The inflate overloads inflate the layout detached
 * and add it to parent only on request, then pass the root to bind, which does no id lookups and
 * only checks for null and casts.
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

public final class PoshBundlePurchasedItemsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout purchasedItemsContainer;

  private PoshBundlePurchasedItemsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout purchasedItemsContainer) {
    this.rootView = rootView;
    this.purchasedItemsContainer = purchasedItemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshBundlePurchasedItemsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * inflating.
   */
  @NonNull
  public static PoshBundlePurchasedItemsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posh_bundle_purchased_items_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshBundlePurchasedItemsContainerBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView, even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold the same object; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout purchasedItemsContainer = (LinearLayout) rootView;

    return new PoshBundlePurchasedItemsContainerBinding((LinearLayout) rootView,
        purchasedItemsContainer);
  }
}
