/*
 * Builds a typed holder for the four child views of the category_list_item layout under its
 * LinearLayout root. Callers either inflate the layout through one of the inflate methods or pass
 * an existing view to bind, and both paths end in bind. bind looks up each view by id and either
 * fills every field through the private constructor or throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class CategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView categoryLabel;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final View divider;

  @NonNull
  public final PMTextView subCategoryLabel;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no field is ever
   * null.
   */
  private CategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView categoryLabel, @NonNull ImageView checkMarkImage,
      @NonNull View divider, @NonNull PMTextView subCategoryLabel) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
    this.checkMarkImage = checkMarkImage;
    this.divider = divider;
    this.subCategoryLabel = subCategoryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root keeps none
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. With attach set to false, the inflater
    // returns the inflated root instead of the parent, and the root is added by hand only when
    // asked.
    View root = inflater.inflate(R.layout.category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed, so only the first
    // missing view is reported. The check order is categoryLabel, checkMarkImage, divider, then
    // subCategoryLabel.
    missingId: {
      id = R.id.categoryLabel;
      PMTextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subCategoryLabel;
      PMTextView subCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryLabel == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new CategoryListItemBinding((LinearLayout) rootView, categoryLabel, checkMarkImage,
          divider, subCategoryLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
