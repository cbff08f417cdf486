/*
 * Binds the department_list_item layout, whose RelativeLayout root contains one child that is
 * wrapped in its own CategoryListFilterItemBinding. bind finds that child by ID, builds the nested
 * binding from it, and exposes it as departmentListItem, so callers reach the inner views through
 * that nested object.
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

public final class DepartmentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CategoryListFilterItemBinding departmentListItem;

  private DepartmentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CategoryListFilterItemBinding departmentListItem) {
    this.rootView = rootView;
    this.departmentListItem = departmentListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.department_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.department_list_item;
      // The child is fetched as a plain View because it is the root of the nested binding, not a
      // field type of its own.
      View departmentListItem = ViewBindings.findChildViewById(rootView, id);
      if (departmentListItem == null) {
        break missingId;
      }
      // Builds the nested binding from the child. Any exception from that bind leaves this method
      // directly, without reaching the missing-ID message below.
      CategoryListFilterItemBinding binding_departmentListItem = CategoryListFilterItemBinding.bind(departmentListItem);

      // The root is cast to RelativeLayout only after the nested binding has been built.
      return new DepartmentListItemBinding((RelativeLayout) rootView, binding_departmentListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
