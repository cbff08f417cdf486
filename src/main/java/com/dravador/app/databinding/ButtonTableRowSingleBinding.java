/*
 * Wraps the button_table_row_single layout, whose root PMButton is the only view. Unlike its
 * sibling bindings, it exposes the button only through getRoot, with no named field.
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

public final class ButtonTableRowSingleBinding implements ViewBinding {
  @NonNull
  private final PMButton rootView;

  private ButtonTableRowSingleBinding(@NonNull PMButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PMButton getRoot() {
    // getRoot is the only way to reach the button from this binding.
    return rootView;
  }

  @NonNull
  public static ButtonTableRowSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTableRowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent must not be null when attachToParent is true, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.button_table_row_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTableRowSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PMButton throws ClassCastException at this cast.
    return new ButtonTableRowSingleBinding((PMButton) rootView);
  }
}
