/*
 * Binds one row of the category_list_filter_item layout: inflate builds the row and bind resolves
 * its label and check-mark image by ID, taking the RelativeLayout root itself as
 * categoryListParent. The result exposes that root twice, through getRoot and through
 * categoryListParent, plus the two child views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class CategoryListFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView categoryLabel;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root view it receives.
   */
  @NonNull
  public final RelativeLayout categoryListParent;

  @NonNull
  public final ImageView checkMarkImage;

  private CategoryListFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView categoryLabel, @NonNull RelativeLayout categoryListParent,
      @NonNull ImageView checkMarkImage) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
    this.categoryListParent = categoryListParent;
    this.checkMarkImage = checkMarkImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_list_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryLabel;
      PMTextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      // Taken directly from the root by cast rather than looked up among its descendants, so it
      // cannot be missing and needs no null check; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout categoryListParent = (RelativeLayout) rootView;

      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      return new CategoryListFilterItemBinding((RelativeLayout) rootView, categoryLabel,
          categoryListParent, checkMarkImage);
    }
    // Only categoryLabel or checkMarkImage can be reported here, because the categoryListParent
    // step never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
