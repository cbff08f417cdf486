/*
 * Wraps a layout whose root view is itself the single PMTextView, so no child lookup is needed.
 * bind only checks for null and casts, and both the root field and checkoutInfoLabelLayout end up
 * pointing at the same text view object.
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

public final class AddressSelectionInfoLabelBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView checkoutInfoLabelLayout;

  private AddressSelectionInfoLabelBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView checkoutInfoLabelLayout) {
    this.rootView = rootView;
    this.checkoutInfoLabelLayout = checkoutInfoLabelLayout;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectionInfoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectionInfoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_selection_info_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectionInfoLabelBinding bind(@NonNull View rootView) {
    // This explicit check is needed because Java does not enforce the @NonNull annotation at run
    // time; a null root fails here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a PMTextView causes a ClassCastException here rather than the
    // missing-ID error used by the other bindings.
    PMTextView checkoutInfoLabelLayout = (PMTextView) rootView;

    return new AddressSelectionInfoLabelBinding((PMTextView) rootView, checkoutInfoLabelLayout);
  }
}
