/*
 * Holds typed references to every view of the action_sheet_seller_tools layout, whose root is a
 * ScrollView. A caller either inflates the layout through one of the inflate overloads or passes
 * an already inflated root to bind, and both routes end in bind. bind looks up each required child
 * by ID and either returns a fully populated instance or throws. Because the constructor is
 * private and bind rejects any null lookup, every public field of a returned instance is non-null,
 * and the fields never change after construction. The badge entry is a nested binding rather than
 * a plain view, so its own children are reached through that binding.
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

/**
 * Implements ViewBinding so code that only needs the root can reach it through getRoot without
 * knowing this concrete layout type.
 */
public final class ActionSheetSellerToolsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, which returns it already
   * typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bulkActionsHeader;

  @NonNull
  public final View divider;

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
  public final ImageView myLivesreamsIcon;

  @NonNull
  public final RelativeLayout myPoshShows;

  /**
   * Unlike the other fields, this holds the binding of the badge's own layout, so views inside the
   * badge are reached through it rather than through this class.
   */
  @NonNull
  public final NewLabelBadgeBinding myPoshShowsBadge;

  @NonNull
  public final TextView myPoshShowsText;

  @NonNull
  public final RelativeLayout mySellerDiscounts;

  @NonNull
  public final ImageView mySellerDiscountsIcon;

  @NonNull
  public final RelativeLayout myShoppers;

  @NonNull
  public final ImageView myShoppersIcon;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView sellerToolsHeader;

  @NonNull
  public final RelativeLayout shareMyCloset;

  @NonNull
  public final ImageView shareMyClosetIcon;

  @NonNull
  public final RelativeLayout shareToFollowers;

  @NonNull
  public final ImageView shareToFollowersIcon;

  @NonNull
  public final RelativeLayout shareToParty;

  @NonNull
  public final ImageView shareToPartyIcon;

  @NonNull
  public final TextView shareToPartyText;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each argument unchanged, in
   * the same order bind passes them.
   */
  private ActionSheetSellerToolsBinding(@NonNull ScrollView rootView,
      @NonNull TextView bulkActionsHeader, @NonNull View divider,
      @NonNull RelativeLayout editListingPrice, @NonNull ImageView editListingPriceIcon,
      @NonNull RelativeLayout makeOfferToLikers, @NonNull ImageView makeOfferToLikersIcon,
      @NonNull RelativeLayout moreSellerTools, @NonNull ImageView moreSellerToolsIcon,
      @NonNull ImageView myLivesreamsIcon, @NonNull RelativeLayout myPoshShows,
      @NonNull NewLabelBadgeBinding myPoshShowsBadge, @NonNull TextView myPoshShowsText,
      @NonNull RelativeLayout mySellerDiscounts, @NonNull ImageView mySellerDiscountsIcon,
      @NonNull RelativeLayout myShoppers, @NonNull ImageView myShoppersIcon,
      @NonNull PMToolbar pmToolBar, @NonNull TextView sellerToolsHeader,
      @NonNull RelativeLayout shareMyCloset, @NonNull ImageView shareMyClosetIcon,
      @NonNull RelativeLayout shareToFollowers, @NonNull ImageView shareToFollowersIcon,
      @NonNull RelativeLayout shareToParty, @NonNull ImageView shareToPartyIcon,
      @NonNull TextView shareToPartyText) {
    this.rootView = rootView;
    this.bulkActionsHeader = bulkActionsHeader;
    this.divider = divider;
    this.editListingPrice = editListingPrice;
    this.editListingPriceIcon = editListingPriceIcon;
    this.makeOfferToLikers = makeOfferToLikers;
    this.makeOfferToLikersIcon = makeOfferToLikersIcon;
    this.moreSellerTools = moreSellerTools;
    this.moreSellerToolsIcon = moreSellerToolsIcon;
    this.myLivesreamsIcon = myLivesreamsIcon;
    this.myPoshShows = myPoshShows;
    this.myPoshShowsBadge = myPoshShowsBadge;
    this.myPoshShowsText = myPoshShowsText;
    this.mySellerDiscounts = mySellerDiscounts;
    this.mySellerDiscountsIcon = mySellerDiscountsIcon;
    this.myShoppers = myShoppers;
    this.myShoppersIcon = myShoppersIcon;
    this.pmToolBar = pmToolBar;
    this.sellerToolsHeader = sellerToolsHeader;
    this.shareMyCloset = shareMyCloset;
    this.shareMyClosetIcon = shareMyClosetIcon;
    this.shareToFollowers = shareToFollowers;
    this.shareToFollowersIcon = shareToFollowersIcon;
    this.shareToParty = shareToParty;
    this.shareToPartyIcon = shareToPartyIcon;
    this.shareToPartyText = shareToPartyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActionSheetSellerToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetSellerToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout parameters, and
    // attaching is left to the explicit addView below; bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.action_sheet_seller_tools, parent, false);
    // With attachToParent true, a null parent fails at addView with a NullPointerException, so
    // that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first absent one, so when several are
   * missing only the earliest is reported: if edit_listing_price (third) and share_to_party
   * (twenty-third) are both absent, the message names edit_listing_price. The ScrollView cast at
   * the end throws ClassCastException if rootView is of another type.
   */
  @NonNull
  public static ActionSheetSellerToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so after any break it still holds the ID that came back
    // null; reaching the return skips the throw entirely.
    missingId: {
      id = R.id.bulk_actions_header;
      // findChildViewById searches beneath rootView and skips the root itself, so the root's own
      // ID never satisfies one of these lookups.
      TextView bulkActionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (bulkActionsHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.my_posh_shows_badge;
      // The badge's root is found as a plain View first, so a missing badge is reported by this
      // class under its own ID before any nested binding is attempted.
      View myPoshShowsBadge = ViewBindings.findChildViewById(rootView, id);
      if (myPoshShowsBadge == null) {
        break missingId;
      }
      // Wraps the badge root in its own binding; because this sits in the middle of the sequence,
      // it runs before the later lookups are checked.
      NewLabelBadgeBinding binding_myPoshShowsBadge = NewLabelBadgeBinding.bind(myPoshShowsBadge);

      id = R.id.my_posh_shows_text;
      TextView myPoshShowsText = ViewBindings.findChildViewById(rootView, id);
      if (myPoshShowsText == null) {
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

      id = R.id.seller_tools_header;
      TextView sellerToolsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sellerToolsHeader == null) {
        break missingId;
      }

      id = R.id.share_my_closet;
      RelativeLayout shareMyCloset = ViewBindings.findChildViewById(rootView, id);
      if (shareMyCloset == null) {
        break missingId;
      }

      id = R.id.share_my_closet_icon;
      ImageView shareMyClosetIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareMyClosetIcon == null) {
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

      id = R.id.share_to_party;
      RelativeLayout shareToParty = ViewBindings.findChildViewById(rootView, id);
      if (shareToParty == null) {
        break missingId;
      }

      id = R.id.share_to_party_icon;
      ImageView shareToPartyIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareToPartyIcon == null) {
        break missingId;
      }

      id = R.id.share_to_party_text;
      TextView shareToPartyText = ViewBindings.findChildViewById(rootView, id);
      if (shareToPartyText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The argument order must match the
      // constructor's parameter order, since many adjacent parameters share a type and a swap
      // would still compile.
      return new ActionSheetSellerToolsBinding((ScrollView) rootView, bulkActionsHeader, divider,
          editListingPrice, editListingPriceIcon, makeOfferToLikers, makeOfferToLikersIcon,
          moreSellerTools, moreSellerToolsIcon, myLivesreamsIcon, myPoshShows,
          binding_myPoshShowsBadge, myPoshShowsText, mySellerDiscounts, mySellerDiscountsIcon,
          myShoppers, myShoppersIcon, pmToolBar, sellerToolsHeader, shareMyCloset,
          shareMyClosetIcon, shareToFollowers, shareToFollowersIcon, shareToParty, shareToPartyIcon,
          shareToPartyText);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view, for example ending in id/divider when divider is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException carrying the resolved name, and the caller never receives
    // a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
