/*
 * Inflates or attaches the listing_active_offers_fragment layout and keeps typed references to the
 * views a screen needs to fill in for one listing. Both inflate overloads end in bind. bind looks
 * up every required view under the root once, then either builds an instance or throws with the
 * resource name of the first id it could not resolve. Callers hold the instance and read its final
 * fields instead of searching the tree again, and getRoot returns the LinearLayout that the
 * lookups searched beneath.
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
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

/**
 * A view binding class for the listing_active_offers_fragment.xml layout.
 */
public final class ListingActiveOffersFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to LinearLayout, so a layout whose root is any
   * other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  // The header layout of the fragment
  @NonNull
  public final RelativeLayout headerLayout;

  // The recycler view for the list of offers
  @NonNull
  public final PMRecyclerView listingActiveOffersRv;

  // The listing status
  @NonNull
  public final PMTextView listingStatus;

  // The image view for the listing
  @NonNull
  public final PMCovershotGlideImageView listingSummaryImage;

  // The price view for the listing
  @NonNull
  public final PMTextView listingSummaryPrice;

  // The title view for the listing
  @NonNull
  public final PMTextView listingSummaryTitle;

  /**
   * Declared as a PMTextView. If the separator id resolves to a view of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PMTextView separator;

  /**
   * Private, so instances come only from bind, after it has checked that none of these arguments
   * is null.
   */
  private ListingActiveOffersFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull PMRecyclerView listingActiveOffersRv,
      @NonNull PMTextView listingStatus,
      @NonNull PMCovershotGlideImageView listingSummaryImage,
      @NonNull PMTextView listingSummaryPrice, @NonNull PMTextView listingSummaryTitle,
      @NonNull PMTextView separator) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listingActiveOffersRv = listingActiveOffersRv;
    this.listingStatus = listingStatus;
    this.listingSummaryImage = listingSummaryImage;
    this.listingSummaryPrice = listingSummaryPrice;
    this.listingSummaryTitle = listingSummaryTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingActiveOffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingActiveOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. When attach is true, LayoutInflater returns the parent
    // rather than the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.listing_active_offers_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout. With attachToParent true and a null
      // parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingActiveOffersFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below only when a view is absent. If several views are absent, the order of these
    // lookups decides which id is reported.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The null checks that follow rely on that.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listing_active_offers_rv;
      PMRecyclerView listingActiveOffersRv = ViewBindings.findChildViewById(rootView, id);
      if (listingActiveOffersRv == null) {
        break missingId;
      }

      id = R.id.listing_status;
      PMTextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.listing_summary_image;
      PMCovershotGlideImageView listingSummaryImage = ViewBindings.findChildViewById(rootView, id);
      if (listingSummaryImage == null) {
        break missingId;
      }

      id = R.id.listing_summary_price;
      PMTextView listingSummaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingSummaryPrice == null) {
        break missingId;
      }

      id = R.id.listing_summary_title;
      PMTextView listingSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingSummaryTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      PMTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Four of them are PMTextViews,
      // so swapping two of those would still compile but would wire the wrong views to the fields.
      return new ListingActiveOffersFragmentBinding((LinearLayout) rootView, headerLayout,
          listingActiveOffersRv, listingStatus, listingSummaryImage, listingSummaryPrice,
          listingSummaryTitle, separator);
    }
    // Converts the int id left by the failed lookup into its package:type/entry resource name,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
