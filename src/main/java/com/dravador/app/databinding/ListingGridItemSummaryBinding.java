/*
 * Binds a grid-item layout's views to typed fields, so callers can use them without their own
 * findViewById calls. The path is inflate, which adds the layout's views to a given parent, then
 * bind, which looks up each required view by its ID under a root. If every view is found, bind
 * passes them all to the private constructor, so a returned binding never holds a null field. If
 * any view is missing, no binding is built and a NullPointerException names the first missing ID
 * in lookup order.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.views.ListingStatusView;

/**
 * Each instance holds references to one inflated view tree, fixed at construction; a kept binding
 * also keeps that tree reachable.
 */
public final class ListingGridItemSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate, this is the parent that was passed
   * in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field below is final and filled only by bind after a non-null lookup. Each
   * field's declared type must match the class of the view with that ID, or bind fails with a cast
   * error rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ImageView addToBundleButton;

  /**
   * Typed as plain View, like border, divider and the overlays, so callers get only base View
   * methods unless they cast.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout bulkActionProcessingContent;

  @NonNull
  public final View bulkActionProcessingOverlay;

  @NonNull
  public final PMCovershotGlideImageView covershotView;

  @NonNull
  public final View disabledSelectionOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconCheckMark;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final PMTextView likesView;

  @NonNull
  public final ConstraintLayout listingCreatorContainer;

  @NonNull
  public final TextView listingCreatorView;

  @NonNull
  public final RelativeLayout listingHighlightsOverlay;

  @NonNull
  public final FrameLayout listingImageContainer;

  @NonNull
  public final ListingStatusView listingStatusView;

  @NonNull
  public final PMTextView listingTitleView;

  @NonNull
  public final ImageView listingVideoIcon;

  @NonNull
  public final TextView netEarnings;

  @NonNull
  public final TextView netEarningsValue;

  @NonNull
  public final TextView newPriceOffer;

  @NonNull
  public final PMTextView nwtTextView;

  @NonNull
  public final ImageView onlineIndicator;

  @NonNull
  public final PMTextView originalPriceView;

  @NonNull
  public final ImageView poshPassIcon;

  @NonNull
  public final RelativeLayout potentialEarningsLayout;

  @NonNull
  public final TextView priceOfferValue;

  @NonNull
  public final PMTextView priceView;

  @NonNull
  public final TextView processingMessage;

  @NonNull
  public final ProgressBar processingProgressBar;

  @NonNull
  public final TextView promotedListingIcon;

  @NonNull
  public final ImageView removeIcon;

  /**
   * Typed as CheckBox, so its checked state can be read and set directly through this field.
   */
  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView shippingDiscountIcon;

  @NonNull
  public final PMTextView sizeView;

  @NonNull
  public final LinearLayout tagListingContainer;

  @NonNull
  public final TextView tagListingText;

  @NonNull
  public final View untagBorder;

  @NonNull
  public final LinearLayout untagListingContainer;

  @NonNull
  public final PMTextView untagListingText;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * passed a null check. Arguments are positional; adding a view means changing this list, the
   * field list and the call in bind together, in the same order.
   */
  private ListingGridItemSummaryBinding(@NonNull View rootView,
      @NonNull LinearLayout actionsContainer, @NonNull ImageView addToBundleButton,
      @NonNull View anchor, @NonNull View border,
      @NonNull LinearLayout bulkActionProcessingContent,
      @NonNull View bulkActionProcessingOverlay,
      @NonNull PMCovershotGlideImageView covershotView, @NonNull View disabledSelectionOverlay,
      @NonNull View divider, @NonNull ImageView iconCheckMark,
      @NonNull LinearLayout iconContainer, @NonNull ImageView likeButton,
      @NonNull PMTextView likesView, @NonNull ConstraintLayout listingCreatorContainer,
      @NonNull TextView listingCreatorView, @NonNull RelativeLayout listingHighlightsOverlay,
      @NonNull FrameLayout listingImageContainer, @NonNull ListingStatusView listingStatusView,
      @NonNull PMTextView listingTitleView, @NonNull ImageView listingVideoIcon,
      @NonNull TextView netEarnings, @NonNull TextView netEarningsValue,
      @NonNull TextView newPriceOffer, @NonNull PMTextView nwtTextView,
      @NonNull ImageView onlineIndicator, @NonNull PMTextView originalPriceView,
      @NonNull ImageView poshPassIcon, @NonNull RelativeLayout potentialEarningsLayout,
      @NonNull TextView priceOfferValue, @NonNull PMTextView priceView,
      @NonNull TextView processingMessage, @NonNull ProgressBar processingProgressBar,
      @NonNull TextView promotedListingIcon, @NonNull ImageView removeIcon,
      @NonNull CheckBox selectionCheckbox, @NonNull ImageView shareButton,
      @NonNull ImageView shippingDiscountIcon, @NonNull PMTextView sizeView,
      @NonNull LinearLayout tagListingContainer, @NonNull TextView tagListingText,
      @NonNull View untagBorder, @NonNull LinearLayout untagListingContainer,
      @NonNull PMTextView untagListingText) {
    // Only stores references; it neither changes the views nor attaches listeners.
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.addToBundleButton = addToBundleButton;
    this.anchor = anchor;
    this.border = border;
    this.bulkActionProcessingContent = bulkActionProcessingContent;
    this.bulkActionProcessingOverlay = bulkActionProcessingOverlay;
    this.covershotView = covershotView;
    this.disabledSelectionOverlay = disabledSelectionOverlay;
    this.divider = divider;
    this.iconCheckMark = iconCheckMark;
    this.iconContainer = iconContainer;
    this.likeButton = likeButton;
    this.likesView = likesView;
    this.listingCreatorContainer = listingCreatorContainer;
    this.listingCreatorView = listingCreatorView;
    this.listingHighlightsOverlay = listingHighlightsOverlay;
    this.listingImageContainer = listingImageContainer;
    this.listingStatusView = listingStatusView;
    this.listingTitleView = listingTitleView;
    this.listingVideoIcon = listingVideoIcon;
    this.netEarnings = netEarnings;
    this.netEarningsValue = netEarningsValue;
    this.newPriceOffer = newPriceOffer;
    this.nwtTextView = nwtTextView;
    this.onlineIndicator = onlineIndicator;
    this.originalPriceView = originalPriceView;
    this.poshPassIcon = poshPassIcon;
    this.potentialEarningsLayout = potentialEarningsLayout;
    this.priceOfferValue = priceOfferValue;
    this.priceView = priceView;
    this.processingMessage = processingMessage;
    this.processingProgressBar = processingProgressBar;
    this.promotedListingIcon = promotedListingIcon;
    this.removeIcon = removeIcon;
    this.selectionCheckbox = selectionCheckbox;
    this.shareButton = shareButton;
    this.shippingDiscountIcon = shippingDiscountIcon;
    this.sizeView = sizeView;
    this.tagListingContainer = tagListingContainer;
    this.tagListingText = tagListingText;
    this.untagBorder = untagBorder;
    this.untagListingContainer = untagListingContainer;
    this.untagListingText = untagListingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // No lookup happens here; the same stored view is returned on every call.
    return rootView;
  }

  /**
   * The parent is required because the views are inflated straight into it. Each call adds another
   * copy of the layout's views to the same parent.
   */
  @NonNull
  public static ListingGridItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced when the code runs, so this check fails fast with a
    // clear message instead of a less specific failure deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the two-argument LayoutInflater.inflate attaches
    // the new views to parent. The returned view is ignored because bind searches from parent
    // itself.
    inflater.inflate(R.layout._listing_grid_item_summary, parent);
    // Binding from parent, not from a separately inflated view, makes parent the root. With two
    // copies in one parent, the lookups match the views of the first child that contains each ID.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree holds every required ID, for example an item view that was
   * already inflated, so a view can be re-bound without inflating it again.
   */
  @NonNull
  public static ListingGridItemSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // A labeled block used as a single exit for failure: any missing view breaks out to the error
    // code below, and only a full run reaches the return inside it.
    missingId: {
      // Each step sets id before the lookup, so a break always leaves id pointing at the view that
      // was just found to be missing.
      id = R.id.actionsContainer;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. The result is cast to the declared type when assigned.
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout under rootView has no view with this ID. The whole bind fails
      // rather than returning a binding with a null field.
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.addToBundleButton;
      ImageView addToBundleButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBundleButton == null) {
        break missingId;
      }

      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bulk_action_processing_content;
      LinearLayout bulkActionProcessingContent = ViewBindings.findChildViewById(rootView, id);
      if (bulkActionProcessingContent == null) {
        break missingId;
      }

      id = R.id.bulk_action_processing_overlay;
      View bulkActionProcessingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bulkActionProcessingOverlay == null) {
        break missingId;
      }

      id = R.id.covershotView;
      PMCovershotGlideImageView covershotView = ViewBindings.findChildViewById(rootView, id);
      if (covershotView == null) {
        break missingId;
      }

      id = R.id.disabled_selection_overlay;
      View disabledSelectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledSelectionOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_check_mark;
      ImageView iconCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckMark == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likes_view;
      PMTextView likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.listing_creator_container;
      ConstraintLayout listingCreatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingCreatorContainer == null) {
        break missingId;
      }

      id = R.id.listingCreatorView;
      TextView listingCreatorView = ViewBindings.findChildViewById(rootView, id);
      if (listingCreatorView == null) {
        break missingId;
      }

      id = R.id.listing_highlights_overlay;
      RelativeLayout listingHighlightsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (listingHighlightsOverlay == null) {
        break missingId;
      }

      id = R.id.listing_image_container;
      FrameLayout listingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingImageContainer == null) {
        break missingId;
      }

      id = R.id.listingStatusView;
      ListingStatusView listingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listingStatusView == null) {
        break missingId;
      }

      id = R.id.listingTitleView;
      PMTextView listingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first missing ID is reported. For example, if
      // both listing_video_icon and net_earnings were absent, the exception would name
      // listing_video_icon and the later lookup would never run.
      id = R.id.listing_video_icon;
      ImageView listingVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (listingVideoIcon == null) {
        break missingId;
      }

      id = R.id.net_earnings;
      TextView netEarnings = ViewBindings.findChildViewById(rootView, id);
      if (netEarnings == null) {
        break missingId;
      }

      id = R.id.net_earnings_value;
      TextView netEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsValue == null) {
        break missingId;
      }

      id = R.id.new_price_offer;
      TextView newPriceOffer = ViewBindings.findChildViewById(rootView, id);
      if (newPriceOffer == null) {
        break missingId;
      }

      id = R.id.nwtTextView;
      PMTextView nwtTextView = ViewBindings.findChildViewById(rootView, id);
      if (nwtTextView == null) {
        break missingId;
      }

      id = R.id.online_indicator;
      ImageView onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      PMTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.posh_pass_icon;
      ImageView poshPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (poshPassIcon == null) {
        break missingId;
      }

      id = R.id.potential_earnings_layout;
      RelativeLayout potentialEarningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (potentialEarningsLayout == null) {
        break missingId;
      }

      id = R.id.price_offer_value;
      TextView priceOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (priceOfferValue == null) {
        break missingId;
      }

      id = R.id.priceView;
      PMTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.processing_message;
      TextView processingMessage = ViewBindings.findChildViewById(rootView, id);
      if (processingMessage == null) {
        break missingId;
      }

      id = R.id.processing_progress_bar;
      ProgressBar processingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (processingProgressBar == null) {
        break missingId;
      }

      id = R.id.promoted_listing_icon;
      TextView promotedListingIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotedListingIcon == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // A view with this ID but of another class, such as a plain ImageView, throws
      // ClassCastException here, not the missing-view exception.
      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shipping_discount_icon;
      ImageView shippingDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountIcon == null) {
        break missingId;
      }

      id = R.id.sizeView;
      PMTextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tagListingContainer;
      LinearLayout tagListingContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagListingContainer == null) {
        break missingId;
      }

      id = R.id.tag_listing_text;
      TextView tagListingText = ViewBindings.findChildViewById(rootView, id);
      if (tagListingText == null) {
        break missingId;
      }

      id = R.id.untag_border;
      View untagBorder = ViewBindings.findChildViewById(rootView, id);
      if (untagBorder == null) {
        break missingId;
      }

      id = R.id.untag_listing_container;
      LinearLayout untagListingContainer = ViewBindings.findChildViewById(rootView, id);
      if (untagListingContainer == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 43 views were found and the constructor
      // below gets no null argument.
      id = R.id.untag_listing_text;
      PMTextView untagListingText = ViewBindings.findChildViewById(rootView, id);
      if (untagListingText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Views of the same
      // type, such as the many TextViews and ImageViews, would compile even if swapped, so a
      // misordered list would quietly bind the wrong views.
      return new ListingGridItemSummaryBinding(rootView, actionsContainer, addToBundleButton,
          anchor, border, bulkActionProcessingContent, bulkActionProcessingOverlay, covershotView,
          disabledSelectionOverlay, divider, iconCheckMark, iconContainer, likeButton, likesView,
          listingCreatorContainer, listingCreatorView, listingHighlightsOverlay,
          listingImageContainer, listingStatusView, listingTitleView, listingVideoIcon, netEarnings,
          netEarningsValue, newPriceOffer, nwtTextView, onlineIndicator, originalPriceView,
          poshPassIcon, potentialEarningsLayout, priceOfferValue, priceView, processingMessage,
          processingProgressBar, promotedListingIcon, removeIcon, selectionCheckbox, shareButton,
          shippingDiscountIcon, sizeView, tagListingContainer, tagListingText, untagBorder,
          untagListingContainer, untagListingText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown to report a missing view even though nothing was
    // dereferenced. Code that catches it to detect a layout mismatch must expect this type, not a
    // custom one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
