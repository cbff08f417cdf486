/*
 * Binds a layout that consists of just a RecyclerView, so getRoot and colorPickerRecyclerView
 * return the same instance. bind needs no child lookup: it rejects null and casts the view to
 * RecyclerView.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class ColorPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView colorPickerRecyclerView;

  private ColorPickerFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView colorPickerRecyclerView) {
    this.rootView = rootView;
    this.colorPickerRecyclerView = colorPickerRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here, and the view then gets no layout params from a parent; a
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.color_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RecyclerView throws ClassCastException here rather than a missing-view
    // error.
    RecyclerView colorPickerRecyclerView = (RecyclerView) rootView;

    return new ColorPickerFragmentBinding((RecyclerView) rootView, colorPickerRecyclerView);
  }
}
