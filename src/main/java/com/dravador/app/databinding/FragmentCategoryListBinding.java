/*
 * Binds a layout whose root view is itself the category list, so the one exposed field and the
 * root are the same object and no child lookup is needed.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView categoryList;

  private FragmentCategoryListBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment follow the same steps as other bindings: never attached by the
    // inflater, added to the parent only on request.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Without a child search, nothing else would reject a null root, so the null check fails early
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view serves as both root and categoryList; the cast throws ClassCastException if
    // the layout's root is not a PMRecyclerView.
    PMRecyclerView categoryList = (PMRecyclerView) rootView;

    return new FragmentCategoryListBinding((PMRecyclerView) rootView, categoryList);
  }
}
