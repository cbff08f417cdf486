/*
 * Binds tagged_list_item, a RelativeLayout row showing a cover image, creator text, listing title,
 * original price and price. inflate builds the tree and hands its root to bind, which finds the
 * five child views in a fixed order and throws on the first one missing. The root is exposed
 * twice, through getRoot and through taggedListingItem.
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
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class TaggedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMCovershotGlideImageView covershotView;

  @NonNull
  public final PMTextView createrText;

  @NonNull
  public final PMTextView listingTitleView;

  @NonNull
  public final PMTextView originalPriceView;

  @NonNull
  public final PMTextView priceView;

  @NonNull
  public final RelativeLayout taggedListingItem;

  private TaggedListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMCovershotGlideImageView covershotView, @NonNull PMTextView createrText,
      @NonNull PMTextView listingTitleView, @NonNull PMTextView originalPriceView,
      @NonNull PMTextView priceView, @NonNull RelativeLayout taggedListingItem) {
    this.rootView = rootView;
    this.covershotView = covershotView;
    this.createrText = createrText;
    this.listingTitleView = listingTitleView;
    this.originalPriceView = originalPriceView;
    this.priceView = priceView;
    this.taggedListingItem = taggedListingItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaggedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaggedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root rather than the parent; parent only contributes layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tagged_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaggedListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the exception after a break names the missing view;
    // each lookup sets it just before searching.
    int id;
    missingId: {
      // The checks run in this order. For example, if the cover image and creator text exist but
      // listingTitleView does not, id holds R.id.listingTitleView when the break happens.
      id = R.id.covershotView;
      PMCovershotGlideImageView covershotView = ViewBindings.findChildViewById(rootView, id);
      if (covershotView == null) {
        break missingId;
      }

      id = R.id.creater_text;
      PMTextView createrText = ViewBindings.findChildViewById(rootView, id);
      if (createrText == null) {
        break missingId;
      }

      id = R.id.listingTitleView;
      PMTextView listingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleView == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      PMTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.priceView;
      PMTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // This field is the row root itself, not a looked-up child, so it cannot be missing; the
      // cast fails only if the root is not a RelativeLayout.
      RelativeLayout taggedListingItem = (RelativeLayout) rootView;

      return new TaggedListItemBinding((RelativeLayout) rootView, covershotView, createrText,
          listingTitleView, originalPriceView, priceView, taggedListingItem);
    }
    // Reached only through a break, so id is the id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
