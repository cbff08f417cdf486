/*
 * Works the same way as the auto-fill binding but for form_edit_text: the inflated views go into
 * the given parent, and the binding keeps that parent as its root with no typed child fields.
 */
package com.dravador.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravador.design.R;

public final class FormEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FormEditTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static FormEditTextBinding bind(@NonNull View rootView) {
    // bind does no lookup. It only rejects null with a NullPointerException naming the argument,
    // then wraps whatever view it gets.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FormEditTextBinding(rootView);
  }
}
