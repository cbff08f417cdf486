/*
 * Binds a layout made of a single SearchFilterTextView. bind looks up nothing and exposes that
 * root both through getRoot and as listingDetailsInfoStyleTagButton, so the two return the same
 * view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.SearchFilterTextView;

public final class ListingDetailsStyleTagButtonBinding implements ViewBinding {
  @NonNull
  private final SearchFilterTextView rootView;

  @NonNull
  public final SearchFilterTextView listingDetailsInfoStyleTagButton;

  private ListingDetailsStyleTagButtonBinding(@NonNull SearchFilterTextView rootView,
      @NonNull SearchFilterTextView listingDetailsInfoStyleTagButton) {
    this.rootView = rootView;
    this.listingDetailsInfoStyleTagButton = listingDetailsInfoStyleTagButton;
  }

  @Override
  @NonNull
  public SearchFilterTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsStyleTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsStyleTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new view is returned rather than the parent; it is then
    // added manually, which fails on a null parent.
    View root = inflater.inflate(R.layout.listing_details_style_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsStyleTagButtonBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup follows; a null root would otherwise pass the cast and
    // yield null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as the root; a root of another class throws ClassCastException.
    SearchFilterTextView listingDetailsInfoStyleTagButton = (SearchFilterTextView) rootView;

    return new ListingDetailsStyleTagButtonBinding((SearchFilterTextView) rootView,
        listingDetailsInfoStyleTagButton);
  }
}
