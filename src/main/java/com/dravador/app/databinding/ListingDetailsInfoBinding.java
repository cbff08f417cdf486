/*
 * Gives typed access to the listing_details_info layout. The inflate overloads build the tree and
 * bind looks up sixteen descendants of the RelativeLayout root in a fixed order, then stores them
 * in final fields. The root itself also serves as the container field. One child,
 * listing_details_info_section, is not stored as a plain view: it is wrapped by
 * ListingDetailsInfoCategorySizeColorBinding.bind, so that binding's own checks run inside this
 * bind call. Any required view that cannot be found ends binding with a NullPointerException
 * naming its resource id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMFlowLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.SearchFilterTextView;

public final class ListingDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final PMTextView listingAffirmPromoMessage;

  @NonNull
  public final SearchFilterTextView listingDetailsInfoBrand;

  /**
   * Set from the same cast as rootView in bind, so this field and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout listingDetailsInfoContainer;

  @NonNull
  public final PMTextView listingDetailsInfoDescription;

  @NonNull
  public final SearchFilterTextView listingDetailsInfoNwt;

  @NonNull
  public final PMTextView listingDetailsInfoOriginalPrice;

  @NonNull
  public final PMTextView listingDetailsInfoPrice;

  /**
   * A nested binding rather than a view; the section's own root view is reached through
   * listingDetailsInfoSection.getRoot().
   */
  @NonNull
  public final ListingDetailsInfoCategorySizeColorBinding listingDetailsInfoSection;

  @NonNull
  public final PMTextView listingDetailsInfoSeparator1;

  @NonNull
  public final PMTextView listingDetailsInfoSeparator2;

  @NonNull
  public final SearchFilterTextView listingDetailsInfoSize;

  @NonNull
  public final PMFlowLayout listingDetailsInfoSubtitle;

  @NonNull
  public final PMTextView listingDetailsInfoTitle;

  @NonNull
  public final LinearLayout listingInfoMessagesContainer;

  @NonNull
  public final ImageView poshPassIcon;

  @NonNull
  public final LinearLayout rightContentContainer;

  private ListingDetailsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalInfo, @NonNull PMTextView listingAffirmPromoMessage,
      @NonNull SearchFilterTextView listingDetailsInfoBrand,
      @NonNull RelativeLayout listingDetailsInfoContainer,
      @NonNull PMTextView listingDetailsInfoDescription,
      @NonNull SearchFilterTextView listingDetailsInfoNwt,
      @NonNull PMTextView listingDetailsInfoOriginalPrice,
      @NonNull PMTextView listingDetailsInfoPrice,
      @NonNull ListingDetailsInfoCategorySizeColorBinding listingDetailsInfoSection,
      @NonNull PMTextView listingDetailsInfoSeparator1,
      @NonNull PMTextView listingDetailsInfoSeparator2,
      @NonNull SearchFilterTextView listingDetailsInfoSize,
      @NonNull PMFlowLayout listingDetailsInfoSubtitle, @NonNull PMTextView listingDetailsInfoTitle,
      @NonNull LinearLayout listingInfoMessagesContainer, @NonNull ImageView poshPassIcon,
      @NonNull LinearLayout rightContentContainer) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.listingAffirmPromoMessage = listingAffirmPromoMessage;
    this.listingDetailsInfoBrand = listingDetailsInfoBrand;
    this.listingDetailsInfoContainer = listingDetailsInfoContainer;
    this.listingDetailsInfoDescription = listingDetailsInfoDescription;
    this.listingDetailsInfoNwt = listingDetailsInfoNwt;
    this.listingDetailsInfoOriginalPrice = listingDetailsInfoOriginalPrice;
    this.listingDetailsInfoPrice = listingDetailsInfoPrice;
    this.listingDetailsInfoSection = listingDetailsInfoSection;
    this.listingDetailsInfoSeparator1 = listingDetailsInfoSeparator1;
    this.listingDetailsInfoSeparator2 = listingDetailsInfoSeparator2;
    this.listingDetailsInfoSize = listingDetailsInfoSize;
    this.listingDetailsInfoSubtitle = listingDetailsInfoSubtitle;
    this.listingDetailsInfoTitle = listingDetailsInfoTitle;
    this.listingInfoMessagesContainer = listingInfoMessagesContainer;
    this.poshPassIcon = poshPassIcon;
    this.rightContentContainer = rightContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params here; whether the view is added
    // depends on attachToParent below.
    View root = inflater.inflate(R.layout.listing_details_info, parent, false);
    // A null parent with attachToParent set to true fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first miss, so when several views are absent only the earliest one in
      // this sequence is reported; reordering these blocks changes which id appears in the error.
      id = R.id.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.listing_affirm_promo_message;
      PMTextView listingAffirmPromoMessage = ViewBindings.findChildViewById(rootView, id);
      if (listingAffirmPromoMessage == null) {
        break missingId;
      }

      id = R.id.listing_details_info_brand;
      SearchFilterTextView listingDetailsInfoBrand = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoBrand == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup; if the root is not a RelativeLayout, this cast
      // throws ClassCastException before any later child is checked.
      RelativeLayout listingDetailsInfoContainer = (RelativeLayout) rootView;

      id = R.id.listing_details_info_description;
      PMTextView listingDetailsInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoDescription == null) {
        break missingId;
      }

      id = R.id.listing_details_info_nwt;
      SearchFilterTextView listingDetailsInfoNwt = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoNwt == null) {
        break missingId;
      }

      id = R.id.listing_details_info_original_price;
      PMTextView listingDetailsInfoOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoOriginalPrice == null) {
        break missingId;
      }

      id = R.id.listing_details_info_price;
      PMTextView listingDetailsInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoPrice == null) {
        break missingId;
      }

      id = R.id.listing_details_info_section;
      // Fetched as a plain View first, so a missing include is reported under its own id before
      // the nested bind runs.
      View listingDetailsInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoSection == null) {
        break missingId;
      }
      // The nested bind checks its own eight children and casts this view to LinearLayout. Its
      // NullPointerException, which names the inner id, or its ClassCastException passes straight
      // out of this method, and the views found so far are discarded.
      ListingDetailsInfoCategorySizeColorBinding binding_listingDetailsInfoSection = ListingDetailsInfoCategorySizeColorBinding.bind(listingDetailsInfoSection);

      id = R.id.listing_details_info_separator1;
      PMTextView listingDetailsInfoSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoSeparator1 == null) {
        break missingId;
      }

      id = R.id.listing_details_info_separator2;
      PMTextView listingDetailsInfoSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoSeparator2 == null) {
        break missingId;
      }

      id = R.id.listing_details_info_size;
      SearchFilterTextView listingDetailsInfoSize = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoSize == null) {
        break missingId;
      }

      id = R.id.listing_details_info_subtitle;
      PMFlowLayout listingDetailsInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.listing_details_info_title;
      PMTextView listingDetailsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoTitle == null) {
        break missingId;
      }

      id = R.id.listing_info_messages_container;
      LinearLayout listingInfoMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingInfoMessagesContainer == null) {
        break missingId;
      }

      id = R.id.posh_pass_icon;
      ImageView poshPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (poshPassIcon == null) {
        break missingId;
      }

      // This is the last lookup, so its id is the one reported only when every view before it was
      // present.
      id = R.id.right_content_container;
      LinearLayout rightContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContentContainer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so each argument here is non-null.
      return new ListingDetailsInfoBinding((RelativeLayout) rootView, additionalInfo,
          listingAffirmPromoMessage, listingDetailsInfoBrand, listingDetailsInfoContainer,
          listingDetailsInfoDescription, listingDetailsInfoNwt, listingDetailsInfoOriginalPrice,
          listingDetailsInfoPrice, binding_listingDetailsInfoSection, listingDetailsInfoSeparator1,
          listingDetailsInfoSeparator2, listingDetailsInfoSize, listingDetailsInfoSubtitle,
          listingDetailsInfoTitle, listingInfoMessagesContainer, poshPassIcon,
          rightContentContainer);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName expands it
    // to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
