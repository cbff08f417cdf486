/*
 * Binds the grid_similar_listing_loading layout, which consists of one PMGlideImageView. bind
 * checks for null, casts the view and uses it as both the root and suggestedItem.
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

public final class GridSimilarListingLoadingBinding implements ViewBinding {
  @NonNull
  private final PMGlideImageView rootView;

  /**
   * Same object that getRoot() returns.
   */
  @NonNull
  public final PMGlideImageView suggestedItem;

  private GridSimilarListingLoadingBinding(@NonNull PMGlideImageView rootView,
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
  public static GridSimilarListingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSimilarListingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; with attachToParent true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.grid_similar_listing_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSimilarListingLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked, so bind accepts any PMGlideImageView, whatever layout it came from.
    PMGlideImageView suggestedItem = (PMGlideImageView) rootView;
    return new GridSimilarListingLoadingBinding((PMGlideImageView) rootView, suggestedItem);
  }
}
