/*
 * Inflates a layout with no referenced children directly into a required parent and keeps that
 * parent as the binding's root; there are no child fields to look up.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class CustomEditTextDisabledBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomEditTextDisabledBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the root; a null parent fails here before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_edit_text_disabled, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEditTextDisabledBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomEditTextDisabledBinding(rootView);
  }
}
