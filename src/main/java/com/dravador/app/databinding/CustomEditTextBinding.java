/*
 * Binding for a layout with no referenced children: inflate adds the layout's content straight
 * into the given parent, and that parent becomes the binding's root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class CustomEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomEditTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated content to it, which is
    // why the parent, not the inflated result, is bound next.
    inflater.inflate(R.layout.custom_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomEditTextBinding(rootView);
  }
}
