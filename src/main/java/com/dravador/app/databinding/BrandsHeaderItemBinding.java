/*
 * Wraps the brands_header_item layout, whose root is itself a TextView, so the binding holds a
 * single view. Callers either inflate the layout through inflate, which always ends in bind, or
 * hand an existing view straight to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class BrandsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast view as both constructor
   * arguments.
   */
  @NonNull
  public final TextView brandsHeaderItem;

  private BrandsHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView brandsHeaderItem) {
    this.rootView = rootView;
    this.brandsHeaderItem = brandsHeaderItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while attaching is left
    // to the next step. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.brands_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView brandsHeaderItem = (TextView) rootView;

    return new BrandsHeaderItemBinding((TextView) rootView, brandsHeaderItem);
  }
}
