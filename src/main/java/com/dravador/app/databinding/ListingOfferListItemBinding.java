/*
 * Wraps an inflated offer list item layout so callers reach its six child views through typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up each
 * view by id in a fixed order. It then either builds the binding or throws an exception naming the
 * first id it could not find. The root view is kept private and exposed only through getRoot.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class ListingOfferListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView offerItemArrow;

  @NonNull
  public final PMTextView offerItemDesc;

  @NonNull
  public final PMTextView offerItemExpire;

  @NonNull
  public final PMGlideImageView offerItemImage;

  @NonNull
  public final PMTextView offerItemTitle;

  @NonNull
  public final PMTextView offerItemValue;

  /**
   * Private, so instances come only from bind, which has already checked that every child view was
   * found.
   */
  private ListingOfferListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView offerItemArrow, @NonNull PMTextView offerItemDesc,
      @NonNull PMTextView offerItemExpire, @NonNull PMGlideImageView offerItemImage,
      @NonNull PMTextView offerItemTitle, @NonNull PMTextView offerItemValue) {
    this.rootView = rootView;
    this.offerItemArrow = offerItemArrow;
    this.offerItemDesc = offerItemDesc;
    this.offerItemExpire = offerItemExpire;
    this.offerItemImage = offerItemImage;
    this.offerItemTitle = offerItemTitle;
    this.offerItemValue = offerItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingOfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent supply layout params; any attachment is done by the addView below.
    View root = inflater.inflate(R.layout.listing_offer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingOfferListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id still holds the id that failed; for
    // example, if the arrow is found but offer_item_desc is not, id equals R.id.offer_item_desc
    // when the block exits.
    missingId: {
      id = R.id.offer_item_arrow;
      ImageView offerItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (offerItemArrow == null) {
        break missingId;
      }

      id = R.id.offer_item_desc;
      PMTextView offerItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerItemDesc == null) {
        break missingId;
      }

      id = R.id.offer_item_expire;
      PMTextView offerItemExpire = ViewBindings.findChildViewById(rootView, id);
      if (offerItemExpire == null) {
        break missingId;
      }

      id = R.id.offer_item_image;
      PMGlideImageView offerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (offerItemImage == null) {
        break missingId;
      }

      id = R.id.offer_item_title;
      PMTextView offerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerItemTitle == null) {
        break missingId;
      }

      id = R.id.offer_item_value;
      PMTextView offerItemValue = ViewBindings.findChildViewById(rootView, id);
      if (offerItemValue == null) {
        break missingId;
      }

      return new ListingOfferListItemBinding((RelativeLayout) rootView, offerItemArrow,
          offerItemDesc, offerItemExpire, offerItemImage, offerItemTitle, offerItemValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
