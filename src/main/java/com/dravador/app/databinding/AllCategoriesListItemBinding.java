/*
 * Binds a RelativeLayout item whose only tracked child is an included layout, exposed as a nested
 * CategoryListFilterItemBinding instead of a raw view. bind finds the included view by ID, passes
 * it to that class's bind, and stores the resulting binding in allCategoriesListItem.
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

public final class AllCategoriesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CategoryListFilterItemBinding allCategoriesListItem;

  private AllCategoriesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CategoryListFilterItemBinding allCategoriesListItem) {
    this.rootView = rootView;
    this.allCategoriesListItem = allCategoriesListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_categories_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCategoriesListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.all_categories_list_item;
      // Held as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding.
      View allCategoriesListItem = ViewBindings.findChildViewById(rootView, id);
      if (allCategoriesListItem == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null; anything it
      // throws is not caught here and reaches the caller of this bind.
      CategoryListFilterItemBinding binding_allCategoriesListItem = CategoryListFilterItemBinding.bind(allCategoriesListItem);

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new AllCategoriesListItemBinding((RelativeLayout) rootView,
          binding_allCategoriesListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
