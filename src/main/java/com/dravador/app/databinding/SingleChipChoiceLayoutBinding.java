/*
 * Gives typed access to a layout whose root view is itself a Chip, so the binding holds no child
 * references. Both inflate overloads end in bind, which only null-checks the view and casts it,
 * and getRoot hands back that same chip.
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

public final class SingleChipChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SingleChipChoiceLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChipChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so a given parent only supplies layout
    // params. Attaching happens separately below, and passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.single_chip_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChipChoiceLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleChipChoiceLayoutBinding((Chip) rootView);
  }
}
