/*
 * Wraps the brands_selection_item layout, whose root is a PMGlideImageView and the only view it
 * binds. inflate creates the view and passes it to bind, and bind casts and wraps a view that was
 * already inflated.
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

public final class BrandsSelectionItemBinding implements ViewBinding {
  @NonNull
  private final PMGlideImageView rootView;

  /**
   * This is the same instance as rootView, because bind uses the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final PMGlideImageView brandLogo;

  private BrandsSelectionItemBinding(@NonNull PMGlideImageView rootView,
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
  public static BrandsSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on the root. The next step adds
    // it by hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.brands_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsSelectionItemBinding bind(@NonNull View rootView) {
    // bind rejects a null view with a NullPointerException whose message is "rootView", before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMGlideImageView brandLogo = (PMGlideImageView) rootView;

    return new BrandsSelectionItemBinding((PMGlideImageView) rootView, brandLogo);
  }
}
