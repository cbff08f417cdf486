/*
 * Binds the sub_category_list_item layout, a RelativeLayout root holding one nested block that is
 * itself wrapped by CategoryListFilterItemBinding. Instead of keeping the raw child view, bind
 * hands it to that binding's bind and stores the result, so callers reach the nested views through
 * subCategoryListItem.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SubCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CategoryListFilterItemBinding subCategoryListItem;

  private SubCategoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CategoryListFilterItemBinding subCategoryListItem) {
    this.rootView = rootView;
    this.subCategoryListItem = subCategoryListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.sub_category_list_item;
      // Found as a plain View because only its presence is checked here; typing its contents is
      // left to the nested binding.
      View subCategoryListItem = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryListItem == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method without reaching the
      // missingId handling below.
      CategoryListFilterItemBinding binding_subCategoryListItem = CategoryListFilterItemBinding.bind(subCategoryListItem);

      // The root cast runs last, after the nested binding has been built.
      return new SubCategoryListItemBinding((RelativeLayout) rootView, binding_subCategoryListItem
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
