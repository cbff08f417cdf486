/*
 * Binds the grid_similar_listing_image layout, whose whole tree is a single PMGlideImageView. bind
 * needs no id lookups: it checks the view for null, casts it and stores it as both root and
 * suggestedItem.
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

public final class GridSimilarListingImageBinding implements ViewBinding {
  @NonNull
  private final PMGlideImageView rootView;

  /**
   * Same object as the root; there is no child to look up.
   */
  @NonNull
  public final PMGlideImageView suggestedItem;

  private GridSimilarListingImageBinding(@NonNull PMGlideImageView rootView,
      @NonNull PMGlideImageView suggestedItem) {
    this.rootView = rootView;
    this.suggestedItem = suggestedItem;
  }

  @Override
  @NonNull
  public PMGlideImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSimilarListingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSimilarListingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.grid_similar_listing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSimilarListingImageBinding bind(@NonNull View rootView) {
    // An explicit null fails with the message rootView before the cast; a non-null view of another
    // class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PMGlideImageView suggestedItem = (PMGlideImageView) rootView;
    return new GridSimilarListingImageBinding((PMGlideImageView) rootView, suggestedItem);
  }
}
