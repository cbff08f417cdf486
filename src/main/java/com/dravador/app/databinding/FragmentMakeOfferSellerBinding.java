/*
 * Holds typed references to every view of the seller's make-offer layout, so callers reach them as
 * fields instead of looking each one up. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each required view by ID in a fixed order and passes them all to the private
 * constructor, so an instance exists only once every lookup has succeeded. The root ScrollView is
 * kept privately for getRoot and is also exposed as offerScroll. If any view is absent, bind
 * throws with the resource name of the first ID it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentMakeOfferSellerBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is private, so it is reached only through
   * the ViewBinding interface method.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the view with ID bundle_image, built by BundleContainerBinding.bind during
   * bind, so its own children are resolved in the same pass as the rest of this layout.
   */
  @NonNull
  public final BundleContainerBinding bundleImage;

  @NonNull
  public final Group bundleInfoGroup;

  @NonNull
  public final TextView bundlePrice;

  @NonNull
  public final Barrier bundlePriceBarrier;

  @NonNull
  public final TextView bundlePriceTitle;

  @NonNull
  public final View buyNowBottomLine;

  @NonNull
  public final TextView buyNowPrice;

  @NonNull
  public final TextView buyNowTitle;

  @NonNull
  public final View buyNowTopLine;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final ProgressBar earningsLoading;

  @NonNull
  public final Barrier imageBottomBarrier;

  @NonNull
  public final Barrier imageEndBarrier;

  @NonNull
  public final PMTextView learMoreLabel;

  @NonNull
  public final PMGlideImageView listingImage;

  @NonNull
  public final TextView netEarnings;

  @NonNull
  public final PMTextView newOfferWarning;

  @NonNull
  public final PMTextView newOffersToLikerTaxRebateHelp;

  @NonNull
  public final PMTextView newOffersToLikerWarning;

  @NonNull
  public final FormEditText offerAmount;

  @NonNull
  public final ImageView offerCalculator;

  @NonNull
  public final Barrier offerHeaderBarrier;

  @NonNull
  public final View offerHeaderBorder;

  @NonNull
  public final Barrier offerInfoBarrier;

  /**
   * The same ScrollView object as the private root, not a separate child; bind assigns it by
   * casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final ScrollView offerScroll;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final ImageView reloadEarnings;

  @NonNull
  public final TextView sellerDiscountPrice;

  @NonNull
  public final TextView sellerDiscountTitle;

  @NonNull
  public final FormEditText shippingDiscount;

  @NonNull
  public final PMTextView shippingFooterMessage;

  /**
   * Only bind calls this, after every lookup returned non-null, so each field is set exactly once
   * and none is null.
   */
  private FragmentMakeOfferSellerBinding(@NonNull ScrollView rootView,
      @NonNull BundleContainerBinding bundleImage, @NonNull Group bundleInfoGroup,
      @NonNull TextView bundlePrice, @NonNull Barrier bundlePriceBarrier,
      @NonNull TextView bundlePriceTitle, @NonNull View buyNowBottomLine,
      @NonNull TextView buyNowPrice, @NonNull TextView buyNowTitle, @NonNull View buyNowTopLine,
      @NonNull TextView currentPrice, @NonNull ProgressBar earningsLoading,
      @NonNull Barrier imageBottomBarrier, @NonNull Barrier imageEndBarrier,
      @NonNull PMTextView learMoreLabel, @NonNull PMGlideImageView listingImage,
      @NonNull TextView netEarnings, @NonNull PMTextView newOfferWarning,
      @NonNull PMTextView newOffersToLikerTaxRebateHelp, @NonNull PMTextView newOffersToLikerWarning,
      @NonNull FormEditText offerAmount, @NonNull ImageView offerCalculator,
      @NonNull Barrier offerHeaderBarrier, @NonNull View offerHeaderBorder,
      @NonNull Barrier offerInfoBarrier, @NonNull ScrollView offerScroll,
      @NonNull TextView offerTitle, @NonNull ImageView reloadEarnings,
      @NonNull TextView sellerDiscountPrice, @NonNull TextView sellerDiscountTitle,
      @NonNull FormEditText shippingDiscount, @NonNull PMTextView shippingFooterMessage) {
    this.rootView = rootView;
    this.bundleImage = bundleImage;
    this.bundleInfoGroup = bundleInfoGroup;
    this.bundlePrice = bundlePrice;
    this.bundlePriceBarrier = bundlePriceBarrier;
    this.bundlePriceTitle = bundlePriceTitle;
    this.buyNowBottomLine = buyNowBottomLine;
    this.buyNowPrice = buyNowPrice;
    this.buyNowTitle = buyNowTitle;
    this.buyNowTopLine = buyNowTopLine;
    this.currentPrice = currentPrice;
    this.earningsLoading = earningsLoading;
    this.imageBottomBarrier = imageBottomBarrier;
    this.imageEndBarrier = imageEndBarrier;
    this.learMoreLabel = learMoreLabel;
    this.listingImage = listingImage;
    this.netEarnings = netEarnings;
    this.newOfferWarning = newOfferWarning;
    this.newOffersToLikerTaxRebateHelp = newOffersToLikerTaxRebateHelp;
    this.newOffersToLikerWarning = newOffersToLikerWarning;
    this.offerAmount = offerAmount;
    this.offerCalculator = offerCalculator;
    this.offerHeaderBarrier = offerHeaderBarrier;
    this.offerHeaderBorder = offerHeaderBorder;
    this.offerInfoBarrier = offerInfoBarrier;
    this.offerScroll = offerScroll;
    this.offerTitle = offerTitle;
    this.reloadEarnings = reloadEarnings;
    this.sellerDiscountPrice = sellerDiscountPrice;
    this.sellerDiscountTitle = sellerDiscountTitle;
    this.shippingDiscount = shippingDiscount;
    this.shippingFooterMessage = shippingFooterMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMakeOfferSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeOfferSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_make_offer_seller, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is attached before bind runs, so if a lookup then fails, the view is still left in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ScrollView and which contains every
   * required ID. For example, if bundle_price is missing, the first two lookups succeed and the
   * third returns null. id still holds R.id.bundle_price, and the method throws naming that
   * resource.
   */
  @NonNull
  public static FragmentMakeOfferSellerBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // The block ends in a return, so the code after it is reached only through a break when a view
    // is missing.
    missingId: {
      id = R.id.bundle_image;
      // Searches the root's descendants for the ID. The result's type is taken from the variable
      // it is assigned to, so a view of another type under this ID fails with ClassCastException
      // rather than returning null.
      View bundleImage = ViewBindings.findChildViewById(rootView, id);
      if (bundleImage == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so its children are resolved
      // before the remaining lookups here run.
      BundleContainerBinding binding_bundleImage = BundleContainerBinding.bind(bundleImage);

      id = R.id.bundle_info_group;
      Group bundleInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (bundleInfoGroup == null) {
        break missingId;
      }

      id = R.id.bundle_price;
      TextView bundlePrice = ViewBindings.findChildViewById(rootView, id);
      if (bundlePrice == null) {
        break missingId;
      }

      id = R.id.bundle_price_barrier;
      Barrier bundlePriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bundlePriceBarrier == null) {
        break missingId;
      }

      id = R.id.bundle_price_title;
      TextView bundlePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundlePriceTitle == null) {
        break missingId;
      }

      id = R.id.buy_now_bottom_line;
      View buyNowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBottomLine == null) {
        break missingId;
      }

      id = R.id.buy_now_price;
      TextView buyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyNowPrice == null) {
        break missingId;
      }

      id = R.id.buy_now_title;
      TextView buyNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyNowTitle == null) {
        break missingId;
      }

      id = R.id.buy_now_top_line;
      View buyNowTopLine = ViewBindings.findChildViewById(rootView, id);
      if (buyNowTopLine == null) {
        break missingId;
      }

      id = R.id.current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.earnings_loading;
      ProgressBar earningsLoading = ViewBindings.findChildViewById(rootView, id);
      if (earningsLoading == null) {
        break missingId;
      }

      id = R.id.image_bottom_barrier;
      Barrier imageBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomBarrier == null) {
        break missingId;
      }

      id = R.id.image_end_barrier;
      Barrier imageEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageEndBarrier == null) {
        break missingId;
      }

      id = R.id.lear_more_label;
      PMTextView learMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learMoreLabel == null) {
        break missingId;
      }

      id = R.id.listing_image;
      PMGlideImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.net_earnings;
      TextView netEarnings = ViewBindings.findChildViewById(rootView, id);
      if (netEarnings == null) {
        break missingId;
      }

      id = R.id.new_offer_warning;
      PMTextView newOfferWarning = ViewBindings.findChildViewById(rootView, id);
      if (newOfferWarning == null) {
        break missingId;
      }

      id = R.id.new_offers_to_liker_tax_rebate_help;
      PMTextView newOffersToLikerTaxRebateHelp = ViewBindings.findChildViewById(rootView, id);
      if (newOffersToLikerTaxRebateHelp == null) {
        break missingId;
      }

      id = R.id.new_offers_to_liker_warning;
      PMTextView newOffersToLikerWarning = ViewBindings.findChildViewById(rootView, id);
      if (newOffersToLikerWarning == null) {
        break missingId;
      }

      id = R.id.offer_amount;
      FormEditText offerAmount = ViewBindings.findChildViewById(rootView, id);
      if (offerAmount == null) {
        break missingId;
      }

      id = R.id.offer_calculator;
      ImageView offerCalculator = ViewBindings.findChildViewById(rootView, id);
      if (offerCalculator == null) {
        break missingId;
      }

      id = R.id.offer_header_barrier;
      Barrier offerHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (offerHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.offer_header_border;
      View offerHeaderBorder = ViewBindings.findChildViewById(rootView, id);
      if (offerHeaderBorder == null) {
        break missingId;
      }

      id = R.id.offer_info_barrier;
      Barrier offerInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoBarrier == null) {
        break missingId;
      }

      // No lookup here: the root itself is used. A root that is not a ScrollView therefore fails
      // at this cast with ClassCastException, after all the earlier lookups have already run.
      ScrollView offerScroll = (ScrollView) rootView;

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.reload_earnings;
      ImageView reloadEarnings = ViewBindings.findChildViewById(rootView, id);
      if (reloadEarnings == null) {
        break missingId;
      }

      id = R.id.seller_discount_price;
      TextView sellerDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountPrice == null) {
        break missingId;
      }

      id = R.id.seller_discount_title;
      TextView sellerDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountTitle == null) {
        break missingId;
      }

      id = R.id.shipping_discount;
      FormEditText shippingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscount == null) {
        break missingId;
      }

      id = R.id.shipping_footer_message;
      PMTextView shippingFooterMessage = ViewBindings.findChildViewById(rootView, id);
      if (shippingFooterMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root,
      // which is the same object as offerScroll.
      return new FragmentMakeOfferSellerBinding((ScrollView) rootView, binding_bundleImage,
          bundleInfoGroup, bundlePrice, bundlePriceBarrier, bundlePriceTitle, buyNowBottomLine,
          buyNowPrice, buyNowTitle, buyNowTopLine, currentPrice, earningsLoading,
          imageBottomBarrier, imageEndBarrier, learMoreLabel, listingImage, netEarnings,
          newOfferWarning, newOffersToLikerTaxRebateHelp, newOffersToLikerWarning, offerAmount,
          offerCalculator, offerHeaderBarrier, offerHeaderBorder, offerInfoBarrier, offerScroll,
          offerTitle, reloadEarnings, sellerDiscountPrice, sellerDiscountTitle, shippingDiscount,
          shippingFooterMessage);
    }
    // Runs only after a break and turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here when bind runs, not later when a field is first used, and
    // the exception is unchecked, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
