/*
 * Holds typed references to the views of the offer details item summary layout: a RelativeLayout
 * root with price, user label, size and title texts, a divider and an image. Both inflate
 * overloads build the view tree from R.layout.offerdetails_item_summary and pass it to bind. bind
 * looks up each required child by ID and either returns a binding with every field filled or
 * throws, so a caller never receives a binding with a null field.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class OfferdetailsItemSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView itemPrice;

  @NonNull
  public final View itemSummaryDivider;

  @NonNull
  public final PMTextView itemUserLabel;

  @NonNull
  public final PMGlideImageView offerItemImageview;

  @NonNull
  public final PMTextView offerItemTitleText;

  @NonNull
  public final PMTextView sizeLabel;

  private OfferdetailsItemSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView itemPrice, @NonNull View itemSummaryDivider,
      @NonNull PMTextView itemUserLabel, @NonNull PMGlideImageView offerItemImageview,
      @NonNull PMTextView offerItemTitleText, @NonNull PMTextView sizeLabel) {
    this.rootView = rootView;
    this.itemPrice = itemPrice;
    this.itemSummaryDivider = itemSummaryDivider;
    this.itemUserLabel = itemUserLabel;
    this.offerItemImageview = offerItemImageview;
    this.offerItemTitleText = offerItemTitleText;
    this.sizeLabel = sizeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferdetailsItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferdetailsItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters and
    // attaching is done by the explicit addView below. When attachToParent is true the parent must
    // be non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.offerdetails_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferdetailsItemSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in a fixed order, and id is updated before each lookup, so after a failed
    // lookup id still names the first absent view. For example, if item_price is found but
    // item_summary_divider is not, the error names item_summary_divider and the later IDs are
    // never checked.
    missingId: {
      id = R.id.item_price;
      PMTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_summary_divider;
      View itemSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryDivider == null) {
        break missingId;
      }

      id = R.id.item_user_label;
      PMTextView itemUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLabel == null) {
        break missingId;
      }

      id = R.id.offer_item_imageview;
      PMGlideImageView offerItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (offerItemImageview == null) {
        break missingId;
      }

      id = R.id.offer_item_title_text;
      PMTextView offerItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (offerItemTitleText == null) {
        break missingId;
      }

      id = R.id.size_label;
      PMTextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails with a
      // ClassCastException even when every child is present.
      return new OfferdetailsItemSummaryBinding((RelativeLayout) rootView, itemPrice,
          itemSummaryDivider, itemUserLabel, offerItemImageview, offerItemTitleText, sizeLabel);
    }
    // This is reached only through a break. The numeric ID is turned into its resource name so the
    // exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
