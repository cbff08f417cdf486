/*
 * Wraps the brands_retry_item layout, whose root is a TextView, so the binding holds one view
 * under two names. inflate builds the view and always hands it to bind, and bind also accepts a
 * view inflated elsewhere.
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

public final class BrandsRetryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This field refers to the same object as rootView and getRoot, since bind passes one cast view
   * twice.
   */
  @NonNull
  public final TextView brandsRetry;

  private BrandsRetryItemBinding(@NonNull TextView rootView, @NonNull TextView brandsRetry) {
    this.rootView = rootView;
    this.brandsRetry = brandsRetry;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsRetryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsRetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the parent must
    // not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.brands_retry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsRetryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, and the root itself is cast, so a root of another type throws
    // ClassCastException.
    TextView brandsRetry = (TextView) rootView;

    return new BrandsRetryItemBinding((TextView) rootView, brandsRetry);
  }
}
