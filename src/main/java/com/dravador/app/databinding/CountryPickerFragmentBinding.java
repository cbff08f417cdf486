/*
 * Wraps the country picker layout, whose root view is itself the list, in a typed binding. Either
 * inflate overload calls bind, which casts the root and stores it as both the root and the list
 * field.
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

public final class CountryPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView countryListRecyclerView;

  private CountryPickerFragmentBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView countryListRecyclerView) {
    this.rootView = rootView;
    this.countryListRecyclerView = countryListRecyclerView;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CountryPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_picker_fragment, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root must itself be a PMRecyclerView, or this cast throws
    // ClassCastException.
    PMRecyclerView countryListRecyclerView = (PMRecyclerView) rootView;

    return new CountryPickerFragmentBinding((PMRecyclerView) rootView, countryListRecyclerView);
  }
}
