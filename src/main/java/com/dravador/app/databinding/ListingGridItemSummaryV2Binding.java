/*
 * Holds typed references to every view in the listing grid item summary layout, so callers use
 * fields instead of repeated id lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that parent to bind, which searches it for each required
 * id in a fixed order. An instance exists only when all forty-two views are found, so every public
 * field is non-null for the object's whole life. The first absent id ends the search and is
 * reported by resource name in a NullPointerException. All state is final and set once by the
 * private constructor.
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

public final class ListingGridItemSummaryV2Binding implements ViewBinding {
  /**
   * The view handed to bind, which is not necessarily a view from the layout itself: when built
   * through inflate it is the caller's parent container, and the layout's views are its
   * descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ImageView addToBundleButton;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; only the
   * typed fields constrain what the layout may declare.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final LinearLayout bulkActionProcessingContent;

  @NonNull
  public final View bulkActionProcessingOverlay;

  /**
   * Typed as the app's own image view, so the layout must declare this exact class or a subclass
   * under this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PMCovershotGlideImageView covershotView;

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
  public final View unselectableListingOverlay;

  @NonNull
  public final View untagBorder;

  @NonNull
  public final LinearLayout untagListingContainer;

  @NonNull
  public final PMTextView untagListingText;

  private ListingGridItemSummaryV2Binding(@NonNull View rootView,
      @NonNull LinearLayout actionsContainer, @NonNull ImageView addToBundleButton,
      @NonNull View anchor, @NonNull LinearLayout bulkActionProcessingContent,
      @NonNull View bulkActionProcessingOverlay, @NonNull PMCovershotGlideImageView covershotView,
      @NonNull View divider, @NonNull ImageView iconCheckMark, @NonNull LinearLayout iconContainer,
      @NonNull ImageView likeButton, @NonNull PMTextView likesView,
      @NonNull ConstraintLayout listingCreatorContainer, @NonNull TextView listingCreatorView,
      @NonNull RelativeLayout listingHighlightsOverlay, @NonNull FrameLayout listingImageContainer,
      @NonNull ListingStatusView listingStatusView, @NonNull PMTextView listingTitleView,
      @NonNull ImageView listingVideoIcon, @NonNull TextView netEarnings,
      @NonNull TextView netEarningsValue, @NonNull TextView newPriceOffer,
      @NonNull PMTextView nwtTextView, @NonNull ImageView onlineIndicator,
      @NonNull PMTextView originalPriceView, @NonNull ImageView poshPassIcon,
      @NonNull RelativeLayout potentialEarningsLayout, @NonNull TextView priceOfferValue,
      @NonNull PMTextView priceView, @NonNull TextView processingMessage,
      @NonNull ProgressBar processingProgressBar, @NonNull TextView promotedListingIcon,
      @NonNull ImageView removeIcon, @NonNull CheckBox selectionCheckbox,
      @NonNull ImageView shareButton, @NonNull ImageView shippingDiscountIcon,
      @NonNull PMTextView sizeView, @NonNull LinearLayout tagListingContainer,
      @NonNull TextView tagListingText, @NonNull View unselectableListingOverlay,
      @NonNull View untagBorder, @NonNull LinearLayout untagListingContainer,
      @NonNull PMTextView untagListingText) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.addToBundleButton = addToBundleButton;
    this.anchor = anchor;
    this.bulkActionProcessingContent = bulkActionProcessingContent;
    this.bulkActionProcessingOverlay = bulkActionProcessingOverlay;
    this.covershotView = covershotView;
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
    this.unselectableListingOverlay = unselectableListingOverlay;
    this.untagBorder = untagBorder;
    this.untagListingContainer = untagListingContainer;
    this.untagListingText = untagListingText;
  }

  /**
   * Returns whatever bind received; for an instance made by inflate this is the caller's parent,
   * so removing the root from its hierarchy removes the parent, not just this item's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the usual three-argument form, there is no attach flag and parent is required, because
   * the inflated views are always attached directly to parent.
   */
  @NonNull
  public static ListingGridItemSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so this explicit check makes
    // a null parent fail here with the message "parent" rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the new views to
    // parent; the returned view is ignored because parent is the view that gets bound.
    inflater.inflate(R.layout._listing_grid_item_summary_v2, parent);
    // Binding parent means bind searches everything under it. If parent already held another view
    // with one of these ids, that earlier view may be the one that gets bound.
    return bind(parent);
  }

  /**
   * Each step stores the next required id in id, looks it up, and leaves the labeled block on the
   * first null. Falling out of the block therefore means id names the missing view, while
   * completing it always returns. A view that exists with the right id but an incompatible class
   * throws ClassCastException at its assignment instead of reaching the null path.
   */
  @NonNull
  public static ListingGridItemSummaryV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor's parameters. This order only decides
      // which id is reported when several are missing. For example, if both likes_view and
      // sizeView are absent, likes_view is checked first and is the one named.
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.addToBundleButton;
      ImageView addToBundleButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBundleButton == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, such as anchor, bulk_action_processing_content and
      // icon_check_mark, while the Java names are all camelCase. Renaming an id in the layout
      // changes the R.id constant used here, not the field name a caller sees.
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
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

      // findChildViewById is generic and infers its return type from the variable it is assigned
      // to, so the declared local type here is what enforces the view's class.
      id = R.id.covershotView;
      PMCovershotGlideImageView covershotView = ViewBindings.findChildViewById(rootView, id);
      if (covershotView == null) {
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

      // A custom view type, so the same class-match rule as covershotView applies: the layout
      // entry with this id must be a ListingStatusView.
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

      // Declared as a CheckBox, not a general compound button, so a layout entry of another
      // compound-button class under this id breaks binding.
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

      id = R.id.unselectable_listing_overlay;
      View unselectableListingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unselectableListingOverlay == null) {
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

      // Last lookup: passing this check guarantees that all forty-two locals are non-null at the
      // return below.
      id = R.id.untag_listing_text;
      PMTextView untagListingText = ViewBindings.findChildViewById(rootView, id);
      if (untagListingText == null) {
        break missingId;
      }

      // Arguments are positional and several neighbours share a type, such as the many ImageView
      // and TextView parameters. Swapping two of them would still compile but would wire fields to
      // the wrong views, so keep this list aligned with the constructor's parameter order.
      return new ListingGridItemSummaryV2Binding(rootView, actionsContainer, addToBundleButton,
          anchor, bulkActionProcessingContent, bulkActionProcessingOverlay, covershotView, divider,
          iconCheckMark, iconContainer, likeButton, likesView, listingCreatorContainer,
          listingCreatorView, listingHighlightsOverlay, listingImageContainer, listingStatusView,
          listingTitleView, listingVideoIcon, netEarnings, netEarningsValue, newPriceOffer,
          nwtTextView, onlineIndicator, originalPriceView, poshPassIcon, potentialEarningsLayout,
          priceOfferValue, priceView, processingMessage, processingProgressBar, promotedListingIcon,
          removeIcon, selectionCheckbox, shareButton, shippingDiscountIcon, sizeView,
          tagListingContainer, tagListingText, unselectableListingOverlay, untagBorder,
          untagListingContainer, untagListingText);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into the full "package:type/entry" form; a missing likes_view, for instance, yields a
    // name ending in ":id/likes_view".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException, not a dedicated exception type, is what callers of bind must catch if
    // a layout variant lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
