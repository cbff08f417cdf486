/*
 * Wraps the button_table_row_middle layout, whose root is a PMButton exposed both as the root and
 * as a named field. inflate creates the button and hands it to bind. bind casts the view and wraps
 * it.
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

public final class ButtonTableRowMiddleBinding implements ViewBinding {
  @NonNull
  private final PMButton rootView;

  /**
   * This field shares its instance with rootView, because bind uses the one cast view twice.
   */
  @NonNull
  public final PMButton buttonTableRowMiddle;

  private ButtonTableRowMiddleBinding(@NonNull PMButton rootView,
      @NonNull PMButton buttonTableRowMiddle) {
    this.rootView = rootView;
    this.buttonTableRowMiddle = buttonTableRowMiddle;
  }

  @Override
  @NonNull
  public PMButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTableRowMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTableRowMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.button_table_row_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTableRowMiddleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done, because the root is the button, so a root of another type throws
    // ClassCastException here.
    PMButton buttonTableRowMiddle = (PMButton) rootView;

    return new ButtonTableRowMiddleBinding((PMButton) rootView, buttonTableRowMiddle);
  }
}
