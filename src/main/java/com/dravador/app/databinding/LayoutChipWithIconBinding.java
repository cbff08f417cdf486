/*
 * Binds the layout_chip_with_icon layout, whose root is a Material Chip with no child views
 * exposed. inflate builds the view and passes it to bind, which null-checks and casts the root, so
 * getRoot returns it typed as a Chip.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.dravador.app.R;

public final class LayoutChipWithIconBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private LayoutChipWithIconBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the view, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chip_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipWithIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChipWithIconBinding((Chip) rootView);
  }
}
