/*
 * Binds the category_list_item_v1 layout, whose RelativeLayout root holds one nested item layout.
 * bind finds that nested view by id and passes it to CategoryListFilterItemBinding.bind, so the
 * nested layout's own required-view checks run too. The result exposes the nested binding, not the
 * raw view.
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

public final class CategoryListItemV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CategoryListFilterItemBinding categoryListItem;

  private CategoryListItemV1Binding(@NonNull RelativeLayout rootView,
      @NonNull CategoryListFilterItemBinding categoryListItem) {
    this.rootView = rootView;
    this.categoryListItem = categoryListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root rather than the parent because attach is false. The
    // root is added to the parent here only on request.
    View root = inflater.inflate(R.layout.category_list_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListItemV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.category_list_item;
      View categoryListItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryListItem == null) {
        break missingId;
      }
      // If a child inside the nested layout is missing, this call throws with that child's id, not
      // with category_list_item.
      CategoryListFilterItemBinding binding_categoryListItem = CategoryListFilterItemBinding.bind(categoryListItem);

      return new CategoryListItemV1Binding((RelativeLayout) rootView, binding_categoryListItem);
    }
    // This line is reached only when no view with id category_list_item exists under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
