/*
 * Binds the action_sheet_closet_tools layout, a ScrollView holding toolbar, section headers,
 * dividers and seven row containers, each paired with an ImageView. Both inflate overloads hand
 * the inflated root to bind. bind resolves all twenty-two required ids one after another and
 * constructs the binding only when every lookup returns a view. If any lookup fails, it throws,
 * naming the first id that was not found. The fields are final and set once, so the binding is a
 * fixed snapshot of the view tree it was built from.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetClosetToolsBinding implements ViewBinding {
  /**
   * The ScrollView handed to bind; getRoot exposes it typed as ScrollView, so callers can scroll
   * it without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bulkActionsHeader;

  /**
   * divider and dividerSellerTools are typed as plain View, so only View methods such as
   * visibility changes are available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSellerTools;

  /**
   * Each RelativeLayout row here has a matching ImageView field with the same name plus Icon; the
   * row and its icon are looked up separately, so either one missing stops the whole bind.
   */
  @NonNull
  public final RelativeLayout editListingPrice;

  @NonNull
  public final ImageView editListingPriceIcon;

  @NonNull
  public final RelativeLayout makeOfferToLikers;

  @NonNull
  public final ImageView makeOfferToLikersIcon;

  @NonNull
  public final RelativeLayout moreSellerTools;

  @NonNull
  public final ImageView moreSellerToolsIcon;

  @NonNull
  public final RelativeLayout myClosetInsights;

  @NonNull
  public final ImageView myClosetInsightsIcon;

  /**
   * The name is spelled myLivesreamsIcon and matches the my_livesreams_icon id, while its row is
   * myPoshShows. Renaming either the field or the id breaks the pairing with bind.
   */
  @NonNull
  public final ImageView myLivesreamsIcon;

  @NonNull
  public final RelativeLayout myPoshShows;

  @NonNull
  public final RelativeLayout mySellerDiscounts;

  @NonNull
  public final ImageView mySellerDiscountsIcon;

  @NonNull
  public final RelativeLayout myShoppers;

  @NonNull
  public final ImageView myShoppersIcon;

  /**
   * Shares the pmToolBar id with other action sheet layouts; each binding resolves it inside its
   * own root, so the instances stay separate.
   */
  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView poshShowsHeader;

  @NonNull
  public final TextView sellerToolsHeader;

  @NonNull
  public final RelativeLayout shareToFollowers;

  @NonNull
  public final ImageView shareToFollowersIcon;

  /**
   * Private, so bind is the only caller, and it passes each view only after a null check. The
   * argument order must match the field assignments below, since many parameters share a type and
   * a swap would still compile.
   */
  private ActionSheetClosetToolsBinding(@NonNull ScrollView rootView,
      @NonNull TextView bulkActionsHeader, @NonNull View divider, @NonNull View dividerSellerTools,
      @NonNull RelativeLayout editListingPrice, @NonNull ImageView editListingPriceIcon,
      @NonNull RelativeLayout makeOfferToLikers, @NonNull ImageView makeOfferToLikersIcon,
      @NonNull RelativeLayout moreSellerTools, @NonNull ImageView moreSellerToolsIcon,
      @NonNull RelativeLayout myClosetInsights, @NonNull ImageView myClosetInsightsIcon,
      @NonNull ImageView myLivesreamsIcon, @NonNull RelativeLayout myPoshShows,
      @NonNull RelativeLayout mySellerDiscounts, @NonNull ImageView mySellerDiscountsIcon,
      @NonNull RelativeLayout myShoppers, @NonNull ImageView myShoppersIcon,
      @NonNull PMToolbar pmToolBar, @NonNull TextView poshShowsHeader,
      @NonNull TextView sellerToolsHeader, @NonNull RelativeLayout shareToFollowers,
      @NonNull ImageView shareToFollowersIcon) {
    this.rootView = rootView;
    this.bulkActionsHeader = bulkActionsHeader;
    this.divider = divider;
    this.dividerSellerTools = dividerSellerTools;
    this.editListingPrice = editListingPrice;
    this.editListingPriceIcon = editListingPriceIcon;
    this.makeOfferToLikers = makeOfferToLikers;
    this.makeOfferToLikersIcon = makeOfferToLikersIcon;
    this.moreSellerTools = moreSellerTools;
    this.moreSellerToolsIcon = moreSellerToolsIcon;
    this.myClosetInsights = myClosetInsights;
    this.myClosetInsightsIcon = myClosetInsightsIcon;
    this.myLivesreamsIcon = myLivesreamsIcon;
    this.myPoshShows = myPoshShows;
    this.mySellerDiscounts = mySellerDiscounts;
    this.mySellerDiscountsIcon = mySellerDiscountsIcon;
    this.myShoppers = myShoppers;
    this.myShoppersIcon = myShoppersIcon;
    this.pmToolBar = pmToolBar;
    this.poshShowsHeader = poshShowsHeader;
    this.sellerToolsHeader = sellerToolsHeader;
    this.shareToFollowers = shareToFollowers;
    this.shareToFollowersIcon = shareToFollowersIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetClosetToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetClosetToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the ScrollView root that bind
    // casts. Attaching, when asked for, happens next through addView.
    View root = inflater.inflate(R.layout.action_sheet_closet_tools, parent, false);
    // A true attachToParent needs a non-null parent; a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetClosetToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, and the first null stops the rest. If both divider and
      // share_to_followers are absent, only divider is reported.
      id = R.id.bulk_actions_header;
      TextView bulkActionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (bulkActionsHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_seller_tools;
      View dividerSellerTools = ViewBindings.findChildViewById(rootView, id);
      if (dividerSellerTools == null) {
        break missingId;
      }

      id = R.id.edit_listing_price;
      RelativeLayout editListingPrice = ViewBindings.findChildViewById(rootView, id);
      if (editListingPrice == null) {
        break missingId;
      }

      id = R.id.edit_listing_price_icon;
      ImageView editListingPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (editListingPriceIcon == null) {
        break missingId;
      }

      id = R.id.make_offer_to_likers;
      RelativeLayout makeOfferToLikers = ViewBindings.findChildViewById(rootView, id);
      if (makeOfferToLikers == null) {
        break missingId;
      }

      id = R.id.make_offer_to_likers_icon;
      ImageView makeOfferToLikersIcon = ViewBindings.findChildViewById(rootView, id);
      if (makeOfferToLikersIcon == null) {
        break missingId;
      }

      id = R.id.more_seller_tools;
      RelativeLayout moreSellerTools = ViewBindings.findChildViewById(rootView, id);
      if (moreSellerTools == null) {
        break missingId;
      }

      id = R.id.more_seller_tools_icon;
      ImageView moreSellerToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreSellerToolsIcon == null) {
        break missingId;
      }

      id = R.id.my_closet_insights;
      RelativeLayout myClosetInsights = ViewBindings.findChildViewById(rootView, id);
      if (myClosetInsights == null) {
        break missingId;
      }

      id = R.id.my_closet_insights_icon;
      ImageView myClosetInsightsIcon = ViewBindings.findChildViewById(rootView, id);
      if (myClosetInsightsIcon == null) {
        break missingId;
      }

      // Expects the id spelled my_livesreams_icon; a layout using any other spelling fails here
      // even if the icon view exists.
      id = R.id.my_livesreams_icon;
      ImageView myLivesreamsIcon = ViewBindings.findChildViewById(rootView, id);
      if (myLivesreamsIcon == null) {
        break missingId;
      }

      id = R.id.my_posh_shows;
      RelativeLayout myPoshShows = ViewBindings.findChildViewById(rootView, id);
      if (myPoshShows == null) {
        break missingId;
      }

      id = R.id.my_seller_discounts;
      RelativeLayout mySellerDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (mySellerDiscounts == null) {
        break missingId;
      }

      id = R.id.my_seller_discounts_icon;
      ImageView mySellerDiscountsIcon = ViewBindings.findChildViewById(rootView, id);
      if (mySellerDiscountsIcon == null) {
        break missingId;
      }

      id = R.id.my_shoppers;
      RelativeLayout myShoppers = ViewBindings.findChildViewById(rootView, id);
      if (myShoppers == null) {
        break missingId;
      }

      id = R.id.my_shoppers_icon;
      ImageView myShoppersIcon = ViewBindings.findChildViewById(rootView, id);
      if (myShoppersIcon == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.posh_shows_header;
      TextView poshShowsHeader = ViewBindings.findChildViewById(rootView, id);
      if (poshShowsHeader == null) {
        break missingId;
      }

      id = R.id.seller_tools_header;
      TextView sellerToolsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellerToolsHeader == null) {
        break missingId;
      }

      id = R.id.share_to_followers;
      RelativeLayout shareToFollowers = ViewBindings.findChildViewById(rootView, id);
      if (shareToFollowers == null) {
        break missingId;
      }

      id = R.id.share_to_followers_icon;
      ImageView shareToFollowersIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareToFollowersIcon == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the root is any other type, and it is
      // reached only after every lookup succeeds.
      return new ActionSheetClosetToolsBinding((ScrollView) rootView, bulkActionsHeader, divider,
          dividerSellerTools, editListingPrice, editListingPriceIcon, makeOfferToLikers,
          makeOfferToLikersIcon, moreSellerTools, moreSellerToolsIcon, myClosetInsights,
          myClosetInsightsIcon, myLivesreamsIcon, myPoshShows, mySellerDiscounts,
          mySellerDiscountsIcon, myShoppers, myShoppersIcon, pmToolBar, poshShowsHeader,
          sellerToolsHeader, shareToFollowers, shareToFollowersIcon);
    }
    // id still holds the id whose lookup returned null. getResourceName renders it as
    // package:type/entry, so a missing header gives a message ending in :id/seller_tools_header.
    // Note that the failure is raised as a NullPointerException rather than a more specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
