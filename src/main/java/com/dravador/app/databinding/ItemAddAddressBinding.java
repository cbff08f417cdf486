/*
 * Wraps the add-address row, whose layout is a single FrameLayout. The binding exposes that view
 * both as the root and as addAddressContainer. inflate builds the view and hands it to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ItemAddAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addAddressContainer;

  private ItemAddAddressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addAddressContainer) {
    this.rootView = rootView;
    this.addAddressContainer = addAddressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. addView below adds it when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the container is the root itself, so addAddressContainer and
    // getRoot() are the same object. A root of another type fails this cast with
    // ClassCastException.
    FrameLayout addAddressContainer = (FrameLayout) rootView;

    return new ItemAddAddressBinding((FrameLayout) rootView, addAddressContainer);
  }
}
