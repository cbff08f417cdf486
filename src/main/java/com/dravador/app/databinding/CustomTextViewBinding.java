/*
 * Inflates a layout into a required parent and binds that parent as the root; the layout has no
 * referenced children, so the holder exposes nothing beyond getRoot.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class CustomTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomTextViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_text_view, parent);
    // The parent is bound, not an inflated child, so getRoot returns the same container the caller
    // passed in.
    return bind(parent);
  }

  @NonNull
  public static CustomTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTextViewBinding(rootView);
  }
}
