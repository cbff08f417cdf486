/*
 * Binds the listings_tray_item layout: a ConstraintLayout root and twenty required child views.
 * The children include text views, images, a ListingStatusView, a nested ConstraintLayout and two
 * ConstraintLayout helpers, a Barrier and a Group. inflate creates the layout and passes its root
 * to bind. bind looks up each child by ID in a fixed order and aborts with a NullPointerException
 * naming the first one not found. frameLayout3 is not a child but the root itself, so it and
 * getRoot share one object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.views.ListingStatusView;

public final class ListingsTrayItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores the same object in frameLayout3.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auctionDetailContent;

  @NonNull
  public final TextView auctionDetailLink;

  @NonNull
  public final TextView brand;

  @NonNull
  public final PMGlideImageView covershot;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout deleteContainer;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Set to the root view, not found by ID; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  /**
   * A custom view type; a view with this ID but another class makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final ListingStatusView listingStatusView;

  /**
   * Barrier is a View subclass, so it is found by ID like the other children; it is a
   * ConstraintLayout helper and draws nothing itself.
   */
  @NonNull
  public final Barrier nwtNameBarrier;

  @NonNull
  public final TextView nwtText;

  @NonNull
  public final ImageView onlineIndicator;

  @NonNull
  public final ImageView paymentFailedErrorIcon;

  /**
   * A ConstraintLayout Group: changing its visibility also applies to the views it references in
   * the layout.
   */
  @NonNull
  public final Group paymentFailedGroup;

  @NonNull
  public final TextView paymentFailedUserMessage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView showRequestedDetails;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ListingsTrayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auctionDetailContent, @NonNull TextView auctionDetailLink,
      @NonNull TextView brand, @NonNull PMGlideImageView covershot,
      @NonNull ConstraintLayout deleteContainer, @NonNull View divider,
      @NonNull ConstraintLayout frameLayout3, @NonNull TextView likeCount,
      @NonNull ImageView likeIcon, @NonNull ListingStatusView listingStatusView,
      @NonNull Barrier nwtNameBarrier, @NonNull TextView nwtText, @NonNull ImageView onlineIndicator,
      @NonNull ImageView paymentFailedErrorIcon, @NonNull Group paymentFailedGroup,
      @NonNull TextView paymentFailedUserMessage, @NonNull TextView price,
      @NonNull TextView showRequestedDetails, @NonNull TextView size, @NonNull TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.auctionDetailContent = auctionDetailContent;
    this.auctionDetailLink = auctionDetailLink;
    this.brand = brand;
    this.covershot = covershot;
    this.deleteContainer = deleteContainer;
    this.divider = divider;
    this.frameLayout3 = frameLayout3;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.listingStatusView = listingStatusView;
    this.nwtNameBarrier = nwtNameBarrier;
    this.nwtText = nwtText;
    this.onlineIndicator = onlineIndicator;
    this.paymentFailedErrorIcon = paymentFailedErrorIcon;
    this.paymentFailedGroup = paymentFailedGroup;
    this.paymentFailedUserMessage = paymentFailedUserMessage;
    this.price = price;
    this.showRequestedDetails = showRequestedDetails;
    this.size = size;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingsTrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsTrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; attaching is done below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.listings_tray_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsTrayItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the ID that was not found.
      id = R.id.auction_detail_content;
      // findChildViewById searches the root's descendants, not the root itself; its result is cast
      // to TextView at this assignment.
      TextView auctionDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (auctionDetailContent == null) {
        break missingId;
      }

      id = R.id.auction_detail_link;
      TextView auctionDetailLink = ViewBindings.findChildViewById(rootView, id);
      if (auctionDetailLink == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.covershot;
      PMGlideImageView covershot = ViewBindings.findChildViewById(rootView, id);
      if (covershot == null) {
        break missingId;
      }

      id = R.id.delete_container;
      ConstraintLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself, not a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first six lookups have already run.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.listing_status_view;
      ListingStatusView listingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listingStatusView == null) {
        break missingId;
      }

      id = R.id.nwt_name_barrier;
      // Helpers are found the same way as ordinary children, so a missing Barrier aborts the
      // binding just as a missing TextView would.
      Barrier nwtNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nwtNameBarrier == null) {
        break missingId;
      }

      id = R.id.nwt_text;
      TextView nwtText = ViewBindings.findChildViewById(rootView, id);
      if (nwtText == null) {
        break missingId;
      }

      id = R.id.online_indicator;
      ImageView onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.payment_failed_error_icon;
      ImageView paymentFailedErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedErrorIcon == null) {
        break missingId;
      }

      id = R.id.payment_failed_group;
      // A missing Group also ends the block, even though the views it groups may all be present.
      Group paymentFailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedGroup == null) {
        break missingId;
      }

      id = R.id.payment_failed_user_message;
      TextView paymentFailedUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedUserMessage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.show_requested_details;
      TextView showRequestedDetails = ViewBindings.findChildViewById(rootView, id);
      if (showRequestedDetails == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Built only when all twenty lookups succeed; the root is cast again for rootView, and
      // frameLayout3 receives the same object.
      return new ListingsTrayItemBinding((ConstraintLayout) rootView, auctionDetailContent,
          auctionDetailLink, brand, covershot, deleteContainer, divider, frameLayout3, likeCount,
          likeIcon, listingStatusView, nwtNameBarrier, nwtText, onlineIndicator,
          paymentFailedErrorIcon, paymentFailedGroup, paymentFailedUserMessage, price,
          showRequestedDetails, size, title, userName);
    }
    // getResourceName turns the ID held in id into its package:id/name form, so a missing price
    // gives a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
