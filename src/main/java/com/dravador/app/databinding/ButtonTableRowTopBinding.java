/*
 * Wraps the button_table_row_top layout, whose root is a PMButton exposed as both the root and a
 * named field. inflate creates it and passes it to bind, and bind casts and wraps an existing
 * view.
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

public final class ButtonTableRowTopBinding implements ViewBinding {
  @NonNull
  private final PMButton rootView;

  /**
   * This field refers to the same PMButton as rootView, because bind passes one cast view twice.
   */
  @NonNull
  public final PMButton buttonTableRowTop;

  private ButtonTableRowTopBinding(@NonNull PMButton rootView,
      @NonNull PMButton buttonTableRowTop) {
    this.rootView = rootView;
    this.buttonTableRowTop = buttonTableRowTop;
  }

  @Override
  @NonNull
  public PMButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTableRowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTableRowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand afterwards, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.button_table_row_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTableRowTopBinding bind(@NonNull View rootView) {
    // Null input fails with the message "rootView" before the cast is tried. A wrong view type
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMButton buttonTableRowTop = (PMButton) rootView;

    return new ButtonTableRowTopBinding((PMButton) rootView, buttonTableRowTop);
  }
}
