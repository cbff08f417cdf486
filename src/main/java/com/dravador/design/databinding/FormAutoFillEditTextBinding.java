/*
 * Inflates a layout straight into a parent the caller supplies, and the binding's root is that
 * parent rather than a view from the layout; no child views are exposed as fields.
 */
package com.dravador.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravador.design.R;

public final class FormAutoFillEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FormAutoFillEditTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormAutoFillEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, which is why parent, not
    // the returned view, is passed to bind.
    inflater.inflate(R.layout.form_auto_fill_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static FormAutoFillEditTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FormAutoFillEditTextBinding(rootView);
  }
}
