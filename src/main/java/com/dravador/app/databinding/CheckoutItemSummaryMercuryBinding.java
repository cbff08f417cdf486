/*
 * Binds the checkout_item_summary_mercury layout into typed fields: a RelativeLayout root holding
 * a listing image, an info layout and two text views. inflate creates the layout and passes its
 * root to bind. bind looks up the four children in order and either returns a binding holding all
 * of them or throws, naming the first absent id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class CheckoutItemSummaryMercuryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMGlideImageView listingImage;

  @NonNull
  public final LinearLayout listingInfoLayout;

  @NonNull
  public final PMTextView listingSize;

  @NonNull
  public final PMTextView listingTitle;

  /**
   * Only bind calls this, after all four views were found, so every field is non-null.
   */
  private CheckoutItemSummaryMercuryBinding(@NonNull RelativeLayout rootView,
      @NonNull PMGlideImageView listingImage, @NonNull LinearLayout listingInfoLayout,
      @NonNull PMTextView listingSize, @NonNull PMTextView listingTitle) {
    this.rootView = rootView;
    this.listingImage = listingImage;
    this.listingInfoLayout = listingInfoLayout;
    this.listingSize = listingSize;
    this.listingTitle = listingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemSummaryMercuryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutItemSummaryMercuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true
    // it is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.checkout_item_summary_mercury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemSummaryMercuryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, skipping the lookups after
    // it.
    missingId: {
      id = R.id.listing_image;
      PMGlideImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.listingInfoLayout;
      LinearLayout listingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingInfoLayout == null) {
        break missingId;
      }

      id = R.id.listing_size;
      PMTextView listingSize = ViewBindings.findChildViewById(rootView, id);
      if (listingSize == null) {
        break missingId;
      }

      id = R.id.listing_title;
      PMTextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new CheckoutItemSummaryMercuryBinding((RelativeLayout) rootView, listingImage,
          listingInfoLayout, listingSize, listingTitle);
    }
    // id names the check that broke out, e.g. R.id.listing_size when the image and info layout
    // were found but the size text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
