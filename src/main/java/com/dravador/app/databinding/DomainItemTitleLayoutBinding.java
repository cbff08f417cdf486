/*
 * Wraps domain_item_title_layout, whose root is itself a PMTextView with no child views to look
 * up, so binding is just a null check and a cast.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class DomainItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  private DomainItemTitleLayoutBinding(@NonNull PMTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while attaching stays under the
    // attachToParent flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.domain_item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainItemTitleLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would otherwise fail on a null root, so the check is
    // explicit. The cast below throws ClassCastException if the root is not a PMTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DomainItemTitleLayoutBinding((PMTextView) rootView);
  }
}
