/*
 * Wraps the about_page_item layout, whose root view is itself a PMButton, in a ViewBinding. Both
 * inflate overloads end in bind, and bind only casts the root, so rootView and aboutPageItem
 * always refer to the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

public final class AboutPageItemBinding implements ViewBinding {
  @NonNull
  private final PMButton rootView;

  @NonNull
  public final PMButton aboutPageItem;

  private AboutPageItemBinding(@NonNull PMButton rootView, @NonNull PMButton aboutPageItem) {
    this.rootView = rootView;
    this.aboutPageItem = aboutPageItem;
  }

  @Override
  @NonNull
  public PMButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, and false keeps the return
    // value the layout root rather than the parent. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.about_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutPageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PMButton throws ClassCastException here.
    PMButton aboutPageItem = (PMButton) rootView;

    return new AboutPageItemBinding((PMButton) rootView, aboutPageItem);
  }
}
