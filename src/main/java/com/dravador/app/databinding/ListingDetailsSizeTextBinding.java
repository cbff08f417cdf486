/*
 * Binds a layout whose only view is a PMTextView size label. bind performs no lookups and exposes
 * that root both through getRoot and as listingDetailsSizeLabel.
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

public final class ListingDetailsSizeTextBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView listingDetailsSizeLabel;

  private ListingDetailsSizeTextBinding(@NonNull PMTextView rootView,
      @NonNull PMTextView listingDetailsSizeLabel) {
    this.rootView = rootView;
    this.listingDetailsSizeLabel = listingDetailsSizeLabel;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsSizeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsSizeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the label itself is returned; when attachToParent is true it
    // is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_details_size_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsSizeTextBinding bind(@NonNull View rootView) {
    // Explicit check because a cast of null would pass and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; throws ClassCastException if the root is not a PMTextView.
    PMTextView listingDetailsSizeLabel = (PMTextView) rootView;

    return new ListingDetailsSizeTextBinding((PMTextView) rootView, listingDetailsSizeLabel);
  }
}
