/*
 * Binds the show_tag layout, whose root is a single Chip with no child views, so the binding holds
 * only that root. inflate builds it from R.layout.show_tag and passes it to bind, which casts the
 * root.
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

public final class ShowTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ShowTagBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only the layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.show_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTagBinding bind(@NonNull View rootView) {
    // Without this check, casting a null root would succeed and give a binding whose getRoot
    // returns null; this check fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Chip.
    return new ShowTagBinding((Chip) rootView);
  }
}
