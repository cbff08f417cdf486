/*
 * Binds a layout made of a lone Chip and differs from its sibling bindings only in the layout
 * resource it inflates. Callers either inflate it, optionally adding it to a parent, or bind an
 * existing view. Either way the chip becomes the root.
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

public final class SingleShowTagChipLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SingleShowTagChipLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleShowTagChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleShowTagChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_show_tag_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleShowTagChipLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a Chip fails here with ClassCastException, not with the
    // NullPointerException used for a null view.
    return new SingleShowTagChipLayoutBinding((Chip) rootView);
  }
}
