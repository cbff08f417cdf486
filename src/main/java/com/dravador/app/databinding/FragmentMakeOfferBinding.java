/*
 * Wraps the views of the fragment_make_offer layout in typed fields, so callers can reach them
 * without repeated lookups. A caller either calls inflate, which builds the view tree and then
 * passes it to bind, or calls bind directly on an existing tree. bind looks up every required id
 * under the root. It constructs the object only when all of them are found and throws otherwise.
 * Once built, the object's references never change; the views belong to the hierarchy, and getRoot
 * hands back its top ScrollView.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextSelect;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Each public final field holds one required view, set once by the private constructor. Instances
 * therefore exist only after bind has found every view.
 */
public final class FragmentMakeOfferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout bundleShippingDiscountContainer;

  @NonNull
  public final PMEditTextSelect bundleShippingDiscountEditText;

  @NonNull
  public final ProgressBar bundleShippingDiscountsProgress;

  /**
   * A nested binding rather than a View; the views inside the item summary are reached through
   * that object's own fields.
   */
  @NonNull
  public final MakeofferItemSummaryBinding checkoutItemSummary;

  @NonNull
  public final ProgressBar earningsProgress;

  @NonNull
  public final ImageView earningsRetry;

  @NonNull
  public final PMTextView learMoreLabel;

  @NonNull
  public final ImageButton moreIcon;

  @NonNull
  public final PMTextView netEarningsIfAccepted;

  @NonNull
  public final PMTextView newEarningsValue;

  @NonNull
  public final LinearLayout newOfferMessageContainer;

  @NonNull
  public final PMTextView newOfferWarning;

  @NonNull
  public final PMTextView newOffersToLikersTaxRebateHelp;

  @NonNull
  public final PMTextView newOffersToLikersWarning;

  @NonNull
  public final LinearLayout newSellerOfferInfo;

  @NonNull
  public final PMTextView newShippingMessage;

  @NonNull
  public final PMEditTextClear offerAmount;

  @NonNull
  public final PMGlideImageView offerCalculatorButton;

  @NonNull
  public final RelativeLayout oldOfferMessageContainer;

  @NonNull
  public final PMTextView oldOfferWarning;

  @NonNull
  public final TableLayout oldSellerOfferInfo;

  @NonNull
  public final LinearLayout sellerShippingLayoutContainer;

  @NonNull
  public final PMTextView shippingDiscountLabel;

  @NonNull
  public final LinearLayout shippingOptionsContainer;

  /**
   * Typed as a plain View because nothing beyond the View API is needed from it.
   */
  @NonNull
  public final View topBorder;

  private FragmentMakeOfferBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bundleShippingDiscountContainer,
      @NonNull PMEditTextSelect bundleShippingDiscountEditText,
      @NonNull ProgressBar bundleShippingDiscountsProgress,
      @NonNull MakeofferItemSummaryBinding checkoutItemSummary,
      @NonNull ProgressBar earningsProgress, @NonNull ImageView earningsRetry,
      @NonNull PMTextView learMoreLabel, @NonNull ImageButton moreIcon,
      @NonNull PMTextView netEarningsIfAccepted, @NonNull PMTextView newEarningsValue,
      @NonNull LinearLayout newOfferMessageContainer, @NonNull PMTextView newOfferWarning,
      @NonNull PMTextView newOffersToLikersTaxRebateHelp,
      @NonNull PMTextView newOffersToLikersWarning, @NonNull LinearLayout newSellerOfferInfo,
      @NonNull PMTextView newShippingMessage, @NonNull PMEditTextClear offerAmount,
      @NonNull PMGlideImageView offerCalculatorButton,
      @NonNull RelativeLayout oldOfferMessageContainer, @NonNull PMTextView oldOfferWarning,
      @NonNull TableLayout oldSellerOfferInfo,
      @NonNull LinearLayout sellerShippingLayoutContainer,
      @NonNull PMTextView shippingDiscountLabel, @NonNull LinearLayout shippingOptionsContainer,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.bundleShippingDiscountContainer = bundleShippingDiscountContainer;
    this.bundleShippingDiscountEditText = bundleShippingDiscountEditText;
    this.bundleShippingDiscountsProgress = bundleShippingDiscountsProgress;
    this.checkoutItemSummary = checkoutItemSummary;
    this.earningsProgress = earningsProgress;
    this.earningsRetry = earningsRetry;
    this.learMoreLabel = learMoreLabel;
    this.moreIcon = moreIcon;
    this.netEarningsIfAccepted = netEarningsIfAccepted;
    this.newEarningsValue = newEarningsValue;
    this.newOfferMessageContainer = newOfferMessageContainer;
    this.newOfferWarning = newOfferWarning;
    this.newOffersToLikersTaxRebateHelp = newOffersToLikersTaxRebateHelp;
    this.newOffersToLikersWarning = newOffersToLikersWarning;
    this.newSellerOfferInfo = newSellerOfferInfo;
    this.newShippingMessage = newShippingMessage;
    this.offerAmount = offerAmount;
    this.offerCalculatorButton = offerCalculatorButton;
    this.oldOfferMessageContainer = oldOfferMessageContainer;
    this.oldOfferWarning = oldOfferWarning;
    this.oldSellerOfferInfo = oldSellerOfferInfo;
    this.sellerShippingLayoutContainer = sellerShippingLayoutContainer;
    this.shippingDiscountLabel = shippingDiscountLabel;
    this.shippingOptionsContainer = shippingOptionsContainer;
    this.topBorder = topBorder;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView; this is valid because bind casts the root
   * to ScrollView before constructing.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The inflater then has no parent from which to build LayoutParams for the
   * root's layout attributes, and the tree is not attached anywhere.
   */
  @NonNull
  public static FragmentMakeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when the caller asks to attach. When LayoutInflater
    // attaches, it returns the parent instead of the inflated root, and bind needs the layout's
    // own root. Passing the parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_make_offer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a ScrollView. The order of the lookups
   * below decides which id is reported when several views are missing: the first missing one wins.
   */
  @NonNull
  public static FragmentMakeOfferBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block; id then names the missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the id of the view that
      // was not found.
      id = R.id.bundle_shipping_discount_container;
      // findChildViewById searches the views beneath rootView and returns them as the type of the
      // receiving variable. A view that exists but has another type fails with ClassCastException
      // at this assignment rather than coming back null.
      RelativeLayout bundleShippingDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleShippingDiscountContainer == null) {
        break missingId;
      }

      id = R.id.bundle_shipping_discount_edit_text;
      PMEditTextSelect bundleShippingDiscountEditText = ViewBindings.findChildViewById(rootView, id);
      if (bundleShippingDiscountEditText == null) {
        break missingId;
      }

      id = R.id.bundle_shipping_discounts_progress;
      ProgressBar bundleShippingDiscountsProgress = ViewBindings.findChildViewById(rootView, id);
      if (bundleShippingDiscountsProgress == null) {
        break missingId;
      }

      id = R.id.checkoutItemSummary;
      // Fetched as a plain View because it is the root of an included layout, which is wrapped in
      // its own binding next.
      View checkoutItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemSummary == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups. Any failure inside it
      // therefore surfaces before this method checks the views that follow.
      MakeofferItemSummaryBinding binding_checkoutItemSummary =
          MakeofferItemSummaryBinding.bind(checkoutItemSummary);

      id = R.id.earnings_progress;
      ProgressBar earningsProgress = ViewBindings.findChildViewById(rootView, id);
      if (earningsProgress == null) {
        break missingId;
      }

      id = R.id.earnings_retry;
      ImageView earningsRetry = ViewBindings.findChildViewById(rootView, id);
      if (earningsRetry == null) {
        break missingId;
      }

      // The id and the field keep the spelling lear, so any rename has to change the layout id,
      // this lookup and the field together.
      id = R.id.lear_more_label;
      PMTextView learMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learMoreLabel == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageButton moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.net_earnings_if_accepted;
      PMTextView netEarningsIfAccepted = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsIfAccepted == null) {
        break missingId;
      }

      id = R.id.new_earnings_value;
      PMTextView newEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (newEarningsValue == null) {
        break missingId;
      }

      id = R.id.new_offer_message_container;
      LinearLayout newOfferMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newOfferMessageContainer == null) {
        break missingId;
      }

      id = R.id.new_offer_warning;
      PMTextView newOfferWarning = ViewBindings.findChildViewById(rootView, id);
      if (newOfferWarning == null) {
        break missingId;
      }

      id = R.id.new_offers_to_likers_tax_rebate_help;
      PMTextView newOffersToLikersTaxRebateHelp = ViewBindings.findChildViewById(rootView, id);
      if (newOffersToLikersTaxRebateHelp == null) {
        break missingId;
      }

      id = R.id.new_offers_to_likers_warning;
      PMTextView newOffersToLikersWarning = ViewBindings.findChildViewById(rootView, id);
      if (newOffersToLikersWarning == null) {
        break missingId;
      }

      id = R.id.new_seller_offer_info;
      LinearLayout newSellerOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (newSellerOfferInfo == null) {
        break missingId;
      }

      id = R.id.new_shipping_message;
      PMTextView newShippingMessage = ViewBindings.findChildViewById(rootView, id);
      if (newShippingMessage == null) {
        break missingId;
      }

      // The offer amount field is a PMEditTextClear. A view with this id of any other type fails
      // at this assignment, as described above.
      id = R.id.offerAmount;
      PMEditTextClear offerAmount = ViewBindings.findChildViewById(rootView, id);
      if (offerAmount == null) {
        break missingId;
      }

      id = R.id.offer_calculator_button;
      PMGlideImageView offerCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (offerCalculatorButton == null) {
        break missingId;
      }

      id = R.id.old_offer_message_container;
      RelativeLayout oldOfferMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldOfferMessageContainer == null) {
        break missingId;
      }

      id = R.id.old_offer_warning;
      PMTextView oldOfferWarning = ViewBindings.findChildViewById(rootView, id);
      if (oldOfferWarning == null) {
        break missingId;
      }

      // The old offer info is a TableLayout, while the new one looked up earlier is a
      // LinearLayout. Both are required, so the layout must contain the two blocks even if only
      // one is shown at a time.
      id = R.id.old_seller_offer_info;
      TableLayout oldSellerOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (oldSellerOfferInfo == null) {
        break missingId;
      }

      id = R.id.seller_shipping_layout_container;
      LinearLayout sellerShippingLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerShippingLayoutContainer == null) {
        break missingId;
      }

      id = R.id.shipping_discount_label;
      PMTextView shippingDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountLabel == null) {
        break missingId;
      }

      id = R.id.shipping_options_container;
      LinearLayout shippingOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionsContainer == null) {
        break missingId;
      }

      id = R.id.top_border;
      // The last lookup. Reaching the return below means all of the required ids were found.
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ScrollView
      // throws ClassCastException here, not the missing-view exception.
      return new FragmentMakeOfferBinding((ScrollView) rootView, bundleShippingDiscountContainer,
          bundleShippingDiscountEditText, bundleShippingDiscountsProgress,
          binding_checkoutItemSummary, earningsProgress, earningsRetry, learMoreLabel, moreIcon,
          netEarningsIfAccepted, newEarningsValue, newOfferMessageContainer, newOfferWarning,
          newOffersToLikersTaxRebateHelp, newOffersToLikersWarning, newSellerOfferInfo,
          newShippingMessage, offerAmount, offerCalculatorButton, oldOfferMessageContainer,
          oldOfferWarning, oldSellerOfferInfo, sellerShippingLayoutContainer, shippingDiscountLabel,
          shippingOptionsContainer, topBorder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, a missing top_border yields a name ending in
    // id/top_border.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so callers
    // catching it cannot tell this case apart from an ordinary null access except by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
