/*
 * Binds the brands_grid_item layout, which consists of a single PMGlideImageView. There are no
 * child lookups: bind checks the root for null and uses it both as the root and as the brandLogo
 * field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class BrandsGridItemBinding implements ViewBinding {
  @NonNull
  private final PMGlideImageView rootView;

  @NonNull
  public final PMGlideImageView brandLogo;

  private BrandsGridItemBinding(@NonNull PMGlideImageView rootView,
      @NonNull PMGlideImageView brandLogo) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
  }

  @Override
  @NonNull
  public PMGlideImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brands_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsGridItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the logo view itself, so brandLogo and getRoot return the same object; the cast
    // throws ClassCastException if the root is another class.
    PMGlideImageView brandLogo = (PMGlideImageView) rootView;

    return new BrandsGridItemBinding((PMGlideImageView) rootView, brandLogo);
  }
}
