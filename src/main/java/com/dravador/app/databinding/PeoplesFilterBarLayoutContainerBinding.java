/*
 * Binds a peoples_filter_bar_layout_container layout and exposes only its LinearLayout root; no
 * child views are bound.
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

public final class PeoplesFilterBarLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PeoplesFilterBarLayoutContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeoplesFilterBarLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeoplesFilterBarLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is added with addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.peoples_filter_bar_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeoplesFilterBarLayoutContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and a null would pass the cast below, so this check is
    // the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the layout root is not a LinearLayout.
    return new PeoplesFilterBarLayoutContainerBinding((LinearLayout) rootView);
  }
}
