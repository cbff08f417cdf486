/*
 * Wraps the button_table_row_bottom layout, whose root is a PMButton and the only view bound.
 * inflate creates the button and passes it to bind, and bind casts a view that already exists and
 * wraps it.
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

public final class ButtonTableRowBottomBinding implements ViewBinding {
  @NonNull
  private final PMButton rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final PMButton buttonTableRowBottom;

  private ButtonTableRowBottomBinding(@NonNull PMButton rootView,
      @NonNull PMButton buttonTableRowBottom) {
    this.rootView = rootView;
    this.buttonTableRowBottom = buttonTableRowBottom;
  }

  @Override
  @NonNull
  public PMButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTableRowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTableRowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A null parent with attachToParent true fails at the
    // later addView.
    View root = inflater.inflate(R.layout.button_table_row_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTableRowBottomBinding bind(@NonNull View rootView) {
    // A null view is rejected with the message "rootView", and a non-PMButton root fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMButton buttonTableRowBottom = (PMButton) rootView;

    return new ButtonTableRowBottomBinding((PMButton) rootView, buttonTableRowBottom);
  }
}
