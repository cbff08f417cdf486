/*
 * Wraps the or_layout view tree, exposing only its RelativeLayout root; no child views are looked
 * up, so bind succeeds for any non-null RelativeLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class OrLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OrLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout parameters while making
    // attaching explicit. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.or_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout causes a ClassCastException here.
    return new OrLayoutBinding((RelativeLayout) rootView);
  }
}
