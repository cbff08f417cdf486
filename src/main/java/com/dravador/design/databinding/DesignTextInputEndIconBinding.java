/*
 * Wraps a layout whose root is itself a CheckableImageButton, so the binding's root and its
 * textInputEndIcon field are one object. Both inflate overloads inflate without attaching, add the
 * view to the parent afterwards if asked, and hand the root to bind, which casts it.
 */
package com.dravador.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.CheckableImageButton;
import com.dravador.design.R;

public final class DesignTextInputEndIconBinding implements ViewBinding {
  @NonNull
  private final CheckableImageButton rootView;

  @NonNull
  public final CheckableImageButton textInputEndIcon;

  /**
   * Both arguments are expected to be the same button, because bind passes the one root view
   * twice.
   */
  private DesignTextInputEndIconBinding(@NonNull CheckableImageButton rootView,
      @NonNull CheckableImageButton textInputEndIcon) {
    this.rootView = rootView;
    this.textInputEndIcon = textInputEndIcon;
  }

  @NonNull
  @Override
  public CheckableImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignTextInputEndIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignTextInputEndIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment separate from inflation, while
    // the parent can still supply layout params.
    View root = inflater.inflate(R.layout.design_text_input_end_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignTextInputEndIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CheckableImageButton.
    CheckableImageButton textInputEndIcon = (CheckableImageButton) rootView;

    return new DesignTextInputEndIconBinding((CheckableImageButton) rootView, textInputEndIcon);
  }
}
