/*
 * Wraps the listing_editor_color_picker layout, whose root is a single ColorSelectionView with no
 * children looked up. Both inflate overloads end in bind, which casts the root instead of
 * searching by id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.ColorSelectionView;

import java.util.Objects;

public final class ListingEditorColorPickerBinding implements ViewBinding {
  @NonNull
  private final ColorSelectionView rootView;

  @NonNull
  public final ColorSelectionView colorImageContainer;

  private ListingEditorColorPickerBinding(@NonNull ColorSelectionView rootView,
      @NonNull ColorSelectionView colorImageContainer) {
    this.rootView = rootView;
    this.colorImageContainer = colorImageContainer;
  }

  @Override
  @NonNull
  public ColorSelectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated ColorSelectionView, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.listing_editor_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingEditorColorPickerBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java: without this check, a null root would yield a
    // binding whose two fields are both null.
    Objects.requireNonNull(rootView, "rootView");

    // The root is itself colorImageContainer, so this field and getRoot() return the same object;
    // a root of any other type throws ClassCastException.
    ColorSelectionView colorImageContainer = (ColorSelectionView) rootView;

    return new ListingEditorColorPickerBinding((ColorSelectionView) rootView, colorImageContainer);
  }
}
