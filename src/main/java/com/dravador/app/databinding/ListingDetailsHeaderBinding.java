/*
 * Holds typed references to every view in the listing_details_header layout, so callers can set
 * text, images and visibility without repeated id lookups. inflate builds the layout and hands its
 * root to bind, which resolves each child id in turn. bind either returns a fully populated
 * binding or throws, naming the first id it could not find. All fields are assigned once in the
 * private constructor and never change, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView listingDetailsHeaderAttribution;

  @NonNull
  public final PMAvataarGlideImageView listingDetailsHeaderAvatar;

  @NonNull
  public final ImageView listingDetailsHeaderComment;

  @NonNull
  public final PMTextView listingDetailsHeaderCommentsCount;

  /**
   * This is not a child view: bind assigns the root itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout listingDetailsHeaderContainer;

  @NonNull
  public final LinearLayout listingDetailsHeaderInfoContainer;

  @NonNull
  public final ImageView listingDetailsHeaderLike;

  @NonNull
  public final PMTextView listingDetailsHeaderLikeCount;

  @NonNull
  public final LinearLayout listingDetailsHeaderPriceDrop;

  @NonNull
  public final ImageView listingDetailsHeaderPriceDropIcon;

  @NonNull
  public final PMTextView listingDetailsHeaderPriceDropText;

  @NonNull
  public final ImageView listingDetailsHeaderPromoLeftIcon;

  @NonNull
  public final ImageView listingDetailsHeaderPromoRightIcon;

  @NonNull
  public final PMTextView listingDetailsHeaderPromoText;

  @NonNull
  public final PMTextView listingDetailsHeaderUserName;

  @NonNull
  public final RelativeLayout listingDetailsPromoBanner;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is ever
   * null.
   */
  private ListingDetailsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView listingDetailsHeaderAttribution,
      @NonNull PMAvataarGlideImageView listingDetailsHeaderAvatar,
      @NonNull ImageView listingDetailsHeaderComment,
      @NonNull PMTextView listingDetailsHeaderCommentsCount,
      @NonNull RelativeLayout listingDetailsHeaderContainer,
      @NonNull LinearLayout listingDetailsHeaderInfoContainer,
      @NonNull ImageView listingDetailsHeaderLike,
      @NonNull PMTextView listingDetailsHeaderLikeCount,
      @NonNull LinearLayout listingDetailsHeaderPriceDrop,
      @NonNull ImageView listingDetailsHeaderPriceDropIcon,
      @NonNull PMTextView listingDetailsHeaderPriceDropText,
      @NonNull ImageView listingDetailsHeaderPromoLeftIcon,
      @NonNull ImageView listingDetailsHeaderPromoRightIcon,
      @NonNull PMTextView listingDetailsHeaderPromoText,
      @NonNull PMTextView listingDetailsHeaderUserName,
      @NonNull RelativeLayout listingDetailsPromoBanner) {
    this.rootView = rootView;
    this.listingDetailsHeaderAttribution = listingDetailsHeaderAttribution;
    this.listingDetailsHeaderAvatar = listingDetailsHeaderAvatar;
    this.listingDetailsHeaderComment = listingDetailsHeaderComment;
    this.listingDetailsHeaderCommentsCount = listingDetailsHeaderCommentsCount;
    this.listingDetailsHeaderContainer = listingDetailsHeaderContainer;
    this.listingDetailsHeaderInfoContainer = listingDetailsHeaderInfoContainer;
    this.listingDetailsHeaderLike = listingDetailsHeaderLike;
    this.listingDetailsHeaderLikeCount = listingDetailsHeaderLikeCount;
    this.listingDetailsHeaderPriceDrop = listingDetailsHeaderPriceDrop;
    this.listingDetailsHeaderPriceDropIcon = listingDetailsHeaderPriceDropIcon;
    this.listingDetailsHeaderPriceDropText = listingDetailsHeaderPriceDropText;
    this.listingDetailsHeaderPromoLeftIcon = listingDetailsHeaderPromoLeftIcon;
    this.listingDetailsHeaderPromoRightIcon = listingDetailsHeaderPromoRightIcon;
    this.listingDetailsHeaderPromoText = listingDetailsHeaderPromoText;
    this.listingDetailsHeaderUserName = listingDetailsHeaderUserName;
    this.listingDetailsPromoBanner = listingDetailsPromoBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListingDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent and still return
    // the inflated root, not parent. This keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.listing_details_header, parent, false);
    if (attachToParent) {
      // This is the only use of parent, so parent may be null only when attachToParent is false;
      // otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.listing_details_header_attribution;
      // findChildViewById searches below rootView. Its generic result is cast to PMTextView on
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // reaching the missing-id path.
      PMTextView listingDetailsHeaderAttribution = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderAttribution == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // the sequence is reported.
      id = R.id.listing_details_header_avatar;
      PMAvataarGlideImageView listingDetailsHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.listing_details_header_comment;
      ImageView listingDetailsHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderComment == null) {
        break missingId;
      }

      id = R.id.listing_details_header_comments_count;
      PMTextView listingDetailsHeaderCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderCommentsCount == null) {
        break missingId;
      }

      // The container is taken from the root by cast, not by lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, even when all earlier lookups succeeded.
      RelativeLayout listingDetailsHeaderContainer = (RelativeLayout) rootView;

      id = R.id.listing_details_header_info_container;
      LinearLayout listingDetailsHeaderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderInfoContainer == null) {
        break missingId;
      }

      id = R.id.listing_details_header_like;
      ImageView listingDetailsHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderLike == null) {
        break missingId;
      }

      id = R.id.listing_details_header_like_count;
      PMTextView listingDetailsHeaderLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderLikeCount == null) {
        break missingId;
      }

      id = R.id.listing_details_header_price_drop;
      LinearLayout listingDetailsHeaderPriceDrop = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderPriceDrop == null) {
        break missingId;
      }

      id = R.id.listing_details_header_price_drop_icon;
      ImageView listingDetailsHeaderPriceDropIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderPriceDropIcon == null) {
        break missingId;
      }

      id = R.id.listing_details_header_price_drop_text;
      PMTextView listingDetailsHeaderPriceDropText = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderPriceDropText == null) {
        break missingId;
      }

      id = R.id.listing_details_header_promo_left_icon;
      ImageView listingDetailsHeaderPromoLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderPromoLeftIcon == null) {
        break missingId;
      }

      id = R.id.listing_details_header_promo_right_icon;
      ImageView listingDetailsHeaderPromoRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderPromoRightIcon == null) {
        break missingId;
      }

      id = R.id.listing_details_header_promo_text;
      PMTextView listingDetailsHeaderPromoText = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderPromoText == null) {
        break missingId;
      }

      id = R.id.listing_details_header_user_name;
      PMTextView listingDetailsHeaderUserName = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsHeaderUserName == null) {
        break missingId;
      }

      id = R.id.listing_details_promo_banner;
      RelativeLayout listingDetailsPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsPromoBanner == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, which is what makes all the
      // constructor's NonNull parameters hold.
      return new ListingDetailsHeaderBinding((RelativeLayout) rootView,
          listingDetailsHeaderAttribution, listingDetailsHeaderAvatar,
          listingDetailsHeaderComment, listingDetailsHeaderCommentsCount,
          listingDetailsHeaderContainer, listingDetailsHeaderInfoContainer,
          listingDetailsHeaderLike, listingDetailsHeaderLikeCount, listingDetailsHeaderPriceDrop,
          listingDetailsHeaderPriceDropIcon, listingDetailsHeaderPriceDropText,
          listingDetailsHeaderPromoLeftIcon, listingDetailsHeaderPromoRightIcon,
          listingDetailsHeaderPromoText, listingDetailsHeaderUserName, listingDetailsPromoBanner);
    }
    // Runs only after a break. For example, if listing_details_header_like is missing, the five
    // lookups before it pass and id holds R.id.listing_details_header_like. getResourceName then
    // turns that id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer, so the failing view can be found
    // in the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
